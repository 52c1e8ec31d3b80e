package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * See-car orders of the backend stand-in: the dealers near the user that sell the chosen car (the
 * shops of its brand, nearest first; is_exist when one stocks the exterior colour), and the commit
 * of an order to the dealers the user picked, a "carorder" row with their org_ids that the
 * waiting-price, order-info and cancel paths of {@link CarDetailApi} read.
 */
final class CommitOrderApi {

    private CommitOrderApi() {
    }

    static void register(Backend backend) {
        backend.route("carorder/order/getNearOrg", r -> {
            Map<String, Object> s = series(r);
            List<Map<String, Object>> orgs = new ArrayList<>();
            if (s == null) {
                return orgs;
            }
            int carId = r.getInt("car_id", 0);
            int colorId = r.getInt("out_color_id", 0);
            for (Map<String, Object> shop : Catalogue.shopsOfBrand(s.get("brand_id"))) {
                boolean exist = false;
                for (Map<String, Object> item : Catalogue.sub(shop, "stock")) {
                    exist |= (carId <= 0 || Catalogue.same(item.get("car_id"), carId))
                            && (colorId <= 0 || Catalogue.same(item.get("color_id"), colorId));
                }
                orgs.add(Catalogue.map("id", shop.get("id"), "org_name", shop.get("name"),
                        "longitude", String.valueOf(shop.get("longitude")), "latitude", String.valueOf(shop.get("latitude")),
                        "distance", km(r, shop), "is_exist", exist ? 1 : 0));
            }
            orgs.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
            return orgs;
        });
        backend.route("carorder/order/commitOrder", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> s = series(r);
            if (s == null) {
                throw new Backend.Failure(1, "请选择车型");
            }
            Map<String, Object> car = Catalogue.car(r.get("car_id"));
            if (car == null) {
                car = Catalogue.sub(s, "cars").get(0);
            }
            List<String> orgIds = new ArrayList<>();
            for (String id : r.get("org_ids", "").split(",")) {
                Map<String, Object> shop = Catalogue.shop(id.trim());
                if (shop == null || !Catalogue.shopsOfBrand(s.get("brand_id")).contains(shop)) {
                    continue;
                }
                if (!orgIds.contains(id.trim())) {
                    orgIds.add(id.trim());
                }
            }
            if (orgIds.isEmpty()) {
                throw new Backend.Failure(1, "请选择经销商");
            }
            int outColor = r.getInt("out_color_id", 0);
            Map<String, Object> order = backend.store.insert("carorder", Catalogue.map("user_id", user.get("id"),
                    "series_id", s.get("carid"), "car_id", car.get("id"), "series_color_id", outColor > 0 ? String.valueOf(outColor) : "",
                    "in_color_id", r.getInt("in_color_id", 0), "org_ids", String.join(",", orgIds),
                    "title", s.get("car_series_name") + " " + car.get("name"), "order_status", 1, "vehicle_type", s.get("vehicle_type"),
                    "latitude", r.get("latitude", ""), "longitude", r.get("longitude", "")));
            return order.get("id");
        });
    }

    /** The series of the request: its series_id, else the series of its car_id. */
    private static Map<String, Object> series(Request r) {
        Map<String, Object> s = r.getInt("series_id", 0) > 0 ? Catalogue.seriesById(r.get("series_id")) : null;
        if (s == null) {
            Map<String, Object> car = Catalogue.car(r.get("car_id"));
            s = car == null ? null : Catalogue.cast(car.get("series"));
        }
        return s;
    }

    /** Kilometres from the request's point to the shop, one decimal; 0 without a point. */
    private static double km(Request r, Map<String, Object> shop) {
        if (r.get("latitude", "").isEmpty() || r.get("longitude", "").isEmpty()) {
            return 0;
        }
        return Math.round(PunchApi.km(r.get("latitude"), r.get("longitude"), shop.get("latitude"), shop.get("longitude")) * 10) / 10.0;
    }
}
