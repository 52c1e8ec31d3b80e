package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat side of the backend stand-in: the car orders a customer has not settled yet with a
 * dealer (the price asks of CarDetailApi, "carorder" rows, that the dealer quoted on), a
 * salesperson booking a see-car / use-car visit for a customer from the chat (a "visit_order"
 * row, confirmed), rating a salesperson's online service ("service_rating" rows, one per user
 * and order) and the user's own home-feed groups ("user_group" rows).
 */
final class ServiceOrderApi {

    private ServiceOrderApi() {
    }

    /** The rating tags a user picks from (operator setting). */
    private static final String[] FAST_WORDS = {"回复及时", "专业耐心", "态度热情", "报价透明", "回复太慢", "不够专业"};

    /** The fixed groups of the home feed (operator setting): name and user type. */
    private static final String[][] SYSTEM_GROUPS = {{"全部", "all"}, {"车友", "user"}, {"商家", "org"}, {"达人", "expert"}};

    private static Map<String, Object> color(Map<String, Object> series, Object id) {
        Map<String, Object> c = Catalogue.color(series, id);
        return c == null ? null : Catalogue.map("name", c.get("name"), "color", List.of(String.valueOf(c.get("value"))));
    }

    private static Map<String, Object> nosure(Backend backend, Map<String, Object> o, Map<String, Object> shop) {
        Map<String, Object> car = Catalogue.car(o.get("car_id"));
        Map<String, Object> s = car == null ? Catalogue.seriesById(o.get("series_id")) : Catalogue.cast(car.get("series"));
        Map<String, Object> u = Catalogue.user(backend, o.get("user_id"));
        return Catalogue.map("order_id", o.get("id"), "order_sn", o.getOrDefault("order_sn", "CO" + o.get("id")), "car_series_id", s == null ? 0 : s.get("carid"),
                "car_series_title", s == null ? "" : s.get("car_series_name"), "car_series_cover", s == null ? "" : s.getOrDefault("cover", ""),
                "car_id", car == null ? 0 : car.get("id"), "car_name", car == null ? "" : car.get("name"),
                "org_info", shop == null ? null : Catalogue.map("id", shop.get("id"), "name", shop.get("name")),
                "color_out", color(s, o.get("out_color_id") != null ? o.get("out_color_id") : o.get("series_color_id")), "color_in", color(s, o.get("in_color_id")),
                "out_color_id", Catalogue.toInt(o.get("out_color_id"), Catalogue.toInt(o.get("series_color_id"), 0)), "in_color_id", Catalogue.toInt(o.get("in_color_id"), 0),
                "bek_time", o.getOrDefault("bek_time", ""), "remarks", o.getOrDefault("remarks", ""), "create_time", String.valueOf(o.get("create_time")),
                "link_man", o.getOrDefault("link_man", u == null ? "" : u.get("nickname")), "link_phone", o.getOrDefault("link_phone", ""));
    }

