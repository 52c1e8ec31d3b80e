package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * iAsk (questions and answers) of the backend stand-in: "ask" rows (a question, optionally to an
 * expert), "ask_answer" rows (an answer; parent_id set for a follow-up question on an answer),
 * onlookers ("ask_onlook" rows) and expert applications ("ask_expert" rows, with the app's status
 * codes: 1 waiting for review, 2 passed, 3 a passed expert's changes waiting, -1 refused; no row is 0,
 * never applied; nothing here passes them, so only the operator's experts would be listed). The
 * question categories are operator data (backend/iask.json). The asker adopts one answer.
 */
final class IaskApi {

    private IaskApi() {
    }

    private static Map<String, Object> creator(Backend backend, Map<String, Object> u, Map<String, Object> me) {
        return u == null ? null : Catalogue.map("id", u.get("id"), "avatar", u.getOrDefault("avatar", ""), "tel", "", "nickname", u.get("nickname"),
                "real_name", u.getOrDefault("real_name", ""), "sex", Catalogue.toInt(u.get("sex"), 0), "age", Catalogue.toInt(u.get("age"), 0),
                "is_follow", me != null && UserApi.follows(backend, me.get("id"), u.get("id")) ? 1 : 0);
    }

    static List<Map<String, Object>> answers(Backend backend, Object askId) {
        return backend.store.find("ask_answer", a -> Catalogue.same(a.get("ask_id"), askId) && a.get("parent_id") == null);
    }

    private static Map<String, Object> item(Backend backend, Map<String, Object> q, Map<String, Object> me) {
        Map<String, Object> cat = Catalogue.byKey(Catalogue.list("iask", "categories"), "id", q.get("cate_id"));
        Map<String, Object> car = Catalogue.car(q.get("car_id"));
        List<Map<String, Object>> answers = answers(backend, q.get("id"));
        int n = answers.size();
        // The question's 关注 (关注问题) is the app's favourite of model ask.
        int follows = backend.store.find("favorite", f -> "ask".equals(f.get("model")) && Catalogue.same(f.get("source_id"), q.get("id"))).size();
        Map<String, Object> it = Catalogue.map("id", q.get("id"), "create_by", q.get("user_id"), "create_time", String.valueOf(q.get("create_time")),
                "type", Catalogue.toInt(q.get("type"), 1), "model_id", q.get("id"), "cate_id", Catalogue.toInt(q.get("cate_id"), 0),
                "view_count", Catalogue.toInt(q.get("view_count"), 0), "onlookers", backend.store.find("ask_onlook", o -> Catalogue.same(o.get("ask_id"), q.get("id"))).size(),
                "reply_count", n, "answer_count", n, "is_adopt", backend.store.find("ask_answer", a -> Catalogue.same(a.get("ask_id"), q.get("id")) && Catalogue.same(a.get("is_adopt"), 1)).isEmpty() ? 0 : 1,
                "is_answer", n > 0 ? 1 : 0, "digg_count", follows, "follow_count", follows, "like_count", 0, "visible", Catalogue.toInt(q.get("visible"), 1),
                "last_reply_time", n == 0 ? "" : String.valueOf(answers.get(0).get("create_time")),
                "is_digest", 0, "visible_friends", new ArrayList<>(), "create_user", creator(backend, Catalogue.user(backend, q.get("user_id")), me),
                "longitude", String.valueOf(q.getOrDefault("longitude", "")), "latitude", String.valueOf(q.getOrDefault("latitude", "")),
                "content", q.get("content"), "images", String.valueOf(q.getOrDefault("images", "")), "platform_type", "android",
                "to_user_id", Catalogue.toInt(q.get("to_user_id"), 0), "car_id", Catalogue.toInt(q.get("car_id"), 0), "car_series_id", Catalogue.toInt(q.get("car_series_id"), 0),
                "car", car == null ? "" : car.get("name"), "catname", cat == null ? "" : cat.get("name"), "expert", new ArrayList<>());
        Map<String, Object> to = Catalogue.user(backend, q.get("to_user_id"));
        if (to != null) {
            it.put("to_user", Catalogue.map("id", to.get("id"), "user_id", to.get("id"), "nickname", to.get("nickname"), "avatar", to.getOrDefault("avatar", ""),
                    "real_name", to.getOrDefault("real_name", ""), "is_verify", 1, "authenticate", "", "is_follow", me != null && UserApi.follows(backend, me.get("id"), to.get("id")) ? 1 : 0));
        }
        return it;
    }

    private static List<Map<String, Object>> items(Backend backend, List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : rows) {
            out.add(item(backend, q, me));
        }
        return out;
    }

    private static Map<String, Object> detail(Backend backend, Map<String, Object> q, Map<String, Object> me) {
        Map<String, Object> d = item(backend, q, me);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : answers(backend, q.get("id"))) {
            Map<String, Object> u = Catalogue.user(backend, a.get("user_id"));
            List<Map<String, Object>> again = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("ask_answer", f -> Catalogue.same(f.get("parent_id"), a.get("id")))) {
                again.add(0, Catalogue.map("parent_id", a.get("id"), "create_by", f.get("user_id"), "content", f.get("content"), "images", f.getOrDefault("images", ""),
                        "create_time", String.valueOf(f.get("create_time"))));
            }
            // An answer's 赞 is stored by executePraise under the default type, by the answer's id.
            List<Map<String, Object>> diggs = backend.store.find("praise", p -> "thread".equals(p.get("target_type")) && Catalogue.same(p.get("target_id"), a.get("id")));
            list.add(Catalogue.map("answer_id", a.get("id"), "digg_count", diggs.size(),
                    "is_digg", me != null && diggs.stream().anyMatch(p -> Catalogue.same(p.get("user_id"), me.get("id"))) ? 1 : 0, "avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                    "nickname", u == null ? "" : u.get("nickname"), "content", a.get("content"), "images", a.getOrDefault("images", ""), "is_adopt", Catalogue.toInt(a.get("is_adopt"), 0),
                    "user_id", a.get("user_id"), "is_master", 0, "master_brand", "", "authenticate", "", "is_doyen", 0, "is_model", 0,
                    "create_time", String.valueOf(a.get("create_time")), "again_ask", again));
        }
        List<Map<String, Object>> onlookers = new ArrayList<>();
        for (Map<String, Object> o : backend.store.find("ask_onlook", o -> Catalogue.same(o.get("ask_id"), q.get("id")))) {
            onlookers.add(creator(backend, Catalogue.user(backend, o.get("user_id")), me));
        }
        d.put("title", q.getOrDefault("title", ""));
        d.put("catename", d.get("catname"));
        d.put("onlookers_count", onlookers.size());
        d.put("onlookers", onlookers);
        d.put("answer_list", list);
        d.put("is_creator", me != null && Catalogue.same(me.get("id"), q.get("user_id")) ? 1 : 0);
        d.put("is_collect", me != null && PostApi.favorite(backend, me, "ask", String.valueOf(q.get("id"))) != null ? 1 : 0);
        d.put("is_onlooker", me != null && onlookers.stream().anyMatch(o -> Catalogue.same(o.get("id"), me.get("id"))) ? 1 : 0);
        d.put("is_answer", me != null && list.stream().anyMatch(a -> Catalogue.same(a.get("user_id"), me.get("id"))) ? 1 : 0);
        d.put("is_ask_expert", q.get("to_user_id") != null && Catalogue.toInt(q.get("to_user_id"), 0) > 0 ? 1 : 0);
        // A question to an expert carries the expert's card.
        List<Map<String, Object>> ex = backend.store.find("ask_expert", e -> Catalogue.toInt(q.get("to_user_id"), 0) > 0 && Catalogue.same(e.get("user_id"), q.get("to_user_id")));
        d.put("expert", ex.isEmpty() ? null : expert(backend, ex.get(0), me));
        d.put("local_address", "");
        d.put("brand_id", Catalogue.toInt(q.get("brand_id"), 0));
        d.put("distance", 0);
        return d;
    }

    private static Map<String, Object> expert(Backend backend, Map<String, Object> e, Map<String, Object> me) {
        Map<String, Object> u = Catalogue.user(backend, e.get("user_id"));
        Map<String, Object> out = new java.util.LinkedHashMap<>(e);
        out.put("id", e.get("user_id"));
        out.put("nickname", u == null ? "" : u.get("nickname"));
        out.put("avatar", u == null ? "" : u.getOrDefault("avatar", ""));
        out.put("is_verify", passed(e) ? 1 : 0);
        out.put("status", Catalogue.toInt(e.get("status"), 0));
        out.put("answerCount", backend.store.find("ask_answer", a -> Catalogue.same(a.get("user_id"), e.get("user_id"))).size());
        out.put("follow_count", backend.store.find("follow", f -> Catalogue.same(f.get("follow_id"), e.get("user_id"))).size());
        out.put("is_follow", me != null && !backend.store.find("follow", f -> Catalogue.same(f.get("user_id"), me.get("id")) && Catalogue.same(f.get("follow_id"), e.get("user_id"))).isEmpty() ? 1 : 0);
        return out;
    }

    /** A passed expert (also while a change of the application waits). */
    private static boolean passed(Map<String, Object> e) {
        return Catalogue.same(e.get("status"), 2) || Catalogue.same(e.get("status"), 3);
    }

    /** The user's passed expert application (the user page's ask_verify, an essay author's ask_expert), or null. */
    static Map<String, Object> expertOf(Backend backend, Object userId) {
        List<Map<String, Object>> e = backend.store.find("ask_expert", x -> passed(x) && Catalogue.same(x.get("user_id"), userId));
        return e.isEmpty() ? null : e.get(0);
    }

    private static List<Map<String, Object>> experts(Backend backend, Map<String, Object> me, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : backend.store.find("ask_expert", IaskApi::passed)) {
            Map<String, Object> x = expert(backend, e, me);
            if (keyword == null || String.valueOf(x.get("nickname")).contains(keyword) || String.valueOf(x.getOrDefault("real_name", "")).contains(keyword)) {
                out.add(x);
            }
        }
        return out;
    }

    private static Map<String, Object> ask(Backend backend, Request r, String param) throws Backend.Failure {
        Map<String, Object> q = backend.store.get("ask", r.getInt(param, -1));
        if (q == null) {
            throw new Backend.Failure(1, "问题不存在");
        }
        return q;
    }

    private static Map<String, Object> answer(Backend backend, Request r) throws Backend.Failure {
        Map<String, Object> a = backend.store.get("ask_answer", r.getInt("answer_id", -1));
        if (a == null) {
            throw new Backend.Failure(1, "回答不存在");
        }
        return a;
    }

    static void register(Backend backend) {
        backend.route("ask/ask/askcate", r -> Catalogue.list("iask", "categories"));
        // Home, as its filter codes say: type 1 questions to an expert that the expert answered, 2 newest,
        // 3 hottest (most viewed and answered first).
        backend.route("ask/ask/index", r -> {
            int type = r.getInt("type", 1);
            List<Map<String, Object>> rows = backend.store.find("ask", q -> type != 1 || Catalogue.toInt(q.get("to_user_id"), 0) > 0
                    && !backend.store.find("ask_answer", a -> Catalogue.same(a.get("ask_id"), q.get("id")) && Catalogue.same(a.get("user_id"), q.get("to_user_id"))).isEmpty());
            if (type == 3) {
                rows.sort((a, b) -> Catalogue.toInt(b.get("view_count"), 0) + answers(backend, b.get("id")).size()
                        - Catalogue.toInt(a.get("view_count"), 0) - answers(backend, a.get("id")).size());
            }
            return Catalogue.map("list", Catalogue.page(r, items(backend, rows, r.user())));
        });
        backend.route("ask/ask/askList", r -> {
            int cate = r.getInt("cate_id", 0);
            return Catalogue.paged(r, items(backend, backend.store.find("ask", q -> cate <= 0 || Catalogue.same(q.get("cate_id"), cate)), r.user()));
        });
        backend.route("thread/create/ask", r -> {
            Map<String, Object> me = r.requireUser();
            if (r.get("content", "").trim().isEmpty()) {
                throw new Backend.Failure(1, "请输入问题");
            }
            Map<String, Object> row = Catalogue.rowFrom(r, me);
            row.put("view_count", 0);
            Map<String, Object> q = backend.store.insert("ask", row);
            return Catalogue.map("id", q.get("id"), "points", new ArrayList<>(), "continued_time", 0, "koi_id", 0, "diff", 0);
        });
        backend.route("thread/Detail/asks", r -> {
            Map<String, Object> q = ask(backend, r, "id");
            q.put("view_count", Catalogue.toInt(q.get("view_count"), 0) + 1);
            return detail(backend, q, r.user());
        });
        backend.route("thread/create/answer", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> q = ask(backend, r, "id");
            if (r.get("content", "").trim().isEmpty()) {
                throw new Backend.Failure(1, "请输入回答");
            }
            if (Catalogue.same(q.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "不能回答自己的问题");
            }
            backend.store.insert("ask_answer", Catalogue.map("ask_id", q.get("id"), "user_id", me.get("id"), "content", r.get("content"), "images", r.get("images", ""), "is_adopt", 0));
            MessageApi.notice(backend, q.get("user_id"), me.get("id"), MessageApi.ASK, 0, me.get("nickname") + " 回答了你的问题", r.get("content"), String.valueOf(q.get("content")), q.get("id"));
            return null;
        });
        backend.route("thread/create/modify", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = answer(backend, r);
            if (!Catalogue.same(a.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能修改自己的回答");
            }
            a.put("content", r.get("content", ""));
            a.put("images", r.get("images", ""));
            return null;
        });
        // A follow-up question on an answer, by the asker.
        backend.route("thread/create/again_ask", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = answer(backend, r);
            Map<String, Object> q = backend.store.get("ask", Catalogue.toInt(a.get("ask_id"), -1));
            if (q == null || !Catalogue.same(q.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只有提问者可以追问");
            }
            backend.store.insert("ask_answer", Catalogue.map("ask_id", q.get("id"), "parent_id", a.get("id"), "user_id", me.get("id"), "content", r.get("content", ""), "images", r.get("images", "")));
            MessageApi.notice(backend, a.get("user_id"), me.get("id"), MessageApi.ASK, 0, me.get("nickname") + " 追问了你的回答", r.get("content", ""), String.valueOf(q.get("content")), q.get("id"));
            return null;
        });
        backend.route("thread/create/adopt", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = answer(backend, r);
            Map<String, Object> q = backend.store.get("ask", Catalogue.toInt(a.get("ask_id"), -1));
            if (q == null || !Catalogue.same(q.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只有提问者可以采纳");
            }
            if (!backend.store.find("ask_answer", x -> Catalogue.same(x.get("ask_id"), q.get("id")) && Catalogue.same(x.get("is_adopt"), 1)).isEmpty()) {
                throw new Backend.Failure(1, "已采纳过回答");
            }
            a.put("is_adopt", 1);
            MessageApi.notice(backend, a.get("user_id"), me.get("id"), MessageApi.ASK, 0, me.get("nickname") + " 采纳了你的回答", String.valueOf(a.get("content")), String.valueOf(q.get("content")), q.get("id"));
            return null;
        });
        backend.route("thread/create/delanswer", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = answer(backend, r);
            if (!Catalogue.same(a.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能删除自己的回答");
            }
            backend.store.delete("ask_answer", (Integer) a.get("id"));
            return null;
        });
        backend.route("thread/create/delask", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> q = ask(backend, r, "ask_id");
            if (!Catalogue.same(q.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能删除自己的问题");
            }
            backend.store.delete("ask", (Integer) q.get("id"));
            return null;
        });
        backend.route("thread/create/onlooker", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> q = ask(backend, r, "ask_id");
            if (backend.store.find("ask_onlook", o -> Catalogue.same(o.get("ask_id"), q.get("id")) && Catalogue.same(o.get("user_id"), me.get("id"))).isEmpty()) {
                backend.store.insert("ask_onlook", Catalogue.map("ask_id", q.get("id"), "user_id", me.get("id")));
            }
            return null;
        });
        // Other questions of the same category.
        backend.route("ask/ask/recommend", r -> {
            Map<String, Object> q = backend.store.get("ask", r.getInt("id", -1));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : backend.store.find("ask", x -> x != q && (q == null || Catalogue.same(x.get("cate_id"), q.get("cate_id"))))) {
                if (out.size() < 5) {
                    out.add(detail(backend, x, r.user()));
                }
            }
            return out;
        });
        // My lists, as the app's tabs ask for them: type 1 my questions, 2 those I follow (onlook), 3 those I
        // answered, 4 those asked to me as an expert (expert_type 1 answered, 2 waiting, 0 all).
        backend.route("ask/ask/myask", r -> {
            Map<String, Object> me = r.requireUser();
            int type = r.getInt("type", 1);
            List<Object> ids = new ArrayList<>();
            if (type == 2) {
                for (Map<String, Object> o : backend.store.find("ask_onlook", o -> Catalogue.same(o.get("user_id"), me.get("id")))) {
                    ids.add(o.get("ask_id"));
                }
            } else if (type == 3) {
                for (Map<String, Object> a : backend.store.find("ask_answer", a -> Catalogue.same(a.get("user_id"), me.get("id")))) {
                    ids.add(a.get("ask_id"));
                }
            }
            int state = r.getInt("expert_type", 0);
            List<Map<String, Object>> rows = backend.store.find("ask", q -> type == 2 || type == 3 ? ids.stream().anyMatch(i -> Catalogue.same(i, q.get("id")))
                    : type == 4 ? Catalogue.same(q.get("to_user_id"), me.get("id")) && (state == 0 || (state == 1) != answers(backend, q.get("id")).isEmpty())
                    : Catalogue.same(q.get("user_id"), me.get("id")));
            return Catalogue.paged(r, items(backend, rows, me));
        });
        // Search: type 1 questions, 2 experts.
        backend.route("ask/ask/search", r -> {
            String key = r.get("keywords", "");
            if (r.getInt("type", 1) == 2) {
                return Catalogue.map("list", Catalogue.page(r, experts(backend, r.user(), key)));
            }
            return Catalogue.map("list", Catalogue.page(r, items(backend, backend.store.find("ask", q -> String.valueOf(q.get("content")).contains(key)), r.user())));
        });
        backend.route("ask/ask/associate", r -> {
            String key = r.get("keywords", "");
            List<String> out = new ArrayList<>();
            if (!key.isEmpty()) {
                for (Map<String, Object> q : backend.store.find("ask", q -> String.valueOf(q.get("content")).contains(key))) {
                    String c = String.valueOf(q.get("content"));
                    if (out.size() < 10 && !out.contains(c)) {
                        out.add(c.length() > 30 ? c.substring(0, 30) : c);
                    }
                }
            }
            return out;
        });
        backend.route("ask/Askexpert/lists", r -> {
            Map<String, Object> me = r.user();
            List<Map<String, Object>> all = experts(backend, me, null);
            int cate = r.getInt("cate_id", 0);
            all.removeIf(e -> cate > 0 && !("," + e.getOrDefault("cate_ids", "") + ",").contains("," + cate + ","));
            List<Map<String, Object>> sorted = new ArrayList<>(all);
            sorted.sort((a, b) -> (Integer) b.get("answerCount") - (Integer) a.get("answerCount"));
            List<Map<String, Object>> recommend = sorted.size() > 3 ? sorted.subList(0, 3) : sorted;
            List<Map<String, Object>> hot = new ArrayList<>(all);
            hot.removeAll(recommend);
            return Catalogue.map("recommend", recommend, "hot", Catalogue.map("list", Catalogue.page(r, hot)));
        });
        backend.route("ask/Askexpert/state", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> mine = backend.store.find("ask_expert", e -> Catalogue.same(e.get("user_id"), me.get("id")));
            return mine.isEmpty() ? Catalogue.map("id", 0, "status", 0) : expert(backend, mine.get(0), me);
        });
        // Apply to be an expert (waits for review, status 1), or a passed expert changes the application (status 3).
        backend.route("ask/Askexpert/add", r -> {
            Map<String, Object> me = r.requireUser();
            if (r.get("real_name", "").trim().isEmpty()) {
                throw new Backend.Failure(1, "请填写真实姓名");
            }
            Map<String, Object> values = new java.util.LinkedHashMap<>(r.params);
            values.remove("token");
            values.put("user_id", me.get("id"));
            values.put("reason", "");
            List<Map<String, Object>> mine = backend.store.find("ask_expert", e -> Catalogue.same(e.get("user_id"), me.get("id")));
            if (mine.isEmpty()) {
                values.put("status", 1);
                backend.store.insert("ask_expert", values);
            } else if (Catalogue.same(mine.get(0).get("status"), 1) || Catalogue.same(mine.get(0).get("status"), 3)) {
                throw new Backend.Failure(1, "正在审核中");
            } else {
                values.put("status", passed(mine.get(0)) ? 3 : 1);
                mine.get(0).putAll(values);
            }
            return null;
        });
    }
}
