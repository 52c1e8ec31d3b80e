package com.melvitra.kcwc.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Car discovery of the backend stand-in: the car and moto series of a small catalogue (the data
 * file backend/catalogue.json), filtered by vehicle type, brand, price and seats, without the
 * series the signed-in user has already liked or disliked ("car_like" rows), paged.
 */
final class CarApi {

    private CarApi() {
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> catalogue(Backend backend) {
        try (InputStream in = CarApi.class.getResourceAsStream("/backend/catalogue.json")) {
            Map<String, Object> data = new ObjectMapper().readValue(in, Map.class);
            return (List<Map<String, Object>>) data.get("series");
        } catch (IOException e) {
            throw new IllegalStateException("catalogue", e);
        }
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
            String brand = r.get("brand_id");
            double min = parse(r.get("min_price"), 0), max = parse(r.get("max_price"), Double.MAX_VALUE);
            int seat = r.getInt("seat", 0);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> s : series) {
                if (!type.equals(s.get("vehicle_type")) || seen.contains(String.valueOf(s.get("carid")))) {
                    continue;
                }
                if (brand != null && !brand.isEmpty() && !brand.equals(String.valueOf(s.get("brand_id")))) {
                    continue;
                }
                double low = ((Number) s.get("min_price")).doubleValue();
                if (low < min || low > max || (seat > 0 && seat != ((Number) s.get("seat")).intValue())) {
                    continue;
                }
                Map<String, Object> card = new LinkedHashMap<>(s);
                card.put("card_type", "car");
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
    }

    private static double parse(String s, double fallback) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
