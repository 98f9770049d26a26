package app.async;

/**
 * Told whether the mediation controller came up: a() once it is ready, b() when it failed.
 */
public interface RewardDislikeToastShowTask {
    void a();

    void b();
}
