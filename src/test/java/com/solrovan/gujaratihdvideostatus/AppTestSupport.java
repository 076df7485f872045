package com.solrovan.gujaratihdvideostatus;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.SplashGujaratiVideoActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.status.StoragePaths;
import backend.BackendServer;

/**
 * Runs the app as a person would, against the stand-in backend on this machine: the backend is
 * started once, at the port that the native library's setting names.
 */
public final class AppTestSupport {
    private static BackendServer server;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.start(Integer.getInteger("backend.port"), new File(System.getProperty("backend.data")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the splash against the given settings file and waits for the activity it starts. */
    public static Intent launch(String settings) {
        backend().useSettings(settings);
        SplashGujaratiVideoActivity splash = Robolectric.buildActivity(SplashGujaratiVideoActivity.class).setup().get();
        waitUntil("the splash to move on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The main screen, once the splash opened it and its categories are in. */
    public static MainGujaratiVideoActivity startMain(String settings) {
        MainGujaratiVideoActivity main = start(MainGujaratiVideoActivity.class, launch(settings));
        waitUntil("the categories", () -> main.spinKitView.getVisibility() == View.GONE);
        return main;
    }

    /** Builds and shows the activity that the intent names, as the platform would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, started in turn. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return start(type, intent);
    }

    /** The download folder, emptied of what earlier tests saved there. */
    public static File emptyDownloadFolder() {
        File folder = new File(StoragePaths.downloadFolderPath);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return folder;
    }

    /** Every view under root with the id, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(all(group.getChildAt(i), id));
            }
        }
        return found;
    }
}
