/*
 * Adapts a list of VideoCategory objects to RecyclerView rows, inflating one layout per row and
 * caching its views in CategoryViewHolder. Each bind sets the title, loads thumbnails with Glide
 * through MediaUrls, and attaches listeners built from three click classes, each with a type of 0
 * or 1. Those listeners send every tap back to the one CategoryClickCallback given to the
 * constructor, as onVideoClick for the card or onActionClick for a thumbnail. The category list is
 * stored by reference, so changing it needs the usual RecyclerView notify calls.
 */
package app.videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.solrovan.gujaratihdvideostatus.R;
import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import model.VideoCategory;
import model.VideoItem;
import app.status.UiState;
import util.Checks;

import java.util.ArrayList;

/**
 * Shows one row per category: a title and up to five thumbnails taken from the category's first
 * five videos.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context for Glide requests and layout inflation; here it is always the activity passed to
     * the constructor.
     */
    public final Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so each bound position must be
     * within its current size.
     */
    public final ArrayList<VideoCategory> categories;
    /**
     * Receives every row click; the click listener classes reach it through this field.
     */
    public final CategoryClickCallback listener;

    /**
     * onActionClick gets action 0 to 4 for the first to fifth thumbnail; onVideoClick is sent for
     * a tap on the card.
     */
    public interface CategoryClickCallback {

        void onActionClick(int position, int action, VideoCategory category);

        void onVideoClick(int position, VideoCategory category);
    }

    /**
     * Holds the row's title, five thumbnail views and card, each looked up once on creation so
     * binding can reuse them; the row layout must contain every id used here.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView thumb1;
        public final ImageView thumb2;
        public final ImageView thumb3;
        public final ImageView thumb4;
        public final ImageView thumb5;
        public final CardView card;

        public CategoryViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.catTitle);
            Checks.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.catTitle)");
            this.title = (TextView) titleView;
            View thumbView1 = view.findViewById(R.id.ivThumb1);
            Checks.checkNotNullExpressionValue(thumbView1, "itemView.findViewById(R.id.ivThumb1)");
            this.thumb1 = (ImageView) thumbView1;
            View thumbView2 = view.findViewById(R.id.ivThumb2);
            Checks.checkNotNullExpressionValue(thumbView2, "itemView.findViewById(R.id.ivThumb2)");
            this.thumb2 = (ImageView) thumbView2;
            View thumbView3 = view.findViewById(R.id.ivThumb3);
            Checks.checkNotNullExpressionValue(thumbView3, "itemView.findViewById(R.id.ivThumb3)");
            this.thumb3 = (ImageView) thumbView3;
            View thumbView4 = view.findViewById(R.id.ivThumb4);
            Checks.checkNotNullExpressionValue(thumbView4, "itemView.findViewById(R.id.ivThumb4)");
            this.thumb4 = (ImageView) thumbView4;
            View thumbView5 = view.findViewById(R.id.ivThumb5);
            Checks.checkNotNullExpressionValue(thumbView5, "itemView.findViewById(R.id.ivThumb5)");
            this.thumb5 = (ImageView) thumbView5;
            View cardView = view.findViewById(R.id.crd6);
            Checks.checkNotNullExpressionValue(cardView, "itemView.findViewById(R.id.crd6)");
            this.card = (CardView) cardView;
        }
    }

    /**
     * The same activity is both context and callback, which compiles only because it implements
     * CategoryClickCallback.
     */
    public CategoryAdapter(MainGujaratiVideoActivity context, ArrayList<VideoCategory> categories, MainGujaratiVideoActivity onVideoCategoryClickListener) {
        this.context = context;
        this.categories = categories;
        this.listener = onVideoCategoryClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One row per category, with no header or ad rows.
        return this.categories.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        VideoCategory listItem = this.categories.get(position);
        Checks.checkNotNullExpressionValue(listItem, "rcvMainCatVideoList[position]");
        VideoCategory videoCategory = listItem;
        // The row title comes from the category's first video, not from the category itself, so a
        // category with an empty video list throws IndexOutOfBoundsException on get(0).
        ArrayList<VideoItem> titleVideos = videoCategory.videos;
        Checks.checkNotNull(titleVideos);
        categoryViewHolder.title.setText(titleVideos.get(0).title);
        Context context = this.context;
        // Glide.with(context) ties these loads to the activity's lifecycle, so they stop when it
        // is destroyed.
        RequestManager requestManager = Glide.with(context);
        StringBuilder firstUrl = new StringBuilder();
        UiState uiState = UiState.DEFAULT;
        // The first thumbnail reuses this prefix builder; each later thumbnail builds a fresh one.
        StringBuilder firstBase = firstUrl.append(uiState.downloadUrl);
        // Up to five thumbnails are read; a category with fewer videos hides the thumbnails that
        // have no video.
        ArrayList<VideoItem> videos = videoCategory.videos;
        Checks.checkNotNull(videos);
        // Each thumbnail address starts from UiState.DEFAULT.downloadUrl and ends with the video's
        // thumbnail.
        RequestBuilder request1 = MediaUrls.load(firstBase, videos.get(0).thumbnail, requestManager);
        ImageView imageView = categoryViewHolder.thumb1;
        request1.into(imageView);
        ImageView imageView2 = categoryViewHolder.thumb2;
        // INVISIBLE, not GONE, so a missing thumbnail keeps its slot and the row layout does not
        // shift; for example with 3 videos, thumbnails 4 and 5 are hidden but still take space.
        imageView2.setVisibility(videos.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (videos.size() > 1) {
            RequestManager requestManager2 = Glide.with(context);
            RequestBuilder request2 = MediaUrls.load(new StringBuilder().append(uiState.downloadUrl), videos.get(1).thumbnail, requestManager2);
            request2.into(imageView2);
        }
        ImageView imageView3 = categoryViewHolder.thumb3;
        // Same rule for the third slot: shown and loaded only with at least three videos, which
        // also keeps get(2) in range.
        imageView3.setVisibility(videos.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        if (videos.size() > 2) {
            RequestManager requestManager3 = Glide.with(context);
            RequestBuilder request3 = MediaUrls.load(new StringBuilder().append(uiState.downloadUrl), videos.get(2).thumbnail, requestManager3);
            request3.into(imageView3);
        }
        ImageView imageView4 = categoryViewHolder.thumb4;
        imageView4.setVisibility(videos.size() > 3 ? View.VISIBLE : View.INVISIBLE);
        if (videos.size() > 3) {
            RequestManager requestManager4 = Glide.with(context);
            RequestBuilder request4 = MediaUrls.load(new StringBuilder().append(uiState.downloadUrl), videos.get(3).thumbnail, requestManager4);
            request4.into(imageView4);
        }
        ImageView imageView5 = categoryViewHolder.thumb5;
        imageView5.setVisibility(videos.size() > 4 ? View.VISIBLE : View.INVISIBLE);
        if (videos.size() > 4) {
            RequestManager requestManager5 = Glide.with(context);
            RequestBuilder request5 = MediaUrls.load(new StringBuilder().append(uiState.downloadUrl), videos.get(4).thumbnail, requestManager5);
            request5.into(imageView5);
        }
        // Class and type decide the callback: Play 0 on the card gives onVideoClick; on the
        // thumbnails Download 0 gives action 0, Share 0 gives 1, Play 1 gives 2, Download 1 gives
        // 3 and Share 1 gives 4, so thumbnail n reports action n minus 1.
        categoryViewHolder.card.setOnClickListener(new VideoPlayClickListener(this, position, videoCategory, 0));
        // Listeners are set on all five thumbnails even when hidden, and each captures this bind's
        // position and category.
        imageView.setOnClickListener(new VideoDownloadClickListener(this, position, videoCategory, 0));
        imageView2.setOnClickListener(new VideoShareClickListener(this, position, videoCategory, 0));
        imageView3.setOnClickListener(new VideoPlayClickListener(this, position, videoCategory, 1));
        imageView4.setOnClickListener(new VideoDownloadClickListener(this, position, videoCategory, 1));
        imageView5.setOnClickListener(new VideoShareClickListener(this, position, videoCategory, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params resolve.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_main_list_raw_gujarati_video_layout, parent, false);
        Checks.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…ideo_layout,parent,false)");
        return new CategoryViewHolder(inflate);
    }
}
