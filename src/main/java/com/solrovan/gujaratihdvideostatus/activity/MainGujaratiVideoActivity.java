/*
 * Builds the home screen of a video status app. It wires a navigation drawer and menu rows to
 * shared listener classes, shows a one-time disclaimer, prepares an exit dialog, and requests the
 * first page of each category's videos through a request queue, showing banner and native ads only
 * when UiState.DEFAULT.isLoading is true. onResume rechecks the storage or media permission and
 * redraws up to five favourite thumbnails from the database. Category clicks record catPosition,
 * videoPosition and actionType, then pass through showAdThenNavigate, which either calls
 * openNextScreen at once or leaves that call to the interstitial listener. So those three fields
 * must be set before openNextScreen runs.
 */
package com.solrovan.gujaratihdvideostatus.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.solrovan.gujaratihdvideostatus.R;

import app.videos.CategoryAdapter;
import app.ads.BannerAd;
import app.ads.NativeAd;
import app.ui.listeners.ActivityMenuClickListener;
import app.ui.listeners.MainDrawerClickListener;
import app.ui.listeners.MainMenuClickListener;
import app.ui.listeners.ScreenRunnable;
import app.ui.listeners.SettingsResponseListener;
import app.ui.listeners.StoragePermissionClickListener;
import app.ui.listeners.VideoListResponseListener;
import model.VideoCategory;
import model.VideoItem;
import app.status.FavVideoDbHelper;
import app.status.StoragePaths;
import app.status.UiState;

import java.io.File;
import java.util.ArrayList;

import app.network.ApiRequest;
import app.network.RequestQueueProvider;

/**
 * Implements CategoryAdapter.CategoryClickCallback, so the category adapter reports its taps
 * through onVideoClick and onActionClick.
 */
public final class MainGujaratiVideoActivity extends AppCompatActivity implements CategoryAdapter.CategoryClickCallback {

    public ImageView ivMenu;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public CardView spinKitView;
    public RecyclerView rcvMainCatListContainer;
    public CategoryAdapter adapter;
    public ArrayList<VideoCategory> items;
    public ConstraintLayout favContainer;
    public CardView crd1, crd2, crd3, crd4, crd5, crd6;
    public ImageView ivThumb1, ivThumb2, ivThumb3, ivThumb4, ivThumb5;
    public LinearLayout llDownloads, llFavourite, llPrivacy, llRateus, llShare, llMoreApps;
    public File downloadDir;
    /**
     * Start index for the loop in onCreate that requests one page per entry of
     * UiState.DEFAULT.items.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Both start at -1 until a click callback sets them. openNextScreen copies them into the
     * intent extras.
     */
    public int catPosition = -1, videoPosition = -1;
    /**
     * actionType picks the target in openNextScreen: 1 opens the video list, 2 the player, 3 the
     * favourites list, and any other value navigates nowhere. adCounter counts clicks toward
     * UiState.adInterval.
     */
    public int actionType, adCounter;
    /**
     * Replaced on every loadMaxInterstitial call. The listener attached there calls openNextScreen
     * when the ad closes or fails to display.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Built once in onCreate and shown from onBackPressed whenever the start drawer is not open.
     */
    public AlertDialog exitDialog;
    /**
     * Made visible on the ad path of showAdThenNavigate for the two-second delay before the
     * ScreenRunnable runs.
     */
    public CardView mainPbLayoput;
    /**
     * Created in onCreate, before onResume first reads favourites from it.
     */
    public FavVideoDbHelper dbHelper;

