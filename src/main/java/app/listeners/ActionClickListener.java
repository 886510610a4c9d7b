/*
 * Turns a view tap into an action on the object passed as target. AboutActivity gets a share
 * chooser followed by an ad, BookDetailActivity is sent back, and SearchFragment has its input
 * emptied and its search reset. The only state is the two final fields, so one instance can handle
 * repeated taps.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.beckytech.kitaabagadaakutaa7ffaa.R;
import com.beckytech.kitaabagadaakutaa7ffaa.activity.AboutActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.activity.BookDetailActivity;

import java.util.Objects;

import app.search.SearchFragment;

/**
 * One listener class serves three screens. target must be the class that type expects, or the cast
 * in onClick throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    // type picks the action: 0 shares the app, 1 goes back, anything else clears the search input.
    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0:
                AboutActivity activity = (AboutActivity) target;
                Objects.requireNonNull(activity);
                // The shared text and subject are both the app name, and showAd is called straight
                // after the chooser is started.
                Toast.makeText(activity, "Share me, let other know about me!", Toast.LENGTH_SHORT).show();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
                activity.startActivity(Intent.createChooser(sendIntent, "Share me via "));
                activity.showAd();
                break;
            case 1:
                BookDetailActivity bookDetailActivity = (BookDetailActivity) target;
                // Back navigation is delegated to the activity's own onBackPressed handling.
                bookDetailActivity.onBackPressed();
                break;
            default:
                SearchFragment searchFragment = (SearchFragment) target;
                // When the fragment has no input view, the tap does nothing at all: the text is
                // not cleared and reset is not called.
                if (searchFragment.searchInput != null) {
                    Editable text = searchFragment.searchInput.getText();
                    if (text != null)
                        text.clear();
                    // reset runs even when getText returned null, so the search is reset whenever
                    // the input view exists.
                    searchFragment.reset();
                }
        }
    }

    public ActionClickListener(Object target, int type
    ) {
        super();
        this.type = type;
        this.target = target;
    }
}
