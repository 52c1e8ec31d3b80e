package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The merchant back-office of a shop in the backend stand-in, for the shop's staff (PunchApi.orgOf):
 * its home (the shop with its counts), saving its base info (kept on the shop for this run), its
 * albums ("store_album" rows) and their photos ("store_photo" rows, which the shop page shows),
 * and the users' evaluations of the shop ("shop_comment" rows of ShopApi) with the shop's replies.
 */
final class MerchantApi {

    private MerchantApi() {
    }

    private static Map<String, Object> album(Backend backend, Map<String, Object> shop, Object id) throws Backend.Failure {
        Map<String, Object> a = backend.store.get("store_album", Catalogue.toInt(id, -1));
        if (a == null || !Catalogue.same(a.get("org_id"), shop.get("id"))) {
            throw new Backend.Failure(1, "相册不存在");
        }
        return a;
    }

    private static List<Integer> ids(Backend backend, String text) {
        List<Integer> out = new ArrayList<>();
        // A JSON list, or ids separated by commas (the reply screen sends ",12,15").
        for (String id : text.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                out.add(Catalogue.toInt(id, -1));
            }
        }
        return out;
    }

    static void register(Backend backend) {
        backend.route("orgshop/detail/appIndex", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> comments = backend.store.find("shop_comment", c -> Catalogue.same(c.get("org_id"), shop.get("id")));
            double stars = 0;
            int rated = 0;
            for (Map<String, Object> c : comments) {
                if (c.get("star") != null) { // a message without stars is no rating
                    stars += Catalogue.toInt(c.get("star"), 5);
                    rated++;
                }
            }
            int score = rated == 0 ? Catalogue.toInt(shop.get("star"), 5) : (int) Math.round(stars / rated);
            List<Map<String, Object>> salers = Catalogue.salers(shop);
            Map<String, Object> city = Catalogue.city(shop.get("city_id"));
            return Catalogue.map("org_id", shop.get("id"), "org_name", shop.get("name"), "org_logo", shop.getOrDefault("logo", ""), "banner", shop.getOrDefault("banner", ""),
                    "banner_count", backend.store.find("store_photo", p -> Catalogue.same(p.get("org_id"), shop.get("id"))).size(), "address", shop.get("address"),
                    "tel", shop.get("tel"), "latitude", String.valueOf(shop.get("latitude")), "longitude", String.valueOf(shop.get("longitude")),
                    "city_id", Catalogue.toInt(shop.get("city_id"), 0), "province_id", city == null ? 0 : Catalogue.toInt(city.get("province_id"), 0),
                    "manager_name", salers.isEmpty() ? "" : salers.get(0).get("realname"), "manager_tel", salers.isEmpty() ? "" : salers.get(0).get("tel"),
                    "customer", backend.store.find("store_customer", c -> Catalogue.same(c.get("org_id"), shop.get("id"))).size(), "points", 0, "exp", 0,
                    "is_collect", 0, "reply_count", comments.stream().filter(c -> c.get("reply") == null).count(), "service_score", score, "env_score", score, "org_score", score);
        });
        // Save the shop's base info: the new logo/banner (or the old one), place and phone.
        backend.route("orgshop/detail/save", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            if (r.get("id") != null && !Catalogue.same(r.get("id"), shop.get("id"))) {
                throw new Backend.Failure(3, "您不是该门店员工");
            }
            String tel = r.get("tel", "");
            if (!tel.isEmpty() && !tel.matches("[0-9+\\- ]{5,20}")) {
                throw new Backend.Failure(1, "请输入正确的电话");
            }
            shop.put("logo", r.get("logo", "null").equals("null") || r.get("logo", "").isEmpty() ? r.get("oldlogo", String.valueOf(shop.getOrDefault("logo", ""))) : r.get("logo"));
            shop.put("banner", r.get("banner", "null").equals("null") || r.get("banner", "").isEmpty() ? r.get("oldbanner", String.valueOf(shop.getOrDefault("banner", ""))) : r.get("banner"));
            for (String[] k : new String[][]{{"tel", "tel"}, {"address", "address"}, {"city", "city_id"}, {"latitude", "latitude"}, {"longitude", "longitude"}}) {
                String v = r.get(k[0], "");
                if (!v.isEmpty() && !"null".equals(v) && !"0".equals(v)) {
                    shop.put(k[1], v);
                }
            }
            return "ok";
        });
        // Albums: add, rename, delete (with their photos).
        backend.route("orgshop/detail/addPhoto", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            String name = r.require("photoName");
            if (!backend.store.find("store_album", a -> Catalogue.same(a.get("org_id"), shop.get("id")) && name.equals(a.get("name"))).isEmpty()) {
                throw new Backend.Failure(1, "相册已存在");
            }
            return String.valueOf(backend.store.insert("store_album", Catalogue.map("org_id", shop.get("id"), "name", name, "user_id", me.get("id"))).get("id"));
        });
        backend.route("orgshop/detail/editPhoto", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            Map<String, Object> a = album(backend, shop, r.require("storephotoid"));
            a.put("name", r.require("photoName"));
            return String.valueOf(a.get("id"));
        });
        backend.route("orgshop/detail/delPhoto", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            Map<String, Object> a = album(backend, shop, r.require("photoid"));
            for (Map<String, Object> p : backend.store.find("store_photo", p -> Catalogue.same(p.get("album_id"), a.get("id")))) {
                backend.store.delete("store_photo", (Integer) p.get("id"));
            }
            backend.store.delete("store_album", (Integer) a.get("id"));
            return new ArrayList<>();
        });
        // Photos: add uploaded images (a JSON list of paths) to an album, delete chosen ones.
        backend.route("orgshop/detail/savePhoto", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            Map<String, Object> a = backend.store.get("store_album", r.getInt("id", -1));
            String raw = r.require("img");
            List<String> urls = new ArrayList<>();
            try {
                for (Object o : backend.json.readValue(raw.startsWith("[") ? raw : backend.json.writeValueAsString(List.of(raw)), List.class)) {
                    urls.add(String.valueOf(o));
                }
            } catch (Exception e) {
                throw new Backend.Failure(1, "图片格式错误");
            }
            for (String url : urls) {
                backend.store.insert("store_photo", Catalogue.map("org_id", shop.get("id"), "album_id", a != null && Catalogue.same(a.get("org_id"), shop.get("id")) ? a.get("id") : 0,
                        "url", url, "user_id", me.get("id"), "nickname", me.get("nickname")));
            }
            return Catalogue.map("img", urls, "type", "store", "create_by", me.get("id"), "create_time", Catalogue.now());
        });
        backend.route("orgshop/detail/delImg", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            for (int id : ids(backend, r.require("id"))) {
                Map<String, Object> p = backend.store.get("store_photo", id);
                if (p != null && Catalogue.same(p.get("org_id"), shop.get("id"))) {
                    backend.store.delete("store_photo", id);
                }
            }
            return new ArrayList<>();
        });
        // The shop's evaluations: type 0 not replied yet, 1 replied.
        backend.route("orgshop/reply/commentList", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            boolean replied = r.getInt("type", 0) == 1;
            List<Map<String, Object>> rows = backend.store.find("shop_comment", c -> Catalogue.same(c.get("org_id"), shop.get("id")) && (c.get("reply") != null) == replied);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Catalogue.page(r, rows)) {
                Map<String, Object> u = Catalogue.user(backend, c.get("user_id"));
                Map<String, Object> reply = Catalogue.cast(c.get("reply"));
                out.add(Catalogue.map("id", c.get("id"), "pid", 0, "user_id", c.get("user_id"), "org_id", shop.get("id"), "nickname", u == null ? "" : u.get("nickname"),
                        "module", "org", "resource_id", String.valueOf(shop.get("id")), "type", "comment", "sale_id", 0, "salename", "", "is_reply", reply == null ? 0 : 1,
                        "order_sn", "", "vehicle_type", "", "star_service", String.valueOf(c.getOrDefault("star", "")), "star_shop", String.valueOf(c.getOrDefault("star", "")),
                        "text", c.get("text"), "text_64", c.get("text"), "star", String.valueOf(c.getOrDefault("star", "")), "tag", "", "status", 1, "reply_id", reply == null ? 0 : reply.get("id"),
                        "is_anonymous", Catalogue.toInt(c.get("is_anonymous"), 0), "fab_num", 0, "create_time", Catalogue.time(c.get("create_time")),
                        "img", CarDetailApi.album(c.get("imgs")), "reply", reply, "receiver_uid", shop.get("id"), "sender_uid", c.get("user_id"), "delete_reason", ""));
            }
            return Catalogue.map("count", rows.size(), "page", r.getInt("page", 1), "pageSize", String.valueOf(r.getInt("pageSize", 10)), "data", out);
        });
        // Reply to one evaluation, or to several at once (ids separated by commas).
        backend.route("orgshop/reply/addReply", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            String text = r.require("text");
            int n = 0;
            for (int id : ids(backend, r.require("id"))) {
                Map<String, Object> c = backend.store.get("shop_comment", id);
                if (c != null && Catalogue.same(c.get("org_id"), shop.get("id")) && c.get("reply") == null) {
                    c.put("reply", Catalogue.map("id", id, "text", text, "sender_uid", me.get("id"), "sender_name", shop.get("name"), "create_time", Catalogue.now()));
                    n++;
                }
            }
            if (n == 0) {
                throw new Backend.Failure(1, "评价不存在或已回复");
            }
            return new ArrayList<>();
        });
    }
}
