package app.virus.engine.model;

/** Region of the scan service. */
public enum ScanMode {
    CHN,
    INTL
}
