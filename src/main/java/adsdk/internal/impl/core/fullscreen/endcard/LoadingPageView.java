/*
 * Builds and animates a full-screen loading page for an ad, choosing one of four layouts from the
 * "loading_page_type" value in the ad's extra JSON. Callers first call show, which stores the ad
 * data, URL and page mode, inflates the chosen layout and sets enabled; getRootView then supplies
 * the view to attach, resumeAnimations starts the animation that matches the same type, and
 * cancelAnimations stops it. Every animation also runs a progress count that climbs from 1 to 99
 * on the progress number text. Inflated views are kept in fields that the start methods read
 * later, so show must succeed before resumeAnimations is called.
 */
package adsdk.internal.impl.core.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.ad.model.AdData.AdHelper;
import ads.sdk.core.ad.util.DensityUtils;
import adsdk.internal.impl.core.cache.VideoCacheLoader;
import adsdk.internal.impl.component.image.ImageCallback;
import ads.sdk.core.base.image.ImageResult;
import ads.sdk.core.base.util.ResourceHelper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.widget.RoundFrameLayout;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.core.widget.TwoSemicirclesView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingPageView {
    public View rootView;

    /**
     * True only after show has inflated one of the four known layouts without throwing; any other
     * type or any failure leaves it false.
     */
    public boolean enabled = false;

    public Context context;
    public TTRoundRectImageView iconView;
    public TextView appNameView;
    public ProgressBar progressBar;
    public TextView progressNumberView;
    public TextView adLogoView;
    public String url;
    public LinearLayout waveContainer;
    public AdData adData;
    /**
     * Only the type 1 layout reads this, to decide where the app name comes from.
     */
    public int pageMode;
    public TwoSemicirclesView innerCircle;//内圆
    public TwoSemicirclesView outerCircle;//外圆
    /**
     * Holds the progress counter set; a new set replaces it on every start call, and
     * cancelAnimations can only cancel the one stored here.
     */
    public AnimatorSet animatorSet;
    /**
     * Holds the wave or rotation set; types 1 and 2 never assign it.
     */
    public AnimatorSet mainAnimator;

    /**
     * 类型
     */
    public int loadingPageType = 0;

    public LoadingPageView(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final void inflateLoadingLayout() {
        // 要点，注意第二个参数是 null
        rootView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId(context, "tt_full_reward_video_loading"), null, false);

        iconView = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_icon"));
        appNameView = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_appname"));
        progressBar = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_progressbar"));
        progressNumberView = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_progress_number"));
        adLogoView = rootView.findViewById(ResourceHelper.getId(context, "tt_ad_loading_logo"));

        RoundFrameLayout progressBackground = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_progressbar_background"));
        // Rounds the progress bar background with a 15dp corner radius, converted to pixels for
        // the current screen density.
        progressBackground.setRadius(DensityUtils.dp2px(context,15));

        // Mode 1 prefers the ad model title and falls back to the app name; other modes use the
        // app name only; if the chosen text is empty the name view is hidden instead of shown
        // blank.
        if (pageMode == 1) {
            // 模式 1 优先使用 getAdModel() 中的标题
            if (adData.getAdModel() != null && !TextUtils.isEmpty(adData.getAdModel().getTitle())) {
                appNameView.setText(adData.getAdModel().getTitle());
            } else {
                if (!TextUtils.isEmpty(adData.getAppName())) {
                    appNameView.setText(adData.getAppName());
                } else {
                    appNameView.setVisibility(View.GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(adData.getAppName())) {
                appNameView.setText(adData.getAppName());
            } else {
                appNameView.setVisibility(View.GONE);
            }
        }

        // Needs adData and iconView, so it must run after both are set.
        loadIcon();

        adLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the website activity with the ad data and the URL that show stored.
                TTWebsiteActivity.O000000o(context, adData, url);
            }
        });
    }

    /**
     * 上下缩放
     */
    public final void inflateLoadingLayout2() {
        // 要点，注意第二个参数是 null
        rootView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId(context, "tt_full_reward_video_loading2"), null, false);

        // This layout has no app name view or progress bar, so those fields keep whatever they
        // held before; progressBar is null-checked in the counter for this reason.
        iconView = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_icon"));
        progressNumberView = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_progress_number"));
        adLogoView = rootView.findViewById(ResourceHelper.getId(context, "tt_ad_loading_logo"));

        loadIcon();

        adLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.O000000o(context, adData, url);
            }
        });
    }

    /**
     * 音乐频率
     */
    public final void inflateLoadingLayout3() {
        // 要点，注意第二个参数是 null
        rootView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId(context, "tt_full_reward_video_loading3"), null, false);

        // Layouts 3 and 4 have no icon, so loadIcon is not called and iconView stays unset.
        waveContainer = rootView.findViewById(ResourceHelper.getId(context, "wave_container"));
        progressNumberView = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_progress_number"));
        adLogoView = rootView.findViewById(ResourceHelper.getId(context, "tt_ad_loading_logo"));

        adLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.O000000o(context, adData, url);
            }
        });
    }

    /**
     * 创建被扫视图
     */
    public final void inflateLoadingLayout4() {
        // 要点，注意第二个参数是 null
        rootView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId(context, "tt_full_reward_video_loading4"), null, false);

        innerCircle = rootView.findViewById(ResourceHelper.getId(context, "inner_circle"));
        outerCircle = rootView.findViewById(ResourceHelper.getId(context, "outer_circle"));

        //设置内外圆半径
        innerCircle.setRadius(DensityUtils.dp2px(context, 80));
        //绘制圆圈的空心与实心部分
        Paint mPaint2 = innerCircle.getPaintTwo();
        mPaint2.setColor(Color.parseColor("#C4C4C4"));
        innerCircle.setPaintTwo(mPaint2);
        //设置内外圆半径
        outerCircle.setRadius(DensityUtils.dp2px(context, 95));
        //绘制圆圈的空心与实心部分
        Paint mPaint3 = outerCircle.getPaintTwo();
        // Paint stroke width is in pixels, not dp, so this ring looks thinner on denser screens.
        mPaint3.setStrokeWidth(6);
        mPaint3.setColor(Color.parseColor("#118BFF"));
        outerCircle.setPaintTwo(mPaint3);

        progressNumberView = rootView.findViewById(ResourceHelper.getId(context, "tt_loading_progress_number"));
        adLogoView = rootView.findViewById(ResourceHelper.getId(context, "tt_ad_loading_logo"));

        adLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.O000000o(context, adData, url);
            }
        });
    }

    /**
     * 开启动画
     */
    public final void startIconScaleAnimation() {
        // 加载动画
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, ResourceHelper.getAnimId(context, "tt_loading_two_icon_scale"));

        // Only the type 2 layout sets iconView, so this method is reached only for that type.
        iconView.setAnimation(scaleAnimation);
        startProgressCounter();
    }

    /**
     * 启动进度
     */
    public final void startProgress() {
        startProgressCounter();
    }

    /**
     * 启动音乐频率动画
     */
    public final void startWaveAnimation() {
        mainAnimator = new AnimatorSet();
        if (waveContainer != null) {
            AnimatorSet.Builder b;
            // Child 0 moves from -9 to 9 pixels; each move lasts 300ms and then reverses, forever.
            ObjectAnimator objAni1 = ObjectAnimator.ofFloat(waveContainer.getChildAt(0), "translationY", -9, 9);
            objAni1.setDuration(300);
            objAni1.setRepeatMode(ValueAnimator.REVERSE);
            objAni1.setRepeatCount(ValueAnimator.INFINITE);
            // The builder from play ties every later child to objAni1, so all bars start together.
            b = mainAnimator.play(objAni1);
            for (int i = 1; i < waveContainer.getChildCount(); i++) {
                // Odd children invert the range: child 1 gets dy = -9 and runs from 9 to -9, while
                // child 2 runs from -9 to 9, so neighbouring bars move in opposite directions.
                int dy = i % 2 == 0 ? 9 : -9;
                ObjectAnimator objAni = ObjectAnimator.ofFloat(waveContainer.getChildAt(i), "translationY", -dy, dy);
                objAni.setDuration(300);
                objAni.setRepeatMode(ValueAnimator.REVERSE);
                objAni.setRepeatCount(ValueAnimator.INFINITE);
                b = b.with(objAni);
            }
            mainAnimator.start();
        }
        // Runs even when waveContainer is null, so the number still counts up without bars.
        startProgressCounter();
    }

    /**
     * 创建被扫的旋转动画
     */
    public final void startRotateAnimation() {
        mainAnimator = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator
                .ofFloat(innerCircle, "rotation", 0, 360)
                .setDuration(1500);
        // A linear interpolator keeps the inner circle at a steady speed; the outer one keeps the
        // default accelerate-decelerate interpolator, so it eases in and out on each 2500ms turn.
        objectAnimator1.setInterpolator(new LinearInterpolator());
        objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator objectAnimator2 = ObjectAnimator
                .ofFloat(outerCircle, "rotation", 0, 360)
                .setDuration(2500);
        objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);

        mainAnimator.playTogether(objectAnimator1, objectAnimator2);
        mainAnimator.start();
        startProgressCounter();
    }

    /**
     * 进度增加
     */
    public final void startProgressCounter() {
        // Counts 1 to 80 over 2000ms (about 40 steps per second), then the second animator counts
        // 81 to 99 over 3000ms (about 6 per second), so progress slows near the end and never
        // reaches 100.
        ValueAnimator animator1 = ValueAnimator.ofInt(1, 80);
        animator1.setDuration(2000);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
                // Not null-checked, since all four layouts assign progressNumberView.
                progressNumberView.setText(String.valueOf(value));
            }
        });

        ValueAnimator animator2 = ValueAnimator.ofInt(81, 99);
        animator2.setDuration(3000);

        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
                progressNumberView.setText(String.valueOf(value));
            }
        });

        this.animatorSet = new AnimatorSet();
        // before makes animator2 start only after animator1 ends, so the two ranges play in order.
        this.animatorSet.play(animator1).before(animator2);
        this.animatorSet.start();
    }

    public final void loadIcon() {
        // Hides the icon when there is no icon URL, when loading throws, when the load fails, or
        // when the result has no bitmap, so a broken image never shows.
        if (adData.getIcon() != null && !TextUtils.isEmpty(adData.getIcon().getUrl())) {
            try {
                VideoCacheLoader.loadImage(adData.getIcon()).into(new ImageCallback<Bitmap>() {
                    @Override
                    public void onImageLoaded(ImageResult<Bitmap> imageResult) {
                        // This callback may run later, once loading finishes; errors here only
                        // hide the icon.
                        try {
                            if (imageResult != null && imageResult.getBitmap() != null) {
                                iconView.setImageBitmap(imageResult.getBitmap());
                            } else {
                                iconView.setVisibility(View.GONE);
                            }
                        } catch (Throwable e) {
                            iconView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onImageFailed(int code, String message, Throwable throwable) {
                        iconView.setVisibility(View.GONE);
                    }
                });
            } catch (Throwable exception) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    public void show(AdData adData, String url, int pageMode) {
        // Returns before enabled is touched, so a null ad leaves the earlier state as it was.
        if (adData == null) {
            return;
        }

        try {
            // adData is stored before the validity check, so it is replaced even when the method
            // returns early.
            this.adData = adData;
            // Invalid ads, or ads that turn the loading page off, return here with enabled
            // unchanged.
            if (!AdData.isValid(this.adData) || AdHelper.isLoadingPageDisabled(this.adData)) {
                return;
            }

            try {
                //获取序列化 的JSON
                JSONObject jsonObject = new JSONObject(this.adData.getExtraInfo().getJson());
                //获取创意的类型
                loadingPageType = jsonObject.optInt("loading_page_type", 0);
            } catch (JSONException ignore) {

            }

            // These are stored before the layout is inflated because inflateLoadingLayout reads
            // pageMode and the click listeners read url.
            this.url = url;
            this.pageMode = pageMode;
            // Set first and cleared by the default case or the outer catch, so it ends true only
            // when a known layout inflates without error.
            this.enabled = true;
            switch (loadingPageType) {
                case 1:
                    inflateLoadingLayout();
                    break;
                case 2:
                    inflateLoadingLayout2();
                    break;
                case 3:
                    inflateLoadingLayout3();
                    break;
                case 4:
                    inflateLoadingLayout4();
                    break;
                default:
                    this.enabled = false;
                    break;
            }
        } catch (Throwable exception) {
            this.enabled = false;
        }
    }

    public void cancelAnimations() {
        // Each set is null-checked because each type starts only some of them: types 1 and 2 never
        // create mainAnimator.
        if (mainAnimator != null) {
            mainAnimator.cancel();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void resumeAnimations() {
        try {
            // Must match the layout cases in show, since each start method uses views only that
            // layout provides; unknown types start nothing.
            switch (loadingPageType) {
                case 1:
                    startProgress();
                    break;
                case 2:
                    startIconScaleAnimation();
                    break;
                case 3:
                    startWaveAnimation();
                    break;
                case 4:
                    startRotateAnimation();
                    break;
                default:
                    break;
            }
        } catch (Throwable ignore) {
        }
    }
}
