/*
 * Inherits all grid behaviour from AdapterMainHair; the constructor just forwards both arguments.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the lips stickers. */
public class AdapterLips extends AdapterMainHair {
	public AdapterLips(Context context, int[] images) { super(context, images); }
}
