// Stand-in for Pangle SDK: container of a rendered express ad; reports its visibility after scrolls.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeExpressView extends FrameLayout {
    public int lastVisibility = View.VISIBLE;
    public boolean scrolled;
    public boolean rendered;
    public Runnable visibilityCheck;

    public NativeExpressView(Context context) {
        super(context);
    }

    // marks that the view scrolled since the last visibility check
    public static void O000000o(NativeExpressView view) {
        view.scrolled = true;
    }

    public static Runnable O00000Oo(NativeExpressView view) {
        if (view.visibilityCheck == null) {
            view.visibilityCheck = () -> view.O00000Oo(view.isShown() ? view.getVisibility() : View.GONE);
        }
        return view.visibilityCheck;
    }

    // visibility as the ad sees it
    public void O00000Oo(int visibility) {
        scrolled = false;
        lastVisibility = visibility;
    }

    // render finished
    public void O0000OoO() {
        rendered = true;
    }
}
