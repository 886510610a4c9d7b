/*
 * Opens an about item's link with an ACTION_VIEW intent and then asks the hosting AboutActivity to
 * show an ad. The activity is reached through the owning adapter's listener field.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beckytech.kitaabagadaakutaa7ffaa.activity.AboutActivity;

import java.util.Objects;

import app.models.AboutItem;

public final class AboutLinkClickListener implements View.OnClickListener {

    public final AboutAdapter owner;
    public final AboutItem item;

    @Override
    public final void onClick(View v) {
        // Throws ClassCastException if the adapter was built with a listener that is not an
        // AboutActivity.
        AboutActivity activity = (AboutActivity) owner.listener;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(item.link));
        activity.startActivity(intent);
        activity.showAd();
    }

    public AboutLinkClickListener(AboutAdapter aboutAdapter, AboutItem aboutItem
    ) {
        super();
        owner = aboutAdapter;
        item = aboutItem;
    }
}
