package com.example.mz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

// An ImageView that the user zooms by pinching, around the pinch, between its own size and setMaxZoom's factor
public class TouchImageView extends AppCompatImageView {
    /**
     * At 1, the clamp in onScale holds the scale at 1, so pinching does nothing until setMaxZoom
     * raises it.
     */
    float maxZoom=1f;
    ScaleGestureDetector detector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector=new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The scale is clamped to [1, maxZoom]. At scale 2, factor 2 and maxZoom 3, it
                // becomes 3.
                float zoom=Math.max(1f, Math.min(maxZoom, getScaleX()*d.getScaleFactor()));
                // the pivot that keeps the point under the pinch in place, kept inside the view so the image covers it
                if (zoom!=1f) {
                    // Only reached when zoom isn't 1, which keeps the division by 1-zoom defined.
                    // At scale 1 the pivot has no effect.
                    setPivotX(Math.max(0f, Math.min(getWidth(), d.getFocusX()+(1-getScaleX())*(getPivotX()-d.getFocusX())/(1-zoom))));
                    setPivotY(Math.max(0f, Math.min(getHeight(), d.getFocusY()+(1-getScaleY())*(getPivotY()-d.getFocusY())/(1-zoom))));
                }
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom=maxZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Consumes every event without calling super, so the rest of the gesture keeps coming here
        // and click listeners on this view never fire.
        return true;
    }
}
