package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Car discovery of the backend stand-in: the car and moto series of a small catalogue (the data
 * file backend/catalogue.json), filtered by vehicle type, brand, price, seats, use, power, engine size and range,
 * without the series the signed-in user has already liked or disliked ("car_like" rows), paged;
 * liking and undoing, the filter conditions, brands, series and models, and cities.
 */
final class CarApi {

    private CarApi() {
    }

    static List<Map<String, Object>> catalogue(Backend backend) {
        return Catalogue.series();
    }

    static void register(Backend backend) {
        List<Map<String, Object>> series = catalogue(backend);
        backend.route("car/car/carFind", r -> {
            Map<String, Object> user = r.user();
            Set<Object> seen = new HashSet<>();
            if (user != null) {
                for (Map<String, Object> like : backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")))) {
                    seen.add(like.get("series_id"));
                }
            }
            String type = r.get("vehicle_type", "car");
            Set<String> brands = new HashSet<>();
            for (String b : (r.get("brand_id", "") + "," + r.get("brand_ids", "")).split(",")) {
                if (!b.trim().isEmpty()) {
                    brands.add(b.trim());
                }
            }
            double min = parse(r.get("min_price"), parse(r.get("price_range_min"), 0));
            double max = parse(r.get("max_price"), parse(r.get("price_range_max"), Double.MAX_VALUE));
            Map<String, Object> priceCond = condition(type, "price", r.get("price_range_key"));
            if (priceCond != null) {
                min = ((Number) priceCond.get("min")).doubleValue();
                max = ((Number) priceCond.get("max")).doubleValue();
            }
            Map<String, Object> ccCond = condition(type, "cc", r.get("cc_range_key")), rangeCond = condition(type, "battery", r.get("battery_range_key"));
            int seat = r.getInt("seat", r.getInt("seat_num_range_key", 0));
            int tag = r.getInt("tag_id", 0);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> s : series) {
                if (!type.equals(s.get("vehicle_type")) || seen.contains(String.valueOf(s.get("carid")))) {
                    continue;
                }
                if (!brands.isEmpty() && !brands.contains(String.valueOf(s.get("brand_id")))) {
                    continue;
                }
                double low = ((Number) s.get("min_price")).doubleValue();
                if (low < min || low > max || (seat > 0 && seat != ((Number) s.get("seat")).intValue())) {
                    continue;
                }
                if ((tag > 0 && tag != Catalogue.toInt(s.get("tag_id"), 0))
                        || ("1".equals(r.get("new_energy")) && Catalogue.toInt(s.get("power_forms"), 1) == 1) || !within(s, "cc", ccCond) || !within(s, "battery", rangeCond)) {
                    continue;
                }
                Map<String, Object> card = card(s);
                card.put("images_num", CarDetailApi.images(backend, s.get("carid")));
                card.put("thread_owner_say", CarDetailApi.ownerSays(backend, String.valueOf(s.get("carid"))));
                found.add(card);
            }
            int page = Math.max(1, r.getInt("page", 1));
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("page", page);
            pagination.put("count", found.size());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("pagination", pagination);
            reply.put("list", Store.page(found, page, 10));
            return reply;
        });
        // Like (is_love 1) or dislike (is_love 0) of a series: a "car_like" row that carFind then
        // leaves out. A like also opens a price ask ("carorder") to the dealers of the brand.
        backend.route("car/car/carLoveSet", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> s = Catalogue.seriesById(r.require("series_id"));
            if (s == null) {
                throw new Backend.Failure(1, "车系不存在");
            }
            String seriesId = String.valueOf(s.get("carid"));
            String colorId = r.get("series_color_id", String.valueOf(Catalogue.sub(s, "colors").get(0).get("id")));
            if ("null".equals(colorId)) {
                colorId = String.valueOf(Catalogue.sub(s, "colors").get(0).get("id"));
            }
            int love = r.getInt("is_love", 1);
            for (Map<String, Object> old : backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")) && seriesId.equals(l.get("series_id")))) {
                backend.store.delete("car_like", (Integer) old.get("id"));
            }
            Map<String, Object> like = Catalogue.map("user_id", user.get("id"), "series_id", seriesId, "series_color_id", colorId,
                    "vehicle_type", s.get("vehicle_type"), "is_love", love, "is_special", r.getInt("is_special", 0), "love_time", Catalogue.now());
            backend.store.insert("car_like", like);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("series_id", s.get("carid"));
            reply.put("series_color_id", Catalogue.toInt(colorId, 0));
            if (love == 1) {
                Map<String, Object> order = CarDetailApi.openOrder(backend, user, s, colorId);
                List<Map<String, Object>> shops = Catalogue.shopsOfBrand(s.get("brand_id"));
                List<Map<String, Object>> salers = new ArrayList<>();
                int cars = 0;
                for (Map<String, Object> shop : shops) {
                    salers.addAll(Catalogue.salers(shop));
                    cars += Catalogue.sub(shop, "stock").size();
                }
                reply.put("order_id", order.get("id"));
                reply.put("total_saler", salers.size());
                reply.put("vicinity_org", Catalogue.map("org_number", shops.size(), "org_car_number", cars));
                reply.put("saler", salers);
            }
            return reply;
        });
        backend.route("car/car/undoLoveSet", r -> {
            Map<String, Object> user = r.requireUser();
            String seriesId = r.require("series_id");
            for (Map<String, Object> old : backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")) && seriesId.equals(l.get("series_id")))) {
                backend.store.delete("car_like", (Integer) old.get("id"));
            }
            return null;
        });
        backend.route("car/car/selectCarCond", r -> Catalogue.conditions("car"));
        backend.route("car/car/selectMotoCond", r -> Catalogue.conditions("moto"));

        // Brands, factories, series and models.
        Backend.Handler brands = r -> {
            String type = r.get("vehicle_type", "");
            String keyword = r.get("keyword", r.get("keywords", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : Catalogue.brands()) {
                if ((!type.isEmpty() && !type.equals(b.get("vehicle_type"))) || !String.valueOf(b.get("brand_name")).contains(keyword)) {
                    continue;
                }
                Map<String, Object> brand = new LinkedHashMap<>(b);
                brand.put("id", b.get("brand_id"));
                brand.put("name", b.get("brand_name"));
                brand.put("brand_logo", "");
                brand.put("logo", "");
                out.add(brand);
            }
            // The full list starts with the hot brands again, lettered "热" (the pickers' hot grid).
            if (keyword.isEmpty()) {
                List<Map<String, Object>> hot = new ArrayList<>();
                for (Map<String, Object> b : out) {
                    if (Catalogue.same(b.get("hot"), 1)) {
                        Map<String, Object> copy = new LinkedHashMap<>(b);
                        copy.put("letter", "热");
                        hot.add(copy);
                    }
                }
                out.addAll(0, hot);
            }
            return out;
        };
        backend.route("car/brandlist/getBrands", brands);
        backend.route("car/factory/lists", brands);
        backend.route("car/brandlist/getSepBrands", brands);
        backend.route("car/brandlist/getSeriesByBrand", r -> seriesOf(r.get("brand_id"), r.get("vehicle_type", "")));
        backend.route("car/car/getSeriesByBrands", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String b : r.get("brand_id", "").split(",")) {
                out.addAll(seriesOf(b.trim(), ""));
            }
            return out;
        });
        backend.route("car/car/getCarBySeries", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> s = Catalogue.seriesById(r.require("series_id"));
            for (Map<String, Object> car : Catalogue.sub(s, "cars")) {
                Map<String, Object> c = new LinkedHashMap<>(car);
                c.put("series", s);
                out.add(Catalogue.carBean(c));
            }
            return out;
        });
        Backend.Handler colors = r -> {
            // id is a car, or a series when type is "car_series"; each colour as CarColor reads it (its name under color_name).
            Map<String, Object> car = "car_series".equals(r.get("type")) ? null : Catalogue.car(r.get("id"));
            Map<String, Object> s = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(r.get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Catalogue.sub(s, "colors")) {
                out.add(Catalogue.map("id", c.get("id"), "color_name", c.get("name"), "value", c.get("value"), "color_value", c.get("value")));
            }
            return out;
        };
        backend.route("car/car/getCarCategoryColors", colors);

        // Cities.
        backend.route("common/city/getcitylists", r -> Catalogue.map("list", Catalogue.cities()));
        // The regions under the asked parent: provinces under 0, then their cities, then the districts.
        backend.route("common/city/getCity", r -> Catalogue.map("list",
                Catalogue.list("catalogue", "regions").stream().filter(x -> Catalogue.same(x.get("parent_id"), r.get("parent_id", "0"))).toArray()));
    }

    private static List<Map<String, Object>> seriesOf(String brandId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : Catalogue.series()) {
            if (Catalogue.same(brandId, s.get("brand_id")) && (type.isEmpty() || type.equals(s.get("vehicle_type")))) {
                out.add(Catalogue.seriesBean(s));
            }
        }
        return out;
    }

    private static Map<String, Object> condition(String type, String kind, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        Object list = Catalogue.conditions(type).get(kind);
        return list == null ? null : Catalogue.byKey(castList(list), "key", key);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> castList(Object o) {
        return (List<Map<String, Object>>) o;
    }

    /** A series as a discovery card: its colours with the dealers' stock of each, its price and models. */
    static Map<String, Object> card(Map<String, Object> s) {
        Map<String, Object> card = new LinkedHashMap<>(s);
        card.remove("cars");
        card.remove("colors");
        card.put("card_type", "car");
        card.put("car_series_id", String.valueOf(s.get("carid")));
        card.put("price", s.get("min_price") + "-" + s.get("max_price") + "万");
        List<Map<String, Object>> shops = Catalogue.shopsOfBrand(s.get("brand_id"));
        List<Map<String, Object>> colors = new ArrayList<>();
        List<String> gearBox = new ArrayList<>();
        List<String> cc = new ArrayList<>();
        for (Map<String, Object> car : Catalogue.sub(s, "cars")) {
            if (!gearBox.contains(String.valueOf(car.get("gear_box")))) {
                gearBox.add(String.valueOf(car.get("gear_box")));
            }
            if (!cc.contains(String.valueOf(car.get("cc")))) {
                cc.add(String.valueOf(car.get("cc")));
            }
        }
        // offer: 1 when a dealer of the brand has a discount on a model of this series (the cards' and header's 优惠 mark).
        int offer = 0;
        for (Map<String, Object> shop : shops) {
            for (Map<String, Object> b : Catalogue.sub(shop, "benefits")) {
                Map<String, Object> car = Catalogue.car(b.get("car_id"));
                if (car != null && Catalogue.same(Catalogue.cast(car.get("series")).get("carid"), s.get("carid"))) {
                    offer = 1;
                }
            }
        }
        for (Map<String, Object> c : Catalogue.sub(s, "colors")) {
            List<Map<String, Object>> stock = new ArrayList<>();
            for (Map<String, Object> shop : shops) {
                for (Map<String, Object> item : Catalogue.sub(shop, "stock")) {
                    if (Catalogue.same(item.get("color_id"), c.get("id"))) {
                        stock.add(Catalogue.map("id", item.get("id"), "front_img", "", "appearance_img", ""));
                    }
                }
            }
            colors.add(Catalogue.map("car_series_color_id", c.get("id"), "color_name", c.get("name"), "color_img", "",
                    "color_value", c.get("value"), "img_num", 0, "type_exist", stock.isEmpty() ? 0 : 1,
                    "org_car_map", stock, "is_default_select", colors.isEmpty() ? 1 : 0));
        }
        card.put("color_list", colors);
        card.put("color_num", colors.size());
        card.put("car_series_color_id", colors.isEmpty() ? "" : String.valueOf(colors.get(0).get("car_series_color_id")));
        card.put("configuration", Catalogue.map("ofc", s.get("level"), "gear_box", gearBox, "cc", cc));
        card.put("offer", offer);
        card.put("car_find_id", 0);
        return card;
    }

    /** Whether a model of the series has the field (250cc, a range in km) within the option's min and max; true without an option. */
    private static boolean within(Map<String, Object> s, String field, Map<String, Object> cond) {
        if (cond == null) {
            return true;
        }
        for (Map<String, Object> car : Catalogue.sub(s, "cars")) {
            double v = parse(String.valueOf(car.get(field)).replaceAll("[^0-9.].*", ""), -1);
            if (v >= 0 && v >= ((Number) cond.get("min")).doubleValue() && v <= ((Number) cond.get("max")).doubleValue()) {
                return true;
            }
        }
        return false;
    }

    private static double parse(String s, double fallback) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
