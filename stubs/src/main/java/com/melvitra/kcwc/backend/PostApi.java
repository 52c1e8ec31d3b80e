/*
 * Registers request routes on a Backend that create, show, delete, favourite, report and list
 * posts and articles, all kept as maps in its store. Posts are written by create and articles or
 * drafts by essay; both fill a thread row, stamp its times and turn each @nickname into a user.
 * For a forward, create also raises the forwarded row's forward_count, and it sends messages
 * through MessageApi. Reading goes through view or essayView, which copy the row and recount the
 * praise, comment and favourite rows from the store on each call, while forward_count and
 * visit_count stay on the stored row itself. visible decides which rows a user page lists to a
 * given viewer, and favorite lets the post kinds and "words" match each other, so a favourite
 * saved under either model is found when looked up under the other.
 */
package com.melvitra.kcwc.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Posts and articles of the backend stand-in. Every post, forward, article and draft is a row of
 * the "thread" table (kind dynamic, essay or draft); the feeds (HomeApi) list them through
 * {@link #view}, which adds what depends on the other tables and on the viewer: the author, the
 * counts of likes ("praise" rows), comments ("comment" rows) and favourites ("favorite" rows),
 * the viewer's own like and favourite, the topics ("topic" rows) and the forwarded post.
 */
final class PostApi {

    private static final Pattern MENTION = Pattern.compile("@(\\S+)");

    private PostApi() {
    }

    static void register(Backend backend) {
        // A post with pictures, topics, @mentions and who may see it.
        backend.route("thread/create/dynamic", r -> result(create(backend, r, "dynamic")));
        // A forward (reference = the forwarded post) or a plain mood post.
        backend.route("thread/create/mood", r -> {
            create(backend, r, "dynamic");
            return new ArrayList<>();
        });
        backend.route("thread/create/essay", r -> result(essay(backend, r, "essay")));
        backend.route("thread/create/essayEdit", r -> result(essay(backend, r, "essay")));
        backend.route("thread/create/essayDraft", r -> result(essay(backend, r, "draft")));

        Backend.Handler detail = r -> {
            Map<String, Object> row = thread(backend, r.get("moment_id", r.get("id", r.get("thread_id"))));
            row.put("visit_count", ((Number) row.getOrDefault("visit_count", 0)).intValue() + 1);
            return view(backend, row, UserApi.me(r));
        };
        backend.route("car/car/getDynamicDetail", detail);
        backend.route("thread/detail/common", detail);
        backend.route("thread/detail/essay", r -> {
            Map<String, Object> row = thread(backend, r.require("id"));
            row.put("visit_count", ((Number) row.getOrDefault("visit_count", 0)).intValue() + 1);
            return essayView(backend, row, UserApi.me(r));
        });

        Backend.Handler delete = r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            String id = r.get("id", r.get("thread_id"));
            // A sale post's thread id is its "car_sale" row's (the store's ids are one sequence): the sale is marked deleted.
            Map<String, Object> sale = backend.store.get("car_sale", Catalogue.toInt(id, -1));
            Map<String, Object> row = sale != null ? sale : thread(backend, id);
            if (!me.get("id").equals(row.get("user_id"))) {
                throw new Backend.Failure(1, "只能删除自己的内容");
            }
            if (sale != null) {
                sale.put("status", SaleApi.DELETED);
            } else {
                backend.store.delete("thread", (Integer) row.get("id"));
            }
            return null;
        };
        backend.route("car/car/deletDynamict", delete);
        backend.route("thread/topic/deleteTopic", delete);

        // My articles by kind: headlines (published), master-say and reviews (by model), drafts.
        backend.route("thread/user/myHeadline", r -> myEssays(backend, r, null));
        backend.route("thread/user/myMasterSay", r -> myEssays(backend, r, "masterSay"));
        backend.route("thread/user/myEvaluate", r -> myEssays(backend, r, "evaluate"));

        // Posts of a user (user page).
        backend.route("user/user/getUserDynamic", r -> {
            Map<String, Object> me = UserApi.me(r);
            int uid = r.getInt("user_id", me == null ? -1 : (Integer) me.get("id"));
            List<Map<String, Object>> rows = backend.store.find("thread", t -> Integer.valueOf(uid).equals(t.get("user_id"))
                    && "dynamic".equals(t.get("kind")) && visible(backend, t, me));
            int page = Math.max(1, r.getInt("page", 1));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("count", rows.size());
            reply.put("page", page);
            reply.put("size", 10);
            reply.put("feed", views(backend, Store.page(rows, page, 10), me));
            return reply;
        });

        // Favourites: add, cancel (rows of "favorite": user, model, source_id; road books send it as resource_id).
        backend.route("common/common/addFavoriteData", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            String model = r.get("model", "thread");
            String id = favoriteId(r);
            if (favorite(backend, me, model, id) == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", me.get("id"));
                row.put("model", model);
                row.put("source_id", id);
                row.put("title", r.get("title"));
                row.put("img_path", r.get("img_path"));
                backend.store.insert("favorite", row);
            }
            return null;
        });
        backend.route("common/common/cancelFavoriteData", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> row = favorite(backend, me, r.get("model", "thread"), favoriteId(r));
            if (row != null) {
                backend.store.delete("favorite", (Integer) row.get("id"));
            }
            return null;
        });

        // Liked items of the signed-in user: posts (resource_type default/thread/1/twitter) or
        // what the type names; "man" holds the users of the liked posts.
        Backend.Handler liked = r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            String type = r.get("resource_type", "default");
            boolean posts = type.equals("default") || type.equals("thread") || type.equals("1") || type.equals("twitter");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : backend.store.find("praise", p -> me.get("id").equals(p.get("user_id")))) {
                boolean isPost = isPostType((String) p.get("target_type"));
                if (posts ? isPost : type.equals(p.get("target_type"))) {
                    Map<String, Object> t = backend.store.get("thread", (Integer) p.get("target_id"));
                    if (t != null) {
                        Map<String, Object> v = view(backend, t, me);
                        v.put("praise_time", Catalogue.time(p.get("create_time")));
                        rows.add(v);
                    }
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            int size = Math.max(1, r.getInt("pageSize", 10));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("count", rows.size());
            reply.put("page", page);
            reply.put("size", size);
            reply.put("list", Store.page(rows, page, size));
            reply.put("feed", new ArrayList<>());
            reply.put("man", new ArrayList<>());
            return reply;
        };
        backend.route("praise/lists/lists", liked);

        // Reports: one per user and content.
        backend.route("report/report/add", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.remove("token");
            row.put("user_id", me.get("id"));
            // The app takes a reply without data as a failure.
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", backend.store.insert("report", row).get("id"));
            return reply;
        });
        backend.route("report/report/isExistReport", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            String id = r.get("resource_id", r.get("thread_id", ""));
            boolean done = !backend.store.find("report", p -> me.get("id").equals(p.get("user_id"))
                    && id.equals(p.getOrDefault("resource_id", p.getOrDefault("thread_id", p.get("id"))))).isEmpty();
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("count", done ? 1 : 0);
            return reply;
        });

        // Recommended reading: published articles, filtered by category (model) and keyword.
        backend.route("car/car/getRecmReadCateList", r -> {
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Map<String, Object> c : Content.list("essay_categories")) {
                Map<String, Object> item = new LinkedHashMap<>(c);
                item.put("type", c.get("model"));
                cats.add(item);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("cate", cats);
            reply.put("bd", new ArrayList<>());
            return reply;
        });
        backend.route("car/car/getRecmReadList", r -> {
            int type = r.getInt("type", 0);
            String model = null;
            for (Map<String, Object> c : Content.list("essay_categories")) {
                if (((Number) c.get("id")).intValue() == type) {
                    model = (String) c.get("model");
                }
            }
            String m = model;
            List<Map<String, Object>> rows = backend.store.find("thread", t -> "essay".equals(t.get("kind"))
                    && (m == null || m.equals(t.get("model"))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : Store.page(rows, Math.max(1, r.getInt("page", 1)), Math.max(1, r.getInt("pageSize", 10)))) {
                list.add(essayItem(backend, t));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("list", list);
            reply.put("count", rows.size());
            // The reading list reads its total from the page model's pagination.
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("page", Math.max(1, r.getInt("page", 1)));
            pagination.put("count", rows.size());
            reply.put("pagination", pagination);
            return reply;
        });
    }

    static boolean isPostType(String type) {
        return type == null || type.equals("thread") || type.equals("twitter");
    }

    private static Map<String, Object> result(Map<String, Object> row) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", row.get("id"));
        reply.put("points", new ArrayList<>());
        return reply;
    }

    /** The thread of the id, or a refusal. */
    static Map<String, Object> thread(Backend backend, String id) throws Backend.Failure {
        Map<String, Object> row = null;
        try {
            row = backend.store.get("thread", Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            // no such id
        }
        if (row == null) {
            throw new Backend.Failure(1, "内容不存在或已删除");
        }
        return row;
    }

    static List<Integer> ids(String joined) {
        List<Integer> out = new ArrayList<>();
        if (joined != null) {
            for (String s : joined.split(",")) {
                try {
                    out.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException e) {
                    // skipped
                }
            }
        }
        return out;
    }

    private static List<String> images(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String s : joined.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static Map<String, Object> create(Backend backend, Request r, String kind) throws Backend.Failure {
        Map<String, Object> me = UserApi.requireMe(r);
        String content = r.get("content", "");
        List<String> images = images(r.get("image"));
        int reference = r.getInt("reference", 0);
        if (content.trim().isEmpty() && images.isEmpty() && reference == 0 && r.get("source_id") == null) {
            throw new Backend.Failure(1, "请至少选择一张图片或输入一段文字");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("kind", kind);
        row.put("user_id", me.get("id"));
        row.put("content", content);
        row.put("images", images);
        row.put("topic_ids", ids(r.get("topic")));
        row.put("visible", r.getInt("visible", 1));
        row.put("friend_ids", ids(r.get("friend_ids")));
        row.put("reference", reference);
        row.put("source_model", r.get("source_model", "twitter"));
        row.put("link_source_id", r.get("source_id"));
        row.put("forward_link_url", r.get("forward_link_url"));
        row.put("latitude", r.get("latitude"));
        row.put("longitude", r.get("longitude"));
        row.put("local_address", r.get("local_address"));
        row.put("address", r.get("local_address"));
        row.put("platform", "android");
        row.put("create_user_type", "user");
        row.put("at", mentions(backend, content));
        stamp(row);
        row = backend.store.insert("thread", row);
        if (reference > 0) {
            Map<String, Object> ref = backend.store.get("thread", reference);
            if (ref != null) {
                ref.put("forward_count", ((Number) ref.getOrDefault("forward_count", 0)).intValue() + 1);
                MessageApi.send(backend, ref.get("user_id"), me, "forward", "转发了你的动态", row);
            }
        }
        for (Object at : (List<?>) row.get("at")) {
            MessageApi.send(backend, ((Map<?, ?>) at).get("user_id"), me, "atme", content, row);
        }
        return row;
    }

    /** An article (or its draft, or an edit of either: id names the one to edit). */
    private static Map<String, Object> essay(Backend backend, Request r, String kind) throws Backend.Failure {
        Map<String, Object> me = UserApi.requireMe(r);
        if (kind.equals("essay")) {
            r.require("title");
            r.require("content");
        }
        Map<String, Object> row = null;
        if (r.getInt("id", 0) > 0) {
            row = thread(backend, r.get("id"));
            if (!me.get("id").equals(row.get("user_id"))) {
                throw new Backend.Failure(1, "只能编辑自己的文章");
            }
        }
        Map<String, Object> data = row == null ? new LinkedHashMap<>() : row;
        data.put("kind", kind);
        data.put("user_id", me.get("id"));
        data.put("title", r.get("title", ""));
        data.put("content", r.get("content", ""));
        data.put("cover", r.get("cover"));
        data.put("model", r.get("model", "words"));
        data.put("source_model", r.get("model", "words"));
        data.put("topic_ids", ids(r.get("topic")));
        // The car tags: models (cars) and series picked without a model (series).
        data.put("car_ids", ids(r.get("cars")));
        data.put("series_ids", ids(r.get("series")));
        data.put("visible", r.getInt("visible", 1));
        data.put("friend_ids", ids(r.get("friend_ids")));
        data.put("word_column_id", r.getInt("word_column_id", 0));
        data.put("latitude", r.get("latitude"));
        data.put("longitude", r.get("longitude"));
        data.put("local_address", r.get("local_address"));
        data.put("create_user_type", "user");
        data.put("images", new ArrayList<>());
        data.put("at", mentions(backend, r.get("content", "")));
        if (row == null) {
            stamp(data);
            row = backend.store.insert("thread", data);
        }
        return row;
    }

    private static void stamp(Map<String, Object> row) {
        Date now = new Date();
        row.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        row.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        row.put("timestamp", (int) (now.getTime() / 1000));
    }

    private static List<Map<String, Object>> mentions(Backend backend, String content) {
        List<Map<String, Object>> at = new ArrayList<>();
        Matcher m = MENTION.matcher(content == null ? "" : content);
        while (m.find()) {
            String nick = m.group(1);
            for (Map<String, Object> u : backend.store.find("user", u -> nick.equals(u.get("nickname")))) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("user_id", u.get("id"));
                a.put("nickname", nick);
                at.add(a);
                break;
            }
        }
        return at;
    }

    /** Whether the viewer may see the post: public (1), friends only, chosen friends, or the author. */
    static boolean visible(Backend backend, Map<String, Object> row, Map<String, Object> viewer) {
        Object author = row.get("user_id");
        if ("draft".equals(row.get("kind"))) {
            return false;
        }
        if (viewer != null && author.equals(viewer.get("id"))) {
            return true;
        }
        int visible = ((Number) row.getOrDefault("visible", 1)).intValue();
        if (visible <= 1) {
            return true;
        }
        if (viewer == null) {
            return false;
        }
        if (visible == 4) {
            return false; // only the author
        }
        List<?> chosen = (List<?>) row.get("friend_ids");
        if (chosen != null && !chosen.isEmpty()) {
            // 2: only the chosen friends; 3: all but the chosen ones.
            return (visible == 2) == chosen.contains(viewer.get("id"));
        }
        return UserApi.follows(backend, author, viewer.get("id"));
    }

    static List<Map<String, Object>> views(Backend backend, List<Map<String, Object>> rows, Map<String, Object> viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(view(backend, row, viewer));
        }
        return out;
    }

    static int count(Backend backend, String table, String key, Object id, String typeKey) {
        return backend.store.find(table, p -> String.valueOf(id).equals(String.valueOf(p.get(key)))
                && (typeKey == null || isPostType((String) p.get(typeKey)))).size();
    }

    /** The favourite's item: source_id, or resource_id as the road-book screens send it. */
    private static String favoriteId(Request r) throws Backend.Failure {
        return r.require(r.get("source_id") == null ? "resource_id" : "source_id");
    }

    static Map<String, Object> favorite(Backend backend, Map<String, Object> me, String model, String id) {
        for (Map<String, Object> f : backend.store.find("favorite", f -> me.get("id").equals(f.get("user_id"))
                && id.equals(f.get("source_id")) && (model.equals(f.get("model")) || postFavorite(model) && postFavorite((String) f.get("model"))))) {
            return f;
        }
        return null;
    }

    /** A post's or article's favourite: a post's kinds, or "words" as the article and post details keep them. */
    private static boolean postFavorite(String model) {
        return isPostType(model) || model.equals("words");
    }

    /** A thread row in the feed item shape (HomeListItem), for this viewer. */
    static Map<String, Object> view(Backend backend, Map<String, Object> row, Map<String, Object> viewer) {
        Map<String, Object> v = new LinkedHashMap<>(row);
        Object id = row.get("id");
        Map<String, Object> author = backend.store.get("user", (Integer) row.get("user_id"));
        v.put("user_info", author == null ? null : UserApi.card(author));
        v.put("digg_count", count(backend, "praise", "target_id", id, "target_type"));
        v.put("comment_count", backend.store.find("comment", c -> id.equals(c.get("resource_id")) && isPostType((String) c.get("module"))).size());
        v.put("favior_count", backend.store.find("favorite", f -> String.valueOf(id).equals(f.get("source_id"))).size());
        v.putIfAbsent("forward_count", 0);
        v.putIfAbsent("visit_count", 0);
        v.put("is_praise", viewer != null && CommentApi.praise(backend, viewer, "thread", (Integer) id) != null ? 1 : 0);
        v.put("is_favor", viewer != null && favorite(backend, viewer, "thread", String.valueOf(id)) != null ? 1 : 0);
        v.put("relation", UserApi.relation(backend, viewer, row.get("user_id")));
        v.put("time_human", row.get("add_time"));
        v.put("source_type", row.get("source_model"));
        v.put("source_id", String.valueOf(id));
        if ("essay".equals(row.get("kind"))) {
            // Lists show an article's text as plain text; its detail sends the rich text.
            v.put("content", String.valueOf(row.get("content")).replaceAll("<[^>]*>", ""));
        }
        List<Map<String, Object>> praisers = new ArrayList<>();
        for (Map<String, Object> p : Store.page(backend.store.find("praise", p -> id.equals(p.get("target_id")) && isPostType((String) p.get("target_type"))), 1, 8)) {
            Map<String, Object> u = backend.store.get("user", (Integer) p.get("user_id"));
            Map<String, Object> pu = new LinkedHashMap<>();
            pu.put("id", p.get("user_id"));
            pu.put("avater", u == null ? null : u.get("avatar"));
            praisers.add(pu);
        }
        v.put("praise_list", praisers);
        v.put("comment_list", CommentApi.brief(backend, id));
        List<Map<String, Object>> topics = topics(backend, row);
        v.put("topic", topics);
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("image", imageModels(row.get("images")));
        media.put("topic", topics);
        media.put("attache", attache(row));
        int reference = ((Number) row.getOrDefault("reference", 0)).intValue();
        media.put("reference", reference);
        if (reference > 0) {
            Map<String, Object> ref = backend.store.get("thread", reference);
            Map<String, Object> info = new LinkedHashMap<>();
            if (ref == null) {
                info.put("is_delete", 1);
                info.put("content", "");
                info.put("image", new ArrayList<>());
                Map<String, Object> gone = new LinkedHashMap<>();
                gone.put("source_model", "twitter");
                gone.put("source_id", String.valueOf(reference));
                info.put("attache", gone);
            } else {
                Map<String, Object> refAuthor = backend.store.get("user", (Integer) ref.get("user_id"));
                info.put("content", ref.get("content"));
                info.put("image", imageModels(ref.get("images")));
                info.put("attache", attache(ref));
                info.put("is_delete", 0);
                info.put("user_id", ref.get("user_id"));
                info.put("created_at", ref.get("created_at"));
                info.put("time_human", ref.get("add_time"));
                info.put("user_avatar", refAuthor == null ? null : refAuthor.get("avatar"));
                info.put("nickname", refAuthor == null ? null : refAuthor.get("nickname"));
            }
            media.put("reference_info", info);
        } else {
            // The app reads reference_info.attache on every post to tell a forward from an original.
            media.put("reference_info", new LinkedHashMap<>());
        }
        v.put("media", media);
        v.remove("images");
        v.remove("topic_ids");
        v.remove("friend_ids");
        v.remove("kind");
        return v;
    }

    private static Map<String, Object> attache(Map<String, Object> row) {
        Map<String, Object> attache = new LinkedHashMap<>();
        boolean essay = !"dynamic".equals(row.get("kind"));
        attache.put("source_model", essay ? row.get("model") : "twitter");
        attache.put("source_id", String.valueOf(row.get("id")));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", row.get("id"));
        info.put("thread", row.get("id"));
        info.put("title", row.get("title") != null ? row.get("title") : row.get("content"));
        info.put("cover", row.get("cover"));
        info.put("content", row.get("content"));
        info.put("url_mode", essay ? row.get("model") : "twitter");
        List<Map<String, Object>> images = imageModels(row.get("images"));
        if (images.isEmpty() && row.get("cover") != null) {
            // An article with no pictures of its own shows its cover.
            images = imageModels(Collections.singletonList(row.get("cover")));
        }
        info.put("source_images", images);
        attache.put("source_info", info);
        return attache;
    }

    static List<Map<String, Object>> imageModels(Object urls) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (urls instanceof List) {
            for (Object u : (List<?>) urls) {
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("url", u);
                img.put("width", 0);
                img.put("height", 0);
                out.add(img);
            }
        }
        return out;
    }

    static List<Map<String, Object>> topics(Backend backend, Map<String, Object> row) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object ids = row.get("topic_ids");
        if (ids instanceof List) {
            for (Object tid : (List<?>) ids) {
                Map<String, Object> topic = backend.store.get("topic", (Integer) tid);
                if (topic != null) {
                    Map<String, Object> tag = new LinkedHashMap<>();
                    tag.put("id", tid);
                    tag.put("name", topic.get("title"));
                    tag.put("title", topic.get("title"));
                    tag.put("cover", topic.get("cover"));
                    tag.put("type", 0);
                    out.add(tag);
                }
            }
        }
        return out;
    }

    /** An article in the detail shape (TopicDetailModel). */
    private static Map<String, Object> essayView(Backend backend, Map<String, Object> row, Map<String, Object> viewer) {
        Map<String, Object> v = new LinkedHashMap<>();
        Object id = row.get("id");
        v.put("id", id);
        v.put("title", row.get("title"));
        v.put("content", row.get("content"));
        // What a share or forward of the article quotes: its words without the markup.
        v.put("forward_content", row.get("content") == null ? "" : String.valueOf(row.get("content")).replaceAll("<[^>]*>", ""));
        v.put("cover", row.get("cover"));
        v.put("model", row.get("model"));
        v.put("create_time", row.get("created_at"));
        v.put("view_count", row.getOrDefault("visit_count", 0));
        v.put("visible", row.get("visible"));
        v.put("word_column_id", row.get("word_column_id"));
        for (Map<String, Object> c : Content.list("essay_categories")) {
            if (Catalogue.same(c.get("id"), row.get("word_column_id"))) {
                v.put("word_column_title", c.get("title"));
            }
        }
        v.put("address", row.get("local_address"));
        v.put("is_praise", viewer != null && CommentApi.praise(backend, viewer, "thread", (Integer) id) != null ? 1 : 0);
        v.put("is_collect", viewer != null && favorite(backend, viewer, "thread", String.valueOf(id)) != null ? 1 : 0);
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Map<String, Object> t : topics(backend, row)) {
            Map<String, Object> topic = new LinkedHashMap<>();
            topic.put("id", t.get("id"));
            topic.put("title", t.get("title"));
            topic.put("name", t.get("title"));
            topic.put("cover", t.get("cover"));
            topics.add(topic);
        }
        v.put("topic", topics);
        // Each car tag under its series' name (car_series), and beside it, one for one, the pick as the
        // editor reads it back (cars: a series alone has car 0).
        List<Map<String, Object>> carSeries = new ArrayList<>();
        List<Map<String, Object>> cars = new ArrayList<>();
        List<Object[]> picks = new ArrayList<>();
        for (Object car : (List<?>) row.getOrDefault("car_ids", new ArrayList<>())) {
            Map<String, Object> c = Catalogue.car(car);
            picks.add(new Object[]{c == null ? null : Catalogue.cast(c.get("series")), car});
        }
        for (Object s : (List<?>) row.getOrDefault("series_ids", new ArrayList<>())) {
            picks.add(new Object[]{Catalogue.seriesById(s), 0});
        }
        for (Object[] pick : picks) {
            Map<String, Object> s = Catalogue.cast(pick[0]);
            if (s != null) {
                carSeries.add(Catalogue.map("id", s.get("carid"), "name", s.get("car_series_name")));
                cars.add(Catalogue.map("brand", Catalogue.map("id", s.get("brand_id")), "series", Catalogue.map("id", s.get("carid")),
                        "car", Catalogue.map("id", pick[1])));
            }
        }
        v.put("car_series", carSeries);
        v.put("cars", cars);
        Map<String, Object> author = backend.store.get("user", (Integer) row.get("user_id"));
        Map<String, Object> user = new LinkedHashMap<>();
        if (author != null) {
            user.put("id", author.get("id"));
            user.put("nickname", author.get("nickname"));
            user.put("avatar", author.get("avatar"));
            user.put("is_follow", viewer != null && UserApi.follows(backend, viewer.get("id"), author.get("id")) ? 1 : 0);
            Map<String, Object> expert = IaskApi.expertOf(backend, author.get("id"));
            user.put("ask_expert", expert == null ? "" : expert.getOrDefault("authenticate", ""));
            user.put("answer_count", backend.store.find("ask_answer", a -> Catalogue.same(a.get("user_id"), author.get("id"))).size());
        }
        v.put("user", user);
        return v;
    }

    /** An article in the list shape (UserEssayModel). */
    static Map<String, Object> essayItem(Backend backend, Map<String, Object> t) {
        Map<String, Object> e = new LinkedHashMap<>();
        Object id = t.get("id");
        e.put("id", id);
        e.put("title", t.get("title"));
        e.put("cover", t.get("cover"));
        e.put("content", t.get("content"));
        e.put("model", t.get("model"));
        // 2 is a draft (UserEssayModel.isDraft), 1 published.
        e.put("status", "draft".equals(t.get("kind")) ? 2 : 1);
        e.put("is_pass", 1);
        e.put("view_count", t.getOrDefault("visit_count", 0));
        e.put("digg_count", count(backend, "praise", "target_id", id, "target_type"));
        e.put("like_count", count(backend, "praise", "target_id", id, "target_type"));
        e.put("reply_count", backend.store.find("comment", c -> id.equals(c.get("resource_id"))).size());
        e.put("create_time", t.get("created_at"));
        Map<String, Object> author = backend.store.get("user", (Integer) t.get("user_id"));
        e.put("nickname", author == null ? null : author.get("nickname"));
        e.put("avatar", author == null ? null : author.get("avatar"));
        return e;
    }

    private static Map<String, Object> myEssays(Backend backend, Request r, String model) throws Backend.Failure {
        Map<String, Object> me = UserApi.requireMe(r);
        List<Map<String, Object>> rows = backend.store.find("thread", t -> me.get("id").equals(t.get("user_id"))
                && ("essay".equals(t.get("kind")) || "draft".equals(t.get("kind")))
                && (model == null || model.equalsIgnoreCase(String.valueOf(t.get("model")))));
        int page = Math.max(1, r.getInt("page", 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : Store.page(rows, page, 10)) {
            list.add(essayItem(backend, t));
        }
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("page", page);
        pagination.put("count", rows.size());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("pagination", pagination);
        reply.put("list", list);
        return reply;
    }
}
