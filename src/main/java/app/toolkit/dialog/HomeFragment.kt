/*
 * Builds the cleaner home screen: it binds the header, title and feature-card views, refreshes
 * each card from times in TimeStore, and turns clicks into feature launches. onLayoutReady first
 * loads the views through HomeViewLoader into the header, title and content fields, then refreshes
 * the card states, then attaches this fragment as the click listener. The card state is refreshed
 * again on each resume and each time the fragment is shown, unless ClickGuard reports a fast
 * repeat. onClick matches the clicked view id against ids held by those same views.
 */
package app.toolkit.dialog

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import app.cleaner.ui.HomeViewLoader
import app.cleaner.ui.home.card.CleanerHomeLayout
import app.cleaner.ui.home.header.CleanerHeaderView2
import app.home.base.title.SettingsCard
import app.popup.frequency.TimeStore
import app.util.WifiHelper
import app.ui.main.IdRes
import app.ui.main.LayoutRes
import app.referrer.Strings
import app.ui.base.util.click.ClickGuard
import app.ui.fragment.contract.ViewContract
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity
import com.dalvevan.cleaner.ui.activitys.SettingsActivity
import com.dalvevan.cleaner.ui.activitys.VirusScanActivity

class HomeFragment : BaseViewFragment(), View.OnClickListener, ViewContract {
  val simpleName = HomeFragment::class.java.simpleName
  val holder: WifiHelper by lazy(ActivityScopeProvider(this))

  var header: CleanerHeaderView2? = null
  var title: SettingsCard? = null
  var content: CleanerHomeLayout? = null

  override fun getLayoutId(): Int {
    return LayoutRes.fragment_home
  }

  override fun initViews() {
    // Resets the scroll container to the top each time the views are set up.
    val nestedScrollView: NestedScrollView? = view?.findViewById(IdRes.container)
    nestedScrollView?.scrollTo(0, 0)
  }

  override fun onLayoutReady() {
    // setupViews has to run first, because bindClicks reads header, title and content, which stay
    // null until loadHomeViews assigns them, and then no listener would be attached.
    setupViews()
    bindClicks()
  }

    private fun bindClicks() {
        title?.ivSettings?.setOnClickListener(this)
        header?.animationView?.setOnClickListener(this)
        content?.junkCleanView?.setOnClickListener(this)
        content?.phoneBoosterView?.setOnClickListener(this)
        content?.saveBatteryView?.setOnClickListener(this)
        content?.cpuCoolerView?.setOnClickListener(this)
        content?.wifiSecurityView?.setOnClickListener(this)
        content?.virusScanView?.setOnClickListener(this)
        content?.clipboardPrivacyView?.setOnClickListener(this)
    }

    private fun loadHomeViews() {
        // Every lookup is nullable, so views whose ids are not in the layout are passed as null to
        // the loader.
        val views = HomeViewLoader().bindHomeViews(
            activity,
            view?.findViewById(IdRes.container),
            view?.findViewById(IdRes.root_constraint),
            view?.findViewById(IdRes.rl_header),
            view?.findViewById(IdRes.ll_item_fun)
        )
        header = views.header
        title = views.title
        content = views.content
    }

    private fun refreshStates() {
        content?.onHook6()
        // Counts how many of the two checked features, network and battery, have no run time from
        // today, so it can only be 0, 1 or 2.
        var i = 0
        if (DateUtils.isToday(TimeStore.getInstance().networkTime)) {
            content?.onHook1()
        } else {
            i = 0 + 1
            content?.onHook16()
        }
        if (TimeStore.getInstance().isStale(Strings.decode(""))) {
            content?.onHook5()
        } else {
            content?.onHook13()
        }
        if (DateUtils.isToday(TimeStore.getInstance().batteryTime)) {
            content?.onHook2()
        } else {
            i++
            content?.onHook18()
        }
        if (TimeStore.getInstance().isStale(Strings.decode(""))) {
            content?.onHook9()
        } else {
            content?.onHook12()
        }
        // With two or more features not run today the memory time is not checked
        if (i >= 2 || DateUtils.isToday(TimeStore.getInstance().memoryTime)) {
            content?.onHook4()
        } else {
            content?.onHook19()
        }
        if (TimeStore.getInstance().isStale(Strings.decode(""))) {
            content?.onHook8()
        } else {
            content?.onHook14()
        }
        if (TimeStore.getInstance().isStale(Strings.decode(""))) {
            content?.onHook10()
        } else {
            content?.onHook15()
        }
        if (TimeStore.getInstance().isStale(Strings.decode(""))) {
            content?.onHook11()
        } else {
            content?.onHook17()
        }
        if (TimeStore.getInstance().isStale(Strings.decode(""))) {
            content?.onHook3()
        } else {
            content?.onHook7()
        }
    }

    private fun setupViews() {
        loadHomeViews()
        refreshStates()
    }

    override fun onClick(view: View?) {
    // Repeated taps on the same id within the guard window are dropped before any event is sent.
    if (ClickGuard.isFastClick(view?.id)) {
      return
    }

    // The first branch whose id equals the clicked id runs, so the order of branches decides ties.
    when (view?.id) {
        content?.phoneBoosterId -> {
            handleEvent(2)
            forceSpeedBoost()
        }
        header?.lottieCleanerId -> {
            handleEvent(8)
            requestSpeedBoost(1, true)
        }
        content?.junkCleanId -> {
            handleEvent(1)
            requestSpeedBoost(1, false)
        }
        content?.saveBatteryId -> {
            handleEvent(3)
            startSpeedBoost()
        }
        content?.cpuCoolerId -> {
            handleEvent(4)
            startIncreaseSpeed()
        }
        title?.ivSettingId  -> {
            openActivity(SettingsActivity::class.java)
        }
        content?.virusScanId  -> {
            handleEvent(5)
            VirusScanActivity.start(attachedContext, 1, false)
        }
        content?.wifiSecurityId  -> {
            handleEvent(6)
            openWifiScan()
        }
        content?.clipboardPrivacyId  -> {
            handleEvent(7)
            openActivity(PrivacyCleanActivity::class.java, Bundle())
        }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the header animation so it does not keep running after the fragment is destroyed.
    header?.animationView?.cancelAnimation()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    // Fragments switched with show and hide get no lifecycle callbacks, so pause and resume are
    // called here, and showing the fragment refreshes the card states through onResume.
    if (hidden) {
      onPause()
    } else {
      onResume()
    }
    super.onHiddenChanged(hidden)
  }

  override fun onResume() {
    super.onResume()
    // Uses the same guard with a null id, so resumes that come in quick succession skip the
    // refresh.
    if (ClickGuard.isFastClick(null)) {
      return
    }
    refreshStates()
  }



}
