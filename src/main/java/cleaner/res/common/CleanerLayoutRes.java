package cleaner.res.common;

import com.dalvevan.cleaner.R;

public final class CleanerLayoutRes {
    public static final int cleaner_main_header_view = R.layout.cleaner_main_header_view;
}
