/*
 * Holds one process-wide OkHttp WebSocket and fans its events out to any number of weakly held
 * listeners. connect builds the request from a normalized URL, cancels any previous socket and
 * installs a fresh internal listener. Each internal callback first checks that it is still the
 * current listener, so events from a replaced socket are dropped. send, close and disconnect act
 * on the current handle, and registration and dispatch both lock the listener list. Static helpers
 * build the connect URL from the stored account.
 */
package com.melvitra.kcwc.me.yaoyiyao;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * websocket管理类
 */
public class WebSocketManager {

    private WebSocket webSocket;//websocket句柄
    private WebSocketListener listener;//Websocket监听
    private String url;

    private static WebSocketManager instance ;

    /**
     * Weak references let a screen be collected without unregistering; entries whose referent is
     * gone are pruned during dispatch.
     */
    ArrayList<WeakReference<WebSocketListener>> listeners = new ArrayList<>();
    public static final String DEFAULT_URL ="wss://game-ws.example/" ;
    private WebSocketManager() {

    }

    public static String buildUrl(String url, Activity context){
        // Reads the account twice, so both the token and the account's userInfo must be available.
        // The avatar is encoded; other values are appended as they are.
        return   url+"?token="+UserUtil.getToken(context)+"&phone="+UserUtil.getAccount(context).userInfo.tel+"&header="+Uri.encode(UserUtil.getAccount(context).userInfo.avatar);
    }

    public static String buildDefaultUrl(Activity context){
        return buildUrl(DEFAULT_URL,context) ;
    }

    /**
     * Lazy creation with double-checked locking on the class; once the instance exists, the outer
     * check skips the lock.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

 public WebSocketManager connect(String  url){

     this.url  = url;
     // A url that HtmlFontUtil.isBlankText reports as blank falls back to DEFAULT_URL, and that
     // fallback is the value this.url keeps.
     if(HtmlFontUtil.isBlankText(url)){
          this.url = DEFAULT_URL ;
     }
  Request request = new Request.Builder().url(normalizeUrl(this.url)).build();
     // Cancelling before newWebSocket, together with createListener replacing the listener field,
     // makes late callbacks of the old socket fail the identity check.
     if(null != webSocket){
         webSocket.cancel();
     }
     webSocket = HttpClientUtil.clientBuilder.build().newWebSocket(request, createListener());
   return this;
 }

    public WebSocketManager sendHeartbeat(){
     return send("{\"event\": \"@heart@\"}");
    }


 public WebSocketManager send(String data){
     ToastUtil.log("sendData",data);
     // Without a connection the message is only logged and dropped.
     if(null == webSocket){
         return this;
     }
     webSocket.send(data);
     return this;
 }

    /**
     * Same as connect, which already cancels the previous socket.
     */
    public WebSocketManager reconnect(String  url){
        connect(url);
        return this;
    }

    /**
     * Starts a graceful close but keeps the handle. disconnect, by contrast, cancels the socket,
     * nulls it and also drops every registered listener.
     */
    public WebSocketManager close(int code,@Nullable String reason){
        if(null!=webSocket){
            webSocket.close(code,reason);
        }
        return this;
    }

    public WebSocketManager disconnect(){
        if(null!=webSocket){
            webSocket.cancel();
        }
        webSocket = null ;
        clearListeners();
        return this;
    }

    public WebSocketManager clearListeners(){
        synchronized (listeners) {
            listeners.clear();
        }
        return this;
    }

    public WebSocketManager addListener(WebSocketListener listener){
        synchronized (listeners) {
            listeners.add(new WeakReference<>(listener));
        }
        return this;
    }

