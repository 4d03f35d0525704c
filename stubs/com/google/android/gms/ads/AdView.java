// Stand-in for the ad service's banner view (there is no ad service here). The app only
// declares a field of this type.
package com.google.android.gms.ads;

/**
 * A plain class here, whereas the library's AdView is a view.
 */
public class AdView {
}
