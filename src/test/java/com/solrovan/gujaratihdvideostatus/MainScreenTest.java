/*
 * End-to-end tests of the main screen, run through AppTestSupport against the local backend with
 * either the ads-on or the ads-off settings file. They cover the category rows and their
 * thumbnails, and category requests that fail, answer out of order or come back short. They also
 * cover navigation from cards, thumbnails and the drawer, the favourites row, store links with
 * their web and offline fallbacks, the disclaimer and storage dialogs, back handling with the exit
 * dialog, and how ads hold up navigation. UiState.DEFAULT is shared state that holds the request
 * items and categories, and several tests read or edit it.
 */
package com.solrovan.gujaratihdvideostatus;

import static com.solrovan.gujaratihdvideostatus.AppTestSupport.all;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.backend;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.emptyDownloadFolder;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.launch;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.next;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.start;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.startMain;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.view.GravityCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoListGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ApiRequest;
import app.status.UiState;
import app.ui.listeners.VideoListResponseListener;
import model.ListItem;
import model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Settings file with ads disabled, used by most tests so that navigation is not held up by an
     * interstitial.
     */
    static final String ADS_OFF = "settings-ads-off.json";
    /**
     * Ids of the five thumbnail slots in each category row, in order.
     */
    static final int[] THUMBS = {R.id.ivThumb1, R.id.ivThumb2, R.id.ivThumb3, R.id.ivThumb4, R.id.ivThumb5};

    @Test
    public void eachCategoryShowsARowWithItsTitleAndFiveThumbnails() {
        MainGujaratiVideoActivity main = startMain(ADS_OFF);
        List<View> titles = all(main.rcvMainCatListContainer, R.id.catTitle);
        // The ads-off data gives three category rows, and each row's title must match its first
        // video's title.
        assertEquals(3, titles.size());
        // Confirms the backend data loaded as expected before the titles are compared.
        assertEquals("Garba", UiState.DEFAULT.categories.get(0).videos.get(0).categoryName);
        for (int row = 0; row < 3; row++) {
            assertEquals(UiState.DEFAULT.categories.get(row).videos.get(0).title, ((TextView) titles.get(row)).getText().toString());
        }
        for (int thumb : THUMBS) {
            // Thumbnails load asynchronously, so each slot id is polled until every row's image
            // holds a decoded bitmap.
            waitUntil("the thumbnails", () -> all(main.rcvMainCatListContainer, thumb).stream()
                    .allMatch(view -> ((ImageView) view).getDrawable() instanceof BitmapDrawable));
        }
    }

    @Test
    public void aFailedCategoryRequestShowsTheMaintenanceToast() {
        Intent intent = launch(ADS_OFF);
        // Added after the splash has filled the items and before the main screen starts, so the
        // main screen's fetches include one that fails and must raise the maintenance toast.
        UiState.DEFAULT.items.add(new ListItem(backend().baseUrl() + "/missing?cat=1"));
        start(MainGujaratiVideoActivity.class, intent);
        waitUntil("the toast", () -> "Sorry for disturbance! Server is in maintenance..".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoriesThatAnswerOutOfOrderShortEmptyOrFailedStillLetTheListShow() throws Exception {
        Intent intent = launch(ADS_OFF);
        // The splash-filled items are copied and the shared list is cleared before the start. The
        // main screen then begins with no request items, and every response below is delivered by
        // the test.
        List<ListItem> items = new ArrayList<>(UiState.DEFAULT.items);
        UiState.DEFAULT.items.clear();
        MainGujaratiVideoActivity main = start(MainGujaratiVideoActivity.class, intent);
        // Three more items: a second page of category 1, category 2 and category 99. After the
        // original three, they take positions 3, 4 and 5.
        for (String query : new String[]{"cat=1&pageno=2", "cat=2", "cat=99"}) {
            items.add(new ListItem(backend().baseUrl() + "/videos?" + query));
        }
        UiState.DEFAULT.items.addAll(items);
        String[] replies = new String[items.size()];
        for (int position = 0; position < replies.length; position++) {
            // Each reply is fetched directly, with pageno=1 appended to the item's url.
            replies[position] = new ApiRequest(items.get(position).apiUrl + "&pageno=1", null, null).fetch();
        }
        JSONObject shortReply = new JSONObject(replies[4]);
        // Cuts the reply at position 4 down to its first three videos, to check how a short row is
        // drawn.
        while (shortReply.getJSONArray("video").length() > 3) {
            shortReply.getJSONArray("video").remove(3);
        }
        replies[4] = shortReply.toString();
        // Replies are handed over in a mixed order, position 5 first, to show that rows do not
        // depend on arrival order.
        for (int position : new int[]{5, 0, 1, 2, 3, 4}) {
            new VideoListResponseListener(new ArrayList<>(), main, position).onResponse(replies[position]);
        }
        // Only four rows get a title, so two of the six replies add no row. The row at index 3
        // shows its third thumbnail, while its fourth is INVISIBLE rather than GONE.
        assertEquals(4, all(main.rcvMainCatListContainer, R.id.catTitle).size());
        assertEquals(View.VISIBLE, all(main.rcvMainCatListContainer, R.id.ivThumb3).get(3).getVisibility());
        assertEquals(View.INVISIBLE, all(main.rcvMainCatListContainer, R.id.ivThumb4).get(3).getVisibility());
    }

    @Test
    public void aCategoryCardOpensItsListTitledWithItsName() {
        MainGujaratiVideoActivity main = startMain(ADS_OFF);
        // The second category row opens a list titled with that category's name and holding its
        // eight videos, with no ad rows since ads are off.
        all(main.rcvMainCatListContainer, R.id.crd6).get(1).performClick();
        VideoListGujaratiVideoActivity list = next(main, VideoListGujaratiVideoActivity.class);
        assertEquals("Navratri", list.navTitle.getText().toString());
        assertEquals(8, list.adapter.getItemCount());
    }

    @Test
    public void aThumbnailOpensThePlayerAtThatVideoOfThatCategory() {
        MainGujaratiVideoActivity main = startMain(ADS_OFF);
        // The third thumbnail of the third row maps to video 2 of category 2. The first video view
        // in the pager must load that video's file under the video base url.
        all(main.rcvMainCatListContainer, R.id.ivThumb3).get(2).performClick();
        VideoPlayerGujaratiVideoActivity player = next(main, VideoPlayerGujaratiVideoActivity.class);
        VideoView video = (VideoView) all(player.viewPagerVideos, R.id.videoView).get(0);
        VideoItem expected = UiState.DEFAULT.categories.get(2).videos.get(2);
        assertEquals(UiState.DEFAULT.videoBaseUrl + expected.fileName, shadowOf(video).getVideoPath());
    }

    @Test
    public void theFavouritesRowShowsTheNewestFiveAndOpensThem() {
        ActivityController<MainGujaratiVideoActivity> controller = Robolectric.buildActivity(MainGujaratiVideoActivity.class, launch(ADS_OFF)).setup();
        MainGujaratiVideoActivity main = controller.get();
        // Before any favourite is saved, the favourites row is hidden.
        assertEquals(View.GONE, main.favContainer.getVisibility());
        waitUntil("the categories", () -> main.spinKitView.getVisibility() == View.GONE);
        all(main.rcvMainCatListContainer, R.id.ivThumb1).get(0).performClick();
        VideoPlayerGujaratiVideoActivity player = next(main, VideoPlayerGujaratiVideoActivity.class);
        // Marks six videos as favourites by paging through the player and tapping the favourite
        // icon on each page.
        for (int page = 0; page < 6; page++) {
            player.viewPagerVideos.setCurrentItem(page, false);
            player.viewPagerVideos.findViewById(R.id.ivFav).performClick();
        }
        // After a pause and resume, the favourites row and its cards must be visible.
        controller.pause().resume();
        for (View card : Arrays.asList(main.favContainer, main.crd1, main.crd5, main.crd6)) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }
        waitUntil("the favourites' thumbnails", () -> main.ivThumb5.getDrawable() instanceof BitmapDrawable);
        main.ivThumb1.performClick();
        VideoPlayerGujaratiVideoActivity favourites = next(main, VideoPlayerGujaratiVideoActivity.class);
        assertEquals("Fav", favourites.isFrom);
        // The newest favourite comes first: the sixth video marked opens first in the favourites
        // player, and the favourites list holds all six.
        assertEquals(player.videoAdapter.videoList.get(5).id, favourites.videoAdapter.videoList.get(0).id);
        main.crd6.performClick();
        assertEquals(6, next(main, VideoListGujaratiVideoActivity.class).adapter.getItemCount());
    }

    @Test
    public void theDrawerOpensAndItsItemsOpenTheirScreens() {
        MainGujaratiVideoActivity main = startMain(ADS_OFF);
        // The start-edge drawer. The menu icon opens it, and choosing an item closes it as the
        // item's screen is started.
        View drawer = main.drawerLayout.findDrawerWithGravity(GravityCompat.START);
        main.ivMenu.performClick();
        assertTrue(main.drawerLayout.isDrawerOpen(drawer));
        main.llDownloads.performClick();
        assertFalse(main.drawerLayout.isDrawerOpen(drawer));
        assertEquals("download", shadowOf(main).getNextStartedActivity().getStringExtra("isFrom"));
        main.llFavourite.performClick();
        assertEquals("Fav", shadowOf(main).getNextStartedActivity().getStringExtra("isFrom"));
        main.llPrivacy.performClick();
        // Privacy opens the backend's /privacy page. Share wraps an ACTION_SEND in another intent,
        // and its text ends with the app's store listing.
        assertEquals(Uri.parse(backend().baseUrl() + "/privacy"), shadowOf(main).getNextStartedActivity().getData());
        main.llShare.performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.solrovan.gujaratihdvideostatus"));
    }

    @Test
    public void rateUsAndMoreAppsOpenTheStoreOrTheirFallbacks() {
        MainGujaratiVideoActivity main = startMain(ADS_OFF);
        main.llRateus.performClick();
        assertEquals(Uri.parse("market://details?id=com.solrovan.gujaratihdvideostatus"), shadowOf(main).getNextStartedActivity().getData());
        main.llMoreApps.performClick();
        assertEquals(Uri.parse("market://search?q=pub:Solrovan"), shadowOf(main).getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/search?q=pub:Solrovan");
        // checkActivities(true) makes intents that nothing resolves fail to start. More apps must
        // then fall back to the web store page, which resolves once a browser is registered for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        main.llMoreApps.performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());

        // With no active network, rate us shows a toast and starts nothing.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.llRateus.performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theDisclaimerShowsUntilItsOkIsTappedOnce() {
        Intent intent = launch(ADS_OFF);
        start(MainGujaratiVideoActivity.class, intent);
        // The dialog holding an ok button is the disclaimer. Tapping ok dismisses it, and a second
        // start of the main screen must not show it again.
        Dialog disclaimer = shown(R.id.btn_ok).get(0);
        disclaimer.findViewById(R.id.btn_ok).performClick();
        assertFalse(disclaimer.isShowing());
        start(MainGujaratiVideoActivity.class, intent);
        assertEquals(1, shown(R.id.btn_ok).size());
    }

    @Test
    public void theStorageDialogAsksUntilGrantedAndTheGrantMakesTheDownloadFolder() {
        // Removes the download folder so that the grant can be seen to create it.
        File folder = emptyDownloadFolder();
        folder.delete();
        ActivityController<MainGujaratiVideoActivity> controller = Robolectric.buildActivity(MainGujaratiVideoActivity.class, launch(ADS_OFF)).setup();
        MainGujaratiVideoActivity main = controller.get();
        Dialog dialog = shown(R.id.crdAllow).get(0);
        dialog.findViewById(R.id.crdAllow).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The request must include READ_MEDIA_VIDEO. The results passed below report three
        // permissions, all granted, since 0 is PERMISSION_GRANTED.
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_VIDEO));
        controller.pause().resume();
        // Shown-dialog counts are cumulative. Resuming without a grant shows the dialog a second
        // time, and after the grant another resume shows none, so the count stays at 2.
        assertEquals(2, shown(R.id.crdAllow).size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        assertTrue(folder.isDirectory());
        controller.pause().resume();
        assertEquals(2, shown(R.id.crdAllow).size());
    }

    @Test
    public void backClosesTheDrawerThenShowsTheExitDialogWithRateUsAndExit() {
        MainGujaratiVideoActivity main = startMain(ADS_OFF);
        main.ivMenu.performClick();
        // The first back only closes the open drawer, and the second shows the exit dialog.
        main.onBackPressed();
        assertFalse(main.drawerLayout.isDrawerOpen(main.drawerLayout.findDrawerWithGravity(GravityCompat.START)));
        assertFalse(main.exitDialog.isShowing());
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        // Rate us dismisses the dialog and opens the store page, while exit finishes the activity.
        main.exitDialog.findViewById(R.id.tvRateUs).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertEquals(Uri.parse("market://details?id=com.solrovan.gujaratihdvideostatus"), shadowOf(main).getNextStartedActivity().getData());
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.tvExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withAdsOnTheAdsShowAndTheThirdNavigationWaitsForTheInterstitial() {
        MainGujaratiVideoActivity main = startMain("settings.json");
        // With ads on, a banner view fills the banner container and exactly one native ad is
        // placed.
        assertTrue(((ViewGroup) main.findViewById(R.id.bannerAdContainer)).getChildAt(0) instanceof MaxAdView);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.nativeAdContainer)).getChildCount());
        all(main.rcvMainCatListContainer, R.id.crd6).get(0).performClick();
        // The tap shows a progress layout and holds the navigation. After two seconds the layout
        // hides, the interstitial is not ready, and the list has been started.
        assertEquals(View.VISIBLE, main.mainPbLayoput.getVisibility());
        assertNull(shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.mainPbLayoput.getVisibility());
        assertFalse(main.interstitialAd.isReady());
        VideoListGujaratiVideoActivity list = next(main, VideoListGujaratiVideoActivity.class);
        // viewType 1 marks an ad row in the list adapter, so with ads on at least one must be
        // present.
        assertTrue(list.adapter.videos.stream().anyMatch(item -> item.viewType == 1));
        // A second card tap starts its list at once, passing the category name as catName.
        all(main.rcvMainCatListContainer, R.id.crd6).get(1).performClick();
        assertEquals("Navratri", shadowOf(main).getNextStartedActivity().getStringExtra("catName"));
    }

    @Test
    public void withAdsOffTheAdsHideAndNavigationIsImmediate() {
        MainGujaratiVideoActivity main = startMain(ADS_OFF);
        assertEquals(View.GONE, main.findViewById(R.id.bannerAdContainer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nativeAdContainer).getVisibility());
        all(main.rcvMainCatListContainer, R.id.crd6).get(0).performClick();
        VideoListGujaratiVideoActivity list = next(main, VideoListGujaratiVideoActivity.class);
        // No item has viewType 1, so no ad rows were mixed into the list.
        assertFalse(list.adapter.videos.stream().anyMatch(item -> item.viewType == 1));
    }

    /** The dialogs shown so far that hold the view. */
    static List<Dialog> shown(int id) {
        // getShownDialogs keeps every dialog shown during the test, dismissed or not, which is why
        // counts grow across resumes.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.findViewById(id) != null).collect(java.util.stream.Collectors.toList());
    }
}
