/*
 * Plays a Lottie animation for an item and implements LifecycleAware, so start and stop events can
 * resume or halt it. bind stops any running animation, then loads the animation named by subtitle,
 * with images taken from the folder in title, and starts it. onStop cancels a playing animation
 * and onStart plays it again.
 */
package app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.cards.R
import app.ui.listener.LifecycleAware
import app.home.model.ItemState
import com.airbnb.lottie.LottieAnimationView

internal class LottieCardViewHolder(
    private val context: Context,
    itemView: View
) : ItemViewHolder(itemView), LifecycleAware {

    private val animationView: LottieAnimationView = itemView.findViewById(R.id.iv_item_content_lottie)

    override fun bind(bean: ItemState) {
        super.bind(bean)
        // Stop any animation left from a previously bound item, then load and start this one
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
        if (!animationView.isAnimating) {
            // TextUtils.isEmpty is also true for null, and then nothing is loaded, so the view
            // keeps its previous animation in a stopped state.
            if (!TextUtils.isEmpty(bean.subtitle)) {
                // The images folder is set before setAnimation so the animation being loaded can
                // resolve its image assets.
                animationView.imageAssetsFolder = bean.title
                animationView.setAnimation(bean.subtitle)
                animationView.playAnimation()
            }
        }
    }

    override fun onStart() {
        if (null == animationView) {
            return
        }
        // playAnimation runs only when nothing is playing.
        if (!animationView.isAnimating) {
            animationView.playAnimation()
        }
    }

    override fun onStop() {
        if (null == animationView) {
            return
        }
        // cancelAnimation runs only while playing.
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
    }

    companion object factory {

        /**
         * Inflates the item layout and wraps it in a holder.
         */
        fun create(context: Context, viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
            val root: View = LayoutInflater.from(context).inflate(
                R.layout.adapter_item_type_content_lottie_layout,
                viewGroup,
                false
            )
            return LottieCardViewHolder(context, root)
        }
    }
}
