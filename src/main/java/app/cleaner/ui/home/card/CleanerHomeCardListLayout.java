/*
 * Home layout variant that inflates a card-and-list layout, looks up its two LinearLayout
 * containers and hands them to subclasses to fill, first the card section and then the list
 * section.
 */
package app.cleaner.ui.home.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.res.cleaner.CleanerIdRes;
import app.res.cleaner.CleanerLayoutRes;

public abstract class CleanerHomeCardListLayout extends CleanerHomeLayout {

    public LinearLayout cardFunLayout;
    public LinearLayout listFunLayout;

    @Override
    public int getLayoutId() {
        return CleanerLayoutRes.cleaner_home_card_list_view;
    }

    public int getLlCardFunId() {
        return CleanerIdRes.ll_card_fun;
    }

    public int getLlListFunId() {
        return CleanerIdRes.ll_list_fun;
    }

    /**
     * Runs inside the base constructor, after inflation but before the seven card view fields are
     * looked up, so initCardSection and initListSection still see those fields as null.
     */
    @Override
    public void onLayoutInflated() {
        super.onLayoutInflated();
        cardFunLayout = findViewById(getLlCardFunId());
        listFunLayout = findViewById(getLlListFunId());
        initCardSection();
        initListSection();
    }

    public abstract void initCardSection();

    public abstract void initListSection();

    /**
     * Each shorter constructor passes -1 for the missing style arguments.
     */
    public CleanerHomeCardListLayout(Context context) {
        this(context, null);
    }

    public CleanerHomeCardListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CleanerHomeCardListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public CleanerHomeCardListLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
