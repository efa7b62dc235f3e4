/*
 * Drives ShareBaseActivity through a bare subclass and checks its share dialogs: which fragment
 * manager holds each, the arguments it gets, the texts it renders, and how channel clicks and
 * cancel reach the listeners. Helpers walk a dialog's view tree to collect its non-empty texts,
 * find its first ImageView or click a view by its text. Every fragment lookup idles the main
 * looper first so that pending transactions are committed. Share callbacks are checked through the
 * toasts they show.
 */
package com.zalravia.base;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sina.weibo.sdk.common.UiError;
import com.zalravia.AppTestCase;
import com.zalravia.R;
import com.zalravia.logicprocessor.model.common.YQCommentShareBean;
import com.zalravia.logicprocessor.model.crystal.YQSignInActivityListModel.ActivityLists;
import com.zalravia.logicprocessor.model.mission.YQQuestion;
import com.zalravia.logicprocessor.model.user.YQAssessShareBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ShareBaseActivityTest extends AppTestCase {

    /**
     * Concrete subclass used as the activity under test; it adds no behavior of its own.
     */
    public static class Host extends ShareBaseActivity {
    }

    /**
     * Base64 image data passed as image_base64 in the bottom share test.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    private static Host start(Intent intent) {
        Host a = Robolectric.buildActivity(Host.class, intent).setup().get();
        // Fails early unless the activity's theme defines this app color attribute.
        assertTrue(a.getTheme().resolveAttribute(R.attr.color_06c1ae_38b0fb_06c1ae_38b0fb, new TypedValue(), true));
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order walk: each view comes before its children, so collected texts follow layout order.
     */
    private static List<View> views(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static List<View> views(Dialog d) {
        return views(d.getWindow().getDecorView(), new ArrayList<>());
    }

    private static List<String> texts(Dialog d) {
        // Empty texts are dropped so that unset labels do not shift the expected lists.
        return views(d).stream().filter(v -> v instanceof TextView)
                .map(v -> ((TextView) v).getText().toString()).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    private static ImageView image(Dialog d) {
        // Null when the dialog has no ImageView, as expected for a bottom share dialog without
        // image data.
        return (ImageView) views(d).stream().filter(ImageView.class::isInstance).findFirst().orElse(null);
    }

    private static void click(Dialog d, String text) {
        // Clicks the first TextView with exactly this text; get() throws NoSuchElementException if
        // none matches. Idling afterwards runs posted work such as dismissal.
        views(d).stream().filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()))
                .findFirst().get().performClick();
        idle();
    }

    private static List<String> lines(String... head) {
        List<String> l = new ArrayList<>(asList(head));
        // The default tail of a share dialog's texts: four channel labels, then the cancel label
        // 取消.
        l.addAll(asList("微信", "朋友圈", "QQ", "微博", "取消"));
        return l;
    }

    private static DialogFragment sup(Host a, String tag) {
        // Idling commits the pending show transaction so the tag lookup finds the support dialog;
        // the lookup gives null once the dialog is dismissed.
        idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static android.app.DialogFragment plat(Host a, String tag) {
        // The same lookup for dialogs added through the platform android.app FragmentManager.
        idle();
        return (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Arguments every card dialog here receives: app_name_more as title, an empty description and
     * layout id 1000.
     */
    private static void assertFixed(Host a, Bundle b) {
        assertEquals(a.getString(R.string.app_name_more), b.getString("SHARE_WEB_VIEW_TITLE"));
        assertEquals("", b.getString("SHARE_WEB_VIEW_DESC"));
        assertEquals(1000, b.getInt("SHARE_LAYOUT_ID"));
    }

    @Test
    public void weiboCallbacksShowToasts() {
        Host a = start(null);
        // Each share callback shows its own toast, checked through the latest toast after every
        // call.
        a.onComplete();
        assertEquals(a.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        a.onError(new UiError(1, "x"));
        assertEquals(a.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
        a.onCancel();
        assertEquals(a.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnedDialogs() {
        Host a = start(null);
        a.setTitle("Seite");
        // These three methods return their dialog for the caller to show under its own tag.
        var poster = a.showPosterShareDialog();
        poster.show(a.getSupportFragmentManager(), "p");
        idle();
        int width = a.getWindow().getDecorView().getWidth();
        // The poster's bitmap must be exactly as wide as the activity's decor view.
        assertEquals(width, ((BitmapDrawable) image(poster.getDialog()).getDrawable()).getBitmap().getWidth());
        // The poster shows only the default labels, while the course and share dialogs below also
        // show the title set above.
        assertEquals(lines(), texts(poster.getDialog()));

        var course = a.showCourseDetailsShareDialog();
        course.show(a.getSupportFragmentManager(), "c");
        idle();
        assertEquals(lines("Seite"), texts(course.getDialog()));
        click(course.getDialog(), "QQ");
        // The QQ click starts an Intent that wraps another under EXTRA_INTENT, and the wrapped
        // Intent's text is the activity title.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Seite", send.getStringExtra(Intent.EXTRA_TEXT));
        // A channel click dismisses the dialog, so getDialog() now returns null.
        assertNull(course.getDialog());

        var share = a.showShareDialog();
        share.show(a.getSupportFragmentManager(), "s");
        idle();
        assertEquals(lines("Seite"), texts(share.getDialog()));
    }

    @Test
    public void supportManagerDialogs() {
        Host a = start(null);
        String more = a.getString(R.string.app_name_more);
        // These two dialogs go through the support manager. The comment header joins name and text
        // with a full-width colon, as "Lin：gut" shows.
        a.showCommentsShareDialog("Frage 7", new YQCommentShareBean("Lin", "gut"), null, null);
        var c = sup(a, "YQCommentsShareDialog");
        assertFixed(a, c.getArguments());
        assertEquals("Frage 7", c.getArguments().getString("INTENT_QUESTION_NAME"));
        assertEquals(lines(more, "Frage 7", "Lin：gut"), texts(c.getDialog()));

        a.showGenerateParseCardDialog(new YQQuestion("1+1?", "2"), null, null);
        var p = sup(a, "YQGenerateParseCardDialog");
        assertFixed(a, p.getArguments());
        assertEquals(lines(more, "1+1?", "2"), texts(p.getDialog()));
    }

    @Test
    public void platformManagerDialogs() {
        Host a = start(null);
        String more = a.getString(R.string.app_name_more);
        // These dialogs go through the platform manager instead of the support one.
        a.showPayMissionShareCardDialog("Kurs", "Mission", "12 Leute", "Lin", null, null);
        var pay = plat(a, "YQPayMissionShareCardDialog");
        assertFixed(a, pay.getArguments());
        assertEquals(lines(more, "Kurs", "Mission", "12 Leute", "Lin"), texts(pay.getDialog()));

        var list = new ArrayList<>(asList(new ActivityLists("Tag 1", 5)));
        a.showSignInReceiveShareDialog(list, null, null);
        var sign = plat(a, "YQSignInReceiveShareDialog");
        assertFixed(a, sign.getArguments());
        assertEquals(list, sign.getArguments().getParcelableArrayList("INTENT_SIGIN_IN_RECEIVE"));
        // A sign-in row is rendered as name, "+", count and a unit label, e.g. "Tag 1 +5 水晶".
        assertEquals(lines(more, "Tag 1 +5 水晶"), texts(sign.getDialog()));

        var bean = new YQAssessShareBean("Test", 90, "top");
        a.showBottomAssessShareDialog(bean, null, null);
        var assess = plat(a, "YQBottomAssessShareDialog");
        assertFixed(a, assess.getArguments());
        assertEquals(bean, assess.getArguments().getParcelable("INTENT_ASSESS_SHARE_BEAN"));
        // The score gets the suffix 分, so 90 renders as "90 分".
        assertEquals(lines(more, "Test", "90 分", "top"), texts(assess.getDialog()));
    }

    @Test
    public void bottomShareDialogMapsJson() throws Exception {
        Host a = start(null);
        // The channel array has four slots but three channels are expected: the literal null
        // arrives as the text "null" and the empty slot is dropped, as the second web view test
        // also shows.
        a.showBottomShareDialog(new JSONObject().put("title", "T").put("desc", "D").put("url", "http://u")
                .put("img", "http://i").put("image_base64", PNG)
                .put("channel", new JSONArray("[\"wx\",null,,\"qq\"]")), null, null);
        var f = plat(a, "YQBottomShareDialog");
        var b = f.getArguments();
        assertEquals(asList("wx", "null", "qq"), b.getStringArrayList("SHARE_WEB_VIEW_CHANNEL"));
        assertEquals(1000, b.getInt("SHARE_LAYOUT_ID"));
        // Unlike the default dialogs, this one lists title, description, url and image text, then
        // the given channels and only the cancel label.
        assertEquals(asList("T", "D", "http://u", "http://i", "wx", "null", "qq", "取消"), texts(f.getDialog()));
        // The shown bitmap is expected to be one pixel wide.
        assertEquals(1, ((BitmapDrawable) image(f.getDialog()).getDrawable()).getBitmap().getWidth());
        f.dismiss();

        // A plain-string channel yields an empty channel list, and absent fields arrive as empty
        // strings.
        a.showBottomShareDialog(new JSONObject().put("title", "T2").put("channel", "wx"), null, null);
        f = plat(a, "YQBottomShareDialog");
        b = f.getArguments();
        assertEquals(asList("T2", "", "", ""), asList(b.getString("SHARE_WEB_VIEW_TITLE"),
                b.getString("SHARE_WEB_VIEW_DESC"), b.getString("SHARE_WEB_VIEW_URL"), b.getString("SHARE_WEB_VIEW_IMG")));
        assertEquals(asList(), b.getStringArrayList("SHARE_WEB_VIEW_CHANNEL"));
        // In these tests, SHARE_LAYOUT_ID is set only when image_base64 was passed, even with the
        // value "x"; without it, no image is shown.
        assertFalse(b.containsKey("SHARE_LAYOUT_ID"));
        assertNull(image(f.getDialog()));
        assertEquals(lines("T2"), texts(f.getDialog()));
    }

    @Test
    public void webViewDialogsMapJsonAndNoticeName() throws Exception {
        Host a = start(null);
        a.showJsonWebViewShareDialog(new JSONObject().put("title", "W").put("url", "http://w").put("image_base64", "x")
                .put("channel", new JSONArray("[\"qq\",,\"wx\"]")), null, null);
        var w = sup(a, "YQWebViewShareDialog");
        assertEquals(1000, w.getArguments().getInt("SHARE_LAYOUT_ID"));
        assertEquals(asList("W", "http://w", "qq", "wx", "取消"), texts(w.getDialog()));
        w.dismiss();

        // Without a title, the description heads the texts; again, a plain-string channel gives an
        // empty list and no layout id.
        a.showJsonWebViewShareDialog(new JSONObject().put("desc", "D").put("channel", "qq"), null, null);
        w = sup(a, "YQWebViewShareDialog");
        assertEquals(asList(), w.getArguments().getStringArrayList("SHARE_WEB_VIEW_CHANNEL"));
        assertFalse(w.getArguments().containsKey("SHARE_LAYOUT_ID"));
        assertEquals(lines("D"), texts(w.getDialog()));
        w.dismiss();

        // With no NOTICE_NAME extra the title falls back to app_name; with the extra, its value is
        // passed as SHARE_NOTICE_NAME.
        a.showNoticeWebViewShareDialog(null, null, "http://n");
        w = sup(a, "YQWebViewShareDialog");
        assertEquals(lines(a.getString(R.string.app_name), "http://n"), texts(w.getDialog()));
        Host b = start(new Intent().putExtra("NOTICE_NAME", "Notiz"));
        b.showNoticeWebViewShareDialog(null, null, "http://n");
        assertEquals("Notiz", sup(b, "YQWebViewShareDialog").getArguments().getString("SHARE_NOTICE_NAME"));
    }

    @Test
    public void channelClickAndCancelReachListeners() {
        Host a = start(null);
        List<Object> got = new ArrayList<>();
        // got::add serves both listeners here, and the click records "QQ" and then true.
        a.showGenerateParseCardDialog(new YQQuestion("s", "x"), got::add, got::add);
        click(sup(a, "YQGenerateParseCardDialog").getDialog(), "QQ");
        assertEquals(asList("QQ", true), got);
        // After the click the fragment is removed, so the tag lookup returns null.
        assertNull(sup(a, "YQGenerateParseCardDialog"));

        a.showPayMissionShareCardDialog("K", "M", "1", "L", () -> got.add("dismissed"), got::add);
        // Cancel records false through the second listener before the first one, the dismiss
        // callback, adds "dismissed".
        click(plat(a, "YQPayMissionShareCardDialog").getDialog(), "取消");
        assertEquals(asList("QQ", true, false, "dismissed"), got);
        assertNull(plat(a, "YQPayMissionShareCardDialog"));

        a.showCommentsShareDialog("t", new YQCommentShareBean("L", "c"), got::add, got::add);
        click(sup(a, "YQCommentsShareDialog").getDialog(), "QQ");
        assertEquals(asList("QQ", true, false, "dismissed", "QQ", true), got);
    }
}
