/*
 * Each request is logged by path and refused with HTTP 503 while in maintenance. Otherwise its
 * form body is parsed and the first path segment, the host prefix from url, is dropped, so
 * "/api/user/login" selects "user/login". Answers are computed under the server's lock, with the
 * user found by the "token" header. Any exception becomes a code-500 JSON reply, and every reply
 * outside maintenance is sent with HTTP 200.
 */
package com.zalravia.stubs;

import com.hyphenate.chat.ChatClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Small stand-in for the app's API server (outside code), run by the tests and by the README's
 * start command on a loopback port chosen at start. It keeps users by phone with passwords and exam
 * targets, a visitor per device id, tokens, maps with their type, purchase and per-user add state,
 * chat accounts (provisioned in the chat service stand-in), analytics events and ad exposures. Every answer, error
 * codes included, comes from that state. Replies are {"code", "message", "data"}; code 0 is
 * success. While {@link #maintenance} is on, every request gets HTTP 503.
 */
public class ApiServer {

    /** A user account; tests and the start command set its fields. */
    public static class User {
        public final int id;
        public final String phone;
        public String password;
        public int examId;
        public final List<Integer> examTargets = new CopyOnWriteArrayList<>();
        public int vipType;
        public int userType;
        public int level;
        public boolean levelColor;
        public boolean deviceLimited;
        public boolean needSmsVerify;
        public int failedLogins;
        final Set<Integer> addedMaps = new HashSet<>();

        User(int id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }
    }

    /** A map (course): types 4, 5 and 6 are exam maps. */
    public static class MapState {
        public int type;
        public boolean bought;
        public boolean trial;
    }

    private static final int MAX_FAILED_LOGINS = 5;

    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> visitorsByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<Integer, MapState> maps = new HashMap<>();
    private final Map<Integer, String[]> chatAccounts = new HashMap<>();
    private final Set<String> cancelledPhones = new HashSet<>();
    private final Set<String> frozenPhones = new HashSet<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> exposures = new CopyOnWriteArrayList<>();
    /** Uploaded analytics events: {"event_id", "params", "event_token"}. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public final List<String> firstOpenDevices = new CopyOnWriteArrayList<>();
    public final JSONObject metaConfig = new JSONObject();
    public volatile boolean maintenance;
    private int nextId = 1000;
    private int nextToken;
    private HttpServer server;

    public synchronized User addUser(String phone, String password) {
        User user = new User(nextId++, phone, password);
        usersByPhone.put(phone, user);
        return user;
    }

    public synchronized MapState addMap(int mapId) {
        MapState map = new MapState();
        maps.put(mapId, map);
        return map;
    }

    /** 已注销的手机号：校验时返回 686 */
    public synchronized void cancelPhone(String phone) {
        cancelledPhones.add(phone);
    }

    /** 已冻结的手机号：校验时返回 687 */
    public synchronized void freezePhone(String phone) {
        frozenPhones.add(phone);
    }

    public synchronized boolean hasAddedMap(User user, int mapId) {
        return user.addedMaps.contains(mapId);
    }

    /** The visitor account of a device, made on first use. */
    public synchronized User visitor(String deviceId) {
        return visitorsByDevice.computeIfAbsent(deviceId, id -> new User(nextId++, "", ""));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Base address for one host type; prefix tells the host types apart in {@link #requests}. */
    public String url(String prefix) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/" + prefix + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        if (maintenance) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        Map<String, String> params = parseForm(read(exchange.getRequestBody()));
        String endpoint = path.substring(path.indexOf('/', 1) + 1);
        JSONObject reply;
        try {
            synchronized (this) {
                reply = answer(endpoint, params, usersByToken.get(exchange.getRequestHeaders().getFirst("token")));
            }
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String endpoint, Map<String, String> params, User tokenUser) throws Exception {
        switch (endpoint) {
            case "user/verify_phone": {
                String phone = params.get("phone");
                if (cancelledPhones.contains(phone)) {
                    return error(686, "该手机号已注销");
                }
                if (frozenPhones.contains(phone)) {
                    return error(687, "该账号已被冻结");
                }
                return ok(new JSONObject().put("registered", usersByPhone.containsKey(phone)));
            }
            case "user/login": {
                User user = usersByPhone.get(params.get("phone"));
                if (user == null) {
                    return error(607, "该手机号未注册");
                }
                if (user.failedLogins >= MAX_FAILED_LOGINS) {
                    return error(660, "登录异常次数过多");
                }
                if (user.deviceLimited) {
                    return error(666, "登录设备过多");
                }
                if (!user.password.equals(params.get("password"))) {
                    user.failedLogins++;
                    return error(603, "手机号或密码错误");
                }
                if (user.needSmsVerify) {
                    return error(685, "请使用验证码登录");
                }
                user.failedLogins = 0;
                return ok(userJson(user, issueToken(user)));
            }
            case "user/device_login": {
                User visitor = visitor(params.get("device_id"));
                return ok(userJson(visitor, issueToken(visitor)));
            }
            case "user/get":
                return tokenUser == null ? error(401, "请先登录") : ok(userJson(tokenUser, ""));
            case "user/meta_idfa":
                firstOpenDevices.add(params.get("device_id"));
                return ok(new JSONObject());
            case "config/meta":
                return ok(new JSONObject(metaConfig.toString()));
            case "config/event_token":
                return ok(new JSONObject().put("event_token", "event-" + (++nextToken)));
            case "map/query": {
                int mapId = Integer.parseInt(params.get("map_id"));
                MapState map = maps.get(mapId);
                if (map == null) {
                    return error(404, "地图不存在");
                }
                return ok(new JSONObject().put("id", mapId).put("type", map.type)
                        .put("is_add", tokenUser != null && tokenUser.addedMaps.contains(mapId) ? 1 : 0)
                        .put("progress", new JSONObject().put("is_bought", map.bought ? 1 : 0)
                                .put("is_trial", map.trial ? 1 : 0)));
            }
            case "map/add": {
                int mapId = Integer.parseInt(params.get("map_id"));
                if (tokenUser == null) {
                    return error(401, "请先登录");
                }
                if (!maps.containsKey(mapId)) {
                    return error(404, "地图不存在");
                }
                tokenUser.addedMaps.add(mapId);
                return ok(new JSONObject());
            }
            case "message/event":
                events.add(new JSONObject().put("event_id", Integer.parseInt(params.get("event_id")))
                        .put("params", new JSONObject(params.get("params"))).put("event_token", params.get("event_token")));
                return ok(new JSONObject());
            case "message/ad_exposure":
                exposures.add(params.get("data"));
                return ok(new JSONObject());
            case "course/chat_account": {
                if (tokenUser == null) {
                    return error(401, "请先登录");
                }
                String[] account = chatAccounts.get(tokenUser.id);
                if (account == null) {
                    account = new String[]{"hx_" + tokenUser.id, "pw" + (++nextToken)};
                    chatAccounts.put(tokenUser.id, account);
                }
                // 每次申请都在客服服务中开通（或重新开通）该账号
                ChatClient.getInstance().registerAccount(account[0], account[1]);
                return ok(new JSONObject().put("hx_user",
                        new JSONObject().put("hx_id", account[0]).put("hx_password", account[1])));
            }
            default:
                return error(404, "unknown api " + endpoint);
        }
    }

    private String issueToken(User user) {
        String token = "token-" + user.id + "-" + (++nextToken);
        usersByToken.put(token, user);
        return token;
    }

    private static JSONObject userJson(User user, String token) throws Exception {
        JSONArray targets = new JSONArray();
        for (Integer target : user.examTargets) {
            targets.put(target);
        }
        return new JSONObject().put("user_id", user.id).put("phone", user.phone).put("token", token)
                .put("exam_id", user.examId).put("exam_targets", targets).put("vip_type", user.vipType)
                .put("user_type", user.userType).put("level", user.level).put("level_color", user.levelColor);
    }

    private static JSONObject ok(JSONObject data) throws Exception {
        return new JSONObject().put("code", 0).put("message", "").put("data", data);
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }
}
