// Stand-in for the qmwan merge ad SDK's interstitial callback, which no registry serves.
package com.qmwan.merge;

public interface InterstitialCallback {
    void onAdShow();
    void onAdClicked();
    void onAdClosed();
    void onFail(String msg);
}
