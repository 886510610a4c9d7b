package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

/**
 * Stand-in for the material text field's password end-icon delegate, which that library keeps
 * package-private.
 */
public final class PasswordToggleEndIconDelegate {
    public final EditText f;
    public final Checkable endIcon;

    public PasswordToggleEndIconDelegate(EditText f, Checkable endIcon) {
        this.f = f;
        this.endIcon = endIcon;
    }

    /** The end icon is checked while the password is shown. */
    public void q() {
        endIcon.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
