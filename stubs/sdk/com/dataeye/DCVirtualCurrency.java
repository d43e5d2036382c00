/* Stand-in for the DataEye analytics SDK's payment reports (see DCAgent). */
package com.dataeye;

public class DCVirtualCurrency {
    public static void paymentSuccess(String orderId, String product, int amount, String currency, String payType) {
        DCAgent.report("payment", orderId, product, amount, currency, payType);
    }

    public static void paymentSuccessInLevel(String orderId, String product, int amount, String currency, String payType, String levelId) {
        DCAgent.report("payment", orderId, product, amount, currency, payType, levelId);
    }
}
