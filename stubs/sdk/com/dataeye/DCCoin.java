/* Stand-in for the DataEye analytics SDK's coin reports (see DCAgent). */
package com.dataeye;

public class DCCoin {
    public static void gain(String coinType, String id, int value, int reason) {
        DCAgent.report("coin.gain", coinType, id, value, reason);
    }

    public static void lost(String coinType, String id, int value, int reason) {
        DCAgent.report("coin.lost", coinType, id, value, reason);
    }

    public static void gainInLevel(String coinType, String id, int value, int reason, String levelId) {
        DCAgent.report("coin.gain", coinType, id, value, reason, levelId);
    }

    public static void lostInLevel(String coinType, String id, int value, int reason, String levelId) {
        DCAgent.report("coin.lost", coinType, id, value, reason, levelId);
    }

    public static void setCoinNum(int total, String levelId) {
        DCAgent.report("coin.num", total, levelId);
    }
}
