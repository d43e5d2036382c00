/*
 * Receives billing results from the payment SDK, shows a toast and forwards them to native code;
 * code 1 means success, and any other code is reported as a cancel.
 */
package org.cocos2dx.cpp;

import cn.cmgame.billing.api.GameInterface;

public class AndPayCallback implements GameInterface.IPayCallback {

    @Override
    public void onResult(int arg0, String arg1, Object arg2) {
    	switch (arg0) {
    	case 1:
            AppHelper.showText("购买成功！");
            PayHelper.nativeOnPaySuccessful(-1);
    		break;
    	
    	default:
            AppHelper.showText("购买取消！");
            PayHelper.nativeOnPayCanceled(-1);
    		break;
    	}
    }
}
