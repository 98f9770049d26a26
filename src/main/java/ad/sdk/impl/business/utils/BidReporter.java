/*
 * Packs an ad's bid outcome and its matching notice URL into JSON and passes it to the event
 * reporter as bid_win or bid_loss.
 */
package ad.sdk.impl.business.utils;

import ad.report.task.EventReporter;
import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdModel;

import org.json.JSONObject;

/** Tells the ad server whether a bid won or lost. */
public class BidReporter {
    public static void reportWin(AdModel material, Double price) {
        JSONObject json = new JSONObject();
        try {
            // A null material leaves out both ad_id and url, since putting null removes a key.
            json.put("ad_id", material != null ? material.id : null);
            json.put("url", material != null ? material.winNoticeUrl : null);
            // A null price drops the key; a NaN or infinite price makes put throw, so the price is
            // left out while the earlier keys stay.
            json.put("price", price);
        } catch (Throwable ignored) {
        }
        EventReporter.getInstance().reportCustomEvent("bid_win", json);
    }

    public static void reportLoss(AdModel material, Double winPrice, String lossReason, String channelId) {
        JSONObject json = new JSONObject();
        try {
            json.put("ad_id", material != null ? material.id : null);
            json.put("url", material != null ? material.lossNoticeUrl : null);
            // The same holds for winPrice, but a throw here also skips loss_reason and channel,
            // which come after it.
            json.put("win_price", winPrice);
            json.put("loss_reason", lossReason);
            json.put("channel", channelId);
        } catch (Throwable ignored) {
        }
        EventReporter.getInstance().reportCustomEvent("bid_loss", json);
    }
}
