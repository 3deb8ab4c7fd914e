/*
 * Holds a category's numeric id and display title, both set once by the constructor.
 */
package com.torvivan.adapters;

public class Category {
    String title;
    int catId;


    public Category(int catId, String title) {
        this.catId = catId;
        this.title = title;
    }

    public int getCatId() {
        return catId;
    }


}
