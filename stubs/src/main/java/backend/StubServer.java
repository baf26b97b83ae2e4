package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend API server (the real one can't be had here): a small JDK-only
 * HTTP server on 127.0.0.1 keeping its state in memory.
 * Run: java -cp target/classes backend.StubServer [port]   (port 8080 by default)
 * Every answer is the envelope {"code":200,"msg":"...","data":...}; another code is a failure.
 * Each GET/POST form or multipart request must carry the `sign` that the app's SignUtil adds
 * (this class keeps its own copy of the rule). SMS codes and captcha texts are printed here.
 */
public class StubServer {
    public static final int SUCCESS = 200;
    public static final int BAD_SIGN = 400001;
    /** Same key and rule as app.net.base.core.util.SignUtil. */
    private static final String SIGN_KEY = "photorepair-sign-2021";

    public final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** SMS code by phone, and captcha text by uuid. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    public final Random random = new Random();
    private HttpServer http;
    private String baseUrl;

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening at " + server.baseUrl());
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port) with every route registered. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        AccountRoutes.register(server);
        RepairRoutes.register(server);
        MeRoutes.register(server);
        CoinRoutes.register(server);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        server.baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        return server;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** Registers a path, given without its leading slash, e.g. "user/auth". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Account accountByToken(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** The account of a phone, created (with the new-user coins) when there is none. */
    public synchronized Account account(String phone) {
        Account a = accountsByPhone.get(phone);
        if (a == null) {
            a = new Account();
            a.id = nextId();
            a.phone = phone;
            a.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            a.coins = AccountRoutes.NEW_USER_COINS;
            accountsByPhone.put(phone, a);
        }
        return a;
    }

    public Account accountByUnionid(String unionid) {
        for (Account a : accountsByPhone.values()) {
            if (unionid != null && unionid.equals(a.unionid)) {
                return a;
            }
        }
        return null;
    }

    /** Gives the account a fresh access_token (the old one stops working). */
    public String login(Account a) {
        logout(a);
        a.token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(a.token, a);
        return a.token;
    }

    public void logout(Account a) {
        if (a.token != null) {
            accountsByToken.remove(a.token);
            a.token = null;
        }
    }

    /** Checks (and uses up) the SMS code issued for the phone. */
    public void checkSmsCode(String phone, String code) throws ApiException {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) {
            throw new ApiException(400, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public String captchaText(String uuid) {
        return captchas.get(uuid);
    }

    /**
     * One page of a paged list, as the app's ListResponse reads it: {"content": [...], "last": ...}.
     * Pages are counted from 1, as the app's ListLoader asks for them; none or "0" is the first page too.
     */
    public static Map<String, Object> page(List<?> all, String page, int size) {
        int number = Math.max(1, page == null || page.isEmpty() ? 1 : Integer.parseInt(page));
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (all) {
            int from = Math.min(all.size(), (number - 1) * size);
            m.put("content", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            m.put("last", number * size >= all.size());
        }
        return m;
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    public String store(byte[] bytes, String fileName) {
        String key = "files/" + nextId() + "/" + fileName;
        files.put(key, bytes);
        return baseUrl + key;
    }

    /** Serves the bytes, made on the first call, at a fixed URL under the name, and returns it. */
    public String serve(String name, Supplier<byte[]> bytes) {
        files.computeIfAbsent("files/" + name, key -> bytes.get());
        return baseUrl + "files/" + name;
    }

    /** A plain picture (PNG) of one colour. */
    public static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        return png(image);
    }

    /** The picture in PNG. */
    public static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The bytes behind a URL that store() gave, or null. */
    public byte[] file(String url) {
        if (url == null || !url.startsWith(baseUrl)) {
            return null;
        }
        return files.get(url.substring(baseUrl.length()));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (files.containsKey(path)) {
                send(ex, 200, contentType(path), files.get(path));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Call call = new Call(this, params);
            boolean form = type == null || !type.startsWith("application/json");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
            } else if (form) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Route route = routes.get(path);
            Object data = null;
            int code = SUCCESS;
            String msg = "success";
            if (form && !signOk(params)) {
                code = BAD_SIGN;
                msg = "签名错误";
            } else if (route == null) {
                code = 404;
                msg = "接口不存在:" + path;
            } else {
                try {
                    data = route.handle(call);
                } catch (ApiException e) {
                    code = e.code;
                    msg = e.getMessage();
                }
            }
            String json = "{\"code\":" + code + ",\"msg\":" + toJson(msg) + ",\"data\":" + toJson(data) + "}";
            send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        return p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts go into the call's params, the file part into fileBytes/fileName. */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                call.fileBytes = value;
                call.fileName = fileName;
            } else if (name != null) {
                call.params.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf("; " + name + "=\"");
        if (i < 0) {
            return null;
        }
        i += name.length() + 4;
        return head.substring(i, head.indexOf('"', i));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The rule of SignUtil: Base64(SHA-256("k1=v1&k2=v2&...&key=" + SIGN_KEY)), keys sorted, sign left out. */
    static boolean signOk(Map<String, String> params) {
        String sign = params.get("sign");
        if (sign == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign")) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return sign.equals(Base64.getEncoder().encodeToString(digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JSON of maps, lists, arrays, strings, numbers, booleans, enums and plain objects (their fields); nulls left out. */
    public static String toJson(Object o) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, o);
        return sb.toString();
    }

    private static void writeJson(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof CharSequence || o instanceof Character || o instanceof Enum) {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (e.getValue() != null) {
                    writeMember(sb, String.valueOf(e.getKey()), e.getValue());
                }
            }
            closeWith(sb, '{', '}');
        } else if (o instanceof Iterable || o.getClass().isArray()) {
            sb.append('[');
            if (o instanceof Iterable) {
                for (Object item : (Iterable<?>) o) {
                    writeJson(sb, item);
                    sb.append(',');
                }
            } else {
                for (int i = 0; i < Array.getLength(o); i++) {
                    writeJson(sb, Array.get(o, i));
                    sb.append(',');
                }
            }
            closeWith(sb, '[', ']');
        } else {
            sb.append('{');
            for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) {
                        continue;
                    }
                    try {
                        f.setAccessible(true);
                        Object v = f.get(o);
                        if (v != null) {
                            writeMember(sb, f.getName(), v);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            closeWith(sb, '{', '}');
        }
    }

    private static void writeMember(StringBuilder sb, String name, Object value) {
        writeJson(sb, name);
        sb.append(':');
        writeJson(sb, value);
        sb.append(',');
    }

    private static void closeWith(StringBuilder sb, char open, char close) {
        if (sb.charAt(sb.length() - 1) == open) {
            sb.append(close);
        } else {
            sb.setCharAt(sb.length() - 1, close);
        }
    }
}
