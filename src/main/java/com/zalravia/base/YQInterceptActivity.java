/*
 * Runs a sign-in gate with two panels, SMS phone entry and phone-plus-password login, and can
 * request a one-key login page over them through OneKeyLoginManager. onCreate must call
 * setContentView, then initViews, initPhoneInputViews and initPasswordViews in that order, because
 * later steps use views and theme values found by earlier ones. The interceptTarget extra then
 * decides what a login or a result from the SMS screen (request code 67) leads to: RESULT_OK (-1)
 * back to the caller, a posted event, a map purchase check, or ARouter navigation to home or
 * exam-target selection. Both policy checkboxes mirror one shared policyChecked flag.
 * leftTimeSeconds, enterTimeMillis and lastPhone carry the SMS resend countdown across trips to
 * the verification screen.
 */
package com.zalravia.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import android.view.inputmethod.InputMethodManager;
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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravia.R;
import com.zalravia.base.analytics.EventReporter;
import com.zalravia.base.analytics.SessionManager;
import com.zalravia.base.event.EventNotifier;
import com.zalravia.base.event.LoginBackDispatcher;
import com.zalravia.base.model.MetaConfig;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.ClickUtils;
import com.zalravia.base.utils.EnvironmentConfig;
import com.zalravia.base.utils.KeyboardStateWatcher;
import com.zalravia.base.utils.LoginBackHolder;
import com.zalravia.base.utils.LoginMonitor;
import com.zalravia.base.utils.NetworkUtils;
import com.zalravia.base.utils.OneKeyLoginManager;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.base.utils.RegisterFlowState;
import com.zalravia.base.utils.UserState;
import com.zalravia.base.utils.StatisticsManager;
import com.zalravia.base.utils.HtmlUtils;
import com.zalravia.base.utils.UserPreferences;
import com.zalravia.base.utils.permissions.PermissionHandler;
import com.zalravia.base.view.YQRoundProgressBar;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQResponseCallback;
import com.zalravia.logicprocessor.model.config.YQConfigRepository;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;
import com.zalravia.logicprocessor.model.mission.YQMap;
import com.zalravia.logicprocessor.model.mission.YQMapsDataSource;
import com.zalravia.logicprocessor.model.user.YQLoginBackBean;
import com.zalravia.logicprocessor.model.user.YQUserLogin;
import com.zalravia.logicprocessor.model.user.YQUserRepository;
import com.zalravia.login.moduleSplash.LoginCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Registers the activity with ARouter under this path, so other modules open it by path string and
 * pass their options as intent extras.
 */
@Route(path = "/base/intercept")
public class YQInterceptActivity extends YQBaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, LoginMonitor.Callback {
    /**
     * These policy addresses go to openPolicyPage. getPolicyTitle compares them by exact string
     * equality to choose a page title, so any edit here changes both the link and the title
     * lookup.
     */
    private static final String USER_AGREEMENT_URL = "https://www.app.example/agreement/userAgreement-speed.html";
    private static final String PRIVACY_POLICY_URL = "https://www.app.example/agreement/privacyPolicy-speed.html";
    private static final String LOGIN_POLICY_URL = "https://www.app.example/agreement/loginPolicy-speed.html";
    private static final String INFORMATION_SYNC_URL = "https://www.app.example/agreement/InformationSync-speed.html";

    private EditText phoneInput;
    private EditText usernameInput;
    private ImageView usernameClearImage;
    private EditText passwordInput;
    private ImageView passwordClearImage;
    private ImageView policySelectedImage;
    private TextView title;
    private TextView policyText;
    private TextView emailLoginPolicyText;
    private TextView skipLoginView;
    private RelativeLayout registerContainer;
    private RelativeLayout loginContainer;
    private RelativeLayout inputLayout;
    private LinearLayout nameInputLayout;
    private LinearLayout passwordInputLayout;
    private LinearLayout registerRewardLayout;
    /**
     * Clock time at which the SMS screen last returned its remaining seconds. openSmsVerify
     * measures elapsed time from this value.
     */
    private long enterTimeMillis;
    /**
     * Set to true when the password panel opens. Both the sms_login click and every onFocusChange
     * call set it back to false.
     */
    private boolean isPasswordLogin;
    /**
     * The two focus flags are written only by onFocusChange. updateClearIcons and the keyboard
     * listener read them to decide which field shows as active.
     */
    private boolean usernameFocused;
    private boolean passwordFocused;
    /**
     * Taken from the INTENT_IS_SHOW extra. When false, initViews hides the skip view, requests the
     * one-key login page at once and picks the card-close icon. When true, it picks the back icon.
     */
    private boolean showBackIcon;
    /**
     * Read from preferences in onCreate before initViews runs, because initViews branches on it.
     */
    private boolean hasAgreedGov;
    /**
     * Integer.MAX_VALUE works as a sentinel for "no countdown carried over". openSmsVerify passes
     * the sentinel on unchanged, and a cancelled SMS screen restores it.
     */
    private int leftTimeSeconds = Integer.MAX_VALUE;
    /**
     * The phone number that leftTimeSeconds belongs to. A different number makes openSmsVerify
     * start a fresh countdown.
     */
    private String lastPhone;
    private RelativeLayout parentLayout;
    /**
     * Single agreement state shared by both panels. Switching panels copies it into whichever
     * checkbox image becomes visible.
     */
    private boolean policyChecked = false;
    /**
     * Filled in by initViews from theme attributes. Only their resourceId values are used, as the
     * normal and the highlighted background drawables for the input rows.
     */
    private TypedValue bgRegisterAttr;
    private TypedValue bgRegisterLightAttr;
    private TypedValue closeIconAttr;

    /**
     * Created only by startCountdown, so it stays null when no reward countdown ran.
     * setCountdownVisible checks for that null.
     */
    private CountdownHelper countdownTimer;
    /**
     * Ticks need no work here. When the countdown ends, the reward banner is hidden.
     */
    private final CountdownHelper.Listener countdownListener = new CountdownHelper.Listener() {
        @Override public void onTick() {}
        @Override
        public void onFinish() {
            if (registerRewardLayout != null) {
                registerRewardLayout.setVisibility(View.GONE);
            }
        }
    };

