/*
 * Turns the ad group from a native load into TTNativeAd items for the task's listener. Load errors
 * pass straight through. A null or empty list gives code -3, and a list with no valid model gives
 * -4. Otherwise a timing report is made and only the valid items are delivered.
 */
package ad.reward.view;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.c.e;

import java.util.ArrayList;
import java.util.List;

import adsdk.open.ad.reward.utils.AppInfoUtil;

public class NativeLoadCallback implements AdNetwork.LoadCallback {

    public final NativeAdLoadTask task;
    /**
     * Taken at the start of NativeAdLoadTask.run and used only for the bid path's elapsed time.
     */
    public final long startTime;



    public NativeLoadCallback(NativeAdLoadTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void onError(int code, String message) {
        task.loadListener.onError(code, message);
    }

    @Override
    public void onLoad(AdModels.AdGroup group) {
        if (group.getAdList() != null && !group.getAdList().isEmpty()) {
            List<AdModels.AdData> adModels = group.getAdList();
            // Sized for the full list, but the result may be shorter: three models with one
            // passing isValid yield one item.
            List<TTNativeAd> nativeAds = new ArrayList<>(adModels.size());

            AdModels.AdData adModel;

            // 只保留有效的广告
            for (int i = 0; i < adModels.size(); i++) {
                adModel = adModels.get(i);
                if (adModel.isValid()) {
                    nativeAds.add(new NativeAdItem(this, AdLoader.getContext(task.host), adModel, task.adSlot.getNativeAdType()));
                }
            }


            if (!nativeAds.isEmpty()) {
                // A non-empty bid adm selects the report with costTime measured from this
                // callback's startTime. Otherwise the report uses the task's own startTime and the
                // slot's duration type. Both reports take the first raw model, whether or not it
                // passed isValid.
                if (!TextUtils.isEmpty(task.adSlot.getBidAdm())) {
                    long costTime = System.currentTimeMillis() - startTime;
                    e.O000000o(adModels.get(0), AppInfoUtil.getAdTypeName(task.adSlot.getNativeAdType()), costTime);
                } else {
                    e.b(AdLoader.getContext(task.host), adModels.get(0), AppInfoUtil.getAdTypeName(task.adSlot.getDurationSlotType()), task.startTime);
                }
                task.loadListener.onNativeAdLoad(nativeAds);
            } else {
                task.loadListener.onError(-4, DrawableRes.getErrorMessage(-4));
            }
            return;
        } else {
            task.loadListener.onError(-3, DrawableRes.getErrorMessage(-3));
            return;
        }

    }
}
