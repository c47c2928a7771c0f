/*
 * Boots MainActivity under Robolectric through create, start and resume. It then drains the main
 * Looper so that work posted during start-up also runs, with all android.util.Log output echoed to
 * standard out. It asserts nothing.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, with Robolectric as its host, and prints the log:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Set before the activity is built so that lines logged during onCreate are printed too.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs any tasks still queued on the main Looper, so posted requests are logged before the
        // test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
