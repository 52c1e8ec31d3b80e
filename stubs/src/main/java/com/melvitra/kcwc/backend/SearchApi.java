package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Search of the backend stand-in: users by nickname, posts by text, topics and articles by title,
 * over the store; every search is logged ("search_log" rows) and the hot words are the most
 * searched ones. Other areas add the result kinds they own (cars, shops, coupons...) to
 * {@link #DISPATCH}: kind -> a handler returning the list of result items for the request.
 */
final class SearchApi {

    /** Result kinds of search/dispatch that other areas serve. */
    static final Map<String, Backend.Handler> DISPATCH = new ConcurrentHashMap<>();

    private SearchApi() {
    }

    private static void log(Backend backend, Request r, String keyword) {
        if (keyword != null && !keyword.trim().isEmpty()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("keyword", keyword.trim());
            Map<String, Object> user = r.user();
            row.put("user_id", user == null ? 0 : user.get("id"));
            backend.store.insert("search_log", row);
        }
    }

    private static List<Map<String, Object>> users(Backend backend, Map<String, Object> me, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : backend.store.find("user", u -> String.valueOf(u.get("nickname")).contains(keyword))) {
            Map<String, Object> card = UserApi.card(u);
            card.put("type", "user");
            card.put("name", u.get("nickname"));
            card.put("relation", UserApi.relation(backend, me, u.get("id")));
            card.put("is_follow", me != null && UserApi.follows(backend, me.get("id"), u.get("id")) ? 1 : 0);
            card.put("fans_num", backend.store.find("follow", f -> u.get("id").equals(f.get("follow_id"))).size());
            card.put("follow_num", backend.store.find("follow", f -> u.get("id").equals(f.get("user_id"))).size());
            card.put("thread_num", backend.store.find("thread", t -> u.get("id").equals(t.get("user_id"))).size());
            out.add(card);
        }
        return out;
    }

    private static List<Map<String, Object>> posts(Backend backend, Map<String, Object> me, String keyword) {
        return backend.store.find("thread", t -> "dynamic".equals(t.get("kind")) && String.valueOf(t.get("content")).contains(keyword)
                && PostApi.visible(backend, t, me));
    }

    private static List<Map<String, Object>> topics(Backend backend, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : backend.store.find("topic", t -> String.valueOf(t.get("title")).contains(keyword))) {
            Map<String, Object> item = TopicApi.item(backend, t);
            item.put("type", "topic");
            item.put("topic_id", t.get("id"));
            item.put("twitter_num", item.get("thread_num"));
            out.add(item);
        }
        return out;
    }

    private static List<Map<String, Object>> essays(Backend backend, String model, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : backend.store.find("thread", t -> "essay".equals(t.get("kind"))
                && (model == null || model.isEmpty() || model.equalsIgnoreCase(String.valueOf(t.get("model"))))
                && String.valueOf(t.get("title")).contains(keyword))) {
            Map<String, Object> item = PostApi.essayItem(backend, t);
            item.put("type", "thread");
            item.put("name", t.get("title"));
            out.add(item);
        }
        return out;
    }

    static void register(Backend backend) {
        // Words that start like what is typed: nicknames, topic and article titles.
        backend.route("search/index/index2", r -> {
            String name = r.get("name", "").trim();
            List<String> out = new ArrayList<>();
            if (!name.isEmpty()) {
                for (Map<String, Object> u : backend.store.find("user", u -> String.valueOf(u.get("nickname")).startsWith(name))) {
                    out.add((String) u.get("nickname"));
                }
                for (Map<String, Object> t : backend.store.find("topic", t -> String.valueOf(t.get("title")).startsWith(name))) {
                    out.add((String) t.get("title"));
                }
                for (Map<String, Object> t : backend.store.find("thread", t -> t.get("title") != null && String.valueOf(t.get("title")).startsWith(name))) {
                    out.add((String) t.get("title"));
                }
            }
            return out.size() > 10 ? out.subList(0, 10) : out;
        });
        backend.route("search/hot", r -> {
            Map<String, Integer> counts = new HashMap<>();
            for (Map<String, Object> s : backend.store.find("search_log", s -> true)) {
                counts.merge((String) s.get("keyword"), 1, Integer::sum);
            }
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
            sorted.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < sorted.size() && i < 10; i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", sorted.get(i).getKey());
                item.put("number", String.valueOf(i + 1));
                item.put("n_pos", i + 1);
                out.add(item);
            }
            return out;
        });
        // Everything (SeekBean: {list, pagination} of typed items).
        backend.route("search", r -> {
            Map<String, Object> me = UserApi.me(r);
            String name = r.get("name", "").trim();
            log(backend, r, name);
            List<Map<String, Object>> all = new ArrayList<>();
            all.addAll(users(backend, me, name));
            all.addAll(topics(backend, name));
            all.addAll(essays(backend, null, name));
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("page", 1);
            pagination.put("count", all.size());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("list", all);
            reply.put("pagination", pagination);
            return reply;
        });
        // One kind (dispatch), or all of them (dispatch "all": {twitter, topic, user}).
        backend.route("search/dispatch", r -> {
            Map<String, Object> me = UserApi.me(r);
            String kind = r.get("dispatch", "all");
            String name = r.get("name", r.get("keyword", "")).trim();
            int page = Math.max(1, r.getInt("page", 1));
            if (page == 1) {
                log(backend, r, name);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            List<?> list;
            switch (kind) {
                case "all":
                    List<Map<String, Object>> posts = posts(backend, me, name);
                    Map<String, Object> twitter = new LinkedHashMap<>();
                    twitter.put("total", posts.size());
                    twitter.put("list", PostApi.views(backend, Store.page(posts, page, 10), me));
                    reply.put("twitter", twitter);
                    reply.put("topic", Store.page(topics(backend, name), page, 5));
                    reply.put("user", Store.page(users(backend, me, name), page, 5));
                    list = new ArrayList<>();
                    break;
                case "user":
                    list = users(backend, me, name);
                    break;
                case "topic":
                    list = topics(backend, name);
                    break;
                case "twitter":
                    list = PostApi.views(backend, posts(backend, me, name), me);
                    break;
                case "thread":
                case "article":
                    list = essays(backend, r.get("thread_model"), name);
                    break;
                default:
                    Backend.Handler other = DISPATCH.get(kind);
                    list = other == null ? new ArrayList<>() : (List<?>) other.handle(r);
            }
            reply.put("list", Store.page(new ArrayList<>(list), page, 10));
            return reply;
        });
    }
}
