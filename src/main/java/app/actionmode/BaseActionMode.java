package app.actionmode;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * An action mode: a temporary bar with its own title, subtitle, custom view and menu, whose
 * events go to a {@link ModeCallback}.
 */
public abstract class BaseActionMode {
    /**
     * Set by {@link #setTitleOptionalEnabled}: the title may be left out when space is short.
     */
    public boolean titleOptionalHint;

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleRes(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleRes(int resId);

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract void setCustomView(View view);

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    /**
     * Asks the callback to prepare the menu again.
     */
    public abstract void invalidate();

    /**
     * Ends the mode; the callback hears of it through onDestroyActionMode.
     */
    public abstract void finish();

    public void setTitleOptionalEnabled(boolean titleOptional) {
        titleOptionalHint = titleOptional;
    }

    /**
     * Whether the title is actually shown as optional; false unless the mode's view supports it.
     */
    public boolean isTitleOptional() {
        return false;
    }

    /**
     * Receives the events of an action mode.
     */
    public interface ModeCallback {
        /**
         * Returns true when the click was handled.
         */
        boolean onActionItemClicked(BaseActionMode mode, MenuItem item);

        /**
         * Called whenever the menu must be brought up to date; returns true if it changed.
         */
        boolean onPrepareActionMode(BaseActionMode mode, MenuBuilder menu);

        void onDestroyActionMode(BaseActionMode mode);
    }
}
