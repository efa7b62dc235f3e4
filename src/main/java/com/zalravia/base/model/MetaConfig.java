/*
 * Reads three 0/1 flags from the config JSON once, in the constructor; only the value 1 counts as
 * true.
 */
package com.zalravia.base.model;

import org.json.JSONObject;

/**
 * 公共配置：审核模式、链接是否站内打开、是否使用新的选考试目标流程
 */
public class MetaConfig {

    private final boolean reviewMode;
    private final boolean openInApp;
    private final boolean newExamFlow;

    public MetaConfig(JSONObject data) {
        reviewMode = data.optInt("is_review") == 1;
        // open_in_app defaults to 1 when absent, so links open in the app unless the server sends
        // another value; the other two flags default to 0.
        openInApp = data.optInt("open_in_app", 1) == 1;
        newExamFlow = data.optInt("new_exam_flow") == 1;
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public boolean isOpenInApp() {
        return openInApp;
    }

    public boolean isNewExamFlow() {
        return newExamFlow;
    }
}
