/*
 * Pairs a hot tab's shown name with its tag; as a Serializable it can travel in a Bundle, as
 * HotPostsActivity stores it.
 */
package com.app.raine.tangping.bean;

import java.io.Serializable;

public class HotPostTab implements Serializable {
    private final String name;
    private final String tag;

    public HotPostTab(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
