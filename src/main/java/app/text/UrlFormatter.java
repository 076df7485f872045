package app.text;

public final class UrlFormatter {
    private UrlFormatter() {
    }

    /**
     * The address as it can be requested: spaces become %20, nothing else changes.
     */
    public static String format(String url) {
        return url.replace(" ", "%20");
    }
}
