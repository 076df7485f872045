/*
 * Holds one GET request and its two listeners. fetch runs on RequestQueueProvider's worker thread
 * and returns the body decoded as UTF-8. deliver is then called on the main thread with either
 * that text or the exception, and it routes the outcome to one listener.
 */
package app.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A GET of one address; RequestQueueProvider runs it and hands the outcome to its listeners.
 */
public final class ApiRequest {
    public final String url;
    public final HttpRequest.ResponseListener responseListener;
    public final HttpRequest.ErrorListener errorListener;

    public ApiRequest(String url, HttpRequest.ResponseListener responseListener, HttpRequest.ErrorListener errorListener) {
        this.url = url;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    /**
     * Reads the reply's text; a status of 400 or more counts as an error.
     */
    public final String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each read give up with an exception after 15000 ms, so a silent server
        // ends the fetch instead of holding the queue's single worker.
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(15_000);
        try {
            // getResponseCode sends the request. An error status throws before the body is read,
            // so the error listener gets a message such as "HTTP 404 for" followed by the address.
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on success and after any exception, so the connection is always released.
            connection.disconnect();
        }
    }

    public final void deliver(String response, Exception error) {
        // RequestQueueProvider passes a null error with the body on success, and a null response
        // with the exception on failure.
        if (error == null) {
            responseListener.onResponse(response);
        } else {
            errorListener.onErrorResponse(error);
        }
    }
}
