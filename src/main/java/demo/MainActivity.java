/*
 * Hands the launched activity to AdManager's static fields, then starts the SDKs through initSDK.
 * It also forwards every pause and resume to AdManager.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import demo.game.AdManager;

/** The activity that Android launches; the game's engine draws into it. */
public class MainActivity extends Activity {

    public static MainActivity m_mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate overwrites these statics, so after the activity is re-created they point
        // at the newest instance.
        m_mainActivity = this;
        AdManager.m_mainActivity = this;
        AdManager.m_context = this;
        AdManager.initSDK(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
    }
}
