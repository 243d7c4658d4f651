/*
 * Checks the first start: the splash finishes within ten seconds, the screen it starts next is the
 * login screen, and that screen, once opened, shows its mobile field.
 */
package com.mivotor.app.painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.view.login_register.LoginActivity;
import com.mivotor.app.painter.view.login_register.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutSavedLoginRoutesToLogin() {
        Activity splash = Host.start(SplashActivity.class);
        assertTrue(Host.runUntil(splash::isFinishing, 10000));
        // Unlike startApp, this checks the intent's target before starting it, so a wrong target
        // fails on the class name.
        Intent next = Host.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Host.start(next);
        assertNotNull(login.findViewById(R.id.np_login_mobile_edt));
    }
}