    /**
     * Order matters here: views are looked up first, then listeners and dialogs that reference
     * them are attached, then network requests and ads start. dbHelper is created before onResume
     * runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_gujarati_video);

        ivMenu = findViewById(R.id.ivMenu);
        drawerLayout = findViewById(R.id.drawer);
        // The toggle is appended straight to the drawer's mListeners list. The list is created
        // first when null so the add cannot fail on a fresh drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout);
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);
        // post queues the runnable on the drawer's UI thread to run after the current work. Code 8
        // is passed on to ScreenRunnable unchanged.
        drawerLayout.post(new ScreenRunnable(this, 8));
        // The menu rows, thumbnails and dialog buttons below reuse three listener classes. Each
        // gets this activity and an integer, and that integer is the only thing telling two
        // listeners of the same class apart.
        ivMenu.setOnClickListener(new ActivityMenuClickListener(this, 1));

        spinKitView = findViewById(R.id.spinKitView);
        rcvMainCatListContainer = findViewById(R.id.rcvMainCatListContainer);
        favContainer = findViewById(R.id.favContainer);
        crd1 = findViewById(R.id.crd1);
        ivThumb1 = findViewById(R.id.ivThumb1);
        crd2 = findViewById(R.id.crd2);
        ivThumb2 = findViewById(R.id.ivThumb2);
        crd3 = findViewById(R.id.crd3);
        ivThumb3 = findViewById(R.id.ivThumb3);
        crd4 = findViewById(R.id.crd4);
        ivThumb4 = findViewById(R.id.ivThumb4);
        crd5 = findViewById(R.id.crd5);
        ivThumb5 = findViewById(R.id.ivThumb5);
        crd6 = findViewById(R.id.crd6);
        llDownloads = findViewById(R.id.llDownloads);
        llFavourite = findViewById(R.id.llFavourite);
        llPrivacy = findViewById(R.id.llPrivacy);
        llRateus = findViewById(R.id.llRateus);
        llShare = findViewById(R.id.llShare);
        llMoreApps = findViewById(R.id.llMoreApps);
        mainPbLayoput = findViewById(R.id.mainPbLayoput);


        dbHelper = new FavVideoDbHelper(this);

        UiState uiState = UiState.DEFAULT;
        // Starting one below adInterval makes the very first click in showAdThenNavigate reach
        // the threshold. The interstitial it needs is the one loaded on the next line.
        adCounter = uiState.adInterval - 1;
        // Only when isLoading is true is an interstitial requested here. Otherwise interstitialAd
        // stays null until showAdThenNavigate loads one, which also requires isLoading.
        if (uiState.isLoading) loadMaxInterstitial();

        llDownloads.setOnClickListener(new MainMenuClickListener(this, 2));

        llFavourite.setOnClickListener(new MainDrawerClickListener(this, 1));

        llPrivacy.setOnClickListener(new ActivityMenuClickListener(this, 2));

        llRateus.setOnClickListener(new MainMenuClickListener(this, 3));

        llShare.setOnClickListener(new MainDrawerClickListener(this, 2));

        llMoreApps.setOnClickListener(new ActivityMenuClickListener(this, 3));

        // The disclaimer appears on every launch until the "isDone" boolean in the "Disclaimer"
        // preferences is true. This method only reads that flag.
        SharedPreferences prefs = getSharedPreferences("Disclaimer", MODE_PRIVATE);
        boolean isDone = prefs.getBoolean("isDone", false);
        if (!isDone) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater layoutInflater = getLayoutInflater();
            View root = layoutInflater.inflate(R.layout.declaimer_layout, null);

            // Cancelable flag and custom view are set through the builder's P params object
            // directly, before create() builds the dialog from them.
            builder.P.mCancelable = true;
            builder.P.mView = root;

            TextView btnOk = root.findViewById(R.id.btn_ok);
            AlertDialog dialog = builder.create();
            // The OK button's listener is given this dialog and code 1, so it is created after
            // builder.create().
            btnOk.setOnClickListener(new StoragePermissionClickListener(this, dialog, 1));
            // requestWindowFeature must run before show(). The transparent window background
            // leaves only the inflated layout's own shape visible, centred on screen.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
        }

        //custom dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The exit dialog is inflated and configured once here and reused on every back press, so
        // its native ad loads only once per activity instance.
        View root = getLayoutInflater().inflate(R.layout.exit_alert_dialog_gujarati_video_layout, null);

        builder.P.mCancelable = true;
        builder.P.mView = root;

        // The exit layout's native ad slot is filled only when isLoading is true. Otherwise it is
        // collapsed with GONE so it takes no space.
        if (uiState.isLoading) {
            root.findViewById(R.id.nativeAdContainer).setVisibility(View.VISIBLE);
            NativeAd nativeAd = new NativeAd();
            getLayoutInflater();
            nativeAd.load(this, root.findViewById(R.id.nativeAdContainer));
        } else {
            root.findViewById(R.id.nativeAdContainer).setVisibility(View.GONE);
        }


        TextView tvRateUs = root.findViewById(R.id.tvRateUs);
        TextView tvExit = root.findViewById(R.id.tvExit);

        tvRateUs.setOnClickListener(new MainMenuClickListener(this, 5));
        tvExit.setOnClickListener(new MainDrawerClickListener(this, 4));

        // The dialog is only created here, not shown. onBackPressed shows it later.
        exitDialog = builder.create();
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Starts empty and is not filled in this file.
        items = new ArrayList<>();

        // Each of the five favourite thumbnails keeps its listener even while onResume hides its
        // card, because these are bound once here.
        ivThumb1.setOnClickListener(new MainMenuClickListener(this, 4));

        ivThumb2.setOnClickListener(new MainDrawerClickListener(this, 3));

        ivThumb3.setOnClickListener(new ActivityMenuClickListener(this, 0));

        ivThumb4.setOnClickListener(new MainMenuClickListener(this, 1));

        ivThumb5.setOnClickListener(new MainDrawerClickListener(this, 0));

        // One request is sent per UiState category entry. Each appends "&pageno=1" to its apiUrl,
        // so "…?cat=2" becomes "…?cat=2&pageno=1". Each VideoListResponseListener gets its own
        // fresh list and the index i. With no entries, no request is sent and the spinner keeps
        // its layout state.
        for (int i = DEFAULT_INDEX; i < uiState.items.size(); i++) {
            spinKitView.setVisibility(View.VISIBLE);
            String url = uiState.items.get(i).apiUrl + "&pageno=1";
            ArrayList<VideoItem> videoList = new ArrayList<>();
            ApiRequest request = new ApiRequest(url, new VideoListResponseListener(videoList, this, i), new SettingsResponseListener(this));
            RequestQueueProvider.getInstance(this).add(request);
        }

        // These containers belong to the activity layout, separate from the exit dialog's
        // nativeAdContainer handled above.
        if (uiState.isLoading) {
            findViewById(R.id.nativeAdContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.bannerAdContainer).setVisibility(View.VISIBLE);
            BannerAd bannerAd = new BannerAd();
            bannerAd.show(this, (RelativeLayout) findViewById(R.id.bannerAdContainer));
            NativeAd nativeAd = new NativeAd();
            getLayoutInflater();
            nativeAd.load(this, (FrameLayout) findViewById(R.id.nativeAdContainer));
        } else {
            findViewById(R.id.nativeAdContainer).setVisibility(View.GONE);
            findViewById(R.id.bannerAdContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every return to this screen. A fresh permission dialog is built each time the needed
     * permission is still missing, and the favourites strip is redrawn from current database
     * contents.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // From API 33 the check is READ_MEDIA_VIDEO. Earlier versions check WRITE_EXTERNAL_STORAGE
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            }
        }

        // Read on each resume, so favourites added or removed on another screen show here after
        // returning.
        ArrayList<VideoItem> favVideos = dbHelper.getFavVideos();
        // With zero favourites no branch below changes card visibility, so the cards keep their
        // earlier state while their container is hidden.
        if (favVideos.size() != 0)
            favContainer.setVisibility(View.VISIBLE);
        else
            favContainer.setVisibility(View.GONE);

        // Sizes 1 to 4 show that many thumbnail cards in order. Five or more show the five newest
        // and crd6, the card that opens the whole list.
        if (favVideos.size() >= 5) {
            crd1.setVisibility(View.VISIBLE);
            crd2.setVisibility(View.VISIBLE);
            crd3.setVisibility(View.VISIBLE);
            crd4.setVisibility(View.VISIBLE);
            crd5.setVisibility(View.VISIBLE);
            crd6.setVisibility(View.VISIBLE);

            // Each URL is UiState.DEFAULT.downloadUrl followed by the item's thumbnail field.
            // Index 0 fills ivThumb1, and so on in list order.
            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(0).thumbnail)
                    .into(ivThumb1);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(1).thumbnail)
                    .into(ivThumb2);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(2).thumbnail)
                    .into(ivThumb3);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(3).thumbnail)
                    .into(ivThumb4);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(4).thumbnail)
                    .into(ivThumb5);
        } else if (favVideos.size() == 4) {
            crd1.setVisibility(View.VISIBLE);
            crd2.setVisibility(View.VISIBLE);
            crd3.setVisibility(View.VISIBLE);
            crd4.setVisibility(View.VISIBLE);
            crd5.setVisibility(View.GONE);
            crd6.setVisibility(View.GONE);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(0).thumbnail)
                    .into(ivThumb1);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(1).thumbnail)
                    .into(ivThumb2);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(2).thumbnail)
                    .into(ivThumb3);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(3).thumbnail)
                    .into(ivThumb4);
        } else if (favVideos.size() == 3) {
            crd1.setVisibility(View.VISIBLE);
            crd2.setVisibility(View.VISIBLE);
            crd3.setVisibility(View.VISIBLE);
            crd4.setVisibility(View.GONE);
            crd5.setVisibility(View.GONE);
            crd6.setVisibility(View.GONE);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(0).thumbnail)
                    .into(ivThumb1);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(1).thumbnail)
                    .into(ivThumb2);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(2).thumbnail)
                    .into(ivThumb3);
        } else if (favVideos.size() == 2) {
            crd1.setVisibility(View.VISIBLE);
            crd2.setVisibility(View.VISIBLE);
            crd3.setVisibility(View.GONE);
            crd4.setVisibility(View.GONE);
            crd5.setVisibility(View.GONE);
            crd6.setVisibility(View.GONE);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(0).thumbnail)
                    .into(ivThumb1);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(1).thumbnail)
                    .into(ivThumb2);
        } else if (favVideos.size() == 1) {
            crd1.setVisibility(View.VISIBLE);
            crd2.setVisibility(View.GONE);
            crd3.setVisibility(View.GONE);
            crd4.setVisibility(View.GONE);
            crd5.setVisibility(View.GONE);
            crd6.setVisibility(View.GONE);

            Glide.with(this).load(UiState.DEFAULT.downloadUrl + favVideos.get(0).thumbnail)
                    .into(ivThumb1);
        }

        // Rebound on each resume. crd6 is only visible when there are five or more favourites.
        crd6.setOnClickListener(new MainMenuClickListener(this, 0));
    }

    /**
     * actionType 1 makes openNextScreen open the video list for this category index.
     */
    @Override
    public final void onVideoClick(int catPosition, VideoCategory category) {
        this.catPosition = catPosition;
        actionType = 1;
        showAdThenNavigate();
    }

