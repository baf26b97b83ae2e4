package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of the backend stand-in (see StubServer) for the profile (name, avatar, phone, WeChat
 * bind / unbind, account deletion) and feedback. The stand-in answers each feedback at once with
 * a fixed reply.
 */
public final class MeRoutes {
    public static final String FEEDBACK_REPLY = "感谢您的反馈，我们会尽快处理。";

    /** Per account id: its feedbacks, oldest first. */
    private static final Map<Long, List<Map<String, Object>>> FEEDBACKS = new ConcurrentHashMap<>();

    private MeRoutes() {
    }

    public static void register(StubServer server) {
        server.route("user/updateName", call -> {
            Account a = call.requireUser();
            a.name = call.require("value");
            return AccountRoutes.userInfo(a);
        });
        server.route("user/updateAvatar", call -> {
            Account a = call.requireUser();
            a.avatar = call.require("value");
            return AccountRoutes.userInfo(a);
        });
        server.route("user/updatePhone", call -> AccountRoutes.userInfo(changePhone(server, call)));
        server.route("user/bandWeChat", call -> {
            Account a = call.requireUser();
            String code = call.require("code");
            Account other = server.accountByUnionid(AccountRoutes.unionidOf(code));
            if (other != null && other != a) {
                throw new ApiException(400, "该微信已绑定其他账号");
            }
            a.unionid = AccountRoutes.unionidOf(code);
            a.openid = "openid_" + code;
            return AccountRoutes.userInfo(a);
        });
        server.route("auth/cancelWechat", call -> {
            Account a = call.requireUser();
            a.unionid = null;
            a.openid = null;
            return AccountRoutes.userInfo(a);
        });
        server.route("user/deleteAccount", call -> {
            Account a = call.requireUser();
            server.logout(a);
            server.accountsByPhone.remove(a.phone);
            FEEDBACKS.remove(a.id);
            return null;
        });
        server.route("suggest/create", call -> {
            Account a = call.requireUser();
            long now = System.currentTimeMillis();
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", String.valueOf(server.nextId()));
            f.put("content", call.require("content"));
            f.put("reply", FEEDBACK_REPLY);
            f.put("createAt", now);
            f.put("updateAt", now);
            feedbacks(a).add(f);
            return f.get("id");
        });
        server.route("suggest/detail", call -> {
            Account a = call.requireUser();
            String id = call.require("id");
            for (Map<String, Object> f : feedbacks(a)) {
                if (id.equals(f.get("id"))) {
                    return f;
                }
            }
            throw new ApiException(400, "反馈不存在");
        });
    }

    /** The account's feedbacks (FeedbackInfo fields), oldest first. */
    public static List<Map<String, Object>> feedbacks(Account a) {
        return FEEDBACKS.computeIfAbsent(a.id, id -> new ArrayList<>());
    }

    /** Moves the caller's account to the new phone once the SMS code sent to that phone checks out. */
    private static Account changePhone(StubServer server, Call call) throws ApiException {
        Account a = call.requireUser();
        String phone = call.require("phone");
        synchronized (server) {
            Account other = server.accountsByPhone.get(phone);
            if (other != null && other != a) {
                throw new ApiException(400, "该手机号已被注册");
            }
            server.checkSmsCode(phone, call.require("code"));
            server.accountsByPhone.remove(a.phone);
            a.phone = phone;
            server.accountsByPhone.put(phone, a);
        }
        return a;
    }
}
