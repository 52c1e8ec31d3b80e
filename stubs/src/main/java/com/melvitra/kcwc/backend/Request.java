package com.melvitra.kcwc.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the backend stand-in: its path and its parameters (query, form, multipart or JSON). */
public final class Request {

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files of a multipart request, by part name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    final Backend backend;

    private Request(Backend backend, String method, String path) {
        this.backend = backend;
        this.method = method;
        this.path = path;
    }

    static Request read(Backend backend, HttpExchange exchange) throws IOException {
        Request r = new Request(backend, exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parseQuery(exchange.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type.startsWith("multipart/")) {
                r.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.contains("json")) {
                JsonNode node = backend.json.readTree(body);
                for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
                    Map.Entry<String, JsonNode> e = it.next();
                    r.params.put(e.getKey(), e.getValue().isTextual() ? e.getValue().asText() : e.getValue().toString());
                }
            }
        }
        return r;
    }

    public String get(String name) {
        return params.get(name);
    }

    public String get(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** What the user fills in, by parameter name, as the refusals name it. */
    private static final Map<String, String> LABELS = Map.of("password", "密码", "pwd", "密码", "mobile", "手机号", "tel", "手机号", "new_phone", "手机号",
            "code", "验证码", "ver_code", "验证码", "name", "名称", "title", "标题", "text", "内容");

    /** The parameter, or a refusal in the app's words: 请填写 what the user fills in, or 参数错误. */
    public String require(String name) throws Backend.Failure {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Backend.Failure(1, LABELS.containsKey(name) ? "请填写" + LABELS.get(name) : "参数错误");
        }
        return v.trim();
    }

    /** The signed-in user of this request's token, or null. */
    public Map<String, Object> user() {
        String token = params.get("token");
        return token == null ? null : backend.store.userByToken(token);
    }

    /** The signed-in user, or the app's 请先登录 refusal. */
    public Map<String, Object> requireUser() throws Backend.Failure {
        Map<String, Object> user = user();
        if (user == null) {
            throw new Backend.Failure(Store.NOT_SIGNED_IN, "请先登录");
        }
        return user;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            int n = headers.indexOf("name=\"");
            String name = n < 0 ? "file" : headers.substring(n + 6, headers.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
