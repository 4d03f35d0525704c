// Stand-in for the ad service's listener (there is no ad service here): the callbacks the app
// overrides. The stand-in never calls them, since no ad ever loads.
package com.google.android.gms.ads;

/**
 * Has only three callbacks; the library's class also has onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
