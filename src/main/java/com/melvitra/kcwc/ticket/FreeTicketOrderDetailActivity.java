package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The detail of a free ticket order (pre-registration, gift or forwarded ticket): the screen of
 * BuyTicketOrderDetailActivity, with the free kind (extra "type": 1, 2 or 3, mapped by
 * MyTicketItemHolder from the ticket's type) sent to the server.
 */
public class FreeTicketOrderDetailActivity extends BuyTicketOrderDetailActivity {

    public static void start(Context context, int type, String orderId) {
        Intent intent = new Intent(context, FreeTicketOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
