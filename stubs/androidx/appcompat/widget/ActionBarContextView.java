// Stand-in for androidx.appcompat's ActionBarContextView: a ViewGroup holding an action mode's
// title, subtitle and custom view (as its child), its title-optional flag and its menu presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ActionBarContextView extends ViewGroup {
    /** Whether the title may be left out. */
    public boolean mTitleOptional;
    /** The menu presenter; null when the view has none. */
    public ActionMenuPresenter mActionMenuPresenter;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    /** Replaces the custom view child; null removes it. */
    public void setCustomView(View view) {
        if (customView != null) {
            removeView(customView);
        }
        customView = view;
        if (view != null) {
            addView(view);
        }
    }

    public void setTitleOptional(boolean titleOptional) {
        if (titleOptional != mTitleOptional) {
            requestLayout();
        }
        mTitleOptional = titleOptional;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
