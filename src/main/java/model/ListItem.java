package model;

/**
 * A category of the settings reply: the address of its video list.
 */
public final class ListItem {
    public final String apiUrl;

    public ListItem(String apiUrl) {
        this.apiUrl = apiUrl;
    }
}
