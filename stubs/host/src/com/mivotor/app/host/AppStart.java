/*
 * The start of the app on its host (Robolectric): the launcher starts the activity named by the
 * property app.activity (the app's launcher entry, SplashActivity, by default; the dealer entry is
 * com.mivotor.app.dealer.view.register.DealerRegisterActivity), the host follows each screen that
 * the app starts until it settles, and leaves a screenshot of the screen reached in
 * target/screenshots/start.png. The app reaches its backend through the property app.server.url.
 * Run: see README.md.
 */
package com.mivotor.app.host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("app.activity",
                "com.mivotor.app.painter.view.login_register.SplashActivity");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), name);
        Activity screen = Host.start(launch);
        for (int hop = 0; hop < 10; hop++) {
            // Splash waits a few seconds before it moves on; answers from the backend arrive too.
            Host.runUntil(() -> false, 1000);
            Intent next = Host.nextStarted();
            if (next == null || next.getComponent() == null) {
                break;
            }
            screen = Host.start(next);
        }
        File png = Host.screenshot(screen, new File("target/screenshots/start.png"));
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
