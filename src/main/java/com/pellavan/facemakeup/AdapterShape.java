/*
 * Delegates everything to AdapterMainHair, giving it the context and drawable ids as received.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the shape stickers. */
public class AdapterShape extends AdapterMainHair {
	public AdapterShape(Context context, int[] images) { super(context, images); }
}
