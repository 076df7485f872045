package model;

/**
 * One video of a list, or an ad placeholder (viewType 1) where the lists show an ad row.
 */
public final class VideoItem {
    public String categoryName;
    public String subCategoryName;
    public String title;
    public String fileName;
    public String thumbnail;
    public String viewCount;
    public String downloadCount;
    public String categoryId;
    public String subCategoryId;
    public String id;
    public int viewType;

    public VideoItem(String categoryName, String subCategoryName, String title, String fileName, String thumbnail,
            String viewCount, String downloadCount, String categoryId, String subCategoryId, String id) {
        this.categoryName = categoryName;
        this.subCategoryName = subCategoryName;
        this.title = title;
        this.fileName = fileName;
        this.thumbnail = thumbnail;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.id = id;
    }

    /**
     * The ad placeholder; its argument is unused.
     */
    public VideoItem(Object ad) {
        this.viewType = 1;
    }
}
