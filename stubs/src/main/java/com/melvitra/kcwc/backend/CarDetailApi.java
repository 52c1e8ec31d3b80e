package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Car-series detail of the backend stand-in: the detail card, its pictures and colours, owner
 * reviews ("koubei" rows: written, listed, opened, deleted), "help me buy" ("wanna_buy" rows and
 * the dealers that sell the brand), price asks to dealers ("carorder" rows, opened by a like; a
 * dealer's quote is a "carorder_offer" row), the love-car list, discounts of the dealers, a
 * dealer's stock, and store-visit reservations ("visit_order" rows).
 */
final class CarDetailApi {

    private CarDetailApi() {
    }

    /** Whether the user is the booking's salesperson: a salesperson's account is the one of the salesperson's phone. */
    private static boolean salesperson(Map<String, Object> o, Map<String, Object> user) {
        Map<String, Object> saler = Catalogue.saler(o.get("saler_id"));
        return Catalogue.same(o.get("saler_id"), user.get("id")) || (saler != null && Catalogue.same(saler.get("tel"), user.get("tel")));
    }

    static void register(Backend backend) {
        backend.route("car/car/seriesDetailNew", r -> {
            Map<String, Object> s = Catalogue.seriesById(r.require("series_id"));
            if (s == null) {
                throw new Backend.Failure(1, "车系不存在");
            }
            return detail(backend, r, s);
        });
        backend.route("car/car_pic_lib/seriesPicLib", r -> {
            String seriesId = r.require("series_id");
            List<Map<String, Object>> pics = new ArrayList<>();
            for (Map<String, Object> k : backend.store.find("koubei", k -> seriesId.equals(String.valueOf(k.get("series_id"))))) {
                for (String src : album(k.get("album"))) {
                    pics.add(Catalogue.map("id", k.get("id"), "user_id", k.get("user_id"), "create_by", k.get("user_id"), "src", src,
                            "desc", k.get("general_comment"), "nickname", k.get("nickname"), "avatar", k.get("avatar"), "type", "koubei", "name", k.get("car_name")));
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            return Catalogue.map("count", pics.size(), "data", Store.page(pics, page, Math.max(1, r.getInt("pageSize", 20))));
        });
        // Series whose colours match the colour name or value asked for.
        backend.route("car/car/colorMatch", r -> {
            String color = r.get("color", r.get("color_name", r.get("keyword", "")));
            String type = r.get("vehicle_type", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : Catalogue.series()) {
                for (Map<String, Object> c : Catalogue.sub(s, "colors")) {
                    if ((type.isEmpty() || type.equals(s.get("vehicle_type")))
                            && (String.valueOf(c.get("name")).contains(color) || String.valueOf(c.get("value")).equalsIgnoreCase(color))) {
                        out.add(Catalogue.map("car_series_color_id", c.get("id"), "car_series_color_name", c.get("name"), "car_series_id", s.get("carid"),
                                "car_series_name", s.get("car_series_name"), "factory_name", s.get("factory_name"), "path", "", "vehicle_type", s.get("vehicle_type")));
                    }
                }
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });

        // Owner reviews.
        backend.route("user/koubei/publish", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> car = Catalogue.car(r.require("car_id"));
            if (car == null) {
                throw new Backend.Failure(1, "请选择车型");
            }
            Map<String, Object> s = Catalogue.cast(car.get("series"));
            Map<String, Object> row = Catalogue.rowFrom(r, user);
            row.put("user_nickname", user.get("nickname"));
            row.put("user_avatar", user.getOrDefault("avatar", ""));
            row.put("series_id", s.get("carid"));
            row.put("series_name", s.get("car_series_name"));
            row.put("car_name", car.get("name"));
            row.put("vehicle_type", s.get("vehicle_type"));
            row.put("status", 1);
            City.put(row, r.get("city_id"));
            return backend.store.insert("koubei", row).get("id");
        });
        backend.route("user/koubei/del", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> k = Catalogue.row(backend, "koubei", r, "koubei_id");
            if (!Catalogue.same(k.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "只能删除自己的口碑");
            }
            backend.store.delete("koubei", (Integer) k.get("id"));
            return null;
        });
        backend.route("koubei/koubei/koubeiLi", r -> {
            String seriesId = r.get("series_id", "");
            String carId = r.get("car_id", "");
            List<Map<String, Object>> rows = backend.store.find("koubei", k -> (seriesId.isEmpty() || seriesId.equals(String.valueOf(k.get("series_id"))))
                    && (carId.isEmpty() || "0".equals(carId) || carId.equals(String.valueOf(k.get("car_id")))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> k : Catalogue.page(r, rows)) {
                list.add(koubei(backend, k, r.user()));
            }
            Map<String, Object> s = Catalogue.seriesById(seriesId);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("koubei_list", list);
            reply.put("score", score(rows, s));
            reply.put("mastersay", new ArrayList<>());
            reply.put("series", Catalogue.map("series_id", seriesId, "series_name", s == null ? "" : s.get("car_series_name")));
            Map<String, Object> car = carId.isEmpty() ? null : Catalogue.car(carId);
            if (car != null) {
                reply.put("car", Catalogue.map("car_id", carId, "car_name", car.get("name"), "power_forms", Catalogue.cast(car.get("series")).get("power_forms")));
            }
            return reply;
        });
        backend.route("koubei/koubei/detail", r -> {
            Map<String, Object> k = Catalogue.row(backend, "koubei", r, "koubei_id");
            k.put("read_num", Catalogue.toInt(k.get("read_num"), 0) + 1);
            return koubei(backend, k, r.user());
        });

        // "Help me buy": the buyer's car and colour, the purpose, then the dealers and their staff.
        backend.route("carorder/buy/save", r -> {
            Map<String, Object> user = r.requireUser();
            if ("GET".equals(r.method)) {
                Map<String, Object> car = Catalogue.car(r.get("car_id"));
                Map<String, Object> s = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(r.get("car_series_id"));
                if (s == null) {
                    throw new Backend.Failure(1, "车系不存在");
                }
                if (car == null) {
                    car = new LinkedHashMap<>(Catalogue.sub(s, "cars").get(0));
                }
                List<Map<String, Object>> colors = new ArrayList<>();
                String chosen = r.get("out_color_id", "");
                for (Map<String, Object> c : Catalogue.sub(s, "colors")) {
                    colors.add(Catalogue.map("color_id", c.get("id"), "color_name", c.get("name"), "color_value", c.get("value"),
                            "select", Catalogue.same(chosen, c.get("id")) ? 1 : 0));
                }
                Map<String, Object> color = Catalogue.color(s, chosen);
                if (color == null) {
                    color = Catalogue.sub(s, "colors").get(0);
                }
                return Catalogue.map("car_name", car.get("name"), "car_id", car.get("id"), "out_color_id", color.get("id"),
                        "out_color_name", color.get("name"), "car_series_id", s.get("carid"), "car_series_name", s.get("car_series_name"),
                        "link_man", user.get("nickname"), "link_phone", user.get("tel"), "cover", "", "color_list", colors);
            }
            return wannaBuy(backend, r, user);
        });
        backend.route("carorder/buy/saveNew", r -> wannaBuy(backend, r, r.requireUser()));
        backend.route("carorder/buy/purpose", r -> {
            r.requireUser();
            if ("GET".equals(r.method) && r.get("id") == null) {
                // The purposes to choose from (a salesperson's customer intent form).
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < PURPOSES.length; i++) {
                    list.add(Catalogue.map("id", i + 1, "name", PURPOSES[i]));
                }
                return list;
            }
            Map<String, Object> w = Catalogue.row(backend, "wanna_buy", r, "id");
            for (String k : new String[]{"purpose", "is_first", "is_finance", "latitude", "longitude"}) {
                if (r.get(k) != null) {
                    w.put(k, r.get(k));
                }
            }
            return purposeResult(w);
        });
        backend.route("carorder/buy/info", r -> {
            r.requireUser();
            return purposeResult(Catalogue.row(backend, "wanna_buy", r, r.get("id") != null ? "id" : "wanna_buy_id"));
        });
        backend.route("store/sale/recommendorganization", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : shopsFor(backend, r)) {
                Map<String, Object> o = Catalogue.org(shop);
                o.put("distance", distance(r, shop));
                out.add(o);
            }
            return out;
        });
        backend.route("store/sale/recommendsaler", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : shopsFor(backend, r)) {
                for (Map<String, Object> s : Catalogue.salers(shop)) {
                    s.put("distance", distance(r, shop));
                    out.add(s);
                }
            }
            return out;
        });
        backend.route("store/organization/submitwannabuy", r -> {
            r.requireUser();
            Map<String, Object> w = Catalogue.row(backend, "wanna_buy", r, "wanna_buy_id");
            w.put("saler_id", r.get("saler_id"));
            w.put("org_id", r.get("org_id"));
            w.put("status", 1);
            return null;
        });
        // A customer's buying intents as the salesperson keeps them ("wanna_buy" rows of the customer's user_id).
        backend.route("carorder/buy/getbuylist", r -> {
            r.requireUser();
            String customer = r.require("user_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : backend.store.find("wanna_buy", w -> Catalogue.same(w.get("user_id"), customer))) {
                out.add(intent(w));
            }
            return out;
        });
        backend.route("carorder/buy/getbuyinfo", r -> {
            r.requireUser();
            String customer = r.require("user_id");
            List<Map<String, Object>> found = backend.store.find("wanna_buy", w -> Catalogue.same(w.get("user_id"), customer));
            return found.isEmpty() ? null : intent(found.get(0));
        });
        backend.route("carorder/buy/savebuyinfo", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> values = new LinkedHashMap<>(r.params);
            values.remove("token");
            if (Catalogue.car(r.get("car_id")) == null && Catalogue.seriesById(r.get("car_series_id")) == null) {
                throw new Backend.Failure(1, "请选择车型");
            }
            Map<String, Object> w = r.getInt("id", 0) > 0 ? Catalogue.row(backend, "wanna_buy", r, "id") : null;
            if (w == null) {
                values.put("status", 0);
                values.put("resource_id", 4);
                values.put("resource", "机构编辑");
                values.put("editor_id", me.get("id"));
                w = backend.store.insert("wanna_buy", values);
            } else {
                w.putAll(values);
            }
            return Catalogue.map("id", w.get("id"));
        });
        backend.route("carorder/buy/relation", r -> {
            Map<String, Object> user = r.requireUser();
            String store = r.get("store_id", "");
            // The app takes is_relation as the id of the salesperson the buyer is already tied to at the store (0: none).
            for (Map<String, Object> w : backend.store.find("wanna_buy", w -> user.get("id").equals(w.get("user_id")) && store.equals(String.valueOf(w.get("org_id"))))) {
                if (Catalogue.toInt(w.get("saler_id"), 0) > 0) {
                    return Catalogue.map("is_relation", String.valueOf(w.get("saler_id")));
                }
            }
            return Catalogue.map("is_relation", "0");
        });
        backend.route("friend/latent/cancelsubmit", r -> {
            Map<String, Object> user = r.requireUser();
            for (Map<String, Object> w : backend.store.find("wanna_buy", w -> user.get("id").equals(w.get("user_id")) && Catalogue.same(r.get("id", r.get("wanna_buy_id")), w.get("id")))) {
                w.put("status", 2);
            }
            return null;
        });

        // Price asks and dealer quotes.
        Backend.Handler lovecarSaler = r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> order = backend.store.get("carorder", r.getInt("secondary_id", r.getInt("order_id", -1)));
            if (order == null) {
                String seriesId = r.get("series_id", "");
                List<Map<String, Object>> mine = backend.store.find("carorder", o -> user.get("id").equals(o.get("user_id")) && seriesId.equals(String.valueOf(o.get("series_id"))));
                order = mine.isEmpty() ? null : mine.get(0);
            }
            if (order == null) {
                throw new Backend.Failure(1, "没有询价");
            }
            return lovecarSalers(backend, order, r.get("org_id", ""));
        };
        backend.route("carorder/order/getLovecarSaler", lovecarSaler);
        backend.route("carorder/order/getNewLovecarSaler", r -> {
            Map<String, Object> user = r.requireUser();
            List<Map<String, Object>> mine = backend.store.find("carorder", o -> user.get("id").equals(o.get("user_id")) && !Catalogue.same(o.get("order_status"), 3));
            if (mine.isEmpty()) {
                return null;
            }
            List<?> salers = (List<?>) lovecarSalers(backend, mine.get(0), "").get("saler");
            return salers.isEmpty() ? null : salers.get(0);
        });
        backend.route("carorder/order/waittingPrice", r -> {
            r.requireUser();
            Map<String, Object> order = Catalogue.row(backend, "carorder", r, "order_id");
            Map<String, Object> s = Catalogue.seriesById(order.get("series_id"));
            Map<String, Object> color = Catalogue.color(s, order.get("series_color_id"));
            List<Map<String, Object>> orgs = new ArrayList<>();
            for (Map<String, Object> shop : Catalogue.shopsOfBrand(s.get("brand_id"))) {
                Map<String, Object> o = Catalogue.org(shop);
                // km from the user's place, to one decimal (the screen prints it before the address).
                o.put("distance", r.get("latitude") == null || r.get("longitude") == null ? 0
                        : Math.round(PunchApi.km(r.get("latitude"), r.get("longitude"), shop.get("latitude"), shop.get("longitude")) * 10) / 10.0);
                o.put("is_select", order.get("org_ids") == null || Arrays.asList(String.valueOf(order.get("org_ids")).split(",")).contains(String.valueOf(shop.get("id"))));
                boolean exist = false;
                for (Map<String, Object> item : Catalogue.sub(shop, "stock")) {
                    exist |= Catalogue.same(item.get("color_id"), order.get("series_color_id"));
                }
                o.put("is_exist", exist ? 1 : 0);
                o.put("online_saler_avatar", new ArrayList<>());
                o.put("online_saler_number", String.valueOf(Catalogue.salers(shop).size()));
                orgs.add(o);
            }
            return Catalogue.map("orgList", orgs, "title", order.get("title"), "out_color", color == null ? "" : color.get("name"), "in_color", "");
        });
        backend.route("carorder/order/newPrice", r -> {
            r.requireUser();
            Map<String, Object> order = Catalogue.row(backend, "carorder", r, "order_id");
            return Catalogue.map("car_id", order.get("car_id"), "car_series_id", order.get("series_id"));
        });
        backend.route("carorder/order/cancelOrder", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> order = Catalogue.row(backend, "carorder", r, "order_id");
            if (!Catalogue.same(order.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "不是你的询价");
            }
            order.put("order_status", 3);
            return null;
        });
        // The asker stops further quotes on a price ask ("do not disturb").
        backend.route("carorder/order/postClosePrice", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> order = Catalogue.row(backend, "carorder", r, "order_id");
            if (!Catalogue.same(order.get("user_id"), user.get("id"))) {
                throw new Backend.Failure(1, "不是你的询价");
            }
            order.put("is_disturb", 1);
            return null;
        });
        backend.route("carorder/order/getCaroderInfo", r -> Catalogue.row(backend, "carorder", r, "order_id"));
        backend.route("carorder/order/myLovecarList", r -> {
            Map<String, Object> user = r.requireUser();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> like : backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")) && Catalogue.same(l.get("is_love"), 1))) {
                Map<String, Object> s = Catalogue.seriesById(like.get("series_id"));
                List<Map<String, Object>> orders = backend.store.find("carorder", o -> user.get("id").equals(o.get("user_id")) && Catalogue.same(o.get("series_id"), like.get("series_id")));
                Map<String, Object> color = Catalogue.color(s, like.get("series_color_id"));
                Map<String, Object> car = Catalogue.map("car_id", orders.isEmpty() ? 0 : orders.get(0).get("car_id"), "car_series_id", s.get("carid"),
                        "series_color_id", Catalogue.toInt(like.get("series_color_id"), 0), "title", s.get("car_series_name"),
                        "color_out", Catalogue.map("name", color == null ? "" : color.get("name"), "color", color == null ? new ArrayList<>() : Arrays.asList(color.get("value"))),
                        "car_series_cover", "", "love_time", like.get("love_time"), "platform_type", s.get("vehicle_type"), "car_series_title", s.get("car_series_name"));
                List<Map<String, Object>> salers = new ArrayList<>();
                if (!orders.isEmpty()) {
                    for (Map<String, Object> offer : backend.store.find("carorder_offer", f -> Catalogue.same(f.get("order_id"), orders.get(0).get("id")))) {
                        salers.add(Catalogue.map("userId", offer.get("saler_id"), "avatar", "", "msgNum", 0, "carorder_offer_id", offer.get("id"), "online_status", 1));
                    }
                }
                items.add(Catalogue.map("car", car, "saler", salers, "carorder", Catalogue.map("order_id", orders.isEmpty() ? 0 : orders.get(0).get("id")), "type", "car"));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("page", Math.max(1, r.getInt("page", 1)));
            reply.put("count", items.size());
            reply.put("list", Catalogue.page(r, items));
            return reply;
        });
        backend.route("carorder/order/lovecarUnreadNum", r -> unreadOffers(backend, r.requireUser()));
        backend.route("carorder/order/myStoreCarUnread", r -> Catalogue.map("count", unreadOffers(backend, r.requireUser()), "num", unreadOffers(backend, r.requireUser())));

        // Dealers' stock cars.
        backend.route("store/car/orgCarLists", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> shop : Catalogue.shops()) {
                if (r.get("org_id") != null && !Catalogue.same(r.get("org_id"), shop.get("id"))) {
                    continue;
                }
                if (r.get("city_id") != null && !r.get("city_id").isEmpty() && !"0".equals(r.get("city_id")) && !Catalogue.same(r.get("city_id"), shop.get("city_id"))) {
                    continue;
                }
                for (Map<String, Object> item : Catalogue.sub(shop, "stock")) {
                    Map<String, Object> m = stockCar(shop, item, r);
                    // org_car_id (0: none) asks for that one stock car.
                    if (m != null && (r.getInt("org_car_id", 0) == 0 || Catalogue.same(r.get("org_car_id"), item.get("id")))) {
                        rows.add(m);
                    }
                }
            }
            return Catalogue.paged(r, rows);
        });
        backend.route("store/car/browse", r -> {
            Map<String, Object> user = r.user();
            backend.store.insert("org_car_browse", Catalogue.map("org_car_id", r.require("id"), "user_id", user == null ? 0 : user.get("id")));
            return null;
        });

        // Discounts of the dealers (shops.json "benefits").
        backend.route("event/benefit", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> shop : Catalogue.shops()) {
                for (Map<String, Object> b : Catalogue.sub(shop, "benefits")) {
                    Map<String, Object> car = Catalogue.car(b.get("car_id"));
                    Map<String, Object> s = car == null ? null : Catalogue.cast(car.get("series"));
                    if (s == null || (r.get("brand_id") != null && !r.get("brand_id").isEmpty() && !Catalogue.same(r.get("brand_id"), s.get("brand_id")))
                            || (r.get("series_id") != null && !r.get("series_id").isEmpty() && !Catalogue.same(r.get("series_id"), s.get("carid")))) {
                        continue;
                    }
                    rows.add(benefit(shop, b, car, s));
                }
            }
            return Catalogue.paged(r, rows);
        });

        // Store-visit reservations.
        backend.route("onlineservice/onlineservice/postOnlineServiceCreateOreder", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> row = Catalogue.rowFrom(r, user);
            row.put("order_sn", "YY" + System.currentTimeMillis());
            row.put("order_status", 0);
            row.put("status", 1);
            Map<String, Object> order = backend.store.insert("visit_order", row);
            if (!r.get("saler_id", "").isEmpty()) {
                // The order card (contentType service, ChatOrderSendRow) in the chat with the salesperson.
                String type = r.get("management_type", "");
                int kind = type.isEmpty() || "买车".equals(type) ? 1 : "非车服务".equals(type) ? 3 : 2;
                Map<String, Object> series = Catalogue.seriesById(r.get("car_series_id"));
                Map<String, Object> out = series == null ? null : Catalogue.color(series, r.get("out_color_id"));
                Map<String, Object> in = series == null ? null : Catalogue.color(series, r.get("in_color_id"));
                MessageMoreApi.keep(backend, Catalogue.map("from_id", user.get("id"), "to_id", Catalogue.toInt(r.get("saler_id"), 0), "cate", r.get("cate", "2"),
                        "contentType", "service", "content", kind == 1 ? "预约看车订单" : "预约服务订单", "detail_serviceTypeEnName", kind,
                        "detail_serviceType", type.isEmpty() ? "买车" : type, "detail_serviceCar", r.get("car_name", ""), "detail_serviceTime", r.get("bek_time", ""),
                        "detail_serviceOutColor", out == null ? "" : out.get("name"), "detail_serviceInColor", in == null ? "" : in.get("name"), "detail_serviceBuyTime", r.get("buy_car_time", ""), "detail_serviceMileage", r.get("mileage", ""),
                        "detail_serviceRemark", r.get("remarks", ""), "detail_serviceName", r.get("link_man", ""), "detail_servicePhone", r.get("link_phone", ""),
                        "detail_serviceOrderId", order.get("id"), "detail_serviceStatus", order.get("status")));
            }
            return order.get("id");
        });
        backend.route("onlineservice/onlineservice/onlineserviceorderlist", r -> {
            Map<String, Object> user = r.requireUser();
            String status = r.get("order_status", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : backend.store.find("visit_order", o -> user.get("id").equals(o.get("user_id")))) {
                if (status.isEmpty() || "0".equals(status) || status.equals(String.valueOf(o.get("order_status")))) {
                    rows.add(listed(backend, o));
                }
            }
            return Catalogue.map("count", rows.size(), "lists", Catalogue.page(r, rows));
        });
        backend.route("onlineservice/onlineservice/salerorderlist", r -> {
            Map<String, Object> user = r.requireUser();
            // The salesperson's filter sends the state's code (0 待确认 ... -1 已取消), none for 全部.
            String status = r.get("order_status", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : backend.store.find("visit_order", o -> salesperson(o, user))) {
                if (status.isEmpty() || status.equals(String.valueOf(o.get("order_status")))) {
                    rows.add(listed(backend, o));
                }
            }
            return Catalogue.map("count", rows.size(), "lists", Catalogue.page(r, rows), "list", Catalogue.page(r, rows));
        });
        backend.route("onlineservice/onlineservice/orderdetail", r -> {
            r.requireUser();
            Map<String, Object> o = visitOrder(backend, Catalogue.row(backend, "visit_order", r, "order_id"));
            // The detail prints status as its state's word (OrderDetails.status) and reads order_status as the code.
            o.put("status", statusText(o));
            // is_cars picks the detail's car rows by the booking's kind, as the chat card tells it: 1 a car to see (买车; the see-car form sends no type),
            // 2 the customer's own car, 0 (none) for 非车服务; with the booked colours of the car's series (the series alone where 不限车型 was chosen).
            String type = String.valueOf(o.getOrDefault("management_type", ""));
            o.put("is_cars", type.isEmpty() || "买车".equals(type) ? 1 : "非车服务".equals(type) ? 0 : 2);
            o.put("management_type", type.isEmpty() ? "买车" : type);
            Map<String, Object> car = Catalogue.car(o.get("car_id"));
            Map<String, Object> series = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(o.get("car_series_id"));
            for (String side : new String[]{"out", "in"}) {
                Map<String, Object> c = series == null ? null : Catalogue.color(series, o.get(side + "_color_id"));
                o.put("color_" + side, c == null ? null : Catalogue.map("name", c.get("name"), "color", Arrays.asList(c.get("value"))));
            }
            return o;
        });
        backend.route("onlineservice/onlineservice/cancelorder", r -> {
            r.requireUser();
            Map<String, Object> o = Catalogue.row(backend, "visit_order", r, "order_id");
            // Cancelled: -1 (已取消) in both codes, as the rows and the detail read them.
            o.put("order_status", -1);
            o.put("status", -1);
            o.put("cancel_time", Catalogue.now());
            return null;
        });
        backend.route("onlineservice/onlineservice/checkorder", r -> {
            r.requireUser();
            Map<String, Object> o = Catalogue.row(backend, "visit_order", r, "order_id");
            // Served: the code is struck through and the booking may be rated (status 2, 待评价).
            o.put("order_status", 2);
            o.put("status", 2);
            o.put("check_time", Catalogue.now());
            return null;
        });
        backend.route("onlineservice/onlineservice/delOrder", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> o = Catalogue.row(backend, "visit_order", r, "order_id");
            // The booking's customer or its salesperson.
            if (!Catalogue.same(o.get("user_id"), user.get("id")) && !salesperson(o, user)) {
                throw new Backend.Failure(1, "只能删除自己的订单");
            }
            backend.store.delete("visit_order", (Integer) o.get("id"));
            return null;
        });
        backend.route("onlineservice/onlineservice/getmanagementtype", r -> Arrays.asList("看车", "试驾", "保养", "维修"));
        backend.route("onlineservice/onlineservice/getCarYuyuecat", r -> Arrays.asList("看车", "试驾", "保养", "维修"));
        // The shop's series grouped by factory (SelectSeriesModel: the factory and its "lists").
        backend.route("onlineservice/onlineservice/getCarseriesByOrg", r -> {
            Map<String, Object> shop = Catalogue.shop(r.get("org_id"));
            Map<Object, Map<String, Object>> groups = new java.util.LinkedHashMap<>();
            for (Map<String, Object> s : Catalogue.series()) {
                if (shop != null && ((List<?>) shop.get("brand_ids")).stream().anyMatch(b -> Catalogue.same(b, s.get("brand_id")))) {
                    Map<String, Object> bean = Catalogue.seriesBean(s);
                    Map<String, Object> g = groups.computeIfAbsent(s.get("factory_id"), k -> Catalogue.map("factory_id", String.valueOf(s.get("factory_id")),
                            "factory_name", s.get("factory_name"), "vehicle_type", s.get("vehicle_type"), "lists", new ArrayList<>()));
                    bean.put("cover", s.getOrDefault("cover", ""));
                    bean.put("is_moto", "moto".equals(s.get("vehicle_type")) ? 1 : 0);
                    bean.put("car_id", "moto".equals(s.get("vehicle_type")) ? s.get("carid") : 0);
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> lists = (List<Map<String, Object>>) g.get("lists");
                    lists.add(bean);
                }
            }
            return new ArrayList<>(groups.values());
        });
    }

    /** The shared city name lookup for rows that carry a city id. */
    static final class City {
        private City() {
        }

        static void put(Map<String, Object> row, String cityId) {
            Map<String, Object> c = Catalogue.city(cityId);
            row.put("city_name", c == null ? "" : c.get("name"));
        }
    }

    /** Opens (or returns the open) price ask of the user for a series. */
    static Map<String, Object> openOrder(Backend backend, Map<String, Object> user, Map<String, Object> s, String colorId) {
        List<Map<String, Object>> open = backend.store.find("carorder", o -> user.get("id").equals(o.get("user_id"))
                && Catalogue.same(o.get("series_id"), s.get("carid")) && !Catalogue.same(o.get("order_status"), 3));
        if (!open.isEmpty()) {
            open.get(0).put("series_color_id", colorId);
            return open.get(0);
        }
        Map<String, Object> car = Catalogue.sub(s, "cars").get(0);
        return backend.store.insert("carorder", Catalogue.map("user_id", user.get("id"), "series_id", s.get("carid"), "car_id", car.get("id"),
                "series_color_id", colorId, "title", s.get("car_series_name") + " " + car.get("name"), "order_status", 1, "vehicle_type", s.get("vehicle_type")));
    }

    /** The series' first three owner reviews (车主口碑), as the series detail and its card send them. */
    static List<Map<String, Object>> ownerSays(Backend backend, String seriesId) {
        List<Map<String, Object>> says = new ArrayList<>();
        for (Map<String, Object> k : backend.store.find("koubei", k -> seriesId.equals(String.valueOf(k.get("series_id"))))) {
            List<String> album = album(k.get("album"));
            says.add(Catalogue.map("general_comment_score", k.get("general_comment_score"), "user_avatar", k.get("user_avatar"), "sex", 0,
                    "cover", album.isEmpty() ? "" : album.get(0), "user_id", k.get("user_id"), "thread_id", k.get("id"),
                    "user_nickname", k.get("user_nickname"), "title", k.get("general_comment"), "car_name", k.get("car_name")));
        }
        return says.size() > 3 ? says.subList(0, 3) : says;
    }

    static Map<String, Object> detail(Backend backend, Request r, Map<String, Object> s) {
        Map<String, Object> d = CarApi.card(s);
        String seriesId = String.valueOf(s.get("carid"));
        d.put("thread_owner_say", ownerSays(backend, seriesId));
        d.put("images_num", images(backend, seriesId));
        List<Map<String, Object>> goods = new ArrayList<>();
        // The owners' sales card reads a whole number of yuan (CarOwnerSaleViewsHolder): a car's price is given in 万元 (the sale form), a motorbike's in 元.
        long unit = "moto".equals(s.get("vehicle_type")) ? 1 : 10000;
        for (Map<String, Object> g : backend.store.find("car_sale", g -> seriesId.equals(String.valueOf(g.get("series_id"))))) {
            goods.add(Catalogue.map("id", g.get("id"), "buy_year", g.get("buy_year"), "road_haul", g.get("road_haul"),
                    "price", String.valueOf(Math.round(PunchApi.num(g.get("price")) * unit)), "avatar", g.get("avatar")));
        }
        d.put("thread_goods", goods);
        List<Map<String, Object>> rec = new ArrayList<>();
        for (Map<String, Object> o : Catalogue.series()) {
            if (o != s && Catalogue.same(o.get("vehicle_type"), s.get("vehicle_type"))) {
                rec.add(Catalogue.map("vehicle_type", o.get("vehicle_type"), "guide_price", o.get("min_price") + "-" + o.get("max_price") + "万",
                        "cover", "", "name", o.get("car_series_name"), "id", o.get("carid")));
            }
        }
        d.put("recommend_car", rec);
        d.put("evaluate", new ArrayList<>());
        d.put("tag", new ArrayList<>());
        d.put("personality_labels", new ArrayList<>());
        d.put("help_buy", Catalogue.map("topic_id", 0, "short_sentence", "帮你选车，附近" + Catalogue.shopsOfBrand(s.get("brand_id")).size() + "家经销商报价"));
        for (Map<String, Object> e : Catalogue.exhibitions()) {
            for (Map<String, Object> c : Catalogue.sub(e, "cars")) {
                Map<String, Object> car = Catalogue.car(c.get("car_id"));
                if (car != null && Catalogue.same(Catalogue.cast(car.get("series")).get("carid"), s.get("carid")) && !d.containsKey("exhibition")) {
                    d.put("exhibition", Catalogue.map("id", e.get("id"), "name", e.get("name"), "cover", "", "address", e.get("address"),
                            "time", e.get("start_time") + "~" + e.get("end_time"), "logo", ""));
                }
            }
        }
        List<Map<String, Object>> circles = backend.store.find("circle", c -> Catalogue.same(c.get("series_id"), s.get("carid")));
        if (!circles.isEmpty()) {
            Map<String, Object> c = circles.get(0);
            List<Map<String, Object>> members = backend.store.find("circle_member", m -> Catalogue.same(m.get("circle_id"), c.get("id")));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> m : members) {
                users.add(Catalogue.map("user_id", m.get("user_id"), "avatar", m.get("avatar")));
            }
            d.put("car_circle", Catalogue.map("car_circle_id", c.get("id"), "group_id", c.get("id"), "user_list", users, "fans_num", members.size()));
        }
        Map<String, Object> user = r.user();
        if (user != null) {
            for (Map<String, Object> like : backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")) && seriesId.equals(String.valueOf(l.get("series_id"))))) {
                d.put("is_love", like.get("is_love"));
            }
        }
        return d;
    }

    /** How many photos seriesPicLib lists for the series: those of its reviews' albums. */
    static int images(Backend backend, Object seriesId) {
        int n = 0;
        for (Map<String, Object> k : backend.store.find("koubei", k -> String.valueOf(seriesId).equals(String.valueOf(k.get("series_id"))))) {
            n += album(k.get("album")).size();
        }
        return n;
    }

    static List<String> album(Object album) {
        List<String> out = new ArrayList<>();
        if (album != null) {
            for (String s : String.valueOf(album).replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static Map<String, Object> koubei(Backend backend, Map<String, Object> k, Map<String, Object> viewer) {
        Map<String, Object> out = new LinkedHashMap<>(k);
        List<String> album = album(k.get("album"));
        out.put("album", album);
        out.put("album_num", album.size());
        out.put("comment_num", backend.store.find("comment", c -> "koubei".equals(c.get("module")) && Catalogue.same(c.get("resource_id"), k.get("id"))).size());
        out.put("parise_num", backend.store.find("praise", c -> "koubei".equals(c.get("target_type")) && Catalogue.same(c.get("target_id"), k.get("id"))).size());
        out.put("is_praise", viewer == null ? 0 : backend.store.find("praise", c -> "koubei".equals(c.get("target_type")) && Catalogue.same(c.get("target_id"), k.get("id")) && Catalogue.same(c.get("user_id"), viewer.get("id"))).isEmpty() ? 0 : 1);
        out.put("read_num", Catalogue.toInt(k.get("read_num"), 0));
        out.put("star", Math.round(parse(k.get("general_comment_score"))));
        for (String score : new String[]{"yz", "xjb", "ssx", "ck", "yh", "dh", "kj", "jsty"}) {
            out.putIfAbsent(score + "_score", "0"); // a score not given counts 0, as in the series' averages
        }
        out.put("car_power_forms", Catalogue.seriesById(k.get("series_id")).get("power_forms"));
        Map<String, Object> author = Catalogue.user(backend, k.get("user_id"));
        out.put("user_info", Catalogue.person(author));
        out.put("relation", viewer == null ? "not_concern" : UserApi.relation(backend, viewer, k.get("user_id")));
        out.put("create_time", Catalogue.time(k.get("create_time")));
        return out;
    }

    private static Map<String, Object> score(List<Map<String, Object>> rows, Map<String, Object> s) {
        Map<String, Object> score = new LinkedHashMap<>();
        score.put("koubei_num", rows.size());
        score.put("vehicle_type", s == null ? "car" : s.get("vehicle_type"));
        score.put("level_name", s == null ? "" : s.get("level"));
        score.put("samelevel_num", 0);
        score.put("samelevel_sort", 0);
        for (String k : new String[]{"general_comment", "yz", "xjb", "ssx", "ck", "yh", "dh", "kj", "jsty"}) {
            double sum = 0;
            for (Map<String, Object> row : rows) {
                sum += parse(row.get(k.equals("general_comment") ? "general_comment_score" : k + "_score"));
            }
            String avg = rows.isEmpty() ? "0" : String.format("%.1f", sum / rows.size());
            score.put(k.equals("general_comment") ? "general_comment_score" : k + "_score", avg);
            score.put("avg_" + k + "_score", avg);
        }
        return score;
    }

    private static double parse(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static final String[] PURPOSES = {"家用代步", "商务接待", "自驾旅行", "上下班通勤"};

    private static Map<String, Object> wannaBuy(Backend backend, Request r, Map<String, Object> user) throws Backend.Failure {
        Map<String, Object> row = Catalogue.rowFrom(r, user);
        if (Catalogue.seriesById(r.get("car_series_id")) == null && Catalogue.car(r.get("car_id")) == null) {
            throw new Backend.Failure(1, "请选择车型");
        }
        row.put("status", 0);
        Map<String, Object> saved = backend.store.insert("wanna_buy", row);
        List<Map<String, Object>> purposes = new ArrayList<>();
        for (int i = 0; i < PURPOSES.length; i++) {
            purposes.add(Catalogue.map("key", i + 1, "value", PURPOSES[i]));
        }
        return Catalogue.map("id", saved.get("id"), "show_page", 1, "purpose", purposes);
    }

    /** A "wanna_buy" row in the app's IntentBuyModel form, with the names of its car, series and colour. */
    private static Map<String, Object> intent(Map<String, Object> w) {
        Map<String, Object> out = new LinkedHashMap<>(w);
        Map<String, Object> car = Catalogue.car(w.get("car_id"));
        Map<String, Object> s = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(w.get("car_series_id"));
        Map<String, Object> color = Catalogue.color(s, w.get("out_color_id"));
        for (String k : new String[]{"id", "user_id", "car_series_id", "car_id", "out_color_id", "in_color_id", "resource_id", "is_finance", "is_replacement",
                "is_first", "license_city_id", "org_id", "nums"}) {
            out.put(k, Catalogue.toInt(w.get(k), 0));
        }
        out.put("car_series_id", s == null ? 0 : Catalogue.toInt(s.get("carid"), 0));
        out.put("car_name", car == null ? "" : car.get("name"));
        out.put("factory_id", s == null ? 0 : Catalogue.toInt(s.get("factory_id"), 0));
        out.put("factory_name", s == null ? "" : s.get("factory_name"));
        out.put("vehicle_type", s == null ? "car" : s.get("vehicle_type"));
        out.put("out_color_name", w.getOrDefault("out_color_name", color == null ? "" : color.get("name")));
        out.put("license_city_id", Catalogue.toInt(w.getOrDefault("license_city_id", w.get("city_id")), 0));
        out.put("create_time", String.valueOf(w.get("create_time")));
        Map<String, Object> saler = Catalogue.saler(w.get("sign_saler_id"));
        if (saler != null) {
            out.put("saler_name", saler.get("realname"));
            out.put("saler_nickname", saler.get("nickname"));
            out.put("saler_tel", saler.get("tel"));
        }
        return out;
    }

    private static Map<String, Object> purposeResult(Map<String, Object> w) {
        Map<String, Object> car = Catalogue.car(w.get("car_id"));
        Map<String, Object> s = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(w.get("car_series_id"));
        Map<String, Object> color = Catalogue.color(s, w.get("out_color_id"));
        return Catalogue.map("id", String.valueOf(w.get("id")), "tips", "已为你匹配附近经销商", "cover", "",
                "car_series_name", s == null ? "" : s.get("car_series_name"), "car_series_id", s == null ? 0 : s.get("carid"),
                "car_name", car == null ? "" : car.get("name"), "car_id", car == null ? 0 : car.get("id"),
                "link_name", w.get("link_man"), "link_man", w.get("link_man"), "out_color_value", color == null ? "" : color.get("value"),
                "license_city_id", Catalogue.toInt(w.get("city_id"), 0), "in_color_value", "", "title", s == null ? "" : s.get("car_series_name"),
                "text", w.get("purpose"));
    }

    private static List<Map<String, Object>> shopsFor(Backend backend, Request r) {
        Map<String, Object> w = backend.store.get("wanna_buy", r.getInt("wanna_buy_id", r.getInt("id", -1)));
        Object brand = r.get("brand_id");
        if (w != null) {
            Map<String, Object> car = Catalogue.car(w.get("car_id"));
            Map<String, Object> s = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(w.get("car_series_id"));
            brand = s == null ? null : s.get("brand_id");
        }
        if (brand == null) {
            Map<String, Object> s = Catalogue.seriesById(r.get("series_id", r.get("car_series_id")));
            brand = s == null ? null : s.get("brand_id");
        }
        return brand == null ? Catalogue.shops() : Catalogue.shopsOfBrand(brand);
    }

    static String distance(Request r, Map<String, Object> shop) {
        try {
            double lat = Double.parseDouble(r.get("lat", r.get("latitude")));
            double lng = Double.parseDouble(r.get("lng", r.get("longitude")));
            double dLat = Math.toRadians(Double.parseDouble(String.valueOf(shop.get("latitude"))) - lat);
            double dLng = Math.toRadians(Double.parseDouble(String.valueOf(shop.get("longitude"))) - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return String.format("%.1fkm", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static Map<String, Object> lovecarSalers(Backend backend, Map<String, Object> order, String orgId) {
        Map<String, Object> s = Catalogue.seriesById(order.get("series_id"));
        Map<String, Object> color = Catalogue.color(s, order.get("series_color_id"));
        List<Map<String, Object>> salers = new ArrayList<>();
        Map<String, Object> organization = null;
        for (Map<String, Object> shop : Catalogue.shopsOfBrand(s.get("brand_id"))) {
            if (!orgId.isEmpty() && !"0".equals(orgId) && !Catalogue.same(orgId, shop.get("id"))) {
                continue;
            }
            if (organization == null) {
                organization = Catalogue.org(shop);
            }
            for (Map<String, Object> saler : Catalogue.salers(shop)) {
                List<Map<String, Object>> offers = backend.store.find("carorder_offer", f -> Catalogue.same(f.get("order_id"), order.get("id"))
                        && Catalogue.same(f.get("saler_id"), saler.get("saler_id")));
                saler.put("responce_status", offers.isEmpty() ? 0 : 1);
                saler.put("content", offers.isEmpty() ? "" : String.valueOf(offers.get(0).get("price")));
                saler.put("carorder_offer_id", offers.isEmpty() ? 0 : offers.get(0).get("id"));
                saler.put("is_show_tel", 1);
                saler.put("msg_num", 0);
                saler.put("online_status", 1);
                saler.put("is_saler", 1);
                saler.put("org_type_id", 1);
                salers.add(saler);
            }
        }
        return Catalogue.map("car", Catalogue.map("title", order.get("title"), "color_out", color == null ? new ArrayList<>() : Arrays.asList(color.get("value")), "color_in", new ArrayList<>()),
                "saler", salers, "organization", organization, "order", Catalogue.map("order_status", order.get("order_status"), "order_id", order.get("id")),
                "vicinity_org", Catalogue.map("org_number", Catalogue.shopsOfBrand(s.get("brand_id")).size(), "org_car_number", 0));
    }

    private static int unreadOffers(Backend backend, Map<String, Object> user) {
        int n = 0;
        for (Map<String, Object> o : backend.store.find("carorder", o -> user.get("id").equals(o.get("user_id")))) {
            n += backend.store.find("carorder_offer", f -> Catalogue.same(f.get("order_id"), o.get("id")) && !Catalogue.same(f.get("is_read"), 1)).size();
        }
        return n;
    }

    static Map<String, Object> stockCar(Map<String, Object> shop, Map<String, Object> item, Request r) {
        Map<String, Object> car = Catalogue.car(item.get("car_id"));
        if (car == null) {
            return null;
        }
        Map<String, Object> s = Catalogue.cast(car.get("series"));
        if (r != null) {
            if ((r.get("series_id") != null && !r.get("series_id").isEmpty() && !Catalogue.same(r.get("series_id"), s.get("carid")))
                    || (r.get("car_id") != null && !r.get("car_id").isEmpty() && !Catalogue.same(r.get("car_id"), car.get("id")))
                    || (r.get("vehicle_type") != null && !r.get("vehicle_type").isEmpty() && !r.get("vehicle_type").equals(s.get("vehicle_type")))) {
                return null;
            }
            String brands = r.get("brand_ids", "");
            if (!brands.isEmpty() && !Arrays.asList(brands.split(",")).contains(String.valueOf(s.get("brand_id")))) {
                return null;
            }
        }
        Map<String, Object> color = Catalogue.color(s, item.get("color_id"));
        List<Map<String, Object>> salers = Catalogue.salers(shop);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", item.get("id"));
        m.put("car_id", car.get("id"));
        m.put("car_name", car.get("name"));
        m.put("title", s.get("car_series_name") + " " + car.get("name"));
        m.put("series_id", s.get("carid"));
        m.put("series_name", s.get("car_series_name"));
        m.put("factory_name", s.get("factory_name"));
        m.put("vehicle_type", s.get("vehicle_type"));
        m.put("out_color_id", color == null ? 0 : color.get("id"));
        m.put("appearance_color_name", color == null ? "" : color.get("name"));
        m.put("appearance_color_value", color == null ? "" : color.get("value"));
        m.put("appearance_img", new ArrayList<>());
        m.put("interior_img", new ArrayList<>());
        m.put("o_id", shop.get("id"));
        m.put("o_name", shop.get("name"));
        m.put("o_address", shop.get("address"));
        m.put("address", shop.get("address"));
        m.put("distance", r == null ? "" : distance(r, shop));
        m.put("type_exist", 1);
        m.put("type_show", 1);
        m.put("guide_price", car.get("guide_price"));
        if (!salers.isEmpty()) {
            Map<String, Object> sa = salers.get(0);
            m.put("sale_info", Catalogue.map("id", sa.get("saler_id"), "nickname", sa.get("nickname"), "avatar", "", "sex", sa.get("sex"),
                    "online", 1, "org_name", shop.get("name"), "star", shop.get("star")));
        }
        return m;
    }

    static Map<String, Object> benefit(Map<String, Object> shop, Map<String, Object> b, Map<String, Object> car, Map<String, Object> s) {
        Map<String, Object> item = new LinkedHashMap<>(b);
        item.put("benefit_id", b.get("id"));
        item.put("cover", "");
        item.put("logo", "");
        item.put("factory_name", s.get("factory_name"));
        item.put("type", b.getOrDefault("type", "limit_time"));
        item.put("benefit_attr", Arrays.asList(Catalogue.map("key", "车型", "value", car.get("name"))));
        Map<String, Object> o = Catalogue.org(shop);
        o.put("phone", shop.get("tel"));
        item.put("org", Arrays.asList(o));
        item.put("car_id", car.get("id"));
        item.put("series_id", s.get("carid"));
        return item;
    }

    /**
     * A booking in the lists' form: order_status is the word the rows print and compare (待确认, ...), the detail keeps the code;
     * status is the state's code (0 待确认, 1 已确认, ...), which picks the customer's row's state, not the chat card's stored 1.
     */
    private static Map<String, Object> listed(Backend backend, Map<String, Object> o) {
        Map<String, Object> out = visitOrder(backend, o);
        out.put("status", o.get("order_status"));
        out.put("order_status", statusText(o));
        return out;
    }

    /** The word of a booking's order_status (SubscribeApi.getStatusText's). */
    private static String statusText(Map<String, Object> o) {
        int code = Catalogue.toInt(o.get("order_status"), 0);
        return code >= -1 && code <= 3 ? new String[]{"已取消", "待确认", "已确认", "待评价", "已评价"}[code + 1] : String.valueOf(code);
    }

    private static Map<String, Object> visitOrder(Backend backend, Map<String, Object> o) {
        Map<String, Object> out = new LinkedHashMap<>(o);
        out.put("order_id", o.get("id"));
        out.put("create_time", Catalogue.time(o.get("create_time")));
        Map<String, Object> shop = Catalogue.shop(o.get("org_id"));
        if (shop != null) {
            Map<String, Object> info = Catalogue.org(shop);
            info.put("s_address", shop.get("address"));
            out.put("org_info", info);
        }
        Map<String, Object> saler = Catalogue.saler(o.get("saler_id"));
        if (saler != null) {
            out.put("saler_info", Catalogue.map("id", saler.get("saler_id"), "nickname", saler.get("nickname"), "real_name", saler.get("realname"),
                    "tel", saler.get("tel"), "sex", saler.get("sex"), "avatar", ""));
        }
        Map<String, Object> car = Catalogue.car(o.get("car_id"));
        if (car != null) {
            out.put("car_name", car.get("name"));
        }
        // The booked car's series, or the series booked alone (不限车型 sends car_id 0).
        Map<String, Object> series = car != null ? Catalogue.cast(car.get("series")) : Catalogue.seriesById(o.get("car_series_id"));
        if (series != null) {
            out.put("car_series_title", series.get("car_series_name"));
        }
        out.put("customer_info", Catalogue.person(Catalogue.user(backend, o.get("user_id"))));
        return out;
    }
}
