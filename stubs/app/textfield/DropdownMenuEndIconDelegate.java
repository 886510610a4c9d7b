package app.textfield;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for the material text field's drop-down end-icon delegate, which that library keeps
 * package-private.
 */
public final class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /** Shows the drop-down, or dismisses it when it is showing. */
    public void showHideDropdown() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
