/*
 * Handles the server reply after a video's view count is reported. It parses the JSON body, and
 * when data.success is "1" it writes the returned data.view string into the list item at the
 * stored position in the activity's adapter. Failures in parsing or lookup inside the try are
 * caught and logged, so such a reply leaves the list as it was.
 */
package app.ui.listeners;

import android.util.Log;

import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import org.json.JSONObject;

import app.network.HttpRequest;
import util.Checks;
import app.videos.VideoAdapter;

public final class ViewCountResponseListener implements HttpRequest.ResponseListener {
    public final VideoPlayerGujaratiVideoActivity activity;
    public final int position;

    public ViewCountResponseListener(VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity, int position) {
        this.activity = videoPlayerGujaratiVideoActivity;
        this.position = position;
    }

    @Override // app.network.HttpRequest.ResponseListener
    public final void onResponse(Object obj) {
        // The cast sits outside the try, so a response that is not a String throws here instead of
        // being logged.
        String str = (String) obj;
        int position = this.position;
        int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
        VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
        Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
        try {
            JSONObject json = new JSONObject(str);
            String success = json.getJSONObject("data").getString("success");
            Checks.checkNotNullExpressionValue(success, "obj.getJSONObject(\"data\").getString(\"success\")");
            // Only the exact string "1" counts as success; any other value is ignored without a
            // log.
            if (Checks.areEqual(success, "1")) {
                Log.e("Count", "increaseViewCount: " + json.getJSONObject("data").getString("view"));
                VideoAdapter videoAdapter = videoPlayerGujaratiVideoActivity.videoAdapter;
                if (videoAdapter != null) {
                    // Only the stored item's viewCount changes here. The position must be a valid
                    // index into the list, or get throws and the exception is logged below.
                    videoAdapter.videoList.get(position).viewCount = json.getJSONObject("data").getString("view");
                } else {
                    Checks.throwUninitializedPropertyAccessException("rcvVideoPlayerAdapter");
                    throw null;
                }
            }
        } catch (Exception e) {
            // A JSONException from a missing key, an out-of-range position and the throw for an
            // unset adapter all end up here.
            Log.e("zzzz", "loadVideoList: " + e);
        }
    }
}
