package app.wifi.security.check;

//check result callback interface
public abstract class CheckCallback {

	/** audit start */
	public abstract void onStart();
	/** audit result ssid */
	public abstract void onSsid(String ssid);
	/** audit item */
	public abstract void onItem(int i, int j, AuditItem auditItem);
	/** error occur during audit */
	public abstract void onError(int errorCode);
	/** audit user stop */
	public abstract void onStop();
	/** audit complete */
	public abstract void onComplete(CheckReport checkReport);
}
