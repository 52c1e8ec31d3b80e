/*
 * Loads the benefits text for one ticket and renders it as HTML in a WebView. The whole section
 * stays hidden when the request reports text or the information is blank. Call setActivity first,
 * since it creates the TCTModel, then setTicketId, then loadTicketDesc.
 */
package com.melvitra.kcwc.certificate.checkin;

import android.app.Activity;
import android.view.View;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.CertificateCheckinPrivilegeBinding;
import com.melvitra.kcwc.mvp.model.TicketDescModel;
import com.melvitra.kcwc.ticket.TCTModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * Desction:门票权益
 */

public class TicketDescHolder extends AbstractBindingHolder<CertificateCheckinPrivilegeBinding, TicketDescModel> {

    String ticketId;

    TCTModel model;

    Activity activity;

    public TicketDescHolder(CertificateCheckinPrivilegeBinding binding) {
        super(binding);
    }

    public TicketDescHolder setTicketId(String ticketId) {
        this.ticketId = ticketId;
        return this;
    }

    public TicketDescHolder setActivity(Activity activity) {
        this.activity = activity;
        // Creates the model used by loadTicketDesc, so this has to be called first.
        model = new TCTModel(this.activity);
        return this;
    }

    public TicketDescHolder loadTicketDesc() {

        // A text message from the model hides the section; onFailure leaves the view unchanged.
        model.getTicketDescInfo("" + ticketId, 10, new ResultListener<TicketDescModel>() {
            @Override
            public void onText(String message) {
                ViewUtil.setGone(binding.getRoot());
            }

            @Override
            public void onValue(TicketDescModel data) {
                setData(data);
            }

            @Override
            public void onFailure(String message) {

            }
        });

        return this;
    }

    @Override
    public void setData(TicketDescModel data) {
        super.setData(data);
        // Hides the section when the model is null or its information text is blank.
        if (this.data == null || HtmlFontUtil.isBlankText(this.data.information)) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }

        ViewUtil.setVisible(binding.getRoot());
        // UTF-8 is set both in the WebView settings and in the load call so that non-ASCII text
        // renders correctly.
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The information is converted by HtmlUtil.toHtml and loaded with an empty base URL and
        // history URL.
        binding.webView.loadDataWithBaseURL("", HtmlUtil.toHtml(this.data.information), "text/html", "UTF-8", "");
    }


}
