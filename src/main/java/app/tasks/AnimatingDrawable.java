/*
 * Draws one child drawable and fades it in: after setCurrent its alpha rises linearly from 0 to
 * this drawable's alpha over fadeDuration ms of uptime, while a TaskRunnable is posted 16 ms ahead
 * on each step.
 */
package app.tasks;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

// Shows one child drawable and fades it in over fadeDuration ms after setCurrent().
public class AnimatingDrawable extends Drawable {
    public Drawable current;
    public int fadeDuration = 200;
    public int alpha = 255;
    /**
     * Uptime in ms when the running fade ends; 0 means no fade is running, and animate and
     * setAlpha both test for it.
     */
    public long fadeEnd;

    public void setCurrent(Drawable child) {
        current = child;
        child.setAlpha(0);
        fadeEnd = SystemClock.uptimeMillis() + fadeDuration;
        animate(true);
    }

    public void animate(boolean schedule) {
        if (current == null || fadeEnd == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now >= fadeEnd) {
            fadeEnd = 0;
            current.setAlpha(alpha);
            return;
        }
        // Linear ramp: with alpha 255, fadeDuration 200 and 50 ms left, 255 - 50*255/200 = 255 -
        // 63 = 192, computed as a long before the cast.
        current.setAlpha((int) (alpha - (fadeEnd - now) * alpha / fadeDuration));
        if (schedule) {
            scheduleSelf(new TaskRunnable(0, this), now + 16);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.setBounds(getBounds());
            current.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // During a fade only the target is recorded; the next animate step applies it.
        if (current != null && fadeEnd == 0) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (current != null) {
            current.setColorFilter(filter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
