package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dealer shops of the backend stand-in: a shop of backend/shops.json with its home page, stock
 * cars, discounts, the events published for it ("activity" rows with its org_id), its albums
 * ("store_album" rows with their "store_photo" rows), its sales staff, and the users' evaluations ("shop_comment" rows).
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(Backend backend) {
        backend.route("orgshop/detail", r -> {
            Map<String, Object> shop = shop(r);
            Map<String, Object> user = r.user();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("org_id", shop.get("id"));
            // The shop is a road node by its own id (its ratings, line/line_node/getNodeEvaluationList).
            out.put("node_id", shop.get("id"));
            out.put("org_name", shop.get("name"));
            out.put("org_full_name", shop.get("full_name"));
            out.put("org_logo", "");
            out.put("org_type_id", 1);
            Object score = stats(backend, shop, "").get("avg_star"); // the header's 分 and stars: its rated messages' average once there are any
            out.put("org_score", ((Number) score).doubleValue() > 0 ? score : shop.get("star"));
            out.put("star", shop.get("star"));
            out.put("service_score", shop.get("star"));
            out.put("env_score", shop.get("star"));
            out.put("tel", shop.get("tel"));
            out.put("longitude", shop.get("longitude"));
            out.put("latitude", shop.get("latitude"));
            out.put("address", shop.get("address"));
            // 经营品牌 (the home's brand card and the share card): the brands the shop sells.
            out.put("business", ((List<?>) shop.get("brand_ids")).stream().map(b -> String.valueOf(Catalogue.brand(b).get("brand_name"))).collect(java.util.stream.Collectors.joining("、")));
            out.put("text", shop.get("intro"));
            out.put("banner", "");
            out.put("banner_count", 0);
            out.put("banner_list", new ArrayList<>());
            out.put("punch_count", backend.store.find("punch", p -> Catalogue.same(p.get("store_id"), shop.get("id"))).size());
            out.put("imprint_count", RoadBookPunchApi.imprints(backend, shop.get("latitude"), shop.get("longitude"), user).size());
            out.put("comment_count", backend.store.find("node_evaluation", e -> Catalogue.same(e.get("node_id"), shop.get("id"))).size()); // its ratings as a road node
            out.put("is_collect", user == null ? 0 : backend.store.find("favorite", f -> Catalogue.same(f.get("user_id"), user.get("id"))
                    && "organization".equals(f.get("model")) && Catalogue.same(f.get("source_id"), shop.get("id"))).isEmpty() ? 0 : 1);
            out.put("org_management_type", 1);
            out.put("org_user", new ArrayList<>());
            out.put("active_list", new ArrayList<>());
            out.put("distance", CarDetailApi.distance(r, shop));
            out.put("merchant_type", 1);
            out.put("share_data", Catalogue.map("title", shop.get("name"), "content", shop.get("address")));
            return out;
        });
        backend.route("orgshop/detail/index_info", r -> {
            Map<String, Object> shop = shop(r);
            List<Map<String, Object>> events = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("org_id"), shop.get("id")) && Catalogue.same(a.get("status"), 1))) {
                Map<String, Object> item = EventApi.summary(backend, a, r);
                item.put("tags", "");
                item.put("recruit", ""); // the home reads tags and recruit as text (ShopHomeData.ActivityItem), not as the lists an event keeps
                item.put("model_id", a.get("id"));
                events.add(item);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("activity", Catalogue.map("data", events, "count", events.size()));
            out.put("coupon", coupons(backend, shop));
            out.put("benefit", benefits(shop, r));
            out.put("reply", stats(backend, shop, ""));
            out.put("focus", new ArrayList<>());
            List<Map<String, Object>> books = new ArrayList<>();
            for (Map<String, Object> b : backend.store.find("roadbook", b -> RoadBookApi.passesShop(backend, b, shop.get("id")))) {
                books.add(Catalogue.map("id", b.get("id"), "title", b.get("title"), "cover", b.get("cover"), "days", b.get("days"),
                        "user_info", Catalogue.person(Catalogue.user(backend, b.get("user_id"))), "view_count", Catalogue.toInt(b.get("view_count"), 0)));
            }
            out.put("roadbook", Catalogue.map("count", books.size(), "data", books));
            return out;
        });
        backend.route("store/car/existlist", r -> {
            Map<String, Object> shop = shop(r);
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> item : Catalogue.sub(shop, "stock")) {
                Map<String, Object> m = CarDetailApi.stockCar(shop, item, null);
                if (m != null && (r.get("series_id") == null || r.get("series_id").isEmpty() || Catalogue.same(r.get("series_id"), m.get("series_id")))) {
                    m.put("appearance_img", "");
                    m.put("interior_img", "");
                    m.put("interior_color_name", "");
                    m.put("benefit", Catalogue.byKey(Catalogue.sub(shop, "benefits"), "car_id", m.get("car_id")) == null ? 0 : 1);
                    cars.add(m);
                }
            }
            return Catalogue.paged(r, cars);
        });
        backend.route("orgshop/detail/benefit_list", r -> benefits(shop(r), r));
        backend.route("orgshop/detail/ticket_list", r -> coupons(backend, shop(r)));
        backend.route("store/photo/Lists", r -> {
            Map<String, Object> shop = shop(r);
            List<Map<String, Object>> photos = backend.store.find("store_photo", p -> Catalogue.same(p.get("org_id"), shop.get("id")));
            List<Map<String, Object>> albums = new ArrayList<>();
            // The shop's albums as its staff made them (MerchantApi), each a tab whose photos categoryList sends by its id.
            for (Map<String, Object> a : backend.store.find("store_album", a -> Catalogue.same(a.get("org_id"), shop.get("id")))) {
                List<Map<String, Object>> in = backend.store.find("store_photo", p -> Catalogue.same(p.get("album_id"), a.get("id")));
                albums.add(Catalogue.map("id", a.get("id"), "name", a.get("name"), "img", in.isEmpty() ? "" : in.get(0).get("url"), "img_num", in.size()));
            }
            return Catalogue.map("storePhotoNum", photos.size(), "storePhotoList", albums);
        });
        backend.route("store/photo/categoryList", r -> {
            List<Map<String, Object>> photos = new ArrayList<>();
            for (Map<String, Object> p : backend.store.find("store_photo", p -> Catalogue.same(p.get("album_id"), r.get("category_id")))) {
                photos.add(Catalogue.map("id", p.get("id"), "link_url", p.get("url"), "nickname", p.get("nickname"), "real_name", p.get("nickname"), "create_by", p.get("user_id")));
            }
            return Catalogue.paged(r, photos);
        });
        backend.route("orgshop/detail/save_comment", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> shop = shop(r);
            String text = r.require("text");
            Map<String, Object> row = Catalogue.rowFrom(r, user);
            row.put("org_id", shop.get("id"));
            row.put("text", text);
            return backend.store.insert("shop_comment", row).get("id");
        });
        backend.route("store/organization/orgservicecomment", r -> stats(backend, shop(r), r.get("star_type", "")));
        backend.route("store/organization/orgsalerlist", r -> {
            Map<String, Object> shop = shop(r);
            List<Map<String, Object>> salers = new ArrayList<>();
            for (Map<String, Object> s : Catalogue.salers(shop)) {
                int account = UserApi.account(backend, Catalogue.toInt(s.get("saler_id"), -1));
                salers.add(Catalogue.map("id", s.get("saler_id"), "nickname", s.get("nickname"), "tel", s.get("tel"), "avatar", "",
                        "star", String.valueOf(shop.get("star")), "words", shop.get("name") + " " + s.get("realname"), "is_medal", 0,
                        "fans_num", backend.store.find("follow", f -> Catalogue.same(f.get("follow_id"), account)).size()));
            }
            // The users' messages (save_comment), newest first, each with its sender and the shop's reply.
            List<Map<String, Object>> msgs = new ArrayList<>();
            for (Map<String, Object> c : comments(backend, shop)) {
                Map<String, Object> sender = Catalogue.person(Catalogue.user(backend, c.get("user_id")));
                Map<String, Object> reply = Catalogue.cast(c.get("reply"));
                msgs.add(Catalogue.map("id", c.get("id"), "sender_uid", c.get("user_id"), "text", c.get("text"), "create_time", String.valueOf(c.get("create_time")),
                        "avatar", sender.get("avatar"), "username", sender.get("nickname"), "reply_text", reply == null ? "" : reply.get("text"),
                        "sender_info", Catalogue.map("id", sender.get("id"), "nickname", sender.get("nickname"), "avatar", sender.get("avatar"), "sex", sender.get("sex"))));
            }
            return Catalogue.map("salers", salers, "msg_list", Catalogue.map("count", msgs.size(), "list", msgs));
        });
        backend.route("car/car/getStoreShowCars", r -> {
            Map<String, Object> shop = Catalogue.shop(r.get("sid"));
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> item : Catalogue.sub(shop, "stock")) {
                Map<String, Object> m = CarDetailApi.stockCar(shop, item, null);
                if (m != null) {
                    m.put("appearance_img", "");
                    m.put("interior_img", "");
                    m.put("interior_color_name", "");
                    m.put("benefit", 0);
                    cars.add(m);
                }
            }
            return Catalogue.map("list", cars);
        });
        backend.route("car/car/getStoreEvents", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("activity", a -> Catalogue.same(a.get("org_id"), r.get("sid")) && Catalogue.same(a.get("status"), 1))) {
                out.add(Catalogue.map("id", a.get("id"), "title", a.get("title"), "model", "activity", "logo", a.get("cover"), "destination", a.get("hold"),
                        "start", a.get("start"), "begin_date", a.get("begin_time"), "end_date", a.get("end_time")));
            }
            return out;
        });
    }

    private static Map<String, Object> shop(Request r) throws Backend.Failure {
        Map<String, Object> shop = Catalogue.shop(r.get("org_id", r.get("id", r.get("store_id"))));
        if (shop == null) {
            throw new Backend.Failure(1, "门店不存在");
        }
        return shop;
    }

    private static List<Map<String, Object>> comments(Backend backend, Map<String, Object> shop) {
        return backend.store.find("shop_comment", c -> Catalogue.same(c.get("org_id"), shop.get("id")));
    }

    /** The shop's messages with their counts; starType "good" or "bad" (the 好评 and 差评 tabs) lists only those rated so. */
    private static Map<String, Object> stats(Backend backend, Map<String, Object> shop, String starType) {
        List<Map<String, Object>> rows = comments(backend, shop);
        List<Map<String, Object>> list = new ArrayList<>();
        double sum = 0;
        long seconds = 0;
        int good = 0, rated = 0, replied = 0;
        for (Map<String, Object> c : rows) {
            // A message left without stars (联系我们's 留言) is no rating: it stays out of the score.
            String kind = "";
            if (c.get("star") != null) {
                double star = Catalogue.toInt(c.get("star"), 5);
                sum += star;
                kind = star >= 3 ? "good" : "bad";
                good += star >= 3 ? 1 : 0;
                rated++;
            }
            Map<String, Object> reply = Catalogue.cast(c.get("reply"));
            if (reply != null) {
                replied++;
                seconds += java.time.Duration.between(java.time.LocalDateTime.parse(Catalogue.time(c.get("create_time")).replace(' ', 'T')),
                        java.time.LocalDateTime.parse(String.valueOf(reply.get("create_time")).replace(' ', 'T'))).getSeconds();
            }
            if (!starType.isEmpty() && !starType.equals(kind)) {
                continue;
            }
            Map<String, Object> sender = Catalogue.person(Catalogue.user(backend, c.get("user_id")));
            list.add(Catalogue.map("text", c.get("text"), "imgs", CarDetailApi.album(c.get("imgs")), "star", String.valueOf(c.getOrDefault("star", "")),
                    "create_time", Catalogue.time(c.get("create_time")), "sender_uid", c.get("user_id"), "receiver_uid", shop.get("id"),
                    "fab_num", 0, "forward_count", 0, "is_anonymous", 0, "sender_info", Catalogue.map("id", sender.get("id"), "nickname", sender.get("nickname"),
                            "avatar", sender.get("avatar"), "sex", sender.get("sex"), "age", 0, "is_vip", 0)));
        }
        return Catalogue.map("commentlist", list, "commentcounts", rows.size(), "good_counts", good, "bad_counts", rated - good,
                "avg_star", rated == 0 ? 0 : Math.round(sum * 10 / rated) / 10.0, "avg_reply_speed", replied == 0 ? 0 : seconds / 60 / replied, "reply_percent", rows.isEmpty() ? 0 : replied * 100 / rows.size());
    }

    private static Map<String, Object> benefits(Map<String, Object> shop, Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : Catalogue.sub(shop, "benefits")) {
            Map<String, Object> car = Catalogue.car(b.get("car_id"));
            if (car != null) {
                rows.add(CarDetailApi.benefit(shop, b, car, Catalogue.cast(car.get("series"))));
            }
        }
        return Catalogue.paged(r, rows);
    }

    private static Map<String, Object> coupons(Backend backend, Map<String, Object> shop) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : backend.store.find("coupon", c -> Catalogue.same(c.get("org_id"), shop.get("id")))) {
            list.add(Catalogue.map("id", c.get("id"), "title", c.get("title"), "cover", c.getOrDefault("cover", ""), "end_time", c.get("end_time"),
                    "price", String.valueOf(c.get("denomination")), "exceed", 0)); // the voucher's value (价值), not its sale price
        }
        return Catalogue.map("list", list, "count", list.size());
    }
}
