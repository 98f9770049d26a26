// Stand-in for Pangle SDK: the star score row of an ad's app.
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TTRatingBar2 extends LinearLayout {
    public TTRatingBar2(Context context) {
        super(context);
    }

    public TTRatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int starCount;

    // one star mark per point of the score
    public void setStarCount(int count) {
        starCount = count;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            android.widget.TextView star = new android.widget.TextView(getContext());
            star.setText("\u2605");
            addView(star);
        }
    }
}
