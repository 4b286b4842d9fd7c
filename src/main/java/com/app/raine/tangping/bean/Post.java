/*
 * Read-only holder of a post's title and its creation time as text; no code here assigns either
 * field.
 */
package com.app.raine.tangping.bean;

/**
 * One deal post as the cloud functions return it; Gson fills the fields by name.
 */
public class Post {
    private String title;
    private String createdAt;

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
