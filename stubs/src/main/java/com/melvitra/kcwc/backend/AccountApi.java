package com.melvitra.kcwc.backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sign-in paths of the backend stand-in: SMS codes (the stand-in "sends" a code by printing it),
 * sign-in by phone and code, and the account reply ({user_info: {...}}) the app keeps.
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

        backend.route("user/user/vertifyCodeLogin", r -> {
            String mobile = r.require("mobile");
            String code = r.require("code");
            if (!code.equals(backend.store.smsCodes.get(mobile))) {
                throw new Backend.Failure(1, "验证码错误");
            }
            backend.store.smsCodes.remove(mobile);
            return account(backend, backend.store.userByPhone(mobile));
        });
    }

    /** The account reply of a user, with a new token. */
    static Map<String, Object> account(Backend backend, Map<String, Object> user) {
        backend.store.signIn(user);
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("password");
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("user_info", info);
        return account;
    }
}
