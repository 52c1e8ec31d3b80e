/*
 * Serves the car-friend circle routes by treating topics as circles. seriesCircles creates, on
 * first need, one circle row and a matching topic for each catalogue series. The list routes turn
 * the chosen topics into cards with follower, post and follow-state values; where a route sorts
 * them, it sorts by followers, and pagedBy cuts the result into pages. Joining records a
 * circle_member row and a topic_follow row, and myCircle and the home page's own list read those
 * follows back.
 */
package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Car-friend circles of the backend stand-in. A circle is a topic (the app opens a circle as a
 * topic and follows it through the topic routes): the circles of the catalogue's car series are
 * "circle" rows (series_id, topic_id) made, with their topic, at the first look; other topics are
 * circles of their topic category. Joining a circle ("circle_member" rows) also follows its topic.
 */
final class CircleApi {

    private CircleApi() {
    }

    /** The series circles, made once from the catalogue (one topic each). */
    static synchronized List<Map<String, Object>> seriesCircles(Backend backend) {
        for (Map<String, Object> s : Catalogue.series()) {
            if (backend.store.find("circle", c -> Catalogue.same(c.get("series_id"), s.get("carid"))).isEmpty()) {
                String title = s.get("car_series_name") + "车友圈";
                Map<String, Object> topic = backend.store.find("topic", t -> title.equals(t.get("title"))).stream().findFirst().orElse(null);
                if (topic == null) {
                    topic = backend.store.insert("topic", Catalogue.map("title", title, "cover", "", "intro", s.get("car_series_name") + "车主交流",
                            "category_id", 1, "category_title", "汽车", "user_id", 0, "is_super", 0));
                }
                backend.store.insert("circle", Catalogue.map("series_id", s.get("carid"), "brand_id", s.get("brand_id"), "topic_id", topic.get("id"),
                        "title", title, "cover", "", "intro", topic.get("intro")));
            }
        }
        return backend.store.find("circle", c -> c.get("series_id") != null);
    }

    /** The topic of a circle row, or the topic of this id. */
    private static Map<String, Object> topicOf(Backend backend, Map<String, Object> circle) {
        return backend.store.get("topic", Catalogue.toInt(circle.get("topic_id"), -1));
    }

    private static int fans(Backend backend, Object topicId) {
        return backend.store.find("topic_follow", f -> Catalogue.same(f.get("topic_id"), topicId)).size();
    }

    private static boolean follows(Backend backend, Map<String, Object> me, Object topicId) {
        return me != null && !backend.store.find("topic_follow", f -> Catalogue.same(f.get("user_id"), me.get("id")) && Catalogue.same(f.get("topic_id"), topicId)).isEmpty();
    }

    private static int threads(Backend backend, Object topicId) {
        return backend.store.find("thread", t -> t.get("topic_ids") instanceof List && ((List<?>) t.get("topic_ids")).stream().anyMatch(x -> Catalogue.same(x, topicId))).size();
    }

