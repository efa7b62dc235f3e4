/*
 * Base activity shared by screens. onCreate reads the exam-flow flag and the quick-login config.
 * When the activity is launched with a positive ad id, it also starts an ad deep link and keeps
 * that link's extra for the later map entry. The activity owns one lazily built loading dialog,
 * which the chat flow uses both as UI and as state: requestChatAccount picks its callback type by
 * whether loading is already shown. Chat results come back through hideLoading, openChat and
 * openChatWithExtra. Permission requests first pass through a privacy confirmation when the user
 * has declined the policy.
 */
package com.zalravia.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.ChatActivity;
import com.zalravia.R;
import com.zalravia.base.dialog.YQConfirmDialog;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.base.utils.QuickLoginHelper;
import com.zalravia.base.utils.StatisticsManager;
import com.zalravia.base.utils.UserPreferences;
import com.zalravia.base.utils.permissions.PermissionHandler;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;
import com.zalravia.logicprocessor.model.message.YQAd;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面基类：加载框、提示、对话框、错误处理、页面事件参数、客服聊天、权限申请、进入地图与广告深链
 */
public class YQBaseActivity extends FragmentActivity {

    /** 权限申请结果：必需权限与附加权限是否全部授予 */
    public interface ResultCallback {
        void onResult(boolean granted, boolean extraGranted);
    }

    protected String forwardTag;
    /** 是否使用新的选择考试目标流程，来自公共配置 */
    protected boolean useNewExamFlow;
    protected QuickLoginHelper.Config quickLoginConfig;
    /** 广告深链带来的附加参数，进入地图时传下去 */
    String deepLinkExtra;

    /**
     * Values are stored through String.valueOf, so a null value becomes the text "null", and a
     * repeated key overwrites the earlier value.
     */
    private final Map<String, String> eventParams = new HashMap<>();
    /**
     * Built on the first showLoading and reused afterwards. It is null until then, which is why
     * hideLoading and isLoadingShown check for null.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useNewExamFlow = PreferenceHelper.getInstance().getBoolean("PREFERENCE_NEW_EXAM_FLOW", false);
        quickLoginConfig = new QuickLoginHelper.Config(this);
        // The default 0 means no ad. Only positive ids start a deep link; otherwise deepLinkExtra
        // stays null.
        int adId = getIntent().getIntExtra("INTENT_AD_ID", 0);
        if (adId > 0) {
            deepLinkExtra = getIntent().getStringExtra("INTENT_DEEP_LINK_EXTRA");
            new AdsDeepLinkTask(this, new YQAd(adId)).execute();
        }
    }

    public Context getActivityContext() {
        return this;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // Not cancelable, so the back key and outside taps cannot close it; only hideLoading
            // does.
            loadingDialog.setCancelable(false);
        }
        // Skipped while the dialog is already showing, so repeated calls show it once. Also
        // skipped while the activity is finishing, so no dialog opens on a closing window.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingShown() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void showToast(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showMessage(this, message);
    }

    public void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(int titleRes, String message, int positiveRes, int negativeRes,
                                DialogInterface.OnClickListener positiveListener,
                                DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveRes, positiveListener);
        // A zero resource id means no title. In the same way, a zero negativeRes leaves only the
        // positive button.
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, negativeListener);
        }
        builder.show();
    }

    public void showConfirmDialog(int titleRes, String message, int positiveRes, int negativeRes,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        // Same as showAlertDialog, but always cancelable by back or an outside tap.
        showAlertDialog(titleRes, message, positiveRes, negativeRes, positiveListener, negativeListener, true);
    }

    public void showNetworkError() {
        showToast(R.string.network_error);
    }

    public void handleErrorCode(int code) {
        // 686 and 687 have their own fixed messages. Any other code, for example 500, shows the
        // generic text formatted with that number.
        if (code == 686) {
            showToast(R.string.error_code_686);
        } else if (code == 687) {
            showToast(R.string.error_code_687);
        } else {
            showMessage(getString(R.string.error_code_other, code));
        }
    }

    public void handleRequestError(Context context, RequestError error) {
        // Network errors get the fixed toast whatever the message, and that toast uses this
        // activity rather than the passed context. Otherwise the server message is preferred, and
        // the generic code text covers a null or empty message.
        if (error.getCode() == RequestError.NETWORK_ERROR) {
            showNetworkError();
        } else if (TextUtils.isEmpty(error.getMessage())) {
            showMessage(context, getString(R.string.error_code_other, error.getCode()));
        } else {
            showMessage(context, error.getMessage());
        }
    }

    public void putEventParam(String key, Object value) {
        eventParams.put(key, String.valueOf(value));
    }

    /** 页面事件参数的副本，调用方可以放心追加 */
    public Map<String, String> getEventParams() {
        return new HashMap<>(eventParams);
    }

