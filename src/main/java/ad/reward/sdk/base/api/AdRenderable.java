package ad.reward.sdk.base.api;

/** What a rendered ad is laid out with. */
public interface AdRenderable {
}