    private ImageView closeImage;

    /**
     * Enables the SMS button only when the text is exactly 11 characters long. For example, 10
     * digits leave it disabled and an 11th digit enables it. The clear icon shows for any
     * non-empty text.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void afterTextChanged(Editable s) {
            boolean isValidPhone = s.length() == 11;
            findViewById(R.id.text_sms).setEnabled(isValidPhone);
            View emptyIcon = findViewById(R.id.image_empty);
            emptyIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * When the keyboard shows, the phone input row switches to the highlighted background, and of
     * the username and password rows the focused one is highlighted and the other is reset. When
     * the keyboard hides, all three rows go back to the normal background.
     */
    private KeyboardStateWatcher.Listener backgroundListener = new KeyboardStateWatcher.Listener() {
        @Override
        public void onKeyboardShown(int keyboardHeight) {
            if (inputLayout != null) {
                inputLayout.setBackground(ContextCompat.getDrawable(YQInterceptActivity.this,
                        bgRegisterLightAttr.resourceId));
            }
            if (nameInputLayout != null && usernameFocused) {
                nameInputLayout.setBackground(ContextCompat.getDrawable(YQInterceptActivity.this,
                        bgRegisterLightAttr.resourceId));
                passwordInputLayout.setBackground(ContextCompat.getDrawable(YQInterceptActivity.this,
                        bgRegisterAttr.resourceId));
            }
            if (passwordInputLayout != null && passwordFocused) {
                passwordInputLayout.setBackground(ContextCompat.getDrawable(YQInterceptActivity.this,
                        bgRegisterLightAttr.resourceId));
                nameInputLayout.setBackground(ContextCompat.getDrawable(YQInterceptActivity.this,
                        bgRegisterAttr.resourceId));
            }
        }

        @Override
        public void onKeyboardHidden() {
            if (inputLayout != null) {
                inputLayout.setBackground(ContextCompat.getDrawable(YQInterceptActivity.this,
                        bgRegisterAttr.resourceId));
            }
            if (nameInputLayout != null && passwordInputLayout != null) {
                nameInputLayout.setBackground(ContextCompat.getDrawable(YQInterceptActivity.this,
                        bgRegisterAttr.resourceId));
                passwordInputLayout.setBackground(ContextCompat.getDrawable(YQInterceptActivity.this,
                        bgRegisterAttr.resourceId));
            }
        }
    };

    /**
     * Created in startPopupTimer with this activity as its callback. onPageShown starts it with
     * 10.0F, and when it expires it calls onLoginFailed.
     */
    private LoginMonitor loginMonitor;
    /**
     * Becomes true once the user taps login on the one-key page. onLoginFailed then stays silent.
     */
    private boolean loginCallbackReceived = false;
    private int userType;
    /**
     * Read from the INTENT_INTERCEPT_TARGET extra, default 0. Every post-login branch in this
     * class compares it to fixed codes, and it is passed on to the one-key manager, to the SMS
     * screen and to preferences.
     */
    private int interceptTarget;

