package app.network;

/**
 * The two listeners of a request: its reply's text, or the error that stopped it.
 */
public final class HttpRequest {
    private HttpRequest() {
    }

    public interface ResponseListener {
        void onResponse(Object response);
    }

    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }
}
