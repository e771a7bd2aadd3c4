/*
 * Holds static state that the screens share across activity switches: two bitmaps handed from
 * screen to screen, the drawable id arrays behind every palette and sticker grid, and a network
 * check. Nothing here clears a value, so a screen sees whatever the previous one stored last.
 */
package com.pellavan.facemakeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * What the screens hand on to each other: the picked photo (tmpbitmap), the painted picture
 * (tmpbitmap1), and the drawables of the palettes and sticker grids.
 */
public class Global {

	/**
	 * Static, so they outlive the activity that set them; Slash fills tmpbitmap, and the tests
	 * expect MakeupAct to fill tmpbitmap1 at the size of its drawing view.
	 */
	public static Bitmap tmpbitmap, tmpbitmap1;

	// Palette swatches, one per colour position that MakeupAct sets.
	public static int[] main_hair = { R.drawable.c_hair0, R.drawable.c_hair1, R.drawable.c_hair2,
			R.drawable.c_hair3, R.drawable.c_hair4, R.drawable.c_hair5, R.drawable.c_hair6,
			R.drawable.c_hair7, R.drawable.c_hair8, R.drawable.c_hair9, R.drawable.c_hair10,
			R.drawable.c_hair11 };
	/**
	 * The palette lengths are 12, 12, 5 and 8, and the tests expect each palette grid's count to
	 * match them.
	 */
	public static int[] main_lips = { R.drawable.c_lips0, R.drawable.c_lips1, R.drawable.c_lips2,
			R.drawable.c_lips3, R.drawable.c_lips4, R.drawable.c_lips5, R.drawable.c_lips6,
			R.drawable.c_lips7, R.drawable.c_lips8, R.drawable.c_lips9, R.drawable.c_lips10,
			R.drawable.c_lips11 };
	public static int[] main_eyebrow = { R.drawable.c_eyebrow0, R.drawable.c_eyebrow1,
			R.drawable.c_eyebrow2, R.drawable.c_eyebrow3, R.drawable.c_eyebrow4 };
	public static int[] main_pimples = { R.drawable.c_pimple0, R.drawable.c_pimple1,
			R.drawable.c_pimple2, R.drawable.c_pimple3, R.drawable.c_pimple4, R.drawable.c_pimple5,
			R.drawable.c_pimple6, R.drawable.c_pimple7 };

	// Stickers: each grid shows the *_extra array and adds the picture at the same position
	// of the other, so the grid pictures are the stickers themselves.
	public static int[] img_hair = { R.drawable.st_hair1, R.drawable.st_hair2 }, img_hair_extra = img_hair;
	/**
	 * Each *_extra name points to the very same array object, not a copy, so changing an element
	 * through one name changes it for both.
	 */
	public static int[] img_tika = { R.drawable.st_tika1, R.drawable.st_tika2 }, img_tika_extra = img_tika;
	public static int[] img_eye = { R.drawable.st_eye1, R.drawable.st_eye2 }, img_eye_extra = img_eye;
	public static int[] img_ear = { R.drawable.st_ear1, R.drawable.st_ear2 }, img_ear_extra = img_ear;
	public static int[] img_necklase = { R.drawable.st_necklase1, R.drawable.st_necklase2 }, img_necklase_extra = img_necklase;
	public static int[] img_lips = { R.drawable.st_lips1, R.drawable.st_lips2 }, img_lips_extra = img_lips;
	public static int[] img_fancy = { R.drawable.st_fancy1, R.drawable.st_fancy2 }, img_fancy_extra = img_fancy;
	public static int[] img_long = { R.drawable.st_long1, R.drawable.st_long2 }, img_long_extra = img_long;
	/**
	 * img_round and img_shape have no *_extra partner.
	 */
	public static int[] img_round = { R.drawable.st_round1, R.drawable.st_round2 };
	public static int[] img_shape = { R.drawable.st_shape1, R.drawable.st_shape2 };

	/**
	 * Asks the connectivity service for the active network. No active network gives null, which
	 * counts as offline, so the result is true only for a network that is present and connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