    /** 沉浸式：内容延伸到透明状态栏下 */
    public void setImmersiveMode(boolean immersive) {
        if (immersive) {
            // LAYOUT_STABLE keeps the insets steady while content is laid out under the status
            // bar. The other branch clears the flags but leaves the status bar color as it was
            // set.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /** 课程拦截：登录后回到课程页并让其刷新 */
    public void handleCourseIntercept() {
        StatisticsManager.getInstance().setNeedRefreshCourse(true);
        setResult(RESULT_OK);
    }

    /** 进入地图 */
    public void enterMap(int mapId, String extra) {
        // Routes by path through ARouter. extra may be null, for example deepLinkExtra when the
        // launch carried none.
        ARouter.getInstance().build("/mission/map")
                .withInt("MAP_ID", mapId)
                .withString("INTENT_DEEP_LINK_EXTRA", extra)
                .navigation(this);
    }

    /**
     * 申请客服聊天账号后登录并打开会话。已有加载框时（如 202 后重新申请）先关闭加载框再登录。
     */
    public void requestChatAccount(Context context, String id, int type, String extra) {
        // 聊天登录的回调在 SDK 线程，界面操作切回主线程
        runOnUiThread(() -> {
            // The choice is made before showLoading, so it reflects whether loading was already
            // up, as in a re-request after a 202 login error. After this block, loading is always
            // shown.
            YQICourseCallback<JSONObject> callback = isLoadingShown()
                    ? new CourseOpenLoadingCallback(this, extra, id, type, context)
                    : new CourseOpenCallback(this, extra, id, type, context);
            showLoading();
            Injection.provideCourseRepository().getChatAccount(id, type, callback);
        });
    }

    public void openChat(String id) {
        startActivity(new Intent(this, ChatActivity.class).putExtra(ChatActivity.EXTRA_IM_ID, id));
    }

    public void openChatWithExtra(String id, int type, String extra) {
        startActivity(new Intent(this, ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_IM_ID, id)
                .putExtra(ChatActivity.EXTRA_TYPE, type)
                .putExtra(ChatActivity.EXTRA_MESSAGE, extra));
    }

    /**
     * 申请权限。用户拒绝过隐私政策时先弹确认框，同意后再申请；requestKey 非空时记下本次申请的场景。
     */
    public void checkPermissions(Context context, String[] permissions, String[] extraPermissions,
                                 String requestKey, String requestValue, ResultCallback resultCallback) {
        // When the declined flag is stored, control goes to the confirmation dialog instead. The
        // requestKey write and the permission request are then left to PrivacyConfirmListener,
        // which also receives PermissionHandler.cancel.
        if (UserPreferences.getInstance().getBoolean("PREFERENCE_HAS_DISAGREE_PRO", false)) {
            YQConfirmDialog confirmDialog = YQConfirmDialog.newInstance(getString(R.string.privacy_declined_message),
                    getString(R.string.cancel), getString(R.string.privacy_go_agree));
            confirmDialog.setListener(new PrivacyConfirmListener(this, permissions, resultCallback, context,
                    extraPermissions, requestKey, requestValue, PermissionHandler.getInstance()::cancel));
            // commitAllowingStateLoss lets the dialog be added even after the activity state is
            // saved, at the cost of losing it if state is restored.
            getSupportFragmentManager().beginTransaction()
                    .add(confirmDialog, "privacyConfirmDialog")
                    .commitAllowingStateLoss();
            return;
        }
        // The key/value pair is written before the request starts, so it is already stored when
        // the result comes back. An empty or null key skips the write.
        if (!TextUtils.isEmpty(requestKey)) {
            UserPreferences.getInstance().putString(requestKey, requestValue);
        }
        PermissionHandler.getInstance().request(this, permissions, extraPermissions, resultCallback);
    }
}
