/*
 * Keeps the paint and flags used to draw over a capture activity. The constructor sizes an
 * anti-aliased, round-capped stroke from the screen density. startAnimating and stopAnimating
 * toggle an animation flag and record its start time. updateHint shows the hint only while the
 * activity's capture state is not handling a result.
 */
package scanoverlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

/**
 * Holds the paint and the timing state used to draw over the capture screen.
 */
public class ScanOverlayPainter {
    public static final float HALF_SCALE = 0.5f;
    public final Paint paint = new Paint();
    public final CaptureExtendActivity activity;
    public boolean hintVisible;
    public final float density;
    public final float strokeWidth;
    public boolean pendingHint;
    public boolean animating;
    public long animationStartTime;

    public ScanOverlayPainter(CaptureExtendActivity activity) {
        this.activity = activity;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // getContext returns the activity, so resources and density come from it.
        Resources resources = getContext().getResources();
        density = resources.getDisplayMetrics().density;
        // Adds half a pixel to one density-scaled pixel. For example, a density of 2.0 gives 0.5 +
        // 2.0 = 2.5.
        strokeWidth = HALF_SCALE + (1.0F * density);
        paint.setStrokeWidth(strokeWidth);
    }

    public void stopAnimating() {
        // The start time is reset to 0 only when an animation was running.
        if (animating) {
            animating = false;
            animationStartTime = 0L;
        }
    }

    public void updateHint(boolean show) {
        // Showing is refused while activity.getCaptureState().isHandlingResult() is true. Any refusal or hide also drops
        // pendingHint.
        if (show && !activity.getCaptureState().isHandlingResult()) {
            // Showing leaves pendingHint as it was.
            hintVisible = true;
        } else {
            hintVisible = false;
            pendingHint = false;
        }
    }

    public final Context getContext() {
        return activity;
    }

    public final void drawFrame(Canvas canvas, long timeMs) {
    }

    public void reset() {
    }

    public void startAnimating(boolean show) {
        // Starts only when show is true and nothing is running, so repeated calls keep the first
        // start time.
        if (show && !animating) {
            animating = true;
            animationStartTime = System.currentTimeMillis();
        }
    }

    public void drawOverlay(Canvas canvas) {
    }
}
