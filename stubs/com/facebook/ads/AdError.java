package com.facebook.ads;

/**
 * Stand-in for the ad network's load error: it only carries a message.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
