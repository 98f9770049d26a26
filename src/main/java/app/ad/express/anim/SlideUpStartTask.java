/*
 * Delayed Runnable from SlideUpEndListener that calls start() on SlideUpView.O000000o of that
 * listener's view to begin the next slide.
 */
package app.ad.express.anim;

import com.bytedance.sdk.component.adexpress.widget.SlideUpView;

public class SlideUpStartTask implements Runnable {
    public final SlideUpEndListener host;
    
    public SlideUpStartTask(SlideUpEndListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        SlideUpView.O000000o(host.view).start();
    }
}
