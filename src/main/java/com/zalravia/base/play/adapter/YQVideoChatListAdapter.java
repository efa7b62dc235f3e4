/*
 * Renders live-video chat messages as one-TextView rows whose text and colour depend on the
 * sender. getView recycles rows through ViewHolder, rewrites each message's level badge from this
 * adapter's user flags plus UserInfoManager's base, then calls bindItemView. That picks a theme
 * colour either by badge band, when level colouring was on at construction, or by sender kind:
 * rule notices get a clickable link, own and other users' messages may get a VIP icon, and the
 * rest are coloured up to the first full-width colon.
 */
package com.zalravia.base.play.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravia.R;
import com.zalravia.base.ApiUrls;
import com.zalravia.base.adapter.YQListAdapter;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.ThemeHelper;
import com.zalravia.base.utils.SettingsManager;
import com.zalravia.base.view.VipIconSpan;
import com.zalravia.course.live.chat.MessageTypeChecker;
import com.zalravia.core.config.ConfigHolder;
import com.zalravia.extensible.video.model.ChatMessage;

public class YQVideoChatListAdapter extends YQListAdapter<ChatMessage> {

    /**
     * In this class these only serve as keys for getColorAttr, choosing a theme colour attribute;
     * they are not adapter view types.
     */
    protected static final int TYPE_TEACHER = 1;
    protected static final int TYPE_ASSISTANT = 2;
    protected static final int TYPE_SELF = 3;
    protected static final int TYPE_SYSTEM = 4;
    private static final int TYPE_OTHER = 5;
    private static final int TYPE_LEVEL_SIX = 6;
    private static final int TYPE_LEVEL_SEVEN = 7;
    private static final int TYPE_VIP = 8;

    /**
     * Read once in the constructor; a later change to the level-colour setting does not reach an
     * adapter already created.
     */
    private final boolean showLevelBadge;

    private SpeakerClickListener speakerClickListener;

    /**
     * Also captured in the constructor; getView uses them to pick one badge band for every row.
     */
    private boolean isPremiumUser = false;
    private boolean isSuperUser = false;

    protected Context context;
    /**
     * Scratch value reused by createColoredSpan on every call, so its contents only hold right
     * after resolveAttribute.
     */
    private TypedValue typedValue;

    public YQVideoChatListAdapter(Context context) {
        super(context);
        this.context = context;
        typedValue = new TypedValue();
        showLevelBadge = UserInfoManager.getInstance().isLevelColorEnabled();
        isPremiumUser = SettingsManager.getInstance().isPremiumUser();
        isSuperUser = SettingsManager.getInstance().isSuperUser();
    }

