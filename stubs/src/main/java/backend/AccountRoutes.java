package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Paths of the backend stand-in (see StubServer): image captcha, SMS code, login (SMS code,
 * password, WeChat code), register / bind, password reset and change, current user, app config,
 * and the OSS-style upload.
 */
public final class AccountRoutes {
    /** Coins a new account starts with. */
    public static final int NEW_USER_COINS = 20;
    /** Coins one repair costs (every repair type), sent as the user's unitPrice. */
    public static final int UNIT_PRICE = 10;
    /** The newest app version answered by index/config (the update check compares with it). */
    public static String version = "1.0.0";

    private AccountRoutes() {
    }

    /** The user as the app's UserInfo reads it. */
    public static Map<String, Object> userInfo(Account a) {
        Map<String, Object> u = new HashMap<>();
        u.put("id", String.valueOf(a.id));
        u.put("phone", a.phone);
        u.put("name", a.name);
        u.put("nickname", a.name);
        u.put("avatar", a.avatar);
        u.put("unionid", a.unionid);
        u.put("openid", a.openid);
        u.put("token", a.token);
        u.put("goldBalance", a.coins);
        Map<String, Object> price = new HashMap<>();
        price.put("unitPrice", UNIT_PRICE);
        price.put("creaseUnitPrice", UNIT_PRICE);
        price.put("deoldifyUnitPrice", UNIT_PRICE);
        price.put("realsrUnitPrice", UNIT_PRICE);
        u.put("unitPrice", price);
        return u;
    }

    /** The WeChat user behind an auth code: the same code always stands for the same user. */
    public static String unionidOf(String wechatCode) {
        return "union_" + wechatCode;
    }

    public static void register(StubServer server) {
        server.route("user/getCaptcha", call -> {
            String uuid = UUID.randomUUID().toString();
            String text = String.valueOf(1000 + server.random.nextInt(9000));
            server.captchas.put(uuid, text);
            System.out.println("[captcha] uuid=" + uuid + " text=" + text);
            Map<String, Object> data = new HashMap<>();
            data.put("uuid", uuid);
            data.put("img", Base64.getEncoder().encodeToString(captchaPng(text)));
            return data;
        });
        server.route("user/sendPhoneCode", call -> {
            String phone = call.require("phone");
            String captcha = server.captchas.remove(String.valueOf(call.param("uuid")));
            if (captcha == null || !captcha.equalsIgnoreCase(call.param("captchaNo"))) {
                throw new ApiException(400, "图形验证码错误");
            }
            String code = String.valueOf(100000 + server.random.nextInt(900000));
            server.smsCodes.put(phone, code);
            System.out.println("[sms] phone=" + phone + " code=" + code);
            return null;
        });
        server.route("user/auth", call -> {
            String type = call.require("signType");
            if ("CODE".equals(type)) {
                String phone = call.require("phone");
                server.checkSmsCode(phone, call.require("code"));
                return loggedIn(server, server.account(phone));
            } else if ("PASSWORD".equals(type)) {
                Account a = server.accountsByPhone.get(call.require("phone"));
                if (a == null || a.password == null || !a.password.equals(call.param("password"))) {
                    throw new ApiException(400, "账号或密码错误");
                }
                return loggedIn(server, a);
            } else if ("WECHATAPP".equals(type)) {
                String code = call.require("code");
                Account a = server.accountByUnionid(unionidOf(code));
                if (a != null) {
                    return loggedIn(server, a);
                }
                // a WeChat user without an account: no id, the app asks for a phone to bind
                Map<String, Object> u = new HashMap<>();
                u.put("unionid", unionidOf(code));
                u.put("openid", "openid_" + code);
                u.put("accessToken", "wxtoken_" + code);
                u.put("nickname", "微信用户");
                return u;
            }
            throw new ApiException(400, "不支持的登录方式");
        });
        server.route("user/authRegister", call -> {
            String phone = call.require("phone");
            String password = call.param("password");
            String unionid = call.param("unionid");
            Account existing = server.accountsByPhone.get(phone);
            if ((unionid == null || unionid.isEmpty()) && existing != null && existing.password != null) {
                throw new ApiException(400, "该手机号已注册");
            }
            server.checkSmsCode(phone, call.require("code"));
            Account a = server.account(phone);
            if (unionid != null && !unionid.isEmpty()) {
                a.unionid = unionid;
                a.openid = call.param("openid");
            }
            if (password != null && !password.isEmpty() && !"null".equals(password)) {
                a.password = password;
            }
            return loggedIn(server, a);
        });
        server.route("user/forgetPassword", call -> {
            String phone = call.require("phone");
            Account a = server.accountsByPhone.get(phone);
            if (a == null) {
                throw new ApiException(400, "该手机号未注册");
            }
            server.checkSmsCode(phone, call.require("code"));
            a.password = call.require("password");
            return userInfo(a);
        });
        server.route("user/updatePassword", call -> {
            Account a = call.requireUser();
            if (a.password != null && !a.password.equals(call.param("oldPassword"))) {
                throw new ApiException(400, "原密码错误");
            }
            a.password = call.require("newPassword");
            return userInfo(a);
        });
        server.route("oldphoto/user/currentUserInfo", call -> userInfo(call.requireUser()));
        server.route("index/config", call -> {
            Map<String, Object> config = new HashMap<>();
            config.put("TS", String.valueOf(System.currentTimeMillis()));
            config.put("version", version);
            config.put("versionDesc", "修复已知问题");
            config.put("downloadUrl", server.baseUrl());
            Map<String, String> kv = new HashMap<>();
            kv.put("url", server.serve("cover.html", () -> "<html><body><h1>拾光图</h1></body></html>".getBytes(StandardCharsets.UTF_8)));
            config.put("AD", RepairRoutes.banner("开屏封面", server.serve("cover.png", () -> StubServer.png(new Color(0x3D5A80))), "URL", kv));
            return config;
        });
        // The app reads no upload parameter, but it adds its common ones and the sign to this map
        // and sends them with the file, so the answer is an empty map and not null.
        server.route("aliyun/oss/getOSSUploadParams", call -> new HashMap<String, String>());
        server.route("oss/upload", call -> {
            if (call.fileBytes == null) {
                throw new ApiException(400, "缺少文件");
            }
            Map<String, Object> result = new HashMap<>();
            result.put("url", server.store(call.fileBytes, call.fileName));
            return result;
        });
    }

    private static Map<String, Object> loggedIn(StubServer server, Account a) {
        server.login(a);
        return userInfo(a);
    }

    private static byte[] captchaPng(String text) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x9AA5B1));
        g.setStroke(new BasicStroke(2));
        g.drawLine(4, 36, 116, 10);
        g.setColor(new Color(0x1F3A5F));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(text, 20, 33);
        g.dispose();
        return StubServer.png(image);
    }
}
