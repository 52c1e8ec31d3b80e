/*
 * Leads are made only when sync runs, and the list, count, statistics and customer routes call it
 * first. sync scans the carorder, activity_apply and wanna_buy rows. add skips a source row that
 * already has a lead for the shop (same org_id, from_type and from_id), so repeated syncs add only
 * new leads. add also messages the shop's salespeople and, when dispense_status is 1, hands a copy
 * to the chosen dealer with the fewest copies so far. A lead's state goes from 1 to 2 through rob
 * or salerallot, inside blocks synchronized on LeadApi.class, which sync also locks, and from 2 to
 * 3 through salersure.
 */
package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Customer leads (潜客线索) of the backend stand-in for a dealer's staff: "latent" rows, one per
 * customer request that reaches the shop, made when the shop's leads are looked at: a price ask
 * for a brand the shop sells ("carorder" rows, from_type 1 xunjia), a sign-up for one of the
 * shop's events ("activity_apply" rows, 2 event) and a "help me buy" request for such a car
 * ("wanna_buy" rows, 3 jike). A salesperson grabs a lead (rob: state 2), confirms handling it
 * (salersure: state 3) and marks it valid or not (is_effective 1 / 2). The manager may hand leads
 * on to other dealers (dispense), who get a copy of the lead to grab there, by hand or, with
 * auto-distribution on, each new lead to the chosen dealer that has had the fewest.
 */
final class LeadApi {

    private LeadApi() {
    }

    static final int XUNJIA = 1;
    static final int EVENT = 2;
    static final int JIKE = 3;

    private static final String[] STATES = {"", "待抢单", "待确认", "已完成"};

    private static boolean sells(Map<String, Object> shop, Object seriesId, Object carId) {
        Map<String, Object> s = Catalogue.seriesById(seriesId);
        if (s == null && Catalogue.car(carId) != null) {
            s = Catalogue.cast(Catalogue.car(carId).get("series"));
        }
        Object brand = s == null ? null : s.get("brand_id");
        return brand != null && ((List<?>) shop.get("brand_ids")).stream().anyMatch(b -> Catalogue.same(b, brand));
    }

    private static void add(Backend backend, Map<String, Object> shop, int type, Map<String, Object> src, Object userId, Object carId, Object seriesId, String purpose) {
        if (!backend.store.find("latent", l -> Catalogue.same(l.get("org_id"), shop.get("id")) && Catalogue.same(l.get("from_type"), type)
                && Catalogue.same(l.get("from_id"), src.get("id"))).isEmpty()) {
            return;
        }
        Map<String, Object> car = Catalogue.car(carId);
        Map<String, Object> s = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(seriesId);
        Map<String, Object> u = Catalogue.user(backend, userId);
        Map<String, Object> lead = backend.store.insert("latent", Catalogue.map("org_id", shop.get("id"), "from_type", type, "from_id", src.get("id"), "user_id", userId,
                "link_man", src.getOrDefault("link_man", u == null ? "" : u.get("nickname")), "link_phone", src.getOrDefault("link_phone", u == null ? "" : u.getOrDefault("tel", "")),
                "car_name", car != null ? s.get("car_series_name") + " " + car.get("name") : s == null ? String.valueOf(src.getOrDefault("title", "")) : s.get("car_series_name"),
                "series_id", s == null ? 0 : s.get("carid"), "purpose", purpose, "state", 1, "is_effective", 0, "time", Catalogue.time(src.get("create_time"))));
        // The shop's salespeople get a customer-management message leading to the tracking of leads.
        for (Map<String, Object> saler : Catalogue.salers(shop)) {
            for (Map<String, Object> to : backend.store.find("user", x -> Catalogue.same(x.get("tel"), saler.get("tel")))) {
                MessageApi.customer(backend, to.get("id"), userId, "新的潜客线索：" + (u == null ? "" : u.get("nickname")) + " " + purpose);
            }
        }
        List<Map<String, Object>> autos = autoOrgs(backend, shop);
        if (Catalogue.same(setting(backend, shop).get("dispense_status"), 1) && !autos.isEmpty()) {
            autos.sort((a, b) -> handed(backend, shop, a.get("to_org_id")).size() - handed(backend, shop, b.get("to_org_id")).size());
            handTo(backend, lead, Catalogue.shop(autos.get(0).get("to_org_id")));
        }
    }

