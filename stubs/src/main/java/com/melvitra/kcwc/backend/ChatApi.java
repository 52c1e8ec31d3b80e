/*
 * Serves the app's group-chat routes from store rows: chat_group rows hold each group and
 * group_member rows tie users to it. Most handlers find the group by group_id or id, check the
 * caller with the owner or manager test, and then edit those rows in place. relay turns a stored
 * message row into received IM messages for the private receiver or for each other group member.
 * Joins go through join, which skips users already in the group or unknown to the catalogue.
 * Invitations that need confirmation wait as group_invite rows until the owner or a manager
 * accepts them.
 */
package com.melvitra.kcwc.backend;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Group chats of the backend stand-in (the messages themselves go through the IM stand-in):
 * "chat_group" rows (name, cover, notice, owner, invite confirmation, QR code) and their members
 * ("group_member" rows: user, in-group nickname, manager flag). Only the owner and managers may
 * change the group; only the owner hands the group over or names managers.
 */
final class ChatApi {

    private ChatApi() {
    }

    private static Map<String, Object> group(Backend backend, Request r) throws Backend.Failure {
        Map<String, Object> g = backend.store.get("chat_group", r.getInt("group_id", r.getInt("id", -1)));
        if (g == null) {
            throw new Backend.Failure(1, "群不存在");
        }
        return g;
    }

    private static Map<String, Object> membership(Backend backend, Object groupId, Object userId) {
        List<Map<String, Object>> m = backend.store.find("group_member", x -> Catalogue.same(x.get("group_id"), groupId) && Catalogue.same(x.get("user_id"), userId));
        return m.isEmpty() ? null : m.get(0);
    }

    private static List<Map<String, Object>> memberRows(Backend backend, Object groupId) {
        List<Map<String, Object>> rows = backend.store.find("group_member", x -> Catalogue.same(x.get("group_id"), groupId));
        java.util.Collections.reverse(rows);
        return rows;
    }

    private static Map<String, Object> member(Backend backend, Map<String, Object> g, Map<String, Object> m) {
        Map<String, Object> u = Catalogue.user(backend, m.get("user_id"));
        String name = m.get("nickname") != null ? String.valueOf(m.get("nickname")) : u == null ? "" : String.valueOf(u.get("nickname"));
        return Catalogue.map("id", m.get("user_id"), "nickname", name, "avatar", u == null ? "" : u.getOrDefault("avatar", ""),
                "letter", name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(), "is_owner", Catalogue.same(g.get("owner_id"), m.get("user_id")) ? 1 : 0,
                "is_manage", Catalogue.toInt(m.get("is_manage"), 0));
    }

    /** A new group with its join code, its owner its first member. */
    static Map<String, Object> newGroup(Backend backend, Object name, Object ownerId) {
        Map<String, Object> g = backend.store.insert("chat_group", Catalogue.map("name", name, "cover", "", "notice", "", "owner_id", ownerId, "is_invite_confirm", 0));
        g.put("code", "G" + g.get("id") + Long.toHexString(System.nanoTime()));
        join(backend, g, ownerId);
        return g;
    }

    static void join(Backend backend, Map<String, Object> g, Object userId) {
        if (membership(backend, g.get("id"), userId) == null && Catalogue.user(backend, userId) != null) {
            backend.store.insert("group_member", Catalogue.map("group_id", g.get("id"), "user_id", Catalogue.toInt(userId, 0), "is_manage", 0));
        }
    }

    private static void requireManager(Backend backend, Map<String, Object> g, Map<String, Object> me) throws Backend.Failure {
        Map<String, Object> m = membership(backend, g.get("id"), me.get("id"));
        if (!Catalogue.same(g.get("owner_id"), me.get("id")) && (m == null || !Catalogue.same(m.get("is_manage"), 1))) {
            throw new Backend.Failure(1, "只有群主或管理员可以操作");
        }
    }

    private static void requireOwner(Map<String, Object> g, Map<String, Object> me) throws Backend.Failure {
        if (!Catalogue.same(g.get("owner_id"), me.get("id"))) {
            throw new Backend.Failure(1, "只有群主可以操作");
        }
    }

