// Stand-in for the bytedance mediation adapter's ThreadHelper, which no registry serves.
package com.bytedance.msdk.adapter.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {

    /** Posts the task to the main Looper. */
    public static void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
