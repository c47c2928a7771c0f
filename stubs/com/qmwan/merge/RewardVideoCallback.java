// Stand-in for the qmwan merge ad SDK's rewarded video callback, which no registry serves.
package com.qmwan.merge;

public interface RewardVideoCallback {
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onVideoError(int code, String msg);
    void onFail(String msg);
    void onReward(String itemName, String itemNum, int amount);
    void onVideoComplete();
}
