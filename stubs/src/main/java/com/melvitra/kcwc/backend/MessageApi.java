package com.melvitra.kcwc.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message centre of the backend stand-in. A message is a row of "message": its receiver
 * (user_id), its centre type (1 system, 16 @me, 21 interactions: comments, likes, fans,
 * forwards), the sender, the text, what it is about (and for a comment, the comment) and whether it
 * was read. Other areas write them through {@link #send}, and the notices of the other lists
 * (coupons, tickets, red packets...) through {@link #notice}; the centre lists one row per type, and
 * 评论 and 赞 rows for the comments and likes, with the unread count, and each list shows the
 * messages of one type, marking them read.
 */
final class MessageApi {

    static final int SYSTEM = 1;
    static final int AT_ME = 16;
    static final int INTERACTION = 21;
    static final int CUSTOMER = 20;
    static final int COMMENT = 5;
    static final int PRAISE = 6;
    static final int COUPON = 4;
    static final int ACTIVITY = 7;
    static final int TICKET = 8;
    static final int REDPACK = 11;
    static final int ASK = 15;
    static final int LOTTERY = 23;
    static final int ROADBOOK_KOI = 24;
    /** The tables what a message is about may be in (their rows share one run of ids), each with the module the app opens it as. */
    private static final String[][] ABOUT = {{"thread", "twitter"}, {"car_sale", "goods"}, {"activity", "activity"}, {"roadbook", "roadbook"},
            {"node_evaluation", "node_comment"}, {"koubei", "koubei"}};

    private MessageApi() {
    }

    private static String typeName(int type) {
        switch (type) {
            case SYSTEM:
                return "系统消息";
            case AT_ME:
                return "@我的";
            case INTERACTION:
                return "互动消息";
            case CUSTOMER:
                return "客户管理";
            case COMMENT:
                return "评论";
            case PRAISE:
                return "赞";
            case COUPON:
                return "代金券";
            case ACTIVITY:
                return "活动";
            case TICKET:
                return "票证";
            case REDPACK:
                return "红包";
            case ASK:
                return "问答";
            case LOTTERY:
                return "抽奖";
            case ROADBOOK_KOI:
                return "路书锦鲤";
            default:
                return "消息";
        }
    }

    private static String enName(int type) {
        switch (type) {
            case SYSTEM:
                return "system";
            case AT_ME:
                return "atme";
            case INTERACTION:
                return "interaction";
            case CUSTOMER:
                return "customer";
            default:
                return "message" + type;
        }
    }

    /**
     * Leaves a message for a user (not for oneself): kind is comment, praise, fans, forward or atme;
     * about is the post it concerns, or null.
     */
    static void send(Backend backend, Object to, Map<String, Object> from, String kind, String text, Map<String, Object> about) {
        send(backend, to, from, kind, text, about, null);
    }

    /** The same, for a comment or a like on one: the message keeps the comment's id, which the comment list's 回复 answers and the like list shows. */
    static void send(Backend backend, Object to, Map<String, Object> from, String kind, String text, Map<String, Object> about, Object commentId) {
        Map<String, Object> receiver = to == null ? null : backend.store.get("user", (Integer) to);
        if (receiver == null || from.get("id").equals(to) || !wanted(backend, receiver, from, kind)) {
            return;
        }
        leave(backend, to, kind.equals("atme") ? AT_ME : INTERACTION, kind, from.get("id"), text, about == null ? null : about.get("id"), "comment_id", commentId);
    }

    /** Leaves a customer-management message (a new lead of the receiver's shop) that links to the tracking of leads. */
    static void customer(Backend backend, Object to, Object customerId, String text) {
        leave(backend, to, CUSTOMER, "customer", customerId, text, null);
    }

    /**
     * Leaves a notice for a user: a message of one of the centre's other lists (系统消息 1, 代金券 4, 活动 7, 票证 8,
     * 红包 11, 问答 15, 抽奖 23, 路书锦鲤 24), drawn by the row view that its template picks, with its words and the
     * links that its row's taps open, given as name, source_type and source_id in turn. from is the user it comes
     * from (0 for none); about is the id of what it concerns (a question, a post...), or null. The receiver's
     * 系统消息 setting lets it through or not.
     */
    static void notice(Backend backend, Object to, Object from, int type, int template, String title, String text, String text1,
                       Object about, Object... links) {
        Map<String, Object> receiver = to == null ? null : backend.store.get("user", (Integer) to);
        if (receiver == null || ((Number) settings(receiver).getOrDefault("system", 1)).intValue() == 0) {
            return;
        }
        List<Map<String, Object>> linkurl = new ArrayList<>();
        for (int i = 0; i + 2 < links.length; i += 3) {
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("source_type", links[i + 1]);
            extra.put("source_id", String.valueOf(links[i + 2]));
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("name", links[i]);
            link.put("extra", extra);
            linkurl.add(link);
        }
        leave(backend, to, type, "notice", from, text, about, "template", template, "title", title, "text1", text1, "links", linkurl);
    }

    /** Stores an unread message for a user, with its time: its type and kind, who it is from, its text, what it is about, and more fields (name, value in turn). */
    private static void leave(Backend backend, Object to, int type, String kind, Object from, String text, Object about, Object... more) {
        Map<String, Object> row = Catalogue.map("user_id", to, "type", type, "kind", kind, "send_user_id", from, "text", text, "thread_id", about);
        row.putAll(Catalogue.map(more));
        row.put("read", 0);
        row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        backend.store.insert("message", row);
    }

    /** Whether the receiver's message settings let this kind of message from this sender through. */
    private static boolean wanted(Backend backend, Map<String, Object> receiver, Map<String, Object> from, String kind) {
        Map<String, Object> mine = settings(receiver);
        String parent = kind.equals("fans") || kind.equals("forward") ? "interact" : kind;
        if (parent.equals("interact")) {
            return ((Number) mine.getOrDefault("interact." + kind, 1)).intValue() == 1;
        }
        if (((Number) mine.getOrDefault(parent + ".off", 0)).intValue() == 1) {
            return false;
        }
        return ((Number) mine.getOrDefault(parent + ".follow", 0)).intValue() == 0 || UserApi.follows(backend, receiver.get("id"), from.get("id"));
    }

    /** The user's messages of a centre type; the comment (5) and like (6) lists take those kinds of the interactions. */
    private static List<Map<String, Object>> mine(Backend backend, Map<String, Object> me, int type) {
        return backend.store.find("message", m -> me.get("id").equals(m.get("user_id")) && (type == 0 || type == (Integer) m.get("type")
                || (type == COMMENT && "comment".equals(m.get("kind"))) || (type == PRAISE && "praise".equals(m.get("kind")))));
    }

    private static int type(Request r) {
        String t = r.get("message_type_id", r.get("type", "0"));
        if (!t.matches("\\d+")) {
            for (int known : new int[]{SYSTEM, AT_ME, INTERACTION}) {
                if (enName(known).equals(t)) {
                    return known;
                }
            }
            return -1;
        }
        return Integer.parseInt(t);
    }

    static void register(Backend backend) {
        // The centre: one row per type that has messages, 私信 and 群聊 rows per chat, and 评论 and 赞 rows for the comments and likes, newest first, with the unread count.
        backend.route("message/message/getMessageCenter", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            // A merchant's new leads come in as customer-management messages.
            Map<String, Object> shop = PunchApi.orgOf(me);
            if (shop != null) {
                LeadApi.sync(backend, shop);
            }
            Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> m : mine(backend, me, 0)) {
                // A comment or a like also counts on its own row, 评论 (5) or 赞 (6), whose list shows that kind.
                Integer stored = (Integer) m.get("type");
                for (Integer type : "comment".equals(m.get("kind")) ? new Integer[]{stored, COMMENT}
                        : "praise".equals(m.get("kind")) ? new Integer[]{stored, PRAISE} : new Integer[]{stored}) {
                    Map<String, Object> item = rows.get(type);
                    if (item == null) {
                        item = new LinkedHashMap<>();
                        item.put("type", type);
                        item.put("name", typeName(type));
                        item.put("enname", enName(type));
                        item.put("title", m.get("text"));
                        item.put("time", m.get("time"));
                        item.put("number", 0);
                        item.put("can_del", 1);
                        item.put("has_more_icon", 0);
                        item.put("source_id", 0);
                        item.put("user_id", m.get("send_user_id"));
                        rows.put(type, item);
                    }
                    if ((Integer) m.get("read") == 0) {
                        item.put("number", (Integer) item.get("number") + 1);
                    }
                }
            }
            // With the 私信 and 群聊 rows of the chats, newest first.
            List<Map<String, Object>> all = new ArrayList<>(rows.values());
            all.addAll(MessageMoreApi.centre(backend, me));
            all.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
            return Store.page(all, Math.max(1, r.getInt("page", 1)), 20);
        });

        // One type's messages (MessageAllModel), marked read as they are listed.
        backend.route("message/message/getMessageCoupon", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Store.page(mine(backend, me, type(r)), Math.max(1, r.getInt("page", 1)), 20)) {
                m.put("read", 1);
                out.add(message(backend, m));
            }
            return out;
        });
        // The same for the lists read as statistics ({lists: [...]}).
        backend.route("message/message/getAppStatistics", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Store.page(mine(backend, me, type(r)), Math.max(1, r.getInt("page", 1)), 20)) {
                m.put("read", 1);
                Map<String, Object> sender = backend.store.get("user", (Integer) m.get("send_user_id"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", m.get("id"));
                item.put("type", m.get("type"));
                item.put("title", m.get("title") != null ? m.get("title") : sender == null ? typeName((Integer) m.get("type")) : sender.get("nickname"));
                item.put("content", m.get("text"));
                // The row's logos: the sender's avatar, then the tip word beside the row (a notice's text1); a tap opens the question it is about.
                item.put("logo", java.util.Arrays.asList(Catalogue.map("link_tag", "", "link_url", sender == null ? "" : sender.getOrDefault("avatar", "")),
                        Catalogue.map("link_tag", m.getOrDefault("text1", ""), "link_url", "")));
                item.put("jumplist", m.get("thread_id") == null ? new ArrayList<>() : java.util.Arrays.asList(Catalogue.map("url_id", m.get("thread_id"))));
                item.put("createtime", m.get("time"));
                item.put("sender_uid", m.get("send_user_id"));
                item.put("postingid", m.get("thread_id") == null ? 0 : m.get("thread_id"));
                item.put("is_delete", false);
                item.put("is_show", true);
                out.add(item);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("lists", out);
            return reply;
        });

        // @me: the posts that mention the signed-in user.
        backend.route("message/message/getAtmeList", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> m : mine(backend, me, AT_ME)) {
                m.put("read", 1);
                Map<String, Object> t = m.get("thread_id") == null ? null : backend.store.get("thread", (Integer) m.get("thread_id"));
                if (t != null) {
                    posts.add(PostApi.view(backend, t, me));
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("message_type_id", AT_ME);
            reply.put("title", typeName(AT_ME));
            reply.put("count", posts.size());
            reply.put("lists", Store.page(posts, Math.max(1, r.getInt("page", 1)), Math.max(1, r.getInt("pageSize", 10))));
            return reply;
        });

        // 全标为已读: every message, letter and group message of the user's is read.
        backend.route("message/message/setAllRead", r -> {
            for (Map<String, Object> m : mine(backend, UserApi.requireMe(r), 0)) {
                m.put("read", 1);
            }
            MessageMoreApi.read(backend, UserApi.requireMe(r).get("id"), null);
            return null;
        });
        backend.route("message/message/delMessage", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            for (Integer id : PostApi.ids(r.get("ids"))) {
                Map<String, Object> m = backend.store.get("message", id);
                if (m != null && me.get("id").equals(m.get("user_id"))) {
                    backend.store.delete("message", id);
                }
            }
            return new ArrayList<>();
        });
        backend.route("message/message/emptyMessage", r -> {
            for (Map<String, Object> m : mine(backend, UserApi.requireMe(r), type(r))) {
                backend.store.delete("message", (Integer) m.get("id"));
            }
            return new ArrayList<>();
        });
        // Message settings: the tree of the data file with the user's choices ("msg_settings":
        // en_name -> status). A parent with children is a single choice: one child on at a time.
        backend.route("feed/home/getSethomeModel", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : Content.list("msg_settings")) {
                Map<String, Object> item = setting(me, s, 1);
                List<Map<String, Object>> children = new ArrayList<>();
                boolean single = !"interact".equals(s.get("en_name"));
                int index = 0;
                for (Map<String, Object> c : Content.list(s, "children")) {
                    Map<String, Object> child = setting(me, c, single && children.isEmpty() ? 1 : single ? 0 : 1);
                    String key = s.get("en_name") + "." + c.get("en_name");
                    child.put("status", settings(me).getOrDefault(key, child.get("status")));
                    if (single && ((Number) child.get("status")).intValue() == 1) {
                        item.put("select_text", c.get("ch_name"));
                        item.put("select_en_name", c.get("en_name"));
                        item.put("select_index", index);
                    }
                    children.add(child);
                    index++;
                }
                item.put("children", children);
                out.add(item);
            }
            return out;
        });
        backend.route("message/message/postMsgSetting", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            Map<String, Object> mine = settings(me);
            String parent = r.require("first_en_name");
            if (r.get("first_en_name_status") != null) {
                mine.put(parent, r.getInt("first_en_name_status", 1));
            }
            String child = r.get("children_en_name");
            if (child != null && !child.isEmpty()) {
                int status = r.getInt("children_en_name_status", 1);
                if (status == 1 && !"interact".equals(parent)) {
                    for (Map<String, Object> s : Content.list("msg_settings")) {
                        if (parent.equals(s.get("en_name"))) {
                            for (Map<String, Object> c : Content.list(s, "children")) {
                                mine.put(parent + "." + c.get("en_name"), 0);
                            }
                        }
                    }
                }
                mine.put(parent + "." + child, status);
            }
            return null;
        });

        backend.route("message/message/getUnreadMsgnum", r -> {
            Map<String, Object> me = UserApi.me(r);
            int unread = 0;
            // Leaving a chat (LeaveChatSevice) sends the other user as to_id: the letters that came in while it was open are read.
            if (me != null && r.get("to_id") != null) {
                MessageMoreApi.read(backend, me.get("id"), r.get("to_id"));
            }
            if (me != null) {
                for (Map<String, Object> m : mine(backend, me, 0)) {
                    unread += (Integer) m.get("read") == 0 ? 1 : 0;
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("num", unread);
            return reply;
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> settings(Map<String, Object> me) {
        return (Map<String, Object>) me.computeIfAbsent("msg_settings", k -> new LinkedHashMap<String, Object>());
    }

    /** One setting (SetHomeModel) with the user's status, or the default. */
    private static Map<String, Object> setting(Map<String, Object> me, Map<String, Object> s, int fallback) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ch_name", s.get("ch_name"));
        item.put("en_name", s.get("en_name"));
        item.put("desc", s.getOrDefault("desc", ""));
        item.put("status", settings(me).getOrDefault((String) s.get("en_name"), fallback));
        return item;
    }

    /** A message in the list shape (MessageAllModel). */
    private static Map<String, Object> message(Backend backend, Map<String, Object> m) {
        Map<String, Object> sender = backend.store.get("user", (Integer) m.get("send_user_id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("message_id", m.get("id"));
        out.put("template_id", m.getOrDefault("template", 0));
        out.put("create_time", m.get("time"));
        out.put("update_msg", m.get("time")); // the like rows' time
        out.put("template_name", m.get("kind"));
        // An interaction names who acted in its title (the follower over 关注了你), as the row templates of HudongMessageItem read it.
        out.put("title", m.get("title") != null ? m.get("title")
                : sender != null && Integer.valueOf(INTERACTION).equals(m.get("type")) ? sender.get("nickname") : typeName((Integer) m.get("type")));
        out.put("text", m.get("text"));
        out.put("text1", m.get("text1"));
        out.put("send_user_id", m.get("send_user_id"));
        out.put("receive_user_id", m.get("user_id"));
        if (sender != null) {
            out.put("send_user_nickname", sender.get("nickname"));
            out.put("send_user_avatar", sender.get("avatar"));
            out.put("send_user_sex", sender.getOrDefault("sex", 0));
        }
        Map<String, Object> avatarUrl = new LinkedHashMap<>();
        avatarUrl.put("source_type", sender == null ? "" : "user"); // a notice from nobody: its name line opens no one's page
        avatarUrl.put("source_id", String.valueOf(m.get("send_user_id")));
        out.put("avatarurl", avatarUrl);
        Map<String, Object> about = null;
        String module = "twitter";
        for (String[] t : ABOUT) {
            if (about == null && m.get("thread_id") != null && (about = backend.store.get(t[0], (Integer) m.get("thread_id"))) != null) {
                module = t[1];
            }
        }
        if (about != null && TestDriveApi.MODEL.equals(about.get("model"))) {
            module = "play"; // a test drive, in the activity table, opens as the car-play lists open it
        }
        if (about != null && "essay".equals(about.get("kind"))) {
            module = String.valueOf(about.get("model")); // an article opens as its own kind (words, headline, masterSay, evaluate)
        }
        Map<String, Object> root = new LinkedHashMap<>();
        if (m.get("thread_id") != null) {
            root.put("source_type", module);
            root.put("source_id", String.valueOf(m.get("thread_id")));
        } else {
            root.put("source_type", "user");
            root.put("source_id", String.valueOf(m.get("send_user_id")));
        }
        out.put("rooturl", root);
        List<Map<String, Object>> content = new ArrayList<>();
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("key", sender == null ? "" : String.valueOf(sender.get("nickname")));
        line.put("val", String.valueOf(m.get("text")));
        content.add(line);
        out.put("content", "notice".equals(m.get("kind")) ? new ArrayList<>() : content); // a notice says it all in its own words
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> links = new ArrayList<>((List<Map<String, Object>>) m.getOrDefault("links", new ArrayList<>()));
        if (Integer.valueOf(CUSTOMER).equals(m.get("type"))) {
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("source_type", "qianke");
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("name", "潜客追踪");
            link.put("extra", extra);
            links.add(link);
        }
        out.put("linkurl", links);
        // What a comment or like is about (a post, sale, event...), as the comment and like lists show it on every row.
        if (about != null || "comment".equals(m.get("kind")) || "praise".equals(m.get("kind"))) {
            Map<String, Object> on = about == null ? new LinkedHashMap<>() : about;
            Map<String, Object> comment = new LinkedHashMap<>();
            String said = String.valueOf(on.getOrDefault("content", on.getOrDefault("describe", on.getOrDefault("intro", on.getOrDefault("general_comment", ""))))).replaceAll("<[^>]*>", ""); // an article's rich text, as plain text
            List<?> images = on.get("images") instanceof List ? (List<?>) on.get("images")
                    : java.util.Arrays.asList(String.valueOf(on.getOrDefault("cover", on.getOrDefault("image", ""))).split(","));
            // The comment a comment message tells of, as the row's 回复 answers it: its kind, its id, its parent and, for a reply, its own id as reply_id.
            Map<String, Object> c = m.get("comment_id") == null ? null : backend.store.get("comment", (Integer) m.get("comment_id"));
            comment.put("module", c == null ? "thread" : c.get("module"));
            if (c != null) {
                comment.put("comment_id", c.get("id"));
                comment.put("pid", c.get("pid"));
                comment.put("reply_id", (Integer) c.get("pid") > 0 ? c.get("id") : 0);
            }
            comment.put("title", on.get("title") == null ? "" : on.get("title"));
            comment.put("desc", said);
            comment.put("thumb", images.isEmpty() ? "" : String.valueOf(images.get(0)));
            comment.put("user_id", m.get("send_user_id"));
            comment.put("user_nickname", sender == null ? "" : sender.get("nickname"));
            if (c != null && "praise".equals(m.get("kind"))) { // the liked comment's author and words, as the like list draws them
                Map<String, Object> author = Catalogue.user(backend, c.get("user_id"));
                comment.put("user_id", c.get("user_id"));
                comment.put("user_nickname", author == null ? "" : author.get("nickname"));
                comment.put("comment_text", c.get("text"));
            }
            comment.put("url", root);
            out.put("comment", comment);
        }
        return out;
    }
}