    /** The open price asks of a user that this shop quoted on. */
    private static List<Map<String, Object>> quoted(Backend backend, Object userId, Map<String, Object> shop) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : backend.store.find("carorder", o -> (userId == null || Catalogue.same(o.get("user_id"), userId)) && !Catalogue.same(o.get("order_status"), 3))) {
            boolean offered = !backend.store.find("carorder_offer", f -> Catalogue.same(f.get("order_id"), o.get("id"))
                    && (Catalogue.same(f.get("org_id"), shop.get("id")) || Catalogue.byKey(Catalogue.salers(shop), "saler_id", f.get("saler_id")) != null)).isEmpty();
            if (offered) {
                out.add(o);
            }
        }
        return out;
    }

    static void register(Backend backend) {
        backend.route("onlineservice/onlineservice/getNosureOrder", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = Catalogue.shop(r.require("org_id"));
            if (shop == null) {
                throw new Backend.Failure(1, "门店不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : quoted(backend, me.get("id"), shop)) {
                out.add(nosure(backend, o, shop));
            }
            return out;
        });
        // The car and shop a booking is for, with the open order on that car when there is one.
        backend.route("onlineservice/onlineservice/getNosureOrderDetail", r -> {
            Map<String, Object> shop = Catalogue.shop(r.require("orgid"));
            Map<String, Object> car = Catalogue.car(r.require("car_id"));
            if (shop == null || car == null) {
                throw new Backend.Failure(1, "订单不存在");
            }
            Map<String, Object> me = r.user();
            for (Map<String, Object> o : quoted(backend, me == null ? null : me.get("id"), shop)) {
                if (Catalogue.same(o.get("car_id"), car.get("id"))) {
                    return nosure(backend, o, shop);
                }
            }
            return nosure(backend, Catalogue.map("id", 0, "car_id", car.get("id"), "create_time", ""), shop);
        });
        // A salesperson books a see-car / use-car visit for the customer of a chat (order_id a car order), or confirms a
        // customer's booking (order_id the booking): 已确认 (1), at the form's time; what the form leaves blank keeps the customer's.
        backend.route("onlineservice/onlineservice/postOnlineServiceSaleConfirmOrder", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            Map<String, Object> values = Catalogue.rowFrom(r, null);
            values.remove("order_id");
            values.put("org_id", shop.get("id"));
            values.put("saler_id", me.get("id"));
            values.put("order_status", 1);
            values.put("confirm_time", Catalogue.now());
            Map<String, Object> visit = backend.store.get("visit_order", r.getInt("order_id", -1));
            if (visit != null) {
                if (!Catalogue.same(visit.get("org_id"), shop.get("id")) && !Catalogue.same(visit.get("saler_id"), me.get("id"))) {
                    throw new Backend.Failure(1, "不是本店的预约");
                }
                values.values().removeIf(v -> "".equals(v) || "0".equals(v));
                visit.putAll(values);
                return visit.get("id");
            }
            Map<String, Object> ask = backend.store.get("carorder", r.getInt("order_id", -1));
            if (ask == null) {
                throw new Backend.Failure(1, "订单不存在");
            }
            values.put("user_id", ask.get("user_id"));
            values.put("carorder_id", ask.get("id"));
            values.put("status", 1);
            values.put("order_sn", "YY" + System.currentTimeMillis());
            return backend.store.insert("visit_order", values).get("id");
        });
        // The rating form of a service (its tags), with the user's rating once given.
        backend.route("onlineservice/onlineservice/getOnlineDiscussion", r -> {
            Map<String, Object> me = r.user();
            Object uid = me != null ? me.get("id") : r.get("user_id");
            String order = r.require("service_order_id");
            List<Map<String, Object>> mine = backend.store.find("service_rating", x -> Catalogue.same(x.get("user_id"), uid) && order.equals(String.valueOf(x.get("resource_id"))));
            String chosen = mine.isEmpty() ? "" : String.valueOf(mine.get(0).get("chosen"));
            List<Map<String, Object>> words = new ArrayList<>();
            for (int i = 0; i < FAST_WORDS.length; i++) {
                words.add(Catalogue.map("text", FAST_WORDS[i], "is_nice", i < 4 ? 1 : 0, "is_choose", FAST_WORDS[i].equals(chosen) ? 1 : 0));
            }
            return Catalogue.map("is_comment", mine.isEmpty() ? 0 : 1, "comment_data", Catalogue.map("fast_words", words, "star", mine.isEmpty() ? 0 : mine.get(0).get("star"),
                    "text", mine.isEmpty() ? "" : mine.get(0).get("text")));
        });
        backend.route("onlineservice/onlineservice/postOnlineServiceEvaluate", r -> {
            Map<String, Object> me = r.requireUser();
            String resource = r.require("resource_id");
            int star = r.getInt("star", 0);
            if (star < 1 || star > 5) {
                throw new Backend.Failure(1, "请选择评分");
            }
            if (!backend.store.find("service_rating", x -> Catalogue.same(x.get("user_id"), me.get("id")) && resource.equals(String.valueOf(x.get("resource_id")))).isEmpty()) {
                throw new Backend.Failure(1, "您已评价过了");
            }
            String chosen = "";
            for (Object w : backend.json.readValue(r.get("fast_words", "[]"), List.class)) {
                Map<String, Object> item = Catalogue.cast(w);
                if (Catalogue.same(item.get("is_choose"), 1)) {
                    chosen = String.valueOf(item.get("text"));
                }
            }
            Map<String, Object> visit = backend.store.get("visit_order", Catalogue.toInt(resource, -1));
            backend.store.insert("service_rating", Catalogue.map("user_id", me.get("id"), "resource_id", resource, "module", r.get("module", "onlineservice"),
                    "saler_id", visit == null ? 0 : visit.get("saler_id"), "star", star, "text", r.get("text", ""), "chosen", chosen,
                    "is_anonymous", r.getInt("is_anonymous", 0), "msg_id", r.get("msg_id", ""), "time", Catalogue.now()));
            if (visit != null) {
                // Rated: the booking leaves 待评价 (status 2) for 已评价.
                visit.put("is_comment", 1);
                visit.put("order_status", 3);
                visit.put("status", 3);
            }
            return null;
        });

        // Home-feed groups: the fixed ones and the user's own.
        backend.route("group/group/getHomeGroups", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> system = new ArrayList<>();
            for (String[] g : SYSTEM_GROUPS) {
                system.add(Catalogue.map("text", g[0], "args", Catalogue.map("type", "user_type", "value", g[1])));
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            List<Map<String, Object>> rows = backend.store.find("user_group", g -> Catalogue.same(g.get("user_id"), me.get("id")));
            java.util.Collections.reverse(rows);
            for (Map<String, Object> g : rows) {
                mine.add(Catalogue.map("text", g.get("name"), "args", Catalogue.map("type", "user_group", "value", g.get("name"))));
            }
            return Catalogue.map("system", system, "user", mine);
        });
        backend.route("group/group/addUserGroup", r -> {
            Map<String, Object> me = r.requireUser();
            String name = r.require("user_type_name");
            if (name.length() > 10) {
                throw new Backend.Failure(1, "分组名称不能超过10个字");
            }
            if (!backend.store.find("user_group", g -> Catalogue.same(g.get("user_id"), me.get("id")) && name.equals(g.get("name"))).isEmpty()) {
                throw new Backend.Failure(1, "分组已存在");
            }
            backend.store.insert("user_group", Catalogue.map("user_id", me.get("id"), "name", name));
            return new ArrayList<>();
        });
        backend.route("group/group/removeUserGroup", r -> {
            Map<String, Object> me = r.requireUser();
            String name = r.require("user_type_name");
            List<Map<String, Object>> found = backend.store.find("user_group", g -> Catalogue.same(g.get("user_id"), me.get("id")) && name.equals(g.get("name")));
            if (found.isEmpty()) {
                throw new Backend.Failure(1, "分组不存在");
            }
            backend.store.delete("user_group", (Integer) found.get(0).get("id"));
            return new ArrayList<>();
        });
    }
}
