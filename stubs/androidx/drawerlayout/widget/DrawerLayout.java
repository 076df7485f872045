// Stand-in for AndroidX DrawerLayout: a FrameLayout whose child laid out at the start (or end) edge is
// a drawer, hidden (GONE) while closed and shown while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {

    /** Listeners told when a drawer opens or closes; null until the app sets it. */
    public ArrayList<DrawerListener> mListeners;

    private final ArrayList<View> openDrawers = new ArrayList<>();

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (edgeOf(child) != 0 && !openDrawers.contains(child)) {
            child.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        openDrawers.remove(child);
    }

    /** Opens the drawer at the edge the gravity names, if there is one and it is closed. */
    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null || openDrawers.contains(drawer)) {
            return;
        }
        openDrawers.add(drawer);
        drawer.setVisibility(View.VISIBLE);
        if (mListeners != null) {
            for (DrawerListener listener : new ArrayList<>(mListeners)) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /** Closes every open drawer. */
    public void closeDrawers() {
        for (View drawer : new ArrayList<>(openDrawers)) {
            openDrawers.remove(drawer);
            drawer.setVisibility(View.GONE);
            if (mListeners != null) {
                for (DrawerListener listener : new ArrayList<>(mListeners)) {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }

    /** The drawer child at the edge the gravity names, or null. */
    public View findDrawerWithGravity(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (edge != Gravity.LEFT && edge != Gravity.RIGHT) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (edgeOf(child) == edge) {
                return child;
            }
        }
        return null;
    }

    /** Whether the given drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return openDrawers.contains(drawer);
    }

    // Gravity.LEFT or Gravity.RIGHT for a child laid out at that edge, 0 for content.
    private int edgeOf(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int gravity = ((FrameLayout.LayoutParams) params).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return edge == Gravity.LEFT || edge == Gravity.RIGHT ? edge : 0;
    }
}
