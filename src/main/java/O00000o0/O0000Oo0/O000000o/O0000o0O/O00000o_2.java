package O00000o0.O0000Oo0.O000000o.O0000o0O;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/** Notification builder under the names the notifier calls. */
public class O00000o_2 extends NotificationCompat.Builder {

    public O00000o_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** Small icon. */
    public O00000o_2 O00000o0(int icon) {
        setSmallIcon(icon);
        return this;
    }

    /** Title. */
    public O00000o_2 O00000o0(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** Collapsed custom view. */
    public O00000o_2 O00000o0(RemoteViews views) {
        setCustomContentView(views);
        return this;
    }

    /** Expanded custom view. */
    public O00000o_2 O00000Oo(RemoteViews views) {
        setCustomBigContentView(views);
        return this;
    }

    /** Heads-up custom view. */
    public O00000o_2 O00000o(RemoteViews views) {
        setCustomHeadsUpContentView(views);
        return this;
    }

    /** Text. */
    public O00000o_2 O00000Oo(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** Priority. */
    public O00000o_2 O00000Oo(int priority) {
        setPriority(priority);
        return this;
    }

    /** Full-screen intent. */
    public O00000o_2 O000000o(PendingIntent intent, boolean highPriority) {
        setFullScreenIntent(intent, highPriority);
        return this;
    }

    public Notification O000000o() {
        return build();
    }
}
