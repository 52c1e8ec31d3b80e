package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "Please play" (约玩) outings of the backend stand-in. An outing is an "activity" row with model
 * "play", so the event sign-up routes (thread/activity_apply/*, EventApi) serve its applications
 * ("activity_apply" rows). Here: publish and edit one, my outings, my applications, withdrawing an
 * application and cancelling an outing.
 */
final class PleaseApi {

    private PleaseApi() {
    }

    static final String MODEL = "play";

    static List<Map<String, Object>> cars(Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : String.valueOf(ids == null ? "" : ids).split(",")) {
            Map<String, Object> car = Catalogue.car(id.trim());
            Map<String, Object> series = car == null ? Catalogue.seriesById(id.trim()) : null;
            if (car != null) {
                out.add(Catalogue.map("id", car.get("id"), "car_id", car.get("id"), "car_name", car.get("name"), "name", car.get("name"), "logo", ""));
            } else if (series != null) {
                out.add(Catalogue.map("id", series.get("carid"), "car_id", series.get("carid"), "car_name", series.get("car_series_name"),
                        "name", series.get("car_series_name"), "logo", ""));
            }
        }
        return out;
    }

    private static Map<String, Object> own(Backend backend, Map<String, Object> me, Object id) throws Backend.Failure {
        Map<String, Object> a = backend.store.get("activity", Catalogue.toInt(id, -1));
        if (a == null) {
            throw new Backend.Failure(1, "活动不存在");
        }
        if (!Catalogue.same(a.get("user_id"), me.get("id"))) {
            throw new Backend.Failure(1, "只能操作自己发起的活动");
        }
        return a;
    }

    private static int passed(Backend backend, Object id) {
        return backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), id) && Catalogue.same(x.get("check_status"), 1)).size();
    }

    private static Map<String, Object> item(Backend backend, Map<String, Object> a, Map<String, Object> x) {
        Map<String, Object> m = Catalogue.map("id", x == null ? a.get("id") : x.get("id"), "thread_id", a.get("id"), "title", a.get("title"), "cover", a.getOrDefault("cover", ""),
                "type", a.getOrDefault("type", ""), "begin_time", a.getOrDefault("begin_time", ""), "end_time", a.getOrDefault("end_time", ""),
                "start", a.getOrDefault("start", ""), "start_city", a.getOrDefault("start_city", ""), "destination", a.getOrDefault("destination", ""),
                "dest_city", a.getOrDefault("dest_city", ""), "rendezvous", a.getOrDefault("rendezvous", ""), "rend_city", a.getOrDefault("rend_city", ""),
                "activity_status", Catalogue.toInt(a.get("activity_status"), 1), "num", x == null ? Catalogue.toInt(a.get("limit_max"), 0) : Catalogue.toInt(x.get("num"), 1),
                "pass_num", passed(backend, a.get("id")), "status", Catalogue.toInt(a.get("status"), 1), "model", MODEL);
        if (x != null) {
            m.put("check_status", x.get("check_status"));
        }
        return m;
    }

    static void register(Backend backend) {
        backend.route("thread/play/create", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> values = Catalogue.rowFrom(r, me);
            values.remove("id");
            values.put("model", MODEL);
            // The form sends its type as 1, 2 or 3; the outing's screens read it by name.
            Object type = values.get("type");
            values.put("type", "1".equals(String.valueOf(type)) ? "test_drive" : "2".equals(String.valueOf(type)) ? "self_drive"
                    : "3".equals(String.valueOf(type)) ? "other" : type);
            if (String.valueOf(values.getOrDefault("title", "")).trim().isEmpty()) {
                throw new Backend.Failure(1, "请填写标题");
            }
            Map<String, Object> a = r.get("id") == null || r.get("id").isEmpty() || "0".equals(r.get("id")) ? null : own(backend, me, r.get("id"));
            if (a == null) {
                values.put("status", 1);
                values.put("activity_status", 1);
                values.put("view_count", 0);
                a = backend.store.insert("activity", values);
            } else {
                a.putAll(values);
            }
            return Catalogue.map("id", a.get("id"));
        });
        backend.route("thread/play/edit", r -> {
            Map<String, Object> a = own(backend, r.requireUser(), r.require("id"));
            Map<String, Object> d = EventApi.plain(a);
            d.put("car_list", cars(a.get("car_id")));
            List<Map<String, Object>> topics = new ArrayList<>();
            for (String t : String.valueOf(a.getOrDefault("topic", "")).split(",")) {
                if (!t.trim().isEmpty()) {
                    topics.add(Catalogue.map("id", Catalogue.toInt(t.trim(), 0), "title", t.trim()));
                }
            }
            d.put("topic_list", topics);
            for (String k : new String[]{"dest_latitude", "dest_longitude", "rend_latitude", "rend_longitude", "start_latitude", "start_longitude"}) {
                d.put(k, PunchApi.num(a.get(k)));
            }
            d.put("limit_max", Catalogue.toInt(a.get("limit_max"), 0));
            d.put("need_review", Catalogue.toInt(a.get("need_review"), 0));
            d.put("only_owner", Catalogue.toInt(a.get("only_owner"), 0));
            d.put("roadbook_id", Catalogue.toInt(a.get("roadbook_id"), 0));
            Map<String, Object> book = backend.store.get("roadbook", Catalogue.toInt(a.get("roadbook_id"), -1));
            d.put("roadbook_title", book == null ? "" : book.get("title"));
            return d;
        });
        backend.route("thread/play/mycreate", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> MODEL.equals(a.get("model")) && Catalogue.same(a.get("user_id"), me.get("id")))) {
                out.add(item(backend, a, null));
            }
            return Catalogue.map("list", Catalogue.page(r, out), "count", out.size());
        });
        backend.route("thread/play/myapply", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("applicant_id"), me.get("id")))) {
                Map<String, Object> a = backend.store.get("activity", Catalogue.toInt(x.get("thread_id"), -1));
                if (a != null && MODEL.equals(a.get("model"))) {
                    out.add(item(backend, a, x));
                }
            }
            return Catalogue.map("list", Catalogue.page(r, out), "count", out.size());
        });
        // An outing's detail: its sponsor, seats and (type 1) a page of its applicants (start, limit).
        backend.route("thread/play/detail", r -> {
            Map<String, Object> a = backend.store.get("activity", r.getInt("id", -1));
            if (a == null || !MODEL.equals(a.get("model"))) {
                throw new Backend.Failure(1, "活动不存在");
            }
            Map<String, Object> d = item(backend, a, null);
            Map<String, Object> owner = Catalogue.person(Catalogue.user(backend, a.get("user_id")));
            d.put("intro", a.getOrDefault("intro", a.getOrDefault("content", "")));
            d.put("deadline_time", a.getOrDefault("deadline_time", ""));
            d.put("nickname", owner.getOrDefault("nickname", ""));
            d.put("avatar", owner.getOrDefault("avatar", ""));
            List<Map<String, Object>> applies = backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id")));
            d.put("apply_num", applies.size());
            List<Map<String, Object>> list = new ArrayList<>();
            if (r.getInt("type", 0) == 1) {
                int start = Math.max(0, r.getInt("start", 0));
                int limit = Math.max(1, r.getInt("limit", r.getInt("apply_num", 10)));
                for (Map<String, Object> x : applies.subList(Math.min(start, applies.size()), Math.min(start + limit, applies.size()))) {
                    Map<String, Object> u = Catalogue.person(Catalogue.user(backend, x.get("applicant_id")));
                    list.add(Catalogue.map("id", x.get("applicant_id"), "nickname", u.getOrDefault("nickname", x.get("nickname")), "avatar", u.getOrDefault("avatar", "")));
                }
            }
            d.put("apply_list", list);
            return d;
        });
        // Withdraw my application (id: the outing or the application).
        backend.route("thread/activity_apply/cancel", r -> {
            Map<String, Object> me = r.requireUser();
            String id = r.require("id");
            List<Map<String, Object>> mine = backend.store.find("activity_apply", x -> Catalogue.same(x.get("applicant_id"), me.get("id"))
                    && (Catalogue.same(x.get("thread_id"), id) || Catalogue.same(x.get("id"), id)));
            if (mine.isEmpty()) {
                throw new Backend.Failure(1, "没有报名记录");
            }
            for (Map<String, Object> x : mine) {
                backend.store.delete("activity_apply", (Integer) x.get("id"));
            }
            return Catalogue.map("id", mine.get(0).get("thread_id"), "title", "已取消报名");
        });
        // Cancel an outing I created.
        backend.route("thread/activity_apply/activitycancel", r -> {
            Map<String, Object> a = own(backend, r.requireUser(), r.require("id"));
            a.put("activity_status", 3);
            return Catalogue.map("id", a.get("id"), "title", a.get("title"));
        });
    }
}
