/*
 * Runs the login and registration entry screen, with a phone-number SMS panel shown by default and
 * a password panel that switchLoginMode swaps in, both sharing one policy-agreement flag that must
 * be set before either can submit. onCreate builds the views in a fixed order: debug host setup,
 * the shared views and policy links, the phone input, then the password input. It then fetches an
 * event token; outside show mode, success opens the quick-login auth page with a monitor attached.
 * The close icon starts a visitor device login that fetches the user and routes to home or to
 * exam-target selection. Phone numbers go through a registration check to the SMS verification
 * screen, whose returned remaining time is carried into the next visit for the same number.
 */
package com.zalravia.login.moduleSplash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravia.R;
import com.zalravia.base.CountdownHelper;
import com.zalravia.base.YQBaseActivity;
import com.zalravia.base.fragment.YQCommonConfirmDialog;
import com.zalravia.base.mob.MobHelper;
import com.zalravia.base.model.MetaConfig;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.analytics.SessionManager;
import com.zalravia.base.analytics.EventReporter;
import com.zalravia.base.utils.AppState;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.base.utils.NetworkUtils;
import com.zalravia.base.utils.DeviceInfo;
import com.zalravia.base.utils.UserState;
import com.zalravia.base.utils.UserPreferences;
import com.zalravia.base.utils.EnvironmentConfig;
import com.zalravia.base.utils.StatisticsManager;
import com.zalravia.base.utils.ThemeHelper;
import com.zalravia.base.utils.LoginMonitor;
import com.zalravia.base.utils.HtmlUtils;
import com.zalravia.base.utils.OssManager;
import com.zalravia.base.utils.ClickUtils;
import com.zalravia.base.utils.QuickLoginHelper;
import com.zalravia.base.utils.log.LogUtil;
import com.zalravia.base.utils.permissions.PermissionHandler;
import com.zalravia.base.view.YQRoundProgressBar;
import com.zalravia.data.cache.DataCache;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQResponseCallback;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;
import com.zalravia.logicprocessor.model.config.YQConfigRepository;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;
import com.zalravia.logicprocessor.model.user.YQUserLogin;
import com.zalravia.logicprocessor.model.user.YQUserRepository;

import java.util.Map;

import org.json.JSONObject;

/**
 * The class is registered under this router path, and the one instance serves as the click,
 * checkbox, focus and LoginMonitor callback target, so onClick and onFocusChange branch on the
 * view id to tell their sources apart.
 */
@Route(path = "/login/tour")
public class YQTourActivity extends YQBaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, LoginMonitor.Callback {

    /**
     * getAgreementTitle matches these constants with equals, so callers must pass these exact
     * constants to get a matching page title.
     */
    private static final String USER_AGREEMENT_URL = "https://www.edu-portal.example/agreement/userAgreement-speed.html";
    private static final String LOGIN_POLICY_URL = "https://www.edu-portal.example/agreement/loginPolicy-speed.html";
    private static final String INFORMATION_SYNC_URL = "https://www.edu-portal.example/agreement/InformationSync-speed.html";

    /**
     * Sentinel returned when no host type has been stored; the debug buttons only ever store 0, 1,
     * 2 or 3.
     */
    private static final int NO_VALUE = -1;

    /**
     * Read from the INTENT_IS_SHOW extra; when true, back and close just finish, the cancel-login
     * text is shown, and the quick-login page is not opened after the event token arrives.
     */
    private boolean isShowMode;
    /**
     * When true, showQuickLoginPage shows the account-cancel dialog instead of the quick-login
     * page.
     */
    private boolean isAccountCancel;
    /**
     * Kept by onFocusChange; updateClearIcons reads both flags so a clear icon shows only on a
     * focused, non-empty field.
     */
    private boolean usernameFocused;
    private boolean passwordFocused;

    /**
     * Built once in setupPolicyLinks and set on the password panel's policy text by
     * switchLoginMode, which reapplies the colour spans before setting it.
     */
    private SpannableString emailPolicySpannable;
    /**
     * Used by both policy text views at start; switchLoginMode puts it back on the SMS panel's
     * text.
     */
    private SpannableString policySpannable;

    /**
     * Created only after the event token fetch succeeds outside show mode, and started when the
     * quick-login page reports it is shown.
     */
    private LoginMonitor loginMonitor;
    /**
     * Set by the quick-login verified callback; once true, onLoginFailed returns without a
     * message.
     */
    private boolean quickLoginVerified = false;
    /**
     * Number last sent to the SMS screen; goToRegisterSms compares against it to decide whether
     * the remaining countdown carries over.
     */
    private String lastPhoneNumber;
    /**
     * Time at which the SMS screen returned a remaining time; goToRegisterSms subtracts it from
     * the current time to get elapsed seconds.
     */
    private long enterTimeMillis;
    // 验证码剩余秒数，Integer.MAX_VALUE 表示未记录
    private int leftTimeSeconds = Integer.MAX_VALUE;

    /**
     * Both policy icons mirror the StatisticsManager agreement flag, and togglePolicy flips them
     * together.
     */
    private ImageView policySelectedIcon;
    private ImageView emailPolicySelectedIcon;
    private TextView policyText;
    private TextView emailLoginPolicyText;

    /**
     * Underline views whose background switches between the active and inactive theme drawables.
     */
    private View nameLine;
    private View passwordLine;
    private View phoneLine;

    /**
     * Visibility of both clear icons and the eye checkbox is set only through updateClearIcons.
     */
    private ImageView usernameClearIcon;
    private ImageView passwordClearIcon;
    private CheckBox eyePasswordCheckBox;

    /**
     * SMS panel, visible except while in password mode.
     */
    private RelativeLayout tourByOneLayout;
    private TextView welcomeText;

