/*
 * Receives interstitial ad callbacks for BookDetailActivity. It logs each event under the
 * activity's TAG and shows the ad the moment loading finishes. The activity is the only state and
 * every callback dereferences it, so it must be non-null.
 */
package app.listeners;

import android.util.Log;

import com.beckytech.kitaabagadaakutaa7ffaa.activity.BookDetailActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class BookDetailAdListener implements InterstitialAdListener {

    public final BookDetailActivity activity;

    @Override
    public final void onInterstitialDisplayed(final Ad ad) {
        Log.e(activity.TAG, "Interstitial ad displayed.");
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        Log.d(activity.TAG, "Interstitial ad is loaded and ready to be displayed!");
        // The ad is shown right on load, so the activity's interstitialAd field must already be
        // set when this callback arrives.
        activity.interstitialAd.show();
    }

    @Override
    public final void onLoggingImpression(final Ad ad) {
        Log.d(activity.TAG, "Interstitial ad impression logged!");
    }

    @Override
    public final void onError(final Ad ad, AdError adError) {
        // Load errors are only logged; no ad is shown and no retry is made.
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

    public BookDetailAdListener(BookDetailActivity bookDetailActivity) {
        super();
        activity = bookDetailActivity;
    }

}
