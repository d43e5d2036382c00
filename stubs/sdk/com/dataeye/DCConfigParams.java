/* Stand-in for the DataEye analytics SDK's online settings: held in memory, empty until set. */
package com.dataeye;

import java.util.HashMap;
import java.util.Map;

public class DCConfigParams {
    /** The settings the server would send. */
    public static final Map<String, String> params = new HashMap<String, String>();
    private static ConfigParamsUpdateListener sListener;

    public static void setConfigParamsUpdateListener(ConfigParamsUpdateListener listener) {
        sListener = listener;
    }

    public static void update() {
        if (sListener != null) {
            sListener.callback();
        }
    }

    public static int getParameterInt(String key, int defaultValue) {
        String value = params.get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public static String getParameterString(String key, String defaultValue) {
        String value = params.get(key);
        return value == null ? defaultValue : value;
    }
}
