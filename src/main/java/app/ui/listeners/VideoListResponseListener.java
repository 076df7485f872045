/*
 * Turns one server reply for a category into list rows on the main screen. A reply whose success
 * is "1" with a non-empty video array is parsed into VideoItem objects, shuffled and appended to
 * the caller's list. That list is wrapped in a VideoCategory added to activity.items, and
 * UiState.DEFAULT.categories is pointed at that same items list. The listener then either returns
 * or rebuilds the CategoryAdapter over activity.items, attaches it to rcvMainCatListContainer and
 * hides spinKitView. An exception in parsing or in the display step shows a maintenance toast and
 * logs the error.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import app.status.UiState;
import app.videos.CategoryAdapter;
import app.network.HttpRequest;
import model.VideoCategory;
import model.VideoItem;
import util.Checks;

/**
 * Handles one category's video response. Each instance appends at most one VideoCategory to
 * activity.items. The response whose position is the last index of UiState.DEFAULT.items builds
 * and shows the list, and each response after it builds it again.
 */
public final class VideoListResponseListener implements HttpRequest.ResponseListener{

    public final MainGujaratiVideoActivity activity;
    public final int position;
    /**
     * Caller-supplied list that receives this reply's parsed items; the VideoCategory is then
     * built from it.
     */
    public final ArrayList videoList;

    public VideoListResponseListener(ArrayList videoList, MainGujaratiVideoActivity activity, int position){
        this.videoList = videoList;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast sits outside both try blocks, so a response that is not a String throws out of
        // onResponse instead of reaching the toast.
        String responseText = (String)response;
        int defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
        ArrayList videoList = this.videoList;
        Checks.checkParameterNotNull(videoList, "$videoList");
        MainGujaratiVideoActivity activity = this.activity;
        Checks.checkParameterNotNull(activity, "this$0");

        Exception error;
        failure: {
            int categoryCount;
            try {
                JSONObject json = new JSONObject(responseText);
                String success = json.getString("success");
                Checks.checkExpressionNotNull(success, "obj.getString(\"success\")");
                // A success value other than "1", or a reply with no videos, adds no category, but
                // the list is still shown once the last position has answered.
                if (Checks.areEqual(success, "1") && json.getJSONArray("video").length() != 0) {
                    JSONArray videoArray = json.getJSONArray("video");
                    // A reply without a "page" key throws here and takes the failure path.
                    json.getString("page");
                    ArrayList parsedVideos = new ArrayList();
                    int count = videoArray.length();
                    int index = 0;

                    // Each entry must carry all ten keys read below; one missing key throws
                    // JSONException and the whole reply adds no category.
                    for (; index < count; ++index) {
                        JSONObject videoJson = videoArray.getJSONObject(index);
                        Checks.checkExpressionNotNull(videoJson, "videoArray.getJSONObject(i)");
                        String category = videoJson.getString("video_category");
                        String subCategory = videoJson.getString("video_subcategory");
                        String title = videoJson.getString("video_title");
                        String videoUrl = videoJson.getString("video");
                        String thumbnailUrl = videoJson.getString("image");
                        String views = videoJson.getString("view");
                        String downloads = videoJson.getString("download");
                        String categoryId = videoJson.getString("cat_id");
                        String subCategoryId = videoJson.getString("subcat_id");
                        String id = videoJson.getString("id");
                        parsedVideos.add(new VideoItem(category, subCategory, title, videoUrl, thumbnailUrl, views, downloads, categoryId, subCategoryId, id));
                    }

                    // Only the new batch is shuffled, before it is appended, so items already in
                    // videoList keep their order.
                    Collections.shuffle(parsedVideos);
                    videoList.addAll(parsedVideos);
                    VideoCategory videoCategory = new VideoCategory(videoList);
                    ArrayList categories = activity.items;
                    if (categories == null) {
                        Checks.throwUninitialized("videoListByCategory");
                        throw null;
                    }

                    categories.add(videoCategory);
                    UiState state = UiState.DEFAULT;
                    categories = activity.items;
                    if (categories == null) {
                        Checks.throwUninitialized("videoListByCategory");
                        throw null;
                    }

                    // state.categories is set to the same list object as activity.items.
                    state.categories = categories;
                }

                // categoryCount is read after parsing, so it reflects UiState.DEFAULT.items at the
                // moment this reply ends.
                categoryCount = UiState.DEFAULT.items.size();
            } catch (Exception e) {
                error = e;
                break failure;
            }

            // The list is shown once the response for the last category has arrived, and shown
            // anew for any response that arrives after it.
            if (this.position != categoryCount - 1 && activity.adapter == null) {
                return;
            }

            try {
                ArrayList categories = activity.items;
                if (categories == null) {
                    Checks.throwUninitialized("videoListByCategory");
                    throw null;
                }

                // A fresh adapter replaces any earlier one on every rebuild, so it always covers
                // the whole current items list.
                CategoryAdapter adapter = activity.adapter = new CategoryAdapter(activity, categories, activity);
                RecyclerView recycler = activity.rcvMainCatListContainer;
                if (recycler == null) {
                    Checks.throwUninitialized("rcvMainCatListContainer");
                    throw null;
                }

                recycler.setAdapter(adapter);
                recycler = activity.rcvMainCatListContainer;
                if (recycler == null) {
                    Checks.throwUninitialized("rcvMainCatListContainer");
                    throw null;
                }

                adapter = activity.adapter;
                if (adapter == null) {
                    Checks.throwUninitialized("rcvMainCatListAdapter");
                    throw null;
                }

                // The view cache is sized to the item count, so rows scrolled off screen are kept
                // rather than rebound; 5 categories keep up to 5 cached views.
                recycler.setItemViewCacheSize(adapter.getItemCount());
                View loadingView = activity.spinKitView;
                if (loadingView == null) {
                    Checks.throwUninitialized("spinKitView");
                    throw null;
                }

                // The loading view is removed from the layout once the list is
                // set.
                loadingView.setVisibility(View.GONE);
                return;
            } catch (Exception e) {
                error = e;
            }
        }

        // Reached from either try block, so a parse error and a display error give the same toast
        // and log line.
        Toast.makeText(activity, "Sorry for disturbance! Server is in maintenance..", Toast.LENGTH_LONG).show();
        String tag = "zzzz";
        String message = "loadRecentList: " + error;
        Log.e(tag, message);
    }
}
