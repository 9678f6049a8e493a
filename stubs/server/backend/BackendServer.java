/*
 * Stand-in for the app's backend (its real server is not to be had): a small working server on
 * this machine, over NanoHTTPD, holding its state in memory. The catalogue (categories, market
 * drawings, VIP plans, seed users, version) ships in stubs/server/data/catalogue.json; the files it
 * serves (drawings, previews, fonts) lie beside it. Paths are relative to the project directory.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BackendServer [-Dexec.args=PORT]
 * (port 8090 by default, which is ApiClient.BASE_URL's default), or BackendServer.launch(port) in a test.
 *
 * Replies: HTTP 200 with the data as JSON (files as bytes, plain answers such as a code's file
 * name or the convert state as text), or an error status with
 * {"code": n, "message": "..."}. The caller's token comes in the "token" header.
 * The SMS gateway is not rebuilt: each verification code is printed to stdout.
 *
 * Payment: an order stays unpaid until the payment service calls
 *     POST /pay/notify?ordersn=ORDER_NUMBER
 * which marks it paid (a VIP order then extends the buyer's VIP by the plan's days).
 * Only the Alipay stand-in calls it, and only when a test sets it to pay.
 *
 * Convert: POST /upload_sharefile.php?clientfile=NAME.dwg (multipart part "message") stores the
 * file; /convert/check?name=NAME answers "0" on the first poll and "1" after, and then
 * /drawing/download?code=NAME serves the copy (the CAD conversion is not rebuilt).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import fi.iki.elonen.NanoHTTPD;

public class BackendServer extends NanoHTTPD {

    static final File DATA = new File("stubs/server/data");
    static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").disableHtmlEscaping().create();

    static class Account {
        long userId;
        String mobile, password, name, avatar, token;
        Date vipEnd;
        Set<Long> collects = new HashSet<>(), likes = new HashSet<>();
    }

    static class Item {
        long id, uploader;
        String title, category, file, code;
        transient byte[] bytes;
        double price;
        List<String> previews;
        Date addTime;
        int seeCount, likeCount;
    }

    static class Plan {
        long id;
        String title, tag;
        double money, originPrice;
        int days;
    }

    /** An order of a drawing or of a VIP plan; paid once it has a pay time. */
    static class Order {
        String ordersn;
        Account buyer;
        Item drawing;
        Plan plan;
        Date payTime;
    }

    static class Upload {
        byte[] bytes;
        int polls;
    }

    static class Catalogue {
        Map<String, Object> version;
        List<Map<String, String>> categories;
        List<Plan> vip;
        List<Account> users;
        List<Item> drawings;
    }

    final Catalogue catalogue;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** The verification codes sent, by mobile (the SMS gateway is not rebuilt). */
    public final Map<String, String> codes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    /** What the app reported: feedback texts, launch, usage and drawing reports. */
    public final List<String> feedback = new ArrayList<>(), reports = new ArrayList<>();
    final Random random = new Random();
    long nextUserId = 1000, orderSeq;
    int dailyIndex;

    public BackendServer(int port) throws IOException {
        super("127.0.0.1", port);
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(new File(DATA, "catalogue.json").toPath()), StandardCharsets.UTF_8)) {
            catalogue = gson.fromJson(in, Catalogue.class);
        }
        for (Account a : catalogue.users) {
            a.token = UUID.randomUUID().toString();
            accounts.put(a.mobile, a);
        }
    }

    /** Starts a server on the port, in daemon threads. */
    public static BackendServer launch(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/");
        return server;
    }

    // Test input: the market's drawings come in through its upload site, which is not rebuilt, so
    // a test adds its own accounts, categories and drawings here.

    /** Adds an account with a name, as registering and naming do; returns its user id. */
    public synchronized long addAccount(String mobile, String password, String name) {
        Account a = new Account();
        a.userId = ++nextUserId;
        a.mobile = mobile;
        a.password = password;
        a.name = name;
        a.token = UUID.randomUUID().toString();
        accounts.put(mobile, a);
        return a.userId;
    }

    /** Adds a market category; returns its id. */
    public synchronized String addCategory(String name) {
        String id = String.valueOf(100 + catalogue.categories.size());
        catalogue.categories.add(Map.of("id", id, "name", name));
        return id;
    }

    /** Adds a drawing of the uploader (a mobile) with the file's bytes (null: none); returns its id. */
    public synchronized long addDrawing(String title, String category, double price, String uploader, byte[] file) {
        Item i = new Item();
        i.id = 1000 + catalogue.drawings.size();
        i.title = title;
        i.category = category;
        i.price = price;
        i.uploader = accounts.get(uploader).userId;
        i.code = "T" + i.id;
        i.bytes = file;
        i.previews = List.of("blue.png", "green.png");
        i.addTime = new Date();
        catalogue.drawings.add(i);
        return i.id;
    }

    public static void main(String[] args) throws Exception {
        launch(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        Thread.currentThread().join();
    }

    /** An error reply. */
    static class Fail extends RuntimeException {
        final Response.Status status;
        final int code;

        Fail(Response.Status status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        try {
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST) {
                session.parseBody(files);
            }
            Map<String, String> p = session.getParms();
            Object result = handle(session.getUri().substring(1), p, files, session.getHeaders());
            if (result instanceof String) {
                return newFixedLengthResponse(Response.Status.OK, "text/plain; charset=utf-8", (String) result);
            }
            if (result instanceof byte[]) {
                byte[] bytes = (byte[]) result;
                String type = session.getUri().endsWith(".png") ? "image/png" : "application/octet-stream";
                return newFixedLengthResponse(Response.Status.OK, type, new ByteArrayInputStream(bytes), bytes.length);
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", gson.toJson(result));
        } catch (Fail f) {
            return error(f.status, f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error(Response.Status.INTERNAL_ERROR, 500, String.valueOf(e));
        }
    }

    static Response error(Response.Status status, int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        return newFixedLengthResponse(status, "application/json; charset=utf-8", gson.toJson(body));
    }

    Object handle(String path, Map<String, String> p, Map<String, String> files, Map<String, String> headers) throws IOException {
        String host = "http://" + headers.get("host") + "/";
        Account me = accountOf(headers.get("token"));
        switch (path) {
            // account
            case "user/sendCode": {
                String mobile = need(p, "mobile");
                boolean known = accounts.containsKey(mobile);
                if ("register".equals(p.get("type")) && known) throw bad(1001, "该手机号已注册");
                if (!"register".equals(p.get("type")) && !known) throw bad(1002, "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[backend] verification code for " + mobile + " (" + p.get("type") + "): " + code);
                return null;
            }
            case "user/checkCode":
                checkCode(need(p, "mobile"), p.get("code"), false);
                return null;
            case "user/register": {
                String mobile = need(p, "mobile");
                if (accounts.containsKey(mobile)) throw bad(1001, "该手机号已注册");
                String password = need(p, "password");
                checkCode(mobile, p.get("code"), true);
                addAccount(mobile, password, null);
                return userView(accounts.get(mobile), host);
            }
            case "user/login": {
                Account a = accounts.get(p.get("mobile"));
                if (a == null || !a.password.equals(p.get("password"))) throw bad(1004, "手机号或密码错误");
                return userView(a, host);
            }
            case "user/resetPassword": {
                Account a = accounts.get(need(p, "mobile"));
                if (a == null) throw bad(1002, "该手机号未注册");
                String password = need(p, "password");
                checkCode(a.mobile, p.get("code"), true);
                a.password = password;
                return null;
            }
            case "user/modifyPassword": {
                Account a = login(me);
                if (!a.password.equals(p.get("oldPassword"))) throw bad(1005, "原密码错误");
                a.password = need(p, "newPassword");
                return null;
            }
            case "user/modifyName":
                login(me).name = need(p, "name");
                return userView(me, host);
            case "user/balance":
                return incomes(login(me)).stream().mapToDouble(i -> (Double) i.get("income")).sum();
            case "user/income":
                return page(incomes(login(me)), p);
            // app
            case "app/version": {
                Map<String, Object> v = new LinkedHashMap<>();
                boolean newer = Integer.parseInt(need(p, "versionCode")) < ((Number) catalogue.version.get("code")).intValue();
                v.put("result", newer ? 1 : 0);
                v.put("versionName", catalogue.version.get("name"));
                v.put("desc", catalogue.version.get("desc"));
                return v;
            }
            case "font/list": {
                String[] names = new File(DATA, "fonts").list();
                Arrays.sort(names);
                return Map.of("list", names);
            }
            case "font/file":
                return read(new File(DATA, "fonts"), need(p, "name"));
            case "feedback":
                feedback.add(need(p, "content"));
                System.out.println("[backend] feedback: " + p.get("content"));
                return "ok";
            case "report/start":
            case "report/launch":
            case "report/drawing":
            case "report/usage":
                reports.add(path + " " + new HashMap<>(p));
                return String.valueOf(System.currentTimeMillis());
            // orders
            case "vip/list":
                return catalogue.vip;
            case "order/vip": {
                long vipId = Long.parseLong(need(p, "vipId"));
                Plan plan = catalogue.vip.stream().filter(v -> v.id == vipId).findFirst().orElseThrow(() -> notFound("没有该会员套餐"));
                Order o = newOrder(login(me));
                o.plan = plan;
                return orderView(o);
            }
            case "order/drawing": {
                Order o = newOrder(login(me));
                o.drawing = item(need(p, "drawingId"));
                return orderView(o);
            }
            case "pay/notify": {
                Order o = orders.get(need(p, "ordersn"));
                if (o == null) throw notFound("没有该订单");
                if (o.payTime == null) {
                    o.payTime = new Date();
                    if (o.plan != null) {
                        long from = Math.max(System.currentTimeMillis(), o.buyer.vipEnd == null ? 0 : o.buyer.vipEnd.getTime());
                        o.buyer.vipEnd = new Date(from + o.plan.days * 86400000L);
                    }
                    System.out.println("[backend] order paid: " + o.ordersn);
                }
                return orderView(o);
            }
            // market
            case "market/categories":
                return catalogue.categories;
            case "market/list": {
                String type = need(p, "type");
                Account a = List.of("collect", "down", "up").contains(type) ? login(me) : me;
                List<Item> list;
                if (type.equals("collect")) list = filter(i -> a.collects.contains(i.id));
                else if (type.equals("down")) list = filter(i -> i.price > 0 && bought(a, i));
                else if (type.equals("up")) list = filter(i -> i.uploader == a.userId);
                else list = filter(i -> i.category.equals(type));
                return views(page(sorted(list, "new"), p), me, host);
            }
            case "market/search": {
                String category = p.getOrDefault("category", ""), keyword = p.getOrDefault("keyword", "");
                long userId = Long.parseLong(p.getOrDefault("userId", "0"));
                List<Item> list = filter(i -> (category.isEmpty() || i.category.equals(category))
                        && i.title.contains(keyword) && (userId == 0 || i.uploader == userId));
                return views(page(sorted(list, p.get("sort")), p), me, host);
            }
            case "market/suggest": {
                String keyword = p.getOrDefault("keyword", "");
                return keyword.isEmpty() ? List.of() : filter(i -> i.title.contains(keyword)).stream().map(i -> i.title).limit(10).collect(Collectors.toList());
            }
            case "market/detail": {
                Item item = item(need(p, "id"));
                item.seeCount++;
                return view(item, me, host);
            }
            case "market/action": {
                Item item = item(need(p, "id"));
                Account a = login(me);
                if ("collect".equals(p.get("action"))) {
                    if (!a.collects.remove(item.id)) a.collects.add(item.id);
                } else if ("like".equals(p.get("action"))) {
                    if (a.likes.remove(item.id)) item.likeCount--;
                    else if (a.likes.add(item.id)) item.likeCount++;
                } else {
                    throw bad(1006, "未知操作");
                }
                return view(item, a, host);
            }
            case "market/file":
                return file(item(need(p, "id")), me);
            // daily drawing, codes, convert
            case "drawing/daily": {
                List<Item> free = filter(i -> i.price == 0);
                Item item = free.get(dailyIndex++ % free.size());
                return dwgView(item);
            }
            case "drawing/find":
                return byCode(need(p, "code")).file;
            case "drawing/download": {
                String code = need(p, "code");
                Upload upload = uploads.get(code);
                if (upload != null && upload.polls > 1) return upload.bytes;
                return file(byCode(code), me);
            }
            case "upload_sharefile.php": {
                String name = need(p, "clientfile").replaceAll("\\.dwg$", "");
                if (files.get("message") == null) throw bad(1008, "没有文件");
                Upload upload = new Upload();
                upload.bytes = Files.readAllBytes(new File(files.get("message")).toPath());
                uploads.put(name, upload);
                return "ok";
            }
            case "convert/check": {
                Upload upload = uploads.get(need(p, "name"));
                if (upload == null) throw notFound("没有该文件");
                return ++upload.polls > 1 ? "1" : "0";
            }
            default:
                if (path.startsWith("preview/")) return read(new File(DATA, "preview"), path.substring(8));
                throw notFound("没有该接口: " + path);
        }
    }

    // helpers

    static Fail bad(int code, String message) {
        return new Fail(Response.Status.BAD_REQUEST, code, message);
    }

    static Fail notFound(String message) {
        return new Fail(Response.Status.NOT_FOUND, 404, message);
    }

    static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) throw bad(1000, "缺少参数 " + key);
        return value;
    }

    static byte[] read(File dir, String name) throws IOException {
        File file = new File(dir, name);
        if (name.contains("/") || name.contains("\\") || !file.isFile()) throw notFound("没有该文件");
        return Files.readAllBytes(file.toPath());
    }

    Account accountOf(String token) {
        return token == null ? null : accounts.values().stream().filter(a -> token.equals(a.token)).findFirst().orElse(null);
    }

    static Account login(Account me) {
        if (me == null) throw new Fail(Response.Status.UNAUTHORIZED, 401, "请先登录");
        return me;
    }

    Account byId(long userId) {
        return accounts.values().stream().filter(a -> a.userId == userId).findFirst().orElse(null);
    }

    void checkCode(String mobile, String code, boolean use) {
        if (code == null || !code.equals(codes.get(mobile))) throw bad(1003, "验证码错误");
        if (use) codes.remove(mobile);
    }

    Item item(String id) {
        long n = Long.parseLong(id);
        return catalogue.drawings.stream().filter(i -> i.id == n).findFirst().orElseThrow(() -> notFound("没有该图纸"));
    }

    Item byCode(String code) {
        return catalogue.drawings.stream().filter(i -> i.code.equalsIgnoreCase(code)).findFirst().orElseThrow(() -> notFound("没有该提取码"));
    }

    List<Item> filter(java.util.function.Predicate<Item> test) {
        return catalogue.drawings.stream().filter(test).collect(Collectors.toList());
    }

    static List<Item> sorted(List<Item> list, String sort) {
        list.sort("hot".equals(sort) ? Comparator.comparingInt((Item i) -> -(i.seeCount + i.likeCount))
                : Comparator.comparing((Item i) -> i.addTime).reversed());
        return list;
    }

    static <T> List<T> page(List<T> list, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1")), size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** A free drawing, or one this user has a paid order for. */
    boolean bought(Account a, Item item) {
        return item.price == 0 || a != null && orders.values().stream().anyMatch(o -> o.payTime != null && o.buyer == a && o.drawing == item);
    }

    /** The drawing's file, for its buyers only. */
    byte[] file(Item item, Account me) throws IOException {
        if (!bought(me, item)) throw new Fail(Response.Status.FORBIDDEN, 1007, "请先购买该图纸");
        return item.bytes != null ? item.bytes : read(new File(DATA, "dwg"), String.valueOf(item.file));
    }

    Order newOrder(Account buyer) {
        Order o = new Order();
        o.ordersn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%05d", ++orderSeq);
        o.buyer = buyer;
        orders.put(o.ordersn, o);
        return o;
    }

    /** The sales of the user's uploaded drawings, newest first. */
    List<Map<String, Object>> incomes(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.payTime != null && o.drawing != null && o.drawing.uploader == a.userId) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", o.drawing.title);
                m.put("income", o.drawing.price);
                m.put("addTime", o.payTime);
                list.add(0, m);
            }
        }
        return list;
    }

    static Map<String, Object> orderView(Order o) {
        return Map.of("ordersn", o.ordersn);
    }

    static Map<String, Object> userView(Account a, String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", a.name);
        m.put("mobile", a.mobile);
        m.put("token", a.token);
        m.put("avatar", a.avatar == null ? null : host + "preview/" + a.avatar);
        boolean vip = a.vipEnd != null && a.vipEnd.after(new Date());
        m.put("cadseeVip", vip);
        m.put("cadseeEndTime", vip ? a.vipEnd : null);
        return m;
    }

    List<Map<String, Object>> views(List<Item> items, Account me, String host) {
        return items.stream().map(i -> view(i, me, host)).collect(Collectors.toList());
    }

    Map<String, Object> view(Item i, Account me, String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("title", i.title);
        m.put("price", i.price);
        m.put("fileSize", sizeText(i));
        m.put("fileType", "dwg");
        m.put("addTime", i.addTime);
        m.put("editTime", i.addTime);
        m.put("seeCount", i.seeCount);
        m.put("likeCount", i.likeCount);
        m.put("collected", me != null && me.collects.contains(i.id));
        m.put("liked", me != null && me.likes.contains(i.id));
        m.put("hasBuy", bought(me, i));
        m.put("downLoad", "market/file?id=" + i.id);
        Account uploader = byId(i.uploader);
        m.put("userAccount", Map.of("userId", uploader.userId, "nick", uploader.name, "avatar", host + "preview/" + uploader.avatar));
        m.put("filePreviews", i.previews.stream().map(name -> Map.of("imgUrl", host + "preview/" + name, "thumbUrl", host + "preview/" + name)).collect(Collectors.toList()));
        return m;
    }

    static Map<String, Object> dwgView(Item i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", i.file);
        m.put("size", sizeText(i));
        m.put("code", i.code);
        return m;
    }

    static String sizeText(Item i) {
        long bytes = i.bytes != null ? i.bytes.length : new File(DATA, "dwg/" + i.file).length();
        return String.format(java.util.Locale.US, "%.1fKB", bytes / 1024.0);
    }
}
