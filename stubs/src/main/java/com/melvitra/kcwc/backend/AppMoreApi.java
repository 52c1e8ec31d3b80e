/*
 * Registers handlers on the Backend for a mix of small paths. Each handler reads the request,
 * often requires a signed-in user, and reads or adds rows in backend.store. It returns a map or
 * list, which Backend.serve sends as the reply's data with code 0, or throws Backend.Failure to
 * send that code and message instead. Lottery rows go through KoiApi.openIfDue first and are then
 * shaped by the private lottery helper, which builds on KoiApi.detail and counts distinct joiners
 * and winning codes from the lottery_code rows.
 */
package com.melvitra.kcwc.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Smaller app paths of the backend stand-in: personal lotteries (KoiApi's "lottery" rows), sign-up
 * checks, location nodes ("location_node" rows) and shop locations, the invitation card, the
 * sign-in points, the opened city, pop menus, statistics ("share_log", "download_log", "ad_stat"
 * rows), the user's position, the shop binding of a staff member, the wallet's monthly bill,
 * image tags ("img_tag" rows by image key), link cards of shared content, post lists and topics,
 * operator lists (backend/home.json: thread params, activity tags) and car inquiries.
 * The privacy-number call (a telephony vendor's service) is a plain stand-in: it gives the
 * number itself.
 */
final class AppMoreApi {

    private static final ObjectMapper JSON = new ObjectMapper();

    private AppMoreApi() {
    }

    /** A lottery in the personal list shape (PersonalLottteryModel.ListBean), with its prize coupons and their total (KoiApi.detail's) as its money, money_coupon and money_total. */
    private static Map<String, Object> lottery(Backend backend, Map<String, Object> l, Map<String, Object> me) {
        Map<String, Object> d = KoiApi.detail(backend, l, me);
        String money = String.valueOf(d.get("money_total"));
        List<Map<String, Object>> codes = backend.store.find("lottery_code", c -> Catalogue.same(c.get("lottery_id"), l.get("id")));
        long joined = codes.stream().map(c -> String.valueOf(c.get("user_id"))).distinct().count();
        boolean lucky = me != null && codes.stream().anyMatch(c -> Catalogue.same(c.get("user_id"), me.get("id")) && Catalogue.same(c.get("is_prize"), 1));
        return Catalogue.map("id", l.get("id"), "lottery_id", l.get("id"), "name", l.get("name"), "cover", l.getOrDefault("cover", ""),
                "lottery_type", Catalogue.toInt(l.get("lottery_type"), 0), "open_nums", Catalogue.toInt(l.get("open_nums"), 0), "join_nums", (int) joined,
                "lucky_nums", codes.stream().filter(c -> Catalogue.same(c.get("is_prize"), 1)).count(), "prize_nums", Catalogue.toInt(l.get("prize_nums"), 0),
                "money_total", money, "is_open", Catalogue.toInt(l.get("is_open"), 0),
                "open_time", String.valueOf(l.getOrDefault("open_time", "")), "status", Catalogue.toInt(l.get("status"), 1),
                "create_type", Catalogue.toInt(l.get("create_type"), 0), "create_time", String.valueOf(l.get("create_time")), "act_type", 0,
                "is_lucky", lucky ? 1 : 0, "is_open_real", Catalogue.toInt(l.get("is_open"), 0), "open_time_real", String.valueOf(l.getOrDefault("opened_time", "")),
                "money", money, "open_type", Catalogue.toInt(l.get("open_type"), 1), "money_coupon", money, "act_types", "", "coupon_lists", d.get("coupon_lists"));
    }

    private static Map<String, Object> threadOrNull(Backend backend, String table, Object id) {
        return backend.store.get(table, Catalogue.toInt(id, -1));
    }

    static void register(Backend backend) {
        // Personal lotteries: those I created, and those I joined.
        backend.route("app/api/lists", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : backend.store.find("lottery", l -> Catalogue.same(l.get("user_id"), me.get("id")) || Catalogue.same(l.get("create_by"), me.get("id")))) {
                KoiApi.openIfDue(backend, l, false);
                out.add(lottery(backend, l, me));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        backend.route("app/api/joinlists", r -> {
            Map<String, Object> me = r.requireUser();
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("lottery_code", c -> Catalogue.same(c.get("user_id"), me.get("id")))) {
                if (!ids.contains(c.get("lottery_id"))) {
                    ids.add(c.get("lottery_id"));
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : ids) {
                Map<String, Object> l = threadOrNull(backend, "lottery", id);
                if (l != null) {
                    KoiApi.openIfDue(backend, l, false);
                    out.add(lottery(backend, l, me));
                }
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        // The creator opens a personal lottery now.
        backend.route("app/api/open", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> l = Catalogue.row(backend, "lottery", r, "id");
            if (!Catalogue.same(l.get("user_id"), me.get("id")) && !Catalogue.same(l.get("create_by"), me.get("id"))) {
                throw new Backend.Failure(1, "无权开奖");
            }
            KoiApi.openIfDue(backend, l, true);
            return new ArrayList<>();
        });
        // Whether I may sign up for an activity (not yet applied, not my own).
        backend.route("app/api/checkIsApply", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> a = Catalogue.row(backend, "activity", r, "id");
            if (Catalogue.same(a.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "不能报名自己发布的活动");
            }
            if (!backend.store.find("activity_apply", x -> Catalogue.same(x.get("thread_id"), a.get("id")) && Catalogue.same(x.get("applicant_id"), me.get("id"))
                    && !Catalogue.same(x.get("check_status"), 2)).isEmpty()) {
                throw new Backend.Failure(1, "您已报名");
            }
            return null;
        });
        // Location nodes the user picks for road books: a shop's or any named place.
        backend.route("app/api/createLocationNode", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> row = Catalogue.rowFrom(r, me);
            return Catalogue.map("id", backend.store.insert("location_node", row).get("id"));
        });
        backend.route("app/api/getOrgLocation", r -> {
            String name = r.get("name", "").trim();
            String area = r.get("area_id", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : Catalogue.shops()) {
                if ((name.isEmpty() || String.valueOf(shop.get("name")).contains(name) || String.valueOf(shop.get("full_name")).contains(name))
                        && (area.isEmpty() || "0".equals(area) || Catalogue.same(shop.get("city_id"), area) || Catalogue.same(shop.get("id"), area))) {
                    Map<String, Object> city = Catalogue.city(shop.get("city_id"));
                    out.add(Catalogue.map("id", shop.get("id"), "org_id", shop.get("id"), "name", shop.get("name"), "address", shop.get("address"),
                            "latitude", shop.get("latitude"), "longitude", shop.get("longitude"), "city", city == null ? "" : city.get("name"),
                            "city_id", Catalogue.toInt(shop.get("city_id"), 0), "mainWork", 1,
                            "distance", String.format("%.1fkm", PunchApi.km(r.get("lat"), r.get("lng"), shop.get("latitude"), shop.get("longitude")))));
                }
            }
            return out;
        });
        // My invitation card: the link to share and how many I invited.
        backend.route("app/api/getInviteCulvert", r -> {
            Map<String, Object> me = r.requireUser();
            int invited = backend.store.find("invite_sms", x -> Catalogue.same(x.get("user_id"), me.get("id"))).size();
            return Catalogue.map("qrcode", backend.baseUrl() + "invite/" + me.get("id"), "nickname", me.get("nickname"),
                    "period", Catalogue.now(), "bonus_preset", "0", "person_preset", invited, "user_id", String.valueOf(me.get("id")));
        });
        // The privacy-number service is a telephony vendor's: the stand-in gives the number itself.
        backend.route("app/api/getMiddleCall", r -> {
            r.requireUser();
            return Catalogue.map("SecretBindDTO", Catalogue.map("SubsId", "", "Extension", "", "SecretNo", r.require("mobile")),
                    "Code", "OK", "Message", "OK", "RequestId", String.valueOf(System.nanoTime()));
        });
        // Today's sign-in points of a user (PointsApi's "points_log" rows of the daily sign-in).
        backend.route("app/api/getUserSign", r -> {
            Map<String, Object> user = Catalogue.user(backend, r.require("user_id"));
            String today = Catalogue.now().substring(0, 10);
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> p : backend.store.find("points_log", p -> user != null && Catalogue.same(p.get("user_id"), user.get("id"))
                    && String.valueOf(p.get("time")).startsWith(today))) {
                points.add(Catalogue.map("rule_name", p.get("title"), "points", String.valueOf(p.get("points"))));
            }
            return Catalogue.map("continued_time", points.isEmpty() ? 0 : 1, "koi_id", 0, "diff", 0, "id", user == null ? 0 : user.get("id"), "points", points);
        });
        backend.route("app/api/isauth", r -> Catalogue.map("is_auth", Catalogue.toInt(r.requireUser().get("real_name_auth"), 0)));
        // Pop menus: each asked module is on.
        backend.route("app/api/getPopmenus", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String mod : r.get("mods", "").split(",")) {
                if (!mod.trim().isEmpty()) {
                    out.put(mod.trim(), 1);
                }
            }
            return out;
        });
        // The opened city: the one nearest the user's position, else the first.
        backend.route("common/city/openCitylist", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> best = null;
            for (Map<String, Object> c : Catalogue.cities()) {
                if (best == null || me != null && PunchApi.num(me.get("latitude")) != 0
                        && PunchApi.km(me.get("latitude"), me.get("longitude"), c.get("lat"), c.get("lng")) < PunchApi.km(me.get("latitude"), me.get("longitude"), best.get("lat"), best.get("lng"))) {
                    best = c;
                }
            }
            if (best == null) {
                throw new Backend.Failure(1, "暂无开通城市");
            }
            return Catalogue.map("name", best.get("name"), "id", best.get("id"), "alias", best.get("name"), "adcode", best.get("adcode"),
                    "link_url", "city/" + best.get("id"));
        });
        backend.route("common/common/carInquiry", r -> {
            Map<String, Object> me = r.user();
            backend.store.insert("car_inquiry", Catalogue.rowFrom(r, me));
            return null;
        });

        // Statistics.
        backend.route("tongji/tongji/share", r -> {
            Map<String, Object> me = r.user();
            backend.store.insert("share_log", Catalogue.map("user_id", me == null ? null : me.get("id"), "time", Catalogue.now()));
            return null;
        });
        backend.route("tongji/tongji/postLogDownload", r -> {
            backend.store.insert("download_log", Catalogue.rowFrom(r, r.user()));
            return null;
        });
        // The user's position, for redpacks nearby.
        backend.route("heart/heart/index", r -> {
            Map<String, Object> me = r.requireUser();
            me.put("latitude", r.require("lat"));
            me.put("longitude", r.require("lng"));
            return null;
        });

        // The shop a staff member is bound to, and unbinding one set on the account.
        backend.route("account/user/userorg", r -> {
            Map<String, Object> shop = PunchApi.orgOf(r.requireUser());
            return shop == null ? null : Catalogue.map("id", shop.get("id"), "name", shop.get("name"), "merchant_type", 1);
        });
        backend.route("account/user/deluserorg", r -> {
            Map<String, Object> me = r.requireUser();
            me.remove("org_id");
            if (PunchApi.orgOf(me) != null) {
                throw new Backend.Failure(1, "请联系商家解除绑定");
            }
            return null;
        });
        // A month's bill (month yyyy-MM) of the wallet statement.
        backend.route("account/wallet/getAccountBill", r -> {
            Map<String, Object> me = WalletApi.owner(backend, r);
            String month = r.get("month", Catalogue.now().substring(0, 7));
            double in = 0;
            double out = 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : backend.store.find("wallet_trade", t -> Catalogue.same(t.get("user_id"), me.get("id")) && String.valueOf(t.get("time")).startsWith(month))) {
                if (Catalogue.same(t.get("flag"), 1)) {
                    in += PunchApi.num(t.get("money"));
                } else {
                    out += PunchApi.num(t.get("money"));
                }
                list.add(Catalogue.map("id", t.get("id"), "flag", t.get("flag"), "money", t.get("money"), "remarks", t.get("remarks"),
                        "act_type", t.get("act_type"), "create_time", t.get("time")));
            }
            return Catalogue.map("month", month, "income", String.format("%.2f", in), "expend", String.format("%.2f", out), "list", list);
        });

        // Tags on an image (by its key): kept and read back.
        backend.route("attachment/img_tag/create", r -> {
            Map<String, Object> me = r.requireUser();
            String key = r.require("key");
            Object tags = JSON.readValue(r.get("tags", "[]"), List.class);
            List<Map<String, Object>> old = backend.store.find("img_tag", t -> key.equals(t.get("key")));
            if (!old.isEmpty()) {
                if (!Catalogue.same(old.get(0).get("user_id"), me.get("id"))) {
                    throw new Backend.Failure(1, "无权修改");
                }
                old.get(0).put("tags", tags);
                old.get(0).put("link_url", r.get("link_url", ""));
                return null;
            }
            backend.store.insert("img_tag", Catalogue.map("user_id", me.get("id"), "key", key, "link_url", r.get("link_url", ""), "tags", tags));
            return null;
        });
        backend.route("attachment/img_tag/detail", r -> {
            String key = r.require("key");
            List<Map<String, Object>> rows = backend.store.find("img_tag", t -> key.equals(t.get("key")));
            return rows.isEmpty() ? Catalogue.map("link_url", "", "tags", new ArrayList<>())
                    : Catalogue.map("link_url", rows.get(0).get("link_url"), "tags", rows.get(0).get("tags"));
        });

        // The card of content linked in a post: a post or article, a road book, an activity or a shop.
        backend.route("thread/link/getLinkData", r -> {
            String model = r.get("source_model", "");
            String id = r.require("source_id");
            Map<String, Object> row;
            if (model.equals("org") || model.equals("store")) {
                row = Catalogue.shop(id);
                if (row != null) {
                    return Catalogue.map("id", row.get("id"), "title", row.get("name"), "desc", row.get("address"), "cover", row.getOrDefault("logo", ""),
                            "content", row.getOrDefault("intro", ""), "source_model", model, "org_name", row.get("name"), "star", String.valueOf(row.get("star")),
                            "topic", new ArrayList<>(), "source_images", new ArrayList<>());
                }
            } else {
                String table = model.equals("roadbook") ? "roadbook" : model.equals("activity") || model.equals(PleaseApi.MODEL) ? "activity" : "thread";
                row = threadOrNull(backend, table, id);
                if (row != null) {
                    List<String> images = new ArrayList<>();
                    if (row.get("images") instanceof List) {
                        for (Object i : (List<?>) row.get("images")) {
                            images.add(String.valueOf(i));
                        }
                    }
                    Object cover = row.get("cover") != null ? row.get("cover") : images.isEmpty() ? "" : images.get(0);
                    return Catalogue.map("id", row.get("id"), "title", row.getOrDefault("title", ""), "desc", row.getOrDefault("intro", ""), "cover", cover,
                            "content", row.getOrDefault("content", ""), "source_model", model, "topic", row.getOrDefault("topic_ids", new ArrayList<>()),
                            "source_images", images, "begin_time", row.getOrDefault("begin_time", ""), "end_time", row.getOrDefault("end_time", ""),
                            "hold", row.getOrDefault("hold", ""));
                }
            }
            throw new Backend.Failure(1, "内容不存在");
        });
        // Operator lists.
        backend.route("thread/base/params", r -> {
            String type = r.get("type", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : Catalogue.list("home", "thread_params")) {
                if (type.isEmpty() || type.equals(String.valueOf(p.get("kind")))) {
                    out.add(Catalogue.map("type", p.get("type"), "name", p.get("name"), "label", p.getOrDefault("label", 0)));
                }
            }
            return out;
        });
        backend.route("thread/create/wordsColumnSelect", r -> Content.list("essay_categories"));
        backend.route("tags/category/activity", r -> activityTags(r.get("type", "")));
        backend.route("tags/category/activityType", r -> {
            List<Map<String, Object>> tags = activityTags(r.get("type", ""));
            if (tags.isEmpty()) {
                throw new Backend.Failure(1, "暂无标签");
            }
            return tags.get(0);
        });

        // Activities of a kind (model), by page.
        backend.route("thread/lists", r -> {
            String type = r.get("type", "");
            return Catalogue.paged(r, backend.store.find("activity", a -> type.isEmpty() || type.equals(a.get("model"))));
        });
        // Topics: the most followed, and a search by title.
        backend.route("thread/lists/show_topic", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : backend.store.find("topic", t -> true)) {
                out.add(Catalogue.map("id", t.get("id"), "title", t.get("title"), "cover", t.getOrDefault("cover", ""),
                        "fans_num", backend.store.find("topic_follow", f -> Catalogue.same(f.get("topic_id"), t.get("id"))).size()));
            }
            out.sort((a, b) -> (Integer) b.get("fans_num") - (Integer) a.get("fans_num"));
            return out.size() > 10 ? new ArrayList<>(out.subList(0, 10)) : out;
        });
        backend.route("thread/lists/topic_search", r -> {
            String title = r.get("title", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : backend.store.find("topic", t -> String.valueOf(t.get("title")).contains(title))) {
                out.add(Catalogue.map("id", t.get("id"), "title", t.get("title")));
            }
            return out;
        });
        // A user's circles (CircleApi's "circle_member" rows).
        backend.route("thread/community/getCommunity", r -> {
            Map<String, Object> user = r.getInt("user_id", 0) > 0 ? Catalogue.user(backend, r.get("user_id")) : r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            if (user != null) {
                for (Map<String, Object> m : backend.store.find("circle_member", m -> Catalogue.same(m.get("user_id"), user.get("id")))) {
                    Map<String, Object> c = threadOrNull(backend, "circle", m.get("circle_id"));
                    if (c != null) {
                        out.add(Catalogue.map("id", c.get("id"), "title", c.getOrDefault("title", c.get("name")), "cover", c.getOrDefault("cover", ""), "msg_num", 0));
                    }
                }
            }
            return Catalogue.map("count", out.size(), "list", out);
        });
    }

    /** The activity tag groups of a type (backend/home.json). */
    private static List<Map<String, Object>> activityTags(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Catalogue.list("home", "activity_tags")) {
            if (type.isEmpty() || type.equals(String.valueOf(g.get("type")))) {
                Map<String, Object> group = new LinkedHashMap<>(g);
                group.putIfAbsent("titleName", g.get("name")); // the tag screen's group title
                out.add(group);
            }
        }
        return out;
    }
}
