/*
 * Holds one category's videos as the very list passed in, without copying it.
 */
package model;

import java.util.ArrayList;

public final class VideoCategory {
    public final ArrayList<VideoItem> videos;

    public VideoCategory(ArrayList<VideoItem> videos) {
        this.videos = videos;
    }
}
