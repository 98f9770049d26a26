/*
 * Styles a native ad view built from the native_ad_new layout by giving its call-to-action button
 * a solid, rounded background whose colour comes from the themeType byte. applyStyle finds the
 * button, resolves the colour through getThemeColor and converts the 6dp radius to pixels through
 * toDp. getContainer returns null, so this style supplies no container.
 */
package ads.nativead.style;

import support.content.util.ColorResolver;
import ads.nativead.style.api.NativeAdStyle;

import app.ads.core.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class CtaButtonStyle implements NativeAdStyle {
    public byte themeType;

    public CtaButtonStyle(byte themeType) {
        this.themeType = themeType;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.native_ad_new;
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public void applyStyle(View view) {
        // Requires the applied view to contain ad_call_to_action, because the next lines call
        // methods on the result of this lookup without checking it.
        View ctaButton = view.findViewById(R.id.ad_call_to_action);
        GradientDrawable drawable = new GradientDrawable();
        int color = getThemeColor(themeType, ctaButton.getContext());
        drawable.setColor(color);
        drawable.setCornerRadius(toDp(ctaButton.getContext(), 6.0F)); // 默认 6dp 圆角
        ctaButton.setBackground(drawable);
    }

    /**
     * Themes 1 to 7 each map to their own colour resource. Any other value, including 0 or a
     * negative byte, falls back to the theme 1 colour.
     */
    public final int getThemeColor(byte theme, Context context) {
        switch (theme) {
            case 1: return ColorResolver.resolve(context,R.color.color_fun_junk_clean_theme);
            case 2: return ColorResolver.resolve(context,R.color.color_fun_phone_booster_theme);
            case 3: return ColorResolver.resolve(context,R.color.color_fun_battery_saver_theme);
            case 4: return ColorResolver.resolve(context,R.color.color_fun_cpu_cooler_theme);
            case 5: return ColorResolver.resolve(context,R.color.color_fun_virus_scan_theme);
            case 6: return ColorResolver.resolve(context,R.color.color_fun_wifi_security_theme);
            case 7: return ColorResolver.resolve(context,R.color.color_fun_privacy_clean_theme);
            default: return ColorResolver.resolve(context,R.color.color_fun_junk_clean_theme);
        }
    }

    /**
     * Converts a value in dp to pixels for the current display density. For example, 6dp at
     * density 2.0 gives 12px.
     */
    public final float toDp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
