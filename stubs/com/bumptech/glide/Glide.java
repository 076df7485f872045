// Stand-in for Glide's entry point: gives the RequestManager that starts image loads.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {

    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    /** The retriever whose b(Context) and c(Context) also give the RequestManager. */
    public static RequestManagerRetriever b(Context context) {
        return RETRIEVER;
    }
}
