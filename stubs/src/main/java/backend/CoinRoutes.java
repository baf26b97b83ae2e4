package backend;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Paths of the backend stand-in (see StubServer) for the task centre, coins, recharge cards and
 * orders. Tasks award their coins once per user; an order is only ever created, never paid.
 */
public final class CoinRoutes {
    private CoinRoutes() {
    }

    /** id, type, title, description, coins */
    private static final String[][] TASKS = {
            {"1", "SHARE_FRIENDS", "分享给微信好友", "邀请好友一起修复老照片", "10"},
            {"2", "SHARE_FRIENDS_CIRCLE", "分享到朋友圈", "把老照片修复分享到朋友圈", "10"},
            {"3", "WATCH_VIDEO", "观看视频", "看完一段视频领取金币", "5"},
            {"4", "FIVE_STAR", "五星好评", "去应用市场给我们五星好评", "20"},
    };

    /** id, name, description, hot */
    private static final String[][] CARDS = {
            {"1", "60金币", "6元购买60金币", "0"},
            {"2", "300金币", "30元购买300金币", "1"},
            {"3", "1000金币", "98元购买1000金币", "0"},
    };

    private static final int PAGE_SIZE = 10;

    /** Per account id: the ids of the tasks it finished, and its coin records, newest first. */
    private static final Map<Long, Set<String>> FINISHED = new ConcurrentHashMap<>();
    private static final Map<Long, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);

    public static void register(StubServer server) {
        server.route("oldphoto/task/list", call -> {
            Account a = call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] t : TASKS) {
                boolean done = finished(a).contains(t[0]);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t[0]);
                m.put("type", t[1]);
                m.put("typeStr", t[2]);
                m.put("description", t[3]);
                m.put("icon", server.serve("task.png", () -> StubServer.png(new Color(0xF5A623))));
                m.put("finishStatus", done ? 1 : 0);
                m.put("buttonName", done ? "已完成" : "+" + t[4] + "金币");
                if (t[1].startsWith("SHARE")) {
                    Map<String, Object> share = new LinkedHashMap<>();
                    share.put("title", "老照片修复");
                    share.put("content", t[3]);
                    share.put("url", server.baseUrl());
                    m.put("shareDTO", share);
                }
                list.add(m);
            }
            return list;
        });
        server.route("oldphoto/taskFinish/add", call -> {
            Account a = call.requireUser();
            String id = call.require("taskId");
            for (String[] t : TASKS) {
                if (t[0].equals(id)) {
                    synchronized (a) {
                        if (finished(a).add(id)) {
                            a.coins += Integer.parseInt(t[4]);
                            record(a, Integer.parseInt(t[4]), "IN", t[2]);
                        }
                    }
                    return "ok";
                }
            }
            throw new ApiException(400, "任务不存在");
        });
        server.route("oldphoto/rechargeCard/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : CARDS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c[0]);
                m.put("name", c[1]);
                m.put("description", c[2]);
                m.put("hot", "1".equals(c[3]));
                list.add(m);
            }
            return list;
        });
        server.route("oldphoto/rechargeOrder/rechargeFromApp", call -> {
            call.requireUser();
            String cardId = call.require("rechargeCardId");
            for (String[] c : CARDS) {
                if (c[0].equals(cardId)) {
                    // The WeChat pay parameters of a new, unpaid order; nothing here ever pays it.
                    long order = IDS.incrementAndGet();
                    Map<String, Object> pay = new LinkedHashMap<>();
                    pay.put("appid", "wx_stub");
                    pay.put("partnerid", "stub_partner");
                    pay.put("prepayid", "stub_prepay_" + order);
                    pay.put("noncestr", Long.toHexString(System.nanoTime()));
                    pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    pay.put("packageValue", "Sign=WXPay");
                    pay.put("sign", "stub_sign_" + order);
                    return pay;
                }
            }
            throw new ApiException(400, "充值卡不存在");
        });
        server.route("oldphoto/goldRecord/userPageList",
                call -> StubServer.page(records(call.requireUser()), call.param("page"), PAGE_SIZE));
    }

    /**
     * Writes a coin record of the account: type "IN" (earned) or "OUT" (spent), amount positive.
     * Only the record: the caller changes account.coins itself.
     */
    public static void record(Account account, int amount, String type, String title) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("title", title);
        r.put("gold", String.valueOf(amount));
        r.put("incomeType", type);
        r.put("createAt", System.currentTimeMillis());
        List<Map<String, Object>> list = records(account);
        synchronized (list) {
            list.add(0, r);
        }
    }

    private static Set<String> finished(Account a) {
        return FINISHED.computeIfAbsent(a.id, k -> Collections.synchronizedSet(new HashSet<>()));
    }

    private static List<Map<String, Object>> records(Account a) {
        return RECORDS.computeIfAbsent(a.id, k -> Collections.synchronizedList(new ArrayList<>()));
    }
}
