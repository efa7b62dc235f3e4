package com.zalravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalravia.base.CountdownHelper;
import com.zalravia.base.YQBaseActivity;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.ClickUtils;
import com.zalravia.base.utils.KeyboardStateWatcher;
import com.zalravia.base.utils.LoginMonitor;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.base.utils.UserPreferences;
import com.zalravia.base.utils.UserState;
import com.zalravia.base.view.YQRoundProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseHelpersTest extends AppTestCase {

    private final List<String> calls = new ArrayList<>();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int field(YQRoundProgressBar bar, String name) throws Exception {
        Field field = bar.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(bar);
    }

    @Test
    public void secondTapWithinHalfSecondIsFast() {
        ClickUtils.isFastClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        assertTrue(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertFalse(ClickUtils.isFastClick());
    }

    @Test
    public void countdownTicksPausesResumesAndFinishes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YQRoundProgressBar bar = new YQRoundProgressBar(activity, null);
        TextView text = new TextView(activity);
        UserState state = UserState.getInstance();
        state.setRewardLeftTime(3);
        CountdownHelper helper = new CountdownHelper(activity, bar, text);
        helper.setListener(new CountdownHelper.Listener() {
            public void onTick() { calls.add("tick"); }
            public void onFinish() { calls.add("finish"); }
        });
        helper.start();
        assertEquals(3, field(bar, "max"));
        assertEquals("3s", text.getText().toString());
        idle(1000);
        assertEquals(2, field(bar, "progress"));
        assertEquals("2s", text.getText().toString());
        helper.pause();
        idle(5000);
        assertEquals(2, state.getRewardLeftTime());
        helper.resume();
        idle(999);
        assertEquals(2, state.getRewardLeftTime());
        idle(1001);
        assertEquals(0, field(bar, "progress"));
        assertEquals("0s", text.getText().toString());
        idle(5000);
        assertEquals(List.of("tick", "tick", "tick", "finish"), calls);
        state.setRewardLeftTime(60);
    }

    @Test
    public void loginMonitorTimesOutUnlessCancelled() {
        LoginMonitor monitor = new LoginMonitor();
        monitor.attach(new LoginMonitor.Callback() {
            public void onLoginFailed() { calls.add("failed"); }
            public void onViewTouched(MotionEvent event, View view) { }
        });
        monitor.start(1.5f);
        idle(1499);
        assertTrue(calls.isEmpty());
        idle(1);
        assertEquals(1, calls.size());
        monitor.start(2);
        idle(1000);
        monitor.cancel();
        idle(5000);
        monitor.start(2);
        idle(1000);
        monitor.start(2);
        idle(1999);
        assertEquals(1, calls.size());
        idle(1);
        assertEquals(2, calls.size());
    }

    @Test
    public void userPreferencesResetKeepsDeviceSettings() {
        PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 2);
        UserInfoManager.getInstance().setToken("token-1");
        UserPreferences.getInstance().reset();
        assertEquals("", UserInfoManager.getInstance().getToken());
        assertEquals(2, PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0));
    }

    @Test
    public void eventParamsAreACopy() {
        YQBaseActivity activity = Robolectric.buildActivity(YQBaseActivity.class).setup().get();
        activity.putEventParam("from", 3);
        activity.getEventParams().put("button", "login");
        assertEquals(Map.of("from", "3"), activity.getEventParams());
    }

    @Test
    public void keyboardWatcherReportsFromVisibleFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardStateWatcher watcher = new KeyboardStateWatcher(activity);
        watcher.setListener(new KeyboardStateWatcher.Listener() {
            public void onKeyboardShown(int height) { calls.add("shown " + height); }
            public void onKeyboardHidden() { calls.add("hidden"); }
        });
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        root.layout(0, 0, root.getWidth(), frame.bottom * 2);
        Runnable layout = root.getViewTreeObserver()::dispatchOnGlobalLayout;
        layout.run();
        layout.run();
        root.layout(0, 0, root.getWidth(), frame.bottom);
        layout.run();
        assertEquals(List.of("shown " + frame.bottom, "hidden"), calls);
    }
}
