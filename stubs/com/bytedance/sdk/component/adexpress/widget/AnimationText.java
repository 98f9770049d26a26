// Stand-in for Pangle SDK: text that slides out and is cleared, of express ads' animated labels.
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.ad.express.anim.AnimationTextClearListener;

public class AnimationText extends TextView {
    public final TextView outgoing;

    public AnimationText(Context context) {
        super(context);
        outgoing = this;
    }

    public void O000000o() {
        TranslateAnimation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(300);
        out.setAnimationListener(new AnimationTextClearListener(this));
        startAnimation(out);
    }

    public static TextView O000000o(AnimationText text) { return text.outgoing; }
}
