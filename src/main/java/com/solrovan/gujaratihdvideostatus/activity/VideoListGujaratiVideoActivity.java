/*
 * Shows a two-column grid of videos from one of three sources, chosen by the "isFrom" intent
 * extra. "Main" takes the videos of the category at the "position" extra, "Fav" reads the
 * favourites database, and "download" lists files in a storage folder. onCreate binds the views,
 * copies the categories, reads the extras, sets the title and builds the list, then shows or hides
 * the banner according to UiState.DEFAULT.isLoading. onResume rebuilds the list for every source
 * except "Main"; because onResume follows onCreate, those sources are built twice at start. Clicks
 * are counted so that every adInterval-th click can show a progress card and post a delayed
 * ScreenRunnable instead of opening the player directly.
 */
package com.solrovan.gujaratihdvideostatus.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.solrovan.gujaratihdvideostatus.R;

import app.ads.BannerAd;
import app.status.FavVideoDbHelper;
import app.status.HeaderSpanSizeLookup;
import app.status.RepeatingInserter;
import app.status.StoragePaths;
import app.status.UiState;
import app.ui.listeners.ActivityMenuClickListener;
import app.ui.listeners.ScreenRunnable;
import app.ui.listeners.VideoListAdListener;
import app.videos.VideoListAdapter;

import model.VideoCategory;
import model.VideoItem;

