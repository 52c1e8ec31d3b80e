package com.melvitra.kcwc.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the shake-shake game server: a websocket server on 127.0.0.1 at a free port (its
 * address is what the usage path hands the app). A player joins a room (shake activity) with the
 * query the app puts on the address; the stand-in plays the host: the room's next round starts
 * when a player is in, lasts the activity's game time, counts the shakes each player reports
 * ("swings" events) and, at its end, ranks the players and gives the round's prizes in rank
 * order; the results are stored as shake_record rows.
 */
final class ShakeGameServer extends WebSocketServer {

    /** A player in a room: who, from which area, and the shakes counted in the running round. */
    private static final class Player {
        Map<String, Object> user;
        String area;
        String header;
        int swings;
    }

    /** A room: the wheel (round) to play next, the running round's players and when it ends. */
    private static final class Room {
        int wheel;
        boolean running;
        long start;
        long end;
        final Map<WebSocket, Player> connected = new ConcurrentHashMap<>();
        final Map<Object, Player> round = new LinkedHashMap<>();
    }

    private final Backend backend;
    private final ObjectMapper json = new ObjectMapper();
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "shake-rounds");
        t.setDaemon(true);
        return t;
    });
    private final CountDownLatch started = new CountDownLatch(1);

    ShakeGameServer(Backend backend) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.backend = backend;
        setReuseAddr(true);
    }

    /** Starts the server and waits until it listens. */
    ShakeGameServer listen() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    String url() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    /** Whether a round of the room is being played now. */
    boolean isRunning(String shakeid) {
        Room room = rooms.get(shakeid);
        return room != null && room.running;
    }

    /** The index of the wheel the room plays next (all played when it equals the wheel count). */
    int nextWheel(String shakeid) {
        Room room = rooms.get(shakeid);
        return room == null ? 0 : room.wheel;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> q = query(handshake.getResourceDescriptor());
        Map<String, Object> user = q.get("token") == null ? null : backend.store.userByToken(q.get("token"));
        Map<String, Object> shake = ShakeApi.shake(q.get("shakeid"));
        if (user == null) {
            send(conn, Catalogue.map("event", "error", "msg", "请先登录"));
            return;
        }
        if (shake == null) {
            send(conn, Catalogue.map("event", "error", "msg", "活动不存在"));
            return;
        }
        List<Map<String, Object>> wheels = Catalogue.sub(shake, "wheels");
        Room room = rooms.computeIfAbsent(String.valueOf(shake.get("shakeid")), k -> new Room());
        synchronized (room) {
            if (room.wheel >= wheels.size()) {
                send(conn, Catalogue.map("event", "error", "msg", "活动已结束"));
                return;
            }
            Player player = new Player();
            player.user = user;
            player.area = q.getOrDefault("specificarea", "");
            player.header = q.getOrDefault("header", "");
            room.connected.put(conn, player);
            Map<String, Object> wheel = wheels.get(room.wheel);
            send(conn, Catalogue.map("event", "connected", "data", Catalogue.map("title", wheel.get("title"))));
            if (!room.running) {
                startRound(room, shake, wheel);
            } else {
                room.round.putIfAbsent(user.get("id"), player);
                send(conn, gameStart(room, shake, wheel));
            }
        }
    }

    private void startRound(Room room, Map<String, Object> shake, Map<String, Object> wheel) {
        int delay = Catalogue.toInt(shake.get("delay"), 0);
        int gameTime = Catalogue.toInt(shake.get("gameTime"), 30);
        room.running = true;
        room.start = System.currentTimeMillis();
        room.end = room.start + (delay + gameTime) * 1000L;
        room.round.clear();
        for (Player p : room.connected.values()) {
            room.round.putIfAbsent(p.user.get("id"), p);
        }
        Map<String, Object> start = gameStart(room, shake, wheel);
        for (WebSocket c : room.connected.keySet()) {
            send(c, start);
        }
        // The last report of a round comes up to a second after its end.
        timer.schedule(() -> endRound(room, shake, wheel), room.end - room.start + 1500, TimeUnit.MILLISECONDS);
    }

    private static Map<String, Object> gameStart(Room room, Map<String, Object> shake, Map<String, Object> wheel) {
        return Catalogue.map("event", "gameStart", "data", Catalogue.map("start", room.start, "delay", Catalogue.toInt(shake.get("delay"), 0),
                "gameTime", Catalogue.toInt(shake.get("gameTime"), 30), "shakeid", shake.get("shakeid"), "title", wheel.get("title")));
    }

    private void endRound(Room room, Map<String, Object> shake, Map<String, Object> wheel) {
        synchronized (room) {
            List<Player> ranked = new ArrayList<>(room.round.values());
            ranked.sort((a, b) -> b.swings - a.swings);
            List<Map<String, Object>> prizes = Catalogue.sub(wheel, "prizes");
            int prize = 0;
            int given = 0;
            for (int i = 0; i < ranked.size(); i++) {
                Player p = ranked.get(i);
                Map<String, Object> won = null;
                if (prize < prizes.size() && p.swings > 0) {
                    won = prizes.get(prize);
                    if (++given >= Catalogue.toInt(won.get("number"), 1)) {
                        prize++;
                        given = 0;
                    }
                }
                String shakeid = String.valueOf(shake.get("shakeid"));
                Map<String, Object> row = Catalogue.map("shakeid", shakeid, "wheelsnum", wheel.get("wheelsnum"), "wheelsTitle", wheel.get("title"),
                        "user_id", p.user.get("id"), "nickname", p.user.get("nickname"), "header", p.header, "specificarea", p.area,
                        "swings", String.valueOf(p.swings), "shakeRank", i + 1, "isprize", won == null ? 0 : 1,
                        "awardsRank", won == null ? "" : won.get("rank"), "prizeName", won == null ? "" : won.get("name"),
                        "prizeImage", won == null ? "" : won.getOrDefault("pic", ""), "prizeValue", won == null ? "" : won.get("value"));
                if (won != null) {
                    // What the winner shows the shop to scan (the app's scanner key qrshakeWriteOff).
                    row.put("prizeCode", "https://" + ShakeApi.SHAKE_HOST + "/qrshakeWriteOff?shakeid=" + shakeid
                            + "&uid=" + p.user.get("id") + "&wheelnum=" + wheel.get("wheelsnum"));
                }
                backend.store.insert("shake_record", row);
            }
            room.running = false;
            room.wheel++;
            room.round.clear();
            Map<String, Object> stop = Catalogue.map("event", "gameStop", "data", Catalogue.map("title", wheel.get("title")));
            for (WebSocket c : room.connected.keySet()) {
                send(c, stop);
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Map<?, ?> msg;
        try {
            msg = json.readValue(message, Map.class);
        } catch (Exception e) {
            return;
        }
        if (!"swings".equals(msg.get("event")) || !(msg.get("data") instanceof Map)) {
            return;
        }
        for (Room room : rooms.values()) {
            synchronized (room) {
                Player p = room.connected.get(conn);
                if (p != null && room.running && room.round.get(p.user.get("id")) == p
                        && System.currentTimeMillis() <= room.end + 1500) {
                    p.swings += Catalogue.toInt(((Map<?, ?>) msg.get("data")).get("times"), 0);
                }
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        for (Room room : rooms.values()) {
            room.connected.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }

    private void send(WebSocket conn, Map<String, Object> message) {
        try {
            if (conn.isOpen()) {
                conn.send(json.writeValueAsString(message));
            }
        } catch (Exception e) {
            // the player has gone
        }
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> q = new LinkedHashMap<>();
        int at = resource == null ? -1 : resource.indexOf('?');
        if (at < 0) {
            return q;
        }
        for (String pair : resource.substring(at + 1).split("&")) {
            int eq = pair.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                // a malformed pair is left out
            }
        }
        return q;
    }
}
