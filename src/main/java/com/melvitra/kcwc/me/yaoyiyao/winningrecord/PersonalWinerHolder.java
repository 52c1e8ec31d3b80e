/*
 * Binds one prize the user won into a list row: wheel title, prize image, award rank, prize name,
 * and a redemption marker chosen by isprize. showPrizeCode opens a dialog that renders the bound
 * item's prizeCode as a QR code.
 */
package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PrizeItemBinding;
import com.melvitra.kcwc.redpacknew.opened.QRCodeDialog;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import me.drakeet.multitype.MultiTypeAdapter;

public class PersonalWinerHolder extends BaseMultiTypeViewHolder {

    PrizeItemBinding binding;
    WinnerModel.ListBean item;

    @Override
    public void bind(Object obj) {
        bindItem((WinnerModel.ListBean) obj);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.item_shake_winning_record_prize, PersonalWinerHolder.class);
    }

    public PersonalWinerHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);

    }

    public void bindItem(WinnerModel.ListBean obj) {
        item = obj;

        binding.setHolder(this);
        if (item == null) return;

        binding.wheelsTitle.setText(item.wheelsTitle);
        // Decodes a URL-encoded header in place on the shared item. A malformed escape or an
        // encoding error is only logged, and the header keeps its previous value.
        if (item.header != null) {
            try {
                item.header = URLDecoder.decode(item.header, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        binding.prizeImage.setImageURI(ImageUrlUtil.getResizedUrl(item.prizeImage, 180, 120));
        binding.awardsRank.setText(item.awardsRank);

        binding.prizeName.setText(item.prizeName);

        // isprize picks the marker: 1 shows the QR image and its hint, 2 shows only the prize type
        // tag, and any other value hides all three. The fixed image URI is loaded only for 1.
        if (item.isprize==1) {
            Uri uri=Uri.parse("res://com.melvitra.kcwc/2131232466");
            binding.qrCodeImage.setImageURI(uri);
        }


        ViewUtil.setVisible(item.isprize == 2, binding.prizeTypeTag);
        ViewUtil.setVisible(item.isprize == 1, binding.qrCodeImage);
        ViewUtil.setVisible(item.isprize == 1, binding.qrCodeHint);

    }

    /*显示兑奖二维码*/
    public void showPrizeCode(){
        // Reads the item from the last bindItem, so it needs a prior bind with a non-null item.
        QRCodeDialog.create(getContext())
                .setMessage("请商家扫描以上二维码核销")
                .setContent(item.prizeCode)
                .build().show();
    }

    @Override
    public void clearViewState() {
    }
}
