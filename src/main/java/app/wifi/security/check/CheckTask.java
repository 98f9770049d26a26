/*
 * Runs one full audit off the calling thread and reports progress only by posting messages to the
 * checker's handler. It first refuses to start while another audit still holds the checker's
 * callback. It then checks the key, reads the SSID and runs the five checks in AttackType order,
 * posting each item as soon as it is ready. The collected items go out as a report, unless the
 * running flag was set meanwhile, in which case a cancel message is sent instead.
 */
package app.wifi.security.check;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

import app.wifi.security.KeyValidator;

//wifi audit thread

public final class CheckTask implements Runnable {
    public final WifiSecurityChecker checker;
    public final CheckCallback callback;

    /**
     * The callback is stored on the checker only after run finds no audit in progress.
     */
    public CheckTask(WifiSecurityChecker service, CheckCallback callback) {
        this.checker = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A non-null callback means an earlier audit has not yet completed or failed; setting the
        // flag and posting a cancel makes the handler call that audit's onStop, and this task
        // returns without ever using its own callback.
        CheckCallback checkCallback = WifiSecurityChecker.getCallback(this.checker);
        if (checkCallback != null) {
            WifiSecurityChecker.setRunning(this.checker, Boolean.TRUE);
            WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_CANCEL, Integer.valueOf(0));
            return;
        }

        // Claiming the callback and clearing the counter and flag must come before the start
        // message, because the handler delivers to whatever callback is set and numbers items from
        // this counter.
        WifiSecurityChecker.setCallback(this.checker, this.callback);
        checker.itemCount = 0;

        WifiSecurityChecker.setRunning(this.checker, Boolean.valueOf(false));
        WifiSecurityChecker.sendMessage(checker, WifiSecurityChecker.MSG_START, null);

        //check whether the key is valid (error code 6 otherwise)
        if(!KeyValidator.isKeyValid(WifiSecurityChecker.getContext(this.checker))) {
        	WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_ERROR
                    , Integer.valueOf(6));
            return;
        }
        
        //check whether the key is verified (error code 8 otherwise)
        try {
			if (!KeyValidator.isKeyVerified(WifiSecurityChecker.getContext(checker))) {
				WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_ERROR
				        , Integer.valueOf(8));
				return;
			}
		} catch (Exception e) {
			new StringBuilder("key validation exception ").append(e.getMessage());
			WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_ERROR
			        , Integer.valueOf(8));
			return;
		}
     
        //check condition
        List<AuditItem> items = new ArrayList<AuditItem>();
        CheckReport report = new CheckReport();
        
        //report ssid
        Context context = WifiSecurityChecker.getContext(this.checker);
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        // The same SSID string is stored in the report and posted, so the callback sees it before
        // any item.
        String ssid = wifiManager.getConnectionInfo().getSSID();
        report.setSsid(ssid);
    	WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_SSID, ssid);
         	
        //wifi encryption
        int status = WifiSecurityChecker.checkWifiEncryption(this.checker);
        AuditItem item = new AuditItem(AttackType.WifiAuth, status);
        WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_ITEM, item);
        items.add(item);
        
        //arp spoofing
        status = WifiSecurityChecker.runArpCheck(this.checker);
        item = new AuditItem(AttackType.ARPSpoofing, status);
        WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_ITEM, item);
        items.add(item);
        
        //ssl strip
        status = WifiSecurityChecker.runSslStripCheck(this.checker);
        item = new AuditItem(AttackType.SSLStrip, status);
        WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_ITEM, item);
        items.add(item);
        
        //ssl split
        status = WifiSecurityChecker.runSslSplitCheck(this.checker);
        item = new AuditItem(AttackType.SSLSplit, status);
        WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_ITEM, item);
        items.add(item);
        
        //dns spoofing
        status = WifiSecurityChecker.runLocalAddressCheck(this.checker);
        item = new AuditItem(AttackType.DNSSpoofing, status);
        WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_ITEM, item);
        items.add(item);
        
        // The flag is set by markRunning or by a second startCheck arriving mid-audit; either way
        // the items are discarded and the cancel makes the handler call onStop instead of
        // onComplete.
        if (WifiSecurityChecker.getRunning(this.checker)) {
            checker.itemCount = 0;
            items.clear();
            WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_CANCEL, Integer.valueOf(0));
            return;
        }

        report.setItems(items);
        WifiSecurityChecker.sendMessage(this.checker, WifiSecurityChecker.MSG_DONE, report);
    }
}
