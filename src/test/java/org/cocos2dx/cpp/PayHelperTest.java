package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import cn.cmgame.billing.api.GameInterface;

import java.util.Arrays;

import org.cocos2dx.game.ShadowPayHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clearing after setup drops any native calls recorded while the activity started.
        ShadowPayHelper.calls.clear();
    }

    @After
    public void unpaid() {
        // paid is a static flag, so it is reset after each test to keep one test's success from
        // leaking into the next.
        GameInterface.paid = false;
    }

    /**
     * Expects exactly one native callback and the given toast for one purchase under the chosen
     * payment ID.
     */
    private void buy(String paymentID, String nativeCall, String toast) {
        ShadowPayHelper.calls.clear();
        PayHelper.setPaymentID(paymentID);
        PayHelper.pay(1, "001", "coins", "2", "100 coins");
        // Runs the tasks posted to the main thread; without this the callback and toast may not
        // have happened yet.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(nativeCall), ShadowPayHelper.calls);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidPurchasesAreNotPaid() {
        // 21 reaches Utils (its "not paid" text appears in the toast) and 12 reaches GameInterface
        // (setting its paid flag makes 12 succeed). 31 is expected as a cancel. The callbacks
        // carry -1, not the 1 passed to pay.
        buy("12", "nativeOnPayCanceled(-1)", "购买取消！");
        buy("21", "nativeOnPayFailed(-1)", "购买失败：not paid");
        buy("31", "nativeOnPayCanceled(-1)", "购买取消");
    }

    @Test
    public void paidPurchaseSucceeds() {
        GameInterface.paid = true;
        buy("12", "nativeOnPaySuccessful(-1)", "购买成功！");
    }

    @Test
    public void unknownPaymentIdDoesNothing() {
        // An ID that no branch handles is expected to call nothing native and to show no toast.
        PayHelper.setPaymentID("99");
        PayHelper.pay(1, "001", "coins", "2", "100 coins");
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowPayHelper.calls.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private AlertDialog messageBox(int id) {
        PayHelper.messageBox(id, "提示", "退出游戏？");
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void messageBoxAnswersTheGame() {
        AlertDialog dialog = messageBox(7);
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("退出游戏？", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        messageBox(8).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        messageBox(9).dismiss();
        ShadowLooper.idleMainLooper();
        // Each close is expected to report -1 after any button result: negative gives 1 then -1,
        // positive gives 0 then -1, and dismiss alone gives only -1.
        assertEquals(Arrays.asList("nativeHandleMessage(7, 1)", "nativeHandleMessage(7, -1)",
                "nativeHandleMessage(8, 0)", "nativeHandleMessage(8, -1)", "nativeHandleMessage(9, -1)"), ShadowPayHelper.calls);
    }

    @Test
    public void toastFullScreenAndExit() {
        PayHelper.showTextMessage("你好");
        PayHelper.hideSystemUI();
        ShadowLooper.idleMainLooper();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Only these three flags are masked out, so the layout flags that hideSystemUI also sets
        // do not affect the check.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
                flags & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
        // No looper idle comes before the assert, so exitGame is expected to call nativeExitGame
        // at once.
        PayHelper.exitGame();
        assertEquals(Arrays.asList("nativeExitGame()"), ShadowPayHelper.calls);
    }
}
