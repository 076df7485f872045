/*
 * Serves two screens. As a response listener it parses the splash's settings reply into
 * UiState.DEFAULT, the category list and the AppData ad unit ids. It then either shows the update
 * dialog with the raw reply, or opens the main screen and finishes the splash. As an error
 * listener it shows a maintenance toast on the activity it was built with and logs the error.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.SplashGujaratiVideoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.data.AppData;
import app.network.HttpRequest;
import app.status.UiState;
import model.ListItem;

/**
 * Built with the splash, the settings reply's listener; built with the main screen, a category
 * request's error listener.
 */
public final class SettingsResponseListener implements HttpRequest.ResponseListener, HttpRequest.ErrorListener {
    public final AppCompatActivity activity;

    public SettingsResponseListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    // Each setting is read from its key in the backend's reply; "success" "yes" offers the update,
    // anything else opens the main screen.
    @Override
    public final void onResponse(Object response) {
        // onResponse requires the activity to be the splash, and this cast sits outside the try
        // block.
        SplashGujaratiVideoActivity splash = (SplashGujaratiVideoActivity) activity;
        try {
            JSONObject json = new JSONObject((String) response);
            // Settings are written one by one into shared state, so a JSONException partway
            // through leaves the earlier ones set and the later ones unchanged.
            UiState state = UiState.DEFAULT;
            state.viewCountUrl = json.getString("categoryId");
            state.interstitialAdUnitId = json.getString("categoryName");
            state.downloadUrl = json.getString("downloadUrl");
            state.adInterval = json.getInt("selectedIndex");
            state.privacyPolicyUrl = json.getString("fileName");
            state.isLoading = json.getBoolean("isLoading");
            state.downloadCountUrl = json.getString("subCategoryId");
            state.videoBaseUrl = json.getString("viewCount");
            state.developerName = json.getString("imageUrl");
            JSONArray items = json.getJSONArray("items");
            ArrayList<ListItem> listItems = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                // Each element of items must be an object with an apiUrl key; the categories are
                // kept in the reply's order.
                listItems.add(new ListItem(items.getJSONObject(i).getString("apiUrl")));
            }
            // The list is replaced only after every item has parsed, so a bad item leaves the
            // previous list in place.
            state.items = listItems;
            AppData.ACD_MAX_BANNER_ID = json.getString("ACD_MAX_BANNER_ID");
            AppData.ACD_MAX_NATIVE_ID = json.getString("ACD_MAX_NATIVE_ID");
            // Only the exact string "yes" shows the dialog. A missing success key throws into the
            // toast below, after all the settings above have already been stored.
            if (json.getString("success").equals("yes")) {
                splash.showUpdateDialog((String) response);
            } else {
                splash.startActivity(new Intent(splash, MainGujaratiVideoActivity.class));
                splash.finish();
            }
        } catch (JSONException e) {
            // Nothing navigates after a parse error; the splash stays open with this toast.
            Toast.makeText(splash, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(Exception error) {
        // Uses the activity it was built with, so the toast appears on whichever screen made the
        // request.
        Toast.makeText(activity, "Sorry for disturbance! Server is in maintenance..", Toast.LENGTH_LONG).show();
        Log.e("zzzz", "loadRecentList: " + error);
    }
}
