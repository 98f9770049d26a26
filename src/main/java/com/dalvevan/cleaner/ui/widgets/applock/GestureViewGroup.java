/*
 * A gridSize by gridSize grid of GestureLockDot children used to enter or set a pattern lock.
 * onMeasure builds and places the dots once, with ids 1 to n row by row. onTouchEvent adds each
 * dot the finger crosses to selectedIds and extends path through the dot centres. On ACTION_UP it
 * judges the sequence against answer, or accepts it when setting a pattern, then recolours, spends
 * a try, notifies the listener and sets the arrow directions. dispatchDraw strokes that path plus
 * a guide line to the finger. reset clears everything; ACTION_DOWN calls it, and resetDelayed runs
 * it 200 ms later.
 */
package com.dalvevan.cleaner.ui.widgets.applock;

import app.core.main.R;
import app.device.ResourceUtil;
import app.core.main.DebugLog.widget.gesture.GestureLockDot;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势解锁的点阵视图
 */
public class GestureViewGroup extends RelativeLayout
{

    /**
     * Read only when onMeasure first builds dots, so a later change does not resize an existing
     * grid.
     */
    public int gridSize = 3;

    public GestureLockDot[] dots;

    /**
     * Expected dot ids in order. While this is empty, a gesture with no dots also counts as a
     * match.
     */
    public int[] answer = new int[0];

    /**
     * Ids in the order they were touched; onTouchEvent checks contains before adding, so no id
     * repeats.
     */
    public final List<Integer> selectedIds = new ArrayList<>();

    public Paint paint;
    public Path path;

    /**
     * Centre of the most recently selected dot, where the guide line starts; dispatchDraw skips
     * the line while either value is 0.
     */
    public int lastX;
    public int lastY;
    public int dotMargin = 0;
    public int dotSize = 0;
    public int colorNoFingerInner = 0xffffffff;
    public int colorNoFingerOuter = 0xfffdfdfd;
    public int colorFingerOn = 0xffffffff;
    public int colorFingerUp = 0xffffffff;
    public int colorFingerDefault = 0xffe3362d;

    // 指引线的终点
    public final Point lastPoint = new Point();

    /**
     * Remaining tries; every ACTION_UP lowers it by one, including gestures with no dots.
     */
    public int tryTimes = 4;

    public OnGestureLockListener listener;

    // 标识当前是否处于设置密码模式
    public boolean gestureLockSet = false;
    // 设置密码时的录入计数：偶数为首次录入，奇数为确认录入
    public int unmatchCount = 0;

    public void setGestureLockSet(boolean gestureLockSet) {
        this.gestureLockSet = gestureLockSet;
    }

    /**
     * 判断触摸点是否落在小点内，已有选中的点时收缩判定边缘
     *
     * @param dot
     */
    public final boolean isTouchInsideDot(View dot, int x, int y) {
        // After the first dot is picked, the hit box shrinks by 15% of dotSize on each side: with
        // dotSize 100, a 100 px dot accepts only the middle 70 px.
        int horizontalPadding = selectedIds.isEmpty() ? 0 : (int) (dotSize * 0.15);
        return x >= dot.getLeft() + horizontalPadding
                && x <= dot.getRight() - horizontalPadding
                && y >= dot.getTop() + horizontalPadding
                && y <= dot.getBottom() - horizontalPadding;
    }

    /**
     * Returns the first dot in grid order whose hit box holds the point, or null. dots must
     * already have been built by onMeasure.
     */
    public final GestureLockDot findDotAt(int x, int y) {
        for (GestureLockDot dot : dots) {
            if (isTouchInsideDot(dot, x, y)) {
                return dot;
            }
        }
        return null;
    }

    public final void markSelectedDots() {
        for (GestureLockDot dot : dots) {
            // Dot ids equal array index plus one, as assigned in onMeasure.
            if (selectedIds.contains(dot.getId())) {
                dot.setMode(GestureLockDot.Mode.SELECTED);
            }
        }
    }

    public void resetDelayed(){
        // new Handler() binds to the calling thread's Looper, so reset later runs on that same
        // thread.
        new Handler().postDelayed(new ResetRunnable(),200);
    }

    /**
     * 解锁判断
     */
    public final boolean isAnswerMatched() {
        // Order matters: the same dots in another order do not match.
        if (answer.length != selectedIds.size())
            return false;
        for (int i = 0; i < answer.length; i++) {
            if (answer[i] != selectedIds.get(i)) {
                return false;
            }
        }
        return true;

    }


