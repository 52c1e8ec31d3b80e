/*
 * Contract for holding the available payment channels and releasing them together.
 */
package com.melvitra.kcwc.pay;

import com.melvitra.kcwc.pay.a.PayChannel;

import java.util.ArrayList;

public interface PayChannelList {
    ArrayList<PayChannel> getChannels();

    void addChannel(PayChannel channel);

    void destroy();
}
