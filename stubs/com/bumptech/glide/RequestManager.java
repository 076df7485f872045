// Stand-in for Glide's RequestManager: starts the description of an image load from an address.
package com.bumptech.glide;

public final class RequestManager {

    RequestManager() {
    }

    /** A load of the image at the given address. */
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
