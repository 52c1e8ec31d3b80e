package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home tab's side paths of the backend stand-in: banners, promotions and ad positions ("banner"
 * rows, by their module code), ad statistics ("ad_stat" rows), the hot keyword (the most searched
 * word), the scan button, the square filter (backend/home.json and the topic categories), a shop's
 * feed (the posts of its staff), the koi road books, the "please play" outings (PleaseApi's
 * activities), the redpack and shop message lists and the exhibition scene, photos and hall head
 * (backend/shows.json).
 */
final class HomeFeedApi {

    private HomeFeedApi() {
    }

    /** The "banner" rows of a module code, newest first, limited to a city when the row names one. */
    static List<Map<String, Object>> banners(Backend backend, String code, String cityId) {
        return backend.store.find("banner", b -> code != null && code.equalsIgnoreCase(String.valueOf(b.get("module")))
                && (cityId == null || cityId.isEmpty() || b.get("city_id") == null || Catalogue.same(b.get("city_id"), cityId)));
    }

    private static Map<String, Object> carousel(Backend backend, String code, String cityId) {
        List<Map<String, Object>> items = banners(backend, code, cityId);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("itemsData", items);
        reply.put("carouselData", Catalogue.map("id", 0, "title", code, "desc", "", "backgroundimage", "", "show_num", items.size()));
        return reply;
    }

    private static Object data(String file, String key) {
        return Catalogue.list(file, key);
    }

    static void register(Backend backend) {
        backend.route("carousel/index/getPromote", r -> carousel(backend, r.get("code"), r.get("city_id")));
        backend.route("carousel/Index/getAdvertisementPositionData", r -> carousel(backend, r.get("mark", r.get("code")), r.get("city_id")));
        backend.route("common/common/getBanner", r -> banners(backend, r.get("code", r.get("p0")), r.get("city_id")));
        backend.route("event/event/getBanner", r -> banners(backend, r.get("p0", r.get("code")), r.get("city_id")));
        // An ad shown or tapped: kept for the operator's counts.
        backend.route("carousel/index/advertiseStatistics", r -> {
            Map<String, Object> me = r.user();
            backend.store.insert("ad_stat", Catalogue.map("user_id", me == null ? null : me.get("id"), "type", r.get("type"),
                    "statistics_param", r.get("statistics_param"), "time", Catalogue.now()));
            return null;
        });
        // A ticket bought: its kind, what is left to get, and the banners of its exhibition.
        backend.route("event/event/getBuyTicketStatusBanner", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> o = TicketApi.orderByIdOrSn(backend, r.require("order_id"));
            if (!Catalogue.same(o.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "订单不存在");
            }
            Map<String, Object> t = TicketApi.type(o.get("ticket_id"));
            Map<String, Object> ticket = Catalogue.map("ticket_name", t.get("name"), "price", t.get("price"), "color", t.get("color"),
                    "remarks", t.get("remarks"), "alpha", "", "can_get_nums", TicketApi.left(backend, t));
            List<Map<String, Object>> banner = backend.store.find("banner", b -> Catalogue.same(b.get("event_id"), o.get("exhibition_id")));
            return Catalogue.map("ticket", ticket, "banner", banner, "text", "购票成功，凭二维码入场");
        });

