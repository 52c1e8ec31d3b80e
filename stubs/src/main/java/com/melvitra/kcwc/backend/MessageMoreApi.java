package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own record of chat messages in the backend stand-in (the IM itself is the IM SDK's):
 * each sent message is an "im_record" row (from_id, to_id for a private chat or group_id for a
 * group chat, the text, its content type and the detail_* fields of a shared link, send time,
 * read flag, or for a group message who read it). From them: a chat's history, the message
 * centre's chat rows, the record about a car order, the contacts of a car-sale post, the friends
 * to chat with, clearing a chat, the preview of a message to send and the sales person's card at
 * the top of a chat with a shop's staff.
 */
final class MessageMoreApi {

    private MessageMoreApi() {
    }

    /** The records between two users, newest first (those the viewer has not cleared). */
    private static List<Map<String, Object>> between(Backend backend, Object me, Object other) {
        return backend.store.find("im_record", m -> m.get("group_id") == null && !cleared(m, me)
                && (Catalogue.same(m.get("from_id"), me) && Catalogue.same(m.get("to_id"), other)
                || Catalogue.same(m.get("from_id"), other) && Catalogue.same(m.get("to_id"), me)));
    }

    private static boolean cleared(Map<String, Object> m, Object viewer) {
        Object by = m.get("cleared_by");
        return by instanceof List && ((List<?>) by).stream().anyMatch(x -> Catalogue.same(x, viewer));
    }

    @SuppressWarnings("unchecked")
    private static void clear(Map<String, Object> m, Object viewer) {
        ((List<Object>) m.computeIfAbsent("cleared_by", k -> new ArrayList<>())).add(viewer);
    }

    /** Whether the viewer has read a group message: their own, or one they were shown (a group message keeps who read it in read_by). */
    private static boolean readInGroup(Map<String, Object> m, Object viewer) {
        Object by = m.get("read_by");
        return Catalogue.same(m.get("from_id"), viewer) || by instanceof List && ((List<?>) by).stream().anyMatch(x -> Catalogue.same(x, viewer));
    }

    /** Marks the user's chat messages read: the letters from one user (from), or with from null every letter and the messages of their groups. */
    @SuppressWarnings("unchecked")
    static void read(Backend backend, Object me, Object from) {
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : backend.store.find("group_member", x -> from == null && Catalogue.same(x.get("user_id"), me))) {
            groups.add(String.valueOf(g.get("group_id")));
        }
        for (Map<String, Object> m : backend.store.find("im_record", m -> m.get("group_id") == null ? Catalogue.same(m.get("to_id"), me)
                && (from == null || Catalogue.same(m.get("from_id"), from)) : groups.contains(String.valueOf(m.get("group_id"))) && !readInGroup(m, me))) {
            if (m.get("group_id") == null) {
                m.put("is_read", 1);
            } else {
                ((List<Object>) m.computeIfAbsent("read_by", k -> new ArrayList<>())).add(me);
            }
        }
    }

    /**
     * The message centre's chat rows, newest first: a 私信 row (14) per user who wrote to the viewer and a 群聊 row (22) per
     * group of theirs with messages, each with its unread count and its last message (of that user, of the group) and time.
     */
    static List<Map<String, Object>> centre(Backend backend, Map<String, Object> me) {
        Object id = me.get("id");
        List<String> groups = new ArrayList<>();
        for (Map<String, Object> g : backend.store.find("group_member", x -> Catalogue.same(x.get("user_id"), id))) {
            groups.add(String.valueOf(g.get("group_id")));
        }
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> m : backend.store.find("im_record", m -> !cleared(m, id)
                && (m.get("group_id") == null ? Catalogue.same(m.get("to_id"), id) : groups.contains(String.valueOf(m.get("group_id")))))) {
            boolean group = m.get("group_id") != null;
            Map<String, Object> item = rows.computeIfAbsent(group ? "g" + m.get("group_id") : "u" + m.get("from_id"), k -> {
                Map<String, Object> chatGroup = group ? backend.store.get("chat_group", (Integer) m.get("group_id")) : null;
                Map<String, Object> writer = Catalogue.user(backend, m.get("from_id"));
                return Catalogue.map("type", group ? 22 : 14, "name", group ? chatGroup.get("name") : writer.get("nickname"), "enname", group ? "group_chat" : "letter",
                        "title", m.get("content"), "time", String.valueOf(m.get("create_time")).substring(0, 16), "number", 0, "can_del", 0,
                        "has_more_icon", 0, "icon_url", group ? "" : writer.getOrDefault("avatar", ""), "source_id", group ? m.get("group_id") : 0, "user_id", group ? 0 : m.get("from_id"));
            });
            if (group ? !readInGroup(m, id) : Catalogue.same(m.get("is_read"), 0)) {
                item.put("number", (Integer) item.get("number") + 1);
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** A chat contact (CarFriendListModel.ListData): the user and our last message. */
    static Map<String, Object> contact(Backend backend, Map<String, Object> me, Map<String, Object> u, int type) {
        List<Map<String, Object>> records = between(backend, me.get("id"), u.get("id"));
        int unread = 0;
        for (Map<String, Object> m : records) {
            if (Catalogue.same(m.get("to_id"), me.get("id")) && Catalogue.same(m.get("is_read"), 0)) {
                unread++;
            }
        }
        return Catalogue.map("id", u.get("id"), "user_id", u.get("id"), "imid", String.valueOf(u.get("id")), "nickname", u.get("nickname"),
                "avatar", u.getOrDefault("avatar", ""), "sex", Catalogue.toInt(u.get("sex"), 0),
                "content", records.isEmpty() ? "" : records.get(0).get("content"),
                "update_time", records.isEmpty() ? "" : records.get(0).get("create_time"), "type", type, "num", unread);
    }

    private static Map<String, Object> sender(Map<String, Object> u, Object viewer) {
        return Catalogue.map("id", String.valueOf(u == null ? "" : u.get("id")), "im_user_name", u == null ? "" : String.valueOf(u.get("id")),
                "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                "sex", u == null ? 0 : Catalogue.toInt(u.get("sex"), 0), "is_my", u != null && Catalogue.same(u.get("id"), viewer) ? 1 : 0);
    }

    /** A record in the chat-history shape (NewMsgBean). */
    private static Map<String, Object> bean(Backend backend, Map<String, Object> m, Object viewer) {
        Map<String, Object> from = Catalogue.user(backend, m.get("from_id"));
        Map<String, Object> detail = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (e.getKey().startsWith("detail_") && !e.getKey().equals("detail_keywords")) {
                detail.put(e.getKey(), e.getValue());
            }
        }
        detail.putIfAbsent("detail_content", m.get("content"));
        boolean mine = Catalogue.same(m.get("from_id"), viewer);
        Map<String, Object> b = Catalogue.map("group_id", Catalogue.toInt(m.get("group_id"), 0), "chat_type", m.get("group_id") == null ? "private" : "group",
                "to_id", String.valueOf(m.getOrDefault("to_id", "")), "is_send", 1, "prize_forward", m.get("prize_forward"), "cate", Catalogue.toInt(m.get("cate"), 2),
                "contentType", m.get("contentType"), "user", sender(from, viewer), "create_time", m.get("create_time"), "is_read", Catalogue.toInt(m.get("is_read"), 0),
                "send_time", m.get("send_time"), "content", m.get("content"), "by_self", mine ? 1 : 0, "detail", detail, "msg_id", String.valueOf(m.get("id")),
                "msg_visible", new ArrayList<>());
        b.put("fromUser", Catalogue.map("from_nickname", from == null ? "" : from.get("nickname"), "from_sex", from == null ? 0 : Catalogue.toInt(from.get("sex"), 0),
                "from_user_id", String.valueOf(m.get("from_id")), "from_brandName", "", "from_im_id", String.valueOf(m.get("from_id")),
                "from_avatar", from == null ? "" : from.getOrDefault("avatar", ""), "from_groupUserTag", 3, "from_isDoyen", 0, "from_vipType", 0, "from_isModel", 0));
        return b;
    }

    /** The shop and staff member a saler id names: a catalogue saler or a user who is a shop's staff. */
    private static Map<String, Object> salerOf(Backend backend, String salerId) {
        Map<String, Object> s = Catalogue.saler(salerId);
        if (s != null) {
            return s;
        }
        Map<String, Object> u = Catalogue.user(backend, salerId);
        Map<String, Object> shop = PunchApi.orgOf(u);
        if (shop == null) {
            return null;
        }
        return Catalogue.map("saler_id", u.get("id"), "realname", u.getOrDefault("real_name", u.get("nickname")), "nickname", u.get("nickname"),
                "sex", Catalogue.toInt(u.get("sex"), 0), "tel", u.get("tel"), "org_id", shop.get("id"), "org_name", shop.get("name"), "avatar", u.getOrDefault("avatar", ""));
    }

    /** Keeps a private or group message (from_id, to_id or group_id, content, contentType, detail_* fields) and hands it to the IM stand-in. */
    static void keep(Backend backend, Map<String, Object> row) {
        row.put("is_read", 0);
        row.putIfAbsent("send_time", String.valueOf(System.currentTimeMillis()));
        row.put("create_time", Catalogue.now());
        backend.store.insert("im_record", row);
        ChatApi.relay(backend, row, bean(backend, row, null));
    }

    static void register(Backend backend) {
        // Keeps a sent message: to a user (to_id) or to a group (group_id, or chat_type group).
        backend.route("message/message/send", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.remove("token");
            row.put("from_id", me.get("id"));
            row.put("content", r.get("msg", ""));
            if (r.get("group_id") != null && !r.get("group_id").isEmpty()) {
                row.put("group_id", Catalogue.toInt(r.get("group_id"), 0));
                row.remove("to_id");
            } else {
                row.put("to_id", Catalogue.toInt(r.require("to_id"), 0));
            }
            // A message the app sends with no content type is a plain text.
            row.putIfAbsent("contentType", "text");
            keep(backend, row);
            return null;
        });
        // A chat's history: with a user (to_id) or a group (group_id), page 1 the newest, each page oldest first; mine to read are marked read
        // (a group message adds the reader to its read_by).
        backend.route("message/message/record", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> rows;
            if (!r.get("group_id", "").isEmpty()) {
                String group = r.get("group_id");
                rows = backend.store.find("im_record", m -> Catalogue.same(m.get("group_id"), group) && !cleared(m, me.get("id")));
            } else {
                rows = between(backend, me.get("id"), r.require("to_id"));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Store.page(rows, Math.max(1, r.getInt("page", 1)), 20)) {
                if (Catalogue.same(m.get("to_id"), me.get("id"))) {
                    m.put("is_read", 1);
                } else if (m.get("group_id") != null && !readInGroup(m, me.get("id"))) {
                    ((List<Object>) m.computeIfAbsent("read_by", k -> new ArrayList<>())).add(me.get("id"));
                }
                out.add(0, bean(backend, m, me.get("id")));
            }
            return out;
        });
        // The messages with a user about a car order (order_id or offer_id, kept as detail_id), oldest first.
        backend.route("message/message/readImRecord", r -> {
            Map<String, Object> me = r.requireUser();
            String about = r.get("order_id", r.get("offer_id", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : between(backend, me.get("id"), r.require("from_id"))) {
                if (about.isEmpty() || Catalogue.same(m.get("detail_id"), about) || Catalogue.same(m.get("order_id"), about)) {
                    Map<String, Object> from = Catalogue.user(backend, m.get("from_id"));
                    out.add(0, Catalogue.map("is_send", 1, "send_time", m.get("send_time"), "ext", new ArrayList<>(), "user", sender(from, me.get("id")),
                            "content", m.get("content"), "create_time", m.get("create_time")));
                }
            }
            return out;
        });
        // The users I talked with about a car-sale post (thread_id kept as detail_id).
        backend.route("message/message/carUserSaleContacts", r -> {
            Map<String, Object> me = r.requireUser();
            String thread = r.get("thread_id", "");
            List<Object> seen = new ArrayList<>();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : backend.store.find("im_record", m -> m.get("group_id") == null
                    && (Catalogue.same(m.get("from_id"), me.get("id")) || Catalogue.same(m.get("to_id"), me.get("id")))
                    && (thread.isEmpty() || Catalogue.same(m.get("detail_id"), thread)))) {
                Object other = Catalogue.same(m.get("from_id"), me.get("id")) ? m.get("to_id") : m.get("from_id");
                Map<String, Object> u = Catalogue.user(backend, other);
                if (u != null && !seen.contains(String.valueOf(other))) {
                    seen.add(String.valueOf(other));
                    list.add(contact(backend, me, u, PunchApi.orgOf(u) == null ? 1 : 2));
                }
            }
            return Catalogue.map("count", list.size(), "list", Catalogue.page(r, list));
        });
        // Clears a private chat for me (the other side keeps it).
        backend.route("message/message/clearChatRecord", r -> {
            Map<String, Object> me = r.requireUser();
            String other = Catalogue.same(r.get("from_user_id"), me.get("id")) ? r.get("to_user_id", "") : r.get("from_user_id", "");
            for (Map<String, Object> m : between(backend, me.get("id"), other)) {
                clear(m, me.get("id"));
            }
            return null;
        });
        // Clears all my private chats.
        backend.route("app/api/delMyChat", r -> {
            Map<String, Object> me = r.requireUser();
            for (Map<String, Object> m : backend.store.find("im_record", m -> m.get("group_id") == null && !cleared(m, me.get("id"))
                    && (Catalogue.same(m.get("from_id"), me.get("id")) || Catalogue.same(m.get("to_id"), me.get("id"))))) {
                clear(m, me.get("id"));
            }
            return new ArrayList<>();
        });
        // The preview of a message about to be sent: its title, cover and text from what the app sends.
        backend.route("message/message/getMessageIntroBean", r -> {
            Map<String, Object> me = r.requireUser();
            String title = r.get("detail_title", r.get("title", ""));
            return Catalogue.map("chatlist_title", me.get("nickname") + ": " + (title.isEmpty() ? r.get("msg", "") : title),
                    "detail_cover", r.get("detail_cover", ""), "detail_title", title, "detail_content", r.get("detail_content", r.get("msg", "")));
        });
        // The top of a chat with a shop's staff: the staff member, the shop, the blacklist state and my cars.
        backend.route("message/message/isSaler", r -> {
            Map<String, Object> me = r.requireUser();
            String salerId = r.require("saler_id");
            Map<String, Object> s = salerOf(backend, salerId);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("is_show_tel", 0);
            reply.put("is_black_other", backend.store.find("black", b -> Catalogue.same(b.get("user_id"), salerId) && Catalogue.same(b.get("black_id"), me.get("id"))).isEmpty() ? 0 : 1);
            reply.put("is_black_my", backend.store.find("black", b -> Catalogue.same(b.get("user_id"), me.get("id")) && Catalogue.same(b.get("black_id"), salerId)).isEmpty() ? 0 : 1);
            reply.put("belong_to_customer", new ArrayList<>());
            Map<String, Object> shop = s == null ? null : Catalogue.shop(s.get("org_id"));
            Map<String, Object> myShop = PunchApi.orgOf(me);
            reply.put("self", Catalogue.map("org_type_id", myShop == null ? 0 : 1, "is_saler", myShop == null ? 0 : 1));
            if (shop != null) {
                reply.put("org", Catalogue.map("address", shop.get("address"), "full_name", shop.get("full_name"), "id", shop.get("id"), "latitude", shop.get("latitude"),
                        "logo", shop.getOrDefault("logo", ""), "longitude", shop.get("longitude"), "name", shop.get("name"), "main_business", shop.getOrDefault("intro", ""),
                        "position_name", "销售顾问", "tel", shop.get("tel")));
                reply.put("user_info", Catalogue.map("realname", s.get("realname"), "saler_id", Catalogue.toInt(s.get("saler_id"), 0), "avatar", s.getOrDefault("avatar", ""),
                        "sex", Catalogue.toInt(s.get("sex"), 0), "star", Catalogue.toInt(shop.get("star"), 0), "is_show_tel", 0, "tel", "", "nickname", s.get("nickname"),
                        "org_id", shop.get("id"), "org_name", shop.get("name"), "org_type_id", 1, "is_saler", 1, "im_user_name", String.valueOf(s.get("saler_id")),
                        // What the shop offers to book from the chat: 1 seeing its cars in stock, 3 a visit without a car.
                        "org_management_type", Catalogue.sub(shop, "stock").isEmpty() ? 3 : 1,
                        "is_follow", UserApi.follows(backend, me.get("id"), Catalogue.toInt(s.get("saler_id"), -1)) ? 1 : 0));
            }
            Map<String, Object> u = Catalogue.user(backend, salerId);
            if (shop == null && u != null) {
                // A chat with a user who is no shop's staff: the user's own card.
                reply.put("user_info", Catalogue.map("realname", "", "saler_id", u.get("id"), "avatar", u.getOrDefault("avatar", ""), "sex", Catalogue.toInt(u.get("sex"), 0),
                        "nickname", u.get("nickname"), "im_user_name", String.valueOf(u.get("id")), "is_follow", UserApi.follows(backend, me.get("id"), u.get("id")) ? 1 : 0));
            }
            reply.put("my_car", new ArrayList<>());
            return reply;
        });
    }
}
