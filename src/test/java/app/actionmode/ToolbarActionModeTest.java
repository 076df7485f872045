/*
 * Exercises ToolbarActionMode against a real ActionBarContextView, with a callback that logs each
 * click, prepare and destroy into the shared events list. The tests check three things: title,
 * subtitle and custom view end up in the context view; menu selections and menu mode changes reach
 * the callback; and finishing twice destroys only once.
 */
package app.actionmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActionModeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ActionBarContextView view = new ActionBarContextView(context);
    private final List<String> events = new ArrayList<>();
    /**
     * The callback reads the mode field itself, so each prepare entry records whether the mode
     * prepared its own menu or some other menu.
     */
    private final ToolbarActionMode mode = new ToolbarActionMode(context, view, new BaseActionMode.ModeCallback() {
        @Override
        public boolean onActionItemClicked(BaseActionMode m, MenuItem item) {
            events.add("click " + item.getItemId());
            return true;
        }

        @Override
        public boolean onPrepareActionMode(BaseActionMode m, MenuBuilder menu) {
            events.add(menu == mode.getMenu() ? "prepare" : "prepare other menu");
            return true;
        }

        @Override
        public void onDestroyActionMode(BaseActionMode m) {
            events.add("destroy");
        }
    });

    @Test
    public void titleSubtitleAndCustomViewLiveInTheContextView() {
        mode.setTitle("Pick");
        mode.setSubtitleRes(android.R.string.ok);
        View custom = new View(context);
        mode.setCustomView(custom);
        mode.setTitleOptionalEnabled(true);
        assertEquals("Pick", view.getTitle());
        assertEquals(context.getString(android.R.string.ok), mode.getSubtitle());
        assertSame(view, custom.getParent());
        assertSame(custom, mode.getCustomView());
        assertTrue(mode.isTitleOptional() && mode.titleOptionalHint);

        // Passing null must detach the earlier custom view from the context view as well as clear
        // the getter.
        mode.setCustomView(null);
        assertNull(custom.getParent());
        assertNull(mode.getCustomView());
    }

    @Test
    public void menuEventsReachTheCallbackAndModeChangesRePrepare() {
        int[] overflowShown = {0};
        // Sends a selection through the menu's own callback, as a tap would, so item id 7 should
        // reach the log as click 7.
        assertTrue(mode.getMenu().mCallback.onMenuItemSelected(mode.getMenu(), new RoboMenuItem(7)));
        mode.onMenuModeChange(mode.getMenu()); // no presenter: only re-prepares
        // Installs a presenter that counts showOverflowMenu calls, so the second mode change can
        // be seen to open the overflow while still re-preparing.
        view.mActionMenuPresenter = new ActionMenuPresenter() {
            @Override
            public boolean showOverflowMenu() {
                overflowShown[0]++;
                return true;
            }
        };
        mode.onMenuModeChange(mode.getMenu());
        mode.invalidate();
        // The three prepares come from the two mode changes and the invalidate, and each must be
        // given the mode's own menu.
        assertEquals(List.of("click 7", "prepare", "prepare", "prepare"), events);
        assertEquals(1, overflowShown[0]);
    }

    @Test
    public void finishDestroysOnce() {
        mode.finish();
        mode.finish();
        assertEquals(List.of("destroy"), events);
    }
}
