/*
 * Immutable pair of a question stem and its analysis text, both stored exactly as passed in, with
 * no checks.
 */
package com.zalravia.logicprocessor.model.mission;

/**
 * 题目：题干与解析，用于生成解析卡片
 */
public class YQQuestion {

    private final String stem;
    private final String analysis;

    public YQQuestion(String stem, String analysis) {
        this.stem = stem;
        this.analysis = analysis;
    }

    public String getStem() {
        return stem;
    }

    public String getAnalysis() {
        return analysis;
    }
}
