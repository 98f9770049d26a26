package O00000o.O0000oO.O000000o;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.graphics.ColorUtils;

/** Status bar styling for systems without a light status bar: dark font is shown as a darkened bar. */
public class O0000Ooo {
    private final Activity activity;
    private boolean darkFont;
    private float darkAlpha;

    private O0000Ooo(Activity activity) {
        this.activity = activity;
    }

    public static O0000Ooo O00000Oo(Activity activity) {
        return new O0000Ooo(activity);
    }

    /** Dark status bar font; where the system cannot draw one, the bar is darkened by alpha instead. */
    public O0000Ooo O00000Oo(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.darkAlpha = alpha;
        return this;
    }

    /** Applies the style to the activity's window. */
    public void O00oOooO() {
        Window window = activity.getWindow();
        if (window != null && darkFont) {
            window.setStatusBarColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.BLACK, darkAlpha));
        }
    }
}
