/*
 * Robolectric tests for the intercept login activity: the SMS path, password login and how each
 * target code ends it, AB-test map exits, password errors, SMS page results, the one-key carrier
 * page with its timeout, and the reward banner, policy links and entry source. Before each test a
 * listener is registered on EventNotifier, the course-refresh flag is cleared and a user is added;
 * afterwards the listener is removed. Launches go through intent(target), which marks the page as
 * shown. Clicks advance the clock a second first, and login waits for loading to hide, so each
 * step sees the outcome of the last.
 */
package com.zalravia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalravia.AppTestCase;
import com.zalravia.R;
import com.zalravia.base.analytics.SessionManager;
import com.zalravia.base.event.EventNotifier;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.base.utils.StatisticsManager;
import com.zalravia.base.utils.UserPreferences;
import com.zalravia.logicprocessor.model.user.YQLoginBackBean;
import com.zalravia.stubs.ApiServer;
import com.zalravia.stubs.CarrierAuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class YQInterceptActivityTest extends AppTestCase {

    /**
     * Holds each event's data, or the event name when there is none, so assertions can compare
     * names or beans by position; it grows across every launch in a test.
     */
    private final List<Object> events = new ArrayList<>();
    private final EventNotifier.Listener listener = (event, data) -> events.add(data == null ? event : data);
    /**
     * The most recent launch; helpers act on it and each launch replaces it.
     */
    private YQInterceptActivity activity;

    @Before
    public void listen() {
        EventNotifier.getInstance().register(listener);
        StatisticsManager.getInstance().setNeedRefreshCourse(false);
        // The account every loginWithTarget call signs in with.
        server.addUser("13800138000", "secret1").examId = 2;
    }

    @After
    public void unlisten() {
        EventNotifier.getInstance().unregister(listener);
    }

    private YQInterceptActivity launch(Intent intent) {
        activity = Robolectric.buildActivity(YQInterceptActivity.class, intent).setup().get();
        // Idling lets work posted during setup run before a test inspects views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent intent(int target) {
        // The target code goes in INTENT_INTERCEPT_TARGET; the one-key test overrides
        // INTENT_IS_SHOW to false.
        return new Intent(RuntimeEnvironment.getApplication(), YQInterceptActivity.class)
                .putExtra("INTENT_INTERCEPT_TARGET", target).putExtra("INTENT_IS_SHOW", true);
    }

    private void click(int id) {
        // Moving the clock ahead before each click makes every tap land at least a second after
        // the previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void login(String phone, String password) {
        type(R.id.username, phone);
        type(R.id.password, password);
        click(R.id.text_login);
        // Loading hides when the login request ends, whether it succeeded or failed.
        waitFor(() -> !activity.isLoadingShown());
    }

    private YQInterceptActivity loginWithTarget(int target) {
        launch(intent(target));
        // Switches to the password form and ticks its policy box; without the tick the login only
        // toasts the privacy prompt, as passwordLoginErrorBranches shows.
        click(R.id.password_login);
        click(R.id.view_policy_selected2);
        login("13800138000", "secret1");
        return activity;
    }

    private boolean returnedOk() {
        // True only when the activity finished with RESULT_OK, that is, it returned to its caller.
        return activity.isFinishing() && shadowOf(activity).getResultCode() == Activity.RESULT_OK;
    }

    @Test
    public void smsPathOpensVerificationWithTheTarget() {
        // cancelPhone marks the second number, so its SMS request later fails with the 686 error
        // toast.
        server.cancelPhone("13800138001");
        launch(intent(1004));
        type(R.id.edit_phone_number, "13800138000");
        // A typed number enables the SMS button, but without the policy tick a tap only toasts the
        // privacy prompt.
        assertTrue(activity.findViewById(R.id.text_sms).isEnabled());
        click(R.id.text_sms);
        assertEquals(activity.getString(R.string.please_select_user_privacy), ShadowToast.getTextOfLatestToast());
        click(R.id.view_policy_selected1);
        click(R.id.text_sms);
        // The verify page is started for result with request code 67 and the target;
        // ENTER_LEFT_TIME here is Integer.MAX_VALUE, and the target is also saved to preferences.
        ShadowActivity.IntentForResult[] sms = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (sms[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals("/login/register_sms_verify", pathOf(sms[0].intent));
        assertEquals(67, sms[0].requestCode);
        assertEquals(1004, sms[0].intent.getIntExtra("INTENT_INTERCEPT_TARGET", 0));
        assertEquals(Integer.MAX_VALUE, sms[0].intent.getIntExtra("ENTER_LEFT_TIME", 0));
        assertEquals(1004, UserPreferences.getInstance().getInt("INTERCEPT_TARGET", 0));

        type(R.id.edit_phone_number, "13800138001");
        click(R.id.text_sms);
        waitFor(() -> activity.getString(R.string.error_code_686).equals(ShadowToast.getTextOfLatestToast()));
        // A number starting with 2 is rejected with the phone-format toast.
        type(R.id.edit_phone_number, "23800138000");
        click(R.id.text_sms);
        assertEquals(activity.getString(R.string.error_phone_text), ShadowToast.getTextOfLatestToast());

        // Laying the root out twice as tall as the visible frame, then back to the frame's height,
        // drives the global-layout listener: a root taller than the frame gives the input row the
        // light background, and an equal one restores the normal background.
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        root.layout(0, 0, root.getWidth(), frame.bottom * 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        View row = activity.findViewById(R.id.layout_input);
        assertEquals(R.drawable.bg_intercept_register_light, shadowOf(row.getBackground()).getCreatedFromResId());
        root.layout(0, 0, root.getWidth(), frame.bottom);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(R.drawable.bg_intercept_register, shadowOf(row.getBackground()).getCreatedFromResId());
    }

    @Test
    public void passwordLoginExitsByTarget() {
        // Target 22 returns RESULT_OK to the caller without opening a page.
        assertTrue(loginWithTarget(22).isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(nextStarted());

        // Target 1001 keeps the activity open and starts the home page.
        assertFalse(loginWithTarget(1001).isFinishing());
        assertEquals("/homeactivity/home", pathOf(nextStarted()));

        // The null check only sequences the login before returnedOk; 998 returns without marking
        // courses for refresh, while 1002 returns and marks them.
        assertTrue(loginWithTarget(998) != null && returnedOk());
        assertFalse(StatisticsManager.getInstance().isNeedRefreshCourse());
        assertTrue(loginWithTarget(1002) != null && returnedOk());
        assertTrue(StatisticsManager.getInstance().isNeedRefreshCourse());

        // 1004 finishes after posting the refresh-data event, which is the first event; 1000 and
        // 1006 finish and open nothing.
        assertTrue(loginWithTarget(1004).isFinishing());
        assertEquals("USER_ERROR_KNOWLEDGE_REFRESH_DATA", events.get(0));
        assertTrue(loginWithTarget(1000).isFinishing());
        assertTrue(loginWithTarget(1006).isFinishing());
        assertNull(nextStarted());

        // Target 0 opens home and clears the privacy decline flag.
        loginWithTarget(0);
        assertEquals("/homeactivity/home", pathOf(nextStarted()));
        assertFalse(UserPreferences.getInstance().getBoolean("PREFERENCE_HAS_DISAGREE_PRO", true));
    }

    private void loginForMap(int target, int type, boolean bought, boolean trial) {
        // Sets map 42's type and purchase state, and points the AB-test object id at it so the
        // lookup after login reads this map.
        ApiServer.MapState map = server.addMap(42);
        map.type = type;
        map.bought = bought;
        map.trial = trial;
        PreferenceHelper.getInstance().putString("PREFERENCE_ABTEST_OBJECT_ID", "map_id42");
        loginWithTarget(target);
        // The exit depends on a lookup that can end after login returns, so this waits until the
        // activity finishes or starts a page.
        waitFor(() -> activity.isFinishing()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void abTestMapDecidesTheExit() {
        // Type 4, bought, under 1003: a login-back bean with back type 71 and course 42 is posted
        // and home opens.
        loginForMap(1003, 4, true, false);
        YQLoginBackBean bean = (YQLoginBackBean) events.get(0);
        assertEquals(71, bean.getBackType());
        assertEquals(42, bean.getCourseId());
        assertEquals("/homeactivity/home", pathOf(nextStarted()));

        // Under 1002 the activity returns OK, and only the trial map of type 6 marks courses for
        // refresh.
        loginForMap(1002, 5, false, false);
        assertTrue(returnedOk());
        assertFalse(StatisticsManager.getInstance().isNeedRefreshCourse());
        loginForMap(1002, 6, false, true);
        assertTrue(returnedOk());
        assertTrue(StatisticsManager.getInstance().isNeedRefreshCourse());

        // Cleared so the next case shows that 1003 itself sets the refresh flag when the type 4
        // map is not bought.
        StatisticsManager.getInstance().setNeedRefreshCourse(false);
        loginForMap(1003, 4, false, false);
        assertTrue(returnedOk());
        assertTrue(StatisticsManager.getInstance().isNeedRefreshCourse());

        // Type 1 under 998 opens home and keeps the activity open.
        loginForMap(998, 1, false, false);
        assertEquals("/homeactivity/home", pathOf(nextStarted()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordLoginErrorBranches() {
        // One account hits the device limit and one needs SMS verification; setShowRegisterReward
        // lets the reward banner appear when the form switches to registration.
        server.addUser("13800000002", "secret1").deviceLimited = true;
        server.addUser("13800000003", "secret1").needSmsVerify = true;
        StatisticsManager.getInstance().setShowRegisterReward(true);
        launch(intent(0));
        click(R.id.password_login);
        // The unknown number first meets the privacy prompt, then the not-registered toast once
        // the box is ticked.
        login("13800000009", "secret1");
        assertEquals(activity.getString(R.string.please_select_user_privacy), ShadowToast.getTextOfLatestToast());
        click(R.id.view_policy_selected2);
        login("13800000009", "secret1");
        assertEquals(activity.getString(R.string.phone_not_register), ShadowToast.getTextOfLatestToast());
        // Wrong password and device limit answer with dialogs, not toasts.
        login("13800000003", "wrong12");
        assertEquals(activity.getString(R.string.pass_or_phone_error), dialogMessage());
        login("13800000002", "secret1");
        assertEquals(activity.getString(R.string.more_login_error), dialogMessage());
        // Maintenance makes the server fail with 503, shown through error_code_other.
        server.maintenance = true;
        login("13800000003", "secret1");
        assertEquals(activity.getString(R.string.error_code_other, 503), ShadowToast.getTextOfLatestToast());
        server.maintenance = false;
        // The right password on the SMS-verify account opens the verify page with the phone and
        // switches the form to the fast-login registration view with the reward banner.
        login("13800000003", "secret1");
        Intent sms = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("/login/register_sms_verify", pathOf(sms));
        assertEquals("13800000003", sms.getStringExtra("PHONE_NUMBER"));
        assertEquals(View.GONE, activity.findViewById(R.id.login_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_container).getVisibility());
        assertEquals(activity.getString(R.string.phone_fast_login), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_prompt_register_reward).getVisibility());
    }

    private String dialogMessage() {
        // Reads the message of the most recently shown AlertDialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void smsResultsByCode() {
        // Pairs of SMS page result code and this activity's expected result: 998 returns
        // RESULT_OK, 1002 passes 1002 on and 1007 ends with 64; the claim event is posted twice
        // across the three.
        int[][] results = {{998, Activity.RESULT_OK}, {1002, 1002}, {1007, 64}};
        for (int[] result : results) {
            // 67 is the request code the SMS page was started with.
            launch(intent(1004)).onActivityResult(67, result[0], null);
            assertTrue(activity.isFinishing());
            assertEquals(result[1], shadowOf(activity).getResultCode());
        }
        assertEquals(2, events.stream().filter("USER_ERROR_KNOWLEDGE_CLAIM"::equals).count());
        // 1004 posts the refresh-data event last and finishes; 1000 and 1006 finish even under
        // target 0.
        launch(intent(1004)).onActivityResult(67, 1004, null);
        assertEquals("USER_ERROR_KNOWLEDGE_REFRESH_DATA", events.get(events.size() - 1));
        assertTrue(activity.isFinishing());
        launch(intent(0)).onActivityResult(67, 1000, null);
        assertTrue(activity.isFinishing());
        launch(intent(0)).onActivityResult(67, 1006, null);
        assertTrue(activity.isFinishing());

        // Here the SMS page is opened through the UI under target 5.
        launch(intent(5));
        type(R.id.edit_phone_number, "13800138000");
        click(R.id.view_policy_selected1);
        click(R.id.text_sms);
        waitFor(() -> shadowOf(activity).getNextStartedActivityForResult() != null);
        // RESULT_OK with ENTER_LEFT_TIME keeps the activity open and remembers 40, which the next
        // reopen through request 108 passes back along with the saved target.
        activity.onActivityResult(67, Activity.RESULT_OK, new Intent().putExtra("ENTER_LEFT_TIME", 40));
        assertFalse(activity.isFinishing());
        activity.onActivityResult(108, Activity.RESULT_OK, null);
        assertEquals(40, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("ENTER_LEFT_TIME", 0));
        assertEquals(5, UserPreferences.getInstance().getInt("INTERCEPT_TARGET", 0));
        // A cancelled result drops the remembered time, so the next reopen carries
        // Integer.MAX_VALUE again.
        activity.onActivityResult(67, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(108, Activity.RESULT_OK, null);
        assertEquals(Integer.MAX_VALUE, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("ENTER_LEFT_TIME", 0));
    }

    @Test
    public void oneKeyLoginPageShowsTheGateAndTimesOut() throws Exception {
        StatisticsManager.getInstance().setShowRegisterReward(true);
        // With the page not shown and a login click, the gate's parent view is visible while
        // sy_login is hidden, and the reward banner shows.
        launch(intent(1002).putExtra("INTENT_IS_SHOW", false).putExtra("INTENT_CLICK_LOGIN", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sy_login).getVisibility());
        View banner = activity.findViewById(R.id.layout_prompt_register_reward);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // After 10 seconds without a tap the login fails with a toast but the banner stays; 51
        // more seconds, 61 in total, hide it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(activity.getString(R.string.login_faild), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals(View.GONE, banner.getVisibility());
        // the timer's own request failing to open asks for no further page
        Field page = CarrierAuthService.class.getDeclaredField("page");
        page.setAccessible(true);
        Object timerRequest = page.get(CarrierAuthService.getInstance());
        ((CarrierAuthService.Listener) timerRequest).onOpen(false, 1011);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(timerRequest, page.get(CarrierAuthService.getInstance()));

        // Reset so the null check below sees only toasts from the second launch.
        ShadowToast.reset();
        launch(intent(1002).putExtra("INTENT_IS_SHOW", false).putExtra("INTENT_CLICK_LOGIN", true));
        // Tapping login within the 10 seconds prevents the failure toast, sets login type 2 and
        // saves target 1002; closing the carrier page then finishes the activity.
        CarrierAuthService.getInstance().tapLogin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(2, SessionManager.getInstance().getLoginType());
        assertEquals(1002, UserPreferences.getInstance().getInt("INTERCEPT_TARGET", 0));
        CarrierAuthService.getInstance().tapClose();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardBannerPolicyLinksAndEntrySource() {
        StatisticsManager.getInstance().setShowRegisterReward(true);
        // Entering from the bottom register tip shows the banner, consumes the reward flag, sets
        // entry source 3 and toasts a prompt.
        launch(intent(0).putExtra("INTENT_INTERCEPT_FROM_BOTTOM_RIGISTER_TIP", true));
        View banner = activity.findViewById(R.id.layout_prompt_register_reward);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(StatisticsManager.getInstance().isShowRegisterReward());
        TextView left = activity.findViewById(R.id.left_time);
        // Drops the "s" suffix to read the seconds; the countdown loses one per second, so "60s"
        // becomes "58s" after two.
        int before = Integer.parseInt(left.getText().toString().replace("s", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals((before - 2) + "s", left.getText().toString());
        assertEquals(3, SessionManager.getInstance().getEntrySource());
        assertEquals("请在注册/登录后使用该功能", ShadowToast.getTextOfLatestToast());

        TextView policy = activity.findViewById(R.id.email_login_policy_text);
        // The first link in the policy text opens the policy web page with its title extra.
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        links[0].onClick(policy);
        Intent page = nextStarted();
        assertEquals("/login/policy", pathOf(page));
        assertEquals("用户协议", page.getStringExtra("INTENT_WEBVIEW_TITLE"));

        // After switching to the password form, back finishes the activity and the countdown
        // stops, so its text no longer changes.
        click(R.id.password_login);
        activity.onBackPressed();
        String paused = left.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(paused, left.getText().toString());
        assertTrue(activity.isFinishing());

        // From the login dialog with a login click the banner stays hidden and the entry source is
        // 2; a plain launch gives 4.
        launch(intent(0).putExtra("INTENT_INTERCEPT_FROM_LOGIN_DIALOG", true).putExtra("INTENT_CLICK_LOGIN", true));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_prompt_register_reward).getVisibility());
        assertEquals(2, SessionManager.getInstance().getEntrySource());
        launch(intent(0));
        assertEquals(4, SessionManager.getInstance().getEntrySource());
    }
}
