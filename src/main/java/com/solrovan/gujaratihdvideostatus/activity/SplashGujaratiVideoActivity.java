/*
 * Splash screen that branches on connectivity when it is created. Offline, it shows an exit dialog
 * that cannot be cancelled. Online, it queues an ApiRequest whose address comes from a native
 * library and whose response goes to a SettingsResponseListener. showUpdateDialog turns a JSON
 * response into an update dialog that cannot be cancelled, whose button is handled by a
 * MarketLinkClickListener. The native library is loaded when the class is initialised, so it is
 * present before any instance runs onCreate.
 */
package com.solrovan.gujaratihdvideostatus.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.solrovan.gujaratihdvideostatus.R;

import app.ui.listeners.ExitDialogClickListener;
import app.ui.listeners.MarketLinkClickListener;
import app.ui.listeners.SettingsResponseListener;

import util.Checks;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiRequest;
import app.network.LoggingErrorListener;
import app.network.NetworkState;
import app.network.RequestQueueProvider;

public final class SplashGujaratiVideoActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    private final native String stringFromJNI();

    static {
        // Runs once, at class initialisation. If the library cannot be found, System.loadLibrary
        // throws UnsatisfiedLinkError and the activity cannot be created.
        System.loadLibrary("gujaratihdvideostatus");
    }

    /**
     * Expects an object with a string "success". Only when that string equals "yes" does it read
     * an "updateapp" object with string "message" and "app_bundle". For example, {"success":"no"}
     * shows nothing and no toast. A missing key or malformed text throws JSONException.
     */
    public final void showUpdateDialog(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (Checks.areEqual(jsonObject.getString("success"), "yes")) {
                JSONObject updateappJsonObject = jsonObject.getJSONObject("updateapp");
                String message = updateappJsonObject.getString("message");
                String appBundle = updateappJsonObject.getString("app_bundle");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The view and cancel flag are set directly on the builder's params. create()
                // reads them, so they must be set before it is called.
                AlertController.AlertParams params = builder.P;
                View inflate = getLayoutInflater().inflate(R.layout.update_alert_dialog_gujarati_video_layout, null);
                TextView textView = (TextView) inflate.findViewById(R.id.subMsg);
                TextView textView2 = (TextView) inflate.findViewById(R.id.txtUpdate);
                params.mView = inflate;
                textView.setText(message);
                // Together with setCanceledOnTouchOutside(false), neither the back key nor a touch
                // outside dismisses the dialog. What happens on the txtUpdate click is left to its
                // listener.
                params.mCancelable = false;
                AlertDialog dialog = builder.create();
                // The listener receives the dialog, this activity and the bundle id read from the
                // response.
                textView2.setOnClickListener(new MarketLinkClickListener(dialog, this, appBundle));
                dialog.setCanceledOnTouchOutside(false);
                // The window feature has to be requested before show().
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                Checks.checkNotNull(window);
                // A transparent window background lets the inflated layout define the visible
                // shape.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window2 = dialog.getWindow();
                Checks.checkNotNull(window2);
                window2.setGravity(Gravity.CENTER);
                dialog.show();
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. Any other exception from inflating or showing the
            // dialog propagates.
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_gujarati_video);
        // When NetworkState.isConnected(this) is false, no request is made. Only the exit dialog is
        // shown, with no title and a transparent background.
        if (!NetworkState.isConnected(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertController.AlertParams params = builder.P;
            // Set on the params before create(), so the offline dialog cannot be cancelled with
            // back.
            params.mCancelable = false;
            View inflate = LayoutInflater.from(this).inflate(R.layout.exit_internet_gujarati_video_layout, null);
            params.mView = inflate;
            View okView = inflate.findViewById(R.id.ok);
            Checks.checkNotNullExpression(okView, "view.findViewById(R.id.ok)");
            // The cast requires the view with id ok to be a CardView; otherwise it throws
            // ClassCastException.
            CardView cardView = (CardView) okView;
            AlertDialog dialog = builder.create();
            // The dialog and activity go to ExitDialogClickListener, which handles the only click
            // target in this layout.
            cardView.setOnClickListener(new ExitDialogClickListener(dialog, this));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            Checks.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else {
            // The request address is supplied by the native library.
            ApiRequest apiRequest = new ApiRequest(stringFromJNI(), new SettingsResponseListener(this), new LoggingErrorListener(10));
            // Queuing returns at once, so onCreate finishes before any response arrives. The
            // result reaches the listeners later.
            RequestQueueProvider.getInstance(this).add(apiRequest);
        }
    }
}
