/*
 * Checks ModeClickListener with codes 2 and 3, driving real views inside a Robolectric activity.
 * Code 2 uses the drop-down delegate, which toggles an AutoCompleteTextView's popup. Code 3 uses
 * the password delegate, which toggles text masking. Each listener is clicked twice, so both
 * directions of the toggle are checked, with null passed as the clicked view.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.textfield.DropdownMenuEndIconDelegate;
import app.textfield.PasswordToggleEndIconDelegate;

/** Actions 2 and 3: the drop-down and password-visibility end icons. */
@RunWith(RobolectricTestRunner.class)
public class ModeClickListenerTest {

    /**
     * setup drives the activity through its lifecycle to resumed, so it can take the field as its
     * content.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void dropDownIconShowsThenHidesTheDropDown() {
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        // The adapter's two entries give the popup something to show.
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"one", "two"}));
        // The field is attached to the activity's window before the popup is asked to show.
        activity.setContentView(field);
        ModeClickListener listener = new ModeClickListener(new DropdownMenuEndIconDelegate(field), 2);
        listener.onClick(null);
        // The first click opens the popup, and the second closes it again.
        assertTrue(field.isPopupShowing());
        listener.onClick(null);
        assertFalse(field.isPopupShowing());
    }

    @Test
    public void passwordIconTogglesVisibilityKeepingTheCursor() {
        EditText field = new EditText(activity);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Puts the cursor after "sec", at index 3, and both toggles must keep it there.
        field.setSelection(3);
        CheckBox icon = new CheckBox(activity);
        ModeClickListener listener = new ModeClickListener(new PasswordToggleEndIconDelegate(field, icon), 3);
        listener.onClick(null);
        // A null transformation means the text shows in clear, and the checkbox is checked to
        // match.
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(icon.isChecked());
        listener.onClick(null);
        // The second click restores masking and unchecks the icon.
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertFalse(icon.isChecked());
    }
}
