/*
 * Holds the payment channels in a list that the constructor fills with an Alipay channel and a
 * WeChat channel. getChannels returns that same list, and destroy calls release on each entry.
 */
package com.melvitra.kcwc.pay;

import com.melvitra.kcwc.pay.a.AlipayChannel;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;

import java.util.ArrayList;

public class PayChannelManager  implements PayChannelList {
    ArrayList<PayChannel> channels = new ArrayList<>();
    public PayChannelManager(){
        initChannels();
    }

    private void initChannels() {
        addChannel(new AlipayChannel());
        addChannel(new WeChatPayChannel());
    }

    @Override
    public void addChannel(PayChannel channel) {
        // Duplicates are not checked, so adding the same channel twice lists it twice.
        channels.add(channel);
    }

    @Override
    public ArrayList<PayChannel> getChannels() {
        return channels;
    }

    @Override
    public void destroy(){
        for (PayChannel channel: channels) {
             channel.release();
        }
    }
}
