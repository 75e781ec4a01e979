/*
 * Plain holder for one grid entry's title and image URL; the constructor leaves id null.
 */
package com.belterix.efvm;

public class Product {

    public String id;
    public String img_url;
    public String title;
    public Product(String title, String img_url) {
        this.img_url = img_url;
        this.title = title;
    }
}