    /**
     * Colours characters 0 to end with the colour resource the theme attribute points to; it reads
     * resourceId, so the attribute must reference a resource. Callers pass the full-width colon's
     * index plus one: "Ann：hi" gives 3 + 1 = 4, colouring "Ann：". With no colon the end is 0 and
     * nothing is coloured.
     */
    private Spannable createColoredSpan(String s, int attr, int end) {
        SpannableString spannableString = new SpannableString(s);
        context.getTheme().resolveAttribute(attr, typedValue, true);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, typedValue.resourceId)), 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 打开发言规则
     */
    final void openSpeakingRules() {

        // The link span in setLinkText calls this when in-app opening is configured.
        ARouter.getInstance().build("/login/policy")
                .withString("INTENT_FORWARD_TAG", "YQSettingActivity")
                .withString("URL", ApiUrls.getReviewRuleUrl())
                .withString("INTENT_WEBVIEW_TITLE", "发言规则").navigation();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void bindItemView(ViewHolder holder, ChatMessage message) {
        // The whole row takes clicks: a rule-notice row ignores them so its link span handles the
        // tap, any other row notifies the listener if one is set.
        holder.contentView.setFocusable(true);
        holder.contentView.setClickable(true);
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MessageTypeChecker.isRuleNotice(message)) {
                    return;
                }

                if (speakerClickListener != null) {
                    speakerClickListener.onSpeakerClicked();
                }
            }
        });
        // With level colouring on, one colour from the badge band is applied to the whole view
        // through ThemeHelper, and teacher, assistant and system texts are set without spans.
        if (showLevelBadge) {
            int levelColorAttr;
            long levelBadge = message.getLevelBadge();
            // The comparisons are strict: 3100000000 is above 3000000000 and gets the VIP colour,
            // while exactly 3000000000 falls to the next test and gets LEVEL_SIX; anything at or
            // below 2000000000 gets LEVEL_SEVEN.
            if (levelBadge - 3000000000L > 0) {
                levelColorAttr = getColorAttr(TYPE_VIP);
            } else if (levelBadge - 2000000000L > 0) {
                levelColorAttr = getColorAttr(TYPE_LEVEL_SIX);
            } else if (levelBadge - 1000000000L > 0) {
                levelColorAttr = getColorAttr(TYPE_LEVEL_SEVEN);
            } else {
                levelColorAttr = getColorAttr(TYPE_LEVEL_SEVEN);
            }
            ThemeHelper.getInstance().setTextColorAttr(context, holder.contentView, levelColorAttr);
            // Rule notices are tested first, so a notice that would also match another sender
            // check is still shown as a link.
            if (MessageTypeChecker.isRuleNotice(message)) {

                String friendlyMessage = message.getContent();
                setLinkText(holder.contentView, friendlyMessage);
            } else if (MessageTypeChecker.isTeacher(message)) {

                String newMsg = context.getResources().getString(R.string.speaker_teacher, message.getNickname(), message.getContent());
                holder.contentView.setText(newMsg);

            } else if (MessageTypeChecker.isAssistant(message)) {

                String newMsg = context.getResources().getString(R.string.speaker_assistant, message.getNickname(), message.getContent());
                holder.contentView.setText(newMsg);
            } else if (MessageTypeChecker.isSelf(message)) {
                String newMsg = context.getResources().getString(R.string.speaker_me, message.getContent());
                // The VIP icon is placed after the literal name 我; newMsg is only shown when the
                // sender is not super.
                setNameWithVipIcon(holder.contentView, message, "我", newMsg, levelColorAttr);
            } else if (MessageTypeChecker.isSystem(message)) {

                String newMsg = message.getContent();
                holder.contentView.setText(newMsg);
            } else {
                String newMsg = context.getResources().getString(R.string.separate_by_colon, message.getNickname(), message.getContent());
                setNameWithVipIcon(holder.contentView, message, message.getNickname(), newMsg, levelColorAttr);
            }
        } else {
            if (MessageTypeChecker.isRuleNotice(message)) {
                //发言规则提示
                String friendlyMessage = message.getContent();
                setLinkText(holder.contentView, friendlyMessage);
            } else if (MessageTypeChecker.isTeacher(message)) {
                //老师
                String newMsg = context.getResources().getString(R.string.speaker_teacher, message.getNickname(), message.getContent());

                int colorAttr = getColorAttr(TYPE_TEACHER);
                holder.contentView.setText(createColoredSpan(newMsg, colorAttr, newMsg.indexOf("：") + 1));

            } else if (MessageTypeChecker.isAssistant(message)) {
                //助教
                String newMsg = context.getResources().getString(R.string.speaker_assistant, message.getNickname(), message.getContent());

                int colorAttr = getColorAttr(TYPE_ASSISTANT);
                holder.contentView.setText(createColoredSpan(newMsg, colorAttr, newMsg.indexOf("：") + 1));
            } else if (MessageTypeChecker.isSelf(message)) {
                //自己
                String newMsg = context.getResources().getString(R.string.speaker_me, message.getContent());

                int colorAttr = getColorAttr(TYPE_SELF);
                setNameWithVipIcon(holder.contentView, message, "我", newMsg, colorAttr);
            } else if (MessageTypeChecker.isSystem(message)) {

                // System content is coloured only up to its own first full-width colon, so content
                // without one stays uncoloured.
                String newMsg = message.getContent();

                int colorAttr = getColorAttr(TYPE_SYSTEM);
                holder.contentView.setText(createColoredSpan(newMsg, colorAttr, newMsg.indexOf("：") + 1));
            } else {

                String newMsg = context.getResources().getString(R.string.separate_by_colon, message.getNickname(), message.getContent());

                int colorAttr = getColorAttr(TYPE_OTHER);
                setNameWithVipIcon(holder.contentView, message, message.getNickname(), newMsg, colorAttr);
            }
        }

    }

    /**
     * Colours the first 7 characters and turns characters 63 to endIndex into an underline-free
     * link to the review rule URL. The notice must be at least endIndex characters long, or
     * setSpan throws IndexOutOfBoundsException.
     */
    private void setLinkText(TextView textView, String friendlyMessage) {
        /* 审核状态不同，链接文字的结束位置不同 */
        boolean isReviewPage = ConfigHolder.getInstance().isReviewMode();
        SpannableString spannableString = new SpannableString(friendlyMessage);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.color_f77d8c_fd6060_f8726c_fd6060, typedValue, true);
        //设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, typedValue.resourceId)), 0, 7, 0);
        int endIndex;
        // Review mode ends the link one character later, 77 instead of 76.
        if (isReviewPage) {
            endIndex = 77;
        } else {
            endIndex = 76;
        }
        //点击事件
        spannableString.setSpan(new URLSpanNoUnderline(ApiUrls.getReviewRuleUrl()) {
            @Override
            public void onClick(View widget) {
                if (ConfigHolder.getInstance().shouldOpenInApp()) {
                    openSpeakingRules();
                } else {
                    super.onClick(widget);
                }
            }
        }, 63, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        context.getTheme().resolveAttribute(R.attr.color_06c1ae_38b0fb_06c1ae_38b0fb, typedValue, true);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, typedValue.resourceId)), 63, endIndex, 0);

        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the URLSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Keeps URLSpan's click and link drawing but turns off the underline after the superclass has
     * set it.
     */
    class URLSpanNoUnderline extends URLSpan {
        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); //去除超链接的下划线
        }
    }

    /**
     * Super status comes from the second digit of the level badge, or of the user level when the
     * badge is 0. A super sender's text ignores newMsg and is built as name + "：：" + content; the
     * name and both colons are coloured and the icon covers the first colon, so "我：：hi" is
     * coloured from 0 to 3 with the icon at index 1. Others get createColoredSpan on newMsg.
     */
    private void setNameWithVipIcon(TextView textView, ChatMessage message, String name, String newMsg, int colorAttr) {
        String content = message.getContent();
        boolean isSuper;
        if (message.getLevelBadge() != 0L) {
            isSuper = getLevelDigit(message.getLevelBadge()) == 1;
        } else {
            isSuper = getLevelDigit(message.getUserLevel()) == 1;
        }

        if (isSuper) {
            String iconName = name + "：：";
            String superVipMessage = iconName + content;
            SpannableStringBuilder builder = new SpannableStringBuilder(superVipMessage);

            /* 文本颜色 */
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(colorAttr, typedValue, true);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, typedValue.resourceId));
            builder.setSpan(foregroundColorSpan, 0, iconName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            /* 图标 */
            typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.ic_tag_vip_in_force, typedValue, true);
            Drawable vipIconDrawable = context.getResources().getDrawable(typedValue.resourceId);
            // Gives the drawable its intrinsic size; a drawable with empty bounds draws nothing.
            vipIconDrawable.setBounds(0, 0, vipIconDrawable.getIntrinsicWidth(), vipIconDrawable.getIntrinsicHeight());
            int startVIcon = name.length();
            int endVIcon = startVIcon + 1;

            builder.setSpan(new VipIconSpan(vipIconDrawable), startVIcon, endVIcon, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(createColoredSpan(newMsg, colorAttr, newMsg.indexOf("：") + 1));
        }
    }

    /**
     * Returns the second character of the decimal string as a digit when there are more than two
     * characters, else 0: 3100000000 gives 1, 2000000000 gives 0, 57 gives 0. For a negative value
     * the first character is the minus sign, so -123 gives 1.
     */
    public int getLevelDigit(long level) {
        String levelString = String.valueOf(level);
        int length = levelString.length();
        if (length > 2) {
            return Integer.parseInt(levelString.substring(1, 2));
        } else {
            return 0;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row inflates the layout and caches its TextView in the tag; a recycled row reuses
        // that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_video_chat_list, parent, false);
            holder.contentView = view.findViewById(R.id.content);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ChatMessage message = getItem(position);
        // The raw content is shown first and bindItemView then replaces it with the formatted
        // text.
        if (message != null) {
            //先将原始消息展示在这里
            holder.contentView.setText(message.getContent());
            // The band depends only on this adapter's flags, so every row gets the same band; a
            // message only adds 100000000 when its badge digit is 1. The message itself is
            // rewritten, so the next bind reads the digit from the new value: super user and digit
            // 1 give 3100000000 plus the base, which keeps digit 1 while the base leaves that
            // second digit unchanged.
            int badgeDigit = getLevelDigit(message.getLevelBadge());
            long levelBadge = isSuperUser ? (badgeDigit == 1 ? 3100000000L : 3000000000L) : (isPremiumUser ? (badgeDigit == 1 ? 2100000000L : 2000000000L) : (badgeDigit == 1 ? 1100000000L : 1000000000L));
            message.setLevelBadge(levelBadge + UserInfoManager.getInstance().getLevelBadgeBase());
            bindItemView(holder, message);
        }

        return view;
    }

    /**
     * Holds the single TextView so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView contentView;
    }

    public interface SpeakerClickListener {
        void onSpeakerClicked();
    }

    /**
     * Passing null stops row clicks from notifying anyone.
     */
    public void setSpeakerClickListener(SpeakerClickListener speakerClickListener) {
        this.speakerClickListener = speakerClickListener;
    }

    public void setDisplayFlags(boolean isPremiumUser, boolean isSuperUser) {
        this.isPremiumUser = isPremiumUser;
        this.isSuperUser = isSuperUser;
    }

    /**
     * SELF and LEVEL_SIX share one attribute, ASSISTANT and SYSTEM share another, and any unknown
     * value falls back to OTHER's.
     */
    private int getColorAttr(int messageType) {
        int result;
        switch (messageType) {
            case TYPE_TEACHER:
                result = R.attr.color_4fc8eb_4aa2bc_27c2b2_27c2b2;
                break;
            case TYPE_ASSISTANT:
                result = R.attr.color_27c2b2_27c2b2_38b0fb_44b6fe;
                break;
            case TYPE_SELF:
            case TYPE_LEVEL_SIX:
                result = R.attr.color_222222_e0e0e0;
                break;
            case TYPE_SYSTEM:
                result = R.attr.color_27c2b2_27c2b2_38b0fb_44b6fe;
                break;
            case TYPE_OTHER:
                result = R.attr.color_9b9b9b_7c7c7c;
                break;
            case TYPE_LEVEL_SEVEN:
                result = R.attr.color_9b9b9b_a0a0a0;
                break;
            case TYPE_VIP:
                result = R.attr.color_ff6060_fd6060;
                break;
            default:
                result = R.attr.color_9b9b9b_7c7c7c;
                break;
        }
        return result;
    }

}
