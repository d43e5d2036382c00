/* Stand-in for China Mobile's And billing SDK: answers unpaid (result 2, failed) unless a test sets paid. */
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
    public static boolean paid = false;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Activity activity, boolean isRepeated, boolean useSms, String billingIndex, String cpParam, IPayCallback callback) {
        callback.onResult(paid ? 1 : 2, billingIndex, null);
    }
}
