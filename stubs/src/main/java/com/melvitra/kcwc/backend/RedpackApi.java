package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The old-style redpacks of the backend stand-in. A merchant's staff (PunchApi.orgOf) create a
 * redpack ("redpack" row) at their shop: cash (send_type 1: total_money in prize_nums shares),
 * a coupon (2) or a show ticket (3) (prize_prize_id, prize_nums), or goods (4: prize_title, handed
 * over at the shop). Users near the shop open it once each ("redpack_record" rows): a coupon or
 * ticket redpack issues the coupon or ticket; a cash
 * share is credited to the opener's wallet (WalletApi). The merchant sets a redpack on/off line
 * (is_on 1/2), deletes an unopened one and lists its joiners.
 */
final class RedpackApi {

    private RedpackApi() {
    }

    private static List<Map<String, Object>> records(Backend backend, Object rid) {
        return backend.store.find("redpack_record", x -> Catalogue.same(x.get("rid"), rid));
    }

    private static Map<String, Object> redpack(Backend backend, Object id) throws Backend.Failure {
        Map<String, Object> p = backend.store.get("redpack", Catalogue.toInt(id, -1));
        if (p == null) {
            throw new Backend.Failure(1, "红包不存在");
        }
        return p;
    }

    private static Map<String, Object> own(Backend backend, Request r, Object id) throws Backend.Failure {
        Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
        Map<String, Object> p = redpack(backend, id);
        if (!Catalogue.same(p.get("org_id"), shop.get("id"))) {
            throw new Backend.Failure(1, "无权操作");
        }
        return p;
    }

    private static String prizeTitle(Backend backend, Map<String, Object> p) {
        try {
            if (Catalogue.same(p.get("send_type"), 2)) {
                return String.valueOf(CouponApi.coupon(backend, p.get("prize_prize_id")).get("title"));
            }
            if (Catalogue.same(p.get("send_type"), 3)) {
                return String.valueOf(TicketApi.type(p.get("prize_prize_id")).get("name"));
            }
            if (Catalogue.same(p.get("send_type"), 4)) {
                return String.valueOf(p.getOrDefault("prize_title", ""));
            }
        } catch (Backend.Failure e) {
            return "";
        }
        return "现金红包";
    }

    /** The show whose ticket a ticket redpack gives; none for the others. */
    private static Object eventName(Map<String, Object> p) {
        Map<String, Object> t = Catalogue.same(p.get("send_type"), 3) ? Catalogue.byKey(TicketApi.types(), "id", p.get("prize_prize_id")) : null;
        Map<String, Object> e = t == null ? null : Catalogue.exhibition(t.get("exhibition_id"));
        return e == null ? "" : e.get("name");
    }

    /** A cash share's price as set; a coupon's value or a ticket's price for those redpacks. */
    private static Object prizePrice(Backend backend, Map<String, Object> p, String key) {
        try {
            if (Catalogue.same(p.get("send_type"), 2)) {
                return String.valueOf(CouponApi.coupon(backend, p.get("prize_prize_id")).get("denomination"));
            }
            if (Catalogue.same(p.get("send_type"), 3)) {
                return String.valueOf(TicketApi.type(p.get("prize_prize_id")).getOrDefault("price", "0"));
            }
        } catch (Backend.Failure e) {
            return "0";
        }
        return p.getOrDefault(key, "");
    }

    private static Map<String, Object> record(Map<String, Object> x) {
        return Catalogue.map("id", x.get("id"), "rid", x.get("rid"), "rp_id", x.get("rid"), "area_id", x.get("rid"), "uid", x.get("user_id"),
                "money", PunchApi.num(x.get("money")), "create_time", String.valueOf(x.get("time")), "is_open", 1, "open_time", x.get("time"), "is_prize", 1);
    }

