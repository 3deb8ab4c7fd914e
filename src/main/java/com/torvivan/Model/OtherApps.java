package com.torvivan.Model;

/**
 * One entry of the other-apps list; Gson fills the fields by name.
 */
public class OtherApps {
    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