    /** The dealers the shop hands its new leads to automatically. */
    private static List<Map<String, Object>> autoOrgs(Backend backend, Map<String, Object> shop) {
        List<Map<String, Object>> rows = backend.store.find("latent_auto_org", a -> Catalogue.same(a.get("org_id"), shop.get("id")));
        java.util.Collections.reverse(rows);
        return rows;
    }

    /** The copies of the shop's leads handed to a dealer (any dealer for null). */
    private static List<Map<String, Object>> handed(Backend backend, Map<String, Object> shop, Object to) {
        return backend.store.find("latent", l -> Catalogue.same(l.get("dispense_from"), shop.get("id")) && (to == null || Catalogue.same(l.get("org_id"), to)));
    }

    /** Hands a lead on to another dealer, which gets its own copy to grab (once per dealer). */
    private static void handTo(Backend backend, Map<String, Object> l, Map<String, Object> to) {
        if (!backend.store.find("latent", x -> Catalogue.same(x.get("org_id"), to.get("id")) && Catalogue.same(x.get("from_type"), l.get("from_type"))
                && Catalogue.same(x.get("from_id"), l.get("from_id"))).isEmpty()) {
            return;
        }
        Map<String, Object> copy = Catalogue.map("org_id", to.get("id"), "dispense_from", l.get("org_id"), "state", 1, "is_effective", 0);
        for (String k : new String[]{"from_type", "from_id", "user_id", "link_man", "link_phone", "car_name", "series_id", "purpose", "time"}) {
            copy.put(k, l.get(k));
        }
        backend.store.insert("latent", copy);
    }

    /** Makes the leads of the shop's new customer requests. */
    static synchronized void sync(Backend backend, Map<String, Object> shop) {
        for (Map<String, Object> o : backend.store.find("carorder", o -> sells(shop, o.get("series_id"), o.get("car_id")))) {
            add(backend, shop, XUNJIA, o, o.get("user_id"), o.get("car_id"), o.get("series_id"), "询价");
        }
        for (Map<String, Object> a : backend.store.find("activity_apply", a -> {
            Map<String, Object> act = backend.store.get("activity", Catalogue.toInt(a.get("thread_id"), -1));
            return act != null && Catalogue.same(act.get("org_id"), shop.get("id"));
        })) {
            Map<String, Object> act = backend.store.get("activity", Catalogue.toInt(a.get("thread_id"), -1));
            add(backend, shop, EVENT, a, a.get("applicant_id"), null, null, "报名" + act.get("title"));
        }
        for (Map<String, Object> w : backend.store.find("wanna_buy", w -> sells(shop, w.get("car_series_id"), w.get("car_id")))) {
            add(backend, shop, JIKE, w, w.get("user_id"), w.get("car_id"), w.get("car_series_id"), "帮我买车");
        }
    }

    private static Map<String, Object> person(Backend backend, Object id) {
        Map<String, Object> u = Catalogue.user(backend, id);
        return u == null ? null : Catalogue.map("id", u.get("id"), "nickname", u.get("nickname"), "tel", u.getOrDefault("tel", ""), "real_name", u.getOrDefault("real_name", ""),
                "avatar", u.getOrDefault("avatar", ""), "sex", Catalogue.toInt(u.get("sex"), 0));
    }

