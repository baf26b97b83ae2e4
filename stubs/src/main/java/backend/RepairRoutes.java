package backend;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of the backend stand-in (see StubServer) for the home page and the repair records.
 * The repair itself (an AI model on the real server) is a plain stand-in: a new record is DOING,
 * each status poll advances its progress, and after POLLS_TO_FINISH polls it is FINISH with
 * newUrl pointing at a copy of the uploaded picture.
 */
public final class RepairRoutes {
    private RepairRoutes() {
    }

    public static final int POLLS_TO_FINISH = 3;
    private static final int PAGE_SIZE = 10;

    /** A repair record; its field names are the ones RepairPhotoInfo reads. */
    static class Record {
        String id;
        String type;
        String typeText;
        String oldUrl;
        String newUrl;
        String status;
        String progress;
        String tips;
        String colour;
        String wordColour;
        long createAt;
        Map<String, Object> shareDTO;
        transient int polls;
        /** The home tip of this record was opened (signSee); a change of status shows it again. */
        transient boolean seen;
    }

    /** Per account id: its records, newest first. */
    private static final Map<Long, List<Record>> RECORDS = new ConcurrentHashMap<>();

    public static void register(StubServer server) {
        server.route("oldphoto/index/home", call -> {
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("bannerList", banners(server));
            Account a = call.user();
            if (a != null) {
                List<Record> list = records(a);
                synchronized (list) {
                    if (!list.isEmpty() && !list.get(0).seen) {
                        home.put("rePairRecordTipsDTO", list.get(0));
                    }
                }
            }
            return home;
        });
        server.route("oldphoto/repairRecord/add", call -> {
            Account a = call.requireUser();
            String type = call.require("type");
            String oldUrl = call.require("oldUrl");
            // Every type costs the user's unitPrice (see AccountRoutes).
            int price = AccountRoutes.UNIT_PRICE;
            Record r = new Record();
            synchronized (a) {
                if (a.coins < price) {
                    throw new ApiException(400, "金币不足");
                }
                a.coins -= price;
                r.typeText = typeText(type);
                CoinRoutes.record(a, price, "OUT", r.typeText);
            }
            r.id = String.valueOf(server.nextId());
            r.type = type;
            r.oldUrl = oldUrl;
            r.createAt = System.currentTimeMillis();
            setStatus(r, "DOING");
            r.progress = "0%";
            List<Record> list = records(a);
            synchronized (list) {
                list.add(0, r);
            }
            return r;
        });
        server.route("oldphoto/repairRecord/repairStatus", call -> {
            Record r = find(call.requireUser(), call.require("id"));
            synchronized (r) {
                if ("DOING".equals(r.status)) {
                    r.polls++;
                    if (r.polls < POLLS_TO_FINISH) {
                        r.progress = r.polls * 100 / POLLS_TO_FINISH + "%";
                    } else {
                        finish(server, r);
                    }
                }
            }
            return r;
        });
        server.route("oldphoto/repairRecord/userPageList",
                call -> StubServer.page(records(call.requireUser()), call.param("page"), PAGE_SIZE));
        server.route("oldphoto/repairRecord/signSee", call -> {
            find(call.requireUser(), call.require("id")).seen = true;
            return "ok";
        });
    }

    /** The repair stand-in's result: a copy of the uploaded picture, served at its own URL. */
    private static void finish(StubServer server, Record r) {
        byte[] old = server.file(r.oldUrl);
        String name = r.oldUrl.substring(r.oldUrl.lastIndexOf('/') + 1);
        r.newUrl = old != null ? server.store(old.clone(), "repaired_" + name) : r.oldUrl;
        r.progress = "100%";
        setStatus(r, "FINISH");
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", r.typeText);
        share.put("content", "我用老照片修复修好了一张照片");
        share.put("url", r.newUrl);
        r.shareDTO = share;
    }

    private static void setStatus(Record r, String status) {
        r.status = status;
        r.seen = false;
        if ("DOING".equals(status)) {
            r.tips = "照片正在修复中，点击查看进度";
            r.colour = "#FFF3D6";
            r.wordColour = "#2F7BFF";
        } else {
            r.tips = "照片修复完成，点击查看";
            r.colour = "#2BC17B";
            r.wordColour = "#FFFFFF";
        }
    }

    private static String typeText(String type) {
        switch (type) {
            case "CREASE_OLD_PHOTO":
                return "破损照片修复";
            case "REALSR":
                return "小照片放大";
            case "DEOLDIFY":
                return "黑白照片上色";
            default:
                return "老照片修复";
        }
    }

    private static List<Record> records(Account a) {
        return RECORDS.computeIfAbsent(a.id, k -> new ArrayList<>());
    }

    private static Record find(Account a, String id) throws ApiException {
        List<Record> list = records(a);
        synchronized (list) {
            for (Record r : list) {
                if (r.id.equals(id)) {
                    return r;
                }
            }
        }
        throw new ApiException(400, "修复记录不存在");
    }

    /** Two banners: one opens a web page (served here), one does not jump. Their images are served here. */
    private static List<Map<String, Object>> banners(StubServer server) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, String> kv = new LinkedHashMap<>();
        kv.put("url", server.serve("activity.html", () -> "<html><body><h1>老照片修复</h1></body></html>".getBytes(StandardCharsets.UTF_8)));
        list.add(banner("老照片修复活动", server.serve("banner1.png", () -> StubServer.png(new Color(0x2F7BFF))), "URL", kv));
        list.add(banner("黑白照片上色", server.serve("banner2.png", () -> StubServer.png(new Color(0xFF8A3D))), "NOT", null));
        return list;
    }

    /** An entry in the shape BannerInfo reads (home banners and the launch cover). */
    static Map<String, Object> banner(String title, String icon, String gotoType, Map<String, String> kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("icon", icon);
        m.put("gotoType", gotoType);
        m.put("isLogin", 0);
        m.put("kv", kv);
        return m;
    }
}
