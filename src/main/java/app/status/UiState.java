/*
 * Holds screen state in public mutable fields: URLs, ad settings, search text, flags and item and
 * category lists. Strings start empty, flags false and adInterval zero.
 */
package app.status;

import java.util.ArrayList;

public final class UiState {
    /**
     * DEFAULT is one shared mutable instance, so a change made through it is seen by every reader.
     */
    public static final UiState DEFAULT = new UiState();

    public UiState() {
        new ArrayList<>();
    }

    public String viewCountUrl = "";
    public String interstitialAdUnitId = "";
    public String downloadUrl = "";
    public int adInterval;
    public String privacyPolicyUrl = "";
    public String searchText = "";
    public boolean isLoading;
    public String downloadCountUrl = "";
    public String subCategoryName = "";
    public String videoBaseUrl = "";
    public String developerName = "";
    public boolean isRefreshing;
    public ArrayList<model.ListItem> items = new ArrayList();
    public ArrayList<model.VideoCategory> categories = new ArrayList();
}
