/*
 * Stand-in for the app's backend server (the NurseHome API the app calls through CaiboService), for
 * tests and the start command. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson)
 * serving the routes of CaiboService as the project's wire protocol fixes them (AppClient is the client):
 *   POST /NurseHomeControl.action[;jsessionid=ID]?encryption=false  form data={"function":..,"params":{..}}
 *   POST /NurseHome_Control.action[;jsessionid=ID]                  (same, with a sign field that is not checked)
 *   POST /NurseHome_signUtil.action                                  server config (MGServerConfig)
 *   GET  /qRCodeImage?userid=&mobile=&sid=                           a PNG drawn from the query
 *   GET  /files/<id>.jpg                                             pictures stored by uploadPicNew(Width)
 *   GET  /sns/oauth2/access_token?code=                              WeChat's OAuth token endpoint: the openid
 *                                                                    of a code issued by wechatCode(openid)
 * Every function AppClient sends is answered from state kept here (users, sessions, SMS codes, orders,
 * inquiries, messages, money, schedules, patients, ...), seeded from seed.json beside this file on each
 * start. Response keys are the field names of the app's data classes (caibodata...).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class BackendServer {

    interface Fn { JsonObject call(Req r) throws Exception; }

    /** One decoded request: function name, params, the session's user (null without a session). */
    static class Req {
        String function; JsonObject p; JsonObject me; String sessionId;
        String s(String k) { return str(p, k); }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (Exception e) { return def; } }
    }

    /** Functions that work without a valid session (log in, register, codes, version, log out). */
    private static final Set<String> PRE_LOGIN = new HashSet<>(Arrays.asList("getLogin", "getThirdLogin", "getReLogin",
            "doRegister", "doBoundPhone", "getAuthCodeSend", "getVerifyCodeConfirm", "accountCancel", "getUpdate", "doLoginOut", "getFindPwd"));
    /** Keys the app's 16-character placeholders give DefaultEncryption (MainActivity / CompleteInfoActivity). */
    private static final String[] KEYS = {"REPLACE_WITH_KEY", "YOUR_16_CHAR_KEY"};
    private static final Map<String, String> ORDER_STATUS = map("0", "待抢约", "1", "待服务", "2", "已服务", "3", "已取消",
            "-1", "已过期", "5", "已报价", "7", "人工取消", "9", "已拒收");
    private static final Map<String, String> DRAW_STATUS = map("0", "已提交", "1", "处理中", "2", "银行处理中", "3", "已到账",
            "-1", "提现失败", "-2", "已退回", "-3", "已撤销");

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> wechatCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Fn> fns = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1;

    private BackendServer(int port) throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json not on the class path");
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** How many requests of a function the server has answered, for tests. */
    public synchronized int calls(String function) { return calls.getOrDefault(function, 0); }
    /** The last SMS code "sent" to this mobile (null if none). */
    public synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }

    /** WeChat signing in one of its seeded users (wechatUsers): a new sign-in code for that openid (null if unknown). */
    public synchronized String wechatCode(String openid) {
        if (find(c("wechatUsers"), "openid", openid) == null) return null;
        String code = UUID.randomUUID().toString();
        wechatCodes.put(code, openid);
        return code;
    }

    /** Whether the session is open (logged in and not logged out). */
    public synchronized boolean hasSession(String sessionId) { return sessions.containsKey(sessionId); }

    /** A copy of a user's stored record (profile, detail, status), or null. */
    public synchronized JsonObject userState(String userId) { JsonObject u = user(userId); return u == null ? null : u.deepCopy(); }

    /** Sets one field of a stored user, as the operators' review would (userStatus, checkUrl). */
    public synchronized void setUserField(String userId, String key, String value) { user(userId).addProperty(key, value); }

    /**
     * Sends a message to a user as the push channel carries it: the message is stored unread and the
     * pass-through payload is returned, {title, message, uri}, uri being the JSON the app routes by
     * (msg_id, jumpId, popupId, unreadMessages and the fields of otherMsg: msg_type, orderType, orderId, url).
     */
    public synchronized byte[] push(String userId, String title, String content, String jumpId, JsonObject otherMsg) {
        String id = newId("M");
        JsonObject m = with(with(with(with(new JsonObject(), "msg_id", id), "_userId", userId), "TITLE", title), "CONTENT", content);
        with(with(with(with(m, "CREATE_DATE_STR", now()), "MSG_TYPE", str(otherMsg, "msg_type")), "STATUS", "0"), "OTHER_MSG", otherMsg.toString());
        c("messages").add(with(with(with(m, "jumpId", jumpId), "ORDERBY", "0"), "_SYSTEM_PIC_URL", ""));
        JsonObject uri = with(with(with(otherMsg.deepCopy(), "msg_id", id), "jumpId", jumpId), "popupId", "1");
        with(uri, "unreadMessages", String.valueOf(all(c("messages"), x -> userId.equals(str(x, "_userId")) && "0".equals(str(x, "STATUS"))).size()));
        return with(with(with(new JsonObject(), "title", title), "message", content), "uri", uri.toString()).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A copy of one stored collection (orders, reports, archives, homeCarePatients, doctorWords, ...). */
    public synchronized JsonArray table(String name) { return c(name).deepCopy(); }

    /** Changes the stored state (the parsed seed) as a test sets up its case, e.g. a newer version or a fresh order. */
    public synchronized void change(java.util.function.Consumer<JsonObject> edit) { edit.accept(db); }

    /** A stored field of an order as text ("" when missing; arrays and objects as JSON), for tests. */
    public synchronized String orderField(String orderId, String key) { return str(order(orderId), key); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/files/")) {
                byte[] b;
                synchronized (this) { b = files.get(path.substring(7).replace(".jpg", "")); }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/jpeg", b);
            } else if (path.startsWith("/qRCodeImage")) {
                send(ex, 200, "image/png", qrPng(query.get("userid") + "|" + query.get("mobile") + "|" + query.get("sid")));
            } else if (path.startsWith("/sns/oauth2/access_token")) {
                String openid;
                // Only the code is read, and each issued code works once with no time limit.
                // WeChat's real endpoint also requires appid, secret and grant_type, lets a code
                // expire after about five minutes, and carries refresh_token and scope in a good
                // answer as well.
                synchronized (this) { openid = wechatCodes.remove(query.get("code")); }
                sendJson(ex, openid == null ? with(with(new JsonObject(), "errcode", 40029), "errmsg", "invalid code")
                        : with(with(with(new JsonObject(), "access_token", UUID.randomUUID().toString()), "expires_in", 7200), "openid", openid));
            } else if (path.startsWith("/NurseHome_signUtil.action")) {
                sendJson(ex, serverConfig());
            } else if (path.startsWith("/NurseHomeControl.action") || path.startsWith("/NurseHome_Control.action")) {
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String data = f.get("data");
                if ("true".equals(query.get("encryption"))) data = decrypt(data);
                int i = path.indexOf(";jsessionid=");
                sendJson(ex, call(data, i < 0 ? "" : path.substring(i + 12)));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject call(String data, String sessionId) throws Exception {
        if (data == null) return fail("9999", "缺少data参数");
        JsonObject d = JsonParser.parseString(data).getAsJsonObject();
        Req r = new Req();
        r.function = str(d, "function");
        calls.merge(r.function, 1, Integer::sum);
        r.p = d.has("params") && d.get("params").isJsonObject() ? d.getAsJsonObject("params") : new JsonObject();
        r.sessionId = sessionId;
        Fn fn = fns.get(r.function);
        if (fn == null) return fail("9999", "unknown function " + r.function);
        if (!sessionId.isEmpty()) {
            if (!sessions.containsKey(sessionId) && !PRE_LOGIN.contains(r.function)) return fail("1001", "登录已失效，请重新登录");
            r.me = user(sessions.get(sessionId));
        }
        return fn.call(r);
    }

    private void sendJson(HttpExchange ex, JsonObject o) throws Exception {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Map<String, String> form(String s) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** Undoes DefaultEncryption.Encrypt: AES-128 with one of the app's keys, Base64 text (ECB, or CBC with the key as IV). */
    private static String decrypt(String text) {
        if (text == null) return null;
        byte[] in;
        try { in = Base64.getMimeDecoder().decode(text.trim()); } catch (Exception e) { return text; }
        for (String key : KEYS) {
            SecretKeySpec k = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            for (String mode : new String[]{"AES/ECB/PKCS5Padding", "AES/CBC/PKCS5Padding"}) {
                try {
                    Cipher c = Cipher.getInstance(mode);
                    if (mode.contains("CBC")) c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8)));
                    else c.init(Cipher.DECRYPT_MODE, k);
                    return new String(c.doFinal(in), StandardCharsets.UTF_8);
                } catch (Exception ignored) { }
            }
        }
        return text;
    }

    /** A small PNG: a 25x25 module pattern (with three finder squares) drawn from the SHA-256 of the text. */
    private static byte[] qrPng(String text) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        int n = 25, scale = 8;
        BufferedImage img = new BufferedImage((n + 2) * scale, (n + 2) * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, 0xFFFFFF);
        for (int my = 0; my < n; my++) for (int mx = 0; mx < n; mx++) {
            boolean dark;
            int fx = mx < 7 ? mx : mx >= n - 7 ? mx - (n - 7) : -1, fy = my < 7 ? my : my >= n - 7 ? my - (n - 7) : -1;
            if (fx >= 0 && fy >= 0 && !(mx >= n - 7 && my >= n - 7)) {
                dark = fx == 0 || fy == 0 || fx == 6 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4);
            } else {
                int bit = (my * n + mx) % (h.length * 8);
                dark = ((h[bit / 8] >> (bit % 8)) & 1) == 1;
            }
            if (dark) for (int y = 0; y < scale; y++) for (int x = 0; x < scale; x++)
                img.setRGB((mx + 1) * scale + x, (my + 1) * scale + y, 0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject ok(String message) { return fail("0000", message); }

    private static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject with(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, value == null ? null : String.valueOf(value));
        return o;
    }

    /** The array at key (created empty when missing). */
    private static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** The object at key (created empty when missing). */
    private static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    private static List<JsonObject> all(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static boolean remove(JsonArray a, String key, String value) {
        for (int i = 0; i < a.size(); i++)
            if (value.equals(str(a.get(i).getAsJsonObject(), key))) { a.remove(i); return true; }
        return false;
    }

    private static boolean contains(JsonArray a, String v) { return a.contains(new JsonPrimitive(v)); }

    /** Newest first by the date key, then the slice [offset, offset+limit); empty list gives []. */
    private static JsonArray slice(List<JsonObject> l, String dateKey, int offset, int limit) {
        l.sort((a, b) -> str(b, dateKey).compareTo(str(a, dateKey)));
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < l.size() && (limit <= 0 || i < offset + limit); i++) out.add(l.get(i));
        return out;
    }

    /** Copies keys; "to=from" renames. Objects map through fn. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            int i = k.indexOf('=');
            String to = i < 0 ? k : k.substring(0, i), from = i < 0 ? k : k.substring(i + 1);
            if (src != null && src.has(from)) o.add(to, src.get(from));
        }
        return o;
    }

    private static JsonArray mapAll(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(f.apply(o));
        return a;
    }

    /** Public view of a stored record: every key not starting with "_". */
    private static JsonObject visible(JsonObject src) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private String newId(String prefix) { return prefix + System.currentTimeMillis() % 100000000 + (seq++); }

    private static double num(String s) { try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; } }

    private static String money(double d) { return String.format("%.2f", d); }

    private JsonArray c(String k) { return arr(db, k); }

    private JsonObject user(String userId) { return find(c("users"), "userId", userId); }

    /** Provider-side user by mobile (userType "1"). */
    private JsonObject provider(String mobile) {
        for (JsonObject u : all(c("users"), x -> mobile.equals(str(x, "userMobile")))) if (!"2".equals(str(u, "userType"))) return u;
        return null;
    }

    private JsonObject patientSide(String mobile) {
        for (JsonObject u : all(c("users"), x -> mobile.equals(str(x, "userMobile")))) if ("2".equals(str(u, "userType"))) return u;
        return null;
    }

    /** The acting user: the one the userId param names, else the session's user (null without either). */
    private JsonObject me(Req r, String userIdKey) {
        JsonObject u = userIdKey == null ? null : user(r.s(userIdKey));
        return u != null ? u : r.me;
    }

    private JsonObject order(String id) { return find(c("orders"), "orderId", id); }

    private static JsonObject data(JsonObject answer, JsonElement data) { answer.add("data", data == null ? JsonNull.INSTANCE : data); return answer; }

    // ------------------------------------------------------------------ users, sessions, codes

    private String token(JsonObject u) {
        if (str(u, "_token").isEmpty()) u.addProperty("_token", UUID.randomUUID().toString().replace("-", ""));
        return str(u, "_token");
    }

    private JsonObject userInfo(JsonObject u) {
        return with(pick(u, "userId", "userMobile", "userName", "userRealName", "userType", "userIdCardNo", "userStatus",
                "userPartId", "userAccountStatus", "userSex", "userHeadPicUrl", "nickName", "createDate"), "checkUrl", str(u, "checkUrl"));
    }

    /** The userInfoDetail of LoginData / ThirdLoginData / UserData; null before the profile is submitted. */
    private JsonElement loginDetail(JsonObject u) {
        // Sent for every user, an empty detail too: the app takes userPartId only when a detail comes.
        JsonObject d = obj(u, "detail");
        return with(pick(d, "firstDepartmentName", "secondDepartmentName", "departmentsId", "hospital", "hospitalName",
                "firstDepartmentId", "secondDepartmentId", "professionName", "skilledSymptom", "overallHeadImg",
                "roleProfessionCode", "certificatePhoto1", "symptom", "checkUrll"), "userid", str(u, "userId"));
    }

    private JsonObject loginAnswer(JsonObject u, JsonObject answer, boolean session) {
        if (session) {
            String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sessions.put(sid, str(u, "userId"));
            answer.addProperty("sessionId", sid);
        }
        answer.addProperty("token", token(u));
        answer.add("user", userInfo(u));
        answer.add("userInfoDetail", loginDetail(u));
        answer.addProperty("isVerifyUserInfo", "0".equals(str(u, "userStatus")) ? "0" : "1");
        return answer;
    }

    /** Checks and uses up a code "sent" to the mobile; null when fine, else the refusal. */
    private JsonObject useCode(String mobile, String codeId, String code) {
        JsonObject rec = find(c("codes"), "codeid", codeId);
        if (code.isEmpty()) return fail("0006", "请输入验证码");
        if (rec == null || !mobile.equals(str(rec, "mobile")) || !code.equals(str(rec, "auth_code")) || rec.has("_used"))
            return fail("0006", "验证码错误");
        rec.addProperty("_used", true);
        return null;
    }

    private boolean hasActiveOrders(JsonObject patient) {
        String id = str(patient, "userId");
        return !all(c("orders"), o -> id.equals(str(o, "userId")) && Arrays.asList("0", "1", "5").contains(str(o, "orderStatus"))).isEmpty();
    }

    private JsonObject newProvider(String mobile, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(1000 + c("users").size() + seq++));
        u.addProperty("userMobile", mobile);
        u.addProperty("userName", mobile);
        u.addProperty("userRealName", "");
        u.addProperty("userType", "1");
        u.addProperty("userStatus", "0");
        u.addProperty("userPartId", "");
        u.addProperty("userAccountStatus", "1");
        u.addProperty("userIdCardNo", "");
        u.addProperty("createDate", now());
        u.addProperty("_password", password);
        c("users").add(u);
        return u;
    }

    // ------------------------------------------------------------------ order views

    private String roleName(String roleCode) {
        JsonObject r = find(c("roles"), "code", roleCode);
        return r == null ? "" : str(r, "name");
    }

    /** OrderListData.DataEntity / MakeAppointmentListItemData.MakeAppointmentItem of an order. */
    private static JsonObject listItem(JsonObject o) {
        return with(pick(o, "order_id=orderId", "orderType", "role_code=roleType", "role_code1=roleType", "service_name=service",
                "service_time=serviceTimeStart", "create_time=CREATE_TIME", "price", "times", "real_name=patientName",
                "relation_ship=relationship", "sex=patientSex", "age=patientAge", "address", "distance", "descrip=desc",
                "hospital=pzGhHospital", "department1=departName", "department2=serverUserDepartment", "doctor_name=pzDoctorName",
                "title_name=serverUserProfessionName", "title_name1=serverUserProfessionName", "consigneeName", "consigneeAddress",
                "servicecode=serviceCode", "isInstitutionFlag", "remark"), "status", ORDER_STATUS.getOrDefault(str(o, "orderStatus"), ""));
    }

    /** HomeAppointmentListData.HomeAppointmentListItemDetail of an order; departName is "first|second" (or one name). */
    private static JsonObject homeItem(JsonObject o) {
        String[] depart = (str(o, "departName") + "|").split("\\|", -1);
        return with(with(with(with(pick(o, "orderId", "createTime=CREATE_TIME", "distance", "price", "roleCode=roleType",
                "serviceTime=serviceTimeStart", "description=desc", "checkStatus", "times", "service", "userSex=patientSex",
                "userAge=patientAge", "doctorName=pzDoctorName", "hospital=pzGhHospital",
                "professionName=serverUserProfessionName", "realName=patientName", "relationship", "subService", "kdbl",
                "doctorDoorEndAmount", "serviceCode", "consigneeName", "consigneeAddress", "consigneeMobile", "orderType",
                "address", "checkBy", "isInstitutionFlag"), "depart1", depart[0]), "depart2", depart[1]), "sysDate", now()),
                "isVoice", str(o, "voice1").isEmpty() ? "0" : "1");
    }

    /** Order roles a provider part takes (seed "roleOrders"). */
    private boolean suits(JsonObject u, JsonObject o) {
        JsonObject ro = obj(db, "roleOrders");
        return ro.has(str(u, "userPartId")) && contains(ro.getAsJsonArray(str(u, "userPartId")), str(o, "roleType"));
    }

    private boolean mine(JsonObject u, JsonObject o) {
        String id = str(u, "userId");
        return id.equals(str(o, "serverUserId")) || id.equals(str(obj(o, "_medical"), "medUserId")) || find(arr(o, "_offers"), "offerUserId", id) != null;
    }

    /** Status group of the order tabs: ""/"0" all, "1" to serve, "2" served, "3" cancelled/expired, "5" quoted. */
    private static boolean inGroup(JsonObject o, String type) {
        String s = str(o, "orderStatus");
        switch (type) {
            case "1": return s.equals("1");
            case "2": return s.equals("2");
            case "3": return s.equals("3") || s.equals("7") || s.equals("-1") || s.equals("9");
            case "5": return s.equals("5");
            default: return true;
        }
    }

    private void credit(JsonObject u, double amount, String memo) {
        JsonObject acc = obj(u, "account");
        acc.addProperty("nowAmount", money(num(str(acc, "nowAmount")) + amount));
        acc.addProperty("ableUseFee", money(num(str(acc, "ableUseFee")) + amount));
        JsonObject e = new JsonObject();
        e.addProperty("operateDate", now());
        e.addProperty("type", "1");
        e.addProperty("JFNum", money(amount));
        e.addProperty("memo", memo);
        e.addProperty("accountType", "1");
        arr(u, "ledger").add(e);
    }

    private JsonObject serverConfig() {
        JsonObject o = ok("");
        o.addProperty("time", System.currentTimeMillis());
        o.addProperty("signTime", 300);
        o.add("data", visible(obj(db, "config")));
        return o;
    }

    // ------------------------------------------------------------------ the functions

    private void register() {
        // A. account, session, device
        fns.put("getAuthCodeSend", r -> {
            String mobile = r.s("userMobile"), type = r.s("codeType");
            if (!mobile.matches("1\\d{10}")) return fail("0001", "请输入正确的手机号");
            if ((type.equals("0") || type.equals("1")) && patientSide(mobile) != null)
                return fail("0116", "该手机号已注册为用户端账号，请注销用户端账号或更换手机号");
            if (type.equals("0") && provider(mobile) != null) return fail("0004", "该手机号已注册");
            if (type.equals("1") && provider(mobile) == null) return fail("0005", "该手机号未注册");
            if (type.equals("6") && patientSide(mobile) == null) return fail("0005", "该手机号没有用户端账号");
            String code = String.format("%06d", random.nextInt(1000000));
            JsonObject rec = new JsonObject();
            rec.addProperty("codeid", newId("C"));
            rec.addProperty("mobile", mobile);
            rec.addProperty("type", type);
            rec.addProperty("auth_code", code);
            c("codes").add(rec);
            lastCodes.put(mobile, code);
            return with(with(ok("验证码已发送"), "codeid", str(rec, "codeid")), "auth_code", code);
        });
        fns.put("getVerifyCodeConfirm", r -> {
            JsonObject bad = useCode(r.s("userMobile"), r.s("verifyCodeId"), r.s("verifyCode"));
            return bad != null ? bad : ok("验证成功");
        });
        fns.put("getLogin", r -> {
            String mobile = r.s("userMobile");
            JsonObject u = provider(mobile);
            if (u == null && patientSide(mobile) != null) return fail("0116", "该手机号已注册为用户端账号，请注销用户端账号或更换手机号");
            if (u == null) return fail("0005", "该手机号未注册");
            if (!str(u, "_password").equals(r.s("password"))) return fail("0002", "密码错误");
            if ("2".equals(str(u, "userAccountStatus"))) return fail("0003", "账号已被禁用");
            return loginAnswer(u, ok("登录成功"), true);
        });
        fns.put("getReLogin", r -> {
            String token = decrypt(r.s("encryptedToken"));
            JsonObject u = find(c("users"), "_token", token);
            return u == null ? fail("0007", "登录信息已失效") : loginAnswer(u, ok("登录成功"), true);
        });
        fns.put("getThirdLogin", r -> {
            // an empty id is a sign-in the third party refused (WeChat's token endpoint gave no openid)
            if (r.s("thirdLoginId").trim().isEmpty()) return fail("0001", "第三方登录失败，请重新授权");
            String key = r.s("thirdLoginSource") + ":" + r.s("thirdLoginId");
            JsonObject u = null;
            for (JsonObject x : all(c("users"), x -> contains(arr(x, "_thirdLogins"), key))) u = x;
            if (u == null) return with(with(fail("0205", "该账号尚未绑定手机号"), "thirdLoginSource", r.s("thirdLoginSource")), "thirdLoginId", r.s("thirdLoginId"));
            return with(with(loginAnswer(u, ok("登录成功"), false), "thirdLoginSource", r.s("thirdLoginSource")), "thirdLoginId", r.s("thirdLoginId"));
        });
        fns.put("doRegister", r -> {
            String mobile = r.s("userMobile");
            if (provider(mobile) != null) return fail("0004", "该手机号已注册");
            if (patientSide(mobile) != null) return fail("0116", "该手机号已注册为用户端账号");
            if (r.s("password").length() < 6) return fail("0008", "密码至少6位");
            JsonObject bad = useCode(mobile, r.s("verifyCodeId"), r.s("verifyCode"));
            if (bad != null) return bad;
            JsonObject u = newProvider(mobile, r.s("password"));
            u.addProperty("_reference", r.s("reference"));
            return loginAnswer(u, ok("注册成功"), true);
        });
        fns.put("doBoundPhone", r -> {
            String mobile = r.s("userMobile");
            if (patientSide(mobile) != null) return fail("0116", "该手机号已注册为用户端账号");
            JsonObject bad = useCode(mobile, r.s("verifyCodeId"), r.s("verifyCode"));
            if (bad != null) return bad;
            JsonObject u = provider(mobile);
            if (u == null) u = newProvider(mobile, r.s("password"));
            arr(u, "_thirdLogins").add(r.s("loginSource") + ":" + r.s("thirdLoginId"));
            return ok("绑定成功");
        });
        fns.put("accountCancel", r -> {
            JsonObject p = patientSide(r.s("userMobile"));
            if (p == null) return fail("0005", "该手机号没有用户端账号");
            JsonObject bad = useCode(r.s("userMobile"), r.s("verifyCodeId"), r.s("verifyCode"));
            if (bad != null) return bad;
            if (hasActiveOrders(p)) return fail("0003", "该用户端账号还有未完成的订单，暂不能注销");
            remove(c("users"), "userId", str(p, "userId"));
            return ok("用户端账号已注销");
        });
        fns.put("doLoginOut", r -> { sessions.remove(r.sessionId); return ok("已退出登录"); });
        fns.put("getResetPwd", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            if (!str(u, "_password").equals(r.s("oldPassword"))) return fail("0002", "原密码错误");
            if (r.s("newPassword").length() < 6) return fail("9999", "新密码至少6位");
            u.addProperty("_password", r.s("newPassword"));
            return ok("密码修改成功");
        });
        fns.put("getFindPwd", r -> {
            JsonObject u = provider(r.s("userMobile"));
            if (u == null) return fail("0005", "该手机号尚未注册");
            JsonObject rec = find(c("codes"), "codeid", r.s("verifyCodeId"));
            if (rec == null || !r.s("userMobile").equals(str(rec, "mobile")) || !r.s("verifyCode").equals(str(rec, "auth_code"))
                    || !rec.has("_used") || rec.has("_reset")) return fail("0006", "验证码错误");
            if (r.s("newPassword").length() < 6) return fail("9999", "新密码至少6位");
            rec.addProperty("_reset", true);
            u.addProperty("_password", r.s("newPassword"));
            return ok("密码重置成功");
        });
        fns.put("getTlsSig", r -> {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((r.s("userId") + ":" + str(obj(db, "config"), "_tlsSecret")).getBytes(StandardCharsets.UTF_8));
            return with(ok(""), "data", Base64.getEncoder().encodeToString(h));
        });
        fns.put("getUpdate", r -> {
            JsonObject up = obj(db, "update"), o = visible(up);
            boolean newer = compareVersion(str(up, "version"), r.s("versionName")) > 0;
            o.addProperty("isUpdate", newer ? str(up, "_ifNewer") : "0");
            return with(with(o, "code", "0000"), "message", "");
        });
        fns.put("getUserInfo", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            JsonObject o = ok("");
            o.add("user", userInfo(u));
            o.add("userInfoDetail", loginDetail(u));
            List<JsonObject> bonus = all(arr(u, "bonuses"), x -> true);
            double sum = 0;
            for (JsonObject b : bonus) sum += num(str(b, "bonusFee"));
            o.addProperty("myBonus", money(sum));
            o.addProperty("recommedCount", String.valueOf(all(arr(u, "bonuses"), x -> "0".equals(str(x, "_type"))).size()));
            o.addProperty("bonusUrl", str(obj(db, "config"), "_bonusUrl"));
            o.addProperty("serverType", str(u, "online").equals("1") ? "1" : "0");
            return o;
        });
        fns.put("keepOnline", r -> {
            JsonObject u = me(r, "userId");
            if (u == null) return fail("0001", "用户不存在");
            for (String k : new String[]{"longitude", "latitude", "cityCode", "areaName"}) u.addProperty("_" + k, r.s(k));
            u.addProperty("_lastSeen", now());
            return ok("");
        });
        fns.put("setOnlineStatus", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            if (!"2".equals(str(u, "userStatus"))) return fail("0002", "资质审核通过后才能上线接单");
            u.addProperty("online", "1");
            for (String k : new String[]{"deviceId", "longitude", "latitude", "ipAddress"}) u.addProperty("_" + k, r.s(k));
            return ok("已上线");
        });
        fns.put("setOfflineStatus", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            u.addProperty("online", "0");
            return ok("已下线");
        });

        // B. profile, certification, catalogues
        fns.put("getAllDepartmentData", r -> data(ok(""), c("departments")));
        fns.put("getDoctorServiceData", r -> {
            JsonObject s = obj(db, "services");
            return s.has(r.s("roleCode")) ? data(ok(""), s.get(r.s("roleCode"))) : fail("0001", "没有该角色的服务");
        });
        fns.put("getFeedBack", r -> {
            if (r.s("content").trim().isEmpty()) return fail("0001", "请填写反馈内容");
            JsonObject f = r.p.deepCopy();
            f.addProperty("time", now());
            c("feedback").add(f);
            return ok("感谢您的反馈");
        });
        fns.put("getHospitalData", r -> {
            List<JsonObject> l = all(c("hospitals"), h -> (r.s("hospitalName").isEmpty() || str(h, "name").contains(r.s("hospitalName")))
                    && (r.s("cityName").isEmpty() || str(h, "_city").contains(r.s("cityName")) || r.s("cityName").contains(str(h, "_city"))));
            return l.isEmpty() ? fail("0002", "没有找到相关医院") : data(ok(""), mapAll(l, h -> pick(h, "id", "name")));
        });
        fns.put("getHospitalSjData", r -> data(ok(""), mapAll(all(c("hospitals"), h -> "1".equals(str(h, "_sj"))
                && (r.s("cityName").isEmpty() || str(h, "_city").contains(r.s("cityName")) || r.s("cityName").contains(str(h, "_city")))),
                h -> pick(h, "id", "name"))));
        fns.put("getInstitutionListInfo", r -> data(ok(""), c("institutions")));
        fns.put("getProfessionList", r -> with(ok(""), "roleList", mapAll(all(c("professions"),
                x -> r.s("roleId").isEmpty() || r.s("roleId").equals(str(x, "roleId"))), x -> x)));
        fns.put("getSelectRoleData", r -> data(ok(""), c("roles")));
        fns.put("getSymptomData", r -> data(ok(""), mapAll(all(c("symptoms"),
                x -> r.s("departmentId").isEmpty() || r.s("departmentId").equals(str(x, "_departmentId"))), BackendServer::visible)));
        fns.put("getUpdateUserInfo", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0099", "用户不存在");
            JsonObject d = obj(u, "detail");
            for (String k : new String[]{"skilledSymptom", "educationalBackground", "academicResearch", "introduction"})
                if (!r.s(k).isEmpty()) d.addProperty(k, r.s(k));
            return ok("修改成功");
        });
        fns.put("getUserInfoDetail", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            JsonObject d = obj(u, "detail").deepCopy();
            d.addProperty("userid", str(u, "userId"));
            d.addProperty("userRealName", str(u, "userRealName"));
            d.addProperty("userSex", str(u, "userSex"));
            d.addProperty("idCardNo", str(u, "userIdCardNo"));
            d.addProperty("roleCode", str(u, "userPartId"));
            for (String k : new String[]{"firstDepartmentId", "secondDepartmentId", "serviceDistance", "experienced", "userid"}) {
                String v = str(d, k);
                d.remove(k);
                if (v.matches("\\d+")) d.addProperty(k, Integer.parseInt(v));
            }
            arr(d, "hospitals");
            return data(ok(""), d);
        });
        fns.put("selectIdCard", r -> {
            String id = r.s("idCardNo");
            if (!id.matches("\\d{17}[\\dXx]")) return fail("0002", "身份证号格式不正确");
            return all(c("users"), u -> id.equalsIgnoreCase(str(u, "userIdCardNo")) && !r.s("userId").equals(str(u, "userId"))).isEmpty()
                    ? ok("") : fail("0001", "该身份证号已被其他账号使用");
        });
        fns.put("verifyUserInfo", this::verifyUserInfo);

        // C. home feed, ads, news
        fns.put("countStartADPic", r -> {
            JsonObject counts = obj(db, "adClicks");
            String k = r.s("adId") + ":" + r.s("clickType");
            counts.addProperty(k, (int) num(str(counts, k)) + 1);
            return ok("");
        });
        fns.put("getADSInterstitial", r -> data(ok(""), mapAll(all(c("interstitials"), x -> r.s("adType").equals(str(x, "_adType"))), BackendServer::visible)));
        fns.put("getHomeAdvertisement", r -> data(ok(""), c("banners"))); // state "1" marks an ad-network slot, "0" a picture
        fns.put("getHomeAppointmentCarouselData", r -> data(ok(""), mapAll(sliceList(all(c("orders"), o -> !str(o, "scrambleDate").isEmpty()),
                "scrambleDate", 0, 10), o -> with(pick(o, "scrambleTime=scrambleDate", "professionName=serverUserProfessionName",
                "serverName=serverUserName", "service", "price"), "roleName", roleName(str(o, "roleType"))))));
        fns.put("getHomeAppointmentListData", r -> {
            JsonObject u = me(r, "userId");
            if (u == null) return fail("0001", "用户不存在");
            boolean certified = "2".equals(str(u, "userStatus"));
            String id = str(u, "userId");
            List<JsonObject> orders = all(c("orders"), o -> certified && "0".equals(str(o, "orderStatus")) && suits(u, o) && !contains(arr(o, "_ignoredBy"), id));
            List<JsonObject> inq = all(c("inquiries"), q -> certified && "001".equals(str(u, "userPartId")) && "0".equals(str(q, "status")) && !contains(arr(q, "_ignoredBy"), id));
            return homeLists(orders, inq);
        });
        fns.put("getHomeDoneAppointmentListData", r -> {
            JsonObject u = me(r, "userId");
            if (u == null) return fail("0001", "用户不存在");
            String id = str(u, "userId");
            return homeLists(all(c("orders"), o -> id.equals(str(o, "serverUserId")) && "1".equals(str(o, "orderStatus"))),
                    all(c("inquiries"), q -> id.equals(str(q, "_server")) && "1".equals(str(q, "status"))));
        });
        fns.put("getNewsRolling", r -> data(ok(""), mapAll(all(c("newsRolling"),
                x -> r.s("userType").isEmpty() || str(x, "TYPE").isEmpty() || r.s("userType").equals(str(x, "TYPE"))), x -> x)));
        fns.put("getyidianNews", r -> data(ok(""), c("yidianNews")));

        // D. orders
        fns.put("getMakeAppointmentDetailData", r -> {
            JsonObject o = order(r.s("orderId"));
            if (o == null) return fail("0001", "订单不存在");
            JsonObject d = visible(o);
            d.addProperty("sysDate", now());
            d.addProperty("goSize", String.valueOf(arr(o, "_records").size()));
            return data(ok(""), d);
        });
        fns.put("getSelectOrderForShopData", r -> {
            JsonObject o = order(r.s("orderId"));
            if (o == null || !o.has("_medical")) return fail("0001", "订单不存在");
            JsonObject d = obj(o, "_medical").deepCopy();
            d.add("orderId", o.get("orderId"));
            d.add("orderStatus", o.get("orderStatus"));
            d.add("createDate", o.get("CREATE_TIME"));
            return data(ok(""), d);
        });
        fns.put("getOrderGrabOrIgnoreData", this::grabOrIgnore);
        fns.put("getInquiryGrabOrIgnoreData", r -> {
            JsonObject q = find(c("inquiries"), "order_id", r.s("orderId")), u = me(r, "userId");
            if (q == null || u == null) return fail("0001", "问诊不存在");
            if ("1".equals(r.s("status"))) { arr(q, "_ignoredBy").add(str(u, "userId")); return ok("已忽略"); }
            if (!"0".equals(str(q, "status"))) return fail("0002", "该问诊已被其他医生抢答");
            if (!"2".equals(str(u, "userStatus"))) return fail("0003", "资质审核通过后才能抢答");
            q.addProperty("status", "1");
            q.addProperty("_server", str(u, "userId"));
            return ok("抢答成功");
        });
        fns.put("getOfferPrice", r -> offer(r, r.s("offerPrice"), r.s("timeStart"), r.s("timeEnd"), r.s("professionCode")));
        fns.put("getOfferPrice_forOrderGh", r -> offer(r, "", "", "", ""));
        fns.put("getPriceRate", r -> {
            double price = num(r.s("price")), rate = num(str(obj(db, "priceRate"), "tcblNum"));
            if (price <= 0) return fail("0001", "请输入正确的价格");
            JsonObject o = ok("");
            o.addProperty("tcblNum", rate);
            o.addProperty("offerPrice", money(price));
            o.addProperty("techServiceFee", money(price * rate));
            o.addProperty("offerPriceNum", money(price - price * rate));
            return o;
        });
        fns.put("getOrderListData", r -> orderList(r, r.i("offset", 0), r.i("limit", 10)));
        fns.put("getMakeAppointmentListData", r -> orderList(r, r.i("offset", 0), r.i("limit", 10)));
        fns.put("getOrderRemindList", r -> {
            JsonObject u = me(r, "userId");
            String day = r.s("dateTitle").replaceAll("[年月./]", "-").replace("日", "");
            List<JsonObject> l = all(c("orders"), o -> u != null && mine(u, o) && str(o, "serviceTimeStart").startsWith(day));
            return data(ok(""), mapAll(l, BackendServer::listItem));
        });
        fns.put("searchOrderByKeyWord", r -> {
            JsonObject u = me(r, "userId");
            String kw = r.s("keyWord"), role = r.s("roleCode"), tab = r.s("statusIndex");
            // the nurse's tabs: "0" home visits, "1" registration escorts (003); role 019 comes as roleCode
            List<JsonObject> l = all(c("orders"), o -> u != null && mine(u, o) && (role.isEmpty() || role.equals(str(o, "roleType")) || role.equals(str(u, "userPartId")))
                    && !("1".equals(tab) && !"003".equals(str(o, "roleType"))) && !("0".equals(tab) && Arrays.asList("003", "019").contains(str(o, "roleType")))
                    && (str(o, "patientName").contains(kw) || str(o, "service").contains(kw) || str(o, "orderId").contains(kw) || str(o, "address").contains(kw)
                    || str(o, "pzGhHospital").contains(kw) || str(o, "pzDoctorName").contains(kw)));
            // pageNum counts from 0 (the number of pages the app has loaded)
            int size = r.i("pageSize", 10);
            return data(ok(""), mapAll(sliceList(l, "CREATE_TIME", r.i("pageNum", 0) * size, size), BackendServer::listItem));
        });
        fns.put("getOrderCountData", r -> {
            JsonObject u = me(r, "userId");
            String id = u == null ? "" : str(u, "userId");
            JsonObject d = new JsonObject();
            d.addProperty("num_so_treat", String.valueOf(all(c("orders"), o -> id.equals(str(o, "serverUserId")) && "1".equals(str(o, "orderStatus"))).size()));
            d.addProperty("num_so_processed", String.valueOf(all(c("orders"), o -> id.equals(str(o, "serverUserId")) && "2".equals(str(o, "orderStatus"))).size()));
            d.addProperty("num_io_treat", String.valueOf(all(c("inquiries"), q -> id.equals(str(q, "_server")) && "1".equals(str(q, "status"))).size()));
            d.addProperty("num_io_processed", String.valueOf(all(c("inquiries"), q -> id.equals(str(q, "_server")) && "2".equals(str(q, "status"))).size()));
            return data(ok(""), d);
        });
        fns.put("getInterrogationListData", r -> {
            JsonObject u = me(r, "userId");
            String id = u == null ? "" : str(u, "userId"), type = r.s("type");
            List<JsonObject> l = all(c("inquiries"), q -> type.equals("0") ? "0".equals(str(q, "status")) && !contains(arr(q, "_ignoredBy"), id)
                    : id.equals(str(q, "_server")) && (type.isEmpty() || type.equals(str(q, "status"))));
            return data(ok(""), mapAll(sliceList(l, "create_time", r.i("offset", 0), r.i("limit", 10)), BackendServer::visible));
        });
        fns.put("getOnlineInterrogationDetailData", r -> {
            JsonObject q = find(c("inquiries"), "order_id", r.s("orderId"));
            if (q == null) return fail("0001", "问诊不存在");
            return data(ok(""), with(pick(q, "orderId=order_id", "createTime=create_time", "userHeadpicUrl=user_head_pic", "userRealName=real_name",
                    "userSex=sex", "userAge=age", "relationship=relation_ship", "sex", "age", "departmentName=department", "diseaseDesc=disease_desc",
                    "evaluationContent=_evaluationContent", "publicEvaluation=_publicEvaluation", "starCount=_starCount", "pic1=_pic1", "pic2=_pic2",
                    "pic3=_pic3", "pic4=_pic4", "voice1=_voice1", "voice2=_voice2", "voice3=_voice3", "voice4=_voice4"),
                    "rewardAmount", money(num(str(q, "reward"))).replace(".00", ".0")));
        });
        fns.put("getNurseServiceRecordList", r -> {
            JsonObject o = order(r.s("orderId"));
            return o == null ? fail("0001", "订单不存在") : with(ok(""), "list", arr(o, "_records"));
        });
        fns.put("goToDoor", r -> {
            JsonObject o = order(r.s("orderId")), u = me(r, "userId");
            if (o == null) return fail("0001", "订单不存在");
            if (u == null || !str(u, "userId").equals(str(o, "serverUserId"))) return fail("0002", "这不是您的订单");
            if (!"1".equals(str(o, "orderStatus"))) return fail("0003", "订单当前状态不能出发");
            if (arr(o, "_records").size() >= Math.max(1, (int) num(str(o, "times")))) return fail("0004", "服务次数已用完");
            o.addProperty("isGo", "1");
            JsonObject rec = new JsonObject();
            rec.addProperty("OPERATETIME", now());
            arr(o, "_records").add(rec);
            return ok("已出发");
        });
        fns.put("checkUpdateAccompanyTime", r -> {
            JsonObject o = order(r.s("orderId"));
            if (o == null) return fail("0001", "订单不存在");
            if (!"1".equals(str(o, "orderStatus"))) return fail("0003", "订单当前状态不能开始服务");
            if ("0".equals(r.s("serverType"))) {
                if (!str(o, "serviceTimeStart1").isEmpty()) return fail("0004", "服务已开始");
                o.addProperty("serviceTimeStart1", now());
                return ok("服务已开始");
            }
            if (str(o, "serviceTimeStart1").isEmpty()) return fail("0004", "服务尚未开始");
            o.addProperty("serviceTimeEnd1", now());
            return ok("服务已结束");
        });
        fns.put("getDoor", r -> {
            JsonObject o = order(r.s("orderId")), u = me(r, "userId");
            if (o == null || !o.has("_medical")) return fail("0001", "订单不存在");
            if (u == null || !str(u, "userId").equals(str(o, "serverUserId")) || !"1".equals(str(o, "orderStatus")))
                return fail("0002", "订单当前状态不能送达");
            o.addProperty("orderStatus", "2");
            credit(u, num(str(obj(o, "_medical"), "transFee")), "送药订单" + str(o, "orderId"));
            return ok("已送达");
        });
        fns.put("rejectMedicineOrder", r -> {
            JsonObject o = order(r.s("orderId"));
            if (o == null || !o.has("_medical")) return fail("0001", "订单不存在");
            obj(o, "_medical").addProperty("medicineStatus", "-1");
            o.addProperty("orderStatus", "9");
            return ok("已拒单");
        });
        fns.put("physicalTestHandle", r -> {
            JsonObject o = order(r.s("orderId")), p = find(c("examPoints"), "acceptAddId", r.s("addressId"));
            if (o == null || p == null) return fail("0001", "订单或体检点不存在");
            o.addProperty("PHYSICAL_SEND_STATUS", "1");
            o.addProperty("PHYSICAL_SEND_ADDRESS", str(p, "address"));
            return ok("已选择体检点");
        });
        fns.put("saveCallInfo", r -> {
            JsonObject o = order(r.s("orderId"));
            if (o == null) return fail("0001", "订单不存在");
            // the relay number the caller (serviceMobile, the provider's phone) dials to reach the patient (mobile)
            String num = str(obj(db, "config"), "serviceMobile");
            o.addProperty("isFirstCall", "0");
            arr(o, "_calls").add(r.s("serviceMobile").replace(" ", "") + "->" + r.s("mobile") + "@" + now());
            return data(ok(""), with(new JsonObject(), "serverNum", num));
        });
        fns.put("saveOrderRemark", r -> setOrder(r, "remark", r.s("remark"), "备注已保存"));
        fns.put("getUpdateOrderConfirmPic", r -> {
            // on an escort order (003, 019) the picture is the escort's voucher, which those screens show as insuranceConsumPic
            boolean voucher = Arrays.asList("003", "019").contains(str(order(r.s("orderId")), "roleType"));
            return setOrder(r, voucher ? "insuranceConsumPic" : "CONFIRM_PIC", r.s("imageUrl"), "确认单已上传");
        });
        fns.put("saveZqtys", r -> setOrder(r, "ZQTYH_URL", r.s("consentPicUrl"), "知情同意书已保存"));
        fns.put("saveYHpgb", r -> {
            JsonObject o = order(r.s("orderId"));
            if (o == null) return fail("0001", "订单不存在");
            o.addProperty("YHPGB_URL", r.s("evaluationPicUrl"));
            o.add("_evaluation", r.p.has("answers") ? r.p.get("answers") : new JsonArray());
            return ok("评估表已保存");
        });
        fns.put("updatePeizhenServiceDate", r -> {
            JsonObject o = order(r.s("orderId"));
            if (o == null) return fail("0001", "订单不存在");
            String visit = visitTime(r.s("serviceDate"));
            if (!r.s("serviceDate").isEmpty() && visit == null) return fail("0002", "就诊时间不正确");
            if (visit != null) o.addProperty("serviceTimeStart", visit);
            if (!r.s("ghDate").isEmpty()) { o.addProperty("ghDate", r.s("ghDate")); o.addProperty("isChangeDate", "1"); }
            // the visit confirmed without a new ghDate (MGPeizhenConfirmActivity) is the registration date, as the doctor chose it
            else if (visit != null) o.addProperty("ghDate", (r.s("serviceDate") + " " + r.s("serviceTime")).trim());
            if (!r.s("message").isEmpty()) o.addProperty("ghRemark", r.s("message"));
            return ok("服务时间已确认");
        });
        fns.put("selectOrderResource", r -> {
            JsonObject conv = conversation(r.s("userId"), r.s("patientId"));
            return with(ok(""), "data", conv == null ? "0" : str(conv, "UNREADCOUNTER"));
        });
        fns.put("getConsentInfo", r -> {
            JsonObject t = obj(db, "consents");
            return t.has(r.s("type")) ? data(ok(""), t.get(r.s("type"))) : fail("0001", "没有该类型的知情同意书");
        });
        fns.put("getEvaluationInfo", r -> data(ok(""), obj(db, "evaluations").has(r.s("type")) ? obj(db, "evaluations").get(r.s("type")) : new JsonArray()));
        fns.put("getJinYuPointList", r -> data(ok(""), mapAll(all(c("examPoints"),
                x -> r.s("cityCode").isEmpty() || r.s("cityCode").equals(str(x, "_cityCode"))), BackendServer::visible)));
        fns.put("getServiceConsumPkgDetail", r -> {
            JsonObject t = obj(db, "consumPkgs");
            return data(ok(""), t.has(r.s("pkgId")) ? t.get(r.s("pkgId")) : new JsonArray());
        });

        // E. messages
        fns.put("getMessageNoticeList", r -> {
            String id = r.s("userId");
            List<JsonObject> l = all(c("messages"), m -> id.equals(str(m, "_userId")));
            return data(ok(""), mapAll(sliceList(l, "CREATE_DATE_STR", Math.max(0, r.i("start", 1) - 1), r.i("pageSize", 10)), BackendServer::visible));
        });
        fns.put("getMessageDetail", r -> {
            JsonObject m = find(c("messages"), "msg_id", r.s("messageId"));
            if (m == null) return fail("0001", "消息不存在");
            m.addProperty("STATUS", "1");
            return data(ok(""), pick(m, "TITLE", "CREATE_DATE_STR", "CONTENT", "SYSTEM_PIC_URL=_SYSTEM_PIC_URL"));
        });
        fns.put("getNOReadmessageNum", r -> with(ok(""), "data", String.valueOf(all(c("messages"),
                m -> r.s("userId").equals(str(m, "_userId")) && "0".equals(str(m, "STATUS"))).size())));
        fns.put("getUpdateMessage", r -> readMessage(r.s("messageId")));
        fns.put("getUpdateMessageForNotify", r -> readMessage(r.s("messageId")));
        fns.put("updateAllMessage", r -> {
            for (JsonObject m : all(c("messages"), m -> r.s("userId").equals(str(m, "_userId")))) m.addProperty("STATUS", "1");
            return ok("全部已读");
        });
        fns.put("getDelMessageItem", r -> {
            JsonObject m = find(c("messages"), "msg_id", r.s("messageId"));
            if (m == null || !r.s("userId").equals(str(m, "_userId"))) return fail("0001", "消息不存在");
            remove(c("messages"), "msg_id", r.s("messageId"));
            return ok("删除成功");
        });

        // F. patients, archives, reports, home care
        fns.put("getPatientList", r -> data(ok(""), mapAll(sliceList(all(c("conversations"), x -> r.s("userId").equals(str(x, "_owner"))),
                "MSGCREATETIME_STR", r.i("start", 0), r.i("pageSize", 10)), BackendServer::visible)));
        fns.put("deletePatient", r -> {
            JsonObject conv = conversation(r.s("userId"), r.s("fromUserId"));
            if (conv == null) return fail("0001", "患者不存在");
            c("conversations").remove(conv);
            return ok("删除成功");
        });
        fns.put("getPatientArchivesDetail", r -> {
            JsonObject a = find(c("archives"), "_archivesId", r.s("archivesId"));
            return a == null ? fail("0001", "健康档案不存在") : data(ok(""), visible(a));
        });
        fns.put("savePatientInfoDetail", r -> {
            JsonObject a = find(c("archives"), "_archivesId", r.s("archivesId"));
            if (a == null) { a = with(new JsonObject(), "_archivesId", r.s("archivesId").isEmpty() ? newId("A") : r.s("archivesId")); c("archives").add(a); }
            for (String kv : new String[]{"nation", "blood=bloodType", "rh", "education", "job=profession", "peopleType=properties",
                    "allergyHistory", "operaHistory=medicalHistory", "familyHistory", "smoke=smoking", "drink=drinking"}) {
                String[] k = kv.split("=");
                a.addProperty(k[0], r.s(k[k.length - 1]));
            }
            a.addProperty("_userId", r.s("userId"));
            return ok("保存成功");
        });
        fns.put("getPatientArchivesSelect", r -> data(ok(""), obj(db, "archiveOptions").has(r.s("type")) ? obj(db, "archiveOptions").get(r.s("type")) : new JsonArray()));
        fns.put("getPatientNurseReportData", r -> data(ok(""), c("reportTemplate")));
        fns.put("savePatientNurseReport", r -> {
            if (r.s("reportCont").isEmpty() || r.s("signName").isEmpty()) return fail("0001", "请填写报告并签名");
            JsonObject rep = new JsonObject();
            rep.addProperty("reportId", newId("R"));
            rep.addProperty("signName", r.s("signName"));
            rep.addProperty("reportCont", r.s("reportCont"));
            rep.addProperty("creatDate", now());
            JsonObject o = order(r.s("orderId"));
            rep.addProperty("serviceCont", o == null ? "" : str(o, "service"));
            for (String k : new String[]{"patientId", "userId", "orderId", "archivesId", "docId"}) rep.addProperty("_" + k, r.s(k));
            c("reports").add(rep);
            return ok("护理报告已保存");
        });
        fns.put("selectPatientNurseReportList", r -> {
            List<JsonObject> l = all(c("reports"), x -> r.s("patientId").equals(str(x, "_patientId")));
            JsonObject o = order(r.s("orderId"));
            boolean need = o != null && "1".equals(str(o, "orderStatus")) && all(c("reports"), x -> r.s("orderId").equals(str(x, "_orderId"))).isEmpty();
            JsonObject d = new JsonObject();
            d.addProperty("needReport", need ? "1" : "0");
            d.add("reportList", mapAll(pageList(l, "creatDate", r.i("pageNo", 1), r.i("pageSize", 10)), x -> pick(x, "reportId", "serviceCont", "signName", "creatDate")));
            return data(ok(""), d);
        });
        fns.put("getPatientNurseReport", r -> {
            JsonObject x = find(c("reports"), "reportId", r.s("reportId"));
            return x == null ? fail("0001", "报告不存在") : data(ok(""), pick(x, "reportCont", "signName"));
        });
        fns.put("getHomeCarePatientInfo", r -> {
            JsonObject p = find(c("homeCarePatients"), "id", r.s("homeCarePatientId"));
            return p == null ? fail("0001", "患者不存在") : data(ok(""), visible(p));
        });
        fns.put("saveHomeCarePatientInfo", r -> {
            JsonObject p = find(c("homeCarePatients"), "id", r.s("id"));
            if (p == null) { p = with(with(new JsonObject(), "id", r.s("id").isEmpty() ? newId("H") : r.s("id")), "monitorId", newId("M")); c("homeCarePatients").add(p); }
            for (String kv : new String[]{"real_name=realName", "sex", "birthday", "height", "weight", "bmi", "whr", "whr_resut=whrResult", "patient_archives_id=patientArchivesId"}) {
                String[] k = kv.split("=");
                if (!r.s(k[k.length - 1]).isEmpty()) p.addProperty(k[0], r.s(k[k.length - 1]));
            }
            return ok("保存成功");
        });
        fns.put("getHealthMonitorData", r -> {
            List<JsonObject> l = all(c("monitorData"), x -> r.s("patientInfoId").equals(str(x, "_patientInfoId")) && (r.s("monitorId").isEmpty() || r.s("monitorId").equals(str(x, "_monitorId"))));
            return data(ok(""), with(new JsonObject(), "monitorData", mapAll(pageList(l, "monitorDate", r.i("pageNo", 1), r.i("pageSize", 20)), BackendServer::visible)));
        });
        fns.put("saveHealthMonitorData", r -> {
            JsonObject p = find(c("homeCarePatients"), "id", r.s("patientInfoId"));
            if (p == null) return fail("0001", "患者不存在");
            String date = r.s("monitorDate");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) return fail("0002", "监测日期不正确");
            List<JsonObject> same = all(c("monitorData"), x -> r.s("patientInfoId").equals(str(x, "_patientInfoId")) && str(x, "monitorDate").startsWith(date));
            JsonObject m = same.isEmpty() ? null : same.get(0);
            if (m == null) {
                m = with(with(with(new JsonObject(), "_patientInfoId", r.s("patientInfoId")), "_monitorId", str(p, "monitorId")), "monitorDate", date);
                for (int i = 1; i <= 6; i++) m.addProperty("pic" + i, "");
                c("monitorData").add(m);
            }
            for (String k : new String[]{"data1", "data2", "data3", "data4", "data5", "data6", "data7", "cureMedicine"}) m.addProperty(k, r.s(k));
            return ok("保存成功");
        });
        fns.put("getHomeCareMessage", r -> data(ok(""), mapAll(pageList(all(c("doctorWords"), x -> r.s("patientInfoId").equals(str(x, "_patientInfoId"))),
                "createTime", r.i("pageNo", 1), r.i("pageSize", 20)), BackendServer::visible)));
        fns.put("saveHomeCareMessage", r -> {
            if (r.s("message").trim().isEmpty()) return fail("0001", "请输入医生嘱咐");
            JsonObject w = with(with(new JsonObject(), "message", r.s("message")), "createTime", now());
            for (String k : new String[]{"patientUserId", "doctorUserId", "orderId", "patientInfoId", "monitorId"}) w.addProperty("_" + k, r.s(k));
            c("doctorWords").add(w);
            return ok("已发送");
        });

        // G. nurse schedule
        fns.put("getArrangeWork", r -> {
            JsonObject u = me(r, null);
            if (u == null) return fail("1001", "请先登录");
            return schedule(u);
        });
        fns.put("getNurseAddress", r -> {
            JsonObject u = me(r, null);
            if (u == null) return fail("1001", "请先登录");
            return with(with(ok(""), "is_add", arr(u, "places").size() > 0 ? "1" : "0"), "place_info", arr(u, "places"));
        });
        fns.put("saveNurseAddress", r -> {
            JsonObject u = me(r, null);
            if (u == null) return fail("1001", "请先登录");
            u.add("places", JsonParser.parseString(r.s("placeInfoJson")).getAsJsonArray());
            return ok("常在地点已保存");
        });
        fns.put("isHaveArrangeWork", r -> {
            JsonObject u = me(r, null);
            boolean any = u != null && obj(u, "schedule").entrySet().stream().anyMatch(e -> e.getValue().getAsJsonArray().size() > 0);
            return with(ok(""), "is_have_arrange_work", any ? "1" : "0");
        });
        fns.put("saveArrangeWork", r -> {
            JsonObject u = me(r, null);
            if (u == null) return fail("1001", "请先登录");
            if (arr(u, "places").size() == 0) return fail("0001", "请先添加常在地点");
            JsonObject in = JsonParser.parseString(r.s("arrangeWorkInfoJson")).getAsJsonObject(), sched = obj(u, "schedule");
            for (JsonElement day : arr(in, "week_data")) {
                JsonArray chosen = new JsonArray();
                for (JsonElement t : arr(day.getAsJsonObject(), "timelist"))
                    if ("1".equals(str(t.getAsJsonObject(), "arrangechoose"))) chosen.add(str(t.getAsJsonObject(), "hours"));
                sched.add(str(day.getAsJsonObject(), "time"), chosen);
            }
            return ok("排班已保存");
        });

        // H. money, points, bonus, bank card
        fns.put("getAccountDetail", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            JsonObject acc = obj(u, "account"), o = ok("");
            String today = now().substring(0, 10), month = now().substring(0, 7);
            double day = 0, mon = 0, sum = 0;
            for (JsonObject e : all(arr(u, "ledger"), e -> "1".equals(str(e, "type")))) {
                double v = num(str(e, "JFNum"));
                sum += v;
                if (str(e, "operateDate").startsWith(today)) day += v;
                if (str(e, "operateDate").startsWith(month)) mon += v;
            }
            for (String k : new String[]{"nowAmount", "ableUseFee", "freezeFee", "freezeFeeRemark"}) o.addProperty(k, str(acc, k));
            o.addProperty("dailySumFee", money(day));
            o.addProperty("monthSumFee", money(mon));
            o.addProperty("sumFee", money(sum));
            List<JsonObject> l = all(arr(u, "ledger"), e -> r.s("accountType").isEmpty() || "0".equals(r.s("accountType")) || r.s("accountType").equals(str(e, "accountType")));
            o.add("List", mapAll(pageList(l, "operateDate", r.i("pageNum", 1), r.i("pageSize", 10)), x -> x));
            return o;
        });
        fns.put("getAddBankCard", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            if (!r.s("bankCardNo").replace(" ", "").matches("\\d{12,19}")) return fail("0002", "银行卡号不正确");
            if (r.s("userName").isEmpty() || r.s("bankId").isEmpty()) return fail("0003", "请填写持卡人和开户行");
            JsonObject card = r.p.deepCopy();
            card.remove("userId");
            arr(u, "bankCards").add(card);
            return ok("银行卡添加成功");
        });
        fns.put("getDrawMoneyRecords", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            return data(ok(""), mapAll(sliceList(all(arr(u, "draws"), x -> true), "time", r.i("start", 0), r.i("pageSize", 10)),
                    d -> with(pick(d, "draw_order_id", "draw_type", "money", "time"), "status", DRAW_STATUS.getOrDefault(str(d, "statusCode"), ""))));
        });
        fns.put("getDrawMoneyDetail", r -> {
            JsonObject d = draw(r.s("drawOrderId"));
            return d == null ? fail("0001", "提现记录不存在") : data(ok(""), with(pick(d, "draw_order_id", "draw_type", "drawstart_date=time", "fee=money"),
                    "status", DRAW_STATUS.getOrDefault(str(d, "statusCode"), "")));
        });
        fns.put("getReflectProgress", r -> {
            JsonObject d = draw(r.s("drawOrderId"));
            return d == null ? fail("0001", "提现记录不存在") : data(ok(""), pick(d, "status=statusCode", "bankName", "bankNo", "fee=money", "withdrawTo",
                    "drawStartDate=time", "predictDate", "drawEndDate", "wdFailureMsg"));
        });
        fns.put("getBankCardInfo", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            JsonArray cards = arr(u, "bankCards");
            return cards.size() == 0 ? fail("0002", "您还没有绑定银行卡") : with(ok(""), "data", cardText(cards.get(cards.size() - 1).getAsJsonObject()));
        });
        fns.put("getDrawMoney", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            JsonArray cards = arr(u, "bankCards");
            if (cards.size() == 0) return fail("0002", "您还没有绑定银行卡");
            JsonObject acc = obj(u, "account"), card = cards.get(cards.size() - 1).getAsJsonObject();
            double m = num(r.s("money"));
            if (!r.s("money").trim().matches("\\d+(\\.\\d{1,2})?") || m <= 0) return fail("0003", "请输入正确的提现金额");
            if (m > num(str(acc, "ableUseFee"))) return fail("0004", "提现金额不能大于可提现余额");
            acc.addProperty("nowAmount", money(num(str(acc, "nowAmount")) - m));
            acc.addProperty("ableUseFee", money(num(str(acc, "ableUseFee")) - m));
            String id = newId("D");
            Calendar due = Calendar.getInstance();
            due.add(Calendar.DAY_OF_MONTH, 2);
            JsonObject d = new JsonObject();
            for (String[] kv : new String[][]{{"draw_order_id", id}, {"draw_type", "银行卡"}, {"money", money(m)}, {"time", now()}, {"statusCode", "0"},
                    {"bankName", str(obj(db, "banks"), str(card, "bankId"))}, {"bankNo", str(card, "bankId")},
                    {"withdrawTo", cardText(card)}, {"predictDate", new SimpleDateFormat("yyyy-MM-dd").format(due.getTime())}, {"drawEndDate", ""}, {"wdFailureMsg", ""}})
                d.addProperty(kv[0], kv[1]);
            arr(u, "draws").add(d);
            JsonObject e = new JsonObject();
            for (String[] kv : new String[][]{{"operateDate", now()}, {"type", "0"}, {"JFNum", money(m)}, {"memo", "提现"}, {"accountType", "4"},
                    {"subType", ""}, {"trdType", ""}, {"drawOrderId", id}})
                e.addProperty(kv[0], kv[1]);
            arr(u, "ledger").add(e);
            return with(ok("提现申请已提交"), "data", id);
        });
        fns.put("getLoveListInfo", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            String month = now().substring(0, 7);
            double all = 0, in = 0, out = 0;
            for (JsonElement e : arr(u, "love")) {
                JsonObject x = e.getAsJsonObject();
                double v = num(str(x, "JFNum"));
                boolean plus = "1".equals(str(x, "type"));
                all += plus ? v : -v;
                if (str(x, "operateDate").startsWith(month)) { if (plus) in += v; else out += v; }
            }
            JsonObject o = ok("");
            o.addProperty("allJF", String.valueOf((int) all));
            o.addProperty("monthInJF", String.valueOf((int) in));
            o.addProperty("monthOutJF", String.valueOf((int) out));
            o.add("List", slice(all(arr(u, "love"), x -> true), "operateDate", 0, 0));
            return o;
        });
        fns.put("getMyBonusList", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return fail("0001", "用户不存在");
            return data(ok(""), mapAll(pageList(all(arr(u, "bonuses"), b -> r.s("type").equals(str(b, "_type"))), "date",
                    r.i("pageNo", 1), r.i("pageSize", 20)), BackendServer::visible));
        });

        // I. uploads
        Fn upload = r -> {
            String b64 = r.s("fileBase64");
            if (b64.isEmpty()) return fail("0001", "没有收到图片");
            String id = newId("f");
            files.put(id, Base64.getMimeDecoder().decode(b64));
            return with(ok("上传成功"), "url", url() + "/files/" + id + ".jpg");
        };
        fns.put("uploadPicNew", upload);
        fns.put("uploadPicNewWidth", upload);
    }

    private static List<JsonObject> sliceList(List<JsonObject> l, String dateKey, int offset, int limit) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : slice(l, dateKey, offset, limit)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Page slice with 1-based pageNo (0 counts as the first page). */
    private static List<JsonObject> pageList(List<JsonObject> l, String dateKey, int pageNo, int pageSize) {
        return sliceList(l, dateKey, (Math.max(1, pageNo) - 1) * pageSize, pageSize);
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (int) (num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0"));
            if (d != 0) return d;
        }
        return 0;
    }

    private JsonObject homeLists(List<JsonObject> orders, List<JsonObject> inquiries) {
        JsonObject d = new JsonObject();
        d.add("orderList", mapAll(sliceList(orders, "CREATE_TIME", 0, 0), BackendServer::homeItem));
        d.add("inquiryList", mapAll(sliceList(inquiries, "create_time", 0, 0), q -> pick(q, "orderId=order_id", "createTime=create_time",
                "realName=real_name", "userSex=sex", "userAge=age", "description=disease_desc", "relationship=relation_ship",
                "depart1=department", "price=reward")));
        return data(ok(""), d);
    }

    private JsonObject orderList(Req r, int offset, int limit) {
        JsonObject u = me(r, "userId");
        if (u == null) return fail("0001", "用户不存在");
        List<JsonObject> l = all(c("orders"), o -> mine(u, o) && inGroup(o, r.s("type")));
        return data(ok(""), mapAll(sliceList(l, "CREATE_TIME", offset, limit), BackendServer::listItem));
    }

    private JsonObject grabOrIgnore(Req r) {
        JsonObject o = order(r.s("orderId")), u = me(r, "userId");
        if (o == null) return fail("0001", "订单不存在");
        if (u == null) return fail("0001", "用户不存在");
        String id = str(u, "userId");
        switch (r.s("orderStatus")) {
            case "1":
                if (!contains(arr(o, "_ignoredBy"), id)) arr(o, "_ignoredBy").add(id);
                return ok("已忽略该订单");
            case "2": {
                JsonObject med = obj(o, "_medical");
                if (!"009".equals(str(u, "userPartId")) || !o.has("_medical")) return fail("0002", "只有药店可以配药");
                if (!"0".equals(str(med, "medicineStatus"))) return fail("0003", "该订单已配药");
                med.addProperty("medicineStatus", "1");
                med.addProperty("medUserId", id);
                med.addProperty("medNickName", str(u, "nickName"));
                med.addProperty("medUserMobile", str(u, "userMobile"));
                return data(ok("配药成功"), with(new JsonObject(), "checkBy", str(o, "checkBy")));
            }
            default: {
                if (!"0".equals(str(o, "orderStatus")) && !"5".equals(str(o, "orderStatus"))) return fail("0004", "手慢了，该订单已被抢约");
                if (!"2".equals(str(u, "userStatus"))) return fail("0005", "资质审核通过后才能抢约");
                if (!suits(u, o)) return fail("0006", "您的角色不能抢该订单");
                o.addProperty("orderStatus", "1");
                o.addProperty("serverUserId", id);
                o.addProperty("serverUserName", str(u, "userRealName"));
                o.addProperty("serverUserMobile", str(u, "userMobile"));
                o.addProperty("serverUserHeadPicUrl", str(u, "userHeadPicUrl"));
                o.addProperty("serverUserProfessionName", str(obj(u, "detail"), "professionName"));
                o.addProperty("serverUserProfessionCode", str(obj(u, "detail"), "roleProfessionCode"));
                o.addProperty("serverUserHospital", str(obj(u, "detail"), "hospitalName"));
                o.addProperty("serverUserDepartment", str(obj(u, "detail"), "secondDepartmentName"));
                o.addProperty("scrambleDate", now());
                o.addProperty("isGo", "0");
                o.addProperty("orderNurseStatus", "3");
                if (o.has("_medical")) {
                    obj(o, "_medical").addProperty("songUserId", id);
                    obj(o, "_medical").addProperty("songUserName", str(u, "userRealName"));
                    obj(o, "_medical").addProperty("songUserMobile", str(u, "userMobile"));
                }
                String msg = "1".equals(str(o, "checkBy")) ? "抢约成功，请尽快与患者确认服务时间" : "抢约成功";
                return data(ok(msg), with(new JsonObject(), "checkBy", str(o, "checkBy")));
            }
        }
    }

    private JsonObject offer(Req r, String price, String timeStart, String timeEnd, String professionCode) {
        JsonObject o = order(r.s("orderId")), u = user(r.s("offerUserId"));
        if (o == null) return fail("0001", "订单不存在");
        if (u == null) return fail("0001", "用户不存在");
        if (!"0".equals(str(o, "orderStatus")) && !"5".equals(str(o, "orderStatus"))) return fail("0002", "该订单已不能报价");
        if (!"2".equals(str(u, "userStatus"))) return fail("0005", "资质审核通过后才能报价");
        if (!price.isEmpty() && num(price) <= 0) return fail("0003", "请输入正确的价格");
        remove(arr(o, "_offers"), "offerUserId", str(u, "userId"));
        JsonObject of = new JsonObject();
        of.addProperty("offerUserId", str(u, "userId"));
        of.addProperty("price", price.isEmpty() ? str(o, "price") : price);
        of.addProperty("timeStart", timeStart);
        of.addProperty("timeEnd", timeEnd);
        of.addProperty("professionCode", professionCode);
        of.addProperty("time", now());
        arr(o, "_offers").add(of);
        o.addProperty("orderStatus", "5");
        return ok("报价成功，请等待患者确认");
    }

    /**
     * A visit date as the app sends it ("yyyy年MM月dd日 HH:mm", or "MM月dd日 - HH:mm" with the "-" made a space,
     * whose year is this one unless the month has passed) in the orders' "yyyy-MM-dd HH:mm:ss"; null if unreadable.
     */
    private static String visitTime(String date) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:(\\d{4})年)?(\\d{1,2})月(\\d{1,2})日\\D*(\\d{1,2}):(\\d{2})").matcher(date);
        if (!m.find()) return null;
        Calendar now = Calendar.getInstance();
        int month = Integer.parseInt(m.group(2));
        int year = m.group(1) != null ? Integer.parseInt(m.group(1)) : now.get(Calendar.YEAR) + (month < now.get(Calendar.MONTH) + 1 ? 1 : 0);
        return String.format("%04d-%02d-%02d %02d:%s:00", year, month, Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), m.group(5));
    }

    private JsonObject setOrder(Req r, String key, String value, String msg) {
        JsonObject o = order(r.s("orderId"));
        if (o == null) return fail("0001", "订单不存在");
        o.addProperty(key, value);
        return ok(msg);
    }

    private JsonObject readMessage(String id) {
        JsonObject m = find(c("messages"), "msg_id", id);
        if (m == null) return fail("0001", "消息不存在");
        m.addProperty("STATUS", "1");
        return ok("");
    }

    private JsonObject conversation(String owner, String from) {
        for (JsonObject x : all(c("conversations"), x -> owner.equals(str(x, "_owner")) && from.equals(str(x, "FROMUSER")))) return x;
        return null;
    }

    /** A bank card as the account screens show it: bank name and the last four digits, e.g. 中国工商银行(0123). */
    private String cardText(JsonObject card) {
        String no = str(card, "bankCardNo").replace(" ", "");
        return str(obj(db, "banks"), str(card, "bankId")) + "(" + no.substring(Math.max(0, no.length() - 4)) + ")";
    }

    private JsonObject draw(String id) {
        for (JsonElement u : c("users")) {
            JsonObject d = find(arr(u.getAsJsonObject(), "draws"), "draw_order_id", id);
            if (d != null) return d;
        }
        return null;
    }

    /** Five weeks from this Monday; past days disabled; choices from the user's saved schedule. */
    private JsonObject schedule(JsonObject u) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        String today = f.format(new Date());
        JsonObject weeks = new JsonObject(), sched = obj(u, "schedule");
        JsonArray days = new JsonArray();
        for (int w = 1; w <= 5; w++) {
            String first = f.format(cal.getTime());
            for (int d = 0; d < 7; d++) {
                String day = f.format(cal.getTime());
                JsonArray times = new JsonArray();
                for (JsonElement h : c("scheduleHours")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("hours", h.getAsString());
                    t.addProperty("arrangeenable", day.compareTo(today) >= 0 ? "1" : "0");
                    t.addProperty("arrangechoose", sched.has(day) && contains(sched.getAsJsonArray(day), h.getAsString()) ? "1" : "0");
                    times.add(t);
                }
                days.add(with(with(new JsonObject(), "time", day), "timelist", times));
                if (d < 6) cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.addProperty("week" + w, first + "-" + f.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject o = ok("");
        o.addProperty("is_add", arr(u, "places").size() > 0 ? "1" : "0");
        o.addProperty("sysdate", new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()));
        o.add("place_info", arr(u, "places"));
        o.add("week_start_end_time", weeks);
        o.add("arrange_work_info", with(new JsonObject(), "week_data", days));
        return o;
    }

    /** Positions 1.. of verifyUserInfo (37 strings; the 38-string form carries practice data at 31..36). */
    private static final String[] VERIFY_37 = {null, "userRealName", "userIdCardNo", "userSex", "overallHeadImg", "userPartId",
            "roleProfessionCode", "serviceName", "province", "city", "hospital", "registerHospital", "departmentsId", "treatmentCode",
            "symptom", "skilledSymptom", "educationalBackground", "academicResearch", "certificatePhotos", "experienced", "company",
            "nativePlace", "address", "addressLatitudeLongitude", "nickName", "otherImg", "introduction", "emergencyContact",
            "emergencyMobile", "organizename", "practiceTime", "areaName"};
    private static final String[] VERIFY_38_TAIL = {"practiceStart", null, "practiceCode", "duty", "dPracticeStartTimeString", "dPracticeEndTimeString"};

    private JsonObject verifyUserInfo(Req r) {
        JsonObject u = user(r.s("userId"));
        if (u == null) return fail("0001", "用户不存在");
        List<String> f = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) f.add(x.isJsonNull() ? "" : x.getAsString());
        }
        if (f.size() < 36) return fail("0002", "资料不完整");
        if (f.size() < 37 || !r.s("userId").equals(f.get(0))) f.add(0, r.s("userId"));
        boolean long38 = f.size() >= 38;
        JsonObject d = obj(u, "detail");
        for (int i = 1; i < f.size() - 1; i++) {
            String key = i < 31 || !long38 ? (i < VERIFY_37.length ? VERIFY_37[i] : null) : VERIFY_38_TAIL[i - 31];
            String v = f.get(i);
            if (key == null || v == null || v.isEmpty()) continue;
            switch (key) {
                case "userRealName": case "userIdCardNo": case "userSex": case "userPartId": case "nickName":
                    u.addProperty(key, v);
                    if (key.equals("userPartId")) d.addProperty("roleCode", v);
                    break;
                case "overallHeadImg":
                    d.addProperty(key, v);
                    u.addProperty("userHeadPicUrl", v);
                    break;
                case "certificatePhotos": {
                    String[] pics = v.split(",");
                    for (int k = 0; k < pics.length && k < 4; k++) d.addProperty("certificatePhoto" + (k + 1), pics[k].trim());
                    break;
                }
                case "roleProfessionCode": {
                    d.addProperty(key, v);
                    for (JsonElement role : c("professions"))
                        for (JsonElement p : arr(role.getAsJsonObject(), "proList"))
                            if (v.equals(str(p.getAsJsonObject(), "professionId"))) d.addProperty("professionName", str(p.getAsJsonObject(), "professionName"));
                    break;
                }
                case "hospital": {
                    // a listed hospital's id, or "name_uid" for one the user added by name (uid "" or a map's place id)
                    d.addProperty(key, v);
                    JsonObject h = find(c("hospitals"), "id", v);
                    if (h != null) d.addProperty("hospitalName", str(h, "name"));
                    else if (v.contains("_")) d.addProperty("hospitalName", v.substring(0, v.lastIndexOf('_')));
                    break;
                }
                case "departmentsId": {
                    // "first_second", e.g. "1_103"
                    d.addProperty(key, v);
                    String second = v.substring(v.indexOf('_') + 1);
                    for (JsonElement first : c("departments"))
                        for (JsonElement sec : arr(first.getAsJsonObject(), "secondDeparts"))
                            if (second.equals(str(sec.getAsJsonObject(), "secondDepartId"))) {
                                d.add("firstDepartmentId", first.getAsJsonObject().get("firstDepartId"));
                                d.add("firstDepartmentName", first.getAsJsonObject().get("firstDepartName"));
                                d.addProperty("secondDepartmentId", second);
                                d.add("secondDepartmentName", sec.getAsJsonObject().get("secondDepartName"));
                            }
                    break;
                }
                default:
                    d.addProperty(key, v);
            }
        }
        // The last field names the nurse step a save comes from ("1".."3"); only the whole submission leaves it empty.
        if (f.get(f.size() - 1).isEmpty() && ("0".equals(str(u, "userStatus")) || "-1".equals(str(u, "userStatus")))) u.addProperty("userStatus", "1");
        return ok("资料已提交，请等待审核");
    }
}
