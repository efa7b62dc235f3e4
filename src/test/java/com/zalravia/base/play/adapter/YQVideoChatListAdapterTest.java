/*
 * Renders chat messages through the video chat list adapter in a Robolectric activity and checks
 * the resulting TextView. It covers sender prefix colours, whole-row level colours, the badge band
 * the adapter writes back into each message, the VIP icon span, the rules-notice link and row
 * clicks. Each test builds an adapter, feeds it one JSON message at a time through row, and
 * inspects the spans with span and assertColored. The @After step restores the two ConfigHolder
 * flags that some tests change.
 */
package com.zalravia.base.play.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalravia.AppTestCase;
import com.zalravia.R;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.view.VipIconSpan;
import com.zalravia.core.config.ConfigHolder;
import com.zalravia.extensible.video.model.ChatMessage;
import com.zalravia.logicprocessor.model.user.YQUserLogin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class YQVideoChatListAdapterTest extends AppTestCase {

    /**
     * URL the notice link must open; ruleNoticeLinkOpensRules compares both the in-app URL extra
     * and the ACTION_VIEW data against it.
     */
    private static final String RULES = "http://www.learnhub.example/agreement/reviewRule.html";
    /**
     * Notice message of msg_type 2 whose content is 80 repeats of one character; the link range
     * asserted later lies within the text the adapter builds from it.
     */
    private static final String NOTICE = "{msg_type:2,content:'" + "规".repeat(80) + "'}";

    private Activity activity;
    /**
     * Last message handed to row, kept so band can read back the value the adapter stored on it
     * during getView.
     */
    private ChatMessage msg;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void resetConfig() {
        ConfigHolder.getInstance().setReviewMode(false);
        ConfigHolder.getInstance().setOpenInApp(true);
    }

    private static void user(String json) throws Exception {
        // Saves a login built from the JSON into the UserInfoManager singleton; the adapters in
        // these tests are created after this call so they see its level_color, vip_type and level.
        UserInfoManager.getInstance().saveUser(new YQUserLogin(new JSONObject(json)));
    }

    /**
     * Replaces the list with the one message and renders position 0; passing an earlier view as
     * old exercises view reuse, so colours or spans left from a previous row would show up.
     */
    private TextView row(YQVideoChatListAdapter a, TextView old, String json) throws Exception {
        msg = new ChatMessage(new JSONObject(json));
        a.setList(Collections.singletonList(msg));
        return (TextView) a.getView(0, old, new FrameLayout(activity));
    }

    /**
     * Requires exactly one span of the type anywhere in the text, covering [start, end), and
     * returns it so callers can check its colour or click it.
     */
    private static <T> T span(TextView v, Class<T> type, int start, int end) {
        Spanned text = (Spanned) v.getText();
        T[] spans = text.getSpans(0, text.length(), type);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
        return spans[0];
    }

    /**
     * Checks the whole row text and that one foreground-colour span covers the sender prefix from
     * 0 to end, e.g. "Li老师：" is 5 characters so end is 5.
     */
    private static TextView assertColored(TextView v, String text, int end, int color) {
        assertEquals(text, v.getText().toString());
        assertEquals(color, span(v, ForegroundColorSpan.class, 0, end).getForegroundColor());
        return v;
    }

    @Test
    public void plainModeColoursBySender() throws Exception {
        YQVideoChatListAdapter a = new YQVideoChatListAdapter(activity);
        // Role 1 and role 2 add a title after the nickname, is_self replaces the name with 我 (end
        // 2), msg_type 1 colours the first 3 characters of its own content, and any other sender
        // gets grey.
        assertColored(row(a, null, "{role:1,nickname:Li,content:hi}"), "Li老师：hi", 5, 0xFF4FC8EB);
        assertColored(row(a, null, "{role:2,nickname:Li,content:hi}"), "Li助教：hi", 5, 0xFF27C2B2);
        assertColored(row(a, null, "{is_self:true,content:hi}"), "我：hi", 2, 0xFF222222);
        assertColored(row(a, null, "{msg_type:1,content:'公告：hi'}"), "公告：hi", 3, 0xFF27C2B2);
        assertColored(row(a, null, "{nickname:Ann,content:hi}"), "Ann：hi", 4, 0xFF9B9B9B);
    }

    @Test
    public void levelModeColoursRowByBand() throws Exception {
        // level_color true makes the adapter colour the whole TextView by the user's band instead
        // of only a prefix span.
        user("{level_color:true,vip_type:2,level:7}");
        YQVideoChatListAdapter a = new YQVideoChatListAdapter(activity);
        TextView v = row(a, null, "{role:1,nickname:Li,content:hi}");
        assertEquals(0xFFFF6060, v.getCurrentTextColor());
        // The reused view v must drop the band colour once both flags are off: the prefix span and
        // the TextView's own colour both return to grey.
        a.setDisplayFlags(false, false);
        assertColored(row(a, v, "{nickname:Ann,content:hi}"), "Ann：hi", 4, 0xFF9B9B9B);
        assertEquals(0xFF9B9B9B, v.getCurrentTextColor());
        a.setDisplayFlags(true, false);
        assertEquals(0xFF222222, row(a, v, "{role:2}").getCurrentTextColor());
    }

    /**
     * Renders one message with the given level_badge and returns the long the adapter computed
     * into that message.
     */
    private long band(YQVideoChatListAdapter a, int badge) throws Exception {
        row(a, null, "{level_badge:" + badge + "}");
        return msg.getLevelBadge();
    }

    @Test
    public void badgeBandFollowsUserFlags() throws Exception {
        user("{vip_type:2,level:7}");
        YQVideoChatListAdapter a = new YQVideoChatListAdapter(activity);
        // Worked values for vip_type 2 and level 7: the leading digit is 3 with default flags, 2
        // after setDisplayFlags(true, false) and 1 after (false, false); the second digit is 1 for
        // badge 110 and 0 for badge 0; the last digits carry the level 7.
        assertEquals(3100000007L, band(a, 110));
        assertEquals(3000000007L, band(a, 0));
        a.setDisplayFlags(true, false);
        assertEquals(2100000007L, band(a, 110));
        assertEquals(2000000007L, band(a, 0));
        a.setDisplayFlags(false, false);
        assertEquals(1100000007L, band(a, 110));
        assertEquals(1000000007L, band(a, 0));
        // A vip_type 1 user with no level gets 2000000000 from a fresh adapter with default flags,
        // so the leading digit depends on the saved user as well as on the flags.
        user("{vip_type:1}");
        assertEquals(2000000000L, band(new YQVideoChatListAdapter(activity), 0));
    }

    @Test
    public void superSenderGetsVipIcon() throws Exception {
        YQVideoChatListAdapter a = new YQVideoChatListAdapter(activity);
        // Badge 110 adds one character after the name, covered by a VipIconSpan at 3–4, so the
        // grey prefix span grows from 4 to 5.
        TextView v = row(a, null, "{nickname:Ann,content:hi,level_badge:110}");
        span(assertColored(v, "Ann：：hi", 5, 0xFF9B9B9B), VipIconSpan.class, 3, 4);
        // On the self row the icon sits at 1–2 right after 我, and the coloured prefix ends at 3.
        v = row(a, null, "{is_self:true,content:hi,level_badge:110}");
        span(assertColored(v, "我：：hi", 3, 0xFF222222), VipIconSpan.class, 1, 2);
    }

    @Test
    public void ruleNoticeLinkOpensRules() throws Exception {
        YQVideoChatListAdapter a = new YQVideoChatListAdapter(activity);
        TextView v = row(a, null, NOTICE);
        URLSpan link = span(v, URLSpan.class, 63, 76);
        // Without a LinkMovementMethod the URLSpan would not receive taps on the TextView.
        assertTrue(v.getMovementMethod() instanceof LinkMovementMethod);
        // With open-in-app on, the click starts an activity that carries the rules URL as its URL
        // extra.
        link.onClick(v);
        assertEquals(RULES, nextStarted().getStringExtra("URL"));
        ConfigHolder.getInstance().setOpenInApp(false);
        // With open-in-app off, the same span fires an ACTION_VIEW intent whose data is the rules
        // URL.
        link.onClick(v);
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(RULES, started.getDataString());
        ConfigHolder.getInstance().setReviewMode(true);
        // In review mode the reused view is rebuilt with the link ending one character later, at
        // 77.
        span(row(a, v, NOTICE), URLSpan.class, 63, 77);
    }

    @Test
    public void rowClickReachesListener() throws Exception {
        int[] clicks = {0};
        YQVideoChatListAdapter a = new YQVideoChatListAdapter(activity);
        a.setSpeakerClickListener(() -> clicks[0]++);
        // Tapping an ordinary message row calls the speaker listener once; tapping the notice row
        // leaves the count at 1.
        row(a, null, "{content:hi}").performClick();
        assertEquals(1, clicks[0]);
        row(a, null, NOTICE).performClick();
        assertEquals(1, clicks[0]);
    }
}
