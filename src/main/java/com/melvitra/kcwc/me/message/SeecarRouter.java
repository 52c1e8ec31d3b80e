/*
 * Opens the page for a purchase-request message based on its status code, and separately keeps one
 * saved id and selection string in static fields.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.content.Intent;

import com.melvitra.kcwc.seecar.WaittingPriceActivity;
import com.melvitra.kcwc.seecar.manage.IRapSeecarActivity;

/**
 * 求购消息的跳转，另外缓存一组选中的数据
 */
public class SeecarRouter {
    private static final int TYPE_WAITING_PRICE = 1;    // '1,等待原价';
    private static final int TYPE_2             = 2;    // '2,等待二手';
    private static final int TYPE_3             = 3;    // '3,等待优惠';
    private static final int TYPE_RAP_SEECAR    = 4;    // '4,有寻车报价';
    private static final int TYPE_5             = 5;    // '5,二手车';
    private static final int TYPE_6             = 6;    // '6,选定车商';
    private static final int TYPE_7             = 7;    // '7,已经成单';
    private static final int TYPE_8             = 8;    // '8,已经取消';
    private static int savedId;
    private static String savedName;

    /**
     * id is the status code and value goes into the "id" extra. Only codes 1 and 4 start an
     * activity; every other code opens nothing.
     */
    public static void openSeecarDetail(Context context, int id, int value) {
        if (id == TYPE_WAITING_PRICE) { // 等待报价
            Intent intent = new Intent(context, WaittingPriceActivity.class);
            intent.putExtra("id", value);
            context.startActivity(intent);
        } else if (id == TYPE_2 || id == TYPE_3) { // 不跳转
        } else if (id == TYPE_RAP_SEECAR) {
            Intent intent = new Intent(context, IRapSeecarActivity.class);
            intent.putExtra("id", value);
            context.startActivity(intent);
        }
    }


    /** 只是用来缓存数据 */
    public static void saveSelection(int id, String selectedIds) {
        // Overwrites the previous pair; the fields are static, so only the latest save is kept.
        savedId = id;
        savedName = selectedIds;
    }
}
