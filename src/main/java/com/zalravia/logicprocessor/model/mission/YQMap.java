/*
 * Parsed from a map JSON object, with absent numbers defaulting to 0. progress is null when the
 * object has no progress entry, so callers must check it before reading purchase or trial state.
 */
package com.zalravia.logicprocessor.model.mission;

import org.json.JSONObject;

/**
 * 地图（课程）：类型 4、5、6 为考试地图，按购买/试用判断；其他地图按是否已添加判断
 */
public class YQMap {

    /** 用户在该地图上的购买与试用状态 */
    public static class Progress {
        private final int isBought;
        private final int isTrial;

        Progress(JSONObject data) {
            // Kept as raw ints rather than booleans, so each caller decides how non-zero values
            // count.
            isBought = data.optInt("is_bought");
            isTrial = data.optInt("is_trial");
        }

        public int getIsBought() {
            return isBought;
        }

        public int getIsTrial() {
            return isTrial;
        }
    }

    private final int id;
    private final int type;
    private final boolean add;
    private final Progress progress;

    public YQMap(JSONObject data) {
        id = data.optInt("id");
        type = data.optInt("type");
        // Only the exact value 1 counts as added; 0, 2 or a missing key all give false.
        add = data.optInt("is_add") == 1;
        JSONObject progressData = data.optJSONObject("progress");
        progress = progressData == null ? null : new Progress(progressData);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isAdd() {
        return add;
    }

    public Progress getProgress() {
        return progress;
    }
}
