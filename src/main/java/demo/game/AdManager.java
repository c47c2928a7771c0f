/*
 * Wraps an ad SDK behind static calls the game makes: initSDK registers app keys and then shows a
 * splash, and the show and hide methods post SDK calls onto the UI thread. Whenever
 * PlatformManager.isGreen equals 1, every ad method returns early, and the reward and full-video
 * methods report "success" at once. Results go back through the one-method CallBack as the strings
 * "success", "noFinish" or "failed". Static fields carry state between calls: onPause records a
 * timestamp, and onResume shows the splash again only after resetShowSplashAd has armed it and
 * more than 60 seconds have passed.
 */
package demo.game;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.qmwan.merge.InterstitialCallback;
import com.qmwan.merge.MessageCallback;
import com.qmwan.merge.RewardVideoCallback;
import com.qmwan.merge.SdkManager;
import com.qmwan.merge.agent.csjmsdk.CacheCSJMSDKUtil;

import demo.MainActivity;
import demo.Utils.CommonUtils;

import java.util.Date;

public class AdManager {

    private static String TAG = "AdManager";
    public static Activity m_mainActivity;
    public static Context m_context;
    /**
     * Set to true only by resetShowSplashAd. It is cleared by checkShowSplashAd when consumed and
     * by the reward and full-video methods, so starting one of those ads cancels a pending splash.
     */
    private static boolean isShowSplashAd;
    /**
     * Timestamp from CommonUtils.getSecondTimestampTwo. It is written by onPause and
     * resetShowSplashAd and read by onResume.
     */
    private static int pauseTime;
    /**
     * Receives an ad outcome string. The methods here pass "success", "noFinish" or "failed".
     */
    public interface CallBack{
         void func(String message);
    }

    public static void initSDK(Activity activity){
        // The splash placement is registered before SdkManager.init, and showSplashAd runs only
        // after every init call has been made. Each init call passes the same SDKConfig.channel()
        // value.
        CacheCSJMSDKUtil.setCSJAppIdPlacementId(SDKConfig.tt_id,SDKConfig.tt_splashId);
        SdkManager.init(activity,SDKConfig.Appid,SDKConfig.channel());
        SdkManager.initUM(activity,SDKConfig.ym_key,SDKConfig.channel());
        SdkManager.initToutiao(activity,SDKConfig.toutiao,SDKConfig.channel());
        SdkManager.initReyun(activity,SDKConfig.reyun,SDKConfig.channel());
        showSplashAd();

    }
    /**
     * 开屏广告，如果需要禁止应用退到后台时调用开屏广告，在此方法外层判断返回即可
     * */
    public static void showSplashAd(){

        if(1 == PlatformManager.isGreen){
            return;
        }
        // The SDK display call is posted to the UI thread because it shows views, so this method
        // returns before the splash appears.
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.showSplash("splash");
            }
        });
    }

    public static void showNativeAd(){

        if(1 == PlatformManager.isGreen){
            return;
        }
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.showMessageAdWithDPOnBottom("msg", new MessageCallback() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onFail(String s) {
                    }


                });

            }
        });
    }

    public static void hideNativeAd(){


        if(1 == PlatformManager.isGreen){
            return;
        }
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.hideMessageAd();
            }
        });
    }

    /**
     * Set by onReward while one reward video is showing and read in onAdClose. It is reset at the
     * start of each showRewardVideoAd call.
     */
    private static boolean isFinishVideo;
    public static void showRewardVideoAd(final CallBack callback ){

        if(1 == PlatformManager.isGreen){
            callback.func("success");
            return ;
        }
        isShowSplashAd = false;
        isFinishVideo = false;
        // Readiness is checked on the calling thread. When no video is ready, the callback gets
        // "failed" synchronously, without anything being posted to the UI thread.
        if(SdkManager.isRewardVideoReady()){
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SdkManager.showRewardVideo("rvideo", new RewardVideoCallback() {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onAdClose() {
                            // The outcome is decided on close: if a reward arrived earlier the
                            // result is "success", and closing before onReward gives "noFinish".
                            if(isFinishVideo){
                                callback.func("success");
                            }else{
                                callback.func("noFinish");
                            }
                        }

                        @Override
                        public void onVideoError(int i, String s) {
                            callback.func("failed");
                        }

                        @Override
                        public void onFail(String s) {
                            callback.func("failed");
                        }

                        @Override
                        public void onReward(String s, String s1, int i) {
                            isFinishVideo = true;
                        }

                        @Override
                        public void onVideoComplete() {
                        }
                    });

                }
            });

        }else{
            callback.func("failed");
        }

    }

    /**
     * Shows the "halfinterstitial" placement without a readiness check. Every listener method is
     * empty, so no result is reported.
     */
    public static void showInterstitialAd(CallBack back){

        if(1 == PlatformManager.isGreen){
            return;
        }
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.showInterstitial("halfinterstitial", new InterstitialCallback() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
            }
        });
    }

    public static void showFullVideoAd(final CallBack callback){

        if(1 == PlatformManager.isGreen){
            callback.func("success");
            return;
        }
        isShowSplashAd = false;
        // Uses the "interstitial" placement, gated on isInterstitialReady. Any close counts as
        // "success", unlike the reward video, which also needs onReward.
        if(SdkManager.isInterstitialReady()){

            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SdkManager.showInterstitial("interstitial", new InterstitialCallback() {
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                            callback.func("success");
                        }

                        @Override
                        public void onFail(String s) {
                            callback.func("failed");
                        }
                    });
                }
            });

        }else{
            callback.func("failed");
        }
    }

    public static void showBannerAd() {

        if(1 == PlatformManager.isGreen){
            return;
        }
    }

    public static void hideBannerAd() {

        if(1 == PlatformManager.isGreen){
            return;
        }
    }

    public static void loadAdResoures(){

    }

    public static void onPause(){
        pauseTime = CommonUtils.getSecondTimestampTwo(new Date());
        Log.d(TAG,"onPause");
    }

    public static void onResume(){
        // Seconds since the last onPause or resetShowSplashAd. For example, a pause recorded at
        // 100 and a resume at 161 give 61, which exceeds 60 and tries the splash. A resume at 160
        // gives 60 and does not.
        int pause = CommonUtils.getSecondTimestampTwo(new Date()) - pauseTime;


        if(60 < pause){
            checkShowSplashAd();

        }
        Log.d(TAG,"onResume time："+ pause +"S");
    }

    /**
     * Arms the splash for the next qualifying resume and restarts the timer. The 60-second gap
     * counts from this call until a later onPause overwrites pauseTime.
     */
    public static void resetShowSplashAd(){
        pauseTime = CommonUtils.getSecondTimestampTwo(new Date());
        isShowSplashAd = true;

    }

    /**
     * Consumes the flag set by resetShowSplashAd and, when it was armed, shows the splash.
     */
    public static void checkShowSplashAd(){

        if(!isShowSplashAd){
            return;
        }
        // The flag is cleared before showing, so one arming yields at most one splash, even when
        // showSplashAd returns early.
        isShowSplashAd = false;
        showSplashAd();
    }


    public static int getDevicesWidth(){
        // Reads the window service through MainActivity.m_mainActivity, which must already be set.
        // Returns the default display's width in pixels.
        WindowManager wm = (WindowManager)(MainActivity.m_mainActivity.getSystemService(Context.WINDOW_SERVICE));

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

}
