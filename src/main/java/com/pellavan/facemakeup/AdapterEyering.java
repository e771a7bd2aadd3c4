/*
 * Only forwards the context and drawable ids to AdapterMainHair, which draws every cell.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the earring stickers. */
public class AdapterEyering extends AdapterMainHair {
	public AdapterEyering(Context context, int[] images) { super(context, images); }
}
