// Stands in for the app's REST backend (config/ApiConfig.java): a small HTTP server with its state in memory.
package com.ralneno.rentinga.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Serves every endpoint the app calls, with the answer envelope {status, message, error, data}.
 * Public fields and methods are the state and the hooks a test reads and drives.
 */
public class BackendServer {

    private static final String USER_SERVICE = "/user-info-service/apis", APARTMENT_SERVICE = "/apartment-service/apis",
            ROOM_SERVICE = "/room-service/apis", FILE_SERVICE = "/file-service/apis", ORDER_SERVICE = "/order-service/apis",
            PAY_SERVICE = "/pay-service";
    private static final String[] SMS_TYPES = {"login", "register", "authn", "resetpassword", "delete"};

    public static class User {
        public int id;
        public String phone, username, nickName, avatarUrl = "";
        public int sex, idStep;
        public long birthday;
        public boolean idState, weixinAssoc, alipayAssoc, studentState;
        public String emergencyRelation = "", emergencyContacter = "", emergencyPhone = "";
        public String fullName = "", realSex = "", identificaiton = "";
        public String roommateName = "", roommatePhone = "", roommateIdentificaiton = "";
        public String school = "", studentGrade = "", graduateDate = "";
        transient String password;
    }

    public static class Apartment {
        public int id, priceLower, priceHigher, roomCategory, weight, propertyFee;
        public String city, apartmentName, brand, alias, logoUrl, marks, address, description, filesId, phoneNum;
        public double latitude, lontitude;
    }

    public static class Room {
        public int id, apartmentId, roomSpace;
        public String roomNum, roomName, roomType, roomLayer, roomDescription, roomFace, roomLayout, logoUrl, filesId;
        public double roomPrice, securityDeposit;
        public boolean available;
    }

    public static class PayWay {
        public int id, roomId, unit, price, payMethod;
        public String scale;
    }

    public static class PayMethod {
        public int id, pay, deposit;
        public String name;
    }

    public static class Order {
        public int id, userId, orderCategory, orderState, apartmentId, roomId, totalPrice, unitprice;
        public String orderNo, orderStateDescription, apartmentName, address, imgUrl, roomNum, roomStyle;
        public double roomPrice;
        public long startDate, endDate, createTime, paydate, updateTime, outOfTime;
    }

    public static class Contract {
        public int id, orderId, userId, unitPrice, contractState;
        public String apartmentName, contractStateName, userIdentificaiton, phoneNum;
        public long startDate, endDate;
    }

    public static class Appointment {
        public int id, userId, apartmentId;
        public String apartmentBrand, apartmentName, apartmentAddress, apartmentLogo, userName, remarks;
        public long dateTime;
    }

    public static class Wallet {
        public double money, availableMoney, frozenCapital;
    }

    public static class WalletEntry {
        public String categoryName;
        public long createTime;
        public int type;
        public double money;
    }

    public static class Withdrawal {
        public int id, userId, type, state;
        public String account;
        public double money;
        public long createTime, refundDate;
    }

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private class Req {
        String method, path, query, body, token;
        Matcher matcher;

        String group(int index) {
            return matcher.group(index);
        }

        int intGroup(int index) {
            try {
                return Integer.parseInt(matcher.group(index));
            } catch (NumberFormatException e) {
                throw new Fail(4001, "参数错误");
            }
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new Fail(4001, "请求格式错误");
            }
        }

        User user() {
            Integer id = token == null ? null : tokens.get(token);
            User u = id == null ? null : users.get(id);
            if (u == null) throw new Fail(4000, "请先登录");
            return u;
        }

        /** The token's user, who must be the user the path or body names. */
        User user(int userId) {
            User u = user();
            if (u.id != userId) throw new Fail(4003, "无权访问该用户的数据");
            return u;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final List<Route> routes = new ArrayList<>();
    private final String base;

    // Data from the seed file.
    public final Map<Integer, Apartment> apartments = new LinkedHashMap<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<Integer, PayWay> payWays = new LinkedHashMap<>();
    private final Map<String, List<PayMethod>> payMethods = new HashMap<>();
    public JsonObject seed;

    // State.
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Integer> openIds = new HashMap<>();
    /** SMS codes by type + ":" + phone, each with the second it was sent. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    public final Map<Integer, Set<Integer>> favouriteApartments = new HashMap<>();
    public final Map<Integer, Set<Integer>> favouriteRooms = new HashMap<>();
    public final Map<Integer, Appointment> appointments = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Contract> contracts = new LinkedHashMap<>();
    private final Map<Integer, Wallet> wallets = new HashMap<>();
    private final Map<Integer, List<WalletEntry>> walletEntries = new HashMap<>();
    public final Map<Integer, Withdrawal> withdrawals = new LinkedHashMap<>();
    public final List<JsonObject> enterpriseApplications = new ArrayList<>();
    public final List<JsonObject> phoneRecords = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextId = 1000;

    // Outside identity services: "not recognised" until a test sets a result.
    private String[] idCardResult;
    private boolean faceRecognised;
    private String studentCode;

    /** Starts on 127.0.0.1 at the given port (0 for a free one) and loads the seed. */
    public BackendServer(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        loadSeed();
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + s.baseUrl());
    }

    /** The host to give the app, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String baseUrl() {
        return base;
    }

    // ---- test hooks ----

    /** The last SMS code sent to this phone, whatever its purpose; null if none. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Marks an order paid, as the payment channel's notification would. */
    public synchronized void markPaid(int orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        refresh(o);
        if (o.orderState != 2 && o.orderState != 0 && o.orderState != 1) {
            throw new IllegalStateException("order " + orderId + " is in state " + o.orderState);
        }
        o.orderState = 10;
        o.paydate = o.updateTime = now();
        refresh(o);
        for (Contract c : contracts.values()) {
            if (c.orderId == orderId) setContractState(c, 100);
        }
    }

