/*
 * Drives Edit_Frame under Robolectric with two fresh bitmaps in Global. It clicks buttons and
 * dialog widgets, then checks the sticker layer, the photo view's background, toasts, started
 * activities and written files. Helpers find views, read the shown picture, add a sticker from a
 * category and name the next started activity.
 */
package com.pellavan.facemakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import touch.code.bapu6;

/** Stickers, text, save, share and ads on Edit_Frame, opened as MakeupAct opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditFrameTest {

	Edit_Frame edit;
	bapu6 stickers;

	@Before
	public void open() {
		// The picked photo is 60 by 80 and the painted picture 300 by 400, so the size of a saved
		// or baked result shows which one was used.
		Global.tmpbitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		Global.tmpbitmap1 = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		edit = Robolectric.buildActivity(Edit_Frame.class).setup().get();
		// The sticker layer is the first child of the R.id.sticker container.
		stickers = (bapu6) ((ViewGroup) edit.findViewById(R.id.sticker)).getChildAt(0);
	}

	View view(int id) {
		return edit.findViewById(id);
	}

	Bitmap picture() {
		return ((BitmapDrawable) view(R.id.photoview).getBackground()).getBitmap();
	}

	/** Opens a sticker category and picks its first picture. */
	void addSticker(int category) {
		// The click opens a dialog; clicking position 0 in its grid adds the category's first
		// picture and closes the dialog.
		view(category).performClick();
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview_for_pattern)).performItemClick(null, 0, 0);
	}

	String started() {
		// Takes the activity from Robolectric's queue, so each call consumes one started intent.
		return shadowOf(edit).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachCategoryAddsItsPictureAsASticker() {
		// Buttons and arrays line up by index: the i-th button's grid must hold the i-th array's
		// pictures.
		int[] buttons = { R.id.hair_next, R.id.tika_next, R.id.eye_next, R.id.earing_next, R.id.necklase_next,
				R.id.lips_next, R.id.fancy_next, R.id.longs_next, R.id.round_next, R.id.shape_next };
		int[][] pictures = { Global.img_hair, Global.img_tika, Global.img_eye, Global.img_ear, Global.img_necklase,
				Global.img_lips, Global.img_fancy, Global.img_long, Global.img_round, Global.img_shape };
		for (int i = 0; i < buttons.length; i++) {
			view(buttons[i]).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			GridView grid = (GridView) dialog.findViewById(R.id.gridview_for_pattern);
			assertEquals(pictures[i].length, grid.getAdapter().getCount());
			// Picks position 1, so the check below proves the sticker is the picture at the
			// clicked position and not always the first.
			grid.performItemClick(null, 1, 1);
			assertFalse(dialog.isShowing());
			assertEquals(i + 1, stickers.images.size());
			Bitmap sticker = ((BitmapDrawable) stickers.selected.drawable).getBitmap();
			// Robolectric records which resource a bitmap was decoded from, which ties the sticker
			// to its array entry.
			assertEquals(pictures[i][1], shadowOf(sticker).getCreatedFromResId());
		}
		// Removes only the selected sticker, the last one added, which leaves nine.
		view(R.id.img_remove_sticker).performClick();
		assertEquals(9, stickers.images.size());

		view(R.id.hair_next).performClick();
		// Closing a sticker dialog without a pick brings back the bar in linerlayout2 and hides
		// rll1.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_s).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, view(R.id.linerlayout2).getVisibility());
		assertEquals(View.GONE, view(R.id.rll1).getVisibility());
	}

	@Test
	public void stickerMovesUnderTheFinger() {
		addSticker(R.id.tika_next);
		// A new sticker sits at the layer's centre, so a touch there lands on it.
		float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// The events go to the parent view, so the test also checks that they reach the sticker
		// layer.
		edit.findViewById(R.id.main).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		edit.findViewById(R.id.main).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 40, y - 30, 0));
		// A move of +40, -30 must shift the centre by the same amount, within half a pixel.
		assertEquals(x + 40, stickers.selected.x, 0.5);
		assertEquals(y - 30, stickers.selected.y, 0.5);
	}

	@Test
	public void applyBakesTheStickersAndCancelRestoresThePicture() {
		addSticker(R.id.hair_next);
		// bitmap1 is kept before the cancel so the test can check that the very same object is
		// shown afterwards.
		Bitmap before = edit.bitmap1;
		// button2 drops the stickers and keeps the picture; button1 below flattens them into a new
		// bitmap.
		view(R.id.button2).performClick();
		assertSame(before, picture());
		assertEquals(0, stickers.images.size());
		assertEquals(View.GONE, view(R.id.rll1).getVisibility());

		addSticker(R.id.eye_next);
		view(R.id.button1).performClick();
		assertNotSame(before, picture());
		// The baked picture takes the size of the main view, not the size of either input bitmap.
		assertEquals(view(R.id.main).getWidth(), picture().getWidth());
		assertEquals(view(R.id.main).getHeight(), picture().getHeight());
		assertEquals(0, stickers.images.size());
		assertEquals(View.VISIBLE, view(R.id.linerlayout2).getVisibility());
	}

	Dialog openTextDialog() {
		view(R.id.addtext_next).performClick();
		assertEquals(View.VISIBLE, view(R.id.linerlayout123).getVisibility());
		view(R.id.add_text123).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void textIsAddedInTheChosenFontAndColour() {
		Dialog text = openTextDialog();
		((EditText) text.findViewById(R.id.dialog_editext1)).setText("Hello");
		View colour = text.findViewById(R.id.dialog_color);
		colour.performClick();
		// The colour picker opens on the main looper, so the looper is run before the latest
		// dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		long t = SystemClock.uptimeMillis();
		// The test expects a touch at the square's top-right corner, then OK, to give pure red,
		// shown on the swatch and stored in textColor.
		square.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, ((ColorDrawable) colour.getBackground()).getColor());
		assertEquals(Color.RED, edit.textColor);

		ListView fonts = (ListView) text.findViewById(R.id.dialog_listview);
		// There are twenty fonts, and row 3 holds font19.ttf, so the list is not in numeric order.
		assertEquals(20, fonts.getAdapter().getCount());
		TextView row = (TextView) fonts.getAdapter().getView(3, null, fonts);
		assertEquals("font19.ttf", shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
		// Picking a font with text present adds the text as one sticker and closes the dialog.
		fonts.performItemClick(null, 3, 3);
		assertFalse(text.isShowing());
		assertEquals(1, stickers.images.size());

		view(R.id.remove_text123).performClick();
		assertEquals(0, stickers.images.size());
	}

	@Test
	public void emptyTextAddsNothing() {
		Dialog text = openTextDialog();
		ListView fonts = (ListView) text.findViewById(R.id.dialog_listview);
		// With no text typed, a font pick only shows a toast and keeps the dialog open.
		fonts.performItemClick(null, 0, 0);
		assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(0, stickers.images.size());
		assertTrue(text.isShowing());

		text.findViewById(R.id.dialog_close).performClick();
		assertFalse(text.isShowing());
		assertEquals(View.VISIBLE, view(R.id.linerlayout2).getVisibility());
	}

	@Test
	public void saveWritesThePictureThatTheSavedGridLists() {
		GridView empty = (GridView) Robolectric.buildActivity(Gridview_For_Save.class).setup().get().findViewById(R.id.grid);
		assertEquals(0, empty.getAdapter().getCount());

		view(R.id.img_save).performClick();
		// This path implies the app name is Face Makeup, which Gridview_For_Save uses as its
		// folder name.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Face Makeup").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved[0].getPath(), size);
		// The saved image must be 60 by 80, the size of Global.tmpbitmap, not the 300 by 400 of
		// tmpbitmap1.
		assertEquals(60, size.outWidth);
		assertEquals(80, size.outHeight);
		assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Gridview_For_Save.class.getName(), started());
		assertTrue(edit.isFinishing());

		GridView grid = (GridView) Robolectric.buildActivity(Gridview_For_Save.class).setup().get().findViewById(R.id.grid);
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void shareStartsAChooserWithThePictureAndText() {
		view(R.id.img_share).performClick();
		Intent chooser = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent, which carries a content URI and text that starts
		// with the app name line.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", picture.getScheme());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("-Face Makeup\n"));

		// The media store refuses each next picture: the user is told, and the app goes on.
		for (long id = ContentUris.parseId(picture) + 1; id <= ContentUris.parseId(picture) + 2; id++) {
			Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			// Only the ids one and two past the shared picture's id get a stream that throws
			// SecurityException.
			shadowOf(edit.getContentResolver()).registerOutputStreamSupplier(next, () -> {
				throw new SecurityException();
			});
		}
		view(R.id.img_share).performClick();
		assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerIsAskedForOnlyWhenOnlineAndBackGoesToMakeupAct() {
		assertEquals(View.VISIBLE, view(R.id.admob_banner).getVisibility());
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// A null active network makes Global.isNetworkConnected return false for the next screen.
		shadowOf(cm).setActiveNetworkInfo(null);
		// pause and destroy run after setup, so the offline screen is also torn down.
		Edit_Frame offline = Robolectric.buildActivity(Edit_Frame.class).setup().pause().destroy().get();
		assertEquals(View.GONE, offline.findViewById(R.id.admob_banner).getVisibility());

		edit.onBackPressed();
		assertEquals(MakeupAct.class.getName(), started());
	}
}
