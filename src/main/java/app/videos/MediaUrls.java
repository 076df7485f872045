package app.videos;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class MediaUrls {
    private MediaUrls() {
    }

    /**
     * Loads the address made of the builder's text followed by path.
     */
    public static RequestBuilder load(StringBuilder base, String path, RequestManager requestManager) {
        return requestManager.load(base.append(path).toString());
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
