// Stand-in for Glide's RequestManager: starts the description of an image load from an address.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** A load of the image at the given address. */
    public RequestBuilder p(String url) {
        return new RequestBuilder(context, url);
    }
}
