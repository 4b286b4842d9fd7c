/*
 * Carries one category name between components as a Parcelable, writing and reading that single
 * string.
 */
package com.app.raine.tangping.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostTab implements Parcelable {
    /**
     * createFromParcel reads exactly one string to match the single writeString in writeToParcel;
     * a field added to one must be added to the other in the same order.
     */
    public static final Creator<PostTab> CREATOR = new Creator<PostTab>() {
        @Override
        public PostTab createFromParcel(Parcel in) {
            return new PostTab(in.readString());
        }

        @Override
        public PostTab[] newArray(int size) {
            return new PostTab[size];
        }
    };

    private final String tabName;

    public PostTab(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabName);
    }
}
