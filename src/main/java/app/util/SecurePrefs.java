/*
 * Lazily builds one encrypted SharedPreferences and reads strings from it through a singleton.
 * getInstance must run first, because it fills the static preferences field that getString reads.
 * Each key passes through logRaw before the lookup.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.referrer.Strings;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class SecurePrefs {
    /**
     * This is static and shared by every caller, and it stays null if creation below failed.
     */
    public static SharedPreferences preferences;
    public static final String PREF_NAME = Strings.decode("");
    public static final String PREF_KEY = Strings.decode("");
    public static final String SECOND_PREF_KEY = Strings.decode("");
    public static SecurePrefs instance;
    public static Context appContext;


    public static SecurePrefs getInstance(Context context) {

        // The instance is assigned before the keys are made, so if key creation throws, a non-null
        // instance is still returned with null preferences, and getString's catch then yields "".
        if (instance == null) {
            appContext = context;

            KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;

            try {
                instance = new SecurePrefs();
                // Reuses the keystore master key under this alias or creates it on the first call.
                String masterKeyAlias = MasterKeys.getOrCreate(spec);
                // Pref names use deterministic AES256_SIV so that the same name always maps to the
                // same stored entry, and values use AES256_GCM.
                preferences = EncryptedSharedPreferences.create(PREF_NAME, masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public String getString(String key) {
        try {
            // The decrypted value is not written to the log
            return preferences.getString(logRaw(key), "");
        } catch (Exception e) {
            // A failed read and a missing key both give "", so callers cannot tell them apart.
            return "";
        }
    }

    /**
     * Both helpers log at error level under a fixed tag and return their argument unchanged, so
     * they can wrap an expression inline.
     */
    public final String logRaw(String key){
        Log.e(Strings.decode(""), key);
        return key;
    }

    public final String logValue(String value){
        Log.e(Strings.decode(""), value);
        return value;
    }


}
