/*
 * Binds a list of videos into RecyclerView rows of two kinds, chosen by each item's own viewType:
 * native ad rows and video rows. In "download" mode a video row's thumbnail is made from the local
 * file at bind time with ThumbnailUtils; otherwise it is fetched with Glide through MediaUrls.
 * Taps on video rows reach the VideoClickCallback as onVideoItemClick through
 * VideoItemClickListener; ad rows get no click handling here.
 */
package app.videos;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.solrovan.gujaratihdvideostatus.R;
import model.VideoItem;
import app.status.UiState;
import util.Checks;

import java.io.File;
import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Value of VideoItem.viewType that marks an ad row; any other value gives a video row in both
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int VIEW_TYPE_AD = 1;

    public final Context context;
    /**
     * Held by reference; its items decide both the row count and each row's kind.
     */
    public final ArrayList<VideoItem> videos;
    public final VideoClickCallback listener;
    /**
     * Only the exact value "download" switches thumbnails to local files; any other value uses
     * network loading.
     */
    public final String mode;

    public interface VideoClickCallback {

        void onVideoItemClick(int position, VideoItem videoItem);
    }

    /**
     * Caches the row's clickable container and thumbnail view so binding doesn't search the layout
     * again.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout parentLayout;
        public final ImageView thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);

            View parentView = itemView.findViewById(R.id.parent);
            Checks.checkNotNullExpressionValue(parentView, "itemView.findViewById(R.id.parent)");
            parentLayout = (ConstraintLayout) parentView;
            View thumbView = itemView.findViewById(R.id.ivThumb);
            Checks.checkNotNullExpressionValue(thumbView, "itemView.findViewById(R.id.ivThumb)");
            thumbnail = (ImageView) thumbView;
        }
    }

    /**
     * Ad ViewHolder
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        /**
         * The view the native ad is loaded into.
         */
        public final FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);

            View containerView = itemView.findViewById(R.id.nativeAdContainer);
            Checks.checkNotNullExpressionValue(containerView, "itemView.findViewById(R.id.nativeAdContainer)");
            adContainer = (FrameLayout) containerView;
        }
    }

    /**
     * The video list and mode are stored without checks.
     */
    public VideoListAdapter(Context context, ArrayList<VideoItem> arrayList, VideoClickCallback onRcvVideoItemClickListner, String str) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(onRcvVideoItemClickListner, "onRcvVideoItemClickListner");
        this.context = context;
        this.videos = arrayList;
        this.listener = onRcvVideoItemClickListner;
        this.mode = str;
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final int getItemViewType(int position) {
        VideoItem video = videos.get(position);
        // The row kind comes from the data, so a list can mix ads and videos in any order; for
        // example an item with viewType 1 at position 3 makes row 3 an ad.
        return video.viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");

        // Read again from the item, so the holder casts below match only while the item at this
        // position keeps the viewType it had when the holder was created.
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_AD) {

            AdViewHolder adViewHolder = (AdViewHolder) holder;

            // A new NativeAd is made and loaded on every bind, including each time a recycled ad
            // row is bound again.
            NativeAd nativeAd = new NativeAd();

            LayoutInflater.from(context);

            nativeAd.load(context, adViewHolder.adContainer);

        } else {

            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            VideoItem videoModel = videos.get(position);
            Checks.checkNotNullExpressionValue(videoModel, "rcvVideoVideoList[position]");
            VideoItem videoItem = videoModel;

            if (Checks.areEqual(mode, "download")) {

                try {
                    Bitmap bitmap;
                    // From Android Q the File and Size overload is used, which throws IOException
                    // on failure; older versions use the path overload with MINI_KIND.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String path = videoItem.fileName;
                        Checks.checkNotNull(path);
                        // Decoding runs during binding, on the thread that calls onBindViewHolder.
                        bitmap = ThumbnailUtils.createVideoThumbnail(new File(path), new Size(512, 512), new CancellationSignal());
                    } else {
                        String path = videoItem.fileName;
                        Checks.checkNotNull(path);
                        // This overload returns null on failure,
                        // and setting a null bitmap clears the image.
                        bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                    }
                    videoViewHolder.thumbnail.setImageBitmap(bitmap);

                } catch (Exception e) {
                    // A failure is logged and clears the image; the row still gets its click
                    // listener below.
                    Log.e("zzzz", "onBindViewHolder: " + e.getMessage());
                    videoViewHolder.thumbnail.setImageBitmap(null);
                }

            } else {

                // The ThumbnailRequestListener added below takes no action on success or failure.
                RequestManager requestManager = Glide.with(context);

                RequestBuilder thumbRequest = MediaUrls.load(new StringBuilder().append(UiState.DEFAULT.downloadUrl), videoItem.thumbnail, requestManager);

                thumbRequest.addListener(new ThumbnailRequestListener()).into(videoViewHolder.thumbnail);

            }
            // Set in both modes, also when thumbnail creation failed; the position is captured at
            // bind time.
            videoViewHolder.parentLayout.setOnClickListener(new VideoItemClickListener(this, position, videoItem, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Checks.checkNotNullParameter(parent, "parent");

        // Must use the same constant as onBindViewHolder, since each holder class is cast there by
        // view type.
        if (viewType == VIEW_TYPE_AD) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.native_ad_gujarati_video_layout_item,
                    parent, false);
            Checks.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…yout_item, parent, false)");
            return new AdViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_video_list_raw_gujarati_video_layout,
                    parent, false);
            Checks.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…ideo_layout,parent,false)");
            return new VideoViewHolder(inflate);
        }
    }
}
