package ad.reward.view;

/** The SDK's ad manager, over events of type T. */
public interface Manager<T> {
    interface Callback {
    }
}
