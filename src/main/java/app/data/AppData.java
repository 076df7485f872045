package app.data;

/**
 * The ad unit ids, empty until the settings reply sets them.
 */
public final class AppData {
    public static String ACD_MAX_BANNER_ID = "";
    public static String ACD_MAX_NATIVE_ID = "";

    private AppData() {
    }
}
