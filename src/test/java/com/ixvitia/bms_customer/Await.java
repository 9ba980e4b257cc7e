package com.ixvitia.bms_customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Lets the main looper run, as the device would, until the app's answer has come: the looper's
 * clock goes on 100 ms each 10 ms, so that delayed steps and timers come in their turn.
 */
public final class Await {
    private Await() {
    }

    public static void until(String what, BooleanSupplier done) {
        // Ten seconds of wall-clock time bound the wait, not looper time; the assert names what
        // never came.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives work on other threads, such as network calls, time to
                // finish between looper turns.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the step that met the condition has just posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
