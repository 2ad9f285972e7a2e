/*
 * STAND-IN for the app's back end, not part of the app. ./start runs it through main(); the tests
 * start it in-process (new BackendServer(dataFile, port, log).start() ... stop()). It is compiled
 * as a test source root.
 *
 * A small HTTP server built only on the JDK's com.sun.net.httpserver and Gson. It answers the paths
 * of the app's net/api/BaseService, each reply wrapped as {"code":100,"message":"success","data":...}.
 * The catalogue (effects, home sections, categories, banners, VIP prices, guide, agreement texts,
 * sample prompts, latest package) is data/catalogue.json; its pictures are in files/ beside data/.
 * "{base}" in the catalogue is replaced with http://localhost:<port>.
 *
 * State is kept in memory for the life of the process: accounts keyed by device info (the device
 * that logged in last is the caller of every call, since the app sends no identity), SMS codes
 * (printed to the log as "SMS to <phone>: <code>", as a gateway would send them), bound phones,
 * history records written by each imgEffect, uploaded photos (served under /uploads/), orders
 * (never paid) and account removal.
 *
 * imgEffect stands in for an AI service: it returns the uploaded photo as the result (a plain
 * picture from files/ for prompt-only text-to-image requests). Faces are reported only by face
 * analysis (apiKey 4000-1), for a photo that is not one flat colour: the faces listed in that
 * effect's catalogue entry. A flat photo, and every other apiKey, gets no faces.
 *
 * Success data is never null: the app's RxJava chain treats a null item as an error.
 * Failures answer with an HTTP status equal to the code and {"code":c,"message":m,"data":null}:
 * 400 bad input or wrong SMS code, 401 no logged-in caller, 404 unknown id or path. The app only
 * shows a failure's message (onCommonFailed) for HTTP error statuses; a code other than 100 under
 * HTTP 200 reaches its views as onCommonError with the message dropped.
 */
