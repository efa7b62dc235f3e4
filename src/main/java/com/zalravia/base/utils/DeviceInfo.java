/*
 * Collects facts about the device, the installed app, the network and the screen, reading most of
 * them through the Context held by ConfigHolder. Static helpers read system properties, some with
 * lazily filled static caches. A lazily created singleton keeps the state that needs resolving
 * once: the device id, the channel and the two screen sides. getDeviceId tries its cached field,
 * then the stored PREFERENCE_DEVICE_ID, then the stored OAID, then a hash it derives and saves.
 * getChannelOrDefault tries the Walle channel and then an app-store content provider. A few
 * encoding helpers (AES, XOR plus Base64, URL encoding) are included as well.
 */
package com.zalravia.base.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.meituan.android.walle.WalleChannelReader;
import com.zalravia.base.utils.codec.TextCodec;
import com.zalravia.core.config.ConfigHolder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
  /**
   * Lazy holder: the JVM initialises this class only on the first getInstance call, so the
   * singleton is created once, without explicit locking.
   */
  private static class InstanceHolder {
    public static final DeviceInfo INSTANCE = new DeviceInfo();
  }

  private static final String EMPTY = "";
  private static final int NO_VALUE = 0;
  private static final String APP_MARKET_URI = "content://com.huawei.appmarket.commondata/item/5";

  /**
   * Screen sides in pixels, filled together by getScreenShortSide; 0 means not computed yet or the
   * last attempt failed.
   */
  private int shortSideCache;
  private int longSideCache;

  /**
   * Resolved device id, reused by getDeviceId while isValidId accepts it.
   */
  private String deviceId;
  /**
   * Channel cached by getChannelOrDefault; an empty result stays empty, so every later call
   * resolves it again.
   */
  private String channel;

  public static DeviceInfo getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * iso 639标准和语言简写(两个英文字母)
   *
   */
  public static String getLanguage() {
    return Locale.getDefault().getLanguage();
  }

  /**
   * @return Locale 包含国家的LANG, 例如 en_US, zh_CN
   */
  public static Locale[] getAvailableLocales() {
    return Locale.getAvailableLocales();
  }

  private static String cachedModel;

  /**
   * @return 手机型号
   */
  public static String getDeviceModel() {
    // The cache is tested with isEmpty, so an empty or null Build value is read again on every
    // call instead of being pinned.
    if (TextUtils.isEmpty(cachedModel)) {
      cachedModel = Build.MODEL;
    }
    return cachedModel;
  }

  private static String cachedRelease;

  /**
   * @return 手机Android版本
   */
  public static String getOsVersion() {
    if (TextUtils.isEmpty(cachedRelease)) {
      cachedRelease = Build.VERSION.RELEASE;
    }
    return cachedRelease;
  }

  private String getDeviceUuid() {
    String uuidPref = PreferenceHelper.getInstance().getString("PREFERENCE_DEVICE_UUID", "");
    String deviceUUID = uuidPref;
    if (TextUtils.isEmpty(deviceUUID)) {
      // The seed is install time in seconds followed by the model; for example, time 1234 and
      // model "X1" hash the string "1234X1". The same install on the same model reproduces the
      // same value.
      deviceUUID = HashHelper.getInstance().hash(getInstallTime() + getDeviceModel());
      PreferenceHelper.getInstance().putString("PREFERENCE_DEVICE_UUID", deviceUUID);
    }

    // UUID同时保存为设备id
    PreferenceHelper.getInstance().putString("PREFERENCE_DEVICE_ID", deviceUUID);
    return deviceUUID;
  }

  public static String getUserAgent() {
    // Both branches build the same slash-joined string, such as
    // "Android/13/ModelX/BrandY/1.2.0/ch01". When OsUtils.isHarmonyOs() is true, one extra
    // trailing segment is added.
    if (OsUtils.isHarmonyOs()) {
      return "Android/"
          + getOsVersion()
          + "/"
          + getDeviceModel()
          + "/"
          + getBrand()
          + "/"
          + getAppVersionName()
          + "/"
          + getChannel()
          + "/"
          + "HarmonyOS";
    }
    return "Android/"
        + getOsVersion()
        + "/"
        + getDeviceModel()
        + "/"
        + getBrand()
        + "/"
        + getAppVersionName()
        + "/"
        + getChannel();
  }

  public static String getAppVersionName() {
    PackageInfo pi = null;
    try {
      pi =
          ConfigHolder.getInstance()
              .getContext()
              .getPackageManager()
              .getPackageInfo(ConfigHolder.getInstance().getContext().getPackageName(), 0);
      return pi.versionName;
    } catch (Exception e) {
      // Any lookup failure yields an empty version name, so the user agent still forms, with an
      // empty segment.
      return "";
    }
  }

  /**
   * 从wifi获取ip地址
   */
  public static String getWifiIpAddress(Context context) {
    WifiManager wifiManager =
        (WifiManager) context.getSystemService(Context.WIFI_SERVICE); // 获取wifi服务
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    int ipAddress = wifiInfo.getIpAddress();
    InetAddress inetAddress = null;
    try {
      // WifiInfo返回的ip为小端序
      byte[] addressBytes = {
        (byte) (ipAddress & 0xff),
        (byte) (ipAddress >> 8 & 0xff),
        (byte) (ipAddress >> 16 & 0xff),
        (byte) (ipAddress >> 24 & 0xff)
      };
      inetAddress = InetAddress.getByAddress(addressBytes);
      return inetAddress.getHostAddress();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return inetAddress.getHostAddress();
  }

  /**
   * 判断设备id是否有效: 有效 = != null,且不为 "" ,且不为00000000开头
   */
  private boolean isValidId(String id) {
    return !TextUtils.isEmpty(id) && !id.equals(EMPTY) && !id.startsWith("00000000");
  }

  /** 兼容android 6.0 imei改版 */
  @SuppressLint("NewApi")
  public static String getImei(Context context) {
    String imei = "";
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
    List<SubscriptionInfo> subscriptionInfoList =
        subscriptionManager.getActiveSubscriptionInfoList();
    // No active subscription list (for example, no SIM) gives an empty string without trying the
    // reflective call.
    if (subscriptionInfoList == null) {
      return "";
    }
    // Each slot overwrites imei, so the value from the last subscription in the list is returned.
    // A slot whose reflective call throws keeps the previous value.
    for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
      try {
        // getImei(int) is looked up by reflection on the runtime TelephonyManager class and called
        // with the slot index.
        Method method = telephonyManager.getClass().getMethod("getImei", int.class);
        imei = (String) method.invoke(telephonyManager, subscriptionInfo.getSimSlotIndex());
      } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        e.printStackTrace();
      }
    }
    return imei;
  }

  public static String aesEncrypt(byte[] data, String key) throws GeneralSecurityException {
    // The key text becomes key bytes through TextCodec.decode. ECB with PKCS5 padding pads the
    // output to a whole number of 16-byte blocks.
    SecretKeySpec keySpec = new SecretKeySpec(TextCodec.decode(key), "AES");
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, keySpec);
    // Line breaks are stripped from the encoded ciphertext so the result fits on one line, for
    // example in a header or parameter.
    return TextCodec.encode(cipher.doFinal(data)).replaceAll("\r", "").replaceAll("\n", "");
  }

  public static String xorEncode(String content, String key) {
    try {
      // Empty content and empty key both return null, as does any exception, because the catch
      // falls through to the final return.
      if (!TextUtils.isEmpty(content)) {
        if (TextUtils.isEmpty(key)) {
          return null;
        }
        char[] contentChars = content.toCharArray();
        char[] keyChars = key.toCharArray();
        byte[] bytes = new byte[contentChars.length];
        for (int index = 0; index < contentChars.length; index++) {
          // Each char is cast to byte, so only its low 8 bits are used, and the key repeats
          // cyclically. For content "ab" and key "k": 0x61^0x6B=0x0A and 0x62^0x6B=0x09, giving
          // Base64 "Cgk=" and URL-encoded "Cgk%3D".
          byte b1 = (byte) contentChars[index];
          byte b2 = (byte) keyChars[index % keyChars.length];
          int res = (b1 ^ b2) & 0xff;
          bytes[index] = (byte) res;
        }
        // Base64.DEFAULT inserts line breaks, which are removed before URL encoding.
        String base64 = new String(Base64.encode(bytes, Base64.DEFAULT));
        return URLEncoder.encode(base64.replaceAll("\n", ""), "UTF-8");
      }
    } catch (Exception e) {
    }
    return null;
  }

  public static String urlEncode(@NotNull String value) {
    String newValue = value;
    try {
      // If UTF-8 encoding throws, the input is returned unchanged; otherwise spaces become "+" and
      // reserved characters become %XX escapes.
      newValue = URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // Ignore
    }
    return newValue;
  }

  private static String getWalleChannel() {
    /*
     * 取出美团打包到APK里面到通道数值
     */
    String channel = "";
    try {
      // Reads the channel that the Walle tool wrote into the installed APK. Any exception leaves
      // the empty default.
      channel = WalleChannelReader.getChannel(ConfigHolder.getInstance().getContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return channel;
  }

  private String getMetaData(Context context, String name) {
    // Returns null for a missing context or name, "" when the package lookup fails or there is no
    // meta-data bundle, and otherwise whatever the bundle holds under that name.
    if (null == context || TextUtils.isEmpty(name)) {
      return null;
    }

    String channelId = "";
    try {
      PackageManager packageManager = context.getPackageManager();
      if (null != packageManager) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        if (null != applicationInfo) {
          if (null != applicationInfo.metaData) {
            channelId = applicationInfo.metaData.getString(name);
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("ChatClient", "Failed to load meta-data, NameNotFound: " + e.getMessage());
    } catch (Exception e) {
      Log.e("ChatClient", "Failed to load meta-data, NullPointer: " + e.getMessage());
    }
    return channelId;
  }

  /**
   * 获取应用渠道包
   */
  public static String getChannel() {
    // Not cached, and with no app-store fallback; getChannelOrDefault adds both.
    return getWalleChannel();
  }

  private static String cachedBrand;

  /**
   * 知道手机生产厂商或手机品牌
   *
   * <p>vivo Xiaomi HUAWEI
   */
  private static String getBrand() {
    if (TextUtils.isEmpty(cachedBrand)) {
      cachedBrand = Build.BRAND;
    }
    return cachedBrand;
  }

  /**
   * 获取本地ipv4地址
   */
  public static String getLocalIpAddress() {
    try {
      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
          en.hasMoreElements(); ) {
        NetworkInterface intf = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
            enumIpAddr.hasMoreElements(); ) {
          InetAddress inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
            return inetAddress.getHostAddress();
          }
        }
      }
    } catch (SocketException ex) {
      Log.e("IpAddress", ex.toString());
    }
    return "0.0.0.0";
  }

  public static long getInstallTime() {
    PackageInfo pi = null;
    long installTime = 0;
    try {
      pi =
          ConfigHolder.getInstance()
              .getContext()
              .getPackageManager()
              .getPackageInfo(ConfigHolder.getInstance().getContext().getPackageName(), 0);
      // firstInstallTime is in milliseconds, so dividing by 1000 gives seconds. Any failure
      // returns 0, which then feeds the device-UUID seed.
      installTime = pi.firstInstallTime / 1000;
    } catch (Exception e) {
    }
    return installTime;
  }

  private String getChannelFromAppMarket() {
    String channel = "";
    String jsonString = null;
    Uri uri = Uri.parse(APP_MARKET_URI);
    Context applicationContext = ConfigHolder.getInstance().getContext();
    ContentResolver resolver = applicationContext.getContentResolver();
    String packageName = applicationContext.getPackageName();
    Cursor cursor = null;
    try {
      // The package name is passed as the only selection argument, and the projection is null, so
      // the provider decides the columns.
      cursor = resolver.query(uri, null, null, new String[] {packageName}, null);
      if (null != cursor) {
        cursor.moveToFirst();
        // The JSON payload is expected in column index 4; a cursor with four or fewer columns is
        // treated as unsupported.
        if (cursor.getColumnCount() > 4) {
          jsonString = cursor.getString(4);
        } else {
          Log.e("ChatClient", "appgallery not support");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (null != cursor) {
        cursor.close();
      }
      // Parsing happens in finally, after the cursor is closed, and runs whenever a JSON string
      // was read, even if an exception followed.
      if (!TextUtils.isEmpty(jsonString)) {
        try {
          JSONObject jsonObj = new JSONObject(jsonString);
          // JSONObject.getString throws when a key is missing, so a payload without "callback"
          // also skips the channel.
          StatisticsManager.getInstance().setAppMarketCallback(jsonObj.getString("callback"));
          // 获取应用市场channel
          String appMarketChannel = jsonObj.getString("channel");
          // Channels shorter than 8 characters are rejected, and the method returns "".
          if (!TextUtils.isEmpty(appMarketChannel) && appMarketChannel.length() >= 8) {
            channel = appMarketChannel;
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return channel;
  }

  @SuppressLint("MissingPermission")
  public static String getDeviceImei(Context context) {
    String imei = "";
    try {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // Below API 21, getDeviceId is used. From API 23, the per-subscription path in getImei is
      // used. API 21–22 calls the no-argument getImei by reflection. Any exception returns "".
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        imei = telephonyManager.getDeviceId();
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        imei = getImei(context);
      } else {
        Method method = telephonyManager.getClass().getMethod("getImei");
        imei = (String) method.invoke(telephonyManager);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return imei;
  }

  public static String getIpAddress(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null) {
      return "0.0.0.0";
    }
    int type = networkInfo.getType();

    String ip = "0.0.0.0";
    if (type == ConnectivityManager.TYPE_ETHERNET) {
      ip = DeviceInfo.getLocalIpAddress();
    } else if (type == ConnectivityManager.TYPE_WIFI) {
      ip = DeviceInfo.getWifiIpAddress(context);
    }
    return ip;
  }

  public static long getApkModifiedTime() {
    long modifiedTime = 0;
    try {
      PackageManager pm = ConfigHolder.getInstance().getContext().getPackageManager();
      // The package whose APK is inspected depends on ConfigHolder.isTeacherApp(), not on the
      // running package name.
      String pkgName =
          ConfigHolder.getInstance().isTeacherApp()
              ? "com.tsingzone.teacherservice"
              : "com.zhangshangyiqi.civilserviceexam";
      ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
      String appFile = appInfo.sourceDir;
      // lastModified is in milliseconds; dividing gives seconds, and any failure returns 0.
      modifiedTime = new File(appFile).lastModified() / 1000;
    } catch (Exception e) {
    }
    return modifiedTime;
  }

  public static String getManufacturer() {
    String manufacturer = Build.MANUFACTURER;
    if (!TextUtils.isEmpty(manufacturer)) {
      // Upper-cased with the default locale; a null or empty manufacturer becomes "".
      manufacturer = manufacturer.toUpperCase();
    } else {
      manufacturer = "";
    }
    return manufacturer;
  }

  public static int getMinScreenSize(Context context, boolean needDp) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();

    Point size = new Point();
    display.getSize(size);
    int width = size.x;
    int height = size.y;

    // The shorter side is taken regardless of orientation. For example, 1080x2340 px at density
    // 2.75 returns 1080, or 1080/2.75 = 392 when needDp is true (truncated).
    int minSize = width > height ? height : width;

    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    float density = dm.density;
    if (!needDp) {
      return minSize;
    }

    return (int) (minSize / density);
  }

  public int getStatusBarHeight() {
    Resources resources = ConfigHolder.getInstance().getContext().getResources();
    // getIdentifier returns 0 when the system dimen is absent, which leads to the 0 result.
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    if (id > 0) {
      return ConfigHolder.getInstance().getContext().getResources().getDimensionPixelSize(id);
    }
    return 0;
  }

  /** 设备调整后 statusBarHeight */
  public int getAdjustedStatusBarHeight() {
    Resources resources = ConfigHolder.getInstance().getContext().getResources();
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    int statusBarHeight = 0;
    if (id > 0) {
      statusBarHeight =
          ConfigHolder.getInstance().getContext().getResources().getDimensionPixelSize(id);
    }
    // The raw pixel height, or 0 when unresolved, is passed to StatisticsManager, which decides
    // the returned value.
    return StatisticsManager.getInstance().adjustStatusBarHeight(statusBarHeight);
  }

  /**
   * 通过反射获取状态栏高度，失败时返回-1
   */
  public int getReflectedStatusBarHeight() {
    Class<?> c;
    int statusBarHeight = -1;
    try {
      // Reads the id of the status-bar dimen from the platform's internal resource class by
      // reflection. Any failure leaves -1.
      c = Class.forName("com.android.internal.R$dimen");
      Object obj = c.newInstance();
      Field field = c.getField("status_bar_height");
      int dimenId = Integer.parseInt(field.get(obj).toString());
      statusBarHeight =
          ConfigHolder.getInstance().getContext().getResources().getDimensionPixelSize(dimenId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return statusBarHeight;
  }

  private DeviceInfo() {}

  /**
   * 获取渠道号，walle渠道号为空字符串时取华为应用市场的渠道号
   */
  public String getChannelOrDefault() {
    // Debug environments always get the fixed channel, without touching the cache or the APK.
    if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
      return "111111111";
    }

    if (TextUtils.isEmpty(channel)) {
      channel = getWalleChannel();
      // Only an exactly empty Walle result falls back to the app-store query.
      if (TextUtils.equals(channel, EMPTY)) {
        channel = getChannelFromAppMarket();
      }
    }
    return channel;
  }

  /** 获取应用版本号 */
  public int getVersionCode() {
    int versionCode = NO_VALUE;
    PackageInfo pi = null;
    try {
      pi =
          ConfigHolder.getInstance()
              .getContext()
              .getPackageManager()
              .getPackageInfo(ConfigHolder.getInstance().getContext().getPackageName(), 0);
      // versionCode is used here; any failure returns NO_VALUE (0).
      versionCode = pi.versionCode;
    } catch (Exception ignore) {
    }

    return versionCode;
  }

  public String getOsRelease() {
    return Build.VERSION.RELEASE;
  }

  /**
   * 同时具备返回键和主界面键
   *
   * @return boolean
   */
  public boolean hasBackAndHomeKeys() {
    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

    return hasBackKey && hasHomeKey;
  }

  /**
   * 缺少返回键或主界面键
   *
   * @return boolean
   */
  public boolean lacksBackOrHomeKey() {
    // Exact complement of hasBackAndHomeKeys.
    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

    return !hasBackKey || !hasHomeKey;
  }

  /**
   * 设备是否具备导航栏 即: Navigation bar
   *
   * @param activity 调用页面
   * @return boolean
   */
  public boolean hasNavigationBar(Activity activity) {
    // From API 17, a navigation bar is assumed when the real display height differs from the
    // usable height. On older versions, it is assumed when there is neither a permanent menu key
    // nor a back key.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      Display display = activity.getWindowManager().getDefaultDisplay();

      Point size = new Point();
      Point realSize = new Point();
      display.getSize(size);
      display.getRealSize(realSize);

      return realSize.y != size.y;
    } else {
      boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
      boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

      return !(menu || back);
    }
  }

  /** 真实屏幕尺寸大于可用尺寸(高度加上状态栏)时认为有导航栏 */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public boolean hasNavigationBarByMetrics(WindowManager windowManager) {
    Display display = windowManager.getDefaultDisplay();

    DisplayMetrics realMetrics = new DisplayMetrics();
    display.getRealMetrics(realMetrics);
    int realHeight = realMetrics.heightPixels;
    int realWidth = realMetrics.widthPixels;

    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    // The status bar height is added back because the usable metrics exclude it. For example, real
    // 2400 vs 2262+66 = 2328 leaves 72 px, so the method returns true.
    int displayHeight = metrics.heightPixels + getStatusBarHeight();
    int displayWidth = metrics.widthPixels;

    return realHeight - displayHeight > 0 || realWidth - displayWidth > 0;
  }

  /**
   * 应用通知是否开启
   */
  public boolean areNotificationsEnabled() {
    return NotificationManagerCompat.from(ConfigHolder.getInstance().getContext())
        .areNotificationsEnabled();
  }

  /**
   * 是否是平板(屏幕尺寸为large及以上)
   */
  public boolean isTablet() {
    // Uses StatisticsManager's context, not ConfigHolder's. The masked size class counts as a
    // tablet at LARGE or above, so XLARGE qualifies too.
    return (StatisticsManager.getInstance().getContext().getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK)
        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  /** 判断activity窗口标志中是否不含全屏标志 */
  public boolean isFullscreen(Activity activity) {
    try {
      int flag = activity.getWindow().getAttributes().flags;
      return (flag & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == flag;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 获取当前用于显示的locale
   */
  public Locale getCurrentLocale() {
    // From API 24, the DISPLAY category locale is returned, which can differ from the plain
    // default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Locale.getDefault(Locale.Category.DISPLAY);
    } else {
      return Locale.getDefault();
    }
  }

  /**
   * 获取actionBar的高度
   */
  public int getActionBarHeight() {
    int actionBarHeight = 0;
    TypedValue tv = new TypedValue();
    // Resolves the theme's actionBarSize attribute and converts the complex dimension to pixels
    // with the current display metrics. It returns 0 when the theme lacks the attribute.
    if (ConfigHolder.getInstance()
        .getContext()
        .getTheme()
        .resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
      actionBarHeight =
          TypedValue.complexToDimensionPixelSize(
              tv.data, ConfigHolder.getInstance().getContext().getResources().getDisplayMetrics());
    }
    return actionBarHeight;
  }

  @SuppressLint({"MissingPermission", "HardwareIds"})
  public String getDeviceId() {
    // The order is the cached field, then the stored id, then the OAID, then the derived UUID. Ids
    // starting with eight zeros count as invalid at each stored step.
    if (isValidId(deviceId)) {
      return deviceId;
    }
    deviceId = PreferenceHelper.getInstance().getString("PREFERENCE_DEVICE_ID", "");
    if (isValidId(deviceId)) {
      return deviceId;
    }

    // getOaid already turns missing or zero-prefixed values into "", which routes to the UUID
    // fallback.
    deviceId = getOaid();
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = getDeviceUuid();
    }
    return deviceId;
  }

  public String getDeviceName() {
    if (OsUtils.isHarmonyOs()) {
      return getDeviceModel() + "-HarmonyOS";
    }
    // The model and release are joined with no separator, for example "ModelX" + "13" =
    // "ModelX13".
    return getDeviceModel() + getOsRelease();
  }

  /**
   * 获取系统导航栏高度
   */
  public int getNavigationBarHeight() {
    Context context = ConfigHolder.getInstance().getContext();
    if (context == null) {
      return 0;
    }
    Resources resources = context.getResources();
    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    // Compares against NO_VALUE because getIdentifier returns 0 when the resource is missing.
    if (resourceId != NO_VALUE) {
      return resources.getDimensionPixelSize(resourceId);
    } else {
      return 0;
    }
  }

  public int getNavigationBarHeightFor(Activity activity) {
    int height = 0;
    // The resource height is returned only when a hardware back or home key is missing; otherwise
    // the result is 0.
    if (lacksBackOrHomeKey()) {
      Resources resources = activity.getResources();
      int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      if (resourceId > 0) {
        height = resources.getDimensionPixelSize(resourceId);
      }
    }
    return height;
  }

  public String getOaid() {
    String oaid = PreferenceHelper.getInstance().getString("PREFERENCE_DEVICE_OAID", "");
    if (TextUtils.isEmpty(oaid)) {
      return "";
    }
    if (oaid.startsWith("00000000")) {
      return "";
    }
    // Removes every "-oaid" occurrence, for example "abc-oaid" becomes "abc".
    if (oaid.endsWith("-oaid")) {
      return oaid.replace("-oaid", "");
    }
    return oaid;
  }

  /**
   * @return the real screen height including nav bar
   */
  public int getRealScreenHeight() {
    int realScreenHeight = 0;
    try {
      WindowManager windowManager =
          (WindowManager)
              ConfigHolder.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Real metrics include system-bar areas. Any failure, or a null WindowManager, returns 0.
        display.getRealMetrics(realMetrics);
        realScreenHeight = realMetrics.heightPixels;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return realScreenHeight;
  }

  /**
   * 获取屏幕高度(缓存)
   */
  public int getScreenHeight() {
    if (longSideCache > 0) {
      return longSideCache;
    }
    // getScreenShortSide fills both caches, the short and the long side.
    getScreenShortSide();
    return longSideCache;
  }

  public int getScreenShortSide() {
    if (shortSideCache > 0) {
      return shortSideCache;
    }
    try {
      WindowManager wm =
          (WindowManager)
              ConfigHolder.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point point = new Point();
      display.getSize(point);
      // min and max make the caches orientation-independent: 1080x2340 and 2340x1080 both store
      // 1080 and 2340. On an exception, both caches stay 0, so the next call tries again.
      shortSideCache = Math.min(point.x, point.y);
      longSideCache = Math.max(point.x, point.y);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return shortSideCache;
  }
}
