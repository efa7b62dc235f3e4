/*
 * The outer class holds no state. Its nested ActivityLists is an immutable Parcelable item whose
 * title and crystal count are written and read back in the same order.
 */
package com.zalravia.logicprocessor.model.crystal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打卡活动列表
 */
public class YQSignInActivityListModel {

    /** 一项打卡活动：名称与可领取的水晶数 */
    public static class ActivityLists implements Parcelable {

        private final String title;
        private final int crystal;

        public ActivityLists(String title, int crystal) {
            this.title = title;
            this.crystal = crystal;
        }

        /**
         * Reads the fields in the order writeToParcel writes them, title then crystal. Changing
         * the order on only one side corrupts the values.
         */
        protected ActivityLists(Parcel in) {
            title = in.readString();
            crystal = in.readInt();
        }

        /**
         * Lets Android rebuild a single item, or an array of the requested size, when unpacking a
         * parcel.
         */
        public static final Creator<ActivityLists> CREATOR = new Creator<ActivityLists>() {
            @Override
            public ActivityLists createFromParcel(Parcel in) {
                return new ActivityLists(in);
            }

            @Override
            public ActivityLists[] newArray(int size) {
                return new ActivityLists[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public int getCrystal() {
            return crystal;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no content flags to report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(crystal);
        }
    }
}
