package app.wifi.security.check;

import java.util.List;

/** Wifi security audit result */
public class CheckReport {
	
	//audit ssid
	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String ssid;

	/**
	 * items stays null until set; cancelled or failed audits never send a report.
	 */
	public void setItems(List<AuditItem> items) {
		this.items = items;
	}

	//result items
	public List<AuditItem> items;

}
