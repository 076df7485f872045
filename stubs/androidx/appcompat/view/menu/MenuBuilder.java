// Stand-in for androidx.appcompat's MenuBuilder: only the parts ToolbarActionMode uses (the
// default show-as-action value, the callback, and the Callback interface).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class MenuBuilder {
    /** Default show-as-action value of the items added to this menu. */
    public int mDefaultShowAsAction;
    /** Receives item selections and menu mode changes. */
    public Callback mCallback;

    public MenuBuilder(Context context) {
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
