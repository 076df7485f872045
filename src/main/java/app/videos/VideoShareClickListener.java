/*
 * Reports a thumbnail tap in a category row to the CategoryAdapter's callback as onActionClick,
 * with the position and category captured at bind time. CategoryAdapter creates it with type 0 for
 * the second thumbnail and type 1 for the fifth.
 */
package app.videos;

import android.view.View;

import model.VideoCategory;
import util.Checks;

public final class VideoShareClickListener implements View.OnClickListener {
    public final int type;
    public final CategoryAdapter adapter;
    public final int position;
    public final VideoCategory videoModel;

    /**
     * The type only picks the action number; the view passed to onClick is ignored.
     */
    public VideoShareClickListener(CategoryAdapter categoryAdapter, int position, VideoCategory videoCategory, int type) {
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
        // Type 0 sends action 1; every other type sends action 4, so the action number equals the
        // thumbnail's zero-based slot.
        switch (type) {
            case 0:
                Checks.checkNotNullParameter(categoryAdapter, "this$0");
                Checks.checkNotNullParameter(videoCategory, "$videoModel");
                categoryAdapter.listener.onActionClick(position, 1, videoCategory);
                break;
            default:
                Checks.checkNotNullParameter(categoryAdapter, "this$0");
                Checks.checkNotNullParameter(videoCategory, "$videoModel");
                categoryAdapter.listener.onActionClick(position, 4, videoCategory);
                break;
        }
    }
}
