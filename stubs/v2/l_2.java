package v2;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for the material text field's drop-down end-icon delegate, which that library keeps
 * package-private.
 */
public final class l_2 {
    public final AutoCompleteTextView autoCompleteTextView;

    public l_2(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /** Shows the drop-down, or dismisses it when it is showing. */
    public void w() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
