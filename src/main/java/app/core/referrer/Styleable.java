/*
 * The CircleAnimationView attribute array and the index of its image attribute within it.
 */
package app.core.referrer;

import com.dalvevan.cleaner.R;

public final class Styleable {
    public static final int[] CircleAnimationView = R.styleable.CircleAnimationView;
    public static final int CircleAnimationView_image = R.styleable.CircleAnimationView_image;
}
