/* Stand-in for the DataEye analytics SDK's event reports (see DCAgent). */
package com.dataeye;

public class DCEvent {
    public static void onEvent(String eventId) {
        DCAgent.report("event", eventId);
    }

    public static void onEvent(String eventId, String label) {
        DCAgent.report("event", eventId, label);
    }
}
