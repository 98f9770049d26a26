package ad.reward.view;

/** Told the answer of one ad load. */
public interface AdListener extends CleanDelayTask.LoadListener {
}
