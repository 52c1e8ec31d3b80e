package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A salesperson's home page in the backend stand-in (store/sale/info): the salesperson of a shop
 * (backend/shops.json, by saler id, or the user who signs in with the salesperson's phone, by user
 * id), the customers the salesperson has received (CarDetailApi's "visit_order" rows), the
 * customers' ratings (ServiceOrderApi's "service_rating" rows) and the pictures the salesperson
 * puts on the page ("saler_img" rows).
 */
final class SalerHomeApi {

    private SalerHomeApi() {
    }

    /** The salesperson of this id: {saler, shop, user}; saler or user may be missing, not both. */
    private static Map<String, Object> who(Backend backend, Object id) throws Backend.Failure {
        Map<String, Object> saler = Catalogue.saler(id);
        Map<String, Object> user = null;
        Map<String, Object> shop;
        if (saler != null) {
            shop = Catalogue.shop(saler.get("org_id"));
            Object tel = saler.get("tel");
            List<Map<String, Object>> users = backend.store.find("user", u -> Catalogue.same(u.get("tel"), tel));
            user = users.isEmpty() ? null : users.get(0);
        } else {
            user = Catalogue.user(backend, id);
            shop = PunchApi.orgOf(user);
            if (shop == null) {
                throw new Backend.Failure(1, "该销售已被删除，或不存在");
            }
            for (Map<String, Object> s : Catalogue.salers(shop)) {
                if (Catalogue.same(s.get("tel"), user.get("tel"))) {
                    saler = s;
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("saler", saler);
        out.put("shop", shop);
        out.put("user", user);
        return out;
    }

    /** The ids a salesperson's rows may carry: the saler id and the user id. */
    private static boolean isHim(Map<String, Object> who, Object id) {
        Map<String, Object> s = Catalogue.cast(who.get("saler"));
        Map<String, Object> u = Catalogue.cast(who.get("user"));
        return s != null && Catalogue.same(s.get("saler_id"), id) || u != null && Catalogue.same(u.get("id"), id);
    }

    /** The average rating of a salesperson, out of 100 (0 without ratings). */
    private static int score(Backend backend, Map<String, Object> who) {
        List<Map<String, Object>> ratings = backend.store.find("service_rating", x -> isHim(who, x.get("saler_id")));
        int sum = 0;
        for (Map<String, Object> x : ratings) {
            sum += Catalogue.toInt(x.get("star"), 0);
        }
        return ratings.isEmpty() ? 0 : Math.round(sum * 20f / ratings.size());
    }

    private static Map<String, Object> info(Backend backend, Request r) throws Backend.Failure {
        Map<String, Object> who = who(backend, r.require("saler_id"));
        Map<String, Object> saler = Catalogue.cast(who.get("saler"));
        Map<String, Object> shop = Catalogue.cast(who.get("shop"));
        Map<String, Object> user = Catalogue.cast(who.get("user"));
        Map<String, Object> viewer = r.user();
        String relation = user == null ? "not_concern" : UserApi.relation(backend, viewer, user.get("id"));

        Map<String, Object> top = user != null ? UserApi.card(user) : Catalogue.map("id", saler.get("saler_id"), "nickname", saler.get("nickname"), "sex", saler.get("sex"));
        if (saler != null && (user == null || user.get("sex") == null)) {
            top.put("sex", saler.get("sex"));
        }
        top.put("real_name", saler != null ? saler.get("realname") : user.getOrDefault("real_name", ""));
        top.put("org_id", shop.get("id"));
        top.put("org_name", shop.get("name"));
        top.put("relation", relation);
        int fans = user == null ? 0 : backend.store.find("follow", f -> Catalogue.same(f.get("follow_id"), user.get("id"))).size();
        top.put("fans_num", fans);

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("user_info", top);
        reply.put("user", Catalogue.map("sex", Catalogue.toInt(top.get("sex"), 0), "relation", relation,
                "description", user != null && user.get("sign_text") != null ? user.get("sign_text") : shop.getOrDefault("intro", ""),
                "org", Catalogue.map("name", top.get("real_name"), "vehicle_type", shop.get("vehicle_type")),
                "charm", Catalogue.map("state", fans > 0 ? 1 : 0, "value", fans)));
        reply.put("org_id", shop.get("id"));
        reply.put("org_name", shop.get("name"));
        reply.put("org_management_type", 1);
        List<?> brands = (List<?>) shop.get("brand_ids");
        reply.put("brand_id", brands == null || brands.isEmpty() ? 0 : brands.get(0));
        reply.put("brandlogo", "");
        reply.put("is_car", "moto".equals(shop.get("vehicle_type")) ? 0 : 1);
        reply.put("sale_type", 1);
        reply.put("yuyue_info", 1);

        List<String> imgs = new ArrayList<>();
        for (Map<String, Object> x : backend.store.find("saler_img", x -> isHim(who, x.get("saler_id")))) {
            imgs.add(String.valueOf(x.get("url")));
        }
        reply.put("back_img", imgs);
        reply.put("img", imgs);

        // Customers received, returning customers' share, and the ratings by kind.
        List<Map<String, Object>> visits = backend.store.find("visit_order", x -> isHim(who, x.get("saler_id")));
        Set<Object> customers = new HashSet<>();
        Set<Object> returning = new HashSet<>();
        for (Map<String, Object> v : visits) {
            if (!customers.add(String.valueOf(v.get("user_id")))) {
                returning.add(String.valueOf(v.get("user_id")));
            }
        }
        reply.put("fields_one", customers.size());
        reply.put("fields_two", 0);
        reply.put("fields_three", customers.isEmpty() ? 0 : returning.size() * 100 / customers.size());
        int bad = 0;
        int middle = 0;
        int good = 0;
        for (Map<String, Object> x : backend.store.find("service_rating", x -> isHim(who, x.get("saler_id")))) {
            int star = Catalogue.toInt(x.get("star"), 0);
            if (star <= 2) {
                bad++;
            } else if (star == 3) {
                middle++;
            } else {
                good++;
            }
        }
        reply.put("fields_four", bad);
        reply.put("fields_five", middle);
        reply.put("fields_six", good);
        int mine = score(backend, who);
        reply.put("avg_star", mine);
        // The share of the city's other salespeople with a lower rating.
        int others = 0;
        int lower = 0;
        for (Map<String, Object> s : Catalogue.shops()) {
            if (!Catalogue.same(s.get("city_id"), shop.get("city_id"))) {
                continue;
            }
            for (Map<String, Object> other : Catalogue.salers(s)) {
                if (saler == null || !Catalogue.same(other.get("saler_id"), saler.get("saler_id"))) {
                    others++;
                    if (score(backend, who(backend, other.get("saler_id"))) < mine) {
                        lower++;
                    }
                }
            }
        }
        reply.put("percent", others == 0 ? 0 : lower * 100 / others);
        return reply;
    }

    static void register(Backend backend) {
        backend.route("store/sale/info", r -> info(backend, r));
        // The salesperson's own pictures for the page: img is a comma list of uploaded URLs.
        backend.route("store/sale/uploadimg", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> who = who(backend, r.require("saler_id"));
            if (!isHim(who, me.get("id"))) {
                throw new Backend.Failure(1, "只能修改自己的主页");
            }
            Map<String, Object> saler = Catalogue.cast(who.get("saler"));
            List<Object> ids = new ArrayList<>();
            for (String url : r.get("img", "").split(",")) {
                if (!url.trim().isEmpty()) {
                    ids.add(backend.store.insert("saler_img", Catalogue.map("saler_id", saler != null ? saler.get("saler_id") : me.get("id"),
                            "user_id", me.get("id"), "url", url.trim())).get("id"));
                }
            }
            if (ids.isEmpty()) {
                throw new Backend.Failure(1, "请上传图片");
            }
            return ids;
        });
        // The card's picture, synced as the user's own avatar (the card's 是否同步到您的社区个人主页头像).
        backend.route("user/homepage/pushCover", r -> {
            Map<String, Object> me = r.requireUser();
            me.put("avatar", r.require("cover"));
            return Catalogue.map("avatar", me.get("avatar"));
        });
    }
}
