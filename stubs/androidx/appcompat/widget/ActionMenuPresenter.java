// Stand-in for androidx.appcompat's ActionMenuPresenter of an ActionBarContextView; showOverflowMenu()
// shows its overflow menu. This stand-in has no overflow menu, so it shows nothing and answers false.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    public boolean showOverflowMenu() {
        return false;
    }
}
