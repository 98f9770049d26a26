package app.scan.engine.model;

import O00000o.O000O00o.O000000o.O00000Oo.O00000Oo_2;

/** Scan result of one package, as the scan engine hands it to the screen. */
public class ScanResult2 extends O00000Oo_2 {
    public String appName;
    public String md5;
    public int status;

    public ScanResult2(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
