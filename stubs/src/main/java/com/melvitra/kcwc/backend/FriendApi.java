/*
 * Each route registered on the backend turns one app request into reads and writes of store rows
 * ("user", "friend_like", "follow", "hello", "activity", "redpack", "thread", "group_member",
 * "chat_group", "browse"), and shapes the reply as maps and lists. The private helper choose keeps
 * at most one "friend_like" row per user and friend by deleting any earlier row before inserting
 * the new one, and the like, pass and greeting routes all go through it. The tags helper reads a
 * user's tags from a list or from comma text, and the search, hot tags, tag list and daily card
 * routes share it.
 */
package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Car friends of the backend stand-in: the cards are the other users (made at their first
 * sign-in), without the ones the signed-in user has already liked or passed ("friend_like" rows),
 * filtered by sex, paged. A like also follows the user ("follow" rows); a recall removes the last
 * like or pass. Greetings are "hello" rows; a card carries the id of the greeting sent to the
 * viewer; a card carries its user's redpack that is on line. Also: a friend's detail, users by tag, hot tags, recommended users and the daily card.
 */
final class FriendApi {

    private FriendApi() {
    }

    static void register(Backend backend) {
        backend.route("carfriend/car_friend/friendIndex", r -> {
            Map<String, Object> me = r.user();
            Set<Object> seen = new HashSet<>();
            if (me != null) {
                seen.add(me.get("id"));
                for (Map<String, Object> like : backend.store.find("friend_like", l -> me.get("id").equals(l.get("user_id")))) {
                    seen.add(like.get("friend_id"));
                }
            }
            int sex = r.getInt("sex", 0);
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> u : backend.store.find("user", u -> !seen.contains(u.get("id")))) {
                if (sex > 0 && u.get("sex") != null && sex != ((Number) u.get("sex")).intValue()) {
                    continue;
                }
                Map<String, Object> card = new LinkedHashMap<>(u);
                card.remove("token");
                card.remove("tel");
                card.remove("password");
                card.put("type", "user"); // the card kind that the app's card list switches on
                for (String list : new String[] {"hobby_tag", "tags", "recruit", "position_tag", "car_list"}) {
                    card.putIfAbsent(list, new ArrayList<>());
                }
                // A user with a redpack on line hands out the newest on the card (opened once a user likes it).
                List<Map<String, Object>> packs = backend.store.find("redpack", p -> Catalogue.same(p.get("user_id"), u.get("id")) && Catalogue.same(p.get("is_on"), 1));
                if (!packs.isEmpty()) {
                    Map<String, Object> pack = packs.get(packs.size() - 1);
                    card.put("redpack", Catalogue.map("id", pack.get("id"), "name", pack.get("name")));
                }
                // A user with a public event shows the newest on the card (its 活动 line and the event box).
                List<Map<String, Object>> events = backend.store.find("activity", a -> Catalogue.same(a.get("user_id"), u.get("id")) && Catalogue.same(a.get("status"), 1));
                if (!events.isEmpty()) {
                    Map<String, Object> event = EventApi.summary(backend, events.get(events.size() - 1), r);
                    card.put("activity", Catalogue.map("id", event.get("id"), "cover", event.get("cover"), "type", "activity", "title", event.get("title"), "scene", event.get("scene")));
                }
                cards.add(card);
            }
            if (me != null) {
                for (Map<String, Object> card : cards) {
                    List<Map<String, Object>> hello = backend.store.find("hello", h -> Catalogue.same(h.get("from_id"), card.get("id")) && Catalogue.same(h.get("to_id"), me.get("id")));
                    card.put("message_id", hello.isEmpty() ? "" : String.valueOf(hello.get(0).get("id")));
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("has_message", me == null || backend.store.find("hello", h -> Catalogue.same(h.get("to_id"), me.get("id")) && !Catalogue.same(h.get("status"), 2)).isEmpty() ? 0 : 1);
            reply.put("list", Store.page(cards, Math.max(1, r.getInt("page", 1)), 10));
            return reply;
        });

        // Like (follow) and pass a card, and recall the last choice.
        backend.route("user/follow/addFollow", r -> {
            Map<String, Object> me = r.requireUser();
            String followId = r.require("follow_id");
            if (Catalogue.same(followId, me.get("id"))) {
                throw new Backend.Failure(1, "不能关注自己");
            }
            choose(backend, me, followId, 1, null);
            if (backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && Catalogue.same(f.get("follow_id"), followId)).isEmpty()) {
                backend.store.insert("follow", Catalogue.map("user_id", me.get("id"), "follow_id", Catalogue.toInt(followId, 0)));
            }
            Map<String, Object> hello = null;
            if (r.get("msg") != null && !r.get("msg").isEmpty()) {
                hello = backend.store.insert("hello", Catalogue.map("from_id", me.get("id"), "to_id", Catalogue.toInt(followId, 0), "msg", r.get("msg"), "status", 0));
            }
            return Catalogue.map("message_id", hello == null ? "" : String.valueOf(hello.get("id")));
        });
        backend.route("user/follow/passFollow", r -> {
            Map<String, Object> me = r.requireUser();
            choose(backend, me, r.require("follow_id"), 0, r.get("remark"));
            return null;
        });
        backend.route("user/follow/goBack", r -> {
            Map<String, Object> me = r.requireUser();
            String followId = r.get("follow_id", "");
            List<Map<String, Object>> mine = backend.store.find("friend_like", l -> me.get("id").equals(l.get("user_id"))
                    && (followId.isEmpty() || Catalogue.same(followId, l.get("friend_id"))));
            if (!mine.isEmpty()) {
                Map<String, Object> last = mine.get(0);
                backend.store.delete("friend_like", (Integer) last.get("id"));
                if (Catalogue.same(last.get("is_like"), 1)) {
                    for (Map<String, Object> f : backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && Catalogue.same(f.get("follow_id"), last.get("friend_id")))) {
                        backend.store.delete("follow", (Integer) f.get("id"));
                    }
                }
            }
            return new ArrayList<>();
        });
        // A greeting: status 1 answers (accepts) a greeting, 2 ignores it; without message_id a new one is sent.
        backend.route("app/api/sayHello", r -> {
            Map<String, Object> me = r.requireUser();
            String toId = r.require("to_id");
            Map<String, Object> hello = backend.store.get("hello", r.getInt("message_id", -1));
            if (hello != null) {
                hello.put("status", r.getInt("status", 1));
            } else {
                backend.store.insert("hello", Catalogue.map("from_id", me.get("id"), "to_id", Catalogue.toInt(toId, 0), "status", 0, "msg", r.get("msg", "")));
            }
            if (r.getInt("status", 1) == 1) {
                choose(backend, me, toId, 1, null);
            }
            return null;
        });
        backend.route("friend/friend/getCarFriendDetail", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> u = Catalogue.user(backend, r.require("friend_id"));
            if (u == null) {
                throw new Backend.Failure(1, "用户不存在");
            }
            Map<String, Object> d = Catalogue.person(u);
            d.put("online", 1);
            d.put("distance", "");
            d.put("location", u.getOrDefault("city", ""));
            d.put("signs", u.getOrDefault("signs", ""));
            d.put("sign_text", u.getOrDefault("sign_text", ""));
            d.put("age", u.getOrDefault("age", 0));
            d.put("hobby_tag", tags(u));
            d.put("is_follow", me == null || backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && Catalogue.same(f.get("follow_id"), u.get("id"))).isEmpty() ? 0 : 1);
            List<Map<String, Object>> events = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("user_id"), u.get("id")) && Catalogue.same(a.get("status"), 1))) {
                events.add(Catalogue.map("id", a.get("id"), "cover", a.get("cover"), "type", "activity", "title", a.get("title"), "scene_id", Catalogue.toInt(a.get("scene_id"), 0)));
            }
            d.put("activity", events);
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Map<String, Object> t : CircleApi.mine(backend, u.get("id"))) {
                topics.add(Catalogue.map("id", t.get("id"), "title", t.get("title")));
            }
            d.put("follow", topics);
            d.put("car_list", new ArrayList<>());
            d.put("position_tag", new ArrayList<>());
            // The profile's sections: tag groups (of each kind that user/user/saveTag stores), the user's posts, details.
            for (String k : new String[]{"skill", "road_trip", "pug", "car_type", "user_defined"}) {
                d.put(k, names(u, k));
            }
            Map<String, Object> hobby = new LinkedHashMap<>();
            for (String k : new String[]{"sport", "music", "food", "movie", "life", "read", "pug"}) {
                hobby.put(k, names(u, k));
            }
            d.put("hobby", hobby);
            d.put("track", Catalogue.map("travel", names(u, "travel"), "local", names(u, "local")));
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> t : backend.store.find("thread", t -> Catalogue.same(t.get("user_id"), u.get("id")))) {
                posts.add(Catalogue.map("id", t.get("id"), "content", t.get("content"), "cover", "", "type", t.get("kind")));
            }
            d.put("feed", Catalogue.map("num", posts.size(), "data", posts));
            d.put("detail", Catalogue.map("position", u.getOrDefault("city", ""), "register",
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1000L * Catalogue.toInt(u.get("create_time"), 0))),
                    "home_town", u.getOrDefault("home_town", ""), "work_area", u.getOrDefault("work_area", "")));
            d.put("expert", Catalogue.map("authenticate", u.getOrDefault("authenticate", "")));
            if (me != null && !me.get("id").equals(u.get("id"))) {
                backend.store.insert("browse", Catalogue.map("user_id", me.get("id"), "browse_id", u.get("id")));
            }
            return d;
        });
        backend.route("carfriend/car_friend/searchbyusertag", r -> {
            String tag = r.get("tag_name", "");
            // The profile tags of the asked kind are kept on the user row under that kind (user/user/saveTag).
            String type = r.get("type", "");
            int sex = r.getInt("sex", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : backend.store.find("user", u -> tags(u).contains(tag)
                    || (!type.isEmpty() && java.util.Arrays.asList(String.valueOf(u.getOrDefault(type, "")).split(",")).contains(tag)))) {
                if (sex > 0 && Catalogue.toInt(u.get("sex"), 0) != sex) {
                    continue;
                }
                Map<String, Object> p = Catalogue.person(u);
                p.put("online", 1);
                p.put("distance", 0);
                p.put("signs", u.getOrDefault("signs", ""));
                p.put("imid", String.valueOf(u.get("id")));
                out.add(p);
            }
            return Store.page(out, 1, Math.max(1, r.getInt("page_size", 20)));
        });
        // The tags users carry, most used first.
        backend.route("friend/friend/getFriendSelectHotTags", r -> {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (Map<String, Object> u : backend.store.find("user", u -> true)) {
                for (String t : tags(u)) {
                    count.merge(t, 1, Integer::sum);
                }
            }
            List<String> out = new ArrayList<>(count.keySet());
            out.sort((a, b) -> count.get(b) - count.get(a));
            return out;
        });
        // The contacts to pick from: the users I follow or who follow me (type 1) and, with
        // type "user_group", my chat groups (type 2), under the first letter of their names.
        // "token" is a token or a user id.
        backend.route("friend/friend/getCarFriendContact", r -> {
            Map<String, Object> me = r.user() != null ? r.user() : Catalogue.user(backend, r.get("token"));
            if (me == null) {
                throw new Backend.Failure(Store.NOT_SIGNED_IN, "请先登录");
            }
            String key = r.get("keyword", "").trim();
            List<Map<String, Object>> items = new ArrayList<>();
            Set<Object> seen = new HashSet<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> Catalogue.same(f.get("user_id"), me.get("id")) || Catalogue.same(f.get("follow_id"), me.get("id")))) {
                Object other = Catalogue.same(f.get("user_id"), me.get("id")) ? f.get("follow_id") : f.get("user_id");
                Map<String, Object> u = Catalogue.user(backend, other);
                if (u != null && seen.add(u.get("id")) && String.valueOf(u.get("nickname")).contains(key)) {
                    items.add(Catalogue.map("id", u.get("id"), "name", u.get("nickname"), "thumb", u.getOrDefault("avatar", ""), "sex", Catalogue.toInt(u.get("sex"), 0), "type", 1));
                }
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            if ("user_group".equals(r.get("type"))) {
                for (Map<String, Object> m : backend.store.find("group_member", m -> Catalogue.same(m.get("user_id"), me.get("id")))) {
                    Map<String, Object> g = backend.store.get("chat_group", Catalogue.toInt(m.get("group_id"), -1));
                    if (g != null && String.valueOf(g.get("name")).contains(key)) {
                        groups.add(Catalogue.map("id", g.get("id"), "name", g.get("name"), "thumb", g.getOrDefault("cover", ""), "sex", 0, "type", 2, "letter", "#"));
                    }
                }
            }
            Map<String, List<Map<String, Object>>> byLetter = new java.util.TreeMap<>();
            for (Map<String, Object> item : items) {
                String name = String.valueOf(item.get("name"));
                char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
                String letter = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
                item.put("letter", letter);
                byLetter.computeIfAbsent(letter, k -> new ArrayList<>()).add(item);
            }
            // Each section holds one type: the groups come first, in a section of their own.
            List<Map<String, Object>> list = new ArrayList<>();
            if (!groups.isEmpty()) {
                list.add(Catalogue.map("title", "群聊", "user", groups));
            }
            for (Map.Entry<String, List<Map<String, Object>>> e : byLetter.entrySet()) {
                list.add(Catalogue.map("title", e.getKey(), "user", e.getValue()));
            }
            return Catalogue.map("list", list, "pagination", Catalogue.map("page", Math.max(1, r.getInt("page", 1)), "count", items.size() + groups.size()));
        });
        backend.route("user/follow/recommendFind", r -> recommended(backend, r));
        backend.route("user/follow/recommendVip", r -> recommended(backend, r));
        backend.route("user/follow/recommendTag", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : backend.store.find("user", u -> true)) {
                for (String t : tags(u)) {
                    if (Catalogue.byKey(out, "title", t) == null) {
                        out.add(Catalogue.map("id", out.size() + 1, "title", t, "name", t));
                    }
                }
            }
            return Catalogue.map("count", out.size(), "data", out);
        });
        backend.route("user/follow/userListsByMobiles", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String m : r.get("mobiles", "").split(",")) {
                for (Map<String, Object> u : backend.store.find("user", u -> Catalogue.same(u.get("tel"), m.trim()))) {
                    Map<String, Object> p = Catalogue.person(u);
                    p.put("tel", m.trim());
                    p.put("n_nickname", u.get("nickname"));
                    p.put("is_follow", backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && Catalogue.same(f.get("follow_id"), u.get("id"))).isEmpty() ? 0 : 1);
                    out.add(p);
                }
            }
            return Catalogue.map("count", out.size(), "data", out);
        });
        // The daily card: a page of the stand-in that shows the user's card.
        backend.route("thread/share/getDayShareUrl", r -> {
            Map<String, Object> me = r.requireUser();
            return Catalogue.map("url", backend.baseUrl() + "thread/share/dayCard?user_id=" + me.get("id"));
        });
        backend.route("thread/share/dayCard", r -> {
            Map<String, Object> u = Catalogue.user(backend, r.require("user_id"));
            if (u == null) {
                throw new Backend.Failure(1, "用户不存在");
            }
            String html = "<html><body><h2>" + u.get("nickname") + "</h2><p>" + Catalogue.now().substring(0, 10) + "</p><p>"
                    + String.join(" ", tags(u)) + "</p></body></html>";
            return new FilesApi.Bytes(Backend.utf8(html), "text/html; charset=utf-8");
        });
    }

    private static void choose(Backend backend, Map<String, Object> me, String friendId, int like, String remark) {
        for (Map<String, Object> old : backend.store.find("friend_like", l -> me.get("id").equals(l.get("user_id")) && Catalogue.same(l.get("friend_id"), friendId))) {
            backend.store.delete("friend_like", (Integer) old.get("id"));
        }
        backend.store.insert("friend_like", Catalogue.map("user_id", me.get("id"), "friend_id", Catalogue.toInt(friendId, 0), "is_like", like, "remark", remark));
    }

    /** A tag group as the profile reads it: {type, names}, from the user's comma list of that kind (user/user/saveTag). */
    private static Map<String, Object> names(Map<String, Object> u, String type) {
        List<String> names = new ArrayList<>();
        for (String t : String.valueOf(u.getOrDefault(type, "")).split(",")) {
            if (!t.trim().isEmpty()) {
                names.add(t.trim());
            }
        }
        return Catalogue.map("type", type, "names", names);
    }

    /** A user's tags: the "tags" or "hobby_tag" of the profile, as a list or comma-separated text. */
    static List<String> tags(Map<String, Object> u) {
        List<String> out = new ArrayList<>();
        for (String key : new String[]{"tags", "hobby_tag", "tag"}) {
            Object v = u.get(key);
            if (v instanceof List) {
                for (Object t : (List<?>) v) {
                    out.add(t instanceof Map ? String.valueOf(((Map<?, ?>) t).get("title")) : String.valueOf(t));
                }
            } else if (v != null) {
                for (String t : String.valueOf(v).replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                    if (!t.trim().isEmpty()) {
                        out.add(t.trim());
                    }
                }
            }
        }
        return out;
    }

    private static Map<String, Object> recommended(Backend backend, Request r) {
        Map<String, Object> me = r.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : backend.store.find("user", u -> me == null || !me.get("id").equals(u.get("id")))) {
            Map<String, Object> p = Catalogue.person(u);
            p.put("is_follow", me == null || backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && Catalogue.same(f.get("follow_id"), u.get("id"))).isEmpty() ? 0 : 1);
            p.put("car_list", new ArrayList<>());
            p.put("follow_count", backend.store.find("follow", f -> Catalogue.same(f.get("follow_id"), u.get("id"))).size());
            if (Catalogue.same(p.get("is_follow"), 0)) {
                out.add(p);
            }
        }
        return Catalogue.map("count", out.size(), "data", Catalogue.page(r, out));
    }
}
