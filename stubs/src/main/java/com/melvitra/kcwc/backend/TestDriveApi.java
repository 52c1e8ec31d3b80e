package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test-drive events (试驾) of the backend stand-in. A test drive is an "activity" row with model
 * "app_play" (a draft has status 2, a published one status 1), so the event sign-up routes
 * (thread/activity_apply/*, EventApi) take its sign-ups. Here: publish, drafts and edits, the list
 * (nearby, tag filter), the filter tags (destinations, the series of the cars offered), the detail
 * and my test drives.
 */
final class TestDriveApi {

    private TestDriveApi() {
    }

    static final String MODEL = "app_play";

    private static Map<String, Object> save(Backend backend, Request r, int status) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> values = Catalogue.rowFrom(r, me);
        values.remove("id");
        values.put("model", MODEL);
        values.put("status", r.getInt("status", status) == 1 ? 1 : 2);
        Map<String, Object> row = null;
        if (r.getInt("id", 0) > 0) {
            row = backend.store.get("activity", r.getInt("id", 0));
            if (row == null || !Catalogue.same(row.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能编辑自己的试驾");
            }
        }
        if (Catalogue.same(values.get("status"), 1) && String.valueOf(values.getOrDefault("title", row == null ? "" : row.get("title"))).trim().isEmpty()) {
            throw new Backend.Failure(1, "请填写标题");
        }
        if (row == null) {
            values.put("activity_status", 1);
            values.put("view_count", 0);
            return backend.store.insert("activity", values);
        }
        row.putAll(values);
        return row;
    }

    private static List<Map<String, Object>> applicants(Backend backend, Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id")) && Catalogue.same(x.get("check_status"), 1))) {
            out.add(Catalogue.map("id", x.get("applicant_id"), "user_id", x.get("applicant_id"), "nickname", x.get("nickname"), "avatar", x.getOrDefault("avatar", ""),
                    "sex", Catalogue.toInt(x.get("sex"), 0), "create_time", String.valueOf(x.get("create_time"))));
        }
        return out;
    }

    private static Map<String, Object> userInfo(Backend backend, Object id) {
        Map<String, Object> u = Catalogue.person(Catalogue.user(backend, id));
        u.put("username", u.getOrDefault("nickname", ""));
        u.put("brand_logo", "");
        return u;
    }

    private static List<Map<String, Object>> tags(Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : PleaseApi.cars(a.get("car_id"))) {
            Map<String, Object> car = Catalogue.car(c.get("id"));
            Map<String, Object> s = car == null ? Catalogue.seriesById(c.get("id")) : Catalogue.cast(car.get("series"));
            if (s != null) {
                out.add(Catalogue.map("id", s.get("carid"), "name", s.get("car_series_name"), "title", s.get("car_series_name"), "type", "series"));
            }
        }
        if (a.get("dest_city") != null && !String.valueOf(a.get("dest_city")).isEmpty()) {
            out.add(Catalogue.map("id", 0, "name", a.get("dest_city"), "title", a.get("dest_city"), "type", "destination"));
        }
        return out;
    }

    private static String distance(Request r, Map<String, Object> a) {
        if (r.get("lat") == null || r.get("lng") == null || a.get("latitude") == null) {
            return "";
        }
        return String.format("%.1fkm", PunchApi.km(r.get("lat"), r.get("lng"), a.get("latitude"), a.get("longitude")));
    }

    private static Map<String, Object> item(Backend backend, Request r, Map<String, Object> a) {
        Map<String, Object> m = EventApi.plain(a);
        List<Map<String, Object>> in = applicants(backend, a);
        m.put("model", "play"); // the car-play lists' name of a test drive (their row and detail opener)
        m.put("user_info", userInfo(backend, a.get("user_id")));
        m.put("apply_list", in);
        m.put("apply_count", in.size());
        m.put("tags", tags(a));
        m.put("distance", distance(r, a));
        m.put("start_time", a.getOrDefault("begin_time", ""));
        m.put("end_adds", a.getOrDefault("rendezvous", ""));
        m.put("activity_status", Catalogue.toInt(a.get("activity_status"), 1));
        m.put("days", 0);
        return m;
    }

    static void register(Backend backend) {
        backend.route("thread/app_play/create", r -> Catalogue.map("id", save(backend, r, 1).get("id"), "points", new ArrayList<>()));
        backend.route("thread/app_play/cache", r -> Catalogue.map("id", save(backend, r, 2).get("id")));
        backend.route("thread/app_play/cacheEdit", r -> Catalogue.map("id", save(backend, r, 2).get("id")));
        backend.route("thread/app_play/editPost", r -> Catalogue.map("id", save(backend, r, 1).get("id"), "points", new ArrayList<>()));
        backend.route("thread/app_play/edit", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = Catalogue.row(backend, "activity", r, "id");
            if (!Catalogue.same(a.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能编辑自己的试驾");
            }
            Map<String, Object> d = EventApi.plain(a);
            d.put("model_id", a.get("id"));
            d.put("rend_adds", a.getOrDefault("rendezvous", "")); // the form reads back as rend_adds the place it sends as rendezvous
            d.put("limit_max", Catalogue.toInt(a.get("limit_max"), 0));
            d.put("car_id", PleaseApi.cars(a.get("car_id")));
            d.put("visible", Catalogue.toInt(a.get("visible"), 1));
            return d;
        });
        backend.route("thread/app_play/detail", r -> {
            Map<String, Object> a = Catalogue.row(backend, "activity", r, "id");
            Map<String, Object> me = r.user();
            boolean owner = me != null && Catalogue.same(me.get("id"), a.get("user_id"));
            if (!Catalogue.same(a.get("status"), 1) && !owner) {
                throw new Backend.Failure(1, "试驾不存在");
            }
            a.put("view_count", Catalogue.toInt(a.get("view_count"), 0) + 1);
            Map<String, Object> d = item(backend, r, a);
            List<Map<String, Object>> mine = me == null ? new ArrayList<>() : backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id"))
                    && Catalogue.same(x.get("applicant_id"), me.get("id")));
            d.put("apply_id", mine.isEmpty() ? 0 : mine.get(0).get("id"));
            // user_status as the detail screen reads it: 1 may sign up (none yet, or rejected), 2 signed up, 3 waiting for the check.
            d.put("user_status", mine.isEmpty() ? 1 : Catalogue.same(mine.get(0).get("check_status"), 0) ? 3 : Catalogue.same(mine.get(0).get("check_status"), 1) ? 2 : 1);
            // The detail screen reads user_id as the viewer's id (equal to user_info.id on one's own test drive).
            d.put("user_id", me == null ? 0 : me.get("id"));
            d.put("car_id", PleaseApi.cars(a.get("car_id")));
            d.put("convoke_num", EventApi.convokes(backend, a.get("user_id")));
            d.put("view_count", a.get("view_count"));
            d.put("honor_info", new ArrayList<>());
            d.put("visible", Catalogue.toInt(a.get("visible"), 1));
            // 0: the test drive takes sign-ups (1 would tell the viewer it cannot be joined).
            d.put("is_activity", 0);
            d.put("rend_adds", a.getOrDefault("rendezvous", ""));
            d.put("rend_city", a.getOrDefault("dest_city", "")); // the city the form sends as dest_city
            d.put("start_adds", a.getOrDefault("local_address", ""));
            int digg = PostApi.count(backend, "praise", "target_id", a.get("id"), "target_type");
            d.put("digg_count", digg);
            d.put("like_count", digg);
            d.put("is_digg", me == null || CommentApi.praise(backend, me, "thread", Catalogue.toInt(a.get("id"), 0)) == null ? 0 : 1);
            d.put("is_like", me == null || PostApi.favorite(backend, me, "play", String.valueOf(a.get("id"))) == null ? 0 : 1);
            return d;
        });
        Backend.Handler list = r -> {
            String tag = r.get("tags", "");
            boolean nearby = "1".equals(r.get("is_nearby"));
            List<Map<String, Object>> rows = backend.store.find("activity", a -> MODEL.equals(a.get("model")) && Catalogue.same(a.get("status"), 1));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : rows) {
                Map<String, Object> m = item(backend, r, a);
                boolean match = tag.isEmpty();
                for (Map<String, Object> t : tags(a)) {
                    match |= tag.contains(String.valueOf(t.get("id"))) || tag.contains(String.valueOf(t.get("name")));
                }
                if (match) {
                    out.add(m);
                }
            }
            if (nearby && r.get("lat") != null && r.get("lng") != null) {
                out.sort((x, y) -> Double.compare(PunchApi.km(r.get("lat"), r.get("lng"), x.get("latitude"), x.get("longitude")),
                        PunchApi.km(r.get("lat"), r.get("lng"), y.get("latitude"), y.get("longitude"))));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("count", out.size());
            reply.put("list", Catalogue.page(r, out));
            reply.put("adv", new ArrayList<>());
            return reply;
        };
        backend.route("thread/app_play/lists", list);
        backend.route("thread/app_play_car/lists", list);
        // Filter tags: the destinations and the car series of the published test drives.
        backend.route("thread/app_play/tags", r -> {
            List<Map<String, Object>> dest = new ArrayList<>();
            List<Map<String, Object>> series = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> MODEL.equals(a.get("model")) && Catalogue.same(a.get("status"), 1))) {
                for (Map<String, Object> t : tags(a)) {
                    List<Map<String, Object>> into = "series".equals(t.get("type")) ? series : dest;
                    if (Catalogue.byKey(into, "name", t.get("name")) == null) {
                        into.add(Catalogue.map("id", t.get("id"), "name", t.get("name"), "type", t.get("type")));
                    }
                }
            }
            return Catalogue.map("destination", dest, "series", series);
        });
        // My test drives: the ones I published and the ones I signed up for.
        backend.route("user/user/play", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> MODEL.equals(a.get("model")))) {
                List<Map<String, Object>> mine = backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id")) && Catalogue.same(x.get("applicant_id"), me.get("id")));
                boolean owner = Catalogue.same(a.get("user_id"), me.get("id"));
                if (!owner && mine.isEmpty()) {
                    continue;
                }
                int check = mine.isEmpty() ? 1 : Catalogue.toInt(mine.get(0).get("check_status"), 0);
                out.add(Catalogue.map("id", a.get("id"), "title", a.getOrDefault("title", ""), "cover", a.getOrDefault("cover", ""), "model", MODEL,
                        "status", Catalogue.toInt(a.get("status"), 1), "check_status", check, "is_pass", check == 1 ? 1 : 0, "create_by", Catalogue.toInt(a.get("user_id"), 0),
                        "rendezvous", a.getOrDefault("rendezvous", ""), "limit_max", Catalogue.toInt(a.get("limit_max"), 0), "activity_status", Catalogue.toInt(a.get("activity_status"), 1),
                        "apply_num", applicants(backend, a).size(), "begin_time", a.getOrDefault("begin_time", ""), "end_time", a.getOrDefault("end_time", ""),
                        "activity_status_button", owner ? "管理" : check == 0 ? "待审核" : "已报名", "status_button", owner ? EventApi.ownerButtons(a) : new ArrayList<>()));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
    }
}
