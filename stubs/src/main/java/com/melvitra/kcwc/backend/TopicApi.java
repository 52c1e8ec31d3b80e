/*
 * Registers the topic routes on the backend, and each route reads and writes in-memory store
 * tables keyed by topic id. A topic's posts are the thread rows whose topic_ids list holds that id
 * and that PostApi.visible lets the viewer see. Most routes first resolve the topic through
 * topic(), which tries topic_id or id and then an exact title, and fails with code 1 when none
 * matches. Hosts are the topic's creator plus topic_compere rows with status 1, while update,
 * review, removal and direct adding of hosts need the creator. The sign-in streak counts
 * consecutive dated sign rows back from today, or from yesterday when today has none.
 */
package com.melvitra.kcwc.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Topics of the backend stand-in: "topic" rows (title, intro, cover, category, creator = main
 * host), followed ("topic_follow"), daily sign-ins ("topic_sign"), host applications
 * ("topic_compere", status 0 waiting, 1 passed) and pinned posts ("topic_top"). A topic's posts
 * are the threads that name it (PostApi). Categories come from the data file.
 */
final class TopicApi {

    private TopicApi() {
    }

    /** The first of the named parameters that is not a token. */
    static Map<String, Object> topic(Backend backend, Request r) throws Backend.Failure {
        int id = CommentApi.number(r, "topic_id", "id");
        Map<String, Object> topic = backend.store.get("topic", id);
        if (topic == null && r.get("topic_title") != null) {
            String title = r.get("topic_title");
            topic = backend.store.find("topic", t -> title.equals(t.get("title"))).stream().findFirst().orElse(null);
        }
        if (topic == null) {
            throw new Backend.Failure(1, "话题不存在");
        }
        return topic;
    }

    private static List<Map<String, Object>> posts(Backend backend, Object topicId, Map<String, Object> viewer) {
        return backend.store.find("thread", t -> t.get("topic_ids") instanceof List && ((List<?>) t.get("topic_ids")).contains(topicId)
                && PostApi.visible(backend, t, viewer));
    }

    private static boolean following(Backend backend, Map<String, Object> me, Object topicId) {
        return me != null && !backend.store.find("topic_follow", f -> me.get("id").equals(f.get("user_id")) && topicId.equals(f.get("topic_id"))).isEmpty();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A topic in the list shapes (Topic, TopicListModel.ListData). */
    static Map<String, Object> item(Backend backend, Map<String, Object> t) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", t.get("id"));
        item.put("title", t.get("title"));
        item.put("name", t.get("title"));
        item.put("cover", t.get("cover"));
        item.put("intro", t.get("intro"));
        item.put("is_posid", 0);
        item.put("is_system", t.getOrDefault("is_system", 0));
        item.put("model", t.get("model"));
        int threads = posts(backend, t.get("id"), null).size();
        item.put("thread_num", threads);
        item.put("sums", threads);
        item.put("fans_num", backend.store.find("topic_follow", f -> t.get("id").equals(f.get("topic_id"))).size());
        return item;
    }

