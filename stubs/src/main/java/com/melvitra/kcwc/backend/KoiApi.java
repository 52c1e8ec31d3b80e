/*
 * Registers lottery routes that read and change "lottery", "lottery_code" and "lottery_prize" rows
 * in backend.store. No timer opens a draw; each path that reads a lottery (detail, join, the
 * member lists, the code lists) calls openIfDue first, so a draw past its open time is settled
 * when someone next looks at it. issueCode numbers a code from the count of the lottery's codes.
 * The draw shuffles the codes, marks codes of distinct users up to prize_nums and sends each
 * participant a MessageApi notice. detail builds the map the screens read from the members, the
 * prizes and the linked roadbook rows.
 */
package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Koi draws and lotteries of the backend stand-in: "lottery" rows (name, lottery_type, period
 * year/quarter/month, city_id, the road book book_id or thread_id it belongs to, creator, open
 * time, prize count), the draw codes users get by joining or punching ("lottery_code" rows) and
 * the prizes merchants sponsor ("lottery_prize" rows: a coupon and a count). The platform's koi of
 * the current period is made at the first look for it. A draw opens once its open time has passed
 * (or its creator opens it): winners are picked among the codes, at most prize_nums, and its
 * status turns 3 (ended, as the lottery screens read it).
 */
final class KoiApi {

    private KoiApi() {
    }

    /** The koi draw of a road book, or null. */
    static Map<String, Object> lotteryOfBook(Backend backend, Object bookId) {
        List<Map<String, Object>> found = backend.store.find("lottery", l -> Catalogue.same(l.get("book_id"), bookId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Gives the user a draw code for the lottery. */
    static Map<String, Object> issueCode(Backend backend, Map<String, Object> lottery, Map<String, Object> user, String source) {
        int n = backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), lottery.get("id"))).size() + 1;
        String code = String.format("%d%05d", Catalogue.toInt(lottery.get("id"), 0), n);
        return backend.store.insert("lottery_code", Catalogue.map("lottery_id", lottery.get("id"), "user_id", user.get("id"), "code", code,
                "source", source, "is_prize", 0, "time", Catalogue.now()));
    }

