package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * More of the car area of the backend stand-in, on the catalogue (backend/catalogue.json) and the
 * tables of CarApi and CarDetailApi: the filtered series list, the series of each factory, a
 * model's parameters and the comparison of models, a show's new car with its photos, a post opened
 * from a car page, my "help me buy" requests ("wanna_buy" rows), my price asks ("carorder" rows),
 * the orders a salesperson grabbed ("carorder_offer" rows) and the detail of a credential
 * application ("cert_apply" rows of TicketApi).
 */
final class CarMoreApi {

    private CarMoreApi() {
    }

    /** A model's parameters, grouped as the app shows them: [{name, param_items: [{name, value}]}]. */
    static List<Map<String, Object>> params(Map<String, Object> car) {
        Map<String, Object> s = Catalogue.cast(car.get("series"));
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(Catalogue.map("name", "基本参数", "param_items", List.of(
                item("车型名称", car.get("name")), item("厂商指导价", car.get("guide_price") + "万"), item("厂商", s.get("factory_name")),
                item("品牌", s.get("brand_name")), item("级别", s.getOrDefault("level", "")))));
        groups.add(Catalogue.map("name", "发动机", "param_items", List.of(item("排量", car.getOrDefault("cc", "")),
                item("能源类型", Catalogue.toInt(s.get("power_forms"), 1) == 1 ? "汽油" : "新能源"))));
        groups.add(Catalogue.map("name", "变速箱", "param_items", List.of(item("变速箱", car.getOrDefault("gear_box", "")))));
        groups.add(Catalogue.map("name", "车身", "param_items", List.of(item("座位数", s.getOrDefault("seat", "")))));
        return groups;
    }

    private static Map<String, Object> item(String name, Object value) {
        return Catalogue.map("name", name, "value", value == null ? "" : String.valueOf(value));
    }

    private static Map<String, Object> car(Object id) throws Backend.Failure {
        Map<String, Object> car = Catalogue.car(id);
        if (car == null) {
            throw new Backend.Failure(1, "车型不存在");
        }
        return car;
    }

    /** A show car of backend/shows.json by its id, with its show, hall and booth, or null. */
    static Map<String, Object> showCar(Object id) {
        for (Map<String, Object> e : Catalogue.exhibitions()) {
            Map<String, Object> c = Catalogue.byKey(Catalogue.sub(e, "cars"), "id", id);
            if (c == null) {
                continue;
            }
            for (Map<String, Object> h : Catalogue.sub(e, "halls")) {
                Map<String, Object> b = Catalogue.byKey(Catalogue.sub(h, "booths"), "id", c.get("booth_id"));
                if (b != null) {
                    return Catalogue.map("car", c, "event", e, "hall", h, "booth", b);
                }
            }
        }
        return null;
    }

    private static Map<String, Object> colorOf(Map<String, Object> s, Object id) {
        Map<String, Object> c = Catalogue.color(s, id);
        return c == null ? Catalogue.map("name", "", "color", new ArrayList<>()) : Catalogue.map("name", c.get("name"), "color", List.of(String.valueOf(c.get("value"))));
    }

