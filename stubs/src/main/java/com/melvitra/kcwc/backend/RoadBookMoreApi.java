package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * More of the car-play area of the backend stand-in, on the tables of RoadBookApi, EventApi and
 * PunchApi: the road-book and self-drive lists with their tags (backend/roadbook.json), place
 * suggestions (the shops and the stops of road books), a stop's map detail, rides ("ride" rows:
 * started, paused, restarted, ended; an ended ride is one of my lines), my outings and sign-ups,
 * the nearby map's shops by kind, the staff a shop lets punch for it ("punch_auth" rows), the road books a shop is asked to join
 * ("roadbook_apply" rows of RoadBookApplyApi) and the shop quitting a road book.
 */
final class RoadBookMoreApi {

    private RoadBookMoreApi() {
    }

    static List<Map<String, Object>> tags(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : Catalogue.list("roadbook", "tags")) {
            if (type == null || type.equals(t.get("type"))) {
                out.add(Catalogue.map("id", t.get("id"), "name", t.get("name"), "type", t.get("type"), "c_id", t.get("id"), "topic_count", 0,
                        "tags", List.of(Catalogue.map("id", t.get("id"), "name", t.get("name"), "type", t.get("type"), "topic_count", 0, "is_custom", false, "is_select", false))));
            }
        }
        return out;
    }

    /** A road book or an outing as the car-play list item (CarPlayModel.ListData). */
    private static Map<String, Object> playItem(Backend backend, Map<String, Object> row, String model) {
        Map<String, Object> u = Catalogue.person(Catalogue.user(backend, row.get("user_id")));
        String begin = String.valueOf(row.getOrDefault("begin_time", ""));
        String budget = String.valueOf(row.getOrDefault("budget", "")).trim();
        List<Map<String, Object>> applies = new ArrayList<>();
        for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), row.get("id")) && Catalogue.same(x.get("check_status"), 1))) {
            applies.add(Catalogue.map("id", x.get("id"), "user_id", Catalogue.toInt(x.get("applicant_id"), 0), "nickname", x.get("nickname"), "avatar", x.get("avatar"),
                    "sex", Catalogue.toInt(x.get("sex"), 0), "create_time", String.valueOf(x.get("create_time"))));
        }
        return Catalogue.map("id", row.get("id"), "user_id", Catalogue.toInt(row.get("user_id"), 0), "title", row.get("title"), "cover", row.getOrDefault("cover", ""),
                "model", model, "user_info", Catalogue.map("id", u.get("user_id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "sex", u.get("sex")),
                "start_year", begin.length() >= 4 ? begin.substring(0, 4) : "", "start_month", begin.length() >= 7 ? begin.substring(5, 7) : "",
                "start", row.getOrDefault("start", ""), "end_adds", row.getOrDefault("hold", row.getOrDefault("destination", "")), "duration", "",
                "apply_count", applies.size(), "apply_list", applies, "crowd", "", "budget", budget.isEmpty() ? "0" : budget, // the rows parse it as a number
                "recruit", new ArrayList<>(), "tags", new ArrayList<>(), "distance", "", "days", Catalogue.toInt(row.get("days"), 1),
                "begin_time", begin, "start_time", begin, "activity_status", Catalogue.toInt(row.get("activity_status"), 1), "brand_name", "", "brand_logo", "");
    }

    /** A place suggestion: a shop ({address, id, location "lng,lat", name}). */
    private static Map<String, Object> place(Map<String, Object> shop) {
        return Catalogue.map("id", String.valueOf(shop.get("id")), "name", shop.get("name"), "address", shop.get("address"),
                "location", shop.get("longitude") + "," + shop.get("latitude"));
    }

    /** The nearby map's kinds of shop: vehicle type, name, marker colour. */
    private static final String[][] NEARBY_TYPES = {{"car", "汽车4S店", "#1E88E5"}, {"moto", "摩托车店", "#F4511E"}};
    /** The radius of the stand-in's nearby lists (the nearby map's shops, punch stores, nearby people). */
    static final double NEARBY_KM = 50;

    private static List<Map<String, Object>> shopsNear(Request r) {
        List<Map<String, Object>> shops = new ArrayList<>(Catalogue.shops());
        String lat = r.get("lat", "");
        String lng = r.get("lng", "");
        if (!lat.isEmpty() && !lng.isEmpty()) {
            shops.sort((a, b) -> Double.compare(PunchApi.km(lat, lng, a.get("latitude"), a.get("longitude")), PunchApi.km(lat, lng, b.get("latitude"), b.get("longitude"))));
        }
        return shops;
    }

    private static Map<String, Object> ride(Backend backend, Map<String, Object> r) {
        Map<String, Object> u = Catalogue.person(Catalogue.user(backend, r.get("user_id")));
        Map<String, Object> b = backend.store.get("roadbook", Catalogue.toInt(r.get("book_id"), -1));
        return Catalogue.map("id", r.get("id"), "avatar", u.get("avatar"), "been_count", 0, "been_start", "", "been_end", "",
                "book_id", Catalogue.toInt(r.get("book_id"), 0), "book_status", b == null ? 0 : 1, "cover", b == null ? "" : b.getOrDefault("cover", ""),
                "distance", Catalogue.toInt(r.get("distance"), 0), "end_adds", r.getOrDefault("end_adds", ""), "end_time", r.getOrDefault("end_time", ""),
                "mileage", String.valueOf(r.getOrDefault("mileage", "0")), "speed_max", String.valueOf(r.getOrDefault("speed_max", "0")),
                "start_adds", r.getOrDefault("start_adds", ""), "start_time", r.get("start_time"), "status", r.get("status"),
                "time", String.valueOf(r.getOrDefault("time", "0")), "title", r.getOrDefault("title", b == null ? "骑行" : b.get("title")), "via_count", 0);
    }

    private static Map<String, Object> myRide(Backend backend, Request r) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> ride = backend.store.get("ride", r.getInt("ride_id", r.getInt("id", -1)));
        if (ride == null) {
            List<Map<String, Object>> open = backend.store.find("ride", x -> Catalogue.same(x.get("user_id"), me.get("id")) && !Catalogue.same(x.get("status"), 3));
            ride = open.isEmpty() ? null : open.get(0);
        }
        if (ride == null || !Catalogue.same(ride.get("user_id"), me.get("id"))) {
            throw new Backend.Failure(1, "没有进行中的骑行");
        }
        return ride;
    }

    /** A stop of a road book (or a shop) on the map, with the book's stops as its node list. */
    private static Map<String, Object> stopDetail(Backend backend, Request r, Map<String, Object> book) throws Backend.Failure {
        Map<String, Object> me = r.user();
        List<Map<String, Object>> nodes = new ArrayList<>();
        Map<String, Object> current = null;
        if (book != null) {
            for (Map<String, Object> day : RoadBookApi.nodes(book)) {
                for (Map<String, Object> stop : Catalogue.sub(day, "data")) {
                    Map<String, Object> shop = Catalogue.shop(stop.get("org_id"));
                    Map<String, Object> at = RoadBookApi.place(stop);
                    Object lat = at.getOrDefault("latitude", "");
                    Object lng = at.getOrDefault("longitude", "");
                    Map<String, Object> n = Catalogue.map("id", RoadBookApi.stopId(stop, nodes.size() + 1), "name", stop.getOrDefault("name", shop == null ? "" : shop.get("name")), "color", "",
                            "city", "", "comment_count", 0, "punch_count", backend.store.find("punch", p -> Catalogue.same(p.get("book_id"), book.get("id")) && Catalogue.same(p.get("store_id"), stop.get("org_id"))).size(),
                            "longitude", String.valueOf(lng), "latitude", String.valueOf(lat), "is_select", 0, "org_id", Catalogue.toInt(stop.get("org_id"), 0));
                    if (current == null && (r.get("id", "").isEmpty() || Catalogue.same(r.get("id"), n.get("id")) || Catalogue.same(r.get("id"), n.get("org_id")))) {
                        n.put("is_select", 1);
                        current = n;
                    }
                    nodes.add(n);
                }
            }
        }
        Object orgId = current != null ? current.get("org_id") : r.get("id");
        Map<String, Object> shop = Catalogue.shop(orgId);
        if (current == null && shop == null) {
            throw new Backend.Failure(1, "途经点不存在");
        }
        List<Map<String, Object>> album = new ArrayList<>();
        for (Map<String, Object> p : backend.store.find("store_photo", p -> Catalogue.same(p.get("org_id"), orgId))) {
            album.add(Catalogue.map("id", p.get("id"), "url", p.get("url"), "photo", p.get("url")));
        }
        Object bookId = book == null ? 0 : book.get("id");
        // The stop's ratings: a stop at a shop is rated as the shop (RoadBookApi.node).
        Object rated = shop != null ? orgId : current.get("id");
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> e : backend.store.find("node_evaluation", e -> Catalogue.same(e.get("node_id"), rated))) {
            comments.add(RoadBookApi.evaluation(backend, e, me));
        }
        // What the map's buttons show from: the road book's koi draw (锦鲤; its totals and prizes are the stop's 抽奖, as a punch here gives its codes),
        // the shop's coupons left (领券), the book's reward campaign (奖金) and what the shop books (1 seeing its cars in stock: 问价; 3 a visit: 预约).
        Map<String, Object> koi = null, lottery = null;
        Map<String, Object> l = book == null ? null : KoiApi.lotteryOfBook(backend, bookId);
        if (l != null) {
            List<Map<String, Object>> codes = backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), l.get("id")));
            Map<Object, Map<String, Object>> joiners = new LinkedHashMap<>();
            for (Map<String, Object> c : codes) {
                Map<String, Object> u = Catalogue.user(backend, c.get("user_id"));
                joiners.putIfAbsent(c.get("user_id"), Catalogue.map("uid", c.get("user_id"), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.getOrDefault("avatar", "")));
            }
            koi = Catalogue.map("lottery_id", l.get("id"), "thread_id", bookId, "price", "0", "join_nums", joiners.size(), "join_lists", new ArrayList<>(joiners.values()));
            List<Map<String, Object>> prizes = new ArrayList<>();
            double total = 0;
            int count = 0;
            for (Map<String, Object> p : backend.store.find("lottery_prize", p -> Catalogue.same(p.get("lottery_id"), l.get("id")))) {
                Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(p.get("coupon_id"), -1));
                if (c != null) {
                    int n = Catalogue.toInt(p.get("prize_nums"), 1);
                    Map<String, Object> bean = LotteryMoreApi.couponBean(c, n);
                    bean.put("issue_org_id", Catalogue.toInt(c.get("org_id"), 0));
                    prizes.add(bean);
                    total += PunchApi.num(c.get("denomination")) * n;
                    count += n;
                }
            }
            lottery = Catalogue.map("lottery_id", l.get("id"), "code_nums", codes.size(), "coupon_nums", count, "price_total", total, "price_give", 0, "coupon_lists", prizes);
        }
        CouponApi.load(backend);
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> c : backend.store.find("coupon", c -> Catalogue.same(c.get("org_id"), orgId) && CouponApi.left(backend, c) > 0)) {
            coupons.add(Catalogue.map("couponId", c.get("id"), "cover", c.getOrDefault("cover", ""), "title", c.get("title"), "description", String.valueOf(c.get("denomination")),
                    "distance", "", "org", shop == null ? "" : shop.get("name"), "surplus", CouponApi.left(backend, c)));
        }
        // Who punched in at the shop (打卡): how often in all, and each rider with theirs, most first.
        Map<Object, List<Map<String, Object>>> byUser = new LinkedHashMap<>();
        for (Map<String, Object> p : backend.store.find("punch", p -> Catalogue.same(p.get("store_id"), orgId))) {
            byUser.computeIfAbsent(p.get("user_id"), k -> new ArrayList<>()).add(p);
        }
        List<Map<String, Object>> punchLists = new ArrayList<>();
        for (Map.Entry<Object, List<Map<String, Object>>> e : byUser.entrySet()) {
            Map<String, Object> u = Catalogue.user(backend, e.getKey());
            List<Map<String, Object>> ps = e.getValue();
            punchLists.add(Catalogue.map("id", ps.get(ps.size() - 1).get("id"), "punch_count", ps.size(), "upper_text", ps.size() + "次打卡",
                    "below_text", ps.get(ps.size() - 1).get("time"), "user_info", Catalogue.map("id", e.getKey(), "nickname", u == null ? "" : u.get("nickname"),
                            "avatar", u == null ? "" : u.getOrDefault("avatar", ""))));
        }
        punchLists.sort((a, b) -> Catalogue.toInt(b.get("punch_count"), 0) - Catalogue.toInt(a.get("punch_count"), 0));
        int punchCount = byUser.values().stream().mapToInt(List::size).sum();
        // The imprints left at the stop, as its imprints page lists them.
        List<Map<String, Object>> imprints = new ArrayList<>();
        for (Map<String, Object> t : RoadBookPunchApi.imprints(backend, current != null ? current.get("latitude") : shop.get("latitude"),
                current != null ? current.get("longitude") : shop.get("longitude"), me)) {
            imprints.add(PostApi.view(backend, t, me));
        }
        return Catalogue.map("punch_count", punchCount, "punch_lists", punchLists, "koi", koi, "lottery", lottery, "coupon_lists", coupons, "arouse_id", book == null ? 0 : Catalogue.toInt(book.get("arouse_id"), 0),
                "management_type", shop == null ? null : Catalogue.map("type", Catalogue.sub(shop, "stock").isEmpty() ? 3 : 1),
                "line_id", Catalogue.toInt(r.get("line_id"), 0), "name", current != null ? current.get("name") : shop.get("name"), "book_id", bookId,
                "group_id", 0, "id", current != null ? current.get("id") : Catalogue.toInt(orgId, 0), "is_spot", shop == null ? 1 : 0,
                "is_punch", me != null && !backend.store.find("punch", p -> Catalogue.same(p.get("user_id"), me.get("id")) && Catalogue.same(p.get("store_id"), orgId)
                        && Catalogue.same(p.get("book_id"), bookId)).isEmpty(),
                "latitude", current != null ? current.get("latitude") : shop.get("latitude"), "longitude", current != null ? current.get("longitude") : shop.get("longitude"),
                "org_id", Catalogue.toInt(orgId, 0), "org_type_id", 0, "distance", "", "address", shop == null ? "" : shop.get("address"),
                "def_address", shop == null ? "" : shop.get("address"), "node_lists", nodes, "album_lists", album, "org_intro", shop == null ? "" : shop.getOrDefault("intro", ""),
                "comment_count", comments.size(), "comment_lists", comments, "imprint_count", imprints.size(), "imprint_lists", imprints);
    }

    private static Map<String, Object> authItem(Backend backend, Map<String, Object> a) {
        Map<String, Object> u = Catalogue.user(backend, a.get("user_id"));
        return Catalogue.map("id", a.get("id"), "user_id", Catalogue.toInt(a.get("user_id"), 0), "username", u == null ? "" : u.get("nickname"),
                "nickname", u == null ? "" : u.get("nickname"), "real_name", u == null ? "" : u.getOrDefault("real_name", u.get("nickname")),
                "work", "", "level", 0, "avatar", u == null ? "" : u.getOrDefault("avatar", ""));
    }

    /** A road book as the koi screens show it: its title and cover, and its views, comments (reply_count), likes and punches. */
    static Map<String, Object> counted(Backend backend, Map<String, Object> b) {
        return Catalogue.map("id", b.get("id"), "title", b.get("title"), "cover", b.getOrDefault("cover", ""), "view_count", Catalogue.toInt(b.get("view_count"), 0),
                "digg_count", PostApi.count(backend, "praise", "target_id", b.get("id"), "target_type"),
                "reply_count", PostApi.count(backend, "comment", "resource_id", b.get("id"), "module"),
                "punch_count", backend.store.find("punch", p -> Catalogue.same(p.get("book_id"), b.get("id"))).size());
    }

    static void register(Backend backend) {
        // Road books and self-drive outings as the car-play list.
        backend.route("thread/roadbook/lists", r -> {
            String key = r.get("keyword", r.get("title", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : backend.store.find("roadbook", b -> Catalogue.same(b.get("status"), 1) && !Catalogue.same(b.get("visible"), 3)
                    && String.valueOf(b.get("title")).contains(key))) {
                out.add(playItem(backend, b, "roadbook"));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out), "adv", new ArrayList<>());
        });
        backend.route("thread/app_cycle/lists", r -> {
            String key = r.get("keyword", r.get("title", ""));
            String scene = r.get("scene_type", r.get("tag_id", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("status"), 1) && String.valueOf(a.get("title")).contains(key)
                    && (scene.isEmpty() || "0".equals(scene) || Catalogue.same(scene, a.get("scene_id"))))) {
                out.add(playItem(backend, a, "cycle"));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out), "adv", new ArrayList<>());
        });
        backend.route("thread/roadbook/tags", r -> tags(null));
        backend.route("thread/roadbook/getActivityTags", r -> {
            List<Map<String, Object>> groups = tags("activity");
            for (Map<String, Object> g : groups) {
                g.put("titleName", g.get("name")); // the tag dialog's group title
            }
            return groups;
        });
        backend.route("thread/app_cycle/tags", r -> Catalogue.map("activity", tags("activity"), "property", tags("property")));
        // Place suggestions: the shops nearest first, or those whose name or address holds the keyword.
        backend.route("thread/roadbook/hotRecommend", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : shopsNear(r)) {
                out.add(place(s));
            }
            return out;
        });
        backend.route("thread/roadbook/assistant", r -> {
            String key = r.get("keyword", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : Catalogue.shops()) {
                if (String.valueOf(s.get("name")).contains(key) || String.valueOf(s.get("address")).contains(key)) {
                    out.add(place(s));
                }
            }
            return out;
        });
        // The nearby map: the kinds of shop (one per vehicle type) and the shops of a kind within
        // NEARBY_KM of the point, nearest first, each with its distance and its kind's colour.
        backend.route("orgshop/near/neartype", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < NEARBY_TYPES.length; i++) {
                out.add(Catalogue.map("id", i + 1, "name", NEARBY_TYPES[i][1]));
            }
            return out;
        });
        backend.route("orgshop/near/service", r -> {
            int type = r.getInt("type", 0);
            String lat = r.get("latitude", "");
            String lng = r.get("longitude", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < NEARBY_TYPES.length; i++) {
                if (type > 0 && type != i + 1) {
                    continue;
                }
                for (Map<String, Object> s : Catalogue.shops()) {
                    double km = PunchApi.km(lat, lng, s.get("latitude"), s.get("longitude"));
                    if (NEARBY_TYPES[i][0].equals(s.get("vehicle_type")) && km <= NEARBY_KM) {
                        Map<String, Object> shop = Catalogue.org(s);
                        shop.put("distance", String.valueOf(Math.round(km * 10) / 10.0));
                        shop.put("management_type_id", i + 1);
                        shop.put("management_type_name", NEARBY_TYPES[i][1]);
                        shop.put("color", NEARBY_TYPES[i][2]);
                        out.add(shop);
                    }
                }
            }
            out.sort((a, b) -> Double.compare(Double.parseDouble((String) a.get("distance")), Double.parseDouble((String) b.get("distance"))));
            return out;
        });
        backend.route("store/organization/hotorg", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : shopsNear(r)) {
                out.add(Catalogue.map("id", s.get("id"), "name", s.get("name")));
            }
            return out;
        });
        // Recommended road books (most viewed first) and the users who punched road books.
        backend.route("thread/roadbook/getripBookRecomenList", r -> {
            List<Map<String, Object>> books = backend.store.find("roadbook", b -> Catalogue.same(b.get("status"), 1) && !Catalogue.same(b.get("visible"), 3));
            books.sort((a, b) -> Catalogue.toInt(b.get("view_count"), 0) - Catalogue.toInt(a.get("view_count"), 0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : books) {
                out.add(playItem(backend, b, "roadbook"));
            }
            return Catalogue.map("list", Catalogue.page(r, out));
        });
        backend.route("thread/roadbook/getTripCheyouList", r -> {
            Map<Object, Map<String, Object>> byUser = new LinkedHashMap<>();
            for (Map<String, Object> p : backend.store.find("punch", p -> true)) {
                Map<String, Object> u = Catalogue.user(backend, p.get("user_id"));
                if (u == null) {
                    continue;
                }
                Map<String, Object> shop = Catalogue.shop(p.get("store_id"));
                Map<String, Object> c = byUser.computeIfAbsent(u.get("id"), k -> Catalogue.map("count", 0, "user_id", u.get("id"), "avatar", u.getOrDefault("avatar", ""),
                        "nickname", u.get("nickname"), "sex", Catalogue.toInt(u.get("sex"), 0), "add_time", String.valueOf(p.get("create_time")),
                        "address", shop == null ? "" : shop.get("address")));
                c.put("count", Catalogue.toInt(c.get("count"), 0) + 1);
            }
            return Catalogue.page(r, new ArrayList<>(byUser.values()));
        });
        // What a shop on a road book promises, with the shops that are stops of the book.
        backend.route("thread/roadbook/getRoadBookPromise", r -> {
            Map<String, Object> b = backend.store.get("roadbook", r.getInt("id", r.getInt("book_id", -1)));
            List<Map<String, Object>> orgs = new ArrayList<>();
            for (Map<String, Object> s : b == null ? Catalogue.shops() : PunchApi.stopsOf(b)) {
                orgs.add(Catalogue.map("id", s.get("id"), "name", s.get("name"), "logo", s.getOrDefault("logo", "")));
            }
            List<Object> promise = new ArrayList<>(Catalogue.list("roadbook", "promise"));
            return Catalogue.map("org_count", String.valueOf(orgs.size()), "text", String.join("；", promise.stream().map(String::valueOf).toArray(String[]::new)),
                    "org_list", orgs, "promise", promise);
        });
        backend.route("thread/roadbook/getRoadBookPublishNote", r -> publishNote());
        backend.route("line/line_node/getNodeEvaluationCategory", r -> Catalogue.list("roadbook", "evaluation_categories"));

        // A stop on the map: of a road book (thread/roadbook_line/detail) or a shop alone (line/line_node/detail).
        backend.route("thread/roadbook_line/detail", r -> stopDetail(backend, r, Catalogue.row(backend, "roadbook", r, "book_id")));
        backend.route("line/line_node/detail", r -> stopDetail(backend, r, backend.store.get("roadbook", r.getInt("book_id", -1))));

        // Rides: start, pause, restart and end; an ended ride is one of my lines.
        backend.route("line/ride/start", r -> {
            Map<String, Object> me = r.requireUser();
            for (Map<String, Object> open : backend.store.find("ride", x -> Catalogue.same(x.get("user_id"), me.get("id")) && !Catalogue.same(x.get("status"), 3))) {
                open.put("status", 3);
                open.put("end_time", Catalogue.now());
            }
            Map<String, Object> row = Catalogue.rowFrom(r, me);
            row.put("status", 1);
            row.put("start_time", Catalogue.now());
            Map<String, Object> ride = backend.store.insert("ride", row);
            return Catalogue.map("ride_id", ride.get("id"), "book_id", Catalogue.toInt(ride.get("book_id"), 0));
        });
        backend.route("line/ride/pause", r -> {
            Map<String, Object> ride = myRide(backend, r);
            ride.put("status", 2);
            return Catalogue.map("ride_id", ride.get("id"));
        });
        backend.route("line/ride/restart", r -> {
            Map<String, Object> ride = myRide(backend, r);
            ride.put("status", 1);
            return Catalogue.map("ride_id", ride.get("id"));
        });
        backend.route("line/ride/end", r -> {
            Map<String, Object> ride = myRide(backend, r);
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!"token".equals(e.getKey()) && !"id".equals(e.getKey())) {
                    ride.put(e.getKey(), e.getValue());
                }
            }
            ride.put("status", 3);
            ride.put("end_time", Catalogue.now());
            return Catalogue.map("ride_id", ride.get("id"));
        });
        backend.route("line/line/myCreate", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : backend.store.find("ride", x -> Catalogue.same(x.get("user_id"), me.get("id")) && Catalogue.same(x.get("status"), 3))) {
                out.add(ride(backend, x));
            }
            List<Map<String, Object>> page = Catalogue.page(r, out);
            return Catalogue.map("list", page, "lists", page);
        });
        backend.route("line/line/detail", r -> ride(backend, Catalogue.row(backend, "ride", r, "id")));
        backend.route("line/line_node/linedelete", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> x = Catalogue.row(backend, "ride", r, "id");
            if (!Catalogue.same(x.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能删除自己的路线");
            }
            backend.store.delete("ride", (Integer) x.get("id"));
            return null;
        });

        // My outings: drafts and edits, what I applied to and what I created.
        backend.route("thread/app_cycle/cacheEdit", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = backend.store.get("activity", r.getInt("id", -1));
            if (a == null) {
                Map<String, Object> row = Catalogue.rowFrom(r, me);
                row.remove("id");
                row.put("status", 2);
                return backend.store.insert("activity", row).get("id");
            }
            if (!Catalogue.same(a.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能编辑自己的活动");
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!"token".equals(e.getKey()) && !"id".equals(e.getKey())) {
                    a.put(e.getKey(), e.getValue());
                }
            }
            return a.get("id");
        });
        backend.route("thread/app_cycle/edit", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = Catalogue.row(backend, "activity", r, "id");
            if (!Catalogue.same(a.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能编辑自己的活动");
            }
            Map<String, Object> out = EventApi.plain(a);
            out.put("create_by", a.get("user_id"));
            out.put("model_id", a.get("id"));
            out.put("apply_num", backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id"))).size());
            for (String k : new String[]{"org_id", "limit_max", "need_review", "visible", "status"}) {
                out.put(k, Catalogue.toInt(a.get(k), 0));
            }
            return out;
        });
        // The app deletes a road book of mine (a draft, or a published one from its detail) here.
        backend.route("thread/activity_apply/delete", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = Catalogue.row(backend, "roadbook", r, "id");
            if (!Catalogue.same(a.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能删除自己的路书");
            }
            backend.store.delete("roadbook", (Integer) a.get("id"));
            return null;
        });
        backend.route("thread/cycle/myApply", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("applicant_id"), me.get("id")))) {
                Map<String, Object> a = backend.store.get("activity", Catalogue.toInt(x.get("thread_id"), -1));
                if (a != null) {
                    out.add(cycleItem(backend, a, Catalogue.same(x.get("check_status"), 1) ? "已通过" : Catalogue.same(x.get("check_status"), 0) ? "待审核" : "未通过"));
                }
            }
            return Catalogue.paged(r, out);
        });
        backend.route("thread/cycle/myCreate", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("user_id"), me.get("id")))) {
                out.add(cycleItem(backend, a, Catalogue.same(a.get("status"), 2) ? "草稿" : "已发布"));
            }
            return Catalogue.paged(r, out);
        });
        // A share (a post about an outing) deleted by its author.
        backend.route("thread/cycle/deleteShare", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> t = PostApi.thread(backend, r.require("id"));
            if (!Catalogue.same(t.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能删除自己的分享");
            }
            backend.store.delete("thread", (Integer) t.get("id"));
            return null;
        });

        // Punch rights a shop gives its staff.
        backend.route("thread/roadbook_punch/getOrgUser", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : Catalogue.salers(shop)) {
                Map<String, Object> u = backend.store.userByPhone(String.valueOf(s.get("tel")));
                // The app sends each picked row's id back to addPunchAuth as a user id.
                out.add(Catalogue.map("id", u.get("id"), "user_id", u.get("id"), "username", s.get("nickname"), "nickname", s.get("nickname"),
                        "real_name", s.get("realname"), "work", "销售顾问", "level", 0, "avatar", u.getOrDefault("avatar", "")));
            }
            return out;
        });
        backend.route("thread/roadbook_punch/addPunchAuth", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> added = new ArrayList<>();
            for (String id : r.require("user_ids").split(",")) {
                if (!id.trim().isEmpty() && backend.store.find("punch_auth", a -> Catalogue.same(a.get("org_id"), shop.get("id")) && Catalogue.same(a.get("user_id"), id.trim())).isEmpty()) {
                    added.add(backend.store.insert("punch_auth", Catalogue.map("org_id", shop.get("id"), "user_id", Catalogue.toInt(id.trim(), 0))));
                }
            }
            // The app takes a reply without data for a failure (KPModel.addPunchAuth): the rows added.
            return added;
        });
        backend.route("thread/roadbook_punch/deletePunchAuth", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            Map<String, Object> a = Catalogue.row(backend, "punch_auth", r, "id");
            if (!Catalogue.same(a.get("org_id"), shop.get("id"))) {
                throw new Backend.Failure(1, "无权操作");
            }
            backend.store.delete("punch_auth", (Integer) a.get("id"));
            // As addPunchAuth, a reply without data is a failure to the app: the row removed.
            return a;
        });
        // The staff with punch rights (KoiApi's KPModel: token and page alone) or, asked with latitude or a status
        // (type), the road books of the shop in that status (RoadBookAuthApi's RBModel).
        backend.route("thread/roadbook_punch/punchAuthHtml", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            if (r.get("latitude") != null || r.get("type") != null) {
                out.addAll(booksIn(backend, shop, r.get("type", "")));
            } else {
                for (Map<String, Object> a : backend.store.find("punch_auth", a -> Catalogue.same(a.get("org_id"), shop.get("id")))) {
                    out.add(authItem(backend, a));
                }
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        // Road books that ask the shop to join (RoadBookApplyApi's applications).
        backend.route("thread/roadbook_punch/merchantInviteIndex", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> out = booksIn(backend, shop, r.get("status", ""));
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        backend.route("thread/roadbook_punch/merchantInviteHtml", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            Map<String, Object> apply = invitation(backend, r, shop);
            Map<String, Object> b = backend.store.get("roadbook", Catalogue.toInt(apply.get("book_id"), -1));
            Map<String, Object> u = Catalogue.person(Catalogue.user(backend, b.get("user_id")));
            return Catalogue.map("id", apply.get("id"), "name", shop.get("name"), "status", apply.get("status"), "title", b.get("title"), "cover", b.getOrDefault("cover", ""),
                    "text", b.getOrDefault("content", ""), "nickname", u.get("nickname"), "create_by", Catalogue.toInt(b.get("user_id"), 0), "book_id", b.get("id"));
        });
        // The shop answers an invitation, the id merchantInviteHtml gives (or a road book's, as book_id): status 1 agrees, 2 refuses.
        backend.route("thread/roadbook_punch/checkMerchantInvite", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            Map<String, Object> apply = invitation(backend, r, shop);
            if (!Catalogue.same(apply.get("org_id"), shop.get("id"))) {
                throw new Backend.Failure(1, "内容不存在");
            }
            apply.put("status", r.getInt("status", 1));
            return new ArrayList<>();
        });
        backend.route("thread/roadbook_punch/quitRoadbook", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            Map<String, Object> b = Catalogue.row(backend, "roadbook", r, r.get("book_id") != null ? "book_id" : "id");
            Map<String, Object> apply = application(backend, b, shop);
            apply.put("status", 3);
            // The app takes a reply without data for a failure (RBModel.quitRoadbook): the application quit.
            return apply;
        });
        // The shop's road books that have a koi draw.
        backend.route("thread/roadbook/lotteryRoadbook", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : PunchApi.booksAt(backend, shop.get("id"))) {
                int nodes = 0;
                for (Map<String, Object> day : RoadBookApi.nodes(b)) {
                    nodes += Catalogue.sub(day, "data").size();
                }
                // The row draws the shop's standing (status), the book's counts, the draw's prizes in yuan (price) and its codes.
                Map<String, Object> lottery = KoiApi.lotteryOfBook(backend, b.get("id"));
                double prizes = 0;
                for (Map<String, Object> p : lottery == null ? new ArrayList<Map<String, Object>>() : KoiApi.prizes(backend, lottery)) {
                    prizes += Double.parseDouble((String) p.get("denomination")) * (Integer) p.get("nums");
                }
                Map<String, Object> row = counted(backend, b);
                row.putAll(Catalogue.map("node_count", nodes, "status", Catalogue.toInt(application(backend, b, shop).get("status"), 0),
                        "price", String.format("%.0f元", prizes), "lottery_id", lottery == null ? 0 : lottery.get("id"),
                        "code_nums", lottery == null ? 0 : backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), lottery.get("id"))).size(),
                        "is_lottery", lottery == null ? 0 : 1));
                out.add(row);
            }
            return out;
        });
    }

    private static Map<String, Object> publishNote() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : Catalogue.cast(noteRow()).entrySet()) {
            out.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return out;
    }

    private static Object noteRow() {
        try {
            java.io.InputStream in = RoadBookMoreApi.class.getResourceAsStream("/backend/roadbook.json");
            Map<?, ?> all = new com.fasterxml.jackson.databind.ObjectMapper().readValue(in, Map.class);
            return all.get("publish_note");
        } catch (java.io.IOException e) {
            return new LinkedHashMap<String, Object>();
        }
    }

    /** The join application of a shop on a road book (status 0 waiting, 1 agreed, 2 refused, 3 quit), made when missing. */
    static Map<String, Object> application(Backend backend, Map<String, Object> b, Map<String, Object> shop) {
        List<Map<String, Object>> found = backend.store.find("roadbook_apply", a -> Catalogue.same(a.get("book_id"), b.get("id")) && Catalogue.same(a.get("org_id"), shop.get("id")));
        return found.isEmpty() ? backend.store.insert("roadbook_apply", Catalogue.map("book_id", b.get("id"), "org_id", shop.get("id"), "status", 0)) : found.get(0);
    }

    /** The application an invitation names: its id, or a road book's as book_id. */
    private static Map<String, Object> invitation(Backend backend, Request r, Map<String, Object> shop) throws Backend.Failure {
        return r.get("book_id") != null ? application(backend, Catalogue.row(backend, "roadbook", r, "book_id"), shop) : Catalogue.row(backend, "roadbook_apply", r, "id");
    }

    /** The shop's road books in the status of their application (all with none), as bookAuth rows. */
    static List<Map<String, Object>> booksIn(Backend backend, Map<String, Object> shop, String status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : PunchApi.booksAt(backend, shop.get("id"))) {
            Map<String, Object> a = application(backend, b, shop);
            if (status.isEmpty() || Catalogue.same(status, a.get("status"))) {
                out.add(bookAuth(backend, b, a));
            }
        }
        return out;
    }

    private static Map<String, Object> bookAuth(Backend backend, Map<String, Object> b, Map<String, Object> a) {
        Map<String, Object> u = Catalogue.person(Catalogue.user(backend, b.get("user_id")));
        return Catalogue.map("id", a.get("id"), "title", b.get("title"), "cover", b.getOrDefault("cover", ""), "status", Catalogue.toInt(a.get("status"), 0),
                "book_id", b.get("id"), "nickname", u.get("nickname"), "name", u.get("nickname"), "create_time", String.valueOf(a.get("create_time")));
    }

    private static Map<String, Object> cycleItem(Backend backend, Map<String, Object> a, String type) {
        Map<String, Object> scene = Catalogue.byKey(Catalogue.list("catalogue", "scenes"), "id", a.get("scene_id"));
        return Catalogue.map("id", a.get("id"), "thread_id", a.get("id"), "cover", a.getOrDefault("cover", ""), "title", a.get("title"),
                "destination", a.getOrDefault("hold", a.getOrDefault("destination", "")), "start", a.getOrDefault("start", ""), "type_str", scene == null ? type : scene.get("title"),
                "num", backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id"))).size(),
                "pass_num", backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id")) && Catalogue.same(x.get("check_status"), 1)).size(),
                "visible", Catalogue.toInt(a.get("visible"), 1), "button", new ArrayList<>(), "activity_status", Catalogue.toInt(a.get("activity_status"), 1),
                "scene_type", Catalogue.toInt(a.get("scene_id"), 0), "roadbook_id", Catalogue.toInt(a.get("roadbook_id"), 0),
                "begin_time", String.valueOf(a.getOrDefault("begin_time", "")), "end_time", String.valueOf(a.getOrDefault("end_time", "")),
                "deadline_time", String.valueOf(a.getOrDefault("deadline_time", "")), "need_review", Catalogue.toInt(a.get("need_review"), 0),
                "create_by", Catalogue.toInt(a.get("user_id"), 0), "user_id", Catalogue.toInt(a.get("user_id"), 0),
                "reply_count", backend.store.find("comment", c -> "activity".equals(c.get("module")) && Catalogue.same(c.get("resource_id"), a.get("id"))).size(),
                "dest_city", String.valueOf(a.getOrDefault("dest_city", "")), "start_city", String.valueOf(a.getOrDefault("start_city", "")), "group_id", 0);
    }
}
