package com.home.base.widget.title;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A page title bar with its label icon.
 */
public abstract class TitleBarView extends ConstraintLayout {

    public ImageView icon;

    public TitleBarView(Context context) {
        super(context);
    }
}
