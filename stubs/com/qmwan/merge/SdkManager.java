// Stand-in for the qmwan merge ad SDK, which no registry serves. It shows no ad: it logs each call
// (tag "SdkManager") with the placement, or the ids and channel, it was given, and answers the
// callbacks as a loaded ad would.
package com.qmwan.merge;

import android.content.Context;
import android.util.Log;

public class SdkManager {

    private static final String TAG = "SdkManager";
    /** When set, no ad is ready and a show answers onFail. */
    public static boolean noFill;
    /** When set, the rewarded video is closed before its reward. */
    public static boolean closeRewardVideoEarly;
    private static boolean initialised;

    public static void init(Context context, String appId, String channel) {
        initialised = true;
        Log.d(TAG, "init " + appId + " " + channel);
    }

    public static void initUM(Context context, String key, String channel) {
        Log.d(TAG, "initUM " + key + " " + channel);
    }

    public static void initToutiao(Context context, String appId, String channel) {
        Log.d(TAG, "initToutiao " + appId + " " + channel);
    }

    public static void initReyun(Context context, String appKey, String channel) {
        Log.d(TAG, "initReyun " + appKey + " " + channel);
    }

    public static void showSplash(String placement) {
        Log.d(TAG, "showSplash " + placement);
    }

    public static void showMessageAdWithDPOnBottom(String placement, MessageCallback callback) {
        Log.d(TAG, "showMessageAdWithDPOnBottom " + placement);
        callback.onAdShow();
    }

    public static void hideMessageAd() {
        Log.d(TAG, "hideMessageAd");
    }

    public static boolean isRewardVideoReady() {
        return initialised && !noFill;
    }

    public static boolean isInterstitialReady() {
        return initialised && !noFill;
    }

    public static void showRewardVideo(String placement, RewardVideoCallback callback) {
        Log.d(TAG, "showRewardVideo " + placement);
        if (!isRewardVideoReady()) {
            callback.onFail("no ad");
            return;
        }
        callback.onAdShow();
        if (!closeRewardVideoEarly) {
            callback.onVideoComplete();
            callback.onReward(placement, "1", 1);
        }
        callback.onAdClose();
    }

    public static void showInterstitial(String placement, InterstitialCallback callback) {
        Log.d(TAG, "showInterstitial " + placement);
        if (!isInterstitialReady()) {
            callback.onFail("no ad");
            return;
        }
        callback.onAdShow();
        callback.onAdClosed();
    }
}