    /**
     * Removes only the first entry whose referent is this same object, so a listener added twice
     * stays registered once.
     */
    public WebSocketManager removeListener(WebSocketListener listener){
        if(null == listener){
            return this  ;
        }
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i).get() == listener){
                    listeners.remove(i);
                    break;
                }
            }
        }
        return this;
    }

    /**
     * Feeds a fixed gameStart message, with a null socket, into the current internal listener.
     * Registered listeners receive it through the normal dispatch path as if the server had sent
     * it.
     */
    public void sendGameStart(){
        listener.onMessage(null,"{\"event\":\"gameStart\",\"data\":{\"start\":1573719917,\"delay\":0,\"gameTime\":30}}");
    }




    private WebSocketListener createListener(){
        ToastUtil.log("WebSocketFactory   getWebSocketListener",listeners.size());
        // forwards every event to the registered listeners and drops the collected ones
        return listener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Identity check against the newest internal listener; callbacks from a socket
                // replaced by a later connect stop here.
                if (this != listener) {
                    return;
                }
                synchronized (listeners) {
                    for (int i = 0; i < listeners.size(); i++) {
                        WebSocketListener ll = listeners.get(i).get();
                        if(null!= ll ){
                            ll.onOpen(webSocket,response);
                        }else{
                            // Removing shifts later entries down one place, so i is stepped back
                            // to visit the element that now sits at this index.
                            listeners.remove(i);
                            i--;
                        }
                    }
                }
                ToastUtil.log("WebSocketFactory onOpen",response.toString(), listeners.size());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (this != listener) {
                    return;
                }
                synchronized (listeners) {
                    for (int i = 0; i < listeners.size(); i++) {
                        WebSocketListener ll = listeners.get(i).get();
                        if(null!= ll ){
                            ll.onMessage(webSocket, text);
                        }else{
                            listeners.remove(i);
                            i--;
                        }
                    }
                }
                ToastUtil.log("WebSocketFactory onMessage",text,listeners.size());
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (this != listener) {
                    return;
                }
                synchronized (listeners) {
                    for (int i = 0; i < listeners.size(); i++) {
                        WebSocketListener ll = listeners.get(i).get();
                        if(null!= ll ){
                            ll.onMessage(webSocket,bytes);
                        }else{
                            listeners.remove(i);
                            i--;
                        }
                    }
                }

                ToastUtil.log("WebSocketFactory onMessage", bytes,listeners.size());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                if (this != listener) {
                    return;
                }
                synchronized (listeners) {
                    for (int i = 0; i < listeners.size(); i++) {
                        WebSocketListener ll = listeners.get(i).get();
                        if(null!= ll ){
                            ll.onClosing(webSocket,code,reason);
                        }else{
                            listeners.remove(i);
                            i--;
                        }
                    }
                }
                ToastUtil.log("WebSocketFactory onClosing",code,reason,listeners.size());
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (this != listener) {
                    return;
                }
                synchronized (listeners) {
                    for (int i = 0; i < listeners.size(); i++) {
                        WebSocketListener ll = listeners.get(i).get();
                        if(null!= ll ){
                            ll.onClosed(webSocket,code,reason);
                        }else{
                            listeners.remove(i);
                            i--;
                        }
                    }
                }
                ToastUtil.log("WebSocketFactory onClosed",code,reason,listeners.size());
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                // Logged before the identity check, so failures of replaced sockets still show up
                // in the log.
                ToastUtil.log("WebSocketFactory onFailure",t, listeners.size());
                if (this != listener) {
                    return;
                }
                synchronized (listeners) {
                    for (int i = 0; i < listeners.size(); i++) {
                        WebSocketListener ll = listeners.get(i).get();
                        if(null!= ll ){
                            ll.onFailure(webSocket, t,response);
                        }else{
                            listeners.remove(i);
                            i--;
                        }
                    }
                }
            }

        };
    }



    /**
     * Rebuilds the URL through the multi-argument URI constructor, which quotes characters not
     * allowed in each part; for example, a space in the path becomes %20. Empty input gives an
     * empty string. Input that java.net.URL cannot parse, including a scheme it has no handler
     * for, is returned unchanged.
     */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            try {
                URL u = new URL(url);
                return (new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef())).toURL().toString();
            } catch (MalformedURLException | URISyntaxException e) {
                return url;
            }
        }
    }
}
