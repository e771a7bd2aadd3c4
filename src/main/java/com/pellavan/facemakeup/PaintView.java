/*
 * Records finger strokes as path-and-paint pairs and redraws them all on every invalidate. The
 * setters change one shared brush, and each new stroke takes a copy of it, so later changes never
 * touch earlier strokes. Undo moves strokes onto a second stack, redo moves them back, and any new
 * stroke empties that stack.
 */
package com.pellavan.facemakeup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The makeup canvas: finger strokes over the photo set as its background. Each stroke keeps the
 * colour, size and transparency that were in force when it was drawn.
 */
public class PaintView extends View {

	/** Read by the touch code: true draws smoothed curves, false straight segments. */
	public boolean smoothStrokes = true;

	ArrayList<Pair<Path, Paint>> paths = new ArrayList<Pair<Path, Paint>>();
	ArrayList<Pair<Path, Paint>> undonePaths = new ArrayList<Pair<Path, Paint>>();
	Paint brush = new Paint();
	Path path;
	float lastX, lastY;

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		brush.setAntiAlias(true);
		brush.setStyle(Paint.Style.STROKE);
		brush.setStrokeJoin(Paint.Join.ROUND);
		brush.setStrokeCap(Paint.Cap.ROUND);
		brush.setColor(Color.BLACK);
		// Matches the start of MakeupAct's transparency slider.
		brush.setAlpha(127);
	}

	public void setSizeForBrush(float size) {
		brush.setStrokeWidth(size);
	}

	public void set_Alpha(int alpha) {
		brush.setAlpha(alpha);
	}

	/** Takes "#rrggbb"; the transparency in force stays. */
	public void setColor(String color) {
		// Color.parseColor yields a fully opaque colour, so the alpha is saved and put back: with
		// alpha 127, "#802717" ends as 0x7F802717.
		int alpha = brush.getAlpha();
		brush.setColor(Color.parseColor(color));
		brush.setAlpha(alpha);
	}

	public void onClickUndo() {
		if (!paths.isEmpty()) {
			// Undone strokes are stacked, so redo brings back the most recently undone stroke
			// first, which keeps the history in order.
			undonePaths.add(paths.remove(paths.size() - 1));
			invalidate();
		}
	}

	public void onClickRedo() {
		if (!undonePaths.isEmpty()) {
			paths.add(undonePaths.remove(undonePaths.size() - 1));
			invalidate();
		}
	}

	public void newStart() {
		paths.clear();
		undonePaths.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Pair<Path, Paint> p : paths) {
			canvas.drawPath(p.first, p.second);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path = new Path();
			path.moveTo(x, y);
			// A copy of the brush, so later slider or colour changes leave this stroke as drawn.
			paths.add(new Pair<Path, Paint>(path, new Paint(brush)));
			undonePaths.clear();
			break;
		case MotionEvent.ACTION_MOVE:
			if (smoothStrokes) {
				// Curves through the previous point to the midpoint: going from (10,10) to (30,0),
				// the curve ends at (20,5), short of the finger.
				path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			} else {
				path.lineTo(x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
			path.lineTo(x, y);
			break;
		default:
			return false;
		}
		// Also stored after DOWN, so the first MOVE curves from the touch-down point.
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}
}
