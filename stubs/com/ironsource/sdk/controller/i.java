// Stand-in for the ironSource SDK: banner view; destroying it takes it off its parent on the main thread.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.async.RemoveViewTask;

public class i extends FrameLayout {
    public i(Context context) {
        super(context);
    }

    public static ViewGroup O000000o(i view) {
        return (ViewGroup) view.getParent();
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new RemoveViewTask(this));
    }
}
