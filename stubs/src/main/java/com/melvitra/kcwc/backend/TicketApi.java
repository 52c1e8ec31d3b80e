package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Show tickets of the backend stand-in. The ticket types and credential types of each show are
 * operator data (backend/tickets.json). A free type is had by pre-registration (createForms): an
 * issued "ticket_order" (status 1) with its "ticket_item" rows (each with a ticket_sn to check in
 * with); a priced type makes an unpaid order (status 0, no items) since nothing here takes
 * payment. Tickets that merchants hand out ("ticket_free" rows) are received the same way. An
 * item can be forwarded to another phone (its owner changes). Credentials: "cert_apply" rows.
 * Registering, receiving, a ticket forwarded or handed to you and applying for a credential each
 * leave the user it concerns a 票证 notice whose link opens what it tells of.
 */
final class TicketApi {

    private TicketApi() {
    }

    static List<Map<String, Object>> types() {
        return Catalogue.list("tickets", "tickets");
    }

    static Map<String, Object> type(Object id) throws Backend.Failure {
        Map<String, Object> t = Catalogue.byKey(types(), "id", id);
        if (t == null) {
            throw new Backend.Failure(1, "票不存在");
        }
        return t;
    }

    static int left(Backend backend, Map<String, Object> t) {
        int n = 0;
        for (Map<String, Object> o : backend.store.find("ticket_order", o -> Catalogue.same(o.get("ticket_id"), t.get("id")) && Catalogue.same(o.get("status"), 1))) {
            n += Catalogue.toInt(o.get("num"), 1);
        }
        return Math.max(0, Catalogue.toInt(t.get("stock"), 0) - n);
    }

    /** An issued order of n tickets of this type for the user. */
    static Map<String, Object> issue(Backend backend, Map<String, Object> user, Map<String, Object> t, int n, int kind) throws Backend.Failure {
        if (left(backend, t) < n) {
            throw new Backend.Failure(1, "票已售罄");
        }
        Map<String, Object> o = backend.store.insert("ticket_order", Catalogue.map("user_id", user.get("id"), "exhibition_id", t.get("exhibition_id"),
                "ticket_id", t.get("id"), "num", n, "amount", "0", "status", 1, "type", kind, "order_sn", "TK" + System.nanoTime(), "time", Catalogue.now()));
        for (int i = 0; i < n; i++) {
            Map<String, Object> item = backend.store.insert("ticket_item", Catalogue.map("order_id", o.get("id"), "user_id", user.get("id"),
                    "ticket_id", t.get("id"), "exhibition_id", t.get("exhibition_id"), "status", 0));
            item.put("ticket_sn", "T" + (10000000 + Catalogue.toInt(item.get("id"), 0)));
            item.put("serial_sn", String.valueOf(item.get("id")));
        }
        return o;
    }

    private static Map<String, Object> ticketBean(Map<String, Object> t) {
        return Catalogue.map("id", t.get("id"), "name", t.get("name"), "price", String.valueOf(t.get("price")), "color", t.get("color"), "remarks", t.get("remarks"),
                "rule", t.getOrDefault("rule", ""), "begin_time", t.get("begin_time"), "end_time", t.get("end_time"), "bg_img", "", "logo_img", "", "status", 1);
    }

    private static Map<String, Object> itemBean(Map<String, Object> i) {
        return Catalogue.map("id", i.get("id"), "ticket_sn", i.get("ticket_sn"), "serial_sn", i.get("serial_sn"), "status", i.get("status"),
                "verified", Catalogue.same(i.get("status"), 1) || Catalogue.same(i.get("verified"), 1) ? 1 : 0, "checkout_time", i.getOrDefault("checkout_time", ""), "reserved", 0, "is_first", false);
    }

