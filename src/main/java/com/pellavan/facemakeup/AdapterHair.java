/*
 * Hands its drawable ids to AdapterMainHair unchanged; each grid cell shows one of them.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the hair stickers. */
public class AdapterHair extends AdapterMainHair {
	public AdapterHair(Context context, int[] images) { super(context, images); }
}
