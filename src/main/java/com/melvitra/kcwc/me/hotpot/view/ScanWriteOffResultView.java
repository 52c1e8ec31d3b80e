/*
 * Callbacks for a single ticket write-off: success receives the ticket id, and failure receives
 * the server message and the id.
 */
package com.melvitra.kcwc.me.hotpot.view;

import com.melvitra.kcwc.mvp.view.WrapView;

/**
 * 扫码核销 记录页面监听器
 */

public interface ScanWriteOffResultView extends WrapView {
    void showTicket(String id);

    void showTicketError(String statusMessage, String id);
}
