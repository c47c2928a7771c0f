// Stand-in for the qmwan merge ad SDK's native (message) ad callback, which no registry serves.
package com.qmwan.merge;

public interface MessageCallback {
    void onAdShow();
    void onAdClicked();
    void onAdClosed();
    void onFail(String msg);
}
