/*
 * Receives interstitial ad callbacks for AboutActivity. It logs each event under the activity's
 * TAG and shows the ad as soon as loading succeeds. The activity is its only state, and every
 * callback dereferences it, so it has to be non-null.
 */
package app.listeners;

import android.util.Log;

import com.beckytech.kitaabagadaakutaa7ffaa.activity.AboutActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class AboutAdListener implements InterstitialAdListener {

    public final AboutActivity activity;

    @Override
    public final void onInterstitialDisplayed(final Ad ad) {
        Log.e(activity.TAG, "Interstitial ad displayed.");
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        Log.d(activity.TAG, "Interstitial ad is loaded and ready to be displayed!");
        // Showing the ad on load means the activity needs no further call, but its interstitialAd
        // field must be set before loading finishes.
        activity.interstitialAd.show();
    }

    @Override
    public final void onLoggingImpression(final Ad ad) {
        Log.d(activity.TAG, "Interstitial ad impression logged!");
    }

    @Override
    public final void onError(final Ad ad, AdError adError) {
        // A failed load is only logged; nothing is shown and nothing retries here.
        Log.e(activity.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public final void onInterstitialDismissed(final Ad ad) {
        Log.e(activity.TAG, "Interstitial ad dismissed.");
    }

    @Override
    public final void onAdClicked(final Ad ad) {
        Log.d(activity.TAG, "Interstitial ad clicked!");
    }

    public AboutAdListener(AboutActivity aboutActivity) {
        super();
        activity = aboutActivity;
    }

}
