/*
 * Answers device and network questions, such as screen metrics, connectivity type, app version and
 * identifiers, through system services reached from one static application context. init must run
 * with the Application before any other call, because requireContext throws while that context is
 * unset. API-level flags are computed once when the class loads. getDeviceUuid keeps its generated
 * identifier in the AppPrefs file, so later calls return the same value.
 */
package com.melreza.minicad.utils;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.melreza.minicad.MyApp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.UUID;

@TargetApi(14)
public class DeviceUtils {
    /**
     * Set by init, and every service lookup below reaches it through requireContext.
     */
    private static Context appContext;
    private static Boolean cachedFlagOne;
    private static Boolean cachedFlagTwo;
    private static Boolean cachedFlagThree;
    private static Integer cachedNumber;
    private static int cachedIndex;
    public static float fontScale;
    public static boolean hasApi14;
    public static boolean hasApi11;
    public static boolean isPreApi11;

    static {
        DeviceUtils.cachedFlagOne = null;
        DeviceUtils.cachedFlagTwo = null;
        DeviceUtils.cachedFlagThree = null;
        DeviceUtils.cachedNumber = null;
        DeviceUtils.cachedIndex = -1;
        DeviceUtils.fontScale = 0.0f;
        // Evaluated once from Build.VERSION.SDK_INT at class load; isPreApi11 is always the
        // negation of hasApi11.
        DeviceUtils.hasApi14 = (Build.VERSION.SDK_INT >= 14);
        DeviceUtils.hasApi11 = (Build.VERSION.SDK_INT >= 11);
        DeviceUtils.isPreApi11 = (Build.VERSION.SDK_INT < 11);
    }

    public static void init(final Application application) {
        DeviceUtils.appContext = application;
    }

    /**
     * Throws a RuntimeException when init has not been called; otherwise returns the stored
     * application context.
     */
    private static Context requireContext() {
        if (DeviceUtils.appContext == null) {
            DeviceUtils.appContext = MyApp.getInstance();
            throw new RuntimeException("TDevice 必须在MyApplication 中初始化");
        }
        return DeviceUtils.appContext;
    }

    public static float dpToPx(final float dp) {
        final DisplayMetrics metrics = getDisplayMetrics();
        // densityDpi / 160 is the pixels-per-dp scale: at 480 dpi, 10 dp gives 480 / 160 * 10 = 30
        // px.
        return metrics.densityDpi / 160.0f * dp;
    }

    public static DisplayMetrics getDisplayMetrics() {
        // A fresh DisplayMetrics is filled on each call and nothing is cached, so width and height
        // follow the current display state.
        final DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static float getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkAvailable() {
        final ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that an active network exists; its connected state is not examined.
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Returns 0 if the package lookup fails, just as getVersionName returns "" in that case.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return versionCode;
    }

    public static String getVersionName() {
        String versionName = "";
        try {
            versionName = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return versionName;
    }

    public static String getDeviceId() {
        final TelephonyManager tm = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * Reads the wlan0 interface address by running cat in a child process and keeps the first
     * output line, trimmed. Returns null when the command prints nothing or an IOException is
     * thrown.
     */
    public static String getWifiMacAddress() {
        String macSerial = null;
        String str = "";
        try {
            final Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            final InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            // Take the first line of the output
            for (final LineNumberReader input = new LineNumberReader(ir); str != null; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }
            ir.close();
            pp.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected() {
        final ConnectivityManager manager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
        boolean isWifiConnect = false;
        for (int i = 0; i < allNetworkInfo.length; ++i) {
            if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                if (allNetworkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                    isWifiConnect = false;
                }
                if (allNetworkInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
                    isWifiConnect = true;
                }
            }
        }
        return isWifiConnect;
    }

    /**
     * Codes: 1 for Wi-Fi; 3 for mobile whose extra info equals "cmnet" ignoring case; 2 for mobile
     * with any other non-empty extra info; 0 for no active network, other types, or mobile with
     * empty extra info.
     */
    public static int getNetworkType() {
        final ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            final int netType = ni.getType();
            if (netType == ConnectivityManager.TYPE_MOBILE) {
                final String extraInfo = ni.getExtraInfo();
                if (!TextUtils.isEmpty(extraInfo)) {
                    if (extraInfo.toLowerCase().equals("cmnet")) {
                        return 3;
                    }
                    return 2;
                }
            } else if (netType == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
        }
        return 0;
    }

    public static String getWifiIpAddress() {
        final WifiManager wifiManager = (WifiManager) requireContext().getSystemService(Context.WIFI_SERVICE);
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        final int ipAddress = wifiInfo.getIpAddress();
        // The lowest byte is read as the first octet: 0x0100A8C0 gives 192.168.0.1.
        return (ipAddress & 0xFF) + "." + (ipAddress >> 8 & 0xFF) + "." + (ipAddress >> 16 & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    /**
     * Generates a random UUID the first time and stores it under "_device_uuid", and each later
     * call returns the stored value.
     */
    public static String getDeviceUuid() {
        SharedPreferences prefs = AppPrefs.prefs(requireContext());
        String uuid = prefs.getString("_device_uuid", null);
        // An empty stored string counts as absent and is replaced.
        if (TextUtils.isEmpty(uuid)) {
            String tmpDevice = getWifiMacAddress();
            if (TextUtils.isEmpty(tmpDevice)) {
                tmpDevice = getDeviceId();
                if (TextUtils.isEmpty(tmpDevice)) {
                    tmpDevice = UUID.randomUUID().toString();
                }
            }
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("_device_uuid", uuid).apply();
        }
        return uuid;
    }
}
