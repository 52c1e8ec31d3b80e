package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A salesperson's customers (business friends) in the backend stand-in: "customer" rows (owner,
 * name, phone, group) with the user of that phone (made when the customer is added, as a phone's
 * sign-in would: the customer's file is opened by user id), the owner's groups
 * ("customer_group" rows), a customer's profile and the salesperson's online switches (kept on
 * the user row: sale_online, coupon_online, is_show_tel).
 */
final class CustomerApi {

    private CustomerApi() {
    }

    private static Map<String, Object> mine(Backend backend, Map<String, Object> me, int id) throws Backend.Failure {
        Map<String, Object> c = backend.store.get("customer", id);
        if (c == null || !Catalogue.same(c.get("owner_id"), me.get("id"))) {
            throw new Backend.Failure(1, "客户不存在");
        }
        return c;
    }

    /** The salesperson's customer who is the user of that id (by the user's phone), or null. */
    private static Map<String, Object> ofUser(Backend backend, Map<String, Object> me, Map<String, Object> u) {
        List<Map<String, Object>> cs = u == null ? new ArrayList<Map<String, Object>>()
                : backend.store.find("customer", c -> Catalogue.same(c.get("owner_id"), me.get("id")) && Catalogue.same(c.get("tel"), u.get("tel")));
        return cs.isEmpty() ? null : cs.get(0);
    }

    private static Map<String, Object> item(Backend backend, Map<String, Object> me, Map<String, Object> c) {
        Map<String, Object> g = backend.store.get("customer_group", Catalogue.toInt(c.get("friend_group_id"), -1));
        List<Map<String, Object>> users = backend.store.find("user", u -> Catalogue.same(u.get("tel"), c.get("tel")));
        Map<String, Object> u = users.isEmpty() ? null : users.get(0);
        Map<String, Object> shop = PunchApi.orgOf(me);
        return Catalogue.map("id", c.get("id"), "age", u == null ? 0 : Catalogue.toInt(u.get("age"), 0), "sex", String.valueOf(u == null ? 0 : Catalogue.toInt(u.get("sex"), 0)), "name", c.get("name"), "source", "手动添加",
                "tel", c.get("tel"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""), "groupname", g == null ? "未分组" : g.get("name"),
                "user_id", u == null ? 0 : u.get("id"), "vip_type", 0, "org_id", shop == null ? 0 : shop.get("id"), "is_allot", 0, "source_type", 1,
                "follow_status", "", "friend_group_id", Catalogue.toInt(c.get("friend_group_id"), 0),
                "is_follow", u == null || backend.store.find("follow", f -> Catalogue.same(f.get("user_id"), me.get("id")) && Catalogue.same(f.get("follow_id"), u.get("id"))).isEmpty() ? 0 : 1);
    }

    private static void fill(Map<String, Object> c, Request r) throws Backend.Failure {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!"token".equals(e.getKey()) && !"id".equals(e.getKey())) {
                c.put(e.getKey(), e.getValue());
            }
        }
        if (String.valueOf(c.getOrDefault("name", "")).trim().isEmpty() || !String.valueOf(c.get("tel")).matches("1\\d{10}")) {
            throw new Backend.Failure(1, "请填写姓名和正确的手机号");
        }
    }

    private static Map<String, Object> switches(Map<String, Object> me) {
        return Catalogue.map("is_car", 1, "is_serviceonline", Catalogue.toInt(me.get("sale_online"), 0), "coupon_online", Catalogue.toInt(me.get("coupon_online"), 0),
                "sale_online", Catalogue.toInt(me.get("sale_online"), 0), "show_position", 1, "is_show_tel", Catalogue.toInt(me.get("is_show_tel"), 0));
    }

    static void register(Backend backend) {
        backend.route("friend/friend/lists", r -> {
            Map<String, Object> me = r.requireUser();
            String name = r.get("name", "");
            String group = r.get("friend_group_id", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("customer", c -> Catalogue.same(c.get("owner_id"), me.get("id"))
                    && (String.valueOf(c.get("name")).contains(name) || String.valueOf(c.get("tel")).contains(name))
                    && (group.isEmpty() || "0".equals(group) || Catalogue.same(group, c.get("friend_group_id"))))) {
                out.add(item(backend, me, c));
            }
            return Catalogue.paged(r, out);
        });
        backend.route("friend/friend/create", r -> {
            Map<String, Object> me = r.requireUser();
            if (!backend.store.find("customer", c -> Catalogue.same(c.get("owner_id"), me.get("id")) && Catalogue.same(c.get("tel"), r.get("tel"))).isEmpty()) {
                throw new Backend.Failure(1, "该客户已存在");
            }
            Map<String, Object> c = Catalogue.map("owner_id", me.get("id"));
            fill(c, r);
            backend.store.userByPhone(String.valueOf(c.get("tel")));
            Map<String, Object> row = backend.store.insert("customer", c);
            return Catalogue.map("code", 0, "msg", "添加成功", "data", String.valueOf(row.get("id")));
        });
        backend.route("friend/friend/edit", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = ofUser(backend, me, Catalogue.user(backend, r.get("user_id")));
            if (c == null) {
                throw new Backend.Failure(1, "客户不存在");
            }
            fill(c, r);
            backend.store.userByPhone(String.valueOf(c.get("tel")));
            return Catalogue.map("code", 0, "msg", "保存成功", "data", String.valueOf(c.get("id")));
        });
        // A customer's profile (by customer id, or by user id).
        backend.route("friend/friend/detail", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> u;
            Map<String, Object> c = null;
            if (r.get("user_id") != null) {
                u = Catalogue.user(backend, r.get("user_id"));
            } else {
                c = mine(backend, me, r.getInt("id", -1));
                Object tel = c.get("tel");
                List<Map<String, Object>> users = backend.store.find("user", x -> Catalogue.same(x.get("tel"), tel));
                u = users.isEmpty() ? null : users.get(0);
            }
            if (u == null && c == null) {
                throw new Backend.Failure(1, "用户不存在");
            }
            // The file as the salesperson keeps it (what friend/friend/edit stored).
            Map<String, Object> f = c != null ? c : ofUser(backend, me, u);
            Map<String, Object> detail = null;
            if (f != null) {
                detail = Catalogue.map("name", f.get("name"), "tel", f.get("tel"), "saddress", f.getOrDefault("s_address", ""),
                        "sex", Catalogue.toInt(f.get("sex"), u == null ? 0 : Catalogue.toInt(u.get("sex"), 0)));
                for (String k : new String[] {"birthday", "city", "company", "home_address", "email", "love", "dislike", "wechat", "qq", "tag", "remark"}) {
                    detail.put(k, f.getOrDefault(k, ""));
                }
            }
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> uc : u == null ? new ArrayList<Map<String, Object>>() : backend.store.find("user_car", x -> Catalogue.same(x.get("user_id"), u.get("id")))) {
                cars.add(Catalogue.map("id", uc.get("id"), "car_name", uc.getOrDefault("car_name", ""), "series_name", uc.getOrDefault("series_name", "")));
            }
            return Catalogue.map("id", c != null ? c.get("id") : u.get("id"), "real_name", c != null ? c.get("name") : u.getOrDefault("real_name", ""),
                    "nickname", u == null ? c.get("name") : u.get("nickname"), "tel", c != null ? c.get("tel") : u.get("tel"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                    "sex", u == null ? 0 : Catalogue.toInt(u.get("sex"), 0), "first_login_time", u == null ? "" : String.valueOf(u.get("create_time")),
                    "is_model", 0, "is_doyen", 0, "age", u == null ? 0 : Catalogue.toInt(u.get("age"), 0), "brand_logo", "", "carList", cars,
                    "sales", new ArrayList<>(), "buycarlist", new ArrayList<>(), "user_detail", detail);
        });
        // Groups.
        backend.route("friend/group/lists", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : backend.store.find("customer_group", g -> Catalogue.same(g.get("owner_id"), me.get("id")))) {
                out.add(Catalogue.map("friend_group_id", g.get("id"), "name", g.get("name"), "type", "custom",
                        "hasChild", backend.store.find("customer", c -> Catalogue.same(c.get("friend_group_id"), g.get("id"))).isEmpty() ? 0 : 1));
            }
            return out;
        });
        backend.route("friend/group/create", r -> {
            Map<String, Object> me = r.requireUser();
            String name = r.require("name");
            if (!backend.store.find("customer_group", g -> Catalogue.same(g.get("owner_id"), me.get("id")) && name.equals(g.get("name"))).isEmpty()) {
                throw new Backend.Failure(1, "分组已存在");
            }
            return Catalogue.map("id", backend.store.insert("customer_group", Catalogue.map("owner_id", me.get("id"), "name", name)).get("id"));
        });
        // Deleting a group leaves its customers ungrouped.
        backend.route("friend/group/delete", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = backend.store.get("customer_group", r.getInt("id", -1));
            if (g == null || !Catalogue.same(g.get("owner_id"), me.get("id"))) {
                throw new Backend.Failure(1, "分组不存在");
            }
            for (Map<String, Object> c : backend.store.find("customer", c -> Catalogue.same(c.get("friend_group_id"), g.get("id")))) {
                c.put("friend_group_id", 0);
            }
            backend.store.delete("customer_group", (Integer) g.get("id"));
            return String.valueOf(g.get("id"));
        });

        // The salesperson's online switches: each call toggles one.
        backend.route("online/sale/get_status", r -> switches(r.requireUser()));
        backend.route("online/sale/set_status", r -> toggle(r.requireUser(), "sale_online"));
        backend.route("online/coupon/set_status", r -> toggle(r.requireUser(), "coupon_online"));
        backend.route("online/sale/set_show_tel", r -> toggle(r.requireUser(), "is_show_tel"));
    }

    private static Map<String, Object> toggle(Map<String, Object> me, String key) {
        me.put(key, Catalogue.toInt(me.get(key), 0) == 1 ? 0 : 1);
        return switches(me);
    }
}
