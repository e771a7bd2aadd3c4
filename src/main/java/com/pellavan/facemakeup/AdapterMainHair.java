/*
 * Turns an array of drawable ids into grid cells. The position is the item id and the item is the
 * boxed drawable id. getView fills a reused or new ImageView with the drawable at that position.
 */
package com.pellavan.facemakeup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Shows drawables in a grid, one picture per cell. The other palette and sticker adapters are
 * this one under their own names.
 */
public class AdapterMainHair extends BaseAdapter {

	Context mContext;
	int[] images;

	public AdapterMainHair(Context context, int[] images) {
		mContext = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object getItem(int position) {
		return images[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new GridView.LayoutParams(96, 96));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		// Set on every call, because a recycled cell still shows the drawable of its previous
		// position.
		imageView.setImageResource(images[position]);
		return imageView;
	}
}
