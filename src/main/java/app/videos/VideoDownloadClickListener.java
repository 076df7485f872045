/*
 * Reports a thumbnail tap in a category row to the CategoryAdapter's callback as onActionClick
 * with the captured position and category. The action number depends only on the type given at
 * construction; CategoryAdapter builds this class with type 0 for the first thumbnail and type 1
 * for the fourth.
 */
package app.videos;

import android.view.View;

import model.VideoCategory;
import util.Checks;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final int type;
    public final CategoryAdapter adapter;
    public final int position;
    public final VideoCategory videoModel;

    /**
     * The position is the adapter position at bind time and is not refreshed if rows move later.
     */
    public VideoDownloadClickListener(CategoryAdapter categoryAdapter, int position, VideoCategory videoCategory, int type) {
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
        // Type 0 sends action 0; every other type sends action 3.
        switch (type) {
            case 0:
                Checks.checkNotNullParameter(categoryAdapter, "this$0");
                Checks.checkNotNullParameter(videoCategory, "$videoModel");
                categoryAdapter.listener.onActionClick(position, 0, videoCategory);
                break;
            default:
                Checks.checkNotNullParameter(categoryAdapter, "this$0");
                Checks.checkNotNullParameter(videoCategory, "$videoModel");
                categoryAdapter.listener.onActionClick(position, 3, videoCategory);
                break;
        }
    }
}
