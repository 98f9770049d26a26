/*
 * Abstract RelativeLayout header that, while being constructed, inflates a subclass-chosen layout
 * into itself, caches an animation view and two text views by ids the subclass supplies, and then
 * calls onHeaderReady.
 */
package app.cleaner.ui.home.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CleanerHeaderView2 extends RelativeLayout {

    public LottieAnimationView animationView;
    public TextView titleView;
    public TextView descriptionView;

    public abstract int getMainHeaderLayoutId();

    public abstract int getLottieCleanerId();

    public abstract int getTvcleanId();

    public abstract int getTvCleanDescId();

    public void onHeaderReady() {
    }

    /**
     * Shorter constructors pass -1 for each missing style argument.
     */
    public CleanerHeaderView2(Context context) {
        this(context, null);
    }

    public CleanerHeaderView2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CleanerHeaderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    /**
     * inflateViews and onHeaderReady run from this constructor, so a subclass's field initializers
     * have not run when its id getters or onHeaderReady execute.
     */
    public CleanerHeaderView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateViews(context);
        onHeaderReady();
    }

    /**
     * A field is null if its id is missing from the layout.
     */
    public final void inflateViews(Context context) {
        LayoutInflater.from(context).inflate(getMainHeaderLayoutId(), this);
        animationView = findViewById(getLottieCleanerId());
        titleView = findViewById(getTvcleanId());
        descriptionView = findViewById(getTvCleanDescId());
    }
}
