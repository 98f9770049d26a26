/*
 * Takes over every touch on the lock screen root and turns vertical drag into a 0 to 1
 * upward-swipe fraction for the listener. On release it decides between unlock and abort.
 */
package com.dalvevan.loan.anim.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/** Root of the lock screen: an upward swipe past a third of its height, or a tap, unlocks. */
class AnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    interface OnTouchToUnlockListener {
        fun onSlidePercent(percent: Float)
        fun onSlideAbort()
        fun onSlideToUnlock()
    }

    private var listener: OnTouchToUnlockListener? = null
    private var downY = 0f
    private var moved = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnTouchToUnlockListener(listener: OnTouchToUnlockListener?) {
        this.listener = listener
    }

    /**
     * Returning true keeps children from ever receiving touches, so the whole gesture lands in
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the finger strays past the touch slop, the gesture counts as a swipe until
                // the next down.
                if (Math.abs(downY - event.y) > touchSlop) moved = true
                listener?.onSlidePercent(percent(event.y))
            }
            MotionEvent.ACTION_UP -> {
                // A release without movement is a tap and unlocks. A swipe unlocks at a third of
                // the height or more: with height 900, down at 800 and up at 450, the fraction is
                // 0.39, so it unlocks.
                if (!moved || percent(event.y) >= 1f / 3) listener?.onSlideToUnlock() else listener?.onSlideAbort()
            }
            MotionEvent.ACTION_CANCEL -> listener?.onSlideAbort()
        }
        return true
    }

    private fun percent(y: Float): Float {
        if (height <= 0) return 0f
        // Downward drags clamp to 0, and zero height before layout also gives 0.
        return ((downY - y) / height).coerceIn(0f, 1f)
    }
}
