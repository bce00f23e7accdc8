package com.dg.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent overlay on the camera preview that outlines the detected faces: each face is a
 * rectangle in view coordinates with a colour and an optional name above it.
 */
public class FaceRectView extends View {

    private static final class Face {
        final Rect rect;
        final int color;
        final String name;

        Face(Rect rect, int color, String name) {
            this.rect = rect;
            this.color = color;
            this.name = name;
        }
    }

    private final List<Face> faces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceRectView(Context context) {
        this(context, null);
    }

    public FaceRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * d);
        paint.setTextSize(14 * d);
    }

    /** Adds one face outline (rect in this view's coordinates); redraws. */
    public void addFace(Rect rect, int color, String name) {
        synchronized (faces) {
            faces.add(new Face(new Rect(rect), color, name));
        }
        postInvalidate();
    }

    /** Removes every outline; redraws. */
    public void clear() {
        synchronized (faces) {
            faces.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (faces) {
            for (Face face : faces) {
                paint.setColor(face.color);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(face.rect, paint);
                if (!TextUtils.isEmpty(face.name)) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(face.name, face.rect.left, face.rect.top - paint.getStrokeWidth(), paint);
                }
            }
        }
    }
}
