/* Stand-in for the DataEye analytics SDK (not served by any registry): keeps each report in order and logs the pending ones on upload. */
package com.dataeye;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class DCAgent {
    /** Every report made, in order, with the values it was given. */
    public static final List<String> reports = new ArrayList<String>();
    private static final String UID = UUID.randomUUID().toString();
    private static int sUploaded = 0;

    public static void report(Object... values) {
        reports.add(Arrays.toString(values));
    }

    public static void setReportMode(int mode) {
    }

    public static void initConfig(Context context, String appId, String channelId) {
        Log.d("DataEye", "init " + appId + " channel " + channelId);
    }

    public static void setUploadInterval(int seconds) {
    }

    public static String getUID() {
        return UID;
    }

    public static void uploadNow() {
        for (; sUploaded < reports.size(); sUploaded++) {
            Log.d("DataEye", "upload " + reports.get(sUploaded));
        }
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcessOrExit() {
    }
}
