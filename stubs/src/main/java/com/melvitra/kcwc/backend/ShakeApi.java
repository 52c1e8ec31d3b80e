package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shake-shake (摇一摇) activities of the backend stand-in, served where the app's shake service
 * calls its own hosts (usage-api.example for the room, its game address and the records,
 * shake-api.example for a prize's verification), pointed here by kcwc.url.&lt;host&gt;. The
 * activities, their rounds ("wheels") and prizes are operator data (backend/shakes.json); the
 * rounds are played on {@link ShakeGameServer}, which stores each player's result as a
 * shake_record row. isprize, as the app's screens branch on it: 0 no prize, 1 a prize not yet
 * handed over (its code is shown to the shop), 2 handed over (verified by the shop).
 */
final class ShakeApi {

    private ShakeApi() {
    }

    static final String USAGE_HOST = "usage-api.example";
    static final String SHAKE_HOST = "shake-api.example";

    static Map<String, Object> shake(Object shakeid) {
        return shakeid == null ? null : Catalogue.byKey(Catalogue.list("shakes", "shakes"), "shakeid", shakeid);
    }

    private static Map<String, Object> requireShake(Request r) throws Backend.Failure {
        Map<String, Object> shake = shake(r.get("shakeid"));
        if (shake == null) {
            throw new Backend.Failure(1, "活动不存在");
        }
        return shake;
    }

    private static List<Map<String, Object>> records(Backend backend, Object shakeid, Object wheelsnum, Object userId) {
        List<Map<String, Object>> rows = backend.store.find("shake_record", x -> Catalogue.same(x.get("shakeid"), shakeid)
                && (wheelsnum == null || Catalogue.same(x.get("wheelsnum"), wheelsnum)) && (userId == null || Catalogue.same(x.get("user_id"), userId)));
        rows.sort((a, b) -> Catalogue.toInt(a.get("shakeRank"), 0) - Catalogue.toInt(b.get("shakeRank"), 0));
        return rows;
    }

    private static Map<String, Object> wheelBean(Map<String, Object> wheel) {
        return Catalogue.map("wheelsnum", wheel.get("wheelsnum"), "title", wheel.get("title"));
    }

    /** The prize of a winner's code (shakeid, uid, wheelsnum), or the refusal. */
    private static Map<String, Object> prize(Backend backend, Request r) throws Backend.Failure {
        List<Map<String, Object>> rows = records(backend, r.get("shakeid"), r.get("wheelsnum"), r.get("uid"));
        if (r.get("uid") == null || r.get("wheelsnum") == null || rows.isEmpty() || Catalogue.toInt(rows.get(0).get("isprize"), 0) == 0) {
            throw new Backend.Failure(1, "未找到该中奖记录");
        }
        return rows.get(0);
    }

    static void register(Backend backend) {
        ShakeGameServer game = new ShakeGameServer(backend).listen();

        // The room as the scanned code opens it; entering (signed in) is kept as a shake_player row.
        backend.route("getGameInfo", r -> {
            Map<String, Object> shake = requireShake(r);
            String id = String.valueOf(shake.get("shakeid"));
            Map<String, Object> me = r.user();
            if (me != null && backend.store.find("shake_player", x -> Catalogue.same(x.get("shakeid"), id) && Catalogue.same(x.get("user_id"), me.get("id"))).isEmpty()) {
                backend.store.insert("shake_player", Catalogue.map("shakeid", id, "user_id", me.get("id"), "specificarea", r.get("specificarea", "")));
            }
            List<Map<String, Object>> wheels = Catalogue.sub(shake, "wheels");
            int next = game.nextWheel(id);
            // wheelstatus above 3 hides the prizes (the app's RoomInfo.getPrizeList): all rounds played.
            String status = next >= wheels.size() ? "4" : game.isRunning(id) ? "2" : "1";
            List<Map<String, Object>> prizes = new ArrayList<>();
            if (next < wheels.size()) {
                int sort = 0;
                for (Map<String, Object> p : Catalogue.sub(wheels.get(next), "prizes")) {
                    prizes.add(Catalogue.map("type", "1", "sort", String.valueOf(++sort), "prizenumbe", String.valueOf(p.get("number")),
                            "prizevalue", String.valueOf(p.get("value")), "pic", p.getOrDefault("pic", ""), "shakeRankCN", p.get("rank"), "material", p.get("name")));
                }
            }
            boolean won = me != null && records(backend, id, null, me.get("id")).stream().anyMatch(x -> Catalogue.toInt(x.get("isprize"), 0) > 0);
            Map<String, Object> zone = Catalogue.cast(shake.get("zone"));
            return Catalogue.map("title", shake.get("title"), "activity_time", shake.get("activity_time"), "description", shake.get("description"),
                    "roundsnum", wheels.size(), "wheelstatus", status,
                    "wheelstatusCN", "4".equals(status) ? "已结束" : "2".equals(status) ? "进行中" : next < wheels.size() ? wheels.get(next).get("title") + "未开始" : "",
                    "roomstatus", "4".equals(status) ? "2" : "1", "roomstatusCN", "4".equals(status) ? "已关闭" : "开放中", "pcmap", "", "phonemap", "",
                    "zonesetup", Catalogue.map("zonesetup", zone.get("coordinates"), "recognitionrange", zone.get("radius"), "areaname", zone.get("areaname")),
                    "adlangu", shake.get("adlangu"), "isPrize", won ? "1" : "0", "prizegroup", prizes);
        });
        // The game server's address for a signed-in player, while rounds remain.
        backend.route("getUseage", r -> {
            r.requireUser();
            Map<String, Object> shake = requireShake(r);
            if (game.nextWheel(String.valueOf(shake.get("shakeid"))) >= Catalogue.sub(shake, "wheels").size()) {
                throw new Backend.Failure(1, "活动已结束");
            }
            return Catalogue.map("url", game.url());
        });
        // The signed-in user's prizes in one activity.
        backend.route("getWinerByUser", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shake = requireShake(r);
            List<Map<String, Object>> lists = new ArrayList<>();
            for (Map<String, Object> x : records(backend, shake.get("shakeid"), null, me.get("id"))) {
                if (Catalogue.toInt(x.get("isprize"), 0) > 0) {
                    lists.add(Catalogue.map("shakeid", x.get("shakeid"), "isprize", x.get("isprize"), "header", x.get("header"), "wheelsTitle", x.get("wheelsTitle"),
                            "prizeImage", x.get("prizeImage"), "awardsRank", x.get("awardsRank"), "prizeName", x.get("prizeName"), "prizeCode", x.get("prizeCode")));
                }
            }
            return Catalogue.map("activityTitle", shake.get("title"), "lists", lists);
        });
        // The ranking of one round (the last one played unless wheelsnum picks one), a page at a time.
        backend.route("getWiner", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shake = requireShake(r);
            List<Map<String, Object>> played = new ArrayList<>();
            List<Map<String, Object>> wheels = Catalogue.sub(shake, "wheels");
            for (int i = 0; i < Math.min(game.nextWheel(String.valueOf(shake.get("shakeid"))), wheels.size()); i++) {
                played.add(wheelBean(wheels.get(i)));
            }
            Map<String, Object> current = r.get("wheelsnum", "").isEmpty() ? (played.isEmpty() ? null : played.get(played.size() - 1))
                    : Catalogue.byKey(played, "wheelsnum", Catalogue.toInt(r.get("wheelsnum"), 0));
            List<Map<String, Object>> rows = current == null ? new ArrayList<>() : records(backend, shake.get("shakeid"), current.get("wheelsnum"), null);
            int size = Math.max(1, r.getInt("pageSize", 10));
            Map<String, Object> mine = null;
            for (Map<String, Object> x : rows) {
                if (Catalogue.same(x.get("user_id"), me.get("id"))) {
                    mine = x;
                }
            }
            return Catalogue.map("maxPage", Math.max(1, (rows.size() + size - 1) / size), "counts", rows.size(), "pageSize", size, "page", r.getInt("page", 1),
                    "lists", Catalogue.page(r, rows), "wheels", played, "currentWheel", current, "userCurrentShake", mine);
        });
        // A winner's prize as the shop's staff see it after scanning the winner's code.
        backend.route("v1/prize/detail", r -> {
            r.requireUser();
            Map<String, Object> x = prize(backend, r);
            Map<String, Object> shake = shake(x.get("shakeid"));
            List<Map<String, Object>> info = new ArrayList<>();
            info.add(Catalogue.map("title", "活动", "value", shake.get("title")));
            info.add(Catalogue.map("title", "轮次", "value", x.get("wheelsTitle")));
            info.add(Catalogue.map("title", "中奖人", "value", x.get("nickname")));
            info.add(Catalogue.map("title", "奖项", "value", x.get("awardsRank")));
            return Catalogue.map("info", info, "nameofprize", x.get("prizeName"), "isprize", String.valueOf(x.get("isprize")), "pic", x.get("prizeImage"));
        });
        // Hands the prize over: once.
        backend.route("v1/prize/verify", r -> {
            Map<String, Object> staff = r.requireUser();
            Map<String, Object> x = prize(backend, r);
            synchronized (x) {
                if (Catalogue.toInt(x.get("isprize"), 0) == 2) {
                    throw new Backend.Failure(1, "该奖品已核销");
                }
                x.put("isprize", 2);
                x.put("verified_by", staff.get("id"));
            }
            return null;
        });
    }
}
