package ad.sdk.lib.base.bridge;

/**
 * A method the page's JS may call; the bridge sets the name it is registered under.
 */
public abstract class JsMethod<P, R> {
    public String methodName;

    public abstract R invoke(P params, JsCallContext callContext) throws Exception;

    public String getMethodName() {
        return methodName;
    }
}