    /** The result ID-card recognition gives from now on; null makes it "not recognised" again. */
    public synchronized void setIdCardResult(String identification, String name, String realSex) {
        idCardResult = identification == null ? null : new String[]{identification, name, realSex};
    }

    public synchronized void setFaceRecognised(boolean recognised) {
        faceRecognised = recognised;
    }

    /** The xuexin online code that the student check accepts; null accepts none. */
    public synchronized void setStudentCode(String code) {
        studentCode = code;
    }

    /** Credits a user's wallet, as a cash-back or refund would. */
    public synchronized void addIncome(int userId, double money, String categoryName) {
        wallet(userId).availableMoney += money;
        entry(userId, categoryName, 1, money);
    }

    // ---- transport ----

    private void serve(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            System.out.println("[backend] " + method + " " + ex.getRequestURI());
            if (!path.matches("/(user-info|apartment|room|file|order|pay)-service/.*")) {
                serveFile(ex, method, path, in);
                return;
            }
            Req r = new Req();
            r.method = method;
            r.path = path;
            r.query = ex.getRequestURI().getRawQuery();
            r.body = new String(in, StandardCharsets.UTF_8);
            r.token = ex.getRequestHeaders().getFirst("token");
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (this) {
                try {
                    Object data = route(r);
                    reply.put("status", 200);
                    reply.put("message", "success");
                    reply.put("data", data);
                } catch (Fail f) {
                    reply.put("status", f.status);
                    reply.put("message", f.getMessage());
                    reply.put("error", f.status == 4004 ? "Not Found" : f.status == 4000 ? "Unauthorized" : "Bad Request");
                } catch (Exception e) {
                    e.printStackTrace();
                    reply.put("status", 5000);
                    reply.put("message", "服务器错误");
                    reply.put("error", String.valueOf(e));
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) throws Exception {
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(r.path);
            if (m.matches()) {
                r.matcher = m;
                return route.handler.handle(r);
            }
        }
        throw new Fail(4004, "接口不存在: " + r.method + " " + r.path);
    }

    private void send(HttpExchange ex, int code, String type, byte[] out) throws Exception {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    /** Object storage (the PUT the OSS SDK sends), seed pictures and article pages. */
    private void serveFile(HttpExchange ex, String method, String path, byte[] in) throws Exception {
        byte[] out;
        String type;
        synchronized (this) {
            if (method.equals("PUT")) {
                uploads.put(path, in);
                send(ex, 200, null, new byte[0]);
                return;
            }
            Matcher article = Pattern.compile("/article/(\\d+)").matcher(path);
            if (uploads.containsKey(path)) {
                out = uploads.get(path);
                type = null;
            } else if (path.startsWith("/img/")) {
                out = image(path);
                type = "image/png";
            } else if (article.matches() && article(Integer.parseInt(article.group(1))) != null) {
                JsonObject a = article(Integer.parseInt(article.group(1)));
                out = ("<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h3>"
                        + str(a, "title") + "</h3><p>" + str(a, "content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 200, type, out);
    }

    /** A picture for a seed image path, its colour taken from the name. */
    private byte[] image(String path) throws Exception {
        byte[] png = images.get(path);
        if (png == null) {
            int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
            BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 100; y++) {
                for (int x = 0; x < 160; x++) img.setRGB(x, y, (x + y) / 12 % 2 == 0 ? rgb : rgb + 0x101010);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            images.put(path, png = bos.toByteArray());
        }
        return png;
    }

    // ---- seed ----

    private void loadSeed() throws Exception {
        try (InputStream is = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = absolute(JsonParser.parseString(new String(is.readAllBytes(), StandardCharsets.UTF_8))).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("apartments")) {
            Apartment a = gson.fromJson(e, Apartment.class);
            apartments.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            Room r = gson.fromJson(e, Room.class);
            rooms.put(r.id, r);
            // Each room is offered on every pay plan, at its monthly price.
            JsonArray plans = seed.getAsJsonArray("payPlans");
            for (int i = 0; i < plans.size(); i++) {
                PayWay w = gson.fromJson(plans.get(i), PayWay.class);
                w.id = r.id * 10 + i + 1;
                w.roomId = r.id;
                w.price = (int) r.roomPrice;
                payWays.put(w.id, w);
            }
        }
        Map<String, List<PayMethod>> methods = gson.fromJson(seed.get("payMethods"),
                new TypeToken<Map<String, List<PayMethod>>>() {}.getType());
        payMethods.putAll(methods);
    }

    /** Seed paths such as "img/a1.png" become URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().matches("(img|article|download)/.*")) {
            return new JsonPrimitive(base + "/" + e.getAsString());
        }
        return e;
    }

    private JsonObject article(int id) {
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- routes ----

    private void on(String method, String regex, Handler h) {
        routes.add(new Route(method, regex, h));
    }

    private void routes() {
        // user-info-service: accounts
        on("GET", USER_SERVICE + "/user/(login|register|authn|resetpassword|delete)/SendMsg/([^/]+)", r -> sendSms(r.group(1), r.group(2)));
        on("POST", USER_SERVICE + "/user/register", this::register);
        on("PUT", USER_SERVICE + "/user/register", this::updateUser);
        on("POST", USER_SERVICE + "/user/loginByMsg", r -> login(r, true));
        on("POST", USER_SERVICE + "/user/loginByPwd", r -> login(r, false));
        on("POST", USER_SERVICE + "/user/loginByThirdPart", this::loginByThirdPart);
        on("POST", USER_SERVICE + "/user/resetPasswordByMsg", this::resetPassword);
        on("GET", USER_SERVICE + "/user/delete/(\\d+)/([^/]+)", this::deleteAccount);
        on("GET", USER_SERVICE + "/user/userdetail", r -> r.user());
        on("POST", USER_SERVICE + "/user/mojo/authentication", this::authenticate);
        on("GET", USER_SERVICE + "/user/mojo/authentication/student/xuexin/(.+)",
                r -> String.valueOf(studentCode != null && studentCode.equals(r.group(1))));
        // user-info-service: appointments, contracts, facilities, enterprise
        on("GET", USER_SERVICE + "/user/appointment/(\\d+)/(\\d+)/(\\d+)", r -> {
            r.user(r.intGroup(1));
            List<Appointment> list = appointments.values().stream().filter(a -> a.userId == r.intGroup(1))
                    .sorted(Comparator.comparingLong((Appointment a) -> a.dateTime).reversed()).collect(Collectors.toList());
            return listModel(page(list, r.intGroup(2), r.intGroup(3)));
        });
        on("POST", USER_SERVICE + "/user/appointment/appointment", this::createAppointment);
        on("GET", USER_SERVICE + "/contract/user/state/(\\d+)/(\\d+)/(\\d+)/(\\d+)", r -> {
            r.user(r.intGroup(1));
            orders.values().forEach(this::refresh);
            List<Contract> list = contracts.values().stream()
                    .filter(c -> c.userId == r.intGroup(1) && (r.intGroup(2) == 0 || c.contractState == r.intGroup(2))).collect(Collectors.toList());
            Collections.reverse(list);
            return listModel(page(list, r.intGroup(3), r.intGroup(4)));
        });
        on("GET", USER_SERVICE + "/contract/contractDetail/(\\d+)", r -> {
            Contract c = contracts.get(r.intGroup(1));
            if (c == null) throw new Fail(4004, "合同不存在");
            r.user(c.userId);
            refresh(orders.get(c.orderId));
            return c;
        });
        on("GET", USER_SERVICE + "/user/facilities/([^/]+)", r -> seedList("facilities", r.group(1)));
        on("POST", USER_SERVICE + "/user/enterprise/enterprise", r -> {
            JsonObject b = r.json();
            for (String k : new String[]{"city", "companyName", "companyCapacity", "contactName", "contactPhone"}) {
                if (str(b, k).isEmpty()) throw new Fail(4001, "请填写完整的申请信息");
            }
            if (!str(b, "contactPhone").matches("1\\d{10}")) throw new Fail(4001, "联系电话格式不正确");
            enterpriseApplications.add(b);
            return b;
        });

        // file-service
        on("GET", FILE_SERVICE + "/mojoapp/check", r -> {
            String v = r.query == null ? "" : URI.create("?" + r.query).getQuery().replaceFirst("^version=", "");
            if (v.isEmpty() || !v.matches("[\\d.]+")) throw new Fail(4001, "版本号错误");
            JsonObject latest = seed.getAsJsonObject("latestVersion").deepCopy();
            latest.addProperty("updateOrNot", compareVersions(v, str(latest, "version")) < 0);
            return latest;
        });
        on("GET", FILE_SERVICE + "/multipartFile/mojoapp/getfiles/([^/]+)/(\\d+)", r -> seedList("files", r.group(1)));
        on("GET", FILE_SERVICE + "/mojoArticle/all/\\d+/(\\d+)/(\\d+)", r -> {
            List<JsonElement> list = new ArrayList<>();
            seed.getAsJsonArray("articles").forEach(list::add);
            list.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("createTime").getAsLong()).reversed());
            return listModel(page(list, r.intGroup(1), r.intGroup(2)));
        });
        on("POST", FILE_SERVICE + "/multipartFile/id/url", r -> {
            // ID-card recognition of the uploaded picture at the URL in the body.
            if (idCardResult == null || r.body.trim().isEmpty()) return null;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("identification", idCardResult[0]);
            m.put("name", idCardResult[1]);
            m.put("realSex", idCardResult[2]);
            return m;
        });
        on("POST", FILE_SERVICE + "/aliyun/human/recognition", r -> {
            User u = r.user();
            if (r.body.trim().isEmpty()) throw new Fail(4001, "缺少设备信息");
            return "zim" + u.id + "-" + Long.toHexString(random.nextLong());
        });
        on("POST", FILE_SERVICE + "/mojoapp/statistics/phone/create", r -> {
            phoneRecords.add(r.json());
            return "true";
        });
        on("GET", FILE_SERVICE + "/menu/location/location", r -> seed.get("cities"));

        // apartment-service
        on("GET", APARTMENT_SERVICE + "/apartment/apartmentDetail/(\\d+)", r -> apartment(r.intGroup(1)));
        on("GET", APARTMENT_SERVICE + "/apartment/favorite/update/(\\d+)/(\\d+)", r -> {
            r.user(r.intGroup(1));
            apartment(r.intGroup(2));
            return "{\"booked\":" + toggle(favouriteApartments, r.intGroup(1), r.intGroup(2)) + "}";
        });
        on("GET", APARTMENT_SERVICE + "/apartment/favorite/fetch/(\\d+)/(\\d+)",
                r -> String.valueOf(favourites(favouriteApartments, r.user(r.intGroup(1)).id).contains(r.intGroup(2))));
        on("GET", APARTMENT_SERVICE + "/apartment/favorite/(\\d+)/(\\d+)/(\\d+)", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int id : favourites(favouriteApartments, r.user(r.intGroup(1)).id)) list.add(0, apartmentItem(apartments.get(id), null));
            return listModel(page(list, r.intGroup(2), r.intGroup(3)));
        });
        on("POST", APARTMENT_SERVICE + "/apartment/getRecommendApartment/Sort", r -> search(r.json()));
        on("POST", APARTMENT_SERVICE + "/apartment/getRecommendApartment/v2/Sort", r -> listModel(search(r.json())));
        on("GET", APARTMENT_SERVICE + "/hotSearchWords/getwords/hotSearchWords", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("hotWords")) list.add(Collections.singletonMap("name", e.getAsString()));
            return list;
        });

        // room-service
        on("GET", ROOM_SERVICE + "/room/favorite/update/(\\d+)/(\\d+)", r -> {
            r.user(r.intGroup(1));
            room(r.intGroup(2));
            return "{\"booked\":" + toggle(favouriteRooms, r.intGroup(1), r.intGroup(2)) + "}";
        });
        on("GET", ROOM_SERVICE + "/room/favorite/fetch/(\\d+)/(\\d+)",
                r -> String.valueOf(favourites(favouriteRooms, r.user(r.intGroup(1)).id).contains(r.intGroup(2))));
        on("GET", ROOM_SERVICE + "/room/favorite/(\\d+)/(\\d+)/(\\d+)", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int id : favourites(favouriteRooms, r.user(r.intGroup(1)).id)) list.add(0, roomItem(rooms.get(id)));
            return listModel(page(list, r.intGroup(2), r.intGroup(3)));
        });
        on("GET", ROOM_SERVICE + "/room/roomSelections/(\\d+)/(\\d+)", r -> {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (JsonElement e : seed.getAsJsonArray("roomTypes")) {
                for (Room room : apartmentRooms(r.intGroup(1), r.intGroup(2))) {
                    if (!room.roomType.equals(str(e.getAsJsonObject(), "selectName"))) continue;
                    Map<String, Object> t = types.computeIfAbsent(room.roomType, k -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("selectName", k);
                        m.put("url", str(e.getAsJsonObject(), "url"));
                        m.put("price", (int) room.roomPrice);
                        return m;
                    });
                    t.put("price", Math.min((int) t.get("price"), (int) room.roomPrice));
                }
            }
            return new ArrayList<>(types.values());
        });
        on("GET", ROOM_SERVICE + "/room/roomSelect/(\\d+)/([^/]+)/(\\d+)", r -> {
            Map<String, List<JsonObject>> floors = new LinkedHashMap<>();
            for (Room room : apartmentRooms(r.intGroup(1), r.intGroup(3))) {
                if (room.roomType.equals(r.group(2))) floors.computeIfAbsent(room.roomLayer, k -> new ArrayList<>()).add(roomItem(room));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            floors.forEach((layer, items) -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("layer", layer);
                m.put("list", items);
                list.add(m);
            });
            return list;
        });
        on("GET", ROOM_SERVICE + "/room/roomDetail/(\\d+)", r -> roomItem(room(r.intGroup(1))));
        on("GET", ROOM_SERVICE + "/roompay/roomPayDetail/(\\d+)", r -> {
            room(r.intGroup(1));
            return Collections.singletonMap("payWay",
                    payWays.values().stream().filter(w -> w.roomId == r.intGroup(1)).collect(Collectors.toList()));
        });
        on("GET", ROOM_SERVICE + "/roompay/roomPayMethod/(\\d+)", r -> {
            List<PayMethod> list = payMethods.get(r.group(1));
            if (list == null) throw new Fail(4004, "支付方式不存在");
            return list;
        });
        on("GET", ROOM_SERVICE + "/roompay/roomPayResult/refund/(\\d+)/(\\d+)", r -> {
            Room room = room(r.intGroup(1));
            int months = r.intGroup(2);
            if (months < 1 || months > 12) throw new Fail(4001, "租期错误");
            // Cash back: a share of the rent for the months leased.
            return String.valueOf(Math.round(room.roomPrice * months * seed.get("backCashRate").getAsDouble()));
        });
        on("GET", ROOM_SERVICE + "/roompay/roomPayResult/(\\d+)/(\\d+)/(\\d+)", r -> {
            PayWay w = payWays.get(r.intGroup(1));
            if (w == null) throw new Fail(4004, "租期方案不存在");
            PayMethod pm = null;
            for (PayMethod m : payMethods.getOrDefault(String.valueOf(w.payMethod), Collections.emptyList())) {
                if (m.id == r.intGroup(2)) pm = m;
            }
            if (pm == null) throw new Fail(4001, "付款方式不适用于该方案");
            Room room = rooms.get(w.roomId);
            int payUnits = pm.pay <= 0 ? w.unit : Math.min(pm.pay, w.unit);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("unitPrice", w.price);
            m.put("totalUnit", w.unit);
            m.put("deposit", w.price * pm.deposit);
            m.put("propertyFee", apartments.get(room.apartmentId).propertyFee * payUnits);
            m.put("totalPrice", w.price * payUnits + w.price * pm.deposit + apartments.get(room.apartmentId).propertyFee * payUnits);
            return m;
        });

        // order-service
        on("POST", ORDER_SERVICE + "/Order/Order", this::createOrder);
        on("GET", ORDER_SERVICE + "/order/user/(\\d+)/(\\d+)/(\\d+)", r -> {
            r.user(r.intGroup(1));
            List<Order> list = orders.values().stream().filter(o -> o.userId == r.intGroup(1)).collect(Collectors.toList());
            list.forEach(this::refresh);
            Collections.reverse(list);
            return listModel(page(list, r.intGroup(2), r.intGroup(3)));
        });
        on("GET", ORDER_SERVICE + "/order/orderstate/(\\d+)/(\\d+)", r -> {
            Order o = order(r, r.intGroup(1));
            int state = r.intGroup(2);
            if (o.orderState == 20) throw new Fail(4001, "订单已失效");
            if (o.orderState >= 10) throw new Fail(4001, "订单已支付");
            if (state < 1 || state > 2 || state > o.orderState + 1) throw new Fail(4001, "订单状态错误");
            if (state > o.orderState) {
                o.orderState = state;
                o.updateTime = now();
                if (state == 2) createContract(o);
                refresh(o);
            }
            return "true";
        });
        on("GET", ORDER_SERVICE + "/order/orderDetail/(\\d+)", r -> order(r, r.intGroup(1)));

        // pay-service
        on("POST", PAY_SERVICE + "/commompayservice/getSign/(1|2)", this::paySign);
        on("GET", PAY_SERVICE + "/alipayservice/login/getSign", r -> {
            String content = "apiname=com.alipay.account.auth&app_id=" + str(seed, "alipayAppId")
                    + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + Long.toHexString(random.nextLong());
            return content + "&sign=" + sign(content);
        });
        on("GET", PAY_SERVICE + "/commompayservice/login/(1|2)/([^/]+)", r -> {
            String openId = r.group(1) + "_" + r.group(2);
            Integer id = openIds.get(openId);
            Map<String, Object> m = new LinkedHashMap<>();
            if (id != null && users.containsKey(id)) {
                m.putAll(loginData(users.get(id)));
            } else {
                m.put("userId", 0);
                m.put("nickName", (r.intGroup(1) == 1 ? "支付宝用户" : "微信用户") + Integer.toHexString(openId.hashCode() & 0xffff));
                m.put("avatarUrl", "");
                m.put("sex", 0);
            }
            m.put("openId", openId);
            return m;
        });
        on("GET", PAY_SERVICE + "/commompayservice/wallet/getwallet/(\\d+)", r -> {
            Wallet w = wallet(r.user(r.intGroup(1)).id);
            w.money = w.availableMoney + w.frozenCapital;
            return w;
        });
        on("POST", PAY_SERVICE + "/commompayservice/walletbudget/sort", r -> {
            JsonObject b = r.json();
            int type = num(b, "type");
            List<WalletEntry> list = walletEntries.getOrDefault(r.user(num(b, "userId")).id, Collections.emptyList())
                    .stream().filter(e -> type == 0 || e.type == type).collect(Collectors.toList());
            Collections.reverse(list);
            return listModel(page(list, num(b, "pageNum"), num(b, "pageCapacity")));
        });
        on("POST", PAY_SERVICE + "/commompayservice/refundList/createRefundList", r -> {
            JsonObject b = r.json();
            User u = r.user(num(b, "userId"));
            double money = b.has("money") ? b.get("money").getAsDouble() : 0;
            int type = num(b, "type");
            Wallet wallet = wallet(u.id);
            if (type < 1 || type > 3) throw new Fail(4001, "请选择提现方式");
            if (str(b, "fullName").isEmpty() || str(b, "account").isEmpty()) throw new Fail(4001, "请填写收款账户");
            if (money <= 0 || money > wallet.availableMoney) throw new Fail(4001, "可提现余额不足");
            Withdrawal w = new Withdrawal();
            w.id = ++nextId;
            w.userId = u.id;
            w.type = type;
            w.state = 1;
            w.account = str(b, "account");
            w.money = money;
            w.createTime = w.refundDate = now();
            withdrawals.put(w.id, w);
            wallet.availableMoney -= money;
            wallet.frozenCapital += money;
            entry(u.id, "提现", 2, money);
            return w;
        });
        on("POST", PAY_SERVICE + "/commompayservice/refundList/sort", r -> {
            JsonObject b = r.json();
            int userId = r.user(num(b, "userId")).id;
            List<Withdrawal> list = withdrawals.values().stream().filter(w -> w.userId == userId).collect(Collectors.toList());
            Collections.reverse(list);
            return listModel(page(list, num(b, "pageNum"), num(b, "pageCapacity")));
        });
    }

    // ---- accounts ----

    private Object sendSms(String type, String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(4001, "手机号格式不正确");
        User u = userByPhone(phone);
        if (type.equals("register") && u != null) throw new Fail(4001, "该手机号已注册");
        if ((type.equals("resetpassword") || type.equals("delete")) && u == null) throw new Fail(4001, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + ":" + phone, new String[]{code, String.valueOf(now())});
        lastCodes.put(phone, code);
        System.out.println("[sms] " + phone + " (" + type + "): 验证码 " + code);
        return "true";
    }

    /** Checks and uses up the code last sent to the phone for this purpose (valid ten minutes). */
    private void useCode(String type, String phone, String code) {
        String[] sent = smsCodes.get(type + ":" + phone);
        if (sent == null || now() - Long.parseLong(sent[1]) > 600) throw new Fail(4001, "请先获取验证码");
        if (!sent[0].equals(code)) throw new Fail(4001, "验证码错误");
        smsCodes.remove(type + ":" + phone);
    }

    private Object register(Req r) {
        JsonObject b = r.json();
        String phone = str(b, "phone"), password = str(b, "password");
        if (!phone.matches("1\\d{10}")) throw new Fail(4001, "手机号格式不正确");
        if (password.length() < 6) throw new Fail(4001, "密码至少6位");
        if (userByPhone(phone) != null) throw new Fail(4001, "该手机号已注册");
        useCode("register", phone, str(b, "code"));
        User u = newUser(phone);
        u.password = password;
        return Collections.singletonMap("phone", phone);
    }

    private Object login(Req r, boolean byCode) {
        JsonObject b = r.json();
        String phone = str(b, "phone");
        User u = userByPhone(phone);
        if (byCode) {
            useCode("login", phone, str(b, "code"));
            // A phone that is not yet registered is registered by its first code login.
            if (u == null) u = newUser(phone);
        } else if (u == null || u.password == null || !u.password.equals(str(b, "password"))) {
            throw new Fail(4001, "手机号或密码错误");
        }
        return loginData(u);
    }

    private Object loginByThirdPart(Req r) {
        JsonObject b = r.json();
        String phone = str(b, "phone"), openId = str(b, "openId");
        int belong = num(b, "belong");
        if (openId.isEmpty() || (belong != 1 && belong != 2)) throw new Fail(4001, "第三方账号信息缺失");
        if (!phone.matches("1\\d{10}")) throw new Fail(4001, "手机号格式不正确");
        useCode("authn", phone, str(b, "code"));
        User u = userByPhone(phone);
        Integer bound = openIds.get(openId);
        if (bound != null && users.containsKey(bound) && (u == null || bound != u.id)) {
            throw new Fail(4001, "该第三方账号已绑定其他手机号");
        }
        if (u == null) {
            u = newUser(phone);
            if (!str(b, "nickName").isEmpty()) u.nickName = str(b, "nickName");
            u.avatarUrl = str(b, "avatarUrl");
            u.sex = num(b, "sex");
        }
        openIds.put(openId, u.id);
        if (belong == 1) u.alipayAssoc = true;
        else u.weixinAssoc = true;
        return loginData(u);
    }

    private Object resetPassword(Req r) {
        JsonObject b = r.json();
        String phone = str(b, "phone"), password = str(b, "password");
        User u = userByPhone(phone);
        if (u == null) throw new Fail(4001, "该手机号未注册");
        if (password.length() < 6) throw new Fail(4001, "密码至少6位");
        useCode("resetpassword", phone, str(b, "code"));
        u.password = password;
        return "true";
    }

    private Object deleteAccount(Req r) {
        User u = r.user(r.intGroup(1));
        useCode("delete", u.phone, r.group(2));
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        openIds.values().removeIf(id -> id == u.id);
        favouriteApartments.remove(u.id);
        favouriteRooms.remove(u.id);
        return null;
    }

    private Object updateUser(Req r) {
        JsonObject b = r.json();
        User u = r.user(num(b, "id"));
        for (String k : new String[]{"avatarUrl", "nickName", "emergencyRelation", "emergencyContacter", "emergencyPhone",
                "roommateName", "roommatePhone", "roommateIdentificaiton"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) {
                try {
                    User.class.getField(k).set(u, b.get(k).getAsString());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (b.has("nickName") && u.nickName.trim().isEmpty()) throw new Fail(4001, "昵称不能为空");
        int sex = num(b, "sex");
        if (sex == 1 || sex == 2) u.sex = sex;
        if (b.has("birthday") && b.get("birthday").getAsLong() > 0) {
            if (b.get("birthday").getAsLong() > now()) throw new Fail(4001, "生日不能晚于今天");
            u.birthday = b.get("birthday").getAsLong();
        }
        return u;
    }

    private Object authenticate(Req r) {
        JsonObject b = r.json();
        User u = r.user(num(b, "userId"));
        switch (num(b, "type")) {
            case 1: {
                String id = str(b, "userIdentification").toUpperCase(), name = str(b, "userName").trim();
                if (name.isEmpty() || !validId(id)) return "false";
                u.identificaiton = id;
                u.fullName = name;
                // The 17th digit of the ID number is odd for men.
                u.realSex = str(b, "realSex").isEmpty() ? ((id.charAt(16) - '0') % 2 == 1 ? "男" : "女") : str(b, "realSex");
                u.idStep = Math.max(u.idStep, 1);
                return "true";
            }
            case 2:
                if (u.idStep < 1 || !uploaded(str(b, "userFrontImg")) || !uploaded(str(b, "userBackImg"))) return "false";
                if (!str(b, "realSex").isEmpty()) u.realSex = str(b, "realSex");
                u.idStep = Math.max(u.idStep, 2);
                return "true";
            case 3:
                if (u.idStep < 2 || !faceRecognised) return "false";
                u.idStep = 3;
                u.idState = true;
                return "true";
            case 4: {
                boolean proof = !str(b, "xueXinWebCode").isEmpty() ? str(b, "xueXinWebCode").equals(studentCode)
                        : uploaded(str(b, "aboardImgs"));
                if (!proof || str(b, "userName").isEmpty() || str(b, "school").isEmpty()) return "false";
                u.school = str(b, "school");
                u.studentGrade = str(b, "studentGrade");
                u.graduateDate = str(b, "graduateDate");
                u.studentState = true;
                return "true";
            }
            default:
                throw new Fail(4001, "认证类型错误");
        }
    }

    private static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private boolean uploaded(String url) {
        try {
            return !url.isEmpty() && uploads.containsKey(URI.create(url).getPath());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = ++nextId;
        u.phone = u.username = phone;
        u.nickName = "用户" + phone.substring(7);
        users.put(u.id, u);
        return u;
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** Issues a token and answers with the fields a login reads. */
    private Map<String, Object> loginData(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("token", token);
        m.put("idState", u.idState);
        m.put("phone", u.phone);
        m.put("nickName", u.nickName);
        m.put("username", u.username);
        m.put("sex", u.sex);
        m.put("avatarUrl", u.avatarUrl);
        m.put("idStep", u.idStep);
        return m;
    }

    // ---- apartments and rooms ----

    private Apartment apartment(int id) {
        Apartment a = apartments.get(id);
        if (a == null) throw new Fail(4004, "公寓不存在");
        return a;
    }

    private Room room(int id) {
        Room r = rooms.get(id);
        if (r == null) throw new Fail(4004, "房间不存在");
        return r;
    }

    private List<Room> apartmentRooms(int apartmentId, int category) {
        Apartment a = apartment(apartmentId);
        if (category != 0 && category != a.roomCategory) return Collections.emptyList();
        return rooms.values().stream().filter(r -> r.apartmentId == apartmentId).collect(Collectors.toList());
    }

    /** A room is taken while an order for it is paid or still awaiting payment. */
    private boolean available(Room room) {
        if (!room.available) return false;
        for (Order o : orders.values()) {
            refresh(o);
            if (o.roomId == room.id && o.orderState != 20) return false;
        }
        return true;
    }

    private JsonObject roomItem(Room room) {
        JsonObject o = gson.toJsonTree(room).getAsJsonObject();
        o.addProperty("available", available(room));
        return o;
    }

    private JsonObject apartmentItem(Apartment a, JsonObject query) {
        JsonObject o = gson.toJsonTree(a).getAsJsonObject();
        o.addProperty("price", a.priceLower);
        JsonArray gallery = seed.getAsJsonObject("files").getAsJsonArray(a.filesId);
        List<String> imgs = new ArrayList<>();
        for (int i = 0; gallery != null && i < gallery.size() && i < 3; i++) {
            imgs.add(str(gallery.get(i).getAsJsonObject(), "fileUrl"));
        }
        o.addProperty("imgs", String.join(",", imgs));
        if (query != null) o.addProperty("distance", distance(a, query));
        return o;
    }

    private int distance(Apartment a, JsonObject q) {
        double lat1 = Math.toRadians(dbl(q, "latitude")), lat2 = Math.toRadians(a.latitude);
        double dLat = lat2 - lat1, dLon = Math.toRadians(a.lontitude - dbl(q, "lontitude"));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /**
     * The apartment filter of MJScreenApartmentModel: type 0 lists by id, 1 lists the nearest (meter is
     * the radius, in km below 100, none when 0), 2 lists the recommended ones by weight.
     */
    private List<JsonObject> search(JsonObject q) {
        String city = str(q, "city").replace("市", ""), name = str(q, "name").trim(), brand = str(q, "brand");
        int type = num(q, "type"), meter = num(q, "meter");
        boolean located = dbl(q, "latitude") != 0 || dbl(q, "lontitude") != 0;
        List<JsonObject> list = new ArrayList<>();
        for (Apartment a : apartments.values()) {
            if (!city.isEmpty() && !a.city.equals(city)) continue;
            if (!name.isEmpty() && !(a.apartmentName + a.brand + a.alias + a.address + a.marks).contains(name)) continue;
            if (!brand.isEmpty() && !a.brand.equals(brand)) continue;
            JsonObject item = apartmentItem(a, located ? q : null);
            if (type == 1 && located && meter > 0 && distance(a, q) > (meter < 100 ? meter * 1000 : meter)) continue;
            list.add(item);
        }
        if (type == 1 && located) list.sort(Comparator.comparingInt(o -> o.get("distance").getAsInt()));
        if (type == 2) list.sort(Comparator.comparingInt((JsonObject o) -> o.get("weight").getAsInt()).reversed());
        return page(list, num(q, "pageNum"), num(q, "pageCapacity"));
    }

    private boolean toggle(Map<Integer, Set<Integer>> favs, int userId, int id) {
        Set<Integer> set = favourites(favs, userId);
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    private Set<Integer> favourites(Map<Integer, Set<Integer>> favs, int userId) {
        return favs.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private Object createAppointment(Req r) {
        JsonObject b = r.json();
        User u = r.user(num(b, "userId"));
        Apartment a = apartment(num(b, "apartmentId"));
        if (str(b, "userName").trim().isEmpty()) throw new Fail(4001, "请填写姓名");
        if (b.get("dateTime") == null || b.get("dateTime").getAsLong() < now() - 86400) throw new Fail(4001, "请选择看房时间");
        Appointment ap = new Appointment();
        ap.id = ++nextId;
        ap.userId = u.id;
        ap.apartmentId = a.id;
        ap.apartmentBrand = a.brand;
        ap.apartmentName = a.apartmentName;
        ap.apartmentAddress = a.address;
        ap.apartmentLogo = a.logoUrl;
        ap.dateTime = b.get("dateTime").getAsLong();
        ap.userName = str(b, "userName");
        ap.remarks = str(b, "remarks");
        appointments.put(ap.id, ap);
        return String.valueOf(ap.id);
    }

    // ---- orders, contracts, payment ----

    private Object createOrder(Req r) {
        JsonObject b = r.json();
        User u = r.user(num(b, "userId"));
        Room room = room(num(b, "roomId"));
        Apartment a = apartment(room.apartmentId);
        int category = num(b, "orderCategory");
        if (num(b, "apartmentId") != a.id) throw new Fail(4001, "房间不属于该公寓");
        if (category != 1 && category != 7) throw new Fail(4001, "订单类型错误");
        long start = b.has("startDate") ? b.get("startDate").getAsLong() : 0, end = b.has("endDate") ? b.get("endDate").getAsLong() : 0;
        if (start <= 0 || end <= start) throw new Fail(4001, "租期错误");
        if (!available(room)) throw new Fail(4001, "该房间已被预订");
        Order o = new Order();
        o.id = ++nextId;
        o.orderNo = "RT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.userId = u.id;
        o.orderCategory = category;
        o.apartmentId = a.id;
        o.apartmentName = a.apartmentName;
        o.address = a.address;
        o.imgUrl = room.logoUrl;
        o.roomId = room.id;
        o.roomNum = room.roomNum;
        o.roomStyle = room.roomType;
        o.roomPrice = room.roomPrice;
        o.startDate = start;
        o.endDate = end;
        if (category == 1) {
            o.totalPrice = (int) room.securityDeposit;
            o.unitprice = (int) room.roomPrice;
        } else {
            o.totalPrice = num(b, "totalPrice");
            o.unitprice = num(b, "unitprice");
            if (o.totalPrice <= 0) throw new Fail(4001, "订单金额错误");
        }
        o.createTime = o.updateTime = now();
        o.outOfTime = o.createTime + seed.get("orderTimeoutSeconds").getAsLong();
        orders.put(o.id, o);
        refresh(o);
        return o;
    }

    private Order order(Req r, int id) {
        Order o = orders.get(id);
        if (o == null) throw new Fail(4004, "订单不存在");
        r.user(o.userId);
        refresh(o);
        return o;
    }

    /** Unpaid orders lapse at outOfTime; the description follows the state. */
    private void refresh(Order o) {
        if (o.orderState < 10 && now() > o.outOfTime) {
            o.orderState = 20;
            o.updateTime = o.outOfTime;
            for (Contract c : contracts.values()) if (c.orderId == o.id) setContractState(c, 20);
        }
        switch (o.orderState) {
            case 0: o.orderStateDescription = "信息未完善"; break;
            case 1: o.orderStateDescription = "合同待确认"; break;
            case 2: o.orderStateDescription = "待支付"; break;
            case 10: o.orderStateDescription = "已支付"; break;
            case 20: o.orderStateDescription = "已失效"; break;
            default: o.orderStateDescription = "已完成";
        }
    }

    private void createContract(Order o) {
        User u = users.get(o.userId);
        Contract c = new Contract();
        c.id = ++nextId;
        c.orderId = o.id;
        c.userId = o.userId;
        c.apartmentName = o.apartmentName;
        c.startDate = o.startDate;
        c.endDate = o.endDate;
        c.unitPrice = o.unitprice;
        c.userIdentificaiton = u.identificaiton;
        c.phoneNum = u.phone;
        setContractState(c, 0);
        contracts.put(c.id, c);
    }

    private void setContractState(Contract c, int state) {
        c.contractState = state;
        c.contractStateName = state == 0 ? "待生效" : state == 20 ? "已失效" : "已生效";
    }

    private Object paySign(Req r) throws Exception {
        JsonObject b = r.json();
        User u = r.user();
        Order o = null;
        for (Order x : orders.values()) if (x.orderNo.equals(str(b, "out_trade_no"))) o = x;
        if (o == null || o.userId != u.id) throw new Fail(4004, "订单不存在");
        refresh(o);
        if (o.orderState == 20) throw new Fail(4001, "订单已失效");
        if (o.orderState >= 10) throw new Fail(4001, "订单已支付");
        if (!String.valueOf(o.totalPrice).equals(str(b, "total_amount"))) throw new Fail(4001, "支付金额与订单不符");
        if (r.intGroup(1) == 1) {
            // The timestamp here is in epoch seconds, whereas Alipay's app-pay order string takes
            // it as "yyyy-MM-dd HH:mm:ss".
            String content = "app_id=" + str(seed, "alipayAppId") + "&biz_content={\"out_trade_no\":\"" + o.orderNo
                    + "\",\"total_amount\":\"" + o.totalPrice + "\",\"subject\":\"" + str(b, "subject")
                    + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + now();
            return content + "&sign=" + sign(content);
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("appId", str(seed, "wechatAppId"));
        m.put("partnerId", str(seed, "wechatPartnerId"));
        m.put("prepayId", "wx" + o.orderNo);
        m.put("nonceStr", Long.toHexString(random.nextLong()));
        m.put("timeStamp", String.valueOf(now()));
        m.put("paysign", sign(m.toString()));
        return m;
    }

    private Wallet wallet(int userId) {
        return wallets.computeIfAbsent(userId, k -> new Wallet());
    }

    private void entry(int userId, String category, int type, double money) {
        WalletEntry e = new WalletEntry();
        e.categoryName = category;
        e.type = type;
        e.money = money;
        e.createTime = now();
        walletEntries.computeIfAbsent(userId, k -> new ArrayList<>()).add(e);
    }

    // ---- helpers ----

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static <T> List<T> page(List<T> list, int pageNum, int capacity) {
        if (capacity <= 0) return list;
        int from = Math.max(pageNum, 1) * capacity - capacity;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + capacity)));
    }

    private static Map<String, Object> listModel(List<?> list) {
        return Collections.singletonMap("list", list);
    }

    private JsonArray seedList(String group, String key) {
        JsonArray a = seed.getAsJsonObject(group).getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k) {
        try {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException e) {
            throw new Fail(4001, "参数错误: " + k);
        }
    }

    private static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /**
     * This signs with a hex SHA-256 digest of the content followed by the seed's signKey. Alipay
     * instead expects an RSA signature in Base64 (RSA2 being SHA256withRSA). WeChat Pay expects an
     * MD5 or HMAC-SHA256 sign over the sorted key=value parameters. Neither service would accept
     * these signatures.
     */
    private String sign(String content) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest((content + str(seed, "signKey")).getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
