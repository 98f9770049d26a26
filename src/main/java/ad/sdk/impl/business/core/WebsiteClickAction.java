package ad.sdk.impl.business.core;

/** Result of preparing an ad for show. */
public interface WebsiteClickAction {
    void onSuccess();

    void onFailure();
}
