// Stand-in for AndroidX ViewPager2: a FrameLayout that shows the current adapter item as one page
// filling the pager, and tells callbacks when the page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {

    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private int currentItem = -1;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** Shows item 0 of the new adapter (nothing when it is empty). */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        currentItem = -1;
        removeAllViews();
        if (adapter != null && adapter.getItemCount() > 0) {
            showPage(0);
        }
    }

    /** Moves to the item, clamped to the adapter's range; nothing when there are no items. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (count <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(count - 1, item));
        if (target == currentItem) {
            return;
        }
        showPage(target);
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(target);
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void showPage(int position) {
        RecyclerView.Adapter raw = adapter;
        RecyclerView.ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(position));
        raw.onBindViewHolder(holder, position);
        currentItem = position;
        removeAllViews();
        View page = holder.itemView;
        addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
