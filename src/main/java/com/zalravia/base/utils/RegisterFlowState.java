/*
 * Singleton holding one in-memory flag that starts false on each process start; it is not
 * persisted.
 */
package com.zalravia.base.utils;

/**
 * 注册流程状态：是否从注册进入选择考试目标
 */
public class RegisterFlowState {

    private static final RegisterFlowState INSTANCE = new RegisterFlowState();

    private boolean fromRegister;

    public static RegisterFlowState getInstance() {
        return INSTANCE;
    }

    public void setFromRegister(boolean fromRegister) {
        this.fromRegister = fromRegister;
    }
}
