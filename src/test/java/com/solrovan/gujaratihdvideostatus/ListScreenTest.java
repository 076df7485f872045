/*
 * Drives the video list screen through the app as a user would, using AppTestSupport against the
 * local backend. It covers three things: a category list laid out as a grid with a full-width ad
 * row whose cells open the player with the right extras; an interstitial that fails to display
 * still opening the player; and the favourites and downloads lists, with and without saved files.
 */
package com.solrovan.gujaratihdvideostatus;

import static com.solrovan.gujaratihdvideostatus.AppTestSupport.all;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.emptyDownloadFolder;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.next;
import static com.solrovan.gujaratihdvideostatus.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoListGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.status.UiState;
import app.ui.listeners.VideoListAdListener;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    @Test
    public void aCategoryListIsATwoColumnGridWithFullWidthAdRowsWhoseTapOpensThePlayer() {
        MainGujaratiVideoActivity main = startMain("settings.json");
        // The crd6 card of the first category row opens that category's list.
        all(main.rcvMainCatListContainer, R.id.crd6).get(0).performClick();
        // With ads on, the navigation waits on the interstitial for about two seconds, so the
        // looper is idled that long before the started list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        VideoListGujaratiVideoActivity list = next(main, VideoListGujaratiVideoActivity.class);
        List<View> cells = all(list.videoRecycler, R.id.parent);
        List<View> ads = all(list.videoRecycler, R.id.nativeAdContainer);
        assertEquals(View.GONE, list.findViewById(R.id.spinKitView).getVisibility());
        // Eight video cells and one ad row. The first two cells share a top edge and sit side by
        // side, and the ad is at least two cells wide, so it spans the grid.
        assertEquals(8, cells.size());
        assertEquals(1, ads.size());
        assertEquals(cells.get(0).getTop(), cells.get(1).getTop());
        assertTrue(cells.get(1).getLeft() >= cells.get(0).getRight());
        assertTrue(ads.get(0).getWidth() >= 2 * cells.get(0).getWidth());
        cells.get(1).performClick();
        Intent player = shadowOf(list).getNextStartedActivity();
        // position is the tapped cell's index, catPosition the category row and isFrom the source
        // of the list.
        assertEquals(1, player.getIntExtra("position", -1));
        assertEquals(0, player.getIntExtra("catPosition", -1));
        assertEquals("Main", player.getStringExtra("isFrom"));
        list.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void anInterstitialThatFailsToDisplayStillOpensThePlayer() {
        MainGujaratiVideoActivity main = startMain("settings-ads-off.json");
        all(main.rcvMainCatListContainer, R.id.crd6).get(0).performClick();
        VideoListGujaratiVideoActivity list = next(main, VideoListGujaratiVideoActivity.class);
        // Set directly, as a cell tap would set it, so the player intent should carry position 2.
        list.selectedPosition = 2;
        // A fresh interstitial that was never loaded, so showAd fails to display and the
        // listener's failure path has to open the player.
        MaxInterstitialAd notLoaded = new MaxInterstitialAd(UiState.DEFAULT.interstitialAdUnitId, list);
        notLoaded.setListener(new VideoListAdListener(list));
        notLoaded.showAd();
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void downloadsListTheSavedFilesAndAnEmptySourceShowsTheNoDataView() throws IOException {
        MainGujaratiVideoActivity main = startMain("settings-ads-off.json");
        // The download folder is emptied first, so the downloads list opens with nothing in it.
        File folder = emptyDownloadFolder();
        main.llFavourite.performClick();
        assertEquals(View.VISIBLE, next(main, VideoListGujaratiVideoActivity.class).noDataLayout.getVisibility());
        main.llDownloads.performClick();
        assertEquals(View.VISIBLE, next(main, VideoListGujaratiVideoActivity.class).noDataLayout.getVisibility());

        // One saved file is enough: the list must hold it by absolute path, and opening it marks
        // the player as coming from download.
        folder.mkdir();
        Files.write(new File(folder, "saved.mp4").toPath(), new byte[]{0});
        main.llDownloads.performClick();
        VideoListGujaratiVideoActivity downloads = next(main, VideoListGujaratiVideoActivity.class);
        assertEquals(View.GONE, downloads.noDataLayout.getVisibility());
        assertEquals(new File(folder, "saved.mp4").getAbsolutePath(), downloads.adapter.videos.get(0).fileName);
        all(downloads.videoRecycler, R.id.parent).get(0).performClick();
        assertEquals("download", next(downloads, VideoPlayerGujaratiVideoActivity.class).isFrom);
    }
}
