/*
 * Forwards both constructor arguments to AdapterMainHair and otherwise inherits all behaviour.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the tika stickers. */
public class AdapterTika extends AdapterMainHair {
	public AdapterTika(Context context, int[] images) { super(context, images); }
}
