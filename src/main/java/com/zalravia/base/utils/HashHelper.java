/*
 * Maps a string to a deterministic, name-based UUID string built from its UTF-8 bytes.
 */
package com.zalravia.base.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 摘要：同一输入得到同一 UUID 形式的字符串
 */
public class HashHelper {

    private static final HashHelper INSTANCE = new HashHelper();

    public static HashHelper getInstance() {
        return INSTANCE;
    }

    /**
     * nameUUIDFromBytes makes an MD5-based version 3 UUID, so the result is always 36 characters;
     * a null input throws.
     */
    public String hash(String input) {
        return UUID.nameUUIDFromBytes(input.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