    /**
     * The first argument is stored as catPosition and the second as videoPosition. openNextScreen
     * sends them as the "catPosition" and "position" extras to the player.
     */
    @Override
    public final void onActionClick(int action, int videoPosition, VideoCategory category) {
        catPosition = action;
        this.videoPosition = videoPosition;
        actionType = 2;
        showAdThenNavigate();
    }


    /**
     * The Allow card's listener is given the dialog and code 0. Outside touches do not close it,
     * but the back key can, because mCancelable is true.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View root = getLayoutInflater().inflate(R.layout.allow_permission_gujarati_video_layout, null);
        builder.P.mCancelable = true;
        builder.P.mView = root;

        CardView crdAllow = root.findViewById(R.id.crdAllow);
        AlertDialog dialog = builder.create();
        crdAllow.setOnClickListener(new StoragePermissionClickListener(this, dialog, 0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * requestCode and grantResults are not read; the permission is checked again directly. Once it
     * is granted, the download directory is resolved and created if absent.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED)
                return;

            // Inside the API 33+ branch this R check always holds, so downloadFolderPath is used
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                downloadDir = new File(StoragePaths.downloadFolderPath);
            else
                downloadDir = new File(StoragePaths.statusFolderPath);

            if (downloadDir.exists()) {
                Log.e("zzzz", "downloadVideo: true");
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                return;

            // Here API 30 to 32 use downloadFolderPath and older versions use statusFolderPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                downloadDir = new File(StoragePaths.downloadFolderPath);
            else
                downloadDir = new File(StoragePaths.statusFolderPath);

            if (downloadDir.exists()) {
                Log.e("zzzz", "downloadVideo: true");
                return;
            }
        }

        // mkdir creates only the last path element. If the parent directory does not exist it
        // creates nothing, and its result is not read.
        downloadDir.mkdir();
        Log.e("zzzz", "downloadVideo: false");
    }

    /**
     * Each call replaces interstitialAd with a new instance whose ad unit id comes from
     * UiState.DEFAULT.interstitialAdUnitId.
     */
    public final void loadMaxInterstitial() {
        try {
            // The constructor, listener setup and loadAd all sit inside the try, so any exception
            // from them is only logged.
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

                // Navigation resumes only after the user closes the ad, using the fields the click
                // callback stored.
                @Override
                public void onAdHidden(@NonNull MaxAd ad) {
                    Log.e("zzzz", "onAdHidden: ");
                    openNextScreen();
                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {
                }

                // A load failure only logs and does not navigate.
                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                    Log.e("zzzz", "onAdLoadFailed: " + error.getMessage());
                }

                // A display failure still calls openNextScreen, so the click is not lost when the
                // ad cannot be shown.
                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: " + error.getMessage());
                    openNextScreen();
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            Log.e("zzzz", "loadMaxInterstitial: " + e.getMessage());
        }
    }

