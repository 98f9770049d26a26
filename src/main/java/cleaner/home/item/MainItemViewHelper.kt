/*
 * Builds the home screen's feature entries for the shared card list layout: four cards (junk
 * clean, phone booster, CPU cooler, battery saver) through HomeCardAdapter and two list rows
 * (Wi-Fi security, clipboard privacy) through ListViewAdapter. Each adapter's views are moved into
 * the parent's card and list containers. The id getters read view ids from the adapters' holders
 * by position, so initCardSection and initListSection must run before them. The hook methods
 * switch the CPU cooler, phone booster and battery saver cards between a normal look and an urgent
 * red look by changing title colour, icon and background.
 */
package cleaner.home.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cleaner.ui.ViewGroupUtils
import app.cleaner.ui.geometry.IntPair
import app.cleaner.ui.home.card.CleanerHomeCardListLayout
import app.home.card.HomeCardAdapter
import cleaner.home.common.list.ListViewAdapter
import cleaner.res.common.CleanerColorRes
import cleaner.res.common.CleanerDrawableRes
import cleaner.res.common.CleanerStringRes
import compat.core.content.ColorResolver

class MainItemViewHelper(context: Context) : CleanerHomeCardListLayout(context) {

    /**
     * Set by createCardView; holders follow its data order: 0 junk clean, 1 phone booster, 2 CPU
     * cooler, 3 battery saver. It is null until then, so every holders access through !! throws
     * before the card section is built.
     */
    var cardViewAdapter: HomeCardAdapter? = null
    /**
     * Set by createListView; holders 0 is Wi-Fi security and 1 is clipboard privacy.
     */
    var listViewAdapter: ListViewAdapter? = null

    override fun getWifiSecurityId(): Int {
        return listViewAdapter!!.holders[0]!!.itemView.id
    }

    override fun getClipboardPrivacyId(): Int {
        return listViewAdapter!!.holders[1]!!.itemView.id
    }

    /**
     * Neither adapter creates a virus scan entry, so -1 is returned instead of a view id.
     */
    override fun getVirusScanId(): Int {
        return -1
    }

    override fun getJunkCleanId(): Int {
        return cardViewAdapter!!.holders[0]!!.itemView.id
    }

    override fun getPhoneBoosterId(): Int {
        return cardViewAdapter!!.holders[1]!!.itemView.id
    }

    override fun getCpuCoolerId(): Int {
        return cardViewAdapter!!.holders[2]!!.itemView.id
    }

    override fun getSaveBatteryId(): Int {
        return cardViewAdapter!!.holders[3]!!.itemView.id
    }

    override fun getNormalWifiSecurityBg(): Int {
        return CleanerDrawableRes.home_item_bg_mask
    }

    override fun getNormalClipboardPrivacyBg(): Int {
        return CleanerDrawableRes.home_item_bg_mask
    }

    override fun getNormalVirusScanBg(): Int {
        return CleanerDrawableRes.home_item_bg_mask
    }

    override fun getNormalJunkCleanBg(): Int {
        return CleanerDrawableRes.home_item_card_bg_mask
    }

    override fun getNormalPhoneBoosterBg(): Int {
        return CleanerDrawableRes.home_item_card_bg_mask
    }

    override fun getNormalCpuCoolerBg(): Int {
        return CleanerDrawableRes.home_item_card_bg_mask
    }

    override fun getNormalSaveBatteryBg(): Int {
        return CleanerDrawableRes.home_item_card_bg_mask
    }

    /**
     * No hook here switches the list rows to urgent; these three return 0 rather than a drawable
     * resource.
     */
    override fun getUrgentWifiSecurityBg(): Int {
        return 0
    }

    override fun getUrgentClipboardPrivacyBg(): Int {
        return 0
    }

    override fun getUrgentVirusScanBg(): Int {
        return 0
    }

    override fun getUrgentJunkCleanBg(): Int {
        return CleanerDrawableRes.home_item_card_bg_mask_urgent
    }

    override fun getUrgentPhoneBoosterBg(): Int {
        return CleanerDrawableRes.home_item_card_bg_mask_urgent
    }

    override fun getUrgentCpuCoolerBg(): Int {
        return CleanerDrawableRes.home_item_card_bg_mask_urgent
    }

    override fun getUrgentSaveBatteryBg(): Int {
        return CleanerDrawableRes.home_item_card_bg_mask_urgent
    }

    override fun onViewsReady() {
        super.onViewsReady()
    }

    /**
     * Restores the CPU cooler card (holder 2) to its normal look: dark title colour, standard icon
     * and normal card background. onHook16 is its urgent counterpart.
     */
    override fun onHook1() {
        cardViewAdapter!!.holders[2]!!.titleView?.setTextColor(
            ColorResolver.getColor(context, CleanerColorRes.color_333333)
        )
        cardViewAdapter!!.holders[2]!!.iconView?.setImageResource(
            CleanerDrawableRes.ic_main_cpu_cooler
        )
        // cpuCoolerView belongs to the parent; the ?. skips the background change when it is null.
        cpuCoolerView?.setBackgroundResource(getNormalCpuCoolerBg())
    }

