/*
 * Draws everything in onDraw from the single progress field. setProgress only stores the value and
 * schedules a redraw.
 */
package com.melreza.minicad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress (0-100): a grey ring, a blue arc from the top and the blue percentage in the middle.
 */
public class TasksCompletedView extends View {
    private static final int BLUE = Color.rgb(0x21, 0x96, 0xF3);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(BLUE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * May be called from any thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate queues the redraw on the UI thread, which is what allows calls from other
        // threads.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sized to the shorter side and anchored at the top-left, so a non-square view leaves its
        // extra space to the right or below.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        // Inset by half the stroke because a stroke is centred on its path. For example, size 200
        // and stroke 20 give an oval from 10 to 190, keeping the ring inside the view.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(BLUE);
        // -90 degrees is 12 o'clock and the sweep runs clockwise. For example, progress 25 sweeps
        // 90 degrees, to 3 o'clock. Values outside 0 to 100 are drawn as given.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        textPaint.setTextSize(size / 4);
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on the middle.
        canvas.drawText(progress + "%", size / 2, size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
