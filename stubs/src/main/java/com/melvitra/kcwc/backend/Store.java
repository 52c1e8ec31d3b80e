package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/** The backend stand-in's in-memory data: tables of rows (maps), users, tokens and SMS codes. */
public final class Store {

    /** The code of a refusal for want of a signed-in user. */
    public static final int NOT_SIGNED_IN = 1;

    private final Map<String, Map<Integer, Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    private Map<Integer, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** Adds a row with a new id (also under "id") and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        int id = ids.incrementAndGet();
        while (table(table).containsKey(id)) {
            id = ids.incrementAndGet();
        }
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put("id", id);
        copy.putIfAbsent("create_time", System.currentTimeMillis() / 1000);
        table(table).put(id, copy);
        return copy;
    }

    /** Adds a row of configured data under its own id (insert skips the ids so taken). */
    void keep(String table, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.putIfAbsent("create_time", System.currentTimeMillis() / 1000);
        table(table).put((Integer) copy.get("id"), copy);
    }

    public Map<String, Object> get(String table, int id) {
        return table(table).get(id);
    }

    public boolean delete(String table, int id) {
        return table(table).remove(id) != null;
    }

    /** Rows of a table that match, newest first. */
    public List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> match) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table).values()) {
                if (match.test(row)) {
                    out.add(row);
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** One page (1-based) of rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The user with this phone, created at the first sign-in. */
    public Map<String, Object> userByPhone(String phone) {
        List<Map<String, Object>> found = find("user", u -> phone.equals(u.get("tel")));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("tel", phone);
        user.put("nickname", "user" + phone.substring(Math.max(0, phone.length() - 4)));
        return insert("user", user);
    }

    /** The SMS code last sent to the phone (what its owner reads on the phone), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Issues a new token for the user. */
    public String signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (Integer) user.get("id"));
        user.put("token", token);
        return token;
    }

    public Map<String, Object> userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : get("user", id);
    }
}
