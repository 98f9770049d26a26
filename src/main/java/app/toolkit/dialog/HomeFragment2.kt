/*
 * Shows home cards in a two-column grid and flags cards whose stored time is not today.
 * setupRecycler feeds one card list to the decoration, the span lookup and a new adapter.
 * refreshCleanStatus then sets flags through that adapter, on layout ready and on every resume.
 * Clicks pass through ItemClickRelay to handleItemClick, which branches on the item's action.
 * Hiding and showing are mapped onto pause and resume, which start or stop visible holders that
 * implement LifecycleAware.
 */
package app.toolkit.dialog

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.cards.HomeCardFactory
import app.home.model.ItemState
import app.popup.frequency.TimeStore
import app.referrer.R
import app.referrer.Strings
import app.toolkit.adapter.JudgeAdapter
import app.ui.activity.ActivityUtils
import app.ui.listener.LifecycleAware
import ui.card.layout.CardItemDecoration
import ui.card.layout.CardSpanSizeLookup
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity
import com.dalvevan.cleaner.ui.activitys.SettingsActivity
import com.dalvevan.cleaner.ui.activitys.VirusScanActivity

class HomeFragment2 : BaseViewFragment() {

    /**
     * Null until setupRecycler runs, and stays null if there is no activity at that point; every
     * use goes through a null-checked call.
     */
    var adapter: JudgeAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    // Scrolls the card list back to the first position.
    override fun initViews() {
        view?.findViewById<RecyclerView>(R.id.rv_main)?.scrollToPosition(0)
    }

    override fun onLayoutReady() {
        // setupRecycler must run first, because refreshCleanStatus works through the adapter it
        // creates and does nothing while that is null.
        setupRecycler()
        refreshCleanStatus()
    }

    fun setupRecycler() {
        // Null when the fragment is not attached to an activity; the value is passed to the
        // decoration as it is.
        val statusBarHeight = activity?.let { ActivityUtils.getStatusBarHeight(it) }

        // The same list goes to the decoration, the span lookup and the adapter, so all three see
        // the same cards at the same positions.
        val cards: List<ItemState> = HomeCardFactory.loadCards()

        // With a span count of 2, the lookup gives each position a size of one column or both.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager =
            gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_main)
            .addItemDecoration(CardItemDecoration(statusBarHeight, cards))
        gridLayoutManager.spanSizeLookup = CardSpanSizeLookup(cards)

        // Without an activity the adapter stays null, and the list is left with no adapter.
        adapter = activity?.let { JudgeAdapter(it) }

        requireView().findViewById<RecyclerView>(R.id.rv_main)
            .setAdapter(adapter)

        adapter?.setItems(cards)

        // The relay drops filtered positions before handleItemClick is reached.
        adapter?.setItemClickListener(ItemClickRelay(this))
    }

    /**
     * Counts the first two checks whose time is not today and flags those cards. The third card is
     * flagged only when its own time is not today. For example, network today and battery
     * yesterday gives needCount 1, so a stale memory time flags the third card; with both stale,
     * needCount is 2 and it stays unflagged.
     */
    fun refreshCleanStatus() {
        var needCount = 0
        if (DateUtils.isToday(TimeStore.getInstance().getNetworkTime())) {
            adapter?.setItemChecked(Strings.decode(""), false)
        } else {
            needCount++
            adapter?.setItemChecked(Strings.decode(""), true)
        }
        if (DateUtils.isToday(TimeStore.getInstance().getBatteryTime())) {
            adapter?.setItemChecked(Strings.decode(""), false)
        } else {
            needCount++
            adapter?.setItemChecked(Strings.decode(""), true)
        }
        // The third card is only flagged while fewer than two others are flagged.
        if (needCount >= 2 || DateUtils.isToday(TimeStore.getInstance().getMemoryTime())) {
            adapter?.setItemChecked(Strings.decode(""), false)
        } else {
            adapter?.setItemChecked(Strings.decode(""), true)
        }
        // All flags are set first, and then a single refresh applies them.
        adapter?.refreshCheckedItems()
    }

    /**
     * Hide and show do not pause or resume the fragment, so this forwards them by hand.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        dispatchActiveState(false)
    }

    override fun onResume() {
        super.onResume()
        dispatchActiveState(true)
        // Checks the flags again on each return, so times that changed in the meantime are shown.
        refreshCleanStatus()
    }

    /**
     * Off-screen positions have no bound holder, so findViewHolderForAdapterPosition returns null
     * for them, they fail the type check and are skipped.
     */
    fun dispatchActiveState(active: Boolean) {
        val adapter = this.adapter ?: return
        if (adapter.items == null) {
            return
        }
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rv_main) ?: return
        val count = adapter.items!!.size
        for (i in 0 until count) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is LifecycleAware) {
                if (active) {
                    holder.onStart()
                } else {
                    holder.onStop()
                }
            }
        }
    }

    /**
     * A click on the settings icon opens settings, whatever the item's action. Otherwise the when
     * branches are tested in order, the first one equal to the action wins, and an action that
     * matches no branch does nothing.
     */
    fun handleItemClick(
        view: View, item: ItemState, position: Int
    ) {
        if (view.id == R.id.iv_item_title_setting) {
            openActivity(SettingsActivity::class.java)
            return
        }

        when (item.action) {
            Strings.decode("") -> {
                // This action splits by view type: one type sends event 8 and a burst request, and
                // any other type sends event 1 without burst.
                if (item.viewType == Strings.decode("")) {
                    handleEvent(8)
                    requestSpeedBoost(burst = true)
                } else {
                    handleEvent(1)
                    requestSpeedBoost(burst = false)
                }
            }

            Strings.decode("") -> {
                handleEvent(2)
                forceSpeedBoost()
            }

            Strings.decode("") -> {
                handleEvent(3)
                startSpeedBoost()
            }

            Strings.decode("") -> {
                handleEvent(4)
                startIncreaseSpeed()
            }

            Strings.decode("") -> {
                handleEvent(6)
                openWifiScan()
            }

            Strings.decode("") -> {
                handleEvent(5)
                VirusScanActivity.start(hostContext, 1, false)

            }

            Strings.decode("") -> {
                handleEvent(7);
                openActivity(PrivacyCleanActivity::class.java);

            }

            else -> {}
        }
    }

}
