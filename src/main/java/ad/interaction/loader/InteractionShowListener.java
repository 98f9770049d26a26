/*
 * Reports a show once the dialog is visible. It builds extra data with the close view's size and
 * alpha, sends the show event with the material and price, and calls the app's onAdShow. For
 * models whose needsExtraReport returns true, it also sends view info.
 */
package ad.interaction.loader;

import ad.sdk.impl.business.utils.AppInfoUtil;

import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.c.e;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InteractionShowListener implements DialogInterface.OnShowListener {

    public final InteractionAd owner;

    public InteractionShowListener(InteractionAd owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Acts only if the dialog still reports showing when the callback runs.
        if (InteractionAd.getDialog(owner).isShowing()) {
            Map<String, Object> ext = new HashMap<>();
            // Without a close view, the extras map stays empty.
            if (InteractionAd.getCloseView(owner) != null) {
                JSONObject rootView = new JSONObject();
                // A failing put leaves the JSON with whatever fields were already added; before
                // layout, width and height can both be 0.
                try {
                    rootView.put("width", InteractionAd.getCloseView(owner).getWidth());
                    rootView.put("height", InteractionAd.getCloseView(owner).getHeight());
                    rootView.put("alpha", InteractionAd.getCloseView(owner).getAlpha());
                } catch (Throwable e) {

                }
                ext.put("root_view", rootView.toString());
            }
            e.a(InteractionAd.getContext(owner),
                    InteractionAd.getMaterial(owner),
                    "interaction",
                    ext,
                    InteractionAd.getPrice(owner));
            if (InteractionAd.getListener(owner) != null) {
                InteractionAd.getListener(owner).onAdShow();
            }
            // The material is read here without a null check, so this path requires a non-null
            // model.
            if (InteractionAd.getMaterial(owner).needsExtraReport()) {
                AppInfoUtil.reportViewInfo(InteractionAd.getMaterial(owner), InteractionAd.getCloseView(owner));
            }
        }
    }
}
