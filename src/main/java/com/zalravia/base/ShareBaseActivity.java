/*
 * Builds and shows the app's share dialogs and receives Weibo share results through
 * WbShareCallback. Each show method creates a dialog fragment, hands over its listeners through
 * setters and its text through an argument Bundle, then adds the fragment either itself or through
 * the dialog's own helper. The fixed-text dialogs all get the app_name_more title, an empty
 * description and layout id 1000. The JSON-driven dialogs map title, desc, url, img and channel
 * from a caller's JSONObject instead.
 */
package com.zalravia.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.zalravia.R;
import com.zalravia.base.fragment.YQBottomAssessShareDialog;
import com.zalravia.base.fragment.YQBottomShareDialog;
import com.zalravia.base.fragment.YQCourseDetailsShareDialog;
import com.zalravia.base.fragment.YQGenerateParseCardDialog;
import com.zalravia.base.fragment.YQPayMissionShareCardDialog;
import com.zalravia.base.fragment.YQPosterShareDialog;
import com.zalravia.base.fragment.YQShareDialog;
import com.zalravia.base.fragment.YQSignInReceiveShareDialog;
import com.zalravia.base.fragment.YQWebViewShareDialog;
import com.zalravia.base.view.discussview.YQCommentsShareDialog;
import com.zalravia.logicprocessor.model.common.YQCommentShareBean;
import com.zalravia.logicprocessor.model.crystal.YQSignInActivityListModel;
import com.zalravia.logicprocessor.model.mission.YQQuestion;
import com.zalravia.logicprocessor.model.user.YQAssessShareBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing WbShareCallback makes the activity itself the receiver of Weibo share outcomes,
 * which onComplete, onError and onCancel at the end turn into toasts.
 */
@SuppressLint("Registered")
public class ShareBaseActivity extends YQBaseActivity implements WbShareCallback {


    /**
     * 初始化ShareDialog
     */
    public YQPosterShareDialog showPosterShareDialog() {
        // The poster dialog is bound to this activity and init() is run before it is returned.
        // Nothing in this method adds it to a fragment manager; the caller decides what to do with
        // the returned instance.
        return YQPosterShareDialog.newInstance()
                .setActivity(this)
                .init();
    }

    public YQCourseDetailsShareDialog showCourseDetailsShareDialog() {
        // Unlike the poster and plain share dialogs, init() is not called here before the instance
        // is returned.
        return YQCourseDetailsShareDialog.newInstance()
                .setActivity(this);
    }

    public YQShareDialog showShareDialog() {
        // Same chain as the poster dialog: bind the activity, run init(), return the instance to
        // the caller.
        return YQShareDialog.newInstance()
                .setActivity(this)
                .init();
    }

