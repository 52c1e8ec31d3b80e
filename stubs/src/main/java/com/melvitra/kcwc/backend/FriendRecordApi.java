package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * A salesperson's view of one business friend in the backend stand-in (a "customer" row of
 * {@link CustomerApi}, whose user is the one with its phone; a plain user id works too): the
 * friend's see-car requests ("carorder" rows), tickets ("ticket_order"), coupons ("coupon_order")
 * and activity sign-ups ("activity_apply") with their totals, the friend's favourites
 * ("favorite") and help-me-buy requests ("wanna_buy"), and the friend's searches ("search_log").
 * Also moving customers between the salesperson's groups, and the daily guide card of the car
 * friends page (today's date, a greeting and today's counts from the store).
 */
final class FriendRecordApi {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private FriendRecordApi() {
    }

    static void register(Backend backend) {
        // Records of one kind: 1 see-car requests, 2 tickets, 3 coupons, 4 activities.
        backend.route("friend/friend/businessrecord", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> user = friend(backend, me, r.getInt("friend_id", -1));
            int type = r.getInt("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (user != null) {
                for (Map<String, Object> row : records(backend, user, type)) {
                    rows.add(type == 1 ? seeCar(backend, me, row) : type == 2 ? ticket(row) : type == 3 ? coupon(backend, row) : activity(backend, row));
                }
            }
            Map<String, Object> reply = Catalogue.paged(r, rows);
            reply.put("user", Catalogue.person(user));
            reply.put("user_item", Catalogue.person(user));
            return reply;
        });
        backend.route("friend/friend/businessstatistics", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> user = friend(backend, me, r.getInt("friend_id", -1));
            return Catalogue.map("basic_info", Catalogue.person(user),
                    "see", Catalogue.map("count", user == null ? 0 : records(backend, user, 1).size()),
                    "ticket", Catalogue.map("count", user == null ? 0 : records(backend, user, 2).size()),
                    "coupon", Catalogue.map("count", user == null ? 0 : records(backend, user, 3).size()),
                    "activity", Catalogue.map("count", user == null ? 0 : records(backend, user, 4).size()));
        });
        // What the friend collected (favourites by kind) and asked dealers to find (help-me-buy).
        backend.route("friend/friend/behaviour", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> user = friend(backend, me, r.getInt("friend_id", -1));
            Map<String, Object> collect = Catalogue.map();
            List<Map<String, Object>> made = new ArrayList<>();
            if (user != null) {
                for (Map<String, Object> f : backend.store.find("favorite", f -> Catalogue.same(f.get("user_id"), user.get("id")))) {
                    String model = String.valueOf(f.get("model"));
                    collect.put(model, Catalogue.toInt(collect.get(model), 0) + 1);
                }
                for (Map<String, Object> w : backend.store.find("wanna_buy", w -> Catalogue.same(w.get("user_id"), user.get("id")))) {
                    Map<String, Object> car = Catalogue.car(w.get("car_id"));
                    Map<String, Object> s = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(w.get("car_series_id"));
                    made.add(Catalogue.map("id", w.get("id"), "car_name", car != null ? car.get("name") : "", "series_name", s == null ? "" : s.get("car_series_name"),
                            "purpose", w.getOrDefault("purpose", ""), "status", Catalogue.toInt(w.get("status"), 0), "create_time", time(w.get("create_time"))));
                }
            }
            collect.put("count", user == null ? 0 : backend.store.find("favorite", f -> Catalogue.same(f.get("user_id"), user.get("id"))).size());
            return Catalogue.map("collect", collect, "custom_made", Catalogue.map("list", made, "count", made.size()));
        });
        // The friend's searches of the last "time" days (all of them when time is 0).
        backend.route("friend/friend/searchbehaviour", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> user = friend(backend, me, r.getInt("friend_id", -1));
            long since = r.getInt("time", 0) > 0 ? System.currentTimeMillis() / 1000 - r.getInt("time", 0) * 86400L : 0;
            List<Map<String, Object>> list = new ArrayList<>();
            if (user != null) {
                for (Map<String, Object> s : backend.store.find("search_log", s -> Catalogue.same(s.get("user_id"), user.get("id"))
                        && Catalogue.toInt(s.get("create_time"), 0) >= since)) {
                    list.add(Catalogue.map("id", s.get("id"), "keyword", s.get("keyword"), "create_time", time(s.get("create_time"))));
                }
            }
            return Catalogue.map("list", list, "count", list.size());
        });

        // Moving customers into one of the salesperson's groups (0: no group).
        backend.route("friend/friend/grouping", r -> {
            Map<String, Object> me = r.requireUser();
            int group = group(backend, me, r.getInt("friend_group_id", 0));
            int moved = 0;
            for (String id : r.require("ids").split(",")) {
                Map<String, Object> c = backend.store.get("customer", Catalogue.toInt(id.trim(), -1));
                if (c != null && Catalogue.same(c.get("owner_id"), me.get("id"))) {
                    c.put("friend_group_id", group);
                    moved++;
                }
            }
            if (moved == 0) {
                throw new Backend.Failure(1, "客户不存在");
            }
            return moved;
        });
        // Moving the customer with this phone (the reply is the app's AddCustomerModel: its data is text).
        backend.route("friend/friend/move", r -> {
            Map<String, Object> me = r.requireUser();
            int group = group(backend, me, r.getInt("friend_group_id", 0));
            List<Map<String, Object>> found = backend.store.find("customer", c -> Catalogue.same(c.get("owner_id"), me.get("id")) && Catalogue.same(c.get("tel"), r.get("tel")));
            if (found.isEmpty()) {
                throw new Backend.Failure(1, "客户不存在");
            }
            Map<String, Object> c = found.get(0);
            if (!r.get("name", "").trim().isEmpty()) {
                c.put("name", r.get("name").trim());
            }
            c.put("friend_group_id", group);
            return String.valueOf(c.get("id"));
        });

        // The daily guide card: today's date, a greeting, and what happened among car friends today.
        backend.route("friend/friend/discoverFriendGuide", r -> {
            Map<String, Object> me = r.user();
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            String greeting = hour < 12 ? "早上好" : hour < 18 ? "下午好" : "晚上好";
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            long today = now.getTimeInMillis() / 1000;
            int newcomers = backend.store.find("user", u -> Catalogue.toInt(u.get("create_time"), 0) >= today).size();
            int hellos = me == null ? 0 : backend.store.find("hello", h -> Catalogue.same(h.get("to_id"), me.get("id")) && Catalogue.toInt(h.get("create_time"), 0) >= today).size();
            int weekday = now.get(Calendar.DAY_OF_WEEK);
            boolean weekend = weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY;
            return Catalogue.map("id", me == null ? "" : String.valueOf(me.get("id")), "year", String.valueOf(now.get(Calendar.YEAR)),
                    "month", (now.get(Calendar.MONTH) + 1) + "月", "week", WEEK[weekday - 1], "day", String.valueOf(now.get(Calendar.DAY_OF_MONTH)),
                    "avatar", me == null ? "" : String.valueOf(me.getOrDefault("avatar", "")),
                    "hello", greeting + (me == null ? "" : "，" + me.get("nickname")),
                    "desc", "今天有" + newcomers + "位新车友加入，" + hellos + "位车友向你打招呼",
                    "zhishu", weekend ? "宜自驾出游" : "宜通勤", "chicken", null);
        });
    }

    /** The user behind a friend id: the user with the phone of my customer of that id, else the user of that id. */
    private static Map<String, Object> friend(Backend backend, Map<String, Object> me, int id) throws Backend.Failure {
        Map<String, Object> c = backend.store.get("customer", id);
        if (c != null && Catalogue.same(c.get("owner_id"), me.get("id"))) {
            List<Map<String, Object>> users = backend.store.find("user", u -> Catalogue.same(u.get("tel"), c.get("tel")));
            return users.isEmpty() ? null : users.get(0);
        }
        Map<String, Object> u = backend.store.get("user", id);
        if (u == null) {
            throw new Backend.Failure(1, "客户不存在");
        }
        return u;
    }

    private static int group(Backend backend, Map<String, Object> me, int id) throws Backend.Failure {
        if (id > 0) {
            Map<String, Object> g = backend.store.get("customer_group", id);
            if (g == null || !Catalogue.same(g.get("owner_id"), me.get("id"))) {
                throw new Backend.Failure(1, "分组不存在");
            }
        }
        return Math.max(0, id);
    }

    private static List<Map<String, Object>> records(Backend backend, Map<String, Object> user, int type) {
        Object id = user.get("id");
        switch (type) {
            case 1:
                return backend.store.find("carorder", o -> Catalogue.same(o.get("user_id"), id));
            case 2:
                return backend.store.find("ticket_order", o -> Catalogue.same(o.get("user_id"), id));
            case 3:
                return backend.store.find("coupon_order", o -> Catalogue.same(o.get("user_id"), id));
            default:
                return backend.store.find("activity_apply", a -> Catalogue.same(a.get("applicant_id"), id));
        }
    }

    /** A see-car request with the quote of my shop (else the first quote): 0 unanswered, 2 closed, 3 serving. */
    private static Map<String, Object> seeCar(Backend backend, Map<String, Object> me, Map<String, Object> o) {
        Map<String, Object> s = Catalogue.seriesById(o.get("series_id"));
        Map<String, Object> car = Catalogue.car(o.get("car_id"));
        Map<String, Object> out = Catalogue.color(s, o.get("series_color_id"));
        Map<String, Object> in = Catalogue.color(s, o.get("in_color_id"));
        Map<String, Object> shop = PunchApi.orgOf(me);
        List<Map<String, Object>> offers = backend.store.find("carorder_offer", f -> Catalogue.same(f.get("order_id"), o.get("id")));
        Map<String, Object> offer = offers.isEmpty() ? null : offers.get(0);
        for (Map<String, Object> f : offers) {
            if (shop != null && Catalogue.same(f.get("org_id"), shop.get("id"))) {
                offer = f;
            }
        }
        Map<String, Object> saler = offer == null ? null : Catalogue.saler(offer.get("saler_id"));
        int status = Catalogue.same(o.get("order_status"), 3) ? 2 : offer != null ? 3 : 0;
        return Catalogue.map("id", o.get("id"), "car_name", o.getOrDefault("title", car == null ? "" : car.get("name")),
                "appearance_color", out == null ? "" : out.get("name"), "interior_color", in == null ? "" : in.get("name"),
                "create_time", time(o.get("create_time")), "description", String.valueOf(o.getOrDefault("description", "")),
                "order_offer_item", Catalogue.map("offer_status", status, "order_id", o.get("id"), "saler_name", saler == null ? "" : saler.get("realname")));
    }

    private static Map<String, Object> ticket(Map<String, Object> o) {
        Map<String, Object> show = Catalogue.exhibition(o.get("exhibition_id"));
        return Catalogue.map("id", o.get("id"), "order_sn", o.get("order_sn"), "title", show == null ? "" : show.get("name"), "num", o.get("num"),
                "status", o.get("status"), "create_time", time(o.get("create_time")));
    }

    private static Map<String, Object> coupon(Backend backend, Map<String, Object> o) {
        Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(o.get("coupon_id"), -1));
        return Catalogue.map("id", o.get("id"), "coupon_id", o.get("coupon_id"), "title", c == null ? "" : c.get("title"), "num", o.get("num"),
                "status", o.get("status"), "create_time", time(o.get("create_time")));
    }

    private static Map<String, Object> activity(Backend backend, Map<String, Object> a) {
        Map<String, Object> thread = backend.store.get("activity", Catalogue.toInt(a.get("thread_id"), -1));
        return Catalogue.map("id", a.get("id"), "thread_id", a.get("thread_id"), "title", thread == null ? "" : thread.get("title"), "num", a.get("num"),
                "check_status", a.get("check_status"), "create_time", time(a.get("create_time")));
    }

    /** Catalogue.time to the minute (yyyy-MM-dd HH:mm). */
    private static String time(Object seconds) {
        return Catalogue.time(seconds).substring(0, 16);
    }
}
