package com.melvitra.kcwc.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The me tab and user pages of the backend stand-in: a user's page header and info, follows
 * ("follow" rows: user_id follows follow_id, with a remark and a special mark), following and fans
 * lists, who viewed me ("browse" rows, written when a user page is opened), car-owner
 * certification ("user_car" rows), points, the honour roll (ranked by fans), the help centre
 * (the data file) and real-name state.
 */
final class UserApi {

    private UserApi() {
    }

    /** The signed-in user, from the "token" parameter. */
    static Map<String, Object> me(Request r) {
        return r.user();
    }

    /** The viewing user of the follow lists: they send the viewer's own id as "uid" and no token. */
    private static Map<String, Object> viewer(Request r) {
        String uid = r.get("uid");
        if (uid != null && uid.trim().matches("\\d+")) {
            return r.backend.store.get("user", Integer.parseInt(uid.trim()));
        }
        return me(r);
    }

    static Map<String, Object> requireMe(Request r) throws Backend.Failure {
        Map<String, Object> user = me(r);
        if (user == null) {
            throw new Backend.Failure(Store.NOT_SIGNED_IN, "请先登录");
        }
        return user;
    }

    /** The user that a request names by id (user_id, id, ...), else the signed-in one. */
    private static Map<String, Object> named(Request r, String... names) throws Backend.Failure {
        for (String n : names) {
            String v = r.get(n);
            if (v != null && v.trim().matches("\\d+")) {
                Map<String, Object> u = r.backend.store.get("user", Integer.parseInt(v.trim()));
                if (u != null) {
                    return u;
                }
                throw new Backend.Failure(1, "用户不存在");
            }
        }
        return requireMe(r);
    }

    /** The kinds of profile tags a user row keeps (UserDetailDataModel's tag fields). */
    static final String[] TAG_TYPES = {"car_type", "movie", "food", "local", "sport", "travel", "music", "read", "life", "road_trip", "skill",
        "user_defined", "pug", "track"};

    private static Map<String, Object> profile;

    /** Operator lists of the profile editor (backend/profile.json): professions and tag choices by kind. */
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, Object> profile() throws java.io.IOException {
        if (profile == null) {
            try (java.io.InputStream in = UserApi.class.getResourceAsStream("/backend/profile.json")) {
                profile = new com.fasterxml.jackson.databind.ObjectMapper().readValue(in, Map.class);
            }
        }
        return profile;
    }

    private static String tagType(Request r) throws Backend.Failure {
        String type = r.require("type");
        if (!java.util.Arrays.asList(TAG_TYPES).contains(type)) {
            throw new Backend.Failure(1, "标签类型错误");
        }
        return type;
    }

    /** The plain fields of a user row that other users see (set at sign-in, by updateUserInfo and certification). */
    private static final String[] CARD = {"id", "nickname", "avatar", "sex", "age", "birth", "sign_text", "work", "home_town",
        "work_area", "bj_image", "level", "is_master", "is_vip", "vip_type", "is_model", "is_doyen", "points"};

    /** A user's public card (HomeUserInfo and the other user shapes): no secrets, with counts. */
    static Map<String, Object> card(Map<String, Object> user) {
        Map<String, Object> card = new LinkedHashMap<>();
        for (String key : CARD) {
            if (user.get(key) != null) {
                card.put(key, user.get(key));
            }
        }
        card.put("user_id", user.get("id"));
        card.putIfAbsent("sex", 0);
        card.putIfAbsent("age", 0);
        card.putIfAbsent("level", 1);
        card.putIfAbsent("is_master", 0);
        card.putIfAbsent("is_vip", 0);
        card.putIfAbsent("vip_type", 0);
        card.put("signs", user.getOrDefault("signs", ""));
        return card;
    }

