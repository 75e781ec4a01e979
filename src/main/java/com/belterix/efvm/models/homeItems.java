/*
 * Plain holder for one home screen tile's title, type, URL and two image strings; every field
 * starts null and keeps whatever a setter last stored.
 */
package com.belterix.efvm.models;

/**
 * One home screen tile from apphomenavigation.aspx.
 */
public class homeItems {

    /**
     * Getters return null for any field not yet set, so callers must allow for it.
     */
    private String title;
    private String type;
    private String url;
    private String imageSmall;
    private String imageLarge;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }
}
