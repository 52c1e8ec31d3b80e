package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * See-car orders for salespeople in the backend stand-in: the open price asks of users
 * ("carorder" rows of CarDetailApi) for brands the salesperson's shop sells can be grabbed; a
 * grab is a "carorder_offer" row (the order, the catalogue saler_id, the shop), which the asker
 * then sees among the dealers' answers. The asker opens one offer's detail, or removes a car
 * from the love list (the ask is closed and the like undone).
 */
final class SeeCarOrderApi {

    private SeeCarOrderApi() {
    }

    /** The signed-in user's entry among the shop's sales staff, or a refusal (49959: no grab right). */
    private static Map<String, Object> saler(Request r) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> shop = PunchApi.orgOf(me);
        if (shop != null) {
            for (Map<String, Object> s : Catalogue.salers(shop)) {
                if (Catalogue.same(s.get("tel"), me.get("tel"))) {
                    return s;
                }
            }
        }
        throw new Backend.Failure(49959, "您没有抢单权限");
    }

    private static Map<String, Object> color(Map<String, Object> series, Object id) {
        Map<String, Object> c = Catalogue.color(series, id);
        return c == null ? Catalogue.map("name", "", "color", new ArrayList<>()) : Catalogue.map("name", c.get("name"), "color", List.of(String.valueOf(c.get("value"))));
    }

    private static boolean sells(Map<String, Object> shop, Map<String, Object> series) {
        return series != null && ((List<?>) shop.get("brand_ids")).stream().anyMatch(b -> Catalogue.same(b, series.get("brand_id")));
    }

    private static Map<String, Object> rapItem(Backend backend, Map<String, Object> o) {
        Map<String, Object> s = Catalogue.seriesById(o.get("series_id"));
        Map<String, Object> u = Catalogue.user(backend, o.get("user_id"));
        Map<String, Object> city = u == null ? null : Catalogue.city(u.get("city_id"));
        return Catalogue.map("id", o.get("id"), "user_id", o.get("user_id"), "car_name", o.get("title"), "contact", u == null ? "" : u.get("nickname"),
                "create_time", Catalogue.time(o.get("create_time")), "in_color_name", "", "out_color_name", color(s, o.get("series_color_id")).get("name"),
                "offer_count", backend.store.find("carorder_offer", f -> Catalogue.same(f.get("order_id"), o.get("id"))).size(),
                "one_city_name", city == null ? "" : city.get("name"), "two_city_name", "");
    }

    static void register(Backend backend) {
        // Open asks of the shop's brands that this salesperson has not grabbed yet.
        backend.route("carorder/order/rapOrderList", r -> {
            Map<String, Object> me = saler(r);
            Map<String, Object> shop = Catalogue.shop(me.get("org_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : backend.store.find("carorder", o -> !Catalogue.same(o.get("order_status"), 3) && sells(shop, Catalogue.seriesById(o.get("series_id")))
                    && backend.store.find("carorder_offer", f -> Catalogue.same(f.get("order_id"), o.get("id")) && Catalogue.same(f.get("saler_id"), me.get("saler_id"))).isEmpty())) {
                rows.add(rapItem(backend, o));
            }
            return Catalogue.map("list", Catalogue.page(r, rows), "pagination", Catalogue.map("page", r.getInt("page", 1), "count", rows.size(), "mine", 0));
        });
        backend.route("carorder/order/rapOrderDetail", r -> {
            saler(r);
            return rapItem(backend, Catalogue.row(backend, "carorder", r, "id"));
        });
        backend.route("carorder/order/rapOrder", r -> {
            Map<String, Object> me = saler(r);
            Map<String, Object> o = Catalogue.row(backend, "carorder", r, "id");
            if (Catalogue.same(o.get("order_status"), 3) || Catalogue.same(o.get("is_disturb"), 1)) {
                throw new Backend.Failure(1, "该询价已关闭");
            }
            if (!sells(Catalogue.shop(me.get("org_id")), Catalogue.seriesById(o.get("series_id")))) {
                throw new Backend.Failure(1, "本店不经营该品牌");
            }
            synchronized (SeeCarOrderApi.class) {
                if (!backend.store.find("carorder_offer", f -> Catalogue.same(f.get("order_id"), o.get("id")) && Catalogue.same(f.get("saler_id"), me.get("saler_id"))).isEmpty()) {
                    throw new Backend.Failure(1, "您已抢过该单");
                }
                backend.store.insert("carorder_offer", Catalogue.map("order_id", o.get("id"), "saler_id", me.get("saler_id"), "org_id", me.get("org_id"),
                        "user_id", r.requireUser().get("id"), "price", "", "is_read", 0, "status", 1, "time", Catalogue.now()));
            }
            return null;
        });
        // The salesperson's grabbed orders (type 0 all, else that order status).
        backend.route("carorder/order/preSeecarList", r -> {
            Map<String, Object> me = saler(r);
            int type = r.getInt("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("carorder_offer", f -> Catalogue.same(f.get("saler_id"), me.get("saler_id")))) {
                Map<String, Object> o = backend.store.get("carorder", Catalogue.toInt(f.get("order_id"), -1));
                if (o == null || type != 0 && !Catalogue.same(o.get("order_status"), type)) {
                    continue;
                }
                Map<String, Object> s = Catalogue.seriesById(o.get("series_id"));
                Map<String, Object> u = Catalogue.user(backend, o.get("user_id"));
                // The chat with the customer: its last message and time, and the customer's messages not read yet.
                Map<String, Object> chat = MessageMoreApi.contact(backend, r.requireUser(), u == null ? Catalogue.map("id", o.get("user_id")) : u, 1);
                rows.add(Catalogue.map("age", u == null ? 0 : Catalogue.toInt(u.get("age"), 0), "avatar", u == null ? "" : u.getOrDefault("avatar", ""), "car_name", o.get("title"),
                        "chat_content", chat.get("content"), "chat_time", chat.get("update_time"), "color_in", color(s, null), "color_out", color(s, o.get("series_color_id")),
                        "contact", u == null ? "" : u.get("nickname"), "create_time", String.valueOf(f.get("time")), "is_comment", 0, "msg_num", chat.get("num"),
                        "sex", u == null ? 0 : Catalogue.toInt(u.get("sex"), 0),
                        "status", Catalogue.toInt(o.get("order_status"), 1), "user_id", o.get("user_id"), "order_id", o.get("id"), "offer_id", f.get("id")));
            }
            return Catalogue.map("list", Catalogue.page(r, rows), "pagination", Catalogue.map("page", r.getInt("page", 1), "count", rows.size(), "mine", rows.size()));
        });
        // The asker opens one dealer's answer to a price ask.
        backend.route("carorder/order/getOrderFellowDetail", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> f = Catalogue.row(backend, "carorder_offer", r, "offer_id");
            Map<String, Object> o = backend.store.get("carorder", Catalogue.toInt(f.get("order_id"), -1));
            if (o == null || !Catalogue.same(o.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "内容不存在");
            }
            f.put("is_read", 1);
            Map<String, Object> shop = Catalogue.shop(f.get("org_id"));
            Map<String, Object> s = Catalogue.seriesById(o.get("series_id"));
            Map<String, Object> sale = Catalogue.saler(f.get("saler_id"));
            if (sale != null) {
                sale.put("content", String.valueOf(f.getOrDefault("price", "")));
                sale.put("responce_status", 1);
                sale.put("is_show_tel", 1);
                sale.put("is_saler", 1);
            }
            return Catalogue.map("offer_id", f.get("id"), "offer", Catalogue.toInt(f.get("price"), 0), "car_name", o.get("title"), "status", Catalogue.toInt(o.get("order_status"), 1),
                    "to_id", new String[]{String.valueOf(f.getOrDefault("user_id", f.get("saler_id")))}, "is_disturb", Catalogue.toInt(o.get("is_disturb"), 0), "is_comment", 0,
                    "sale", sale, "org_name", shop == null ? "" : shop.get("name"), "org_logo", shop == null ? "" : shop.getOrDefault("logo", ""),
                    "org_adds", shop == null ? "" : shop.get("address"), "org_star", shop == null ? 0 : Catalogue.toInt(shop.get("star"), 0),
                    "brand_name", s == null ? "" : s.get("brand_name"), "org_id", shop == null ? 0 : shop.get("id"), "end_time", "", "user_id", Catalogue.toInt(f.get("user_id"), 0));
        });
        // The asker removes a car from the love list: the ask is closed and the like undone.
        backend.route("carorder/order/postRemoveOrder", r -> {
            Map<String, Object> user = r.user() != null ? r.user() : Catalogue.user(backend, r.get("uid"));
            if (user == null) {
                throw new Backend.Failure(Store.NOT_SIGNED_IN, "请先登录");
            }
            Map<String, Object> o = Catalogue.row(backend, "carorder", r, "order_id");
            if (!Catalogue.same(o.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "不是你的询价");
            }
            o.put("order_status", 3);
            for (Map<String, Object> like : backend.store.find("car_like", l -> Catalogue.same(l.get("user_id"), user.get("id")) && Catalogue.same(l.get("series_id"), o.get("series_id")))) {
                like.put("is_love", 0);
            }
            return null;
        });
    }
}
