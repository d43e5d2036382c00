/* The start: plays the game's part over the Java side under Robolectric and prints what comes back. Run: mvn -B test -Dtest=GameStart */
package org.cocos2dx.game;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.DataLogHelper;
import org.cocos2dx.cpp.PayHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("channel " + DataLogHelper.getChannelID() + ", login type " + DataLogHelper.getLoginType()
                + ", operator " + DataLogHelper.getOperators() + ", network " + DataLogHelper.getNetworkType());

        DataLogHelper.startLevel("1");
        DataLogHelper.passLevel("1");

        PayHelper.setPaymentID("12");
        PayHelper.pay(1, "001", "coins", "2", "100 coins");
        ShadowLooper.idleMainLooper();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());

        PayHelper.messageBox(7, "提示", "退出游戏？");
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowLooper.idleMainLooper();
    }
}
