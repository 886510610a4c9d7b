/*
 * Closes whichever dialog was clicked; one shared, stateless instance serves every button.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
