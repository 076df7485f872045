/*
 * Runs a contextual action mode on an ActionBarContextView. Title, subtitle and custom view calls
 * go straight to that view, and menu events go to the ModeCallback. The constructor registers the
 * mode as the menu's callback, so a selected item reaches onActionItemClicked. invalidate re-runs
 * onPrepareActionMode on the same menu, and finish reports onDestroyActionMode only once.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends BaseActionMode implements MenuBuilder.Callback {
    public final BaseActionMode.ModeCallback callback;
    public final Context context;
    public final ActionBarContextView contextView;
    public boolean finished;
    public final MenuBuilder menu;
    public WeakReference<View> customViewRef;

    public ToolbarActionMode(Context context, ActionBarContextView activeContext, BaseActionMode.ModeCallback actionModeCallback) {
        this.context = context;
        this.contextView = activeContext;
        this.callback = actionModeCallback;
        MenuBuilder defaultMenu = new MenuBuilder(activeContext.getContext());
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items added without their own show-as-action
        // setting go on the bar when there is space.
        defaultMenu.mDefaultShowAsAction = 1;
        this.menu = defaultMenu;
        // Without this registration, item selections and mode changes would never reach
        // onMenuItemSelected or onMenuModeChange.
        menu.mCallback = this;
    }


    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The callback re-prepares the menu before the overflow opens; if the presenter is null,
        // only the re-prepare happens.
        invalidate();
        ActionMenuPresenter presenter = contextView.mActionMenuPresenter;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public void setTitleOptionalEnabled(boolean titleOptional) {
        titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public void finish() {
        // The flag makes repeated calls harmless: onDestroyActionMode runs on the first call only,
        // and nothing here clears the flag.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        // The view is held weakly, so this returns null when none was set or after it has been
        // garbage-collected.
        WeakReference<View> weakReference = customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new CompatMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        // This reads the context view's own flag rather than titleOptionalHint;
        // setTitleOptionalEnabled is what keeps the two in step.
        return contextView.mTitleOptional;
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setSubtitleRes(int resId) {
        // The string is resolved through the constructor's context, not the context view's.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitleRes(int resId) {
        setTitle(context.getString(resId));
    }
}
