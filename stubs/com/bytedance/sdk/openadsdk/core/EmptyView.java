// Stand-in for Pangle SDK: invisible child view that binds click views and tells when its parent shows.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.View;

import java.util.List;

public class EmptyView extends View {
    public final View parentView;
    public O000000o_2 callback;
    public List<View> refClickViews;
    public List<View> refCreativeViews;
    public boolean needCheckingShow = true;
    public boolean checking;
    public boolean shown;

    public interface O000000o_2 {
        void a();

        void a(View view);

        void a(boolean visible);

        void b();
    }

    public EmptyView(Context context, View parent) {
        super(context);
        this.parentView = parent;
    }

    // starts the show check
    public void O000000o() {
        checking = true;
        shown = false;
        if (isAttachedToWindow()) post(this::checkShow);
    }

    public void O000000o(List<View> views, View.OnClickListener listener) {
        if (views == null) return;
        for (View view : views) {
            if (view == null) continue;
            view.setOnClickListener(listener);
            if (listener instanceof View.OnTouchListener) view.setOnTouchListener((View.OnTouchListener) listener);
        }
    }

    public void setRefClickViews(List<View> views) { this.refClickViews = views; }

    public void setRefCreativeViews(List<View> views) { this.refCreativeViews = views; }

    public void setCallback(O000000o_2 callback) { this.callback = callback; }

    public void setNeedCheckingShow(boolean need) {
        this.needCheckingShow = need;
        if (need && isAttachedToWindow()) post(this::checkShow);
    }

    public final void checkShow() {
        if (!checking || !needCheckingShow || shown || callback == null) return;
        if (parentView != null && parentView.isShown()) {
            shown = true;
            callback.a(parentView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) callback.a();
        post(this::checkShow);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) callback.b();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (callback != null) callback.a(hasFocus);
    }
}
