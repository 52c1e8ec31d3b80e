/*
 * Placeholder view holder whose bind and clearViewState do nothing, plus an IconTextData pair of
 * icon resource ID and text that is not used here.
 */
package com.melvitra.kcwc.common.viewholder;

import android.view.View;

import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;

public class IconAndTextViewHolder extends BaseMultiTypeViewHolder {


    public IconAndTextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void clearViewState() {

    }

    @Override
    public void bind(Object data) {

    }

    public static class IconTextData {
        int iconRes;
        CharSequence text;

    }
}
