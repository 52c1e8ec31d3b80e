package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The new-style redpacks of the backend stand-in, served where the app's redpack service calls its
 * own host (redpack.service.example, pointed here by the system property
 * kcwc.url.redpack.service.example). The redpacks ("triggers") and their groups are operator
 * data (backend/redpacks.json): a shop's redpack holds a package of prizes (a cash share, which is
 * credited to the opener's wallet, and coupons, which are issued with a write-off code). Opening one ("redpack_receive"
 * row) is once per user, with the answer to its password question where it has one. A physical
 * prize ("redpack_gift" row) gets a code that the shop's staff scan to hand it over (v1/check).
 */
final class RedpackNewApi {

    private RedpackNewApi() {
    }

    static final String HOST = "redpack.service.example";

    private static Map<String, Object> trigger(Object id) throws Backend.Failure {
        Map<String, Object> t = Catalogue.byKey(Catalogue.list("redpacks", "triggers"), "id", id);
        if (t == null) {
            throw new Backend.Failure(1, "无效的红包！");
        }
        return t;
    }

    private static Map<String, Object> received(Backend backend, Map<String, Object> t, Map<String, Object> me) {
        List<Map<String, Object>> found = me == null ? new ArrayList<>()
                : backend.store.find("redpack_receive", x -> Catalogue.same(x.get("trigger_id"), t.get("id")) && Catalogue.same(x.get("user_id"), me.get("id")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A prize as the redpack screens show it (its two lines: the amount, which the app shows as N元, and its name); with an order once issued. */
    private static Map<String, Object> gift(Backend backend, Map<String, Object> prize, Map<String, Object> shop, Map<String, Object> order) {
        Map<String, Object> coupon = null;
        if ("coupon".equals(prize.get("type"))) {
            List<Map<String, Object>> found = backend.store.find("coupon", c -> Catalogue.same(c.get("title"), prize.get("coupon_title")));
            coupon = found.isEmpty() ? null : found.get(0);
        }
        String title = coupon != null ? String.valueOf(coupon.get("title")) : String.valueOf(prize.getOrDefault("title", ""));
        String price = coupon != null ? String.valueOf(coupon.get("denomination")) : String.valueOf(prize.getOrDefault("price", "0"));
        return Catalogue.map("id", order == null ? (coupon == null ? "" : String.valueOf(coupon.get("id"))) : String.valueOf(order.get("id")), "type", prize.get("type"),
                "img", "", "title", title, "name", title, "note", coupon == null ? "" : coupon.getOrDefault("desc", ""), "address", shop == null ? "" : shop.get("address"),
                "qrcode", order == null ? "" : order.getOrDefault("code", ""), "is_receive", order == null ? 0 : 1, "price", price,
                "first", price, "second", title);
    }

    private static Map<String, Object> item(Backend backend, Map<String, Object> t, Map<String, Object> me, int order) {
        return Catalogue.map("type", Catalogue.toInt(t.get("type"), 1), "lists_order", order, "redpack_trigger_id", String.valueOf(t.get("id")),
                "redpack_id", String.valueOf(t.get("redpack_id")), "welcome_screen", t.get("welcome"), "red_pack_value", String.valueOf(t.get("value")),
                "is_receive", received(backend, t, me) == null ? 0 : 1, "logo", "");
    }

    static void register(Backend backend) {
        // Whether a scanned redpack is one of a group (then the group is listed) or single.
        backend.route("v1/redpackgroupexist", r -> {
            Map<String, Object> t = trigger(r.require("trigger_id"));
            for (Map<String, Object> g : Catalogue.list("redpacks", "groups")) {
                if (((List<?>) g.get("triggers")).stream().anyMatch(id -> Catalogue.same(id, t.get("id")))) {
                    return Catalogue.map("is_group", 1, "group_id", String.valueOf(g.get("id")), "distribute_id", r.get("distribute_id", ""));
                }
            }
            return Catalogue.map("is_group", 0, "group_id", "", "distribute_id", r.get("distribute_id", ""));
        });
        backend.route("v1/redpackgroup/{id}", r -> {
            Map<String, Object> g = Catalogue.byKey(Catalogue.list("redpacks", "groups"), "id", r.get("{id}"));
            if (g == null) {
                throw new Backend.Failure(1, "红包不存在");
            }
            Map<String, Object> shop = Catalogue.shop(g.get("org_id"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object id : (List<?>) g.get("triggers")) {
                items.add(item(backend, trigger(id), r.user(), items.size() + 1));
            }
            return Catalogue.map("welcome_screen", g.get("title"), "title", g.get("title"), "distribute_id", r.get("distribute_id", ""), "regular", g.get("regular"),
                    "redpack_group_id", String.valueOf(g.get("id")), "org_name", shop == null ? "" : shop.get("name"), "ad_screen", "", "ad_logo", "", "ad_url", "",
                    "redpack_lists", items);
        });
        // One redpack before opening (or, once opened, where its opening is).
        backend.route("v1/redpack/{id}", r -> {
            Map<String, Object> t = trigger(r.get("{id}"));
            Map<String, Object> shop = Catalogue.shop(t.get("org_id"));
            Map<String, Object> mine = received(backend, t, r.user());
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Map<String, Object> p : Catalogue.sub(t, "prizes")) {
                gifts.add(gift(backend, p, shop, null));
            }
            return Catalogue.map("redpack_id", String.valueOf(t.get("redpack_id")), "redpack_trigger_id", String.valueOf(t.get("id")), "welcome_screen", t.get("welcome"),
                    "type", Catalogue.toInt(t.get("type"), 1), "red_pack_value", String.valueOf(t.get("value")), "logo", "", "org_name", shop == null ? "" : shop.get("name"),
                    "pwd_question", t.getOrDefault("pwd_question", ""), "is_need_pwd", Catalogue.toInt(t.get("is_need_pwd"), 0), "prize_package", gifts,
                    "is_receive", mine == null ? 0 : 1, "distribute_id", r.get("distribute_id", ""), "receive_id", mine == null ? "" : String.valueOf(mine.get("id")));
        });
        // Open a redpack: once per user; the coupons of its package are issued, its cash credited to the wallet.
        backend.route("v1/open", r -> {
            Map<String, Object> me = r.requireUser();
            if ("GET".equals(r.method)) {
                Map<String, Object> rec = Catalogue.row(backend, "redpack_receive", r, "receive_id");
                if (!Catalogue.same(rec.get("user_id"), me.get("id"))) {
                    throw new Backend.Failure(1, "内容不存在");
                }
                Map<String, Object> t = trigger(rec.get("trigger_id"));
                Map<String, Object> shop = Catalogue.shop(t.get("org_id"));
                return Catalogue.map("title", shop == null ? "" : shop.get("name"), "logo", "", "welcome", t.get("welcome"), "lists", rec.get("gifts"), "ad", null, "position", null);
            }
            Map<String, Object> t = trigger(r.require("id"));
            if (received(backend, t, me) != null) {
                throw new Backend.Failure(1, "您已领取过该红包");
            }
            if (Catalogue.same(t.get("is_need_pwd"), 1) && !String.valueOf(t.get("pwd")).equals(r.get("pwd", "").trim())) {
                throw new Backend.Failure(1, "口令不正确");
            }
            Map<String, Object> shop = Catalogue.shop(t.get("org_id"));
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Map<String, Object> p : Catalogue.sub(t, "prizes")) {
                Map<String, Object> order = Catalogue.map("id", "");
                if ("coupon".equals(p.get("type"))) {
                    List<Map<String, Object>> found = backend.store.find("coupon", c -> Catalogue.same(c.get("title"), p.get("coupon_title")));
                    order = CouponApi.issue(backend, found.get(0), me, 1, "redpack");
                } else if ("physical".equals(p.get("type"))) {
                    order = backend.store.insert("redpack_gift", Catalogue.map("trigger_id", t.get("id"), "user_id", me.get("id"), "title", p.get("title"),
                            "price", p.get("price"), "verified", 0, "time", Catalogue.now()));
                    order.put("code", "RPG" + order.get("id"));
                } else if ("cash".equals(p.get("type"))) {
                    WalletApi.trade(backend, me, 1, PunchApi.num(p.get("price")), "红包", t.get("welcome"), 1);
                }
                gifts.add(gift(backend, p, shop, order));
            }
            Map<String, Object> rec = backend.store.insert("redpack_receive", Catalogue.map("trigger_id", t.get("id"), "user_id", me.get("id"),
                    "distribute_id", r.get("distribute_id", ""), "gifts", gifts, "time", Catalogue.now()));
            // A 红包 notice whose link opens this packet's detail (a new-style packet is no row of the old redpack table).
            MessageApi.notice(backend, me.get("id"), 0, MessageApi.REDPACK, 13, "领取红包", "您打开了" + (shop == null ? "" : shop.get("name")) + "的红包",
                    String.valueOf(t.get("welcome")), null, "查看红包", "redpacket_open_single", t.get("id"));
            return Catalogue.map("id", String.valueOf(rec.get("id")));
        });
        // A physical prize's code: what it is (GET), and its handing over by the shop's staff (PUT).
        backend.route("v1/check", r -> {
            String code = "PUT".equals(r.method) ? r.require("receive_gift_id") : r.require("code");
            List<Map<String, Object>> found = backend.store.find("redpack_gift", g -> code.equals(g.get("code")));
            if (found.isEmpty()) {
                throw new Backend.Failure(1, "无效的领奖码");
            }
            Map<String, Object> g = found.get(0);
            Map<String, Object> t = trigger(g.get("trigger_id"));
            if (r.get("token") != null) {
                Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
                if (!Catalogue.same(shop.get("id"), t.get("org_id"))) {
                    throw new Backend.Failure(1, "该奖品不能在本店核销");
                }
            }
            if ("PUT".equals(r.method)) {
                if (Catalogue.same(g.get("verified"), 1)) {
                    throw new Backend.Failure(1, "该奖品已领取");
                }
                g.put("verified", 1);
                g.put("verify_time", Catalogue.now());
                return null;
            }
            Map<String, Object> u = Catalogue.user(backend, g.get("user_id"));
            int done = Catalogue.toInt(g.get("verified"), 0);
            return Catalogue.map("is_auth", 1, "is_receive", done, "receive_gift_id", code,
                    "gift", List.of(Catalogue.map("price", String.valueOf(g.get("price")), "img", "", "title", g.get("title"), "is_receive", done)),
                    "content", List.of(Catalogue.map("key", "领取人", "value", u == null ? "" : u.get("nickname")), Catalogue.map("key", "红包", "value", t.get("welcome")),
                            Catalogue.map("key", "开启时间", "value", g.get("time"))));
        });
        // Redpacks near a place, for the map.
        backend.route("v1/redpack", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : Catalogue.list("redpacks", "triggers")) {
                Map<String, Object> shop = Catalogue.shop(t.get("org_id"));
                String lat = r.get("lat", r.get("latitude")), lng = r.get("lng", r.get("longitude"));
                double km = shop == null || lat == null || lng == null ? 0 : PunchApi.km(lat, lng, shop.get("latitude"), shop.get("longitude"));
                out.add(Catalogue.map("logo", "", "redpack_list", List.of(item(backend, t, r.user(), 1)), "redpack_id", String.valueOf(t.get("redpack_id")),
                        "area_name", shop == null ? "" : shop.get("name"), "welcome_screen", t.get("welcome"), "lng", shop == null ? 0 : PunchApi.num(shop.get("longitude")),
                        "lat", shop == null ? 0 : PunchApi.num(shop.get("latitude")), "red_pack_value", Catalogue.toInt(t.get("value"), 0), "type", Catalogue.toInt(t.get("type"), 1),
                        "dis", (int) Math.round(km * 1000), "redpack_trigger_id", String.valueOf(t.get("id")), "redpack_count", 1,
                        "is_receive", received(backend, t, r.user()) == null ? 0 : 1));
            }
            return Catalogue.map("list", out, "count", out.size());
        });
    }
}
