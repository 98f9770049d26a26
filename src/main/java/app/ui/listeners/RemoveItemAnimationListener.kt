/*
 * Chains the removal animations of one group's selected children. When an animation ends, its
 * child is removed from the group, the adapter is refreshed, and the next selected child, if there
 * is one, is animated. The last constructor value is passed on unchanged to each following
 * animation.
 */
package app.ui.listeners

import app.junk.clean.adapter.ItemGroup

import android.view.View
import android.view.animation.Animation
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

class RemoveItemAnimationListener(
    private val activity: OneCleanActivity,
    private val view: View,
    private val groupIndex: Int,
    private val child: ItemGroup.ItemInfo,
    private val childIndex: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.clearAnimation()
        // The child is removed before the search below so that it cannot be found again. The
        // search starts at 0 because the later indexes shift down after the removal.
        OneCleanActivity.getGroups(activity)[groupIndex].children.remove(child)
        OneCleanActivity.getAdapter(activity)?.notifyDataSetChanged()
        // Animate the next selected child; when none is left, auto clean goes on
        var isEnd = true
        for (i in 0 until OneCleanActivity.getGroups(activity)[groupIndex].children.size) {
            if (OneCleanActivity.getGroups(activity)[groupIndex].children[i].selected) {
                OneCleanActivity.invokeAnimateRemoveChild(activity, groupIndex, i,
                    OneCleanActivity.getGroups(activity)[groupIndex].children[i], childIndex)
                isEnd = false
                break
            }
        }
        if (isEnd) {
            OneCleanActivity.setAutoClean(activity, true)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
