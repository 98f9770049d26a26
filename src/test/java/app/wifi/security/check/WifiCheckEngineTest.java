/*
 * Runs WifiSecurityChecker's checks one at a time against local fixtures. The system properties
 * wifi.check.http, wifi.check.https and wifi.check.arp point the checks at loopback servers or a
 * temporary file. Robolectric's WifiManager shadow supplies the connection, DHCP data and saved
 * networks. Each static check returns 1 when it flags the network and 0 when it passes. tearDown
 * stops the redirect server and clears two properties; the HTTPS test restores its own global TLS
 * defaults and property in a finally block.
 */
package app.wifi.security.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** The Wi-Fi engine behind its key check: each check run against loopback servers and files the test makes. */
@RunWith(RobolectricTestRunner.class)
public class WifiCheckEngineTest {
    private Context context;
    private WifiSecurityChecker checker;
    private HttpServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A new checker for each test, so the callback and state of one run do not carry over.
        checker = new WifiSecurityChecker.Builder(context).build();
    }

    @After
    public void tearDown() {
        if (server != null) {
            // stop(0) closes the server without waiting for exchanges in progress.
            server.stop(0);
        }
        System.clearProperty("wifi.check.http");
        System.clearProperty("wifi.check.arp");
    }

    private void redirectTo(String location) throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below for the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Location", location);
            // A length of -1 sends the 302 with no body.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        // The checker fetches this URL in place of its usual address.
        System.setProperty("wifi.check.http", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Test
    public void auditWithoutKeyStopsWithError6AndNoItems() {
        List<String> events = new ArrayList<>();
        checker.startCheck(new CheckCallback() {
            public void onStart() { events.add("start"); }
            public void onSsid(String ssid) { events.add("ssid"); }
            public void onItem(int i, int j, AuditItem item) { events.add("item"); }
            public void onError(int code) { events.add("error " + code); }
            public void onStop() { events.add("stop"); }
            public void onComplete(CheckReport report) { events.add("complete"); }
        });
        // The check reports from another thread through the main looper, so the looper is idled
        // until two events arrive or 5 wall-clock seconds pass.
        long end = System.currentTimeMillis() + 5000;
        while (events.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only start and error 6 arrive: no SSID, no items, and neither stop nor complete.
        assertEquals("[start, error 6]", events.toString());
        // The checker drops its callback after the error.
        assertEquals(null, checker.callback);
    }

    @Test
    public void sslStripFlagsRedirectToPlainHttpOnly() throws Exception {
        redirectTo("http://127.0.0.1/login");
        // A redirect to plain http is flagged.
        assertEquals(1, WifiSecurityChecker.runSslStripCheck(checker));
        // The first server is stopped before redirectTo replaces it, so its port is released.
        server.stop(0);
        redirectTo("https://127.0.0.1/login");
        // The same redirect to https passes.
        assertEquals(0, WifiSecurityChecker.runSslStripCheck(checker));
    }

    @Test
    public void arpCheckComparesGatewayMacWithBssid() throws Exception {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setNetworkId(3);
        shadowOf(wm).setConnectionInfo(info);
        android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
        // The gateway is stored low byte first, so 0xC0 (192) is the first octet.
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1
        shadowOf(wm).setDhcpInfo(dhcp);
        File arp = File.createTempFile("arp", ".txt");
        // The checker reads its ARP table from this file.
        System.setProperty("wifi.check.arp", arp.getPath());

        write(arp, "192.168.1.1      0x1         0x2         aa:bb:cc:dd:ee:ff     *        wlan0\n");
        // The gateway's MAC in the table equals the BSSID, so the check passes.
        assertEquals(0, WifiSecurityChecker.runArpCheck(checker));
        write(arp, "192.168.1.1      0x1         0x2         11:22:33:44:55:66     *        wlan0\n");
        // A different MAC for the gateway is flagged.
        assertEquals(1, WifiSecurityChecker.runArpCheck(checker));
    }

    @Test
    public void encryptionCheckFlagsWepAndPassesWpa2() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(wm).setConnectionInfo(info);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = info.getSSID();
        config.networkId = 1;
        // No key management together with a WEP cipher describes a WEP network for the connected
        // SSID.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        wm.addNetwork(config);
        assertEquals(1, WifiSecurityChecker.checkWifiEncryption(checker));

        // Every saved network is removed, so the WPA2 entry below is the only one matching the
        // SSID.
        for (WifiConfiguration c : wm.getConfiguredNetworks()) {
            wm.removeNetwork(c.networkId);
        }
        WifiConfiguration wpa2 = new WifiConfiguration();
        wpa2.SSID = info.getSSID();
        wpa2.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wpa2.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        wm.addNetwork(wpa2);
        assertTrue(wm.getConfiguredNetworks().size() == 1);
        assertEquals(0, WifiSecurityChecker.checkWifiEncryption(checker));
    }

    @Test
    public void sslSplitPassesOnlyACertificateOfTheExpectedHost() throws Exception {
        // Only a certificate whose CN is the expected host passes; any other name is flagged.
        assertEquals(0, splitCheckAgainstCertificateFor("www.vendor.example"));
        assertEquals(1, splitCheckAgainstCertificateFor("proxy.test"));
    }

    private int splitCheckAgainstCertificateFor(String host) throws Exception {
        File ks = File.createTempFile("cert", ".p12");
        // Deleted so keytool creates a new keystore instead of trying to load the empty temporary
        // file.
        ks.delete();
        // The running JDK's keytool makes a self-signed 2048-bit RSA key with CN set to the host,
        // valid for 2 days.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "s",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + host, "-validity", "2", "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        // The output is read to its end before waiting, so a full pipe cannot block keytool.
        p.getInputStream().readAllBytes();
        p.waitFor();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new java.io.FileInputStream(ks), "secret".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as the trust store, so the client accepts the self-signed
        // certificate.
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        https.start();
        SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HostnameVerifier oldVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        // JVM-wide defaults: every HttpsURLConnection, the checker's included, trusts the test
        // certificate and accepts any host name, leaving the CN to the checker.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((name, session) -> true);
        // The checker connects to this loopback URL in place of its usual HTTPS address.
        System.setProperty("wifi.check.https", "https://127.0.0.1:" + https.getAddress().getPort() + "/");
        try {
            return WifiSecurityChecker.runSslSplitCheck(checker);
        } finally {
            // The server, the global defaults and the property are put back even when the check
            // throws.
            https.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
            HttpsURLConnection.setDefaultHostnameVerifier(oldVerifier);
            System.clearProperty("wifi.check.https");
        }
    }

    private static void write(File file, String row) throws Exception {
        FileWriter w = new FileWriter(file);
        // Each call overwrites the file with the header line and one row.
        w.write("IP address       HW type     Flags       HW address            Mask     Device\n" + row);
        w.close();
    }
}
