package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Punch-in at road-book stores in the backend stand-in: one "punch" row per user, store and road
 * book (store_id is the shop's id, book_id the road book's). The user punches a road book
 * (bookPunch: at its stop nearest to the user, joining the book's punch group, a "chat_group" row
 * with its book_id), or a store with a short post (bookPunchSay), or
 * declares what was spent at a store (bookPunchConfirm), which gives a confirmation number that
 * the store's staff scan (storeScanQrcode, punchConfirmStore) and confirm with a road book and its
 * koi draw (bookPunchConfirmCommit): the punch row is then confirmed and the user gets a draw code
 * ("lottery_code" rows, KoiApi). The user's screen polls isPunchConfirm.
 */
final class PunchApi {

    private PunchApi() {
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Distance in km between two points (plain spherical law). */
    static double km(Object lat1, Object lng1, Object lat2, Object lng2) {
        double a = Math.toRadians(num(lat1)), b = Math.toRadians(num(lat2));
        double d = Math.toRadians(num(lng2) - num(lng1));
        double c = Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(d);
        return 6371 * Math.acos(Math.max(-1, Math.min(1, c)));
    }

    /** The shop whose staff the user is (by the user's phone or org_id), or null. */
    static Map<String, Object> orgOf(Map<String, Object> user) {
        if (user == null) {
            return null;
        }
        if (user.get("org_id") != null) {
            Map<String, Object> shop = Catalogue.shop(user.get("org_id"));
            if (shop != null) {
                return shop;
            }
        }
        for (Map<String, Object> shop : Catalogue.shops()) {
            for (Map<String, Object> s : Catalogue.sub(shop, "salers")) {
                if (Catalogue.same(s.get("tel"), user.get("tel"))) {
                    return shop;
                }
            }
        }
        return null;
    }

    /** The merchant's shop, or a refusal. */
    static Map<String, Object> requireOrg(Map<String, Object> user) throws Backend.Failure {
        Map<String, Object> shop = orgOf(user);
        if (shop == null) {
            throw new Backend.Failure(3, "您不是商家员工，无权操作");
        }
        return shop;
    }

    /** The road books that have a stop at this shop. */
    static List<Map<String, Object>> booksAt(Backend backend, Object shopId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : backend.store.find("roadbook", b -> true)) {
            for (Map<String, Object> day : RoadBookApi.nodes(b)) {
                for (Map<String, Object> stop : Catalogue.sub(day, "data")) {
                    if (Catalogue.same(stop.get("org_id"), shopId) && !out.contains(b)) {
                        out.add(b);
                    }
                }
            }
        }
        return out;
    }

