package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cars a shop shows in its own store (store/below/*) in the backend stand-in: "store_below_car"
 * rows of the user's shop, with the car, its colours and pictures; status 1 saved, 2 published.
 */
final class StoreBelowApi {

    private static final String TABLE = "store_below_car";

    private StoreBelowApi() {
    }

    private static Map<String, Object> shop(Map<String, Object> me) throws Backend.Failure {
        Map<String, Object> shop = PunchApi.orgOf(me);
        if (shop == null) {
            throw new Backend.Failure(1, "您不是门店员工");
        }
        return shop;
    }

    private static Map<String, Object> car(Backend backend, Map<String, Object> me, Request r) throws Backend.Failure {
        Map<String, Object> c = backend.store.get(TABLE, r.getInt("id", -1));
        if (c == null || !Catalogue.same(c.get("org_id"), shop(me).get("id"))) {
            throw new Backend.Failure(1, "展车不存在");
        }
        return c;
    }

    private static Map<String, Object> save(Map<String, Object> c, Request r, Map<String, Object> me) throws Backend.Failure {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!"token".equals(e.getKey()) && !"id".equals(e.getKey())) {
                c.put(e.getKey(), e.getValue());
            }
        }
        if (Catalogue.car(c.get("car_id")) == null && Catalogue.seriesById(c.get("series_id")) == null) {
            throw new Backend.Failure(1, "请选择车型");
        }
        c.put("update_time", Catalogue.now());
        if (Catalogue.same(c.get("status"), 2)) {
            c.put("review_user_id", me.get("id"));
            c.put("review_nickname", me.get("nickname"));
        }
        return Catalogue.map("id", c.get("id"), "title", c.getOrDefault("car_name", c.getOrDefault("series_name", "")));
    }

    static void register(Backend backend) {
        backend.route("store/below/getCreate", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = shop(me);
            Map<String, Object> c = new LinkedHashMap<>(Catalogue.map("org_id", shop.get("id"), "post_user_id", me.get("id"), "post_nickname", me.get("nickname")));
            Map<String, Object> reply = save(c, r, me);
            Map<String, Object> row = backend.store.insert(TABLE, c);
            reply.put("id", row.get("id"));
            return reply;
        });
        backend.route("store/below/getUpdate", r -> {
            Map<String, Object> me = r.requireUser();
            return save(car(backend, me, r), r, me);
        });
        backend.route("store/below/getEditCar", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = car(backend, me, r);
            Map<String, Object> d = new LinkedHashMap<>(c);
            for (String k : new String[]{"id", "car_id", "series_id", "factory_id", "status"}) {
                d.put(k, Catalogue.toInt(c.get(k), 0));
            }
            d.put("org_name", shop(me).get("name"));
            return d;
        });
        // The filter panel of the shop's cars: statuses, and who posted and who published them.
        backend.route("store/below/getStoreFilterParams", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = shop(me);
            Map<String, Map<String, Object>> posters = new LinkedHashMap<>();
            Map<String, Map<String, Object>> reviewers = new LinkedHashMap<>();
            for (Map<String, Object> c : backend.store.find(TABLE, x -> Catalogue.same(x.get("org_id"), shop.get("id")))) {
                posters.put(String.valueOf(c.get("post_user_id")), Catalogue.map("id", c.get("post_user_id"), "name", c.get("post_nickname"), "nickname", c.get("post_nickname")));
                if (c.get("review_user_id") != null) {
                    reviewers.put(String.valueOf(c.get("review_user_id")), Catalogue.map("id", c.get("review_user_id"), "name", c.get("review_nickname"), "nickname", c.get("review_nickname")));
                }
            }
            List<Map<String, Object>> status = new ArrayList<>();
            status.add(Catalogue.map("id", 1, "name", "未发布", "title", "未发布"));
            status.add(Catalogue.map("id", 2, "name", "已发布", "title", "已发布"));
            return Catalogue.map("status", status, "post_user", new ArrayList<>(posters.values()), "review_user", new ArrayList<>(reviewers.values()));
        });
    }
}
