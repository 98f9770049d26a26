package app.wifi.security.check;

/**
 * values().length is the item total passed to onItem, so each constant needs exactly one matching
 * check step in CheckTask.
 */
public enum AttackType {

    WifiAuth,
    //check the encryption of wifi

    ARPSpoofing,
    //check if arp table has been changed

    SSLStrip,
    //check if http redirects to another http location instead of https

    SSLSplit,
    //check if the https certificate belongs to the expected host

    DNSSpoofing;
    //check cached dns addresses for private ip addresses

}
