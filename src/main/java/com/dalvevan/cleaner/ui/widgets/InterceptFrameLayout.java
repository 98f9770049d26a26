/*
 * Lays out children as a FrameLayout that, while mInterceptTouch is true (the default), claims
 * every touch gesture so its children receive none. setInterceptTouch(false) lets touches reach
 * the children again.
 */
package com.dalvevan.cleaner.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptFrameLayout extends FrameLayout {
    public boolean mInterceptTouch = true;

    public void setInterceptTouch(boolean intercept) {
        mInterceptTouch = intercept;
    }

    public InterceptFrameLayout(Context context) {
        super(context);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mInterceptTouch;
    }

}