    private static Map<String, Object> detail(Backend backend, Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> shop = Catalogue.shop(p.get("org_id"));
        List<Map<String, Object>> mine = me == null ? new ArrayList<>() : backend.store.find("redpack_record", x -> Catalogue.same(x.get("rid"), p.get("id")) && Catalogue.same(x.get("user_id"), me.get("id")));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("redpack", Catalogue.map("id", p.get("id"), "event_id", 0, "name", p.get("name"), "type", 1, "redpack_count", Catalogue.toInt(p.get("prize_nums"), 0),
                "send_type", Catalogue.toInt(p.get("send_type"), 1), "total_money", String.valueOf(p.getOrDefault("total_money", "0")), "is_on", p.get("is_on"),
                "is_send_msg", 0, "warning_mobile", "", "warning_money", "", "area_type", 1, "area_ids", String.valueOf(p.get("id")),
                "welcome_word", p.getOrDefault("welcome_word", ""), "rules", "每人限领一次，先到先得", "is_need_sign", needSign(p),
                "sign_question", p.getOrDefault("area_sign_question", ""), "from_name", shop == null ? "" : shop.get("name"),
                "act_type", Catalogue.toInt(p.get("act_type"), 0), "check_status", 1, "diameter", Catalogue.toInt(p.get("diameter"), 0),
                "can_del", records(backend, p.get("id")).isEmpty() ? 1 : 0));
        reply.put("record", mine.isEmpty() ? null : record(mine.get(0)));
        ((Map<String, Object>) reply.get("redpack")).put("record_id", mine.isEmpty() ? 0 : mine.get(0).get("id"));
        reply.put("areaList", List.of(Catalogue.map("id", p.get("id"), "name", shop == null ? "" : shop.get("name"), "sign", "", "sign_question", p.getOrDefault("area_sign_question", ""))));
        reply.put("timeList", List.of(Catalogue.map("id", p.get("id"), "rid", p.get("id"), "start_time", p.getOrDefault("start_time", ""), "end_time", p.getOrDefault("end_time", ""))));
        // The packet's ad, as its maker set it (content_cover, content_url); none without.
        reply.put("contentList", p.get("content_url") == null ? new ArrayList<>()
                : List.of(Catalogue.map("id", p.get("id"), "rid", p.get("id"), "cover", p.getOrDefault("content_cover", ""), "url", p.get("content_url"))));
        reply.put("prizeList", List.of(Catalogue.map("id", p.get("id"), "rid", p.get("id"), "prize_id", Catalogue.toInt(p.get("prize_prize_id"), 0), "prize_title", prizeTitle(backend, p),
                "org_name", shop == null ? "" : shop.get("name"), "nums", Catalogue.toInt(p.get("prize_nums"), 0), "price_min", prizePrice(backend, p, "prize_price_min"),
                "price_max", prizePrice(backend, p, "prize_price_max"), "probability", Catalogue.toInt(p.get("prize_probability"), 0),
                "start_time", p.getOrDefault("start_time", ""), "end_time", p.getOrDefault("end_time", ""), "cover", "", "event_name", eventName(p),
                "remarks", Catalogue.same(p.get("send_type"), 3) ? Catalogue.byKey(TicketApi.types(), "id", p.get("prize_prize_id")).get("remarks") : "")));
        reply.put("recommend_con", shop == null ? null : Catalogue.map("id", shop.get("id"), "name", shop.get("name"), "logo", shop.getOrDefault("logo", ""), "type", 3,
                "hall_id", 0, "hall_name", "", "is_collect", me == null || backend.store.find("favorite", f -> Catalogue.same(f.get("user_id"), me.get("id"))
                        && "organization".equals(f.get("model")) && Catalogue.same(f.get("source_id"), shop.get("id"))).isEmpty() ? 0 : 1));
        return reply;
    }

    /** 1 for a packet made with a 口令 (area_sign), which its opener must answer. */
    private static int needSign(Map<String, Object> p) {
        return String.valueOf(p.getOrDefault("area_sign", "")).trim().isEmpty() ? 0 : 1;
    }

    private static boolean online(Backend backend, Map<String, Object> p) {
        return Catalogue.same(p.get("is_on"), 1) && records(backend, p.get("id")).size() < Catalogue.toInt(p.get("prize_nums"), 0);
    }

