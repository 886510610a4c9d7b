/*
 * Handles two kinds of click that open a browser or store intent, chosen by action. Action 0 opens
 * a fixed store page from a dialog and then closes the dialog. Any other action opens the URL of a
 * StoreLink shown by the more-apps adapter, after the activity's pre-navigation step. Casts happen
 * on each click, so the objects passed must match the action.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;

import app.adapters.MoreAppsAdapter;

import app.models.StoreLink;

/**
 * Action 0 expects a Context and a Dialog; any other action expects a MoreAppsAdapter and a
 * StoreLink, and the adapter's listener must be a MainActivity.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Context context = (Context) target;
                Dialog dialog = (Dialog) payload;
                // startActivity throws ActivityNotFoundException if no app can view the URL, and
                // then the dismiss below never runs.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.kitaabagadaakutaa7ffaa")));
                dialog.dismiss();
                return;
            default:
                MoreAppsAdapter adapter = (MoreAppsAdapter) target;
                StoreLink link = (StoreLink) payload;
                MainActivity activity = (MainActivity) adapter.listener;
                activity.onBeforeNavigate();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The link's URL scheme decides which app handles the intent.
                intent.setData(Uri.parse(link.url));
                activity.startActivity(intent);
        }
    }

    public StoreClickListener(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
