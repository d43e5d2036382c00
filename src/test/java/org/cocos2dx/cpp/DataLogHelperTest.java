package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dataeye.DCAgent;
import com.dataeye.DCConfigParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.game.ShadowPayHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DataLogHelperTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void reportsReachDataEye() {
        // DCAgent.reports is static and shared by every test in the JVM, so only the entries added
        // after this count are compared.
        int before = DCAgent.reports.size();
        DataLogHelper.addCoin(5, 2, "g1", "gold");
        // A negative amount is expected as coin.lost with the absolute value, here 3. Zero adds no
        // report, since only two coin entries are expected.
        DataLogHelper.addCoin(-3, 2, "g1", "gold");
        DataLogHelper.addCoin(0, 2, "g1", "gold");
        DataLogHelper.startLevel("3");
        DataLogHelper.failLevel("3");
        // Expected to report login with DCAgent's per-run UID joined directly before the player
        // ID, with no separator.
        DataLogHelper.loginPlayer("p1");
        assertEquals(Arrays.asList("[coin.gain, gold, g1, 5, 2]", "[coin.lost, gold, g1, 3, 2]",
                "[level.begin, 3]", "[level.fail, 3, ]", "[account.login, " + DCAgent.getUID() + "p1]"),
                DCAgent.reports.subList(before, DCAgent.reports.size()));
        // Only DCAgent.uploadNow writes "upload ..." lines under the DataEye tag, so this expects
        // an upload to run after the fail report.
        assertTrue(ShadowLog.getLogsForTag("DataEye").stream().anyMatch(log -> log.msg.equals("upload [level.fail, 3, ]")));
    }

    @Test
    public void onlineSettings() {
        DCConfigParams.params.put("lives", "5");
        DCConfigParams.params.put("notice", "hi");
        assertEquals(5, DataLogHelper.getIntData("lives", 3));
        // A key with no setting returns the given default, 3 here.
        assertEquals(3, DataLogHelper.getIntData("none", 3));
        assertEquals("hi", DataLogHelper.getStringData("notice", "-"));
        assertEquals("-", DataLogHelper.getStringData("none", "-"));
        ShadowPayHelper.calls.clear();
        // update calls the listener registered during activity start; that listener is expected to
        // call nativeDataOnUpdate, which ShadowDataLogHelper records in ShadowPayHelper.calls.
        DCConfigParams.update();
        assertEquals(Arrays.asList("nativeDataOnUpdate()"), ShadowPayHelper.calls);
    }

    @Test
    public void deviceFacts() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        List<String> operators = new ArrayList<String>();
        // Prefixes 46007, 46006 and 46011 map to 1, 2 and 3; 31026 is in no list, and null also
        // gives 0.
        for (String imsi : new String[] { "460071234567890", "460061234567890", "460111234567890", "310260123456789", null }) {
            shadowOf(telephony).setSubscriberId(imsi);
            operators.add(DataLogHelper.getIMSIID());
        }
        assertEquals(Arrays.asList("1", "2", "3", "0", "0"), operators);

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The expected codes are 2 for Wi-Fi, 1 for a mobile network and 0 when there is no active
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(2, DataLogHelper.getNetworkType());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(1, DataLogHelper.getNetworkType());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, DataLogHelper.getNetworkType());
    }

    @Test
    public void channelFile() throws Exception {
        assertEquals("3003999999", MMChannel.loadChannelID(activity));
        // The resource is found through the class loader and then renamed to hide it, so
        // loadChannelID is expected to return null rather than throw.
        File file = new File(MMChannel.class.getClassLoader().getResource("mmiap.xml").toURI());
        File moved = new File(file.getPath() + ".moved");
        assertTrue(file.renameTo(moved));
        try {
            assertNull(MMChannel.loadChannelID(activity));
        } finally {
            // Restores the name even if the assertion fails, so later tests still find the file.
            moved.renameTo(file);
        }
    }
}
