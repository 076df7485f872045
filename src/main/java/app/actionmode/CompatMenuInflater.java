package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;

/**
 * The menu inflater an action mode hands out, bound to the context its views are made in.
 */
public final class CompatMenuInflater extends MenuInflater {
    public CompatMenuInflater(Context context) {
        super(context);
    }
}