    /**
     * Attached to both the username and the password field, so editing either one re-checks the
     * pair. Login is enabled only for an 11-character username and a password of at least 6
     * characters. An 11-digit name with "12345" stays disabled, and "123456" enables it. The
     * 6-character limit matches isPasswordValid.
     */
    private TextWatcher loginTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void afterTextChanged(Editable s) {
            boolean canLogin = usernameInput.getText().length() == 11
                    && passwordInput.getText().toString().length() >= 6;
            findViewById(R.id.text_login).setEnabled(canLogin);
            updateClearIcons();
        }
    };

    /**
     * Kept as fields because the panel-switch clicks recolor these same span objects with
     * colorSpanRange and set them on policyText again.
     */
    private SpannableString policySpan;
    private SpannableString loginPolicySpan;

    /**
     * A link span drawn without an underline. Each instance below overrides onClick, so a tap
     * calls openPolicyPage instead of URLSpan's default opening of the URL.
     */
    class URLSpanNoUnderline extends URLSpan {
        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super runs first so the standard link color and state are applied, and only the
            // underline is then turned off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    private void bindBackgroundListener() {
        // The watcher object is not kept in a field. Its listener swaps the input backgrounds
        // whenever the keyboard state changes.
        new KeyboardStateWatcher(this).setListener(backgroundListener);
    }

    /**
     * Reads the intent extras, wires the close and skip views, decides whether to ask for the
     * one-key login page, builds both clickable policy texts and resolves the theme values used
     * for backgrounds and the close icon. It needs the content view to be set and hasAgreedGov to
     * be read already.
     */
    private void initViews() {
        forwardTag = getIntent().getStringExtra("INTENT_FORWARD_TAG");
        interceptTarget = getIntent().getIntExtra("INTENT_INTERCEPT_TARGET", 0);
        userType = StatisticsManager.getInstance().getUserType();

        closeImage = findViewById(R.id.intercept_close);
        parentLayout = findViewById(R.id.parent);
        closeImage.setOnClickListener(this);

        showBackIcon = getIntent().getBooleanExtra("INTENT_IS_SHOW", false);

        skipLoginView = findViewById(R.id.sy_login);
        registerRewardLayout = findViewById(R.id.layout_prompt_register_reward);

        TextView rewardText = findViewById(R.id.tv_tour_prompt);
        rewardText.setText(HtmlUtils.fromHtml(getString(R.string.complimentary_courses_and_vouchers)));

        skipLoginView.setOnClickListener(this);
        if (!showBackIcon) {
            skipLoginView.setVisibility(View.GONE);
        }

        // Without the back icon, the one-key page is requested at once with fromTimer false.
        // showInterceptPopup returns early if quickLoginConfig is null. Both hasAgreedGov
        // branches end by making the parent layout visible. The only difference is the loading
        // indicator wrapped around the reward check.
        if (!showBackIcon) {
            showInterceptPopup(false);
            if (hasAgreedGov) {
                showLoading();
                checkRewardPrompt();
                hideLoading();
                parentLayout.setVisibility(View.VISIBLE);
            } else {
                checkRewardPrompt();
                hideLoading();
                parentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            parentLayout.setVisibility(View.VISIBLE);
            checkRewardPrompt();
        }

        title = findViewById(R.id.title);
        policyText = findViewById(R.id.policy_text);

        // The character ranges 6–12, 13–19 and 20 to the end are fixed offsets into the
        // agree_policy string resource, and colorPolicySpans uses the same offsets. If the wording
        // of that string changes, all these numbers must move with it, or links and colors will
        // cover the wrong words.
        policySpan = new SpannableString(getString(R.string.agree_policy));
        policySpan.setSpan(new URLSpanNoUnderline(USER_AGREEMENT_URL) {
            @Override
            public void onClick(View v) {
                // A repeated tap inside the ClickUtils fast-click window only shows a toast and
                // opens nothing.
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                }
                openPolicyPage(USER_AGREEMENT_URL);
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        policySpan.setSpan(new URLSpanNoUnderline(PRIVACY_POLICY_URL) {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                }
                openPolicyPage(LOGIN_POLICY_URL);
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        policySpan.setSpan(new URLSpanNoUnderline(LOGIN_POLICY_URL) {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                }
                openPolicyPage(INFORMATION_SYNC_URL);
            }
        }, 20, policySpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Colors are added before setText so that the text shown already carries them.
        colorPolicySpans(policySpan);
        policyText.setText(policySpan);
        // LinkMovementMethod is what routes taps on the TextView to the clickable spans. Without
        // it the onClick overrides never run.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        emailLoginPolicyText = findViewById(R.id.email_login_policy_text);
        // Same three offsets as policySpan, applied to the login_agree_policy string for the
        // password panel, so that string must keep the same layout of link words.
        loginPolicySpan = new SpannableString(getString(R.string.login_agree_policy));
        loginPolicySpan.setSpan(new URLSpanNoUnderline(USER_AGREEMENT_URL) {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                }
                openPolicyPage(USER_AGREEMENT_URL);
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        loginPolicySpan.setSpan(new URLSpanNoUnderline(LOGIN_POLICY_URL) {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                }
                openPolicyPage(LOGIN_POLICY_URL);
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        loginPolicySpan.setSpan(new URLSpanNoUnderline(LOGIN_POLICY_URL) {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    showToast(R.string.fast_text);
                    return;
                }
                openPolicyPage(INFORMATION_SYNC_URL);
            }
        }, 20, loginPolicySpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        colorPolicySpans(loginPolicySpan);
        emailLoginPolicyText.setText(loginPolicySpan);
        emailLoginPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        bindBackgroundListener();

        // The third argument, true, resolves references, so resourceId holds the final drawable id
        // that ContextCompat.getDrawable is given.
        bgRegisterAttr = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.bg_intercept_register, bgRegisterAttr, true);
        bgRegisterLightAttr = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.bg_intercept_register_light, bgRegisterLightAttr, true);

        closeIconAttr = new TypedValue();
        // The back-style icon is used when the caller asked to show it. Otherwise the card-close
        // icon is used. Either way a tap on closeImage finishes the activity.
        int iconAttrId = showBackIcon
                ? R.attr.act_sy_can_back_icon
                : R.attr.com_common_button_card_close;
        this.getTheme().resolveAttribute(iconAttrId, closeIconAttr, true);
        closeImage.setImageDrawable(ContextCompat.getDrawable(this, closeIconAttr.resourceId));
    }

    /**
     * Acts only in the test environment. An unset value, read back as the default -1, becomes 1,
     * and an existing value is written back unchanged. So after this call the preference always
     * holds a value there.
     */
    private void initApiHostPreference() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int savedApiHost = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", -1);
            if (savedApiHost == -1) {
                PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 1);
            } else {
                PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", savedApiHost);
            }
        }
    }

    /**
     * Sets up the SMS panel. The phone field gets focus and numeric input, and both the text
     * watcher and click handlers are attached. The password panel's policy image is also found and
     * cleared here, because the text_login check reads it.
     */
    private void initPhoneInputViews() {
        phoneInput = findViewById(R.id.edit_phone_number);
        TextView passwordLoginBtn = findViewById(R.id.password_login);
        registerContainer = findViewById(R.id.register_container);
        inputLayout = findViewById(R.id.layout_input);
        TextView smsBtn = findViewById(R.id.text_sms);

        smsBtn.setOnClickListener(this);
        passwordLoginBtn.setOnClickListener(this);
        registerContainer.setOnClickListener(this);
        findViewById(R.id.image_empty).setOnClickListener(this);

        phoneInput.addTextChangedListener(phoneWatcher);
        phoneInput.setOnClickListener(this);
        phoneInput.requestFocus();
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        emailPolicySelectedImage = findViewById(R.id.iv_email_login_policy_selected);
        emailPolicySelectedImage.setSelected(false);
    }

    /**
     * Sets up the password panel and wires one shared click, text and focus handler set to both
     * fields. setChecked(true) comes after the change listener is attached. CompoundButton fires
     * that listener only when the state actually changes, so starting from unchecked it runs
     * onCheckedChanged, which masks the password and sets the eye icon.
     */
    public void initPasswordViews() {
        passwordInputLayout = findViewById(R.id.password_input);
        nameInputLayout = findViewById(R.id.name_input);
        usernameInput = findViewById(R.id.username);
        TextView smsLoginBtn = findViewById(R.id.sms_login);
        loginContainer = findViewById(R.id.login_container);
        usernameInput.addTextChangedListener(loginTextWatcher);
        passwordInput = findViewById(R.id.password);
        TextView forgetPasswordBtn = findViewById(R.id.forget_password);
        TextView loginBtn = findViewById(R.id.text_login);
        usernameClearImage = findViewById(R.id.login_image_empty);
        CheckBox eyeCheckBox = findViewById(R.id.eye_psd);
        passwordClearImage = findViewById(R.id.psd_image_empty);
        policySelectedImage = findViewById(R.id.iv_policy_selected);

        forgetPasswordBtn.setOnClickListener(this);
        smsLoginBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        usernameClearImage.setOnClickListener(this);
        passwordClearImage.setOnClickListener(this);
        loginContainer.setOnClickListener(this);
        policySelectedImage.setSelected(false);
        eyeCheckBox.setOnClickListener(this);
        eyeCheckBox.setOnCheckedChangeListener(this);
        eyeCheckBox.setChecked(true);
        usernameInput.setOnClickListener(this);
        passwordInput.setOnClickListener(this);
        passwordInput.addTextChangedListener(loginTextWatcher);
        usernameInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        usernameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Stores 60 seconds in UserState, which setCountdownVisible later reads, then builds
     * a countdown bound to the progress bar and the remaining-time text. resume is called before
     * start.
     */
    private void startCountdown() {
        UserState.getInstance().setRewardLeftTime(60);
        YQRoundProgressBar progressBar = findViewById(R.id.progress_bar);
        TextView leftTime = findViewById(R.id.left_time);
        countdownTimer = new CountdownHelper(this, progressBar, leftTime);
        countdownTimer.setListener(countdownListener);
        countdownTimer.resume();
        countdownTimer.start();
    }

    /**
     * useNewExamFlow selects which UserInfoManager check counts as having a target. A user
     * who has one goes home, and anyone else is sent to exam-target selection.
     */
    private void routeByUserState() {
        showToast(R.string.device_is_safe);
        if (useNewExamFlow
                ? UserInfoManager.getInstance().hasSelectedTarget()
                : UserInfoManager.getInstance().hasExamTarget()) {
            navigateToHome();
        } else {
            navigateToExamTarget();
        }
    }

    /**
     * Marks the flow as coming from registration before navigating. Then picks one of two routes
     * by useNewExamFlow and closes this screen.
     */
    protected void navigateToExamTarget() {
        RegisterFlowState.getInstance().setFromRegister(true);
        if (useNewExamFlow) {
            ARouter.getInstance().build("/login/choose_exam_target")
                    .withBoolean("INTENT_IS_FROM_REGISTER", true)
                    .navigation();
        } else {
            ARouter.getInstance().build("/login/exam_target")
                    .withBoolean("INTENT_IS_FROM_REGISTER", true)
                    .withString("INTENT_FORWARD_TAG", "登录注册拦截页")
                    .navigation();
        }
        finish();
    }

    /**
     * Any pending login-back bean is dispatched before home opens. The NEW_TASK | CLEAR_TASK flags
     * clear the task home starts in, so no explicit finish() follows.
     */
    private void navigateToHome() {
        if (LoginBackHolder.getInstance().getLoginBackBean() != null) {
            LoginBackDispatcher.getInstance().dispatch(LoginBackHolder.getInstance().getLoginBackBean());
        }
        ARouter.getInstance().build("/homeactivity/home")
                .withString("INTENT_FORWARD_TAG", "YQTourActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * Loads the map asynchronously and decides the exit from the result and interceptTarget. A
     * null map leaves the activity open; an unavailable result shows its error and stays too. Types 4, 5 and 6 count as exam
     * maps, with access meaning bought or trial. Other maps use isAdd. For example, a non-exam map
     * with isAdd true and target 1005 sets the course refresh flag, returns RESULT_OK and
     * finishes.
     */
    private void checkMapProgress(int mapId) {
        Injection.provideMapsRepository().getMapQuery(mapId,
                new YQMapsDataSource.GetMapQueryCallback() {
                    @Override
                    public void onMapQueryLoaded(YQMap map) {
                        if (map == null) return;

                        int mapType = map.getType();
                        boolean isExamMap = mapType == 4 || mapType == 5 || mapType == 6;
                        boolean isPurchased = false;
                        boolean hasAccess = false;

                        // An exam map whose progress is null keeps hasAccess false and falls
                        // through to the final chain.
                        if (isExamMap) {
                            if (map.getProgress() != null) {
                                isPurchased = map.getProgress().getIsBought() == 1;
                                boolean isTrial = map.getProgress().getIsTrial() == 1;
                                hasAccess = isPurchased || isTrial;

                                if (!hasAccess && interceptTarget == 1002) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                    return;
                                }
                                // A bought exam map under target 1003 leaves a login-back bean of
                                // type 71 carrying the map id, which navigateToHome dispatches, so
                                // home can open that course.
                                if (isPurchased && interceptTarget == 1003) {
                                    YQLoginBackBean bean = new YQLoginBackBean();
                                    bean.setBackType(71);
                                    bean.setCourseId(map.getId());
                                    LoginBackHolder.getInstance().setLoginBackBean(bean);
                                    navigateToHome();
                                    return;
                                }
                            }
                        } else {
                            hasAccess = map.isAdd();
                        }

                        // Checked in order: access with 1002; then any 1003 handled by
                        // handleCourseIntercept; then access with any other target; otherwise
                        // home.
                        if (hasAccess && interceptTarget == 1002) {
                            StatisticsManager.getInstance().setNeedRefreshCourse(true);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else if (interceptTarget == 1003) {
                            handleCourseIntercept();
                            finish();
                        } else if (hasAccess) {
                            if (interceptTarget == 1005) {
                                StatisticsManager.getInstance().setNeedRefreshCourse(true);
                            }
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            navigateToHome();
                        }
                    }
                    @Override
                    public void onDataNotAvailable(RequestError e) {
                        handleRequestError(YQInterceptActivity.this, e);
                    }
                });
    }

    private boolean isPasswordValid(String password) {
        // Greater than 5 means at least 6 characters, the same limit loginTextWatcher uses.
        return password.length() > 5;
    }

    private void loadMetaConfig() {
        // Both callbacks are empty, so this activity reads nothing from the meta config response.
        Injection.provideConfigRepository().metaConfig(
                new YQICourseCallback<MetaConfig>() {
                    @Override
                    public void onSuccess(MetaConfig config) {
                    }
                    @Override
                    public void onFailure(RequestError error) {}
                });
    }

    private void loadEventToken() {
        // Called after a password login succeeds. The callbacks do nothing here.
        YQConfigRepository.getInstance().getEventToken(new YQICourseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
            }
            @Override
            public void onFailure(RequestError err) {}
        });
    }

    /**
     * The StatisticsManager flag is cleared as soon as it is seen, so the 60-second countdown
     * starts at most once per time the flag is set. The banner shows while that countdown runs and
     * is hidden otherwise; a later check leaves a started countdown's banner to the countdown.
     */
    private void checkRewardPrompt() {
        if (StatisticsManager.getInstance().isShowRegisterReward()) {
            registerRewardLayout.setVisibility(View.VISIBLE);
            StatisticsManager.getInstance().setShowRegisterReward(false);
            startCountdown();
        } else if (countdownTimer == null) {
            registerRewardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The bottom-register extra is checked before the login-dialog extra. If both are true, the
     * entry source is 3. With neither, it is 4.
     */
    private void reportInterceptSource() {
        boolean isFromLoginDialog = getIntent().getBooleanExtra("INTENT_INTERCEPT_FROM_LOGIN_DIALOG", false);
        boolean isFromBottomRegister = getIntent().getBooleanExtra("INTENT_INTERCEPT_FROM_BOTTOM_RIGISTER_TIP", false);

        if (isFromBottomRegister) {
            SessionManager.getInstance().setEntrySource(3);
        } else if (isFromLoginDialog) {
            SessionManager.getInstance().setEntrySource(2);
        } else {
            SessionManager.getInstance().setEntrySource(4);
        }
    }

    /**
     * With no seconds left in the store, the banner is hidden and the timer is not touched. A
     * request to show while the password panel is visible is ignored. Otherwise the banner is
     * shown or hidden and the countdown resumes or pauses according to visible.
     */
    private void setCountdownVisible(boolean visible) {
        if (UserState.getInstance().getRewardLeftTime() <= 0) {
            registerRewardLayout.setVisibility(View.GONE);
            return;
        }
        if (loginContainer.getVisibility() == View.VISIBLE && visible) {
            return;
        }
        registerRewardLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (countdownTimer != null) {
            if (visible) {
                countdownTimer.resume();
            } else {
                countdownTimer.pause();
            }
        }
    }

    /**
     * fromTimer separates the first request (false) from the one made by startPopupTimer (true).
     * Only the first request, once initialisation reports action 1 or opening fails with a code
     * other than 1000, reveals the page and starts the popup timer. This stops the callbacks of
     * the second request from calling startPopupTimer again.
     */
    private void showInterceptPopup(boolean fromTimer) {
        if (quickLoginConfig == null) return;

        OneKeyLoginManager.getInstance().showLoginPage(this, quickLoginConfig.getConfig(), 0, interceptTarget,
                new OneKeyLoginManager.LoginPageCallback() {
            @Override
            public void onPageShown() {
                // The timeout only runs when the gate is already on screen and startPopupTimer has
                // created the timer.
                if (parentLayout.getVisibility() == View.VISIBLE && loginMonitor != null) {
                    loginMonitor.start(10.0F);
                }
            }

            @Override
            public void onLoginClick() {
                loginCallbackReceived = true;
                trackRegisterClick();
            }

            @Override
            public void onInitResult(int action) {
                if (action == 1) {
                    hideLoading();
                    if (!fromTimer) {
                        checkRewardPrompt();
                        parentLayout.setVisibility(View.VISIBLE);
                        startPopupTimer();
                    }
                }
            }

            @Override
            public void onOpenFailure(int code) {
                hideLoading();
                // Open-failure code 1000 only clears the loading indicator. Any other code on the
                // first request reveals the gate and starts the popup timer, which asks once more.
                if (code != 1000 && !fromTimer) {
                    parentLayout.setVisibility(View.VISIBLE);
                    startPopupTimer();
                }
            }
        }, new OneKeyLoginManager.LoginActionCallback() {
            @Override
            public void onLoginResult(int type) {
                if (type == 0) {
                    // A type-0 login result records interceptTarget as pending in the manager and
                    // sets login type 2. A type-0 close result finishes this activity.
                    OneKeyLoginManager.getInstance().setPendingTarget(true, interceptTarget);
                    OneKeyLoginManager.getInstance().setLoginType(2);
                }
            }

            @Override
            public void onCloseResult(int type) {
                if (type == 0) {
                    finish();
                }
            }
        });
    }

    /**
     * The timer and its callback are set before the page is requested again, so onPageShown finds
     * a non-null loginMonitor.
     */
    private void startPopupTimer() {
        loginMonitor = new LoginMonitor();
        loginMonitor.attach(this);
        showInterceptPopup(true);
    }

    /**
     * Validates locally, then calls the login API. The password check runs before the username
     * check, so when both fail, focus goes to the username field as the last assignment. The
     * username only has to start with "1" here, since its length of 11 was already required to
     * enable the button.
     */
    public void attemptPasswordLogin() {
        usernameInput.setError(null);
        passwordInput.setError(null);

        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (!isPasswordValid(password)) {
            passwordInput.setError(getString(R.string.error_password));
            focusView = passwordInput;
            cancel = true;
        }

        if (!username.startsWith("1")) {
            showMessage(getString(R.string.error_phone_text));
            focusView = usernameInput;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Shows the loading indicator and hides the keyboard before the request starts. Every
            // callback path below hides the indicator again.
            showLoading();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);

            Injection.provideUserRepository().userLogin(username, password,
                    new LoginCallback<YQUserLogin>() {
                        @Override
                        public void onSuccess(YQUserLogin response) {
                            hideLoading();
                            loadEventToken();
                            OneKeyLoginManager.getInstance().closeLoginPage();

                            if (interceptTarget == 22) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else if (interceptTarget == 1001) {
                                // Target 22 only returns its result. Target 1001 goes straight
                                // home. Every other target is resolved by onLoginSuccessNavigate.
                                navigateToHome();
                            } else {
                                onLoginSuccessNavigate();
                            }
                            onLoginComplete();
                        }

                        @Override
                        public void onCodeError(int code) {
                            hideLoading();
                            handleErrorCode(code);
                        }

                        @Override
                        public void onFailure(RequestError error) {
                            hideLoading();
                            // 607 shows a toast. 603 and 666 show dialogs whose button only
                            // dismisses them. 685 switches panels and opens SMS verification. Any
                            // other code goes to the base handleRequestError.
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
                            } else if (error.getCode() == 666) {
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
                                switchPanel(false);
                                showSmsPanel();
                                openSmsVerify(phoneInput.getText().toString(), false, false);
                            } else {
                                handleRequestError(YQInterceptActivity.this, error);
                            }
                        }
                    });
        }
    }

    /**
     * Clears the stored disagree flag, then chooses an exit. A stored A/B test object id takes
     * priority and always returns early, even when it has no "map_id" token. Otherwise
     * interceptTarget chooses: 1002 and 998 return RESULT_OK (1002 also flags a course refresh),
     * 1004 posts a refresh event, 1000 and 1006 just finish, and everything else goes home.
     */
    protected void onLoginSuccessNavigate() {
        UserPreferences.getInstance().putBoolean("PREFERENCE_HAS_DISAGREE_PRO", false);
        String abtestObjectId = PreferenceHelper.getInstance().getString("PREFERENCE_ABTEST_OBJECT_ID", null);

        if (abtestObjectId != null) {
            int index = abtestObjectId.indexOf("map_id");
            if (index >= 0) {
                // Removes every "map_id" token and parses what remains. "map_id42" gives 42. A
                // non-numeric remainder makes Integer.parseInt throw NumberFormatException.
                int mapId = Integer.parseInt(abtestObjectId.replace("map_id", ""));
                checkMapProgress(mapId);
            }
            return;
        }

        if (interceptTarget == 1002) {
            StatisticsManager.getInstance().setNeedRefreshCourse(true);
        }
        if (interceptTarget == 1002 || interceptTarget == 998) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (interceptTarget == 1004) {
            EventNotifier.getInstance().post("USER_ERROR_KNOWLEDGE_REFRESH_DATA");
            finish();
        } else if (interceptTarget == 1000) {
            finish();
        } else if (interceptTarget == 1006) {
            finish();
        } else {
            navigateToHome();
        }
    }

    private void onLoginComplete() {
    }

    /**
     * Stores interceptTarget and opens SMS verification both on success and on any failure other
     * than 686 and 687. Those two codes go to handleErrorCode, and the screen stays put.
     */
    private void verifyPhoneAndSendSms(final String phone) {
        YQUserRepository.getInstance().verifyPhone(phone, new YQResponseCallback() {
            @Override
            public void onSuccess() {
                UserPreferences.getInstance().putInt("INTERCEPT_TARGET", interceptTarget);
                openSmsVerify(phone, false, false);
            }

            @Override
            public void onFailure(RequestError error) {
                if (error.getCode() != 686 && error.getCode() != 687) {
                    UserPreferences.getInstance().putInt("INTERCEPT_TARGET", interceptTarget);
                    openSmsVerify(phone, false, false);
                } else {
                    handleErrorCode(error.getCode());
                }
            }
        });
    }

    /**
     * Going to the password panel marks the banner INVISIBLE and pauses the countdown. Going back
     * hides loginContainer and asks setCountdownVisible to resume it.
     */
    private void switchPanel(boolean toEmailLogin) {
        if (toEmailLogin) {
            registerRewardLayout.setVisibility(View.INVISIBLE);
            setCountdownVisible(false);
        } else {
            loginContainer.setVisibility(View.GONE);
            setCountdownVisible(true);
        }
    }

    /**
     * Opens the SMS verification screen for a result with request code 67, which onActivityResult
     * handles. The forgetPassword argument travels as the FORGET_PASSWORD extra.
     */
    public void openSmsVerify(String phone, boolean forgetPassword, boolean isChangePhone) {
        Postcard card = ARouter.getInstance().build("/login/register_sms_verify");
        card.withString("PHONE_NUMBER", phone)
                .withBoolean("FORGET_PASSWORD", forgetPassword)
                .withBoolean("INTENT_FROM_TOUR", true)
                .withBoolean("CHANGE_PHONE_NUMBER", isChangePhone);

        // No countdown, or a different phone number, sends the sentinel and remembers the number.
        // Otherwise the whole seconds since enterTimeMillis are subtracted. For example, 60
        // seconds were returned and the user comes back 25 seconds later with the same number, so
        // 35 is sent.
        if (leftTimeSeconds == Integer.MAX_VALUE || !lastPhone.equals(phone)) {
            lastPhone = phone;
            card.withInt("ENTER_LEFT_TIME", Integer.MAX_VALUE);
        } else {
            int elapsedSec = (int) ((System.currentTimeMillis() - enterTimeMillis) / 1000L);
            leftTimeSeconds -= elapsedSec;
            card.withInt("ENTER_LEFT_TIME", leftTimeSeconds);
        }
        card.withInt("INTENT_INTERCEPT_TARGET", interceptTarget);
        card.navigation(this, 67);
    }

    /**
     * The extraKey argument becomes the key of a boolean extra, while INTENT_FORWARD_TAG itself
     * is fixed. The forget-password click produces "FORGET_PASSWORD" set to true.
     */
    public void openRegisterPhone(String extraKey, boolean extraValue) {
        ARouter.getInstance().build("/login/register_phone_number")
                .withString("INTENT_FORWARD_TAG", "YQTourActivity")
                .withBoolean(extraKey, extraValue)
                .navigation();
    }

    public void openRegisterComplete(String token, String phoneNumber) {
        ARouter.getInstance().build("/login/register_complete")
                .withString("TOKEN", token)
                .withString("PHONE_NUMBER", phoneNumber)
                .navigation();
        finish();
    }

    /**
     * Opens the policy web page. Its title comes from matching the URL in getPolicyTitle.
     */
    protected void openPolicyPage(String url) {
        ARouter.getInstance().build("/login/policy")
                .withString("INTENT_FORWARD_TAG", "用户隐私协议")
                .withString("URL", url)
                .withString("INTENT_WEBVIEW_TITLE", getPolicyTitle(url))
                .navigation();
    }

    /**
     * Only the user-agreement and login-policy addresses have titles of their own. Any other
     * string, including the privacy and information-sync addresses, gets the third title.
     */
    private String getPolicyTitle(String url) {
        return url.equals(USER_AGREEMENT_URL) ? "用户协议"
                : url.equals(LOGIN_POLICY_URL) ? "登录政策"
                : "示例平台帐号及信息同步须知";
    }

    /**
     * Event 7502 carries the page parameters set in onCreate. The two events below send empty
     * maps.
     */
    public void trackPhoneSubmit() {
        EventReporter.logEvent(7502, getEventParams());
    }

    public void trackLoginView() {
        EventReporter.logEvent(7302, new HashMap<>());
    }

    public void trackRegisterClick() {
        EventReporter.logEvent(7301, new HashMap<>());
    }

    /**
     * A clear icon appears only when its field is both non-empty and focused. Typing into an
     * unfocused field keeps the icon hidden.
     */
    private void updateClearIcons() {
        usernameClearImage.setVisibility(usernameInput.getText().length() > 0 && usernameFocused ? View.VISIBLE : View.GONE);
        passwordClearImage.setVisibility(passwordInput.getText().length() > 0 && passwordFocused ? View.VISIBLE : View.GONE);
    }

    /**
     * Colors the same three offset ranges as the clickable spans with one theme color. The theme
     * is resolved on every call, and the span flags are 0.
     */
    public void colorPolicySpans(SpannableString span) {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.color_27c2b2_e0e0e0_38b0fb_e0e0e0, typedValue, true);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, typedValue.resourceId)),
                6, 12, 0);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, typedValue.resourceId)),
                13, 19, 0);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, typedValue.resourceId)),
                20, span.length(), 0);
    }

    /**
     * Colors two ranges, start to end and restStart to the text end. The callers pass (6, 12,
     * 13), so positions 6–11 and 13 onward are colored and position 12 stays plain.
     */
    public void colorSpanRange(SpannableString span, int start, int end, int restStart) {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.color_27c2b2_e0e0e0_38b0fb_e0e0e0, typedValue, true);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, typedValue.resourceId)),
                start, end, 0);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, typedValue.resourceId)),
                restStart, span.length(), 0);
    }

    /**
     * After the user has tapped login on the one-key page, the expiry shows no toast.
     */
    @Override
    public void onLoginFailed() {
        if (loginCallbackReceived) return;
        showMessage(getString(R.string.login_faild));
    }

    /**
     * Request 67 comes from openSmsVerify. RESULT_CANCELED drops the carried countdown. 998
     * and 1007 post a claim event when the target is 1004, then return RESULT_OK or 64
     * respectively. 1002 is passed back unchanged. 1004 posts a refresh event. 1000 and 1006 just
     * close. Any other code, RESULT_OK included, records the current time and the remaining
     * seconds, so that path expects the SMS screen to return a non-null Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 67) {
            if (resultCode == Activity.RESULT_CANCELED) {
                leftTimeSeconds = Integer.MAX_VALUE;
            } else if (resultCode == 998) {
                if (interceptTarget == 1004) {
                    EventNotifier.getInstance().post("USER_ERROR_KNOWLEDGE_CLAIM");
                }
                setResult(Activity.RESULT_OK);
                finish();
            } else if (resultCode == 1002) {
                setResult(1002);
                finish();
            } else if (resultCode == 1004) {
                EventNotifier.getInstance().post("USER_ERROR_KNOWLEDGE_REFRESH_DATA");
                finish();
            } else if (resultCode == 1000) {
                finish();
            } else if (resultCode == 1006) {
                finish();
            } else if (resultCode == 1007) {
                if (interceptTarget == 1004) {
                    EventNotifier.getInstance().post("USER_ERROR_KNOWLEDGE_CLAIM");
                }
                setResult(64);
                finish();
            } else {
                enterTimeMillis = System.currentTimeMillis();
                leftTimeSeconds = data.getIntExtra("ENTER_LEFT_TIME", 0);
            }
        } else if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            UserPreferences.getInstance().putInt("INTERCEPT_TARGET", interceptTarget);
            openSmsVerify(phoneInput.getText().toString(), false, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pauses the reward countdown when leaving from the password panel, then finishes directly
     * without calling super.
     */
    @Override
    public void onBackPressed() {
        if (loginContainer.getVisibility() == View.VISIBLE) {
            setCountdownVisible(false);
        }
        finish();
    }

    /**
     * Checked means masked, shown with the not-see icon. Unchecked shows plain text. The cursor is
     * put back at the end after the transformation swap, so typing continues from the end.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(
                isChecked ? R.attr.com_password_not_see_icon : R.attr.com_password_see_icon,
                typedValue,
                true);
        buttonView.setButtonDrawable(ContextCompat.getDrawable(this, typedValue.resourceId));
        passwordInput.setTransformationMethod(isChecked
                ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        passwordInput.setSelection(passwordInput.getText().toString().length());
    }

    /**
     * One handler for all wired views. The fast-click check runs first for every id, so a quick
     * second tap only shows a toast.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            showToast(R.string.fast_text);
            return;
        }
        int id = v.getId();
        // The SMS path needs the SMS panel's policy image selected and a network connection.
        // lastPhone is set only when still empty. The submit event is logged whether or not the
        // number starts with "1".
        if (id == R.id.text_sms) {
            if (!policySelectedImage.isSelected()) {
                showToast(R.string.please_select_user_privacy);
                return;
            }
            if (!NetworkUtils.isConnected()) {
                showNetworkError();
                return;
            }
            phoneInput.setError(null);
            String phone = phoneInput.getText().toString();
            if (TextUtils.isEmpty(lastPhone)) {
                lastPhone = phone;
            }
            if (!phone.startsWith("1")) {
                showMessage(getString(R.string.error_phone_text));
            } else {
                verifyPhoneAndSendSms(phone);
            }
            trackPhoneSubmit();
        } else if (id == R.id.image_empty) {
            phoneInput.setText("");
        } else if (id == R.id.text_login) {
            if (!emailPolicySelectedImage.isSelected()) {
                showToast(R.string.please_select_user_privacy);
                return;
            }
            attemptPasswordLogin();
        } else if (id == R.id.forget_password) {
            openRegisterPhone("FORGET_PASSWORD", true);
        } else if (id == R.id.login_image_empty) {
            usernameInput.setText("");
        } else if (id == R.id.psd_image_empty) {
            passwordInput.setText("");
        } else if (id == R.id.sms_login) {
            showSmsPanel();
        } else if (id == R.id.password_login) {
            emailPolicySelectedImage.setSelected(policyChecked);
            String loginPhone = phoneInput.getText().toString();
            isPasswordLogin = true;
            title.setText(getString(R.string.password_fast_login));
            usernameInput.setText(loginPhone);
            usernameInput.setSelection(loginPhone.length());
            loginContainer.setVisibility(View.VISIBLE);
            registerContainer.setVisibility(View.GONE);

            colorSpanRange(loginPolicySpan, 6, 12, 13);
            policyText.setText(loginPolicySpan);
        } else if (id == R.id.intercept_close) {
            finish();
        } else if (id == R.id.sy_login) {
            finish();
        } else if (id == R.id.view_policy_selected1 || id == R.id.view_policy_selected2) {
            // Either policy toggle view flips the shared flag and updates both checkbox images
            // together.
            policyChecked = !policyChecked;
            policySelectedImage.setSelected(policyChecked);
            emailPolicySelectedImage.setSelected(policyChecked);
        }
    }

    /**
     * Shows the SMS panel with its title, carrying the typed number into the phone field.
     */
    private void showSmsPanel() {
        policySelectedImage.setSelected(policyChecked);
        isPasswordLogin = false;
        title.setText(getString(R.string.phone_fast_login));
        loginContainer.setVisibility(View.GONE);
        registerContainer.setVisibility(View.VISIBLE);
        String smsPhone = usernameInput.getText().toString();
        phoneInput.setText(smsPhone);
        phoneInput.setSelection(smsPhone.length());
        colorSpanRange(policySpan, 6, 12, 13);
        policyText.setText(policySpan);
    }

    /**
     * Page parameters are set before the layout loads. hasAgreedGov is read before initViews,
     * which depends on it. The toast appears only when the user has not agreed and did not come
     * from the splash login click. The entry source is reported last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        putEventParam("page_id", 7500);
        putEventParam("test_mode", String.valueOf(
                PreferenceHelper.getInstance().getInt("KEY_AB_TEST_VISITOR", 0)));
        setContentView(R.layout.activity_intercept);

        hasAgreedGov = UserPreferences.getInstance().getBoolean("PREFERENCE_HAS_AGREE_GOV", false);
        boolean fromSplash = getIntent().getBooleanExtra("INTENT_CLICK_LOGIN", false);

        initViews();
        initPhoneInputViews();
        initPasswordViews();
        initApiHostPreference();
        loadMetaConfig();

        if (!hasAgreedGov && !fromSplash) {
            showMessage("请在注册/登录后使用该功能");
        }
        reportInterceptSource();
    }

    /**
     * Records which field has focus and refreshes the clear icons, then highlights the focused
     * row. The username highlight is skipped while isPasswordLogin is true, and isPasswordLogin is
     * reset at the end. So the skip affects only the first focus change after the password panel
     * opens.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.username) {
            usernameFocused = hasFocus;
        } else if (id == R.id.password) {
            passwordFocused = hasFocus;
        }
        updateClearIcons();

        if (nameInputLayout != null && usernameFocused && !isPasswordLogin) {
            nameInputLayout.setBackground(ContextCompat.getDrawable(this, bgRegisterLightAttr.resourceId));
            passwordInputLayout.setBackground(ContextCompat.getDrawable(this, bgRegisterAttr.resourceId));
        }
        if (passwordInputLayout != null && passwordFocused) {
            passwordInputLayout.setBackground(ContextCompat.getDrawable(this, bgRegisterLightAttr.resourceId));
            nameInputLayout.setBackground(ContextCompat.getDrawable(this, bgRegisterAttr.resourceId));
        }
        isPasswordLogin = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only forwardTag is refreshed from a new intent. interceptTarget, showBackIcon and the
        // other extras keep the values from the first launch.
        forwardTag = intent.getStringExtra("INTENT_FORWARD_TAG");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to the shared PermissionHandler after the base class has
        // seen them.
        PermissionHandler.getInstance().handlePermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the stored PHONE_NUMBER preference each time the activity stops, for example when
        // the SMS screen opens over it.
        UserPreferences.getInstance().putString("PHONE_NUMBER", "");
    }

    /**
     * Empty override: touches outside trigger no action in this activity.
     */
    @Override
    public void onViewTouched(MotionEvent event, View view) {
    }

    /**
     * Checkbox image for the password panel. initPhoneInputViews assigns and clears it. The
     * text_login click requires it to be selected, and the policy toggle updates it along with
     * policySelectedImage.
     */
    private ImageView emailPolicySelectedImage;
}
