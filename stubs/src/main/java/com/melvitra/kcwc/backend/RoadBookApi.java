package com.melvitra.kcwc.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Road books of the backend stand-in: road books users publish ("roadbook" rows; nodes come as the
 * JSON list of days with their stops, a stop at a shop carries its org_id), the road-book home,
 * ranking (by views) and search, the detail with its nodes, my road books, and ratings of a road
 * node ("node_evaluation" rows).
 */
final class RoadBookApi {

    private static final ObjectMapper JSON = new ObjectMapper();

    private RoadBookApi() {
    }

    static void register(Backend backend) {
        backend.route("thread/roadbook/getRoadBookHome", r -> {
            List<Map<String, Object>> books = visible(backend, r, "");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> b : Catalogue.page(r, books)) {
                items.add(item(backend, b, r));
            }
            Map<String, Object> me = r.user();
            List<Map<String, Object>> follow = new ArrayList<>();
            if (me != null) {
                for (Map<String, Object> f : backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")))) {
                    for (Map<String, Object> b : books) {
                        if (Catalogue.same(b.get("user_id"), f.get("follow_id"))) {
                            follow.add(item(backend, b, r));
                        }
                    }
                }
            }
            Map<String, Object> city = Catalogue.city(r.get("city_id"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("city_id", r.get("city_id", ""));
            reply.put("city_name", city == null ? "" : city.get("name"));
            reply.put("lists", items);
            reply.put("hot_lists", ranked(backend, r, books));
            reply.put("recommend_lists", items.size() > 3 ? items.subList(0, 3) : items);
            reply.put("follow_lists", follow);
            reply.put("index_url", Catalogue.list("roadbook", "index_url")); // the menu entries the operator set (backend/roadbook.json)
            return reply;
        });
        backend.route("thread/roadbook/getRoadBookHomeSearch", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> b : Catalogue.page(r, visible(backend, r, r.get("keyword", r.get("title", r.get("keywords", "")))))) {
                items.add(item(backend, b, r));
            }
            return Catalogue.map("list", items);
        });
        backend.route("thread/roadbook/getRoadBookRanklist", r -> Catalogue.map("list", Catalogue.page(r, ranked(backend, r, visible(backend, r, "")))));
        backend.route("thread/roadbook/detail", r -> {
            Map<String, Object> b = Catalogue.row(backend, "roadbook", r, "id");
            b.put("view_count", Catalogue.toInt(b.get("view_count"), 0) + 1);
            Map<String, Object> out = EventApi.plain(b);
            Map<String, Object> me = r.user();
            List<Map<String, Object>> nodes = nodes(b);
            int count = 0;
            double course = 0; // the route's length: the straight-line distances between consecutive stops
            Map<String, Object> last = null;
            for (Map<String, Object> day : nodes) {
                List<Map<String, Object>> data = Catalogue.sub(day, "data");
                for (Map<String, Object> stop : data) {
                    Map<String, Object> at = place(stop);
                    course += last == null ? 0 : PunchApi.km(last.get("latitude"), last.get("longitude"), at.get("latitude"), at.get("longitude"));
                    last = at;
                    stop.put("id", String.valueOf(stopId(stop, ++count)));
                    stop.put("is_punch", me == null || backend.store.find("punch", p -> Catalogue.same(p.get("user_id"), me.get("id"))
                            && Catalogue.same(p.get("book_id"), b.get("id")) && Catalogue.same(p.get("store_id"), stop.get("org_id"))).isEmpty() ? 0 : 1);
                }
            }
            out.put("nodes", nodes);
            out.put("node_count", count);
            out.put("tags", tags(b.get("tags")));
            out.put("annex", annex(b.get("annex")));
            out.put("maplist", "");
            out.put("view_count", b.get("view_count"));
            out.put("latitude", parse(b.get("latitude")));
            out.put("longitude", parse(b.get("longitude")));
            // The destination's city and area, and the viewer's distance to it ("--" without the viewer's place), as the header prints them.
            out.put("local_address", String.valueOf(b.getOrDefault("dest_city", "")) + b.getOrDefault("dest_area", ""));
            out.put("distance", r.get("lat", "").isEmpty() || b.get("hold_latitude") == null ? "--"
                    : String.format("%.1fkm", PunchApi.km(r.get("lat"), r.get("lng"), b.get("hold_latitude"), b.get("hold_longitude"))));
            out.put("days", Catalogue.toInt(b.get("days"), nodes.size()));
            out.put("destination", b.get("hold"));
            out.put("budget", String.valueOf(b.getOrDefault("budget", "0")));
            out.put("course", String.format("%.1f", course)); // the detail prints it before its own "km"
            out.put("user_info_model", Catalogue.person(Catalogue.user(backend, b.get("user_id"))));
            out.put("is_follow", me == null || backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && Catalogue.same(f.get("follow_id"), b.get("user_id"))).isEmpty() ? 0 : 1);
            out.put("digg_count", PostApi.count(backend, "praise", "target_id", b.get("id"), "target_type"));
            out.put("is_dig", me == null || CommentApi.praise(backend, me, "thread", Catalogue.toInt(b.get("id"), 0)) == null ? 0 : 1);
            out.put("apply_list", new ArrayList<>());
            out.put("apply_count", backend.store.find("punch", p -> Catalogue.same(p.get("book_id"), b.get("id"))).stream().map(p -> String.valueOf(p.get("user_id"))).distinct().count());
            out.put("spot_lists", new ArrayList<>());
            out.put("action_lists", new ArrayList<>());
            out.put("honor_info", new ArrayList<>());
            List<Map<String, Object>> near = new ArrayList<>();
            out.put("roadbook_lists", near);
            // The shops' promise, as the promise page tells it.
            List<Object> promise = new ArrayList<>(Catalogue.list("roadbook", "promise"));
            out.put("promise", Catalogue.map("text", String.join("；", promise.stream().map(String::valueOf).toArray(String[]::new))));
            out.put("content", String.valueOf(b.getOrDefault("content", "")));
            out.put("forward_content", forward(b));
            out.remove("arouse_info");
            return out;
        });
        // Publish or save as a draft (or, with an id, save the edit of) a road book.
        backend.route("thread/roadbook/publish", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> old = backend.store.get("roadbook", r.getInt("id", -1));
            int status = r.getInt("status", 1) == 1 ? 1 : 2; // 1 publishes; the publishing steps save with the book's own status (0 when new), kept as a draft (2)
            if (status == 1 && (r.get("title") == null || r.get("title").trim().isEmpty())) {
                throw new Backend.Failure(1, "请填写路书标题");
            }
            Map<String, Object> values = Catalogue.rowFrom(r, me);
            values.remove("id");
            values.put("status", status);
            Map<String, Object> row;
            boolean published = old != null && Catalogue.same(old.get("status"), 1);
            if (old != null) {
                if (!Catalogue.same(old.get("user_id"), me.get("id"))) {
                    throw new Backend.Failure(1, "只能编辑自己的路书");
                }
                old.putAll(values);
                row = old;
            } else {
                values.put("view_count", 0);
                row = backend.store.insert("roadbook", values);
            }
            // Once published, the staff of each shop it stops at are invited to confirm it.
            for (Map<String, Object> shop : status == 1 && !published ? PunchApi.stopsOf(row) : new ArrayList<Map<String, Object>>()) {
                for (Map<String, Object> staff : backend.store.find("user", u -> shop.equals(PunchApi.orgOf(u)))) {
                    MessageApi.notice(backend, staff.get("id"), me.get("id"), MessageApi.ROADBOOK_KOI, 13, "路书邀请",
                            me.get("nickname") + "的路书《" + row.get("title") + "》途经" + shop.get("name"), null, row.get("id"), "去确认", "roadbook_confirm", RoadBookMoreApi.application(backend, row, shop).get("id"));
                }
            }
            return Catalogue.map("id", row.get("id"), "points", new ArrayList<>(), "continued_time", 0, "koi_id", 0, "diff", 0);
        });
        backend.route("thread/roadbook/edit", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> b = Catalogue.row(backend, "roadbook", r, "id");
            if (!Catalogue.same(b.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能编辑自己的路书");
            }
            Map<String, Object> out = new LinkedHashMap<>(b);
            // The form reads the place it was published with ("hold") as destination.
            out.put("destination", out.remove("hold"));
            out.put("dest_latitude", out.remove("hold_latitude"));
            out.put("dest_longitude", out.remove("hold_longitude"));
            // Tags and attachments as lists; the crowd (the suit dialog's "activity_peple_group" tags) apart from the other tags.
            Map<Boolean, List<Map<String, Object>>> crowd = tags(b.get("tags")).stream()
                    .collect(java.util.stream.Collectors.partitioningBy(t -> "activity_peple_group".equals(t.get("type"))));
            out.put("tags", crowd.get(false));
            out.put("crowd", crowd.get(true));
            out.put("annex", annex(b.get("annex")));
            out.put("nodes", nodes(b));
            out.put("model_id", b.get("id"));
            return out;
        });
        backend.route("user/user/roadbook", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : backend.store.find("roadbook", b -> Catalogue.same(b.get("user_id"), me.get("id")))) {
                out.add(Catalogue.map("id", b.get("id"), "title", b.get("title"), "cover", b.get("cover"), "status", b.get("status"), "create_by", b.get("user_id"),
                        "is_pass", 1, "model", "roadbook", "time", Catalogue.time(b.get("create_time")), "view_count", Catalogue.toInt(b.get("view_count"), 0),
                        "reply_count", PostApi.count(backend, "comment", "resource_id", b.get("id"), "module"),
                        "digg_count", PostApi.count(backend, "praise", "target_id", b.get("id"), "target_type"), "lottery_id", 0, "koi_id", 0, "is_recommend", 0));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        backend.route("thread/roadbook/roadbookShareSuccess", r -> null);

        // Ratings of a road node (a stop, by its node id or the shop's org_id).
        backend.route("line/line_node/publishNodeEvaluation", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> row = Catalogue.rowFrom(r, me);
            row.put("node_id", node(backend, r).get("id"));
            row.put("star", (int) Math.round(PunchApi.num(r.get("star", r.get("score", "5"))))); // the app sends its rating as "2.0"
            backend.store.insert("node_evaluation", row);
            return Catalogue.map("points", new ArrayList<>());
        });
        backend.route("line/line_node/getNodeEvaluationList", r -> {
            Map<String, Object> rated = node(backend, r);
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> e : Catalogue.page(r, backend.store.find("node_evaluation", e -> Catalogue.same(e.get("node_id"), rated.get("id"))))) {
                comments.add(evaluation(backend, e, r.user()));
            }
            return Catalogue.map("node", rated(backend, rated), "comments", comments);
        });
        // The rating with its node (the detail's card: the node's cover, name, score and counts; its › opens the node on the rating's road book).
        backend.route("line/line_node/getNodeEvaluationDetail", r -> {
            Map<String, Object> e = Catalogue.row(backend, "node_evaluation", r, "evaluation_id");
            Map<String, Object> node = rated(backend, node(backend, String.valueOf(e.get("node_id")), Catalogue.toInt(e.get("book_id"), -1)));
            node.put("book_id", Catalogue.toInt(e.get("book_id"), 0));
            Map<String, Object> out = evaluation(backend, e, r.user());
            out.put("node", node);
            return out;
        });
        backend.route("line/line_node/deleteNodeEvaluation", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> e = Catalogue.row(backend, "node_evaluation", r, "evaluation_id");
            if (Catalogue.same(e.get("user_id"), me.get("id"))) {
                backend.store.delete("node_evaluation", (Integer) e.get("id"));
            }
            return new ArrayList<>();
        });
    }

    /** The rated node: a road book's stop (node_id its id among the book_id's stops, as the road map sends it) is rated as its shop; else node_id is a shop's id. */
    private static Map<String, Object> node(Backend backend, Request r) {
        return node(backend, r.get("node_id", r.get("org_id", "0")), r.getInt("book_id", -1));
    }

    private static Map<String, Object> node(Backend backend, String node, int bookId) {
        Map<String, Object> book = backend.store.get("roadbook", bookId);
        int n = 0;
        for (Map<String, Object> day : book == null ? new ArrayList<Map<String, Object>>() : nodes(book)) {
            for (Map<String, Object> stop : Catalogue.sub(day, "data")) {
                if (Catalogue.same(stopId(stop, ++n), node)) {
                    Map<String, Object> shop = Catalogue.shop(stop.get("org_id"));
                    return Catalogue.map("id", shop == null ? node : String.valueOf(shop.get("id")), "name", stop.getOrDefault("name", shop == null ? "" : shop.get("name")));
                }
            }
        }
        Map<String, Object> shop = Catalogue.shop(node);
        return Catalogue.map("id", node, "name", shop == null ? "" : shop.get("name"));
    }

    /** A rated node (id and name) with its ratings: their number, mean and good ones (4 stars and more), and, at a shop, its first photo, punches and road books. */
    private static Map<String, Object> rated(Backend backend, Map<String, Object> rated) {
        List<Map<String, Object>> rows = backend.store.find("node_evaluation", e -> Catalogue.same(e.get("node_id"), rated.get("id")));
        List<Map<String, Object>> photos = backend.store.find("store_photo", p -> Catalogue.same(p.get("org_id"), rated.get("id")));
        double sum = 0;
        int good = 0;
        for (Map<String, Object> e : rows) {
            sum += Catalogue.toInt(e.get("star"), 0);
            good += Catalogue.toInt(e.get("star"), 0) >= 4 ? 1 : 0;
        }
        return Catalogue.map("id", Catalogue.toInt(rated.get("id"), 0), "name", rated.get("name"), "comment_count", rows.size(),
                "score", rows.isEmpty() ? 0 : sum / rows.size(), "total_score", (int) sum,
                "rank", Catalogue.map("text", "好评数", "order", String.valueOf(good)),
                "praise_rate", rows.isEmpty() ? "" : (100 * good / rows.size()) + "%", "cover", photos.isEmpty() ? "" : photos.get(0).get("url"),
                "punch_count", backend.store.find("punch", p -> Catalogue.same(p.get("store_id"), rated.get("id"))).size(),
                "roadbook_count", backend.store.find("roadbook", b -> passesShop(backend, b, rated.get("id"))).size());
    }

    /** Where a stop is: a shop picked on screen comes without coordinates (0.0), and is at the shop's place. */
    static Map<String, Object> place(Map<String, Object> stop) {
        Map<String, Object> shop = Catalogue.shop(stop.get("org_id"));
        return shop != null && PunchApi.num(stop.get("latitude")) == 0 ? shop : stop;
    }

    /** A stop's id, as the detail, the road map, the punch and the ratings know it: a stop at a shop is the shop's node, whose id is the shop's (the node id that the shop's page and the punch list send); else the one it was published with, else (the publish screen sends 0) its number (1..) among the book's stops. */
    static int stopId(Map<String, Object> stop, int number) {
        if (Catalogue.shop(stop.get("org_id")) != null) {
            return Catalogue.toInt(stop.get("org_id"), 0);
        }
        int id = Catalogue.toInt(stop.get("id"), 0);
        return id > 0 ? id : number;
    }

    /** The attachments of a road book (the "annex" JSON list it was published with). */
    static List<Object> annex(Object v) {
        if (v == null) {
            return new ArrayList<>();
        }
        try {
            return JSON.readValue(String.valueOf(v), List.class);
        } catch (java.io.IOException e) {
            return new ArrayList<>();
        }
    }

    /**
     * The tags a road book was published with ({type: [tag names]}), one row each, with the id of
     * the catalogue tag of that name (0 for a tag of the user's own).
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tags(Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (v == null) {
            return out;
        }
        try {
            Map<String, Object> byType = JSON.readValue(String.valueOf(v), Map.class);
            for (Map.Entry<String, Object> e : byType.entrySet()) {
                if (!(e.getValue() instanceof List)) {
                    continue;
                }
                for (Object name : (List<Object>) e.getValue()) {
                    Map<String, Object> known = Catalogue.byKey(Catalogue.list("roadbook", "tags"), "name", name);
                    out.add(Catalogue.map("id", known == null ? 0 : Catalogue.toInt(known.get("id"), 0), "title", name, "name", name, "type", e.getKey()));
                }
            }
        } catch (java.io.IOException e) {
            return out;
        }
        return out;
    }

    /** The days of a road book with their stops (the "nodes" JSON it was published with). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> nodes(Map<String, Object> book) {
        Object v = book.get("nodes");
        if (v == null) {
            return new ArrayList<>();
        }
        try {
            List<Object> raw = JSON.readValue(String.valueOf(v), List.class);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object day : raw) {
                if (day instanceof Map) {
                    out.add((Map<String, Object>) day);
                }
            }
            return out;
        } catch (java.io.IOException e) {
            return new ArrayList<>();
        }
    }

    /** Whether a stop of the road book is at this shop. */
    static boolean passesShop(Backend backend, Map<String, Object> book, Object orgId) {
        for (Map<String, Object> day : nodes(book)) {
            for (Map<String, Object> stop : Catalogue.sub(day, "data")) {
                if (Catalogue.same(stop.get("org_id"), orgId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Map<String, Object>> visible(Backend backend, Request r, String keyword) {
        return backend.store.find("roadbook", b -> Catalogue.same(b.get("status"), 1) && !Catalogue.same(b.get("visible"), 3)
                && (keyword.isEmpty() || String.valueOf(b.get("title")).contains(keyword) || String.valueOf(b.get("hold")).contains(keyword)));
    }

    private static List<Map<String, Object>> ranked(Backend backend, Request r, List<Map<String, Object>> books) {
        List<Map<String, Object>> sorted = new ArrayList<>(books);
        sorted.sort((a, b) -> Catalogue.toInt(b.get("view_count"), 0) - Catalogue.toInt(a.get("view_count"), 0));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : sorted) {
            out.add(item(backend, b, r));
        }
        return out;
    }

    private static Map<String, Object> item(Backend backend, Map<String, Object> b, Request r) {
        Map<String, Object> me = r.user();
        List<Map<String, Object>> punches = backend.store.find("punch", p -> Catalogue.same(p.get("book_id"), b.get("id")));
        List<Map<String, Object>> punchers = new ArrayList<>();
        for (Map<String, Object> p : punches) {
            punchers.add(Catalogue.person(Catalogue.user(backend, p.get("user_id"))));
        }
        return Catalogue.map("id", b.get("id"), "model_id", b.get("id"), "title", b.get("title"), "hold", b.get("hold"), "cover", b.get("cover"),
                "model", "roadbook", "content", b.get("content"), "forward_content", forward(b), "action_log", "", "tags", new ArrayList<>(), "crowd", new ArrayList<>(),
                "hold_latitude", b.get("hold_latitude"), "hold_longitude", b.get("hold_longitude"), "punch_count", punches.size(), "punch_list", punchers,
                "comment_count", PostApi.count(backend, "comment", "resource_id", b.get("id"), "module"),
                "digg_count", PostApi.count(backend, "praise", "target_id", b.get("id"), "target_type"),
                "is_digg", me == null || PostApi.favorite(backend, me, "roadbook", String.valueOf(b.get("id"))) == null ? 0 : 1, "is_punch", me == null ? 0 : punches.stream().anyMatch(p -> Catalogue.same(p.get("user_id"), me.get("id"))) ? 1 : 0,
                "days", Catalogue.toInt(b.get("days"), 1), "view_count", Catalogue.toInt(b.get("view_count"), 0), "create_by", b.get("user_id"),
                "user_info", Catalogue.person(Catalogue.user(backend, b.get("user_id"))), "update_time", String.valueOf(b.get("create_time")), "status", 1);
    }

    static Map<String, Object> evaluation(Backend backend, Map<String, Object> e, Map<String, Object> me) {
        List<Map<String, Object>> albums = new ArrayList<>();
        for (String url : CarDetailApi.album(e.get("albums") != null ? e.get("albums") : e.get("images"))) {
            albums.add(Catalogue.map("id", albums.size() + 1, "photo", url, "comment_id", e.get("id"), "width", 0, "height", 0));
        }
        return Catalogue.map("id", e.get("id"), "node_id", Catalogue.toInt(e.get("node_id"), 0), "create_by", e.get("user_id"),
                "create_time", Catalogue.time(e.get("create_time")), "content", e.get("content"), "star", e.get("star"),
                "reply_count", backend.store.find("comment", c -> "node_comment".equals(c.get("module")) && Catalogue.same(c.get("resource_id"), e.get("id"))).size(),
                "like_count", backend.store.find("praise", p -> "node_comment".equals(p.get("target_type")) && Catalogue.same(p.get("target_id"), e.get("id"))).size(),
                "is_digg", me == null || CommentApi.praise(backend, me, "node_comment", (Integer) e.get("id")) == null ? 0 : 1,
                "is_follow", me != null && UserApi.follows(backend, me.get("id"), e.get("user_id")) ? 1 : 0, "is_recommend", 0, "user_info", Catalogue.person(Catalogue.user(backend, e.get("user_id"))), "albums", albums);
    }

    /** What a share or forward of the book quotes: its note's words without the markup (as an article's). */
    static String forward(Map<String, Object> b) {
        return b.get("content") == null ? "" : String.valueOf(b.get("content")).replaceAll("<[^>]*>", "");
    }

    private static double parse(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
