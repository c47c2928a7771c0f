// Stand-in for the qmwan merge ad SDK's CSJ cache helper, which no registry serves: it logs the ids.
package com.qmwan.merge.agent.csjmsdk;

import android.util.Log;

public class CacheCSJMSDKUtil {

    public static void setCSJAppIdPlacementId(String appId, String placementId) {
        Log.d("SdkManager", "setCSJAppIdPlacementId " + appId + " " + placementId);
    }
}
