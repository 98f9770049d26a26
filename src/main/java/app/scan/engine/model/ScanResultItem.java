package app.scan.engine.model;

/** A named value sent with a scan service request. */
public class ScanResultItem {
    public final String name;
    public String value;

    public ScanResultItem(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
