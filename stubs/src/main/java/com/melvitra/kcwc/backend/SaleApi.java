/*
 * Keeps second-hand sales and exhibition-park applications as in-memory store rows and answers the
 * app's sale screens from them. A sale row goes from draft (3) to on the shelf (1) through save
 * and off (0) through unShelve, while sale treats status 2 as gone and mine also checks ownership.
 * Applications tie a sale to an exhibition park, and each one not cancelled takes a place counted
 * against the park's capacity by remaining, parklist, getTimeSlots and selectPark. No route here
 * takes payment, so an application only ever has status 0, or 4 once cancelled, and the pay
 * handlers always fail.
 */
package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Second-hand owner sales of the backend stand-in. A sale is one "car_sale" row (its id is both the
 * thread id and the goods id), published in two steps: step 1 (title, photos, description) leaves a
 * draft (status 3), step 2 (car, price, place) puts it on the shelf (status 1); the owner can take it
 * off (0). An owner applies to show the car at an exhibition's owner-sale parks (operator data in
 * backend/saleparks.json): a "car_sale_apply" row with an order for the park fee, which stays unpaid
 * since nothing here takes payment (status 0 unpaid, 4 cancelled).
 */
final class SaleApi {

    private SaleApi() {
    }

    static final int OFF = 0;
    static final int ON = 1;
    static final int DELETED = 2;
    static final int DRAFT = 3;
    static final int APPLY_UNPAID = 0;
    static final int APPLY_CANCELLED = 4;

    private static final String[] STEP_ONE = {"title", "image", "describe"};
    private static final String[] STEP_TWO = {"longitude", "latitude", "goods_type", "type_mod", "failure_time_type", "failure_time", "brand_id",
            "buy_year", "buy_month", "motor_type", "car_series_id", "car_id", "road_haul", "spec", "price", "phone", "local_address"};

