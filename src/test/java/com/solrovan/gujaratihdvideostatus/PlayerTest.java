/*
 * Drives the video player activity the way a user reaches it: playerIntent opens the main screen
 * with a chosen settings file, taps the first thumbnail and returns the intent that tap started,
 * and each test then starts the player with that intent. The tests check a page's video path and
 * counts, the storage permission request before a download, the download itself and its failure,
 * the share chooser intents, the favourites toggle, playback across pause and resume, and the
 * two-second wait when ads are on. The backend updates counts and files asynchronously, so the
 * tests poll with waitUntil instead of asserting at once. grantStorage and sent are shared
 * helpers.
 */
package com.solrovan.gujaratihdvideostatus;

import static com.solrovan.gujaratihdvideostatus.AppTestSupport.all;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.emptyDownloadFolder;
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
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoListGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.status.FavVideoDbHelper;
import app.status.UiState;
import model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Most tests use this settings file, so actions run at once with no interstitial wait; the ads
     * test passes "settings.json" instead.
     */
    static final String ADS_OFF = "settings-ads-off.json";

    @Test
    public void aPageShowsItsVideoAndCountsAndTurningToItRaisesItsViewCount() {
        VideoPlayerGujaratiVideoActivity player = start(VideoPlayerGujaratiVideoActivity.class, playerIntent(ADS_OFF));
        List<VideoItem> videos = player.videoAdapter.videoList;
        // Finds the index of the video with id "101". The loop has no bound, so the list must
        // contain that id or get throws.
        int target = 0;
        while (!videos.get(target).id.equals("101")) {
            target++;
        }
        // Moves the pager to some other page first, so that the next call is a real page turn,
        // which is what raises the view count. Target 1 goes to page 2; any other target goes to
        // page 1, for example 0 → 1.
        player.viewPagerVideos.setCurrentItem(target == 1 ? 2 : 1, false);
        VideoItem item = videos.get(target);
        // The count is read before the turn because the turn starts an update that later replaces
        // item.viewCount.
        long before = Long.parseLong(item.viewCount);
        player.viewPagerVideos.setCurrentItem(target, true);
        // Takes the pager's first child as the page being checked.
        View page = player.viewPagerVideos.getChildAt(0);
        assertEquals(UiState.DEFAULT.videoBaseUrl + "garba-1.mp4", shadowOf((VideoView) page.findViewById(R.id.videoView)).getVideoPath());
        // The view count appears in short form, not as the raw item.viewCount string, but the
        // download count on the next line is compared raw.
        assertEquals("1.5k", ((TextView) page.findViewById(R.id.viewCount)).getText().toString());
        assertEquals(item.downloadCount, ((TextView) page.findViewById(R.id.downloadCount)).getText().toString());
        assertEquals(R.drawable.fav, shadowOf(((ImageView) page.findViewById(R.id.ivFav)).getDrawable()).getCreatedFromResId());
        // The thumbnail loads in the background, so the test waits until it becomes a
        // BitmapDrawable.
        waitUntil("the thumbnail", () -> ((ImageView) page.findViewById(R.id.thumbnail)).getDrawable() instanceof BitmapDrawable);
        // The view count rises by exactly one, from the value read before the turn.
        waitUntil("the raised view count", () -> item.viewCount.equals(String.valueOf(before + 1)));
    }

    @Test
    public void downloadAsksForStorageThenSavesTheFileCountingUpAndRaisesTheDownloadCount() {
        // The folder is emptied before the player starts, so no earlier file makes the click
        // report "already downloaded".
        File folder = emptyDownloadFolder();
        VideoPlayerGujaratiVideoActivity player = start(VideoPlayerGujaratiVideoActivity.class, playerIntent(ADS_OFF));
        View download = player.viewPagerVideos.findViewById(R.id.ivDownload);
        VideoItem item = player.videoAdapter.videoList.get(0);
        long before = Long.parseLong(item.downloadCount);
        // The first click, without permission, only asks for it. No download starts.
        download.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(player).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The grant is fed back by hand with three results of 0, which is
        // PackageManager.PERMISSION_GRANTED. The next assertion shows that this path creates the
        // download folder.
        player.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        assertTrue(folder.isDirectory());

        // With permission, the click downloads and shows the progress dialog synchronously. The
        // dialog closes when the download ends.
        download.performClick();
        assertTrue(player.progressDialog.isShowing());
        waitUntil("the download", () -> !player.progressDialog.isShowing());
        // The last progress text has a trailing space: "100 % ".
        assertEquals("100 % ", player.size.getText().toString());
        // The backend serves videos from a "videos" folder under the backend.data system property.
        // Equal lengths show the whole file was saved.
        File served = new File(System.getProperty("backend.data"), "videos/" + item.fileName);
        assertEquals(served.length(), new File(folder, item.fileName).length());
        waitUntil("the raised download count", () -> item.downloadCount.equals(String.valueOf(before + 1)));
        // A third click finds the file already present and only shows a toast.
        download.performClick();
        assertEquals("The video has been already downloaded..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadLeavesNoFileAndShowsTheProblemToast() {
        File folder = grantStorage();
        VideoPlayerGujaratiVideoActivity player = start(VideoPlayerGujaratiVideoActivity.class, playerIntent(ADS_OFF));
        // Renaming the item to a file the backend does not serve makes the download fail.
        player.videoAdapter.videoList.get(0).fileName = "not-on-the-backend.mp4";
        player.viewPagerVideos.findViewById(R.id.ivDownload).performClick();
        waitUntil("the problem toast", () -> "There is Some Problem".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(player.progressDialog.isShowing());
        // A failed download leaves no partial file behind.
        assertFalse(new File(folder, "not-on-the-backend.mp4").exists());
    }

    @Test
    public void shareAndWhatsAppFetchTheMissingFileThenSendIt() {
        File folder = grantStorage();
        VideoPlayerGujaratiVideoActivity player = start(VideoPlayerGujaratiVideoActivity.class, playerIntent(ADS_OFF));
        // Both share buttons send the copy in the download folder. When that copy is missing, they
        // fetch it first.
        File file = new File(folder, player.videoAdapter.videoList.get(0).fileName);
        player.viewPagerVideos.findViewById(R.id.ivShare).performClick();
        Intent send = sent(player);
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without a package, the share can go to any app the chooser offers.
        assertNull(send.getPackage());

        // Deleting the file makes the second button fetch it again before sending.
        file.delete();
        player.viewPagerVideos.findViewById(R.id.ivShareWp).performClick();
        send = sent(player);
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // This button limits the send to the com.whatsapp package.
        assertEquals("com.whatsapp", send.getPackage());
    }

    @Test
    public void onTheDownloadsListTheShareButtonsSendTheLocalFile() throws IOException {
        MainGujaratiVideoActivity main = startMain(ADS_OFF);
        File file = new File(grantStorage(), "saved.mp4");
        // A one-byte file is enough to put one entry in the downloads list.
        Files.write(file.toPath(), new byte[]{0});
        main.llDownloads.performClick();
        VideoListGujaratiVideoActivity downloads = next(main, VideoListGujaratiVideoActivity.class);
        // Tapping the first row opens the player on the local file.
        all(downloads.videoRecycler, R.id.parent).get(0).performClick();
        VideoPlayerGujaratiVideoActivity player = next(downloads, VideoPlayerGujaratiVideoActivity.class);
        player.viewPagerVideos.findViewById(R.id.ivShare).performClick();
        Intent send = sent(player);
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // On this list the buttons are asserted the other way round from the online player:
        // ivShare carries the package and ivShareWp has none.
        assertEquals("com.whatsapp", send.getPackage());
        player.viewPagerVideos.findViewById(R.id.ivShareWp).performClick();
        assertNull(sent(player).getPackage());
    }

    @Test
    public void theHeartTogglesTheVideoInTheFavourites() {
        VideoPlayerGujaratiVideoActivity player = start(VideoPlayerGujaratiVideoActivity.class, playerIntent(ADS_OFF));
        ImageView heart = player.viewPagerVideos.findViewById(R.id.ivFav);
        heart.performClick();
        assertEquals(R.drawable.fav_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // A fresh helper reads the stored favourites. This assumes the list was empty before the
        // click.
        assertEquals(player.videoAdapter.videoList.get(0).id, ((VideoItem) new FavVideoDbHelper(player).getFavVideos().get(0)).id);
        heart.performClick();
        assertEquals(R.drawable.fav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(new FavVideoDbHelper(player).getFavVideos().isEmpty());
    }

    @Test
    public void pauseAndResumeControlTheVideoAndBackFinishes() {
        // setup() runs create, start and resume, so the current video is already playing when it
        // is first checked.
        ActivityController<VideoPlayerGujaratiVideoActivity> controller = Robolectric.buildActivity(VideoPlayerGujaratiVideoActivity.class, playerIntent(ADS_OFF)).setup();
        VideoView video = controller.get().videoAdapter.currentVideoView;
        assertTrue(video.isPlaying());
        controller.pause();
        assertFalse(video.isPlaying());
        controller.resume();
        assertTrue(video.isPlaying());
        controller.get().findViewById(R.id.ivBack).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void withAdsOnAnActionWaitsTwoSecondsThenRunsAfterTheInterstitialOrAtOnceWithoutOne() {
        File folder = grantStorage();
        VideoPlayerGujaratiVideoActivity player = start(VideoPlayerGujaratiVideoActivity.class, playerIntent("settings.json"));
        // With these settings the adapter reports 9 items.
        assertEquals(9, player.videoAdapter.getItemCount());
        View download = player.viewPagerVideos.findViewById(R.id.ivDownload);
        download.performClick();
        // With ads on, the click only shows the wait overlay. The progress dialog is still null,
        // so the download has not begun.
        assertEquals(View.VISIBLE, player.mainProgressLayout.getVisibility());
        assertNull(player.progressDialog);
        // Moves the main looper's clock forward past the two-second wait, after which the action
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, player.mainProgressLayout.getVisibility());
        waitUntil("the download", () -> new File(folder, player.videoAdapter.videoList.get(0).fileName).exists() && !player.progressDialog.isShowing());
        // After the action, an interstitial is loaded and ready again.
        assertTrue(player.interstitialAd.isReady());

        // With no ad unit id, the reloaded interstitial is never ready. The next action still
        // waits two seconds and then runs without one, and no ad activity starts. Page 1 is chosen
        // so the download targets a different file.
        UiState.DEFAULT.interstitialAdUnitId = "";
        player.loadMaxInterstitial();
        player.viewPagerVideos.setCurrentItem(1, false);
        player.viewPagerVideos.findViewById(R.id.ivDownload).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the second download", () -> new File(folder, player.videoAdapter.videoList.get(1).fileName).exists() && !player.progressDialog.isShowing());
        assertNull(shadowOf(player).peekNextStartedActivity());
    }

    /** The intent with which main's first thumbnail opens the player (after the ad's wait, with ads on). */
    static Intent playerIntent(String settings) {
        MainGujaratiVideoActivity main = startMain(settings);
        all(main.rcvMainCatListContainer, R.id.ivThumb1).get(0).performClick();
        // With ads on, the thumbnail tap waits two seconds before opening the player. With ads
        // off, this only drains the queue. getNextStartedActivity removes the intent it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Storage granted and the download folder made, emptied. */
    static File grantStorage() {
        // Only READ_MEDIA_VIDEO is granted. That is enough here for the download and share buttons
        // to skip the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        File folder = emptyDownloadFolder();
        // The folder is created after emptying, so tests that skip the permission flow still have
        // a folder to write into.
        folder.mkdir();
        return folder;
    }

    /** The ACTION_SEND that the activity handed to a chooser. */
    static Intent sent(Activity activity) {
        // The wait is needed because a share may first have to fetch the file. Taking the intent
        // removes it, so a later call sees the next one.
        waitUntil("the share", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
