/*
 * Same grid cells as AdapterMainHair; the constructor simply passes its arguments up.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the round stickers. */
public class AdapterRound extends AdapterMainHair {
	public AdapterRound(Context context, int[] images) { super(context, images); }
}
