// Stand-in for AndroidX RecyclerView: a vertical ScrollView that creates and binds a holder for every
// adapter item and shows them in order, one per row or in grid rows (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Unlike AndroidX RecyclerView, which is a ViewGroup binding only visible items and recycling
 * holders, this ScrollView creates and binds a holder for every position each time the adapter or
 * layout manager is set, and never again, so later data changes are not shown.
 */
public class RecyclerView extends ScrollView {

    private final LinearLayout content;
    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        relayout();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        relayout();
    }

    /**
     * Ignored here; in AndroidX this sets how many offscreen item views are cached.
     */
    public void setItemViewCacheSize(int size) {
        // Every item is kept anyway.
    }

    private void relayout() {
        content.removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = Math.max(1, grid.spanCount);
            LinearLayout row = null;
            int used = 0;
            for (int position = 0; position < count; position++) {
                int span = grid.mSpanSizeLookup == null ? 1 : grid.mSpanSizeLookup.getSpanSize(position);
                // Span sizes outside 1 to spanCount are clamped here, whereas AndroidX
                // GridLayoutManager throws for a span above its count.
                span = Math.max(1, Math.min(spanCount, span));
                if (row == null || used + span > spanCount) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(spanCount);
                    content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    used = 0;
                }
                View itemView = createAndBind(position);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, heightOf(itemView), span);
                copyMargins(itemView, params);
                row.addView(itemView, params);
                used += span;
            }
        } else {
            for (int position = 0; position < count; position++) {
                View itemView = createAndBind(position);
                ViewGroup.LayoutParams old = itemView.getLayoutParams();
                int width = old == null ? ViewGroup.LayoutParams.MATCH_PARENT : old.width;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, heightOf(itemView));
                copyMargins(itemView, params);
                content.addView(itemView, params);
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private View createAndBind(int position) {
        Adapter raw = adapter;
        ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(position));
        raw.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int heightOf(View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        return params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
    }

    private static void copyMargins(View itemView, LinearLayout.LayoutParams params) {
        ViewGroup.LayoutParams old = itemView.getLayoutParams();
        if (old instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) old;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            params.setMarginStart(margins.getMarginStart());
            params.setMarginEnd(margins.getMarginEnd());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
