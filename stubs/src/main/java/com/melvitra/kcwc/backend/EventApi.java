package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Car-play events of the backend stand-in: events users publish ("activity" rows; a draft has
 * status 2 and becomes public at status 1), their types (the "scenes" of backend/catalogue.json),
 * the home, filtered lists, search, detail, sign-ups ("activity_apply" rows, checked by the
 * publisher), my events and their applicants.
 */
final class EventApi {

    /** Keys the app's models read as lists; a form value under one of them is not returned as it is. */
    private static final Set<String> LIST_KEYS = new HashSet<>(Arrays.asList("tags", "master_car", "recruit", "visible_friends", "button", "cars"));

    private EventApi() {
    }

    static void register(Backend backend) {
        backend.route("app/api/getScene", r -> scenes());
        backend.route("thread/activity/getActivityHome", r -> home(backend, r, ""));
        backend.route("thread/activity/getActivitySearch", r -> home(backend, r, r.get("keyword", r.get("keywords", r.get("title", "")))));
        backend.route("thread/activity/getCityActivity", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Catalogue.page(r, filtered(backend, r, ""))) {
                out.add(summary(backend, a, r));
            }
            return out;
        });
        backend.route("thread/activity/getActivityInfo", r -> info(backend, r, Catalogue.row(backend, "activity", r, r.get("activity_id") != null ? "activity_id" : "id")));
        backend.route("thread/app_cycle/detail", r -> info(backend, r, Catalogue.row(backend, "activity", r, "id")));

        // Publishing: a draft (cache), its edits (editPost; status 1 publishes it), or a direct create.
        backend.route("thread/activity/cache", r -> {
            Map<String, Object> row = save(backend, r, null, 2);
            return Catalogue.map("id", String.valueOf(row.get("id")), "model_id", String.valueOf(row.get("id")));
        });
        backend.route("thread/app_cycle/cache", r -> save(backend, r, null, 2).get("id"));
        Backend.Handler edit = r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> row = Catalogue.row(backend, "activity", r, "id");
            if (!Catalogue.same(row.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "只能编辑自己的活动");
            }
            save(backend, r, row, r.getInt("status", Catalogue.toInt(row.get("status"), 2)));
            return Catalogue.map("id", row.get("id"), "points", new ArrayList<>());
        };
        backend.route("thread/activity/editPost", edit);
        backend.route("thread/app_cycle/editPost", edit);
        Backend.Handler create = r -> Catalogue.map("id", save(backend, r, null, 1).get("id"), "points", new ArrayList<>());
        backend.route("thread/activity/create", create);
        backend.route("thread/app_cycle/create", create);
        backend.route("thread/activity/edit", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> row = Catalogue.row(backend, "activity", r, "id");
            if (!Catalogue.same(row.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "只能编辑自己的活动");
            }
            Map<String, Object> out = plain(row);
            out.put("model_id", row.get("id"));
            out.put("create_by", row.get("user_id"));
            out.put("apply_num", applies(backend, row, 1).size());
            return out;
        });
        Backend.Handler cancel = r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> row = Catalogue.row(backend, "activity", r, "activity_id");
            if (!Catalogue.same(row.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "只能取消自己的活动");
            }
            if (r.path.toLowerCase().contains("delete")) {
                backend.store.delete("activity", (Integer) row.get("id"));
            } else {
                row.put("activity_status", 3);
                // Each applicant not refused is told, with a link to the event.
                for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), row.get("id")) && !Catalogue.same(x.get("check_status"), 2))) {
                    MessageApi.notice(backend, x.get("applicant_id"), user.get("id"), MessageApi.ACTIVITY, 10, "活动已取消",
                            "您报名的「" + row.get("title") + "」已取消", null, row.get("id"), "查看活动", "activity", row.get("id"));
                }
            }
            return null;
        };
        backend.route("thread/activity/cancelActivity", cancel);
        backend.route("thread/activity/deleteActivity", cancel);

        // Sign-ups.
        Backend.Handler apply = r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> a = Catalogue.row(backend, "activity", r, "thread_id");
            if (Catalogue.same(a.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "不能报名自己发布的活动");
            }
            if (!backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id")) && Catalogue.same(x.get("applicant_id"), user.get("id"))
                    && !Catalogue.same(x.get("check_status"), 2)).isEmpty()) {
                throw new Backend.Failure(1, "你已报名");
            }
            int max = Catalogue.toInt(a.get("limit_max"), 0);
            if (max > 0 && applies(backend, a, 1).size() >= max) {
                throw new Backend.Failure(1, "报名人数已满");
            }
            Map<String, Object> row = Catalogue.map("thread_id", a.get("id"), "applicant_id", user.get("id"), "nickname", user.get("nickname"),
                    "avatar", user.getOrDefault("avatar", ""), "sex", user.getOrDefault("sex", 0), "tel", user.get("tel"), "num", r.getInt("num", 1),
                    "local_address", r.get("local_address", ""), "remark", r.get("remark", ""), "scene_id", Catalogue.toInt(a.get("scene_id"), 0),
                    "check_status", Catalogue.same(a.get("need_review"), 1) ? 0 : 1);
            Object id = backend.store.insert("activity_apply", row).get("id");
            // The organiser is told, with a link to the event's sign-ups.
            MessageApi.notice(backend, a.get("user_id"), user.get("id"), MessageApi.ACTIVITY, 10, "新的报名",
                    user.get("nickname") + " 报名了您的活动「" + a.get("title") + "」", null, a.get("id"), "查看报名", "activity_check", a.get("id"));
            return id;
        };
        backend.route("thread/activity_apply/apply", apply);
        backend.route("thread/app_activity_apply/cycleApply", apply);
        Backend.Handler cancelApply = r -> {
            Map<String, Object> user = r.requireUser();
            String id = r.get("id", r.get("activity_id"));
            for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("applicant_id"), user.get("id"))
                    && (Catalogue.same(x.get("thread_id"), id) || Catalogue.same(x.get("id"), id)))) {
                backend.store.delete("activity_apply", (Integer) x.get("id"));
            }
            return null;
        };
        backend.route("thread/activity_apply/cancelApply", cancelApply);
        backend.route("thread/activity/cancelActivityApply", cancelApply);
        Backend.Handler applyList = r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> a = Catalogue.row(backend, "activity", r, "id");
            List<Map<String, Object>> checking = applies(backend, a, 0);
            List<Map<String, Object>> passed = applies(backend, a, 1);
            // The 报名成功 rows show the viewer's follow of each applicant (relation), which they read without a check.
            for (Map<String, Object> x : passed) {
                x.put("relation", UserApi.relation(backend, user, x.get("applicant_id")));
            }
            List<Map<String, Object>> mine = applies(backend, a, x -> Catalogue.same(x.get("applicant_id"), user.get("id")));
            return Catalogue.map("check_num", checking.size(), "suc_num", passed.size(), "check_lists", checking, "suc_lists", passed, "my_lists", mine,
                    "create_by", a.get("user_id"), "user_id", user.get("id"), "scene_id", Catalogue.toInt(a.get("scene_id"), 0));
        };
        backend.route("thread/activity_apply/lists", applyList);
        backend.route("thread/app_activity_apply/lists", applyList);
        // The publisher passes (status 1) or rejects (status 2) a sign-up.
        backend.route("thread/activity_apply/check", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> x = Catalogue.row(backend, "activity_apply", r, "id");
            Map<String, Object> a = backend.store.get("activity", Catalogue.toInt(x.get("thread_id"), -1));
            if (a == null || !Catalogue.same(a.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "只有发起人可以审核");
            }
            x.put("check_status", r.getInt("status", 1));
            x.put("check_time", Catalogue.now());
            x.put("reason", r.get("reject_reason", ""));
            // The applicant is told whether the sign-up passed, with a link to the event.
            boolean passed = Catalogue.same(x.get("check_status"), 1);
            MessageApi.notice(backend, x.get("applicant_id"), user.get("id"), MessageApi.ACTIVITY, 10, passed ? "报名已通过" : "报名未通过",
                    "您报名的「" + a.get("title") + "」" + (passed ? "已通过审核" : "未通过审核"), passed ? null : r.get("reject_reason", ""), a.get("id"),
                    "查看活动", "activity", a.get("id"));
            return new ArrayList<>();
        });

        // My events.
        backend.route("thread/activity/getPersonalActivity", r -> {
            Map<String, Object> me = r.user();
            Object userId = r.get("user_id", r.get("uid", me == null ? null : String.valueOf(me.get("id"))));
            List<Map<String, Object>> out = new ArrayList<>();
            boolean mine = me != null && Catalogue.same(userId, me.get("id"));
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("user_id"), userId) && (Catalogue.same(a.get("status"), 1) || mine))) {
                Map<String, Object> m = summary(backend, a, r);
                // The owner's actions on an event: a draft is edited or deleted, a published one reviewed, edited or cancelled.
                if (mine) {
                    boolean draft = Catalogue.same(a.get("status"), 2);
                    m.put("status_name", draft ? "草稿" : "");
                    m.put("status_button", draft ? Arrays.asList("编辑", "删除") : Arrays.asList("报名人审核", "编辑", "取消活动"));
                }
                out.add(m);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("count", out.size());
            reply.put("list", Catalogue.page(r, out));
            // The type drop-down ("全部" and the scenes) and the events of the users the viewer follows.
            List<Map<String, Object>> types = new ArrayList<>();
            types.add(Catalogue.map("id", 0, "title", "全部"));
            types.addAll(scenes());
            reply.put("scene", types);
            reply.put("type", 0);
            List<Map<String, Object>> followed = new ArrayList<>();
            if (me != null) {
                for (Map<String, Object> f : backend.store.find("follow", f -> Catalogue.same(f.get("user_id"), me.get("id")))) {
                    for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("user_id"), f.get("follow_id")) && Catalogue.same(a.get("status"), 1))) {
                        followed.add(summary(backend, a, r));
                    }
                }
            }
            reply.put("follow_lists", followed);
            return reply;
        });
        backend.route("user/user/cycle", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("user_id"), me.get("id")))) {
                Map<String, Object> m = summary(backend, a, r);
                m.put("status_button", ownerButtons(a));
                m.put("activity_status_button", Catalogue.same(a.get("activity_status"), 3) ? "已取消" : "报名中");
                out.add(m);
            }
            Map<String, Object> reply = Catalogue.paged(r, out);
            reply.put("count", out.size());
            return reply;
        });
        backend.route("thread/app_activity_apply/delete", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = Catalogue.row(backend, "activity", r, "id");
            if (Catalogue.same(a.get("user_id"), me.get("id")) && Catalogue.same(a.get("status"), 2)) {
                backend.store.delete("activity", (Integer) a.get("id"));
            }
            return null;
        });
    }

    /** The owner's actions in my events and my test drives: a draft is edited or deleted, a published one edited or its sign-ups reviewed. */
    static List<String> ownerButtons(Map<String, Object> a) {
        return Catalogue.same(a.get("status"), 2) ? Arrays.asList("编辑", "删除") : Arrays.asList("编辑", "审核");
    }

    private static List<Map<String, Object>> scenes() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : Catalogue.list("catalogue", "scenes")) {
            Map<String, Object> m = new LinkedHashMap<>(s);
            m.put("logo", "");
            m.put("select_logo", "");
            m.put("big_logo", "");
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> save(Backend backend, Request r, Map<String, Object> row, int status) throws Backend.Failure {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> values = Catalogue.rowFrom(r, user);
        values.remove("id");
        // The event form sends its type as scene_type; the self-drive form sends it as scene_id
        // (and a fixed scene_type 6).
        if (values.containsKey("scene_type") && !values.containsKey("scene_id")) {
            values.put("scene_id", values.get("scene_type"));
        }
        values.put("status", status);
        if (row == null) {
            if (status == 1 && (r.get("title") == null || r.get("title").trim().isEmpty())) {
                throw new Backend.Failure(1, "请填写活动标题");
            }
            values.put("activity_status", 1);
            values.put("view_count", 0);
            return backend.store.insert("activity", values);
        }
        row.putAll(values);
        return row;
    }

    private static List<Map<String, Object>> applies(Backend backend, Map<String, Object> a, int checkStatus) {
        return applies(backend, a, x -> Catalogue.same(x.get("check_status"), checkStatus));
    }

    /** The event's sign-ups that match, their time as a date (the apply list prints it as it comes). */
    private static List<Map<String, Object>> applies(Backend backend, Map<String, Object> a, java.util.function.Predicate<Map<String, Object>> match) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id")) && match.test(x))) {
            Map<String, Object> m = new LinkedHashMap<>(x);
            m.put("create_time", Catalogue.time(x.get("create_time")));
            out.add(m);
        }
        return out;
    }

    /** The public events (status 1) matching the scene, city, date and keyword of the request. */
    private static List<Map<String, Object>> filtered(Backend backend, Request r, String keyword) {
        String scene = r.get("scene_id", r.get("type", ""));
        String city = r.get("city", r.get("city_name", ""));
        String date = r.get("date", r.get("begin_date", ""));
        return backend.store.find("activity", a -> Catalogue.same(a.get("status"), 1)
                && (scene.isEmpty() || "0".equals(scene) || Catalogue.same(scene, a.get("scene_id")))
                && (city.isEmpty() || String.valueOf(a.get("start_city")).contains(city) || String.valueOf(a.get("dest_city")).contains(city))
                && (date.isEmpty() || String.valueOf(a.get("begin_time")).startsWith(date))
                && (keyword.isEmpty() || String.valueOf(a.get("title")).contains(keyword) || String.valueOf(a.get("intro")).contains(keyword)));
    }

    private static Map<String, Object> home(Backend backend, Request r, String keyword) {
        List<Map<String, Object>> rows = filtered(backend, r, keyword);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : Catalogue.page(r, rows)) {
            list.add(summary(backend, a, r));
        }
        Map<String, Object> me = r.user();
        List<Map<String, Object>> calendar = new ArrayList<>();
        if (me != null) {
            for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("applicant_id"), me.get("id")))) {
                Map<String, Object> a = backend.store.get("activity", Catalogue.toInt(x.get("thread_id"), -1));
                if (a != null) {
                    calendar.add(Catalogue.map("id", a.get("id"), "title", a.get("title"), "cover", a.get("cover"), "begin_time", a.get("begin_time"),
                            "begin_date", a.get("begin_time"), "end_time", a.get("end_time"), "hold", a.get("hold"), "is_join", 1, "check_status", x.get("check_status"), "model", "activity"));
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("count", rows.size());
        reply.put("list", list);
        reply.put("scene", scenes());
        reply.put("city_activity", list);
        reply.put("recommend_activity", list.size() > 3 ? list.subList(0, 3) : list);
        reply.put("recommend_tags", new ArrayList<>());
        reply.put("activity_calendar", calendar);
        return reply;
    }

    /** A row without the form values the app reads as lists. */
    static Map<String, Object> plain(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String k : LIST_KEYS) {
            out.put(k, new ArrayList<>());
        }
        out.put("create_time", Catalogue.time(row.get("create_time")));
        return out;
    }

    static Map<String, Object> summary(Backend backend, Map<String, Object> a, Request r) {
        Map<String, Object> out = plain(a);
        Map<String, Object> scene = Catalogue.byKey(Catalogue.list("catalogue", "scenes"), "id", a.get("scene_id"));
        out.put("scene", scene == null ? "" : scene.get("title"));
        out.put("begin_date", a.get("begin_time"));
        out.put("hold", a.getOrDefault("hold", a.getOrDefault("destination", ""))); // the self-drive form sends its place as destination
        out.put("week", week(a.get("begin_time")));
        out.put("model", "activity");
        out.put("apply_num", applies(backend, a, 1).size());
        out.put("interest_num", 0);
        out.put("digg_count", PostApi.count(backend, "praise", "target_id", a.get("id"), "target_type"));
        Map<String, Object> me = r == null ? null : r.user();
        out.put("is_apply", me == null ? 0 : backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id"))
                && Catalogue.same(x.get("applicant_id"), me.get("id"))).isEmpty() ? 0 : 1);
        out.put("user_info", Catalogue.person(Catalogue.user(backend, a.get("user_id"))));
        out.put("distance", "");
        return out;
    }

    /** The weekday of a "yyyy-MM-dd ..." time as the lists show it (周一 … 周日), or "". */
    private static String week(Object time) {
        try {
            int day = java.time.LocalDate.parse(String.valueOf(time).substring(0, 10)).getDayOfWeek().getValue();
            return "周" + "一二三四五六日".charAt(day - 1);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** How many calls (events, drives, test drives) the organiser has published: the details' 共发布N次召集. */
    static int convokes(Backend backend, Object userId) {
        return backend.store.find("activity", x -> Catalogue.same(x.get("user_id"), userId) && Catalogue.same(x.get("status"), 1)).size();
    }

    private static Map<String, Object> info(Backend backend, Request r, Map<String, Object> a) {
        Map<String, Object> out = summary(backend, a, r);
        out.put("convoke_num", convokes(backend, a.get("user_id")));
        a.put("view_count", Catalogue.toInt(a.get("view_count"), 0) + 1);
        out.put("view_count", a.get("view_count"));
        Map<String, Object> me = r.user();
        List<Map<String, Object>> mine = me == null ? new ArrayList<>() : backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id"))
                && Catalogue.same(x.get("applicant_id"), me.get("id")));
        out.put("apply_id", mine.isEmpty() ? 0 : mine.get(0).get("id"));
        // user_status as the detail screens read it: 1 may sign up (none yet, or rejected), 2 signed up, 3 waiting for the check.
        int status = mine.isEmpty() ? 1 : Catalogue.same(mine.get(0).get("check_status"), 0) ? 3 : Catalogue.same(mine.get(0).get("check_status"), 1) ? 2 : 1;
        out.put("user_status", status);
        // The detail screens read user_id as the viewer's id (equal to user_info.id on one's own event).
        out.put("user_id", me == null ? 0 : me.get("id"));
        List<Map<String, Object>> passed = new ArrayList<>();
        for (Map<String, Object> x : applies(backend, a, 1)) {
            passed.add(Catalogue.map("id", x.get("applicant_id"), "avatar", x.get("avatar"), "nickname", x.get("nickname"), "sex", x.get("sex")));
        }
        out.put("apply_list", passed);
        out.put("apply_count", passed.size());
        Map<String, Object> sponsor = Catalogue.person(Catalogue.user(backend, a.get("user_id")));
        out.put("sponsor", sponsor.get("nickname"));
        out.put("sponsor_info", sponsor);
        out.put("is_follow", me == null ? 0 : backend.store.find("follow", f -> Catalogue.same(f.get("user_id"), me.get("id")) && Catalogue.same(f.get("follow_id"), a.get("user_id"))).isEmpty() ? 0 : 1);
        out.put("is_digg", me == null || CommentApi.praise(backend, me, "thread", Catalogue.toInt(a.get("id"), 0)) == null ? 0 : 1);
        out.put("reply_count", backend.store.find("comment", c -> "activity".equals(c.get("module")) && Catalogue.same(c.get("resource_id"), a.get("id"))).size());
        out.put("is_activity", 1);
        out.put("recommend_lists", new ArrayList<>());
        out.put("place_activity", new ArrayList<>());
        out.put("coupon_lists", new ArrayList<>());
        out.put("honor_info", new ArrayList<>());
        out.put("roadbook_lists", new ArrayList<>());
        out.put("share_lists", new ArrayList<>());
        // The place's city and address under the names the detail screens read (the forms send dest_city, start and hold).
        out.put("hold_city", a.get("dest_city"));
        out.put("end_city", a.get("dest_city"));
        out.put("start_adds", a.get("start"));
        out.put("end_adds", a.get("hold"));
        out.remove("line");
        return out;
    }
}
