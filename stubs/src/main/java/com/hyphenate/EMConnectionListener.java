// Stand-in for the IM SDK's connection listener (the in-memory IM of com.hyphenate.chat.EMClient): told
// when the connection comes up or goes down, with an EMError code.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
