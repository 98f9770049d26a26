/*
 * Moves all children of one ViewGroup into another, optionally clearing the target first; the
 * shorter overloads default to clearing and appending in order.
 */
package app.cleaner.ui;

import android.view.View;
import android.view.ViewGroup;

public class ViewGroupUtils {

    public static boolean moveChildren(ViewGroup from, ViewGroup to) {
        return moveChildren(from, to, true);
    }

    public static boolean moveChildren(ViewGroup from, ViewGroup to, boolean clearTo) {
        return moveChildren(from, to, clearTo, false);
    }

    public static boolean moveChildren(ViewGroup from, ViewGroup to, boolean clearTo, boolean isReverse) {
        if (from == null) {
            return false;
        }
        if (to == null) {
            return false;
        }
        // Returns false with nothing changed when either group is null or the source is empty, so
        // the target is never cleared when there is nothing to move.
        if (from.getChildCount() <= 0) {
            return false;
        }
        if (clearTo) {
            to.removeAllViews();
        }
        if (isReverse) {
            // Taking the last child and inserting it at 0 keeps the source order ahead of the
            // target's own views: moving [A,B,C] into [X] without clearing gives [A,B,C,X].
            while (from.getChildCount() > 0) {
                final View child = from.getChildAt(from.getChildCount() - 1);
                from.removeView(child);
                to.addView(child, 0);
            }
        } else {
            while (from.getChildCount() > 0) {
                final View child = from.getChildAt(0);
                from.removeView(child);
                to.addView(child);
            }
        }
        return true;
    }
}
