package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Points of the backend stand-in. A user's gold points are the "points" of the user row (silver
 * under "silver"); every change is a "points_log" row (pay 1 in, 2 out), also for an organisation
 * (org_id). The mall's goods are operator data (backend/points.json); an exchange spends the points
 * the user has, refused without enough, and leaves a "points_exchange" row with its redeem code and
 * delivery address. Points put up for sale are "points_sale" rows; buying them makes a
 * "points_order" that stays unpaid, since nothing here takes payment.
 */
final class PointsApi {

    private PointsApi() {
    }

    static final String NOT_PAID = "暂不支持在线支付，订单未支付";

    /** Adds (pay 1) or spends (pay 2) points of a user and logs it. */
    static void log(Backend backend, Map<String, Object> user, Object orgId, String title, int points, int pay, int pointType) {
        String key = pointType == 2 ? "silver" : "points";
        if (user != null) {
            user.put(key, Catalogue.toInt(user.get(key), 0) + (pay == 2 ? -points : points));
        }
        backend.store.insert("points_log", Catalogue.map("user_id", user == null ? null : user.get("id"), "org_id", orgId, "title", title,
                "points", points, "pay", pay, "point_type", pointType, "order_no", "PT" + System.nanoTime(), "time", Catalogue.now()));
    }

    private static Map<String, Object> goods(Object id) throws Backend.Failure {
        Map<String, Object> g = Catalogue.byKey(Catalogue.list("points", "goods"), "id", id);
        if (g == null) {
            throw new Backend.Failure(1, "商品不存在");
        }
        return g;
    }

    private static int stock(Backend backend, Map<String, Object> g) {
        int used = 0;
        for (Map<String, Object> x : backend.store.find("points_exchange", x -> Catalogue.same(x.get("goods_id"), g.get("id")))) {
            used += Catalogue.toInt(x.get("num"), 1);
        }
        return Math.max(0, Catalogue.toInt(g.get("stock"), 0) - used);
    }

    private static Map<String, Object> order(Backend backend, Map<String, Object> me, String id) throws Backend.Failure {
        List<Map<String, Object>> found = backend.store.find("points_order", o -> Catalogue.same(o.get("user_id"), me.get("id"))
                && (Catalogue.same(o.get("id"), id) || Catalogue.same(o.get("order_sn"), id)));
        if (found.isEmpty()) {
            throw new Backend.Failure(1, "订单不存在");
        }
        return found.get(0);
    }

    private static Map<String, Object> orderBean(Map<String, Object> o) {
        return Catalogue.map("id", o.get("id"), "points", o.get("points"), "price", o.get("price"), "point_type", o.get("point_type"),
                "pay_status", o.get("pay_status"), "create_time", o.get("time"), "order_sn", o.get("order_sn"));
    }