    /**
     * super is never called, so back alone does not finish the activity. It closes an open start
     * drawer, or else shows the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        View startDrawer = drawerLayout.findDrawerWithGravity(GravityCompat.START);
        if (startDrawer != null ? drawerLayout.isDrawerOpen(startDrawer) : false) {
            drawerLayout.closeDrawers();
        } else {
            exitDialog.show();
        }
    }

    /**
     * For actionType 1 the category at catPosition must hold at least one video, because its first
     * video supplies catName. For example, catPosition 2 sends position 2, that video's
     * categoryName and isFrom "Main". Case 3 sends position -1, catName "Favourites" and isFrom
     * "Fav".
     */
    public final void openNextScreen() {
        Intent intent = null;
        switch (actionType) {
            case 1:
                intent = new Intent(this, VideoListGujaratiVideoActivity.class).putExtra("position", catPosition).putExtra("catName", UiState.DEFAULT.categories.get(catPosition).videos.get(0).categoryName).putExtra("isFrom", "Main");
                break;
            case 2:
                intent = new Intent(this, VideoPlayerGujaratiVideoActivity.class).putExtra("position", videoPosition).putExtra("catPosition", catPosition).putExtra("isFrom", "Main");
                break;
            case 3:
                intent = new Intent(this, VideoListGujaratiVideoActivity.class).putExtra("position", -1).putExtra("catName", "Favourites").putExtra("isFrom", "Fav");
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Shows an interstitial on every adInterval-th click and navigates directly otherwise. With
     * adInterval 3, adCounter starts at 2 from onCreate, so the first click reaches 3 and takes
     * the ad path, then resets to 0. Clicks that bring it to 1 and 2 navigate directly, and the
     * one reaching 2 also loads the next interstitial one click ahead.
     */
    public final void showAdThenNavigate() {
        adCounter++;
        UiState uiState = UiState.DEFAULT;
        if (adCounter == uiState.adInterval - 1 && uiState.isLoading) loadMaxInterstitial();
        // On the ad path this method does not call openNextScreen itself. The listener's
        // onAdHidden does, or onAdDisplayFailed, so the screen change waits until the ad is closed.
        if (adCounter >= uiState.adInterval) {
            adCounter = 0;
            if (uiState.isLoading) {
                mainPbLayoput.setVisibility(View.VISIBLE);
                // On the main looper, ScreenRunnable code 5 runs 2000 ms later while the progress
                // card is visible.
                new Handler(Looper.getMainLooper()).postDelayed(new ScreenRunnable(this, 5), 2_000);
            } else {
                // With isLoading false the counter still cycles through adInterval, but navigation
                // happens at once.
                openNextScreen();
            }
        } else {
            openNextScreen();
        }
    }
}
