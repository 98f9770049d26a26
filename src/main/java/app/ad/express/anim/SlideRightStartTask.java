/*
 * Runnable posted by SlideRightEndListener that calls start() on SlideRightView.O00000o of the
 * listener's view, beginning the next run.
 */
package app.ad.express.anim;

import com.bytedance.sdk.component.adexpress.widget.SlideRightView;

public class SlideRightStartTask implements Runnable {
    public final SlideRightEndListener host;
    
    public SlideRightStartTask(SlideRightEndListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        SlideRightView.O00000o(host.view).start();
    }
}
