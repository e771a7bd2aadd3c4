// Stand-in for the ad service's AdListener (not served here): no ad is ever loaded, so no
// callback is ever made.
package com.google.android.gms.ads;

/**
 * Only onAdClosed is declared, unlike the library class's fuller callback set.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