    static void register(Backend backend) {
        // The balance and log of the user (type 1) or of an organisation (type 2, org_id).
        backend.route("points/points/getPointsList", r -> {
            Map<String, Object> me = r.requireUser();
            boolean org = r.getInt("type", 1) == 2;
            String orgId = r.get("org_id", "");
            List<Map<String, Object>> rows = backend.store.find("points_log", l -> org ? Catalogue.same(l.get("org_id"), orgId) : Catalogue.same(l.get("user_id"), me.get("id")));
            int balance = org ? 0 : Catalogue.toInt(me.get("points"), 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> l : rows) {
                if (org) {
                    balance += Catalogue.same(l.get("pay"), 2) ? -Catalogue.toInt(l.get("points"), 0) : Catalogue.toInt(l.get("points"), 0);
                }
                list.add(Catalogue.map("id", l.get("id"), "order_no", l.get("order_no"), "title", l.get("title"), "points", l.get("points"),
                        "pay", l.get("pay"), "create_time", l.get("time")));
            }
            Map<String, Object> reply = Catalogue.paged(r, list);
            reply.put("points", balance);
            return reply;
        });
        backend.route("points/points/getGoodsList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : Catalogue.list("points", "goods")) {
                Map<String, Object> item = new java.util.LinkedHashMap<>(g);
                item.put("stock", stock(backend, g));
                list.add(item);
            }
            return Catalogue.paged(r, list);
        });
        backend.route("points/points/exchange", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = goods(r.require("id"));
            int num = Math.max(1, r.getInt("num", 1));
            int type = Catalogue.toInt(g.get("exchange_type"), 1);
            int cost = Catalogue.toInt(g.get("points"), 0) * num;
            if (stock(backend, g) < num) {
                throw new Backend.Failure(1, "库存不足");
            }
            if (Catalogue.toInt(me.get(type == 2 ? "silver" : "points"), 0) < cost) {
                throw new Backend.Failure(1, type == 2 ? "银元不足" : "金币不足");
            }
            log(backend, me, null, "兑换" + g.get("name"), cost, 2, type);
            Map<String, Object> x = backend.store.insert("points_exchange", Catalogue.map("user_id", me.get("id"), "goods_id", g.get("id"), "name", g.get("name"),
                    "cover", g.get("cover"), "num", num, "use_points", String.valueOf(cost), "single_points", String.valueOf(g.get("points")),
                    "exchange_type", type, "product_type", g.get("product_type"), "code", String.valueOf(100000 + (System.nanoTime() % 900000)),
                    "receive_status", 1, "received", 0, "nickname", me.get("nickname"), "tel", me.getOrDefault("tel", ""), "time", Catalogue.now(),
                    "province", "", "city", "", "region", "", "detail", "")); // no delivery address until one is set (editAddress)
            return Catalogue.map("id", String.valueOf(x.get("id")));
        });
        backend.route("points/points/getExchangeRecords", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : backend.store.find("points_exchange", x -> Catalogue.same(x.get("user_id"), me.get("id")))) {
                Map<String, Object> item = new java.util.LinkedHashMap<>(x);
                item.put("create_time", x.get("time"));
                list.add(item);
            }
            return Catalogue.paged(r, list);
        });
        // The delivery address of an exchange (id).
        backend.route("points/points/editAddress", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> x = Catalogue.row(backend, "points_exchange", r, "id");
            if (!Catalogue.same(x.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "兑换记录不存在");
            }
            for (String k : new String[]{"nickname", "tel", "province", "city", "region", "detail"}) {
                x.put(k, r.get(k, ""));
            }
            return null;
        });
        // Points put up for sale (price, point_type, points, unsale: the days it stays on sale).
        backend.route("points/points/orgReceive", r -> {
            Map<String, Object> me = r.requireUser();
            int points = r.getInt("points", 0);
            int type = r.getInt("point_type", 1);
            double price;
            try {
                price = Double.parseDouble(r.require("price"));
            } catch (NumberFormatException e) {
                throw new Backend.Failure(1, "请填写价格");
            }
            if (points <= 0 || price <= 0) {
                throw new Backend.Failure(1, "请填写数量和价格");
            }
            if (Catalogue.toInt(me.get(type == 2 ? "silver" : "points"), 0) < points) {
                throw new Backend.Failure(1, type == 2 ? "银元不足" : "金币不足");
            }
            Map<String, Object> s = backend.store.insert("points_sale", Catalogue.map("uid", me.get("id"), "nickname", me.get("nickname"), "points", points,
                    "point_type", type, "price", price, "sale_status", 1, "unsale", r.getInt("unsale", 0), "vehicle_type", r.get("vehicle_type", "car")));
            return List.of(Catalogue.map("id", s.get("id")));
        });
        backend.route("points/points/getSaleList", r -> {
            List<Map<String, Object>> list = backend.store.find("points_sale", s -> Catalogue.same(s.get("sale_status"), 1));
            return Catalogue.paged(r, list);
        });
        // Buying points makes an order to pay; it stays unpaid here.
        backend.route("points/points/buyPoints", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> s = Catalogue.row(backend, "points_sale", r, "id");
            if (!Catalogue.same(s.get("sale_status"), 1)) {
                throw new Backend.Failure(1, "已下架");
            }
            if (Catalogue.same(s.get("uid"), me.get("id"))) {
                throw new Backend.Failure(1, "不能购买自己出售的积分");
            }
            Map<String, Object> o = backend.store.insert("points_order", Catalogue.map("user_id", me.get("id"), "sale_id", s.get("id"), "points", s.get("points"),
                    "point_type", s.get("point_type"), "price", s.get("price"), "pay_status", 0, "order_sn", "PO" + System.nanoTime(), "time", Catalogue.now()));
            return orderBean(o);
        });
        backend.route("points/points/getPurchaseRecords", r -> {
            Map<String, Object> me = r.requireUser();
            String status = r.get("pay_status", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : backend.store.find("points_order", o -> Catalogue.same(o.get("user_id"), me.get("id"))
                    && !Catalogue.same(o.get("pay_status"), -1) && (status.isEmpty() || Catalogue.same(o.get("pay_status"), status)))) {
                list.add(orderBean(o));
            }
            return Catalogue.paged(r, list);
        });
        backend.route("points/points/payOrder", r -> {
            order(backend, r.requireUser(), r.require("order_id"));
            throw new Backend.Failure(1, NOT_PAID);
        });
        backend.route("points/points/isPayStatus", r -> {
            Map<String, Object> o = order(backend, r.requireUser(), r.require("order_id"));
            if (!Catalogue.same(o.get("pay_status"), 1)) {
                throw new Backend.Failure(1, "订单未支付");
            }
            return List.of(orderBean(o));
        });
        // Cancel an unpaid order.
        backend.route("points/points/releaseOrder", r -> {
            Map<String, Object> o = order(backend, r.requireUser(), r.require("order_id"));
            if (Catalogue.same(o.get("pay_status"), 1)) {
                throw new Backend.Failure(1, "订单已支付");
            }
            o.put("pay_status", -1);
            return null;
        });
        backend.route("points/points/getTransactionRecordDetail", r -> {
            Map<String, Object> me = r.requireUser();
            String no = r.require("order_no");
            List<Map<String, Object>> logged = backend.store.find("points_log", l -> no.equals(l.get("order_no")));
            if (!logged.isEmpty()) {
                Map<String, Object> l = logged.get(0);
                return Catalogue.map("sn", no, "order_name", l.get("title"), "order_time", l.get("time"), "pay", l.get("pay"), "points", l.get("points"),
                        "point_type", l.get("point_type"), "pay_status", 1, "price", 0, "buy_uid", me.get("id"), "buy_name", me.get("nickname"), "user_money", "0");
            }
            Map<String, Object> o = order(backend, me, no);
            return Catalogue.map("sn", o.get("order_sn"), "order_name", "购买" + o.get("points") + (Catalogue.same(o.get("point_type"), 2) ? "银元" : "金币"),
                    "order_time", o.get("time"), "pay", 1, "points", o.get("points"), "point_type", o.get("point_type"), "pay_status", o.get("pay_status"),
                    "price", o.get("price"), "buy_uid", me.get("id"), "buy_name", me.get("nickname"), "user_money", String.valueOf(o.get("price")));
        });
    }
}
