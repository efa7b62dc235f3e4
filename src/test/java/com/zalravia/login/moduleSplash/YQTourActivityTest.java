/*
 * Drives the login tour activity end to end against the test API server from AppTestCase. It
 * covers SMS and password login, visitor login, policy links, forget-password and activity
 * results, the reward countdown and back press, the debug host menu, and the account-cancel and
 * show launch modes. Each test starts the activity with launch, fills fields with type and presses
 * views with click. Many outcomes arrive asynchronously, so tests wait on routes, toasts, dialogs
 * or server requests.
 */
package com.zalravia.login.moduleSplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalravia.AppTestCase;
import com.zalravia.R;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.base.utils.StatisticsManager;
import com.zalravia.base.utils.UserState;
import com.zalravia.stubs.ApiServer;
import com.zalravia.stubs.CarrierAuthService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class YQTourActivityTest extends AppTestCase {

    /**
     * Set by launch and used by every helper that looks up views or started activities.
     */
    private YQTourActivity activity;

    private YQTourActivity launch(Intent intent) {
        // Gives the register-reward countdown 60 seconds before the activity starts;
        // backPressAndRewardCountdown reads it from left_time.
        UserState.getInstance().setRewardLeftTime(60);
        activity = Robolectric.buildActivity(YQTourActivity.class, intent).setup().get();
        // The event_token request is made during startup, so waiting for it means the startup
        // calls have reached the server.
        waitFor(() -> server.requests.contains("/h1/config/event_token"));
        return activity;
    }

    private YQTourActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), YQTourActivity.class));
    }

    private void click(int id) {
        // Moves the clock one second first, because a tap within a second of the previous one only
        // shows the fast_text toast, as the end of the policy-link loop shows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setting the text fires the field's text watchers, which is what enables or disables text_sms
     * and text_login in the tests.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private ShadowActivity.IntentForResult routeForResult() {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Polls until the activity records a start-for-result; the one-element array carries the
        // intent out of the lambda.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    private Intent route() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void launcherIntentOpensTheTourScreen() {
        // The package's launcher intent must resolve to the tour activity, and launching it
        // fetches config meta and shows the phone field.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalravia");
        assertEquals(YQTourActivity.class.getName(), launcher.getComponent().getClassName());
        launch(launcher);
        assertTrue(server.requests.contains("/h1/config/meta"));
        assertTrue(activity.findViewById(R.id.edit_phone_number).isShown());
    }

    @Test
    public void smsPathOpensVerificationAndCarriesTheCountdownForTheSameNumber() throws Exception {
        launch();
        type(R.id.edit_phone_number, "1380013800");
        // Ten digits keep text_sms disabled; eleven enable it.
        assertFalse(activity.findViewById(R.id.text_sms).isEnabled());
        type(R.id.edit_phone_number, "13800138000");
        assertTrue(activity.findViewById(R.id.text_sms).isEnabled());
        click(R.id.text_sms);
        // Without policy agreement the click only toasts.
        assertEquals(activity.getString(R.string.please_select_user_privacy), toast());

        // Ticking the policy box records agreement, so the next click routes to SMS verification
        // with request code 67.
        click(R.id.view_policy_selected1);
        click(R.id.text_sms);
        ShadowActivity.IntentForResult sms = routeForResult();
        assertEquals(67, sms.requestCode);
        assertEquals("/login/register_sms_verify", pathOf(sms.intent));
        assertEquals("13800138000", sms.intent.getStringExtra("PHONE_NUMBER"));
        assertFalse(sms.intent.getBooleanExtra("FORGET_PASSWORD", true));
        assertTrue(sms.intent.getBooleanExtra("INTENT_FROM_TOUR", false));
        assertFalse(sms.intent.getBooleanExtra("CHANGE_PHONE_NUMBER", true));
        // No countdown has been carried yet, so the verification screen gets Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, sms.intent.getIntExtra("ENTER_LEFT_TIME", 0));
        // The last event sent to the server carries the phone, but the activity's own event params
        // must not keep it afterwards.
        assertEquals("13800138000", server.events.get(server.events.size() - 1).optJSONObject("params").optString("phone"));
        assertFalse(activity.getEventParams().containsKey("phone"));

        // The verification screen returns 50 seconds left.
        shadowOf(activity).receiveResult(sms.intent, Activity.RESULT_OK, new Intent().putExtra("ENTER_LEFT_TIME", 50));
        // About a second passes before the next click, which also advances the shadow clock, so
        // the carried value must fall below 50 but stay above 40.
        Thread.sleep(1100);
        click(R.id.text_sms);
        int carried = routeForResult().intent.getIntExtra("ENTER_LEFT_TIME", 0);
        assertTrue(carried < 50 && carried > 40);
        // A cancelled result clears the carried countdown, so the next route gets MAX_VALUE again.
        activity.onActivityResult(67, Activity.RESULT_CANCELED, null);
        click(R.id.text_sms);
        assertEquals(Integer.MAX_VALUE, routeForResult().intent.getIntExtra("ENTER_LEFT_TIME", 0));

        // A different number also starts fresh with MAX_VALUE.
        type(R.id.edit_phone_number, "13900139000");
        click(R.id.text_sms);
        assertEquals(Integer.MAX_VALUE, routeForResult().intent.getIntExtra("ENTER_LEFT_TIME", 0));
    }

    @Test
    public void smsPathErrorBranches() {
        // The server marks these two numbers cancelled and frozen, and each must surface its own
        // error toast.
        server.cancelPhone("13800138001");
        server.freezePhone("13800138002");
        // Agreement is set up front so the clicks reach validation.
        StatisticsManager.getInstance().setPolicyAgreed(true);
        launch();
        type(R.id.edit_phone_number, "13800138001");
        click(R.id.text_sms);
        waitFor(() -> activity.getString(R.string.error_code_686).equals(toast()));
        type(R.id.edit_phone_number, "13800138002");
        click(R.id.text_sms);
        waitFor(() -> activity.getString(R.string.error_code_687).equals(toast()));
        // A number starting with 2 fails local validation: a toast and no route.
        type(R.id.edit_phone_number, "23800138000");
        click(R.id.text_sms);
        assertEquals(activity.getString(R.string.error_phone_text), toast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // With no active network the click toasts network_error.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        type(R.id.edit_phone_number, "13800138000");
        click(R.id.text_sms);
        assertEquals(activity.getString(R.string.network_error), toast());
    }

    @Test
    public void passwordLoginValidatesThenGoesHome() {
        server.addUser("13800138000", "secret1");
        StatisticsManager.getInstance().setPolicyAgreed(true);
        launch();
        type(R.id.edit_phone_number, "13800138000");
        // Switching to password login shows the container and copies the phone into username.
        click(R.id.password_login);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_container).getVisibility());
        assertEquals("13800138000", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        // A five-character password keeps text_login disabled; secret1 enables it.
        type(R.id.password, "12345");
        assertFalse(activity.findViewById(R.id.text_login).isEnabled());
        type(R.id.password, "secret1");
        assertTrue(activity.findViewById(R.id.text_login).isEnabled());

        // An invalid phone with a three-character password puts an error on the password field,
        // moves focus to username and toasts the phone error.
        type(R.id.username, "23800138000");
        type(R.id.password, "123");
        click(R.id.text_login);
        assertNotNull(((EditText) activity.findViewById(R.id.password)).getError());
        assertTrue(activity.findViewById(R.id.username).hasFocus());
        assertEquals(activity.getString(R.string.error_phone_text), toast());

        type(R.id.username, "13900139000");
        // Going back to SMS login copies username into the phone field.
        click(R.id.sms_login);
        assertEquals("13900139000", ((TextView) activity.findViewById(R.id.edit_phone_number)).getText().toString());
        click(R.id.password_login);
        type(R.id.username, "13800138000");
        type(R.id.password, "secret1");
        click(R.id.text_login);
        // Success routes home with CLEAR_TASK and NEW_TASK both set and finishes the tour
        // activity.
        Intent home = route();
        assertEquals("/homeactivity/home", pathOf(home));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordLoginErrorBranches() {
        // Each account triggers one server branch: five failed logins, a device limit, or required
        // SMS verification.
        ApiServer.User locked = server.addUser("13800000001", "secret1");
        locked.failedLogins = 5;
        server.addUser("13800000002", "secret1").deviceLimited = true;
        server.addUser("13800000003", "secret1").needSmsVerify = true;
        StatisticsManager.getInstance().setPolicyAgreed(true);
        launch();
        click(R.id.password_login);
        // An unregistered number toasts phone_not_register.
        login("13800000009", "secret1");
        waitFor(() -> activity.getString(R.string.phone_not_register).equals(toast()));
        // A wrong password shows the pass_or_phone_error dialog, and the account with five
        // failures shows more_login_error.
        login("13800000003", "wrong12");
        waitFor(() -> dialogMessage(R.string.pass_or_phone_error));
        login("13800000001", "secret1");
        waitFor(() -> dialogMessage(R.string.more_login_error));
        login("13800000002", "secret1");
        waitFor(() -> "登录设备过多".equals(toast()));
        // Maintenance makes the server answer 503, shown through error_code_other.
        server.maintenance = true;
        login("13800000003", "secret1");
        waitFor(() -> activity.getString(R.string.error_code_other, 503).equals(toast()));
        server.maintenance = false;
        // The right password for the account that needs SMS verification routes to verification
        // with its number and hides the login container.
        login("13800000003", "secret1");
        ShadowActivity.IntentForResult sms = routeForResult();
        assertEquals("13800000003", sms.intent.getStringExtra("PHONE_NUMBER"));
        assertEquals(View.GONE, activity.findViewById(R.id.login_container).getVisibility());
    }

    private void login(String phone, String password) {
        type(R.id.username, phone);
        type(R.id.password, password);
        click(R.id.text_login);
    }

    private boolean dialogMessage(int message) {
        // True only while the latest dialog is showing with exactly the given message, so waitFor
        // can poll for it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing()
                && activity.getString(message).equals(shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void visitorLoginRoutesByExamTarget() throws Exception {
        launch();
        // With no exam target on the server, tour_close routes to exam_target with FROM_TYPE 2 and
        // INTENT_FROM_HOME, and reports event 7403 with source 2.
        click(R.id.tour_close);
        Intent examTarget = route();
        assertEquals("/login/exam_target", pathOf(examTarget));
        assertEquals(2, examTarget.getIntExtra("FROM_TYPE", 0));
        assertTrue(examTarget.getBooleanExtra("INTENT_FROM_HOME", false));
        assertEquals("2", server.events.get(server.events.size() - 1).optJSONObject("params").optString("source"));
        assertEquals(7403, server.events.get(server.events.size() - 1).optInt("event_id"));

        // Once the visitor for this device id has exam 3, the same tap goes straight home.
        server.visitor(com.zalravia.base.utils.DeviceInfo.getInstance().getDeviceId()).examId = 3;
        click(R.id.tour_close);
        assertEquals("/homeactivity/home", pathOf(route()));

        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.tour_close);
        assertEquals(activity.getString(R.string.network_error), toast());
    }

    @Test
    public void policyLinksToggleForgetPasswordAndResults() {
        launch();
        // The first toggle selects the email-login policy box and records agreement; the second
        // clears the other box and the agreement.
        click(R.id.view_policy_selected1);
        assertTrue(activity.findViewById(R.id.iv_email_login_policy_selected).isSelected());
        assertTrue(StatisticsManager.getInstance().isPolicyAgreed());
        click(R.id.view_policy_selected2);
        assertFalse(activity.findViewById(R.id.iv_policy_selected).isSelected());
        assertFalse(StatisticsManager.getInstance().isPolicyAgreed());

        TextView policy = activity.findViewById(R.id.policy_text);
        // The policy text holds three URLSpans, each opening the policy page with its own title.
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        String[] titles = {"用户协议", "登录政策", "示例平台帐号及信息同步须知"};
        for (int i = 0; i < 3; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            links[i].onClick(policy);
            Intent page = route();
            assertEquals("/login/policy", pathOf(page));
            assertEquals(titles[i], page.getStringExtra("INTENT_WEBVIEW_TITLE"));
        }
        // Tapping again without advancing the clock shows the fast_text toast instead of routing.
        links[0].onClick(policy);
        assertEquals(activity.getString(R.string.fast_text), toast());

        click(R.id.password_login);
        // Forget password opens phone registration for result 106 with FORGET_PASSWORD set.
        click(R.id.forget_password);
        ShadowActivity.IntentForResult register = routeForResult();
        assertEquals(106, register.requestCode);
        assertEquals("/login/register_phone_number", pathOf(register.intent));
        assertTrue(register.intent.getBooleanExtra("FORGET_PASSWORD", false));
        // Result code 65 from that screen shows ll_tour_by_one.
        shadowOf(activity).receiveResult(register.intent, 65, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tour_by_one).getVisibility());

        type(R.id.edit_phone_number, "13800138000");
        // Request 108 returning OK with a phone entered starts SMS verification again with request
        // 67.
        activity.onActivityResult(108, Activity.RESULT_OK, null);
        assertEquals(67, routeForResult().requestCode);
    }

    @Test
    public void backPressAndRewardCountdown() {
        launch();
        View reward = activity.findViewById(R.id.layout_prompt_register_reward);
        TextView left = activity.findViewById(R.id.left_time);
        // The countdown text carries an s suffix, which is stripped to read the seconds.
        int before = Integer.parseInt(left.getText().toString().replace("s", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals((before - 3) + "s", left.getText().toString());
        // Pausing hides the reward layout and stops the countdown, so three more seconds leave the
        // text unchanged.
        activity.onPause();
        assertEquals(View.GONE, reward.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals((before - 3) + "s", left.getText().toString());
        activity.onRestart();
        assertEquals(View.VISIBLE, reward.getVisibility());
        // Back press with time left asks with sign_up_back_press_in_one_minute; the negative
        // button finishes the activity and hides the reward.
        activity.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.sign_up_back_press_in_one_minute), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, reward.getVisibility());

        // A fresh launch starts at 60 seconds; after 61 the reward is hidden and back press shows
        // the time-out message.
        launch();
        reward = activity.findViewById(R.id.layout_prompt_register_reward);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, reward.getVisibility());
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.sign_up_back_press_time_out),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void debugHostMenuAndQuickLoginMonitor() {
        launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_menu).getVisibility());
        // Pairs of button and the host type it must store: fab_1 gives 1, fab_2 gives 2, fab_3
        // gives 0, fab_4 gives 3.
        int[][] hosts = {{R.id.fab_1, 1}, {R.id.fab_2, 2}, {R.id.fab_3, 0}, {R.id.fab_4, 3}};
        for (int[] host : hosts) {
            // A token is set first so the test can see each switch clear it.
            UserInfoManager.getInstance().setToken("token-1");
            click(host[0]);
            assertEquals(host[1], PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", -1));
            assertEquals("", UserInfoManager.getInstance().getToken());
            // After each switch, config meta is fetched under the path prefixed with the new host
            // number.
            waitFor(() -> server.requests.contains("/h" + host[1] + "/config/meta"));
        }
        click(R.id.fab_5);
        Fragment token = activity.getSupportFragmentManager().findFragmentByTag("YQTestTokenDialog");
        assertTrue(token instanceof YQTestTokenDialog);

        // After 11 seconds of looper time with no carrier login, login_faild is toasted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(activity.getString(R.string.login_faild), toast());

        ShadowToast.reset();
        launch();
        // After tapLogin on the carrier auth service, the same wait yields no toast.
        CarrierAuthService.getInstance().tapLogin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(toast());
    }

    @Test
    public void accountCancelAndShowMode() {
        Intent cancel = new Intent(RuntimeEnvironment.getApplication(), YQTourActivity.class)
                .putExtra("INTENT_ACCOUNT_CANCEL", true);
        // An INTENT_ACCOUNT_CANCEL launch shows account_cancel_dialog with these string ids in its
        // arguments.
        launch(cancel);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("account_cancel_dialog");
        assertEquals(R.string.account_cancel_use_other_account, dialog.requireArguments().getInt("ARG_PARAM1"));
        assertEquals(R.string.known, dialog.requireArguments().getInt("ARG_PARAM2"));
        assertEquals(R.string.current_account_cancel, dialog.requireArguments().getInt("ARG_PARAM4"));

        // INTENT_IS_SHOW reveals sy_login, and tapping it finishes the activity.
        launch(new Intent(RuntimeEnvironment.getApplication(), YQTourActivity.class).putExtra("INTENT_IS_SHOW", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sy_login).getVisibility());
        click(R.id.sy_login);
        assertTrue(activity.isFinishing());
    }
}