package com.elrovan.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class BackendServer {

    public static final int DEFAULT_PORT = 8086;
    private static final int SUCCESS = 100;
    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private final Path dataFile, filesDir;
    private final int requestedPort;
    private final PrintStream log;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();

    private HttpServer server;
    private ExecutorService pool;
    private String base;
    private JsonObject cat;
    private final Map<Integer, JsonObject> effects = new LinkedHashMap<>();
    private JsonObject latestPackage;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private Account caller;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int nextAccountId = 10001, nextLogId = 1, nextUpload = 1, nextOrder = 1;

    private interface Route { JsonElement handle(JsonObject p) throws IOException; }

    @SuppressWarnings("serial")
    private static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Account {
        final int id;
        final String device;
        String nickName, headImg, userPhone = "";
        long memberExpirationTime;
        final List<LogRec> logs = new ArrayList<>();
        Account(int id, String device) {
            this.id = id;
            this.device = device;
        }
    }

    /** One history record: an imgEffect result and its original, as URLs. */
    private static final class LogRec {
        final int id, imgEffectId;
        final long crDate = System.currentTimeMillis();
        final String effectImgNew, effectImgOld;
        LogRec(int id, int imgEffectId, String effectImgNew, String effectImgOld) {
            this.id = id;
            this.imgEffectId = imgEffectId;
            this.effectImgNew = effectImgNew;
            this.effectImgOld = effectImgOld;
        }
    }

    /** dataFile: the catalogue (pictures come from the "files" folder beside its folder);
     *  port: 0 for any free one; log: one line per request, and the SMS codes sent. */
    public BackendServer(Path dataFile, int port, PrintStream log) {
        this.dataFile = dataFile.toAbsolutePath();
        this.filesDir = this.dataFile.getParent().getParent().resolve("files");
        this.requestedPort = port;
        this.log = log;
        routes.put("/sso/login", this::login);
        routes.put("/sso/sendCode", this::sendCode);
        routes.put("/sso/updateInfo", this::updateInfo);
        routes.put("/sso/getUserInfo", p -> loginBean(caller()));
        routes.put("/sso/shielding", this::shielding);
        routes.put("/packge/getForcePackage", this::forcePackage);
        routes.put("/effect/getBannerTypeHome", p -> home());
        routes.put("/effect/getBannerTypeList", this::bannerTypeList);
        routes.put("/pollingImg/pollingImgList", this::pollingImgList);
        routes.put("/effect/getImgEffectSkuById", p -> effect(p).deepCopy());
        routes.put("/effect/getSkuByTextScript", p -> cat.getAsJsonArray("prompts").deepCopy());
        routes.put("/effect/imgEffect", this::imgEffect);
        routes.put("/effectLog/getConFigByType", this::history);
        routes.put("/effectLog/delUserEffectLog", this::deleteLogs);
        routes.put("/config/getConFigByTypeList", this::configTexts);
        routes.put("/introduction/getIntroduction", p -> cat.getAsJsonArray("guide").deepCopy());
        routes.put("/vip/getVipHome", p -> cat.getAsJsonObject("vip").deepCopy());
        routes.put("/payOrder/addOrder", this::addOrder);
        routes.put("/payOrder/callbackOrder", this::orderState);
    }

    /** Usage: BackendServer [dataFile [port]]; runs until the process is killed. */
    public static void main(String[] args) {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/server/data/catalogue.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        BackendServer s = new BackendServer(data, port, System.out);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in back end listening on " + s.baseUrl() + " (catalogue " + data + ")");
        System.out.flush();
        // The HTTP dispatcher thread is not a daemon, so the process stays up until killed.
    }

    public synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(requestedPort), 0);
            base = "http://localhost:" + server.getAddress().getPort();
            loadCatalogue();
        } catch (IOException e) {
            if (server != null) server.stop(0);
            server = null;
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /** http://localhost:PORT, the prefix of every picture and file URL served. */
    public synchronized String baseUrl() {
        return base;
    }

    // ---- hooks for tests: what the real services would decide ----

    /** The last SMS code sent to phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Replaces the latest package the update check offers (the app compares version itself). */
    public synchronized void setLatestPackage(int version, String versionCode, boolean force) {
        latestPackage.addProperty("version", version);
        latestPackage.addProperty("versionCode", versionCode);
        latestPackage.addProperty("isForce", force ? 1 : 0);
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/") || path.startsWith("/uploads/")) {
            serveFile(ex, path);
            return;
        }
        int status = 200;
        byte[] body;
        try {
            Route route = routes.get(path);
            if (route == null) throw new ApiError(404, "接口不存在: " + path);
            JsonObject p = params(ex);
            JsonElement data;
            synchronized (this) {
                data = route.handle(p);
            }
            body = wrap(SUCCESS, "success", data);
        } catch (ApiError e) {
            status = e.code;
            body = wrap(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            body = wrap(500, "服务器内部错误: " + e, null);
        }
        send(ex, status, JSON_TYPE, body);
    }

    private byte[] wrap(int code, String message, JsonElement data) {
        return gson.toJson(json("code", code, "message", message, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        log.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
        log.flush();
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** Query parameters (as strings) merged with the JSON object body, if any. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.isEmpty()) return p;
        JsonElement body;
        try {
            body = JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new ApiError(400, "请求体不是有效的JSON");
        }
        if (!body.isJsonObject()) throw new ApiError(400, "请求体应为JSON对象");
        body.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        return p;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] bytes = null;
        if (path.startsWith("/uploads/")) {
            bytes = uploads.get(name);
        } else if (name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") && Files.isRegularFile(filesDir.resolve(name))) {
            bytes = Files.readAllBytes(filesDir.resolve(name));
        }
        if (bytes == null) {
            send(ex, 404, JSON_TYPE, wrap(404, "文件不存在: " + name, null));
            return;
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private void loadCatalogue() throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", base);
        cat = JsonParser.parseString(text).getAsJsonObject();
        effects.clear();
        for (JsonElement e : cat.getAsJsonArray("effects")) {
            JsonObject eff = e.getAsJsonObject();
            if (!eff.has("imgEffectSkuVos")) eff.add("imgEffectSkuVos", new JsonArray());
            if (!eff.has("imgEffectDescVos")) eff.add("imgEffectDescVos", new JsonArray());
            normalizeSkus(eff.getAsJsonArray("imgEffectSkuVos"));
            effects.put(eff.get("imgEffectId").getAsInt(), eff);
        }
        normalizeSkus(cat.getAsJsonArray("prompts"));
        latestPackage = cat.getAsJsonObject("latestPackage").deepCopy();
    }

    /** Every SKU node gets select false and a (possibly empty) child list. */
    private static void normalizeSkus(JsonArray skus) {
        for (JsonElement e : skus) {
            JsonObject sku = e.getAsJsonObject();
            sku.addProperty("select", false);
            if (!sku.has("imgEffectSkuVos")) sku.add("imgEffectSkuVos", new JsonArray());
            normalizeSkus(sku.getAsJsonArray("imgEffectSkuVos"));
        }
    }

    // ---- helpers ----

    /** A JSON object from key, value pairs; values are JSON elements, strings, numbers or booleans. */
    private JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p == null ? null : p.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : null;
    }

    private static Integer num(JsonObject p, String key) {
        String s = str(p, key);
        if (s == null || s.isEmpty()) return null;
        try {
            return new BigDecimal(s).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new ApiError(400, "参数 " + key + " 应为整数: " + s);
        }
    }

    private static int required(JsonObject p, String key) {
        Integer v = num(p, key);
        if (v == null) throw new ApiError(400, "缺少参数 " + key);
        return v;
    }

    private static JsonObject obj(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private Account caller() {
        if (caller == null) throw new ApiError(401, "未登录");
        return caller;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
    }

    // ---- accounts ----

    private JsonObject loginBean(Account a) {
        return json("id", a.id, "nickName", a.nickName, "headImg", a.headImg, "userPhone", a.userPhone,
                "isMember", a.memberExpirationTime > System.currentTimeMillis(),
                "memberExpirationTime", a.memberExpirationTime);
    }

    private JsonElement login(JsonObject p) {
        JsonElement dev = p.get("userDeviceInfo");
        String key = dev == null || dev.isJsonNull() ? ""
                : dev.isJsonPrimitive() ? dev.getAsString().trim() : dev.toString();
        if (key.isEmpty() || key.equals("{}") || key.equals("[]")) {
            throw new ApiError(400, "缺少设备信息 userDeviceInfo");
        }
        Account a = accounts.get(key);
        if (a == null) {
            a = new Account(nextAccountId++, key);
            a.nickName = cat.get("nickNamePrefix").getAsString() + a.id;
            a.headImg = cat.get("defaultHeadImg").getAsString();
            accounts.put(key, a);
            log.println("new account " + a.id + " for device " + key);
        }
        caller = a;
        return loginBean(a);
    }

    private JsonElement sendCode(JsonObject p) {
        String phone = str(p, "phone");
        checkPhone(phone);
        StringBuilder code = new StringBuilder().append(1 + random.nextInt(9));
        for (int digits = 4 + random.nextInt(3); code.length() < digits; ) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(phone, code.toString());
        log.println("SMS to " + phone + ": " + code);
        log.flush();
        return json("phone", phone, "expireSeconds", 300);
    }

    private JsonElement updateInfo(JsonObject p) {
        Account a = caller();
        String phone = str(p, "userPhone"), nick = str(p, "nickName"), head = str(p, "headImg");
        if (phone == null && nick == null && head == null) throw new ApiError(400, "没有要修改的信息");
        if (phone != null) {
            checkPhone(phone);
            String expected = smsCodes.get(phone);
            if (expected == null) throw new ApiError(400, "请先获取验证码");
            if (!expected.equals(str(p, "smsCode"))) throw new ApiError(400, "验证码错误");
            smsCodes.remove(phone);
            a.userPhone = phone;
        }
        if (nick != null && !nick.isEmpty()) a.nickName = nick;
        if (head != null && !head.isEmpty()) a.headImg = head;
        return loginBean(a);
    }

    private JsonElement shielding(JsonObject p) {
        Account a = caller();
        accounts.remove(a.device);
        a.logs.forEach(this::dropUploads);
        orders.values().removeIf(o -> o.get("accountId").getAsInt() == a.id);
        caller = null;
        log.println("account " + a.id + " removed");
        return json("id", a.id, "removed", true);
    }

    // ---- catalogue ----

    private JsonElement forcePackage(JsonObject p) {
        String channel = str(p, "channle") != null ? str(p, "channle") : str(p, "channel");
        if (channel != null && !channel.isEmpty() && !channel.equals("android")) {
            throw new ApiError(400, "不支持的渠道: " + channel);
        }
        // Always the latest package: the app compares its own versionCode with "version".
        return latestPackage.deepCopy();
    }

    /** An effect as listed on home and category pages (no description or SKU lists). */
    private JsonObject summary(JsonElement id, Integer isType) {
        JsonObject eff = effects.get(id.getAsInt());
        if (eff == null) throw new ApiError(500, "目录中没有效果 " + id);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"imgEffectId", "title", "tag", "apiKey", "operateType",
                "bannerImg", "titleImg", "effectImgNew", "effectImgOld"}) {
            o.add(k, eff.get(k));
        }
        if (isType != null) o.addProperty("isType", isType);
        return o;
    }

    private JsonElement home() {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("home")) {
            JsonObject sec = e.getAsJsonObject();
            int isType = sec.get("isType").getAsInt();
            JsonArray vos = new JsonArray();
            sec.getAsJsonArray("effects").forEach(id -> vos.add(summary(id, isType)));
            out.add(json("isType", isType,
                    "imgEffectTypeVo", json("bannerTitle", sec.get("bannerTitle"), "imgEffectVos", vos)));
        }
        return out;
    }

    private JsonElement bannerTypeList(JsonObject p) {
        int position = required(p, "position");
        JsonElement secs = cat.getAsJsonObject("categories").get(String.valueOf(position));
        if (secs == null) throw new ApiError(404, "没有该位置的分类: " + position);
        JsonArray out = new JsonArray();
        for (JsonElement e : secs.getAsJsonArray()) {
            JsonObject sec = e.getAsJsonObject();
            JsonArray vos = new JsonArray();
            sec.getAsJsonArray("effects").forEach(id -> vos.add(summary(id, null)));
            out.add(json("bannerTitle", sec.get("bannerTitle"), "isType", sec.get("isType"), "imgEffectVos", vos));
        }
        return out;
    }

    private JsonElement pollingImgList(JsonObject p) {
        int type = required(p, "type");
        JsonElement list = cat.getAsJsonObject("banners").get(String.valueOf(type));
        if (list == null) throw new ApiError(404, "没有该类型的轮播图: " + type);
        return list.deepCopy();
    }

    private JsonObject effect(JsonObject p) {
        int id = required(p, "imgEffectId");
        JsonObject eff = effects.get(id);
        if (eff == null) throw new ApiError(404, "效果不存在: " + id);
        return eff;
    }

    private JsonElement configTexts(JsonObject p) {
        String keys = str(p, "key");
        if (keys == null || keys.isEmpty()) throw new ApiError(400, "缺少参数 key");
        JsonObject texts = cat.getAsJsonObject("agreements");
        JsonObject out = new JsonObject();
        for (String k : keys.split(",")) {
            if (texts.has(k.trim())) out.add(k.trim(), texts.get(k.trim()));
        }
        if (out.size() == 0) throw new ApiError(404, "没有该配置: " + keys);
        return out;
    }

    // ---- effects and history ----

    private static byte[] decodeImage(String b64, String what) {
        String s = b64.replaceAll("\\s", "");
        int comma = s.indexOf(',');
        if (s.startsWith("data:") && comma > 0) s = s.substring(comma + 1);
        try {
            byte[] bytes = (s.contains("-") || s.contains("_") ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(s);
            if (bytes.length > 0) return bytes;
        } catch (IllegalArgumentException ignored) {
            // reported below
        }
        throw new ApiError(400, what + "不是有效的Base64图片数据");
    }

    /** Keeps bytes in memory and returns their URL under /uploads/. */
    private String store(byte[] bytes, String kind) {
        boolean png = bytes.length > 4 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
        boolean jpg = bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
        String name = (nextUpload++) + "-" + kind + (png ? ".png" : jpg ? ".jpg" : ".img");
        uploads.put(name, bytes);
        return base + "/uploads/" + name;
    }

    private void dropUploads(LogRec r) {
        String prefix = base + "/uploads/";
        for (String url : new String[]{r.effectImgNew, r.effectImgOld}) {
            if (url.startsWith(prefix)) uploads.remove(url.substring(prefix.length()));
        }
    }

    private JsonElement imgEffect(JsonObject p) throws IOException {
        Account a = caller();
        JsonObject eff = effect(p);
        String apiKey = eff.get("apiKey").getAsString();
        String img = str(p, "img");
        byte[] result;
        String oldUrl, newUrl;
        JsonArray faces = new JsonArray();
        if (img == null || img.isEmpty()) {
            if (!apiKey.equals("2000-1")) throw new ApiError(400, "请上传照片");
            String prompt = str(obj(p, "txImgEffectReqVo"), "prompt");
            if (prompt == null || prompt.isEmpty()) throw new ApiError(400, "请输入描述文字");
            JsonArray pics = cat.getAsJsonArray("textToImagePictures");
            String name = pics.get((prompt.hashCode() & 0x7fffffff) % pics.size()).getAsString();
            result = Files.readAllBytes(filesDir.resolve(name));
            newUrl = store(result, "result");
            oldUrl = newUrl;
        } else {
            byte[] photo = decodeImage(img, "照片");
            if (apiKey.equals("4000-2")) {
                String template = str(obj(p, "faceEffectReqVo"), "templateBase64");
                if (template == null || template.isEmpty()) throw new ApiError(400, "请选择第二张照片");
                decodeImage(template, "第二张照片");
            }
            if (apiKey.equals("4000-1") && eff.has("faces") && !oneColour(photo)) {
                faces = eff.getAsJsonArray("faces").deepCopy();
            }
            result = photo;
            oldUrl = store(photo, "original");
            newUrl = store(result, "result");
        }
        a.logs.add(0, new LogRec(nextLogId++, eff.get("imgEffectId").getAsInt(), newUrl, oldUrl));
        return json("img", Base64.getEncoder().encodeToString(result), "faces", faces);
    }

    /** True when every pixel is within a few levels of the first (codec rounding), or the picture can't be read. */
    private static boolean oneColour(byte[] photo) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(photo));
        if (img == null) return true;
        int first = img.getRGB(0, 0);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int c = img.getRGB(x, y);
                for (int shift = 0; shift < 24; shift += 8) {
                    if (Math.abs((c >> shift & 0xff) - (first >> shift & 0xff)) > 8) return false;
                }
            }
        }
        return true;
    }

    /** The caller's records, newest first, grouped by day; pageNum 0 and 1 both mean the first page. */
    private JsonElement history(JsonObject p) {
        Account a = caller();
        Integer pageNum = num(p, "pageNum");
        Integer pageSize = num(p, "pageSize");
        int size = pageSize == null ? 20 : pageSize;
        if (size <= 0 || (pageNum != null && pageNum < 0)) throw new ApiError(400, "分页参数错误");
        long skip = (long) (Math.max(pageNum == null ? 1 : pageNum, 1) - 1) * size;
        int from = (int) Math.min(a.logs.size(), skip);
        Map<LocalDate, JsonObject> days = new LinkedHashMap<>();
        for (LogRec r : a.logs.subList(from, Math.min(a.logs.size(), from + size))) {
            LocalDate day = Instant.ofEpochMilli(r.crDate).atZone(ZoneId.systemDefault()).toLocalDate();
            JsonObject rec = days.computeIfAbsent(day,
                    d -> json("crDate", r.crDate, "userEffectLogVo", new JsonArray()));
            rec.getAsJsonArray("userEffectLogVo").add(json("id", r.id, "imgEffectId", r.imgEffectId,
                    "effectImgNew", r.effectImgNew, "effectImgOld", r.effectImgOld, "select", false));
        }
        JsonArray records = new JsonArray();
        days.values().forEach(records::add);
        return json("total", a.logs.size(), "records", records);
    }

    /** Body {"ids":["3","5"]} (numbers or a comma-separated string also taken). */
    private JsonElement deleteLogs(JsonObject p) {
        Account a = caller();
        JsonElement ids = p.get("ids");
        List<String> raw = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            ids.getAsJsonArray().forEach(e -> raw.add(e.isJsonPrimitive() ? e.getAsString() : e.toString()));
        } else if (ids != null && ids.isJsonPrimitive()) {
            raw.addAll(List.of(ids.getAsString().split(",")));
        }
        Set<Integer> wanted = new LinkedHashSet<>();
        for (String s : raw) {
            if (s.trim().isEmpty()) continue;
            try {
                wanted.add(new BigDecimal(s.trim()).intValueExact());
            } catch (NumberFormatException | ArithmeticException e) {
                throw new ApiError(400, "ids 格式错误: " + s);
            }
        }
        if (wanted.isEmpty()) throw new ApiError(400, "请选择要删除的记录");
        int deleted = 0;
        for (Iterator<LogRec> it = a.logs.iterator(); it.hasNext(); ) {
            LogRec r = it.next();
            if (wanted.contains(r.id)) {
                it.remove();
                dropUploads(r);
                deleted++;
            }
        }
        if (deleted == 0) throw new ApiError(404, "记录不存在");
        return json("deleted", deleted);
    }

    // ---- orders (never paid) ----

    private JsonElement addOrder(JsonObject p) {
        Account a = caller();
        int goodsId = required(p, "goodsId");
        JsonObject goods = null;
        for (JsonElement e : cat.getAsJsonObject("vip").getAsJsonArray("vipPriceVos")) {
            if (e.getAsJsonObject().get("id").getAsInt() == goodsId) goods = e.getAsJsonObject();
        }
        if (goods == null) throw new ApiError(404, "商品不存在: " + goodsId);
        Integer terrace = num(p, "payTerrace");
        int payId = nextOrder++;
        String orderId = "EV" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", payId);
        String amount = goods.get("price").getAsInt() + ".00";
        String biz = gson.toJson(json("out_trade_no", orderId, "total_amount", amount, "subject", goods.get("vipName")));
        JsonObject bean = json("appId", "2021000000000000", "dataMap", null, "downUrl", null, "orderId", orderId,
                "orderStatus", 0, "payId", payId, "payTerrace", terrace == null ? 0 : terrace,
                "trademsg", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz);
        JsonObject kept = bean.deepCopy();
        kept.addProperty("accountId", a.id);
        kept.addProperty("goodsId", goodsId);
        kept.addProperty("channel", str(p, "channel"));
        orders.put(orderId, kept);
        log.println("order " + orderId + " for account " + a.id + ": goods " + goodsId + ", " + amount);
        return bean;
    }

    /** orderId given, or else the caller's latest order; always unpaid. */
    private JsonElement orderState(JsonObject p) {
        String orderId = str(p, "orderId");
        JsonObject order = null;
        if (orderId != null && !orderId.isEmpty()) {
            order = orders.get(orderId);
        } else if (caller != null) {
            for (JsonObject o : orders.values()) {
                if (o.get("accountId").getAsInt() == caller.id) order = o;
            }
        }
        if (order == null) throw new ApiError(404, "订单不存在");
        return json("orderId", order.get("orderId"), "orderStatus", 0, "paid", false);
    }
}
