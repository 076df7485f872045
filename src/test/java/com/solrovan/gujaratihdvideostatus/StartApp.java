/*
 * Opens the app at the splash under Robolectric and walks to the main screen, printing each
 * screen's visible text and writing a PNG of each. start waits until the splash starts the next
 * screen, starts the main screen with that intent, captures and dismisses every dialog shown so
 * far, and captures the main screen only after the categories and all first thumbnails have
 * loaded. show prints the view tree through print and draws the root into a bitmap, saved under
 * the screenshots.dir system property.
 */
package com.solrovan.gujaratihdvideostatus;

import static com.solrovan.gujaratihdvideostatus.AppTestSupport.all;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.SplashGujaratiVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: starts the stand-in backend, opens the launcher under Robolectric and
 * follows the screens as a person would, printing what each shows and saving a screenshot of each.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws IOException {
        System.out.println("Stand-in backend: " + AppTestSupport.backend().baseUrl());
        SplashGujaratiVideoActivity splash = Robolectric.buildActivity(SplashGujaratiVideoActivity.class).setup().get();
        show("splash", splash.getWindow().getDecorView());
        waitUntil("the splash to move on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainGujaratiVideoActivity main = AppTestSupport.start(MainGujaratiVideoActivity.class, shadowOf(splash).getNextStartedActivity());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The dialog's position in the shown list makes its file name unique. Each dialog is
            // dismissed after capture so it does not cover the main screen.
            show("main-dialog-" + ShadowDialog.getShownDialogs().indexOf(dialog), dialog.getWindow().getDecorView());
            dialog.dismiss();
        }
        // The spinner is hidden once the category load has finished.
        waitUntil("the categories", () -> main.spinKitView.getVisibility() == View.GONE);
        waitUntil("the thumbnails", () -> all(main.rcvMainCatListContainer, R.id.ivThumb1).stream()
                .allMatch(view -> ((ImageView) view).getDrawable() instanceof BitmapDrawable));
        show("main", main.getWindow().getDecorView());
    }

    private static void show(String name, View root) throws IOException {
        System.out.println("== " + name);
        print(root);
        // screenshots.dir must be set; with a null path the File constructor throws
        // NullPointerException.
        File dir = new File(System.getProperty("screenshots.dir"));
        dir.mkdirs();
        // A view not yet laid out has zero width or height, which createBitmap rejects, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
