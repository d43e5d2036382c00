/*
 * Base for lifecycle-driven helpers, whose hooks do nothing here, plus static state and utilities
 * shared by all of them; sAppActivity must be assigned before any static helper that touches it is
 * called.
 */
package org.cocos2dx.cpp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

public class AppHelper {
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onCreate() {
    }
    
    public static void initMetaData() {
		try {
			ApplicationInfo applicationInfo = sAppActivity.getPackageManager().getApplicationInfo(sAppActivity.getPackageName(), PackageManager.GET_META_DATA);
			// Concatenating with "" turns a missing key into the string "null"; a null metaData
			// bundle throws, is caught, and leaves the defaults in place.
			s_channelID = applicationInfo.metaData.get("CHANNEL_ID") + "";
			s_loginType = applicationInfo.metaData.get("LOGIN_TYPE") + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    public static void logDebug(String str) {
    	Log.d("ZombieKiller2", str);
    };
    
    public static void showText(String str) {
    	logDebug(str);
    	Toast.makeText(sAppActivity, str, Toast.LENGTH_SHORT).show();
    }
    
    public static AppActivity sAppActivity = null;
    public static int s_operatorsID = 0;
    public static String s_channelID = "0";
    public static String s_loginType = "0";
}
