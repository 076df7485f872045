/*
 * Feeds a RecyclerView with a mixed list of VideoItem rows: items whose viewType is 1 get a native
 * ad row, and all others get a playable video row. Binding a video row loads its thumbnail with
 * Glide and points the video view at a path built from UiState.DEFAULT. It also wires prepare,
 * error and completion listeners that swap the placeholder for playback, and click listeners that
 * report through OnVideoItemListener. A source of "download" uses fileName as is and hides the
 * favourite and count widgets.
 */
package app.videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solrovan.gujaratihdvideostatus.R;
import com.solrovan.gujaratihdvideostatus.utils.IntroVideoViewGujaratiVideo;

import app.ads.NativeAd;
import model.VideoItem;
import app.status.FavVideoDbHelper;
import app.status.UiState;
import util.Checks;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<VideoItem> videoList;
    public final OnVideoItemListener listener;
    public final String source;
    /**
     * This is reassigned on every bind, so it refers to the most recently bound row's video view,
     * which need not be the visible one.
     */
    public IntroVideoViewGujaratiVideo currentVideoView;
    public final FavVideoDbHelper favoritesRepo;

    public VideoAdapter(Context context, ArrayList<VideoItem> videoList, OnVideoItemListener onRcvPlayerItemClickListner, String source) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(onRcvPlayerItemClickListner, "onRcvPlayerItemClickListner");
        this.context = context;
        this.videoList = videoList;
        this.listener = onRcvPlayerItemClickListner;
        this.source = source;
        favoritesRepo = new FavVideoDbHelper(context);
    }

    /**
     * Fetches the full favourites list on each call and scans it linearly by id; a null id matches
     * a favourite whose id is also null. Because onBindViewHolder calls this for every video row,
     * each bind reads the favourites store.
     */
    public final boolean isFavorite(VideoItem video) {
        ArrayList<VideoItem> favVideos = favoritesRepo.getFavVideos();
        for (int i = 0; i < favVideos.size(); i++) {
            String favId = favVideos.get(i).id;
            if (video.id == null ? favId == null : video.id.equals(favId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder both treat 1 as a native ad row and every other
        // value as a video row, so the stored value alone picks the layout.
        return videoList.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        // This test must match the one in onBindViewHolder, which casts the holder by the same
        // viewType check.
        return viewType == 1 ? new NativeAdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_player_native_raw_gujarati_video_layout, parent, false)) : new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_player_video_raw_gujarati_video_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        if (getItemViewType(position) == 1) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            // Each bind of an ad row creates and loads a fresh NativeAd, including when a recycled
            // holder is rebound.
            NativeAd nativeAd = new NativeAd();
            LayoutInflater.from(context);
            nativeAd.load(context, nativeAdViewHolder.adContainer);
            return;
        }
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        Object item = videoList.get(position);
        Checks.checkNotNullExpressionValue(item, "rcvRecentVideoList[position]");
        VideoItem video = (VideoItem) item;
        RequestManager requestManager = Glide.with(context);
        // The thumbnail address combines UiState.DEFAULT.downloadUrl with the item's thumbnail,
        // and the Glide request is aimed at the holder's image view.
        MediaUrls.load(new StringBuilder().append(UiState.DEFAULT.downloadUrl), video.thumbnail, requestManager).into(videoHolder.thumbnail);
        String path = video.fileName;
        // Only non-download sources combine the path with UiState.DEFAULT.videoBaseUrl; a downloaded
        // item's fileName is used unchanged.
        if (!Checks.areEqual(source, "download")) {
            path = MediaUrls.join(new StringBuilder(), UiState.DEFAULT.videoBaseUrl, path);
        }

        IntroVideoViewGujaratiVideo videoView = videoHolder.videoView;
        videoView.setVideoPath(path);
        // The prepared and error listeners keep the holder so they can hide or re-show its spinner
        // and thumbnail; the completion listener restarts the player, so each clip loops.
        videoView.setOnPreparedListener(new VideoPreparedListener(videoHolder));
        videoView.setOnCompletionListener(mp -> mp.start());
        videoView.setOnErrorListener(new VideoErrorListener(videoHolder));
        currentVideoView = videoView;

        // Both branches set every widget explicitly because holders are recycled; setting only one
        // state would leave a reused row with the previous item's visibility.
        if (Checks.areEqual(source, "download")) {
            videoHolder.favButton.setVisibility(View.GONE);
            videoHolder.downloadContainer.setVisibility(View.GONE);
            videoHolder.viewsContainer.setVisibility(View.GONE);
            videoHolder.viewCount.setVisibility(View.GONE);
            videoHolder.downloadCount.setVisibility(View.GONE);
        } else {
            videoHolder.favButton.setVisibility(View.VISIBLE);
            videoHolder.downloadContainer.setVisibility(View.VISIBLE);
            videoHolder.viewsContainer.setVisibility(View.VISIBLE);
            videoHolder.viewCount.setVisibility(View.VISIBLE);
            videoHolder.downloadCount.setVisibility(View.VISIBLE);
        }

        String viewCountText = video.viewCount;
        Checks.checkNotNull(viewCountText);
        // Counts arrive as strings, and Long.parseLong throws NumberFormatException for empty or
        // non-numeric text.
        videoHolder.viewCount.setText(formatCount(Long.parseLong(viewCountText)));
        Checks.checkNotNull(video.downloadCount);
        videoHolder.downloadCount.setText(formatCount(Long.parseLong(video.downloadCount)));
        // The icon is reset from the stored favourites on every bind, so a recycled holder does
        // not keep the previous item's state.
        videoHolder.favButton.setImageResource(isFavorite(video) ? R.drawable.fav_fill : R.drawable.fav);
        // downloadContainer and shareWhatsappButton both use VideoActionClickListener,
        // distinguished only by the last argument, 0 and 1 respectively; each listener captures
        // this bind's position and item.
        videoHolder.downloadContainer.setOnClickListener(new VideoActionClickListener(this, position, video, 0));
        videoHolder.favButton.setOnClickListener(new FavoriteClickListener(this, video, videoHolder, position));
        VideoItemClickListener videoItemClickListener = new VideoItemClickListener(this, position, video, 1);
        videoHolder.shareButton.setOnClickListener(videoItemClickListener);
        videoHolder.shareWhatsappButton.setOnClickListener(new VideoActionClickListener(this, position, video, 1));
    }

    @Override 
    public int getItemCount() {
        return videoList.size();
    }

    public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout adContainer;

        public NativeAdViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.nativeAdContainer);
            Checks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.nativeAdContainer)");
            this.adContainer = (FrameLayout) findViewById;
        }
    }

    /**
     * Each child view is looked up once when the holder is created, so binding only sets content;
     * a view of the wrong type throws ClassCastException here.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final IntroVideoViewGujaratiVideo videoView;
        public final CardView spinner;
        public final ImageView thumbnail;
        public final LinearLayout viewsContainer;
        public final TextView viewCount;
        public final ImageView favButton;
        public final ImageView shareWhatsappButton;
        public final ImageView shareButton;
        public final LinearLayout downloadContainer;
        public final TextView downloadCount;

        public VideoViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.videoView);
            Checks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.videoView)");
            this.videoView = (IntroVideoViewGujaratiVideo) findViewById;
            View findViewById2 = view.findViewById(R.id.spinKitView);
            Checks.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.spinKitView)");
            this.spinner = (CardView) findViewById2;
            View findViewById3 = view.findViewById(R.id.thumbnail);
            Checks.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.thumbnail)");
            this.thumbnail = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.ivViews);
            Checks.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.ivViews)");
            this.viewsContainer = (LinearLayout) findViewById4;
            View findViewById5 = view.findViewById(R.id.viewCount);
            Checks.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.viewCount)");
            this.viewCount = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.ivFav);
            Checks.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.ivFav)");
            this.favButton = (ImageView) findViewById6;
            View findViewById7 = view.findViewById(R.id.ivShareWp);
            Checks.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.ivShareWp)");
            this.shareWhatsappButton = (ImageView) findViewById7;
            View findViewById8 = view.findViewById(R.id.ivShare);
            Checks.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.ivShare)");
            this.shareButton = (ImageView) findViewById8;
            View findViewById9 = view.findViewById(R.id.ivDownload);
            Checks.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.ivDownload)");
            this.downloadContainer = (LinearLayout) findViewById9;
            View findViewById10 = view.findViewById(R.id.downloadCount);
            Checks.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.downloadCount)");
            this.downloadCount = (TextView) findViewById10;
        }
    }

    /**
     * Abbreviates counts of 1,000 and above by powers of a thousand, with one decimal place. For
     * 1500, floor(log10) is 3 and the index is 1; 1500 / 10^3 = 1.5 gives "1.5k". For 2,345,678
     * the floor is 6 and the index is 2, giving "2.3M". Counts below 1,000 print whole with
     * grouping, such as "999".
     */
    public static String formatCount(long count) {
        char[] itemCounts = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        
        // For 0 the logarithm is negative infinity and for negatives it is NaN; the int cast turns
        // these into Integer.MIN_VALUE and 0, both below 3, so both take the plain branch.
        int digits = (int) Math.floor(Math.log10((double) count));
        int index = digits / 3;
        // The largest long has a floor(log10) of 18, so the index is at most 6 ('E') and fits the
        // seven-entry table; index 0 is never used here because digits >= 3.
        if (digits >= 3 && index < 7) {
            return new DecimalFormat("#0.0").format(((double) count) / Math.pow(10.0d, (double) (index * 3))) + itemCounts[index];
        }
        return new DecimalFormat("#,##0").format(count);
    }

    /**
     * The click listeners built in onBindViewHolder report to these methods; the adapter calls
     * none of them directly.
     */
    public interface OnVideoItemListener {
        void onFavoriteChanged(VideoItem video, Boolean favorite);
        void onItemDownload(int position, VideoItem video);
        void onItemFavorite(VideoItem video);
        void onItemPlay(int position, VideoItem video);
        void onItemShare(int position, VideoItem video);
        void onItemWhatsappShare(VideoItem video);
    }
}
