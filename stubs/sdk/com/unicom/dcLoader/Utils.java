/* Stand-in for China Unicom's Wo billing SDK: answers unpaid (flag 2, failed) unless a test sets paid. */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
    public static boolean paid = false;
    private static final Utils sInstance = new Utils();

    public interface UnipayPayResultListener {
        void PayResult(String tradeSeq, int flag, int money, String description);
    }

    public static Utils getInstances() {
        return sInstance;
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        listener.PayResult(payCode, paid ? 1 : 2, 0, paid ? "paid" : "not paid");
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }
}
