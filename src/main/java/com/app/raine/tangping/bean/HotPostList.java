/*
 * Holds three post arrays for one tag, one per time span. The getters return the stored arrays
 * themselves, and no code here assigns them.
 */
package com.app.raine.tangping.bean;

/**
 * The answer of get_post_hot_all: one tag's posts of the last 6, 24 and 48 hours.
 */
public class HotPostList {
    private Post[] remen6;
    private Post[] remen24;
    private Post[] remen48;

    public Post[] getRemen6() {
        return remen6;
    }

    public Post[] getRemen24() {
        return remen24;
    }

    public Post[] getRemen48() {
        return remen48;
    }
}
