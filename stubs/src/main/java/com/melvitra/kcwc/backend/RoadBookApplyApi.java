package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Join applications of a road book in the backend stand-in: each shop that is a stop of the book
 * is one application ("roadbook_apply" row, status 0 waiting, 1 agreed, 2 refused), made when
 * the book's author first lists them. The author reads each shop's record on the book (punches,
 * unconfirmed punches, ratings) and agrees or refuses.
 */
final class RoadBookApplyApi {

    private RoadBookApplyApi() {
    }

    private static List<Map<String, Object>> applies(Backend backend, Map<String, Object> book) {
        for (Map<String, Object> shop : PunchApi.stopsOf(book)) {
            synchronized (RoadBookApplyApi.class) {
                if (backend.store.find("roadbook_apply", a -> Catalogue.same(a.get("book_id"), book.get("id")) && Catalogue.same(a.get("org_id"), shop.get("id"))).isEmpty()) {
                    backend.store.insert("roadbook_apply", Catalogue.map("book_id", book.get("id"), "org_id", shop.get("id"), "status", 0, "time", Catalogue.now()));
                }
            }
        }
        return backend.store.find("roadbook_apply", a -> Catalogue.same(a.get("book_id"), book.get("id")));
    }

    private static Map<String, Object> detail(Backend backend, Map<String, Object> a) {
        Map<String, Object> book = backend.store.get("roadbook", Catalogue.toInt(a.get("book_id"), -1));
        Map<String, Object> shop = Catalogue.shop(a.get("org_id"));
        List<Map<String, Object>> punches = backend.store.find("punch", p -> Catalogue.same(p.get("book_id"), a.get("book_id")) && Catalogue.same(p.get("store_id"), a.get("org_id")));
        int unconfirmed = 0;
        for (Map<String, Object> p : punches) {
            if (!Catalogue.same(p.get("confirmed"), 1)) {
                unconfirmed++;
            }
        }
        List<Map<String, Object>> ratings = backend.store.find("node_evaluation", e -> Catalogue.same(e.get("node_id"), a.get("org_id")));
        int sum = 0;
        for (Map<String, Object> e : ratings) {
            sum += Catalogue.toInt(e.get("star"), 0);
        }
        return Catalogue.map("id", a.get("id"), "book_id", a.get("book_id"), "org_id", a.get("org_id"), "book_by", book == null ? 0 : Catalogue.toInt(book.get("user_id"), 0),
                "name", shop == null ? "" : shop.get("name"), "address", shop == null ? "" : shop.get("address"), "logo", shop == null ? "" : shop.getOrDefault("logo", ""),
                "latitude", shop == null ? "" : String.valueOf(shop.get("latitude")), "longitude", shop == null ? "" : String.valueOf(shop.get("longitude")),
                "punch_count", punches.size(), "unconfirmed_count", unconfirmed, "comment_count", ratings.size(),
                "imprint_count", shop == null ? 0 : RoadBookPunchApi.imprints(backend, shop.get("latitude"), shop.get("longitude"), null).size(), "complain_count", 0,
                "forget_award_count", 0, "score", ratings.isEmpty() ? "" : String.format("%.1f", sum / (double) ratings.size()), "total_score", String.valueOf(sum),
                "status", a.get("status"), "refuse_reason", a.getOrDefault("refuse_reason", ""));
    }

    private static Map<String, Object> mine(Backend backend, Request r) throws Backend.Failure {
        Map<String, Object> me = r.requireUser();
        Map<String, Object> a = Catalogue.row(backend, "roadbook_apply", r, "id");
        Map<String, Object> book = backend.store.get("roadbook", Catalogue.toInt(a.get("book_id"), -1));
        if (book == null || !Catalogue.same(book.get("user_id"), me.get("id"))) {
            throw new Backend.Failure(1, "只有路书作者可以审核");
        }
        return a;
    }

    static void register(Backend backend) {
        backend.route("thread/roadbook/getRoadBookApplylist", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> book = Catalogue.row(backend, "roadbook", r, "book_id");
            if (!Catalogue.same(book.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "只有路书作者可以查看");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : applies(backend, book)) {
                out.add(detail(backend, a));
            }
            return Catalogue.map("book", Catalogue.map("id", book.get("id"), "title", book.get("title"), "create_by", Catalogue.toInt(book.get("user_id"), 0),
                    "cover", book.getOrDefault("cover", "")), "apply_lists", out);
        });
        backend.route("thread/roadbook/getRoadBookApplydetail", r -> detail(backend, mine(backend, r)));
        backend.route("app/api/postApplycheck", r -> {
            Map<String, Object> a = mine(backend, r);
            int status = r.getInt("status", 0);
            if (status != 1 && status != 2) {
                throw new Backend.Failure(1, "请选择同意或拒绝");
            }
            a.put("status", status);
            a.put("refuse_reason", r.get("refuse_reason", ""));
            a.put("check_time", Catalogue.now());
            return null;
        });
    }
}
