/*
 * Opens MakeupAct with a 60 by 80 photo in Global.tmpbitmap and drives its paint view with
 * synthetic touches, reading back each stroke's path and paint. Helpers draw one three-point
 * stroke, answer the latest alert dialog and measure the top of a stroke, which tells smoothed
 * strokes from straight ones.
 */
package com.pellavan.facemakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The makeup screen, opened with a photo in Global.tmpbitmap as Slash leaves it. */
@RunWith(RobolectricTestRunner.class)
public class MakeupActTest {

	MakeupAct act;
	PaintView paint;

	@Before
	public void open() {
		Global.tmpbitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		act = Robolectric.buildActivity(MakeupAct.class).setup().get();
		paint = (PaintView) act.findViewById(R.id.drawing);
	}

	void stroke(float x, float y) {
		long t = SystemClock.uptimeMillis();
		// For stroke(10, 10) the points are (10,10), (30,0) and (40,40); all share one time, which
		// PaintView ignores.
		paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 20, y - 10, 0));
		paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 30, y + 30, 0));
	}

	static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs what the click posted to the main looper before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Paint strokePaint(int i) {
		// The Paint copied from the brush when that stroke began.
		return paint.paths.get(i).second;
	}

	/** A smoothed stroke turns short of the finger's turning point, a straight one reaches it. */
	float strokeTop(int i) {
		RectF bounds = new RectF();
		// For stroke(10, 10), a smoothed path curves to (20,5) before its last line, so its top is
		// 5; a straight one reaches (30,0), so its top is 0.
		paint.paths.get(i).first.computeBounds(bounds, true);
		return bounds.top;
	}

	@Test
	public void slidersSetTheStrokesDrawnAfter() {
		stroke(10, 10);
		((SeekBar) act.findViewById(R.id.size)).setProgress(50);
		((SeekBar) act.findViewById(R.id.trans)).setProgress(200);
		stroke(40, 40);

		assertEquals(2, paint.paths.size());
		// The first stroke keeps the starting width 30 and alpha 127, although the sliders moved
		// after it.
		assertEquals(30f, strokePaint(0).getStrokeWidth(), 0);
		assertEquals(127, strokePaint(0).getAlpha());
		assertEquals(50f, strokePaint(1).getStrokeWidth(), 0);
		assertEquals(200, strokePaint(1).getAlpha());
	}

	@Test
	public void undoAndRedoStopAtTheEndsOfTheHistory() {
		View undo = act.findViewById(R.id.backward), redo = act.findViewById(R.id.forward);
		undo.performClick();
		assertEquals(0, paint.paths.size());
		stroke(10, 10);
		stroke(20, 20);
		// The undo on an empty history changed nothing, and three undos on two strokes stop at
		// zero.
		undo.performClick();
		undo.performClick();
		undo.performClick();
		assertEquals(0, paint.paths.size());
		redo.performClick();
		assertEquals(1, paint.paths.size());
		redo.performClick();
		// The third redo finds nothing left and is ignored.
		redo.performClick();
		assertEquals(2, paint.paths.size());
	}

	@Test
	public void newDrawingYesRestartsAndCancelKeeps() {
		stroke(10, 10);
		((SeekBar) act.findViewById(R.id.size)).setProgress(70);
		act.findViewById(R.id.refresh).performClick();
		// Cancel keeps the stroke, still smoothed, with its top at 5.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, paint.paths.size());
		assertEquals(5f, strokeTop(0), 0);

		paint.onClickUndo();
		act.findViewById(R.id.refresh).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Yes also cleared the redo history, so redo after it brings nothing back.
		paint.onClickRedo();
		assertEquals(0, paint.paths.size());
		// The background is again the picked photo itself, not a copy.
		assertSame(Global.tmpbitmap, ((BitmapDrawable) paint.getBackground()).getBitmap());
		stroke(10, 10);
		// After yes, the width is back to 30 despite the 70 set before, and strokes run straight,
		// with their top at 0.
		assertEquals(30f, strokePaint(0).getStrokeWidth(), 0);
		assertEquals(0f, strokeTop(0), 0);
	}

	@Test
	public void palettesSetTheBrushColourAndBringTheUpperBarBack() {
		View upper = act.findViewById(R.id.upper), lower = act.findViewById(R.id.lower);
		int[] buttons = { R.id.hair1, R.id.lips1, R.id.eyebrow1, R.id.pimple1 };
		int[] sizes = { 12, 12, 5, 8 };
		// The colour of the last swatch of each palette, which position sizes[i] - 1 picks.
		String[] lastColours = { "#3D3C3A", "#802717", "#674829", "#CE967C" };
		for (int i = 0; i < 4; i++) {
			act.findViewById(R.id.beauty).performClick();
			assertEquals(View.GONE, upper.getVisibility());
			assertEquals(View.VISIBLE, lower.getVisibility());
			act.findViewById(buttons[i]).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			GridView grid = (GridView) dialog.findViewById(R.id.gridview_for_pattern);
			assertEquals(sizes[i], grid.getAdapter().getCount());
			grid.performItemClick(null, sizes[i] - 1, 0);
			assertFalse(dialog.isShowing());
			assertEquals(View.VISIBLE, upper.getVisibility());
			assertEquals(View.GONE, lower.getVisibility());
			stroke(10, 10);
			// Only the RGB bits are compared, since the stroke keeps alpha 127; index i works
			// because each round adds one stroke.
			assertEquals(Color.parseColor(lastColours[i]) & 0xffffff, strokePaint(i).getColor() & 0xffffff);
			assertEquals(127, strokePaint(i).getAlpha());
		}

		act.findViewById(R.id.beauty).performClick();
		act.findViewById(R.id.lips1).performClick();
		// Closing the palette without a pick also brings the upper bar back.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_s).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, upper.getVisibility());

		act.findViewById(R.id.beauty).performClick();
		act.findViewById(R.id.done1).performClick();
		assertEquals(View.VISIBLE, upper.getVisibility());
		assertEquals(View.GONE, lower.getVisibility());
	}

	@Test
	public void effectsHandsThePictureToEditFrame() {
		stroke(10, 10);
		act.findViewById(R.id.effects).performClick();
		// tmpbitmap1 takes the paint view's size, not the photo's 60 by 80.
		assertEquals(paint.getWidth(), Global.tmpbitmap1.getWidth());
		assertEquals(paint.getHeight(), Global.tmpbitmap1.getHeight());
		assertEquals(Edit_Frame.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());

		Edit_Frame edit = Robolectric.buildActivity(Edit_Frame.class).setup().get();
		// The next screen shows that very bitmap as its photo background.
		assertSame(Global.tmpbitmap1, ((BitmapDrawable) edit.findViewById(R.id.photoview).getBackground()).getBitmap());
	}

	@Test
	public void backGoesToSlash() {
		act.onBackPressed();
		assertEquals(Slash.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
	}
}