    public void showCommentsShareDialog(String title,
                                        YQCommentShareBean shareBean,
                                        YQCommentsShareDialog.CommentShareListener commentShareListener,
                                        YQCommentsShareDialog.CommentShareResultCallback resultCallback) {
        // The listeners and share bean go in through setters, while the string values travel in the
        // argument Bundle set further down.
        YQCommentsShareDialog shareDialog = new YQCommentsShareDialog();
        shareDialog.setShareListener(commentShareListener);
        shareDialog.setResultCallback(resultCallback);
        shareDialog.setShareBean(shareBean);

        Bundle bundle = new Bundle();
        // The title, empty description and layout id 1000 are the same fixed triple the other
        // non-JSON dialogs receive.
        bundle.putString("SHARE_WEB_VIEW_TITLE", getString(R.string.app_name_more));
        bundle.putString("SHARE_WEB_VIEW_DESC", "");
        bundle.putInt("SHARE_LAYOUT_ID", 1000);
        // The caller's title is stored under INTENT_QUESTION_NAME, separate from the fixed
        // SHARE_WEB_VIEW_TITLE.
        bundle.putString("INTENT_QUESTION_NAME", title);

        shareDialog.setArguments(bundle);
        // The fragment is added with a tag and no container, so as a dialog fragment it shows in
        // its own window. commitAllowingStateLoss lets the show go through even after the activity
        // has saved its state, instead of throwing IllegalStateException.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(shareDialog, "YQCommentsShareDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示生成解析卡片的对话框
     */
    protected void showGenerateParseCardDialog(YQQuestion question,
                                               YQGenerateParseCardDialog.ParseCardConfirmListener parseCardConfirmListener,
                                               YQGenerateParseCardDialog.ParseCardResultListener resultListener) {
        YQGenerateParseCardDialog shareDialog = new YQGenerateParseCardDialog();
        //监听Dialog点击事件
        shareDialog.setConfirmListener(parseCardConfirmListener);
        shareDialog.setResultListener(resultListener);
        // init() runs after both listeners are set and before the question is assigned.
        shareDialog.init();
        shareDialog.setQuestion(question);
        Bundle bundle = new Bundle();
        bundle.putString("SHARE_WEB_VIEW_TITLE", getString(R.string.app_name_more));
        bundle.putString("SHARE_WEB_VIEW_DESC", "");
        bundle.putInt("SHARE_LAYOUT_ID", 1000);

        // Arguments are attached before the transaction adds the fragment; Fragment.setArguments
        // rejects changes once the fragment is added and its state has been saved.
        shareDialog.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(shareDialog, "YQGenerateParseCardDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示付费任务分享卡片的对话框
     */
    protected void showPayMissionShareCardDialog(String courseName,
                                                 String missionName,
                                                 String userCountText,
                                                 String userName,
                                                 YQPayMissionShareCardDialog.PayCardDismissListener payCardDismissListener,
                                                 YQPayMissionShareCardDialog.PayCardResultListener payCardResultListener) {
        YQPayMissionShareCardDialog shareDialog = new YQPayMissionShareCardDialog();
        shareDialog.setDismissListener(payCardDismissListener);
        shareDialog.setResultListener(payCardResultListener);
        // The four card strings are passed straight through before init(); none of them goes into
        // the Bundle.
        shareDialog.setCardInfo(courseName, missionName, userCountText, userName);
        shareDialog.init();
        Bundle bundle = new Bundle();
        bundle.putString("SHARE_WEB_VIEW_TITLE", getString(R.string.app_name_more));
        bundle.putString("SHARE_WEB_VIEW_DESC", "");
        bundle.putInt("SHARE_LAYOUT_ID", 1000);

        shareDialog.setArguments(bundle);
        // This uses the platform android.app fragment manager rather than the support one, so
        // YQPayMissionShareCardDialog has to be a platform Fragment for add() to accept it.
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(shareDialog, "YQPayMissionShareCardDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示打卡分享领水晶对话框
     */
    protected void showSignInReceiveShareDialog(List<YQSignInActivityListModel.ActivityLists> signInReceiveList,
                                                YQSignInReceiveShareDialog.SignInReceiveListener
                                                        signInReceiveListener,
                                                YQSignInReceiveShareDialog.SignInReceiveResultListener
                                                        resultListener) {
        YQSignInReceiveShareDialog shareDialog = new YQSignInReceiveShareDialog();
        //监听Dialog点击事件
        shareDialog.setReceiveListener(signInReceiveListener);
        shareDialog.setResultListener(resultListener);

        Bundle bundle = new Bundle();
        bundle.putString("SHARE_WEB_VIEW_TITLE", getString(R.string.app_name_more));
        bundle.putString("SHARE_WEB_VIEW_DESC", "");
        bundle.putInt("SHARE_LAYOUT_ID", 1000);
        // The list is cast to ArrayList for putParcelableArrayList. A caller passing any other
        // List implementation gets a ClassCastException here, and each element has to be
        // Parcelable.
        bundle.putParcelableArrayList(
                "INTENT_SIGIN_IN_RECEIVE", (ArrayList) signInReceiveList);

        shareDialog.setArguments(bundle);
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(shareDialog, "YQSignInReceiveShareDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * 底部评价分享
     */
    protected void showBottomAssessShareDialog(YQAssessShareBean assessShareBean,
                                               YQBottomAssessShareDialog.AssessShareListener assessShareListener,
                                               YQBottomAssessShareDialog.AssessShareResultListener assessShareResultListener) {
        YQBottomAssessShareDialog shareDlg = new YQBottomAssessShareDialog();
        shareDlg.setShareListener(assessShareListener);
        shareDlg.setResultListener(assessShareResultListener);
        Bundle bundle = new Bundle();
        bundle.putString("SHARE_WEB_VIEW_TITLE", getString(R.string.app_name_more));
        bundle.putString("SHARE_WEB_VIEW_DESC", "");
        // The assess bean is carried as a Parcelable argument rather than through a setter like
        // the two listeners.
        bundle.putParcelable("INTENT_ASSESS_SHARE_BEAN", assessShareBean);
        bundle.putInt("SHARE_LAYOUT_ID", 1000);
        shareDlg.setArguments(bundle);
        // Added through the platform fragment manager, like the pay mission and sign-in dialogs.
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(shareDlg, "YQBottomAssessShareDialog");
        transaction.commitAllowingStateLoss();
    }



    /**
     * 分享 JSON 描述的内容
     */
    protected void showBottomShareDialog(JSONObject shareJsonObject,
                                         YQBottomShareDialog.BottomShareListener shareListener,
                                         YQBottomShareDialog.BottomShareResultListener shareResultListener) {
        // optString returns an empty string for a missing key, so base64 is null both when
        // image_base64 is absent and when it is "". For example, {"image_base64":""} yields null
        // here.
        String base64 = !TextUtils.isEmpty(shareJsonObject.optString("image_base64"))
                ? shareJsonObject.optString("image_base64") : null;
        // The base64 image, or null, is given to the dialog's constructor together with this
        // activity rather than through the Bundle.
        YQBottomShareDialog shareDlg = new YQBottomShareDialog(this, base64);
        shareDlg.setShareListener(shareListener);
        shareDlg.setResultListener(shareResultListener);
        Bundle bundle = new Bundle();
        // Because optString falls back to an empty string, all four keys are always present in the
        // Bundle even when the JSON lacks them.
        bundle.putString("SHARE_WEB_VIEW_TITLE", shareJsonObject.optString("title"));
        bundle.putString("SHARE_WEB_VIEW_DESC", shareJsonObject.optString("desc"));
        bundle.putString("SHARE_WEB_VIEW_URL", shareJsonObject.optString("url"));
        bundle.putString("SHARE_WEB_VIEW_IMG", shareJsonObject.optString("img"));
        ArrayList<String> channelTags;
        // optJSONArray returns null both for a missing key and for a non-array value, so
        // "channel":"wx" also takes the else branch and produces an empty list.
        if (shareJsonObject.optJSONArray("channel") != null) {
            JSONArray channelTagsArray = shareJsonObject.optJSONArray("channel");
            channelTags = new ArrayList<>();
            for (int i = 0; i < channelTagsArray.length(); i++) {
                try {
                    // An entry that getString cannot read is logged and skipped, so the list can
                    // end up shorter than the JSON array.
                    channelTags.add(channelTagsArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            bundle.putStringArrayList("SHARE_WEB_VIEW_CHANNEL", channelTags);
        } else {
            channelTags = new ArrayList<>();
            // Both branches store a list, so SHARE_WEB_VIEW_CHANNEL is never missing from the
            // arguments.
            bundle.putStringArrayList("SHARE_WEB_VIEW_CHANNEL", channelTags);
        }
        // The layout id is only put when an image_base64 value exists; without it the key is
        // simply absent from the Bundle.
        if (!TextUtils.isEmpty(shareJsonObject.optString("image_base64"))) {
            bundle.putInt("SHARE_LAYOUT_ID", 1000);
        }
        shareDlg.setArguments(bundle);

        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(shareDlg, "YQBottomShareDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示通知分享弹窗
     */
    protected void showNoticeWebViewShareDialog(
            YQWebViewShareDialog.WebViewShareListener shareListener,
            YQWebViewShareDialog.WebViewShareResultListener resultListener,
            String noticeUrl) {
        // The web view dialog takes its activity, init() and both listeners through a chain, and
        // is later shown through its own showDialog helper on the support fragment manager.
        YQWebViewShareDialog shareDialog = YQWebViewShareDialog.newInstance()
                .setActivity(this)
                .init()
                .setShareListener(shareListener)
                .setResultListener(resultListener);
        Bundle bundle = new Bundle();
        bundle.putString("SHARE_NOTICE_URL", noticeUrl);
        // The notice name comes from this activity's launching Intent; when the NOTICE_NAME extra
        // is missing, the app name is used instead.
        String noticeName = getIntent().getStringExtra("NOTICE_NAME");
        bundle.putString("SHARE_NOTICE_NAME",
                noticeName == null ? getString(R.string.app_name) : noticeName);

        shareDialog.setArguments(bundle);

        shareDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 分享 JSON 描述的内容
     */
    protected void showJsonWebViewShareDialog(JSONObject shareJsonObject,
                                              YQWebViewShareDialog.WebViewShareListener shareListener,
                                              YQWebViewShareDialog.WebViewShareResultListener
                                                      resultListener) {
        // Same JSON-to-Bundle mapping as showBottomShareDialog, except that no base64 image is
        // handed to this dialog. image_base64 still controls whether the layout id is set.
        YQWebViewShareDialog shareDialog = YQWebViewShareDialog.newInstance()
                .setActivity(this)
                .init()
                .setShareListener(shareListener)
                .setResultListener(resultListener);
        Bundle bundle = new Bundle();
        bundle.putString("SHARE_WEB_VIEW_TITLE", shareJsonObject.optString("title"));
        bundle.putString("SHARE_WEB_VIEW_DESC", shareJsonObject.optString("desc"));
        bundle.putString("SHARE_WEB_VIEW_URL", shareJsonObject.optString("url"));
        bundle.putString("SHARE_WEB_VIEW_IMG", shareJsonObject.optString("img"));
        ArrayList<String> channelTags;
        if (shareJsonObject.optJSONArray("channel") != null) {
            JSONArray channelTagsArray = shareJsonObject.optJSONArray("channel");
            channelTags = new ArrayList<>();
            for (int i = 0; i < channelTagsArray.length(); i++) {
                try {
                    channelTags.add(channelTagsArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            bundle.putStringArrayList("SHARE_WEB_VIEW_CHANNEL", channelTags);
        } else {
            channelTags = new ArrayList<>();
            bundle.putStringArrayList("SHARE_WEB_VIEW_CHANNEL", channelTags);
        }
        if (!TextUtils.isEmpty(shareJsonObject.optString("image_base64"))) {
            bundle.putInt("SHARE_LAYOUT_ID", 1000);
        }
        shareDialog.setArguments(bundle);

        shareDialog.showDialog(getSupportFragmentManager());
    }

    //--------------------------------- 微博分享 回调 ---------------------------------------//

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only delegates to the base class; no Weibo-specific setup is done here.
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the base class; no share result is read from the result Intent here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onComplete() {
        // Weibo reports a finished share; the user sees the share_success string.
        showToast(R.string.share_success);

    }

    @Override
    public void onError(UiError uiError) {
        // The UiError details are not inspected; every Weibo error shows the same share_fail
        // toast.
        showToast(R.string.share_fail);

    }

    @Override
    public void onCancel() {
        // A cancelled Weibo share shows the share_cancel toast.
        showToast(R.string.share_cancel);

    }


}
