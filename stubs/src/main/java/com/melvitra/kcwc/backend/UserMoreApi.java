package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * More user paths of the backend stand-in: follow and unfollow by follow_id ("follow" rows, as
 * UserApi keeps them), the relation, the following list, the friends to chat with, invitations by
 * SMS ("invite_sms" rows), "who viewed me" pushes ("browse" rows), a user's info page, my reviews,
 * an expert's page (IaskApi's questions to the expert), the album (the pictures of the user's posts),
 * the liked-car tags, follow groups ("attention_group" rows), WeChat bindings ("wexin_auth" rows:
 * the openid the app sends; nothing here talks to WeChat), the real-name form (kept; the check
 * needs a payment that never completes, so the user stays unverified) and the help centre.
 */
final class UserMoreApi {

    private UserMoreApi() {
    }

    private static Map<String, Object> named(Backend backend, Request r, String... names) throws Backend.Failure {
        for (String n : names) {
            if (!r.get(n, "").trim().isEmpty()) {
                Map<String, Object> u = Catalogue.user(backend, r.get(n).trim());
                if (u == null) {
                    throw new Backend.Failure(1, "用户不存在");
                }
                return u;
            }
        }
        return r.requireUser();
    }

    private static List<String> split(Object joined) {
        List<String> out = new ArrayList<>();
        for (String s : String.valueOf(joined == null ? "" : joined).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static void register(Backend backend) {
        backend.route("user/follow", r -> {
            Map<String, Object> row = UserApi.follow(backend, r.requireUser(), Catalogue.toInt(r.require("follow_id"), -1), null);
            Map<String, Object> u = Catalogue.user(backend, row.get("follow_id"));
            return Catalogue.map("id", row.get("id"), "title", u == null ? "" : u.get("nickname"));
        });
        backend.route("user/follow/cancel", r -> {
            Map<String, Object> row = UserApi.followRow(backend, r.requireUser().get("id"), Catalogue.toInt(r.require("follow_id"), -1));
            if (row != null) {
                backend.store.delete("follow", (Integer) row.get("id"));
            }
            return Catalogue.map("id", row == null ? 0 : row.get("id"), "title", "");
        });
        backend.route("user/follow/relation", r -> Catalogue.map("relation", UserApi.relation(backend, r.user(), Catalogue.toInt(r.require("follow_id"), -1))));
        // Friends to chat with: the users I follow, each with our last private message ("im_record" rows).
        backend.route("user/follow/followChatList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")))) {
                Map<String, Object> u = Catalogue.user(backend, f.get("follow_id"));
                if (u != null) {
                    list.add(MessageMoreApi.contact(backend, me, u, 1));
                }
            }
            return Catalogue.map("count", list.size(), "list", Catalogue.page(r, list));
        });
        // An SMS invitation to a phone that has no account yet (the SMS itself is not sent).
        backend.route("user/follow/sendInviteUserMsg", r -> {
            Map<String, Object> me = r.requireUser();
            String mobile = r.require("mobile");
            if (!backend.store.find("user", u -> mobile.equals(u.get("tel"))).isEmpty()) {
                throw new Backend.Failure(1, "该用户已注册");
            }
            backend.store.insert("invite_sms", Catalogue.map("user_id", me.get("id"), "mobile", mobile, "time", Catalogue.now()));
            return new ArrayList<>();
        });
        backend.route("user/BrowseHistory/push", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> user = named(backend, r, "user_id");
            if (!me.get("id").equals(user.get("id"))) {
                backend.store.insert("browse", Catalogue.map("user_id", me.get("id"), "browse_id", user.get("id"),
                        "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
            }
            return null;
        });

        // A user's info page.
        backend.route("user/user/UserInfo", r -> {
            Map<String, Object> user = named(backend, r, "user_id", "uid", "id");
            Map<String, Object> viewer = r.user();
            Map<String, Object> info = UserApi.card(user);
            Object id = user.get("id");
            info.put("fans_num", backend.store.find("follow", f -> id.equals(f.get("follow_id"))).size());
            info.put("follow_num", backend.store.find("follow", f -> id.equals(f.get("user_id"))).size());
            info.put("is_follow", viewer != null && UserApi.follows(backend, viewer.get("id"), id) ? 1 : 0);
            info.put("is_sale", PunchApi.orgOf(user) == null ? 0 : 1);
            info.put("is_show_tel", 0);
            if (viewer != null && viewer.get("id").equals(id)) {
                info.put("tel", user.get("tel"));
            }
            info.put("detail", Catalogue.map("work_area", user.getOrDefault("work_area", ""), "position", user.getOrDefault("work", ""),
                    "home_town", user.getOrDefault("home_town", ""), "register", Catalogue.time(user.get("create_time"))));
            List<Map<String, Object>> brands = new ArrayList<>();
            for (String b : split(user.get("pref_brands"))) {
                Map<String, Object> brand = Catalogue.brand(b);
                if (brand != null) {
                    brands.add(Catalogue.map("name", brand.get("brand_name"), "is_master", 0, "type", "brand"));
                }
            }
            List<Map<String, Object>> series = new ArrayList<>();
            for (String s : split(user.get("pref_series"))) {
                Map<String, Object> one = Catalogue.seriesById(s);
                if (one != null) {
                    series.add(Catalogue.map("name", one.get("car_series_name"), "is_master", 0, "type", "series"));
                }
            }
            info.put("love_car", Catalogue.map("brand", brands, "series", series));
            for (String type : new String[]{"skill", "user_defined", "road_trip"}) {
                info.put(type, Catalogue.map("names", split(user.get(type)), "type", type));
            }
            Map<String, Object> hobby = new LinkedHashMap<>();
            for (String type : new String[]{"movie", "music", "sport", "food", "life", "read", "pug"}) {
                hobby.put(type, Catalogue.map("names", split(user.get(type)), "type", type));
            }
            info.put("hobby", hobby);
            info.put("track", Catalogue.map("travel", Catalogue.map("names", split(user.get("travel")), "type", "travel"),
                    "local", Catalogue.map("names", split(user.get("local")), "type", "local")));
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("topic_follow", f -> Catalogue.same(f.get("user_id"), id))) {
                Map<String, Object> t = backend.store.get("topic", Catalogue.toInt(f.get("topic_id"), -1));
                if (t != null) {
                    topics.add(Catalogue.map("id", t.get("id"), "title", t.get("title")));
                }
            }
            info.put("follow", topics);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> m : backend.store.find("group_member", m -> Catalogue.same(m.get("user_id"), id))) {
                Map<String, Object> g = backend.store.get("chat_group", Catalogue.toInt(m.get("group_id"), -1));
                if (g != null) {
                    groups.add(Catalogue.map("id", g.get("id"), "name", g.get("name"), "avatar", g.getOrDefault("cover", "")));
                }
            }
            info.put("group", groups);
            info.put("group_num", groups.size());
            // The circles the user joined (group/user/join follows the circle's topic, as carfriend/car_friend/myCircle lists them).
            List<Map<String, Object>> circles = new ArrayList<>();
            for (Map<String, Object> t : CircleApi.mine(backend, id)) {
                circles.add(CircleApi.card(backend, t, viewer));
            }
            info.put("community", circles);
            info.put("community_num", circles.size());
            List<Map<String, Object>> acts = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("user_id"), id))) {
                acts.add(Catalogue.map("id", a.get("id"), "cover", a.getOrDefault("cover", ""), "type", a.getOrDefault("model", "")));
            }
            info.put("activity", acts);
            return info;
        });
        // My reviews (articles of model "evaluate"): status 1 published, 0 drafts.
        backend.route("user/user/myEvaluate", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : backend.store.find("thread", t -> Catalogue.same(t.get("user_id"), me.get("id")) && "evaluate".equals(t.get("model")))) {
                Object cover = t.get("cover");
                list.add(Catalogue.map("id", t.get("id"), "title", t.get("title"), "cover", cover == null ? "" : cover, "is_pass", 1,
                        "create_time", Catalogue.time(t.get("create_time"))));
            }
            return Catalogue.map("total", list.size(), "list", list);
        });
        // An expert's page: the expert and the questions asked to the expert.
        backend.route("user/user/getExpertHomePage", r -> {
            Map<String, Object> user = named(backend, r, "user_id", "expert_id", "id");
            List<Map<String, Object>> e = backend.store.find("ask_expert", x -> Catalogue.same(x.get("user_id"), user.get("id")));
            Map<String, Object> expert = Catalogue.map("real_name", e.isEmpty() ? user.getOrDefault("real_name", "") : e.get(0).getOrDefault("real_name", ""),
                    "avatar", user.getOrDefault("avatar", ""), "authenticate", e.isEmpty() ? "" : e.get(0).getOrDefault("authenticate", ""),
                    "description", e.isEmpty() ? "" : e.get(0).getOrDefault("description", ""));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> q : backend.store.find("ask", q -> Catalogue.same(q.get("to_user_id"), user.get("id")))) {
                List<Map<String, Object>> answers = backend.store.find("ask_answer", a -> Catalogue.same(a.get("ask_id"), q.get("id")));
                list.add(Catalogue.map("id", q.get("id"), "model_id", q.get("id"), "car_series_id", Catalogue.toInt(q.get("car_series_id"), 0),
                        "car_id", Catalogue.toInt(q.get("car_id"), 0), "type", 1, "create_by", q.get("user_id"), "content", q.get("content"),
                        "images", q.getOrDefault("images", ""), "view_count", Catalogue.toInt(q.get("view_count"), 0), "visible", 1,
                        "to_user_id", user.get("id"), "platform_type", "android", "longitude", q.getOrDefault("longitude", ""),
                        "last_reply_time", answers.isEmpty() ? "" : String.valueOf(answers.get(0).get("create_time"))));
            }
            Map<String, Object> reply = Catalogue.paged(r, list);
            reply.put("expert", expert);
            return reply;
        });
        // A user's album: the pictures of the user's posts, newest first.
        backend.route("user/user/getAlbumLists", r -> {
            Map<String, Object> user = named(backend, r, "user_id");
            List<Map<String, Object>> photos = new ArrayList<>();
            for (Map<String, Object> t : backend.store.find("thread", t -> Catalogue.same(t.get("user_id"), user.get("id")) && PostApi.visible(backend, t, r.user()))) {
                Object images = t.get("images");
                if (images instanceof List) {
                    for (Object url : (List<?>) images) {
                        photos.add(Catalogue.map("twitter_id", t.get("id"), "id", photos.size() + 1, "type", "image", "photo", String.valueOf(url),
                                "video_link", "", "created_at", String.valueOf(t.get("create_time"))));
                    }
                }
            }
            return Catalogue.map("count", photos.size(), "list", Catalogue.page(r, photos));
        });
        // Removes a liked brand (type brand) or series from my profile.
        backend.route("user/user/deleteCarTag", r -> {
            Map<String, Object> me = r.requireUser();
            String key = "brand".equals(r.get("type")) ? "pref_brands" : "pref_series";
            List<String> kept = split(me.get(key));
            kept.remove(r.require("id"));
            me.put(key, String.join(",", kept));
            return null;
        });

        // Follow groups of the signed-in user.
        backend.route("common/common/getAttentionGroup", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : backend.store.find("attention_group", g -> me.get("id").equals(g.get("user_id")))) {
                out.add(Catalogue.map("id", g.get("id"), "name", g.get("name"), "is_select", 0));
            }
            return out;
        });
        backend.route("common/common/addAttentionGroup", r -> {
            Map<String, Object> me = r.requireUser();
            String name = r.require("name");
            if (!backend.store.find("attention_group", g -> me.get("id").equals(g.get("user_id")) && name.equals(g.get("name"))).isEmpty()) {
                throw new Backend.Failure(1, "分组已存在");
            }
            return Catalogue.map("id", backend.store.insert("attention_group", Catalogue.map("user_id", me.get("id"), "name", name)).get("id"));
        });
        // Puts a followed user (favorite_id) in one of my groups (0: none).
        backend.route("common/common/setAttentionGroup", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> row = UserApi.followRow(backend, me.get("id"), Catalogue.toInt(r.require("favorite_id"), -1));
            if (row == null) {
                throw new Backend.Failure(1, "请先关注");
            }
            int group = r.getInt("group_id", 0);
            Map<String, Object> g = backend.store.get("attention_group", group);
            if (group != 0 && (g == null || !me.get("id").equals(g.get("user_id")))) {
                throw new Backend.Failure(1, "分组不存在");
            }
            row.put("follow_group_id", group);
            return null;
        });

        // WeChat bindings: the openid (and profile) the app got from WeChat.
        backend.route("user/wexinauth/getWexinauthList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : backend.store.find("wexin_auth", w -> me.get("id").equals(w.get("uid")))) {
                Map<String, Object> item = new LinkedHashMap<>(w);
                item.remove("create_time");
                list.add(item);
            }
            return Catalogue.map("list", list);
        });
        backend.route("user/wexinauth/postWexinauthBind", r -> {
            Map<String, Object> me = r.requireUser();
            String openid = r.require("openid");
            if (!backend.store.find("wexin_auth", w -> openid.equals(w.get("openid"))).isEmpty()) {
                throw new Backend.Failure(1, "该微信已绑定");
            }
            backend.store.insert("wexin_auth", Catalogue.map("uid", me.get("id"), "openid", openid, "headimgurl", r.get("headimgurl", ""),
                    "nickname", r.get("nickname", ""), "sex", r.getInt("sex", 0)));
            return "绑定成功";
        });
        backend.route("user/wexinauth/postWexinauthUnbind", r -> {
            Map<String, Object> me = r.requireUser();
            String id = r.get("auth_id", r.get("id", ""));
            String openid = r.get("openid", "");
            List<Map<String, Object>> rows = backend.store.find("wexin_auth", w -> me.get("id").equals(w.get("uid"))
                    && (Catalogue.same(w.get("id"), id) || openid.equals(w.get("openid"))));
            if (rows.isEmpty()) {
                throw new Backend.Failure(1, "未绑定该微信");
            }
            backend.store.delete("wexin_auth", (Integer) rows.get(0).get("id"));
            return "解绑成功";
        });

        // The real-name form is kept; verification needs a payment that never completes here.
        backend.route("user/realnameauth/save", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> row = Catalogue.rowFrom(r, me);
            row.put("status", 0);
            backend.store.insert("realname_auth", row);
            me.putIfAbsent("real_name_auth", 0);
            return null;
        });

        // Help centre: the articles of the data file (by module when type is sent), and one article.
        backend.route("help/question", r -> {
            String type = r.get("type", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : Content.list("help")) {
                if (type.isEmpty() || type.equals(String.valueOf(h.get("module")))) {
                    Map<String, Object> item = new LinkedHashMap<>(h);
                    item.remove("content");
                    list.add(item);
                }
            }
            return Catalogue.map("list", list);
        });
        backend.route("help/question/detail", r -> {
            for (Map<String, Object> h : Content.list("help")) {
                if (Catalogue.same(h.get("id"), r.require("id"))) {
                    return Catalogue.map("id", h.get("id"), "title", h.get("title"), "is_hot", h.getOrDefault("is_hot", 0), "content", h.get("content"));
                }
            }
            throw new Backend.Failure(1, "文章不存在");
        });
    }
}
