/*
 * Zooms its image by pinch: a ScaleGestureDetector listener multiplies the running scale and
 * post-scales a copy of the current image matrix about the fingers' focus, using MATRIX scaling
 * while zoomed. Every touch goes to the detector, and a second finger stops the parent
 * intercepting.
 */
package com.zalvitec.basiccomputer.guidelines;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/*
 * A page's image that the user zooms by touch: spreading two fingers zooms in about the point
 * between them, pinching them together zooms back out, never smaller than the fitted image.
 */

public class TouchImageView extends ImageView {

    // 1 is the fitted image.
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public TouchImageView(Context context) {
        super(context);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // Floors the zoom at the fitted size: at scale 1.2 a factor of 0.5 gives max(1,
                // 0.6) = 1.
                float next = Math.max(1f, scale * gesture.getScaleFactor());
                Matrix matrix = new Matrix(getImageMatrix());
                // The ratio applies only the change, so going from 2 to 3 scales the matrix by 1.5
                // about the focus; that is why scale is updated only after this.
                matrix.postScale(next / scale, next / scale, gesture.getFocusX(), gesture.getFocusY());
                scale = next;
                // Back at 1 the image is fitted again, wherever the fingers were.
                setScaleType(scale == 1f ? ScaleType.FIT_CENTER : ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // A second finger keeps the pager from taking the pinch as a swipe.
        if (event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
