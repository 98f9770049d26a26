/*
 * Runs a timed WiFi check screen. On start it builds a list of check labels, putting the current
 * network name first when it can be read, and schedules a timer task that fires every 4000 ms
 * divided by the list size, starting at once. It then plays two Lottie animations and starts the
 * security checker with a logger. showScanResult inflates the result animation and hands off to
 * the result page, opening that page directly when inflation fails. onDestroy cancels the timer
 * and every animation.
 */
package com.dalvevan.cleaner.ui.activitys

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatImageView
import app.ads.core.AdManagers
import app.ad.report.SingleReporter
import app.main.core.R
import app.referrer.Strings
import app.ads.ids.AdPositionIds
import app.net.receiver.NotifyScheduler
import app.popup.frequency.PrefsHelper
import app.popup.frequency.TimeStore
import app.ui.listeners.WiFiScanAnimationEndListener
import app.ui.listeners.WiFiScanCloseListener
import app.ui.listeners.WiFiScanLogger
import app.ui.listeners.WiFiScanTimerTask
import app.base.activity.BaseActivity
import app.util.LogUtils
import app.permission.PermissionUtil
import app.wifi.security.check.WifiSecurityChecker
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref
import java.util.Timer

/**
 * WiFi扫描检测页面
 */

class WiFiScanningActivity : BaseActivity() {


