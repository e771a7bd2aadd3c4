/*
 * Robolectric tests that lay a bapu6 out as 400 by 400 and drive it with synthetic MotionEvents.
 * touch() builds those events, turning flat x,y pairs into pointers numbered from 0. add() puts a
 * 100 by 100 bitmap sticker in through bapu_ni_moj and returns layer.selected, so the tests rely
 * on a new sticker becoming selected. Results are read straight from the fields x, y, scale,
 * selected and images.
 */
package touch.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sticker layer's rules: which sticker a touch selects, drag and scale, remove. */
@RunWith(RobolectricTestRunner.class)
public class Bapu6Test {

	bapu6 layer;

	@Before
	public void lay() {
		layer = new bapu6(RuntimeEnvironment.getApplication(), null);
		// The assertions expect a new sticker at 200,200, the middle of this area.
		layer.layout(0, 0, 400, 400);
	}

	bapu6.Sticker add() {
		Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		layer.bapu_ni_moj(RuntimeEnvironment.getApplication(),
				new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), picture));
		return layer.selected;
	}

	boolean touch(int action, float... xy) {
		int n = xy.length / 2;
		PointerProperties[] ids = new PointerProperties[n];
		PointerCoords[] at = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			ids[i] = new PointerProperties();
			ids[i].id = i;
			at[i] = new PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// The extra arguments are zero times, meta and button states, precision 1 and zero device,
		// edge flags, source and flags; onTouchEvent's return value is handed back for the miss
		// check.
		return layer.onTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void touchSelectsTheTopmostStickerUnderTheFingerAndDragsIt() {
		bapu6.Sticker first = add(), second = add();
		// Both stickers sit at 200,200, and the one added last is hit first.
		touch(MotionEvent.ACTION_DOWN, 200, 200);
		touch(MotionEvent.ACTION_MOVE, 300, 250);
		assertEquals(300, second.x, 0);
		assertEquals(250, second.y, 0);
		assertEquals(200, first.x, 0);

		// second now covers 250..350 by 200..300, so 160,160 falls only on first, which is also
		// moved to the top of images.
		touch(MotionEvent.ACTION_DOWN, 160, 160);
		assertSame(first, layer.selected);
		assertSame(first, layer.images.get(1));
		// 10,390 hits no sticker, so the event is not consumed and the selection is kept.
		assertFalse(touch(MotionEvent.ACTION_DOWN, 10, 390));
		assertSame(first, layer.selected);
	}

	@Test
	public void twoFingersScaleTheSelectedSticker() {
		bapu6.Sticker sticker = add();
		touch(MotionEvent.ACTION_DOWN, 200, 200);
		// The pointer index 1 is shifted into the action; the fingers start 50 apart.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 200, 250, 200);
		// The spread grows to 100, so scale is 100/50 = 2.
		touch(MotionEvent.ACTION_MOVE, 200, 200, 300, 200);
		assertEquals(2, sticker.scale, 0.001);
		// With no index bits, pointer 0 lifts and the finger at 300 remains; moving it to 310
		// drags by 10, giving x 210 with no jump.
		touch(MotionEvent.ACTION_POINTER_UP, 200, 200, 300, 200);
		touch(MotionEvent.ACTION_MOVE, 310, 200);
		assertEquals(210, sticker.x, 0);
	}

	@Test
	public void removeTakesTheSelectedStickerAndNothingWhenNone() {
		// Removing with nothing selected must not throw.
		layer.removeImage();
		bapu6.Sticker first = add();
		add();
		// The selected second sticker goes, and first becomes selected.
		layer.removeImage();
		assertEquals(1, layer.images.size());
		assertSame(first, layer.selected);
		add();
		layer.removeAllImages();
		assertEquals(0, layer.images.size());
		assertNull(layer.selected);
		layer.removeImage();
	}
}