import util.Checks;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class VideoListGujaratiVideoActivity extends AppCompatActivity implements VideoListAdapter.VideoClickCallback {
    public static final int DEFAULT_POSITION = 0;

    public ImageView backButton;
    public CardView progressLayout;
    public VideoListAdapter adapter;
    public FavVideoDbHelper dbHelper;
    public MaxInterstitialAd interstitialAd;
    public RelativeLayout noDataLayout;
    public RecyclerView videoRecycler;
    public TextView navTitle;
    /**
     * Adapter position of the last clicked item, -1 until the first click. It is passed to the
     * player as "position".
     */
    public int selectedPosition = -1;
    /**
     * Category index from the intent, -1 when the extra is missing. The "Main" source indexes
     * tempVideoList with it, so it must be in range there, or ArrayList.get throws.
     */
    public int position = -1;

    public String categoryName;
    public String source;

    /**
     * A copy of UiState.DEFAULT.categories made in onCreate. Later changes to that list's
     * membership are not reflected here.
     */
    public ArrayList<VideoCategory> tempVideoList;
    /**
     * Clicks since the last ad turn. It is reset to 0 once it reaches UiState.DEFAULT.adInterval.
     */
    public int clickCount;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_list_gujarati_video);

        View backView = findViewById(R.id.ivBack);
        Checks.checkNotNullExpression(backView, "findViewById(R.id.ivBack)");
        this.backButton = (ImageView) backView;
        View spinKitView = findViewById(R.id.spinKitView);
        Checks.checkNotNullExpression(spinKitView, "findViewById(R.id.spinKitView)");
        CardView cardView = (CardView) spinKitView;
        View titleView = findViewById(R.id.txtNavTitle);
        Checks.checkNotNullExpression(titleView, "findViewById(R.id.txtNavTitle)");
        this.navTitle = (TextView) titleView;
        View rcvView = findViewById(R.id.rcvVideoListContainer);
        Checks.checkNotNullExpression(rcvView, "findViewById(R.id.rcvVideoListContainer)");
        this.videoRecycler = (RecyclerView) rcvView;
        View noDataView = findViewById(R.id.noDataLayout);
        Checks.checkNotNullExpression(noDataView, "findViewById(R.id.noDataLayout)");
        this.noDataLayout = (RelativeLayout) noDataView;


        // Looked up without a check, so this is null if the layout lacks the view.
        // onVideoItemClick checks it only when the progress card is needed.
        this.progressLayout = (CardView) findViewById(R.id.mainPbLayoput);

        RecyclerView recyclerView = this.videoRecycler;
        if (recyclerView == null) {
            Checks.throwUninitializedProperty("rcvVideoListContainer");
            throw null;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
        // Span sizes are decided by HeaderSpanSizeLookup, which is given the recycler.
        gridLayoutManager.mSpanSizeLookup = new HeaderSpanSizeLookup(recyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);

        ImageView imageView = this.backButton;
        if (imageView == null) {
            Checks.throwUninitializedProperty("ivBack");
            throw null;
        }
        imageView.setOnClickListener(new ActivityMenuClickListener(this, 4));
        this.tempVideoList = new ArrayList<>();
        this.dbHelper = new FavVideoDbHelper(this);
        ArrayList<VideoCategory> categories = this.tempVideoList;
        if (categories != null) {
            categories.addAll(UiState.DEFAULT.categories);
            this.position = getIntent().getIntExtra("position", -1);
            // String.valueOf turns a missing extra into the text "null". So a missing "isFrom"
            // matches no source, loadVideoList builds an empty list, and the no-data layout is
            // shown.
            this.categoryName = String.valueOf(getIntent().getStringExtra("catName"));
            this.source = String.valueOf(getIntent().getStringExtra("isFrom"));
            TextView textView = this.navTitle;
            if (textView == null) {
                Checks.throwUninitializedProperty("txtNavTitle");
                throw null;
            }
            String name = this.categoryName;
            if (name != null) {
                textView.setText(name);
                // Must come after source, tempVideoList, dbHelper and the views are set, because
                // loadVideoList reads all of them.
                loadVideoList();
                if (UiState.DEFAULT.isLoading) {
                    ((RelativeLayout) findViewById(R.id.bannerAdContainer)).setVisibility(View.VISIBLE);
                    new BannerAd().show(this, (RelativeLayout) findViewById(R.id.bannerAdContainer));
                    return;
                }
                ((RelativeLayout) findViewById(R.id.bannerAdContainer)).setVisibility(View.GONE);
                return;
            }
            Checks.throwUninitializedProperty("catName");
            throw null;
        }
        Checks.throwUninitializedProperty("tempVideoListByCategory");
        throw null;
    }

    /**
     * Each call builds a fresh list and a new adapter, replacing whatever the recycler showed
     * before. A source that matches none of the three cases falls through with an empty list.
     */
    public final void loadVideoList() {
        ArrayList downloadedVideos;
        ArrayList<VideoItem> videoList = new ArrayList<>();
        String from = this.source;
        if (from != null) {
            // Hash codes of "Fav", "Main" and "download"
            int hashCode = from.hashCode();
            // The equals calls after each hash match keep a different string with the same hash
            // out of a branch.
            if (hashCode != 70395) {
                if (hashCode != 2390489) {
                    if (hashCode == 1427818632 && from.equals("download")) {
                        downloadedVideos = new ArrayList();
                        // On Android 11 (R) and later, downloadFolderPath is listed; on earlier
                        // versions, statusFolderPath.
                        File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new File(StoragePaths.downloadFolderPath) : new File(StoragePaths.statusFolderPath);
                        if (file.exists()) {
                            File[] listFiles = file.listFiles();
                            boolean isEmpty;
                            // listFiles returns null when the path is not a readable folder, which
                            // counts as empty.
                            if (listFiles == null || listFiles.length == 0) {
                                isEmpty = true;
                            } else {
                                isEmpty = false;
                            }
                            if (!isEmpty) {
                                for (File file2 : listFiles) {
                                    String absolutePath = file2.getAbsolutePath();
                                    // Each file becomes an item carrying only its absolute path,
                                    // with "--" and "0" in the other fields.
                                    downloadedVideos.add(new VideoItem("--", "--", "--", absolutePath, "--", "0", "0", "--", "--", "--"));
                                }
                            }
                            // File.listFiles guarantees no order, so this is only the reverse of
                            // what the file system returned.
                            Collections.reverse(downloadedVideos);
                        }
                        // If the folder does not exist, nothing is added, and the list stays empty
                        // unless placeholders are inserted.
                        videoList.addAll(downloadedVideos);
                        if (UiState.DEFAULT.isLoading) {
                            // Placeholder items inserted at regular intervals
                            new RepeatingInserter(3, 2, 4).insertAtIntervals(new VideoItem(null), videoList);
                        }
                    }
                } else if (from.equals("Main")) {
                    ArrayList<VideoCategory> categories = this.tempVideoList;
                    if (categories != null) {
                        // With position -1 (no extra), this throws IndexOutOfBoundsException.
                        VideoCategory videoCategory = categories.get(this.position);
                        Checks.checkNotNullExpression(videoCategory, "tempVideoListByCategory[position]");
                        ArrayList<VideoItem> categoryVideos = videoCategory.videos;

                        Checks.checkNotNull(categoryVideos);
                        videoList.addAll(categoryVideos);
                        if (UiState.DEFAULT.isLoading) {
                            new RepeatingInserter(3, 2, 4).insertAtIntervals(new VideoItem(null), videoList);
                        }
                    } else {
                        Checks.throwUninitializedProperty("tempVideoListByCategory");
                        throw null;
                    }
                }
            } else if (from.equals("Fav")) {
                FavVideoDbHelper favVideoDbHelper = this.dbHelper;
                if (favVideoDbHelper != null) {
                    // The database is read on every call, so favourites that change while the
                    // activity is in the background show up after onResume.
                    videoList.addAll(favVideoDbHelper.getFavVideos());
                    if (UiState.DEFAULT.isLoading) {
                        new RepeatingInserter(3, 2, 4).insertAtIntervals(new VideoItem(null), videoList);
                    }
                } else {
                    Checks.throwUninitializedProperty("dbHelper");
                    throw null;
                }
            }
            RelativeLayout relativeLayout = this.noDataLayout;
            if (relativeLayout != null) {
                // 0 is View.VISIBLE and 8 is View.GONE. The size is taken after any placeholder
                // insertion, so the no-data layout appears only when the final list is empty.
                relativeLayout.setVisibility(videoList.size() == 0 ? 0 : 8);
                String from2 = this.source;
                if (from2 != null) {
                    VideoListAdapter videoListAdapter = new VideoListAdapter(this, videoList, this, from2);
                    this.adapter = videoListAdapter;
                    RecyclerView recyclerView = this.videoRecycler;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(videoListAdapter);
                        RecyclerView recyclerView2 = this.videoRecycler;
                        if (recyclerView2 != null) {
                            VideoListAdapter currentAdapter = this.adapter;
                            if (currentAdapter != null) {
                                // Sets the off-screen view cache to the item count, so views
                                // scrolled away are kept rather than rebound.
                                recyclerView2.setItemViewCacheSize(currentAdapter.getItemCount());
                                return;
                            } else {
                                Checks.throwUninitializedProperty("rcvVideoListAdapter");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitializedProperty("rcvVideoListContainer");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedProperty("rcvVideoListContainer");
                        throw null;
                    }
                } else {
                    Checks.throwUninitializedProperty("isFrom");
                    throw null;
                }
            } else {
                Checks.throwUninitializedProperty("noDataLayout");
                throw null;
            }
        } else {
            Checks.throwUninitializedProperty("isFrom");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String from = this.source;
        if (from != null) {
            // The "Main" list comes from the copy made in onCreate and is not rebuilt. "Fav" and
            // "download" are re-read, since their data can change while away.
            if (!Checks.areEqual(from, "Main")) {
                loadVideoList();
            }
        } else {
            Checks.throwUninitializedProperty("isFrom");
            throw null;
        }
    }

    @Override
    public void onVideoItemClick(int itemPosition, VideoItem videoItem) {
        this.selectedPosition = itemPosition;
        this.clickCount++;
        // The interstitial is loaded one click before it is due
        if (this.clickCount == UiState.DEFAULT.adInterval - 1 && UiState.DEFAULT.isLoading) {
            try {
                this.interstitialAd = new MaxInterstitialAd(UiState.DEFAULT.interstitialAdUnitId, this);
                MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
                maxInterstitialAd.setListener(new VideoListAdListener(this));
                MaxInterstitialAd maxInterstitialAd2 = this.interstitialAd;
                Checks.checkNotNull(maxInterstitialAd2);
                maxInterstitialAd2.loadAd();
            } catch (Exception e) {
                // Any failure while creating or loading the ad is only logged, so the click still
                // goes on to the checks below.
                Log.e("zzzz", "loadMaxInterstitial: " + e.getMessage());
            }
        }
        if (this.clickCount >= UiState.DEFAULT.adInterval) {
            this.clickCount = 0;
            if (UiState.DEFAULT.isLoading) {
                CardView cardView = this.progressLayout;
                Checks.checkNotNull(cardView);
                cardView.setVisibility(View.VISIBLE);
                // The handler is bound to the main looper, so ScreenRunnable runs on the UI thread
                // 2000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new ScreenRunnable(this, 7), 2000);
                return;
            }
        }
        openVideoPlayer();
    }

    public final void openVideoPlayer() {
        // The player receives the clicked item position, the category index (-1 when the intent
        // had none) and the same source string as "isFrom".
        Intent putExtra = new Intent(this, VideoPlayerGujaratiVideoActivity.class).putExtra("position", this.selectedPosition).putExtra("catPosition", this.position);
        String from = this.source;
        if (from != null) {
            startActivity(putExtra.putExtra("isFrom", from));
        } else {
            Checks.throwUninitializedProperty("isFrom");
            throw null;
        }
    }
}
