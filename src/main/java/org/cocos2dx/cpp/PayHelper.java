/*
 * Routes purchase and UI requests through a Handler to whichever carrier billing SDK is selected,
 * and reports results back through native methods. onCreate stores the single instance in
 * s_instance and initialises one SDK according to s_operatorsID. The static entry points then wrap
 * their arguments in a Message and post it, so the SDK calls and dialogs run on the handler's
 * thread. There, onPay picks the SDK from s_paymentID, which is set separately through
 * setPaymentID. onCreate must run before any static entry point that dereferences s_instance.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.lylib.OBilling;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class PayHelper extends AppHelper {

    /**
     * Operator 1 or any unrecognised value uses the same SDK, and 2 and 3 select the other two;
     * the default 0 leads to initAndSDK.
     */
    public void onCreate() {
    	s_instance = this;
    	if(s_operatorsID == 1)
    		initAndSDK();
    	else if(s_operatorsID == 2)
    		initWoSDK();
    	else if(s_operatorsID == 3)
    		initAiYouXiSDK();
    	else {
    		initAndSDK();
    	}
    }

    /**
     * Only operator 2 has pause and resume forwarded to its SDK.
     */
    public void onResume() {
    	if(s_operatorsID == 2)
            Utils.getInstances().onResume(sAppActivity);
    }

    public void onPause() {
    	if(s_operatorsID == 2)
            Utils.getInstances().onPause(sAppActivity);
    }
    /**
     * The native side gets 1 from the confirm button and 0 from the cancel button via cancel();
     * either button also dismisses the dialog, so a -1 from the dismiss listener follows in both
     * cases. setCancelable(false) keeps Back from cancelling it.
     */
    public void onShowMessageBox(final MessageInfo messageInfo) {
        AlertDialog dialog = new AlertDialog.Builder(sAppActivity).setTitle(messageInfo.title)
        .setMessage(messageInfo.content)
        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	dialog.cancel();
            }
        })
        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	nativeHandleMessage(messageInfo.id, 1);
            }
        })
        .show();
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				nativeHandleMessage(messageInfo.id, 0);
			}
		});
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				nativeHandleMessage(messageInfo.id, -1);
			}
		});
        
    }
    
    void initWoSDK(){
    	
    }
    
    /**
     * Exceptions during setup are swallowed, which leaves mAndPayCallback null if initialisation
     * throws before it is assigned.
     */
    void initAndSDK(){
    	try {
			GameInterface.initializeApp(sAppActivity);
	        OBilling.init(sAppActivity);
			mAndPayCallback = new AndPayCallback();
		} catch (Exception e) {
		}
    
    }
    
    void initAiYouXiSDK(){
    	EgamePay.init(sAppActivity);
    }
    public static void messageBox( int nID, final String title, final String info ){
    	s_instance.sendMessageBoxMessage(nID, title, info);
    }

    public static void exitGame() {
    	nativeExitGame();
    }
    public static boolean isOpenMusic() {
    	return true;
    }
    public static void hideSystemUI() {
    	s_instance.sendHideSystemUIMessage();
    }
    public static void showTextMessage(String str) {
        s_instance.sendShowTextMessage(str);
    };
    
    /**
     * Payment IDs "12", "21" and "31" select the three SDKs; any other value is ignored and no
     * result callback is sent.
     */
    public void onPay(PayInfo payInfo) {
        if(s_paymentID.equals("12")){
        	onPayAnd(payInfo);
        }else if(s_paymentID.equals("21")){
        	onPayWo(payInfo);
        }else if(s_paymentID.equals("31")){
        	onPayAiYouXi(payInfo);
        }
    }
    
    public void onPayAnd(PayInfo payInfo) {
    	try{
        	logDebug("onPayAnd");
	    	// Exceptions are swallowed, so a failed start produces no native callback.
	    	OBilling.startBilling(sAppActivity);
			GameInterface.doBilling(sAppActivity, true, true, payInfo.payKey, null, mAndPayCallback); 
    	}catch(Exception e){
    		
    	}
    }
    
    public void onPayWo(PayInfo payInfo){
    	String payCode = payInfo.payKey;
        // Flag 1 means success and flag 2 failure, each with a toast that includes the SDK's
        // description on failure; flag 3 is a cancel with no toast, and other flags are ignored.
        // Every native callback passes -1, not payInfo.payID.
        Utils.getInstances().pay(sAppActivity, payCode,
                new Utils.UnipayPayResultListener() {
                    @Override
                    public void PayResult(String tradeSeq, int flag,
                            int money, String description) {
                        switch (flag) {
                        case 1:
                        	nativeOnPaySuccessful(-1);
                        	PayHelper.showTextMessage("购买成功");
                            break;
                        case 2:
                        	nativeOnPayFailed(-1);
                        	PayHelper.showTextMessage("购买失败：" + description);
                            break;
                        case 3:
                        	nativeOnPayCanceled(-1);
                            break;
                        default:
                            break;
                        }
                    }
                });
    }
    
    public void onPayAiYouXi(PayInfo payInfo){
    	// The SDK receives the pay key as the tools alias, with priority set to "sms".
    	Map<String, String> params = new HashMap<String, String>();
    	
    	params.put("toolsAlias", payInfo.payKey);
    	
    	params.put("priority","sms");
    	
    	EgamePay.pay(sAppActivity,  params, new EgamePayListener() {
              public void paySuccess(Map<String, String> params) {
            	  nativeOnPaySuccessful(-1);
              	PayHelper.showTextMessage("购买成功");
            	  
              }
              
              public void payFailed(Map<String, String> params, int errorInt) {
            	  nativeOnPayFailed(-1);
              	PayHelper.showTextMessage("道具支付失败,错误代码：" + errorInt);
              
              }
              
              public void payCancel(Map<String, String> params) {
            	  nativeOnPayCanceled(-1);
              	PayHelper.showTextMessage("购买取消");
              
              }
          });
    }
    /**
     * Each send helper does nothing when the handler is null, and its what code tells PayHandler
     * which action to take: 1 pay, 2 toast, 3 message box, 4 hide system UI.
     */
    private void sendShowTextMessage(String str) {
    	if(mPayHandler != null)
    	{
    		Message msg = mPayHandler.obtainMessage();		
    		if(msg != null)
    		{
    			msg.what = 2;
    			msg.obj = new String(str);
		   		msg.sendToTarget();
    		}
    	}
    }
    private void sendMessageBoxMessage(int nID, final String title, final String info) {
    	if(mPayHandler != null)
    	{
    		Message msg = mPayHandler.obtainMessage();		
    		if(msg != null)
    		{
    			msg.what = 3;
    			msg.obj = new MessageInfo(nID, title, info);
		   		msg.sendToTarget();
    		}
    	}
    }

    public void sendHideSystemUIMessage() {
    	if(mPayHandler != null)
    	{
    		Message msg = mPayHandler.obtainMessage();		
    		if(msg != null)
    		{
    			msg.what = 4;
		   		msg.sendToTarget();
    		}
    	}
    }
    private void sendPayMessage(int payID, String payKey, String payName, String payPrice, String payContent) {
    	if(mPayHandler != null)
    	{
    		Message msg = mPayHandler.obtainMessage();		
    		if(msg != null)
    		{
    			msg.what = 1;
    			msg.obj = new PayInfo(payID, payKey, payName,payPrice,payContent);
		   		msg.sendToTarget();
    		}
    	}
	}
    /**
     * Static entry point for purchases; it only posts a message, so the SDK call happens later on
     * the handler's thread.
     */
    public static void pay(int payID, String payKey, String payName, String payPrice, String payContent) {
    	s_instance.sendPayMessage(payID, payKey, payName,payPrice,payContent);
    };
    
    public static void setPaymentID(String paymentID){
    	s_paymentID = paymentID;
    }
    
    static public native void nativeHandleMessage(int id, int flag);
    static public native void nativeInitSDK();
    static public native void nativeOnPaySuccessful(int payID);
    static public native void nativeOnPayFailed(int payID);
    static public native void nativeOnPayCanceled(int payID);
    static public native void nativeExitGame();
    
    /**
     * Dispatches on msg.what. It runs on the looper of the thread that constructed PayHelper,
     * because the no-argument Handler constructor binds to the current thread's looper.
     */
    static class PayHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
        	if(msg.what==1)
        	{
        		s_instance.onPay( (PayInfo) msg.obj);
        	}
        	else if(msg.what==2)
        	{
        		AppHelper.showText((String) msg.obj);
        	}
        	else if(msg.what==3)
        	{
        		s_instance.onShowMessageBox( (MessageInfo) msg.obj);
        	}
        	else if(msg.what==4)
        	{
        		sAppActivity.hideSystemUI();
        	}
        } 
    }
    
    /**
     * Non-static inner class, so each instance holds a reference to the PayHelper that built it;
     * of its fields, only payKey is read by the payment routes.
     */
    class PayInfo {
        int payID;
        String payKey;
        String name;
        String price;
        String content;
        public PayInfo(int payID, String key, String name, String price, String content) {
            this.payID = payID;
            this.payKey = key;
            this.name = name;
            this.price = price;
            this.content = content;
        }
    }
    /**
     * Carries a message box's ID, which is echoed back in every nativeHandleMessage call, together
     * with its title and text.
     */
    class MessageInfo {
        int id;
        String title;
        String content;
        public MessageInfo(int id, String title, String content) {
            this.id = id;
            this.title = title;
            this.content = content;
        }
    }
    
    private Handler mPayHandler = new PayHandler();
    private GameInterface.IPayCallback mAndPayCallback = null;
    /**
     * Set by onCreate; messageBox, hideSystemUI, showTextMessage and pay all dereference it.
     */
    static PayHelper s_instance = null;
    /**
     * Defaults to "12", so payments go through onPayAnd unless setPaymentID changes it.
     */
    static String s_paymentID = "12";
}
