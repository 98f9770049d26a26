// Stand-in for Pangle SDK: the ad request description an app builds for a load.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int adCount = 1;
    public int nativeAdType;
    public int durationSlotType;
    public String bidAdm;
    public int width;
    public int height;
    public float expressWidth;
    public float expressHeight;
    public String rewardName;
    public int rewardAmount;

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }
    public int getNativeAdType() { return nativeAdType; }
    public int getDurationSlotType() { return durationSlotType; }
    public void setDurationSlotType(int type) { this.durationSlotType = type; }
    public String getBidAdm() { return bidAdm; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    public int getImgAcceptedWidth() { return width; }
    public int getImgAcceptedHeight() { return height; }
    public float getExpressViewAcceptedWidth() { return expressWidth; }
    public float getExpressViewAcceptedHeight() { return expressHeight; }

    public static class Builder {
        public final AdSlot slot = new AdSlot();
        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setNativeAdType(int type) { slot.nativeAdType = type; return this; }
        public Builder setImageAcceptedSize(int w, int h) { slot.width = w; slot.height = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { slot.expressWidth = w; slot.expressHeight = h; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder withBid(String adm) { slot.bidAdm = adm; return this; }
        public AdSlot build() { return slot; }
    }
}
