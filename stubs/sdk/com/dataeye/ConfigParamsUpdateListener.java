/* Stand-in for the DataEye analytics SDK's online-settings listener. */
package com.dataeye;

public interface ConfigParamsUpdateListener {
    void callback();
}
