/*
 * Wraps an AlertDialog.Builder so callers can chain setTitle, setContent and setCancelable and
 * then call show. The preset positive button has no listener, so tapping it only closes the
 * dialog.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Shows a ticket's rules (its notice text) under the ticket name, with one button to close.
 */
public class TicketRuleDialog {

    private final AlertDialog.Builder builder;

    public TicketRuleDialog(Context context) {
        builder = new AlertDialog.Builder(context).setPositiveButton("我知道了", null);
    }

    public TicketRuleDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public TicketRuleDialog setContent(CharSequence content) {
        builder.setMessage(content);
        return this;
    }

    public TicketRuleDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /**
     * Builder.show creates and shows a new dialog on each call, so the same instance can be shown
     * again.
     */
    public AlertDialog show() {
        return builder.show();
    }
}
