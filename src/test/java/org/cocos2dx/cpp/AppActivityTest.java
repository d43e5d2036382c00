/*
 * Starts AppActivity under Robolectric with a China Telecom SIM and checks the channel, login type
 * and operator that DataLogHelper then reports.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startReadsManifestAndSimOperator() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Must be set before setup, because onCreate reads the IMSI while the activity starts;
        // prefix 46003 gives operator "3".
        shadowOf(telephony).setSubscriberId("460030123456789");
        Robolectric.buildActivity(AppActivity.class).setup();

        assertEquals("1001", DataLogHelper.getChannelID());
        assertEquals("1", DataLogHelper.getLoginType());
        assertEquals("3", DataLogHelper.getOperators());
    }
}
