package com.example.mz;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Supplier;

import hosts.HostServer;

/** Runs the app from its launcher, Splash, against the stand-in hosts of stubs/ on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    HostServer host;
    Path content;

    @Before
    public void startHosts() throws Exception {
        // A temp copy lets a test edit or delete the served content without touching
        // stubs/content.json. REPLACE_EXISTING is needed because createTempFile already made the
        // file.
        content = Files.createTempFile("content", ".json");
        Files.copy(Paths.get("stubs/content.json"), content, REPLACE_EXISTING);
        host = new HostServer(content);
        System.setProperty("mz.host", host.address());
    }

    @After
    public void stopHosts() {
        // G is static and outlives the activity, so a slider timer left running would fire into
        // the next test.
        if (G.swipeTimer != null) {
            G.swipeTimer.cancel();
        }
        host.stop();
    }

    /** Launches Splash and returns the screen it opens. */
    <T extends Activity> T launch() {
        Robolectric.buildActivity(Splash.class).setup();
        return next();
    }

    /** Waits for the app to start an activity, then creates it as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        try {
            // Robolectric only records started intents. The screen is built here from the intent's
            // class name.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return (T) Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock included, until what is asked for is there. */
    static <T> T waitFor(Supplier<T> what) {
        // Each pass runs 100 ms of main-looper time so delayed posts and timers fire, then sleeps
        // 10 ms so background work can progress. Null and FALSE both mean not yet, so boolean
        // conditions can be waited on. It gives up after 20 s of wall time.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            T result = what.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The row at position of a list, scrolled to and laid out on screen. */
    static View row(RecyclerView list, int position) {
        // The holder exists only once the row is laid out. Without idling,
        // findViewHolderForAdapterPosition returns null here.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
