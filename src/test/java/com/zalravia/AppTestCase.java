package com.zalravia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravia.base.utils.ClickUtils;
import com.zalravia.data.cache.DataCache;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;
import com.zalravia.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the API stand-in for each test and points every host type at it (prefixes h0..h3),
 * registers the other modules' routes as recording destinations, and resets ARouter afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The other modules' routes; each records under its own destination class. */
    private static final String[] EXTERNAL_ROUTES = {"/login/register_sms_verify", "/login/register_phone_number",
            "/login/register_complete", "/login/policy", "/login/choose_exam_target", "/login/exam_target",
            "/homeactivity/home", "/mission/map"};
    private static final Class<?>[] DESTINATIONS = {R0.class, R1.class, R2.class, R3.class, R4.class, R5.class,
            R6.class, R7.class};

    public static class R0 extends Activity { }
    public static class R1 extends Activity { }
    public static class R2 extends Activity { }
    public static class R3 extends Activity { }
    public static class R4 extends Activity { }
    public static class R5 extends Activity { }
    public static class R6 extends Activity { }
    public static class R7 extends Activity { }

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        server.start();
        for (int type = 0; type < 4; type++) {
            System.setProperty("zalravia.api.host" + type, server.url("h" + type));
        }
        YQRetrofitHelper.getInstance().reset();
        Injection.reset();
        DataCache.getInstance().clear();
        for (int i = 0; i < EXTERNAL_ROUTES.length; i++) {
            String path = EXTERNAL_ROUTES[i];
            Class<?> destination = DESTINATIONS[i];
            String group = path.split("/")[1];
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                    RouteMeta.build(RouteType.ACTIVITY, destination, path, group, -1, Integer.MIN_VALUE)));
        }
        // ClickUtils keeps its last click across tests, while each test's clock starts again
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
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

    /** The route path an Intent started by ARouter was sent to. */
    protected static String pathOf(Intent intent) {
        for (int i = 0; i < DESTINATIONS.length; i++) {
            if (DESTINATIONS[i].getName().equals(intent.getComponent().getClassName())) {
                return EXTERNAL_ROUTES[i];
            }
        }
        return intent.getComponent().getClassName();
    }

    /** The next activity that ARouter started, from any context. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
