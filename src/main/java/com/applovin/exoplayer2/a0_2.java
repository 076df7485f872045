package com.applovin.exoplayer2;

import android.util.Log;

import app.network.HttpRequest;

/**
 * An error listener that only logs; the number tells the requests apart in the log.
 */
public final class a0_2 implements HttpRequest.ErrorListener {
    public final int variant;

    public a0_2(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onErrorResponse(Exception error) {
        Log.e("zzzz", "onErrorResponse " + variant + ": " + error);
    }
}
