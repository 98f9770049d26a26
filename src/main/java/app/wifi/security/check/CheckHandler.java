/*
 * Delivers audit messages on the looper it is built with, mapping each message code to the
 * matching static notify method of its checker; codes it does not list are ignored.
 */
package app.wifi.security.check;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

//message handler
public final class CheckHandler extends Handler {

	public final WifiSecurityChecker checker;
	public CheckHandler(WifiSecurityChecker instance, Looper looper) {
		super(looper);
		this.checker = instance;
	}

    @Override
    public final void handleMessage(Message message) {
    	switch (message.what) {

    	case 0x1: //start audit
    		WifiSecurityChecker.notifyStart(checker);
    		return;

    	case 0x2: { //report router ssid
    		String ssid = (String) message.obj;
    		WifiSecurityChecker.notifySsid(checker, ssid);
    		return;
    	}

    	case 0x3: { //item audit result
    		// The counter is incremented here on the handler thread and cleared by the task before
    		// it starts, and the total passed is the number of attack types, five, so items arrive
    		// numbered 1 of 5 through 5 of 5.
    		WifiSecurityChecker.notifyItem(checker, ++checker.itemCount, AttackType.values().length, (AuditItem) message.obj);
    		return;
    	}

    	case 0x4: { //audit error
    		int errorCode = (Integer) message.obj;
    		WifiSecurityChecker.notifyError(checker, errorCode);
    		return;

    	}
    	case 0x5: { //audit report out
    		CheckReport checkReport = (CheckReport) message.obj;
    		WifiSecurityChecker.notifyComplete(checker, checkReport);
    		return;
    	}

    	case 0x7: 
    		WifiSecurityChecker.notifyCancel(checker);
    		return;
    	}
    }

}
