/*
 * Immutable share payload that can travel in a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order: title, score, comment.
 */
package com.zalravia.logicprocessor.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评估结果分享内容：标题、得分与评语
 */
public class YQAssessShareBean implements Parcelable {

    private final String title;
    private final int score;
    private final String comment;

    public YQAssessShareBean(String title, int score, String comment) {
        this.title = title;
        this.score = score;
        this.comment = comment;
    }

    /**
     * A new field must be added at the same position in writeToParcel, or every later value is
     * read from the wrong slot.
     */
    protected YQAssessShareBean(Parcel in) {
        title = in.readString();
        score = in.readInt();
        comment = in.readString();
    }

    /**
     * Lets Android rebuild a single bean, or an empty array of the given size, when unparceling.
     */
    public static final Creator<YQAssessShareBean> CREATOR = new Creator<YQAssessShareBean>() {
        @Override
        public YQAssessShareBean createFromParcel(Parcel in) {
            return new YQAssessShareBean(in);
        }

        @Override
        public YQAssessShareBean[] newArray(int size) {
            return new YQAssessShareBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(score);
        dest.writeString(comment);
    }
}