    private static Map<String, Object> bean(Backend backend, Map<String, Object> l) {
        int state = Catalogue.toInt(l.get("state"), 1);
        Map<String, Object> allotter = Catalogue.user(backend, l.get("allot_user_id"));
        Map<String, Object> order = Catalogue.same(l.get("from_type"), XUNJIA) ? backend.store.get("carorder", Catalogue.toInt(l.get("from_id"), -1)) : null;
        Map<String, Object> color = order == null ? null : Catalogue.color(Catalogue.seriesById(order.get("series_id")), order.get("series_color_id"));
        return Catalogue.map("id", l.get("id"), "org_id", l.get("org_id"), "sn", "L" + l.get("id"), "from_id", l.get("from_id"), "from_type", l.get("from_type"),
                "from_desc", l.get("purpose"), "state", String.valueOf(state), "state_text", STATES[state], "purpose", l.get("purpose"), "wanna_buy_id",
                Catalogue.same(l.get("from_type"), JIKE) ? l.get("from_id") : 0, "link_man", l.get("link_man"), "link_phone", l.get("link_phone"),
                "allot_saler_id", Catalogue.toInt(l.get("allot_user_id"), 0), "allot_saler_name", allotter == null ? "" : allotter.get("nickname"), "allot_time", allotter == null ? "" : l.get("rob_time"),
                "rob_time", l.getOrDefault("rob_time", ""), "is_rob", state >= 2 ? 1 : 0, "is_sure", state >= 3 ? 1 : 0, "is_public", 0, "is_private", 0,
                "is_effective", Catalogue.toInt(l.get("is_effective"), 0), "create_time", l.get("time"), "car_name", l.get("car_name"), "license_city", "", "registerarea", "",
                "in_color_name", "", "out_color_name", color == null ? "" : color.get("name"), "user", person(backend, l.get("user_id")), "rob_user_id", person(backend, l.get("rob_user_id")),
                "action", Catalogue.map("object", "", "action", ""));
    }

    private static Map<String, Object> lead(Backend backend, Map<String, Object> shop, Request r) throws Backend.Failure {
        Map<String, Object> l = backend.store.get("latent", r.getInt("latent_id", -1));
        if (l == null || !Catalogue.same(l.get("org_id"), shop.get("id"))) {
            throw new Backend.Failure(1, "线索不存在");
        }
        return l;
    }

    private static List<Map<String, Object>> asks(Backend backend, Map<String, Object> shop, Map<String, Object> u) {
        sync(backend, shop);
        return backend.store.find("latent", l -> Catalogue.same(l.get("org_id"), shop.get("id")) && Catalogue.same(l.get("from_type"), XUNJIA)
                && Catalogue.same(l.get("user_id"), u.get("id")));
    }

    private static Map<String, Object> record(Map<String, Object> l) {
        return Catalogue.map("id", l.get("id"), "car_series_id", String.valueOf(l.get("series_id")), "car_name", l.get("car_name"), "car_type", "",
                "times", 1, "car_id", 0, "progress", Catalogue.toInt(l.get("state"), 1));
    }

    private static int typeOf(String name) {
        return "event".equals(name) ? EVENT : "jike".equals(name) ? JIKE : XUNJIA;
    }

