/* Stand-in for the game's native side: records and prints DataLogHelper's native call (see ShadowPayHelper). */
package org.cocos2dx.game;

import org.cocos2dx.cpp.DataLogHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DataLogHelper.class)
public class ShadowDataLogHelper {
    @Implementation
    protected static void nativeDataOnUpdate() {
        ShadowPayHelper.record("nativeDataOnUpdate()");
    }
}
