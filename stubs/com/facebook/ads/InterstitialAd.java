package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial ad. No ad service exists here: a load with a
 * placement id succeeds at once, an empty one fails, and show() only reports the display.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(this, new AdError("No placement id"));
        } else {
            listener.onAdLoaded(this);
        }
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
