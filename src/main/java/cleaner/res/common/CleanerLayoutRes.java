package cleaner.res.common;

import com.dalvevan.cleaner.R;

public final class CleanerLayoutRes {
    public static final int cleaner_main_header_view = R.layout.base_main_header_view; // one header layout for both helpers
}
