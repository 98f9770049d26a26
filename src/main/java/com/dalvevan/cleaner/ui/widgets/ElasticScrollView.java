/*
 * Wraps NestedScrollView so its first child can be dragged past the top or bottom edge by half the
 * finger travel, then eases back on release. onFinishInflate picks the child, and onLayout records
 * where it was laid out. dispatchTouchEvent shifts the child relative to that recorded rect and
 * still passes every event on to normal scrolling.
 */
package com.dalvevan.cleaner.ui.widgets;

import app.referrer.Strings;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public class ElasticScrollView extends NestedScrollView {
    public static final String TAG = Strings.decode("");

    //ElasticScrollView的子view
    public View contentView;
    //onTouchevent监听到按下的坐标
    public float startY;
    //记录contentview的原始位置，所以下面源码中反复用到了这个矩形确定上下左右
    public Rect originalRect = new Rect();
    //是否处于顶部或者底部
    public boolean atTop = false;
    public boolean atBottom = false;
    //如果子边界超过震动要返回时，判断
    public boolean contentMoved = false;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 当ScrollView的childCount>0时，认为获得了子view
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is used. With no child, contentView stays null and
        // dispatchTouchEvent skips the elastic handling.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    /**
     * 在完成布局后，记录当前的子view位置
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        // Both the drag offset and the snap back are measured from this rect, so it is refreshed
        // after every layout.
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                contentView.getBottom());
    }

    /**
     * 当滑动到顶部返回真
     */
    public final boolean isAtTop() {
        // Also true when content plus scroll is shorter than the view. Example: content 800 and
        // view 1000 at scrollY 0 makes both edge flags true, so dragging works either way.
        return getScrollY() == 0
                || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 当滑动到底部，返回真
     */
    public final boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // If the gesture began away from both edges, each move rechecks the edges and
                // resets startY. The offset is then measured from the point where an edge was
                // first reached.
                if (!atTop && !atBottom) {
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                    startY = ev.getY();
                }
                //这里就是个差值*0.5,然后去移动子布局
                else {
                    float nowY = ev.getY();
                    int touchY = (int) (nowY - startY);
                    if ((atTop && touchY > 0) || (atBottom && touchY < 0)
                            || (atBottom && atTop)) {
                        // Half the finger travel: a 120 px pull moves the child 60 px from its
                        // recorded position.
                        int deltaY = (int) (touchY * 0.5f);
                        contentView.layout(originalRect.left, originalRect.top + deltaY,
                                originalRect.right, originalRect.bottom + deltaY);
                        contentMoved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (contentMoved) {
                    //移动的时候，松开手指就让contentview的top动画回到初始位置
                    TranslateAnimation animation = new TranslateAnimation(0, 0,
                            contentView.getTop(), originalRect.top);
                    animation.setDuration(300);
                    animation.setInterpolator(new AccelerateInterpolator());
                    contentView.startAnimation(animation);
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right,
                            originalRect.bottom);
                    atTop = false;
                    atBottom = false;
                    contentMoved = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                atTop = isAtTop();
                atBottom = isAtBottom();
                startY = ev.getY();
                break;
            default:
                break;
        }
        // Every event still reaches the normal scroll handling, so the elastic shift happens
        // alongside ordinary scrolling.
        return super.dispatchTouchEvent(ev);
    }
}
