// Stand-in for AndroidX GridLayoutManager: the column count and span lookup a RecyclerView uses to lay
// its items out in rows.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    final int spanCount;

    /** The span lookup; null means one column per item. */
    public c K;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    /** Span lookup (compiled name c): how many columns the item at a position takes. */
    public abstract static class c {
        public abstract int c(int position);
    }
}
