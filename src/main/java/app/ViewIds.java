/*
 * Re-exposes three generated view ids from R under the same names.
 */
package app;

import com.dalvevan.cleaner.R;

public final class ViewIds {
    public static final int btn_start = R.id.btn_start;
    public static final int iv_close = R.id.iv_close;
    public static final int tv_guide_content = R.id.tv_guide_content;
}
