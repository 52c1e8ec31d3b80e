package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Auto shows of the backend stand-in: the shows of the data file backend/shows.json with their
 * halls, booths, show cars (new cars among them), events and news; the discounts of the shops that
 * have a booth; and the show's photo library ("show_photo" rows).
 */
final class ShowApi {

    /** The menu ids the show detail page knows (MenuHolder), with their titles. */
    private static final Object[][] MENU = {{1, "展会优惠"}, {2, "展会活动"}, {3, "展会资讯"}, {4, "展馆"}, {5, "观展指南"},
            {6, "新车发布"}, {7, "车模"}, {10, "品牌展车"}, {11, "车主自售"}, {14, "图片直播"}, {15, "参展商中心"}};

    private ShowApi() {
    }

    static void register(Backend backend) {
        backend.route("event/event/getExhibitionDetail", r -> {
            Map<String, Object> e = show(r, "exhibition_id");
            List<Map<String, Object>> places = new ArrayList<>();
            for (Map<String, Object> hall : Catalogue.sub(e, "halls")) {
                places.add(place(e, hall));
            }
            List<Map<String, Object>> menu = new ArrayList<>();
            for (Object[] m : MENU) {
                String url = (Integer) m[0] == 5 || (Integer) m[0] == 15 ? backend.baseUrl() + "event/event/page?exhibition_id=" + e.get("id") + "&menu=" + m[0] : "";
                menu.add(Catalogue.map("id", m[0], "title", m[1], "url", url));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("exhibition", exhibition(backend, e, r.user()));
            reply.put("exhibit_placelist", places);
            reply.put("menuList", menu);
            reply.put("coverlist", new ArrayList<>());
            reply.put("pink_imgs", new ArrayList<>());
            return reply;
        });
        // The plain page behind the guide and exhibitor-centre menu items.
        backend.route("event/event/page", r -> {
            Map<String, Object> e = show(r, "exhibition_id");
            StringBuilder html = new StringBuilder("<html><body><h2>" + e.get("name") + "</h2><p>" + e.get("address") + "</p><p>"
                    + e.get("start_time") + " ~ " + e.get("end_time") + "</p><p>" + e.get("intro") + "</p><ul>");
            for (Map<String, Object> hall : Catalogue.sub(e, "halls")) {
                for (Map<String, Object> booth : Catalogue.sub(hall, "booths")) {
                    Map<String, Object> shop = Catalogue.shop(booth.get("org_id"));
                    html.append("<li>").append(hall.get("name")).append(' ').append(booth.get("name")).append(": ")
                            .append(shop == null ? "" : shop.get("name")).append("</li>");
                }
            }
            return new FilesApi.Bytes(Backend.utf8(html.append("</ul></body></html>").toString()), "text/html; charset=utf-8");
        });
        backend.route("event/event/getExhibitShowBanner", r -> Catalogue.map("imgelist", new ArrayList<>()));
        backend.route("event/event/getExhibitionList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String city = r.get("city_id", "");
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                if (city.isEmpty() || "0".equals(city) || Catalogue.same(city, e.get("city_id"))) {
                    out.add(exhibition(backend, e, r.user()));
                }
            }
            return out;
        });
        backend.route("event/event/getHallList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> hall : Catalogue.sub(show(r, "event_id"), "halls")) {
                out.add(Catalogue.map("id", hall.get("id"), "name", hall.get("name")));
            }
            return out;
        });
        backend.route("event/event/getPlaceDetail", r -> {
            String hallId = r.get("id", r.get("hall_id", r.get("place_id", "")));
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                for (Map<String, Object> hall : Catalogue.sub(e, "halls")) {
                    if (Catalogue.same(hallId, hall.get("id"))) {
                        return place(e, hall);
                    }
                }
            }
            throw new Backend.Failure(1, "展馆不存在");
        });
        backend.route("event/event/getBrandSearch", r -> {
            String keyword = r.get("keyword", "");
            Map<String, Object> e = show(r, "event_id");
            List<Map<String, Object>> out = new ArrayList<>();
            // The show's booths whose brand matches, as the booth search's rows read them (SearchBrandModelItem).
            for (Map<String, Object> hall : Catalogue.sub(e, "halls")) {
                for (Map<String, Object> booth : Catalogue.sub(hall, "booths")) {
                    Map<String, Object> b = Catalogue.brand(booth.get("brand_id"));
                    if (b != null && String.valueOf(b.get("brand_name")).contains(keyword)) {
                        String hallId = String.valueOf(hall.get("id")), brandId = String.valueOf(b.get("brand_id"));
                        // The booth's shop's discounts and coupons.
                        List<Map<String, Object>> privileges = new ArrayList<>(), coupons = new ArrayList<>();
                        for (Map<String, Object> x : Catalogue.sub(Catalogue.shop(booth.get("org_id")), "benefits")) {
                            privileges.add(Catalogue.map("id", x.get("id"), "factory_id", b.get("brand_id"), "title", x.get("title"), "event_id", e.get("id"), "type", x.getOrDefault("type", "limit_time")));
                        }
                        for (Map<String, Object> c : backend.store.find("coupon", c -> Catalogue.same(c.get("org_id"), booth.get("org_id")))) {
                            coupons.add(Catalogue.map("id", c.get("id"), "factory_id", b.get("brand_id"), "title", c.get("title")));
                        }
                        out.add(Catalogue.map("brand_id", b.get("brand_id"), "factory_id", b.get("brand_id"), "factory_name", b.get("brand_name"), "logo", "",
                                "event_id", e.get("id"), "hall_id", hall.get("id"), "hall_name", hall.get("name"), "booth_name", booth.get("name"), "map_pic", "",
                                "showcar_count", showCars(e, hallId, brandId, false).size(), "newcar_count", showCars(e, hallId, brandId, true).size(), "model_count", 0,
                                "privilege", privileges, "coupon", coupons));
                    }
                }
            }
            return Catalogue.paged(r, out);
        });

        // Show cars by brand and hall, one show car with its pictures, and the new cars.
        backend.route("event/photo/brandModels", r -> {
            Map<String, Object> e = show(r, "event_id");
            Map<String, List<Map<String, Object>>> byBrand = new LinkedHashMap<>();
            for (Map<String, Object> c : showCars(e, r.get("hall_id", ""), r.get("brand_id", ""), false)) {
                byBrand.computeIfAbsent(String.valueOf(c.get("brand_id")), k -> new ArrayList<>()).add(c);
            }
            List<Map<String, Object>> brands = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> b : byBrand.entrySet()) {
                Map<String, Object> brand = Catalogue.brand(b.getKey());
                brands.add(Catalogue.map("brand_id", b.getKey(), "brand_name", brand.get("brand_name"), "brand_logo", "", "list", b.getValue(), "count", b.getValue().size()));
            }
            return Catalogue.map("brands", brands, "share_data", e.get("name"));
        });
        backend.route("event/photo/showCarDetail", r -> {
            String id = r.require("id");
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                for (Map<String, Object> c : showCars(e, "", "", false)) {
                    if (Catalogue.same(id, c.get("id"))) {
                        c.put("topic", TopicApi.item(backend, showCarTopic(backend, c)));
                        return c;
                    }
                }
            }
            throw new Backend.Failure(1, "展车不存在");
        });
        backend.route("car/car/newCarsLaunchList", r -> {
            Map<String, Object> e = show(r, r.get("event_id") != null ? "event_id" : "id");
            List<Map<String, Object>> cars = showCars(e, r.get("hall_id", ""), r.get("brand_id", ""), true);
            Map<String, Object> reply = Catalogue.paged(r, cars);
            reply.put("event_name", e.get("name"));
            reply.put("share_data", e.get("name"));
            return reply;
        });

        // Show events and news.
        backend.route("event/event/getEventList", r -> {
            Map<String, Object> e = show(r, "event_id");
            List<Map<String, Object>> out = new ArrayList<>();
            boolean news = r.getInt("type", 1) == 2;
            for (Map<String, Object> ev : Catalogue.sub(e, news ? "news" : "events")) {
                out.add(Catalogue.map("id", ev.get("id"), "title", ev.get("title"), "cover", "",
                        "start_time", ev.getOrDefault("start_time", e.get("start_time")), "end_time", ev.getOrDefault("end_time", e.get("end_time"))));
            }
            return Catalogue.page(r, out);
        });
        backend.route("event/event/getEventActivityDetail", r -> {
            String id = r.require("id");
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                Map<String, Object> ev = Catalogue.byKey(Catalogue.sub(e, "events"), "id", id);
                if (ev != null) {
                    Map<String, Object> out = new LinkedHashMap<>(ev);
                    out.put("cover", "");
                    out.put("content", ev.get("intro"));
                    out.put("num", 0);
                    out.put("guests", new ArrayList<>());
                    out.put("schedules", Arrays.asList(Catalogue.map("time", ev.get("start_time"), "title", ev.get("title"))));
                    return out;
                }
            }
            throw new Backend.Failure(1, "活动不存在");
        });
        backend.route("event/event/getNewsDetail", r -> {
            String id = r.require("id");
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                Map<String, Object> n = Catalogue.byKey(Catalogue.sub(e, "news"), "id", id);
                if (n != null) {
                    Map<String, Object> out = new LinkedHashMap<>(n);
                    out.put("cover", "");
                    out.put("click_num", backend.store.find("news_read", x -> Catalogue.same(x.get("news_id"), id)).size() + 1);
                    backend.store.insert("news_read", Catalogue.map("news_id", id));
                    out.put("create_time", e.get("start_time"));
                    return out;
                }
            }
            throw new Backend.Failure(1, "资讯不存在");
        });

        // Photo library.
        Backend.Handler photos = r -> {
            Map<String, Object> e = show(r, r.get("event_id") != null ? "event_id" : "exhibition_id");
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (Map<String, Object> p : backend.store.find("show_photo", p -> Catalogue.same(p.get("event_id"), e.get("id")))) {
                imgs.add(Catalogue.map("id", p.get("id"), "url", p.get("url"), "imageurl", p.get("url"), "src", p.get("url"), "img_url", p.get("url"),
                        "name", p.getOrDefault("name", ""), "create_time", p.getOrDefault("time", "")));
            }
            // The library screen reads its photos as "lists" and the show as "event_name" and "cover".
            return Catalogue.map("title", e.get("name"), "event_name", e.get("name"), "cover", "", "lists", Catalogue.page(r, imgs),
                    "start_time", e.get("start_time"), "end_time", e.get("end_time"),
                    "img_page", Catalogue.map("imglist", Catalogue.page(r, imgs)), "imglist", Catalogue.page(r, imgs), "list", Catalogue.page(r, imgs));
        };
        backend.route("event/event/getActivityPhotoStore", photos);
        backend.route("event/photo/eventimg", photos);

        // Show discounts: the discounts of the shops that have a booth at the show.
        backend.route("coupon/event/getEventDataLists", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> first = null;
            String event = r.get("event_id", "");
            String brand = r.get("brand_id", "");
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                if (!event.isEmpty() && !"0".equals(event) && !Catalogue.same(event, e.get("id"))) {
                    continue;
                }
                first = first == null ? e : first;
                for (Map<String, Object> d : showBenefits(e)) {
                    Map<String, Object> s = Catalogue.seriesById(d.get("series_id"));
                    if (brand.isEmpty() || "0".equals(brand) || s != null && Catalogue.same(brand, s.get("brand_id"))) {
                        list.add(d);
                    }
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            if (first != null) {
                reply.put("event", Catalogue.map("event_id", first.get("id"), "event_name", first.get("name"), "cover", "", "end_time", first.get("end_time") + " 23:59:59", "status", 1));
            }
            reply.put("list", Catalogue.page(r, list));
            reply.put("share_data", "");
            return reply;
        });
        Backend.Handler benefitDetail = r -> {
            String id = r.require("id");
            for (Map<String, Object> shop : Catalogue.shops()) {
                Map<String, Object> b = Catalogue.byKey(Catalogue.sub(shop, "benefits"), "id", id);
                if (b != null) {
                    Map<String, Object> car = Catalogue.car(b.get("car_id"));
                    Map<String, Object> s = Catalogue.cast(car.get("series"));
                    Map<String, Object> out = CarDetailApi.benefit(shop, b, car, s);
                    out.put("series_name", s.get("car_series_name"));
                    out.put("series_id", String.valueOf(s.get("carid")));
                    out.put("content", b.get("title"));
                    out.put("description", b.get("title"));
                    out.put("statement", "");
                    // Signed up: none, as no request signs up for a dealer's discount here.
                    out.put("number", "0");
                    out.put("product", Arrays.asList(Catalogue.map("name", car.get("name"), "title", car.get("name"), "is_check", 1)));
                    out.put("sale", Catalogue.map("car_name", car.get("name"), "guide_price", String.valueOf(car.get("guide_price")), "price", String.valueOf(car.get("guide_price")),
                            "product_id", car.get("id"), "rate_type", String.valueOf(b.get("rate_type")), "rate_value", b.get("rate_value"), "title", b.get("title"), "sale_num", "0", "is_series", 0));
                    Map<String, Object> org = Catalogue.org(shop);
                    out.put("exhibitor", Arrays.asList(org));
                    out.remove("org");
                    Map<String, Object> user = r.user();
                    out.put("is_collect", user == null ? 0 : backend.store.find("favorite", f -> Catalogue.same(f.get("user_id"), user.get("id"))
                            && "benefit".equals(f.get("model")) && Catalogue.same(f.get("source_id"), id)).isEmpty() ? 0 : 1);
                    for (Map<String, Object> e : Catalogue.exhibitions()) {
                        for (Map<String, Object> hall : Catalogue.sub(e, "halls")) {
                            if (Catalogue.byKey(Catalogue.sub(hall, "booths"), "org_id", shop.get("id")) != null) {
                                out.put("event", Catalogue.map("id", e.get("id"), "name", e.get("name"), "address", e.get("address"), "cover", "",
                                        "start_time", e.get("start_time"), "end_time", e.get("end_time"), "hall_id", hall.get("id"), "hall_name", hall.get("name"),
                                        "factory_name", s.get("factory_name"), "factory_logo", ""));
                                out.put("button", button(e));
                            }
                        }
                    }
                    return out;
                }
            }
            throw new Backend.Failure(1, "优惠不存在");
        };
        backend.route("coupon/event/getEventBenefitDetail", benefitDetail);
        // A limited-time discount (limit_time) in its detail's form (LimitDiscountNewDetailsLimitModel): the dealer as org,
        // the car as its product (price in 万 after the cut), and its span with its state (1 not begun, 2 running, 3 ended).
        backend.route("coupon/event/getLimitDiscount", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> out = (Map<String, Object>) benefitDetail.handle(r);
            @SuppressWarnings("unchecked")
            Map<String, Object> org = new LinkedHashMap<>(((List<Map<String, Object>>) out.get("exhibitor")).get(0)), sale = Catalogue.cast(out.get("sale"));
            org.put("phone", org.get("tel"));
            Map<String, Object> series = Catalogue.seriesById(out.get("series_id"));
            out.put("platform_type", series.get("vehicle_type"));
            out.put("factory_id", series.get("brand_id"));
            out.put("org", org);
            out.put("org_list", Arrays.asList(org));
            double guide = CarMoreApi.num(String.valueOf(sale.get("guide_price")), 0), cut = CarMoreApi.num(String.valueOf(sale.get("rate_value")).replace("万", ""), 0);
            out.put("product", Arrays.asList(Catalogue.map("car_id", sale.get("product_id"), "car_name", sale.get("car_name"), "series_id", out.get("series_id"),
                    "series_name", out.get("series_name"), "guide_price", guide + "万", "price", String.format("%.2f万", guide - cut), "rate_type", sale.get("rate_type"),
                    "rate_value", sale.get("rate_value"), "vehicle_type", out.get("platform_type"))));
            out.put("show_rate_value", "最高优惠" + sale.get("rate_value") + "元");
            out.put("begin_time", out.get("event_start_time") + " 00:00:00");
            out.put("end_time", out.get("event_end_time") + " 23:59:59");
            String now = Catalogue.now();
            out.put("current_time", now);
            out.put("benefit_status", now.compareTo((String) out.get("begin_time")) < 0 ? 1 : now.compareTo((String) out.get("end_time")) > 0 ? 3 : 2);
            out.put("factory_logo", "");
            return out;
        });
    }

    private static Map<String, Object> show(Request r, String param) throws Backend.Failure {
        Map<String, Object> e = Catalogue.exhibition(r.get(param, r.get("id", r.get("event_id", r.get("exhibition_id")))));
        if (e == null) {
            throw new Backend.Failure(1, "展会不存在");
        }
        return e;
    }

    private static Map<String, Object> exhibition(Backend backend, Map<String, Object> e, Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", e.get("id"));
        out.put("pid", 0);
        out.put("name", e.get("name"));
        out.put("time", e.get("start_time") + "~" + e.get("end_time"));
        out.put("start_time", e.get("start_time"));
        out.put("end_time", e.get("end_time"));
        out.put("address", e.get("address"));
        out.put("description", e.get("intro"));
        out.put("latitude", e.get("latitude"));
        out.put("longitude", e.get("longitude"));
        out.put("cover_img", "");
        out.put("cover_imageurl", "");
        out.put("is_favor", user == null ? 0 : backend.store.find("favorite", f -> Catalogue.same(f.get("user_id"), user.get("id"))
                && "exhibition".equals(f.get("model")) && Catalogue.same(f.get("source_id"), e.get("id"))).isEmpty() ? 0 : 1);
        out.put("is_close", String.valueOf(e.get("end_time")).compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())) < 0 ? 1 : 0);
        out.put("is_free_ticket", 0);
        out.put("is_cert", 0);
        out.put("is_buy_ticket", 0);
        return out;
    }

    private static Map<String, Object> place(Map<String, Object> e, Map<String, Object> hall) {
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Map<String, Object> booth : Catalogue.sub(hall, "booths")) {
            Map<String, Object> b = Catalogue.brand(booth.get("brand_id"));
            if (b != null) {
                brands.add(Catalogue.map("brand_id", b.get("brand_id"), "brand_name", b.get("brand_name"), "id", b.get("brand_id"), "name", b.get("brand_name"),
                        "brand_logo", "", "hall_id", String.valueOf(hall.get("id")), "booth_id", booth.get("id"), "vehicle_type", b.get("vehicle_type"),
                        "factory_id2", String.valueOf(b.get("brand_id"))));
            }
        }
        return Catalogue.map("id", hall.get("id"), "name", hall.get("name"), "event_id", e.get("id"), "description", hall.get("name") + " · " + e.get("name"),
                "headimg", "", "imageurl", "", "ads", new ArrayList<>(), "include_brandlist", brands);
    }

    /** A show car's topic, whose posts its gallery's scene lists: the car's "topic" row, made the first time the car is opened. */
    private static synchronized Map<String, Object> showCarTopic(Backend backend, Map<String, Object> car) {
        for (Map<String, Object> t : backend.store.find("topic", t -> Catalogue.same(t.get("show_car_id"), car.get("id")))) {
            return t;
        }
        return backend.store.insert("topic", Catalogue.map("title", car.get("new_car_name"), "intro", car.get("event_name") + " " + car.get("booth_name"),
                "cover", "", "user_id", 0, "show_car_id", car.get("id")));
    }

    private static List<Map<String, Object>> showCars(Map<String, Object> e, String hallId, String brandId, boolean newOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Catalogue.sub(e, "cars")) {
            if (newOnly && !Catalogue.same(c.get("is_new"), 1)) {
                continue;
            }
            Map<String, Object> hall = null;
            Map<String, Object> booth = null;
            for (Map<String, Object> h : Catalogue.sub(e, "halls")) {
                Map<String, Object> b = Catalogue.byKey(Catalogue.sub(h, "booths"), "id", c.get("booth_id"));
                if (b != null) {
                    hall = h;
                    booth = b;
                }
            }
            Map<String, Object> car = Catalogue.car(c.get("car_id"));
            if (car == null || hall == null) {
                continue;
            }
            Map<String, Object> s = Catalogue.cast(car.get("series"));
            if ((!hallId.isEmpty() && !"0".equals(hallId) && !Catalogue.same(hallId, hall.get("id")))
                    || (!brandId.isEmpty() && !"0".equals(brandId) && !Catalogue.same(brandId, s.get("brand_id")))) {
                continue;
            }
            Map<String, Object> color = Catalogue.color(s, c.get("color_id"));
            Map<String, Object> m = Catalogue.carBean(car);
            m.put("id", c.get("id"));
            m.put("event_id", e.get("id"));
            m.put("event_name", e.get("name"));
            m.put("hall_name", hall.get("name"));
            m.put("hallname", hall.get("name"));
            m.put("booth_name", booth.get("name"));
            m.put("boothname", booth.get("name"));
            m.put("product_id", car.get("id"));
            m.put("product_name", car.get("name"));
            m.put("new_car_name", s.get("car_series_name") + " " + car.get("name"));
            m.put("brand_logo", "");
            m.put("appearance_color_name", color == null ? "" : color.get("name"));
            m.put("interior_color_name", "");
            m.put("appearance_img", "");
            m.put("images", new ArrayList<>());
            m.put("img_list", new ArrayList<>());
            m.put("release_time", c.getOrDefault("launch_time", ""));
            m.put("now_time", Catalogue.now());
            m.put("show_status", 1);
            m.put("is_new_brand", 0);
            m.put("brand_price", String.valueOf(car.get("guide_price")));
            m.put("guide_price", String.valueOf(car.get("guide_price")));
            m.put("share_data", "");
            out.add(m);
        }
        return out;
    }

    /** A show discount's sign-up state, for its list row and its detail alike: 1 before the show, 2 during it, 4 after it. */
    private static int button(Map<String, Object> e) {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        return today.compareTo(String.valueOf(e.get("start_time"))) < 0 ? 1 : today.compareTo(String.valueOf(e.get("end_time"))) > 0 ? 4 : 2;
    }

    private static List<Map<String, Object>> showBenefits(Map<String, Object> e) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> hall : Catalogue.sub(e, "halls")) {
            for (Map<String, Object> booth : Catalogue.sub(hall, "booths")) {
                Map<String, Object> shop = Catalogue.shop(booth.get("org_id"));
                for (Map<String, Object> b : Catalogue.sub(shop, "benefits")) {
                    Map<String, Object> car = Catalogue.car(b.get("car_id"));
                    Map<String, Object> d = CarDetailApi.benefit(shop, b, car, Catalogue.cast(car.get("series")));
                    d.put("status", 1);
                    d.put("button", button(e));
                    d.put("number", "0");
                    d.put("sale_num", "0");
                    d.put("apply_status", "0");
                    d.put("benefit_attr", Arrays.asList(Catalogue.map("key", "展位", "value", hall.get("name") + " " + booth.get("name"))));
                    out.add(d);
                }
            }
        }
        return out;
    }
}
