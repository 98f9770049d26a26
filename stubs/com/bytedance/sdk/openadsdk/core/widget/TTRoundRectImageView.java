// Stand-in for Pangle SDK: image view of the ad icon (rounded corners are not drawn).
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TTRoundRectImageView extends ImageView {
    public TTRoundRectImageView(Context context) {
        super(context);
    }

    public TTRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
