package app.network;

import android.util.Log;

/**
 * An error listener that only logs; the number tells the requests apart in the log.
 */
public final class LoggingErrorListener implements HttpRequest.ErrorListener {
    public final int variant;

    public LoggingErrorListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onErrorResponse(Exception error) {
        Log.e("zzzz", "onErrorResponse " + variant + ": " + error);
    }
}
