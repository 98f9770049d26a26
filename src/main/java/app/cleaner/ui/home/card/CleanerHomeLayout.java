/*
 * Abstract ConstraintLayout that, during construction, inflates a subclass-chosen layout into
 * itself and caches seven card views by ids the subclass supplies. Construction runs getLayoutId,
 * onLayoutInflated, the seven id lookups and then onViewsReady. All of these are virtual calls
 * from the superclass constructor, so subclass field initializers have not yet run when they
 * execute. Subclasses also supply one resource id per card for each of two states, normal and
 * urgent.
 */
package app.cleaner.ui.home.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CleanerHomeLayout extends ConstraintLayout {

    /**
     * Filled by initViews through findViewById; a field stays null if its id is not in the
     * inflated layout.
     */
    public RelativeLayout phoneBoosterView;
    public RelativeLayout saveBatteryView;
    public RelativeLayout virusScanView;
    public RelativeLayout cpuCoolerView;
    public RelativeLayout junkCleanView;
    public RelativeLayout wifiSecurityView;
    public RelativeLayout clipboardPrivacyView;

    // 当前布局 id
    public abstract int getLayoutId();

    public void onLayoutInflated() {
    }

    // card view ids
    public abstract int getPhoneBoosterId();

    public abstract int getSaveBatteryId();

    public abstract int getVirusScanId();

    public abstract int getCpuCoolerId();

    public abstract int getJunkCleanId();

    public abstract int getWifiSecurityId();

    public abstract int getClipboardPrivacyId();

    // 正常状态样式
    public abstract int getNormalPhoneBoosterBg();

    public abstract int getNormalSaveBatteryBg();

    public abstract int getNormalVirusScanBg();

    public abstract int getNormalCpuCoolerBg();

    public abstract int getNormalJunkCleanBg();

    public abstract int getNormalWifiSecurityBg();

    public abstract int getNormalClipboardPrivacyBg();

    // 紧急状态样式
    public abstract int getUrgentPhoneBoosterBg();

    public abstract int getUrgentSaveBatteryBg();

    public abstract int getUrgentVirusScanBg();

    public abstract int getUrgentCpuCoolerBg();

    public abstract int getUrgentJunkCleanBg();

    public abstract int getUrgentWifiSecurityBg();

    public abstract int getUrgentClipboardPrivacyBg();

    public void onViewsReady() {
    }

    /**
     * Empty defaults that a subclass may override.
     */
    public void onHook1() {
    }

    public void onHook2() {
    }

    public void onHook3() {
    }

    public void onHook4() {
    }

    public void onHook5() {
    }

    public void onHook6() {
    }

    public void onHook7() {
    }

    public void onHook8() {
    }

    public void onHook9() {
    }

    public void onHook10() {
    }

    public void onHook11() {
    }

    public void onHook12() {
    }

    public void onHook13() {
    }

    public void onHook14() {
    }

    public void onHook15() {
    }

    public void onHook16() {
    }

    public void onHook17() {
    }

    public void onHook18() {
    }

    public void onHook19() {
    }

    /**
     * Views are inflated and wired here, so instances built from XML or from code are both
     * populated before the constructor returns.
     */
    public CleanerHomeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // inflate layout
        initViews(context);
        onViewsReady();
    }

    /**
     * Inflating with this as root attaches the layout's views as children of this view, which is
     * why findViewById on this finds the card ids straight after. Being final, the order of these
     * steps cannot be changed by a subclass.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        onLayoutInflated();
        phoneBoosterView = findViewById(getPhoneBoosterId());
        saveBatteryView = findViewById(getSaveBatteryId());
        virusScanView = findViewById(getVirusScanId());
        cpuCoolerView = findViewById(getCpuCoolerId());
        junkCleanView = findViewById(getJunkCleanId());
        wifiSecurityView = findViewById(getWifiSecurityId());
        clipboardPrivacyView = findViewById(getClipboardPrivacyId());
    }
}
