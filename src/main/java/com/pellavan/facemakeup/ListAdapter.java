/*
 * Shows each asset font path as a list row whose text is the same fixed sample, set in the
 * typeface loaded from that path.
 */
package com.pellavan.facemakeup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** The font list: one row per font file in assets, each a sample set in that font. */
public class ListAdapter extends ArrayAdapter<String> {

	public ListAdapter(Context context, String[] fonts) {
		super(context, android.R.layout.simple_list_item_1, fonts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1 has a TextView as its root, so the inherited row can be cast and
		// restyled.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText("Face Makeup");
		row.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
		return row;
	}
}
