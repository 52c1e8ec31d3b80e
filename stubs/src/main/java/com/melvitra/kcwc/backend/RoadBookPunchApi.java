package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Road-book punch lists of the backend stand-in: a road book's stops on the map (the shops of its
 * nodes with their distance from the user), the punches ("punch" rows of {@link PunchApi}) of a
 * road book by stop (stops are numbered 1.. in the order of the book's days, as in the stop
 * detail of {@link RoadBookMoreApi}), the riders who have punched at a shop and the imprints (posts)
 * left at a place.
 */
final class RoadBookPunchApi {

    private RoadBookPunchApi() {
    }

    static void register(Backend backend) {
        backend.route("roadbook/index/map", r -> {
            Map<String, Object> book = backend.store.get("roadbook", r.getInt("bookId", r.getInt("book_id", -1)));
            if (book == null) {
                throw new Backend.Failure(1, "路书不存在");
            }
            String lat = r.get("latitude", r.get("lat", ""));
            String lng = r.get("longitude", r.get("lng", ""));
            List<Map<String, Object>> nodes = stops(backend, book);
            for (Map<String, Object> n : nodes) {
                n.put("distance", lat.isEmpty() || lng.isEmpty() ? ""
                        : String.format("%.1fkm", PunchApi.km(lat, lng, n.get("latitude"), n.get("longitude"))));
            }
            return Catalogue.map("book_id", book.get("id"), "title", book.get("title"), "latitude", lat, "longitude", lng, "nodes", nodes);
        });
        // The punches of a road book, at one stop (node_id) or at all of them.
        backend.route("thread/roadbook_line/punchList", r -> {
            Map<String, Object> book = Catalogue.row(backend, "roadbook", r, "book_id");
            List<Map<String, Object>> nodes = stops(backend, book);
            Object orgId = null;
            for (Map<String, Object> n : nodes) {
                if (Catalogue.same(n.get("id"), r.get("node_id"))) {
                    orgId = n.get("org_id");
                }
            }
            Object store = orgId;
            List<Map<String, Object>> lists = new ArrayList<>();
            List<Map<String, Object>> punches = backend.store.find("punch", p -> Catalogue.same(p.get("book_id"), book.get("id"))
                    && (store == null || Catalogue.same(p.get("store_id"), store)));
            for (Map<String, Object> p : Catalogue.page(r, punches)) {
                Map<String, Object> user = Catalogue.user(backend, p.get("user_id"));
                Map<String, Object> shop = Catalogue.shop(p.get("store_id"));
                lists.add(Catalogue.map("id", p.get("id"), "upper_text", shop == null ? "" : shop.get("name"),
                        "below_text", p.getOrDefault("time", ""),
                        "punch_count", backend.store.find("punch", x -> Catalogue.same(x.get("book_id"), book.get("id")) && Catalogue.same(x.get("user_id"), p.get("user_id"))).size(),
                        "user_info", Catalogue.map("id", p.get("user_id"), "nickname", user == null ? "" : user.get("nickname"),
                                "avatar", user == null ? "" : user.getOrDefault("avatar", ""))));
            }
            return Catalogue.map("group_id", 0, "nodes", nodes, "lists", lists);
        });
        // The imprints left at a place: the posts published there (within 1 km of lat/lng; the imprint
        // screen publishes them with the stop's place), with how many users left them.
        backend.route("event/event/getRoadbookImprintList", r -> {
            String lat = r.require("lat");
            String lng = r.require("lng");
            List<Map<String, Object>> posts = imprints(backend, lat, lng, r.user());
            Set<Object> users = new LinkedHashSet<>();
            for (Map<String, Object> t : posts) {
                users.add(String.valueOf(t.get("user_id")));
            }
            int page = Math.max(1, r.getInt("page", 1));
            int size = Math.max(1, r.getInt("page_size", 10));
            List<Map<String, Object>> feed = new ArrayList<>();
            for (Map<String, Object> t : Store.page(posts, page, size)) {
                feed.add(PostApi.view(backend, t, r.user()));
            }
            return Catalogue.map("page", page, "size", size, "count", posts.size(), "usercount", users.size(), "feed", feed);
        });
        // The riders who punched at a shop (all shops without org_id), most punches first.
        backend.route("thread/roadbook_punch/beenlists", r -> {
            String orgId = r.get("org_id", "");
            List<Map<String, Object>> punches = backend.store.find("punch", p -> orgId.isEmpty() || "0".equals(orgId) || Catalogue.same(p.get("store_id"), orgId));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> p : punches) {
                counts.merge(String.valueOf(p.get("user_id")), 1, Integer::sum);
            }
            List<Map<String, Object>> riders = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                Map<String, Object> u = Catalogue.user(backend, e.getKey());
                if (u == null) {
                    continue;
                }
                riders.add(Catalogue.map("id", u.get("id"), "user_id", u.get("id"), "avatar", String.valueOf(u.getOrDefault("avatar", "")),
                        "username", String.valueOf(u.get("nickname")), "nickname", String.valueOf(u.get("nickname")), "sex", Catalogue.toInt(u.get("sex"), 0),
                        "work", String.valueOf(u.getOrDefault("work", "")), "register_area", "", "create_time", Catalogue.time(u.get("create_time")),
                        "level", Catalogue.toInt(u.get("level"), 0), "is_vip", 0, "is_master", backend.store.find("user_car", c -> Catalogue.same(c.get("user_id"), u.get("id"))).isEmpty() ? 0 : 1,
                        "type", "", "been_count", e.getValue(), "master", "", "age", Catalogue.toInt(u.get("age"), 0)));
            }
            riders.sort((a, b) -> Integer.compare((Integer) b.get("been_count"), (Integer) a.get("been_count")));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("count", punches.size());
            reply.put("usercount", riders.size());
            reply.put("group_id", 0);
            reply.put("list", Catalogue.page(r, riders));
            return reply;
        });
    }

    /** The imprints left at a place that the viewer may see: the posts published within 1 km of it. */
    static List<Map<String, Object>> imprints(Backend backend, Object lat, Object lng, Map<String, Object> viewer) {
        return backend.store.find("thread", t -> PunchApi.num(t.get("latitude")) != 0
                && PunchApi.km(lat, lng, t.get("latitude"), t.get("longitude")) <= 1 && PostApi.visible(backend, t, viewer));
    }

    /** The stops of a road book, by their ids (RoadBookApi.stopId), with their shop's place and punch count. */
    private static List<Map<String, Object>> stops(Backend backend, Map<String, Object> book) {
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (Map<String, Object> day : RoadBookApi.nodes(book)) {
            for (Map<String, Object> stop : Catalogue.sub(day, "data")) {
                Map<String, Object> shop = Catalogue.shop(stop.get("org_id"));
                Map<String, Object> at = RoadBookApi.place(stop);
                nodes.add(Catalogue.map("id", RoadBookApi.stopId(stop, nodes.size() + 1), "name", stop.getOrDefault("name", shop == null ? "" : shop.get("name")), "type", shop == null ? 2 : 1,
                        "org_id", Catalogue.toInt(stop.get("org_id"), 0),
                        "latitude", String.valueOf(at.getOrDefault("latitude", "")),
                        "longitude", String.valueOf(at.getOrDefault("longitude", "")),
                        "punch_count", backend.store.find("punch", p -> Catalogue.same(p.get("book_id"), book.get("id")) && Catalogue.same(p.get("store_id"), stop.get("org_id"))).size(),
                        "comment_count", backend.store.find("node_evaluation", e -> Catalogue.same(e.get("node_id"), stop.get("org_id"))).size()));
            }
        }
        return nodes;
    }
}
