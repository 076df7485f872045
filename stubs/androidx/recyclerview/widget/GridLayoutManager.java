// Stand-in for AndroidX GridLayoutManager: the column count and span lookup a RecyclerView uses to lay
// its items out in rows.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    final int spanCount;

    /** The span lookup; null means one column per item. */
    public SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    /** Span lookup: how many columns the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