    private static List<Map<String, Object>> codes(Backend backend, Object lotteryId) {
        return backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), lotteryId));
    }

    /** Opens the draw when its time has come: marks up to prize_nums codes (one per user) as won. */
    static synchronized void openIfDue(Backend backend, Map<String, Object> l, boolean force) {
        if (Catalogue.same(l.get("is_open"), 1)) {
            return;
        }
        String open = String.valueOf(l.getOrDefault("open_time", ""));
        if (!force && (open.isEmpty() || open.compareTo(Catalogue.now()) > 0)) {
            return;
        }
        List<Map<String, Object>> all = codes(backend, l.get("id"));
        java.util.Collections.shuffle(all);
        List<Object> winners = new ArrayList<>();
        int prizes = Math.max(1, Catalogue.toInt(l.get("prize_nums"), 1));
        for (Map<String, Object> c : all) {
            if (winners.size() < prizes && !winners.contains(c.get("user_id"))) {
                winners.add(c.get("user_id"));
                c.put("is_prize", 1);
            }
        }
        l.put("is_open", 1);
        l.put("status", 3);
        l.put("opened_time", Catalogue.now());
        // Each participant is told whether they won.
        for (Object user : all.stream().map(c -> c.get("user_id")).distinct().toArray()) {
            boolean won = winners.contains(user);
            MessageApi.notice(backend, user, 0, MessageApi.LOTTERY, 13, won ? "恭喜中奖" : "未中奖",
                    "「" + l.get("name") + "」已开奖，" + (won ? "您中奖了" : "很遗憾您未中奖"), null, l.get("id"), "查看我的抽奖码", "mineLotteryTicket", l.get("id"));
        }
    }

    private static Map<String, Object> member(Backend backend, Map<String, Object> c, Map<String, Object> l) {
        Map<String, Object> u = Catalogue.user(backend, c.get("user_id"));
        return Catalogue.map("uid", c.get("user_id"), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                "sex", u == null ? 0 : Catalogue.toInt(u.get("sex"), 0), "code", c.get("code"), "create_time", c.get("time"), "is_valid", 1,
                "is_prize", c.get("is_prize"), "is_lucky", c.get("is_prize"), "act_type", 19, "open_time", l.getOrDefault("open_time", ""),
                "is_open", Catalogue.toInt(l.get("is_open"), 0), "lottery_id", l.get("id"), "is_vip", u == null ? 0 : Catalogue.toInt(u.get("is_vip"), 0), "tel", "");
    }

    private static List<Map<String, Object>> members(Backend backend, Map<String, Object> l, boolean luckyOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : codes(backend, l.get("id"))) {
            if (!luckyOnly || Catalogue.same(c.get("is_prize"), 1)) {
                out.add(member(backend, c, l));
            }
        }
        return out;
    }

    static List<Map<String, Object>> prizes(Backend backend, Map<String, Object> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : backend.store.find("lottery_prize", p -> Catalogue.same(p.get("lottery_id"), l.get("id")))) {
            Map<String, Object> coupon = backend.store.get("coupon", Catalogue.toInt(p.get("coupon_id"), -1));
            Map<String, Object> shop = Catalogue.shop(p.get("org_id"));
            out.add(Catalogue.map("id", p.get("id"), "coupon_id", Catalogue.toInt(p.get("coupon_id"), 0), "prize_id", Catalogue.toInt(p.get("coupon_id"), 0), "prize_ht_id", p.get("id"), "coupon_cover", coupon == null ? "" : coupon.getOrDefault("cover", ""),
                    "coupon_title", coupon == null ? p.getOrDefault("title", "") : coupon.get("title"), "title", coupon == null ? p.getOrDefault("title", "") : coupon.get("title"),
                    "cover", coupon == null ? "" : coupon.getOrDefault("cover", ""), "denomination", coupon == null ? "0" : String.valueOf(coupon.getOrDefault("denomination", coupon.get("price"))),
                    "org_name", shop == null ? "" : shop.get("name"), "issue_org_id", Catalogue.toInt(p.get("org_id"), 0), "create_org_id", Catalogue.toInt(p.get("org_id"), 0),
                    "source_type", 1, "nums", Catalogue.toInt(p.get("prize_nums"), 1), "prize_nums", Catalogue.toInt(p.get("prize_nums"), 1), "create_time", String.valueOf(p.get("create_time"))));
        }
        return out;
    }

    /** The lottery in the detail form (EventInfoModel and LotteryInfoModel share most keys). */
    static Map<String, Object> detail(Backend backend, Map<String, Object> l, Map<String, Object> me) {
        openIfDue(backend, l, false);
        List<Map<String, Object>> joins = members(backend, l, false);
        List<Map<String, Object>> lucky = members(backend, l, true);
        List<Map<String, Object>> prizes = prizes(backend, l);
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "intro", "content", "cover", "open_time", "act_types", "follow_uids", "forward_content"}) {
            d.put(k, l.get(k) == null ? "" : String.valueOf(l.get(k)));
        }
        // act_types: the form's 参与动作, each its place (from 1) in R.array.lottery_add_action.
        List<String> acts = List.of("关注", "转发", "评论", "点赞");
        d.put("act_types_name", String.join("、", java.util.Arrays.stream(String.valueOf(d.get("act_types")).split(","))
                .filter(a -> a.matches("[1-4]")).map(a -> acts.get(Integer.parseInt(a) - 1)).toArray(String[]::new)));
        d.put("id", l.get("id"));
        for (String k : new String[]{"lottery_type", "year", "quarter", "month", "city_id", "open_type", "open_nums", "visible", "create_type", "is_follow_me", "is_follow_org", "is_follow_org_super", "twitter_id"}) {
            d.put(k, Catalogue.toInt(l.get(k), 0));
        }
        d.put("status", Catalogue.toInt(l.get("status"), 1));
        d.put("is_on", 1);
        d.put("is_open", Catalogue.toInt(l.get("is_open"), 0));
        d.put("prize_nums", Math.max(prizes.size(), Catalogue.toInt(l.get("prize_nums"), 0)));
        d.put("join_nums", joins.size());
        d.put("code_nums", joins.size());
        d.put("lucky_nums", lucky.size());
        d.put("coupon_nums", prizes.size());
        d.put("money_total", (int) Math.round(prizes.stream().mapToDouble(p -> CarMoreApi.num(String.valueOf(p.get("denomination")), 0) * (Integer) p.get("nums")).sum()));
        d.put("join_org_nums", (int) prizes.stream().map(p -> p.get("issue_org_id")).distinct().count());
        d.put("create_time", String.valueOf(l.get("create_time")));
        d.put("fb_time", String.valueOf(l.get("create_time")));
        d.put("join_lists", joins.size() > 30 ? joins.subList(0, 30) : joins);
        d.put("lucky_lists", lucky);
        d.put("prize_lists", prizes);
        // The prizes as the coupons they give (the app opens a coupon_lists row's id as a coupon).
        d.put("coupon_lists", prizes.stream().map(p -> {
            Map<String, Object> c = new LinkedHashMap<>(p);
            c.put("id", p.get("coupon_id"));
            return c;
        }).collect(java.util.stream.Collectors.toList()));
        d.put("give_lists", new ArrayList<>());
        d.put("city_lists", new ArrayList<>());
        d.put("area_name", "");
        // One code a confirmed punch whatever was spent (PunchApi), so the spend per code is 0; a sponsor's coupon must stay valid until the draw
        // (the month's end, as the platform's month koi, while no draw time is set).
        d.put("price_to_code", "0");
        String open = String.valueOf(l.getOrDefault("open_time", "")), until = open.matches("\\d{4}-\\d{2}-\\d{2}.*") ? open.substring(0, 10)
                : java.time.YearMonth.now().atEndOfMonth().toString();
        d.put("coupon_valid_time", Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(until))) + "天");
        d.put("is_join", me != null && joins.stream().anyMatch(j -> Catalogue.same(j.get("uid"), me.get("id"))) ? 1 : 0);
        d.put("is_lucky", me != null && lucky.stream().anyMatch(j -> Catalogue.same(j.get("uid"), me.get("id"))) ? 1 : 0);
        d.put("is_first", 0);
        List<Map<String, Object>> books = new ArrayList<>();
        // The road books: those a published form listed (thread_id), else the book_id.
        for (String id : String.valueOf(l.getOrDefault("thread_id", l.get("book_id"))).split(",")) {
            Map<String, Object> book = backend.store.get("roadbook", Catalogue.toInt(id, -1));
            if (book == null) {
                continue;
            }
            Map<String, Object> u = Catalogue.user(backend, book.get("user_id"));
            Map<String, Object> rb = Catalogue.map("id", book.get("id"), "model_id", book.get("id"), "title", book.get("title"), "cover", book.getOrDefault("cover", ""),
                    "create_by", book.get("user_id"), "uid", book.get("user_id"), "nickname", u == null ? "" : u.get("nickname"), "create_time", Catalogue.time(book.get("create_time")));
            d.putIfAbsent("roadbook", rb);
            books.add(rb);
        }
        d.put("roadbook_lists", books);
        return d;
    }

    private static String period(Calendar c, int kind) {
        return kind == 1 ? c.get(Calendar.YEAR) + "年锦鲤" : kind == 2 ? c.get(Calendar.YEAR) + "年第" + (c.get(Calendar.MONTH) / 3 + 1) + "季度锦鲤"
                : c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月锦鲤";
    }

    /** The platform koi of this type (and city) for the current period, made at the first look. */
    private static synchronized Map<String, Object> platform(Backend backend, Request r) {
        int type = r.getInt("lottery_type", 1);
        String city = r.get("city_id", "");
        Calendar c = Calendar.getInstance();
        List<Map<String, Object>> found = backend.store.find("lottery", l -> Catalogue.same(l.get("create_type"), 1) && Catalogue.same(l.get("lottery_type"), type)
                && (city.isEmpty() || Catalogue.same(l.get("city_id"), city)) && Catalogue.same(l.get("year"), c.get(Calendar.YEAR))
                && Catalogue.same(l.get("month"), c.get(Calendar.MONTH) + 1));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        String open = new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + " 20:00:00";
        Map<String, Object> cityRow = Catalogue.city(city);
        return backend.store.insert("lottery", Catalogue.map("name", (cityRow == null ? "" : cityRow.get("name")) + period(c, type == 2 ? 3 : type == 3 ? 3 : 3),
                "lottery_type", type, "create_type", 1, "year", c.get(Calendar.YEAR), "quarter", c.get(Calendar.MONTH) / 3 + 1, "month", c.get(Calendar.MONTH) + 1,
                "city_id", Catalogue.toInt(city, 0), "open_time", open, "prize_nums", 3, "status", 1, "is_open", 0, "user_id", 0, "intro", "打卡路书门店即可获得抽奖码"));
    }

    private static Map<String, Object> lottery(Backend backend, Request r) throws Backend.Failure {
        Map<String, Object> l = backend.store.get("lottery", r.getInt("lottery_id", r.getInt("id", -1)));
        if (l == null && r.get("target_id") != null) {
            l = lotteryOfBook(backend, r.get("target_id"));
            if (l == null) {
                l = backend.store.get("lottery", r.getInt("target_id", -1));
            }
        }
        if (l == null) {
            throw new Backend.Failure(1, "抽奖不存在");
        }
        return l;
    }

    static void register(Backend backend) {
        backend.route("lotterynew/index/getlotteryid", r -> {
            Map<String, Object> l = backend.store.get("lottery", r.getInt("id", -1));
            if (l == null && r.get("thread_id") != null) {
                List<Map<String, Object>> byThread = backend.store.find("lottery", x -> Catalogue.same(x.get("thread_id"), r.get("thread_id")) || Catalogue.same(x.get("book_id"), r.get("thread_id")));
                l = byThread.isEmpty() ? null : byThread.get(0);
            }
            if (l == null) {
                l = platform(backend, r);
            }
            return Catalogue.map("lottery_id", l.get("id"), "detail", detail(backend, l, r.user()));
        });
        backend.route("lotterynew/index/getLotteryInfo", r -> detail(backend, lottery(backend, r), r.user()));
        // The platform's koi that merchants sponsor for road books (the road book's 路书抽奖 page asks for it by a fixed id, "1").
        backend.route("lotterynew/index/systemlottery", r -> {
            Map<String, Object> l = backend.store.get("lottery", r.getInt("id", -1));
            l = l == null ? platform(backend, r) : l;
            Map<String, Object> d = detail(backend, l, r.user());
            d.put("money", 0);
            return Catalogue.map("lottery_id", l.get("id"), "lottery_info", d);
        });
        Backend.Handler join = r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> l = lottery(backend, r);
            openIfDue(backend, l, false);
            if (Catalogue.same(l.get("is_open"), 1)) {
                throw new Backend.Failure(1, "已开奖");
            }
            if (!backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), l.get("id")) && Catalogue.same(c.get("user_id"), me.get("id"))
                    && "join".equals(c.get("source"))).isEmpty()) {
                throw new Backend.Failure(1, "您已参与");
            }
            Map<String, Object> code = issueCode(backend, l, me, "join");
            MessageApi.notice(backend, me.get("id"), 0, MessageApi.LOTTERY, 13, "参与成功", "您已参与「" + l.get("name") + "」，抽奖码" + code.get("code"),
                    null, l.get("id"), "查看我的抽奖码", "mineLotteryTicket", l.get("id"));
            return new ArrayList<>();
        };
        backend.route("lotterynew/index/joinLottery", join);
        // A merchant sponsors coupons of the shop for a road book (thread_id) as prizes of the platform's koi that the
        // road book's 路书抽奖 page shows and the form names (systemlottery) (prize: a JSON list of prize_id, the coupon, and prize_nums).
        backend.route("lotterynew/index/joinsystemlottery", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            Map<String, Object> l = r.get("lottery_id") != null ? lottery(backend, r) : platform(backend, r);
            List<Map<String, Object>> prizes = new ArrayList<>();
            for (com.fasterxml.jackson.databind.JsonNode p : backend.json.readTree(r.require("prize"))) {
                Map<String, Object> c = CouponApi.coupon(backend, p.path("prize_id").asText());
                int nums = Math.max(1, p.path("prize_nums").asInt(1));
                if (!Catalogue.same(c.get("org_id"), shop.get("id"))) {
                    throw new Backend.Failure(1, "只能用本店的代金券");
                }
                if (CouponApi.left(backend, c) < nums) {
                    throw new Backend.Failure(1, "代金券库存不足");
                }
                prizes.add(Catalogue.map("lottery_id", l.get("id"), "coupon_id", c.get("id"), "org_id", shop.get("id"), "prize_nums", nums, "user_id", me.get("id")));
            }
            for (Map<String, Object> p : prizes) {
                backend.store.insert("lottery_prize", p);
            }
            return new ArrayList<>();
        });
        Backend.Handler joined = r -> {
            Map<String, Object> l = lottery(backend, r);
            openIfDue(backend, l, false);
            List<Map<String, Object>> all = members(backend, l, "1".equals(r.get("is_lucky")));
            return Catalogue.map("count", all.size(), "is_open", Catalogue.toInt(l.get("is_open"), 0), "list", Catalogue.page(r, all),
                    "lucky_lists", members(backend, l, true));
        };
        backend.route("app/api/getJotteryJoinMembers", joined);
        backend.route("app/api/getJotteryNewJoinMembers", joined);
        backend.route("app/api/getPersonalJotteryJoinMembers", joined);
        // Publish (or edit) a lottery, or keep it as a draft (is_fb 0: status 2, which 我发起的 offers to edit); a road book or thread ties it to that content.
        backend.route("lotterynew/index/pushLottery", r -> {
            Map<String, Object> me = r.requireUser();
            if (r.get("name", "").trim().isEmpty()) {
                throw new Backend.Failure(1, "请填写抽奖名称");
            }
            Map<String, Object> old = backend.store.get("lottery", r.getInt("id", -1));
            Map<String, Object> values = Catalogue.rowFrom(r, me);
            values.remove("id");
            // thread: a JSON list of the road books (target_id); the first is the lottery's book, thread_id lists them all.
            if (r.get("thread") != null) {
                List<String> books = new ArrayList<>();
                backend.json.readTree(r.get("thread")).forEach(t -> books.add(t.path("target_id").asText()));
                values.put("book_id", books.isEmpty() ? "" : books.get(0));
                values.put("thread_id", String.join(",", books));
            }
            values.put("status", "0".equals(r.get("is_fb")) ? 2 : 1);
            Map<String, Object> row = old;
            if (old != null) {
                if (!Catalogue.same(old.get("user_id"), me.get("id"))) {
                    throw new Backend.Failure(1, "只能编辑自己的抽奖");
                }
                old.putAll(values);
            } else {
                values.put("create_type", 2);
                values.put("is_open", 0);
                row = backend.store.insert("lottery", values);
            }
            // prize: a JSON list of the coupons (prize_id) and their counts (prize_nums), a prize row each, in place of those the user gave before.
            if (r.get("prize") != null) {
                Object id = row.get("id");
                for (Map<String, Object> p : backend.store.find("lottery_prize", p -> Catalogue.same(p.get("lottery_id"), id) && Catalogue.same(p.get("user_id"), me.get("id")))) {
                    backend.store.delete("lottery_prize", Catalogue.toInt(p.get("id"), -1));
                }
                for (com.fasterxml.jackson.databind.JsonNode p : backend.json.readTree(r.get("prize"))) {
                    Map<String, Object> c = CouponApi.coupon(backend, p.path("prize_id").asText());
                    backend.store.insert("lottery_prize", Catalogue.map("lottery_id", id, "coupon_id", c.get("id"), "org_id", c.get("org_id"),
                            "prize_nums", Math.max(1, p.path("prize_nums").asInt(1)), "user_id", me.get("id")));
                }
            }
            return Catalogue.map("id", row.get("id"));
        });
        // The user's lotteries: created ones, or (type=join) those the user has a code in.
        backend.route("lotterynew/index/getlotteryList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Object> joined2 = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("lottery_code", c -> Catalogue.same(c.get("user_id"), me.get("id")))) {
                joined2.add(c.get("lottery_id"));
            }
            boolean join2 = "join".equals(r.get("type")) || "2".equals(r.get("type"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : backend.store.find("lottery", l -> join2 ? joined2.contains(l.get("id")) : Catalogue.same(l.get("user_id"), me.get("id")) || "all".equals(r.get("type")))) {
                out.add(Catalogue.map("id", l.get("id"), "name", l.get("name"), "year", Catalogue.toInt(l.get("year"), 0), "quarter", Catalogue.toInt(l.get("quarter"), 0),
                        "month", Catalogue.toInt(l.get("month"), 0), "lottery_type", Catalogue.toInt(l.get("lottery_type"), 0), "city_id", Catalogue.toInt(l.get("city_id"), 0),
                        "thread_ids", String.valueOf(l.getOrDefault("thread_id", ""))));
            }
            return Catalogue.map("list", Catalogue.page(r, out), "count", out.size());
        });
        // My draw codes, grouped by code.
        backend.route("lotterynew/user/mycodelists", r -> {
            Map<String, Object> me = r.requireUser();
            String lid = r.get("lottery_id", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("lottery_code", c -> Catalogue.same(c.get("user_id"), me.get("id")) && (lid.isEmpty() || Catalogue.same(c.get("lottery_id"), lid)))) {
                Map<String, Object> l = backend.store.get("lottery", Catalogue.toInt(c.get("lottery_id"), -1));
                if (l == null) {
                    continue;
                }
                openIfDue(backend, l, false);
                out.add(Catalogue.map("code", c.get("code"), "items", List.of(Catalogue.map("id", l.get("id"), "title", l.get("name"), "title_sub", l.getOrDefault("intro", ""),
                        "title_sub_sub", c.get("time"), "open_time", l.getOrDefault("open_time", ""), "is_open", Catalogue.toInt(l.get("is_open"), 0),
                        "is_lucky", Catalogue.toInt(c.get("is_prize"), 0), "price", 0))));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        // A merchant sponsors prizes (coupons) for a lottery (a road book's koi).
        backend.route("lotterynew/index/addprize", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            Map<String, Object> l = lottery(backend, r);
            for (String id : r.get("coupon_ids", r.get("coupon_id", r.get("prize", ""))).split(",")) {
                if (!id.trim().isEmpty()) {
                    backend.store.insert("lottery_prize", Catalogue.map("lottery_id", l.get("id"), "coupon_id", Catalogue.toInt(id.trim(), 0),
                            "org_id", shop.get("id"), "prize_nums", r.getInt("nums", 1), "user_id", me.get("id")));
                }
            }
            return new ArrayList<>();
        });
        backend.route("lotterynew/index/getlotteryPrizeList", r -> {
            Map<String, Object> l = lottery(backend, r);
            return Catalogue.map("list", prizes(backend, l), "count", prizes(backend, l).size());
        });
    }
}
