/*
 * Shows a swipeable set of videos in a ViewPager2 and handles the play, share, download and
 * favourite events that VideoAdapter reports back to it. onCreate fills sortedList from one of
 * three sources, chosen by the isFrom extra: the favourites table, a category held in
 * UiState.DEFAULT, or the files in the local download folder. It also sends a view-count request
 * each time a page is selected. The share, download and play events store selectedItem and
 * pendingAction, then either call handlePendingAction at once or go through an interstitial ad,
 * whose hide and display-failure callbacks call it later. handlePendingAction checks storage
 * permission first. It then uses the local file if it exists, or starts a VideoFileTask on a new
 * thread behind a progress dialog.
 */
package com.solrovan.gujaratihdvideostatus.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.solrovan.gujaratihdvideostatus.R;

import app.ads.BannerAd;
import app.callbacks.CountResponseListener;
import app.network.ApiRequest;
import app.network.LoggingErrorListener;
import app.network.RequestQueueProvider;
import app.status.FavVideoDbHelper;
import app.status.RepeatingInserter;
import app.status.StoragePaths;
import app.status.UiState;
import app.tasks.VideoFileTask;
import app.text.UrlFormatter;
import app.ui.listeners.InterstitialRunnable;
import app.ui.listeners.ShareVideoAltListener;
import app.ui.listeners.ShareVideoListener;
import app.ui.listeners.ViewCountResponseListener;
import app.videos.VideoAdapter;
import model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class VideoPlayerGujaratiVideoActivity extends AppCompatActivity implements VideoAdapter.OnVideoItemListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Index into UiState.DEFAULT.categories, read only when isFrom is "Main". It stays -1 when the
     * extra is absent.
     */
    public int catPosition = -1;
    public MaxInterstitialAd interstitialAd;
    /**
     * Holds "Fav", "Main" or "download" to pick the list source. String.valueOf turns a missing
     * extra into the text "null", which matches no case and leaves the list empty.
     */
    public String isFrom;

    public FavVideoDbHelper dbHelper;
    public CardView mainProgressLayout;
    /**
     * The item the next handlePendingAction call works on, set by the tap handlers before they
     * trigger any action.
     */
    public VideoItem selectedItem;
    /**
     * The last item tapped for share, download or play. A second tap on an item with the same id
     * skips the interstitial.
     */
    public VideoItem previousItem;
    public AlertDialog progressDialog;

    /**
     * llSizeContainer and size belong to the most recently inflated progress dialog and are
     * replaced each time showProgressDialog runs.
     */
    public LinearLayout llSizeContainer;
    public TextView size;
    public ViewPager2 viewPagerVideos;
    public VideoAdapter videoAdapter;
    public ArrayList<VideoItem> sortedList;
    /**
     * Starts as the page index from the intent (default -1). The share, download and play handlers
     * overwrite it with the tapped item's position.
     */
    public int position = -1;

    public int pendingAction; // 1 = download, 2 = share, 3 = playVideo

    /**
     * Reads the intent extras, builds sortedList, attaches the adapter and page callback, and
     * shows or hides the banner. The interstitial only starts loading when
     * UiState.DEFAULT.isLoading is true, and that same flag also controls the extra inserted items
     * and the banner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_gujarati_video);

        viewPagerVideos = findViewById(R.id.viewPagerVideos);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> finish());

        mainProgressLayout = findViewById(R.id.mainPbLayoput);
        // getStringExtra returns null for a missing extra, so String.valueOf is what keeps the
        // switch below from throwing.
        isFrom = String.valueOf(getIntent().getStringExtra("isFrom"));
        position = getIntent().getIntExtra("position", -1);
        catPosition = getIntent().getIntExtra("catPosition", -1);

        dbHelper = new FavVideoDbHelper(this);
        sortedList = new ArrayList<>();

        // The interstitial is created here so it can be loaded before the first tap. Later loads
        // happen in onAdHidden.
        if (UiState.DEFAULT.isLoading) {
            loadMaxInterstitial();
        }

        switch (isFrom) {
            case "Fav":
                sortedList.addAll(dbHelper.getFavVideos());
                if (UiState.DEFAULT.isLoading) {
                    // Adds items built from VideoItem(null) into the list at positions that
                    // RepeatingInserter computes from its three arguments. This happens only when
                    // isLoading is set, so page indices differ between the two modes.
                    new RepeatingInserter<>(6, 1, 8).insertAtIntervals(new VideoItem(null), sortedList);
                }

                break;
            case "Main":
                // requireNonNull throws if the chosen category has no videos list. get also throws
                // when catPosition is -1 or out of range.
                sortedList.addAll(Objects.requireNonNull(UiState.DEFAULT.categories.get(catPosition).videos));
                if (UiState.DEFAULT.isLoading) {
                    new RepeatingInserter<>(6, 1, 8).insertAtIntervals(new VideoItem(null), sortedList);
                }

                break;
            case "download":
                ArrayList<VideoItem> myVideoList = new ArrayList<>();

                File targetDir;

                // Android R and later read from downloadFolderPath, and older versions read from
                // statusFolderPath. playVideo, shareVideo, downloadVideo and
                // onRequestPermissionsResult choose the folder the same way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    targetDir = new File(StoragePaths.downloadFolderPath);
                } else {
                    targetDir = new File(StoragePaths.statusFolderPath);
                }

                if (targetDir.exists()) {
                    File[] files = targetDir.listFiles();

                    // listFiles returns null if the folder cannot be listed. That case and an
                    // empty folder both leave myVideoList empty.
                    if (files != null && files.length != 0) {
                        for (File videoFiles : files) {
                            String fileName = videoFiles.getAbsolutePath();
                            // Each file becomes a VideoItem that holds its absolute path, with
                            // "--" or "0" in every other field.
                            myVideoList.add(new VideoItem("--", "--", "--", fileName, "--", "0", "0", "--", "--", "--"));
                        }
                    }
                    // Reverses whatever order listFiles gave. The reverse runs only when the
                    // folder exists.
                    Collections.reverse(myVideoList);
                }

                sortedList.addAll(myVideoList);
                if (UiState.DEFAULT.isLoading) {
                    new RepeatingInserter<>(6, 1, 8).insertAtIntervals(new VideoItem(null), sortedList);
                }

                break;
        }

        videoAdapter = new VideoAdapter(this, sortedList, this, isFrom);
        viewPagerVideos.setAdapter(videoAdapter);
        // false jumps straight to the page without a smooth-scroll animation.
        viewPagerVideos.setCurrentItem(position, false);

        Log.e("zzzz", "onCreate: " + position);

        // Each page selection sends one request to bump that video's view count. The response
        // listener receives the page index so it can match the reply to the right item.
        viewPagerVideos.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int positon) {
                Log.e("xxxx", "onPageSelected: " + positon);

                Log.e("xxxx", "onPageSelected: " + videoAdapter.getItemCount());

                // Reads the id from the adapter's own list, so the index has to fall within
                // videoList. An inserted item's id depends on how VideoItem(null) sets it.
                String videoId = videoAdapter.videoList.get(positon).id;

                // The view-count URL is viewCountUrl followed by the video id, before
                // formatting. increaseDownloadCount builds its URL from downloadCountUrl instead.
                String finalUrl = UiState.DEFAULT.viewCountUrl + videoId;

                String url = UrlFormatter.format(finalUrl);

                Log.e("zzzz", "increaseViewCount: " + url);

                // LoggingErrorListener(12) tags errors from view-count requests.
                // increaseDownloadCount uses 11.
                ApiRequest request = new ApiRequest(url, new ViewCountResponseListener(VideoPlayerGujaratiVideoActivity.this, positon), new LoggingErrorListener(12));

                RequestQueueProvider.getInstance(getApplication()).add(request);
            }
        });

        // The banner container is made visible before BannerAd fills it. When isLoading is false
        // it is set to GONE, so it takes up no space.
        if (UiState.DEFAULT.isLoading) {
            findViewById(R.id.bannerAdContainer).setVisibility(View.VISIBLE);
            BannerAd bannerAd = new BannerAd();
            bannerAd.show(this, findViewById(R.id.bannerAdContainer));
        } else {
            findViewById(R.id.bannerAdContainer).setVisibility(View.GONE);

        }
    }

    /**
     * The ad unit id passed here is UiState.DEFAULT.interstitialAdUnitId. Any exception is logged and
     * swallowed, which can leave interstitialAd unset or unloaded.
     */
    public void loadMaxInterstitial() {
        // Each call builds a fresh MaxInterstitialAd and replaces the old reference. A shown ad is
        // then not reused, because onAdHidden loads a new one.
        try {
            interstitialAd = new MaxInterstitialAd(UiState.DEFAULT.interstitialAdUnitId, this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(@NonNull MaxAd ad) {
                    Log.e("zzzz", "onAdLoaded: ");
                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd ad) {
                    Log.e("zzzz", "onAdDisplayed: ");
                }

                // When the ad closes, the stored action runs first and the next ad is requested
                // after it. Without this the tapped action would never run once an ad had been
                // shown.
                @Override
                public void onAdHidden(@NonNull MaxAd ad) {
                    Log.e("zzzz", "onAdHidden: ");
                    handlePendingAction();

                    if (UiState.DEFAULT.isLoading) {
                        loadMaxInterstitial();
                    }
                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {

                }

                // A failed load only logs. Whether the action still runs then depends on
                // InterstitialRunnable.
                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                    Log.e("zzzz", "onAdLoadFailed: " + error.getMessage());
                }

                // If the ad fails to display, the action still runs, but no new ad is requested
                // here.
                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: " + error.getMessage());
                    handlePendingAction();
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            Log.e("zzzz", "loadMaxInterstitial: " + e.getMessage());
        }
    }

    /**
     * Action 2 is share. Tapping the same id as the previous tap runs it directly, and a different
     * item, or the first tap, goes through the interstitial. previousItem is updated after the
     * dispatch, so the comparison sees the earlier tap.
     */
    @Override
    public void onItemShare(int position, VideoItem videoItem) {
        selectedItem = videoItem;
        if (previousItem != null) {
            if (Objects.equals(videoItem.id, previousItem.id)) {
                pendingAction = 2;
                handlePendingAction();
            } else {
                pendingAction = 2;
                showInterstitialThenAction();

            }
        } else {
            pendingAction = 2;
            showInterstitialThenAction();

        }
        this.position = position;
        previousItem = videoItem;
    }

    /**
     * Action 1 is download. It uses the same interstitial rule as onItemShare: repeat taps on one
     * id run without an ad.
     */
    @Override
    public void onItemDownload(int position, VideoItem videoItem) {
        selectedItem = videoItem;

        if (previousItem != null) {
            if (Objects.equals(videoItem.id, previousItem.id)) {
                pendingAction = 1;

                handlePendingAction();
            } else {
                pendingAction = 1;

                showInterstitialThenAction();

            }
        } else {
            pendingAction = 1;

            showInterstitialThenAction();

        }
        this.position = position;
        previousItem = videoItem;
    }

    /**
     * Scans the item's fileName with MediaScannerConnection. The ShareVideoAltListener with mode 1
     * then handles the scan result.
     */
    @Override
    public void onItemFavorite(VideoItem videoItem) {
        MediaScannerConnection.scanFile(this, new String[]{videoItem.fileName}, null, new ShareVideoAltListener(this, 1));
    }

    /**
     * status is the item's favourite state before the toggle. true removes the row matching
     * video_id, and false inserts a full row copied from the item. The database is opened and
     * closed on every call.
     */
    @Override
    public void onFavoriteChanged(VideoItem videoItem, Boolean status) {
        // Unboxing throws if status is null.
        boolean isFav = status;
        String videoId = videoItem.id;

        if (isFav) {
            SQLiteDatabase db1 = dbHelper.getWritableDatabase();
            String wherClause = "video_id=?";
            ContentValues contentValue = new ContentValues();
            contentValue.put("video_id", videoId);

            int rowAffected = db1.delete("FavVideoTable", wherClause, new String[]{videoId});
            db1.close();

            if (rowAffected <= -1) {
                Toast.makeText(VideoPlayerGujaratiVideoActivity.this, "Some Problem", Toast.LENGTH_SHORT).show();
            }
        } else {
            SQLiteDatabase db1 = dbHelper.getWritableDatabase();
            ContentValues contentValue = new ContentValues();

            contentValue.put("video_category", videoItem.categoryName);
            contentValue.put("video_subcategory", videoItem.subCategoryName);
            contentValue.put("video_title", videoItem.title);
            contentValue.put("videoFileName", videoItem.fileName);
            contentValue.put("videoImage", videoItem.thumbnail);
            contentValue.put("videoView", videoItem.viewCount);
            contentValue.put("videoDownload", videoItem.downloadCount);
            contentValue.put("video_cat_id", videoItem.categoryId);
            contentValue.put("video_subCat_id", videoItem.subCategoryId);
            contentValue.put("video_id", videoId);

            // SQLiteDatabase.insert returns -1 on failure. That is the only case that shows the
            // "Some Problem" toast here.
            long rowAffected = db1.insert("FavVideoTable", null, contentValue);
            db1.close();
            if (rowAffected <= -1L) {
                Toast.makeText(VideoPlayerGujaratiVideoActivity.this, "Some Problem", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When ads are enabled, the progress overlay is shown and InterstitialRunnable is posted to
     * the main thread after 2000 ms. Otherwise the pending action runs at once.
     */
    public void showInterstitialThenAction() {
        if (UiState.DEFAULT.isLoading) {
            mainProgressLayout.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(new InterstitialRunnable(this, 0), 2000L);
        } else {
            handlePendingAction();
        }
    }

    /**
     * Builds a dialog that cannot be cancelled and stores its size views in fields for
     * updateProgress. It has to run before updateProgress or dismissProgressDialog, or those
     * fields are null.
     */
    public void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        View view = LayoutInflater.from(this).inflate(R.layout.progress_gujarati_video_layout, null);
        builder.setView(view);

        size = view.findViewById(R.id.size);
        llSizeContainer = view.findViewById(R.id.llSizeContainer);

        progressDialog = builder.create();

        // requestWindowFeature is called before show(), because the window features have to be set
        // before the dialog's content is created.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.show();
    }

    /**
     * The size row appears on the first update. For example, progress 42 shows "42 % ".
     */
    public void updateProgress(int progress) {
        if (llSizeContainer.getVisibility() == View.GONE) {
            llSizeContainer.setVisibility(View.VISIBLE);
        }
        size.setText(progress + " % ");
    }

    /**
     * Pauses only the VideoView the adapter marks as current. Other pages are left as they are.
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoView videoView = videoAdapter.currentVideoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Restarts the current VideoView, if there is one, when the activity comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        VideoView videoView = videoAdapter.currentVideoView;
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * Works like the view-count request in onCreate but builds its URL from downloadCountUrl.
     * CountResponseListener receives the item position so the reply can update that item.
     */
    public void increaseDownloadCount(int position, String videoId) {
        String finalUrl = UiState.DEFAULT.downloadCountUrl + videoId;
        String url = UrlFormatter.format(finalUrl);

        ApiRequest request = new ApiRequest(url, new CountResponseListener(
                this, position), new LoggingErrorListener(11));

        RequestQueueProvider.getInstance(getApplication()).add(request);
    }

    /**
     * Throws NullPointerException if showProgressDialog was never called. It dismisses and then
     * cancels the same dialog.
     */
    public void dismissProgressDialog() {
        Objects.requireNonNull(progressDialog);
        progressDialog.dismiss();
        Objects.requireNonNull(progressDialog);
        progressDialog.cancel();
    }

    /**
     * Ignores requestCode and grantResults and checks the permission again directly. If it is
     * granted, it creates the storage folder with mkdir, which makes only the last path segment.
     * It does not call handlePendingAction, so the user has to tap again before the action runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Android 13 and later check READ_MEDIA_VIDEO, and older versions check
        // WRITE_EXTERNAL_STORAGE, the same split that handlePendingAction uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                File file;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    file = new File(StoragePaths.downloadFolderPath);
                } else {
                    file = new File(StoragePaths.statusFolderPath);
                }

                if (!file.exists()) {
                    file.mkdir();
                    Log.e("zzzz", "downloadVideo: false");
                } else {
                    Log.e("zzzz", "downloadVideo: true");
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                File file;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    file = new File(StoragePaths.downloadFolderPath);
                } else {
                    file = new File(StoragePaths.statusFolderPath);
                }

                if (!file.exists()) {
                    file.mkdir();
                    Log.e("zzzz", "downloadVideo: false");
                } else {
                    Log.e("zzzz", "downloadVideo: true");
                }
            }
        }
    }

    // Method to handle pending actions after interstitial
    public void handlePendingAction() {
        // Codes 1, 2 and 3 run download, share and play. Any other value, including the initial 0,
        // does nothing. Each case checks permission first, asks for it with request code 11 if it
        // is missing, and returns without acting.
        switch (pendingAction) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)) {
                        // On Android 13 and later the request also lists READ_MEDIA_VIDEO. Only
                        // that one permission decides whether the action goes ahead.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO}, 11);
                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
                        return;
                    }
                }

                // requireNonNull throws if no item was selected. The tap handlers always set
                // selectedItem before they reach this method.
                downloadVideo(Objects.requireNonNull(selectedItem));

                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO}, 11);
                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
                        return;
                    }
                }

                shareVideo();

                break;
            case 3:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO}, 11);
                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
                        return;
                    }
                }

                playVideo();

                break;
        }
    }

    @Override
    public void onItemPlay(int position, VideoItem videoItem) {
        selectedItem = videoItem;
        if (previousItem != null) {
            if (Objects.equals(videoItem.id, previousItem.id)) {
                pendingAction = 3;

                handlePendingAction();
            } else {
                pendingAction = 3;

                showInterstitialThenAction();

            }
        } else {
            pendingAction = 3;

            showInterstitialThenAction();

        }
        this.position = position;
        previousItem = videoItem;
    }

    @Override
    public void onItemWhatsappShare(VideoItem videoItem) {
        // Scans the item's file, and ShareVideoListener with mode 1 handles the result.
        MediaScannerConnection.scanFile(this, new String[]{videoItem.fileName}, null, new ShareVideoListener(this, 1));
    }

    /**
     * Looks for selectedItem's file in the storage folder. If it is missing, a VideoFileTask with
     * mode 3 is started on a new thread behind the progress dialog. If it exists, the file is
     * scanned and ShareVideoAltListener with mode 0 takes over.
     */
    public void playVideo() {
        File file;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(StoragePaths.downloadFolderPath + "/" + selectedItem.fileName);
        } else {
            file = new File(StoragePaths.statusFolderPath + "/" + selectedItem.fileName);
        }

        if (!file.exists()) {
            showProgressDialog();

            // The task runs off the main thread. It gets the activity so it can report back, which
            // assumes it calls updateProgress and dismissProgressDialog.
            VideoFileTask r = new VideoFileTask(this, 3, file);

            new Thread(r).start();
        } else {
            MediaScannerConnection.scanFile(VideoPlayerGujaratiVideoActivity.this, new String[]{file.getAbsolutePath()}, null, new ShareVideoAltListener(VideoPlayerGujaratiVideoActivity.this, 0));
        }
    }

    /**
     * Works like playVideo but uses task mode 7 and ShareVideoListener with mode 0 when the file
     * already exists.
     */
    public void shareVideo() {
        File file;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(StoragePaths.downloadFolderPath + "/" + selectedItem.fileName);
        } else {
            file = new File(StoragePaths.statusFolderPath + "/" + selectedItem.fileName);
        }

        if (!file.exists()) {
            showProgressDialog();

            Runnable r = new VideoFileTask(this, 7, file);

            new Thread(r).start();
        } else {
            MediaScannerConnection.scanFile(VideoPlayerGujaratiVideoActivity.this, new String[]{file.getAbsolutePath()}, null, new ShareVideoListener(VideoPlayerGujaratiVideoActivity.this, 0));
        }

    }

    /**
     * Takes the item as a parameter instead of reading selectedItem. A file that is already
     * present only shows a toast. Otherwise a VideoFileTask with mode 8 starts on a new thread
     * behind the progress dialog.
     */
    public void downloadVideo(VideoItem videoItem) {
        File file;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(StoragePaths.downloadFolderPath + "/" + videoItem.fileName);
        } else {
            file = new File(StoragePaths.statusFolderPath + "/" + videoItem.fileName);
        }

        if (file.exists()) {
            Toast.makeText(VideoPlayerGujaratiVideoActivity.this, "The video has been already downloaded..!!", Toast.LENGTH_LONG).show();
        } else {
            showProgressDialog();

            Runnable run = new VideoFileTask(videoItem, 8, this);

            new Thread(run).start();
        }
    }
}
