/*
 * Handles a tap on one of a sale-list row's action buttons, choosing the action by the tapped
 * button's label text. Depending on the label, a branch builds an Intent that is started at the
 * end of onClick, opens a screen at once through ToastUtil.startActivity with a parameter map,
 * shows a dialog whose listener classes carry the work on, or starts a request through a new
 * presenter attached to one of the activity's views. State is shared through parent.activity:
 * several branches write applyId, eventId, listId, needPay, orderSn or applyName there before a
 * request starts, so the most recently tapped row decides those values. The dialog listeners reach
 * back through this object's bean and parent.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.certificate.CertListActivity;
import com.melvitra.kcwc.mvp.model.BtnDataBean;
import com.melvitra.kcwc.mvp.model.SaleMgrModel;
import com.melvitra.kcwc.mvp.presenter.ExhibitionApplyPresenter;
import com.melvitra.kcwc.mvp.presenter.GetRemainPresenter;
import com.melvitra.kcwc.see.sale.CarSaleContactActivity;
import com.melvitra.kcwc.see.sale.release.ExhibitionApplyActivity;
import com.melvitra.kcwc.see.sale.release.ReleaseSaleActivity;
import com.melvitra.kcwc.signin.ExhibitionDepositActivity;
import com.melvitra.kcwc.signin.ExhibitionPosSignActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;
import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ApplyButtonClickListener implements View.OnClickListener {

    /**
     * Button data for the row. onClick indexes it by the tapped view's id, so each button view's
     * id must equal that button's position in this list.
     */
    final ArrayList buttons;
    final SaleMgrModel.ListBean bean;
    /**
     * Adapter that owns the row. It supplies both the context and the activity whose fields the
     * branches write.
     */
    final SaleMgrListActivity.SaleMgrAdapter parent;
    ApplyButtonClickListener(SaleMgrListActivity.SaleMgrAdapter parent, ArrayList buttons, SaleMgrModel.ListBean bean){
        this.parent=parent;
        this.buttons = buttons;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The label text picks the action, so a label with no matching case does nothing. A null
        // nameBtn would throw NullPointerException at the switch.
        String title = ((BtnDataBean) buttons.get(v.getId())).nameBtn;
        Intent intent = null;
        switch (title) {
            case "查看车证":
                Map<String, Serializable> map = new HashMap<String, Serializable>();
                // The stored user id string is parsed to an Integer before it goes into the map.
                map.put("id", Integer.parseInt(UserUtil.getUserIdString(parent.context)));
                ToastUtil.startActivity(parent.context, map, CertListActivity.class);
                break;
            case "修改申请":
                // The application id is kept on the activity and is also sent as the id3 extra,
                // with the constant 2 sent as id.
                parent.activity.applyId = bean.apply.id;
                Intent editIntent = new Intent(parent.activity.getContext(), ExhibitionApplyActivity.class);
                editIntent.putExtra("id3", parent.activity.applyId);
                editIntent.putExtra("id", 2);
                parent.activity.startActivity(editIntent);
                break;
            case "重新申请":
                // The row's application, event and list ids overwrite the activity's shared fields
                // before the request starts. The result goes to reapplyView.
                parent.activity.applyId = bean.apply.id;
                parent.activity.eventId = bean.apply.eventId;
                parent.activity.listId = bean.id;
                GetRemainPresenter getRemainPresenter3 = new GetRemainPresenter();
                getRemainPresenter3.attachView(parent.activity.reapplyView);
                getRemainPresenter3.getRemain(UserUtil.getToken(parent.activity.getContext()), bean.apply.eventId);

                break;
            // This case and the next open the same screen with the same extra.
            case "展位打卡":
                intent = new Intent(parent.activity.getContext(), ExhibitionPosSignActivity.class);
                intent.putExtra("id", bean.apply.id);
                break;
            case "展位签到":
                intent = new Intent(parent.activity.getContext(), ExhibitionPosSignActivity.class);
                intent.putExtra("id", bean.apply.id);
                break;
            case "参展情况":
                intent = new Intent(parent.activity.getContext(), MyExhibitionInfoActivity.class);
                intent.putExtra("id", bean.apply.id);
                break;
            case "重新发布":
                // Republish and edit both open ReleaseSaleActivity with only the row id.
                map = new HashMap<String, Serializable>();
                map.put("id", bean.id);
                ToastUtil.startActivity(parent.context, map, ReleaseSaleActivity.class);
                break;
            case "取消参展":
                // The dialog's own listeners carry the cancel flow on. The confirm listener checks
                // the reason and sends the request.
                final TitleContentListTwoBtnDialog hideDialog = new TitleContentListTwoBtnDialog(parent.context);
                hideDialog.setTitleText("请选择取消参展原因").setCancelText("取消").setConfirmText("确定").show();
                hideDialog.setCancelListener(new CancelApplyCancelListener(this, hideDialog));
                hideDialog.setConfirmListener(new CancelApplyConfirmListener(this, hideDialog));


                break;
            case "查看联系人":
                map = new HashMap<String, Serializable>();
                map.put("id", bean.id);
                map.put("title", bean.title);
                ToastUtil.startActivity(parent.context, map, CarSaleContactActivity.class);
                break;
            case "帖子删除":
                TitleContentTwoBtnDialog hideContentDialog = new TitleContentTwoBtnDialog(parent.context);
                hideContentDialog.setTitleText("").setContentText("确认删除帖子吗？").setCancelText("取消").setConfirmText("确定")
                        .setCancelListener(new DeleteTopicCancelListener(this))
                        .setConfirmListener(new DeleteTopicConfirmListener(this)).show();
                break;
            case "帖子下架":

                // Unlike the cancel-participation dialog, this dialog takes its button texts from
                // withDefaultButtons.
                final TitleContentListTwoBtnDialog confirmDialog = new TitleContentListTwoBtnDialog(parent.context);
                confirmDialog.setTitleText("请选择下架原因");
                confirmDialog.withDefaultButtons().setConfirmListener(new UnShelveConfirmListener(this, confirmDialog))
                        .setCancelListener(new DismissCancelListener(this, confirmDialog)).show();
                break;
            case "继续申请":
                // Unlike the reapply case, this copies needPay, orderSn and applyName onto the
                // activity, and the result goes to continueApplyView.
                parent.activity.applyId = bean.apply.id;
                parent.activity.needPay = bean.apply.needPay;
                parent.activity.orderSn = bean.apply.orderSn;
                parent.activity.applyName = bean.apply.applyName;
                GetRemainPresenter getRemainPresenter2 = new GetRemainPresenter();
                getRemainPresenter2.attachView(parent.activity.continueApplyView);
                getRemainPresenter2.getRemain(UserUtil.getToken(parent.activity.getContext()), bean.apply.eventId);
                break;
            case "变更展位":
                // Only applyId is stored here, and the GetRemainPresenter result goes to
                // remainView.
                parent.activity.applyId = bean.apply.id;
                GetRemainPresenter getRemainPresenter = new GetRemainPresenter();
                getRemainPresenter.attachView(parent.activity.remainView);
                getRemainPresenter.getRemain(UserUtil.getToken(parent.activity.getContext()), bean.apply.eventId);
                break;
            case "帖子编辑":
                map = new HashMap<String, Serializable>();
                map.put("id", bean.id);
                ToastUtil.startActivity(parent.context, map, ReleaseSaleActivity.class);
                break;
            case "申请参展":
                // listId comes from this row, but eventId is whatever the activity already holds.
                // The other arguments are fixed zeros and empty strings.
                parent.activity.listId=bean.id;
                ExhibitionApplyPresenter applyPresenter = new ExhibitionApplyPresenter();
                applyPresenter.attachView(parent.activity.applyView);
                applyPresenter.commitApply(UserUtil.getToken(parent.activity.getContext()), 0, "", 0, "", "", "", parent.activity.eventId, "", "", 0, "",parent.activity.listId, 0, 2);

                break;
            case "现场投诉":

                intent = new Intent(parent.context, ExhibitionDepositActivity.class);
                intent.putExtra("id", bean.apply.id);
                // Both text extras are built from the application. Hall H and park P give the
                // title "H/P", and date D with start S and end E give the name "D S-E".
                intent.putExtra("title", bean.apply.hallName + "/" + bean.apply.parkName);
                intent.putExtra("name", bean.apply.eventTime.date + " " + bean.apply.eventTime.start + "-" + bean.apply.eventTime.end);

                break;
        }
        // Buttons that open a screen only prepare the intent; it is started here.
        if (intent != null && !title.equals("查看车证")) {
            parent.activity.startActivity(intent);
        }
    }
}
