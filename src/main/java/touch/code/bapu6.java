/*
 * Keeps stickers in a list whose order is the drawing order, so the last entry is on top and is
 * where hit tests start. A touch-down picks the topmost sticker under the finger and moves it to
 * the end of the list. One-finger moves then shift its centre, and two-finger moves multiply its
 * scale by the change in finger distance.
 */
package touch.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The sticker layer, a "photo sorter": holds pictures over the photo, each at its own centre and
 * scale. One finger drags the sticker under it, two fingers scale it. The sticker last added or
 * touched is the selected one, which removeImage() takes off.
 */
public class bapu6 extends View {

	public static class Sticker {
		public Drawable drawable;
		public float x, y, scale = 1;

		Sticker(Drawable drawable, float x, float y) {
			this.drawable = drawable;
			this.x = x;
			this.y = y;
		}

		/**
		 * Intrinsic size times scale, halved: a 100-pixel-wide picture at scale 1.5 has a
		 * half-width of 75.
		 */
		float halfWidth() {
			return drawable.getIntrinsicWidth() * scale / 2;
		}

		float halfHeight() {
			return drawable.getIntrinsicHeight() * scale / 2;
		}

		/**
		 * An axis-aligned box test around the centre, growing with the scale.
		 */
		boolean contains(float px, float py) {
			return Math.abs(px - x) <= halfWidth() && Math.abs(py - y) <= halfHeight();
		}
	}

	public ArrayList<Sticker> images = new ArrayList<Sticker>();
	public Sticker selected;
	float lastX, lastY, lastSpan;

	public bapu6(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds the picture in the middle of the layer and selects it. */
	public void bapu_ni_moj(Context context, Drawable drawable) {
		selected = new Sticker(drawable, getWidth() / 2f, getHeight() / 2f);
		images.add(selected);
		invalidate();
	}

	/** Removes the selected sticker; the topmost one left becomes the selected one. */
	public void removeImage() {
		if (selected == null) {
			return;
		}
		images.remove(selected);
		// The end of the list is the topmost sticker, since onDraw paints in list order.
		selected = images.isEmpty() ? null : images.get(images.size() - 1);
		invalidate();
	}

	public void removeAllImages() {
		images.clear();
		selected = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Sticker s : images) {
			// Bounds are rebuilt each frame from the centre and scale, and cut to whole pixels.
			s.drawable.setBounds((int) (s.x - s.halfWidth()), (int) (s.y - s.halfHeight()),
					(int) (s.x + s.halfWidth()), (int) (s.y + s.halfHeight()));
			s.drawable.draw(canvas);
		}
	}

	private static float span(MotionEvent event) {
		// Distance between the first two pointers: (0,0) and (30,40) give 50.
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The topmost sticker under the finger is selected and brought to the front.
			for (int i = images.size() - 1; i >= 0; i--) {
				if (images.get(i).contains(event.getX(), event.getY())) {
					selected = images.remove(i);
					images.add(selected);
					lastX = event.getX();
					lastY = event.getY();
					invalidate();
					return true;
				}
			}
			// Not consuming the down means no further events of this gesture come here, so the
			// MOVE and pointer cases only run once a sticker is selected.
			return false;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Stored so the first two-finger MOVE scales relative to the distance at the second
			// touch.
			lastSpan = span(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger left on the screen goes on dragging from where it is.
			int kept = event.getActionIndex() == 0 ? 1 : 0;
			// Without this, the next one-finger MOVE would measure from the point stored before
			// the pinch and make the sticker jump.
			lastX = event.getX(kept);
			lastY = event.getY(kept);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float span = span(event);
				// Skipped when the fingers start on the same point; otherwise a span going from 50
				// to 100 doubles the scale.
				if (lastSpan > 0) {
					selected.scale *= span / lastSpan;
				}
				lastSpan = span;
			} else {
				selected.x += event.getX() - lastX;
				selected.y += event.getY() - lastY;
				lastX = event.getX();
				lastY = event.getY();
			}
			invalidate();
			break;
		}
		return true;
	}
}
