package com.melvitra.kcwc.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sign-in paths of the backend stand-in: SMS codes (the stand-in "sends" a code by printing it),
 * sign-in by phone and code or by password, setting and recovering a password, binding a phone
 * (after the WeChat stand-in's login), the account reply ({user_info: {...}}) the app keeps, the
 * user's own info and its update, and the sign-up preferences (liked tags, users to follow).
 */
final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Backend backend) {
        Backend.Handler sendSms = r -> {
            String mobile = r.require("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Backend.Failure(1, "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            backend.store.smsCodes.put(mobile, code);
            System.out.println("[backend stand-in] SMS to " + mobile + ": " + code);
            return null;
        };
        backend.route("user/user/sendSMS", sendSms);
        backend.route("common/common/sendSMS", sendSms);
        backend.route("user/user/sendVoice", sendSms);
        backend.route("user/user/sendManual", sendSms);

        backend.route("user/user/vertifyCodeLogin", r -> {
            String mobile = r.require("mobile");
            checkCode(backend, mobile, r.require("code"), true);
            return account(backend, backend.store.userByPhone(mobile));
        });

        // Password sign-in (two forms of the same request).
        Backend.Handler pwdLogin = r -> {
            String mobile = r.get("mobile", "").trim();
            Map<String, Object> user = backend.store.find("user", u -> mobile.equals(u.get("tel"))).stream().findFirst().orElse(null);
            if (user == null || user.get("password") == null || !user.get("password").equals(hash(r.require("pwd")))) {
                throw new Backend.Failure(1, "账号或密码错误");
            }
            return account(backend, user);
        };
        backend.route("user/user/pwdLogin", pwdLogin);
        backend.route("user/user/loginPwd", pwdLogin);

        // Password after signing up, for the signed-in user.
        backend.route("user/user/loginSetPwd", r -> {
            Map<String, Object> user = UserApi.requireMe(r);
            user.put("password", hash(r.require("password")));
            return null;
        });

        // Recover the password: phone, SMS code and the new password.
        backend.route("user/user/loginFindPwd", r -> {
            String mobile = r.require("mobile");
            checkCode(backend, mobile, r.require("code"), true);
            Map<String, Object> user = backend.store.userByPhone(mobile);
            user.put("password", hash(r.require("password")));
            return account(backend, user);
        });

        // Account security: check an SMS code for the phone, then set a password with it.
        backend.route("user/user/postCheckCode", r -> {
            String tel = r.get("tel", (String) UserApi.requireMe(r).get("tel"));
            checkCode(backend, tel, r.require("code"), false);
            return "验证成功";
        });
        backend.route("user/user/postModifyPhone", r -> {
            Map<String, Object> user = UserApi.requireMe(r);
            String pwd = r.require("pwd");
            if (r.get("pwd_confirm") != null && !pwd.equals(r.get("pwd_confirm"))) {
                throw new Backend.Failure(1, "两次密码不一致");
            }
            checkCode(backend, (String) user.get("tel"), r.require("code"), true);
            user.put("password", hash(pwd));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("token", backend.store.signIn(user));
            return reply;
        });
        backend.route("user/user/changebind", r -> {
            Map<String, Object> user = UserApi.me(r);
            if (user == null) {
                user = backend.store.get("user", r.getInt("user_id", -1));
            }
            String phone = r.require("new_phone");
            if (user == null || !backend.store.find("user", u -> phone.equals(u.get("tel"))).isEmpty()) {
                throw new Backend.Failure(1, "该手机号已被绑定");
            }
            user.put("tel", phone);
            return null;
        });

        // WeChat: the app hands over WeChat's access token; the account it names is the one bound
        // to that openid, or none yet (code 10000 with the openid: bind a phone first).
        backend.route("user/user/getWxLogin", r -> {
            String openid = "wx" + Integer.toHexString(r.require("wx_access_token").hashCode());
            List<Map<String, Object>> bound = backend.store.find("user", u -> openid.equals(u.get("openid")));
            if (!bound.isEmpty()) {
                return account(backend, bound.get(0));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("openid", openid);
            throw new Backend.Failure(10000, "请绑定手机号", reply);
        });
        backend.route("user/user/postBindPhone", r -> {
            String tel = r.require("tel");
            checkCode(backend, tel, r.require("ver_code"), true);
            Map<String, Object> user = backend.store.userByPhone(tel);
            user.put("openid", r.require("openid"));
            if (r.get("password") != null) {
                user.put("password", hash(r.get("password")));
            }
            return account(backend, user);
        });
        // Bind the WeChat openid to the signed-in account (it leaves any other account).
        backend.route("user/user/postUpdateBindPhone", r -> {
            Map<String, Object> user = UserApi.requireMe(r);
            String openid = r.require("openid");
            for (Map<String, Object> u : backend.store.find("user", u -> openid.equals(u.get("openid")))) {
                u.remove("openid");
            }
            user.put("openid", openid);
            return null;
        });
        backend.route("user/user/bindWeixin", r -> {
            Map<String, Object> user = UserApi.requireMe(r);
            Map<String, Object> reply = new LinkedHashMap<>();
            if (r.getInt("is_bind", 1) == 0) {
                user.remove("openid");
            } else {
                user.put("openid", r.require("openid"));
            }
            reply.put("uid", user.get("id"));
            reply.put("openid", user.get("openid"));
            reply.put("nickname", user.get("nickname"));
            reply.put("avatar", user.get("avatar"));
            reply.put("tel", user.get("tel"));
            return reply;
        });

        // Own info, and its update (one or more fields at a time).
        backend.route("user/user/getUserinfo", r -> info(UserApi.requireMe(r)));
        backend.route("user/user/updateUserInfo", r -> {
            Map<String, Object> user = UserApi.requireMe(r);
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("token") && !PRIVATE.contains(e.getKey())) {
                    user.put(e.getKey(), e.getValue());
                }
            }
            for (String number : new String[]{"sex", "age"}) {
                if (r.get(number) != null) {
                    user.put(number, r.getInt(number, 0));
                }
            }
            return info(user);
        });
        backend.route("user/user/getUserDetailInfo", r -> {
            Map<String, Object> user = UserApi.requireMe(r);
            Map<String, Object> detail = UserApi.card(user);
            detail.put("tel", user.get("tel"));
            detail.put("sign_text", user.get("sign_text"));
            detail.put("birth", user.get("birth"));
            detail.put("work", user.get("work"));
            detail.put("home_town", user.get("home_town"));
            detail.put("work_area", user.get("work_area"));
            detail.put("create_time", String.valueOf(user.get("create_time")));
            for (String k : UserApi.TAG_TYPES) {
                detail.put(k, user.getOrDefault(k, ""));
            }
            // The avatar, the brands chosen in the preferences and the certified cars.
            List<Map<String, Object>> avatars = new ArrayList<>();
            if (user.get("avatar") != null) {
                avatars.add(Catalogue.map("path", user.get("avatar"), "sort", 0));
            }
            detail.put("avatar_list", avatars);
            List<Map<String, Object>> brands = new ArrayList<>();
            for (String id : String.valueOf(user.getOrDefault("pref_brands", "")).split(",")) {
                Map<String, Object> b = Catalogue.brand(id.trim());
                if (b != null) {
                    brands.add(Catalogue.map("brand_id", b.get("brand_id"), "brand_name", b.get("brand_name"), "brand_logo", ""));
                }
            }
            detail.put("brand", brands);
            detail.put("car", backend.store.find("user_car", c -> user.get("id").equals(c.get("user_id"))));
            return detail;
        });

        // Sign-up preferences: liked tags (a small list from the data file) and users to follow.
        backend.route("user/user/getHobbyTags", r -> {
            Map<String, Object> user = UserApi.me(r);
            Set<String> chosen = new HashSet<>();
            if (user != null && user.get("hobby_tags") != null) {
                for (String pair : ((String) user.get("hobby_tags")).split(",")) {
                    chosen.add(pair.substring(pair.indexOf('-') + 1));
                }
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> g : Content.list("hobby_tags")) {
                Map<String, Object> group = new LinkedHashMap<>(g);
                List<Map<String, Object>> second = new ArrayList<>();
                for (Map<String, Object> t : Content.list(g, "second")) {
                    Map<String, Object> tag = new LinkedHashMap<>(t);
                    tag.put("parent_id", g.get("id"));
                    tag.put("checked", chosen.contains(String.valueOf(t.get("id"))) ? 1 : 0);
                    second.add(tag);
                }
                group.put("second", second);
                groups.add(group);
            }
            return groups;
        });
        // The chosen brand ids and tags ("parent-tag,...").
        backend.route("user/user/commitMyprefTags", r -> {
            Map<String, Object> user = UserApi.requireMe(r);
            user.put("pref_brands", r.get("brand_ids", ""));
            user.put("hobby_tags", r.get("tags", ""));
            return null;
        });
        // Users to suggest: the others, those sharing a liked tag first.
        backend.route("user/user/getHobbyUser", r -> {
            Map<String, Object> me = UserApi.me(r);
            Object myId = me == null ? null : me.get("id");
            Set<String> mine = tags(me);
            List<Map<String, Object>> same = new ArrayList<>();
            List<Map<String, Object>> rest = new ArrayList<>();
            for (Map<String, Object> u : backend.store.find("user", u -> !u.get("id").equals(myId))) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", u.get("id"));
                card.put("avatar", u.get("avatar"));
                card.put("nickname", u.get("nickname"));
                card.put("is_vip", u.getOrDefault("is_vip", 0));
                Set<String> theirs = tags(u);
                theirs.retainAll(mine);
                (theirs.isEmpty() ? rest : same).add(card);
            }
            same.addAll(rest);
            return same.size() > 20 ? same.subList(0, 20) : same;
        });
        // Follow the chosen users (content: ids joined by commas).
        backend.route("user/user/postHobbyUser", r -> {
            Map<String, Object> me = UserApi.requireMe(r);
            for (String id : r.get("content", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    UserApi.follow(backend, me, Integer.parseInt(id.trim()), null);
                }
            }
            return null;
        });
    }

    /** Fields of a user row that no reply carries and no update sets. */
    static final Set<String> PRIVATE = Set.of("password", "openid", "token", "id", "tel", "hobby_tags", "pref_brands", "profile_done", "msg_settings", "sign_in_time", "create_time");

    private static Set<String> tags(Map<String, Object> user) {
        Set<String> out = new HashSet<>();
        if (user != null && user.get("hobby_tags") != null) {
            for (String s : ((String) user.get("hobby_tags")).split(",")) {
                if (!s.isEmpty()) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    /** Checks the last code sent to the phone; a used code is dropped. */
    static void checkCode(Backend backend, String phone, String code, boolean use) throws Backend.Failure {
        if (phone == null || !code.equals(backend.store.smsCodes.get(phone))) {
            throw new Backend.Failure(1, "验证码错误");
        }
        if (use) {
            backend.store.smsCodes.remove(phone);
        }
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("kcwc:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user info the app keeps (Account.UserInfo): the user's card with its phone and token, under the app's names. */
    static Map<String, Object> info(Map<String, Object> user) {
        Map<String, Object> info = UserApi.card(user);
        info.put("tel", user.get("tel"));
        info.put("token", user.get("token"));
        info.put("nick_name", user.get("nickname"));
        info.put("nick", user.get("nickname"));
        info.put("is_pwd", user.get("password") == null ? 0 : 1);
        // A dealer's staff member carries the store (org) id that the merchant screens read.
        Map<String, Object> org = PunchApi.orgOf(user);
        info.put("org_id", org == null ? 0 : org.get("id"));
        info.put("org_name", org == null ? "" : org.get("name"));
        return info;
    }

    /** The account reply of a user, with a new token. */
    static Map<String, Object> account(Backend backend, Map<String, Object> user) {
        backend.store.signIn(user);
        user.put("sign_in_time", System.nanoTime());
        Map<String, Object> account = new LinkedHashMap<>();
        // A first sign-in without a nickname of one's own opens the profile page (2).
        account.put("is_open_page", user.get("profile_done") == null ? 2 : 0);
        user.put("profile_done", 1);
        account.put("user_info", info(user));
        Map<String, Object> org = PunchApi.orgOf(user);
        if (org != null) {
            // merchant_type 1: a car dealer, 2: a motorbike dealer.
            account.put("org", Catalogue.map("id", org.get("id"), "name", org.get("name"), "merchant_type", "car".equals(org.get("vehicle_type")) ? 1 : 2));
        }
        return account;
    }
}