    private static List<String> ids(Request r) {
        List<String> out = new ArrayList<>();
        for (String s : r.get("user_ids", r.get("user_id", "")).replace("[", "").replace("]", "").split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /**
     * Hands a sent message to the IM stand-in as the IM server would: to the private chat's receiver, or to
     * every other member of the group, with the message's fields as the chat screens read them (im user
     * names are user ids).
     */
    static void relay(Backend backend, Map<String, Object> row, Map<String, Object> bean) {
        String from = String.valueOf(row.get("from_id"));
        boolean group = row.get("group_id") != null;
        List<String> receivers = new ArrayList<>();
        if (group) {
            for (Map<String, Object> m : memberRows(backend, row.get("group_id"))) {
                receivers.add(String.valueOf(m.get("user_id")));
            }
        } else {
            receivers.add(String.valueOf(row.get("to_id")));
        }
        receivers.remove(from);
        for (String to : receivers) {
            EMMessage m = EMMessage.createReceiveMessage(from, group ? String.valueOf(row.get("group_id")) : to,
                    group ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat, String.valueOf(row.get("content")));
            for (String key : new String[]{"cate", "contentType", "chat_type", "group_id", "is_read"}) {
                if (bean.get(key) != null) {
                    m.setAttribute(key, String.valueOf(bean.get(key)));
                }
            }
            m.setAttribute("detail", new JSONObject((Map<?, ?>) bean.get("detail")));
            m.setAttribute("fromUser", new JSONObject((Map<?, ?>) bean.get("fromUser")));
            EMClient.getInstance().chatManager().receive(to, m);
        }
    }

    static void register(Backend backend) {
        // A new group; the AddGroupModel reply is the whole body.
        backend.route("group/group/addGroup", r -> {
            Map<String, Object> me = r.requireUser();
            String title = r.get("title", "").trim();
            if (title.isEmpty()) {
                throw new Backend.Failure(1, "请输入群名称");
            }
            Map<String, Object> g = newGroup(backend, title, me.get("id"));
            return Catalogue.map("id", g.get("id"), "group_id", g.get("id"), "name", title);
        });
        backend.route("group/group/getGroupInfo", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> m : memberRows(backend, g.get("id"))) {
                users.add(member(backend, g, m));
            }
            Map<String, Object> mine = membership(backend, g.get("id"), me.get("id"));
            return Catalogue.map("name", g.get("name"), "cover", g.get("cover"), "notice", g.get("notice"), "user_num", users.size(),
                    "is_invite_confirm", g.get("is_invite_confirm"), "users", users, "current_user", mine == null ? null : member(backend, g, mine));
        });
        backend.route("group/group/getGroupMembers", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            String search = r.get("search", "");
            boolean noMe = "1".equals(r.get("excludes_current_user"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : memberRows(backend, g.get("id"))) {
                Map<String, Object> x = member(backend, g, m);
                if ((search.isEmpty() || String.valueOf(x.get("nickname")).contains(search)) && !(noMe && Catalogue.same(m.get("user_id"), me.get("id")))
                        && (!"1".equals(r.get("is_manage")) || Catalogue.same(x.get("is_manage"), 0) && Catalogue.same(x.get("is_owner"), 0))) {
                    out.add(x);
                }
            }
            return Catalogue.map("list", out);
        });
        backend.route("group/group/getGroupManagers", r -> {
            Map<String, Object> g = group(backend, r);
            List<Map<String, Object>> managers = new ArrayList<>();
            Map<String, Object> owner = null;
            for (Map<String, Object> m : memberRows(backend, g.get("id"))) {
                if (Catalogue.same(g.get("owner_id"), m.get("user_id"))) {
                    owner = member(backend, g, m);
                } else if (Catalogue.same(m.get("is_manage"), 1)) {
                    managers.add(member(backend, g, m));
                }
            }
            return Catalogue.map("manages", managers, "owner", owner);
        });
        backend.route("group/group/addGroupMembers", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            if (membership(backend, g.get("id"), me.get("id")) == null) {
                throw new Backend.Failure(1, "您不在群中");
            }
            boolean confirm = Catalogue.same(g.get("is_invite_confirm"), 1) && !Catalogue.same(g.get("owner_id"), me.get("id"));
            if (confirm) {
                Map<String, Object> inv = backend.store.insert("group_invite", Catalogue.map("group_id", g.get("id"), "from_id", me.get("id"), "user_ids", String.join(",", ids(r)), "status", 0));
                return Catalogue.map("invitation_id", inv.get("id"));
            }
            for (String id : ids(r)) {
                join(backend, g, id);
            }
            return Catalogue.map("invitation_id", 0);
        });
        // The owner or a manager accepts an invitation waiting for confirmation.
        backend.route("group/group/groupInviteComfirm", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> inv = backend.store.get("group_invite", r.getInt("id", r.getInt("invitation_id", -1)));
            if (inv == null) {
                throw new Backend.Failure(1, "邀请不存在");
            }
            Map<String, Object> g = backend.store.get("chat_group", Catalogue.toInt(inv.get("group_id"), -1));
            requireManager(backend, g, me);
            for (String id : String.valueOf(inv.get("user_ids")).split(",")) {
                join(backend, g, id.trim());
            }
            inv.put("status", 1);
            return new ArrayList<>();
        });
        backend.route("group/group/deleteGroupMembers", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            requireManager(backend, g, me);
            for (String id : ids(r)) {
                Map<String, Object> m = membership(backend, g.get("id"), id);
                if (m != null && !Catalogue.same(g.get("owner_id"), id)) {
                    backend.store.delete("group_member", (Integer) m.get("id"));
                }
            }
            return new ArrayList<>();
        });
        backend.route("group/group/quitGroup", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            Map<String, Object> m = membership(backend, g.get("id"), me.get("id"));
            if (m != null) {
                backend.store.delete("group_member", (Integer) m.get("id"));
            }
            if (Catalogue.same(g.get("owner_id"), me.get("id"))) {
                List<Map<String, Object>> rest = memberRows(backend, g.get("id"));
                if (rest.isEmpty()) {
                    backend.store.delete("chat_group", (Integer) g.get("id"));
                } else {
                    g.put("owner_id", rest.get(0).get("user_id"));
                }
            }
            return new ArrayList<>();
        });
        Backend.Handler managers = r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            requireOwner(g, me);
            boolean add = r.path.toLowerCase().contains("addgroupmanagers");
            for (String id : ids(r)) {
                Map<String, Object> m = membership(backend, g.get("id"), id);
                if (m != null) {
                    m.put("is_manage", add ? 1 : 0);
                }
            }
            return new ArrayList<>();
        };
        backend.route("group/group/addGroupManagers", managers);
        backend.route("group/group/deleteGroupManagers", managers);
        backend.route("group/group/setGroupOwner", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            requireOwner(g, me);
            String to = r.require("user_id");
            if (membership(backend, g.get("id"), to) == null) {
                throw new Backend.Failure(1, "该用户不在群中");
            }
            g.put("owner_id", Catalogue.toInt(to, 0));
            return new ArrayList<>();
        });
        backend.route("group/group/getGroupNotice", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            Map<String, Object> by = membership(backend, g.get("id"), g.get("notice_by"));
            Map<String, Object> mine = membership(backend, g.get("id"), me.get("id"));
            return Catalogue.map("content", g.get("notice"), "publish_time", g.getOrDefault("notice_time", ""), "publish_user", by == null ? null : member(backend, g, by),
                    "current_user", mine == null ? null : member(backend, g, mine));
        });
        backend.route("group/group/modifyGroupNotice", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            requireManager(backend, g, me);
            g.put("notice", r.get("content", ""));
            g.put("notice_by", me.get("id"));
            g.put("notice_time", Catalogue.now());
            return new ArrayList<>();
        });
        backend.route("group/group/modifyGroupName", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            requireManager(backend, g, me);
            String name = r.get("name", "").trim();
            if (name.isEmpty()) {
                throw new Backend.Failure(1, "请输入群名称");
            }
            g.put("name", name);
            return new ArrayList<>();
        });
        backend.route("group/group/modifyGroupNickname", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> m = membership(backend, group(backend, r).get("id"), me.get("id"));
            if (m == null) {
                throw new Backend.Failure(1, "您不在群中");
            }
            m.put("nickname", r.get("nickname", ""));
            return new ArrayList<>();
        });
        backend.route("group/group/modifyGroupInviteConfirm", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            requireOwner(g, me);
            g.put("is_invite_confirm", r.getInt("is_invite_confirm", 0));
            return new ArrayList<>();
        });
        backend.route("group/group/clearGroupMsg", r -> {
            group(backend, r);
            return new ArrayList<>();
        });
        // The group's QR code (its join code, valid 7 days) and joining by it.
        backend.route("group/group/getGroupQrcode", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = group(backend, r);
            if (membership(backend, g.get("id"), me.get("id")) == null) {
                throw new Backend.Failure(1, "您不在群中");
            }
            String until = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
            g.put("code_until", until);
            return Catalogue.map("cover", g.get("cover"), "is_invite_confirm", g.get("is_invite_confirm"), "name", g.get("name"),
                    "qrcode", Catalogue.map("content", backend.baseUrl() + "group/group/getGroupQrcodeConfirmInfo?code=" + g.get("code"), "disable_days", 7, "disable_time", until));
        });
        backend.route("group/group/getGroupQrcodeConfirmInfo", r -> {
            Map<String, Object> g = byCode(backend, r);
            return Catalogue.map("id", g.get("id"), "name", g.get("name"), "cover", g.get("cover"), "user_num", memberRows(backend, g.get("id")).size());
        });
        backend.route("group/group/confirmJoinGroupForQrcode", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> g = byCode(backend, r);
            if (Catalogue.same(g.get("is_invite_confirm"), 1)) {
                backend.store.insert("group_invite", Catalogue.map("group_id", g.get("id"), "from_id", me.get("id"), "user_ids", String.valueOf(me.get("id")), "status", 0));
            } else {
                join(backend, g, me.get("id"));
            }
            return new ArrayList<>();
        });
    }

    private static Map<String, Object> byCode(Backend backend, Request r) throws Backend.Failure {
        String code = r.require("code");
        String key = code.contains("code=") ? code.substring(code.indexOf("code=") + 5) : code;
        List<Map<String, Object>> found = backend.store.find("chat_group", g -> key.equals(g.get("code")));
        if (found.isEmpty()) {
            throw new Backend.Failure(1, "二维码已失效");
        }
        return found.get(0);
    }
}
