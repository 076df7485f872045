/*
 * Tests the splash screen's start paths. With no active network, a dialog ends the task. Online,
 * the settings fetched from the backend fill UiState and AppData and the main screen opens. A
 * reply asking for an update shows a dialog that opens the store, either through the store app or,
 * when only a browser can handle the link, through the web page. A reply that is not valid
 * settings gives a toast. backend().useSettings chooses which settings file the backend answers
 * with.
 */
package com.solrovan.gujaratihdvideostatus;

import static com.solrovan.gujaratihdvideostatus.AppTestSupport.backend;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.launch;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.SplashGujaratiVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.AppData;
import app.status.UiState;
import app.ui.listeners.SettingsResponseListener;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void offlineStartShowsTheNoInternetDialogWhoseOkRemovesTheTask() {
        // A null active network makes the splash see no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashGujaratiVideoActivity splash = Robolectric.buildActivity(SplashGujaratiVideoActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // No next screen is started, so the task ends without reaching the main screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlineStartReadsTheSettingsThenOpensTheMainScreen() {
        // launch returns the intent of the screen the splash opened next.
        Intent next = launch("settings.json");
        assertEquals(MainGujaratiVideoActivity.class.getName(), next.getComponent().getClassName());
        // Every URL is expected to begin with the running backend's base URL.
        String base = backend().baseUrl();
        UiState state = UiState.DEFAULT;
        assertEquals(base + "/view?id=", state.viewCountUrl);
        assertEquals(base + "/download?id=", state.downloadCountUrl);
        assertEquals(base + "/media/thumbs/", state.downloadUrl);
        assertEquals(base + "/media/videos/", state.videoBaseUrl);
        assertEquals(base + "/privacy", state.privacyPolicyUrl);
        assertEquals("stand-in-interstitial", state.interstitialAdUnitId);
        assertEquals(3, state.adInterval);
        assertTrue(state.isLoading);
        // The reply holds three categories. The first category's list URL asks for cat=1.
        assertEquals(3, state.items.size());
        assertEquals(base + "/videos?cat=1", state.items.get(0).apiUrl);
        assertEquals("stand-in-banner", AppData.ACD_MAX_BANNER_ID);
        assertEquals("stand-in-native", AppData.ACD_MAX_NATIVE_ID);
    }

    @Test
    public void anUpdateReplyShowsTheUpdateDialogWhoseUpdateOpensTheStore() {
        // This settings reply asks for an update, which the splash shows in a dialog instead of
        // moving on.
        backend().useSettings("settings-update.json");
        SplashGujaratiVideoActivity splash = Robolectric.buildActivity(SplashGujaratiVideoActivity.class).setup().get();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.subMsg)).getText().length() > 0);
        dialog.findViewById(R.id.txtUpdate).performClick();
        assertFalse(dialog.isShowing());
        // With a store app available, the market: URI opens it and the splash finishes.
        assertEquals(Uri.parse("market://details?id=com.example.newer"), shadowOf(splash).getNextStartedActivity().getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoStoreAppTheUpdateOpensTheStoreWebPage() {
        backend().useSettings("settings-update.json");
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.newer");
        // With checkActivities(true), starting an intent that no activity resolves fails. The
        // market: link therefore has no handler, and only the https page registered below
        // resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        SplashGujaratiVideoActivity splash = Robolectric.buildActivity(SplashGujaratiVideoActivity.class).setup().get();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtUpdate).performClick();
        assertEquals(web, shadowOf(splash).getNextStartedActivity().getData());
        // On this fallback path the splash stays open.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aMalformedReplyShowsSomethingWrong() {
        // The activity is built but not created, so no settings request goes out. The listener is
        // then given an HTML reply directly.
        SplashGujaratiVideoActivity splash = Robolectric.buildActivity(SplashGujaratiVideoActivity.class).get();
        new SettingsResponseListener(splash).onResponse("<html>busy</html>");
        assertEquals("Something Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
