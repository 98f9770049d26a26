// Stand-in for the ironSource SDK: receiver of connection changes.
package com.ironsource.sdk.service.Connectivity;

import org.json.JSONObject;

public interface d {
    void a();

    void a(String connectionType);

    void a(String connectionType, JSONObject connectionInfo);
}
