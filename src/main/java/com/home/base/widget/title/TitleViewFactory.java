package com.home.base.widget.title;

import android.content.Context;

/**
 * Builds a page's title bar; looked up through ARouter.
 */
public interface TitleViewFactory {
    TitleBarView create(Context context);
}
