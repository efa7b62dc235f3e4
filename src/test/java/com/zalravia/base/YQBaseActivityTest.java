/*
 * Robolectric tests for the base activity's chat-account request, its permission check that first
 * seeks privacy consent when a decline flag is set, and an ad deep link that adds a map and opens
 * it. Before each test, reflection swaps ChatClient's account map for one whose get records the
 * call and waits on the gate latch. A test can then hold a chat login mid-flight, check the
 * loading state and release it. The chat user is cleared and pending permission work cancelled,
 * and after each test the gate opens so no login thread stays parked. Helpers log a device user
 * in, tap dialog buttons, answer permission requests and poll for started intents.
 */
package com.zalravia.base;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.hyphenate.chat.ChatActivity;
import com.hyphenate.chat.ChatClient;
import com.zalravia.AppTestCase;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.base.utils.UserPreferences;
import com.zalravia.base.utils.permissions.PermissionHandler;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQResponseCallback;
import com.zalravia.login.moduleSplash.YQTourActivity;
import com.zalravia.stubs.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class YQBaseActivityTest extends AppTestCase {

    private static final String CAM = Manifest.permission.CAMERA, MIC = Manifest.permission.RECORD_AUDIO;
    /**
     * Preference key read by checkPermissions: while it is true the privacy confirm dialog comes
     * before any system request, and confirming both dialogs sets it back to false, as the
     * assertions show.
     */
    private static final String DECLINED = "PREFERENCE_HAS_DISAGREE_PRO";
    /**
     * Grant results in Android's format, 0 for PERMISSION_GRANTED and -1 for PERMISSION_DENIED;
     * GRANTED has two entries so it can answer the camera plus microphone request.
     */
    private static final int[] GRANTED = {0, 0}, DENIED = {-1};

    /**
     * A count of zero makes await return at once, so logins pass straight through until a test
     * installs a latch of one; volatile because the waiting get runs on a thread other than the
     * test's.
     */
    private volatile CountDownLatch gate = new CountDownLatch(0);
    /**
     * Set inside the map's get before it blocks and polled by waitFor on the test thread, hence
     * volatile.
     */
    private volatile boolean loginAsked;
    private final List<String> results = new ArrayList<>();
    /**
     * Records each callback as "all,extra", so a test's outcomes compare as one ordered list; for
     * example, a declined dialog adds "false,false".
     */
    private final YQBaseActivity.ResultCallback cb = (all, extra) -> results.add(all + "," + extra);

    @Before
    public void resetChat() throws Exception {
        // the chat stand-in holds the login until the gate opens
        chatField("accounts").set(ChatClient.getInstance(), new ConcurrentHashMap<String, String>() {
            @Override
            public String get(Object key) {
                // Set before awaiting so waitFor can see that the login has reached the account
                // lookup while it is still held.
                loginAsked = true;
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    // get cannot throw a checked exception, so the interrupt is rethrown
                    // unchecked.
                    throw new IllegalStateException(e);
                }
                return super.get(key);
            }
        });
        // With no current user each test begins logged out of chat, so the first chat request has
        // to log in.
        chatField("currentUser").set(ChatClient.getInstance(), null);
        // Clears any permission request an earlier test left on the shared handler.
        PermissionHandler.getInstance().cancel();
    }

    @After
    public void openGate() {
        // Releases a latch a test left closed, letting a still-blocked login thread finish instead
        // of hanging into the next test.
        gate.countDown();
    }

    @Test
    public void firstChatLoginOpensChatAndLaterOnesOpenAtOnce() {
        YQTourActivity a = tour();
        login();
        // Closed only after login(), so the device login runs with the gate open and only the chat
        // login is held.
        gate = new CountDownLatch(1);
        a.requestChatAccount(a, "c1", 3, "hi");
        // Loading stays shown before and during the held login, and no activity starts until the
        // gate opens.
        assertTrue(a.isLoadingShown());
        waitFor(() -> loginAsked);
        assertTrue(a.isLoadingShown());
        assertNull(nextStarted());
        gate.countDown();
        assertChat(chat(), "c1", 3, "hi");
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        assertFalse(a.isLoadingShown());

        // Reset so the later requests can prove they never reach the account lookup.
        loginAsked = false;
        a.requestChatAccount(a, "c2", 4, "");
        // An empty message yields type 0 and no message extra, while the non-empty "yo" below
        // keeps type 5; neither request logs in again.
        assertChat(chat(), "c2", 0, null);
        a.requestChatAccount(a, "c3", 5, "yo");
        assertChat(chat(), "c3", 5, "yo");
        assertFalse(loginAsked);
        assertFalse(a.isLoadingShown());
    }

    @Test
    public void chatWithLoadingShownHidesLoadingBeforeLogin() {
        YQTourActivity a = tour();
        login();
        gate = new CountDownLatch(1);
        a.showLoading();
        a.requestChatAccount(a, "c7", 2, "q");
        waitFor(() -> loginAsked);
        assertFalse(a.isLoadingShown());
        assertNull(nextStarted());
        gate.countDown();
        assertChat(chat(), "c7", 2, "q");
        assertFalse(a.isLoadingShown());
    }

    @Test
    public void chatRetriesOn202AndHandlesMissingAccountAndFailure() throws Exception {
        YQTourActivity a = tour();
        // Without a device login the request ends with a toast and hidden loading, and starts
        // nothing.
        a.requestChatAccount(a, "c0", 1, "");
        waitFor(() -> !a.isLoadingShown());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        login();
        a.showLoading();
        // Argument order, as the 202 cases show, is message, chat id, then type; an error code
        // other than 202 hides loading and toasts the error text.
        new ChatLoginCallback(new CourseOpenCallback(a, "", "c4", 2, a)).onError(500, "x");
        assertFalse(a.isLoadingShown());
        assertEquals("x", ShadowToast.getTextOfLatestToast());
        new LoadingLoginCallback(new CourseOpenLoadingCallback(a, "", "c4", 2, a)).onError(500, "y");
        assertEquals("y", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // Code 202 shows loading and goes on to open the chat; with an empty message the type
        // drops to 0, while "m" keeps type 6.
        new ChatLoginCallback(new CourseOpenCallback(a, "", "c4", 2, a)).onError(202, "x");
        assertTrue(a.isLoadingShown());
        assertChat(chat(), "c4", 0, null);
        assertFalse(a.isLoadingShown());
        new LoadingLoginCallback(new CourseOpenLoadingCallback(a, "m", "c5", 6, a)).onError(202, "x");
        assertTrue(a.isLoadingShown());
        assertChat(chat(), "c5", 6, "m");

        chatField("currentUser").set(ChatClient.getInstance(), null);
        loginAsked = false;
        a.showLoading();
        // With no current chat user, onSuccess leaves loading shown for the plain callback and
        // hides it for the loading variant.
        new CourseOpenCallback(a, "", "c6", 1, a).onSuccess(new JSONObject());
        assertTrue(a.isLoadingShown());
        new CourseOpenLoadingCallback(a, "", "c6", 1, a).onSuccess(new JSONObject());
        assertFalse(a.isLoadingShown());
        // The sleep and idle give any background login time to run, so the checks below show that
        // neither callback reached the account lookup or opened a chat.
        Thread.sleep(100);
        idle();
        assertFalse(loginAsked);
        assertNull(nextStarted());
    }

    @Test
    public void declinedPrivacyConfirmsBeforeAskingForPermissions() {
        YQTourActivity a = tour();
        UserPreferences prefs = UserPreferences.getInstance();
        // With the flag still unset this call goes straight to a system request for CAM, which
        // answer() later replies to.
        a.checkPermissions(a, new String[]{CAM}, null, null, null, cb);
        prefs.putBoolean(DECLINED, true);
        a.checkPermissions(a, new String[]{CAM}, null, "k", "v", cb);
        // Declining the confirm reports "false,false" at once and dismisses the dialog.
        click(a, "privacyConfirmDialog", BUTTON_NEGATIVE);
        assertEquals(List.of("false,false"), results);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("privacyConfirmDialog"));
        // Answering the system request opened by the first call adds no result and stores nothing
        // under "k".
        answer(a, GRANTED);
        assertEquals(1, results.size());
        assertNull(prefs.getString("k", null));

        // With no permissions to ask, confirming both dialogs reports "true,true", shows a success
        // toast and clears the decline flag; the personal-dialog shown flag is already set once
        // the confirm is accepted.
        a.checkPermissions(a, null, null, null, null, cb);
        click(a, "privacyConfirmDialog", BUTTON_POSITIVE);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("privacyConfirmDialog"));
        assertTrue(PreferenceHelper.getInstance().getBoolean("PREFERENCE_PERSONAL_DIALOG_SHOWN", false));
        click(a, "personalDialog", BUTTON_POSITIVE);
        assertEquals("true,true", results.get(1));
        assertEquals("授权成功，请再次点击功能去使用", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean(DECLINED, true));

        prefs.putBoolean(DECLINED, true);
        // After both confirms, CAM and MIC are requested together and the key/value pair is stored
        // before the grant arrives; the grant then adds a third "true,true".
        a.checkPermissions(a, new String[]{CAM}, new String[]{MIC}, "k", "v", cb);
        click(a, "privacyConfirmDialog", BUTTON_POSITIVE);
        click(a, "personalDialog", BUTTON_POSITIVE);
        assertArrayEquals(new String[]{CAM, MIC}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals("v", prefs.getString("k", null));
        answer(a, GRANTED);
        assertEquals(List.of("false,false", "true,true", "true,true"), results);

        // As at the start, this call requests CAM before the flag is set; declining the next
        // call's personal dialog reports "false,false", and the later grant adds nothing, so four
        // results remain.
        a.checkPermissions(a, new String[]{CAM}, null, null, null, cb);
        prefs.putBoolean(DECLINED, true);
        a.checkPermissions(a, new String[]{CAM}, null, null, null, cb);
        click(a, "privacyConfirmDialog", BUTTON_POSITIVE);
        click(a, "personalDialog", BUTTON_NEGATIVE);
        assertEquals("false,false", results.get(3));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("personalDialog"));
        answer(a, GRANTED);
        assertEquals(4, results.size());
    }

    @Test
    public void permissionsAskAndroidForMissingOnesOnly() {
        YQTourActivity a = tour();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAM);
        // With CAM already granted the check reports "true,true" at once, requests nothing and
        // stores "v" under "k".
        a.checkPermissions(a, new String[]{CAM}, null, "k", "v", cb);
        assertEquals(List.of("true,true"), results);
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertEquals("v", UserPreferences.getInstance().getString("k", null));

        // Only MIC, the permission not yet held, goes to the system, and no result arrives until
        // it is answered; its denial makes the second field false.
        a.checkPermissions(a, new String[]{CAM}, new String[]{MIC}, null, null, cb);
        assertArrayEquals(new String[]{MIC}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, results.size());
        answer(a, DENIED);
        assertEquals(List.of("true,true", "true,false"), results);
    }

    @Test
    public void adDeepLinkAddsMapForUserAndEntersIt() {
        Robolectric.buildActivity(YQBaseActivity.class).setup();
        ApiServer.User user = login();
        // Ad 78 has no map on the server, so the launch ends in an error toast and starts nothing.
        adActivity(78);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("地图不存在", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Once map 77 exists, the launch adds it for the logged-in user and opens the map page
        // carrying the ad's deep-link extra.
        server.addMap(77);
        adActivity(77);
        Intent map = started();
        assertEquals("/mission/map", pathOf(map));
        assertEquals(77, map.getIntExtra("MAP_ID", 0));
        assertEquals("from-ad", map.getStringExtra("INTENT_DEEP_LINK_EXTRA"));
        assertTrue(server.hasAddedMap(user, 77));
        // One add request per ad launch, the failed one for 78 included, and that launch's error
        // toast stays the only toast.
        assertEquals(2, server.requests.stream().filter(p -> p.endsWith("/map/add")).count());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Sets both the ad id and the deep-link extra, which the map intent carries through unchanged.
     */
    private void adActivity(int adId) {
        Robolectric.buildActivity(YQBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), YQBaseActivity.class)
                .putExtra("INTENT_AD_ID", adId).putExtra("INTENT_DEEP_LINK_EXTRA", "from-ad")).setup();
    }

    private YQTourActivity tour() {
        YQTourActivity a = Robolectric.buildActivity(YQTourActivity.class).setup().get();
        // Idling lets work posted during setup finish before a test drives the activity.
        idle();
        return a;
    }

    /**
     * Logs a device user in through the repository, with onFailure throwing an AssertionError
     * carrying the error message. The token is polled because the response can arrive after
     * deviceLogin returns, and the server's visitor record for "dev-1" is returned for assertions.
     */
    private ApiServer.User login() {
        Injection.provideUserRepository().deviceLogin("dev-1", "test", 2, true, new YQResponseCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(RequestError error) {
                throw new AssertionError(error.getMessage());
            }
        });
        waitFor(() -> !UserInfoManager.getInstance().getToken().isEmpty());
        return server.visitor("dev-1");
    }

    /** The system permission screen answers the last request, as Android delivers it. */
    private static void answer(Activity a, int[] grants) {
        PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Android runs the request as an activity for result, so the next started intent is
        // answered with the permission names and grant codes under the platform's extra keys; the
        // idle after it delivers the callback.
        shadowOf(a).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants));
        idle();
    }

    private static void click(YQTourActivity a, String tag, int button) {
        // The first idle commits the dialog fragment so the tag lookup finds it, and the second
        // runs work the click posts.
        idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        idle();
    }

    private static Intent started() {
        // A one-slot array lets the polling lambda hand back the intent it found.
        Intent[] intent = {null};
        waitFor(() -> (intent[0] = nextStarted()) != null);
        return intent[0];
    }

    private static Intent chat() {
        Intent intent = started();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A missing type reads as 0 and a missing message as null, which the tests use to check that
     * no extra was set.
     */
    private static void assertChat(Intent intent, String id, int type, String extra) {
        assertEquals(id, intent.getStringExtra(ChatActivity.EXTRA_IM_ID));
        assertEquals(type, intent.getIntExtra(ChatActivity.EXTRA_TYPE, 0));
        assertEquals(extra, intent.getStringExtra(ChatActivity.EXTRA_MESSAGE));
    }

    private static Field chatField(String name) throws Exception {
        // Opens ChatClient's private fields so tests can reset its singleton state.
        Field field = ChatClient.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
