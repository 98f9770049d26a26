/*
 * Re-exports the app's default card background and icon drawable ids as constants.
 */
package ui.card;

import com.dalvevan.cleaner.R;

public final class CardResIds {
    public static final int o0o_ui_res_drawable_card_bg_default = R.drawable.o0o_ui_res_drawable_card_bg_default;
    public static final int o0o_ui_res_drawable_card_icon_default = R.drawable.o0o_ui_res_drawable_card_icon_default;
}
