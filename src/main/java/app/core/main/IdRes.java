/*
 * Constants that mirror view ids of the about and language pages: policy, service and version
 * texts, a list, a language name text, and title bar views.
 */
package app.core.main;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int iv_left_icon = R.id.iv_left_icon;
    public static final int mRvList = R.id.mRvList;
    public static final int mTvLanguageName = R.id.mTvLanguageName;
    public static final int tvAboutasPolicy = R.id.tvAboutasPolicy;
    public static final int tvAboutasService = R.id.tvAboutasService;
    public static final int tvAboutasVersion = R.id.tvAboutasVersion;
    public static final int tv_title = R.id.tv_title;
}
