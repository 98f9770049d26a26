/*
 * Draws one dot, coloured by its mode. NORMAL uses the two no-finger colours, PRESSED uses the
 * finger-on colour, and SELECTED uses finger-up or error depending on matched. setMode and
 * setArrowDegree redraw at once, but setMatched does not, so set matched before the mode for it to
 * show.
 */
package app.core.main.DebugLog.widget.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * One dot of the gesture lock grid: a ring with a centre point, coloured by its mode, and an
 * arrow pointing to the next selected dot.
 */
public class GestureLockDot extends View {

    public enum Mode {
        NORMAL, PRESSED, SELECTED
    }

    public enum State {
        FIRST, SECOND, THIRD
    }

    public Mode mode = Mode.NORMAL;
    /**
     * -1 means no arrow. Any other value rotates the arrow that many degrees clockwise from
     * pointing straight up.
     */
    public int arrowDegree = -1;
    public boolean matched;

    public final int colorNoFingerInner;
    public final int colorNoFingerOuter;
    public final int colorFingerOn;
    public final int colorFingerUp;
    public final int colorError;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arrowPath = new Path();

    public GestureLockDot(Context context, int colorNoFingerInner, int colorNoFingerOuter,
                          int colorFingerOn, int colorFingerUp, int colorError) {
        super(context);
        this.colorNoFingerInner = colorNoFingerInner;
        this.colorNoFingerOuter = colorNoFingerOuter;
        this.colorFingerOn = colorFingerOn;
        this.colorFingerUp = colorFingerUp;
        this.colorError = colorError;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setArrowDegree(int degree) {
        arrowDegree = degree;
        invalidate();
    }

    public void setMatched(boolean matched) {
        // There is no invalidate here, so the value only shows on the next redraw, such as the one
        // setMode triggers.
        this.matched = matched;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 2-pixel inset keeps the 2-pixel ring stroke inside the view. For example, a 100x80
        // view gives min(50, 40) - 2 = 38.
        float radius = Math.min(cx, cy) - 2;
        int ring;
        int centre;
        if (mode == Mode.PRESSED) {
            ring = colorFingerOn;
            centre = colorFingerOn;
        } else if (mode == Mode.SELECTED) {
            // In SELECTED mode the ring and the centre share one colour.
            ring = matched ? colorFingerUp : colorError;
            centre = ring;
        } else {
            ring = colorNoFingerOuter;
            centre = colorNoFingerInner;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(ring);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centre);
        // The filled centre dot has one third of the ring's radius.
        canvas.drawCircle(cx, cy, radius / 3, paint);
        if (arrowDegree != -1) {
            arrowPath.reset();
            // The arrow is a filled triangle in the centre colour. Its tip sits 0.8 radius above
            // the centre and its base 0.55 radius above it, 0.4 radius wide.
            arrowPath.moveTo(cx, cy - radius * 0.8f);
            arrowPath.lineTo(cx - radius * 0.2f, cy - radius * 0.55f);
            arrowPath.lineTo(cx + radius * 0.2f, cy - radius * 0.55f);
            arrowPath.close();
            // save and restore keep the rotation from affecting anything drawn on the canvas
            // afterwards.
            canvas.save();
            canvas.rotate(arrowDegree, cx, cy);
            canvas.drawPath(arrowPath, paint);
            canvas.restore();
        }
    }
}