    private static Map<String, Object> list(Backend backend, Request r, int type) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> shop = PunchApi.requireOrg(me);
        sync(backend, shop);
        String state = stateOf(r.get("state", "")), event = r.get("event_id", ""), date = r.get("date", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : backend.store.find("latent", l -> Catalogue.same(l.get("org_id"), shop.get("id")) && Catalogue.same(l.get("from_type"), type)
                && (state.isEmpty() || Catalogue.same(l.get("state"), state)) && (date.isEmpty() || String.valueOf(l.get("time")).startsWith(date)))) {
            if (!event.isEmpty()) {
                Map<String, Object> a = backend.store.get("activity_apply", Catalogue.toInt(l.get("from_id"), -1));
                if (a == null || !Catalogue.same(a.get("thread_id"), event)) {
                    continue;
                }
            }
            rows.add(bean(backend, l));
        }
        return Catalogue.map("count", rows.size(), "vehicle_type", vehicleTypes(shop), "default_city", String.valueOf(shop.getOrDefault("city_id", "")),
                "is_admin", admin(shop, me), "list", Catalogue.page(r, rows));
    }

    /** The state filter of the lists, which send the status text they show (or a state number). */
    private static String stateOf(String text) {
        switch (text) {
            case "全部":
                return "";
            case "未分配":
            case "待处理":
            case "未跟进":
                return "1";
            case "跟进中":
                return "2";
            case "已成交":
                return "3";
            case "已战败":
                return "-1";
            default:
                return text;
        }
    }

    /** The shop's manager (its first salesperson) hands leads out. */
    static boolean admin(Map<String, Object> shop, Map<String, Object> me) {
        List<Map<String, Object>> salers = Catalogue.salers(shop);
        return !salers.isEmpty() && Catalogue.same(salers.get(0).get("tel"), me.get("tel"));
    }

    /** The shop's lead settings row. */
    private static Map<String, Object> setting(Backend backend, Map<String, Object> shop) {
        List<Map<String, Object>> rows = backend.store.find("latent_setting", s -> Catalogue.same(s.get("org_id"), shop.get("id")));
        return rows.isEmpty() ? backend.store.insert("latent_setting", Catalogue.map("org_id", shop.get("id"))) : rows.get(0);
    }

    private static String vehicleTypes(Map<String, Object> shop) {
        List<String> types = new ArrayList<>();
        for (Map<String, Object> s : Catalogue.series()) {
            String t = String.valueOf(s.get("vehicle_type"));
            if (((List<?>) shop.get("brand_ids")).stream().anyMatch(b -> Catalogue.same(b, s.get("brand_id"))) && !types.contains(t)) {
                types.add(t);
            }
        }
        return String.join(",", types);
    }

    private static Map<String, Object> requireAdmin(Map<String, Object> me) throws Backend.Failure {
        Map<String, Object> shop = PunchApi.requireOrg(me);
        if (!admin(shop, me)) {
            throw new Backend.Failure(1, "只有店长可以设置");
        }
        return shop;
    }

    private static String eventName(Backend backend, String eventId) {
        Map<String, Object> a = backend.store.get("activity", Catalogue.toInt(eventId, -1));
        return a == null ? "" : String.valueOf(a.get("title"));
    }

    static void register(Backend backend) {
        // Auto-distribution: whether it is on, and the dealers new leads go to.
        backend.route("friend/latent/getdispensestatus", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> orgs = new ArrayList<>();
            for (Map<String, Object> a : autoOrgs(backend, shop)) {
                Map<String, Object> o = Catalogue.shop(a.get("to_org_id"));
                orgs.add(Catalogue.map("id", String.valueOf(o.get("id")), "name", o.get("name"), "address", o.get("address")));
            }
            return Catalogue.map("count", orgs.size(), "is_dispense", Catalogue.toInt(setting(backend, shop).get("dispense_status"), 0),
                    "def_event", eventName(backend, r.get("event_id", "")), "org_info", Catalogue.page(r, orgs));
        });
        backend.route("friend/latent/settingdispense", r -> {
            setting(backend, requireAdmin(r.requireUser())).put("dispense_status", Catalogue.toInt(r.require("dispense_status"), 0));
            return null;
        });
        // The other dealers leads can be handed to, by name; is_choose 1 = in the auto-distribution.
        backend.route("friend/latent/orglist", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            String keyword = r.get("keyword", "");
            List<Map<String, Object>> autos = autoOrgs(backend, shop), out = new ArrayList<>();
            for (Map<String, Object> o : Catalogue.shops()) {
                String name = String.valueOf(o.get("name"));
                if (!Catalogue.same(o.get("id"), shop.get("id")) && (keyword.isEmpty() || name.contains(keyword))) {
                    out.add(Catalogue.map("id", o.get("id"), "name", name, "letter", "", "address", o.get("address"),
                            "is_choose", autos.stream().anyMatch(a -> Catalogue.same(a.get("to_org_id"), o.get("id"))) ? 1 : 0));
                }
            }
            return out;
        });
        backend.route("friend/latent/addOrg", r -> {
            Map<String, Object> shop = requireAdmin(r.requireUser());
            for (String id : r.require("org_ids").split(",")) {
                Map<String, Object> o = Catalogue.shop(id.trim());
                if (o == null || Catalogue.same(o.get("id"), shop.get("id"))) {
                    throw new Backend.Failure(1, "经销商不存在");
                }
                if (autoOrgs(backend, shop).stream().noneMatch(a -> Catalogue.same(a.get("to_org_id"), o.get("id")))) {
                    backend.store.insert("latent_auto_org", Catalogue.map("org_id", shop.get("id"), "to_org_id", o.get("id")));
                }
            }
            return null;
        });
        backend.route("friend/latent/deleteOrg", r -> {
            Map<String, Object> shop = requireAdmin(r.requireUser());
            for (Map<String, Object> a : autoOrgs(backend, shop)) {
                if (Catalogue.same(a.get("to_org_id"), r.require("org_id"))) {
                    backend.store.delete("latent_auto_org", (Integer) a.get("id"));
                    return null;
                }
            }
            throw new Backend.Failure(1, "经销商不存在");
        });
        // The manager hands chosen leads of the shop on to other dealers.
        backend.route("friend/latent/dispense", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            if (!admin(shop, me)) {
                throw new Backend.Failure(1, "只有店铺管理员可以分配线索");
            }
            List<Map<String, Object>> leads = new ArrayList<>(), orgs = new ArrayList<>();
            for (String id : r.require("latent_ids").split(",")) {
                Map<String, Object> l = backend.store.get("latent", Catalogue.toInt(id.trim(), -1));
                if (l == null || !Catalogue.same(l.get("org_id"), shop.get("id"))) {
                    throw new Backend.Failure(1, "线索不存在");
                }
                leads.add(l);
            }
            for (String id : r.require("org_ids").split(",")) {
                Map<String, Object> o = Catalogue.shop(id.trim());
                if (o == null || Catalogue.same(o.get("id"), shop.get("id"))) {
                    throw new Backend.Failure(1, "经销商不存在");
                }
                orgs.add(o);
            }
            for (Map<String, Object> l : leads) {
                for (Map<String, Object> o : orgs) {
                    handTo(backend, l, o);
                }
            }
            return null;
        });
        // What the shop handed to each dealer (of a lead source and month), and how much was grabbed there.
        backend.route("friend/latent/dispenselist", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            int type = typeOf(r.get("latent_type", ""));
            String date = r.get("date", ""), event = r.get("event_id", "");
            Map<Object, Map<String, Object>> byOrg = new java.util.LinkedHashMap<>();
            for (Map<String, Object> l : handed(backend, shop, null)) {
                Map<String, Object> a = backend.store.get("activity_apply", Catalogue.toInt(l.get("from_id"), -1));
                if (!Catalogue.same(l.get("from_type"), type) || !String.valueOf(l.get("time")).startsWith(date)
                        || !event.isEmpty() && (a == null || !Catalogue.same(a.get("thread_id"), event))) {
                    continue;
                }
                Map<String, Object> o = Catalogue.shop(l.get("org_id"));
                Map<String, Object> row = byOrg.computeIfAbsent(o.get("id"), k -> Catalogue.map("count", 0, "rob_count", 0, "not_rob_count", 0,
                        "org_data", Catalogue.map("id", o.get("id"), "name", o.get("name"), "address", o.get("address"))));
                row.put("count", (Integer) row.get("count") + 1);
                String key = Catalogue.same(l.get("state"), 1) ? "not_rob_count" : "rob_count";
                row.put(key, (Integer) row.get(key) + 1);
            }
            return Catalogue.map("count", byOrg.size(), "is_admin", admin(shop, me), "def_event", eventName(backend, event), "default_city", "",
                    "vehicle_type", vehicleTypes(shop), "list", Catalogue.page(r, new ArrayList<>(byOrg.values())));
        });
        // Counts of the shop's leads by source, with those not grabbed yet as new.
        backend.route("friend/latent/customerCuesCounts", r -> {
            Map<String, Object> me = r.user() != null ? r.user() : Catalogue.user(backend, r.get("user_id"));
            Map<String, Object> shop = PunchApi.requireOrg(me);
            sync(backend, shop);
            int[] all = new int[4], fresh = new int[4];
            for (Map<String, Object> l : backend.store.find("latent", l -> Catalogue.same(l.get("org_id"), shop.get("id")))) {
                int t = Catalogue.toInt(l.get("from_type"), XUNJIA);
                all[t]++;
                fresh[t] += Catalogue.same(l.get("state"), 1) ? 1 : 0;
            }
            String types = vehicleTypes(shop);
            return Catalogue.map("is_admin", admin(shop, me), "latent_type", setting(backend, shop).get("latenttype"), "xunjia_count", all[XUNJIA], "xunjia_new_count", fresh[XUNJIA], "event_count", all[EVENT],
                    "event_new_count", fresh[EVENT], "jike_count", all[JIKE], "jike_new_count", fresh[JIKE], "public_count", 0, "is_car", types.contains("car") ? 1 : 0);
        });
        // The shop's way of handing out new leads (hand, auto or rob), set by its manager.
        backend.route("friend/latent/robsetting", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            if (!admin(shop, me)) {
                throw new Backend.Failure(1, "只有店长可以设置");
            }
            setting(backend, shop).put("latenttype", r.require("latenttype"));
            return Catalogue.map();
        });
        backend.route("friend/latent/xunjialatentlist", r -> list(backend, r, XUNJIA));
        backend.route("friend/latent/eventlatentlist", r -> list(backend, r, EVENT));
        backend.route("friend/latent/jikelatentlist", r -> list(backend, r, JIKE));
        // The shop's events, to filter event leads by.
        backend.route("friend/latent/eventlist", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("org_id"), shop.get("id")))) {
                out.add(Catalogue.map("id", a.get("id"), "name", a.get("title")));
            }
            return out;
        });
        backend.route("friend/latent/getverhicletypebyorgid", r -> {
            Map<String, Object> shop = Catalogue.shop(r.require("org_id"));
            if (shop == null) {
                throw new Backend.Failure(1, "门店不存在");
            }
            return vehicleTypes(shop);
        });
        // A customer's leads at the shop (from the chosen one), with what the staff can do next
        // (button_mode: 1 grab, 4 confirm one's own grab, 5 mark one's handled lead valid, 6 nothing).
        backend.route("friend/latent/detail", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            Map<String, Object> l = lead(backend, shop, r);
            List<Map<String, Object>> rows = backend.store.find("latent", x -> Catalogue.same(x.get("org_id"), shop.get("id")) && Catalogue.same(x.get("user_id"), l.get("user_id")));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> x : Catalogue.page(r, rows)) {
                Map<String, Object> b = bean(backend, x);
                b.put("state", Catalogue.toInt(x.get("state"), 1));
                b.put("user_id", x.get("user_id"));
                b.put("rob_user_id", Catalogue.toInt(x.get("rob_user_id"), 0));
                b.put("demand_area", "");
                b.put("demand_city", "");
                b.put("price", "");
                b.put("is_old", 0);
                b.put("is_finance", 0);
                b.put("is_first", 0);
                items.add(b);
            }
            int state = Catalogue.toInt(l.get("state"), 1);
            boolean mine = Catalogue.same(l.get("rob_user_id"), me.get("id"));
            Map<String, Object> u = person(backend, l.get("user_id"));
            return Catalogue.map("is_admin", admin(shop, me), "status", state, "org_id", String.valueOf(shop.get("id")), "latent_type", l.get("car_name"), "state_text", STATES[state],
                    "demand_area", "", "demand_city", "", "button_mode", state == 1 ? 1 : !mine ? 6 : state == 2 ? 4 : 5, "friend_id", Catalogue.toInt(l.get("user_id"), 0),
                    "percent", String.valueOf(state * 100 / 3), "userinfo", u == null ? null : u, "pagination", Catalogue.map("count", rows.size(), "page", r.getInt("page", 1)), "list", items);
        });
        // The shop's salespeople a manager can hand leads to.
        backend.route("friend/latent/getrobsalers", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            String keyword = r.get("keyword", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : Catalogue.salers(shop)) {
                Map<String, Object> u = backend.store.userByPhone(String.valueOf(s.get("tel")));
                String name = String.valueOf(s.getOrDefault("realname", u.get("nickname")));
                if (keyword.isEmpty() || name.contains(keyword) || String.valueOf(s.get("tel")).contains(keyword)) {
                    out.add(Catalogue.map("id", u.get("id"), "nickname", u.get("nickname"), "tel", s.get("tel"), "real_name", name, "avatar", u.getOrDefault("avatar", "")));
                }
            }
            return Catalogue.page(r, out);
        });
        // The manager hands leads nobody has grabbed to one of the shop's salespeople.
        backend.route("friend/latent/salerallot", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            if (!admin(shop, me)) {
                throw new Backend.Failure(1, "只有店铺管理员可以分配线索");
            }
            Map<String, Object> saler = Catalogue.user(backend, r.require("saler_id"));
            if (saler == null || PunchApi.orgOf(saler) == null || !Catalogue.same(PunchApi.orgOf(saler).get("id"), shop.get("id"))) {
                throw new Backend.Failure(1, "请选择本店的销售");
            }
            List<Map<String, Object>> leads = new ArrayList<>();
            for (String id : r.require("latent_id").split(",")) {
                Map<String, Object> l = backend.store.get("latent", Catalogue.toInt(id.trim(), -1));
                if (l == null || !Catalogue.same(l.get("org_id"), shop.get("id"))) {
                    throw new Backend.Failure(1, "线索不存在");
                }
                leads.add(l);
            }
            synchronized (LeadApi.class) {
                for (Map<String, Object> l : leads) {
                    if (!Catalogue.same(l.get("state"), 1)) {
                        throw new Backend.Failure(1, "该线索已被抢");
                    }
                }
                for (Map<String, Object> l : leads) {
                    l.put("state", 2);
                    l.put("rob_user_id", saler.get("id"));
                    l.put("rob_time", Catalogue.now());
                    l.put("allot_user_id", me.get("id"));
                }
            }
            return null;
        });
        // A salesperson grabs a lead nobody has grabbed yet.
        backend.route("friend/latent/rob", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            Map<String, Object> l = lead(backend, shop, r);
            synchronized (LeadApi.class) {
                if (!Catalogue.same(l.get("state"), 1)) {
                    throw new Backend.Failure(1, "该线索已被抢");
                }
                l.put("state", 2);
                l.put("rob_user_id", me.get("id"));
                l.put("rob_time", Catalogue.now());
            }
            return null;
        });
        backend.route("friend/latent/salersure", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> l = lead(backend, PunchApi.requireOrg(me), r);
            if (!Catalogue.same(l.get("rob_user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能处理自己抢到的线索");
            }
            l.put("state", 3);
            l.put("sure_time", Catalogue.now());
            return null;
        });
        backend.route("friend/latent/setiseffective", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> l = lead(backend, PunchApi.requireOrg(me), r);
            int value = r.getInt("value", -1);
            if (value != 1 && value != 2) {
                throw new Backend.Failure(1, "参数错误");
            }
            l.put("is_effective", value);
            return null;
        });
        // A customer's profile for the shop's staff: the user, and the price asks the customer made to the shop.
        backend.route("friend/latent/customerDetails", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            Map<String, Object> u = Catalogue.user(backend, r.require("user_id"));
            if (u == null) {
                throw new Backend.Failure(1, "客户不存在");
            }
            List<Map<String, Object>> asks = asks(backend, shop, u);
            // The name the salesperson gave the customer (CustomerApi's "customer" row of the phone), else the user's own.
            List<Map<String, Object>> named = backend.store.find("customer", c -> Catalogue.same(c.get("owner_id"), me.get("id")) && Catalogue.same(c.get("tel"), u.get("tel")));
            Map<String, Object> info = Catalogue.map("nickname", named.isEmpty() ? u.get("nickname") : named.get(0).get("name"),
                    "real_name", named.isEmpty() ? u.getOrDefault("real_name", "") : named.get(0).get("name"), "tel", u.getOrDefault("tel", ""),
                    "avatar", u.getOrDefault("avatar", ""), "sex", Catalogue.toInt(u.get("sex"), 0), "age", 0, "city", "", "work_area", "", "org_id", String.valueOf(shop.get("id")),
                    "org_name", "", "back_visit_time", "", "near_ask_time", asks.isEmpty() ? "" : asks.get(0).get("time"), "love", new ArrayList<>(), "layer", new ArrayList<>(),
                    "competitor_car", Catalogue.map("id", 0, "name", ""));
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> l : asks) {
                records.add(record(l));
            }
            return Catalogue.map("user_info", info, "xunjia_records", records, "is_car", 0, "car_info", new ArrayList<>(), "browse_love", new ArrayList<>(),
                    "consumption_preferences", new ArrayList<>(), "event_info", new ArrayList<>(), "service_records", new ArrayList<>(), "punch", new ArrayList<>(),
                    "user_car_series_rates", new ArrayList<>(), "user_factory_brand_rates", new ArrayList<>(),
                    "travel_preference", Catalogue.map("rate", "0", "tag", new ArrayList<>(), "destination", new ArrayList<>()));
        });
        // All the customer's price asks to the shop (the ask-price record).
        backend.route("friend/latent/getmore", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            Map<String, Object> u = Catalogue.user(backend, r.require("user_id"));
            List<Map<String, Object>> records = new ArrayList<>();
            if (u != null) {
                for (Map<String, Object> l : asks(backend, shop, u)) {
                    records.add(record(l));
                }
            }
            return Catalogue.page(r, records);
        });
        // The shop's lead statistics: totals by state and validity, and the salespeople by grabs.
        backend.route("friend/latent/statistics", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            sync(backend, shop);
            List<Map<String, Object>> rows = backend.store.find("latent", l -> Catalogue.same(l.get("org_id"), shop.get("id")));
            int[] states = new int[4];
            int valid = 0, invalid = 0;
            java.util.Map<Object, Integer> robs = new java.util.LinkedHashMap<>(), sures = new java.util.LinkedHashMap<>();
            for (Map<String, Object> l : rows) {
                states[Catalogue.toInt(l.get("state"), 1)]++;
                valid += Catalogue.same(l.get("is_effective"), 1) ? 1 : 0;
                invalid += Catalogue.same(l.get("is_effective"), 2) ? 1 : 0;
                if (l.get("rob_user_id") != null) {
                    robs.merge(l.get("rob_user_id"), 1, Integer::sum);
                    if (Catalogue.same(l.get("state"), 3)) {
                        sures.merge(l.get("rob_user_id"), 1, Integer::sum);
                    }
                }
            }
            return Catalogue.map("total_num", String.valueOf(rows.size()), "wait_rob_num", String.valueOf(states[1]), "wait_sure_num", String.valueOf(states[2]),
                    "have_done_num", String.valueOf(states[3]), "effective_num", String.valueOf(valid), "no_effective_num", String.valueOf(invalid),
                    "effective_percent", rows.isEmpty() ? "0" : String.valueOf(valid * 100 / rows.size()), "nomark_effective_num", String.valueOf(rows.size() - valid - invalid),
                    "lost_num1", "0", "lost_num2", "0", "lost_total_num", "0", "ave_sure", 0, "ave_rob", 0, "latent_type", vehicleTypes(shop),
                    "saler_rob_sort", sort(backend, robs, rows.size()), "saler_sure_sort", sort(backend, sures, rows.size()));
        });
    }

    private static List<Map<String, Object>> sort(Backend backend, Map<Object, Integer> counts, int total) {
        List<Map<String, Object>> out = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            Map<String, Object> u = Catalogue.user(backend, e.getKey());
            out.add(Catalogue.map("saler", u == null ? "" : u.get("nickname"), "count", String.valueOf(e.getValue()),
                    "percent", total == 0 ? "0%" : e.getValue() * 100 / total + "%", "avg_time", ""));
        });
        return out;
    }
}