    static Map<String, Object> follow(Backend backend, Map<String, Object> me, int id, String remark) throws Backend.Failure {
        if (me.get("id").equals(id)) {
            throw new Backend.Failure(1, "不能关注自己");
        }
        Map<String, Object> target = backend.store.get("user", id);
        if (target == null) {
            throw new Backend.Failure(1, "用户不存在");
        }
        Map<String, Object> row = followRow(backend, me.get("id"), id);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("user_id", me.get("id"));
            row.put("follow_id", id);
            row.put("remark", remark);
            row.put("is_special", 0);
            row = backend.store.insert("follow", row);
            MessageApi.send(backend, id, me, "fans", "关注了你", null);
        } else if (remark != null) {
            row.put("remark", remark);
        }
        return row;
    }

    /** A salesperson's card names him by his saler id (shops.json); the follow goes to his account, the user of his phone. */
    static int account(Backend backend, int id) {
        Map<String, Object> saler = backend.store.get("user", id) == null ? Catalogue.saler(id) : null;
        return saler == null ? id : (Integer) backend.store.userByPhone(String.valueOf(saler.get("tel"))).get("id");
    }

    static Map<String, Object> followRow(Backend backend, Object from, Object to) {
        for (Map<String, Object> f : backend.store.find("follow", f -> from.equals(f.get("user_id")) && to.equals(f.get("follow_id")))) {
            return f;
        }
        return null;
    }

    static boolean follows(Backend backend, Object from, Object to) {
        return followRow(backend, from, to) != null;
    }

    /** How the viewer stands to the user: myself, not_concern, already_concern, mutual_concern. */
    static String relation(Backend backend, Map<String, Object> viewer, Object userId) {
        if (viewer == null) {
            return "not_concern";
        }
        if (viewer.get("id").equals(userId)) {
            return "myself";
        }
        if (!follows(backend, viewer.get("id"), userId)) {
            return "not_concern";
        }
        return follows(backend, userId, viewer.get("id")) ? "mutual_concern" : "already_concern";
    }

    private static int fans(Backend backend, Object id) {
        return backend.store.find("follow", f -> id.equals(f.get("follow_id"))).size();
    }

    private static int following(Backend backend, Object id) {
        return backend.store.find("follow", f -> id.equals(f.get("user_id"))).size();
    }

    /** A user in a following or fans list (AttentionDataModel.UserInfo): the area is the user's home town; the stand-in keeps no place to measure a distance from. */
    private static Map<String, Object> listed(Backend backend, Map<String, Object> user, Map<String, Object> viewer, Map<String, Object> follow) {
        Map<String, Object> u = card(user);
        u.put("relation", relation(backend, viewer, user.get("id")));
        u.put("remark", follow == null ? null : follow.get("remark"));
        u.put("is_special", follow == null ? 0 : follow.get("is_special"));
        u.put("is_selected", false);
        u.put("register_area", user.getOrDefault("home_town", ""));
        u.put("distance", "");
        return u;
    }

    static void register(Backend backend) {
        // Follow and unfollow a user (favorite_id = the user).
        backend.route("common/common/executeAttention", r -> {
            follow(backend, requireMe(r), account(backend, Integer.parseInt(r.require("favorite_id"))), r.get("remark"));
            return null;
        });
        backend.route("common/common/cancelAttention", r -> {
            Map<String, Object> row = followRow(backend, requireMe(r).get("id"), account(backend, Integer.parseInt(r.require("favorite_id"))));
            if (row != null) {
                backend.store.delete("follow", (Integer) row.get("id"));
            }
            return null;
        });
        backend.route("common/common/updateRemark", r -> {
            Map<String, Object> row = followRow(backend, requireMe(r).get("id"), Integer.parseInt(r.require("favorite_id")));
            if (row == null) {
                throw new Backend.Failure(1, "请先关注");
            }
            row.put("remark", r.get("remark", ""));
            return null;
        });
        backend.route("common/common/especiallyAttention", r -> {
            Map<String, Object> row = followRow(backend, requireMe(r).get("id"), Integer.parseInt(r.require("favorite_id")));
            if (row == null) {
                throw new Backend.Failure(1, "请先关注");
            }
            row.put("is_special", r.getInt("is_special", 0));
            return null;
        });
        // Friends: users who follow each other with the given user.
        backend.route("common/common/getFriends", r -> {
            Map<String, Object> user = requireMe(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> user.get("id").equals(f.get("user_id")))) {
                if (follows(backend, f.get("follow_id"), user.get("id"))) {
                    Map<String, Object> u = backend.store.get("user", (Integer) f.get("follow_id"));
                    if (u != null) {
                        out.add(card(u));
                    }
                }
            }
            return out;
        });

        // Following of a user, by page.
        Backend.Handler following = r -> {
            Map<String, Object> user = named(r, "user_id");
            Map<String, Object> viewer = viewer(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> user.get("id").equals(f.get("user_id")))) {
                Map<String, Object> u = backend.store.get("user", (Integer) f.get("follow_id"));
                if (u != null) {
                    list.add(listed(backend, u, viewer, viewer != null && viewer.get("id").equals(user.get("id")) ? f : null));
                }
            }
            return page(list, r.getInt("page", 1), r.getInt("pageSize", 20), backend, viewer);
        };
        backend.route("user/user/getAttentionList", following);
        // Fans of a user.
        Backend.Handler fans = r -> {
            Map<String, Object> user = named(r, "user_id");
            Map<String, Object> viewer = viewer(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> user.get("id").equals(f.get("follow_id")))) {
                Map<String, Object> u = backend.store.get("user", (Integer) f.get("user_id"));
                if (u != null) {
                    list.add(listed(backend, u, viewer, followRow(backend, user.get("id"), u.get("id"))));
                }
            }
            return page(list, r.getInt("page", 1), r.getInt("pageSize", 20), backend, viewer);
        };
        backend.route("user/user/fansListNew", fans);
        // The same lists under the path of my likes' friends: following (status 1, the default) or fans (status 2).
        backend.route("user/follow/followlist", r -> (r.getInt("status", 1) == 2 ? fans : following).handle(r));
        // Following of a user, page by page (the two forms: a bare list, or {list, count} when pageSize is sent).
        backend.route("user/user/getAttentionMoreList", r -> {
            Map<String, Object> user = named(r, "user_id");
            Map<String, Object> viewer = viewer(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> user.get("id").equals(f.get("user_id")))) {
                Map<String, Object> u = backend.store.get("user", (Integer) f.get("follow_id"));
                if (u != null) {
                    list.add(listed(backend, u, viewer, f));
                }
            }
            List<Map<String, Object>> page = Store.page(list, Math.max(1, r.getInt("page", 1)), Math.max(1, r.getInt("pageSize", 10)));
            if (r.get("pageSize") == null) {
                return page;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("list", page);
            reply.put("count", list.size());
            return reply;
        });

        // A user page's header; opening another user's page is recorded for "who viewed me".
        backend.route("user/user/getHomepageUserTop", r -> {
            Map<String, Object> user = named(r, "user_id");
            Map<String, Object> viewer = me(r);
            if (viewer != null && !viewer.get("id").equals(user.get("id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", viewer.get("id"));
                row.put("browse_id", user.get("id"));
                row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                backend.store.insert("browse", row);
            }
            Map<String, Object> top = card(user);
            top.put("fans_num", fans(backend, user.get("id")));
            top.put("follow_num", following(backend, user.get("id")));
            top.put("relation", relation(backend, viewer, user.get("id")));
            top.put("is_login", viewer == null ? 0 : 1);
            // The letters from the user that the viewer has not read yet.
            top.put("letter_number", viewer == null ? 0 : MessageMoreApi.contact(backend, viewer, user, 1).get("num"));
            // Questions asked to the user (as an expert) that no one has answered yet, as ask/ask/myask lists them waiting.
            top.put("need_answer", backend.store.find("ask", q -> Catalogue.same(q.get("to_user_id"), user.get("id")) && IaskApi.answers(backend, q.get("id")).isEmpty()).size());
            Map<String, Object> expert = IaskApi.expertOf(backend, user.get("id"));
            top.put("ask_verify", expert == null ? 0 : 1);
            top.put("authenticate", expert == null ? "" : expert.getOrDefault("authenticate", ""));
            top.put("is_praised", 0);
            Map<String, Object> follow = viewer == null ? null : followRow(backend, viewer.get("id"), user.get("id"));
            if (follow != null) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("remark", follow.get("remark"));
                data.put("is_special", follow.get("is_special"));
                data.put("follow_group_id", 0);
                top.put("follow_data", data);
            }
            List<Map<String, Object>> avatars = new ArrayList<>();
            if (user.get("avatar") != null) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("path", user.get("avatar"));
                a.put("sort", 0);
                avatars.add(a);
            }
            top.put("avatar_list", avatars);
            return top;
        });
        backend.route("user/user/getPersonalInfo", r -> {
            Map<String, Object> user = named(r, "uid");
            Map<String, Object> viewer = me(r);
            Map<String, Object> info = card(user);
            info.put("fans_num", fans(backend, user.get("id")));
            info.put("follow_num", following(backend, user.get("id")));
            info.put("is_follow", viewer != null && follows(backend, viewer.get("id"), user.get("id")) ? 1 : 0);
            if (viewer != null && viewer.get("id").equals(user.get("id"))) {
                info.put("tel", user.get("tel"));
            }
            info.put("car_list", new ArrayList<>());
            info.put("follow", new ArrayList<>());
            info.put("activity", new ArrayList<>());
            info.put("group", new ArrayList<>());
            info.put("group_num", 0);
            return info;
        });

        // Who viewed me: one entry per viewer, newest first, with the number of views.
        backend.route("user/BrowseHistory/browseMe", r -> {
            Map<String, Object> me = requireMe(r);
            Map<Object, Map<String, Object>> byUser = new LinkedHashMap<>();
            for (Map<String, Object> b : backend.store.find("browse", b -> me.get("id").equals(b.get("browse_id")))) {
                Map<String, Object> entry = byUser.get(b.get("user_id"));
                if (entry == null) {
                    Map<String, Object> u = backend.store.get("user", (Integer) b.get("user_id"));
                    if (u == null) {
                        continue;
                    }
                    entry = card(u);
                    entry.put("browse_time", b.get("time"));
                    entry.put("time_human", b.get("time"));
                    entry.put("browse_num", 0);
                    entry.put("distance", 0);
                    byUser.put(b.get("user_id"), entry);
                }
                entry.put("browse_num", (Integer) entry.get("browse_num") + 1);
            }
            List<Map<String, Object>> list = new ArrayList<>(byUser.values());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("count", list.size());
            reply.put("list", Store.page(list, Math.max(1, r.getInt("page", 1)), Math.max(1, r.getInt("pageSize", 10))));
            return reply;
        });

        // Car-owner certification: the stand-in has no reviewer, so a complete request passes at once.
        backend.route("user/car/create", r -> {
            Map<String, Object> me = requireMe(r);
            r.require("car_photo");
            r.require("driving_license");
            Map<String, Object> row = r.getInt("id", 0) > 0 ? backend.store.get("user_car", r.getInt("id", 0)) : null;
            if (row != null && !me.get("id").equals(row.get("user_id"))) {
                throw new Backend.Failure(1, "无权修改");
            }
            Map<String, Object> data = row == null ? new LinkedHashMap<>() : row;
            data.put("user_id", me.get("id"));
            for (String key : new String[]{"car_id", "car_series_id", "driving_license", "license_header", "license_code", "need_pass"}) {
                data.put(key, r.get(key));
            }
            List<String> photos = new ArrayList<>();
            for (String p : r.get("car_photo").split(",")) {
                if (!p.trim().isEmpty()) {
                    photos.add(p.trim());
                }
            }
            data.put("car_photo", photos);
            data.put("is_pass", 1);
            if (row == null) {
                row = backend.store.insert("user_car", data);
            }
            me.put("is_master", 1);
            MessageApi.notice(backend, me.get("id"), 0, MessageApi.SYSTEM, 0, "爱车认证", "您的爱车认证已通过",
                    data.get("license_header") + "" + data.get("license_code"), null, "查看认证", "lovecar_check_detail", row.get("id"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("user_car_id", row.get("id"));
            return reply;
        });
        backend.route("user/car/detail", r -> {
            Map<String, Object> me = requireMe(r);
            Map<String, Object> row = backend.store.get("user_car", r.getInt("id", -1));
            if (row == null || !me.get("id").equals(row.get("user_id"))) {
                throw new Backend.Failure(1, "认证信息不存在");
            }
            Map<String, Object> reply = new LinkedHashMap<>(row);
            reply.put("pass_remark", "");
            // The car as the form shows it: its brand and series by name.
            Map<String, Object> known = Catalogue.seriesById(row.get("car_series_id"));
            if (known != null) {
                reply.put("brand", Catalogue.map("id", known.get("brand_id"), "name", known.get("brand_name")));
            }
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("id", row.get("car_series_id"));
            series.put("name", known == null ? "" : known.get("car_series_name"));
            reply.put("car_series", series);
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("id", row.get("car_id"));
            reply.put("car", car);
            return reply;
        });

        // Profile tags: one comma list per kind (car_type, skill, road_trip, travel, ...) on the user row.
        backend.route("user/user/getEditTags", r -> {
            Map<String, Object> me = requireMe(r);
            String type = tagType(r);
            List<String> names = new ArrayList<>();
            Object choices = ((Map<?, ?>) profile().get("tags")).get(type);
            for (Object t : choices == null ? new ArrayList<>() : (List<?>) choices) {
                names.add(String.valueOf(t));
            }
            for (Map<String, Object> u : backend.store.find("user", u -> u.get(type) != null)) {
                for (String t : String.valueOf(u.get(type)).split(",")) {
                    if (!t.trim().isEmpty() && !names.contains(t.trim())) {
                        names.add(t.trim());
                    }
                }
            }
            List<String> mine = java.util.Arrays.asList(String.valueOf(me.getOrDefault(type, "")).split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String n : names) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", out.size() + 1);
                item.put("name", n);
                item.put("title", n);
                item.put("isSelected", mine.contains(n));
                out.add(item);
            }
            return out;
        });
        backend.route("user/user/saveTag", r -> {
            Map<String, Object> me = requireMe(r);
            List<String> kept = new ArrayList<>();
            for (String t : r.get("tag", "").split(",")) {
                if (!t.trim().isEmpty() && !kept.contains(t.trim())) {
                    kept.add(t.trim());
                }
            }
            me.put(tagType(r), String.join(",", kept));
            return null;
        });
        backend.route("user/user/deleteTag", r -> {
            Map<String, Object> me = requireMe(r);
            String type = tagType(r);
            String name = r.require("name");
            List<String> kept = new ArrayList<>();
            for (String t : String.valueOf(me.getOrDefault(type, "")).split(",")) {
                if (!t.trim().isEmpty() && !t.trim().equals(name)) {
                    kept.add(t.trim());
                }
            }
            me.put(type, String.join(",", kept));
            return null;
        });
        // Professions to pick from (module_type work), the current one (id) selected.
        backend.route("user/user/getWorklist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object w : (List<?>) profile().get("works")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", String.valueOf(w));
                item.put("isSelected", String.valueOf(w).equals(r.get("id")));
                out.add(item);
            }
            return out;
        });

        // Points: the rules (data file) and the daily sign-in, which adds to the user's points.
        backend.route("user/points/getAppPoints", r -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("bonus", Content.list("point_rules"));
            Map<String, Object> first = new LinkedHashMap<>();
            first.put("points", 10);
            first.put("type", 1);
            reply.put("first_login", first);
            reply.put("level", new int[]{0, 100, 500, 2000, 10000});
            return reply;
        });
        backend.route("points/points/signIn", r -> {
            Map<String, Object> me = requireMe(r);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (today.equals(me.get("signed_day"))) {
                throw new Backend.Failure(1, "今天已签到");
            }
            me.put("signed_day", today);
            PointsApi.log(backend, me, null, "每日签到", 5, 1, 1);
            return null;
        });

        // Honour roll: users ranked by their points (type 4, the score ranking) or else by fans, the
        // signed-in user's own place under "user".
        backend.route("tongji/tongji/index", r -> {
            Map<String, Object> viewer = me(r);
            boolean byPoints = "4".equals(r.get("type"));
            java.util.function.ToIntFunction<Map<String, Object>> score = u -> byPoints
                    ? Catalogue.toInt(u.get("points"), 0) : fans(backend, u.get("id"));
            List<Map<String, Object>> users = backend.store.find("user", u -> true);
            users.sort((a, b) -> score.applyAsInt(b) - score.applyAsInt(a));
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> mine = null;
            for (int i = 0; i < users.size(); i++) {
                Map<String, Object> u = users.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", u.get("id"));
                item.put("index", i + 1);
                item.put("sex", u.getOrDefault("sex", 0));
                item.put("nickname", u.get("nickname"));
                item.put("avatar", u.get("avatar"));
                item.put("value", String.valueOf(score.applyAsInt(u)));
                item.put("type", r.get("type", "fans"));
                item.put("self", viewer != null && viewer.get("id").equals(u.get("id")) ? 1 : 0);
                list.add(item);
                if ((Integer) item.get("self") == 1) {
                    mine = new LinkedHashMap<>(item);
                    mine.put("sign_text", u.get("sign_text"));
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            reply.put("nper", new ArrayList<>(List.of(new SimpleDateFormat("yyyyMMdd").format(new Date()))));
            reply.put("is_city", mine == null ? 0 : 1);
            reply.put("have_self", mine == null ? 0 : 1);
            reply.put("user", mine);
            reply.put("list", Store.page(list, Math.max(1, r.getInt("page", 1)), Math.max(1, r.getInt("pageSize", 20))));
            return reply;
        });
        backend.route("tongji/tongji/agreement", r -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("list", Content.list("ranking_rules"));
            return reply;
        });

        // Help centre: articles of the data file, searched by title.
        backend.route("user/user/getHotHelper", r -> {
            String keyword = r.get("keyword", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : Content.list("help")) {
                if (keyword.isEmpty() ? ((Number) h.getOrDefault("is_hot", 0)).intValue() == 1 : String.valueOf(h.get("title")).contains(keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>(h);
                    item.remove("content");
                    out.add(item);
                }
            }
            return out;
        });
        backend.route("user/user/getHelperDetail", r -> {
            int id = r.getInt("author_id", r.getInt("id", -1));
            for (Map<String, Object> h : Content.list("help")) {
                if (((Number) h.get("id")).intValue() == id) {
                    Map<String, Object> detail = new LinkedHashMap<>(h);
                    List<Map<String, Object>> links = new ArrayList<>();
                    for (Map<String, Object> other : Content.list("help")) {
                        if (other != h && String.valueOf(other.get("module")).equals(String.valueOf(h.get("module")))) {
                            Map<String, Object> link = new LinkedHashMap<>();
                            link.put("id", other.get("id"));
                            link.put("title", other.get("title"));
                            links.add(link);
                        }
                    }
                    detail.put("link", links);
                    return detail;
                }
            }
            throw new Backend.Failure(1, "文章不存在");
        });

        // Real-name state: it is set only by a WeChat micro-payment, which the stand-in never completes.
        backend.route("user/realnameauth/isauth", r -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("is_auth", ((Number) requireMe(r).getOrDefault("real_name_auth", 0)).intValue());
            return reply;
        });

        // Rules pages (points rules and the like) by place: operator text from the data file.
        backend.route("app/api/getAbout", r -> {
            String place = r.get("place", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Content.list("about")) {
                if (place.isEmpty() || place.equals(a.get("place"))) {
                    out.add(new LinkedHashMap<>(a));
                }
            }
            return out;
        });

        // Blacklist: refuse messages from a user (toggle).
        backend.route("common/common/setMessageBlack", r -> {
            Map<String, Object> me = requireMe(r);
            int to = Integer.parseInt(r.require("touid"));
            List<Map<String, Object>> old = backend.store.find("black", b -> me.get("id").equals(b.get("user_id")) && Integer.valueOf(to).equals(b.get("black_id")));
            if (old.isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", me.get("id"));
                row.put("black_id", to);
                backend.store.insert("black", row);
            } else {
                backend.store.delete("black", (Integer) old.get(0).get("id"));
            }
            return null;
        });
    }

    private static Map<String, Object> page(List<Map<String, Object>> list, int page, int size, Backend backend, Map<String, Object> viewer) {
        int p = Math.max(1, page);
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("page", p);
        pagination.put("count", list.size());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("pagination", pagination);
        reply.put("list", Store.page(list, p, Math.max(1, size)));
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Map<String, Object> u : backend.store.find("user", u -> viewer == null || !u.get("id").equals(viewer.get("id")) && !follows(backend, viewer.get("id"), u.get("id")))) {
            recommend.add(listed(backend, u, viewer, null));
        }
        reply.put("recommend_list", Store.page(recommend, p, Math.max(1, size)));
        return reply;
    }
}
