/*
 * Nothing of its own: the context and drawable ids go straight to AdapterMainHair.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the necklace stickers. */
public class AdapterNecklase extends AdapterMainHair {
	public AdapterNecklase(Context context, int[] images) { super(context, images); }
}
