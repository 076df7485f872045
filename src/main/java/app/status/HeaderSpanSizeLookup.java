/*
 * Tells a GridLayoutManager how many columns each RecyclerView position spans by asking the
 * attached adapter for the item's view type on every call. Type 1 takes two columns.
 */
package app.status;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int fullSpan = 2;
    public final int headerViewType = 1;
    public final RecyclerView recyclerView;

    // Items of headerViewType take fullSpan columns, all others one.
    @Override
    public final int getSpanSize(int position) {
        RecyclerView view = this.recyclerView;
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        // Throws NullPointerException if the layout asks for span sizes before an adapter is
        // attached.
        Objects.requireNonNull(adapter);
        return adapter.getItemViewType(position) == this.headerViewType ? this.fullSpan : 1;
    }

    public HeaderSpanSizeLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
