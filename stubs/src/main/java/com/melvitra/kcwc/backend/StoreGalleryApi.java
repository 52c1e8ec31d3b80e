package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Galleries of the shops' cars in the backend stand-in. A stock car of a shop (backend/shops.json)
 * gets its photos from the shop's staff: "store_car_img" rows (the store car's id, the group: whole,
 * console, seat or detail, the URL). The cars a shop shows at an exhibition (photograph/store/*)
 * are "store_show_car" rows, each with its exterior and interior pictures as "store_show_img" rows
 * that the staff may show or hide (status 2 shown, 1 hidden).
 */
final class StoreGalleryApi {

    private StoreGalleryApi() {
    }

    private static final String[] GROUPS = {"whole", "console", "seat", "detail"};

    /** The stock item of this id with its shop, or null. */
    private static Map<String, Object> stock(Object id) {
        for (Map<String, Object> shop : Catalogue.shops()) {
            Map<String, Object> item = Catalogue.byKey(Catalogue.sub(shop, "stock"), "id", id);
            if (item != null) {
                return Catalogue.map("shop", shop, "item", item);
            }
        }
        return null;
    }

    private static Map<String, Object> image(Backend backend, Map<String, Object> row) {
        Map<String, Object> u = Catalogue.person(Catalogue.user(backend, row.get("user_id")));
        return Catalogue.map("id", row.get("id"), "url", row.get("url"), "link_url", row.get("url"), "img_url", row.get("url"),
                "create_by", Catalogue.toInt(row.get("user_id"), 0), "nickname", u.getOrDefault("nickname", ""), "avatar", u.getOrDefault("avatar", ""),
                "create_time", String.valueOf(row.get("create_time")), "sort_time", String.valueOf(row.get("create_time")), "name", row.getOrDefault("type", ""),
                "status", Catalogue.toInt(row.get("status"), 2), "is_show", !Catalogue.same(row.get("status"), 1), "org_name", row.getOrDefault("org_name", ""));
    }

    private static List<Map<String, Object>> images(Backend backend, Object carId, String group) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : backend.store.find("store_car_img", x -> Catalogue.same(x.get("car_id"), carId) && (group == null || group.equals(x.get("type"))))) {
            out.add(image(backend, row));
        }
        return out;
    }

    private static String first(Backend backend, Object carId, String... groups) {
        for (String g : groups) {
            List<Map<String, Object>> rows = backend.store.find("store_car_img", x -> Catalogue.same(x.get("car_id"), carId) && g.equals(x.get("type")));
            if (!rows.isEmpty()) {
                return String.valueOf(rows.get(rows.size() - 1).get("url"));
            }
        }
        return "";
    }

    private static Map<String, Object> showCar(Backend backend, Map<String, Object> me, Request r) throws Backend.Failure {
        Map<String, Object> c = Catalogue.row(backend, "store_show_car", r, "id");
        Map<String, Object> shop = PunchApi.orgOf(me);
        if (!Catalogue.same(c.get("post_user_id"), me.get("id")) && (shop == null || !Catalogue.same(c.get("org_id"), shop.get("id")))) {
            throw new Backend.Failure(1, "展车不存在");
        }
        return c;
    }

    /** Keeps the show car's fields from the request and its pictures as gallery rows. */
    private static Map<String, Object> saveShowCar(Backend backend, Map<String, Object> c, Request r, Map<String, Object> me) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!"token".equals(e.getKey()) && !"id".equals(e.getKey())) {
                c.put(e.getKey(), e.getValue());
            }
        }
        c.put("update_time", Catalogue.now());
        if ("2".equals(r.get("status", ""))) {
            // Saved as published: the one who saved it published it (the lists' 发布人).
            PhotographApi.review(c, me);
        }
        for (String side : new String[]{"appearance_img", "interior_img"}) {
            for (String url : String.valueOf(c.getOrDefault(side, "")).split(",")) {
                if (!url.trim().isEmpty() && backend.store.find("store_show_img", x -> Catalogue.same(x.get("show_car_id"), c.get("id")) && url.trim().equals(x.get("url"))).isEmpty()) {
                    backend.store.insert("store_show_img", Catalogue.map("show_car_id", c.get("id"), "url", url.trim(), "type", side, "status", 2, "user_id", c.get("post_user_id")));
                }
            }
        }
        return c;
    }

    static void register(Backend backend) {
        // One car a shop shows: by the stock item's id, or by car (series when is_series is 1) and shop.
        backend.route("car/car/getStoreShowCarDetail", r -> {
            Map<String, Object> found = r.get("id", "").isEmpty() ? null : stock(r.get("id"));
            if (found == null) {
                boolean series = r.getInt("is_series", 0) == 1;
                for (Map<String, Object> shop : Catalogue.shops()) {
                    if (found != null || (!r.get("sid", "").isEmpty() && !Catalogue.same(shop.get("id"), r.get("sid")))) {
                        continue;
                    }
                    for (Map<String, Object> item : Catalogue.sub(shop, "stock")) {
                        Map<String, Object> car = Catalogue.car(item.get("car_id"));
                        if (found == null && car != null && Catalogue.same(series ? Catalogue.cast(car.get("series")).get("carid") : car.get("id"), r.get("car_id"))) {
                            found = Catalogue.map("shop", shop, "item", item);
                        }
                    }
                }
            }
            if (found == null) {
                throw new Backend.Failure(1, "展车不存在");
            }
            Map<String, Object> shop = Catalogue.cast(found.get("shop"));
            Map<String, Object> d = CarDetailApi.stockCar(shop, Catalogue.cast(found.get("item")), null);
            if (d == null) {
                throw new Backend.Failure(1, "展车不存在");
            }
            d.put("appearance_img", first(backend, d.get("id"), "whole", "detail"));
            d.put("interior_img", first(backend, d.get("id"), "console", "seat"));
            d.put("interior_color_name", "");
            d.put("benefit", Catalogue.byKey(Catalogue.sub(shop, "benefits"), "car_id", d.get("car_id")) == null ? 0 : 1);
            d.put("org", Catalogue.map("id", shop.get("id"), "name", shop.get("name"), "address", shop.get("address"), "tel", shop.get("tel")));
            return d;
        });
        // A stock car's photos, by group, with the car.
        backend.route("car/car/getStoreCarGallery", r -> {
            Map<String, Object> found = stock(r.require("car_id"));
            if (found == null) {
                throw new Backend.Failure(1, "展车不存在");
            }
            Map<String, Object> shop = Catalogue.cast(found.get("shop"));
            Map<String, Object> car = CarDetailApi.stockCar(shop, Catalogue.cast(found.get("item")), null);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("all", images(backend, car.get("id"), null));
            for (String g : GROUPS) {
                reply.put(g, images(backend, car.get("id"), g));
            }
            reply.put("info", Catalogue.map("id", car.get("id"), "car_name", car.get("car_name"), "series_name", car.get("series_name"),
                    "factory_name", car.get("factory_name"), "vehicle_type", car.get("vehicle_type"), "org_name", shop.get("name"),
                    "appearance_color_name", car.get("appearance_color_name"), "interior_color_name", "",
                    "appearance_img", first(backend, car.get("id"), "whole"), "side_img", first(backend, car.get("id"), "detail")));
            return reply;
        });
        backend.route("car/car/getStoreGalleryMgrList", r -> {
            r.requireUser();
            String filter = r.get("filter", "");
            return Catalogue.map("list", images(backend, r.get("sid", ""), filter.isEmpty() ? null : filter));
        });
        backend.route("car/car/getStoreGalleryDetail", r -> Catalogue.paged(r, images(backend, r.require("id"), null)));
        // The staff's photo of a store car: img is a JSON list of uploaded URLs, type the group.
        backend.route("car/car/storeCarImgUpload", r -> {
            Map<String, Object> me = r.requireUser();
            String type = r.get("type", "whole");
            List<Object> ids = new ArrayList<>();
            for (Object url : backend.json.readValue(r.get("img", "[]"), List.class)) {
                if (url != null && !String.valueOf(url).isEmpty()) {
                    Map<String, Object> shop = PunchApi.orgOf(me);
                    ids.add(backend.store.insert("store_car_img", Catalogue.map("car_id", r.get("id", ""), "type", type, "url", String.valueOf(url),
                            "user_id", me.get("id"), "org_name", shop == null ? "" : shop.get("name"))).get("id"));
                }
            }
            if (ids.isEmpty()) {
                throw new Backend.Failure(1, "请上传图片");
            }
            return ids;
        });
        backend.route("car/car/deleteStoreImgById", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> row = Catalogue.row(backend, "store_car_img", r, "id");
            if (!Catalogue.same(row.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只能删除自己上传的图片");
            }
            backend.store.delete("store_car_img", (Integer) row.get("id"));
            return null;
        });

        // Show cars of a shop at an exhibition: the show the user's shop has a booth at, and may it post (auth 1).
        backend.route("photograph/store/getAdd", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.orgOf(me);
            if (shop == null) {
                throw new Backend.Failure(1, "您不是门店员工");
            }
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                for (Map<String, Object> hall : Catalogue.sub(e, "halls")) {
                    if (Catalogue.byKey(Catalogue.sub(hall, "booths"), "org_id", shop.get("id")) != null) {
                        return Catalogue.map("auth", 1, "event", Catalogue.map("event_id", e.get("id"), "name", e.get("name"), "org_id", shop.get("id"),
                                "begin_time", e.get("start_time"), "end_time", e.get("end_time")));
                    }
                }
            }
            throw new Backend.Failure(1, "门店没有参加展会");
        });
        // Colours of a car (type car), a series (car_series) or a motorbike (moto: a car or a series), of one category.
        backend.route("photograph/store/getCarCategoryColors", r -> {
            Map<String, Object> car = "car_series".equals(r.get("type")) ? null : Catalogue.car(r.get("id"));
            Map<String, Object> s = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(r.get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Catalogue.sub(s, "colors")) {
                out.add(Catalogue.map("id", c.get("id"), "color_name", c.get("name"), "color_value", c.get("value"), "color_type", r.get("category", "out")));
            }
            return out;
        });
        backend.route("photograph/store/getCreate", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.orgOf(me);
            if (shop == null) {
                throw new Backend.Failure(1, "您不是门店员工");
            }
            if (Catalogue.car(r.get("car_id")) == null && Catalogue.seriesById(r.get("series_id")) == null) {
                throw new Backend.Failure(1, "请选择车型");
            }
            Map<String, Object> c = backend.store.insert("store_show_car", Catalogue.map("org_id", shop.get("id"), "post_user_id", me.get("id"),
                    "post_nickname", me.get("nickname"), "post_time", Catalogue.now()));
            saveShowCar(backend, c, r, me);
            return Catalogue.map("id", c.get("id"), "title", c.getOrDefault("car_name", ""));
        });
        backend.route("photograph/store/getUpdate", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = saveShowCar(backend, showCar(backend, me, r), r, me);
            return Catalogue.map("id", c.get("id"), "title", c.getOrDefault("car_name", ""));
        });
        backend.route("photograph/store/getEditCar", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = showCar(backend, me, r);
            Map<String, Object> d = new LinkedHashMap<>(c);
            for (String k : new String[]{"id", "series_id", "factory_id", "status", "post_user_id"}) {
                d.put(k, Catalogue.toInt(c.get(k), 0));
            }
            d.put("product_id", Catalogue.toInt(c.get("car_id"), 0));
            d.put("product_name", c.getOrDefault("car_name", ""));
            d.put("is_post_user", Catalogue.same(c.get("post_user_id"), me.get("id")) ? 1 : 0);
            d.put("create_time", String.valueOf(c.get("create_time")));
            Map<String, Object> e = Catalogue.exhibition(c.get("event_id"));
            Map<String, Object> hall = e == null ? null : Catalogue.byKey(Catalogue.sub(e, "halls"), "id", c.get("hall_id"));
            d.put("hall_name", hall == null ? "" : hall.get("name"));
            return d;
        });
        backend.route("photograph/store/getStoreExhibitionGallery", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = showCar(backend, me, r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : backend.store.find("store_show_img", x -> Catalogue.same(x.get("show_car_id"), c.get("id")))) {
                list.add(image(backend, x));
            }
            return Catalogue.map("img", Catalogue.map("title", c.getOrDefault("series_name", ""), "car_name", c.getOrDefault("car_name", ""),
                    "model_name", "", "image", list, "list", list));
        });
        // Show the pictures of ids (comma list), hide the others.
        backend.route("photograph/store/updateGallery", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = showCar(backend, me, r);
            List<String> shown = java.util.Arrays.asList(r.get("ids", "").split(","));
            for (Map<String, Object> x : backend.store.find("store_show_img", x -> Catalogue.same(x.get("show_car_id"), c.get("id")))) {
                x.put("status", shown.contains(String.valueOf(x.get("id"))) ? 2 : 1);
            }
            return null;
        });
    }
}
