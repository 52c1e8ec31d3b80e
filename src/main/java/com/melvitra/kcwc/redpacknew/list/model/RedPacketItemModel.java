/*
 * Holds one red-packet entry read from JSON, with unknown keys skipped. It derives the entry's
 * display state: whether it was received, and a caption built from that flag, the type code and
 * the value.
 */
package com.melvitra.kcwc.redpacknew.list.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.util.text.NumberTextBuilder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedPacketItemModel implements Serializable {

    public int type;
    public int lists_order;
    public String redpack_trigger_id;
    public String redpack_id;
    public String welcome_screen;
    public String red_pack_value;
    public int is_receive;
    public String logo;

    public boolean isReceive() {
        // Only the exact value 1 counts as received. A value of 0, 2 or any other number reads as
        // not received.
        return is_receive == 1;
    }


    public String getDesc() {
        if (isReceive()) {
            return "查看领取详情 >";
        }
        String tips;

        String moneyText = NumberTextBuilder.formatScaled(red_pack_value, 2);

        // Types 1 and 2 each get their own prefix. Every other type code, including 0, falls to
        // the default caption.
        switch (type) {
            case 1:
                tips = "礼包价值：" + moneyText + "元";
                break;
            case 2:
                tips = "转盘红包：最高价值" + moneyText + "元";
                break;
            default:
                tips = "红包价值：" + moneyText + "元";
        }
        return tips;
    }
}
