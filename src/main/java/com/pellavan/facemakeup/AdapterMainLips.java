/*
 * Reuses AdapterMainHair as is; its constructor only forwards the context and drawable ids.
 */
package com.pellavan.facemakeup;

import android.content.Context;

/** The grid of the lips palette. */
public class AdapterMainLips extends AdapterMainHair {
	public AdapterMainLips(Context context, int[] images) { super(context, images); }
}
