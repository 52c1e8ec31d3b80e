/*
 * Connects to a WebSocket server and logs its opening, text messages, closing and errors without
 * handling them further. The address may be given as a URI or as a string parsed into one.
 * connectSafely blocks until the handshake ends and turns an interruption into a log entry.
 */
package com.zero.zerolib.socket;

import com.zero.zerolib.util.BaseUtil;
import com.zero.zerolib.util.LogUtil;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class BarrageSocketClient extends WebSocketClient {
    private static final String TAG = "BarrageSocketClient";

    public BarrageSocketClient(String webSocketUri) throws URISyntaxException {
        // An invalid string throws URISyntaxException before the client is constructed.
        this(new URI(webSocketUri));
    }

    public BarrageSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtil.debug(TAG, "opened connection");
    }

    @Override
    public void onMessage(String message) {
        LogUtil.debug(TAG, "received: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.debug(TAG, "Connection closed by " + (remote ? "remote peer" : "us")
                + ";reason:" + reason + ";remote:" + remote);
    }

    @Override
    public void onError(Exception ex) {
        ex.printStackTrace();
        LogUtil.error("LocalWebSocketClient", BaseUtil.stackTraceToString(ex));
    }

    /**
     * Interruption is logged and not rethrown. The caller sees no exception but the thread's
     * interrupt status is restored.
     */
    public void connectSafely() {
        try {
            // Its boolean result, true only when the connection opened, is dropped, so callers
            // must check the connection state themselves.
            connectBlocking();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
            LogUtil.error("LocalWebSocketClient", BaseUtil.stackTraceToString(e));
        }
    }

}