    static void register(Backend backend) {
        // The series of a vehicle type, filtered by brands, price, seats, tag and power, as cards.
        backend.route("car/car/getSeriesList", r -> {
            String type = r.get("vehicle_type", "car");
            List<String> brands = new ArrayList<>();
            for (String b : r.get("brand_ids", r.get("brand_id", "")).split(",")) {
                if (!b.trim().isEmpty()) {
                    brands.add(b.trim());
                }
            }
            double min = num(r.get("price_range_min"), 0);
            double max = num(r.get("price_range_max"), Double.MAX_VALUE);
            int seat = r.getInt("seat_num_range_key", 0);
            int tag = r.getInt("tag_id", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : Catalogue.series()) {
                double low = num(String.valueOf(s.get("min_price")), 0);
                if (!type.equals(s.get("vehicle_type")) || (!brands.isEmpty() && !brands.contains(String.valueOf(s.get("brand_id"))))
                        || low < min || low > max || (seat > 0 && seat != Catalogue.toInt(s.get("seat"), 0))
                        || (tag > 0 && tag != Catalogue.toInt(s.get("tag_id"), 0))
                        || ("1".equals(r.get("new_energy")) && Catalogue.toInt(s.get("power_forms"), 1) == 1)) {
                    continue;
                }
                // The list view's rows read the series name as series_name (CarBean).
                Map<String, Object> card = CarApi.card(s);
                card.put("series_name", s.get("car_series_name"));
                out.add(card);
            }
            return Catalogue.paged(r, out);
        });
        // The series of each factory (of a brand, a vehicle type or a keyword).
        backend.route("car/factory/series", r -> {
            String brand = r.get("brand_id", "");
            String type = r.get("vehicle_type", "");
            String key = r.get("keyword", r.get("name", ""));
            Map<String, Map<String, Object>> factories = new LinkedHashMap<>();
            for (Map<String, Object> s : Catalogue.series()) {
                if ((!brand.isEmpty() && !Catalogue.same(brand, s.get("brand_id"))) || (!type.isEmpty() && !type.equals(s.get("vehicle_type")))
                        || !String.valueOf(s.get("car_series_name")).contains(key)) {
                    continue;
                }
                Map<String, Object> f = factories.computeIfAbsent(String.valueOf(s.get("factory_id")), k -> Catalogue.map("id", Catalogue.toInt(s.get("factory_id"), 0),
                        "name", s.get("factory_name"), "logo", "", "series", new ArrayList<Map<String, Object>>()));
                Catalogue.sub(f, "series").add(Catalogue.map("id", s.get("carid"), "name", s.get("car_series_name"), "logo", "",
                        "power_forms", Catalogue.toInt(s.get("power_forms"), 1)));
            }
            return Catalogue.map("list", new ArrayList<>(factories.values()));
        });
        backend.route("car/car/params", r -> Catalogue.map("param", params(car(r.require("id")))));
        // Models side by side: their names, then each parameter with one value per model.
        backend.route("car/car/carContrast", r -> {
            List<Map<String, Object>> cars = new ArrayList<>();
            for (String id : r.require("ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    cars.add(car(id.trim()));
                }
            }
            List<Map<String, Object>> base = new ArrayList<>();
            for (Map<String, Object> c : cars) {
                base.add(Catalogue.map("content", Catalogue.cast(c.get("series")).get("car_series_name") + " " + c.get("name")));
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            List<List<Map<String, Object>>> each = new ArrayList<>();
            for (Map<String, Object> c : cars) {
                each.add(params(c));
            }
            for (int g = 0; !each.isEmpty() && g < each.get(0).size(); g++) {
                List<Map<String, Object>> items = new ArrayList<>();
                List<Map<String, Object>> first = Catalogue.sub(each.get(0).get(g), "param_items");
                for (int i = 0; i < first.size(); i++) {
                    List<Map<String, Object>> values = new ArrayList<>();
                    for (List<Map<String, Object>> p : each) {
                        values.add(Catalogue.map("content", Catalogue.sub(p.get(g), "param_items").get(i).get("value")));
                    }
                    items.add(Catalogue.map("name", first.get(i).get("name"), "value_items", values, "childs", new ArrayList<>()));
                }
                groups.add(Catalogue.map("title", each.get(0).get(g).get("name"), "items", items));
            }
            return Catalogue.map("base", base, "param", groups);
        });
        // A show's new car with the photos taken of it (the show's "show_photo" rows of its car).
        backend.route("car/car/newCarGallery", r -> {
            Map<String, Object> found = showCar(r.require("id"));
            if (found == null) {
                throw new Backend.Failure(1, "新车不存在");
            }
            Map<String, Object> sc = Catalogue.cast(found.get("car"));
            Map<String, Object> e = Catalogue.cast(found.get("event"));
            Map<String, Object> car = car(sc.get("car_id"));
            Map<String, Object> s = Catalogue.cast(car.get("series"));
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (Map<String, Object> p : backend.store.find("show_photo", p -> Catalogue.same(p.get("car_id"), sc.get("id")) || Catalogue.same(p.get("new_car_id"), sc.get("id")))) {
                Map<String, Object> u = Catalogue.person(Catalogue.user(backend, p.get("user_id")));
                imgs.add(Catalogue.map("id", p.get("id"), "url", p.get("url"), "img_url", p.get("url"), "link_url", p.get("url"), "is_show", true, "status", 2,
                        "nickname", u.getOrDefault("nickname", ""), "avatar", u.getOrDefault("avatar", ""), "create_by", Catalogue.toInt(p.get("user_id"), 0),
                        "create_time", String.valueOf(p.get("create_time")), "sort_time", p.get("create_time"), "name", "", "org_name", ""));
            }
            Map<String, Object> d = Catalogue.map("id", sc.get("id"), "event_id", e.get("id"), "event_name", e.get("name"), "brand_id", s.get("brand_id"),
                    "brand_name", s.get("brand_name"), "brand_logo", "", "star", "", "product_id", car.get("id"), "product_name", car.get("name"),
                    "series_id", s.get("carid"), "series_name", s.get("car_series_name"), "booth_name", Catalogue.cast(found.get("booth")).get("name"),
                    "hall_name", Catalogue.cast(found.get("hall")).get("name"), "newcar_cover", imgs.isEmpty() ? "" : imgs.get(imgs.size() - 1).get("url"),
                    "guide_price", String.valueOf(car.get("guide_price")), "name", car.get("name"), "new_car_name", s.get("car_series_name") + " " + car.get("name"),
                    "share_data", "", "relation", 0, "release_time", sc.getOrDefault("launch_time", ""));
            d.put("img_list", Catalogue.paged(r, imgs));
            return d;
        });
        // A post opened from a car page.
        backend.route("car/car/detailMood", r -> PostApi.view(backend, PostApi.thread(backend, r.require("moment_id")), r.user()));

        // My "help me buy" requests.
        backend.route("carorder/buy/mybuylists", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : backend.store.find("wanna_buy", w -> Catalogue.same(w.get("user_id"), me.get("id")))) {
                Map<String, Object> c = Catalogue.car(w.get("car_id"));
                Map<String, Object> s = c != null ? Catalogue.cast(c.get("series")) : Catalogue.seriesById(w.get("car_series_id"));
                Map<String, Object> color = colorOf(s, w.get("out_color_id"));
                out.add(Catalogue.map("id", w.get("id"), "user_id", me.get("id"), "user_name", me.get("nickname"), "mobile", me.get("tel"),
                        "car_type", s == null ? "car" : s.get("vehicle_type"), "type", s == null ? "car" : s.get("vehicle_type"),
                        "car_series_id", s == null ? 0 : Catalogue.toInt(s.get("carid"), 0),
                        "car_name", (s == null ? "" : s.get("car_series_name") + " ") + (c == null ? "" : c.get("name")), "car_image", "",
                        "color", Catalogue.same(color.get("name"), "") ? new ArrayList<>() : List.of(color.get("name")), "color_value", color.get("color"),
                        "price", c == null ? (s == null ? "" : s.get("min_price") + "-" + s.get("max_price") + "万") : c.get("guide_price") + "万",
                        "create_time", String.valueOf(w.get("create_time")), "update_time", String.valueOf(w.get("create_time")), "factory_logo", ""));
            }
            return Catalogue.paged(r, out);
        });
        // My price asks (status 0 all, else that order status), each with its car.
        backend.route("carorder/order/lists", r -> {
            Map<String, Object> me = r.requireUser();
            int status = r.getInt("status", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : backend.store.find("carorder", o -> Catalogue.same(o.get("user_id"), me.get("id"))
                    && (status == 0 || Catalogue.same(o.get("order_status"), status)))) {
                Map<String, Object> s = Catalogue.seriesById(o.get("series_id"));
                Map<String, Object> c = Catalogue.car(o.get("car_id"));
                double price = c == null ? 0 : num(String.valueOf(c.get("guide_price")), 0);
                out.add(Catalogue.map("type", String.valueOf(o.getOrDefault("vehicle_type", "car")), "car", Catalogue.map("car_id", o.get("car_id"),
                        "car_series_id", o.get("series_id"), "title", o.get("title"), "car_series_title", s == null ? "" : s.get("car_series_name"),
                        "car_series_cover", "", "brand_cover", "", "guide_price", List.of(price, price), "color_in", colorOf(s, null),
                        "color_out", colorOf(s, o.get("series_color_id")), "platform_type", "", "series_color_id", Catalogue.toInt(o.get("series_color_id"), 0)),
                        "order_id", o.get("id")));
            }
            return Catalogue.paged(r, out);
        });
        // The orders a salesperson grabbed (status: empty all, else that order status).
        backend.route("carorder/patrol_offer/track_lists", r -> {
            Map<String, Object> me = r.requireUser();
            String status = r.get("status", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("carorder_offer", f -> Catalogue.same(f.get("user_id"), me.get("id")))) {
                Map<String, Object> o = backend.store.get("carorder", Catalogue.toInt(f.get("order_id"), -1));
                if (o == null || (!status.isEmpty() && !"0".equals(status) && !Catalogue.same(o.get("order_status"), status))) {
                    continue;
                }
                Map<String, Object> s = Catalogue.seriesById(o.get("series_id"));
                Map<String, Object> u = Catalogue.user(backend, o.get("user_id"));
                Map<String, Object> city = u == null ? null : Catalogue.city(u.get("city_id"));
                out.add(Catalogue.map("id", String.valueOf(o.get("id")), "org_id", String.valueOf(f.get("org_id")), "sale_id", String.valueOf(f.get("saler_id")),
                        "user_id", o.get("user_id"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""), "contact", u == null ? "" : u.get("nickname"),
                        "tel", u == null ? "" : u.get("tel"), "factory_id", s == null ? 0 : Catalogue.toInt(s.get("factory_id"), 0),
                        "car_series_id", Catalogue.toInt(o.get("series_id"), 0), "car_name", o.get("title"), "number", 1,
                        "out_color_id", Catalogue.toInt(o.get("series_color_id"), 0), "in_color_id", 0, "address", "",
                        "one_city_name", city == null ? "" : city.get("name"), "two_city_name", "", "real_city_id", city == null ? 0 : city.get("id"),
                        "create_time", String.valueOf(o.get("create_time")), "end_time", "", "offer", 1, "offer_time", String.valueOf(f.get("time")),
                        "anonymous", "0", "is_disturb", String.valueOf(o.getOrDefault("is_disturb", "0")), "type", String.valueOf(o.getOrDefault("vehicle_type", "car")),
                        "is_delete", 0, "color_out", colorOf(s, o.get("series_color_id")), "color_in", colorOf(s, null)));
            }
            return Catalogue.paged(r, out);
        });
        // A credential application (my own, or any by its code for checking).
        backend.route("cert/cert/details", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> a = backend.store.get("cert_apply", r.getInt("id", r.getInt("code", -1)));
            if (a == null || (me != null && !Catalogue.same(a.get("user_id"), me.get("id")) && r.get("code", "").isEmpty())) {
                throw new Backend.Failure(1, "证件不存在");
            }
            Map<String, Object> c = Catalogue.byKey(Catalogue.list("tickets", "cert_types"), "id", a.get("type_id"));
            Map<String, Object> e = Catalogue.exhibition(a.get("event_id"));
            Map<String, Object> u = Catalogue.person(Catalogue.user(backend, a.get("user_id")));
            Map<String, Object> d = new LinkedHashMap<>(a);
            d.put("name", c == null ? "" : c.get("name"));
            d.put("remarks", c == null ? "" : c.get("remarks"));
            d.put("event_name", e == null ? "" : e.get("name"));
            d.put("nickname", u.get("nickname"));
            d.put("status_name", Catalogue.same(a.get("status"), 1) ? "已通过" : "审核中");
            return d;
        });
    }

    static double num(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