    /**
     * Same reset for the phone booster card (holder 1); onHook19 sets its urgent look.
     */
    override fun onHook4() {
        cardViewAdapter!!.holders[1]!!.titleView?.setTextColor(
            ColorResolver.getColor(context, CleanerColorRes.color_333333)
        )
        cardViewAdapter!!.holders[1]!!.iconView?.setImageResource(
            CleanerDrawableRes.ic_main_phone_booster
        )
        phoneBoosterView?.setBackgroundResource(getNormalPhoneBoosterBg())
    }

    /**
     * Same reset for the battery saver card (holder 3); onHook18 sets its urgent look.
     */
    override fun onHook2() {
        cardViewAdapter!!.holders[3]!!.titleView?.setTextColor(
            ColorResolver.getColor(context, CleanerColorRes.color_333333)
        )
        cardViewAdapter!!.holders[3]!!.iconView?.setImageResource(
            CleanerDrawableRes.ic_main_battery_saver
        )
        saveBatteryView?.setBackgroundResource(getNormalSaveBatteryBg())
    }

    /**
     * Marks the CPU cooler card urgent with the red title colour, red icon and urgent background.
     */
    override fun onHook16() {
        cardViewAdapter!!.holders[2]!!.titleView?.setTextColor(
            ColorResolver.getColor(context, CleanerColorRes.color_DD4949)
        )
        cardViewAdapter!!.holders[2]!!.iconView?.setImageResource(
            CleanerDrawableRes.ic_main_cpu_cooler_red
        )
        cpuCoolerView?.setBackgroundResource(getUrgentCpuCoolerBg())
    }

    override fun onHook19() {
        cardViewAdapter!!.holders[1]!!.titleView?.setTextColor(
            ColorResolver.getColor(context, CleanerColorRes.color_DD4949)
        )
        cardViewAdapter!!.holders[1]!!.iconView?.setImageResource(
            CleanerDrawableRes.ic_main_phone_booster_red
        )
        phoneBoosterView?.setBackgroundResource(getUrgentPhoneBoosterBg())
    }

    override fun onHook18() {
        cardViewAdapter!!.holders[3]!!.titleView?.setTextColor(
            ColorResolver.getColor(context, CleanerColorRes.color_DD4949)
        )
        cardViewAdapter!!.holders[3]!!.iconView?.setImageResource(
            CleanerDrawableRes.ic_main_battery_saver_red
        )
        saveBatteryView?.setBackgroundResource(getUrgentSaveBatteryBg())
    }

    /**
     * Each IntPair holds a drawable in first and a string in second. The order they are added
     * fixes the holder indices used by the id getters and hooks, so reordering them shifts which
     * card each getter returns.
     */
    fun createCardView(): View {
        val dataList = mutableListOf<IntPair>()
        val junkCleanResPair = IntPair()
        junkCleanResPair.first = CleanerDrawableRes.ic_main_junk_clean
        junkCleanResPair.second = CleanerStringRes.junk_clean
        dataList.add(junkCleanResPair)

        val phoneBoosterResPair = IntPair()
        phoneBoosterResPair.first = CleanerDrawableRes.ic_main_phone_booster
        phoneBoosterResPair.second = CleanerStringRes.phone_booster
        dataList.add(phoneBoosterResPair)

        val cpuCoolerResPair = IntPair()
        cpuCoolerResPair.first = CleanerDrawableRes.ic_main_cpu_cooler
        cpuCoolerResPair.second = CleanerStringRes.cpu_cooler
        dataList.add(cpuCoolerResPair)

        val saveBatteryResPair = IntPair()
        saveBatteryResPair.first = CleanerDrawableRes.ic_main_battery_saver
        saveBatteryResPair.second = CleanerStringRes.battery_saver
        dataList.add(saveBatteryResPair)

        // The adapter is stored in the field before its root is returned, so the getters and hooks
        // can reach its holders.
        cardViewAdapter = HomeCardAdapter(context, 2, dataList)
        return cardViewAdapter!!.rootView
    }

    fun createListView(): View {
        val dataList = mutableListOf<IntPair>()
        val wifiSecurityResPair = IntPair()
        wifiSecurityResPair.first = CleanerDrawableRes.ic_main_wifi_security
        wifiSecurityResPair.second = CleanerStringRes.wifi_security2
        dataList.add(wifiSecurityResPair)

        val clipboardPrivacyResPair = IntPair()
        clipboardPrivacyResPair.first = CleanerDrawableRes.ic_main_clipboard_privacy
        clipboardPrivacyResPair.second = CleanerStringRes.privacy_clean
        dataList.add(clipboardPrivacyResPair)

        listViewAdapter = ListViewAdapter(context, dataList)
        return listViewAdapter!!.rootView
    }

    override fun initCardSection() {
        val cardView = createCardView()
        // The cast throws ClassCastException if the adapter root is not a ViewGroup.
        ViewGroupUtils.moveChildren(cardView as ViewGroup, cardFunLayout)
    }

    override fun initListSection() {
        val listView = createListView()
        ViewGroupUtils.moveChildren(listView as ViewGroup, listFunLayout)
    }
}
