package com.melvitra.kcwc.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments, replies and likes of the backend stand-in. A comment is a row of "comment" (module and
 * resource_id name what it is on; pid the comment it replies to, 0 for a top-level one); a like is
 * a row of "praise" (target_type and target_id), toggled by executePraise. The author of what is
 * commented on or liked gets a message (MessageApi).
 */
final class CommentApi {

    private CommentApi() {
    }

    static void register(Backend backend) {
        backend.route("comment/comment/publish", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            String text = r.require("text");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", me.get("id"));
            row.put("module", r.get("module", "thread"));
            row.put("resource_id", number(r, "resource_id", "id"));
            row.put("pid", r.getInt("pid", 0));
            // A reply that names no receiver is to the parent comment's author.
            Map<String, Object> parent = backend.store.get("comment", r.getInt("pid", 0));
            row.put("receiver_uid", r.getInt("receiver_uid", 0) == 0 && parent != null ? parent.get("user_id") : r.getInt("receiver_uid", 0));
            row.put("text", text);
            row.put("vehicle_type", r.get("vehicle_type", "car"));
            row.put("star", r.get("star"));
            List<String> imgs = new ArrayList<>();
            for (String s : r.get("imgs", "").split(",")) {
                if (!s.trim().isEmpty()) {
                    imgs.add(s.trim());
                }
            }
            row.put("imgs", imgs);
            row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row = backend.store.insert("comment", row);
            Object to = ((Integer) row.get("receiver_uid")) > 0 ? row.get("receiver_uid") : owner(backend, row);
            MessageApi.send(backend, to, me, "comment", text, target(backend, row), row.get("id"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", row.get("id"));
            reply.put("points", new ArrayList<>());
            return reply;
        });

        backend.route("comment/comment/getCommentList", r -> list(backend, r, r.get("module", "thread"),
                number(r, "id"), r.getInt("page", 1), r.getInt("pagesize", 10)));
        backend.route("comment/comment/getEvaluateList", r -> list(backend, r, r.get("module", "thread"),
                number(r, "obj_id", "resource_id"), r.getInt("page", 1), r.getInt("pagesize", 10)));

        backend.route("comment/comment/deleteComment", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> row = backend.store.get("comment", r.getInt("id", -1));
            if (row == null) {
                throw new Backend.Failure(1, "评论不存在");
            }
            if (!me.get("id").equals(row.get("user_id")) && !me.get("id").equals(owner(backend, row))) {
                throw new Backend.Failure(1, "只能删除自己的评论");
            }
            backend.store.delete("comment", (Integer) row.get("id"));
            for (Map<String, Object> reply : backend.store.find("comment", c -> row.get("id").equals(c.get("pid")))) {
                backend.store.delete("comment", (Integer) reply.get("id"));
            }
            return null;
        });

        backend.route("comment/comment/executePraise", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            String type = r.get("type", "thread");
            int id = number(r, "id");
            Map<String, Object> old = praise(backend, me, type, id);
            if (old != null) {
                backend.store.delete("praise", (Integer) old.get("id"));
            } else {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", me.get("id"));
                row.put("target_type", type);
                row.put("target_id", id);
                backend.store.insert("praise", row);
                String table = PostApi.isPostType(type) ? "thread" : "koubei".equals(type) ? "koubei" : "comment";
                Map<String, Object> target = backend.store.get(table, id);
                if (target != null) {
                    // A like on a comment is about what the comment is on, and keeps the comment, as a comment message does.
                    boolean comment = table.equals("comment");
                    MessageApi.send(backend, target.get("user_id"), me, "praise", "赞了你", comment ? target(backend, target) : target, comment ? id : null);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("digg_count", praises(backend, type, id).size());
            reply.put("is_praise", old == null ? 1 : 0);
            reply.put("thread_id", String.valueOf(id));
            return reply;
        });

        backend.route("comment/comment/getLikeList", r -> {
            Map<String, Object> viewer = UserApi.me(r);
            String type = word(r, "type", "obj_id");
            int id = number(r, "obj_id", "id", "type");
            List<Map<String, Object>> likes = praises(backend, type == null ? "thread" : type, id);
            int page = Math.max(1, r.getInt("page", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : Store.page(likes, page, 20)) {
                Map<String, Object> u = backend.store.get("user", (Integer) p.get("user_id"));
                Map<String, Object> like = new LinkedHashMap<>();
                like.put("id", p.get("id"));
                like.put("create_time", String.valueOf(p.get("create_time")));
                Map<String, Object> info = u == null ? new LinkedHashMap<>() : AccountApi.info(UserApi.card(u));
                info.put("relation", UserApi.relation(backend, viewer, p.get("user_id")));
                like.put("user", info);
                list.add(like);
            }
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("page", page);
            pagination.put("count", likes.size());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("list", list);
            reply.put("pagination", pagination);
            return reply;
        });
    }

    /** The first named parameter that is a number. */
    static int number(Request r, String... names) {
        for (String n : names) {
            String v = r.get(n);
            if (v != null && v.trim().matches("\\d+")) {
                return Integer.parseInt(v.trim());
            }
        }
        return 0;
    }

    /** The first named parameter that is a word (not a number). */
    static String word(Request r, String... names) {
        for (String n : names) {
            String v = r.get(n);
            if (v != null && !v.trim().isEmpty() && !v.trim().matches("\\d+")) {
                return v.trim();
            }
        }
        return null;
    }

    static Map<String, Object> praise(Backend backend, Map<String, Object> me, String type, int id) {
        for (Map<String, Object> p : backend.store.find("praise", p -> me.get("id").equals(p.get("user_id"))
                && Integer.valueOf(id).equals(p.get("target_id")) && sameKind(type, (String) p.get("target_type")))) {
            return p;
        }
        return null;
    }

    private static boolean sameKind(String a, String b) {
        return a.equals(b) || PostApi.isPostType(a) && PostApi.isPostType(b);
    }

    private static List<Map<String, Object>> praises(Backend backend, String type, int id) {
        return backend.store.find("praise", p -> Integer.valueOf(id).equals(p.get("target_id")) && sameKind(type, (String) p.get("target_type")));
    }

    /**
     * The row a comment is on (for messages and its owner), or null: the app comments on posts, sales,
     * events, test drives, self drives and road books as "thread" (their rows share one run of ids),
     * on a road node's rating as "node_comment" and on a review as "koubei".
     */
    private static Map<String, Object> target(Backend backend, Map<String, Object> comment) {
        String m = (String) comment.get("module");
        String[] tables = PostApi.isPostType(m) ? new String[] {"thread", "car_sale", "activity", "roadbook"}
                : "node_comment".equals(m) ? new String[] {"node_evaluation"} : "koubei".equals(m) ? new String[] {"koubei"} : new String[0];
        for (String table : tables) {
            Map<String, Object> t = backend.store.get(table, (Integer) comment.get("resource_id"));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Who owns what the comment is on (the parent comment's author for a reply). */
    private static Object owner(Backend backend, Map<String, Object> comment) {
        Map<String, Object> parent = ((Integer) comment.get("pid")) > 0 ? backend.store.get("comment", (Integer) comment.get("pid")) : null;
        Map<String, Object> t = parent != null ? parent : target(backend, comment);
        return t == null ? null : t.get("user_id");
    }

    private static Map<String, Object> list(Backend backend, Request r, String module, int id, int page, int size) {
        Map<String, Object> viewer = UserApi.me(r);
        String m = module == null ? "thread" : module;
        List<Map<String, Object>> all = backend.store.find("comment", c -> Integer.valueOf(id).equals(c.get("resource_id"))
                && sameKind(m, (String) c.get("module")));
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> c : all) {
            if (((Integer) c.get("pid")) == 0) {
                top.add(c);
            }
        }
        if ("hot".equals(r.get("sort"))) {
            top.sort(java.util.Comparator.comparingInt((Map<String, Object> c) -> -praises(backend, "comment", (Integer) c.get("id")).size()));
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : Store.page(top, Math.max(1, page), Math.max(1, size))) {
            Map<String, Object> item = comment(backend, c, viewer);
            List<Map<String, Object>> replies = new ArrayList<>();
            List<Map<String, Object>> rows = backend.store.find("comment", x -> c.get("id").equals(x.get("pid")));
            java.util.Collections.reverse(rows);
            for (Map<String, Object> reply : rows) {
                replies.add(comment(backend, reply, viewer));
            }
            item.put("replies", replies);
            item.put("replies_count", replies.size());
            comments.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("comments", comments);
        reply.put("count", top.size());
        reply.put("count_all", all.size());
        return reply;
    }

    private static Map<String, Object> comment(Backend backend, Map<String, Object> c, Map<String, Object> viewer) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", c.get("id"));
        item.put("content", c.get("text"));
        item.put("create_time", c.get("time"));
        item.put("star", c.get("star"));
        item.put("imgs", c.get("imgs"));
        item.put("fab_num", praises(backend, "comment", (Integer) c.get("id")).size());
        item.put("is_fab", viewer != null && praise(backend, viewer, "comment", (Integer) c.get("id")) != null ? 1 : 0);
        item.put("is_anonymous", 0);
        Map<String, Object> sender = backend.store.get("user", (Integer) c.get("user_id"));
        item.put("sender_info", sender == null ? null : AccountApi.info(UserApi.card(sender)));
        Map<String, Object> receiver = backend.store.get("user", (Integer) c.get("receiver_uid"));
        item.put("receiver_info", receiver == null ? null : AccountApi.info(UserApi.card(receiver)));
        item.put("replies", new ArrayList<>());
        item.put("replies_count", 0);
        return item;
    }

    /** The first comments of a post, in the feed item's shape. */
    static List<Map<String, Object>> brief(Backend backend, Object threadId) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = backend.store.find("comment", c -> threadId.equals(c.get("resource_id")) && PostApi.isPostType((String) c.get("module")));
        for (Map<String, Object> c : Store.page(rows, 1, 3)) {
            Map<String, Object> u = backend.store.get("user", (Integer) c.get("user_id"));
            Map<String, Object> to = backend.store.get("user", (Integer) c.get("receiver_uid"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.get("id"));
            item.put("user_id", c.get("user_id"));
            item.put("nickname", u == null ? null : u.get("nickname"));
            item.put("receiver_uid", c.get("receiver_uid"));
            item.put("receiver_nickname", to == null ? null : to.get("nickname"));
            item.put("text", c.get("text"));
            item.put("imgs", c.get("imgs"));
            item.put("pid", c.get("pid"));
            item.put("reply_id", c.get("pid"));
            out.add(item);
        }
        return out;
    }
}
