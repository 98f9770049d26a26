/*
 * Pairs one attack type with the integer result its check returned.
 */
package app.wifi.security.check;

/** Wifi security audit item */
public class AuditItem {

    public AuditItem(AttackType type, int status) {
        this.type = type;
        this.value = status;
    }

    public AttackType type;
    public int value;
}
