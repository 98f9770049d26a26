// Stand-in for the ironSource SDK: receiver of a message for the controller page.
package com.ironsource.sdk.controller;

import org.json.JSONObject;

public interface y {
    void a(String name, JSONObject data);
}
