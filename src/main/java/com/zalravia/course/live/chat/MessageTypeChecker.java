/*
 * Static checks on a ChatMessage. Two compare its message type, two compare its sender role, and
 * one returns its from-self flag. Type and role are read from separate getters, so one message can
 * pass both a type check and a role check.
 */
package com.zalravia.course.live.chat;

import com.zalravia.extensible.video.model.ChatMessage;

/**
 * 按消息自身的类型、发送者角色与是否本人发送判断消息种类
 */
public class MessageTypeChecker {

    public static boolean isRuleNotice(ChatMessage message) {
        return message.getMessageType() == ChatMessage.TYPE_RULE_NOTICE;
    }

    public static boolean isSystem(ChatMessage message) {
        return message.getMessageType() == ChatMessage.TYPE_SYSTEM;
    }

    public static boolean isTeacher(ChatMessage message) {
        return message.getSenderRole() == ChatMessage.ROLE_TEACHER;
    }

    public static boolean isAssistant(ChatMessage message) {
        return message.getSenderRole() == ChatMessage.ROLE_ASSISTANT;
    }

    public static boolean isSelf(ChatMessage message) {
        return message.isFromSelf();
    }
}
