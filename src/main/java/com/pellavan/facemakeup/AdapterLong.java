/*
 * Forwards the context and drawable array to AdapterMainHair and overrides nothing else.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the long stickers. */
public class AdapterLong extends AdapterMainHair {
	public AdapterLong(Context context, int[] images) { super(context, images); }
}
