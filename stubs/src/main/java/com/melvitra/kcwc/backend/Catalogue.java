package com.melvitra.kcwc.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Operator-entered data of the backend stand-in (brands, series and their models, cities, dealer
 * shops with their sales staff and stock, auto shows with halls and booths), read once from the
 * data files in backend/, plus the small reply helpers the car, show and friend areas share.
 */
final class Catalogue {

    private static final Map<String, Map<String, Object>> FILES = new ConcurrentHashMap<>();

    private Catalogue() {
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String file, String key) {
        Map<String, Object> data = FILES.computeIfAbsent(file, f -> {
            try (InputStream in = Catalogue.class.getResourceAsStream("/backend/" + f + ".json")) {
                return new ObjectMapper().readValue(in, Map.class);
            } catch (IOException e) {
                throw new IllegalStateException(f, e);
            }
        });
        Object v = data.get(key);
        return v == null ? Collections.emptyList() : (List<Map<String, Object>>) v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> conditions(String vehicleType) {
        list("catalogue", "series");
        Map<String, Object> all = (Map<String, Object>) FILES.get("catalogue").get("conditions");
        return (Map<String, Object>) all.get("moto".equals(vehicleType) ? "moto" : "car");
    }

    static List<Map<String, Object>> brands() {
        return list("catalogue", "brands");
    }

    static List<Map<String, Object>> series() {
        return list("catalogue", "series");
    }

    static List<Map<String, Object>> cities() {
        return list("catalogue", "cities");
    }

    static List<Map<String, Object>> shops() {
        return list("shops", "shops");
    }

    static List<Map<String, Object>> exhibitions() {
        return list("shows", "exhibitions");
    }

    /** The row of a list whose key equals the value (compared as text), or null. */
    static Map<String, Object> byKey(List<Map<String, Object>> rows, String key, Object value) {
        if (value == null) {
            return null;
        }
        String v = String.valueOf(value);
        for (Map<String, Object> row : rows) {
            if (v.equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    static Map<String, Object> seriesById(Object id) {
        return byKey(series(), "carid", id);
    }

    static Map<String, Object> brand(Object id) {
        return byKey(brands(), "brand_id", id);
    }

    static Map<String, Object> shop(Object id) {
        return byKey(shops(), "id", id);
    }

    static Map<String, Object> city(Object id) {
        return byKey(cities(), "id", id);
    }

    static Map<String, Object> exhibition(Object id) {
        return byKey(exhibitions(), "id", id);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sub(Map<String, Object> row, String key) {
        Object v = row == null ? null : row.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    /** The model (car) of this id, with its series under "series". */
    static Map<String, Object> car(Object id) {
        for (Map<String, Object> s : series()) {
            Map<String, Object> car = byKey(sub(s, "cars"), "id", id);
            if (car != null) {
                Map<String, Object> out = new LinkedHashMap<>(car);
                out.put("series", s);
                return out;
            }
        }
        return null;
    }

    static Map<String, Object> color(Map<String, Object> series, Object id) {
        return byKey(sub(series, "colors"), "id", id);
    }

    /** A model in the app's CarBean form. */
    static Map<String, Object> carBean(Map<String, Object> car) {
        Map<String, Object> s = cast(car.get("series"));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", car.get("id"));
        b.put("car_id", car.get("id"));
        b.put("name", car.get("name"));
        b.put("car_name", car.get("name"));
        b.put("guide_price", car.get("guide_price"));
        b.put("price", car.get("guide_price"));
        b.put("cc", car.get("cc"));
        if (s != null) {
            putSeries(b, s);
            b.put("power_forms", s.get("power_forms"));
        }
        return b;
    }

    /** The series, brand and factory fields that every car and series bean carries. */
    private static void putSeries(Map<String, Object> b, Map<String, Object> s) {
        b.put("series_id", s.get("carid"));
        b.put("car_series_id", s.get("carid"));
        b.put("series_name", s.get("car_series_name"));
        b.put("brand_id", s.get("brand_id"));
        b.put("brand_name", s.get("brand_name"));
        b.put("factory_id", s.get("factory_id"));
        b.put("factory_name", s.get("factory_name"));
        b.put("vehicle_type", s.get("vehicle_type"));
    }

    /** A series in the app's CarBean form (the series pickers). */
    static Map<String, Object> seriesBean(Map<String, Object> s) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", s.get("carid"));
        b.put("name", s.get("car_series_name"));
        putSeries(b, s);
        b.put("price", s.get("min_price") + "-" + s.get("max_price") + "万");
        b.put("guide_price", s.get("min_price") + "-" + s.get("max_price") + "万");
        return b;
    }

    /** A shop in the organisation form most replies use. */
    static Map<String, Object> org(Map<String, Object> shop) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "full_name", "address", "tel", "latitude", "longitude", "star", "logo"}) {
            o.put(k, shop.get(k));
        }
        o.put("org_id", shop.get("id"));
        o.put("org_name", shop.get("name"));
        o.put("distance", "");
        return o;
    }

    /** The shops that sell a brand. */
    static List<Map<String, Object>> shopsOfBrand(Object brandId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> shop : shops()) {
            for (Object b : (List<?>) shop.get("brand_ids")) {
                if (String.valueOf(b).equals(String.valueOf(brandId))) {
                    out.add(shop);
                }
            }
        }
        return out;
    }

    /** The sales staff of a shop, each with its shop. */
    static List<Map<String, Object>> salers(Map<String, Object> shop) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : sub(shop, "salers")) {
            Map<String, Object> saler = new LinkedHashMap<>(s);
            saler.put("user_id", s.get("saler_id"));
            saler.put("real_name", s.get("realname"));
            saler.put("org_id", shop.get("id"));
            saler.put("org_name", shop.get("name"));
            saler.put("avatar", "");
            saler.put("star", shop.get("star"));
            saler.put("distance", "");
            out.add(saler);
        }
        return out;
    }

    static Map<String, Object> saler(Object salerId) {
        for (Map<String, Object> shop : shops()) {
            for (Map<String, Object> s : salers(shop)) {
                if (String.valueOf(salerId).equals(String.valueOf(s.get("saler_id")))) {
                    return s;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** {list, pagination: {page, count}} for one page of rows (page from "page", size from the given names). */
    static Map<String, Object> paged(Request r, List<Map<String, Object>> rows) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("pageSize", r.getInt("page_size", r.getInt("pagesize", 10))));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("list", Store.page(rows, page, size));
        reply.put("pagination", map("page", page, "count", rows.size(), "total", rows.size(), "page_size", size));
        return reply;
    }

    static List<Map<String, Object>> page(Request r, List<Map<String, Object>> rows) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("pageSize", r.getInt("page_size", r.getInt("pagesize", 10))));
        return Store.page(rows, page, size);
    }

    /** The public face of a user row: no token, phone or password. */
    static Map<String, Object> person(Map<String, Object> user) {
        if (user == null) {
            return new LinkedHashMap<>();
        }
        Map<String, Object> p = new LinkedHashMap<>(user);
        p.remove("token");
        p.remove("tel");
        p.remove("password");
        p.put("user_id", user.get("id"));
        p.putIfAbsent("avatar", "");
        p.putIfAbsent("sex", 0);
        return p;
    }

    static Map<String, Object> user(Backend backend, Object id) {
        try {
            return backend.store.get("user", Integer.parseInt(String.valueOf(id)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static int toInt(Object o, int fallback) {
        try {
            return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** A stored time in seconds (Store's create_time) in now()'s form, for the screens that print the field as it comes. */
    static String time(Object seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1000L * toInt(seconds, 0)));
    }

    /** A row made from all the request's parameters (token left out), with the user under user_id. */
    static Map<String, Object> rowFrom(Request r, Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>(r.params);
        row.remove("token");
        if (user != null) {
            row.put("user_id", user.get("id"));
            row.put("nickname", user.get("nickname"));
            row.put("avatar", user.getOrDefault("avatar", ""));
        }
        return row;
    }

    /** The row of a table by the id in the parameter, or a refusal. */
    static Map<String, Object> row(Backend backend, String table, Request r, String param) throws Backend.Failure {
        Map<String, Object> row = backend.store.get(table, r.getInt(param, -1));
        if (row == null) {
            throw new Backend.Failure(1, "内容不存在");
        }
        return row;
    }
}
