package app.status;

import java.util.ArrayList;

public final class UiState {
    /**
     * One shared instance with public mutable fields, so changes made through it are seen
     * everywhere it is used.
     */
    public static final UiState DEFAULT = new UiState();

    public UiState() {
        new ArrayList<>();
    }

    /**
     * Text fields start empty rather than null.
     */
    public String categoryId = "";
    public String categoryName = "";
    public String downloadUrl = "";
    public int selectedIndex;
    public String fileName = "";
    public String searchText = "";
    public boolean isLoading;
    public String subCategoryId = "";
    public String subCategoryName = "";
    public String viewCount = "";
    public String imageUrl = "";
    public boolean isRefreshing;
    public ArrayList<model.ListItem> items = new ArrayList();
    public ArrayList<model.VideoCategory> categories = new ArrayList();
}
