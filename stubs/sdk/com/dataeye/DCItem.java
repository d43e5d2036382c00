/* Stand-in for the DataEye analytics SDK's item reports (see DCAgent). */
package com.dataeye;

public class DCItem {
    public static void buy(String id, String name, int count, int price, String currency, String levelId) {
        DCAgent.report("item.buy", id, name, count, price, currency, levelId);
    }

    public static void buyInLevel(String id, String name, int count, int price, String currency, String payType, String levelId) {
        DCAgent.report("item.buy", id, name, count, price, currency, payType, levelId);
    }

    public static void get(String id, String name, int count, String reason) {
        DCAgent.report("item.get", id, name, count, reason);
    }

    public static void getInLevel(String id, String name, int count, String reason, String levelId) {
        DCAgent.report("item.get", id, name, count, reason, levelId);
    }

    public static void consume(String id, String name, int count, String reason) {
        DCAgent.report("item.consume", id, name, count, reason);
    }

    public static void consumeInLevel(String id, String name, int count, String reason, String levelId) {
        DCAgent.report("item.consume", id, name, count, reason, levelId);
    }
}
