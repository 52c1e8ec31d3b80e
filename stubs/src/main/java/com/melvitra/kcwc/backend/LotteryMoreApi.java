package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rest of the lottery area of the backend stand-in, on KoiApi's tables ("lottery",
 * "lottery_code", "lottery_prize"): the lottery home list, the coupons and road books a publisher
 * picks, a lottery's prize areas and settings, the prizes a winner gets (each won prize is issued
 * once as a "coupon_order" row of source "lottery:<id>", CouponApi) and the merchant's koi
 * management: its draw-code ledger and statistics, and buying draw codes ("lottery_order" rows),
 * which stay unpaid since nothing here takes payment.
 */
final class LotteryMoreApi {

    private LotteryMoreApi() {
    }

    /** What one draw code costs a merchant (operator setting). */
    static final String CODE_PRICE = "1.00";

    static Map<String, Object> lottery(Backend backend, Object id) throws Backend.Failure {
        Map<String, Object> l = backend.store.get("lottery", Catalogue.toInt(id, -1));
        if (l == null) {
            throw new Backend.Failure(1, "抽奖不存在");
        }
        return l;
    }

    /** The lottery of a thread (a road book, or a lottery tied to a thread), or null. */
    static Map<String, Object> ofThread(Backend backend, Object threadId) {
        List<Map<String, Object>> found = backend.store.find("lottery", l -> Catalogue.same(l.get("thread_id"), threadId) || Catalogue.same(l.get("book_id"), threadId));
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean isOwner(Backend backend, Map<String, Object> l, Map<String, Object> me) {
        Map<String, Object> book = backend.store.get("roadbook", Catalogue.toInt(l.get("book_id"), -1));
        return Catalogue.same(l.get("user_id"), me.get("id")) || book != null && Catalogue.same(book.get("user_id"), me.get("id"));
    }

    /** A coupon in the CouponBean form of the prize pickers. */
    static Map<String, Object> couponBean(Map<String, Object> c, int nums) {
        Map<String, Object> shop = Catalogue.shop(c.get("org_id"));
        return Catalogue.map("id", c.get("id"), "title", c.get("title"), "denomination", String.valueOf(c.get("denomination")), "cover", c.getOrDefault("cover", ""),
                "org_name", shop == null ? "" : shop.get("name"), "create_org_id", Catalogue.toInt(c.get("org_id"), 0), "begin_time", c.get("begin_time"),
                "end_time", c.get("end_time"), "nums", nums, "prize_nums", nums, "create_time", String.valueOf(c.get("create_time")));
    }

    private static List<Map<String, Object>> prizeRows(Backend backend, Map<String, Object> l) {
        return backend.store.find("lottery_prize", p -> Catalogue.same(p.get("lottery_id"), l.get("id")));
    }

    /** The lucky codes of the user in a lottery. */
    private static List<Map<String, Object>> luckyCodes(Backend backend, Object lotteryId, Object userId) {
        return backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), lotteryId) && Catalogue.same(c.get("user_id"), userId)
                && Catalogue.same(c.get("is_prize"), 1));
    }

    /** Issues the prizes of an opened lottery to a winner, once each. */
    private static synchronized void awardPrizes(Backend backend, Map<String, Object> l, Map<String, Object> me) {
        KoiApi.openIfDue(backend, l, false);
        if (luckyCodes(backend, l.get("id"), me.get("id")).isEmpty()) {
            return;
        }
        String source = "lottery:" + l.get("id");
        for (Map<String, Object> p : prizeRows(backend, l)) {
            boolean had = !backend.store.find("coupon_order", o -> source.equals(o.get("source")) && Catalogue.same(o.get("user_id"), me.get("id"))
                    && Catalogue.same(o.get("prize_id"), p.get("id"))).isEmpty();
            Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(p.get("coupon_id"), -1));
            if (!had && c != null) {
                try {
                    CouponApi.issue(backend, c, me, 1, source).put("prize_id", p.get("id"));
                } catch (Backend.Failure e) {
                    // the coupon ran out: this prize is not given
                }
            }
        }
    }

    private static Map<String, Object> ticketBean(Backend backend, Map<String, Object> o, Request r) {
        Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(o.get("coupon_id"), -1));
        Map<String, Object> shop = c == null ? null : Catalogue.shop(c.get("org_id"));
        List<Map<String, Object>> dealers = new ArrayList<>();
        if (c != null) {
            for (Object id : c.get("dealer_ids") instanceof List ? (List<?>) c.get("dealer_ids") : List.of(c.get("org_id"))) {
                Map<String, Object> s = Catalogue.shop(id);
                if (s != null) {
                    String lat = r.get("lat", r.get("latitude")), lng = r.get("lng", r.get("longitude"));
                    dealers.add(Catalogue.map("id", s.get("id"), "name", s.get("name"), "full_name", s.get("full_name"), "tel", s.get("tel"), "logo", s.getOrDefault("logo", ""),
                            "address", s.get("address"), "latitude", String.valueOf(s.get("latitude")), "longitude", String.valueOf(s.get("longitude")),
                            "distance", lat == null || lng == null ? "" : String.format("%.1fkm", PunchApi.km(lat, lng, s.get("latitude"), s.get("longitude")))));
                }
            }
        }
        int status = Catalogue.same(o.get("status"), CouponApi.USED) ? 1 : 0;
        return Catalogue.map("id", o.get("id"), "order_sn", o.get("order_sn"), "is_expiration", c != null && String.valueOf(c.get("end_time")).compareTo(Catalogue.now()) < 0 ? 1 : 0,
                "online", 0, "coupon", c == null ? null : Catalogue.map("id", c.get("id"), "title", c.get("title"), "denomination", String.valueOf(c.get("denomination")),
                        "send_type", 1, "price", String.valueOf(c.get("price")), "end_time", c.get("end_time")),
                "issue_org", shop == null ? null : Catalogue.map("id", shop.get("id"), "name", shop.get("name")), "dealers", dealers,
                "codes", List.of(Catalogue.map("id", o.get("id"), "qrcode_type", 1, "code", o.getOrDefault("code", ""), "status", status,
                        "status_time", String.valueOf(o.getOrDefault("check_time", o.get("time"))))));
    }

    /** The codes a merchant's shop handed out at confirmed punches (punch rows that carry a code). */
    private static List<Map<String, Object>> sentCodes(Backend backend, Map<String, Object> shop) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : backend.store.find("punch", p -> Catalogue.same(p.get("store_id"), shop.get("id")) && p.get("code") != null)) {
            List<Map<String, Object>> c = backend.store.find("lottery_code", x -> Catalogue.same(x.get("code"), p.get("code")) && Catalogue.same(x.get("lottery_id"), p.get("lottery_id")));
            if (!c.isEmpty()) {
                out.add(c.get(0));
            }
        }
        return out;
    }

    private static Map<String, Object> orderInfo(Map<String, Object> o) {
        return Catalogue.map("id", o.get("id"), "cid", o.get("cid"), "order_sn", o.get("order_sn"), "order_title", "购买抽奖券", "goods_name", "抽奖券",
                "nums", o.get("nums"), "org_id", o.get("org_id"), "pay_status", o.get("pay_status"), "pay_type", 0, "price", CODE_PRICE,
                "amount", o.get("amount"), "amount_ori", o.get("amount"), "amount_discount", "0.00", "create_time", o.get("time"), "pay_time", "");
    }

    static void register(Backend backend) {
        // Lotteries of a create_type (1: the platform's koi, 2: published by users), newest first, each with its prizes' total (money_total) also as its 奖金 (money).
        backend.route("lotterynew/index/getLotteryHome", r -> {
            Map<String, Object> me = r.user();
            String type = r.get("create_type", "");
            List<Map<String, Object>> rows = backend.store.find("lottery", l -> type.isEmpty() || Catalogue.same(l.get("create_type"), type));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : Catalogue.page(r, rows)) {
                Map<String, Object> d = KoiApi.detail(backend, l, me);
                List<Map<String, Object>> coupons = new ArrayList<>();
                for (Map<String, Object> p : prizeRows(backend, l)) {
                    Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(p.get("coupon_id"), -1));
                    Map<String, Object> shop = Catalogue.shop(p.get("org_id"));
                    if (c != null) {
                        coupons.add(Catalogue.map("id", c.get("id"), "title", c.get("title"), "cover", c.getOrDefault("cover", ""), "denomination", PunchApi.num(c.get("denomination")),
                                "nums", Catalogue.toInt(p.get("prize_nums"), 1), "issue_org_id", Catalogue.toInt(p.get("org_id"), 0), "org_name", shop == null ? "" : shop.get("name")));
                    }
                }
                d.put("coupon_lists", coupons);
                d.put("money", String.valueOf(d.get("money_total")));
                d.put("group_id", 0);
                out.add(d);
            }
            return Catalogue.map("count", rows.size(), "list", out);
        });
        // The coupons the user can give as prizes: a merchant's shop coupons, else the user's unused ones.
        backend.route("lotterynew/index/getLotteryCouponNew", r -> {
            Map<String, Object> me = r.requireUser();
            CouponApi.load(backend);
            Map<String, Object> shop = PunchApi.orgOf(me);
            List<Map<String, Object>> out = new ArrayList<>();
            if (shop != null) {
                for (Map<String, Object> c : backend.store.find("coupon", c -> Catalogue.same(c.get("org_id"), shop.get("id")))) {
                    int left = CouponApi.left(backend, c);
                    out.add(Catalogue.map("id", c.get("id"), "coupon", couponBean(c, left), "count", CouponApi.sold(backend, c.get("id")), "inventory", left, "is_expiration", 0));
                }
            } else {
                Map<Object, Integer> held = new LinkedHashMap<>();
                for (Map<String, Object> o : backend.store.find("coupon_order", o -> Catalogue.same(o.get("user_id"), me.get("id")) && Catalogue.same(o.get("status"), CouponApi.ISSUED))) {
                    held.merge(o.get("coupon_id"), Catalogue.toInt(o.get("num"), 1), Integer::sum);
                }
                for (Map.Entry<Object, Integer> e : held.entrySet()) {
                    Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(e.getKey(), -1));
                    if (c != null) {
                        out.add(Catalogue.map("id", c.get("id"), "coupon", couponBean(c, e.getValue()), "count", e.getValue(), "inventory", e.getValue(), "is_expiration", 0));
                    }
                }
            }
            return Catalogue.paged(r, out);
        });
        // The user's road books, to tie a lottery to.
        backend.route("lotterynew/index/getLotteryRoadbook", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> rows = backend.store.find("roadbook", b -> Catalogue.same(b.get("user_id"), me.get("id")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : Catalogue.page(r, rows)) {
                out.add(Catalogue.map("id", b.get("id"), "uid", me.get("id"), "title", b.get("title"), "cover", b.getOrDefault("cover", ""),
                        "nickname", me.get("nickname"), "create_time", Catalogue.time(b.get("create_time"))));
            }
            return Catalogue.map("count", rows.size(), "list", out);
        });
        // The prizes (coupons) the user won: of one lottery (source_id) or of all.
        backend.route("lotterynew/index/getLotteryTicketList", r -> {
            Map<String, Object> me = r.requireUser();
            String lid = r.get("source_id", "");
            for (Map<String, Object> l : backend.store.find("lottery", l -> lid.isEmpty() || Catalogue.same(l.get("id"), lid))) {
                awardPrizes(backend, l, me);
            }
            List<Map<String, Object>> rows = backend.store.find("coupon_order", o -> Catalogue.same(o.get("user_id"), me.get("id"))
                    && String.valueOf(o.get("source")).startsWith("lottery:") && (lid.isEmpty() || ("lottery:" + lid).equals(o.get("source"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : "1".equals(r.get("is_all")) ? rows : Catalogue.page(r, rows)) {
                out.add(ticketBean(backend, o, r));
            }
            return Catalogue.map("list", out, "pagination", Catalogue.map("count", rows.size(), "page", r.getInt("page", 1)));
        });
        // The user's draw code of a lottery (id: the code's row, or the lottery): its prize for a winner.
        backend.route("lotterynew/user/codedetail", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> code = backend.store.get("lottery_code", r.getInt("id", -1));
            if (code == null || !Catalogue.same(code.get("user_id"), me.get("id"))) {
                Map<String, Object> l = lottery(backend, r.require("id"));
                KoiApi.openIfDue(backend, l, false);
                List<Map<String, Object>> mine = luckyCodes(backend, l.get("id"), me.get("id"));
                if (mine.isEmpty()) {
                    mine = backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), l.get("id")) && Catalogue.same(c.get("user_id"), me.get("id")));
                }
                if (mine.isEmpty()) {
                    throw new Backend.Failure(1, "您没有该抽奖的抽奖码");
                }
                code = mine.get(0);
            }
            Map<String, Object> l = lottery(backend, code.get("lottery_id"));
            awardPrizes(backend, l, me);
            double coupons = 0;
            List<Map<String, Object>> won = backend.store.find("coupon_order", o -> Catalogue.same(o.get("user_id"), me.get("id")) && ("lottery:" + l.get("id")).equals(o.get("source")));
            boolean used = !won.isEmpty();
            for (Map<String, Object> o : won) {
                Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(o.get("coupon_id"), -1));
                coupons += c == null ? 0 : PunchApi.num(c.get("denomination"));
                used &= Catalogue.same(o.get("status"), CouponApi.USED);
            }
            boolean lucky = Catalogue.same(code.get("is_prize"), 1);
            return Catalogue.map("id", code.get("id"), "lottery_id", l.get("id"), "lottery_type", Catalogue.toInt(l.get("lottery_type"), 0), "code", code.get("code"),
                    "title", lucky ? "恭喜您获得" + l.get("name") + "奖品" : String.valueOf(l.get("name")), "title_sub", won.size() + "张优惠券",
                    "price_coupon", String.format("%.2f", coupons), "price_coupon_total", coupons, "price_total", 0, "price_lucky", 0, "price_cash", "0", "cash_address", "",
                    "prize_nums", won.size(), "status", used ? 1 : 0, "qrcode_type", 1, "checkout_time", "");
        });
        // The koi draw of a thread (road book) for its pop-up.
        backend.route("lotterynew/index/getActLottery", r -> {
            Map<String, Object> l = ofThread(backend, r.require("thread_id"));
            if (l == null) {
                throw new Backend.Failure(1, "暂无抽奖");
            }
            return Catalogue.map("title", l.get("name"), "lottery_id", l.get("id"));
        });
        backend.route("lotterynew/index/getThreadLottery", r -> {
            Map<String, Object> l = ofThread(backend, r.require("thread_id"));
            if (l == null) {
                return Catalogue.map("lottery_id", 0, "detail", null);
            }
            Map<String, Object> d = KoiApi.detail(backend, l, r.user());
            Map<String, Object> book = backend.store.get("roadbook", Catalogue.toInt(l.get("book_id"), -1));
            d.put("create_by", book == null ? Catalogue.toInt(l.get("user_id"), 0) : book.get("user_id"));
            d.put("area_names", "");
            return Catalogue.map("lottery_id", l.get("id"), "detail", d);
        });
        // The prize areas of a lottery: one per sponsoring shop, with the coupons it put in.
        backend.route("lotterynew/index/lotteryprizelists", r -> {
            Map<String, Object> l = lottery(backend, r.require("id"));
            Map<Object, Map<String, Object>> areas = new LinkedHashMap<>();
            double total = 0;
            for (Map<String, Object> p : prizeRows(backend, l)) {
                Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(p.get("coupon_id"), -1));
                if (c == null) {
                    continue;
                }
                int n = Catalogue.toInt(p.get("prize_nums"), 1);
                total += PunchApi.num(c.get("denomination")) * n;
                Map<String, Object> shop = Catalogue.shop(p.get("org_id"));
                Map<String, Object> area = areas.computeIfAbsent(p.get("org_id"), k -> Catalogue.map("id", String.valueOf(k), "name", shop == null ? "奖区" : shop.get("name"),
                        "price", "0", "coupon_price", "0", "min_price", "0", "min_scale", "0", "prize_nums", 0, "content", "", "coupon_lists", new ArrayList<>()));
                area.put("prize_nums", Catalogue.toInt(area.get("prize_nums"), 0) + n);
                area.put("coupon_price", String.valueOf(PunchApi.num(area.get("coupon_price")) + PunchApi.num(c.get("denomination")) * n));
                Map<String, Object> bean = couponBean(c, n);
                bean.put("prize_id", p.get("id"));
                bean.put("prize_ht_id", p.get("id"));
                Catalogue.sub(area, "coupon_lists").add(Catalogue.map("id", c.get("id"), "coupon", bean, "count", n, "inventory", CouponApi.left(backend, c), "is_expiration", 0));
            }
            return Catalogue.map("lottery_info", Catalogue.map("id", l.get("id"), "price_coupon", String.format("%.2f", total)), "list", new ArrayList<>(areas.values()));
        });
        backend.route("lotterynew/index/setlotterycity", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> l = lottery(backend, r.require("id"));
            if (!isOwner(backend, l, me)) {
                throw new Backend.Failure(1, "只有发起者可以设置城市");
            }
            if (Catalogue.city(r.require("city_id")) == null) {
                throw new Backend.Failure(1, "城市不存在");
            }
            l.put("city_id", r.getInt("city_id", 0));
            return new ArrayList<>();
        });
        // The creator's settings of a lottery: open time and count, prizes, follow requirements.
        backend.route("lotterynew/index/eventSetting", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> l = lottery(backend, r.require("id"));
            if (!isOwner(backend, l, me)) {
                throw new Backend.Failure(1, "只有发起者可以设置");
            }
            String open = r.get("open_time", "");
            if (!open.isEmpty() && open.compareTo(Catalogue.now()) < 0) {
                throw new Backend.Failure(1, "开奖时间不能早于现在");
            }
            for (String k : new String[]{"open_time", "open_nums", "prize_nums", "is_follow_me", "is_follow_org", "is_follow_org_super", "config", "content"}) {
                if (r.get(k) != null) {
                    l.put(k, r.get(k));
                }
            }
            return Catalogue.map("id", l.get("id"));
        });
        // After a punch: the draw the punch gave a code for.
        backend.route("lotterynew/index/punchLotteryDetail", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> punched = backend.store.find("punch", p -> Catalogue.same(p.get("user_id"), me.get("id")) && p.get("lottery_id") != null);
            if (punched.isEmpty()) {
                throw new Backend.Failure(1, "暂无抽奖");
            }
            return KoiApi.detail(backend, lottery(backend, punched.get(0).get("lottery_id")), me);
        });

        // Merchant koi management (buying draw codes, the ledger, statistics).
        backend.route("lotterynew/index/getlotteryset", r -> {
            double pool = 0;
            for (Map<String, Object> o : backend.store.find("lottery_order", o -> Catalogue.same(o.get("pay_status"), 1))) {
                pool += PunchApi.num(o.get("amount"));
            }
            return Catalogue.map("code_price", CODE_PRICE, "price_total", String.format("%.2f", pool), "title", "购买抽奖券",
                    "desc", "抽奖券在顾客到店打卡时发放，每张" + CODE_PRICE + "元，计入锦鲤奖池");
        });
        backend.route("lotterynew/user/createorder", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            int nums = r.getInt("nums", 0);
            if (nums <= 0) {
                throw new Backend.Failure(1, "请输入购买数量");
            }
            Map<String, Object> o = backend.store.insert("lottery_order", Catalogue.map("user_id", me.get("id"), "org_id", shop.get("id"), "cid", r.getInt("cid", 4),
                    "nums", nums, "amount", String.format("%.2f", PunchApi.num(CODE_PRICE) * nums), "pay_status", 0, "order_sn", "LT" + System.nanoTime(), "time", Catalogue.now()));
            return Catalogue.map("id", String.valueOf(o.get("id")));
        });
        backend.route("lotterynew/user/orderdetails", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> o = Catalogue.row(backend, "lottery_order", r, "id");
            if (!Catalogue.same(o.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "内容不存在");
            }
            return orderInfo(o);
        });
        // Payment is not taken here: the order stays unpaid.
        Backend.Handler pay = r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> o = backend.store.get("lottery_order", r.getInt("id", r.getInt("order_id", -1)));
            if (o == null || !Catalogue.same(o.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "订单不存在");
            }
            throw new Backend.Failure(1, "暂不支持在线支付，订单未支付");
        };
        backend.route("lotterynew/user/getpayapi", pay);
        backend.route("lotterynew/user/getalipayapi", pay);
        // The shop's draw-code ledger: codes bought (paid orders, +) and handed out at punches (-).
        backend.route("lotterynew/user/codebilllists", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : backend.store.find("lottery_order", o -> Catalogue.same(o.get("org_id"), shop.get("id")) && Catalogue.same(o.get("pay_status"), 1))) {
                Map<String, Object> u = Catalogue.user(backend, o.get("user_id"));
                out.add(Catalogue.map("uid", o.get("user_id"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""), "nickname", u == null ? "" : u.get("nickname"),
                        "sex", u == null ? 0 : Catalogue.toInt(u.get("sex"), 0), "remarks", "购买抽奖券", "nums", o.get("nums"), "flag", 1, "create_time", o.get("time")));
            }
            for (Map<String, Object> c : sentCodes(backend, shop)) {
                Map<String, Object> u = Catalogue.user(backend, c.get("user_id"));
                out.add(Catalogue.map("uid", c.get("user_id"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""), "nickname", u == null ? "" : u.get("nickname"),
                        "sex", u == null ? 0 : Catalogue.toInt(u.get("sex"), 0), "remarks", "打卡发放", "nums", 1, "flag", 2, "create_time", c.get("time")));
            }
            out.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        // The codes the shop handed out, and whether they won.
        backend.route("lotterynew/user/codelists", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : sentCodes(backend, shop)) {
                Map<String, Object> l = backend.store.get("lottery", Catalogue.toInt(c.get("lottery_id"), -1));
                if (l != null) {
                    KoiApi.openIfDue(backend, l, false);
                }
                Map<String, Object> u = Catalogue.user(backend, c.get("user_id"));
                out.add(Catalogue.map("lottery_id", c.get("lottery_id"), "uid", c.get("user_id"), "is_lucky", Catalogue.toInt(c.get("is_prize"), 0),
                        "nickname", u == null ? "" : u.get("nickname"), "sex", u == null ? 0 : Catalogue.toInt(u.get("sex"), 0), "avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                        "code", c.get("code"), "create_time", c.get("time"), "is_valid", 1));
            }
            if ("1".equals(r.get("is_lucky"))) {
                out.removeIf(x -> !Catalogue.same(x.get("is_lucky"), 1));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        backend.route("lotterynew/user/orglotteryinfo", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> sent = sentCodes(backend, shop);
            int bought = 0;
            for (Map<String, Object> o : backend.store.find("lottery_order", o -> Catalogue.same(o.get("org_id"), shop.get("id")) && Catalogue.same(o.get("pay_status"), 1))) {
                bought += Catalogue.toInt(o.get("nums"), 0);
            }
            int staff = backend.store.find("punch_auth", a -> Catalogue.same(a.get("org_id"), shop.get("id"))).size();
            return Catalogue.map("lucky_nums", (int) sent.stream().filter(c -> Catalogue.same(c.get("is_prize"), 1)).map(c -> c.get("user_id")).distinct().count(),
                    "send_code_nums", sent.size(), "thread_join_nums", RoadBookMoreApi.booksIn(backend, shop, "0").size(), "punch_auth_nums", staff,
                    "punch_nums", backend.store.find("punch", p -> Catalogue.same(p.get("store_id"), shop.get("id")) && Catalogue.same(p.get("confirmed"), 1)).size(),
                    "code_nums", Math.max(0, bought - sent.size()));
        });
        // The koi periods (platform lotteries) a merchant's road book can be authorised for.
        backend.route("lotterynew/index/lists", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : backend.store.find("lottery", l -> Catalogue.same(l.get("create_type"), 1))) {
                l.put("listed_thread", r.get("thread_id", ""));
                out.add(Catalogue.map("id", l.get("id"), "name", l.get("name"), "year", Catalogue.toInt(l.get("year"), 0), "quarter", Catalogue.toInt(l.get("quarter"), 0),
                        "month", Catalogue.toInt(l.get("month"), 0), "lottery_type", Catalogue.toInt(l.get("lottery_type"), 0), "city_id", Catalogue.toInt(l.get("city_id"), 0),
                        "thread_ids", String.valueOf(l.getOrDefault("thread_id", ""))));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        // A koi period (id) in the merchant's road-book koi detail: its values and totals, the shop's share (prizes, codes, punch
        // clues) and the road book whose periods were listed last (lists' thread_id, kept on the period; this request names none).
        backend.route("lotterynew/index/details", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            Map<String, Object> l = lottery(backend, r.require("id"));
            Map<String, Object> d = KoiApi.detail(backend, l, r.user());
            double total = 0, ours = 0;
            for (Map<String, Object> p : prizeRows(backend, l)) {
                Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(p.get("coupon_id"), -1));
                double v = c == null ? 0 : PunchApi.num(c.get("denomination")) * Catalogue.toInt(p.get("prize_nums"), 1);
                total += v;
                ours += Catalogue.same(p.get("org_id"), shop.get("id")) ? v : 0;
            }
            List<Map<String, Object>> clues = backend.store.find("punch", p -> Catalogue.same(p.get("lottery_id"), l.get("id")) && p.get("code") != null);
            d.put("price_total", String.format("%.2f", total));
            d.put("price_coupon_org", String.format("%.2f", ours));
            d.put("code_nums_org", sentCodes(backend, shop).stream().filter(c -> Catalogue.same(c.get("lottery_id"), l.get("id"))).count());
            d.put("clue_nums", clues.size());
            d.put("clue_nums_org", clues.stream().filter(p -> Catalogue.same(p.get("store_id"), shop.get("id"))).count());
            Map<String, Object> b = backend.store.get("roadbook", Catalogue.toInt(l.get("listed_thread"), -1));
            if (b != null) {
                d.put("roadbook", RoadBookMoreApi.counted(backend, b));
            }
            return d;
        });
    }
}
