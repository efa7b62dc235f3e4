/*
 * Singleton HTTP client. post builds the URL from a base address chosen once, reads the token on
 * the caller's thread, then sends the request on a cached thread pool. The body is a UTF-8
 * URL-encoded form. A reply counts as success only when the status is HTTP 200 and the JSON body
 * has code 0. Every outcome is posted back to the main looper, and reset clears only the cached
 * base address.
 */
package com.zalravia.logicprocessor.model;

import android.os.Handler;
import android.os.Looper;

import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.EnvironmentConfig;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.extensible.request.RequestError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 接口请求客户端。调试环境下按 PREFERENCE_TYPE_OF_API_HOST 选择服务器（0 生产、1 测试、2 预发布、
 * 3 自动化测试），reset() 之后的下一个请求重新选择。系统属性 zalravia.api.host&lt;类型&gt; 可把该类型的
 * 服务器指向本机。请求在后台线程发出，回调在主线程。
 */
public class YQRetrofitHelper {

    /**
     * Indexed by host type. Index 0 is used in non-debug builds and whenever the stored type is
     * out of range.
     */
    private static final String[] API_HOSTS = {
            "https://api.learnhub.example/",
            "http://test-api.learnhub.example/",
            "http://rc2-api.learnhub.example:9090/",
            "http://autotest-api.learnhub.example/"
    };

    /** 接口返回的回调；HTTP 错误码默认按失败处理 */
    public abstract static class Callback {
        public abstract void onSuccess(JSONObject data);

        public abstract void onFailure(RequestError error);

        /**
         * This receives every status other than 200. By default it becomes a failure with the
         * status as the code, so callers that override it, such as password login, receive the raw
         * status instead.
         */
        public void onCodeError(int code) {
            onFailure(new RequestError(code, "服务器错误 " + code));
        }
    }

    /** 上报类请求不关心结果 */
    public static final Callback IGNORE_RESULT = new Callback() {
        @Override
        public void onSuccess(JSONObject data) {
        }

        @Override
        public void onFailure(RequestError error) {
        }
    };

    private static final YQRetrofitHelper INSTANCE = new YQRetrofitHelper();

    /**
     * The pool has no upper bound: each concurrent request may get its own thread, and idle
     * threads are reused.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * All callbacks are posted through this handler, so callers always run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first request and again after reset. It is read and written only under this
     * object's monitor.
     */
    private String baseUrl;

    public static YQRetrofitHelper getInstance() {
        return INSTANCE;
    }

    /** 丢弃当前服务器地址，下一个请求按最新设置选择 */
    public synchronized void reset() {
        baseUrl = null;
    }

    /**
     * Chooses the address once and caches it. In non-debug builds the type stays 0. In debug
     * builds the preference picks the type and out-of-range values drop to 0. A system property
     * named with the type number then overrides the address. Example: a debug preference of 2 with
     * no property gives API_HOSTS[2]; a preference of 7 gives API_HOSTS[0].
     */
    private synchronized String getBaseUrl() {
        if (baseUrl == null) {
            int hostType = 0;
            if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
                hostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            }
            if (hostType < 0 || hostType >= API_HOSTS.length) {
                hostType = 0;
            }
            baseUrl = System.getProperty("zalravia.api.host" + hostType, API_HOSTS[hostType]);
        }
        return baseUrl;
    }

    public void post(String path, Map<String, String> params, Callback callback) {
        // The URL and token are read before the task is queued, so a later reset or token change
        // does not affect this request. The path is appended as given, and every built-in base
        // address already ends with a slash.
        String url = getBaseUrl() + path;
        String token = UserInfoManager.getInstance().getToken();
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // The connect and read timeouts are ten seconds each. A timeout throws and is
                // reported as NETWORK_ERROR.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("token", token);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(encode(params).getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // Any status other than 200, including other 2xx codes, goes to onCodeError
                // without the body being read.
                if (status != HttpURLConnection.HTTP_OK) {
                    mainHandler.post(() -> callback.onCodeError(status));
                    return;
                }
                JSONObject body;
                try (InputStream in = connection.getInputStream()) {
                    body = new JSONObject(read(in));
                }
                // A missing code field reads as 0. When data is absent or not an object, an empty
                // object is passed, so onSuccess never receives null.
                int code = body.optInt("code");
                if (code == 0) {
                    JSONObject data = body.optJSONObject("data");
                    mainHandler.post(() -> callback.onSuccess(data == null ? new JSONObject() : data));
                } else {
                    // The server's code and message are passed through, and the message is empty
                    // if the body has none.
                    RequestError error = new RequestError(code, body.optString("message"));
                    mainHandler.post(() -> callback.onFailure(error));
                }
            } catch (Exception e) {
                // Every exception, including a bad URL, I/O failure, timeout, non-JSON body or
                // encoding error, becomes NETWORK_ERROR with a fixed message, and the cause is
                // dropped.
                mainHandler.post(() -> callback.onFailure(new RequestError(RequestError.NETWORK_ERROR, "网络连接失败，请检查网络")));
            }
        });
    }

    /**
     * Joins key=value pairs with '&', URL-encoding each side as UTF-8 so spaces become '+'. A null
     * value is sent as the text null, and an empty map gives an empty body. Example: a map with
     * id=7 and type=2 gives id=7&type=2 or type=2&id=7, depending on the map's iteration order.
     */
    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    /**
     * Copies the stream in 4096-byte chunks until end of stream, then decodes the whole buffer at
     * once. This keeps multi-byte UTF-8 characters intact even when a chunk boundary splits them.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }
}
