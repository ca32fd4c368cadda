package com.pet.online;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pet.online.server.PetServer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * The backend replacement for the tests: one server per Robolectric sandbox, started on a free port of
 * this machine, with the app pointed at it through the setting URLConstant reads. Call {@link #start()}
 * before the app makes its first request.
 */
public final class TestBackend {
    private static PetServer server;

    private TestBackend() {
    }

    public static synchronized PetServer start() {
        if (server == null) {
            try {
                server = PetServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(PetServer.URL_PROPERTY, server.baseUrl());
        }
        return server;
    }

    /**
     * Turns ButterKnife's bound clicks back on. It lets one click through per main-looper turn and turns
     * them on again through the looper, whose queue Robolectric drops between tests: a test that ended
     * right after a click would leave them off for the next one.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (the test thread) until done holds, so replies from other threads arrive. */
    public static void idleUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
