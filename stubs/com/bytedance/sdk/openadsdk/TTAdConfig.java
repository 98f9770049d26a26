// Stand-in for Pangle SDK: the init configuration an app builds.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    public boolean debug;
    public boolean useTextureView;
    public int coppa;

    public String getAppId() { return appId; }
    public boolean isDebug() { return debug; }
    public boolean isUseTextureView() { return useTextureView; }
    public int getCoppa() { return coppa; }

    public static class Builder {
        public final TTAdConfig config = new TTAdConfig();
        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder useTextureView(boolean use) { config.useTextureView = use; return this; }
        public Builder coppa(int coppa) { config.coppa = coppa; return this; }
        public TTAdConfig build() { return config; }
    }
}
