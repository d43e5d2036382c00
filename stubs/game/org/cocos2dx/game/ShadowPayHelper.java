/* Stand-in for the game's native side (the C++ game is not rebuilt): records and prints each native call of PayHelper. */
package org.cocos2dx.game;

import org.cocos2dx.cpp.PayHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(PayHelper.class)
public class ShadowPayHelper {
    /** The native calls the game got, in order. */
    public static final List<String> calls = new ArrayList<String>();

    static void record(String call) {
        calls.add(call);
        System.out.println("native " + call);
    }

    @Implementation
    protected static void nativeHandleMessage(int id, int flag) {
        record("nativeHandleMessage(" + id + ", " + flag + ")");
    }

    @Implementation
    protected static void nativeInitSDK() {
        record("nativeInitSDK()");
    }

    @Implementation
    protected static void nativeOnPaySuccessful(int payID) {
        record("nativeOnPaySuccessful(" + payID + ")");
    }

    @Implementation
    protected static void nativeOnPayFailed(int payID) {
        record("nativeOnPayFailed(" + payID + ")");
    }

    @Implementation
    protected static void nativeOnPayCanceled(int payID) {
        record("nativeOnPayCanceled(" + payID + ")");
    }

    @Implementation
    protected static void nativeExitGame() {
        record("nativeExitGame()");
    }
}
