package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Home feeds of the backend stand-in: the recommended feed lists every post ("thread" rows),
 * the follow feed the posts of the users the signed-in user follows ("follow" rows), newest first,
 * paged, those the viewer may see (PostApi.visible), each wrapped as the app's feed item
 * {plate_type: "feed", feed: post in the HomeListItem shape (PostApi.view)}. Nearby: the users
 * and posts with a known position, nearest first, and the nearest shops. The follow feed is
 * narrowed by the user group the viewer picks.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend backend) {
        backend.route("feed/home/getHomeRecommend", r -> feed(backend, r, backend.store.find("thread", t -> PostApi.visible(backend, t, r.user()))));
        backend.route("feed/home/getHomeFollowList", r -> {
            Object me = r.requireUser().get("id");
            String type = r.get("group_type", "");
            String value = r.get("group_value", "");
            Set<Object> followed = new HashSet<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> me.equals(f.get("user_id")))) {
                if (inGroup(backend, f, type, value)) {
                    followed.add(f.get("follow_id"));
                }
            }
            Map<String, Object> reply = feed(backend, r, backend.store.find("thread", t -> followed.contains(t.get("user_id")) && PostApi.visible(backend, t, r.user())));
            reply.put("follow_num", backend.store.find("follow", f -> me.equals(f.get("user_id"))).size());
            return reply;
        });

        // Nearby: the viewer's position (latitude/longitude) is kept on the user row; a user's
        // position is that one or else the place of the user's latest post.
        backend.route("event/event/getHomeNearManList", r -> {
            Map<String, Object> me = here(r);
            String sex = r.get("sex", "");
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> u : backend.store.find("user", u -> me == null || !me.get("id").equals(u.get("id")))) {
                double[] at = position(backend, u);
                if (at == null || (!sex.isEmpty() && !Catalogue.same(u.getOrDefault("sex", 0), sex))) {
                    continue;
                }
                Map<String, Object> p = Catalogue.person(u);
                p.put("position", Catalogue.map("lat", String.valueOf(at[0]), "lng", String.valueOf(at[1])));
                p.put("km", PunchApi.km(r.get("latitude"), r.get("longitude"), at[0], at[1]));
                if (r.get("latitude") != null && (Double) p.get("km") > RoadBookMoreApi.NEARBY_KM) {
                    continue;
                }
                p.put("distance", String.format("%.1fkm", (Double) p.get("km")));
                p.put("fans_num", backend.store.find("follow", f -> Catalogue.same(f.get("follow_id"), u.get("id"))).size());
                p.put("follow_num", backend.store.find("follow", f -> Catalogue.same(f.get("user_id"), u.get("id"))).size());
                p.put("online", 1);
                near.add(p);
            }
            near.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
            return near.size() > 50 ? new ArrayList<>(near.subList(0, 50)) : near;
        });
        backend.route("event/event/getHomeNearby", r -> {
            Map<String, Object> me = here(r);
            Object lat = r.get("latitude");
            Object lng = r.get("longitude");
            List<Map<String, Object>> posts = backend.store.find("thread", t -> PunchApi.num(t.get("latitude")) != 0 && PostApi.visible(backend, t, me));
            posts.sort((a, b) -> Double.compare(PunchApi.km(lat, lng, a.get("latitude"), a.get("longitude")), PunchApi.km(lat, lng, b.get("latitude"), b.get("longitude"))));
            Map<String, Object> reply = feed(backend, r, posts);
            List<Map<String, Object>> shops = new ArrayList<>(Catalogue.shops());
            shops.sort((a, b) -> Double.compare(PunchApi.km(lat, lng, a.get("latitude"), a.get("longitude")), PunchApi.km(lat, lng, b.get("latitude"), b.get("longitude"))));
            List<Map<String, Object>> orgs = new ArrayList<>();
            for (Map<String, Object> shop : shops.subList(0, Math.min(4, shops.size()))) {
                Map<String, Object> o = Catalogue.org(shop);
                o.put("distance", String.format("%.1fkm", PunchApi.km(lat, lng, shop.get("latitude"), shop.get("longitude"))));
                o.put("online_count", Catalogue.salers(shop).size());
                o.put("management_type_name", "4S店");
                orgs.add(o);
            }
            reply.put("near_org", orgs);
            return reply;
        });
    }

    /**
     * Whether a follow row belongs to the feed's group (ServiceOrderApi's home groups; none: every
     * row): a user type ("all" or the type of the followed user, a plain user here), or one of my
     * own groups, which holds the users I put in my follow group of the same name (UserMoreApi).
     */
    private static boolean inGroup(Backend backend, Map<String, Object> follow, String type, String value) {
        if (value.isEmpty() || "user_type".equals(type)) {
            return value.isEmpty() || "all".equals(value) || "user".equals(value);
        }
        Map<String, Object> g = backend.store.get("attention_group", Catalogue.toInt(follow.get("follow_group_id"), 0));
        return "user_group".equals(type) && g != null && value.equals(g.get("name"));
    }

    /** The signed-in user, with the request's position kept on the user row. */
    private static Map<String, Object> here(Request r) {
        Map<String, Object> me = r.user();
        if (me != null && PunchApi.num(r.get("latitude")) != 0) {
            me.put("latitude", r.get("latitude"));
            me.put("longitude", r.get("longitude"));
        }
        return me;
    }

    /** {lat, lng} of a user, or null when not known. */
    private static double[] position(Backend backend, Map<String, Object> u) {
        if (PunchApi.num(u.get("latitude")) != 0) {
            return new double[]{PunchApi.num(u.get("latitude")), PunchApi.num(u.get("longitude"))};
        }
        List<Map<String, Object>> posts = backend.store.find("thread", t -> Catalogue.same(t.get("user_id"), u.get("id")) && PunchApi.num(t.get("latitude")) != 0);
        return posts.isEmpty() ? null : new double[]{PunchApi.num(posts.get(0).get("latitude")), PunchApi.num(posts.get(0).get("longitude"))};
    }

    static Map<String, Object> feed(Backend backend, Request r, List<Map<String, Object>> posts) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("per_page", r.getInt("page_size", 10)));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> post : Store.page(posts, page, size)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("plate_type", "feed");
            item.put("feed", PostApi.view(backend, post, r.user()));
            items.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("page", page);
        reply.put("size", size);
        reply.put("count", posts.size());
        reply.put("page_count", (posts.size() + size - 1) / size);
        reply.put("feed", items);
        // The follow feed's header shows how many car-play events there are and the newest one.
        List<Map<String, Object>> events = backend.store.find("activity", a -> true);
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("num", events.size());
        if (!events.isEmpty()) {
            Map<String, Object> newest = new LinkedHashMap<>();
            newest.put("id", events.get(0).get("id"));
            newest.put("title", events.get(0).get("title"));
            activity.put("new", newest);
        }
        reply.put("activity", activity);
        return reply;
    }
}