        // The hot word of the home search box: the most searched keyword.
        backend.route("feed/home/getHomeHotKeyword", r -> {
            Map<String, Integer> counts = new HashMap<>();
            for (Map<String, Object> s : backend.store.find("search_log", s -> true)) {
                counts.merge(String.valueOf(s.get("keyword")), 1, Integer::sum);
            }
            String best = null;
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                if (best == null || e.getValue() > counts.get(best)) {
                    best = e.getKey();
                }
            }
            return best == null ? null : Catalogue.map("id", 1, "type", "search", "keyword", best);
        });
        // The scan button is shown to a signed-in user (scanning adds friends, punches, writes off).
        backend.route("feed/home/checkOffs", r -> r.user() != null);
        // A checker's write-offs (WriteOffApi's "writeoff" rows), by page.
        backend.route("feed/home/getScanoffList", r -> {
            Object uid = r.get("user_id") == null ? (r.user() == null ? null : r.user().get("id")) : r.get("user_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : backend.store.find("writeoff", w -> Catalogue.same(w.get("checker_id"), uid))) {
                Map<String, Object> u = Catalogue.user(backend, w.get("checker_id"));
                out.add(Catalogue.map("price", "0", "name", w.get("title"), "type", 1, "event_id", 0, "tid", Catalogue.toInt(w.get("coupon_id"), 0),
                        "countnum", Catalogue.toInt(w.get("nums"), 1), "mobile", u == null ? "" : u.get("tel"), "datetime", w.get("time"), "pricesum", "0", "pic", ""));
            }
            return Catalogue.map("count", out.size(), "data", Catalogue.page(r, out));
        });
        // A shop's feed: the posts of its staff, as flat posts (UserDynamicBean, as getUserDynamic sends them).
        backend.route("feed/home/store", r -> {
            String orgId = r.require("org_id");
            List<Map<String, Object>> rows = backend.store.find("thread", t -> {
                Map<String, Object> shop = PunchApi.orgOf(Catalogue.user(backend, t.get("user_id")));
                return shop != null && Catalogue.same(shop.get("id"), orgId) && PostApi.visible(backend, t, r.user());
            });
            int page = Math.max(1, r.getInt("page", 1));
            return Catalogue.map("count", rows.size(), "page", page, "size", 10, "feed", PostApi.views(backend, Store.page(rows, page, 10), r.user()));
        });
        // The square's filters: the fixed tabs (data file) and one per topic category.
        backend.route("event/event/getHomeSquareFilter", r -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("main", data("home", "square_main"));
            reply.put("category", categories());
            reply.put("rank", data("home", "square_rank"));
            return reply;
        });
        backend.route("app/api/getCategoryList", r -> categories());

        // Koi road books: the road books that have a koi draw, with its joiners.
        backend.route("feed/home/getJinliHome", r -> {
            Map<String, Object> me = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : backend.store.find("roadbook", b -> KoiApi.lotteryOfBook(backend, b.get("id")) != null)) {
                Map<String, Object> l = KoiApi.lotteryOfBook(backend, b.get("id"));
                List<Map<String, Object>> codes = backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), l.get("id")));
                List<Map<String, Object>> joiners = new ArrayList<>();
                Set<Object> seen = new LinkedHashSet<>();
                for (Map<String, Object> c : codes) {
                    Map<String, Object> u = Catalogue.user(backend, c.get("user_id"));
                    if (u != null && seen.add(u.get("id"))) {
                        joiners.add(Catalogue.map("uid", u.get("id"), "nickname", u.get("nickname"), "avatar", u.getOrDefault("avatar", ""), "sex", u.getOrDefault("sex", 0)));
                    }
                }
                List<Map<String, Object>> punches = backend.store.find("punch", p -> Catalogue.same(p.get("book_id"), b.get("id")));
                Map<String, Object> koi = Catalogue.map("lottery_id", l.get("id"), "thread_id", b.get("id"), "join_nums", joiners.size(), "price", "0", "money", "0",
                        "money_total", "0", "join_lists", joiners);
                out.add(Catalogue.map("id", b.get("id"), "group_id", 0, "days", Catalogue.toInt(b.get("days"), 1), "title", b.get("title"), "hold", b.get("hold"),
                        "cover", b.get("cover"), "visible", 1, "join_nums", joiners.size(), "punch_count", punches.size(), "koi", koi, "twitter_id", 0, "model", "roadbook",
                        "hold_longitude", b.get("hold_longitude"), "hold_latitude", b.get("hold_latitude"), "action_log", "", "forward_content", RoadBookApi.forward(b),
                        "comment_count", backend.store.find("comment", c -> "roadbook".equals(c.get("module")) && Catalogue.same(c.get("resource_id"), b.get("id"))).size(),
                        "is_punch", me != null && punches.stream().anyMatch(p -> Catalogue.same(p.get("user_id"), me.get("id"))) ? 1 : 0,
                        "is_digg", me != null && PostApi.favorite(backend, me, "roadbook", String.valueOf(b.get("id"))) != null ? 1 : 0,
                        "been_lists", new ArrayList<>(), "crowd", new ArrayList<>(), "tags", new ArrayList<>()));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });

        // "Please play" outings of a user (or all), as feed items in the HomeListItem shape that the user page's 活动 rows read:
        // type 1 (Ta发布的) the outings the user launched, type 2 (Ta参与的) those the user signed up for.
        backend.route("feed/square/pleasePlay", r -> {
            String uid = r.get("user_id", "");
            boolean joined = r.getInt("type", 1) == 2;
            List<Map<String, Object>> outings = backend.store.find("activity", a -> PleaseApi.MODEL.equals(a.get("model")) && (uid.isEmpty() || "0".equals(uid) || (joined
                    ? !backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id")) && Catalogue.same(x.get("applicant_id"), uid)).isEmpty()
                    : Catalogue.same(a.get("user_id"), uid))));
            int page = Math.max(1, r.getInt("page", 1));
            int size = Math.max(1, r.getInt("pageSize", 10));
            List<Map<String, Object>> feed = new ArrayList<>();
            for (Map<String, Object> a : Store.page(outings, page, size)) {
                Map<String, Object> info = Catalogue.map("id", a.get("id"), "title", a.get("title"), "cover", a.getOrDefault("cover", ""),
                        "start_time", a.getOrDefault("begin_time", ""), "end_time", a.getOrDefault("end_time", ""), "address", a.getOrDefault("destination", ""),
                        "apply_num", backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id"))).size());
                Map<String, Object> owner = Catalogue.user(backend, a.get("user_id"));
                feed.add(Catalogue.map("plate_type", "feed", "feed", Catalogue.map("id", a.get("id"), "user_id", a.get("user_id"), "title", a.get("title"),
                        "user_info", owner == null ? null : UserApi.card(owner), "time_human", Catalogue.time(a.get("create_time")),
                        "digg_count", PostApi.count(backend, "praise", "target_id", a.get("id"), "target_type"),
                        "is_praise", r.user() != null && CommentApi.praise(backend, r.user(), "twitter", (Integer) a.get("id")) != null ? 1 : 0,
                        "media", Catalogue.map("reference", 0, "image", PostApi.imageModels(a.get("cover") == null ? null : List.of(a.get("cover"))),
                                "attache", Catalogue.map("source_model", PleaseApi.MODEL, "source_id", String.valueOf(a.get("id")), "source_info", info)))));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("page", page);
            reply.put("size", size);
            reply.put("count", outings.size());
            reply.put("page_count", (outings.size() + size - 1) / size);
            reply.put("feed", feed);
            return reply;
        });
        // A user's outings: launched (launch 1) or joined.
        backend.route("user/homepage/pleaseplaylist", r -> {
            Map<String, Object> user = r.get("user_id", "").isEmpty() ? r.requireUser() : Catalogue.user(backend, r.get("user_id"));
            if (user == null) {
                throw new Backend.Failure(1, "用户不存在");
            }
            List<Map<String, Object>> outings;
            if (r.getInt("launch", 1) == 1) {
                outings = backend.store.find("activity", a -> PleaseApi.MODEL.equals(a.get("model")) && Catalogue.same(a.get("user_id"), user.get("id")));
            } else {
                outings = new ArrayList<>();
                for (Map<String, Object> x : backend.store.find("activity_apply", x -> Catalogue.same(x.get("applicant_id"), user.get("id")))) {
                    Map<String, Object> a = backend.store.get("activity", Catalogue.toInt(x.get("thread_id"), -1));
                    if (a != null && PleaseApi.MODEL.equals(a.get("model")) && !outings.contains(a)) {
                        outings.add(a);
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : Catalogue.page(r, outings)) {
                Map<String, Object> owner = Catalogue.user(backend, a.get("user_id"));
                List<Map<String, Object>> imgs = new ArrayList<>();
                if (a.get("cover") != null && !String.valueOf(a.get("cover")).isEmpty()) {
                    imgs.add(Catalogue.map("img_url", a.get("cover")));
                }
                list.add(Catalogue.map("id", a.get("id"), "event_id", a.get("id"), "title", a.get("title"), "activity_start_time", a.getOrDefault("begin_time", ""),
                        "activity_end_time", a.getOrDefault("end_time", ""),
                        "people", backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id"))).size(),
                        "commentnum", backend.store.find("comment", c -> Catalogue.same(c.get("resource_id"), a.get("id")) && "activity".equals(c.get("module"))).size(),
                        // Likes as the outing's rows store them (type twitter, by the outing's id).
                        "lovenum", PostApi.count(backend, "praise", "target_id", a.get("id"), "target_type"),
                        "is_praise", r.user() != null && CommentApi.praise(backend, r.user(), "twitter", (Integer) a.get("id")) != null ? 1 : 0, "imgs", imgs,
                        "userinfo", Catalogue.map("id", a.get("user_id"), "nickname", owner == null ? "" : owner.get("nickname"),
                                "avatar", owner == null ? "" : owner.getOrDefault("avatar", ""), "datetime", String.valueOf(a.get("create_time")))));
            }
            return Catalogue.map("count", outings.size(), "list", list);
        });

        // Redpack messages: the redpacks I opened, and the openings of the redpacks of my shop.
        backend.route("event/event/getRedpackGetMsgList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : backend.store.find("redpack_record", x -> Catalogue.same(x.get("user_id"), me.get("id")))) {
                Map<String, Object> p = backend.store.get("redpack", Catalogue.toInt(x.get("rid"), -1));
                Map<String, Object> shop = p == null ? null : Catalogue.shop(p.get("org_id"));
                out.add(Catalogue.map("id", x.get("id"), "source_id", x.get("rid"), "title", p == null ? "红包" : p.get("name"),
                        "desc", shop == null ? "" : shop.get("name"), "logo", shop == null ? "" : shop.getOrDefault("logo", ""),
                        "create_time", String.valueOf(x.get("time")), "is_open", 1));
            }
            return Catalogue.map("message_type_id", r.getInt("type", 0), "title", "收到的红包", "lists", Catalogue.page(r, out));
        });
        backend.route("event/event/getRedpackSendMsgList", r -> {
            Map<String, Object> shop = PunchApi.orgOf(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            if (shop != null) {
                for (Map<String, Object> x : backend.store.find("redpack_record", x -> {
                    Map<String, Object> p = backend.store.get("redpack", Catalogue.toInt(x.get("rid"), -1));
                    return p != null && Catalogue.same(p.get("org_id"), shop.get("id"));
                })) {
                    Map<String, Object> u = Catalogue.user(backend, x.get("user_id"));
                    out.add(Catalogue.map("id", x.get("id"), "source_id", x.get("rid"), "nickname", u == null ? "" : u.get("nickname"),
                            "is_open", 1, "create_time", String.valueOf(x.get("time"))));
                }
            }
            return Catalogue.map("message_type_id", r.getInt("type", 0), "title", "发出的红包", "lists", Catalogue.page(r, out));
        });
        // Shop messages: the new stock of the shops I keep (their 收藏, model organization).
        backend.route("event/event/getStoreMsgList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : Catalogue.shops()) {
                boolean followed = !backend.store.find("favorite", f -> Catalogue.same(f.get("user_id"), me.get("id")) && "organization".equals(f.get("model"))
                        && Catalogue.same(f.get("source_id"), shop.get("id"))).isEmpty();
                if (!followed) {
                    continue;
                }
                for (Map<String, Object> item : Catalogue.sub(shop, "stock")) {
                    Map<String, Object> car = Catalogue.car(item.get("car_id"));
                    Map<String, Object> series = car == null ? null : Catalogue.cast(car.get("series"));
                    out.add(Catalogue.map("id", item.get("id"), "source_id", item.get("id"), "store_logo", shop.getOrDefault("logo", ""), "type", 1,
                            "intro", shop.get("name"), "thumb", "", "title", car == null ? "" : car.get("name"), "store_id", shop.get("id"),
                            "car_id", Catalogue.toInt(item.get("car_id"), 0), "car_series_id", series == null ? 0 : Catalogue.toInt(series.get("carid"), 0),
                            "style", 1, "create_time", ""));
                }
            }
            return Catalogue.map("message_type_id", r.getInt("type", 0), "title", "店铺消息", "lists", Catalogue.page(r, out));
        });

        // An exhibition's scene: the posts made at its place (within 2 km), newest first.
        backend.route("event/scene/getExhibitionScene", r -> {
            Map<String, Object> e = Catalogue.exhibition(r.get("event_id"));
            List<Map<String, Object>> items = new ArrayList<>();
            if (e != null) {
                List<Map<String, Object>> posts = backend.store.find("thread", t -> PunchApi.num(t.get("latitude")) != 0 && PostApi.visible(backend, t, r.user())
                        && PunchApi.km(t.get("latitude"), t.get("longitude"), e.get("latitude"), e.get("longitude")) <= 2);
                int size = Math.max(1, r.getInt("page_size", 10));
                for (Map<String, Object> t : Store.page(posts, Math.max(1, r.getInt("page_index", 1)), size)) {
                    items.add(PostApi.view(backend, t, r.user()));
                }
            }
            return Catalogue.map("list", items);
        });
        // Photos of the cars shops show at exhibitions (StoreGalleryApi's shown pictures), filtered by the request.
        backend.route("event/photo", r -> {
            List<String> urls = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("store_show_car", c -> matches(r.get("event_ids"), c.get("event_id"))
                    && matches(r.get("brand_ids"), c.get("brand_id")) && matches(r.get("car_series_ids"), c.get("series_id"))
                    && matches(r.get("model_ids"), c.get("car_id")))) {
                for (Map<String, Object> img : backend.store.find("store_show_img", x -> Catalogue.same(x.get("show_car_id"), c.get("id")) && Catalogue.same(x.get("status"), 2))) {
                    urls.add(String.valueOf(img.get("url")));
                }
            }
            int size = Math.max(1, r.getInt("pagecount", 20));
            return Store.page(urls, Math.max(1, r.getInt("page", 1)), size);
        });
        // A brand's booth in an exhibition hall.
        backend.route("event/Photo/hallhead", r -> {
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                for (Map<String, Object> hall : Catalogue.sub(e, "halls")) {
                    if (!Catalogue.same(hall.get("id"), r.get("hall_id"))) {
                        continue;
                    }
                    for (Map<String, Object> booth : Catalogue.sub(hall, "booths")) {
                        if (Catalogue.same(booth.get("brand_id"), r.get("brand_id"))) {
                            Map<String, Object> brand = Catalogue.brand(booth.get("brand_id"));
                            Map<String, Object> shop = Catalogue.shop(booth.get("org_id"));
                            String release = "";
                            for (Map<String, Object> car : Catalogue.sub(e, "cars")) {
                                if (Catalogue.same(car.get("booth_id"), booth.get("id")) && car.get("launch_time") != null) {
                                    release = String.valueOf(car.get("launch_time"));
                                }
                            }
                            return Catalogue.map("halllhead", Catalogue.map("brand_logo", brand == null ? "" : brand.getOrDefault("logo", ""),
                                    "hallname", hall.get("name"), "star", shop == null ? "" : String.valueOf(shop.get("star")), "release_time", release,
                                    "brand_name", brand == null ? "" : brand.get("brand_name"), "boothname", booth.get("name")));
                        }
                    }
                }
            }
            throw new Backend.Failure(1, "展台不存在");
        });
    }

    /** Whether a row's value is among a comma list (an empty list matches all). */
    private static boolean matches(String ids, Object value) {
        if (ids == null || ids.trim().isEmpty()) {
            return true;
        }
        for (String id : ids.split(",")) {
            if (Catalogue.same(id.trim(), value)) {
                return true;
            }
        }
        return false;
    }

    /** One square filter per topic category. */
    private static List<Map<String, Object>> categories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Content.list("topic_categories")) {
            out.add(Catalogue.map("text", c.getOrDefault("name", c.get("title")), "icon", c.getOrDefault("icon", ""),
                    "args", Catalogue.map("type", "category", "value", String.valueOf(c.get("id")), "module", "topic")));
        }
        return out;
    }
}
