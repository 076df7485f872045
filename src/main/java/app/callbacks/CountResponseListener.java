/*
 * Handles the reply to a download-count request for one list position. When the reply's data
 * object reports success "1", the returned download value replaces the downloadCount of the video
 * at that position in the activity's adapter list.
 */
package app.callbacks;

import android.util.Log;

import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import org.json.JSONObject;

import app.network.HttpRequest;

/**
 * Keeps the download count that the backend returns for the item at position.
 */
public final class CountResponseListener implements HttpRequest.ResponseListener {
    public final VideoPlayerGujaratiVideoActivity activity;
    public final int position;

    public CountResponseListener(VideoPlayerGujaratiVideoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // The catch below only logs these failures: a reply that is not JSON, a missing data,
            // success or download key, or a position outside the list.
            JSONObject data = new JSONObject((String) response).getJSONObject("data");
            if (data.getString("success").equals("1")) {
                activity.videoAdapter.videoList.get(position).downloadCount = data.getString("download");
            }
        } catch (Exception e) {
            Log.e("zzzz", "increaseDownloadCount: " + e);
        }
    }
}
