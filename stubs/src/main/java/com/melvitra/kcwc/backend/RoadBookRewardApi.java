/*
 * Answers the reward-campaign screens from operator data and store rows. A campaign's detail sums
 * the flows credited to it and divides its pool evenly over its published road books. An account
 * counts type 2 flows as paid out, and withdrawal always fails.
 */
package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Road-book reward campaigns (thread/roadbook_arouse) of the backend stand-in: the campaigns are
 * operator data (backend/roadbook.json "arouses"); the road books published into a campaign are
 * the "roadbook" rows with its arouse_id. A user's reward account lists the reward flows
 * ("roadbook_reward_flow" rows) the operator credits; withdrawing pays out money and is refused.
 */
final class RoadBookRewardApi {

    private RoadBookRewardApi() {
    }

    static void register(Backend backend) {
        backend.route("thread/roadbook_arouse/detail", r -> {
            Map<String, Object> a = Catalogue.byKey(Catalogue.list("roadbook", "arouses"), "id", r.require("id"));
            if (a == null) {
                throw new Backend.Failure(1, "悬赏活动不存在");
            }
            List<Map<String, Object>> books = new ArrayList<>();
            for (Map<String, Object> b : backend.store.find("roadbook", b -> Catalogue.same(b.get("arouse_id"), a.get("id")) && Catalogue.same(b.get("status"), 1))) {
                books.add(Catalogue.map("id", b.get("id"), "model", "roadbook", "title", b.get("title"), "hold", b.getOrDefault("hold", ""),
                        "days", Catalogue.toInt(b.get("days"), 0), "hold_longitude", String.valueOf(b.getOrDefault("longitude", "")),
                        "hold_latitude", String.valueOf(b.getOrDefault("latitude", "")), "arouse_id", a.get("id"), "cover", b.getOrDefault("cover", ""),
                        "tags", RoadBookApi.tags(b.get("tags")), "attend_lists", new ArrayList<>(), "crowd", new ArrayList<>()));
            }
            double pool = PunchApi.num(a.get("arouse_reward"));
            double paid = 0;
            for (Map<String, Object> f : backend.store.find("roadbook_reward_flow", f -> Catalogue.same(f.get("arouse_id"), a.get("id")))) {
                paid += PunchApi.num(f.get("reward"));
            }
            Map<String, Object> reply = Catalogue.map("id", a.get("id"), "name", a.get("name"), "status", a.get("status"),
                    "begin_time", a.get("begin_time"), "finish_time", a.get("finish_time"), "attend_count", books.size(),
                    "arouse_reward", a.get("arouse_reward"), "consume_reward", String.format("%.2f", paid),
                    "average_reward", String.format("%.2f", books.isEmpty() ? 0 : pool / books.size()));
            reply.put("book_lists", Catalogue.page(r, books));
            reply.put("page", Math.max(1, r.getInt("page", 1)));
            return reply;
        });
        backend.route("thread/roadbook_arouse/my", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> flows = new ArrayList<>();
            double in = 0;
            double out = 0;
            for (Map<String, Object> f : backend.store.find("roadbook_reward_flow", f -> Catalogue.same(f.get("user_id"), me.get("id")))) {
                double v = PunchApi.num(f.get("reward"));
                if (Catalogue.same(f.get("type"), 2)) {
                    out += v;
                } else {
                    in += v;
                }
                flows.add(Catalogue.map("id", f.get("id"), "status", f.getOrDefault("status", 1), "reward", String.valueOf(f.get("reward")),
                        "type", Catalogue.toInt(f.get("type"), 1), "action_log", f.getOrDefault("action_log", ""), "create_by", me.get("id"),
                        "create_time", String.valueOf(f.get("create_time"))));
            }
            return Catalogue.map("id", me.get("id"), "status", 1, "entry_reward", String.format("%.2f", in), "out_reward", String.format("%.2f", out),
                    "surplus_reward", String.format("%.2f", in - out), "time", Catalogue.now(), "flow_lists", Catalogue.page(r, flows));
        });
        // Paying out money is not done here.
        backend.route("thread/roadbook_arouse/withdrawal", r -> {
            // Checks the login first, then refuses every withdrawal, and no flow row is written.
            r.requireUser();
            throw new Backend.Failure(1, "暂不支持提现");
        });
    }
}
