/*
 * Exercises the device-info singleton: the device-id fallback order, the user agent, the channel
 * lookup, the encoders, screen and bar sizes, and IP lookup. DeviceInfo keeps its id, channel and
 * screen sides in cached fields, so reset clears them by reflection before each test and between
 * table cases. Channel tests give the app either a synthetic APK written by walleApk or the Market
 * content provider returning JSON. Device ids and market callbacks are set and read through
 * PreferenceHelper.
 */
package com.zalravia.base.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.ApplicationInfo;
import android.database.*;
import android.net.*;
import android.net.wifi.*;
import android.os.Build;

import com.zalravia.AppTestCase;
import com.zalravia.login.moduleSplash.YQTourActivity;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.net.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DeviceInfoTest extends AppTestCase {

    /**
     * Shared singleton whose cached fields outlive a single test, which is why clearCaches resets
     * them.
     */
    private final DeviceInfo info = DeviceInfo.getInstance();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Content provider registered in the channel test; each query returns one row of unnamed
     * columns, four when json is null and five with json in the last one, so DeviceInfo sees
     * either no data column or the JSON.
     */
    public static class Market extends ContentProvider {
        static String json;

        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            int n = json == null ? 4 : 5;
            MatrixCursor c = new MatrixCursor(new String[n]);
            c.addRow(Arrays.copyOf(new Object[]{0, 0, 0, 0, json}, n));
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void clearCaches() throws Exception {
        // Clears the cached device id, channel and screen sides before every test so values
        // computed earlier are not returned.
        reset("deviceId", "channel", "shortSideCache", "longSideCache");
    }

    private void reset(String... names) throws Exception {
        for (String name : names) {
            Field f = DeviceInfo.class.getDeclaredField(name);
            f.setAccessible(true);
            // Int fields go back to 0 and object fields to null, the unset state of each cache.
            f.set(info, f.getType() == int.class ? (Object) 0 : null);
        }
    }

    // APK tail: signing block holding the Walle pair, then end of central directory
    private static String walleApk(String channel) throws Exception {
        byte[] v = ("{\"channel\":\"" + channel + "\"}").getBytes();
        // For a value of n bytes: 8-byte pair length (n+4), 4-byte pair id, the n bytes, 8-byte
        // block size, 16-byte magic, then a 22-byte end-of-central-directory record, so the buffer
        // holds n+58 bytes.
        ByteBuffer b = ByteBuffer.allocate(v.length + 58).order(ByteOrder.LITTLE_ENDIAN);
        // Block size n+36 is 8+4+n+8+16, everything before the record; the record's
        // central-directory offset n+36 points just past the block, where the record starts.
        b.putLong(v.length + 4).putInt(0x71777777).put(v).putLong(v.length + 36).put("APK Sig Block 42".getBytes())
                .putInt(0x06054b50).putLong(0).putInt(0).putInt(v.length + 36).putShort((short) 0);
        // Written under target and named after the channel; callers assign the absolute path to
        // the app's sourceDir.
        return Files.write(Paths.get("target", channel + ".apk"), b.array()).toAbsolutePath().toString();
    }

    @Test
    public void deviceIdIsStoredElseOaidElseUuid() throws Exception {
        prefs.putString("PREFERENCE_DEVICE_ID", "dev-1");
        // Launching the tour activity reports a first-open event, which must carry exactly the
        // stored id dev-1.
        Robolectric.buildActivity(YQTourActivity.class).setup();
        waitFor(() -> !server.firstOpenDevices.isEmpty());
        assertEquals("[dev-1]", server.firstOpenDevices.toString());
        // Fallback id rebuilt from the code's inputs: a name-based UUID over the install time in
        // seconds followed by the device model.
        long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime / 1000;
        String uuid = UUID.nameUUIDFromBytes((installed + Build.MODEL).getBytes()).toString();
        // stored id, oaid, stored uuid, expected
        String[][] cases = {{"00000000-1", "oa-1-oaid", "", "oa-1"}, {"", "oa-2", "", "oa-2"},
                {"", "00000000-2", "uu-1", "uu-1"}, {"", "", "", uuid}};
        // From the expected values: the first stored id is passed over and the oaid comes back
        // without its -oaid ending; with no stored id the oaid is used as is; the second oaid is
        // passed over for the stored uuid; with all three empty the computed uuid is returned.
        for (String[] c : cases) {
            // Only the cached id is cleared, so each case recomputes from the three preferences
            // written next.
            reset("deviceId");
            for (int i = 0; i < 3; i++) {
                // Writes PREFERENCE_DEVICE_ID, PREFERENCE_DEVICE_OAID and PREFERENCE_DEVICE_UUID
                // from c[0], c[1] and c[2].
                prefs.putString("PREFERENCE_DEVICE_" + new String[]{"ID", "OAID", "UUID"}[i], c[i]);
            }
            assertEquals(c[3], info.getDeviceId());
        }
        // After the last case the generated uuid has been saved both as the UUID preference and as
        // the stored device id.
        assertEquals(uuid, prefs.getString("PREFERENCE_DEVICE_UUID", null));
        assertEquals(uuid, prefs.getString("PREFERENCE_DEVICE_ID", null));
    }

    @Test
    public void userAgentCarriesChannelAndHarmonyMark() throws Exception {
        app.getApplicationInfo().sourceDir = walleApk("vivo0001");
        // Expected format: Android, release, model, brand, 1.0 and the channel read from the APK,
        // separated by slashes.
        String ua = "Android/" + Build.VERSION.RELEASE + "/" + Build.MODEL + "/" + Build.BRAND + "/1.0/vivo0001";
        assertEquals(ua, DeviceInfo.getUserAgent());
        // When this system property is set the user agent gains one more trailing segment.
        ShadowSystemProperties.override("hw_sc.build.platform.version", "3.0");
        assertEquals(ua + "/HarmonyOS", DeviceInfo.getUserAgent());
    }

    @Test
    public void channelIsFixedInDebugElseWalleElseMarket() throws Exception {
        // Robolectric's app is debuggable, so the fixed debug channel comes back.
        assertEquals("111111111", info.getChannelOrDefault());
        // Clearing the debuggable flag and re-running EnvironmentConfig.init lets the non-debug
        // lookups run.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        EnvironmentConfig.getInstance().init();
        app.getApplicationInfo().sourceDir = walleApk("oppo0001");
        assertEquals("oppo0001", info.getChannelOrDefault());
        // With the APK path unreadable the lookup falls through to the content provider at this
        // authority.
        app.getApplicationInfo().sourceDir = "/nonexistent.apk";
        Robolectric.buildContentProvider(Market.class).create("com.huawei.appmarket.commondata");
        // The first value is returned as is, the second yields an empty channel, and a four-column
        // row with no JSON also yields empty.
        for (String[] c : new String[][]{{"huawei01", "huawei01"}, {"huawei1", ""}, {null, ""}}) {
            // The channel is cached, so it is cleared before each case.
            reset("channel");
            Market.json = c[0] == null ? null : "{\"callback\":\"cb-" + c[0] + "\",\"channel\":\"" + c[0] + "\"}";
            assertEquals(c[1], info.getChannelOrDefault());
        }
        // The callback from the second case is saved even though its channel was rejected, and the
        // third case, having no JSON, does not overwrite it.
        assertEquals("cb-huawei1", prefs.getString("PREFERENCE_APP_MARKET_CALLBACK", null));
    }

    @Test
    public void encodings() throws Exception {
        byte[] key = "0123456789abcdef".getBytes();
        String plain = "x".repeat(100);
        // aesEncrypt takes the 16-byte key as Base64 and returns Base64 ciphertext that must
        // decrypt under AES/ECB/PKCS5Padding to the original 100 bytes.
        String sealed = DeviceInfo.aesEncrypt(plain.getBytes(), Base64.getEncoder().encodeToString(key));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        assertEquals(plain, new String(cipher.doFinal(Base64.getDecoder().decode(sealed))));
        // A null key or an empty input both give null.
        assertNull(DeviceInfo.xorEncode("abcd", null));
        assertNull(DeviceInfo.xorEncode("", "kz"));
        // Worked: with the key repeating, a^k, b^z, c^k, d^z give bytes 0A 18 08 1E, whose Base64
        // is ChgIHg==, and URL-encoding turns each = into %3D.
        assertEquals("ChgIHg%3D%3D", DeviceInfo.xorEncode("abcd", "kz"));
        // UTF-8 form encoding: the space becomes +, & and / are escaped, and ä becomes its two
        // UTF-8 bytes.
        assertEquals("a+b%26c%2F%C3%A4", DeviceInfo.urlEncode("a b&c/\u00e4"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void screenAndBarSizes() throws Exception {
        // Runs in portrait and then landscape at xhdpi, clearing the cached sides after each
        // orientation change.
        for (String orientation : new String[]{"+port", "+land"}) {
            RuntimeEnvironment.setQualifiers(orientation);
            reset("shortSideCache", "longSideCache");
            if (orientation.equals("+land")) {
                // In landscape getScreenHeight is called before getScreenShortSide fills the cache
                // and still returns 940, the long side, so the height does not follow orientation.
                assertEquals(940, info.getScreenHeight());
            }
            assertEquals(640, info.getScreenShortSide());
            assertEquals(940, info.getScreenHeight());
        }
        // At xhdpi the status bar is expected at 48 px and the navigation bar at 96 px; the
        // adjusted and StatisticsManager values match the status bar.
        assertEquals(48, info.getStatusBarHeight());
        assertEquals(48, info.getAdjustedStatusBarHeight());
        assertEquals(48, StatisticsManager.getInstance().adjustStatusBarHeight(0));
        assertEquals(96, info.getNavigationBarHeight());
    }

    @Test
    public void ipAddresses() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("10.1.2.3"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        assertEquals("10.1.2.3", DeviceInfo.getWifiIpAddress(app));
        int[] types = {-1, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET, ConnectivityManager.TYPE_MOBILE};
        String[] ips = {"0.0.0.0", "10.1.2.3", DeviceInfo.getLocalIpAddress(), "0.0.0.0"};
        for (int i = 0; i < types.length; i++) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(types[i] < 0 ? null
                    : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(ips[i], DeviceInfo.getIpAddress(app));
        }
    }
}
