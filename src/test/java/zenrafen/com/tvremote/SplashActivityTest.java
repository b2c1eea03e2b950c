/*
 * Checks that the splash screen finishes itself once its delay elapses and that the activity it
 * starts next is a HomeActivity, then prints both activity names and the remote count.
 */
package zenrafen.com.tvremote;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zenrafen.com.tvremote.view.ui.activities.SplashActivity;

public class SplashActivityTest extends RemoteTestBase {

    /** The README's start command runs this: the app starts at the splash and reaches HomeActivity. */
    @Test
    public void splashOpensHomeAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock 2000 ms and runs the tasks due by then, so a splash
        // delay longer than that leaves the activity unfinished.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        HomeActivity home = (HomeActivity) startNext(splash);
        System.out.println("Started " + splash.getLocalClassName() + ", then opened " + home.getLocalClassName()
                + " showing " + home.intents.length + " remotes.");
    }
}
