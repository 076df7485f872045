package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background worker for the whole app: requests are fetched in the order they were added, and
 * each outcome is handed to its listener on the main thread.
 */
public final class RequestQueueProvider {
    private static RequestQueueProvider instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "api-requests");
        thread.setDaemon(true);
        return thread;
    });

    private RequestQueueProvider() {
    }

    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider();
        }
        return instance;
    }

    public final void add(ApiRequest request) {
        worker.execute(() -> {
            String response = null;
            Exception error = null;
            try {
                response = request.fetch();
            } catch (Exception e) {
                error = e;
            }
            String reply = response;
            Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> request.deliver(reply, failure));
        });
    }
}
