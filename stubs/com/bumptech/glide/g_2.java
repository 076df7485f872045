// Stand-in for Glide's context handed to transformations. Nothing in this app reads it.
package com.bumptech.glide;

public final class g_2 {
}
