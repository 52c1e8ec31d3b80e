/*
 * Registers handler routes on the backend that read and change map rows held in backend.store
 * under prize_forward, pf_enroll and pf_forward. Ownership checks go through own, which needs a
 * logged-in user whose id matches the activity's user_id. An activity's phase comes from its
 * pay_status and from comparing its s_time and e_time strings with Catalogue.now() as text. That
 * phase picks the list tab, the status text, the buttons and whether forwards are accepted. A
 * participant's rank is its position among the activity's enrol rows sorted by forward count,
 * highest first. Each accepted forward raises the participant's count and adds a pf_forward row,
 * and the chart routes count those rows per day.
 */
package com.melvitra.kcwc.backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Prize-forward (有奖转发) activities of the backend stand-in: "prize_forward" rows (a link to
 * forward, its title and source, start and end time, type 1 count / 2 rank / 3 fission, its prize
 * rules rule_sub and the prize money to pay in). A published activity waits for its prize money;
 * nothing here takes payment, so it stays unpaid (pay_status 0) and never starts: the pay calls
 * refuse. Users who forward a running activity are its participants ("pf_enroll" rows, each with
 * its forward count); the owner can put one out.
 */
final class PrizeForwardApi {

    private PrizeForwardApi() {
    }

    static final int DRAFT = 0;
    static final int UNPAID = 1;

    private static Map<String, Object> activity(Backend backend, Object id) throws Backend.Failure {
        Map<String, Object> a = backend.store.get("prize_forward", Catalogue.toInt(id, -1));
        if (a == null) {
            throw new Backend.Failure(1, "活动不存在");
        }
        return a;
    }

