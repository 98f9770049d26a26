/*
 * Four static two-entry string tables: labels, plus unwanted, malicious and family descriptions;
 * the unwanted and malicious tables hold Chinese text at index 0 and English at index 1.
 */
package app.scan.engine;

public class ThreatInfo {
    public static final String[] labels = {"", "Android.Benign"};
    public static final String[] unwantedDescriptions = {"应用可能包含收集用户信息, 扰人广告或引诱付费等行为", "This app may contain various unwanted behaviors"};
    public static final String[] maliciousDescriptions = {"应用可能包含恶意代码, 例如文件或系统损坏或开启后门", "This app could cause multiple issues like files and system damages or creates backdoor"};
    public static final String[] familyDescriptions = {"", "No description for this family"};
}
