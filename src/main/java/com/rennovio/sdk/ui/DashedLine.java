/*
 * Draws the view's normal text, then a horizontal dashed stroke across the full width at the
 * vertical middle. The stroke takes the default text color, so the line matches the text.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.widget.TextView;

class DashedLine extends TextView {
	private Path path = new Path();
	private Paint paint = new Paint();

	public DashedLine(Context context) {
		super(context);
	}

	public DashedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(getTextColors().getDefaultColor());

		path.reset();
		// Integer division puts the line on a whole pixel: a height of 25 gives y = 12.
		path.moveTo(0, this.getHeight() / 2);
		path.lineTo(this.getWidth(), this.getHeight() / 2);

		// The pattern alternates 10-pixel dashes with 10-pixel gaps. The second pair repeats the
		// first, and a phase of 1 starts the pattern one pixel in.
		PathEffect effects = new DashPathEffect(new float[] { 10, 10, 10, 10 },
				1);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);
	}
}
