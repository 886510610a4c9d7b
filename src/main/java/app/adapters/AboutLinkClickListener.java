package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beckytech.kitaabagadaakutaa7ffaa.activity.AboutActivity;

import java.util.Objects;

import app.models.AboutItem;

/**
 * Opens one About entry's link and then requests an ad from the hosting activity.
 */
public final class AboutLinkClickListener implements View.OnClickListener {

    public final AboutAdapter owner;
    public final AboutItem link;

    @Override
    public final void onClick(View v) {
        AboutAdapter aboutAdapter =  owner;
        AboutItem aboutItem =  link;
        // The adapter's listener must be an AboutActivity. Any other implementation fails this
        // cast.
        AboutActivity activity = (AboutActivity) aboutAdapter.listener;
        Objects.requireNonNull(activity);
        Intent it = new Intent(Intent.ACTION_VIEW);
        // The link is parsed as it is. If no installed app handles the URI, startActivity throws
        // ActivityNotFoundException.
        it.setData(Uri.parse(aboutItem.link));
        activity.startActivity(it);
        activity.showAd();
    }

    public AboutLinkClickListener(AboutAdapter externalClass, AboutItem aboutItem
    ) {
        super();
        owner = externalClass;
        link = aboutItem;
    }
}
