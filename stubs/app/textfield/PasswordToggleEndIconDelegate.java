package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

/**
 * Stand-in for the material text field's password end-icon delegate, which that library keeps
 * package-private.
 */
public final class PasswordToggleEndIconDelegate {
    public final EditText editText;
    public final Checkable endIcon;

    public PasswordToggleEndIconDelegate(EditText editText, Checkable endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    /** The end icon is checked while the password is shown. */
    public void refreshEndIconState() {
        endIcon.setChecked(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
