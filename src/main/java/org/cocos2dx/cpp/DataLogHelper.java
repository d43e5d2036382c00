/*
 * Bridges game-side analytics calls to the DC* analytics SDK and reports device facts back. Most
 * static methods forward their arguments unchanged to one SDK call, while level results and
 * payments also force an immediate upload. The lifecycle overrides configure the agent in onCreate
 * and keep it informed of pause, resume and exit, all through the shared sAppActivity and the
 * channel ID from AppHelper. When remote config parameters refresh, native code is notified, and
 * getIntData and getStringData expose those parameters.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCConfigParams;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

public class DataLogHelper extends AppHelper{

    /**
     * The sign of coinValue picks the call: +30 records a gain of 30, -30 records a loss of 30,
     * and 0 records nothing.
     */
    public static void addCoin(int coinValue, int reason, String goodsID, String coinType) {
        if (coinValue > 0) { // 加金币处理
            DCCoin.gain(coinType, goodsID, coinValue, reason);
        } else if (coinValue < 0) {
            DCCoin.lost(coinType, goodsID, Math.abs(coinValue), reason);
        }
    }

    /**
     * Same sign rule as addCoin, with the level ID passed through as the extra last argument.
     */
    public static void addCoinInLevel(int coinValue, int reason, String goodsID, String coinType, String levelID) {
        if (coinValue > 0) { // 加金币处理
            DCCoin.gainInLevel(coinType, goodsID, coinValue, reason, levelID);
        } else if (coinValue < 0) {
            DCCoin.lostInLevel(coinType, goodsID, Math.abs(coinValue), reason, levelID);
        }
    }

    public static void buyItem(String goodsID, String goodsName, int goodsNumber, int virtualCurrencyCount, String itemCurrencyType, String levelID) {
        DCItem.buy(goodsID, goodsName, goodsNumber, virtualCurrencyCount, itemCurrencyType, levelID);
    }

    public static void buyItemInLevel(String goodsID, String goodsName, int goodsNumber, int virtualCurrencyCount, String itemCurrencyType, String levelID, String levelID1) {
        DCItem.buyInLevel(goodsID, goodsName, goodsNumber, virtualCurrencyCount, itemCurrencyType, levelID, levelID1);
    }

    /**
     * Records the level as failed with an empty reason and uploads at once instead of waiting for
     * the periodic upload interval.
     */
    public static void failLevel(String levelID) {
        DCLevels.fail(levelID, "");
        DCAgent.uploadNow();
    }

    public static String getChannelID() {
        return DataLogHelper.s_channelID;
    }

    public static String getIMSIID() {
        // The subscriber ID may be null, for instance without a SIM; it is logged and handed to
        // PhoneUtil.getMobileByIMSI, whose result is returned as is.
        String imsi = ((TelephonyManager) sAppActivity.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        logDebug("imsi" + imsi);
        return PhoneUtil.getMobileByIMSI(imsi);
    }
    
    /**
     * Returns the remotely configured integer for varName, or defaultVal when the SDK has none.
     */
    public static int getIntData(String varName, int defaultVal) {
        return DCConfigParams.getParameterInt(varName, defaultVal);
    }
    
    public static void getItem(String goodsID, String goodsName, int goodsNumber, String levelID) {
        DCItem.get(goodsID, goodsName, goodsNumber, levelID);
    }

    public static void getItemInLevel(String goodsID, String goodsName, int goodsNumber, String levelID, String levelID1) {
        DCItem.getInLevel(goodsID, goodsName, goodsNumber, levelID, levelID1);
    }
    public static String getLoginType() {
        return s_loginType;
    }
    
    /**
     * Codes are 0 for no active network or any other type, 1 for mobile data and 2 for Wi-Fi; with
     * Wi-Fi connected the result is 2.
     */
    public static int getNetworkType() {
        int state = 0;
        ConnectivityManager cm = (ConnectivityManager) sAppActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                state = 2;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                state = 1;
            }
        }

        logDebug("network type:" + state);
        return state;
    }
    
    /**
     * Converts the numeric operator ID to text, so the default 0 becomes "0".
     */
    public static String getOperators() {
        return s_operatorsID + "";
    }
    
    /**
     * Works like getIntData but for strings; key, default and result are all logged.
     */
    public static String getStringData(String varName, String defaultVal) {
        String result = DCConfigParams.getParameterString(varName, defaultVal);
        logDebug("keyName:" + varName + "defaultValue" + defaultVal + "result:" + result);
        return result;
    }

    /**
     * Returns the package's version name, or an empty string if the lookup throws.
     */
    private String getVersionName() {
        // 获取packagemanager的实例
        String versionName = "";
        try {
            PackageManager packageManager = sAppActivity.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(sAppActivity.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * The account ID is the SDK's device UID with playerID appended directly, so UID "u1" and
     * player "42" give "u142".
     */
    public static void loginPlayer(String playerID) {
        DCAccount.login(DCAgent.getUID() + playerID);
    }

    public static void logoutPlayer() {
        DCAccount.logout();
    }

    /**
     * Implemented in native code and called after each config refresh.
     */
    private static native void nativeDataOnUpdate();

    public static void onEvent(String eventID) {
        DCEvent.onEvent(eventID);
    }

    public static void onEvent(String eventID, String eventLabel) {
        DCEvent.onEvent(eventID, eventLabel);
    }

    /**
     * Marks the level complete and uploads immediately, in the same way as failLevel.
     */
    public static void passLevel(String levelID) {
        DCLevels.complete(levelID);
        DCAgent.uploadNow();
    }

    /**
     * Records the payment in CNY and uploads immediately rather than at the next periodic upload.
     */
    public static void paySuccess(String orderID, String productName, int amount, String channelID) {
        DCVirtualCurrency.paymentSuccess(orderID, productName, amount, "CNY", channelID);
        DCAgent.uploadNow();
    }

    public static void paySuccessInLevel(String orderID, String productName, int amount, String channelID, String levelID) {
        DCVirtualCurrency.paymentSuccessInLevel(orderID, productName, amount, "CNY", channelID, levelID);
        DCAgent.uploadNow();
    }

    public static void setCoinCount(int coinValue, String levelID) {
        DCCoin.setCoinNum(coinValue, levelID);
    }

    public static void setPlayerLevel(int level) {
        DCAccount.setLevel(level);
    }

    public static void startLevel(String levelID) {
        DCLevels.begin(levelID);
    }

    public static void useItem(String goodsID, String goodsName, int goodsNumber, String levelID) {
        DCItem.consume(goodsID, goodsName, goodsNumber, levelID);
    }

    public static void useItemInLevel(String goodsID, String goodsName, int goodsNumber, String levelID, String levelID1) {
        DCItem.consumeInLevel(goodsID, goodsName, goodsNumber, levelID, levelID1);
    }
    
    /**
     * Report mode, app ID and channel are set first; the config listener is registered before
     * update() so that the refresh triggered here reaches it.
     */
    @Override
    public void onCreate() {
        // 报表的模式
		DCAgent.setReportMode(2);
		DCAgent.initConfig(sAppActivity, "YOUR_DATAEYE_APP_ID", s_channelID);
        DCAgent.setUploadInterval(30);
        DCAccount.setAccountType(0);
        // Each time remote parameters arrive, native code is notified after initNetworkData runs.
        DCConfigParams.setConfigParamsUpdateListener(new ConfigParamsUpdateListener() {
            @Override
            public void callback() {
                initNetworkData();
                nativeDataOnUpdate();
            }
        });
        DCConfigParams.update();
        initNetworkData();
    }
    
    @Override
    public void onDestroy() {
        // Queued events are uploaded before the agent is told that the process is ending.
        DCAgent.uploadNow();
        DCAgent.onKillProcessOrExit();
    }
    
    @Override
    public void onPause() {
        DCAgent.onPause(sAppActivity);
    }

    @Override
    public void onResume() {
        // Resume also uploads queued events immediately.
        DCAgent.onResume(sAppActivity);
        DCAgent.uploadNow();
    }
    
    void initNetworkData() {
    }
}
