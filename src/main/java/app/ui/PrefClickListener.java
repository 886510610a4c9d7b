/*
 * Handles two kinds of click chosen by action. Action 0 saves a "dontshowagain" flag and closes
 * the prompt dialog. Any other action opens the detail screen for a book listed by the main
 * adapter. Both cast target and payload on each click.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.activity.BookDetailActivity;

import app.adapters.MainListAdapter;

import app.models.BookItem;

/**
 * Action 0 expects a nullable SharedPreferences.Editor and a Dialog; any other action expects a
 * MainListAdapter whose listener is a MainActivity, plus a BookItem.
 */
public final class PrefClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                Dialog dialog = (Dialog) payload;
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    // commit() writes synchronously, so the flag is stored before the dialog goes
                    // away.
                    editor.commit();
                }
                // Runs whether or not an editor was given, so a null editor still closes the
                // dialog.
                dialog.dismiss();
                return;
            default:
                MainListAdapter adapter = (MainListAdapter) target;
                BookItem book = (BookItem) payload;
                MainActivity activity = (MainActivity) adapter.listener;
                // Lets the activity do its pre-navigation step before the detail screen starts.
                activity.onBeforeNavigate();
                activity.startActivity(new Intent(activity, BookDetailActivity.class).putExtra("data", book));
        }
    }

    public PrefClickListener(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
