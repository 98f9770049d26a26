package ad.sdk.core.component.endcard;

/** Told when an end card has been rendered (or failed to). */
public interface EndCardCallback {
    void onEndCardLoaded(boolean isRenderSuccess, int errCode, String errMsg);
}
