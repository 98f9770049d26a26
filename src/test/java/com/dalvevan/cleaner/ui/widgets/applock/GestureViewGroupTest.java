/*
 * Exercises GestureViewGroup's pattern drawing. setUp lays the view out at 800 by 800 and records
 * each onGestureComplete result in order. draw turns dot ids into one down event, a move per later
 * dot and a final up. In set mode, a three-dot first drawing is reported false, a four-dot one
 * true, and a repeat of it becomes the answer. In verify mode, a drawing is matched against the
 * pattern passed to setAnswer.
 */
package com.dalvevan.cleaner.ui.widgets.applock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureViewGroupTest {

    private GestureViewGroup view;
    /**
     * onGestureComplete results in the order the gestures ended; each test compares the whole
     * list.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        view = new GestureViewGroup(RuntimeEnvironment.getApplication(), null);
        int spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.measure(spec, spec);
        // Laying out at 800 by 800 puts the dot centres where draw computes them.
        view.layout(0, 0, 800, 800);
        view.setOnGestureLockViewListener(new GestureViewGroup.OnGestureLockListener() {
            public void onTryTimesExhausted() {}
            public void onDotSelected(int dot) {}
            public void onGestureComplete(boolean match) { results.add(match); }
        });
    }

    /** Draws through the dots with the given ids (1..9, row by row). */
    static void draw(GestureViewGroup view, int... ids) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ids.length; i++) {
            // Dots sit in a 3 by 3 grid spaced 300 px from (100, 100): id 6 gives column (6-1)%3 =
            // 2 and row (6-1)/3 = 1, so the touch lands at (700, 400).
            float x = 100 + 300 * ((ids[i] - 1) % 3);
            float y = 100 + 300 * ((ids[i] - 1) / 3);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        // The up event ends the gesture, which is when onGestureComplete reports match or no
        // match.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void settingNeedsFourDotsThenTheSameDotsAgain() {
        view.setGestureLockSet(true);
        // Three dots are too few: false. The four-dot drawing is then accepted (true) and kept as
        // the answer 1, 2, 3, 6.
        draw(view, 1, 2, 3);
        draw(view, 1, 2, 3, 6);
        assertArrayEquals(new int[]{1, 2, 3, 6}, view.getAnswer());
        view.setAnswer(view.getAnswer());
        // Once setAnswer holds 1, 2, 3, 6, drawing 1, 2, 3, 5 differs in its last dot and gives
        // false.
        draw(view, 1, 2, 3, 5);
        assertEquals(List.of(false, true, false), results);
    }

    @Test
    public void verifyingMatchesOnlyTheSavedPattern() {
        view.setAnswer(new int[]{7, 5, 3, 6});
        // The first three dots of the saved pattern alone give false; only the full 7, 5, 3, 6
        // gives true.
        draw(view, 7, 5, 3);
        draw(view, 7, 5, 3, 6);
        assertEquals(List.of(false, true), results);
    }
}
