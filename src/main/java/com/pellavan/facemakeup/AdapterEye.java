/*
 * Passes its context and drawable ids straight to AdapterMainHair, adding no behaviour.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the eye stickers. */
public class AdapterEye extends AdapterMainHair {
	public AdapterEye(Context context, int[] images) { super(context, images); }
}
