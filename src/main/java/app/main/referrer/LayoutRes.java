/*
 * Copies the generated result page layout id into a static constant.
 */
package app.main.referrer;

import com.dalvevan.cleaner.R;

public final class LayoutRes {
    public static final int activity_result_page = R.layout.activity_result_page;
}
