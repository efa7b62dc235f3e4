/*
 * Chat message parsed once from a JSON object. Every field is final except the level badge, which
 * setLevelBadge can overwrite after parsing.
 */
package com.zalravia.extensible.video.model;

import org.json.JSONObject;

/**
 * 直播聊天消息：内容、昵称、等级徽章、用户等级，以及消息类型、发送者角色和是否本人发送
 */
public class ChatMessage {

    /**
     * These are the values msg_type is compared against, but the constructor stores any integer it
     * receives unchanged.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_RULE_NOTICE = 2;

    public static final int ROLE_STUDENT = 0;
    public static final int ROLE_TEACHER = 1;
    public static final int ROLE_ASSISTANT = 2;

    private final String content;
    private final String nickname;
    private final long userLevel;
    private final int messageType;
    private final int senderRole;
    private final boolean fromSelf;
    private long levelBadge;

    /**
     * Missing keys never throw. Text fields become empty strings, the numbers become 0 and is_self
     * becomes false, while msg_type and role fall back to TYPE_TEXT and ROLE_STUDENT. So an empty
     * object gives a text message from a student that is not the user's own.
     */
    public ChatMessage(JSONObject data) {
        content = data.optString("content");
        nickname = data.optString("nickname");
        levelBadge = data.optLong("level_badge");
        userLevel = data.optLong("user_level");
        messageType = data.optInt("msg_type", TYPE_TEXT);
        senderRole = data.optInt("role", ROLE_STUDENT);
        fromSelf = data.optBoolean("is_self");
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public long getLevelBadge() {
        return levelBadge;
    }

    public void setLevelBadge(long levelBadge) {
        this.levelBadge = levelBadge;
    }

    public long getUserLevel() {
        return userLevel;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public boolean isFromSelf() {
        return fromSelf;
    }
}