    static void register(Backend backend) {
        backend.route("redpack/redpack/save", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            int type = r.getInt("send_type", 1);
            int nums = r.getInt("prize_nums", 0);
            if (type == 1 && PunchApi.num(r.get("total_money")) > 0 && PunchApi.num(r.get("prize_price_min")) > PunchApi.num(r.get("total_money"))) {
                throw new Backend.Failure(1, "单个红包金额不能大于红包总金额");
            }
            if (type == 1 && nums <= 0 && PunchApi.num(r.get("prize_price_min")) > 0) {
                // A cash redpack names its total and its share: as many shares as the total holds.
                nums = (int) (PunchApi.num(r.get("total_money")) / PunchApi.num(r.get("prize_price_min")));
            }
            if (r.get("name", "").trim().isEmpty() || nums <= 0) {
                throw new Backend.Failure(1, "请填写红包名称和数量");
            }
            if (type == 1 && PunchApi.num(r.get("total_money")) <= 0) {
                throw new Backend.Failure(1, "请填写红包金额");
            }
            if (type == 2) {
                CouponApi.coupon(backend, r.require("prize_prize_id"));
            } else if (type == 3) {
                TicketApi.type(r.require("prize_prize_id"));
            }
            Map<String, Object> values = Catalogue.rowFrom(r, me);
            values.remove("id");
            values.put("prize_nums", nums);
            values.put("org_id", shop.get("id"));
            values.put("latitude", shop.get("latitude"));
            values.put("longitude", shop.get("longitude"));
            Map<String, Object> p = r.getInt("id", 0) > 0 ? own(backend, r, r.get("id")) : null;
            if (p == null) {
                values.put("is_on", 1);
                p = backend.store.insert("redpack", values);
            } else {
                p.putAll(values);
            }
            return Catalogue.map("id", p.get("id"));
        });
        backend.route("redpack/redpack/my", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            int type = r.getInt("send_type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : backend.store.find("redpack", p -> Catalogue.same(p.get("org_id"), shop.get("id")) && (type <= 0 || Catalogue.same(p.get("send_type"), type)))) {
                List<Map<String, Object>> rec = records(backend, p.get("id"));
                out.add(Catalogue.map("id", p.get("id"), "name", p.get("name"), "join_nums", rec.size(), "join_nums_prize", rec.size(), "join_nums_person", rec.size(),
                        "send_type", Catalogue.toInt(p.get("send_type"), 1), "status", 1, "is_on", p.get("is_on"), "can_del", rec.isEmpty() ? 1 : 0,
                        "act_type", Catalogue.toInt(p.get("act_type"), 0), "check_status", 1, "check_fail_reason", "", "create_time", Catalogue.time(p.get("create_time"))));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        backend.route("redpack/redpack/setOn", r -> {
            Map<String, Object> p = own(backend, r, r.require("id"));
            int on = r.getInt("is_on", 1);
            p.put("is_on", on == 1 ? 1 : 2);
            return null;
        });
        backend.route("redpack/redpack/delredpack", r -> {
            Map<String, Object> p = own(backend, r, r.require("id"));
            if (!records(backend, p.get("id")).isEmpty()) {
                throw new Backend.Failure(1, "已有用户领取，不能删除");
            }
            backend.store.delete("redpack", (Integer) p.get("id"));
            return null;
        });
        backend.route("redpack/redpack/listsOnline", r -> {
            Map<String, Object> me = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : backend.store.find("redpack", p -> Catalogue.same(p.get("is_on"), 1))) {
                Map<String, Object> shop = Catalogue.shop(p.get("org_id"));
                boolean opened = me != null && !backend.store.find("redpack_record", x -> Catalogue.same(x.get("rid"), p.get("id")) && Catalogue.same(x.get("user_id"), me.get("id"))).isEmpty();
                out.add(Catalogue.map("id", p.get("id"), "name", p.get("name"), "logo", shop == null ? "" : shop.getOrDefault("logo", ""), "is_open", opened ? 1 : 0,
                        "is_prize", opened ? 1 : 0, "event_id", 0, "areaid", p.get("id"), "send_nums", records(backend, p.get("id")).size(),
                        "send_type", Catalogue.toInt(p.get("send_type"), 1), "type", 1, "prize_price", PunchApi.num(p.get("total_money")), "prize_name", prizeTitle(backend, p),
                        "create_name", shop == null ? "" : shop.get("name"), "from_name", shop == null ? "" : shop.get("name"), "event_name", ""));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        // Redpacks still to open near the user, one map point per shop.
        backend.route("redpack/redpack/redpackListMap", r -> {
            Map<String, Map<String, Object>> byShop = new LinkedHashMap<>();
            for (Map<String, Object> p : backend.store.find("redpack", p -> online(backend, p))) {
                Map<String, Object> shop = Catalogue.shop(p.get("org_id"));
                Map<String, Object> item = Catalogue.map("rid", p.get("id"), "issue_org_id", p.get("org_id"), "area_id", p.get("id"), "create_oid", p.get("org_id"),
                        "is_need_sign", needSign(p), "send_type", Catalogue.toInt(p.get("send_type"), 1), "type", 1, "act_type", Catalogue.toInt(p.get("act_type"), 0),
                        "diameter", Catalogue.toInt(p.get("diameter"), 500), "sign", "", "sign_question", p.getOrDefault("area_sign_question", ""),
                        "from_name", shop == null ? "" : shop.get("name"), "create_by", p.get("user_id"), "lat", PunchApi.num(p.get("latitude")), "lng", PunchApi.num(p.get("longitude")),
                        "juli", r.get("lat") == null ? 0 : (int) (1000 * PunchApi.km(r.get("lat"), r.get("lng"), p.get("latitude"), p.get("longitude"))),
                        "name", p.get("name"), "welcome_word", p.getOrDefault("welcome_word", ""), "logo", shop == null ? "" : shop.getOrDefault("logo", ""),
                        "area_name", shop == null ? "" : shop.get("name"));
                Map<String, Object> point = byShop.computeIfAbsent(String.valueOf(p.get("org_id")), k -> {
                    Map<String, Object> m = new LinkedHashMap<>(item);
                    m.put("redpack_list", new ArrayList<Map<String, Object>>());
                    return m;
                });
                Catalogue.sub(point, "redpack_list").add(item);
                point.put("redpack_count", Catalogue.sub(point, "redpack_list").size());
            }
            return Catalogue.map("count", byShop.size(), "list", new ArrayList<>(byShop.values()));
        });
        backend.route("redpack/redpack/details", r -> detail(backend, redpack(backend, r.get("id", r.get("rid"))), r.user()));
        // The opened screens ask by the id of the user's record (the redpack detail's record_id).
        backend.route("redpack/redpack/userDetails", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> rec = Catalogue.row(backend, "redpack_record", r, "id");
            if (!Catalogue.same(rec.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "内容不存在");
            }
            return detail(backend, redpack(backend, rec.get("rid")), me);
        });
        backend.route("redpack/redpack/redpackScan", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> p = redpack(backend, r.get("id", r.get("rid")));
            boolean opened = !backend.store.find("redpack_record", x -> Catalogue.same(x.get("rid"), p.get("id")) && Catalogue.same(x.get("user_id"), me.get("id"))).isEmpty();
            return Catalogue.map("is_can_receive", !opened && online(backend, p) ? 1 : 0, "msg", opened ? "您已领取过该红包" : online(backend, p) ? "" : "红包已领完或已下线",
                    "id", p.get("id"));
        });
        // Open a redpack: once per user, while prizes are left, with its 口令 answered if it has one.
        backend.route("redpack/redpack/sendRedpack", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> p = redpack(backend, r.get("rid", r.get("id")));
            if (needSign(p) == 1 && !String.valueOf(p.get("area_sign")).trim().equals(r.get("redpack_sign", "").trim())) {
                throw new Backend.Failure(1, "口令错误");
            }
            synchronized (RedpackApi.class) {
                if (!backend.store.find("redpack_record", x -> Catalogue.same(x.get("rid"), p.get("id")) && Catalogue.same(x.get("user_id"), me.get("id"))).isEmpty()) {
                    throw new Backend.Failure(1, "您已领取过该红包");
                }
                if (!online(backend, p)) {
                    throw new Backend.Failure(1, "红包已领完或已下线");
                }
                int type = Catalogue.toInt(p.get("send_type"), 1);
                Map<String, Object> rec = Catalogue.map("rid", p.get("id"), "user_id", me.get("id"), "send_type", type, "time", Catalogue.now(), "money", "0");
                if (type == 1) {
                    int left = Catalogue.toInt(p.get("prize_nums"), 1) - records(backend, p.get("id")).size();
                    double spent = 0;
                    for (Map<String, Object> x : records(backend, p.get("id"))) {
                        spent += PunchApi.num(x.get("money"));
                    }
                    double rest = PunchApi.num(p.get("total_money")) - spent;
                    // A 定额 packet, sent with one price as both min and max, pays that price (at most what is left); 拼手气 shares the rest evenly.
                    double price = PunchApi.num(p.get("prize_price_min"));
                    rec.put("money", String.format("%.2f", price > 0 && price == PunchApi.num(p.get("prize_price_max")) ? Math.min(price, rest) : left <= 1 ? rest : Math.floor(rest / left * 100) / 100));
                    synchronized (me) {
                        WalletApi.trade(backend, me, 1, PunchApi.num(rec.get("money")), "红包", p.get("name"), 1);
                    }
                } else if (type == 2) {
                    rec.put("order_id", CouponApi.issue(backend, CouponApi.coupon(backend, p.get("prize_prize_id")), me, 1, "redpack").get("id"));
                } else if (type == 3) {
                    rec.put("order_id", TicketApi.issue(backend, me, TicketApi.type(p.get("prize_prize_id")), 1, 3).get("id"));
                }
                rec.put("prize_title", prizeTitle(backend, p));
                Map<String, Object> x = backend.store.insert("redpack_record", rec);
                // The opener and the packet's sender each get a 红包 notice whose link opens the packet.
                String prize = "获得" + (type == 1 ? rec.get("money") + "元" : rec.get("prize_title"));
                MessageApi.notice(backend, me.get("id"), p.get("user_id"), MessageApi.REDPACK, 0, "领取红包", "您打开了" + p.get("name"), prize, null,
                        "查看红包", "redpack", p.get("id"));
                MessageApi.notice(backend, p.get("user_id"), me.get("id"), MessageApi.REDPACK, 0, "红包被领取", me.get("nickname") + "打开了您的" + p.get("name"), prize, null,
                        "查看红包", "redpack", p.get("id"));
                return Catalogue.map("record_id", String.valueOf(x.get("id")));
            }
        });
        backend.route("redpack/redpack/recordLists", r -> {
            Map<String, Object> p = own(backend, r, r.get("id", r.get("rid")));
            List<Map<String, Object>> out = new ArrayList<>();
            String keyword = r.get("keyword", "").trim();
            for (Map<String, Object> x : records(backend, p.get("id"))) {
                Map<String, Object> u = Catalogue.user(backend, x.get("user_id"));
                if (!keyword.isEmpty() && (u == null || !String.valueOf(u.get("nickname")).contains(keyword))) {
                    continue;
                }
                out.add(Catalogue.map("id", x.get("id"), "rid", p.get("id"), "rp_id", p.get("id"), "area_id", p.get("id"), "uid", x.get("user_id"), "money", x.get("money"),
                        "create_time", x.get("time"), "is_prize", 1, "is_open", 1, "send_type", x.get("send_type"), "prize_id", Catalogue.toInt(p.get("prize_prize_id"), 0),
                        "prize_title", x.get("prize_title"), "name", p.get("name"), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                        "tel", u == null ? "" : u.getOrDefault("tel", ""), "open_time", x.get("time"), "is_follow", UserApi.follows(backend, r.requireUser().get("id"), x.get("user_id")) ? 1 : 0, "event_name", "", "sign_text", ""));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
    }
}
