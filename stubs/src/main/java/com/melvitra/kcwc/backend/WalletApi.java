package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The personal wallet of the backend stand-in: the balance ("wallet_balance" on the user row,
 * in yuan), the statement ("wallet_trade" rows: flag 1 in, 2 out), bank cards ("bank_card"
 * rows), the pay password ("pay_pwd" on the user row, kept as the app sends it) and feedback
 * ("feedback" rows). Top-up makes an unpaid order ("wallet_prepaid", status 0) that nothing marks
 * paid, so the balance only changes by withdrawals, which check the pay password and the balance,
 * and by the cash shares of opened redpacks (RedpackApi, RedpackNewApi).
 */
final class WalletApi {

    private WalletApi() {
    }

    static double balance(Map<String, Object> user) {
        return PunchApi.num(user.getOrDefault("wallet_balance", "0"));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Moves the amount into (flag 1) or out of (flag 2) the user's balance, with its statement row. */
    static void trade(Backend backend, Map<String, Object> me, int flag, double amount, String kind, Object remarks, int status) {
        me.put("wallet_balance", money(balance(me) + (flag == 1 ? amount : -amount)));
        backend.store.insert("wallet_trade", Catalogue.map("user_id", me.get("id"), "flag", flag, "money", money(amount), "remarks", remarks,
                "act_type", kind, "status", status, "balance", me.get("wallet_balance"), "time", Catalogue.now()));
    }

    private static void checkPayPwd(Map<String, Object> me, String pwd) throws Backend.Failure {
        if (me.get("pay_pwd") == null) {
            throw new Backend.Failure(2, "请先设置支付密码");
        }
        if (pwd == null || !pwd.equals(me.get("pay_pwd"))) {
            throw new Backend.Failure(1, "支付密码错误");
        }
    }

    /** The wallet's owner: the signed-in user, or the user_id that the app's lookups send without a token. */
    static Map<String, Object> owner(Backend backend, Request r) throws Backend.Failure {
        Map<String, Object> me = r.user() != null ? r.user() : Catalogue.user(backend, r.get("user_id"));
        return me != null ? me : r.requireUser();
    }

    static void register(Backend backend) {
        backend.route("account/wallet/getAccountBalances", r -> {
            Map<String, Object> me = owner(backend, r);
            return Catalogue.map("money", money(balance(me)), "is_password", me.get("pay_pwd") == null ? 0 : 1,
                    "free_pay_quota", String.valueOf(me.getOrDefault("free_pay_quota", "0")), "is_free_pay", Catalogue.toInt(me.get("is_free_pay"), 0));
        });
        backend.route("account/wallet/getTradeList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : backend.store.find("wallet_trade", t -> Catalogue.same(t.get("user_id"), me.get("id")))) {
                out.add(Catalogue.map("id", t.get("id"), "flag", t.get("flag"), "money", t.get("money"), "remarks", t.get("remarks"),
                        "act_type", t.get("act_type"), "create_time", t.get("time")));
            }
            return Catalogue.paged(r, out);
        });
        backend.route("account/wallet/getBalanceDetail", r -> {
            Map<String, Object> me = owner(backend, r);
            Map<String, Object> t = Catalogue.row(backend, "wallet_trade", r, "trade_id");
            if (!Catalogue.same(t.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "内容不存在");
            }
            return Catalogue.map("id", t.get("id"), "flag", t.get("flag"), "money", t.get("money"), "remarks", t.get("remarks"), "act_type", t.get("act_type"),
                    "create_time", t.get("time"), "status", t.getOrDefault("status", 1), "balance", t.get("balance"));
        });
        backend.route("account/wallet/getBankCards", r -> {
            Map<String, Object> me = owner(backend, r);
            return backend.store.find("bank_card", c -> Catalogue.same(c.get("user_id"), me.get("id")));
        });
        backend.route("account/wallet/getSelectedBankCard", r -> {
            Map<String, Object> me = owner(backend, r);
            List<Map<String, Object>> cards = backend.store.find("bank_card", c -> Catalogue.same(c.get("user_id"), me.get("id")) && Catalogue.same(c.get("is_selected"), 1));
            return cards.isEmpty() ? null : cards.get(0);
        });
        backend.route("account/wallet/setBankCardSelected", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> card = Catalogue.row(backend, "bank_card", r, "id");
            if (!Catalogue.same(card.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "内容不存在");
            }
            for (Map<String, Object> c : backend.store.find("bank_card", c -> Catalogue.same(c.get("user_id"), me.get("id")))) {
                c.put("is_selected", c == card ? 1 : 0);
            }
            return null;
        });
        // Set or reset the pay password: the old one, or a checked SMS code, unless none is set yet.
        backend.route("account/wallet/setPayPwd", r -> {
            Map<String, Object> me = r.requireUser();
            String pwd = r.get("new_password", r.get("pay_pwd", ""));
            if (pwd.isEmpty()) {
                throw new Backend.Failure(1, "请输入支付密码");
            }
            String old = r.get("old_password", "");
            if (me.get("pay_pwd") != null && !old.equals(me.get("pay_pwd"))) {
                if (!r.get("ver_code", "").isEmpty() && r.get("ver_code").equals(me.get("pay_pwd_code"))) {
                    me.remove("pay_pwd_code");
                } else {
                    throw new Backend.Failure(1, old.isEmpty() ? "请先验证手机号" : "原支付密码错误");
                }
            }
            me.put("pay_pwd", pwd);
            return null;
        });
        backend.route("account/wallet/validatePayPwd", r -> {
            checkPayPwd(owner(backend, r), r.get("pay_pwd"));
            return null;
        });
        // The SMS code sent to the user's phone: it then allows one pay password reset.
        backend.route("account/wallet/validateCheckCode", r -> {
            Map<String, Object> me = r.requireUser();
            String code = r.require("check_code");
            AccountApi.checkCode(backend, r.get("mobile", String.valueOf(me.get("tel"))), code, true);
            me.put("pay_pwd_code", code);
            return null;
        });
        backend.route("account/wallet/setNonPwdPayment", r -> {
            Map<String, Object> me = r.requireUser();
            checkPayPwd(me, r.get("pay_pwd"));
            me.put("is_free_pay", r.getInt("is_free_pay", r.getInt("status", 0)));
            me.put("free_pay_quota", r.get("free_pay_quota", r.get("quota", "0")));
            return null;
        });
        // Withdraw to a bank card: the pay password and the balance are checked.
        backend.route("account/wallet/applyWithdraw", r -> {
            Map<String, Object> me = r.requireUser();
            checkPayPwd(me, r.get("pay_pwd"));
            double amount = PunchApi.num(r.require("money"));
            if (amount <= 0) {
                throw new Backend.Failure(1, "请输入提现金额");
            }
            synchronized (me) {
                if (amount > balance(me)) {
                    throw new Backend.Failure(1, "余额不足");
                }
                Map<String, Object> card = backend.store.get("bank_card", r.getInt("card_id", -1));
                if (card == null || !Catalogue.same(card.get("user_id"), me.get("id"))) {
                    throw new Backend.Failure(1, "请选择银行卡");
                }
                trade(backend, me, 2, amount, "提现", "提现到" + card.get("bank"), 0);
            }
            return null;
        });
        // Top-up: an unpaid order; no payment is taken here.
        Backend.Handler prepaid = r -> {
            Map<String, Object> me = r.requireUser();
            double amount = PunchApi.num(r.get("money", r.get("amount", "0")));
            if (amount <= 0) {
                throw new Backend.Failure(1, "请输入充值金额");
            }
            Map<String, Object> o = backend.store.insert("wallet_prepaid", Catalogue.map("user_id", me.get("id"), "money", money(amount), "status", 0,
                    "order_sn", "CZ" + System.nanoTime(), "time", Catalogue.now()));
            return Catalogue.map("id", String.valueOf(o.get("id")), "tn", o.get("order_sn"), "order_sn", o.get("order_sn"));
        };
        backend.route("account/wallet/setPrePaid", prepaid);
        backend.route("account/wallet/setWXPrePaid", prepaid);
        backend.route("account/wallet/getPrePaidResult", r -> {
            String sn = r.require("order_sn");
            List<Map<String, Object>> found = backend.store.find("wallet_prepaid", o -> sn.equals(o.get("order_sn")) || Catalogue.same(o.get("id"), sn));
            if (found.isEmpty()) {
                throw new Backend.Failure(1, "订单不存在");
            }
            return Catalogue.map("status", found.get(0).get("status"), "is_pay", 0, "money", found.get(0).get("money"));
        });
        backend.route("account/feedback/create", r -> {
            Map<String, Object> me = r.user();
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                throw new Backend.Failure(1, "请输入反馈内容");
            }
            backend.store.insert("feedback", Catalogue.map("user_id", me == null ? 0 : me.get("id"), "tel", r.get("tel", ""), "content", content));
            return null;
        });
    }
}
