// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: a drawer listener that keeps track of
// whether the start drawer is open.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final DrawerLayout drawerLayout;
    private boolean drawerOpen;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /** Brings the open/closed state in line with the drawer's. */
    public void syncState() {
        View drawer = drawerLayout == null ? null : drawerLayout.e(Gravity.START);
        drawerOpen = drawer != null && DrawerLayout.p(drawer);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        drawerOpen = false;
    }
}
