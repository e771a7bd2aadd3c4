/*
 * Adds no code to AdapterMainHair beyond a constructor that passes both arguments on.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the eyebrow palette. */
public class AdapterMainEyebrow extends AdapterMainHair {
	public AdapterMainEyebrow(Context context, int[] images) { super(context, images); }
}
