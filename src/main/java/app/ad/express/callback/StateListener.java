/*
 * Callback that receives an integer state; ShakeStateListener reacts only to the value 1.
 */
package app.ad.express.callback;

public interface StateListener {
    void onStateChanged(int state);
}
