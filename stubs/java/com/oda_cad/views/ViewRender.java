// Stand-in for the CAD renderer's drawing view (com.oda_cad.views.ViewRender, a GL view), which is
// not rebuilt. It draws a plain placeholder with the open drawing's name from cadmini's state.
package com.oda_cad.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.opendesign.android.cadmini;

import java.io.File;

public class ViewRender extends View {

    /** Told once a render of the open drawing has finished or failed. */
    public interface RenderListener {
        void onRenderFailed();

        void onRenderDone();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RenderListener renderListener;

    public ViewRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRenderListener(RenderListener listener) {
        renderListener = listener;
    }

    /** Runs an engine call; the GL view runs it on its render thread, here it runs at once. */
    public void queueEvent(Runnable r) {
        r.run();
        postInvalidate();
    }

    /** Renders the drawing that cadmini has just opened, then tells the listener. */
    public void startRender() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
                if (renderListener == null) return;
                if (cadmini.getFilePath() != null) renderListener.onRenderDone();
                else renderListener.onRenderFailed();
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String path = cadmini.getFilePath();
        if (path == null) return;
        canvas.save();
        canvas.translate(getWidth() / 2f + cadmini.getOffsetX(), getHeight() / 2f + cadmini.getOffsetY());
        canvas.scale(cadmini.getScale(), cadmini.getScale());
        if (!cadmini.isLayerOff(0)) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GREEN);
            canvas.drawRect(-getWidth() / 3f, -getHeight() / 4f, getWidth() / 3f, getHeight() / 4f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(new File(path).getName(), 0, 0, paint);
        canvas.restore();
    }
}
