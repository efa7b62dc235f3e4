package com.hyphenate.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Plain stand-in for the customer-service chat screen (outside code): shows which conversation
 * was opened, and the extra message when one was given.
 */
public class ChatActivity extends Activity {

    public static final String EXTRA_IM_ID = "IM_ID";
    public static final String EXTRA_TYPE = "TYPE";
    public static final String EXTRA_MESSAGE = "EXTRA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView conversation = new TextView(this);
        String text = "会话：" + getIntent().getStringExtra(EXTRA_IM_ID);
        String extra = getIntent().getStringExtra(EXTRA_MESSAGE);
        if (extra != null) {
            text += "\n类型：" + getIntent().getIntExtra(EXTRA_TYPE, 0) + "\n" + extra;
        }
        conversation.setText(text);
        setContentView(conversation);
    }
}