    private static List<Map<String, Object>> compereRows(Backend backend, Object topicId, int status) {
        List<Map<String, Object>> rows = backend.store.find("topic_compere", c -> topicId.equals(c.get("topic_id")) && (Integer) c.get("status") == status);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : rows) {
            Map<String, Object> u = backend.store.get("user", (Integer) c.get("user_id"));
            if (u != null) {
                Map<String, Object> card = UserApi.card(u);
                card.put("apply_id", c.get("id"));
                out.add(card);
            }
        }
        return out;
    }

    private static boolean isHost(Backend backend, Map<String, Object> me, Map<String, Object> topic) {
        return me != null && (me.get("id").equals(topic.get("user_id"))
                || !backend.store.find("topic_compere", c -> topic.get("id").equals(c.get("topic_id")) && me.get("id").equals(c.get("user_id")) && (Integer) c.get("status") == 1).isEmpty());
    }

    private static void requireMainHost(Map<String, Object> me, Map<String, Object> topic) throws Backend.Failure {
        if (!me.get("id").equals(topic.get("user_id"))) {
            throw new Backend.Failure(1, "只有主持人可以操作");
        }
    }

    static void register(Backend backend) {
        // Create a topic: title, cover, intro and the chosen category (category_id, category_title).
        backend.route("thread/topic/createTopic", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            String name = r.get("title", "").trim();
            if (name.isEmpty()) {
                throw new Backend.Failure(1, "请填写话题名称");
            }
            if (!backend.store.find("topic", t -> name.equals(t.get("title"))).isEmpty()) {
                throw new Backend.Failure(1, "话题已存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", name);
            row.put("cover", r.get("cover"));
            row.put("intro", r.get("intro"));
            row.put("category_id", r.getInt("category_id", 0));
            row.put("category_title", r.get("category_title"));
            row.put("user_id", me.get("id"));
            row.put("is_super", 0);
            row = backend.store.insert("topic", row);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", row.get("id"));
            data.put("title", name);
            return data;
        });
        // A topic made on the fly while posting (a tag), or the existing one of that title.
        backend.route("thread/topic/createTag", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            String title = r.require("title");
            Map<String, Object> row = backend.store.find("topic", t -> title.equals(t.get("title"))).stream().findFirst().orElse(null);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("title", title);
                row.put("user_id", me.get("id"));
                row.put("is_super", 0);
                row = backend.store.insert("topic", row);
            }
            return item(backend, row);
        });
        // The topic of a tag: an exhibitor's row (PhotographApi.topic) or a topic by id.
        backend.route("thread/topic/tagTopic", r -> {
            Map<String, Object> system = PhotographApi.topic(backend, r);
            return item(backend, system != null ? system : topic(backend, r));
        });
        backend.route("thread/tag/getTags", r -> {
            String keyword = r.get("keyword", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : backend.store.find("topic", t -> String.valueOf(t.get("title")).contains(keyword))) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("id", t.get("id"));
                tag.put("name", t.get("title"));
                tag.put("type", 0);
                out.add(tag);
            }
            return out.size() > 30 ? out.subList(0, 30) : out;
        });

        // Categories for a new topic (parent 0 = the first level).
        Backend.Handler categories = r -> {
            int parent = CommentApi.number(r, "category_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Content.list("topic_categories")) {
                if (((Number) c.getOrDefault("parent_id", 0)).intValue() == parent) {
                    out.add(new LinkedHashMap<>(c));
                }
            }
            return out;
        };
        backend.route("thread/topic/getCategory", categories);
        backend.route("thread/topic/getCategoryOld", categories);
        backend.route("thread/topic/getCategorySecond", categories);

        // The topic list's tabs and their topics (the tab's type comes back as the list's type); page 1 holds every recommended row, as the list pages only the hot rows.
        backend.route("thread/topic/getType", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String[][] tabs = {{"rec", "推荐"}, {"attention", "我关注的"}, {"mine", "我创建的"}};
            for (String[] tab : tabs) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("type", tab[0]);
                t.put("name", tab[1]);
                out.add(t);
            }
            return out;
        });
        backend.route("thread/topic/getTopicListNew", r -> {
            Map<String, Object> me = UserApi.me(r);
            String tab = r.get("type");
            List<Map<String, Object>> rows = backend.store.find("topic", t -> "attention".equals(tab) ? following(backend, me, t.get("id"))
                    : !"mine".equals(tab) || me != null && me.get("id").equals(t.get("user_id")));
            int page = Math.max(1, r.getInt("page", 1));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> t : page == 1 ? rows : new ArrayList<Map<String, Object>>()) {
                items.add(item(backend, t));
            }
            List<Map<String, Object>> hot = new ArrayList<>();
            if (page == 1 && (tab == null || "rec".equals(tab))) {
                for (Map<String, Object> t : backend.store.find("topic", t -> true)) {
                    hot.add(item(backend, t));
                }
                hot.sort((a, b) -> (Integer) b.get("thread_num") - (Integer) a.get("thread_num"));
                hot = hot.size() > 5 ? new ArrayList<>(hot.subList(0, 5)) : hot;
                List<Object> hotIds = new ArrayList<>();
                for (Map<String, Object> h : hot) {
                    hotIds.add(h.get("id"));
                }
                items.removeIf(i -> hotIds.contains(i.get("id")));
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("rec", items);
            list.put("hot", hot);
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("page", page);
            pagination.put("count", rows.size());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("list", list);
            reply.put("pagination", pagination);
            return reply;
        });
        backend.route("thread/topic/getTopicListV2", r -> {
            String keyword = r.get("keyword", "");
            List<Map<String, Object>> rows = backend.store.find("topic", t -> String.valueOf(t.get("title")).contains(keyword));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : Store.page(rows, Math.max(1, r.getInt("page", 1)), 20)) {
                list.add(item(backend, t));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("match_num", rows.size());
            reply.put("list", list);
            return reply;
        });
        // The topics of a post, or of a sale (type 2).
        backend.route("thread/topic/playerTopics", r -> {
            Map<String, Object> t = "2".equals(r.get("type")) ? SaleApi.sale(backend, r.require("thread_id")) : PostApi.thread(backend, r.require("thread_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> tag : PostApi.topics(backend, t)) {
                out.add(item(backend, backend.store.get("topic", (Integer) tag.get("id"))));
            }
            return out;
        });

        // A topic's page: its header, pinned posts and its posts, paged.
        backend.route("thread/topic/detail", r -> {
            Map<String, Object> me = UserApi.me(r);
            Map<String, Object> t = topic(backend, r);
            t.put("read_num", ((Number) t.getOrDefault("read_num", 0)).intValue() + 1);
            List<Map<String, Object>> rows = posts(backend, t.get("id"), me);
            int page = Math.max(1, r.getInt("page", 1));
            Map<String, Object> header = item(backend, t);
            header.put("is_super", t.getOrDefault("is_super", 0));
            header.put("compere_user_id", t.get("user_id"));
            header.put("level", 1);
            header.put("read_num", t.get("read_num"));
            header.put("is_compere", isHost(backend, me, t) ? 1 : 0);
            header.put("is_attention", following(backend, me, t.get("id")) ? 1 : 0);
            header.put("is_check_in", me != null && !signs(backend, me, t.get("id")).isEmpty() && today().equals(signs(backend, me, t.get("id")).get(0).get("day")) ? 1 : 0);
            header.put("continuous_check_in", me == null ? 0 : streak(backend, me, t.get("id")));
            header.put("is_able_apply", me != null && !isHost(backend, me, t) ? 1 : 0);
            header.put("is_able_super_apply", 0);
            List<Map<String, Object>> passed = compereRows(backend, t.get("id"), 1);
            Map<String, Object> compere = new LinkedHashMap<>();
            compere.put("total_compere", passed.size() + compereRows(backend, t.get("id"), 0).size());
            compere.put("passed_compere", passed.size());
            compere.put("compere_usrinfo", passed);
            header.put("compere", compere);
            Map<String, Object> creator = backend.store.get("user", (Integer) t.get("user_id"));
            if (creator != null) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", creator.get("id"));
                info.put("name", creator.get("nickname"));
                header.put("compere_info", info);
            }
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> pin : backend.store.find("topic_top", p -> t.get("id").equals(p.get("topic_id")))) {
                Map<String, Object> post = backend.store.get("thread", (Integer) pin.get("thread_id"));
                if (post != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", post.get("id"));
                    item.put("title", post.get("title") != null ? post.get("title") : post.get("content"));
                    item.put("source_id", post.get("id"));
                    item.put("source_model", "twitter");
                    top.add(item);
                }
            }
            List<Map<String, Object>> active = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> p : rows) {
                Map<String, Object> u = backend.store.get("user", (Integer) p.get("user_id"));
                if (u != null && !seen.contains(u.get("id")) && active.size() < 8) {
                    seen.add(u.get("id"));
                    active.add(UserApi.card(u));
                }
            }
            Map<String, Object> activeFriend = new LinkedHashMap<>();
            activeFriend.put("num", active.size());
            activeFriend.put("list", active);
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("page", page);
            pagination.put("count", rows.size());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("topic", header);
            reply.put("top", top);
            reply.put("active_friend", activeFriend);
            reply.put("feed", PostApi.views(backend, Store.page(rows, page, Math.max(1, r.getInt("pageSize", 10))), me));
            reply.put("pagination", pagination);
            return reply;
        });

        Backend.Handler follow = r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> t = topic(backend, r);
            if (!following(backend, me, t.get("id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", me.get("id"));
                row.put("topic_id", t.get("id"));
                backend.store.insert("topic_follow", row);
            }
            return new ArrayList<>();
        };
        Backend.Handler unfollow = r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> t = topic(backend, r);
            for (Map<String, Object> f : backend.store.find("topic_follow", f -> me.get("id").equals(f.get("user_id")) && t.get("id").equals(f.get("topic_id")))) {
                backend.store.delete("topic_follow", (Integer) f.get("id"));
            }
            return new ArrayList<>();
        };
        backend.route("thread/topic/attention", follow);
        backend.route("thread/topic/postTopicAttention", follow);
        backend.route("thread/topic/attention_delete", unfollow);
        backend.route("thread/topic/postTopicCancelAttention", unfollow);

        // Daily sign-in: the rank among today's sign-ins and the run of days.
        backend.route("thread/topic/topicSignIn", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> t = topic(backend, r);
            String today = today();
            List<Map<String, Object>> mine = signs(backend, me, t.get("id"));
            if (!mine.isEmpty() && today.equals(mine.get(0).get("day"))) {
                throw new Backend.Failure(1, "今天已经签到过了");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", me.get("id"));
            row.put("topic_id", t.get("id"));
            row.put("day", today);
            backend.store.insert("topic_sign", row);
            List<String> days = new ArrayList<>();
            for (Map<String, Object> s : signs(backend, me, t.get("id"))) {
                days.add((String) s.get("day"));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("sort", backend.store.find("topic_sign", s -> t.get("id").equals(s.get("topic_id")) && today.equals(s.get("day"))).size());
            reply.put("continued_time", streak(backend, me, t.get("id")));
            reply.put("sign", days);
            reply.put("iron_powder", 1);
            reply.put("exp", 2);
            return reply;
        });

        // Pin a post (hosts only).
        backend.route("thread/topic/top", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> t = topic(backend, r);
            if (!isHost(backend, me, t)) {
                throw new Backend.Failure(1, "只有主持人可以置顶");
            }
            int thread = Integer.parseInt(r.require("thread_id"));
            List<Map<String, Object>> old = backend.store.find("topic_top", p -> t.get("id").equals(p.get("topic_id")) && Integer.valueOf(thread).equals(p.get("thread_id")));
            if (old.isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("topic_id", t.get("id"));
                row.put("thread_id", thread);
                backend.store.insert("topic_top", row);
            } else {
                backend.store.delete("topic_top", (Integer) old.get(0).get("id"));
            }
            return new ArrayList<>();
        });
        backend.route("thread/topic/update", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> t = topic(backend, r);
            requireMainHost(me, t);
            if (r.get("cover") != null) {
                t.put("cover", r.get("cover"));
            }
            if (r.get("intro") != null) {
                t.put("intro", r.get("intro"));
            }
            return new ArrayList<>();
        });

        // Hosts: apply, the main host's list, review, remove, add directly, candidates.
        backend.route("thread/topic/apply", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> t = topic(backend, r);
            if (isHost(backend, me, t) || !backend.store.find("topic_compere", c -> t.get("id").equals(c.get("topic_id")) && me.get("id").equals(c.get("user_id"))).isEmpty()) {
                throw new Backend.Failure(1, "已申请");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("topic_id", t.get("id"));
            row.put("user_id", me.get("id"));
            row.put("status", 0);
            backend.store.insert("topic_compere", row);
            return new ArrayList<>();
        });
        backend.route("thread/topic/superTopicApply", r -> {
            throw new Backend.Failure(1, "暂不满足超级话题的申请条件");
        });
        backend.route("thread/topic/compereList", r -> {
            Map<String, Object> t = topic(backend, r);
            Map<String, Object> creator = backend.store.get("user", (Integer) t.get("user_id"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("mainCompere", creator == null ? null : UserApi.card(creator));
            reply.put("npass_compere", compereRows(backend, t.get("id"), 0));
            reply.put("pass_compere", compereRows(backend, t.get("id"), 1));
            return reply;
        });
        backend.route("thread/topic/reviewSubCompere", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> c = backend.store.get("topic_compere", r.getInt("apply_id", -1));
            if (c == null) {
                throw new Backend.Failure(1, "申请不存在");
            }
            requireMainHost(me, backend.store.get("topic", (Integer) c.get("topic_id")));
            if (r.getInt("check_status", 1) == 1) {
                c.put("status", 1);
            } else {
                backend.store.delete("topic_compere", (Integer) c.get("id"));
            }
            return new ArrayList<>();
        });
        backend.route("thread/topic/delSubCompere", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> c = backend.store.get("topic_compere", r.getInt("apply_id", -1));
            if (c == null) {
                throw new Backend.Failure(1, "主持人不存在");
            }
            requireMainHost(me, backend.store.get("topic", (Integer) c.get("topic_id")));
            backend.store.delete("topic_compere", (Integer) c.get("id"));
            return new ArrayList<>();
        });
        backend.route("thread/topic/addSubCompere", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> t = topic(backend, r);
            requireMainHost(me, t);
            int uid = Integer.parseInt(r.require("user_id"));
            if (backend.store.get("user", uid) == null) {
                throw new Backend.Failure(1, "用户不存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("topic_id", t.get("id"));
            row.put("user_id", uid);
            row.put("status", 1);
            backend.store.insert("topic_compere", row);
            return new ArrayList<>();
        });
        // Candidates: the main host's followed users not yet hosts, by nickname.
        backend.route("thread/topic/listForAddCompere", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> t = topic(backend, r);
            String keyword = r.get("keyword", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")))) {
                Map<String, Object> u = backend.store.get("user", (Integer) f.get("follow_id"));
                if (u != null && String.valueOf(u.get("nickname")).contains(keyword)
                        && backend.store.find("topic_compere", c -> t.get("id").equals(c.get("topic_id")) && u.get("id").equals(c.get("user_id"))).isEmpty()) {
                    out.add(UserApi.card(u));
                }
            }
            return out;
        });
        // The topic's people: hosts and the authors of its posts.
        Backend.Handler people = r -> {
            Map<String, Object> me = UserApi.me(r);
            Map<String, Object> t = topic(backend, r);
            List<Map<String, Object>> hosts = new ArrayList<>();
            for (Map<String, Object> h : compereRows(backend, t.get("id"), 1)) {
                h.put("relation", UserApi.relation(backend, me, h.get("id")));
                hosts.add(h);
            }
            List<Map<String, Object>> active = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> p : posts(backend, t.get("id"), me)) {
                Map<String, Object> u = backend.store.get("user", (Integer) p.get("user_id"));
                if (u != null && !seen.contains(u.get("id"))) {
                    seen.add(u.get("id"));
                    Map<String, Object> card = UserApi.card(u);
                    card.put("relation", UserApi.relation(backend, me, u.get("id")));
                    card.put("twitter_num", posts(backend, t.get("id"), me).stream().filter(x -> u.get("id").equals(x.get("user_id"))).count());
                    active.add(card);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("compere", hosts);
            reply.put("big_cafe", new ArrayList<>());
            reply.put("activity", active);
            return reply;
        };
        backend.route("thread/topic/carFriend", people);
    }

    private static List<Map<String, Object>> signs(Backend backend, Map<String, Object> me, Object topicId) {
        return backend.store.find("topic_sign", s -> me.get("id").equals(s.get("user_id")) && topicId.equals(s.get("topic_id")));
    }

    /** Days in a row, up to today or yesterday, that the user signed in to the topic. */
    private static int streak(Backend backend, Map<String, Object> me, Object topicId) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        List<Object> days = new ArrayList<>();
        for (Map<String, Object> s : signs(backend, me, topicId)) {
            days.add(s.get("day"));
        }
        int run = 0;
        int back = days.contains(day.format(new Date(now))) ? 0 : 1;
        while (days.contains(day.format(new Date(now - (long) (back + run) * 86400000L)))) {
            run++;
        }
        return run;
    }
}
