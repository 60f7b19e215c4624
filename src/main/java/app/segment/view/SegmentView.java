/*
 * A frame view that shows an icon thumb pinned to one edge and draws a dashed line along that same
 * edge. The constructor inflates the thumb and turns it for the side edges. hitTest widens the
 * touch area by a fixed margin. onDraw strokes the line chosen by gravity, using the path and
 * paint kept in fields.
 */
package app.segment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.util.ScreenUtils;

import pro.capture.screenshot.databinding.SegmentThumbViewBinding;
import pro.capture.screenshot.pay.R;

public class SegmentView extends FrameLayout {
	
	/**
	 * Reused on every draw; rewind clears its contents but keeps its storage, so drawing allocates
	 * nothing.
	 */
	public final Path path;
	public final Paint paint;
	public final int gravity;
	/**
	 * Touch margin of 15 dp, added on every side in hitTest.
	 */
	public final int hitSlop;
	/**
	 * Backs isPressed and setPressed in place of the view's built-in pressed state; setPressed
	 * only stores the flag.
	 */
	public boolean pressed;
	
	public SegmentView(Context context, Drawable icon, int lineColor, int gravity) {
		super(context);
		SegmentThumbViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gu, this, true);
		binding.iconView.setBackground(icon);
		
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)binding.frameLayout.getLayoutParams();
		params.gravity = gravity;
		// For side edges the thumb lies across the edge, so the frame's width and height are
		// swapped (40 by 20 becomes 20 by 40), and the icon's sizes are swapped the same way.
		if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
			// 把宽高调整一下
			int w = params.width;
			params.width = params.height;
			params.height = w;
			
			ViewGroup.LayoutParams p = binding.iconView.getLayoutParams();
			w = p.width;
			p.width = p.height;
			p.height = w;
		}
		
		this.gravity = gravity;
		hitSlop = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
		
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(lineColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ScreenUtils.dpToPx(2));
		paint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
		
		// FrameLayout skips onDraw by default, and without this the dashed line would never
		// appear.
		setWillNotDraw(false);
	}
	
	/**
	 * getHitRect gives the rect in the parent's coordinates, so x and y must be in the parent's
	 * coordinates too. With 15 dp at density 2 (30 px), a rect from 100,200 to 140,220 grows to
	 * 70,170 to 170,250.
	 */
	public boolean hitTest(int x, int y) {
		Rect area = new Rect();
		getHitRect(area);
		area.left -= hitSlop;
		area.right += hitSlop;
		area.top -= hitSlop;
		area.bottom += hitSlop;
		return area.contains(x, y);
	}
	
	@Override
	public boolean isPressed() {
		return pressed;
	}
	
	@Override
	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		
		path.rewind();
		// Any gravity other than these four edges leaves the path empty, so nothing is drawn.
		switch (gravity) {
			case Gravity.TOP:
				path.moveTo(0, 0);
				path.lineTo(w, 0);
				break;
			case Gravity.BOTTOM:
				path.moveTo(0, h);
				path.lineTo(w, h);
				break;
			case Gravity.LEFT:
				path.moveTo(0, 0);
				path.lineTo(0, h);
				break;
			case Gravity.RIGHT:
				path.moveTo(w, 0);
				path.lineTo(w, h);
				break;
		}
		canvas.drawPath(path, paint);
	}
}
