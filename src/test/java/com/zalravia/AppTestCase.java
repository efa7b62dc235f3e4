package com.zalravia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravia.data.cache.DataCache;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;
import com.zalravia.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the API stand-in for each test and points every host type at it (prefixes h0..h3),
 * registers the other modules' routes as recording destinations, and resets ARouter afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static final String[][] EXTERNAL_ROUTES = {
            {"login", "/login/register_sms_verify", "/login/register_phone_number", "/login/register_complete",
                    "/login/policy", "/login/choose_exam_target", "/login/exam_target"},
            {"homeactivity", "/homeactivity/home"},
            {"mission", "/mission/map"}};

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        server.start();
        for (int type = 0; type < 4; type++) {
            System.setProperty("zalravia.api.host" + type, server.url("h" + type));
        }
        YQRetrofitHelper.getInstance().reset();
        Injection.rest();
        DataCache.getInstance().clear();
        for (String[] group : EXTERNAL_ROUTES) {
            ARouter.getInstance().addRouteGroup(atlas -> {
                for (int i = 1; i < group.length; i++) {
                    atlas.put(group[i], RouteMeta.build(RouteType.ACTIVITY, Activity.class, group[i], group[0], -1, Integer.MIN_VALUE));
                }
            });
        }
        // ClickUtils keeps its last click across tests, while the clock starts again
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void stopServer() {
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that ARouter started, from any context. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
