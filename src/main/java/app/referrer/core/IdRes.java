/*
 * Collects eleven view ids, cbChild, cbGroup and the other child, group, icon and name views, as
 * int constants from com.dalvevan.cleaner.R.id; each equals the field of the same name there.
 */
package app.referrer.core;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int cbChild = R.id.cbChild;
    public static final int cbGroup = R.id.cbGroup;
    public static final int ivChildImg = R.id.ivChildImg;
    public static final int ivGroupArrow = R.id.ivGroupArrow;
    public static final int iv_icon = R.id.iv_icon;
    public static final int tvChildInfo = R.id.tvChildInfo;
    public static final int tvChildName = R.id.tvChildName;
    public static final int tvChildSize = R.id.tvChildSize;
    public static final int tvGroupSize = R.id.tvGroupSize;
    public static final int tvGroupTitle = R.id.tvGroupTitle;
    public static final int tv_name = R.id.tv_name;
}
