// Stand-in for androidx.appcompat's action menu presenter of an ActionBarContextView; n() shows its
// overflow menu. This stand-in has no overflow menu, so it shows nothing and answers false.
package androidx.appcompat.widget;

public class c {
    public boolean n() {
        return false;
    }
}