    companion object {

        /**
         * Puts resultType and isConnected into the intent as extras under decoded keys, then
         * launches this screen from the given context.
         */
        fun start(context: Context, resultType: Int, isConnected: Boolean) {
            val intent = Intent(context, WiFiScanningActivity::class.java)
            intent.putExtra(Strings.decode(""), resultType)
            intent.putExtra(Strings.decode(""), isConnected)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until the result stub is inflated. onDestroy calls it with a null-safe call.
     */
    var resultView: LottieAnimationView? = null
    var scanner: WifiSecurityChecker? = null
    var scanTimer: Timer? = null
    /**
     * Defaults to 1 and false. restoreState falls back to these same values.
     */
    var resultType = 1
    var isConnected = false


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_scanning
    }

    override fun initViews() {

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(WiFiScanCloseListener(this) )

        // The checker must be built before startScan, because setScanListener uses it with a
        // null-safe call and would silently skip starting the check if it were still null.
        initScanner()
        startScan()
        trackEvents()
    }

    fun hasPermission(): Boolean {
        // Only a granted permission lets startScan read the SSID. Without it, the network-name row
        // is left out.
        return PermissionUtil.checkPermission(activityContext, Strings.decode(""))
    }

    fun goToResultPage() {
        // Recording runs before the isDestroyed check, so the WiFi history is updated even when
        // the page is not opened.
        recordWifiInfo()
        if (isDestroyed) {
            return
        }
        var bundle = Bundle()
        bundle.putString(Strings.decode(""), Strings.decode(""))
        bundle.putInt(Strings.decode(""), resultType)
        bundle.putBoolean(Strings.decode(""), isConnected)
        openActivity(ResultPageActivity::class.java, bundle)
    }

    fun initScanner() {
        scanner = WifiSecurityChecker.Builder(activityContext)
            .build()
    }

    fun startScan() {
        val data = mutableListOf<String>(
            getString(R.string.scan_wifi_auth),
            getString(R.string.scan_arp_spoofing),
            getString(R.string.scan_ssl_stripping),
            getString(R.string.scan_ssl_splitting),
            getString(R.string.scan_dns_spoofing))


        var name = ""
        if (hasPermission()) {
            name = getCurrentSsid()
        }
        if (TextUtils.isEmpty(name) == false) {
            data.add(0, getString(R.string.network_name) + name)
        }

        // Worked example: with a readable SSID there are 6 items, so the period is 4000/6 = 666 ms
        // after integer division. Without an SSID there are 5 items and the period is 800 ms.
        val count = data.size
        // The whole scan runs for 4 seconds, split evenly over the items
        val duration = 4000L / count
        LogUtils.debug(Strings.decode(""), Strings.decode("") + count + Strings.decode("") + duration)

        // A mutable index shared with the timer task, which receives it together with count and
        // data.
        val loopedIndex = Ref.IntRef()

        loopedIndex.element = 0
        scanTimer = Timer()
        // The delay of 0 makes the first tick run immediately, and later ticks repeat every
        // duration ms on the Timer's own thread.
        scanTimer?.schedule(WiFiScanTimerTask( this,loopedIndex, count, data), 0, duration)

        findViewById<LottieAnimationView>(R.id.lottie_scan_progress)?.playAnimation()
        findViewById<LottieAnimationView>(R.id.lottie_scan_content)?.playAnimation()

        setScanListener()
    }


    fun recordWifiInfo() {
        val powerTime = TimeStore.getInstance()
        powerTime.setPowerTime(System.currentTimeMillis())

        NotifyScheduler.Instances.instance.addToHistory(Strings.decode(""))
        val builder = StringBuilder()
        PrefsHelper.getInstance()
        val wifiStr = PrefsHelper.getString(Strings.decode(""), "")

        val currentWifi = getCurrentSsid()
        // When no SSID is available this returns after the time and history have already been
        // written, and the stored list is left unchanged.
        if (TextUtils.isEmpty(currentWifi)) return

        if (!TextUtils.isEmpty(wifiStr)) {
            builder.append(wifiStr)
            builder.append(Strings.decode(""))
        }
        // contains is a substring check, so an SSID that already appears inside the stored text is
        // not appended. A null stored value also writes nothing. Worked example: stored A and
        // current B become A, the separator, then B.
        if (wifiStr != null && !wifiStr.contains(currentWifi)) {
            builder.append(currentWifi)
            PrefsHelper.getInstance()
            PrefsHelper.putString(Strings.decode(""), builder.toString())
        }
    }

    fun inflateResultView() {
        try {
            val vs = findViewById<ViewStub>(R.id.vs_result)
            var view = vs.inflate()
            resultView = view.findViewById<LottieAnimationView>(R.id.lottie_scan_result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the stub is missing or was already inflated, the exception is caught and resultView
        // keeps its previous value. When that value is null, the result page opens directly
        // instead of waiting for the animation end.
        val view = resultView ?: return goToResultPage()

        view.addAnimatorListener(WiFiScanAnimationEndListener(this) )
    }


    fun trackEvents() {
        SingleReporter.reportName(activityContext, Strings.decode(""))
        SingleReporter.reportName(activityContext, Strings.decode(""))
        // Preloads the interstitial and native ads for the result page positions before the scan
        // finishes.
        AdManagers.getInterstitialManager().preloadAd(activityContext, AdPositionIds.resultPageInterstitialId)
        AdManagers.getNativeManager().preloadAd(activityContext, AdPositionIds.resultPageNativeId)
    }



    fun showScanResult() {
        // markRunning is called on the checker here and again in onDestroy.
        scanner?.markRunning()
        inflateResultView()
    }

    fun setScanListener() {
        scanner?.startCheck(WiFiScanLogger(this) )
    }




    /**
     * @return the current SSID, or an empty string if it can't be read.
     */
    fun getCurrentSsid(): String {
        var ssid = ""
        try {
            val mWifiManager = activityContext.getSystemService(Strings.decode("")) as WifiManager

            val wifiInfo = mWifiManager.connectionInfo
            // connectionInfo supplies the SSID. The replace below removes every occurrence of a
            // decoded substring from it. On an exception, the method returns whatever ssid held at
            // that point, which is empty if the failure came before the assignment.
            ssid = wifiInfo.ssid
            if (ssid == null) return ssid

            return ssid.replace(Strings.decode(""), "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ssid
    }

    override fun onCreate(savedInst: Bundle?) {
        super.onCreate(savedInst)
    }


    override fun onDestroy() {
        super.onDestroy()
        scanner?.markRunning()
        // Cancelling the timer stops any further ticks of the scan task after the screen is gone.
        scanTimer?.cancel()
        findViewById<LottieAnimationView>(R.id.lottie_scan_progress)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.lottie_scan_content)?.cancelAnimation()
        resultView?.cancelAnimation()
    }


    fun buildLabel(type: Int): String {
        // Types 1 through 8 each produce a decoded prefix, the number and a decoded suffix. Any
        // other value yields an empty string.
        return when (type) {
            1 -> {
                Strings.decode("") + type + Strings.decode("")
            }
            2 -> {
                Strings.decode("") + type + Strings.decode("")
            }
            3 -> {
                Strings.decode("") + type + Strings.decode("")
            }
            4 -> {
                Strings.decode("") + type + Strings.decode("")
            }
            5 -> {
                Strings.decode("") + type + Strings.decode("")
            }
            6 -> {
                Strings.decode("") + type + Strings.decode("")
            }
            7 -> {
                Strings.decode("") + type + Strings.decode("")
            }
            8 -> {
                Strings.decode("") + type + Strings.decode("")
            }
            else -> ""
        }
    }

    override fun restoreState(savedInst: Bundle?) {
        super.restoreState(savedInst)
        savedInst?.let {
            // Both values are read from the saved bundle only when one exists, so a fresh start
            // keeps the field defaults.
            resultType = it.getInt(Strings.decode(""), 1)
            isConnected = it.getBoolean(Strings.decode(""), false)
        }
    }
}
