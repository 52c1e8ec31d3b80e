package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What an exhibitor publishes at an auto show (photograph/*) in the backend stand-in: the show
 * models of its booths ("show_model" rows: status 0 pending, 1 published), the new cars it
 * launches ("show_new_car" rows: status 1 saved, 2 published) and the event cars its shop shows
 * (StoreGalleryApi's "store_show_car" rows: 1 saved, 2 published). The pictures of a model or a
 * new car are "show_gallery_img" rows (kind model or new_car) that the staff show (status 2) or
 * hide (1). Visitors see the published models of a show (beautyList, beautyDetail).
 */
final class PhotographApi {

    private static final String MODEL = "show_model";
    private static final String NEW_CAR = "show_new_car";
    private static final String EVENT_CAR = "store_show_car";
    private static final String GALLERY = "show_gallery_img";

    /** The picture fields of a new car, in gallery order. */
    private static final String[] NEW_CAR_PICS = {"pic_whole", "pic_opening", "pic_atmosphere", "pic_screen"};

    private PhotographApi() {
    }

    /** The booth (with its hall under "hall") of the show that the brand has, or null. */
    private static Map<String, Object> booth(Map<String, Object> show, Object brandId) {
        for (Map<String, Object> hall : Catalogue.sub(show, "halls")) {
            Map<String, Object> booth = Catalogue.byKey(Catalogue.sub(hall, "booths"), "brand_id", brandId);
            if (booth != null) {
                Map<String, Object> out = new LinkedHashMap<>(booth);
                out.put("hall", hall);
                return out;
            }
        }
        return null;
    }

    /** Does the user's shop have a booth at the show (may it publish and review there)? */
    private static boolean exhibits(Map<String, Object> user, Map<String, Object> show) {
        Map<String, Object> shop = PunchApi.orgOf(user);
        if (shop == null || show == null) {
            return false;
        }
        for (Map<String, Object> hall : Catalogue.sub(show, "halls")) {
            if (Catalogue.byKey(Catalogue.sub(hall, "booths"), "org_id", shop.get("id")) != null) {
                return true;
            }
        }
        return false;
    }

    /** The user's right at the show (auth): 0 none, 1 its shop's staff upload, 2 its manager also publishes and withdraws. */
    private static int auth(Map<String, Object> me, Map<String, Object> show) {
        return !exhibits(me, show) ? 0 : LeadApi.admin(PunchApi.orgOf(me), me) ? 2 : 1;
    }

    private static Map<String, Object> show(Request r) throws Backend.Failure {
        Map<String, Object> e = Catalogue.exhibition(r.get("event_id"));
        if (e == null) {
            throw new Backend.Failure(1, "展会不存在");
        }
        return e;
    }

    /** The shows the user's shop has a booth at (ExhibitionModel). */
    private static List<Map<String, Object>> myShows(Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : Catalogue.exhibitions()) {
            if (exhibits(me, e)) {
                out.add(Catalogue.map("id", e.get("id"), "name", e.get("name"), "cover", "", "catid", 1,
                        "start_time", e.get("start_time"), "end_time", e.get("end_time")));
            }
        }
        return out;
    }

    /** The booths of a show as the brand pickers list them (factory_list). */
    private static List<Map<String, Object>> factories(Map<String, Object> show) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> hall : Catalogue.sub(show, "halls")) {
            for (Map<String, Object> booth : Catalogue.sub(hall, "booths")) {
                Map<String, Object> b = Catalogue.brand(booth.get("brand_id"));
                if (b != null) {
                    out.add(Catalogue.map("brand_id", b.get("brand_id"), "brand_name", b.get("brand_name"), "brand_logo", "", "letter", b.get("letter"),
                            "id", b.get("brand_id"), "name", b.get("brand_name"), "hall_id", hall.get("id"), "booth_id", booth.get("id"),
                            "vehicle_type", b.get("vehicle_type")));
                }
            }
        }
        return out;
    }

    /** The brand pickers' reply: the show's booths and whether the user may publish there. */
    private static Map<String, Object> add(Request r) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> e = show(r);
        return Catalogue.map("auth", auth(me, e), "factory_list", factories(e),
                "event", Catalogue.map("id", e.get("id"), "event_id", e.get("id"), "name", e.get("name"), "cover", ""));
    }

    /** The user's rows of a table at the show: those of the user's shop, or the user's own. */
    private static List<Map<String, Object>> rows(Backend backend, String table, Map<String, Object> me, Object eventId) {
        Map<String, Object> shop = PunchApi.orgOf(me);
        return backend.store.find(table, x -> Catalogue.same(x.get("event_id"), eventId)
                && (shop != null ? Catalogue.same(x.get("org_id"), shop.get("id")) : Catalogue.same(x.get("post_user_id"), me.get("id"))));
    }

    /** The filter panel: statuses and the posters and reviewers of the rows. */
    private static Map<String, Object> params(Backend backend, String table, Request r, Object[][] statuses) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> e = show(r);
        Map<String, Map<String, Object>> posters = new LinkedHashMap<>();
        Map<String, Map<String, Object>> reviewers = new LinkedHashMap<>();
        for (Map<String, Object> x : rows(backend, table, me, e.get("id"))) {
            posters.put(String.valueOf(x.get("post_user_id")), Catalogue.map("id", Catalogue.toInt(x.get("post_user_id"), 0), "name", x.get("post_nickname"), "nickname", x.get("post_nickname")));
            if (x.get("review_user_id") != null) {
                reviewers.put(String.valueOf(x.get("review_user_id")), Catalogue.map("id", Catalogue.toInt(x.get("review_user_id"), 0), "name", x.get("review_nickname"), "nickname", x.get("review_nickname")));
            }
        }
        List<Map<String, Object>> status = new ArrayList<>();
        for (Object[] s : statuses) {
            status.add(Catalogue.map("id", s[0], "name", s[1], "title", s[1]));
        }
        List<Map<String, Object>> factory = new ArrayList<>();
        for (Map<String, Object> f : factories(e)) {
            if (rows(backend, table, me, e.get("id")).stream().anyMatch(x -> Catalogue.same(x.get("factory_id"), f.get("brand_id")))) {
                factory.add(f);
            }
        }
        return Catalogue.map("status", status, "post_user", new ArrayList<>(posters.values()), "review_user", new ArrayList<>(reviewers.values()), "factory", factory);
    }

    /** One page of the user's rows at the show that match the list filters, with the show and the user's rights. */
    private static Map<String, Object> list(Backend backend, String table, Request r) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        // Without a chosen show the list is of the first show the user's shop exhibits at.
        List<Map<String, Object>> mine = myShows(me);
        Map<String, Object> e = r.get("event_id", "").isEmpty() && !mine.isEmpty() ? Catalogue.exhibition(mine.get(0).get("id")) : show(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : rows(backend, table, me, e.get("id"))) {
            if (matches(r, "factory_id", x.get("factory_id")) && matches(r, "hall_id", x.get("hall_id")) && matches(r, "create_by", x.get("post_user_id"))
                    && matches(r, "update_by", x.get("review_user_id")) && (r.get("status", "").isEmpty() || Catalogue.same(r.get("status"), x.get("status")))) {
                out.add(item(backend, x, me));
            }
        }
        Map<String, Object> reply = Catalogue.paged(r, out);
        int auth = auth(me, e);
        reply.put("auth", auth);
        reply.put("img_auth", auth);
        reply.put("event", Catalogue.map("id", e.get("id"), "name", e.get("name"), "cover", "", "catid", 1));
        return reply;
    }

    private static boolean matches(Request r, String param, Object value) {
        String v = r.get(param, "");
        return v.isEmpty() || "0".equals(v) || Catalogue.same(v, value);
    }

    /** A row as the lists show it (Bean.ListBean, PatModelBean.DataList, PatNewCarModel.DataList). */
    private static Map<String, Object> item(Backend backend, Map<String, Object> x, Map<String, Object> me) {
        Map<String, Object> m = new LinkedHashMap<>(x);
        for (String k : new String[]{"id", "status", "factory_id", "series_id", "post_user_id", "review_user_id", "height", "bust", "waist", "hipline"}) {
            m.put(k, Catalogue.toInt(x.get(k), 0));
        }
        Map<String, Object> brand = Catalogue.brand(x.get("factory_id"));
        Map<String, Object> series = Catalogue.seriesById(x.get("series_id"));
        m.put("factory_name", brand != null ? brand.get("brand_name") : series != null ? series.get("factory_name") : x.getOrDefault("factory_name", ""));
        m.put("series_name", series != null ? series.get("car_series_name") : x.getOrDefault("series_name", ""));
        Map<String, Object> e = Catalogue.exhibition(x.get("event_id"));
        Map<String, Object> hall = Catalogue.byKey(Catalogue.sub(e, "halls"), "id", x.get("hall_id"));
        m.put("hall_name", hall == null ? "" : hall.get("name"));
        m.put("product_id", Catalogue.toInt(x.getOrDefault("product_id", x.get("car_id")), 0));
        m.put("product_name", x.getOrDefault("product_name", x.getOrDefault("car_name", "")));
        m.put("new_car_name", x.getOrDefault("product_name", x.getOrDefault("car_name", "")));
        // The model rows print it as it comes (上传时间:).
        m.put("create_time", Catalogue.time(x.get("create_time")));
        m.put("update_time", String.valueOf(x.getOrDefault("update_time", x.get("post_time"))));
        m.put("post_real_name", realName(backend, x.get("post_user_id")));
        m.put("review_real_name", realName(backend, x.get("review_user_id")));
        m.put("is_post_user", Catalogue.same(x.get("post_user_id"), me.get("id")) ? 1 : 0);
        m.put("cover", firstUrl(x.get("cover")));
        m.remove("action_log");
        return m;
    }

    /** The name that the rows give a user beside the nickname: the shop's record of its staff member (realname), else the user's real name, else the nickname. */
    private static Object realName(Backend backend, Object userId) {
        Map<String, Object> u = Catalogue.user(backend, userId);
        Map<String, Object> shop = PunchApi.orgOf(u);
        Map<String, Object> saler = shop == null ? null : Catalogue.byKey(Catalogue.salers(shop), "tel", u.get("tel"));
        return u == null ? "" : saler != null ? saler.get("realname") : u.getOrDefault("real_name", u.get("nickname"));
    }

    /** Notes the user as the row's publisher (发布人) and the time, the row's last change (the model rows' 发布时间). */
    static void review(Map<String, Object> x, Map<String, Object> me) {
        x.put("review_user_id", me.get("id"));
        x.put("review_nickname", me.get("nickname"));
        x.put("review_time", Catalogue.now());
        x.put("update_time", x.get("review_time"));
    }

    private static String firstUrl(Object urls) {
        for (String u : String.valueOf(urls == null ? "" : urls).split(",")) {
            if (!u.trim().isEmpty()) {
                return u.trim();
            }
        }
        return "";
    }

    /** A row of the table that the user may change: the user's own, or one of the user's shop. */
    private static Map<String, Object> mine(Backend backend, String table, Request r, Map<String, Object> me) throws Backend.Failure {
        Map<String, Object> x = backend.store.get(table, r.getInt("id", -1));
        Map<String, Object> shop = PunchApi.orgOf(me);
        if (x == null || !Catalogue.same(x.get("post_user_id"), me.get("id")) && (shop == null || !Catalogue.same(x.get("org_id"), shop.get("id")))) {
            throw new Backend.Failure(1, "内容不存在");
        }
        return x;
    }

    /** Keeps the form's fields on the row, notes the action and adds its new pictures to the gallery. */
    private static void save(Backend backend, String kind, Map<String, Object> x, Request r, Map<String, Object> me, String mark, String... picFields) {
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!"token".equals(p.getKey()) && !"id".equals(p.getKey())) {
                x.put(p.getKey(), p.getValue());
            }
        }
        x.put("update_time", Catalogue.now());
        log(x, me, mark);
        // Saved as published (a model's status 1, a new car's 2): the one who saved it published it.
        if (Catalogue.same(r.get("status", ""), "model".equals(kind) ? 1 : 2)) {
            review(x, me);
        }
        for (String field : picFields) {
            for (String url : String.valueOf(x.getOrDefault(field, "")).split(",")) {
                if (!url.trim().isEmpty() && backend.store.find(GALLERY, g -> kind.equals(g.get("kind")) && Catalogue.same(g.get("owner_id"), x.get("id"))
                        && url.trim().equals(g.get("url"))).isEmpty()) {
                    backend.store.insert(GALLERY, Catalogue.map("kind", kind, "owner_id", x.get("id"), "url", url.trim(), "type", field,
                            "status", 2, "user_id", me.get("id")));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void log(Map<String, Object> x, Map<String, Object> me, String mark) {
        List<Object> log = (List<Object>) x.computeIfAbsent("action_log", k -> new ArrayList<>());
        log.add(0, Catalogue.map("mark", mark, "create_time", Catalogue.now(), "nickname", me.get("nickname"), "real_name", me.getOrDefault("real_name", me.get("nickname"))));
    }

    /** A new row of the user's shop at the show, for a brand that has a booth there. */
    private static Map<String, Object> create(Backend backend, String table, Request r, Map<String, Object> me) throws Backend.Failure {
        Map<String, Object> e = show(r);
        if (!exhibits(me, e)) {
            throw new Backend.Failure(1, "您的门店没有参加该展会");
        }
        Map<String, Object> booth = booth(e, r.get("factory_id"));
        if (booth == null) {
            throw new Backend.Failure(1, "请选择参展品牌");
        }
        Map<String, Object> shop = PunchApi.orgOf(me);
        return backend.store.insert(table, Catalogue.map("org_id", shop.get("id"), "post_user_id", me.get("id"), "post_nickname", me.get("nickname"),
                "post_time", Catalogue.now(), "hall_id", Catalogue.cast(booth.get("hall")).get("id"), "booth_id", booth.get("id")));
    }

    /** Withdraws a published row (back to the given status) or publishes it again, noting the reviewer. */
    private static Map<String, Object> operate(Backend backend, String table, Request r, int published, int withdrawn) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> x = mine(backend, table, r, me);
        if (auth(me, Catalogue.exhibition(x.get("event_id"))) < 2) {
            throw new Backend.Failure(1, "没有审核权限");
        }
        boolean publish = Catalogue.toInt(x.get("status"), 0) != published;
        x.put("status", publish ? published : withdrawn);
        review(x, me);
        log(x, me, publish ? "发布" : "取消发布");
        return Catalogue.map("data", Catalogue.map("id", x.get("id"), "nickname", me.get("nickname"),
                "real_name", me.getOrDefault("real_name", me.get("nickname")), "review_time", x.get("review_time")));
    }

    /**
     * The system topic of a row that the lists post about (tagTopic: id, from_type model, newCar or
     * showCar, as BasePatActivity.setTopic sends them), made on first asking; null for another from_type.
     */
    static Map<String, Object> topic(Backend backend, Request r) throws Backend.Failure {
        String table = Map.of("model", MODEL, "newCar", NEW_CAR, "showCar", EVENT_CAR).get(r.get("from_type", ""));
        if (table == null) {
            return null;
        }
        Map<String, Object> x = Catalogue.row(backend, table, r, "id");
        String kind = r.get("from_type");
        Map<String, Object> made = backend.store.find("topic", t -> kind.equals(t.get("model")) && Catalogue.same(t.get("from_id"), x.get("id"))).stream().findFirst().orElse(null);
        if (made != null) {
            return made;
        }
        Map<String, Object> s = Catalogue.seriesById(x.get("series_id"));
        Object title = MODEL.equals(table) ? x.get("name") : NEW_CAR.equals(table) ? x.get("product_name") : (s == null ? "" : s.get("car_series_name") + " ") + x.get("car_name");
        return backend.store.insert("topic", Catalogue.map("title", title, "user_id", r.requireUser().get("id"), "is_super", 0, "is_system", 1, "model", kind, "from_id", x.get("id")));
    }

    /** The pictures of a model or a new car, as the gallery screens read them (both reply shapes). */
    private static Map<String, Object> gallery(Backend backend, String kind, Map<String, Object> x, boolean shownOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : backend.store.find(GALLERY, g -> kind.equals(g.get("kind")) && Catalogue.same(g.get("owner_id"), x.get("id")))) {
            if (!shownOnly || Catalogue.same(g.get("status"), 2)) {
                Map<String, Object> u = Catalogue.person(Catalogue.user(backend, g.get("user_id")));
                list.add(Catalogue.map("id", g.get("id"), "url", g.get("url"), "img_url", g.get("url"), "link_url", g.get("url"), "name", g.get("type"),
                        "status", g.get("status"), "is_show", Catalogue.same(g.get("status"), 2), "create_by", Catalogue.toInt(g.get("user_id"), 0),
                        "nickname", u.getOrDefault("nickname", ""), "avatar", u.getOrDefault("avatar", ""),
                        "create_time", String.valueOf(g.get("create_time")), "sort_time", String.valueOf(g.get("create_time"))));
            }
        }
        String name = String.valueOf(x.getOrDefault("model".equals(kind) ? "name" : "product_name", x.getOrDefault("name", "")));
        Map<String, Object> img = Catalogue.map("title", name, "model_name", name, "car_name", name, "image", list, "list", list);
        Map<String, Object> reply = new LinkedHashMap<>(img);
        reply.put("img", img);
        return reply;
    }

    /** Shows the pictures whose ids are in the comma list, hides the others. */
    private static Object showOnly(Backend backend, String kind, String table, Request r, String idsParam) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> x = mine(backend, table, r, me);
        List<String> shown = Arrays.asList(r.get(idsParam, "").split(","));
        for (Map<String, Object> g : backend.store.find(GALLERY, g -> kind.equals(g.get("kind")) && Catalogue.same(g.get("owner_id"), x.get("id")))) {
            g.put("status", shown.contains(String.valueOf(g.get("id"))) ? 2 : 1);
        }
        return null;
    }

    /** The edit screens' reply: the row with its log, the show's booths and the user's right. */
    private static Map<String, Object> detail(Backend backend, String table, Request r) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> x = mine(backend, table, r, me);
        Map<String, Object> e = Catalogue.exhibition(x.get("event_id"));
        Map<String, Object> d = item(backend, x, me);
        d.put("cover", x.getOrDefault("cover", ""));
        d.put("action_log", x.getOrDefault("action_log", new ArrayList<>()));
        for (String k : new String[]{"event_id", "hall_id", "booth_id", "product_id"}) {
            d.put(k, Catalogue.toInt(x.get(k), 0));
        }
        d.put("brand_id", d.get("factory_id"));
        d.put("first_brand_id", d.get("factory_id"));
        d.put("create_by", d.get("post_user_id"));
        d.put("is_show", Catalogue.same(x.get("status"), 1) ? 1 : 0);
        d.put("car_name", x.getOrDefault("product_name", ""));
        Map<String, Object> s = Catalogue.seriesById(x.get("series_id"));
        d.put("series_name", s == null ? "" : s.get("car_series_name"));
        return Catalogue.map("auth", auth(me, e), "detail", d, "factory_list", factories(e));
    }

    /** A published model as the show's model lists show it (Beauty). */
    private static Map<String, Object> beauty(Map<String, Object> x) {
        Map<String, Object> brand = Catalogue.brand(x.get("factory_id"));
        Map<String, Object> booth = booth(Catalogue.exhibition(x.get("event_id")), x.get("factory_id"));
        return Catalogue.map("modelId", x.get("id"), "id", x.get("id"), "name", x.get("name"), "cover", firstUrl(x.get("cover")), "avatar", firstUrl(x.get("cover")),
                "brand_name", brand == null ? "" : brand.get("brand_name"), "brand_logo", "", "logo", "",
                "hall_name", booth == null ? "" : Catalogue.cast(booth.get("hall")).get("name"), "booth_name", booth == null ? "" : booth.get("name"),
                "fans_num", 0, "is_follow", 0, "is_see", false, "sex", 2, "age", "", "user_plus_id", 0);
    }

    static void register(Backend backend) {
        Object[][] modelStatus = {{0, "待审核"}, {1, "已发布"}};
        Object[][] carStatus = {{1, "未发布"}, {2, "已发布"}};

        // The shows the user's shop exhibits at.
        Backend.Handler shows = r -> myShows(r.requireUser());
        backend.route("photograph/model/eventList", shows);
        backend.route("photograph/new_car/eventList", shows);
        backend.route("photograph/event/eventList", shows);
        backend.route("photograph/model/add", PhotographApi::add);
        backend.route("photograph/new_car/add", PhotographApi::add);
        backend.route("photograph/model/params", r -> params(backend, MODEL, r, modelStatus));
        backend.route("photograph/new_car/params", r -> params(backend, NEW_CAR, r, carStatus));
        backend.route("photograph/event/params", r -> params(backend, EVENT_CAR, r, carStatus));
        backend.route("photograph/model/lists", r -> list(backend, MODEL, r));
        backend.route("photograph/new_car/lists", r -> list(backend, NEW_CAR, r));
        backend.route("photograph/event/lists", r -> list(backend, EVENT_CAR, r));
        backend.route("photograph/model/operate", r -> operate(backend, MODEL, r, 1, 0));
        backend.route("photograph/new_car/operate", r -> operate(backend, NEW_CAR, r, 2, 1));
        backend.route("photograph/event/cancel", r -> operate(backend, EVENT_CAR, r, 2, 1));

        // A show model: name, phone, measurements, prize and cover pictures of a booth's brand; status 0 upload, 1 publish.
        backend.route("photograph/model/create", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("name");
            Map<String, Object> x = create(backend, MODEL, r, me);
            save(backend, "model", x, r, me, "创建", "cover");
            return Catalogue.map("id", x.get("id"));
        });
        backend.route("photograph/model/edit", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> x = mine(backend, MODEL, r, me);
            save(backend, "model", x, r, me, "修改", "cover");
            return Catalogue.map("id", x.get("id"));
        });
        backend.route("photograph/model/detail", r -> detail(backend, MODEL, r));
        // A new car the booth launches: car, name, release time, price and its pictures; status 1 save, 2 publish.
        backend.route("photograph/new_car/create", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("product_name");
            Map<String, Object> x = create(backend, NEW_CAR, r, me);
            save(backend, "new_car", x, r, me, "创建", NEW_CAR_PICS);
            return Catalogue.map("id", x.get("id"));
        });
        backend.route("photograph/new_car/edit", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> x = mine(backend, NEW_CAR, r, me);
            save(backend, "new_car", x, r, me, "修改", NEW_CAR_PICS);
            return Catalogue.map("id", x.get("id"));
        });
        backend.route("photograph/new_car/detail", r -> detail(backend, NEW_CAR, r));

        // Galleries: GET reads the pictures, POST shows those in "image" (ids) and hides the others.
        backend.route("photograph/model/imageManage", r -> "POST".equals(r.method) ? showOnly(backend, "model", MODEL, r, "image")
                : gallery(backend, "model", mine(backend, MODEL, r, r.requireUser()), false));
        backend.route("photograph/new_car/imageManage", r -> "POST".equals(r.method) ? showOnly(backend, "new_car", NEW_CAR, r, "image")
                : gallery(backend, "new_car", mine(backend, NEW_CAR, r, r.requireUser()), false));
        backend.route("photograph/store/updateModelGallery", r -> showOnly(backend, "model", MODEL, r, "ids"));
        backend.route("photograph/store/updateNewCarGallery", r -> showOnly(backend, "new_car", NEW_CAR, r, "ids"));

        // Visitors: the published models of a show by brand, and one model with its shown pictures.
        backend.route("photograph/model/beautyList", r -> {
            Map<String, Object> e = show(r);
            List<Map<String, Object>> models = backend.store.find(MODEL, x -> Catalogue.same(x.get("event_id"), e.get("id")) && Catalogue.same(x.get("status"), 1)
                    && matches(r, "brand_id", x.get("factory_id")) && matches(r, "hall_id", x.get("hall_id")));
            Map<String, Map<String, Object>> byBrand = new LinkedHashMap<>();
            for (Map<String, Object> x : Catalogue.page(r, models)) {
                Map<String, Object> b = beauty(x);
                Map<String, Object> group = byBrand.computeIfAbsent(String.valueOf(x.get("factory_id")), k -> Catalogue.map("logo", "",
                        "brand_id", Catalogue.toInt(x.get("factory_id"), 0), "brand_name", b.get("brand_name"), "beauty_list", new ArrayList<>()));
                Catalogue.sub(group, "beauty_list").add(b);
            }
            return Catalogue.map("event_name", e.get("name"), "list", new ArrayList<>(byBrand.values()));
        });
        backend.route("photograph/model/beautyDetail", r -> {
            Map<String, Object> x = backend.store.get(MODEL, r.getInt("model_id", -1));
            if (x == null || !Catalogue.same(x.get("status"), 1)) {
                throw new Backend.Failure(1, "车模不存在");
            }
            Map<String, Object> d = beauty(x);
            Map<String, Object> e = Catalogue.exhibition(x.get("event_id"));
            for (String k : new String[]{"height", "bust", "waist", "hipline"}) {
                d.put(k, Catalogue.toInt(x.get(k), 0));
            }
            d.put("prize", x.getOrDefault("prize", ""));
            d.put("event_name", e == null ? "" : e.get("name"));
            d.put("share_data", x.get("name") + (e == null ? "" : " · " + e.get("name")));
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (Object o : (List<?>) gallery(backend, "model", x, true).get("list")) {
                Map<String, Object> g = Catalogue.cast(o);
                imgs.add(Catalogue.map("id", g.get("id"), "name", x.get("name"), "link_url", g.get("url"), "thread_id", 0, "thread_type", 0));
            }
            d.put("img_store", Catalogue.map("img_list", Catalogue.page(r, imgs)));
            return d;
        });
    }
}
