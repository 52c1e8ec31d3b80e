/*
 * Lets the user choose which certificate type to collect and reports the chosen index through a
 * SuccessCallback. setListener has to come before setData, because setData calls the listener
 * right away when there are no types or exactly one. With several types, the index is reported
 * only after a pick in the dialog that showDialog opens. setData fills typeNames, and showDialog
 * reads it.
 */
package com.melvitra.kcwc.certificate.checkin;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.CertificateCheckinTypeBinding;
import com.melvitra.kcwc.mvp.model.CheckinTypeModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * Desction:选择领取证件
 */

public class CheckinTypeHolder extends AbstractBindingHolder<CertificateCheckinTypeBinding, CheckinTypeModel> {

    /**
     * Receives −1 when there is nothing to collect, 0 when a single type is chosen automatically,
     * or the index picked in the dialog.
     */
    SuccessCallback<Integer> listener;

    public CheckinTypeHolder(CertificateCheckinTypeBinding binding) {
        super(binding);
        // The type row's click calls back into this holder (showDialog) through the binding.
        binding.setViewModel(this);
    }

    public CheckinTypeHolder setListener(SuccessCallback<Integer> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Holds the names in the same order as data.types, so a dialog index is also a position in
     * that list.
     */
    String[] typeNames;

    /**
     * Kept between dialogs, so reopening the dialog shows the previous choice checked.
     */
    private int selectedIndex = 0;

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setSingleChoiceItems(typeNames, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking an item stores it, closes the dialog, shows the name and reports the
                // index, all on one click.
                selectedIndex = which;
                dialog.dismiss();
                ViewUtil.setTextShow(binding.certTypeText,typeNames[selectedIndex]);
                listener.onSuccess(selectedIndex);
            }
        });
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @Override
    public void setData(CheckinTypeModel data) {
        super.setData(data);
        // A null model or an empty type list hides the type row and reports −1.
        if (this.data == null || ListUtils.isListEmpty(this.data.types)) {
            ToastUtil.show(context,"暂无可领取的证件!");
            binding.certTypeLayout.setVisibility(View.GONE);
            listener.onSuccess(-1);
            return;
        }

        ViewUtil.setVisible(binding.getRoot());

        typeNames = new String[this.data.types.size()];
        int i = 0;
        for (CheckinTypeModel.CheckinType certType : this.data.types) {
            typeNames[i++] = certType.name;
        }
        ViewUtil.setTextShow(binding.certTypeText,typeNames[selectedIndex]);
        // With one type, its name stays shown and index 0 is reported. With two or more, the
        // prompt text replaces the name until the user picks one.
        if(this.data.types.size() == 1){
            listener.onSuccess(0);
        }else {
            ViewUtil.setTextShow(binding.certTypeText, "请选择证件");
        }
    }
}
