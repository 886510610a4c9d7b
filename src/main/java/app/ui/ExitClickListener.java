/*
 * Stops the whole app process with exit status 0 when a dialog button is clicked, whatever the
 * button id.
 */
package app.ui;

import android.content.DialogInterface;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        System.exit(0);
        activity.finish();
    }
}
