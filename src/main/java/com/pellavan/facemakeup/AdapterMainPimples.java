/*
 * Behaves exactly like AdapterMainHair, to which it hands both constructor arguments.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the pimples palette. */
public class AdapterMainPimples extends AdapterMainHair {
	public AdapterMainPimples(Context context, int[] images) { super(context, images); }
}
