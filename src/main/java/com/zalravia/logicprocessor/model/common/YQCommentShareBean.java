/*
 * Immutable holder for a commenter's name and comment text, each stored exactly as passed in, null
 * included.
 */
package com.zalravia.logicprocessor.model.common;

/**
 * 评论分享内容：评论人与评论内容
 */
public class YQCommentShareBean {

    private final String userName;
    private final String content;

    public YQCommentShareBean(String userName, String content) {
        this.userName = userName;
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