    /** A topic in the circle card form (MyCircle). */
    static Map<String, Object> card(Backend backend, Map<String, Object> topic, Map<String, Object> me) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", topic.get("id"));
        c.put("title", topic.get("title"));
        c.put("cover", topic.getOrDefault("cover", ""));
        c.put("bc_image", topic.getOrDefault("cover", ""));
        c.put("intro", topic.getOrDefault("intro", ""));
        c.put("msg_num", threads(backend, topic.get("id")));
        c.put("fans_num", String.valueOf(fans(backend, topic.get("id"))));
        c.put("tags", new ArrayList<>());
        c.put("is_follow", follows(backend, me, topic.get("id")) ? 1 : 0);
        return c;
    }

    private static List<Map<String, Object>> cards(Backend backend, List<Map<String, Object>> topics, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : topics) {
            if (t != null) {
                out.add(card(backend, t, me));
            }
        }
        return out;
    }

    /** The topics of the series circles of a series (or of all series of a brand). */
    private static List<Map<String, Object>> byCar(Backend backend, int id, boolean brand) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : seriesCircles(backend)) {
            if (id <= 0 || Catalogue.same(brand ? c.get("brand_id") : c.get("series_id"), id)) {
                out.add(topicOf(backend, c));
            }
        }
        return out;
    }

    /** Topics of a top-level category (its own and its children's). */
    private static List<Map<String, Object>> byCategory(Backend backend, int category) {
        List<Object> ids = new ArrayList<>();
        ids.add(category);
        for (Map<String, Object> c : Content.list("topic_categories")) {
            if (Catalogue.same(c.get("parent_id"), category)) {
                ids.add(c.get("id"));
            }
        }
        return backend.store.find("topic", t -> category <= 0 || ids.stream().anyMatch(i -> Catalogue.same(i, t.get("category_id"))));
    }

    static List<Map<String, Object>> mine(Backend backend, Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : backend.store.find("topic_follow", f -> Catalogue.same(f.get("user_id"), userId))) {
            Map<String, Object> t = backend.store.get("topic", Catalogue.toInt(f.get("topic_id"), -1));
            if (t != null && !out.contains(t)) {
                out.add(t);
            }
        }
        return out;
    }

    static void register(Backend backend) {
        backend.route("thread/cycle/getCarfriendCircleHome", r -> {
            Map<String, Object> me = r.user() != null ? r.user() : Catalogue.user(backend, r.get("user_id"));
            List<Map<String, Object>> hot = cards(backend, byCar(backend, 0, false), me);
            hot.sort((a, b) -> Integer.parseInt((String) b.get("fans_num")) - Integer.parseInt((String) a.get("fans_num")));
            List<Map<String, Object>> city = new ArrayList<>();
            Object cityId = me == null ? null : me.get("city_id");
            if (cityId != null) {
                city = cards(backend, backend.store.find("topic", t -> Catalogue.same(t.get("city_id"), cityId)), me);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("my_community", me == null ? new ArrayList<>() : cards(backend, mine(backend, me.get("id")), me));
            reply.put("hot_car", hot);
            reply.put("city", city);
            reply.put("category", categories());
            return reply;
        });
        backend.route("thread/cycle/getCircleCategory", r -> categories());
        backend.route("thread/cycle/getCarfriendCircleInterest", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Object> seriesTopics = new ArrayList<>();
            for (Map<String, Object> c : seriesCircles(backend)) {
                seriesTopics.add(c.get("topic_id"));
            }
            String[] colors = {"#f4b357", "#6cb4f0", "#f07c6c", "#7cc47c"};
            for (Map<String, Object> t : backend.store.find("topic", t -> !seriesTopics.contains(t.get("id")))) {
                out.add(Catalogue.map("id", t.get("id"), "title", t.get("title"), "color", colors[out.size() % colors.length]));
            }
            return out.size() > 12 ? out.subList(0, 12) : out;
        });
        backend.route("thread/cycle/getCircleCategoryList", r -> {
            Map<String, Object> me = r.user();
            // type "car": the series circles; "city": the circles of the city nearest to lat/lng; else a topic category.
            String type = r.get("type", "city");
            List<Map<String, Object>> topics;
            if ("car".equals(type)) {
                topics = byCar(backend, 0, false);
            } else if ("city".equals(type)) {
                // A topic is of the city where its posts were written (their latitude/longitude).
                Object cityId = nearestCity(r.get("lat", ""), r.get("lng", ""));
                List<Object> ids = new ArrayList<>();
                for (Map<String, Object> p : backend.store.find("thread", p -> p.get("topic_ids") instanceof List && Catalogue.same(cityId,
                        nearestCity(String.valueOf(p.get("latitude")), String.valueOf(p.get("longitude")))))) {
                    ids.addAll((List<?>) p.get("topic_ids"));
                }
                topics = backend.store.find("topic", t -> Catalogue.same(t.get("city_id"), cityId) || ids.stream().anyMatch(i -> Catalogue.same(i, t.get("id"))));
            } else {
                topics = byCategory(backend, r.getInt("category_id", 0));
            }
            List<Map<String, Object>> list = cards(backend, topics, me);
            list.sort((a, b) -> Integer.parseInt((String) b.get("fans_num")) - Integer.parseInt((String) a.get("fans_num")));
            return pagedBy(r, list, "perpage");
        });
        backend.route("friend/friend/getCarfriendByKeyword", r -> {
            String key = r.get("keyword", "");
            return pagedBy(r, cards(backend, backend.store.find("topic", t -> String.valueOf(t.get("title")).contains(key)
                    || String.valueOf(t.getOrDefault("intro", "")).contains(key)), r.user()), "pagesize");
        });
        backend.route("friend/friend/getCarfriendBycar", r -> {
            Map<String, Object> me = r.user() != null ? r.user() : Catalogue.user(backend, r.get("user_id"));
            List<Map<String, Object>> list = cards(backend, byCar(backend, r.getInt("series_id", 0), "brand".equals(r.get("type"))), me);
            Map<String, Object> reply = pagedBy(r, list, "pagesize");
            reply.put("count", list.size());
            return reply;
        });
        backend.route("carfriend/car_friend/myCircle", r -> {
            Map<String, Object> me = r.user();
            Object userId = r.get("user_id", me == null ? "" : String.valueOf(me.get("id")));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> t : mine(backend, userId)) {
                List<Map<String, Object>> active = new ArrayList<>();
                for (Map<String, Object> f : backend.store.find("topic_follow", f -> Catalogue.same(f.get("topic_id"), t.get("id")))) {
                    Map<String, Object> u = Catalogue.user(backend, f.get("user_id"));
                    if (u != null && active.size() < 6) {
                        active.add(Catalogue.map("id", u.get("id"), "user_id", u.get("id"), "avatar", u.getOrDefault("avatar", ""),
                                "is_vip", Catalogue.toInt(u.get("is_vip"), 0), "sex", Catalogue.toInt(u.get("sex"), 0)));
                    }
                }
                List<Map<String, Object>> posts = backend.store.find("thread", p -> p.get("topic_ids") instanceof List && ((List<?>) p.get("topic_ids")).stream().anyMatch(x -> Catalogue.same(x, t.get("id"))));
                Map<String, Object> item = Catalogue.map("id", t.get("id"), "title", t.get("title"), "cover", t.getOrDefault("cover", ""), "online_num", 0,
                        "fans_num", fans(backend, t.get("id")), "msg_num", posts.size(), "is_compere", Catalogue.same(t.get("user_id"), userId) ? 1 : 0,
                        "compere_user_id", Catalogue.toInt(t.get("user_id"), 0), "active_friend", active);
                // The latest post of the circle; an empty datetime tells there is none.
                item.put("msg", Catalogue.map("nickname", "", "datetime", "", "content", ""));
                if (!posts.isEmpty()) {
                    Map<String, Object> p = posts.get(0);
                    Map<String, Object> u = Catalogue.user(backend, p.get("user_id"));
                    item.put("msg", Catalogue.map("nickname", u == null ? "" : u.get("nickname"), "datetime", String.valueOf(p.get("create_time")),
                            "content", String.valueOf(p.getOrDefault("content", p.getOrDefault("title", "")))));
                }
                items.add(item);
            }
            int size = Math.max(1, r.getInt("pageSize", 10));
            return Catalogue.map("count", items.size(), "list", Store.page(items, Math.max(1, r.getInt("page", 1)), size));
        });
        // Join the circle (the series circle row of this id, or the circle of this topic id).
        backend.route("group/user/join", r -> {
            Map<String, Object> me = r.requireUser();
            int id = r.getInt("group_id", -1);
            seriesCircles(backend);
            Map<String, Object> circle = backend.store.get("circle", id);
            Object topicId = circle != null ? circle.get("topic_id") : id;
            if (circle == null) {
                List<Map<String, Object>> byTopic = backend.store.find("circle", c -> Catalogue.same(c.get("topic_id"), id));
                circle = byTopic.isEmpty() ? null : byTopic.get(0);
            }
            if (circle == null && backend.store.get("topic", id) == null) {
                throw new Backend.Failure(1, "车友圈不存在");
            }
            Object circleId = circle == null ? id : circle.get("id");
            if (backend.store.find("circle_member", m -> Catalogue.same(m.get("circle_id"), circleId) && Catalogue.same(m.get("user_id"), me.get("id"))).isEmpty()) {
                backend.store.insert("circle_member", Catalogue.map("circle_id", circleId, "user_id", me.get("id"), "avatar", me.getOrDefault("avatar", "")));
            }
            if (!follows(backend, me, topicId)) {
                backend.store.insert("topic_follow", Catalogue.map("user_id", me.get("id"), "topic_id", Catalogue.toInt(topicId, 0)));
            }
            return Catalogue.map("group_id", circleId, "topic_id", topicId);
        });
    }

    /** The circle categories: the series circles, then the top-level topic categories. */
    private static List<Map<String, Object>> categories() {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(Catalogue.map("id", 0, "name", "车系圈", "type", "car", "icon", ""));
        for (Map<String, Object> c : Content.list("topic_categories")) {
            if (Catalogue.same(c.get("parent_id"), 0)) {
                out.add(Catalogue.map("id", c.get("id"), "name", c.get("name"), "type", "category", "icon", ""));
            }
        }
        return out;
    }

    /** The id of the catalogue city nearest to the position, or null without one. */
    private static Object nearestCity(String lat, String lng) {
        Object best = null;
        double bestDistance = Double.MAX_VALUE;
        try {
            double la = Double.parseDouble(lat);
            double ln = Double.parseDouble(lng);
            for (Map<String, Object> c : Catalogue.cities()) {
                double d = Math.pow(((Number) c.get("lat")).doubleValue() - la, 2) + Math.pow(((Number) c.get("lng")).doubleValue() - ln, 2);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = c.get("id");
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return best;
    }

    /** {list, pagination} with the page size under the given parameter name. */
    static Map<String, Object> pagedBy(Request r, List<Map<String, Object>> rows, String sizeName) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt(sizeName, r.getInt("page_size", r.getInt("pageSize", 10))));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("list", Store.page(rows, page, size));
        reply.put("pagination", Catalogue.map("page", page, "count", rows.size(), "total", rows.size(), "page_size", size));
        return reply;
    }
}
