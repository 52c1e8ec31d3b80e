package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Home feeds of the backend stand-in: the recommended feed lists every post ("thread" rows),
 * the follow feed the posts of the users the signed-in user follows ("follow" rows), newest first,
 * paged, those the viewer may see (PostApi.visible), each wrapped as the app's feed item
 * {plate_type: "feed", feed: post in the HomeListItem shape (PostApi.view)}.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend backend) {
        backend.route("feed/home/getHomeRecommend", r -> feed(backend, r, backend.store.find("thread", t -> PostApi.visible(backend, t, r.user()))));
        backend.route("feed/home/getHomeFollowList", r -> {
            Object me = r.requireUser().get("id");
            Set<Object> followed = new HashSet<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> me.equals(f.get("user_id")))) {
                followed.add(f.get("follow_id"));
            }
            return feed(backend, r, backend.store.find("thread", t -> followed.contains(t.get("user_id")) && PostApi.visible(backend, t, r.user())));
        });
    }

    private static Map<String, Object> feed(Backend backend, Request r, List<Map<String, Object>> posts) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("per_page", 10));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> post : Store.page(posts, page, size)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("plate_type", "feed");
            item.put("feed", PostApi.view(backend, post, r.user()));
            items.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("page", page);
        reply.put("size", size);
        reply.put("count", posts.size());
        reply.put("page_count", (posts.size() + size - 1) / size);
        reply.put("feed", items);
        return reply;
    }
}
