/*
 * Runs a loopback HTTP server that keeps all of its data as JSON arrays in memory, loaded at start
 * from a seed file in which "{base}" is replaced by the server's own URL. Requests to /router
 * carry sysParam and bizParam, as form fields or, for DELETE, as a JSON body; route then looks up
 * the method in NEST, turns the session token into the current account held in the shared field
 * me, and rejects non-public methods when there is no session. It then unwraps the nested params
 * and passes them to call, a switch that reads and changes the tables. /upload stores the files of
 * a multipart body under generated names, and /files/ serves stored bytes, making a one-colour PNG
 * for unknown names of the form seed_*.png. Because serve is synchronized, requests run one at a
 * time, so me holds only for the request being handled. Router and upload replies use status 200
 * and report success, code and msg in the JSON body, and the test accessors return deep copies of
 * the state.
 */
package mall.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Stand-in for the mall server: one /router endpoint (sysParam + bizParam), /upload and /files,
 * state in memory, seeded from seed.json (system property mall.server.seed).
 */
public class MallServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, String> NEST = new HashMap<>();
    static final Set<String> PUBLIC = new HashSet<>();

    static {
        // api, path of its params inside bizParam ("-" = top level), "*" marks apis usable without a session
        String[] n = ("device.saveOrUpdate devicesInfoCommand.rawRequest * jc.sms.sendVerCode request * "
                + "jc.register request * jc.login login * jc.password.find request|command.rawRequest * "
                + "user.user-common.userCommon.update userCommon * advertisement.banner.selectBannerByChannel command * "
                + "dictionary.queryDictionaryTreeByType - * dictionary.queryDictionaryListByTypeAndLevel - * "
                + "domain.goods.queryGoodsToApp command * domain.goods.findGoodsByIdToAPP - * "
                + "merchant.queryPageMerchant command * merchant.app.get command * "
                + "domain.account.common.updateByCondition updateCondition + jhd.user.password.update request + "
                + "finance.acccount.pwd.set command.rawRequest + finance.acccount.pwd.update command.rawRequest + "
                + "finance.acccount.query - + trade.addCartItem cartItem + trade.queryCartItemApp command + "
                + "trade.changeCartItemById cartItem + trade.removeCartItemByIdBatch - + "
                + "trade.order.createOrderForm command + finance.pay.balance command.rawRequest + "
                + "finance.pay.thirdparty command.rawRequest + trade.order.queryMyOrder command + trade.order.get - + "
                + "trade.order.confirmOrder command + logistics.message.queryLogisticsMessage - + "
                + "user.common.address.selectByCondition selectCondition + domain.user.common.address.add - + "
                + "domain.user.common.address.update - + domain.user.common.address.delete - + "
                + "finance.third.account.page command.rawRequest + finance.third.account.add command.rawRequest + "
                + "finance.third.account.del - + finance.trade.stat command + finance.trade.page command.rawRequest + "
                + "finance.balance.page command.rawRequest + finance.pay.donation command + finance.withdraw.jc command + "
                + "finance.withdraw.page command + app.jc.redStarValue.get - + domain.score.get.type - + "
                + "domain.score.log.get.type - + domain.score.log.get.type.status - + "
                + "user.account.queryRecommendedAccounts - +").split(" ");
        for (int i = 0; i < n.length; i += 3) {
            NEST.put(n[i], n[i + 1]);
            if ("*".equals(n[i + 2])) PUBLIC.add(n[i]);
        }
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random rnd = new Random();
    private HttpServer http;
    private String base;
    private long seq = 10000;
    private JsonObject me;

    public static MallServer start(int port) throws IOException {
        MallServer s = new MallServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.port();
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("mall.server.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8).replace("{base}", s.base);
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(seed).getAsJsonObject().entrySet())
            s.tables.put(e.getKey(), e.getValue().getAsJsonArray());
        byte[] apk = new byte[32 * 1024];
        s.rnd.nextBytes(apk);
        s.files.put("update.apk", apk);
        s.files.put("notice.html", "<html><body><h3>商城公告</h3><p>欢迎来到商城。</p></body></html>"
                .getBytes(StandardCharsets.UTF_8));
        s.http.createContext("/router", x -> s.serve(x, 0));
        s.http.createContext("/upload", x -> s.serve(x, 1));
        s.http.createContext("/files/", x -> s.serve(x, 2));
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("mall.server.port", "8080"));
        MallServer s = start(port);
        System.out.println("MallServer listening on " + s.base + " (router " + s.base + "/router)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- accessors for tests

    public synchronized String lastSmsCode(String mobile) {
        String[] c = sms.get(mobile);
        return c == null ? null : c[0];
    }

    public synchronized JsonObject account(String mobile) {
        JsonObject u = byMobile(mobile);
        return u == null ? null : u.deepCopy();
    }

    public synchronized long balance(String mobile, int accountType) {
        return n(wallet(byMobile(mobile), accountType), "balance", 0);
    }

    public synchronized JsonArray table(String name) {
        return t(name).deepCopy();
    }

    // ---- transport

    private synchronized void serve(HttpExchange x, int kind) throws IOException {
        try {
            if (kind == 2) {
                String name = x.getRequestURI().getPath().substring("/files/".length());
                byte[] b = files.get(name);
                if (b == null && name.startsWith("seed_") && name.endsWith(".png")) files.put(name, b = png(name));
                String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
                if (b == null) send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(x, 200, ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg"
                        : ext.equals("html") ? "text/html;charset=utf-8" : ext.equals("apk")
                        ? "application/vnd.android.package-archive" : "application/octet-stream", b);
                return;
            }
            byte[] body = readAll(x.getRequestBody());
            JsonObject reply;
            if (kind == 1) {
                reply = upload(x.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                String m = x.getRequestMethod();
                Map<String, String> f = new HashMap<>();
                if ("DELETE".equals(m)) {
                    JsonObject o = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (String k : new String[]{"sysParam", "bizParam"})
                        if (o.has(k)) f.put(k, o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString());
                } else {
                    form("GET".equals(m) ? x.getRequestURI().getRawQuery() : new String(body, StandardCharsets.UTF_8), f);
                }
                reply = route(parse(f.get("sysParam")), parse(f.get("bizParam")));
            }
            send(x, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 200, "application/json;charset=utf-8",
                    GSON.toJson(obj("success", false, "code", "500", "msg", "服务器异常")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(JsonObject sys, JsonObject biz) {
        String api = s(sys, "method");
        try {
            String path = api == null ? null : NEST.get(api);
            if (path == null) throw new Fail("404", "接口不存在");
            String uid = tokens.get(String.valueOf(s(sys, "session")));
            me = uid == null ? null : user(uid);
            if (me == null && !PUBLIC.contains(api)) throw new Fail("401", "登录已失效，请重新登录");
            JsonElement data = call(api, unwrap(biz, path));
            return obj("success", true, "code", "200", "msg", "成功", "data", data);
        } catch (Fail e) {
            System.out.println("[router] " + api + " -> " + e.code + " " + e.getMessage());
            return obj("success", false, "code", e.code, "msg", e.getMessage());
        }
    }

    private static JsonObject unwrap(JsonObject biz, String path) {
        for (String alt : path.split("\\|")) {
            JsonObject cur = biz;
            for (String seg : alt.equals("-") ? new String[0] : alt.split("\\.")) cur = cur == null ? null : objOf(cur.get(seg));
            if (cur != null) return cur;
        }
        return biz;
    }

    private static void form(String q, Map<String, String> f) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(kv.substring(0, i), decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    private static JsonObject parse(String v) {
        if (v == null || v.trim().isEmpty()) return new JsonObject();
        if (!v.trim().startsWith("{")) v = decode(v);
        JsonObject o = objOf(new JsonPrimitive(v));
        return o == null ? new JsonObject() : o;
    }

    private static List<String[]> parts(String ct, byte[] body) {
        List<String[]> out = new ArrayList<>();
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) return out;
        String b = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(b))) {
            int h = part.indexOf("\r\n\r\n"), fn = part.indexOf("filename=\"");
            if (h < 0 || fn < 0 || fn > h) continue;
            String data = part.substring(h + 4);
            out.add(new String[]{part.substring(fn + 10, part.indexOf('"', fn + 10)),
                    data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data});
        }
        return out;
    }

    private JsonObject upload(String ct, byte[] body) {
        JsonArray urls = new JsonArray();
        for (String[] p : parts(ct, body)) {
            String clean = p[0].replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            String name = id() + "_" + (clean.isEmpty() ? "file" : clean);
            files.put(name, p[1].getBytes(StandardCharsets.ISO_8859_1));
            urls.add(base + "/files/" + name);
        }
        if (urls.size() == 0) return obj("success", false, "code", "400", "msg", "未收到文件");
        return obj("success", true, "code", "200", "msg", "成功", "data", urls);
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) o.write(buf, 0, r);
        return o.toByteArray();
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    // ---- json helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject objOf(JsonElement e) {
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) e = new JsonParser().parse(e.getAsString());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isEmpty() ? null : v;
    }

    static long n(JsonObject o, String k, long d) {
        String v = s(o, k);
        try {
            return v == null ? d : Math.round(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return d;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return s(o, k) == null ? 0 : Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A list param: JSON array, JSON-array text or a single value. */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) e = new JsonParser().parse(e.getAsString());
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e != null && !e.isJsonNull()) a.add(e);
        return a;
    }

    static List<String> strs(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a)
            if (e != null && !e.isJsonNull())
                for (String v : e.getAsString().split(",")) if (!v.trim().isEmpty()) l.add(v.trim());
        return l;
    }

    static String need(JsonObject p, String k, String msg) {
        String v = s(p, k);
        if (v == null) throw fail(msg);
        return v;
    }

    static Fail fail(String msg) {
        return new Fail("400", msg);
    }

    private JsonArray t(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    private List<JsonObject> rows(String table, String key, String val) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : t(table))
            if (key == null || (val != null && val.equals(s(e.getAsJsonObject(), key)))) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> mine(String table) {
        return rows(table, "accountId", s(me, "accountId"));
    }

    private JsonObject find(String table, String key, String val) {
        List<JsonObject> l = rows(table, key, val);
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject own(String table, String key, String val, String msg) {
        JsonObject r = find(table, key, val);
        if (r == null || !s(me, "accountId").equals(s(r, "accountId"))) throw fail(msg);
        return r;
    }

    private String id() {
        return String.valueOf(++seq);
    }

    static List<JsonObject> newest(List<JsonObject> l, String key) {
        l.sort(Comparator.comparingLong((JsonObject o) -> n(o, key, 0)).reversed());
        return l;
    }

    static JsonObject page(List<JsonObject> l, long page, long size) {
        page = Math.max(page, 1);
        size = Math.max(size, 1);
        int from = (int) Math.min(l.size(), (page - 1) * size);
        JsonArray a = new JsonArray();
        for (JsonObject o : l.subList(from, (int) Math.min(l.size(), from + size))) a.add(o);
        return obj("data", a, "currentPage", page, "pageCount", (l.size() + size - 1) / size, "pageSize", size,
                "start", from, "startOfPage", from, "resultCount", l.size());
    }

    /** The caller's rows of a table that pass the filter, newest first, as the page that p asks for. */
    private JsonObject pageOf(String table, Predicate<JsonObject> keep, String newestBy, JsonObject p, String pageKey) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : mine(table)) if (keep.test(o)) l.add(o);
        return page(newest(l, newestBy), n(p, pageKey, 1), n(p, "pageSize", 20));
    }

    static JsonObject cursor(List<JsonObject> l, long cursor, long size, boolean zeroAtEnd) {
        int from = (int) Math.min(l.size(), Math.max(0, cursor));
        int to = (int) Math.min(l.size(), from + Math.max(size, 1));
        JsonArray a = new JsonArray();
        for (JsonObject o : l.subList(from, to)) a.add(o);
        return obj("cursor", zeroAtEnd && to >= l.size() ? "0" : String.valueOf(to), "data", a);
    }

    // ---- domain helpers

    private JsonObject user(String accountId) {
        return find("accounts", "accountId", accountId);
    }

    private JsonObject byMobile(String m) {
        JsonObject u = find("accounts", "account", m);
        return u != null ? u : find("accounts", "mobile", m);
    }

    private static JsonObject wallet(JsonObject u, int type) {
        for (JsonElement w : arr(u, "wallets")) if (n(w.getAsJsonObject(), "accountType", 0) == type) return w.getAsJsonObject();
        return null;
    }

    private void checkCode(String mobile, String code) {
        String[] c = sms.get(mobile);
        if (c == null || code == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis())
            throw fail("验证码错误");
        c[1] = "0";
    }

    private static void checkPay(JsonObject u, String pwd) {
        if (s(u, "payPassword") == null) throw fail("请先设置支付密码");
        if (!s(u, "payPassword").equalsIgnoreCase(String.valueOf(pwd))) throw fail("支付密码错误");
    }

    private JsonObject goods(String id) {
        JsonObject g = find("goods", "id", id);
        if (g == null) throw fail("商品不存在或已下架");
        return g;
    }

    /** Changes a wallet balance and records the trade and the balance log. */
    private JsonObject move(JsonObject u, int type, long delta, String title, int tradeType) {
        JsonObject w = wallet(u, type);
        if (w == null) throw fail("支付方式错误");
        long bal = n(w, "balance", 0), now = System.currentTimeMillis();
        if (delta < 0 && bal - n(w, "freezeAmount", 0) + delta < 0) throw fail("余额不足");
        w.addProperty("balance", bal + delta);
        String aid = s(u, "accountId");
        JsonObject tr = obj("id", id(), "accountId", aid, "amount", Math.abs(delta), "inorout", delta > 0, "title", title,
                "tradeType", tradeType, "payWay", type, "payTime", now, "tradeStatus", 1, "tradeStatusDesc", "交易成功");
        t("trades").add(tr);
        t("balanceLogs").add(obj("id", id(), "accountId", aid, "cardholderId", s(w, "cardholderId"), "amount",
                Math.abs(delta), "createdAt", now, "inorout", delta > 0));
        return tr;
    }

    private Set<String> withChildren(Collection<String> ids, String type) {
        Set<String> set = new HashSet<>(ids);
        for (int size = -1; size != set.size(); ) {
            size = set.size();
            for (JsonObject d : rows("dictionary", "type", type)) if (set.contains(s(d, "parentId"))) set.add(s(d, "id"));
        }
        return set;
    }

    private JsonArray tree(String type, String parent) {
        JsonArray a = new JsonArray();
        for (JsonObject d : rows("dictionary", "type", type))
            if (parent.equals(s(d, "parentId"))) {
                JsonObject c = d.deepCopy();
                c.addProperty("categoryId", s(d, "id"));
                c.add("children", tree(type, s(d, "id")));
                a.add(c);
            }
        return a;
    }

    private static JsonArray attrs(JsonArray in) {
        JsonArray a = new JsonArray();
        for (JsonElement e : in)
            if (e.isJsonObject()) a.add(obj("attributeName", s(e.getAsJsonObject(), "attributeName"), "value", s(e.getAsJsonObject(), "value")));
        return a;
    }

    /** The caller's order; state 0 takes any state. */
    private JsonObject order(String key, String val, int state) {
        JsonObject o = own("orders", key, val, "订单不存在");
        if (state > 0 && n(o, "orderState", 0) != state) throw fail("订单状态异常");
        return o;
    }

    static String norm(String place) {
        return place == null ? null : place.replaceAll("[市省区县]$", "");
    }

    private void fixDefault(String keepId) {
        List<JsonObject> l = addresses();
        boolean has = false;
        for (JsonObject a : l) {
            if (keepId != null && !keepId.equals(s(a, "id"))) a.addProperty("isDefault", 0);
            has |= n(a, "isDefault", 0) == 1;
        }
        if (!has && !l.isEmpty()) newest(l, "id").get(0).addProperty("isDefault", 1);
    }

    private List<JsonObject> addresses() {
        return rows("addresses", "userId", s(me, "accountId"));
    }

    private static void location(JsonObject a) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"province", "city", "area", "detail"}) if (s(a, k) != null) b.append(s(a, k));
        a.addProperty("location", b.toString());
    }

    // ---- apis

    private JsonElement call(String api, JsonObject p) {
        String aid = s(me, "accountId");
        long now = System.currentTimeMillis();
        switch (api) {
            case "device.saveOrUpdate": {
                String uid = s(p, "deviceUid");
                JsonObject d = uid == null ? null : find("devices", "deviceUid", uid);
                if (d == null && uid == null && s(p, "androidId") != null) d = find("devices", "androidId", s(p, "androidId"));
                if (d == null) t("devices").add(d = new JsonObject());
                for (Map.Entry<String, JsonElement> e : p.entrySet()) if (!e.getValue().isJsonNull()) d.add(e.getKey(), e.getValue());
                if (s(d, "deviceUid") == null) d.addProperty("deviceUid", UUID.randomUUID().toString());
                return d.get("deviceUid");
            }
            case "jc.sms.sendVerCode": {
                String mobile = s(p, "mobile"), domain = s(p, "domain");
                if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
                boolean known = byMobile(mobile) != null;
                if ("JC_REG".equals(domain) && known) throw fail("该手机号已注册");
                if ("JC-FINDPWD".equals(domain) && !known) throw fail("该手机号未注册");
                String code = String.format("%06d", rnd.nextInt(1000000));
                sms.put(mobile, new String[]{code, String.valueOf(now + 600000)});
                System.out.println("[sms] " + mobile + " code " + code);
                return obj("smsSize", 1);
            }
            case "jc.register": {
                String mobile = need(p, "account", "请输入手机号码");
                if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
                if (byMobile(mobile) != null) throw fail("该手机号已注册");
                String pwd = need(p, "password", "请输入密码").toLowerCase();
                JsonObject ref = find("accounts", "invitationCode", s(p, "invitationCode"));
                if (ref == null) throw fail("邀请码不存在");
                checkCode(mobile, s(p, "verCode"));
                String id = id(), code;
                do {
                    StringBuilder b = new StringBuilder();
                    while (b.length() < 6) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
                    code = b.toString();
                } while (find("accounts", "invitationCode", code) != null);
                JsonArray wallets = new JsonArray();
                for (int type : new int[]{3, 7}) wallets.add(obj("cardholderId", id(), "accountType", type, "balance", 0, "freezeAmount", 0));
                t("accounts").add(obj("accountId", id, "account", mobile, "mobile", mobile, "password", pwd, "role", 1,
                        "invitationCode", code, "referrer", s(ref, "accountId"), "nickname", "用户" + mobile.substring(7),
                        "avatar", "", "province", s(p, "province"), "city", s(p, "city"), "district", s(p, "district"),
                        "createdAt", now, "userCommon", obj("realName", "", "identityNum", "", "gender", 1), "wallets", wallets));
                return new JsonPrimitive(id);
            }
            case "jc.login": {
                JsonObject u = byMobile(need(p, "account", "请输入账号"));
                if (u == null) throw fail("账号不存在");
                if (!s(u, "password").equalsIgnoreCase(String.valueOf(s(p, "password")))) throw fail("密码错误");
                String tk = UUID.randomUUID().toString().replace("-", "");
                tokens.put(tk, s(u, "accountId"));
                JsonObject uc = u.getAsJsonObject("userCommon").deepCopy();
                uc.addProperty("telNum", s(u, "mobile"));
                return obj("accountId", s(u, "accountId"), "accessToken", tk, "role", u.get("role"), "nickname", s(u, "nickname"),
                        "avatar", s(u, "avatar"), "userCommonDTO", uc, "accountCommonDTO",
                        obj("account", s(u, "account"), "invitationCode", s(u, "invitationCode")));
            }
            case "jc.password.find": {
                boolean pay = p.has("loginPwd");
                String mobile = need(p, pay ? "mobilePhone" : "account", "请输入手机号码");
                JsonObject u = byMobile(mobile);
                if (u == null) throw fail("该手机号未注册");
                if (pay && s(p, "accountId") != null && !s(p, "accountId").equals(s(u, "accountId"))) throw fail("手机号与当前账号不符");
                String pwd = need(p, pay ? "loginPwd" : "password", "请输入密码").toLowerCase();
                checkCode(mobile, s(p, "verCode"));
                u.addProperty(pay ? "payPassword" : "password", pwd);
                return new JsonPrimitive(true);
            }
            case "user.user-common.userCommon.update": {
                JsonObject u = user(s(p, "id"));
                if (u == null) throw fail("用户不存在");
                for (String k : new String[]{"realName", "gender", "identityType", "identityNum", "email"})
                    if (s(p, k) != null) u.getAsJsonObject("userCommon").add(k, p.get(k));
                return new JsonPrimitive(1);
            }
            case "domain.account.common.updateByCondition": {
                String m = s(p, "mobile");
                if (m != null) {
                    if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
                    if (byMobile(m) != null && byMobile(m) != me) throw fail("手机号已被使用");
                    checkCode(m, s(p, "verCode"));
                    me.addProperty("mobile", m);
                    me.addProperty("account", m);
                }
                for (String k : new String[]{"nickname", "avatar"}) if (s(p, k) != null) me.addProperty(k, s(p, k));
                return obj("nickname", s(me, "nickname"), "avatar", s(me, "avatar"));
            }
            case "jhd.user.password.update":
                if (!s(me, "password").equalsIgnoreCase(String.valueOf(s(p, "oldPassword")))) throw fail("原密码错误");
                me.addProperty("password", need(p, "newPassword", "请输入新密码").toLowerCase());
                return new JsonPrimitive(true);
            case "finance.acccount.pwd.set":
                me.addProperty("payPassword", need(p, "password", "请输入支付密码").toLowerCase());
                return new JsonPrimitive(true);
            case "finance.acccount.pwd.update":
                if (s(me, "payPassword") == null) throw fail("请先设置支付密码");
                if (!s(me, "payPassword").equalsIgnoreCase(String.valueOf(s(p, "oldPwd")))) throw fail("原支付密码错误");
                me.addProperty("payPassword", need(p, "newPwd", "请输入新支付密码").toLowerCase());
                return new JsonPrimitive(true);
            case "finance.acccount.query": {
                JsonArray a = new JsonArray();
                for (JsonElement e : arr(me, "wallets")) {
                    JsonObject w = e.getAsJsonObject().deepCopy();
                    w.addProperty("pwdStatus", s(me, "payPassword") != null);
                    a.add(w);
                }
                return a;
            }
            case "advertisement.banner.selectBannerByChannel": {
                JsonArray a = new JsonArray();
                for (JsonObject b : rows("banners", "bannerType", String.valueOf(n(p, "bannerType", 1))))
                    if (n(b, "isShow", 1) == 1) a.add(b);
                return a;
            }
            case "dictionary.queryDictionaryTreeByType":
                return tree(s(p, "type"), "0");
            case "dictionary.queryDictionaryListByTypeAndLevel": {
                JsonArray a = new JsonArray();
                for (JsonObject d : rows("dictionary", "type", s(p, "type"))) if (n(d, "level", 0) == n(p, "level", 0)) a.add(d);
                return a;
            }
            case "domain.goods.queryGoodsToApp": {
                List<String> cats = strs(arr(p, "categoryIds"));
                Set<String> set = cats.isEmpty() ? null : withChildren(cats, "commodity_type");
                long since = n(p, "since", 0), limit = n(p, "limit", 20);
                JsonArray a = new JsonArray();
                for (JsonObject g : rows("goods", null, null))
                    if (a.size() < limit && n(g, "id", 0) > since && (set == null || set.contains(s(g, "categoryId"))))
                        a.add(obj("id", s(g, "id"), "goodsName", s(g, "goodsName"), "appCoverImages", g.get("appCoverImages"),
                                "discountPrice", g.get("discountPrice"), "price", g.get("price"), "supportPayType", g.get("supportPayType")));
                return a;
            }
            case "domain.goods.findGoodsByIdToAPP":
                return goods(s(p, "goodsId"));
            case "trade.addCartItem": {
                JsonObject g = goods(s(p, "goodsId"));
                long count = n(p, "count", 1);
                if (count < 1) throw fail("数量不能小于1");
                JsonArray at = attrs(arr(p, "cartItemAttrs"));
                JsonObject line = null;
                for (JsonObject l : mine("cart"))
                    if (s(g, "id").equals(s(l, "goodsId")) && at.equals(l.get("cartItemAttrs"))) line = l;
                long total = count + (line == null ? 0 : n(line, "count", 0));
                if (total > n(g, "inventory", 0)) throw fail("库存不足");
                if (line == null)
                    t("cart").add(line = obj("id", id(), "accountId", aid, "goodsId", s(g, "id"), "cartItemAttrs", at));
                line.addProperty("count", total);
                return line;
            }
            case "trade.queryCartItemApp": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject line : newest(mine("cart"), "id")) {
                    JsonObject g = find("goods", "id", s(line, "goodsId")), c = line.deepCopy();
                    for (String k : new String[]{"goodsName", "appCoverImages", "discountPrice", "price", "supportPayType", "transportList", "inventory"})
                        c.add(k, g.get(k));
                    l.add(c);
                }
                return cursor(l, n(p, "cursor", 0), n(p, "pageSize", 20), false);
            }
            case "trade.changeCartItemById": {
                JsonObject line = own("cart", "id", s(p, "id"), "购物车商品不存在");
                long count = n(p, "count", 0);
                if (count < 1) throw fail("数量不能小于1");
                if (count > n(goods(s(line, "goodsId")), "inventory", 0)) throw fail("库存不足");
                line.addProperty("count", count);
                return line;
            }
            case "trade.removeCartItemByIdBatch": {
                List<String> ids = strs(arr(p, "ids"));
                for (JsonObject l : mine("cart")) if (ids.contains(s(l, "id"))) t("cart").remove(l);
                return new JsonPrimitive(true);
            }
            case "trade.order.createOrderForm": {
                JsonArray list = arr(p, "goodsPropertyList");
                if (list.size() == 0) throw fail("请选择商品");
                if (s(p, "address") == null || s(p, "receiverName") == null || s(p, "mobileNo") == null) throw fail("请选择收货地址");
                long pay = -1, total = 0;
                Map<String, Long> qty = new HashMap<>();
                JsonArray items = new JsonArray();
                for (JsonElement e : list) {
                    JsonObject gp = e.getAsJsonObject(), g = goods(s(gp, "goodsId"));
                    long amount = n(gp, "amount", 0), spt = n(g, "supportPayType", 1);
                    if (amount < 1) throw fail("购买数量不能小于1");
                    if (pay != -1 && pay != spt) throw fail("支付方式不同的商品不能一起结算");
                    pay = spt;
                    qty.merge(s(g, "id"), amount, Long::sum);
                    items.add(obj("id", id(), "goodsId", s(g, "id"), "goodsName", s(g, "goodsName"), "count", amount,
                            "cartItemAttrs", attrs(arr(gp, "saleAttributes")), "appCoverImages", g.get("appCoverImages"),
                            "discountPrice", g.get("discountPrice"), "price", g.get("price"), "supportPayType", spt,
                            "transportList", g.get("transportList")));
                }
                for (Map.Entry<String, Long> q : qty.entrySet())
                    if (q.getValue() > n(goods(q.getKey()), "inventory", 0)) throw fail("库存不足");
                for (Map.Entry<String, Long> q : qty.entrySet()) {
                    JsonObject g = goods(q.getKey());
                    long sub = n(g, "discountPrice", 0) * q.getValue();
                    JsonArray tl = arr(g, "transportList");
                    JsonObject tr = tl.size() > 0 ? tl.get(0).getAsJsonObject() : null;
                    total += sub + (tr != null && n(tr, "fullFree", 0) > sub ? n(tr, "price", 0) : 0);
                    g.addProperty("inventory", n(g, "inventory", 0) - q.getValue());
                }
                for (JsonElement it : items)
                    for (JsonObject l : mine("cart"))
                        if (s(l, "goodsId").equals(s(it.getAsJsonObject(), "goodsId"))
                                && l.get("cartItemAttrs").equals(it.getAsJsonObject().get("cartItemAttrs"))) t("cart").remove(l);
                String oid = id();
                t("orders").add(obj("id", oid, "payNo", "PAY" + oid, "accountId", aid, "orderState", 1, "orderType",
                        pay == 1 ? 1 : 4, "supportPayType", pay, "totalCost", total, "createdAt", now, "addressDTO",
                        obj("receiver", s(p, "receiverName"), "mobile", s(p, "mobileNo"), "location", s(p, "address")), "goodsItemDTOs", items));
                return obj("payNo", "PAY" + oid, "totalCost", String.valueOf(total));
            }
            case "finance.pay.balance": {
                checkPay(me, s(p, "pwd"));
                JsonObject o = order("payNo", s(p, "id"), 1);
                move(me, (int) n(p, "payWay", 3), -n(o, "totalCost", 0), "购物消费", 240);
                o.addProperty("orderState", 2);
                return o;
            }
            case "finance.pay.thirdparty": {
                String no = s(order("payNo", s(p, "id"), 1), "payNo");
                return obj("credentia", n(p, "payWay", 1) == 2 ? obj("appid", "stand-in", "partnerid", "stand-in",
                        "prepayid", no, "package_value", "Sign=WXPay", "noncestr", no, "timestamp", String.valueOf(now / 1000),
                        "sign", "unsigned") : obj("order_info", "stand-in unpaid order " + no));
            }
            case "trade.order.queryMyOrder": {
                long st = n(p, "status", -1);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : newest(mine("orders"), "createdAt"))
                    if (st < 1 || n(o, "orderState", 0) == st) l.add(o);
                return cursor(l, n(p, "cursor", 0), n(p, "pageSize", 10), false);
            }
            case "trade.order.get":
                return order("id", s(p, "id"), 0);
            case "trade.order.confirmOrder": {
                JsonObject o = order("id", s(p, "orderId"), 3);
                o.addProperty("orderState", 4);
                return o;
            }
            case "logistics.message.queryLogisticsMessage": {
                JsonObject l = find("logistics", "deliverNumber", s(p, "deliverNumber"));
                if (l == null) throw fail("暂无物流信息");
                return l;
            }
            case "user.common.address.selectByCondition": {
                if (s(p, "version") != null) { // the app's update check (queryUpdata): ok only when -Dmall.server.appVersion names another version
                    String latest = System.getProperty("mall.server.appVersion");
                    if (latest == null || latest.equals(s(p, "version"))) throw fail("已是最新版本");
                    return obj("version", latest);
                }
                JsonArray a = new JsonArray();
                List<JsonObject> l = newest(addresses(), "id");
                l.sort(Comparator.comparingLong(o -> -n(o, "isDefault", 0)));
                for (JsonObject o : l)
                    if ((s(p, "type") == null || s(p, "type").equals(s(o, "type")))
                            && (s(p, "isDefault") == null || n(p, "isDefault", 0) == n(o, "isDefault", 0))) a.add(o);
                return a;
            }
            case "domain.user.common.address.add": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr(p, "addressList")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    if (s(a, "receiver") == null || s(a, "mobile") == null || s(a, "detail") == null) throw fail("请填写完整的收货信息");
                    a.addProperty("id", id());
                    a.addProperty("userId", aid);
                    if (s(a, "type") == null) a.addProperty("type", "Receiver_Address");
                    a.addProperty("isDefault", addresses().isEmpty() ? 1 : n(a, "isDefault", 0));
                    location(a);
                    t("addresses").add(a);
                    if (n(a, "isDefault", 0) == 1) fixDefault(s(a, "id"));
                    out.add(a);
                }
                return out;
            }
            case "domain.user.common.address.update": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr(p, "address")) {
                    JsonObject in = e.getAsJsonObject(), a = find("addresses", "id", s(in, "id"));
                    if (a == null || !aid.equals(s(a, "userId"))) throw fail("地址不存在");
                    for (Map.Entry<String, JsonElement> kv : in.entrySet())
                        if (!kv.getKey().matches("id|userId|location")) a.add(kv.getKey(), kv.getValue());
                    location(a);
                    fixDefault(n(a, "isDefault", 0) == 1 ? s(a, "id") : null);
                    out.add(a);
                }
                return out;
            }
            case "domain.user.common.address.delete": {
                List<String> ids = strs(arr(p, "addressId"));
                for (JsonObject a : addresses()) if (ids.contains(s(a, "id"))) t("addresses").remove(a);
                fixDefault(null);
                return new JsonPrimitive(true);
            }
            case "finance.third.account.page":
                return pageOf("bankCards", c -> true, "createdAt", p, "currentPage");
            case "finance.third.account.add": {
                String no = need(p, "account", "请输入正确的银行卡号");
                if (!no.matches("\\d{16,}")) throw fail("请输入正确的银行卡号");
                for (JsonObject c : mine("bankCards")) if (no.equals(s(c, "account"))) throw fail("该银行卡已绑定");
                JsonObject c = obj("id", id(), "accountId", aid, "account", no, "accountName", need(p, "accountName",
                        "请输入持卡人姓名"), "accountType", n(p, "accountType", 0), "bankName", s(p, "bankName"), "createdAt", now);
                t("bankCards").add(c);
                return c;
            }
            case "finance.third.account.del":
                t("bankCards").remove(own("bankCards", "id", s(p, "id"), "银行卡不存在"));
                return new JsonPrimitive(true);
            case "merchant.queryPageMerchant": {
                Set<String> types = s(p, "type") == null ? null : withChildren(Collections.singleton(s(p, "type")), "merchant_type");
                String city = norm(s(p, "city")), district = norm(s(p, "district")), name = s(p, "name");
                double lat = d(p, "latitude"), lng = d(p, "longitude");
                boolean geo = lat != 0 || lng != 0;
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : rows("merchants", null, null)) {
                    if ((types != null && !types.contains(s(m, "type"))) || (city != null && !city.equals(norm(s(m, "city"))))
                            || (district != null && !district.equals(norm(s(m, "district"))))
                            || (name != null && !s(m, "name").contains(name))) continue;
                    JsonObject v = obj("id", s(m, "id"), "name", s(m, "name"), "address", s(m, "address"), "image",
                            s(m, "image"), "latitude", s(m, "latitude"), "longitude", s(m, "longitude"), "state", n(m, "state", 1));
                    if (geo) {
                        double la1 = Math.toRadians(lat), la2 = Math.toRadians(d(m, "latitude"));
                        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
                                * Math.pow(Math.sin(Math.toRadians(d(m, "longitude") - lng) / 2), 2);
                        long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
                        v.addProperty("distance", String.valueOf(metres));
                        v.addProperty("distanceStr", metres < 1000 ? metres + "m" : String.format("%.1fkm", metres / 1000.0));
                    }
                    l.add(v);
                }
                if (geo) l.sort(Comparator.comparingLong(o -> n(o, "distance", 0)));
                return cursor(l, n(p, "cursor", 0), n(p, "pageSize", 20), true);
            }
            case "merchant.app.get": {
                JsonObject m = find("merchants", "id", s(p, "merchantId"));
                if (m == null) throw fail("商家不存在");
                return m;
            }
            case "finance.trade.stat": {
                long[] sum = new long[6];
                List<Integer> codes = Arrays.asList(111, 112, 113, 120, 130, 240, 230, 210);
                int[] slot = {0, 0, 0, 1, 2, 3, 4, 5};
                for (JsonObject tr : mine("trades")) {
                    int i = codes.indexOf((int) n(tr, "tradeType", 0));
                    if (i >= 0 && n(tr, "payWay", 0) == n(p, "payWay", 3) && n(tr, "tradeStatus", 1) == 1) sum[slot[i]] += n(tr, "amount", 0);
                }
                return obj("incentiveAmount", sum[0], "registeredAmount", sum[1], "recommendedAmount", sum[2],
                        "shopAmount", sum[3], "donationAmount", sum[4], "repoAmount", sum[5]);
            }
            case "finance.trade.page": {
                JsonObject c = objOf(p.get("condition"));
                String tt = s(c, "tradeType");
                return pageOf("trades", tr -> (tt == null || tt.equals(s(tr, "tradeType"))) && n(tr, "payWay", 0) == n(c, "payWay", 3),
                        "payTime", p, "currentPage");
            }
            case "finance.balance.page": {
                String cid = s(objOf(p.get("condition")), "virtualCurrencyAccountId");
                String vid = cid != null ? cid : s(wallet(me, 7), "cardholderId");
                return pageOf("balanceLogs", b -> vid.equals(s(b, "cardholderId")), "createdAt", p, "currentPage");
            }
            case "finance.pay.donation": {
                checkPay(me, s(p, "pwd"));
                long amount = n(p, "amount", 0);
                if (amount <= 0) throw fail("请输入正确的捐赠金额");
                return move(me, 3, -amount, "直接捐赠", 230);
            }
            case "finance.withdraw.jc": {
                checkPay(me, s(p, "password"));
                JsonObject card = own("bankCards", "id", s(p, "thirdAccountId"), "银行卡不存在");
                long amount = n(p, "amount", 0);
                if (amount <= 0 || amount % 50000 != 0) throw fail("回购金额须为500元的整数倍");
                move(me, 3, -amount, "回购", 210);
                JsonObject w = obj("id", id(), "accountId", aid, "amount", amount, "poundage", 0, "otherAmount", 0, "createdAt", now,
                        "thirdAccountId", s(card, "id"), "withdrawStatus", 1, "thirdpartyAccount", card);
                t("withdrawals").add(w);
                return w;
            }
            case "finance.withdraw.page": {
                List<String> st = strs(arr(objOf(p.get("condition")), "withdrawStatusList"));
                return pageOf("withdrawals", w -> st.isEmpty() || st.contains(s(w, "withdrawStatus")), "createdAt", p, "currentPage");
            }
            case "app.jc.redStarValue.get": {
                JsonArray a = new JsonArray();
                for (String day : strs(arr(p, "enableDates")))
                    for (String mt : new String[]{"2", "3", "4"}) {
                        JsonObject best = null;
                        for (JsonObject v : rows("redStarValues", "merchantType", mt))
                            if (s(v, "enableDate").compareTo(day) <= 0 && (best == null || s(v, "enableDate").compareTo(s(best, "enableDate")) > 0)) best = v;
                        if (best != null) a.add(best);
                    }
                return a;
            }
            case "domain.score.get.type": {
                JsonArray a = new JsonArray();
                for (int st = 1; st <= 3; st++) {
                    long sum = 0;
                    for (JsonObject lg : mine("scoreLogs"))
                        if (n(lg, "type", 0) == n(p, "type", 0) && n(lg, "status", 0) == st) sum += n(lg, "value", 0);
                    a.add(obj("role", n(p, "role", 1), "status", st, "type", n(p, "type", 0), "value", sum));
                }
                return a;
            }
            case "domain.score.log.get.type":
            case "domain.score.log.get.type.status": {
                return pageOf("scoreLogs", lg -> n(lg, "type", 0) == n(p, "type", 0) && (!api.endsWith("status")
                        || n(lg, "status", 0) == n(p, "status", 0)), "updatedAt", p, "pageIndex");
            }
            case "user.account.queryRecommendedAccounts": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject u : newest(rows("accounts", "referrer", aid), "createdAt"))
                    l.add(obj("userId", s(u, "accountId"), "nickname", s(u, "nickname"),
                            "avatar", s(u, "avatar"), "mobile", s(u, "mobile"), "createdAt", n(u, "createdAt", 0)));
                return page(l, n(p, "pageIndex", 1), n(p, "pageSize", 10));
            }
            default:
                throw new Fail("404", "接口不存在");
        }
    }
}