    public GestureViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
        if (selectedIds.size() > 0) {
            if (lastX != 0 && lastY != 0) {
                canvas.drawLine(lastX, lastY, lastPoint.x, lastPoint.y, paint);
            }
        }
    }

    final class ResetRunnable implements Runnable {
        @Override
        public void run() {
            reset();
        }
    }


    public void reset() {
        selectedIds.clear();
        path.reset();
        if (dots != null) {
            for (GestureLockDot dot : dots) {
                dot.setMode(GestureLockDot.Mode.NORMAL);
                dot.setArrowDegree(-1);
            }
        }
        invalidate();
    }

    public GestureViewGroup(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);

        // Only attributes present in the XML are visited, so missing ones keep the field defaults
        // above.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.GestureLockViewGroup, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.GestureLockViewGroup_color_no_finger_inner_circle) {
                colorNoFingerInner = a.getColor(attr, colorNoFingerInner);
            } else if (attr == R.styleable.GestureLockViewGroup_color_no_finger_outer_circle) {
                colorNoFingerOuter = a.getColor(attr, colorNoFingerOuter);
            } else if (attr == R.styleable.GestureLockViewGroup_outer_circle_width) {
                dotSize = (int) a.getDimension(attr, dotSize);
            } else if (attr == R.styleable.GestureLockViewGroup_margin_between_vircle) {
                dotMargin = (int) a.getDimension(attr, dotMargin);
            } else if (attr == R.styleable.GestureLockViewGroup_color_finger_on) {
                colorFingerOn = a.getColor(attr, colorFingerOn);
            } else if (attr == R.styleable.GestureLockViewGroup_color_finger_up) {
                colorFingerUp = a.getColor(attr, colorFingerUp);
            } else if (attr == R.styleable.GestureLockViewGroup_count) {
                gridSize = a.getInt(attr, 3);
            } else if (attr == R.styleable.GestureLockViewGroup_tryTimes) {
                tryTimes = a.getInt(attr, 5);
            }
        }
        a.recycle();

        // One paint serves both the path and the guide line; onTouchEvent resets its colour on
        // every event.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ResourceUtil.dpToPx(3));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        path = new Path();

        gestureLockSet = false;
        unmatchCount = 0;
    }

    /**
     * Copies the current selection, for example to store a newly set pattern.
     */
    public int[] getAnswer() {
        int[] result = new int[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            result[i] = selectedIds.get(i);
        }
        return result;
    }

    /**
     * A null answer becomes an empty array; otherwise the caller's array is kept as is, so later
     * changes to it affect matching.
     */
    public void setAnswer(int[] _answer) {
        if (_answer == null) {
            answer = new int[0];
            return;
        }
        answer = _answer;
    }

    public void setUnMatchExceedBoundary(int tryTimes) {
        this.tryTimes = tryTimes;
    }

    public void setOnGestureLockViewListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    public int width;
    public int height;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // width is reduced to the smaller side; it is used only to derive the default dot size and
        // margin.
        width = width < height ? width : height;
        height = width;

        // 将小点放置GestureLockViewGroup中，默认是三行三列的小点
        if (dots == null) {
            dots = new GestureLockDot[gridSize * gridSize];
            // 设置一些默认值
            if (dotSize == 0) {
                // With width 800 and a 3 by 3 grid, dotSize is 200 and dotMargin 100, so three
                // dots and two gaps fill exactly 800.
                dotSize = (int) (width * 1.0f / 4);
            }
            // 每个Dot之间的距离
            if (dotMargin == 0) {
                dotMargin = width / 8;
            }
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new GestureLockDot(getContext(), colorNoFingerInner, colorNoFingerOuter, colorFingerOn, colorFingerUp, colorFingerDefault);
                dots[i].setId(i + 1);

                RelativeLayout.LayoutParams params = new RelativeLayout
                        .LayoutParams(dotSize, dotSize);

                // Each dot sits right of the one before it unless it starts a row, and below the
                // dot gridSize earlier unless it is in the first row; in a 3 by 3 grid, index 4
                // sits right of id 4 and below id 2.
                if (i % gridSize != 0) {
                    params.addRule(RelativeLayout.RIGHT_OF, dots[i - 1].getId());
                }
                if (i > gridSize - 1) {
                    params.addRule(RelativeLayout.BELOW, dots[i - gridSize].getId());
                }

                int leftMargin = dotMargin;
                int topMargin = dotMargin;
                int bottomMargin = 0;
                int rightMargin = 0;

                // The first row gets no top margin and the first column no left margin, so the
                // grid starts flush at the top-left corner.
                if (i >= 0
                        && i < gridSize) {
                    topMargin = 0;
                }

                if (i % gridSize == 0) {
                    leftMargin = 0;
                }

                params.setMargins(leftMargin, topMargin, rightMargin,
                        bottomMargin);
                dots[i].setMode(GestureLockDot.Mode.NORMAL);
                addView(dots[i], params);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // After reset, DOWN falls through to the dot hit test below, as MOVE does, so the
                // dot under the first touch is selected at once.
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // 设置密码时的首次录入，最少4位即算匹配
                boolean mach = false;
                // When setting a pattern with count 0, five dots give a match and raise the count
                // to 1; the next gesture raises it to 2 whatever its result. Fewer than four dots
                // on a first entry leave the count unchanged.
                if(gestureLockSet && unmatchCount%2 == 0 && selectedIds.size() >= 4) {
                    mach = true;
                }
                if(mach || gestureLockSet && unmatchCount%2 == 1) {
                    unmatchCount ++;
                }
                // Outside set mode, only a comparison with answer decides the result.
                mach = isAnswerMatched() || mach;

                for (int i = 0; i < dots.length; i++) {
                    dots[i].setMatched(mach);
                }

                if (mach) {
                    paint.setColor(0x99FFFFFF);
                } else {
                    paint.setColor(0x99FF352B);
                }
                // setAlpha replaces the 0x99 alpha of the colour just set.
                paint.setAlpha(50);

                // Empty gestures also use up a try, but the listener hears nothing for them.
                // Exhaustion is reported during a non-empty gesture once the count is at or below
                // 0.
                tryTimes--; // 不管密码是否错误，都是减一
                if (listener != null && selectedIds.size() > 0) {
                    listener.onGestureComplete(mach);
                    if (tryTimes <= 0) {
                        listener.onTryTimesExhausted();
                    }
                }

                // 将指引线的终点设为最后一个点，去掉多余的指引线
                lastPoint.x = lastX;
                lastPoint.y = lastY;

                markSelectedDots();

                // 绘制箭头
                for (int i = 0; i < selectedIds.size() - 1; i++) {
                    int childId = selectedIds.get(i);
                    int nextChildId = selectedIds.get(i + 1);

                    // Found by id, which relies on the dots holding ids 1 to n in this view tree.
                    GestureLockDot startChild = (GestureLockDot) findViewById(childId);
                    GestureLockDot nextChild = (GestureLockDot) findViewById(nextChildId);

                    int dx = nextChild.getLeft() - startChild.getLeft();
                    int dy = nextChild.getTop() - startChild.getTop();
                    // 计算角度
                    int angle = (int) Math.toDegrees(Math.atan2(dy, dx)) + 90;
                    startChild.setArrowDegree(angle);

                }

                invalidate();

                return true;
            default:
                // Other actions, such as cancel, return before the hit test, so the selection
                // stays as it is.
                invalidate();
                return true;

        }

        // Restores the drawing colour, because ACTION_UP changed it to the match or mismatch
        // colour.
        paint.setColor(colorFingerOn);
        paint.setAlpha(50);
        GestureLockDot dot = findDotAt(x, y);
        if (dot != null) {
            int childId = dot.getId();
            if (!selectedIds.contains(childId)) {
                selectedIds.add(childId);

                dot.setMode(GestureLockDot.Mode.PRESSED);
                if (listener != null) {
                    listener.onDotSelected(childId);
                }

                // 设置指引线的开始位置
                lastX = dot.getLeft() / 2 + dot.getRight() / 2;
                lastY = dot.getTop() / 2 + dot.getBottom() / 2;

                // path was cleared by reset on DOWN, so the first dot starts a new subpath and
                // each later dot adds a segment from the previous centre.
                if (selectedIds.size() == 1) {// 当前添加为第一个
                    path.moveTo(lastX, lastY);
                } else {// 非第一个，将两者使用线连上
                    path.lineTo(lastX, lastY);
                }

            }
        }
        // 指引线的终点
        lastPoint.x = x;
        lastPoint.y = y;

        invalidate();

        return true;
    }

    /**
     * onDotSelected fires once for each newly added dot, onGestureComplete after each non-empty
     * gesture, and onTryTimesExhausted right after it once tryTimes reaches 0 or below.
     */
    public static interface OnGestureLockListener {
        public void onTryTimesExhausted();

        public void onDotSelected(int dot);

        public void onGestureComplete(boolean match);
    }
}
