/*
 * A named copy of AdapterMainHair: same cells, same size, same picture per position.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the fancy stickers. */
public class AdapterFancy extends AdapterMainHair {
	public AdapterFancy(Context context, int[] images) { super(context, images); }
}
