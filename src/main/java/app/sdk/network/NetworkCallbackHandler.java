/*
 * Relays ConnectivityManager network callbacks to the object returned by e.O000000o for the
 * manager. That object is looked up afresh on each callback rather than cached. Availability
 * reports the connection type string from a.a. Capability and link changes report that string
 * together with the value of a.a(context, network). Losing a network reports a() only when the
 * overall status is "none".
 */
package app.sdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.ironsource.d.a;
import com.ironsource.sdk.service.Connectivity.d;
import com.ironsource.sdk.service.Connectivity.e;

public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    public NetworkCallbackHandler(e manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onAvailable(Network network) {
        if (network != null) {
            d callback = e.O000000o(this.manager);
            String connectionType = a.a(network, this.context);
            a.a(this.context, network);
            callback.a(connectionType);
        } else {
            // With no network given, the type comes from the context alone, and a.b(context)
            // supplies the network for the second lookup.
            d callback = e.O000000o(this.manager);
            String connectionType = a.a(this.context);
            Context context = this.context;
            a.a(context, a.b(context));
            callback.a(connectionType);
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // A null network is ignored here, unlike in onAvailable.
        if (network != null) {
            e.O000000o(this.manager).a(a.a(network, this.context), a.a(this.context, network));
        }
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        if (network != null) {
            e.O000000o(this.manager).a(a.a(network, this.context), a.a(this.context, network));
        }
    }

    @Override
    public final void onLost(Network network) {
        // Another network may still be up after this one is lost, so a() is sent only when the
        // context-wide status is "none".
        if (a.a(this.context).equals("none")) {
            e.O000000o(this.manager).a();
        }
    }

    public Context context;
    public e manager;
}
