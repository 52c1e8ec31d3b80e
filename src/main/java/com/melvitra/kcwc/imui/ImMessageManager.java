package com.melvitra.kcwc.imui;

import android.os.Bundle;

import com.melvitra.kcwc.app.KPlayCarApp;

/**
 * The app's entry for IM messages that arrive outside a chat screen: JPush custom messages that
 * MotoJpushReciever forwards go to the message handler, which posts the new-message notification
 * through ChatNotifier (only while the app is in the background; a tap opens MainActivity with the
 * push bundle under "msg_jump").
 */
public class ImMessageManager {

    /** Takes one forwarded push message (the JPush extras bundle). */
    public interface MessageHandler {
        void handleMessage(Bundle extras);
    }

    private static ImMessageManager instance;

    private ChatNotifier notifier;

    private final MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void handleMessage(Bundle extras) {
            getNotifier().notifyNewMessage(extras);
        }
    };

    public static synchronized ImMessageManager getInstance() {
        if (instance == null) {
            instance = new ImMessageManager();
        }
        return instance;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    private synchronized ChatNotifier getNotifier() {
        if (notifier == null) {
            notifier = new ChatNotifier().init(KPlayCarApp.getInstance());
        }
        return notifier;
    }
}
