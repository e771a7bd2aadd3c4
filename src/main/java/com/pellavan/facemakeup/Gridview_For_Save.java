/*
 * Lists every file in the app's DCIM folder and shows each one, decoded from its path, as a
 * centre-cropped 200-pixel square in a grid.
 */
package com.pellavan.facemakeup;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

/** Shows the pictures that Edit_Frame saved under DCIM/<app_name> in a grid. */
public class Gridview_For_Save extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridview_for_save);
		File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM
				+ "/" + getString(R.string.app_name));
		// listFiles gives null when the folder does not exist yet, as before the first save; that
		// case becomes an empty array, so the grid simply shows nothing.
		File[] files = dir.listFiles();
		GridView grid = (GridView) findViewById(R.id.grid);
		// The layout resource is 0 because getView builds its own ImageView and never inflates it.
		grid.setAdapter(new ArrayAdapter<File>(this, 0, files == null ? new File[0] : files) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
				image.setLayoutParams(new GridView.LayoutParams(200, 200));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
				return image;
			}
		});
	}
}