    static List<Map<String, Object>> parks(Object eventId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : Catalogue.list("saleparks", "parks")) {
            if (eventId == null || Catalogue.same(p.get("event_id"), eventId)) {
                out.add(p);
            }
        }
        return out;
    }

    private static List<String> images(Map<String, Object> s) {
        List<String> out = new ArrayList<>();
        for (String i : String.valueOf(s.getOrDefault("image", "")).split(",")) {
            if (!i.trim().isEmpty()) {
                out.add(i.trim());
            }
        }
        return out;
    }

    private static String cover(Map<String, Object> s) {
        List<String> i = images(s);
        return i.isEmpty() ? "" : i.get(0);
    }

    static Map<String, Object> sale(Backend backend, Object id) throws Backend.Failure {
        Map<String, Object> s = backend.store.get("car_sale", Catalogue.toInt(id, -1));
        if (s == null || Catalogue.same(s.get("status"), DELETED)) {
            throw new Backend.Failure(1, "该车辆已不存在");
        }
        return s;
    }

    /** What a user has published (a seller's 已发布 N 篇): its posts and articles (not drafts) and its sales on or off the shelf. */
    static int published(Backend backend, Object userId) {
        return backend.store.find("thread", t -> Catalogue.same(t.get("user_id"), userId) && !"draft".equals(t.get("kind"))).size()
                + backend.store.find("car_sale", x -> Catalogue.same(x.get("user_id"), userId) && Catalogue.toInt(x.get("status"), DRAFT) <= ON).size();
    }

    private static Map<String, Object> mine(Backend backend, Map<String, Object> me, Object id) throws Backend.Failure {
        Map<String, Object> s = sale(backend, id);
        if (!Catalogue.same(s.get("user_id"), me.get("id"))) {
            throw new Backend.Failure(1, "无权操作");
        }
        return s;
    }

    private static int applyCount(Backend backend, Object saleId) {
        return backend.store.find("car_sale_apply", a -> Catalogue.same(a.get("thread_id"), saleId) && !Catalogue.same(a.get("status"), APPLY_CANCELLED)).size();
    }

    /** Step 1 or step 2 of the form into the row; step 2 puts the sale on the shelf. */
    private static Map<String, Object> save(Backend backend, Request r, Map<String, Object> s) throws Backend.Failure {
        boolean two = "2".equals(r.get("step"));
        for (String k : two ? STEP_TWO : STEP_ONE) {
            if (r.get(k) != null) {
                s.put(k, r.get(k));
            }
        }
        if (!two && String.valueOf(s.getOrDefault("title", "")).trim().isEmpty()) {
            throw new Backend.Failure(1, "请输入标题");
        }
        if (two) {
            if (PunchApi.num(r.get("price")) <= 0) {
                throw new Backend.Failure(1, "请输入价格");
            }
            s.put("series_id", Catalogue.toInt(s.get("car_series_id"), 0));
            s.put("status", ON);
        }
        s.put("avatar", cover(s));
        s.put("update_time", Catalogue.now());
        return Catalogue.map("thread_id", String.valueOf(s.get("id")), "goods_id", String.valueOf(s.get("id")), "has_event", parks(null).isEmpty() ? 0 : 1);
    }

    private static Map<String, Object> goods(Map<String, Object> s) {
        Map<String, Object> car = Catalogue.car(s.get("car_id"));
        Map<String, Object> series = Catalogue.seriesById(s.get("car_series_id"));
        Map<String, Object> brand = Catalogue.brand(s.get("brand_id"));
        if (brand == null && series != null) {
            brand = Catalogue.brand(series.get("brand_id"));
        }
        return Catalogue.map("goods_id", s.get("id"), "car_series_id", Catalogue.toInt(s.get("car_series_id"), 0), "is_grounding", Catalogue.same(s.get("status"), ON) ? 1 : 0,
                "road_haul", s.getOrDefault("road_haul", ""), "failure_time", s.getOrDefault("failure_time", ""), "failure_time_type", Catalogue.toInt(s.get("failure_time_type"), 0),
                "latitude", s.getOrDefault("latitude", ""), "longitude", s.getOrDefault("longitude", ""), "area", s.getOrDefault("local_address", ""),
                "buy_year", Catalogue.toInt(s.get("buy_year"), 0), "buy_month", Catalogue.toInt(s.get("buy_month"), 0), "phone", s.getOrDefault("phone", ""),
                "price", PunchApi.num(s.get("price")), "spec", s.getOrDefault("spec", ""), "type_mod", s.getOrDefault("type_mod", ""),
                "goods_type", Catalogue.toInt(s.get("goods_type"), 0), "goods_type_name", "", "vehicle_type", s.getOrDefault("motor_type", "car"),
                "series", series == null ? null : Catalogue.map("id", series.get("carid"), "name", series.get("car_series_name")),
                "brand", brand == null ? null : Catalogue.map("id", brand.get("brand_id"), "name", brand.get("brand_name"), "vehicle_type", s.getOrDefault("motor_type", "car")),
                "car", car == null ? null : Catalogue.map("id", car.get("id"), "name", car.get("name"), "car_series_id", Catalogue.toInt(s.get("car_series_id"), 0),
                        "cc", String.valueOf(car.getOrDefault("cc", "")), "market_time", "", "ofc", "", "car_level", "", "engine_power", ""));
    }

    private static Map<String, Object> lastApply(Backend backend, Object saleId) {
        List<Map<String, Object>> a = backend.store.find("car_sale_apply", x -> Catalogue.same(x.get("thread_id"), saleId) && !Catalogue.same(x.get("status"), APPLY_CANCELLED));
        return a.isEmpty() ? null : a.get(0);
    }

    private static Map<String, Object> applyEvent(Map<String, Object> a) {
        if (a == null) {
            return null;
        }
        Map<String, Object> e = Catalogue.exhibition(a.get("event_id"));
        Map<String, Object> park = Catalogue.byKey(parks(null), "id", a.get("park_id"));
        return Catalogue.map("id", a.get("event_id"), "name", e == null ? "" : e.get("name"), "address", e == null ? "" : e.get("address"),
                "start_time", e == null ? "" : e.get("start_time"), "end_time", e == null ? "" : e.get("end_time"),
                "show_start_time", e == null ? "" : e.get("start_time"), "show_end_time", e == null ? "" : e.get("end_time"),
                "apply_status", 1, "park_name", park == null ? "" : park.get("name"), "park_is_change", 0, "hall_name", hallName(e, a.get("hall_id")),
                "booth_name", "", "in_park_time", park == null ? "" : park.get("in_park_time"), "out_park_time", park == null ? "" : park.get("out_park_time"));
    }

    static String hallName(Map<String, Object> e, Object hallId) {
        Map<String, Object> h = Catalogue.byKey(Catalogue.sub(e, "halls"), "id", hallId);
        return h == null ? "" : String.valueOf(h.get("name"));
    }

    private static String statusName(Map<String, Object> a) {
        return Catalogue.same(a.get("status"), APPLY_CANCELLED) ? "已取消" : "待支付";
    }

    /** An application in the list forms (PersonalSaleCarsApply / ApplyData). */
    private static Map<String, Object> applyBean(Backend backend, Map<String, Object> a) {
        Map<String, Object> s = backend.store.get("car_sale", Catalogue.toInt(a.get("thread_id"), -1));
        Map<String, Object> e = Catalogue.exhibition(a.get("event_id"));
        Map<String, Object> park = Catalogue.byKey(parks(null), "id", a.get("park_id"));
        Map<String, Object> u = Catalogue.user(backend, a.get("user_id"));
        Map<String, Object> g = s == null ? Catalogue.map() : goods(s);
        Map<String, Object> car = Catalogue.cast(g.get("car"));
        Map<String, Object> brand = Catalogue.cast(g.get("brand"));
        Map<String, Object> series = Catalogue.cast(g.get("series"));
        Map<String, Object> b = Catalogue.map("id", a.get("id"), "thread_id", a.get("thread_id"), "event_id", a.get("event_id"), "hall_id", Catalogue.toInt(a.get("hall_id"), 0),
                "park_id", Catalogue.toInt(a.get("park_id"), 0), "park_time_id", Catalogue.toInt(a.get("park_id"), 0), "park_name", park == null ? "" : park.get("name"),
                "user_id", a.get("user_id"), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                "plate_number", a.getOrDefault("plate_number", ""), "apply_name", a.getOrDefault("apply_name", ""), "apply_phone", a.getOrDefault("apply_phone", ""),
                "need_pay", 1, "status", a.get("status"), "statusName", statusName(a), "order_sn", a.get("order_sn"), "price", String.valueOf(s == null ? "" : s.get("price")),
                "price_string", (int) PunchApi.num(s == null ? 0 : s.get("price")), "goods_type", g.getOrDefault("goods_type", 0),
                "in_park_time", park == null ? "" : park.get("in_park_time"), "out_park_time", park == null ? "" : park.get("out_park_time"),
                "in_place_time", park == null ? "" : park.get("in_park_time"), "out_place_time", park == null ? "" : park.get("out_park_time"),
                "event_name", e == null ? "" : e.get("name"), "hall_name", hallName(e, a.get("hall_id")), "booth_name", "",
                "car", car == null ? "" : car.get("name"), "car_name", car == null ? "" : car.get("name"), "car_id", car == null ? 0 : car.get("id"),
                "car_brand_name", brand == null ? "" : brand.get("name"), "brand_name", brand == null ? "" : brand.get("name"), "brand_logo", "", "car_logo", "",
                "series_id", series == null ? 0 : series.get("id"), "car_series_name", series == null ? "" : series.get("name"), "factory_name", "",
                "road_haul", g.getOrDefault("road_haul", ""), "buy_year", g.getOrDefault("buy_year", 0), "buy_month", g.getOrDefault("buy_month", 0),
                "thread_title", s == null ? "" : s.get("title"), "thread_cover", s == null ? "" : cover(s), "thread_status", s == null ? 0 : s.get("status"),
                "is_grounding", s != null && Catalogue.same(s.get("status"), ON) ? 0 : 1, "cancel_reason", Catalogue.toInt(a.get("cancel_reason"), 0), "userType", 1,
                "event_start_time", e == null ? "" : e.get("start_time"), "event_end_time", e == null ? "" : e.get("end_time"),
                "start_time", e == null ? "" : e.get("start_time"), "end_time", e == null ? "" : e.get("end_time"), "check_apply_note", "",
                "car_image_in", a.getOrDefault("car_image_in", ""), "car_image_out", a.getOrDefault("car_image_out", s == null ? "" : cover(s)), "temp_add", 0,
                "event_time", Catalogue.map("date", e == null ? "" : e.get("start_time") + "~" + e.get("end_time"), "start", e == null ? "" : e.get("start_time"),
                        "end", e == null ? "" : e.get("end_time")),
                "event_status", Catalogue.map("status", a.get("status"), "statusName", statusName(a), "start_status", 0, "statusTime", a.get("time")));
        return b;
    }

    private static Map<String, Object> apply(Backend backend, Map<String, Object> me, Object id) throws Backend.Failure {
        Map<String, Object> a = backend.store.get("car_sale_apply", Catalogue.toInt(id, -1));
        if (a == null || !Catalogue.same(a.get("user_id"), me.get("id"))) {
            throw new Backend.Failure(1, "申请不存在");
        }
        return a;
    }

    static void register(Backend backend) {
        // Publish (step 1 creates the draft; step 2 with thread_id completes it) and edit.
        backend.route("app/api/doReleaseCarSale", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> s = r.get("thread_id") == null || r.get("thread_id").isEmpty()
                    ? backend.store.insert("car_sale", Catalogue.map("user_id", me.get("id"), "status", DRAFT, "view_count", 0))
                    : mine(backend, me, r.get("thread_id"));
            return save(backend, r, s);
        });
        backend.route("app/api/doEditCarSale", r -> save(backend, r, mine(backend, r.requireUser(), r.require("thread_id"))));
        backend.route("app/api/getSaleCarInfo", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> s = sale(backend, r.get("thread_id", r.get("id")));
            Map<String, Object> u = Catalogue.user(backend, s.get("user_id"));
            Map<String, Object> a = lastApply(backend, s.get("id"));
            boolean self = me != null && Catalogue.same(me.get("id"), s.get("user_id"));
            Map<String, Object> g = goods(s);
            g.put("describe", s.getOrDefault("describe", ""));
            g.put("forward_describe", "");
            return Catalogue.map("thread_id", s.get("id"), "twitter_id", 0, "title", s.getOrDefault("title", ""), "cover", images(s), "create_time", String.valueOf(s.get("create_time")),
                    "thread_status", s.get("status"), "is_creator", self ? 1 : 0, "is_self", self ? 1 : 0, "visible", 1, "visible_friends", new ArrayList<>(),
                    "is_praise", 0, "is_collect", 0, "is_follow", 0, "is_digest", 0, "view_count", Catalogue.toInt(s.get("view_count"), 0),
                    "local_address", s.getOrDefault("local_address", ""), "goods", g, "have_event", a == null ? 0 : 1, "apply_id", a == null ? 0 : a.get("id"),
                    "event", applyEvent(a), "event_status", 0, "start_time", "", "end_time", "", "car_image_in", "", "car_image_out", cover(s),
                    "create_user", u == null ? null : Catalogue.map("id", u.get("id"), "nickname", u.get("nickname"), "avatar", u.getOrDefault("avatar", ""), "sex",
                            Catalogue.toInt(u.get("sex"), 0), "im_id", "", "count", published(backend, u.get("id")),
                            "master_brand", "", "is_master", 0, "is_vip", 0, "is_doyen", 0, "is_model", 0));
        });
        // My sales by status: -1 all (not deleted), 1 on shelf, 0 off, 2 deleted, 3 drafts.
        backend.route("app/api/getPersonalSaleCars", r -> {
            Map<String, Object> me = r.requireUser();
            int status = r.getInt("status", -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : backend.store.find("car_sale", s -> Catalogue.same(s.get("user_id"), me.get("id"))
                    && (status == -1 ? !Catalogue.same(s.get("status"), DELETED) : Catalogue.same(s.get("status"), status)))) {
                int st = Catalogue.toInt(s.get("status"), DRAFT);
                // The list reads thread_status as the post's state (1 live, 0 deleted, 2 draft) and is_grounding as on or off the shelf.
                rows.add(Catalogue.map("id", s.get("id"), "model_id", s.get("id"), "title", s.getOrDefault("title", ""), "cover", cover(s), "create_time", String.valueOf(s.get("create_time")),
                        "view_count", Catalogue.toInt(s.get("view_count"), 0), "like_count", 0, "reply_count", 0, "is_grounding", st == ON ? 1 : 0, "is_failure", 0,
                        "is_pass", 1, "price", PunchApi.num(s.get("price")), "thread_status", st == DRAFT ? 2 : st == DELETED ? 0 : 1, "goods_type", Catalogue.toInt(s.get("goods_type"), 0),
                        "has_apply_event", applyCount(backend, s.get("id")) > 0 ? 1 : 0, "message_num", 0));
            }
            return Catalogue.paged(r, rows);
        });
        // Take a sale off the shelf (with a reason). The app sends the token under "status" and the reason under "ids".
        backend.route("app/api/unShelve", r -> {
            Map<String, Object> me = r.requireUser();
            List<String> done = new ArrayList<>();
            List<String> ids = new ArrayList<>(Arrays.asList(r.require("id").split(",")));
            for (String id : ids) {
                Map<String, Object> s = mine(backend, me, id.trim());
                s.put("status", OFF);
                s.put("off_reason", r.get("reason", ""));
                done.add(String.valueOf(s.get("id")));
            }
            return done;
        });
        // The public list and detail of sales on the shelf.
        backend.route("thread/goods/lists", r -> {
            String key = r.get("keyword", r.get("key", "")).trim();
            String series = r.get("series_id", r.get("car_series_id", ""));
            String brand = r.get("brand_id", "");
            // The region picked in 区域 (province, city or district): the sales whose place names it.
            Map<String, Object> area = Catalogue.byKey(Catalogue.list("catalogue", "regions"), "id", r.get("area_id", ""));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : backend.store.find("car_sale", s -> Catalogue.same(s.get("status"), ON)
                    && (key.isEmpty() || String.valueOf(s.get("title")).contains(key))
                    && (area == null || String.valueOf(s.getOrDefault("local_address", "")).contains(String.valueOf(area.get("name"))))
                    && (series.isEmpty() || Catalogue.same(s.get("car_series_id"), series)) && (brand.isEmpty() || Catalogue.same(s.get("brand_id"), brand)))) {
                Map<String, Object> a = lastApply(backend, s.get("id"));
                Map<String, Object> e = a == null ? null : Catalogue.exhibition(a.get("event_id"));
                rows.add(Catalogue.map("id", s.get("id"), "title", s.get("title"), "cover", cover(s), "area", s.getOrDefault("local_address", ""),
                        "buy_year", String.valueOf(s.getOrDefault("buy_year", "")), "road_haul", String.valueOf(s.getOrDefault("road_haul", "")), "price", PunchApi.num(s.get("price")),
                        "create_time", Catalogue.time(s.get("create_time")), "has_event", e == null ? 0 : 1, "event_name", e == null ? "" : e.get("name")));
            }
            return Catalogue.paged(r, rows);
        });
        Backend.Handler detail = r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> s = sale(backend, r.require("id"));
            if (!Catalogue.same(s.get("status"), ON) && (me == null || !Catalogue.same(me.get("id"), s.get("user_id")))) {
                throw new Backend.Failure(1, "该车辆已下架");
            }
            s.put("view_count", Catalogue.toInt(s.get("view_count"), 0) + 1);
            Map<String, Object> g = goods(s);
            g.put("buy_year", String.valueOf(g.get("buy_year")));
            g.put("goods_type", String.valueOf(g.get("goods_type")));
            g.put("price", PunchApi.num(s.get("price")));
            g.put("describe", Catalogue.map("title", s.getOrDefault("title", ""), "mEditorDatas",
                    List.of(Catalogue.map("inputStr", String.valueOf(s.getOrDefault("describe", ""))))));
            Map<String, Object> a = lastApply(backend, s.get("id"));
            Map<String, Object> e = a == null ? null : Catalogue.exhibition(a.get("event_id"));
            // The detail reads the poster's name from nick (the header and the seller's row).
            Map<String, Object> seller = Catalogue.person(Catalogue.user(backend, s.get("user_id")));
            seller.put("nick", seller.getOrDefault("nickname", ""));
            seller.put("count", published(backend, s.get("user_id")));
            return Catalogue.map("id", s.get("id"), "title", s.getOrDefault("title", ""), "covers", images(s), "create_time", Catalogue.time(s.get("create_time")),
                    "address", s.getOrDefault("local_address", ""), "goods", g, "has_event", a == null ? 0 : 1, "apply_id", a == null ? 0 : a.get("id"),
                    "event", a == null ? null : Catalogue.map("id", a.get("event_id"), "name", e == null ? "" : e.get("name"), "apply_status", 1,
                            "hall_name", hallName(e, a.get("hall_id")), "park_is_change", 0, "park_name", Catalogue.cast(applyEvent(a)).get("park_name")),
                    "event_status", "", "start_time", e == null ? "" : e.get("start_time"), "end_time", e == null ? "" : e.get("end_time"),
                    "is_collect", me == null || PostApi.favorite(backend, me, "goods", String.valueOf(s.get("id"))) == null ? 0 : 1,
                    "is_follow", me != null && UserApi.follows(backend, me.get("id"), s.get("user_id")) ? 1 : 0, "is_praise", 0, "thread_status", s.get("status"), "view_count", s.get("view_count"), "visible", 1,
                    "visible_friends", new ArrayList<>(), "user", seller);
        };
        backend.route("thread/goods/detail", detail);
        backend.route("thread/goods/detailV2", detail);

        // Exhibitions with owner-sale parks, and their parks.
        backend.route("app/api/getAskShows", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                if (parks(e.get("id")).isEmpty()) {
                    continue;
                }
                out.add(Catalogue.map("id", e.get("id"), "name", e.get("name"), "address", e.get("address"), "cover", e.getOrDefault("cover", ""),
                        "start_time", e.get("start_time"), "end_time", e.get("end_time"), "city", Catalogue.toInt(e.get("city_id"), 0), "province", 0, "area", 0,
                        "event_now_status", 1, "inputs", "", "remaining", remaining(backend, e.get("id")),
                        "total_apply", backend.store.find("car_sale_apply", a -> Catalogue.same(a.get("event_id"), e.get("id")) && !Catalogue.same(a.get("status"), APPLY_CANCELLED)).size()));
            }
            return out;
        });
        backend.route("car/consumersale/eventlist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                if (!parks(e.get("id")).isEmpty()) {
                    out.add(Catalogue.map("id", e.get("id"), "name", e.get("name"), "address", e.get("address"), "cover", "", "start_time", e.get("start_time"),
                            "end_time", e.get("end_time"), "remaining", remaining(backend, e.get("id"))));
                }
            }
            return out;
        });
        backend.route("car/consumersale/parklist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : parks(null)) {
                if ((r.getInt("booth_id", 0) > 0 && !Catalogue.same(p.get("hall_id"), r.get("booth_id")))
                        || (r.getInt("time_slot_id", 0) > 0 && slotId(p) != r.getInt("time_slot_id", 0))) {
                    continue;
                }
                int used = backend.store.find("car_sale_apply", a -> Catalogue.same(a.get("park_id"), p.get("id")) && !Catalogue.same(a.get("status"), APPLY_CANCELLED)).size();
                out.add(Catalogue.map("id", p.get("id"), "park_name", p.get("name"), "status", used < Catalogue.toInt(p.get("capacity"), 0) ? 1 : 0, "select", false,
                        "price", p.get("price"), "in_park_time", p.get("in_park_time"), "out_park_time", p.get("out_park_time")));
            }
            return out;
        });
        // The booth (hall) of an application and the park-in days of the show, one slot per park-in window.
        backend.route("car/consumersale/getTimeSlots", r -> {
            Map<String, Object> a = apply(backend, r.requireUser(), r.require("apply_id"));
            Map<String, List<Map<String, Object>>> days = new java.util.TreeMap<>();
            Map<Integer, int[]> room = new java.util.LinkedHashMap<>();
            for (Map<String, Object> p : parks(a.get("event_id"))) {
                if (!Catalogue.same(p.get("hall_id"), a.get("hall_id"))) {
                    continue;
                }
                int used = backend.store.find("car_sale_apply", x -> Catalogue.same(x.get("park_id"), p.get("id")) && !Catalogue.same(x.get("status"), APPLY_CANCELLED)).size();
                int[] left = room.computeIfAbsent(slotId(p), k -> new int[1]);
                left[0] += Math.max(0, Catalogue.toInt(p.get("capacity"), 0) - used);
                String in = String.valueOf(p.get("in_park_time"));
                List<Map<String, Object>> slots = days.computeIfAbsent(in.split(" ")[0], k -> new ArrayList<>());
                if (Catalogue.byKey(slots, "id", slotId(p)) == null) {
                    slots.add(Catalogue.map("id", slotId(p), "time_format", (in.contains(" ") ? in.substring(in.indexOf(' ') + 1) : in) + " - " + p.get("out_park_time")));
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> d : days.entrySet()) {
                for (Map<String, Object> slot : d.getValue()) {
                    slot.put("is_full", room.get(Catalogue.toInt(slot.get("id"), 0))[0] > 0 ? 0 : 1);
                }
                out.add(Catalogue.map("time_format", d.getKey(), "slots", d.getValue()));
            }
            return Catalogue.map("booth_id", Catalogue.toInt(a.get("hall_id"), 0), "time_slots", out);
        });
        // Move the application to the chosen park; its order keeps its number and stays unpaid.
        backend.route("car/consumersale/selectPark", r -> {
            Map<String, Object> a = apply(backend, r.requireUser(), r.require("apply_id"));
            if (Catalogue.same(a.get("status"), APPLY_CANCELLED)) {
                throw new Backend.Failure(1, "申请已取消");
            }
            Map<String, Object> park = Catalogue.byKey(parks(a.get("event_id")), "id", r.require("park_time_id"));
            if (park == null) {
                throw new Backend.Failure(1, "车位不存在");
            }
            int used = backend.store.find("car_sale_apply", x -> Catalogue.same(x.get("park_id"), park.get("id")) && x != a && !Catalogue.same(x.get("status"), APPLY_CANCELLED)).size();
            if (used >= Catalogue.toInt(park.get("capacity"), 0)) {
                throw new Backend.Failure(1, "该车位已满");
            }
            a.put("park_id", park.get("id"));
            a.put("hall_id", park.get("hall_id"));
            a.put("amount", park.get("price"));
            // Any call that reaches this line answers need_pay 1: a cancelled application fails
            // above, and no route here sets any status but 0 or 4.
            return Catalogue.map("order_sn", a.get("order_sn"), "need_pay", Catalogue.same(a.get("status"), APPLY_UNPAID) ? 1 : 0);
        });
        backend.route("car/consumersale/getRemain", r -> remaining(backend, r.require("event_id")));
        backend.route("car/consumersale/getText", r -> {
            Map<String, Object> e = Catalogue.exhibition(r.get("event_id"));
            return Catalogue.map("title", "车主自售参展须知", "content", "申请参展需支付展位费，支付后由主办方审核，审核通过后按入场时间将车辆停入指定车位。",
                    "event_name", e == null ? "" : e.get("name"));
        });
        // Apply to show a sale at an exhibition: refused while an application of the sale is open.
        backend.route("car/consumersale/applyStatusCheck", r -> {
            Map<String, Object> me = r.requireUser();
            return Catalogue.map("status", backend.store.find("car_sale_apply", a -> Catalogue.same(a.get("thread_id"), r.get("thread_id"))
                    && Catalogue.same(a.get("user_id"), me.get("id")) && !Catalogue.same(a.get("status"), APPLY_CANCELLED)).isEmpty() ? 0 : 1);
        });
        backend.route("car/consumersale/commitApply", r -> {
            Map<String, Object> me = r.requireUser();
            if (r.get("apply_id") != null) {
                // The application form of an application already made: its contact, phone and plate.
                Map<String, Object> a = apply(backend, me, r.get("apply_id"));
                a.put("apply_name", r.require("name"));
                a.put("apply_phone", r.require("tel"));
                a.put("plate_number", r.get("plate", ""));
                return Catalogue.map("apply_id", a.get("id"), "order_sn", a.get("order_sn"));
            }
            Map<String, Object> s = mine(backend, me, r.require("thread_id"));
            Map<String, Object> e = Catalogue.exhibition(r.require("event_id"));
            if (e == null) {
                throw new Backend.Failure(1, "展会不存在");
            }
            if (lastApply(backend, s.get("id")) != null) {
                throw new Backend.Failure(1, "您有申请正在审核中");
            }
            Map<String, Object> park = Catalogue.byKey(parks(e.get("id")), "id", r.get("park_id", r.get("park_time_id")));
            if (park == null) {
                for (Map<String, Object> p : parks(e.get("id"))) {
                    if (park == null && Catalogue.same(p.get("hall_id"), r.get("hall_id", String.valueOf(p.get("hall_id"))))) {
                        park = p;
                    }
                }
            }
            if (park == null || remaining(backend, e.get("id")) <= 0) {
                throw new Backend.Failure(1, "展位已满");
            }
            Map<String, Object> a = backend.store.insert("car_sale_apply", Catalogue.map("thread_id", s.get("id"), "user_id", me.get("id"), "event_id", e.get("id"),
                    "hall_id", park.get("hall_id"), "park_id", park.get("id"), "amount", park.get("price"), "status", APPLY_UNPAID,
                    "apply_name", r.get("contact", r.get("name", String.valueOf(me.get("nickname")))), "apply_phone", r.get("tel", String.valueOf(me.getOrDefault("tel", ""))),
                    "plate_number", r.get("plate", ""), "car_image_out", r.get("cover", cover(s)), "order_sn", "CS" + System.nanoTime(), "time", Catalogue.now()));
            return Catalogue.map("apply_id", a.get("id"), "order_sn", a.get("order_sn"));
        });
        backend.route("app/api/getPersonalSaleCarShows", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("car_sale_apply", a -> Catalogue.same(a.get("user_id"), me.get("id")))) {
                rows.add(applyBean(backend, a));
            }
            return Catalogue.paged(r, rows);
        });
        Backend.Handler one = r -> applyBean(backend, apply(backend, r.requireUser(), r.require("apply_id")));
        backend.route("car/consumersale/getapply", one);
        backend.route("car/consumersale/getapplys", one);
        backend.route("car/consumersale/orderInfo", r -> {
            Map<String, Object> me = r.requireUser();
            String sn = r.require("order_sn");
            List<Map<String, Object>> found = backend.store.find("car_sale_apply", a -> (sn.equals(a.get("order_sn")) || Catalogue.same(a.get("id"), sn))
                    && Catalogue.same(a.get("user_id"), me.get("id")));
            if (found.isEmpty()) {
                throw new Backend.Failure(1, "订单不存在");
            }
            Map<String, Object> a = found.get(0);
            Map<String, Object> b = applyBean(backend, a);
            b.put("amount", a.get("amount"));
            // The order's pay screen shows price as the amount to pay (应付).
            b.put("price", String.valueOf(a.get("amount")));
            b.put("sla_list", Catalogue.map("apply_id", a.get("id"), "park_time_id", a.get("park_id")));
            b.put("config", Catalogue.map("examine_mobile", "", "examine_phone", "", "examine_time", 24));
            return b;
        });
        backend.route("car/consumersale/getOrderStatus", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = byOrder(backend, me, r.require("order_id"));
            return Catalogue.same(a.get("status"), APPLY_CANCELLED) ? "cancelled" : "unpaid";
        });
        // Payment is not taken here: the application stays unpaid.
        Backend.Handler pay = r -> {
            // Checks only that the order belongs to the caller before refusing. No payment is
            // taken here, so the application keeps status 0 and getOrderStatus keeps answering
            // unpaid.
            byOrder(backend, r.requireUser(), r.require("order_id"));
            throw new Backend.Failure(1, "暂不支持在线支付，订单未支付");
        };
        backend.route("car/consumersale/wechatAppPay", pay);
        backend.route("car/consumersale/aliAppPay", pay);
        backend.route("car/consumersale/cancelapply", r -> {
            Map<String, Object> a = apply(backend, r.requireUser(), r.require("apply_id"));
            a.put("status", APPLY_CANCELLED);
            a.put("cancel_reason", Catalogue.toInt(r.get("reason"), 0));
            return null;
        });
        backend.route("car/consumersale/cancelPay", r -> {
            Map<String, Object> me = r.requireUser();
            apply(backend, me, r.require("order_id")).put("status", APPLY_CANCELLED);
            return "ok";
        });
        // The cars applied to show at an exhibition (optionally one hall, optionally one brand: brand_id, or factory_id from the show's sale list).
        backend.route("thread/goods/applysList", r -> {
            String hall = r.get("hall_id", "");
            String brand = r.get("brand_id", r.get("factory_id", ""));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("car_sale_apply", a -> Catalogue.same(a.get("event_id"), r.get("event_id"))
                    && !Catalogue.same(a.get("status"), APPLY_CANCELLED) && (hall.isEmpty() || Catalogue.same(a.get("hall_id"), hall)))) {
                Map<String, Object> s = backend.store.get("car_sale", Catalogue.toInt(a.get("thread_id"), -1));
                Map<String, Object> b = s == null ? null : Catalogue.cast(goods(s).get("brand"));
                if (brand.isEmpty() || b != null && Catalogue.same(b.get("id"), brand)) {
                    rows.add(applyBean(backend, a));
                }
            }
            return Catalogue.map("count", rows.size(), "list", Catalogue.page(r, rows));
        });
        backend.route("thread/goods/applysHallList", r -> {
            Map<String, Object> e = Catalogue.exhibition(r.require("event_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : Catalogue.sub(e, "halls")) {
                out.add(Catalogue.map("hall_id", h.get("id"), "hall_name", h.get("name"), "booth_name", "", "booth", null));
            }
            return Catalogue.map("list", out);
        });
        backend.route("thread/goods/applysEventTime", r -> {
            Map<String, Object> e = Catalogue.exhibition(r.require("event_id"));
            List<String> days = new ArrayList<>();
            if (e != null) {
                java.time.LocalDate d = java.time.LocalDate.parse(String.valueOf(e.get("start_time")));
                java.time.LocalDate end = java.time.LocalDate.parse(String.valueOf(e.get("end_time")));
                for (; !d.isAfter(end); d = d.plusDays(1)) {
                    days.add(d.toString());
                }
            }
            return days;
        });
        more(backend);
    }

    /** A reply in the envelope some models read themselves: status_code and status_message (0 = done). */
    private static FilesApi.Bytes envelope(Backend backend, int code, String msg) throws java.io.IOException {
        return new FilesApi.Bytes(backend.json.writeValueAsBytes(Catalogue.map("status_code", code, "status_message", msg, "code", code, "msg", msg)),
                "application/json; charset=utf-8");
    }

    /** A sale in the owner's list (SaleMgrModel.ListBean): its application and the actions it offers. */
    private static Map<String, Object> mgrItem(Backend backend, Map<String, Object> s) {
        Map<String, Object> a = lastApply(backend, s.get("id"));
        List<Map<String, Object>> buttons = new ArrayList<>();
        int status = Catalogue.toInt(s.get("status"), OFF);
        List<String> names = new ArrayList<>(status == ON ? Arrays.asList("帖子编辑", "帖子下架") : status == DRAFT ? Arrays.asList("帖子编辑", "帖子删除")
                : Arrays.asList("重新发布", "帖子删除"));
        if (a != null) {
            names.addAll(Arrays.asList("继续申请", "取消参展"));
        } else if (status == ON) {
            names.add("申请参展");
        }
        for (String n : names) {
            buttons.add(Catalogue.map("name_btn", n));
        }
        return Catalogue.map("id", s.get("id"), "title", s.get("title"), "cover", cover(s), "status", status, "price", PunchApi.num(s.get("price")),
                "create_time", String.valueOf(s.get("create_time")), "apply", a == null ? null : applyBean(backend, a), "buttons", buttons);
    }

    /** The park deposit of an application: the park's deposit, its order (empty until created) and status (0 unpaid). */
    private static Map<String, Object> deposit(Map<String, Object> a) {
        Map<String, Object> park = Catalogue.byKey(parks(null), "id", a.get("park_id"));
        // The status is fixed at 0: a deposit order number can be created, but nothing here pays
        // it.
        return Catalogue.map("apply_id", a.get("id"), "amount", park == null ? "0" : String.valueOf(park.getOrDefault("deposit", park.get("price"))),
                "status", 0, "order_sn", a.getOrDefault("deposit_sn", ""));
    }

    private static void more(Backend backend) {
        // The owner's sales, newest first, with their applications.
        backend.route("thread/goods/mySaleList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : backend.store.find("car_sale", s -> Catalogue.same(s.get("user_id"), me.get("id")) && !Catalogue.same(s.get("status"), DELETED))) {
                rows.add(mgrItem(backend, s));
            }
            return Catalogue.paged(r, rows);
        });
        // An application (id, as a show's list gives it) whose sale is off the shelf or deleted, with its sale.
        backend.route("thread/goods/deleteDetail", r -> {
            Map<String, Object> a = backend.store.get("car_sale_apply", Catalogue.toInt(r.require("id"), -1));
            Map<String, Object> s = a == null ? null : backend.store.get("car_sale", Catalogue.toInt(a.get("thread_id"), -1));
            if (s == null) {
                throw new Backend.Failure(1, "该车辆已不存在");
            }
            Map<String, Object> d = applyBean(backend, a);
            d.put("apply_id", a.get("id"));
            d.put("price", String.valueOf(s.getOrDefault("price", "")));
            d.put("road_haul", String.valueOf(s.getOrDefault("road_haul", "")));
            d.put("buy_year", Catalogue.toInt(s.get("buy_year"), 0));
            d.put("title", s.get("title"));
            d.put("helpList", new ArrayList<>());
            return d;
        });
        // Goods categories (operator data): the children of category_id, the top level when empty.
        backend.route("thread/goods/classify", r -> {
            String parent = r.get("category_id", "0");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Catalogue.list("saleparks", "goods_classify")) {
                if (Catalogue.same(c.get("pid"), parent)) {
                    out.add(c);
                }
            }
            return out;
        });

        // The park deposit of an application: an order can be created; it stays unpaid.
        backend.route("car/consumersale/getDeposit", r -> deposit(apply(backend, r.requireUser(), r.require("apply_id"))));
        backend.route("car/consumersale/createDepositOrder", r -> {
            Map<String, Object> a = apply(backend, r.requireUser(), r.require("apply_id"));
            if (Catalogue.same(a.get("status"), APPLY_CANCELLED)) {
                throw new Backend.Failure(1, "申请已取消");
            }
            a.putIfAbsent("deposit_sn", "CD" + System.nanoTime());
            return deposit(a);
        });
        // The application's current park, and the price difference of moving it to another park.
        backend.route("car/consumersale/getCurrentPark", r -> {
            Map<String, Object> a = apply(backend, r.requireUser(), r.require("apply_id"));
            Map<String, Object> park = Catalogue.byKey(parks(null), "id", a.get("park_id"));
            Map<String, Object> e = Catalogue.exhibition(a.get("event_id"));
            return Catalogue.map("apply_id", a.get("id"), "park_id", a.get("park_id"), "park_time_id", a.get("park_id"), "park_name", park == null ? "" : park.get("name"),
                    "hall_id", a.get("hall_id"), "hall_name", hallName(e, a.get("hall_id")), "price", a.get("amount"),
                    "in_park_time", park == null ? "" : park.get("in_park_time"), "out_park_time", park == null ? "" : park.get("out_park_time"));
        });
        backend.route("car/consumersale/checkOrderPrice", r -> {
            Map<String, Object> a = apply(backend, r.requireUser(), r.require("apply_id"));
            Map<String, Object> park = Catalogue.byKey(parks(a.get("event_id")), "id", r.require("park_time_id"));
            if (park == null) {
                throw new Backend.Failure(1, "车位不存在");
            }
            double now = PunchApi.num(a.get("amount"));
            double then = PunchApi.num(park.get("price"));
            return Arrays.asList(Catalogue.map("apply_id", a.get("id"), "park_time_id", park.get("id"), "old_price", String.format("%.2f", now),
                    "new_price", String.format("%.2f", then), "diff_price", String.format("%.2f", then - now), "need_pay", then > now ? 1 : 0));
        });
        // Booth sign-in: the show staff scan the application's code; only a paid application can sign in.
        backend.route("car/consumersale/signStatus", r -> {
            Map<String, Object> a = backend.store.get("car_sale_apply", Catalogue.toInt(r.get("dingdanid"), -1));
            if (a == null || !Catalogue.same(a.get("event_id"), r.get("exhibition_id"))) {
                throw new Backend.Failure(1, "不是本展会的参展申请");
            }
            if (Catalogue.user(backend, r.get("operator_id")) == null) {
                throw new Backend.Failure(1, "无签到权限");
            }
            if (Catalogue.same(a.get("status"), APPLY_CANCELLED)) {
                throw new Backend.Failure(1, "申请已取消");
            }
            // Payment is always refused here, and no application leaves status 0 except by
            // cancellation. So every sign-in attempt that gets this far ends at this failure or
            // the one above.
            if (Catalogue.same(a.get("status"), APPLY_UNPAID)) {
                throw new Backend.Failure(1, "订单未支付，不能签到");
            }
            a.put("sign_time", Catalogue.now());
            a.put("sign_operator_id", r.get("operator_id"));
            return "已签到";
        });
        backend.route("car/consumersale/getCheckStatus", r -> {
            Map<String, Object> a = backend.store.get("car_sale_apply", Catalogue.toInt(r.get("serviceid"), -1));
            if (a == null || !Catalogue.same(a.get("user_id"), r.get("user_id"))) {
                return envelope(backend, 1, "申请不存在");
            }
            return a.get("sign_time") == null ? envelope(backend, 2, "未签到") : envelope(backend, 0, "已签到");
        });
        // A request to change the quantity of a ticket category of an exhibition, kept for the organiser.
        backend.route("car/consumersale/commitChangeApply", r -> {
            if (Catalogue.user(backend, r.get("user_id")) == null) {
                return envelope(backend, 1, "请先登录");
            }
            if (Catalogue.exhibition(r.get("ex_id")) == null) {
                return envelope(backend, 1, "展会不存在");
            }
            if (r.getInt("change_quantity", 0) <= 0) {
                return envelope(backend, 1, "请填写变更数量");
            }
            backend.store.insert("ticket_change_apply", Catalogue.map("event_id", r.get("ex_id"), "user_id", r.get("user_id"),
                    "ticket_category_id", r.get("ticket_category_id"), "change_quantity", r.getInt("change_quantity", 0), "status", 0));
            return envelope(backend, 0, "提交成功");
        });
    }

    private static Map<String, Object> byOrder(Backend backend, Map<String, Object> me, String key) throws Backend.Failure {
        List<Map<String, Object>> found = backend.store.find("car_sale_apply", a -> (key.equals(a.get("order_sn")) || Catalogue.same(a.get("id"), key))
                && Catalogue.same(a.get("user_id"), me.get("id")));
        if (found.isEmpty()) {
            throw new Backend.Failure(1, "订单不存在");
        }
        return found.get(0);
    }

    /** A park's park-in window as a time slot id: the first park of the show with the same window. */
    static int slotId(Map<String, Object> park) {
        for (Map<String, Object> p : parks(park.get("event_id"))) {
            if (Catalogue.same(p.get("in_park_time"), park.get("in_park_time")) && Catalogue.same(p.get("out_park_time"), park.get("out_park_time"))) {
                return Catalogue.toInt(p.get("id"), 0);
            }
        }
        return Catalogue.toInt(park.get("id"), 0);
    }

    static int remaining(Backend backend, Object eventId) {
        int left = 0;
        for (Map<String, Object> p : parks(eventId)) {
            left += Catalogue.toInt(p.get("capacity"), 0);
        }
        return Math.max(0, left - backend.store.find("car_sale_apply", a -> Catalogue.same(a.get("event_id"), eventId) && !Catalogue.same(a.get("status"), APPLY_CANCELLED)).size());
    }
}
