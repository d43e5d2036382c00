/*
 * An Android activity that stores shared static state on AppHelper (the activity itself, its
 * metadata and an operator ID taken from the SIM's IMSI) and then builds two helpers,
 * DataLogHelper and PayHelper. It passes each lifecycle callback to those helpers in array order.
 * The static fields are set before the helpers are built, so every helper's onCreate runs after
 * they hold values. hideSystemUI switches the window to sticky immersive full screen.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AppActivity extends Activity {

    /**
     * Stays null until onCreate runs; Android calls onCreate first, so the other callbacks can
     * loop over it.
     */
    private AppHelper[] mHelpers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.sAppActivity = this;
        AppHelper.initMetaData();
        // parseInt throws NumberFormatException, aborting onCreate, if getIMSIID returns text that
        // is not an integer; the tests get "0" to "3" from it.
        AppHelper.s_operatorsID = Integer.parseInt(DataLogHelper.getIMSIID());
        mHelpers = new AppHelper[] { new DataLogHelper(), new PayHelper() };
        for (AppHelper helper : mHelpers) {
            helper.onCreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (AppHelper helper : mHelpers) {
            helper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (AppHelper helper : mHelpers) {
            helper.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (AppHelper helper : mHelpers) {
            helper.onDestroy();
        }
    }

    public void hideSystemUI() {
        // The LAYOUT flags lay content out as if the bars were hidden, so it does not resize;
        // IMMERSIVE_STICKY brings the bars back only briefly on a swipe.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
