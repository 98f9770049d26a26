package ad.reward.view;

/** One load of ads: when it was asked for, and who is told the timings of its answer. */
public class CachedAd {
    public long createTime = System.currentTimeMillis();
    public TimingListener timingListener;

    public interface TimingListener {
        void onTiming(long loadStart, long requestTime, long serverTime, long responseTime);
    }
}
