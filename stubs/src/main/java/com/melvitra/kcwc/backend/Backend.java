package com.melvitra.kcwc.backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP backend: a small in-memory server on 127.0.0.1 at a free port that
 * answers the paths the app's Retrofit services declare, in the app's reply format
 * {code, msg, data} (code 0 = success). Answers are computed from the requests and kept in
 * {@link Store}; nothing is canned. Each area registers its paths in its own file (*Api).
 * {@link #start()} points the app's base URL setting (system property kcwc.base.url) at it.
 */
public final class Backend {

    public static final String BASE_URL_PROPERTY = "kcwc.base.url";

    /** A path's handler: returns the reply's data, or throws {@link Failure} for a non-zero code. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refused request: its code and message go to the app as they are. */
    public static final class Failure extends Exception {
        final int code;
        /** Data that goes with the refusal, where the app reads some (null: none). */
        final Object data;

        public Failure(int code, String msg) {
            this(code, msg, null);
        }

        public Failure(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private static Backend running;

    private final HttpServer server;
    /** The port of the relay that mends paths starting with "//" ({@link #relayOne}). */
    private final int slashRelayPort;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final ObjectMapper json = new ObjectMapper();
    public final Store store = new Store();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        slashRelayPort = startSlashRelay();
        AccountApi.register(this);
        StartApi.register(this);
        HomeApi.register(this);
        CarApi.register(this);
        CarDetailApi.register(this);
        ShowApi.register(this);
        ShopApi.register(this);
        EventApi.register(this);
        RoadBookApi.register(this);
        FriendApi.register(this);
        FilesApi.register(this);
        UserApi.register(this);
        PostApi.register(this);
        CommentApi.register(this);
        TopicApi.register(this);
        MessageApi.register(this);
        SearchApi.register(this);
        UploadApi.register(this);
        CircleApi.register(this);
        PunchApi.register(this);
        KoiApi.register(this);
        CouponApi.register(this);
        TicketApi.register(this);
        WalletApi.register(this);
        IaskApi.register(this);
        ChatApi.register(this);
        SaleApi.register(this);
        PleaseApi.register(this);
        TestDriveApi.register(this);
        RoadBookApplyApi.register(this);
        RedpackApi.register(this);
        LotteryMoreApi.register(this);
        PrizeForwardApi.register(this);
        WriteOffApi.register(this);
        ServiceOrderApi.register(this);
        MerchantApi.register(this);
        LeadApi.register(this);
        SeeCarOrderApi.register(this);
        PointsApi.register(this);
        StoreGalleryApi.register(this);
        CarMoreApi.register(this);
        RoadBookMoreApi.register(this);
        TicketMoreApi.register(this);
        CustomerApi.register(this);
        HomeFeedApi.register(this);
        UserMoreApi.register(this);
        MessageMoreApi.register(this);
        AppMoreApi.register(this);
        PhotographApi.register(this);
        SalerHomeApi.register(this);
        RoadBookRewardApi.register(this);
        StoreBelowApi.register(this);
        CommitOrderApi.register(this);
        FriendRecordApi.register(this);
        RoadBookPunchApi.register(this);
        RedpackNewApi.register(this);
        ShakeApi.register(this);
        // The shops' salespeople are users (by their saler id), who sign in with their phones.
        for (Map<String, Object> shop : Catalogue.shops()) {
            for (Map<String, Object> s : Catalogue.sub(shop, "salers")) {
                store.keep("user", Catalogue.map("id", s.get("saler_id"), "tel", s.get("tel"), "nickname", s.get("nickname"), "real_name", s.get("realname"),
                        "sex", s.get("sex"), "org_id", shop.get("id")));
            }
        }
    }

    /** Starts the stand-in once per JVM and points the app's base URL at it. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
            running.server.start();
        }
        // Every call points the app's settings at this stand-in: a test run may start more than one
        // (one per Robolectric sandbox), and the settings are the JVM's.
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        System.setProperty("kcwc.url." + RedpackNewApi.HOST, running.baseUrl());
        System.setProperty("kcwc.url." + ShakeApi.USAGE_HOST, running.baseUrl());
        System.setProperty("kcwc.url." + ShakeApi.SHAKE_HOST, "http://127.0.0.1:" + running.slashRelayPort + "/");
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Keeps a file (an image that content refers to) and returns the URL the stand-in serves it from. */
    public String keepFile(byte[] bytes) {
        return FilesApi.keep(this, bytes);
    }

    /** Registers a handler for a path ("thread/create/ask"; leading slashes do not matter). */
    public void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    static String normalize(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.toLowerCase();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        byte[] raw = null;
        String type = "application/json; charset=utf-8";
        try {
            Request request = Request.read(this, exchange);
            Handler handler = routes.get(normalize(request.path));
            String path = normalize(request.path);
            if (handler == null && path.lastIndexOf('/') > 0) {
                // A path ending in an id ("v1/redpack/12") goes to the route registered as ".../{id}".
                handler = routes.get(path.substring(0, path.lastIndexOf('/')) + "/{id}");
                request.params.put("{id}", request.path.substring(request.path.lastIndexOf('/') + 1));
            }
            if (handler == null) {
                status = 404;
                reply.put("code", 404);
                reply.put("msg", "no such path: " + request.path);
            } else {
                Object data = handler.handle(request);
                if (data instanceof FilesApi.Bytes) {
                    raw = ((FilesApi.Bytes) data).bytes;
                    type = ((FilesApi.Bytes) data).type;
                } else {
                    reply.put("code", 0);
                    reply.put("msg", "ok");
                    reply.put("data", data);
                }
            }
        } catch (Failure f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            if (f.data != null) {
                reply.put("data", f.data);
            }
        } catch (Exception e) {
            status = 500;
            reply.put("code", 500);
            reply.put("msg", String.valueOf(e));
        }
        byte[] body = raw != null ? raw : json.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The JDK's server refuses a request whose path starts with "//" (400 "Bad request URI"), as the
     * shake service's paths do ("https://shake-api.example//v1/prize/detail"). That host is pointed at
     * this relay, which hands each connection on to the server with the request line's leading
     * slashes made one, and asks the server to close the connection after its answer, so that each
     * request comes through a new connection and has its line mended.
     */
    private int startSlashRelay() throws IOException {
        ServerSocket relay = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = relay.accept();
                    new Thread(() -> relayOne(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-slash-relay");
        accept.setDaemon(true);
        accept.start();
        return relay.getLocalPort();
    }

    private void relayOne(Socket client) {
        try (Socket c = client; Socket target = new Socket("127.0.0.1", server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
                line.write(b);
            }
            String first = line.toString(StandardCharsets.ISO_8859_1).replaceFirst(" /+", " /");
            OutputStream out = target.getOutputStream();
            out.write((first + "\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(out);
                } catch (IOException ignored) {
                    // the connection ended
                }
            });
            up.setDaemon(true);
            up.start();
            target.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the connection ended
        }
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
