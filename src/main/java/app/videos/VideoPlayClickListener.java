/*
 * Reports taps in a category row to the CategoryAdapter's callback. With type 0, used for the
 * card, it opens the category through onVideoClick; with any other type, used for the third
 * thumbnail, it sends onActionClick with action 2. Position and category are fixed when the
 * listener is created during binding.
 */
package app.videos;

import android.view.View;

import model.VideoCategory;
import util.Checks;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final int type;
    public final CategoryAdapter adapter;
    public final int position;
    public final VideoCategory videoModel;

    public VideoPlayClickListener(CategoryAdapter categoryAdapter, int position, VideoCategory videoCategory, int type) {
        this.type = type;
        this.adapter = categoryAdapter;
        this.position = position;
        this.videoModel = videoCategory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        VideoCategory videoCategory = this.videoModel;
        CategoryAdapter categoryAdapter = this.adapter;
        // Among the three category listener classes, this type 0 is the only case that calls
        // onVideoClick rather than onActionClick.
        switch (type) {
            case 0:
                Checks.checkNotNullParameter(categoryAdapter, "this$0");
                Checks.checkNotNullParameter(videoCategory, "$videoModel");
                categoryAdapter.listener.onVideoClick(position, videoCategory);
                break;
            default:
                Checks.checkNotNullParameter(categoryAdapter, "this$0");
                Checks.checkNotNullParameter(videoCategory, "$videoModel");
                categoryAdapter.listener.onActionClick(position, 2, videoCategory);
                break;
        }
    }
}
