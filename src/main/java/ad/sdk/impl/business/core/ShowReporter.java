/*
 * A ClickReporter for shown ads that keeps all of its click handling unchanged and adds only its
 * own constructor.
 */
package ad.sdk.impl.business.core;

import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdModel;

import android.content.Context;

/** Click handler of shown ads. */
public class ShowReporter extends ClickReporter {
    public ShowReporter(Context context, AdModel material, String tag, int slotType) {
        super(context, material, tag, slotType);
    }
}
