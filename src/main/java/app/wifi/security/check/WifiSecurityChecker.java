/*
 * Holds the state shared by one audit at a time: the context, the active callback, the item
 * counter and a flag used to request cancellation. startCheck hands the work to a CheckTask on a
 * new thread, which calls the static run and check methods and posts results through sendMessage.
 * The handler, bound to the main looper, then calls the static notify methods, so callbacks
 * reached through messages run on the main thread. Error and completion clear the callback, which
 * is what lets the next audit start.
 */
package app.wifi.security.check;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class WifiSecurityChecker {

    public Context ctx; //audit context
    public CheckCallback callback; //audit callback
    /**
     * Each check returns resultYes when it finds the risk it looks for and resultNo otherwise;
     * which of the two a failure yields differs per check.
     */
    public int resultNo = 0;  //audit no result
    public int resultYes = 1; //audit sucess result
    public int itemCount = 0;
    /**
     * Set true only to ask the current audit to end with a cancel; the task clears it when it
     * starts.
     */
    public Boolean running = Boolean.valueOf(false); 
    public Handler handler = new CheckHandler(this, Looper.getMainLooper()); //message handler

    //audit message type
    static final int MSG_START = 0x1; //start check
    static final int MSG_SSID = 0x2; //audited ssid
    static final int MSG_ITEM = 0x3; //finished check item
    static final int MSG_ERROR = 0x4; //error occurs
    static final int MSG_DONE = 0x5; //done check
    static final int MSG_CANCEL = 0x7; //cancel current check process
    
    //check the encryption of wifi
    public static int checkWifiEncryption(WifiSecurityChecker checker) {
    	WifiManager wifiManager = (WifiManager)checker.ctx.getSystemService(Context.WIFI_SERVICE);
    	// Each saved configuration whose SSID equals the current one is classified, and the first
    	// unsafe one returns resultYes; with no saved list or no unsafe match the result is
    	// resultNo.
    	List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
    	String currentSSID = wifiManager.getConnectionInfo().getSSID();
   	
    	if(configuredNetworks != null) {
        	for(WifiConfiguration config : configuredNetworks)  {
        		if(currentSSID.equals(config.SSID)) {
        			
        			//definition AuthEnc
        			String result = "";
        			// Order matters: no key management reads as WEP when WEP40 or WEP104 group
        			// ciphers are allowed without CCMP, otherwise as open, and RSN is tested
        			// before the EAP and 802.1X types. E.g. KeyMgmt NONE with WEP104 and no CCMP
        			// gives WEP, so the method returns resultYes.
        			if(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
        				if(!config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.CCMP)
        						&& (config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP40) || config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP104))) {
        					result = "WEP";
        				}else {
        					result = "OPEN";
        				}
        			}else if(config.allowedProtocols.get(WifiConfiguration.Protocol.RSN)) {
        				result = "WPA2";
        			}else if(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
        				result = "WPA_EAP";
        			}else if(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
        				result = "IEEE8021X";
        			}else if(config.allowedProtocols.get(WifiConfiguration.Protocol.WPA)) {
        				result = "WPA";
        			}else {
        				result = "OPEN";
        			}
        			
        			//check if encryption is unsafe
        			String[] unSafeName = {"OPEN", "WPA", "WEP"};
        			List<String> unSafeList = Arrays.asList(unSafeName);
        			if(unSafeList.contains(result)) {
        				return checker.resultYes;
        			}
        		}
        	}
    	}
    	
    	return checker.resultNo;
    }

	//check arp table of router
    public final int checkArpSpoofing() {
    	WifiManager wifiManager = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE); 
     	if(wifiManager == null || !wifiManager.isWifiEnabled()) {
    		return resultNo;
    	}
     	
    	WifiInfo info = wifiManager.getConnectionInfo();
    	// The DHCP gateway is an int and is formatted to dotted form so it can be compared with
    	// the first column of the ARP table.
    	String brouter = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway); //router ip
    	if (null != info && info.getNetworkId() != -1) {
    		String bmac = info.getBSSID(); //access point mac
    		BufferedReader bReader = null;
			try {
				bReader = new BufferedReader(new FileReader(System.getProperty("wifi.check.arp", "/proc/net/arp"))); //ARP cache table
				String line;
				while((line = bReader.readLine()) != null) {
					//sample "IP address       HW type     Flags       HW address            Mask     Device"
					String[] addr = line.split(" +");
					if(addr == null || addr.length < 4) {
						continue;
					}
					
					String ip = addr[0]; //IP address
					String mac = addr[3]; //HW mac address
					
					// Only the first row for the gateway decides: a hardware address unlike the
					// access point's BSSID returns resultYes, an equal one resultNo; an unreadable
					// table or no gateway row also gives resultNo.
					if(ip.matches(brouter)) {
						if(!mac.equals(bmac)) {
							//Mac not equal with router mac, so arp spoofing
							return resultYes;
						}else {
							return resultNo;
						}
					}
				}
			} catch (FileNotFoundException e) {
			}catch (IOException e) { 
			}finally {
				if(bReader != null)
					try {
						bReader.close();
					} catch (IOException e) {
					}
			}

    	}

       return resultNo;
    }
    
    //check ssl strip
    public final int checkSslStrip() {
    	boolean bstrip = false;
    	try {
			URL url = new URL(System.getProperty("wifi.check.http", "http://www.vendor.example/"));
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Redirects are not followed so the first response's Location can be read; a 3xx
			// pointing to a plain http URL counts as stripping, and any failure, including a 3xx
			// with no Location header, ends in the catch with resultNo.
			conn.setInstanceFollowRedirects(false);
			int code = conn.getResponseCode();
			if(code >=300 && code <400) {
				String loc = conn.getHeaderField("Location");  
				if(loc == null) {
					loc = conn.getHeaderField("location");
				}
				if(loc.startsWith("http://")) {
					bstrip = true;
				}
			}
			
			if(bstrip)
				return resultYes;
		} catch (Exception e) {
		}

    	return resultNo;
    }
    
    //check that the ssl certificate belongs to the expected host
    public final int checkSslSplit() {
    	// Starts as split, so a failed connection or a chain with no X.509 certificate returns
    	// resultYes; only the first X.509 certificate is examined, and the result is resultNo only
    	// when its subject name contains the expected host name.
    	boolean bIsSplit = true;
    	try
    	{    		
    		URL url = new URL(System.getProperty("wifi.check.https", "https://www.vendor.example/"));
    		HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
    		conn.connect();
    		
    		for(Certificate cert : conn.getServerCertificates()) {
    			if(cert instanceof X509Certificate) {
    				String subject = ((X509Certificate)cert).getSubjectDN().getName();
    				if(subject.contains("vendor.example")) {
    					bIsSplit = false;
    					break;
    				}else {
    					bIsSplit = true;
    					break;
    				}
    			}
    		}
    	}catch(Exception ex)
    	{
    		
    	}
    	return bIsSplit ? resultYes : resultNo;
    }
    
    //check local address cache which maybe has been spoofing
    public final int checkLocalAddressCache() {

    	try {
    		
    		// The cache is reached by reflection, either directly on InetAddress or through the
    		// class of its static impl object; if neither field exists, or any later step fails,
    		// the catch gives resultNo.
    		Field addressCacheField = null;
    		
    		try {
    			addressCacheField = InetAddress.class.getDeclaredField("addressCache");
    		}catch(Exception ex) {
    			Field implField = InetAddress.class.getDeclaredField("impl");
    			implField.setAccessible(true);
    			implField = implField.get(null).getClass().getDeclaredField("addressCache");
    			addressCacheField= implField;
    		}

            addressCacheField.setAccessible(true);
            Object addressCacheObject = addressCacheField.get(null);
            
            Field cacheField = addressCacheObject.getClass().getDeclaredField("cache");
            cacheField.setAccessible(true);
            Object cacheObject = cacheField.get(addressCacheObject);
            
            Field mapField = cacheObject.getClass().getDeclaredField("map");
            mapField.setAccessible(true);
            
            // Each map entry's value field holds the resolved addresses for one cached host name.
            Map<String,?> objectMap = (Map<String,?>)mapField.get(cacheObject);
            for(Map.Entry<String,?> cacheItem : objectMap.entrySet()) {
            	Object cacheEntry = cacheItem.getValue();
            	
            	Field value = cacheEntry.getClass().getDeclaredField("value");
            	value.setAccessible(true);
            	//InetAddress[]
            	InetAddress[] addressObjects = (InetAddress[])value.get(cacheEntry);
            	
            	for(InetAddress address : addressObjects) {
                	//result
                	String result = address.getHostAddress();
                	if(result.startsWith("192.168") || result.startsWith("10.") || result.startsWith("172.16")) {
                		return resultYes;
                	}
                }
            }
        } catch (final Exception e) {
        }    
    	
    	return resultNo;
    }

	/** Constructor */
	public WifiSecurityChecker(Builder builder) {
		ctx = Builder.getContext(builder);
	}
	
    /** Builder for create detector instance */
	public static class Builder {

		public Context context = null;
		/** create builder for wifi audit */
		public Builder(Context context) {
			this.context = context;
		}

		/** query context */
		public static Context getContext(Builder builder) {
			return builder.context;
		}
		
		/** Build wifi audit instance */
		public WifiSecurityChecker build() {
			return new WifiSecurityChecker(this);
		}
	}

	/** start wifi security audit */
    public void startCheck(CheckCallback callback) {
    	// Each call starts a new thread; the task itself decides whether an audit is already
    	// running and cancels that one.
    	Thread auditThread = new Thread(new CheckTask(this, callback));
    	auditThread.start();
    }
    
    /** query the running flag */
    public static Boolean getRunning(WifiSecurityChecker checker) {
    	return checker.running;
    }

    public static Boolean setRunning(WifiSecurityChecker checker, Boolean running) {
    	checker.running = running;
    	return running;
    }
	
	public static Context getContext(WifiSecurityChecker checker) {
		return checker.ctx;
	}

	public static CheckCallback getCallback(WifiSecurityChecker checker) {
		return checker.callback;
	}

	public static CheckCallback setCallback(WifiSecurityChecker checker, CheckCallback callback) {
		checker.callback = callback;
		return callback;
	}

	public static int runArpCheck(WifiSecurityChecker checker) {
		return checker.checkArpSpoofing();
	}

	public static int runSslStripCheck(WifiSecurityChecker checker) {
		return checker.checkSslStrip();
	}

	public static int runSslSplitCheck(WifiSecurityChecker checker) {
		return checker.checkSslSplit();
	}

	public static int runLocalAddressCheck(WifiSecurityChecker checker) {
		return checker.checkLocalAddressCache();
	}
	
	/**
	 * The task checks this flag only after its last item, and then sends a cancel instead of the
	 * report.
	 */
	public void markRunning() {
		this.running = true;
	}
	
	/**
	 * Messages queue on the main looper in send order, so callbacks see start, SSID, items and the
	 * final message in the order the task sent them.
	 */
	public static void sendMessage(WifiSecurityChecker checker, int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		checker.handler.sendMessage(message);
	}
    
	/**
	 * Acts only while the flag is set: it calls onStop at most once, drops the callback so a later
	 * start is not blocked, and returns whether the flag was set.
	 */
	public static boolean notifyCancel(WifiSecurityChecker checker) {
    	if(checker.running) {
    		if(checker.callback != null) {
	    		checker.callback.onStop();
	    		checker.callback = null;
	    	}
    		return true;
    	}
    	return false;
	}
	
    public static void notifyStart(WifiSecurityChecker checker) {
    	if(checker.callback != null) {
    		checker.callback.onStart();
    	}
    }
    
    public static void notifySsid(WifiSecurityChecker checker, String ssid) {
    	if(checker.callback != null) {
    		checker.callback.onSsid(ssid);
    	}
    }
    
    public static void notifyItem(WifiSecurityChecker checker, int index, int size, AuditItem item) {
    	if(checker.callback != null) {
    		checker.callback.onItem(index, size, item);
    	}
    }
    
    public static void notifyError(WifiSecurityChecker checker, int code) {
    	if(checker.callback != null) {
    		checker.callback.onError(code);
    	}
    	
    	// Clearing the callback ends the audit, so the next CheckTask can claim the checker.
    	checker.callback = null;
    }
    
    public static void notifyComplete(WifiSecurityChecker checker, CheckReport report) {
    	if(checker.callback != null) {
    		checker.callback.onComplete(report);
    	}
        checker.callback = null;
    }
}