    /**
     * Password panel; onBackPressed and updateRewardVisibility read its visibility to tell which
     * mode is showing.
     */
    private RelativeLayout loginContainer;
    private EditText phoneEdit;
    private EditText usernameEdit;
    private EditText passwordEdit;
    private TextView autoRegisterText;

    /**
     * Reward prompt, hidden by COUNTDOWN_LISTENER when the countdown ends and by
     * updateRewardVisibility when no reward time is left.
     */
    private LinearLayout registerRewardLayout;
    private CountdownHelper countdownHelper;

    /**
     * True while the SMS panel is active; both text watchers report the first-input event only in
     * this mode.
     */
    private boolean smsMode = true;
    // 首次输入时上报一次事件
    private boolean firstPhoneInput = true;


    /**
     * 手机号输入监听
     */
    private final TextWatcher PHONE_NUMBER_EDIT_TEXT_WATCH = new TextWatcher() {
        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The SMS button is enabled only at exactly 11 characters, so a 10- or 12-character
            // entry leaves it disabled.
            boolean isFullNumber = s.length() == 11;
            findViewById(R.id.text_sms).setEnabled(isFullNumber);
            // The phone clear icon follows non-empty text only, with no focus condition, unlike
            // the password panel's icons.
            findViewById(R.id.image_empty).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

            if (s.length() > 0) {
                // The theme attribute resolves to a resource id that is used here as a drawable
                // for the underline.
                phoneLine.setBackground(ContextCompat.getDrawable(YQTourActivity.this, getActiveColorValue().resourceId));
            } else {
                phoneLine.setBackground(ContextCompat.getDrawable(YQTourActivity.this, getInactiveColorValue().resourceId));
            }

            // firstPhoneInput is shared with the password watcher, so the event is reported at
            // most once per activity instance, on whichever field first gets text in SMS mode.
            if (firstPhoneInput && s.length() > 0 && smsMode) {
                firstPhoneInput = false;
                // getEventParams carries the page parameters put in onCreate.
                EventReporter.logEvent(7402, getEventParams());
            }
        }
    };

    /**
     * Attached to both the username and password fields in initPasswordLogin, so an edit in either
     * re-evaluates the login button.
     */
    private final TextWatcher PASSWORD_EDIT_TEXT_WATCH = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //设置登录按钮
            if (usernameEdit.getText().length() == 11 && passwordEdit.getText().toString().length() >= 6) {
                // For example, an 11-character username with "abc123" enables login, while a
                // 5-character password disables it, matching the more-than-five rule in
                // isValidPassword.
                findViewById(R.id.text_login).setEnabled(true);
            } else {
                findViewById(R.id.text_login).setEnabled(false);
            }

            if (firstPhoneInput && s.length() > 0 && smsMode) {
                firstPhoneInput = false;
                EventReporter.logEvent(7402, getEventParams());
            }

            // Text length changed, so the clear icons and eye checkbox are recomputed.
            updateClearIcons();
        }
    };


    /**
     * Countdown callbacks: only finish acts, hiding the reward prompt; the null check covers a
     * callback arriving before the layout is bound.
     */
    private final CountdownHelper.Listener COUNTDOWN_LISTENER = new CountdownHelper.Listener() {
        @Override
        public void onFinish() {
            if (registerRewardLayout != null) {
                registerRewardLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTick() {

        }
    };


    /**
     * Link span that keeps URLSpan's click handling but draws without an underline; the policy
     * spans override onClick so the link opens the in-app policy page.
     */
    private static class URLSpanNoUnderline extends URLSpan {

        private URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {
            // super sets the link colour and underline, so the underline must be cleared after it.
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(false);
        }
    }

    private void onLoginSucceeded() {
    }

    private void resetLoginState() {
    }

    private void onPhoneChanged(String s) {
    }

    @Override
    public void onViewTouched(MotionEvent event, View view) {
    }


    /**
     * 返回键监听
     */
    public void onBackPressed() {
        // Password panel visible or show mode: close at once. Otherwise ask for confirmation; the
        // only listener passed hides the reward prompt before finishing, and the other action gets
        // null.
        if (loginContainer.getVisibility() == View.VISIBLE || isShowMode) {
            finish();
        } else {
            // The message depends on the reward time: above 0 picks
            // sign_up_back_press_in_one_minute, otherwise sign_up_back_press_time_out.
            showConfirmDialog(0, getString(UserState.getInstance().getRewardLeftTime() > 0 ? R.string.sign_up_back_press_in_one_minute : R.string.sign_up_back_press_time_out), R.string.sign_up_fill_blank, R.string.sign_up_refuse,
                    null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateRewardVisibility(false);
                            finish();
                        }
                    });
        }
    }

    /**
     * 获取活动线条颜色
     */
    private TypedValue getActiveColorValue() {
        // Resolved through the ThemeHelper helper; callers use only resourceId, as a drawable.
        return ThemeHelper.getInstance().resolveAttribute(this,
                R.attr.color_27c2b2_a0a0a0_38b0fb_a0a0a0);
    }

    /**
     * 获取未激活状态时线条颜色
     */
    private TypedValue getInactiveColorValue() {
        // Same resolution as getActiveColorValue, with the inactive-line attribute.
        return ThemeHelper.getInstance().resolveAttribute(this,
                R.attr.color_9b9b9b_a0a0a0);
    }

    /**
     * 获取标题
     */
    private String getAgreementTitle(String url) {
        // Any URL other than the first two, INFORMATION_SYNC_URL included, gets the third title;
        // equals is called on url, so it must not be null.
        String title;
        if (url.equals(USER_AGREEMENT_URL)) {
            title = "用户协议";
        } else if (url.equals(LOGIN_POLICY_URL)) {
            title = "登录政策";
        } else {
            title = "示例平台帐号及信息同步须知";
        }
        return title;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means masked: the not-see icon and PasswordTransformationMethod; unchecked shows
        // plain text with the see icon.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(isChecked ? R.attr.com_password_not_see_icon
                : R.attr.com_password_see_icon, typedValue, true);
        buttonView.setButtonDrawable(ContextCompat.getDrawable(this, typedValue.resourceId));
        passwordEdit.setTransformationMethod(isChecked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation change.
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

    @Override
    public void onClick(View v) {
        // All clickable views registered with this listener are dispatched here by id.
        int i = v.getId();
        if (i == R.id.text_sms) {
            // Order is policy, then network, then fast click, so a blocked tap still gets its
            // toast before any debounce applies.
            if (!StatisticsManager.getInstance().isPolicyAgreed()) {
                showToast(R.string.please_select_user_privacy);
                return;
            }
            if (!NetworkUtils.isConnected()) {
                showNetworkError();
                return;
            }
            if (ClickUtils.isFastClick()) {
                return;
            }
            phoneEdit.setError(null);
            String phoneNumber = phoneEdit.getText().toString();
            // Seeded only when still empty, so goToRegisterSms has a number to compare against.
            if (TextUtils.isEmpty(lastPhoneNumber)) {
                lastPhoneNumber = phoneNumber;
            }
            // Only the leading "1" is checked here; the length is already held at 11 by the
            // button's enabled state.
            if (!phoneNumber.startsWith("1")) {
                showMessage(getString(R.string.error_phone_text));
            } else {
                verifyPhoneNumber(phoneNumber);
            }
            // The event is logged for every tap that passes the three guards, including one
            // rejected by the prefix check.
            Map<String, String> params = getEventParams();
            params.put("phone", phoneNumber);
            EventReporter.logEvent(7401, params);

        } else if (i == R.id.image_empty) {
            phoneEdit.setText("");

        } else if (i == R.id.password_login) {
            switchLoginMode(true);

        } else if (i == R.id.text_login) {
            if (!StatisticsManager.getInstance().isPolicyAgreed()) {
                showToast(R.string.please_select_user_privacy);
                return;
            }
            if (ClickUtils.isFastClick()) {
                return;
            }
            doPasswordLogin();

        } else if (i == R.id.forget_password) {
            // The register screen opens with FORGET_PASSWORD set to true and request code 106;
            // onActivityResult returns to SMS mode when it answers with 65.
            openPhoneRegister("FORGET_PASSWORD", true);

        } else if (i == R.id.login_image_empty) {
            usernameEdit.setText("");

        } else if (i == R.id.psd_image_empty) {
            passwordEdit.setText("");

        } else if (i == R.id.sms_login) {
            switchLoginMode(false);

        } else if (i == R.id.tour_close) {
            // In show mode close just finishes; otherwise two preference flags are reset and a
            // visitor login starts.
            if (isShowMode) {
                finish();
            } else {
                UserPreferences.getInstance().putBoolean("PREFERENCE_HAS_AGREE_GOV", false);
                PreferenceHelper.getInstance().putBoolean("KEY_VISITOR_FIRST_INTENT_TO_HOME", true);
                visitorLogin();
            }

        } else if (i == R.id.sy_login) {
            onBackPressed();

        } else if (i == R.id.view_policy_selected1 || i == R.id.view_policy_selected2) {
            togglePolicy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Forward tag and event parameters are set before any view exists, so events fired during
        // setup already carry them.
        super.onCreate(savedInstanceState);
        setImmersiveMode(true);
        forwardTag = getIntent().getStringExtra("INTENT_FORWARD_TAG");
        putEventParam("page_id", 7400);
        putEventParam("is_visitor", 1);
        putEventParam("test_mode", PreferenceHelper.getInstance().getInt("KEY_AB_TEST_VISITOR", 0));
        // Must run before setupDebugEntries, which reads isDebug.
        EnvironmentConfig.getInstance().init();
        // The layout must be set before any findViewById below; initViews also binds the lines the
        // phone watcher draws on, so it runs before initPhoneInput.
        setContentView(R.layout.activity_tour);
        setupDebugEntries();
        initViews();
        initPhoneInput();
        initPasswordLogin();
        initCountdown();

        // The default of true makes a fresh install count as a first open; markFirstOpenDone then
        // stores false.
        if (UserPreferences.getInstance().getBoolean("IS_FIRST_OPEN_APP", true)) {
            markFirstOpenDone();
        }
        // Does nothing when a token is already cached.
        loadEventTokenIfNeeded();

        LogUtil.e("mob===>>>获取" + MobHelper.getInfo());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The flag for the field that changed is updated first, then both underlines are redrawn,
        // because focus moving between fields changes both.
        int i = v.getId();
        if (i == R.id.username) {
            usernameFocused = hasFocus;
        } else if (i == R.id.password) {
            passwordFocused = hasFocus;
        }
        updateClearIcons();
        if (usernameFocused) {
            nameLine.setBackground(ContextCompat.getDrawable(this, getActiveColorValue().resourceId));
        } else {
            nameLine.setBackground(ContextCompat.getDrawable(this, getInactiveColorValue().resourceId));
        }
        if (passwordFocused) {
            passwordLine.setBackground(ContextCompat.getDrawable(this, getActiveColorValue().resourceId));
        } else {
            passwordLine.setBackground(ContextCompat.getDrawable(this, getInactiveColorValue().resourceId));
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 67 is the SMS screen started by goToRegisterSms: a cancel forgets the remaining time,
        // any other result records the return time and the remaining seconds, defaulting to 0 if
        // the extra is absent.
        if (requestCode == 67) {
            UserState.getInstance().setGuideStep(-1);
            if (resultCode == Activity.RESULT_CANCELED) {
                leftTimeSeconds = Integer.MAX_VALUE;
            } else {
                enterTimeMillis = System.currentTimeMillis();
                // data is read without a null check on any non-cancelled result.
                leftTimeSeconds = data.getIntExtra("ENTER_LEFT_TIME", 0);
            }
        } else if (requestCode == 106) {
            // 106 is the register screen from openPhoneRegister; result 65 switches back to SMS
            // mode.
            if (resultCode == 65) {
                switchLoginMode(false);
            }
        } else if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            // 108 with RESULT_OK opens SMS verification for the current phone text.
            goToRegisterSms(phoneEdit.getText().toString(), false, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forwardTag = intent.getStringExtra("INTENT_FORWARD_TAG");
    }

    public void onPause() {
        // The reward prompt is hidden and its countdown paused while away; onRestart shows it
        // again through the same method.
        updateRewardVisibility(false);
        super.onPause();
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the shared PermissionHandler after the base class
        // sees them.
        PermissionHandler.getInstance().handlePermissionsResult(permissions, grantResults);
    }

    protected void onRestart() {
        updateRewardVisibility(true);
        super.onRestart();
    }

    protected void onStop() {
        super.onStop();
        // The stored PHONE_NUMBER preference is cleared every time the activity stops.
        UserPreferences.getInstance().putString("PHONE_NUMBER", "");
    }

    private void updateClearIcons() {
        // The eye checkbox follows the same condition as the password clear icon: text present and
        // field focused.
        usernameClearIcon.setVisibility(usernameEdit.getText().length() > 0 && usernameFocused ? View.VISIBLE : View.GONE);
        passwordClearIcon.setVisibility(passwordEdit.getText().length() > 0 && passwordFocused ? View.VISIBLE : View.GONE);
        if (passwordEdit.getText().length() > 0 && passwordFocused) {
            eyePasswordCheckBox.setVisibility(View.VISIBLE);
        } else {
            eyePasswordCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化用户协议模块
     */
    private void setupPolicyLinks() {
        //用户手机号登录模块
        policySpannable = new SpannableString(getString(R.string.agree_policy));
        // Link ranges are fixed character offsets, 6 to 12, 13 to 19 and 20 to the end; editing
        // the agree_policy text means updating these offsets and the applyPolicyColors calls. Each
        // link ignores a fast repeat tap with a toast.
        policySpannable.setSpan(new URLSpanNoUnderline(USER_AGREEMENT_URL) {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                } else {
                    openPolicyPage(USER_AGREEMENT_URL);
                }
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        policySpannable.setSpan(new URLSpanNoUnderline(LOGIN_POLICY_URL) {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                } else {
                    openPolicyPage(LOGIN_POLICY_URL);
                }
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        policySpannable.setSpan(new URLSpanNoUnderline(LOGIN_POLICY_URL) {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                } else {
                    openPolicyPage(INFORMATION_SYNC_URL);
                }
            }
        }, 20, policySpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Colour spans cover the same three ranges as the links.
        applyPolicyColors(policySpannable, 6, 12, 13, 19, 20);
        policyText.setText(policySpannable);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        // The SMS-panel spannable is also put on the password panel's text for now;
        // switchLoginMode replaces it with emailPolicySpannable.
        emailLoginPolicyText.setText(policySpannable);
        emailLoginPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        // Same offsets applied to login_agree_policy; not set on any view here, only in
        // switchLoginMode.
        emailPolicySpannable = new SpannableString(getString(R.string.login_agree_policy));
        emailPolicySpannable.setSpan(new URLSpanNoUnderline(USER_AGREEMENT_URL) {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                } else {
                    openPolicyPage(USER_AGREEMENT_URL);
                }
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        emailPolicySpannable.setSpan(new URLSpanNoUnderline(LOGIN_POLICY_URL) {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                } else {
                    openPolicyPage(LOGIN_POLICY_URL);
                }
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        emailPolicySpannable.setSpan(new URLSpanNoUnderline(LOGIN_POLICY_URL) {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                } else {
                    openPolicyPage(INFORMATION_SYNC_URL);
                }
            }
        }, 20, emailPolicySpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Both icons start from the stored agreement flag, so a previous agreement carries over.
        policySelectedIcon = findViewById(R.id.iv_policy_selected);
        policySelectedIcon.setSelected(StatisticsManager.getInstance().isPolicyAgreed());
        emailPolicySelectedIcon = findViewById(R.id.iv_email_login_policy_selected);
        emailPolicySelectedIcon.setSelected(StatisticsManager.getInstance().isPolicyAgreed());
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Intent flags are read before anything else that depends on them, such as the
        // cancel-login text visibility below.
        isShowMode = getIntent().getBooleanExtra("INTENT_IS_SHOW", false);
        isAccountCancel = getIntent().getBooleanExtra("INTENT_ACCOUNT_CANCEL", false);
        tourByOneLayout = findViewById(R.id.ll_tour_by_one);
        ImageView tourCloseIcon = findViewById(R.id.tour_close);
        TextView accountCancelLoginText = findViewById(R.id.sy_login);
        welcomeText = findViewById(R.id.tv_tour_welcome);
        registerRewardLayout = findViewById(R.id.layout_prompt_register_reward);
        TextView rewardPromptText = findViewById(R.id.tv_tour_prompt);
        rewardPromptText.setText(HtmlUtils.fromHtml(getString(R.string.complimentary_courses_and_vouchers)));
        phoneLine = findViewById(R.id.line_tour_phone);
        nameLine = findViewById(R.id.line_tour_name);
        passwordLine = findViewById(R.id.line_tour_psd);

        tourByOneLayout.setVisibility(View.VISIBLE);
        // The AppState flag is cleared each time this screen is built.
        AppState.getInstance().setFlag(false);
        accountCancelLoginText.setVisibility(isShowMode ? View.VISIBLE : View.GONE);
        tourCloseIcon.setOnClickListener(this);
        accountCancelLoginText.setOnClickListener(this);
        policyText = findViewById(R.id.policy_text);
        emailLoginPolicyText = findViewById(R.id.email_login_policy_text);
        autoRegisterText = findViewById(R.id.tv_automatic_registration);

        setupPolicyLinks();
    }

    /**
     * 初始化调试项
     */
    private void setupDebugEntries() {
        // Debug builds only. A missing host type is stored as 1 and an existing one is written
        // back unchanged; both paths clear caches, reset preferences, the retrofit helper and
        // injection, then refetch the meta config, so each debug launch starts from cleared state.
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {

            int hostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", NO_VALUE);

            if (hostType == NO_VALUE) {
                PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 1);
                DataCache.getInstance().clear();
                UserPreferences.getInstance().reset();
                YQRetrofitHelper.getInstance().reset();
                Injection.reset();
                fetchMetaConfig();
            } else {
                PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", hostType);
                DataCache.getInstance().clear();
                UserPreferences.getInstance().reset();
                YQRetrofitHelper.getInstance().reset();
                Injection.reset();
                fetchMetaConfig();
            }

            findViewById(R.id.fab_menu).setVisibility(View.VISIBLE);
            // Each debug button stores one host type (1, 2, 0 and 3 in turn), clears
            // LOCAL_OSS_INFO and marks OSS for refresh, then runs the same clear-and-refetch
            // sequence after the new value is written.
            findViewById(R.id.fab_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMessage("请用测试服账号登录");
                    PreferenceHelper.getInstance().putString("LOCAL_OSS_INFO", "");
                    PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 1);
                    OssManager.getInstance().setNeedRefresh(true);
                    DataCache.getInstance().clear();
                    UserPreferences.getInstance().reset();
                    YQRetrofitHelper.getInstance().reset();
                    Injection.reset();
                    fetchMetaConfig();
                }
            });

            findViewById(R.id.fab_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMessage("请用生产服账号登录");
                    PreferenceHelper.getInstance().putString("LOCAL_OSS_INFO", "");
                    PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 2);
                    OssManager.getInstance().setNeedRefresh(true);
                    DataCache.getInstance().clear();
                    UserPreferences.getInstance().reset();
                    YQRetrofitHelper.getInstance().reset();
                    Injection.reset();
                    fetchMetaConfig();
                }
            });

            findViewById(R.id.fab_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMessage("请用生产服账号登录");
                    PreferenceHelper.getInstance().putString("LOCAL_OSS_INFO", "");
                    PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 0);
                    OssManager.getInstance().setNeedRefresh(true);
                    DataCache.getInstance().clear();
                    UserPreferences.getInstance().reset();
                    YQRetrofitHelper.getInstance().reset();
                    Injection.reset();
                    fetchMetaConfig();
                }
            });
            findViewById(R.id.fab_4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMessage("请用自动化测试服账号登录");
                    PreferenceHelper.getInstance().putString("LOCAL_OSS_INFO", "");
                    PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 3);
                    OssManager.getInstance().setNeedRefresh(true);
                    DataCache.getInstance().clear();
                    UserPreferences.getInstance().reset();
                    YQRetrofitHelper.getInstance().reset();
                    Injection.reset();
                    fetchMetaConfig();
                }
            });

            findViewById(R.id.fab_5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commitAllowingStateLoss lets the dialog be added even if state was already
                    // saved, at the cost of losing it on restore.
                    FragmentManager fm = getSupportFragmentManager();
                    YQTestTokenDialog dialog = new YQTestTokenDialog();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.add(dialog, "YQTestTokenDialog");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });
        }
    }

    /**
     * 初始化手机号输入模块
     */
    private void initPhoneInput() {
        phoneEdit = findViewById(R.id.edit_phone_number);
        TextView passwordLoginEntry = findViewById(R.id.password_login);
        TextView smsLoginText = findViewById(R.id.text_sms);

        smsLoginText.setOnClickListener(this);
        passwordLoginEntry.setOnClickListener(this);
        findViewById(R.id.image_empty).setOnClickListener(this);
        // The watcher drives the SMS button, the clear icon and the underline from the phone text.
        phoneEdit.addTextChangedListener(PHONE_NUMBER_EDIT_TEXT_WATCH);
        phoneEdit.setOnClickListener(this);
        // The phone field takes focus at start since SMS is the default mode.
        phoneEdit.requestFocus();
    }

    /**
     * 初始化倒计时视图
     */
    private void initCountdown() {
        YQRoundProgressBar countdownProgressBar = findViewById(R.id.progress_bar);
        TextView countdownText = findViewById(R.id.left_time);
        // The helper drives the progress bar and text; COUNTDOWN_LISTENER hides the reward prompt
        // when it finishes.
        countdownHelper = new CountdownHelper(this, countdownProgressBar, countdownText);
        countdownHelper.setListener(COUNTDOWN_LISTENER);
        countdownHelper.start();
    }

    /**
     * 访客登录后路由页面
     */
    private void routeAfterVisitor() {
        // useNewExamFlow chooses which target check is used; a user with a target goes home,
        // otherwise to exam-target selection.
        boolean hasExamTarget = useNewExamFlow ? UserInfoManager.getInstance().hasSelectedTarget() : UserInfoManager.getInstance().hasExamTarget();
        if (hasExamTarget) {
            goToHome();
        } else {
            routeToExamTarget();
        }
    }

    /**
     * 跳转到首页
     */
    private void goToHome() {
        // The guide step is reset to -1 before leaving; the clear-task and new-task flags make
        // home the root of a fresh task, and finish closes this screen too.
        UserState.getInstance().setGuideStep(-1);
        ARouter.getInstance().build("/homeactivity/home")
                .withString("INTENT_FORWARD_TAG", "YQTourActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
        finish();
    }

    /**
     * 判断密码是否满足条件
     */
    private boolean isValidPassword(String password) {
        // More than five means at least six characters: "12345" fails, "123456" passes, and an
        // empty string fails.
        return password.length() > 5;
    }


    /**
     * 获取公共配置信息
     */
    private void fetchMetaConfig() {
        // Both results are ignored; the call is made only for the repository fetch itself.
        Injection.provideConfigRepository().metaConfig(new YQICourseCallback<MetaConfig>() {
            @Override
            public void onSuccess(MetaConfig config) {

            }

            @Override
            public void onFailure(RequestError error) {

            }
        });
    }

    /**
     * 标记首次打开应用已完成
     */
    private void markFirstOpenDone() {
        // The IDFA report runs before the flag is stored false, so it happens once per install
        // unless preferences are reset.
        Injection.provideUserRepository().userMetaIDFA(false);
        UserPreferences.getInstance().putBoolean("IS_FIRST_OPEN_APP", false);
    }

    /**
     * 加载事件token（如需）
     */
    private void loadEventTokenIfNeeded() {
        // A cached token skips the fetch, so the quick-login page and monitor are set up only when
        // no token was cached.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getEventToken())) {
            return;
        }
        YQConfigRepository.getInstance().getEventToken(new YQICourseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Outside show mode a new monitor is attached with this activity as callback
                // before the quick-login page opens, so onPageShown can start it.
                if (!isShowMode) {
                    loginMonitor = new LoginMonitor();
                    loginMonitor.attach(YQTourActivity.this);
                    showQuickLoginPage();
                }
            }

            @Override
            public void onFailure(RequestError requestError) {

            }
        });
    }

    /**
     * 检测策略勾选切换
     */
    private void togglePolicy() {
        // The stored flag and both icons are flipped together so the two panels always agree.
        if (StatisticsManager.getInstance().isPolicyAgreed()) {
            policySelectedIcon.setSelected(false);
            emailPolicySelectedIcon.setSelected(false);
            StatisticsManager.getInstance().setPolicyAgreed(false);
        } else {
            policySelectedIcon.setSelected(true);
            emailPolicySelectedIcon.setSelected(true);
            StatisticsManager.getInstance().setPolicyAgreed(true);
        }
    }

    /**
     * 更新奖励模块
     */
    private void updateRewardVisibility(boolean visible) {
        // With no reward time left the prompt is hidden whatever was asked. A request to show
        // while the password panel is visible changes nothing; otherwise visibility is set and the
        // countdown resumed or paused to match.
        int leftTime = UserState.getInstance().getRewardLeftTime();
        if (leftTime <= 0) {
            registerRewardLayout.setVisibility(View.GONE);
            return;
        }
        if (loginContainer.getVisibility() == View.VISIBLE && visible) {
            return;
        }
        registerRewardLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            countdownHelper.resume();
        } else {
            countdownHelper.pause();
        }
    }

    /**
     * 账号注销时弹提示，否则打开快捷登录页
     */
    private void showQuickLoginPage() {
        // No quick-login config means no page and no dialog; an account cancel shows its dialog
        // instead of the page.
        if (quickLoginConfig == null) {
            return;
        }
        if (isAccountCancel) {
            showAccountCancelDialog();
            return;
        }

        // Of the callbacks, only verified and page-shown act: verified sets quickLoginVerified, and
        // page-shown starts the monitor with 10.0F.
        QuickLoginHelper.getInstance().showAuthPage(this, quickLoginConfig.getConfig(), 0, 0, new QuickLoginHelper.AuthListener() {
            @Override
            public void onOpenResult(int statusCode) {

            }

            @Override
            public void onLoginResult(int statusCode) {

            }

            @Override
            public void onVerified() {
                quickLoginVerified = true;
            }

            @Override
            public void onPageShown() {
                if (loginMonitor != null) {
                    loginMonitor.start(10.0F);
                }
            }
        }, new QuickLoginHelper.ActionListener() {
            @Override
            public void onViewCreated(int statusCode) {
            }

            @Override
            public void onViewClicked(int statusCode) {
            }
        });
    }

    /**
     * 访客登录(访客)
     */
    @SuppressLint("HardwareIds")
    private void visitorLogin() {
        // A network check comes first so no request is sent while offline.
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.network_error);
            return;
        }
        String deviceId = DeviceInfo.getInstance().getDeviceId();
        String channel = DeviceInfo.getInstance().getChannelOrDefault();
        // On success the event is logged with source "2", then the user is fetched and routed;
        // failures go to the base error handler.
        Injection.provideUserRepository().deviceLogin(deviceId, channel, YQUserRepository.VISITOR_MODE_CLICK_ROUND, true, new YQResponseCallback() {
            @Override
            public void onSuccess() {
                Map<String, String> params = getEventParams();
                params.put("source", "2");
                EventReporter.logEvent(7403, params);
                fetchUserInfo();
            }

            @Override
            public void onFailure(RequestError requestError) {
                handleRequestError(YQTourActivity.this, requestError);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        // Routing happens only after the user is loaded, since routeAfterVisitor reads the user's
        // exam target.
        Injection.provideUserRepository().userGet(new YQICourseCallback<YQUserLogin>() {
            @Override
            public void onSuccess(YQUserLogin user) {
                routeAfterVisitor();
            }

            @Override
            public void onFailure(RequestError requestError) {
                handleRequestError(YQTourActivity.this, requestError);
            }
        });
    }


    /**
     * 校验手机号是否已注册过
     */
    private void verifyPhoneNumber(String phone) {
        // Success and every failure except codes 686 and 687 continue to the SMS screen; those two
        // go to handleErrorCode.
        YQUserRepository.getInstance().verifyPhone(phone, new YQResponseCallback() {
            @Override
            public void onSuccess() {
                goToRegisterSms(phone, false, false);
            }

            @Override
            public void onFailure(RequestError requestError) {
                if (requestError.getCode() == 686 || requestError.getCode() == 687) {
                    handleErrorCode(requestError.getCode());
                } else {
                    goToRegisterSms(phone, false, false);
                }

            }
        });
    }

    /**
     * 切换登录模式，true 为密码登录
     */
    private void switchLoginMode(boolean isPassword) {
        // smsMode is set before the setText calls below so the text watchers they trigger already
        // see the new mode.
        smsMode = !isPassword;
        if (isPassword) {
            autoRegisterText.setVisibility(View.GONE);
            tourByOneLayout.setVisibility(View.GONE);
            loginContainer.setVisibility(View.VISIBLE);
            welcomeText.setText(R.string.passward_login);
            // The number moves between the phone and username fields, with the cursor at its end,
            // so switching modes keeps what was typed.
            String phoneNumber = phoneEdit.getText().toString();
            usernameEdit.setText(phoneNumber);
            usernameEdit.setSelection(phoneNumber.length());
            usernameEdit.requestFocus();
            // Colour spans are reapplied to the spannable before it is set on the text view.
            applyPolicyColors(emailPolicySpannable, 6, 12, 13, 19, 20);
            emailLoginPolicyText.setText(emailPolicySpannable);
        } else {
            autoRegisterText.setVisibility(View.VISIBLE);
            tourByOneLayout.setVisibility(View.VISIBLE);
            loginContainer.setVisibility(View.GONE);
            welcomeText.setText(R.string.login_register);
            String username = usernameEdit.getText().toString();
            phoneEdit.setText(username);
            phoneEdit.setSelection(username.length());
            phoneEdit.requestFocus();
            applyPolicyColors(policySpannable, 6, 12, 13, 19, 20);
            policyText.setText(policySpannable);
        }
    }

    /**
     * 初始化密码登录模块
     */
    public void initPasswordLogin() {
        usernameEdit = findViewById(R.id.username);
        TextView smsLoginEntry = findViewById(R.id.sms_login);
        // loginContainer is bound here; onBackPressed and updateRewardVisibility depend on it.
        loginContainer = findViewById(R.id.login_container);
        usernameEdit.addTextChangedListener(PASSWORD_EDIT_TEXT_WATCH);
        passwordEdit = findViewById(R.id.password);
        TextView forgetPasswordText = findViewById(R.id.forget_password);
        TextView loginText = findViewById(R.id.text_login);
        usernameClearIcon = findViewById(R.id.login_image_empty);
        eyePasswordCheckBox = findViewById(R.id.eye_psd);
        passwordClearIcon = findViewById(R.id.psd_image_empty);
        forgetPasswordText.setOnClickListener(this);
        smsLoginEntry.setOnClickListener(this);
        loginText.setOnClickListener(this);
        usernameClearIcon.setOnClickListener(this);
        passwordClearIcon.setOnClickListener(this);
        eyePasswordCheckBox.setOnCheckedChangeListener(this);
        // Setting checked after the listener is attached lets onCheckedChanged mask the password
        // and set the matching icon.
        eyePasswordCheckBox.setChecked(true);
        usernameEdit.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        passwordEdit.addTextChangedListener(PASSWORD_EDIT_TEXT_WATCH);
        usernameEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);
    }

    /**
     * 跳转到选择参加考试类型
     */
    protected void routeToExamTarget() {
        // The guide step is reset before routing, as in goToHome; the flag picks the new or old
        // exam-target screen.
        UserState.getInstance().setGuideStep(-1);
        if (useNewExamFlow) {
            ARouter.getInstance().build("/login/choose_exam_target")
                    .withBoolean("INTENT_IS_FROM_REGISTER", true)
                    .withInt("FROM_TYPE", 2)
                    .navigation();
        } else {
            ARouter.getInstance().build("/login/exam_target")
                    .withString("INTENT_FORWARD_TAG", "YQTourActivity")
                    .withInt("FROM_TYPE", 2)
                    .withBoolean("INTENT_IS_FROM_REGISTER", true)
                    .withBoolean("INTENT_FROM_HOME", true)
                    .withBoolean("INTENT_FROM_TOUR", true)
                    .navigation();
        }
    }


    /**
     * 实现通过手机号跳转到注册信息验证短信界面
     */
    public void goToRegisterSms(String phone, boolean forgetPassword, boolean isChangePhoneNumber) {
        // The login type is set to 1 before navigating.
        SessionManager.getInstance().setLoginType(1);
        Postcard postcard = ARouter.getInstance().build("/login/register_sms_verify");
        postcard.withString("PHONE_NUMBER", phone)
                .withBoolean("FORGET_PASSWORD", forgetPassword)
                .withBoolean("INTENT_FROM_TOUR", true);
        if (isChangePhoneNumber) {
            postcard.withBoolean("CHANGE_PHONE_NUMBER", true);
        } else {
            postcard.withBoolean("CHANGE_PHONE_NUMBER", false);
        }

        // The remaining time carries over only when one was recorded and the number is unchanged.
        // Example: the SMS screen returned 50 seconds, the user taps again 20 seconds later with
        // the same number, so 30 is sent and stored. A different number sends MAX_VALUE and
        // becomes the new lastPhoneNumber.
        if (leftTimeSeconds == Integer.MAX_VALUE || !lastPhoneNumber.equals(phone)) {
            lastPhoneNumber = phone;
            postcard.withInt("ENTER_LEFT_TIME", Integer.MAX_VALUE);
        } else {
            int passedTime = (int) ((System.currentTimeMillis() - enterTimeMillis) / 1000);
            postcard.withInt("ENTER_LEFT_TIME", leftTimeSeconds -= passedTime);
        }
        // Request code 67 matches the branch in onActivityResult that records the returned
        // remaining time.
        postcard.navigation(this, 67);
    }


    /**
     * 打开手机号注册
     */
    public void openPhoneRegister(String extraKey, boolean extraValue) {
        // The caller supplies both the extra's key and its value; request code 106 brings the
        // result back to onActivityResult.
        ARouter.getInstance().build("/login/register_phone_number")
                .withString("INTENT_FORWARD_TAG", "YQTourActivity")
                .withBoolean(extraKey, extraValue)
                .navigation(this, 106);
    }

    public void goToRegisterComplete(String token, String phoneNumber) {
        // This screen finishes once navigation has been requested.
        ARouter.getInstance().build("/login/register_complete")
                .withString("TOKEN", token)
                .withString("PHONE_NUMBER", phoneNumber)
                .withBoolean("INTENT_FROM_SPLASH", false)
                .navigation();
        finish();
    }

    protected void openPolicyPage(String policyUrl) {
        // The page title comes from getAgreementTitle, so the URL must be one of the constants to
        // get its own title.
        ARouter.getInstance().build("/login/policy")
                .withString("INTENT_FORWARD_TAG", "用户隐私协议")
                .withString("URL", policyUrl)
                .withString("INTENT_WEBVIEW_TITLE", getAgreementTitle(policyUrl))
                .navigation();
    }

    public void applyPolicyColors(SpannableString spannableString, int agreementStart, int agreementEnd, int policyStart, int policyEnd, int syncStart) {
        // One theme colour is resolved once and used for all three ranges; the third range always
        // runs to the end of the string. Each call adds new spans rather than replacing earlier
        // ones.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.color_27c2b2_e0e0e0_38b0fb_e0e0e0, typedValue, true);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                typedValue.resourceId)), agreementStart, agreementEnd, 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                typedValue.resourceId)), policyStart, policyEnd, 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                typedValue.resourceId)), syncStart, spannableString.length(), 0);
    }

    /**
     * 账号注销提示弹窗
     */
    public void showAccountCancelDialog() {
        // Re-checks the flag so a direct call does nothing when the account was not cancelled.
        if (!isAccountCancel) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        YQCommonConfirmDialog accountCancelDialog = new YQCommonConfirmDialog();
        Bundle bundle = new Bundle();
        // The dialog reads its text resources from these argument keys.
        bundle.putInt("ARG_PARAM1", R.string.account_cancel_use_other_account);
        bundle.putInt("ARG_PARAM2", R.string.known);
        bundle.putInt("ARG_PARAM4", R.string.current_account_cancel);
        accountCancelDialog.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(accountCancelDialog, "account_cancel_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onLoginFailed() {
        // Once the quick login is verified a failure is ignored; otherwise a message is shown and
        // login state reset.
        if (quickLoginVerified) {
            return;
        }

        showMessage(getString(R.string.login_faild));
        resetLoginState();
    }

    /**
     * 密码登录请求接口
     */
    public void doPasswordLogin() {
        // Old errors are cleared, then the password is checked before the phone, so when both
        // fail, for example "2345" with "123", focus ends on the username field.
        usernameEdit.setError(null);
        passwordEdit.setError(null);
        String phoneNumber = usernameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (!isValidPassword(password)) {
            passwordEdit.setError(getString(R.string.error_password));
            focusView = passwordEdit;
            cancel = true;
        }

        if (!phoneNumber.startsWith("1")) {
            showMessage(getString(R.string.error_phone_text));
            focusView = usernameEdit;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Loading is shown here and hidden first in every callback below.
            showLoading();

            Injection.provideUserRepository().userLogin(phoneNumber, password, new LoginCallback<YQUserLogin>() {
                @Override
                public void onSuccess(YQUserLogin user) {
                    hideLoading();
                    // goToHome finishes this screen before onLoginSucceeded runs.
                    goToHome();
                    onLoginSucceeded();
                }

                @Override
                public void onFailure(RequestError error) {
                    hideLoading();

                    // Codes 607, 603 and 660 each get their own message or dialog; 685 switches to
                    // SMS mode and opens verification with the phone text, which the switch has
                    // just filled from the username; anything else goes to the base handler.
                    if (error.getCode() == 607) {
                        showMessage(getString(R.string.phone_not_register));
                    } else if (error.getCode() == 603) {
                        showAlertDialog(R.string.prompt,
                                getString(R.string.pass_or_phone_error),
                                R.string.confirm, 0,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null, false);
                    } else if (error.getCode() == 660) {
                        showAlertDialog(R.string.prompt,
                                getString(R.string.more_login_error),
                                R.string.got_it, 0,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null, false);
                    } else if (error.getCode() == 685) {
                        switchLoginMode(false);
                        goToRegisterSms(phoneEdit.getText().toString(), false, false);
                    } else {
                        handleRequestError(YQTourActivity.this, error);
                    }
                }

                @Override
                public void onCodeError(int code) {
                    // Code errors are passed to handleErrorCode, the same handler the phone check
                    // uses.
                    hideLoading();
                    handleErrorCode(code);
                }
            });
        }
    }

}
