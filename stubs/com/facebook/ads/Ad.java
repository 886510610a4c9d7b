package com.facebook.ads;

/**
 * Stand-in for the ad network's ad type: no ad service exists here.
 */
public interface Ad {
}
