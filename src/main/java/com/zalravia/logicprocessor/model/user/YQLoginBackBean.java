/*
 * Mutable holder filled through setters. Both fields start at 0, so an unset bean has neither a
 * back type nor a course id.
 */
package com.zalravia.logicprocessor.model.user;

/**
 * 登录后要回到的页面：类型（71 为课程）与课程 id
 */
public class YQLoginBackBean {

    private int backType;
    private int courseId;

    public int getBackType() {
        return backType;
    }

    public void setBackType(int backType) {
        this.backType = backType;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
