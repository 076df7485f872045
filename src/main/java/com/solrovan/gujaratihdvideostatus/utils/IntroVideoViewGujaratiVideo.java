/*
 * A VideoView subclass that adds no behaviour. Its two constructors let it be created in code or
 * inflated from a layout with attributes.
 */
package com.solrovan.gujaratihdvideostatus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The player page's video view.
 */
public final class IntroVideoViewGujaratiVideo extends VideoView {
    public IntroVideoViewGujaratiVideo(Context context) {
        super(context);
    }

    public IntroVideoViewGujaratiVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
