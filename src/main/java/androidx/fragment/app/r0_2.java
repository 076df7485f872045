package androidx.fragment.app;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class r0_2 {
    private r0_2() {
    }

    /**
     * Loads the address made of the builder's text followed by path.
     */
    public static RequestBuilder e(StringBuilder base, String path, RequestManager requestManager) {
        return requestManager.load(base.append(path).toString());
    }

    public static String h(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
