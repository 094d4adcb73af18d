package com.telravio.fantasy11proteam;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: runs the app in its host from the manifest's launcher, lets the splash hand over,
 * and prints the screen in front and the texts it shows once they settle. The README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {

    @Test
    public void start() throws Exception {
        Activity top = AppHost.launch();
        AppHost.passSplash(top);
        if (AppHost.nextIntent(top) != null) {
            top = AppHost.next(top);
        }
        List<String> shown = AppHost.texts(top);
        long settledSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - settledSince < 1500) {
            Thread.sleep(100);
            AppHost.advance(0);
            List<String> now = AppHost.texts(top);
            if (!now.equals(shown)) {
                shown = now;
                settledSince = System.currentTimeMillis();
            }
        }
        System.out.println("Top activity: " + top.getClass().getName());
        for (String text : shown) {
            System.out.println("  " + text);
        }
    }
}
