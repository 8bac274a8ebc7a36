/*
 * An image view that paints a circle behind its image. The circle is centered in the view, its
 * radius is half the width, and its color can be changed at runtime.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

class ImageRound extends ImageView {
	private Paint paint = new Paint();

	public ImageRound(Context context) {
		super(context);
		// When built from code, the circle is filled. The attribute-set constructor below only
		// strokes its outline.
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1f); // 线宽
		paint.setColor(0xcccccccc);
	}

	public ImageRound(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1f); // 线宽
		paint.setColor(0xcccccccc);
	}

	public final void setColor(int color) {
		paint.setColor(color);
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The circle is drawn before super.onDraw, so the image sits on top. The radius comes from
		// the width alone.
		canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2,
				this.getWidth() / 2, paint);
		super.onDraw(canvas);
	}
}
