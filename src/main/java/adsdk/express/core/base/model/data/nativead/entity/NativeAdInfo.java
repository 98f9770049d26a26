package adsdk.express.core.base.model.data.nativead.entity;

/** The native ad the callbacks belong to. */
public class NativeAdInfo {
}