    /** The shops that are stops of a road book. */
    static List<Map<String, Object>> stopsOf(Map<String, Object> book) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> day : RoadBookApi.nodes(book)) {
            for (Map<String, Object> stop : Catalogue.sub(day, "data")) {
                Map<String, Object> shop = Catalogue.shop(stop.get("org_id"));
                if (shop != null && !out.contains(shop)) {
                    out.add(shop);
                }
            }
        }
        return out;
    }

    /** The user's punch at this store for this book (made when missing). */
    static Map<String, Object> punch(Backend backend, Map<String, Object> me, Object storeId, Object bookId) {
        List<Map<String, Object>> old = backend.store.find("punch", p -> Catalogue.same(p.get("user_id"), me.get("id"))
                && Catalogue.same(p.get("store_id"), storeId) && Catalogue.same(p.get("book_id"), bookId));
        if (!old.isEmpty()) {
            return old.get(0);
        }
        return backend.store.insert("punch", Catalogue.map("user_id", me.get("id"), "store_id", Catalogue.toInt(storeId, 0),
                "book_id", Catalogue.toInt(bookId, 0), "amount", "0", "status", 0, "time", Catalogue.now()));
    }

    private static Map<String, Object> signed(Map<String, Object> p, Map<String, Object> shop) {
        return Catalogue.map("id", p.get("id"), "name", shop == null ? "" : shop.get("name"), "status", String.valueOf(p.get("status")),
                "position", 0, "consume_amount", String.valueOf(p.get("amount")), "confirm_id", String.valueOf(p.get("id")),
                "points", new ArrayList<>(), "group_id", "");
    }

    private static Map<String, Object> userBean(Map<String, Object> u) {
        Map<String, Object> b = Catalogue.map("id", u.get("id"), "nickname", u.get("nickname"), "username", u.getOrDefault("nickname", ""),
                "avatar", u.getOrDefault("avatar", ""), "sex", Catalogue.toInt(u.get("sex"), 0), "age", Catalogue.toInt(u.get("age"), 0), "tel", "");
        for (String k : new String[]{"vip_type", "is_vip", "is_model", "is_expert", "is_doyen", "is_master", "is_official"}) {
            b.put(k, Catalogue.toInt(u.get(k), 0));
        }
        return b;
    }

    private static Map<String, Object> orgBean(Map<String, Object> shop) {
        return Catalogue.map("id", shop.get("id"), "name", shop.get("name"), "logo", shop.getOrDefault("logo", ""),
                "text", shop.getOrDefault("address", ""), "is_order", 0, "org_type_id", 1);
    }

    /** The punch of a confirmation number (its id). */
    private static Map<String, Object> byNumber(Backend backend, Request r) throws Backend.Failure {
        String number = r.require("number");
        List<Map<String, Object>> found = backend.store.find("punch", p -> number.equals(p.get("number")));
        if (found.isEmpty()) {
            throw new Backend.Failure(1, "无效的打卡码");
        }
        return found.get(0);
    }

    static void register(Backend backend) {
        // The stores near the user where a punch counts: stops of road books first, then other shops, within the nearby radius.
        backend.route("thread/roadbook_punch/bookPunchStore", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> b : backend.store.find("roadbook", b -> true)) {
                for (Map<String, Object> shop : stopsOf(b)) {
                    if (!seen.contains(shop.get("id"))) {
                        seen.add(shop.get("id"));
                        out.add(storeBean(shop, String.valueOf(b.get("id"))));
                    }
                }
            }
            for (Map<String, Object> shop : Catalogue.shops()) {
                if (!seen.contains(shop.get("id"))) {
                    out.add(storeBean(shop, ""));
                }
            }
            String lat = r.get("lat"), lng = r.get("lng");
            if (lat != null && lng != null) {
                out.removeIf(s -> km(lat, lng, s.get("latitude"), s.get("longitude")) > RoadBookMoreApi.NEARBY_KM);
                out.sort((a, b) -> Double.compare(km(lat, lng, a.get("latitude"), a.get("longitude")), km(lat, lng, b.get("latitude"), b.get("longitude"))));
            }
            return out;
        });
        // Punch a road book at its stop nearest to the user: a new punch earns points, listed in the reply, and joins the book's punch group (made when it has none).
        backend.route("thread/roadbook_punch/bookPunch", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> book = Catalogue.row(backend, "roadbook", r, "book_id");
            Map<String, Object> near = null;
            for (Map<String, Object> shop : stopsOf(book)) {
                if (near == null || km(r.get("lat"), r.get("lng"), shop.get("latitude"), shop.get("longitude"))
                        < km(r.get("lat"), r.get("lng"), near.get("latitude"), near.get("longitude"))) {
                    near = shop;
                }
            }
            Object storeId = near == null ? 0 : near.get("id");
            if (!backend.store.find("punch", p -> Catalogue.same(p.get("user_id"), me.get("id")) && Catalogue.same(p.get("book_id"), book.get("id"))
                    && Catalogue.same(p.get("store_id"), storeId)).isEmpty()) {
                throw new Backend.Failure(1, "您已打过卡了");
            }
            Map<String, Object> p = punch(backend, me, storeId, book.get("id"));
            p.put("status", 1);
            PointsApi.log(backend, me, null, "路书打卡", 5, 1, 1);
            List<Map<String, Object>> groups = backend.store.find("chat_group", g -> Catalogue.same(g.get("book_id"), book.get("id")));
            Map<String, Object> group = groups.isEmpty() ? ChatApi.newGroup(backend, book.get("title"), book.get("user_id")) : groups.get(0);
            group.put("book_id", book.get("id"));
            ChatApi.join(backend, group, me.get("id"));
            Map<String, Object> reply = signed(p, near);
            reply.put("points", List.of(Catalogue.map("rule_name", "路书打卡", "points", "5")));
            reply.put("group_id", String.valueOf(group.get("id")));
            return reply;
        });
        // Punch a store with a short post (photo, text, topic).
        backend.route("thread/roadbook_punch/bookPunchSay", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = Catalogue.shop(r.require("node_id"));
            if (shop == null) {
                throw new Backend.Failure(1, "门店不存在");
            }
            Map<String, Object> p = punch(backend, me, shop.get("id"), r.get("activity_id", "0"));
            p.put("content", r.get("content", ""));
            p.put("cover", r.get("cover", ""));
            p.put("topic", r.get("topic", ""));
            p.put("latitude", r.get("lat"));
            p.put("longitude", r.get("lng"));
            p.put("status", Math.max(1, Catalogue.toInt(p.get("status"), 0)));
            return signed(p, shop);
        });
        // The user declares what was spent at the store: a confirmation number for the staff to scan.
        backend.route("thread/roadbook_punch/bookPunchConfirm", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = Catalogue.shop(r.get("org_id", r.get("node_id")));
            if (shop == null) {
                throw new Backend.Failure(1, "门店不存在");
            }
            Map<String, Object> p = backend.store.get("punch", r.getInt("confirm_id", -1));
            if (p == null || !Catalogue.same(p.get("user_id"), me.get("id"))) {
                List<Map<String, Object>> mine = backend.store.find("punch", x -> Catalogue.same(x.get("user_id"), me.get("id")) && Catalogue.same(x.get("store_id"), shop.get("id")));
                p = mine.isEmpty() ? punch(backend, me, shop.get("id"), 0) : mine.get(0);
            }
            String amount = r.get("amount", "0");
            if (num(amount) < 0) {
                throw new Backend.Failure(1, "请输入正确的消费金额");
            }
            p.put("amount", amount);
            p.put("number", String.valueOf(100000000L + ((Integer) p.get("id")) * 1000L + (System.nanoTime() % 1000)));
            p.put("confirmed", 0);
            return Catalogue.map("number", p.get("number"), "confirm_id", String.valueOf(p.get("id")));
        });
        // The staff scan the user's code: refused unless they work at that store.
        backend.route("orgshop/detail/storeScanQrcode", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> p = byNumber(backend, r);
            Map<String, Object> shop = orgOf(me);
            if (shop == null || !Catalogue.same(shop.get("id"), p.get("store_id"))) {
                throw new Backend.Failure(3, "3");
            }
            return Catalogue.map("number", p.get("number"), "org_id", shop.get("id"));
        });
        backend.route("thread/roadbook_punch/punchConfirmStore", r -> {
            r.requireUser();
            Map<String, Object> p = byNumber(backend, r);
            Map<String, Object> shop = Catalogue.shop(p.get("store_id"));
            Map<String, Object> u = Catalogue.user(backend, p.get("user_id"));
            List<Map<String, Object>> books = new ArrayList<>();
            for (Map<String, Object> b : booksAt(backend, p.get("store_id"))) {
                Map<String, Object> lottery = KoiApi.lotteryOfBook(backend, b.get("id"));
                books.add(Catalogue.map("id", b.get("id"), "title", b.get("title"), "cover", b.getOrDefault("cover", ""), "lottery", lottery == null ? Catalogue.map("name", "", "price", "0", "lottery_id", 0) // the row reads a draw of every book
                        : Catalogue.map("name", lottery.getOrDefault("title", lottery.get("name")), "price", String.valueOf(lottery.getOrDefault("price", "0")), "lottery_id", lottery.get("id"),
                        "code_nums", backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), lottery.get("id"))).size(), "join_org_nums", 1, "price_total", 0)));
            }
            return Catalogue.map("org", shop == null ? null : orgBean(shop), "user", u == null ? null : userBean(u), "amount", String.valueOf(p.get("amount")),
                    "number", p.get("number"), "consume_amount", String.valueOf(p.get("amount")),
                    "lottery_num", String.valueOf(backend.store.find("lottery_code", c -> Catalogue.same(c.get("user_id"), p.get("user_id"))).size()),
                    "org_code_num", String.valueOf(backend.store.find("punch", x -> Catalogue.same(x.get("store_id"), p.get("store_id")) && Catalogue.same(x.get("confirmed"), 1)).size()),
                    "book_lists", books);
        });
        // The staff confirm the punch for a road book; a koi draw of the book gives the user a code.
        backend.route("thread/roadbook_punch/bookPunchConfirmCommit", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> p = byNumber(backend, r);
            Map<String, Object> shop = requireOrg(me);
            if (!Catalogue.same(shop.get("id"), p.get("store_id"))) {
                throw new Backend.Failure(3, "您不是该门店员工");
            }
            if (Catalogue.same(p.get("confirmed"), 1)) {
                throw new Backend.Failure(1, "已确认过了");
            }
            String bookId = r.get("book_id", "0");
            Map<String, Object> user = Catalogue.user(backend, p.get("user_id"));
            Map<String, Object> target = p;
            if (!Catalogue.same(p.get("book_id"), bookId) && user != null) {
                target = punch(backend, user, p.get("store_id"), bookId);
                target.put("amount", p.get("amount"));
                target.put("number", p.get("number"));
                p.remove("number");
            }
            target.put("confirmed", 1);
            target.put("status", 1);
            target.put("merchant_id", me.get("id"));
            Map<String, Object> lottery = backend.store.get("lottery", r.getInt("lottery_id", -1));
            if (lottery == null) {
                lottery = KoiApi.lotteryOfBook(backend, bookId);
            }
            if (lottery != null && user != null) {
                Map<String, Object> code = KoiApi.issueCode(backend, lottery, user, "punch");
                target.put("lottery_id", lottery.get("id"));
                target.put("lottery_name", lottery.get("title"));
                target.put("lottery_num", 1);
                target.put("code", code.get("code"));
            }
            return Catalogue.map("id", target.get("id"));
        });
        backend.route("thread/roadbook_punch/isPunchConfirm", r -> {
            Map<String, Object> me = r.requireUser();
            String number = r.require("number");
            List<Map<String, Object>> found = backend.store.find("punch", p -> number.equals(p.get("number")) && Catalogue.same(p.get("user_id"), me.get("id")));
            Map<String, Object> p = found.isEmpty() ? null : found.get(0);
            boolean done = p != null && Catalogue.same(p.get("confirmed"), 1);
            double pool = 0;
            for (Map<String, Object> x : backend.store.find("punch", x -> p != null && Catalogue.same(x.get("store_id"), p.get("store_id")) && Catalogue.same(x.get("confirmed"), 1))) {
                pool += num(x.get("amount"));
            }
            return Catalogue.map("pageCount", done ? 1 : 0, "punchMode", done ? 1 : 0, "lotteryCount", p == null ? 0 : Catalogue.toInt(p.get("lottery_num"), 0),
                    "poolAmount", (int) pool,
                    "title", p == null || p.get("lottery_name") == null ? "打卡成功" : String.valueOf(p.get("lottery_name")),
                    "scanCode", number);
        });
        // Punch records: the user's own, or (is_org=1) those of the staff member's store.
        backend.route("thread/roadbook_punch/punchRecord", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = "1".equals(r.get("is_org")) ? requireOrg(me) : null;
            // A user's records are those of the road book asked for (book_id).
            String bookId = r.get("book_id", "0");
            List<Map<String, Object>> rows = backend.store.find("punch", p -> shop != null ? Catalogue.same(p.get("store_id"), shop.get("id"))
                    : Catalogue.same(p.get("user_id"), me.get("id")) && ("0".equals(bookId) || Catalogue.same(p.get("book_id"), bookId)));
            double total = 0;
            List<Map<String, Object>> orgs = new ArrayList<>();
            for (Map<String, Object> p : rows) {
                total += num(p.get("amount"));
                Map<String, Object> s = Catalogue.shop(p.get("store_id"));
                if (s != null && Catalogue.byKey(orgs, "id", s.get("id")) == null) {
                    orgs.add(orgBean(s));
                }
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> p : Catalogue.page(r, rows)) {
                Map<String, Object> u = Catalogue.user(backend, p.get("user_id"));
                Map<String, Object> b = backend.store.get("roadbook", Catalogue.toInt(p.get("book_id"), -1));
                Map<String, Object> s = Catalogue.shop(p.get("store_id"));
                items.add(Catalogue.map("id", p.get("id"), "merchant_id", Catalogue.toInt(p.get("merchant_id"), 0), "org_id", Catalogue.toInt(p.get("store_id"), 0),
                        "user_id", p.get("user_id"), "lottery_id", Catalogue.toInt(p.get("lottery_id"), 0), "lottery_num", Catalogue.toInt(p.get("lottery_num"), 0),
                        "user_info", u == null ? null : userBean(u), "amount", String.valueOf(p.get("amount")), "lottery_name", p.getOrDefault("lottery_name", ""),
                        "title", b != null ? b.get("title") : s != null ? s.get("name") : "", "nickName", u == null ? "" : u.get("nickname"), "time", p.get("time")));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("org_id", shop == null ? 0 : shop.get("id"));
            reply.put("punch_num", String.valueOf(rows.size()));
            reply.put("total_amount", String.format("%.2f", total));
            reply.put("time", Catalogue.now());
            reply.put("record_lists", items);
            reply.put("org_lists", orgs);
            return reply;
        });
    }

    private static Map<String, Object> storeBean(Map<String, Object> shop, String bookId) {
        return Catalogue.map("id", shop.get("id"), "org_id", shop.get("id"), "name", shop.get("name"), "latitude", String.valueOf(shop.get("latitude")),
                "longitude", String.valueOf(shop.get("longitude")), "activity_id", bookId);
    }
}