    private static Map<String, Object> own(Backend backend, Request r, String param) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> a = activity(backend, r.require(param));
        if (!Catalogue.same(a.get("user_id"), me.get("id"))) {
            throw new Backend.Failure(1, "只能操作自己的活动");
        }
        return a;
    }

    private static boolean paid(Map<String, Object> a) {
        return Catalogue.same(a.get("pay_status"), 1);
    }

    /** 1 not started, 2 running, 3 ended (the list tabs). */
    private static int phase(Map<String, Object> a) {
        String now = Catalogue.now();
        if (!paid(a) || String.valueOf(a.get("s_time")).compareTo(now) > 0) {
            return 1;
        }
        return String.valueOf(a.get("e_time")).compareTo(now) < 0 ? 3 : 2;
    }

    private static String statusCn(Map<String, Object> a) {
        if (Catalogue.same(a.get("status"), DRAFT)) {
            return "草稿";
        }
        return !paid(a) ? "待支付" : phase(a) == 1 ? "未开始" : phase(a) == 2 ? "进行中" : "已结束";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(Backend backend, Object text) {
        try {
            return text instanceof Map ? (Map<String, Object>) text : backend.json.readValue(String.valueOf(text), Map.class);
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The prize money an activity needs: its budget, or the sum of its rank pools. */
    private static double amount(Map<String, Object> rule) {
        double total = PunchApi.num(rule.get("budget"));
        if (total <= 0 && rule.get("award_arrangement_sub") instanceof List) {
            for (Object o : (List<?>) rule.get("award_arrangement_sub")) {
                total += PunchApi.num(Catalogue.cast(o).get("bonus_pool"));
            }
        }
        return total;
    }

    private static List<Map<String, Object>> enrolls(Backend backend, Map<String, Object> a) {
        List<Map<String, Object>> rows = backend.store.find("pf_enroll", e -> Catalogue.same(e.get("activity_id"), a.get("id")));
        rows.sort((x, y) -> Catalogue.toInt(y.get("forward_num"), 0) - Catalogue.toInt(x.get("forward_num"), 0));
        return rows;
    }

    private static int rank(Backend backend, Map<String, Object> a, Map<String, Object> enroll) {
        return enrolls(backend, a).indexOf(enroll) + 1;
    }

    private static Map<String, Object> info(Backend backend, Map<String, Object> a) {
        Map<String, Object> u = Catalogue.user(backend, a.get("user_id"));
        Map<String, Object> shop = Catalogue.shop(a.get("org_id"));
        int forwards = 0;
        for (Map<String, Object> e : enrolls(backend, a)) {
            forwards += Catalogue.toInt(e.get("forward_num"), 0);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"title", "content", "cover", "url", "url_MD5", "s_time", "e_time", "type"}) {
            d.put(k, a.get(k) == null ? "" : String.valueOf(a.get(k)));
        }
        d.put("id", String.valueOf(a.get("id")));
        d.put("now_time", Catalogue.now());
        d.put("forward_num", forwards);
        d.put("is_over", phase(a) == 3 ? 1 : 0);
        d.put("org_id", Catalogue.toInt(a.get("org_id"), 0));
        d.put("org_name", shop == null ? "" : shop.get("name"));
        d.put("source_data_sub", json(backend, a.get("source_data_sub")));
        d.put("source_model_cn", String.valueOf(json(backend, a.get("source_data_sub")).getOrDefault("model", "链接")));
        d.put("status", Catalogue.toInt(a.get("status"), 0));
        d.put("share_data", null);
        d.put("created_by", String.valueOf(a.get("user_id")));
        d.put("created_by_name", u == null ? "" : u.get("nickname"));
        d.put("pay_amount", String.valueOf(a.get("pay_amount")));
        d.put("rule_sub", json(backend, a.get("rule_sub")));
        d.put("status_group", Catalogue.map("remark", paid(a) ? "" : "奖金未支付，活动不会开始", "wait_award", 0, "refund", 0, "comment", "", "award", 0,
                "status_cn", statusCn(a), "view_rank", phase(a) > 1 ? 1 : 0, "request_refund balance", 0, "request_refund_balance", 0,
                "view_winner", phase(a) == 3 ? 1 : 0, "view_winner_50", 0));
        return d;
    }

    private static Map<String, Object> participant(Backend backend, Map<String, Object> a, Map<String, Object> e) {
        Map<String, Object> u = Catalogue.user(backend, e.get("user_id"));
        Map<String, Object> p = Catalogue.user(backend, e.get("p_user_id"));
        return Catalogue.map("id", String.valueOf(e.get("id")), "user_id", e.get("user_id"), "nickname", u == null ? "" : u.get("nickname"),
                "avatar", u == null ? "" : u.getOrDefault("avatar", ""), "rank", String.valueOf(rank(backend, a, e)), "create_time", e.get("time"),
                "eliminate", Catalogue.toInt(e.get("eliminate"), 0), "tel", "", "money", "0.00", "fission_one", 0, "fission_two", 0,
                "p_user_id", Catalogue.toInt(e.get("p_user_id"), 0), "p_nickname", p == null ? "" : p.get("nickname"), "org_name", "",
                "forward_am_num", Catalogue.toInt(e.get("forward_num"), 0), "forward_num", Catalogue.toInt(e.get("forward_num"), 0),
                "activity_id", String.valueOf(a.get("id")), "inviter_tel", "", "awards_time", "");
    }

    private static Map<String, Object> enrollOf(Backend backend, Map<String, Object> a, Object userId) {
        List<Map<String, Object>> found = backend.store.find("pf_enroll", e -> Catalogue.same(e.get("activity_id"), a.get("id")) && Catalogue.same(e.get("user_id"), userId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The forwards per day between the dates (one point per day that had any), as a line chart. */
    private static List<Map<String, Object>> trend(List<Map<String, Object>> forwards, String name) {
        Map<String, Integer> days = new java.util.TreeMap<>();
        for (Map<String, Object> f : forwards) {
            days.merge(String.valueOf(f.get("time")).substring(0, 10), 1, Integer::sum);
        }
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map.Entry<String, Integer> d : days.entrySet()) {
            points.add(Catalogue.map("Index", points.size(), "Time", d.getKey(), "Value", d.getValue()));
        }
        return List.of(Catalogue.map("dataColor", "#FF482A", "dataSetName", name, "dataSet", points));
    }

    private static List<Map<String, Object>> forwards(Backend backend, Map<String, Object> a, Object userId, String from, String to) {
        return backend.store.find("pf_forward", f -> Catalogue.same(f.get("activity_id"), a.get("id")) && (userId == null || Catalogue.same(f.get("user_id"), userId))
                && (from == null || from.isEmpty() || String.valueOf(f.get("time")).compareTo(from) >= 0)
                && (to == null || to.isEmpty() || String.valueOf(f.get("time")).substring(0, 10).compareTo(to) <= 0));
    }

    static void register(Backend backend) {
        // Create (or save as a draft, is_publish 0) an activity.
        backend.route("thread/activity/activityCreate", r -> {
            Map<String, Object> me = r.requireUser();
            if (r.get("url", "").isEmpty() || r.get("title", "").trim().isEmpty()) {
                throw new Backend.Failure(1, "请填写转发链接和标题");
            }
            String s = r.get("s_time", ""), e = r.get("e_time", "");
            if (!s.isEmpty() && !e.isEmpty() && s.compareTo(e) >= 0) {
                throw new Backend.Failure(1, "结束时间须晚于开始时间");
            }
            Map<String, Object> row = Catalogue.rowFrom(r, me);
            row.remove("id");
            Map<String, Object> rule = json(backend, r.get("rule_sub", "{}"));
            row.put("rule_sub", rule);
            row.put("source_data_sub", json(backend, r.get("source_data_sub", "{}")));
            row.put("url_MD5", md5(r.get("url")));
            row.put("pay_amount", String.format("%.2f", amount(rule)));
            row.put("pay_status", 0);
            row.put("status", "0".equals(r.get("is_publish")) ? DRAFT : UNPAID);
            row.put("org_id", r.getInt("org_id", PunchApi.orgOf(me) == null ? 0 : Catalogue.toInt(PunchApi.orgOf(me).get("id"), 0)));
            return String.valueOf(backend.store.insert("prize_forward", row).get("id"));
        });
        // Edit an unpaid or draft activity (JSON body): the same fields as at creation.
        backend.route("thread/activity/activityEdit", r -> {
            Map<String, Object> row = own(backend, r, "id");
            if (paid(row)) {
                throw new Backend.Failure(1, "活动已支付，不能修改");
            }
            for (String key : new String[] {"title", "url", "s_time", "e_time", "cover", "desc"}) {
                if (r.get(key) != null) {
                    row.put(key, r.get(key));
                }
            }
            if (r.get("rule_sub") != null) {
                Map<String, Object> rule = json(backend, r.get("rule_sub"));
                row.put("rule_sub", rule);
                row.put("pay_amount", String.format("%.2f", amount(rule)));
            }
            if (r.get("source_data_sub") != null) {
                row.put("source_data_sub", json(backend, r.get("source_data_sub")));
            }
            if (r.get("is_publish") != null) {
                row.put("status", "0".equals(r.get("is_publish")) ? DRAFT : UNPAID);
            }
            return String.valueOf(row.get("id"));
        });
        // Check a link to forward: its key and what it shows.
        backend.route("thread/activity/urlCreate", r -> {
            r.requireUser();
            String url = r.require("url");
            if (!url.matches("https?://\\S+")) {
                throw new Backend.Failure(1, "请输入正确的链接");
            }
            String host = url.replaceFirst("https?://", "").split("[/?#]")[0];
            return Catalogue.map("url_MD5", md5(url), "source_data_sub", Catalogue.map("id", "", "cover", "", "model", "web", "web_url", url, "title", host, "desc", url));
        });
        backend.route("prizeforward/api/getPayInfo", r -> info(backend, own(backend, r, "id")));
        backend.route("prizeforward/api/pfInfo", r -> {
            String tick = r.require("rank_tick");
            return info(backend, activity(backend, tick.substring(tick.lastIndexOf('/') + 1)));
        });
        // Payment is not taken here: the activity's prize money stays unpaid.
        backend.route("prizeforward/api/pfCreateOrder", r -> {
            own(backend, r, "id");
            throw new Backend.Failure(1, "暂不支持在线支付，奖金未支付");
        });
        backend.route("prizeforward/api/getPayback", r -> {
            Map<String, Object> a = activity(backend, r.require("id"));
            if (!paid(a)) {
                throw new Backend.Failure(1, "奖金未支付");
            }
            return null;
        });
        // My activities of one tab: 1 not started (drafts and unpaid ones too), 2 running, 3 ended.
        backend.route("prizeforward/api/lists", r -> {
            Map<String, Object> me = r.requireUser();
            int status = r.getInt("status", 1);
            List<Map<String, Object>> rows = backend.store.find("prize_forward", a -> Catalogue.same(a.get("user_id"), me.get("id")) && phase(a) == status);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Catalogue.page(r, rows)) {
                List<Map<String, Object>> buttons = new ArrayList<>();
                if (phase(a) == 1) {
                    buttons.add(Catalogue.map("button_key", "update", "button_val", "编辑"));
                    buttons.add(Catalogue.map("button_key", "delete", "button_val", "删除"));
                    if (!paid(a) && !Catalogue.same(a.get("status"), DRAFT)) {
                        buttons.add(Catalogue.map("button_key", "pay", "button_val", "支付"));
                    }
                } else if (phase(a) == 3) {
                    buttons.add(Catalogue.map("button_key", "rebuild", "button_val", "再次发起"));
                }
                Map<String, Object> u = Catalogue.user(backend, a.get("user_id"));
                out.add(Catalogue.map("id", String.valueOf(a.get("id")), "cover", String.valueOf(json(backend, a.get("source_data_sub")).getOrDefault("cover", "")),
                        "title", a.get("title"), "s_time", a.get("s_time"), "e_time", a.get("e_time"), "status_cn", statusCn(a),
                        "remark", paid(a) ? "" : "奖金未支付", "button", buttons, "create_by_name", u == null ? "" : u.get("nickname")));
            }
            return Catalogue.map("count", rows.size(), "list", out);
        });
        backend.route("prizeforward/api/delete", r -> {
            Map<String, Object> a = own(backend, r, "id");
            if (phase(a) == 2) {
                throw new Backend.Failure(1, "进行中的活动不能删除");
            }
            backend.store.delete("prize_forward", (Integer) a.get("id"));
            return null;
        });
        // Submit for review (check) or ask for review again (review): only once the prize money is in.
        Backend.Handler review = r -> {
            Map<String, Object> a = own(backend, r, "id");
            if (!paid(a)) {
                throw new Backend.Failure(1, "请先支付活动奖金");
            }
            a.put("review", 1);
            return null;
        };
        backend.route("prizeforward/api/check", review);
        backend.route("prizeforward/api/review", review);
        backend.route("prizeforward/api/detail", r -> info(backend, own(backend, r, "id")));
        // The owner's statistics: forwards per day, viewers by sex and city, the spreading funnel.
        backend.route("prizeforward/api/chartData", r -> {
            Map<String, Object> a = own(backend, r, "id");
            List<Map<String, Object>> fw = forwards(backend, a, null, r.get("start_date"), r.get("end_date"));
            List<Map<String, Object>> people = enrolls(backend, a);
            int male = 0, female = 0;
            Map<String, Integer> cities = new LinkedHashMap<>();
            for (Map<String, Object> e : people) {
                Map<String, Object> u = Catalogue.user(backend, e.get("user_id"));
                int sex = u == null ? 0 : Catalogue.toInt(u.get("sex"), 0);
                male += sex == 1 ? 1 : 0;
                female += sex == 2 ? 1 : 0;
                Map<String, Object> city = u == null ? null : Catalogue.city(u.get("city_id"));
                cities.merge(city == null ? "未知" : String.valueOf(city.get("name")), 1, Integer::sum);
            }
            List<Map<String, Object>> cityChart = new ArrayList<>();
            for (Map.Entry<String, Integer> c : cities.entrySet()) {
                cityChart.add(Catalogue.map("Name", c.getKey(), "Value", c.getValue(), "Color", "#FF482A"));
            }
            return Catalogue.map("city_distribute_chart", cityChart,
                    "sex_distribute_chart", List.of(Catalogue.map("Name", "男", "Value", male, "Color", "#3D8BFF"), Catalogue.map("Name", "女", "Value", female, "Color", "#FF6A8B"),
                            Catalogue.map("Name", "未知", "Value", people.size() - male - female, "Color", "#999999")),
                    "effect_funnel_chart", List.of(Catalogue.map("Name", "转发", "Value", fw.size(), "Color", "#FF482A"), Catalogue.map("Name", "参与", "Value", people.size(), "Color", "#FFA42A")),
                    "disseminate_distribute_chart", new ArrayList<>(),
                    "disseminate_statistics", List.of(Catalogue.map("Name", "转发次数", "Value", String.valueOf(fw.size())), Catalogue.map("Name", "参与人数", "Value", String.valueOf(people.size()))),
                    "increment_trend_chart", trend(fw, "新增转发"), "disseminate_trend_chart", trend(fw, "转发"));
        });
        backend.route("prizeforward/api/participantList", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = activity(backend, r.require("activity_id"));
            String key = r.get("keyword", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : enrolls(backend, a)) {
                Map<String, Object> p = participant(backend, a, e);
                if (key.isEmpty() || String.valueOf(p.get("nickname")).contains(key)) {
                    rows.add(p);
                }
            }
            if ("1".equals(r.get("sort"))) {
                rows.sort((x, y) -> String.valueOf(y.get("create_time")).compareTo(String.valueOf(x.get("create_time"))));
            }
            return Catalogue.map("count", rows.size(), "data", Catalogue.page(r, rows), "kicking_permissions", Catalogue.same(a.get("user_id"), me.get("id")) ? 1 : 0);
        });
        Backend.Handler seeInfo = r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = activity(backend, r.require("activity_id"));
            Map<String, Object> e = enrollOf(backend, a, r.get("uid", String.valueOf(me.get("id"))));
            if (e == null) {
                throw new Backend.Failure(1, "未参与该活动");
            }
            Map<String, Object> u = Catalogue.user(backend, e.get("user_id"));
            Map<String, Object> p = Catalogue.user(backend, e.get("p_user_id"));
            Map<String, Object> src = json(backend, a.get("source_data_sub"));
            boolean out = Catalogue.same(e.get("eliminate"), 1);
            return Catalogue.map("p_user_id", Catalogue.toInt(e.get("p_user_id"), 0), "p_user_name", p == null ? "" : p.get("nickname"), "p_user_avatar", p == null ? "" : p.getOrDefault("avatar", ""),
                    "p_user_org_name", "", "user_id", e.get("user_id"), "user_name", u == null ? "" : u.get("nickname"), "user_avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                    "user_org_name", "", "ranking", rank(backend, a, e), "forward_num", Catalogue.toInt(e.get("forward_num"), 0), "money", "0.00",
                    "out_time", e.getOrDefault("out_time", ""), "out", out, "out_text", e.getOrDefault("out_text", ""), "is_award", 0,
                    "forward_count_num", forwards(backend, a, null, null, null).size(), "forward_type", String.valueOf(a.get("type")),
                    "source_data_sub", Catalogue.map("source_id", 0, "source_model", src.getOrDefault("model", ""), "model", src.getOrDefault("model", ""),
                            "title", src.getOrDefault("title", a.get("title")), "name", src.getOrDefault("title", a.get("title")), "desc", src.getOrDefault("desc", ""),
                            "url", a.get("url"), "cover", src.getOrDefault("cover", "")),
                    "create_time", e.get("time"), "end_time", a.get("e_time"), "activity_type", Catalogue.toInt(a.get("type"), 1), "status", phase(a),
                    "stop_time", a.get("e_time"), "stop_text", "", "show_content_1", "", "show_content_2", "");
        };
        backend.route("prizeforward/api/participantDetail", seeInfo);
        backend.route("prizeforward/api/userSeeInfo", seeInfo);
        backend.route("prizeforward/api/userSeeChartData", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = activity(backend, r.require("activity_id"));
            List<Map<String, Object>> fw = forwards(backend, a, me.get("id"), r.get("start_date"), r.get("end_date"));
            return Catalogue.map("disseminate_statistics", List.of(Catalogue.map("Name", "我的转发", "Value", String.valueOf(fw.size()))),
                    "disseminate_trend_chart", trend(fw, "转发"), "increment_trend_chart", trend(fw, "新增转发"));
        });
        // A user forwards a running activity's link: the user becomes (or stays) a participant.
        backend.route("prizeforward/api/forwardLink", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = activity(backend, r.require("forward_id"));
            if (phase(a) != 2) {
                throw new Backend.Failure(1, phase(a) == 3 ? "活动已结束" : "活动未开始");
            }
            Map<String, Object> e = enrollOf(backend, a, me.get("id"));
            if (e == null) {
                e = backend.store.insert("pf_enroll", Catalogue.map("activity_id", a.get("id"), "user_id", me.get("id"), "p_user_id", r.getInt("p_user_id", 0),
                        "forward_num", 0, "eliminate", 0, "time", Catalogue.now()));
            }
            if (Catalogue.same(e.get("eliminate"), 1)) {
                throw new Backend.Failure(1, "您已被移出该活动");
            }
            e.put("forward_num", Catalogue.toInt(e.get("forward_num"), 0) + 1);
            backend.store.insert("pf_forward", Catalogue.map("activity_id", a.get("id"), "user_id", me.get("id"), "channel", r.get("channel", ""), "time", Catalogue.now()));
            return null;
        });
        // The owner puts a participant out of the activity.
        backend.route("prizeforward/api/submitOut", r -> {
            Map<String, Object> a = own(backend, r, "activity_id");
            Map<String, Object> e = enrollOf(backend, a, r.require("uid"));
            if (e == null) {
                throw new Backend.Failure(1, "该用户未参与");
            }
            e.put("eliminate", 1);
            e.put("out_text", r.get("out_text", ""));
            e.put("out_time", Catalogue.now());
            return null;
        });
        // Prizes are paid from the activity's prize money, which is never paid in here.
        Backend.Handler money = r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = backend.store.get("prize_forward", r.getInt("id", -1));
            if (a == null) {
                Map<String, Object> e = backend.store.get("pf_enroll", r.getInt("enroll_id", -1));
                a = e == null ? null : backend.store.get("prize_forward", Catalogue.toInt(e.get("activity_id"), -1));
            }
            if (a == null || !Catalogue.same(a.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "活动不存在");
            }
            throw new Backend.Failure(1, paid(a) ? "活动未结束" : "奖金未支付");
        };
        backend.route("prizeforward/api/handOutPrize", money);
        backend.route("prizeforward/api/handOutPrizes", money);
        backend.route("prizeforward/api/applyRefund", money);
    }
}
