/*
 * Launches the system picker for a gallery image. On a successful result it decodes the chosen
 * content into Global.tmpbitmap, then opens MakeupAct, so the bitmap is set before that screen
 * reads it.
 */
package com.pellavan.facemakeup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.FileNotFoundException;

/** The start screen: the user picks a photo, which MakeupAct opens as Global.tmpbitmap. */
public class Slash extends Activity {

	static final int PICK_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slash);
		findViewById(R.id.pick).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pick, PICK_PHOTO);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request code or a result without a URI leaves the start screen
		// as it is.
		if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		try {
			Global.tmpbitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			startActivity(new Intent(this, MakeupAct.class));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
