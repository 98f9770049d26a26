/*
 * Supplies the playable component with the device's network type and reports its track events; the
 * reset, status and data-update callbacks do nothing. Track events go to e.O00000Oo together with
 * the application context, the activity's O000000o value and the fixed labels "embeded_ad" and
 * "playable_track".
 */
package ad.landing.ui;

import ad.sdk.lib.ads.playable.NetworkType;
import ad.sdk.lib.ads.playable.PlayableAdapter;
import ad.base.net.NetworkUtils;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.e;

import org.json.JSONObject;

public class PlayableNetworkEventListener extends PlayableAdapter {
    public final TTPlayableLandingPageActivity activity;

    public PlayableNetworkEventListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStatusReport(JSONObject jSONObject) {
    }

    @Override
    public void onDataUpdate(JSONObject jSONObject) {
    }

    @Override
    public void sendTrackEvent(JSONObject jSONObject) {
        e.O00000Oo(this.activity.getApplicationContext(), TTPlayableLandingPageActivity.O000000o(this.activity), "embeded_ad", "playable_track", jSONObject);
    }

    @Override
    public NetworkType getNetworkType() {
        String networkType = NetworkUtils.getNetworkTypeName();
        // Maps the connection name to its network type; anything else is unknown
        int obj = -1;
        // Each constant is the String.hashCode of the literal tested with it; for example "2g"
        // gives 50*31+103 = 1653. The equals check still runs because different strings can share
        // a hash.
        int hashCode = networkType.hashCode();
        if (hashCode != 1653) {
            if (hashCode != 1684) {
                if (hashCode != 1715) {
                    if (hashCode != 1746) {
                        if (hashCode == 3649301 && networkType.equals("wifi")) {
                            obj = 4;
                        }
                    } else if (networkType.equals("5g")) {
                        obj = 3;
                    }
                } else if (networkType.equals("4g")) {
                    obj = 2;
                }
            } else if (networkType.equals("3g")) {
                obj = 1;
            }
        } else if (networkType.equals("2g")) {
            obj = 0;
        }
        // The index set above picks the result, so "4g" gives 2 and TYPE_4G. A name such as
        // "ethernet" leaves -1 and falls to TYPE_UNKNOWN. Matching is case-sensitive, so "WIFI" is
        // unknown too.
        switch (obj) {
            case 0:
                return NetworkType.TYPE_2G;
            case 1:
                return NetworkType.TYPE_3G;
            case 2:
                return NetworkType.TYPE_4G;
            case 3:
                return NetworkType.TYPE_5G;
            case 4:
                return NetworkType.TYPE_WIFI;
            default:
                return NetworkType.TYPE_UNKNOWN;
        }
    }
}
