// Stand-in for Glide's RequestManagerRetriever: hands out the RequestManager for a context.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {

    public RequestManager b(Context context) {
        return Glide.with(context);
    }

    public RequestManager c(Context context) {
        return Glide.with(context);
    }
}
