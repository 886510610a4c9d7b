/*
 * One click listener type covers four behaviours, chosen by action. Action 0 dismisses a Dialog, 1
 * runs back navigation on an AboutActivity, and 2 opens or closes a dropdown. Any other value
 * toggles password masking in a text field. The target is cast on every click, so it must match
 * the action or the click throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.beckytech.kitaabagadaakutaa7ffaa.activity.AboutActivity;

import app.textfield.DropdownMenuEndIconDelegate;
import app.textfield.PasswordToggleEndIconDelegate;

public final class ModeClickListener implements View.OnClickListener {
    /**
     * Selects both the behaviour and the type that target is cast to.
     */
    public final int action;
    public final Object target;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((Dialog) target).dismiss();
                return;
            case 1:
                ((AboutActivity) target).onBackPressed();
                return;
            case 2:
                ((DropdownMenuEndIconDelegate) target).showHideDropdown();
                return;
            default:
                // Toggles password visibility and keeps the cursor position
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    // Read before the masking changes and restored after it, so the caret stays
                    // where the user left it.
                    int selectionEnd = editText.getSelectionEnd();
                    if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A value of -1 means the field has no selection, so there is nothing to
                    // restore.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    // Lets the end icon change to match the new masking state.
                    delegate.refreshEndIconState();
                }
        }
    }

    public ModeClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
