/*
 * Shows a discount's HTML description in a WebView, or hides the whole section when the
 * description is blank. Its two entry points take two different model types and apply the same
 * logic. Only bindModel keeps its model.
 */
package com.melvitra.kcwc.finddiscount.limitdiscount.view;

import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.LimitDiscountIntroBinding;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsLimitModel;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class RichContentHolder extends BindingHolder<LimitDiscountIntroBinding> {
    LimitDiscountNewDetailsLimitModel model;

    public RichContentHolder(LimitDiscountIntroBinding binding) {
        super(binding);
    }

    public void bindModel(LimitDiscountNewDetailsLimitModel model){
        this.model = model;
        if (HtmlFontUtil.isBlankText(this.model.content)) {
            ViewUtil.setGone(binding.getRoot());
        } else {
            ViewUtil.setVisible(binding.getRoot());
            // The HTML is formatted first, then loaded with UTF-8 declared both in the MIME type
            // and as the encoding.
            binding.webView.loadData(HtmlUtil.formatHtml(this.model.content),
                    "text/html; charset=utf-8", "utf-8");
        }
    }

    /**
     * Same logic as bindModel, but for the full details model. It doesn't store the model in the
     * field.
     */
    public void bindDetailModel(LimitDiscountNewDetailsModel model){
        if (HtmlFontUtil.isBlankText(model.content)) {
            ViewUtil.setGone(binding.getRoot());
        } else {
            ViewUtil.setVisible(binding.getRoot());
            binding.webView.loadData(HtmlUtil.formatHtml(model.content),
                    "text/html; charset=utf-8", "utf-8");
        }
    }

}