    static Map<String, Object> myTicket(Backend backend, Map<String, Object> o, List<Map<String, Object>> items) {
        Map<String, Object> t = Catalogue.byKey(types(), "id", o.get("ticket_id"));
        Map<String, Object> e = Catalogue.exhibition(o.get("exhibition_id"));
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Map<String, Object> i : items) {
            beans.add(itemBean(i));
        }
        int kind = Catalogue.toInt(o.get("type"), 1);
        return Catalogue.map("org_info", e == null ? null : Catalogue.map("name", e.get("name"), "address", e.get("address"), "full_name", e.get("name"), "logo", "", "tel", ""),
                "is_preview_buy", 0, "order_info", Catalogue.map("order_sn", o.get("order_sn"), "order_id", String.valueOf(o.get("id")), "reserved", 0, "reserve_type", 0),
                "sense_info", Catalogue.map("name", e == null ? "" : e.get("name")), "ticket_info", t == null ? null : ticketBean(t), "ticket_items", beans,
                "type", kind, "type_name", kind == 2 ? "购票" : kind == 3 ? "赠票" : "免费票");
    }

    private static Map<String, Object> me(Request r) throws Backend.Failure {
        return r.requireUser();
    }

    static void register(Backend backend) {
        // The free (pre-registration) ticket types of a show.
        backend.route("ticket/api/preRegTicketList", r -> {
            String show = r.get("sense_id", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : types()) {
                if ((show.isEmpty() || Catalogue.same(t.get("exhibition_id"), show)) && PunchApi.num(t.get("price")) <= 0) {
                    out.add(Catalogue.map("ticket_name", t.get("name"), "info", Catalogue.map("id", t.get("id"), "color", t.get("color"),
                            "price", String.valueOf(t.get("price")), "remarks", t.get("remarks"), "ex_notice", t.getOrDefault("ex_notice", ""))));
                }
            }
            return Catalogue.map("ticket_type", out);
        });
        // Pre-register for a free ticket (name and phone): one per user and type.
        backend.route("ticket/api/createForms", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> t = type(r.require("ticket_id"));
            if (PunchApi.num(t.get("price")) > 0) {
                throw new Backend.Failure(1, "该票需购买");
            }
            r.require("name");
            r.require("tel");
            if (!backend.store.find("ticket_order", o -> Catalogue.same(o.get("user_id"), user.get("id")) && Catalogue.same(o.get("ticket_id"), t.get("id"))).isEmpty()) {
                throw new Backend.Failure(1, "您已登记过了");
            }
            Map<String, Object> o = issue(backend, user, t, 1, 1);
            o.put("name", r.get("name"));
            o.put("tel", r.get("tel"));
            MessageApi.notice(backend, user.get("id"), 0, MessageApi.TICKET, 0, "预登记成功", "您已预登记" + t.get("name") + "，凭票入场", "", null,
                    "查看预登记", "ticket_apply", t.get("exhibition_id"));
            List<String> sns = new ArrayList<>();
            for (Map<String, Object> i : backend.store.find("ticket_item", i -> Catalogue.same(i.get("order_id"), o.get("id")))) {
                sns.add(String.valueOf(i.get("ticket_sn")));
            }
            return sns;
        });
        backend.route("ticket/api/applyStatus", r -> {
            Map<String, Object> user = me(r);
            String show = r.get("sense_id", "");
            boolean has = !backend.store.find("ticket_order", o -> Catalogue.same(o.get("user_id"), user.get("id")) && Catalogue.same(o.get("exhibition_id"), show)
                    && Catalogue.same(o.get("type"), 1)).isEmpty();
            return Catalogue.map("status", has ? 1 : 0);
        });
        // The priced ticket types of a show.
        backend.route("ticket/api/buyTicketList", r -> {
            Map<String, Object> e = Catalogue.exhibition(r.get("activity_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : types()) {
                if ((e == null || Catalogue.same(t.get("exhibition_id"), e.get("id"))) && PunchApi.num(t.get("price")) > 0) {
                    out.add(Catalogue.map("id", t.get("id"), "name", t.get("name"), "price", String.valueOf(t.get("price")), "remarks", t.get("remarks"), "stock", left(backend, t)));
                }
            }
            return Catalogue.map("name", e == null ? "" : e.get("name"), "cover", "", "rule", out.isEmpty() ? "" : Catalogue.byKey(types(), "id", out.get(0).get("id")).get("rule"), "tickets", out);
        });
        // Buy tickets: an unpaid order.
        backend.route("ticket/api/generateOrder", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> t = type(r.require("ticket_id"));
            int n = Math.max(1, r.getInt("num", 1));
            if (left(backend, t) < n) {
                throw new Backend.Failure(1, "余票不足");
            }
            Map<String, Object> o = backend.store.insert("ticket_order", Catalogue.map("user_id", user.get("id"), "exhibition_id", t.get("exhibition_id"),
                    "ticket_id", t.get("id"), "num", n, "amount", String.format("%.2f", PunchApi.num(t.get("price")) * n), "status", 0, "type", 2,
                    "order_sn", "TK" + System.nanoTime(), "time", Catalogue.now()));
            return Catalogue.map("order_sn", o.get("order_sn"), "order_id", String.valueOf(o.get("id")), "reserved", 0, "reserve_type", 0);
        });
        backend.route("ticket/api/payResult", r -> {
            Map<String, Object> o = orderByIdOrSn(backend, r.require("order_id"));
            return Catalogue.map("details", Catalogue.map("status", o.get("status")), "status", o.get("status"));
        });
        // My tickets: status 0 unused, 1 used, 2 invalid.
        backend.route("ticket/api/myTicketList", r -> {
            Map<String, Object> user = me(r);
            int status = r.getInt("status", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : backend.store.find("ticket_order", o -> Catalogue.same(o.get("status"), 1))) {
                List<Map<String, Object>> items = backend.store.find("ticket_item", i -> Catalogue.same(i.get("order_id"), o.get("id"))
                        && Catalogue.same(i.get("user_id"), user.get("id")) && Catalogue.same(i.get("status"), status));
                if (!items.isEmpty()) {
                    out.add(myTicket(backend, o, items));
                }
            }
            return Catalogue.map("tickets", out);
        });
        backend.route("ticket/api/orderDetail", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> o = orderByIdOrSn(backend, r.require("order_id"));
            return myTicket(backend, o, backend.store.find("ticket_item", i -> Catalogue.same(i.get("order_id"), o.get("id")) && Catalogue.same(i.get("user_id"), user.get("id"))));
        });
        // Forward an unused ticket to someone by phone.
        backend.route("ticket/api/forwardTicket", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> item = Catalogue.row(backend, "ticket_item", r, "ticket_item_id");
            if (!Catalogue.same(item.get("user_id"), user.get("id")) || !Catalogue.same(item.get("status"), 0)) {
                throw new Backend.Failure(1, "该票不能转发");
            }
            String phone = r.require("to_mobile");
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.Failure(1, "请输入正确的手机号");
            }
            Map<String, Object> to = backend.store.userByPhone(phone);
            if (Catalogue.same(to.get("id"), user.get("id"))) {
                throw new Backend.Failure(1, "不能转发给自己");
            }
            item.put("user_id", to.get("id"));
            item.put("from_user_id", user.get("id"));
            MessageApi.notice(backend, to.get("id"), user.get("id"), MessageApi.TICKET, 0, "收到转赠门票", user.get("nickname") + "转赠给您一张" + type(item.get("ticket_id")).get("name"),
                    "", null, "查看门票", "ticket_my", item.get("id"));
            return null;
        });
        // Tickets handed to me by merchants (status 0 to claim, 1 claimed), and receiving one.
        backend.route("ticket/api/freeTicketList", r -> {
            Map<String, Object> user = me(r);
            int status = r.getInt("status", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("ticket_free", f -> (Catalogue.same(f.get("to_tel"), user.get("tel")) || Catalogue.same(f.get("to_user_id"), user.get("id")))
                    && Catalogue.same(f.get("status"), status))) {
                Map<String, Object> t = Catalogue.byKey(types(), "id", f.get("ticket_id"));
                Map<String, Object> e = t == null ? null : Catalogue.exhibition(t.get("exhibition_id"));
                Map<String, Object> from = Catalogue.user(backend, f.get("from_user_id"));
                Map<String, Object> shop = Catalogue.shop(f.get("org_id"));
                out.add(Catalogue.map("id", f.get("id"), "nums", Catalogue.toInt(f.get("nums"), 1), "receive_time_limit", 0, "lose_time", t == null ? "" : t.get("end_time"),
                        "now_time", Catalogue.now(), "ticket", t == null ? null : ticketBean(t), "sense", Catalogue.map("name", e == null ? "" : e.get("name")),
                        "org_info", shop == null ? null : Catalogue.map("name", shop.get("name"), "address", shop.get("address"), "full_name", shop.get("full_name"), "logo", "", "tel", shop.get("tel")),
                        "worker_info", from == null ? null : Catalogue.map("id", from.get("id"), "nickname", from.get("nickname")), "status", f.get("status")));
            }
            return Catalogue.map("list", out);
        });
        backend.route("ticket/api/receiveFreeTicket", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> f = Catalogue.row(backend, "ticket_free", r, "id");
            if (Catalogue.same(f.get("status"), 1)) {
                throw new Backend.Failure(1, "已领取");
            }
            Map<String, Object> t = type(f.get("ticket_id"));
            Map<String, Object> o = issue(backend, user, t, Math.max(1, Catalogue.toInt(f.get("nums"), 1)), 3);
            MessageApi.notice(backend, user.get("id"), 0, MessageApi.TICKET, 0, "领票成功", "您已领取" + t.get("name") + o.get("num") + "张", "", null,
                    "查看门票", "ticket_my", o.get("id"));
            f.put("status", 1);
            f.put("to_user_id", user.get("id"));
            return null;
        });
        // The staff hand free tickets to a phone.
        backend.route("ticket/user/sendTicket", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> shop = PunchApi.requireOrg(user);
            Map<String, Object> t = type(r.get("ticket_id", r.require("id")));
            String phone = r.get("to_mobile", "");
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.Failure(1, "请输入正确的手机号");
            }
            Map<String, Object> f = backend.store.insert("ticket_free", Catalogue.map("from_user_id", user.get("id"), "org_id", shop.get("id"), "ticket_id", t.get("id"),
                    "to_tel", phone, "nums", Math.max(1, r.getInt("nums", 1)), "status", 0));
            for (Map<String, Object> to : backend.store.find("user", u -> phone.equals(u.get("tel")))) {
                MessageApi.notice(backend, to.get("id"), user.get("id"), MessageApi.TICKET, 0, "收到赠票", shop.get("name") + "赠送您" + t.get("name") + f.get("nums") + "张，请及时领取",
                        "", null, "去领取", "ticket_free", f.get("id"));
            }
            return f;
        });
        // Credentials of a show: types to apply for, applying, and mine.
        backend.route("ticket/api/getCertTypes", r -> {
            Map<String, Object> e = Catalogue.exhibition(r.get("event_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : Catalogue.list("tickets", "cert_types")) {
                if (e == null || Catalogue.same(c.get("exhibition_id"), e.get("id"))) {
                    list.add(Catalogue.map("id", c.get("id"), "name", c.get("name"), "remarks", c.get("remarks"), "apply_items", new ArrayList<>()));
                }
            }
            return Catalogue.map("count", list.size(), "list", list, "event", e == null ? null : event(e));
        });
        backend.route("ticket/api/applyCert", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> c = Catalogue.byKey(Catalogue.list("tickets", "cert_types"), "id", r.require("type_id"));
            if (c == null) {
                throw new Backend.Failure(1, "证件类型不存在");
            }
            if (!backend.store.find("cert_apply", a -> Catalogue.same(a.get("user_id"), user.get("id")) && Catalogue.same(a.get("type_id"), c.get("id"))).isEmpty()) {
                throw new Backend.Failure(1, "您已申请过了");
            }
            Map<String, Object> a = backend.store.insert("cert_apply", Catalogue.map("user_id", user.get("id"), "type_id", c.get("id"), "event_id", c.get("exhibition_id"), "status", 0));
            MessageApi.notice(backend, user.get("id"), 0, MessageApi.TICKET, 0, "证件申请已提交", "您的" + c.get("name") + "申请已提交，请等待审核", "", null,
                    "我的证件", "cert_my", a.get("id"));
            return null;
        });
        backend.route("ticket/api/myCertList", r -> {
            Map<String, Object> user = me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("cert_apply", a -> Catalogue.same(a.get("user_id"), user.get("id")))) {
                Map<String, Object> c = Catalogue.byKey(Catalogue.list("tickets", "cert_types"), "id", a.get("type_id"));
                Map<String, Object> e = Catalogue.exhibition(a.get("event_id"));
                out.add(Catalogue.map("count", 1, "event", e == null ? null : event(e), "list", List.of(Catalogue.map("id", a.get("id"), "name", c == null ? "" : c.get("name"),
                        "remarks", Catalogue.same(a.get("status"), 1) ? "已通过" : "审核中", "apply_items", new ArrayList<>()))));
            }
            return out;
        });
    }

    private static Map<String, Object> event(Map<String, Object> e) {
        return Catalogue.map("id", e.get("id"), "name", e.get("name"), "cover", "", "catid", 0, "start_time", e.get("start_time"), "end_time", e.get("end_time"));
    }

    static Map<String, Object> orderByIdOrSn(Backend backend, String key) throws Backend.Failure {
        List<Map<String, Object>> found = backend.store.find("ticket_order", o -> Catalogue.same(o.get("id"), key) || Catalogue.same(o.get("order_sn"), key));
        if (found.isEmpty()) {
            throw new Backend.Failure(1, "订单不存在");
        }
        return found.get(0);
    }
}
