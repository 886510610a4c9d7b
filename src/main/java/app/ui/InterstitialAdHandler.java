/*
 * Logs interstitial ad events under the activity's logTag: display, dismissal and errors at error
 * level, the rest at debug level. No step waits between loading and showing, because the ad is
 * shown the moment it finishes loading.
 */
package app.ui;

import android.util.Log;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdHandler implements InterstitialAdListener {
    public final MainActivity activity;

    public InterstitialAdHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

        Log.e(activity.logTag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        Log.e(activity.logTag, "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Log.e(activity.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.d(activity.logTag, "Interstitial ad is loaded and ready to be displayed!");

        // Shows the ad the activity holds, so that field must refer to the ad this listener
        // reports on.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

        Log.d(activity.logTag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {

        Log.d(activity.logTag, "Interstitial ad impression logged!");
    }
}
