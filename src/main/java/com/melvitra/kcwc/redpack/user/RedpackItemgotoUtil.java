/*
 * Routes a red packet to the screen that matches its state and send type. List items are routed
 * from fields they already carry. The invokeRedpack overloads first fetch the event detail through
 * a presenter bound to an anonymous view, showing a loading dialog until the response or an error
 * arrives. They then open either the unopened-packet page, when the record id is 0, or the typed
 * detail page through jumpRedPacketCategory. openedRedJump separately maps a business type to a
 * web page or to a brand, exhibition or shop screen.
 */
package com.melvitra.kcwc.redpack.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackOnlineModel;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class RedpackItemgotoUtil extends BaseModel {

    /**
     * 红包列表项跳转
     */
    public static void getRepackItemGoto(RedpackOnlineModel.RedpackItem data, Context context){
        // An is_open of 0 sends the item to the unopened page with its id and its area id as
        // "id2"; any other value routes by send_type.
        if(data.is_open==0){//未开启
            Intent intent = new Intent(context,UnopenCashredpackActivity.class);
            intent.putExtra("id",data.id);
            intent.putExtra("id2",data.areaid);
            context.startActivity(intent);
        }else {
            // An area id of 0 counts as no area, so "id2" is left out of the intent.
            if (data.areaid==0){
                jumpRedPacketCategory(context,data.send_type,data.id);
            }else {
                jumpRedPacketCategory(context,data.send_type,data.id,data.areaid);
            }
        }
    }

    // 按红包类型跳转
    public static void jumpRedPacketCategory(Context context, int type, int id, Object... param){
        // Types 1 to 5 each map to one detail activity; any other type builds the intent but
        // starts nothing.
        Intent intent = new Intent();
        intent.putExtra("id", id);

        // 跳转用到区域id
        if (param!=null&& param.length!=0){
            // param[0] goes through String.valueOf and then parseInt, so an Integer 12 becomes
            // "12" and then 12. A value whose text is not an integer throws NumberFormatException,
            // and params after the first are ignored.
            int area_id = Integer.parseInt(String.valueOf(param[0]));
            intent.putExtra("id2", area_id);
        }

        if (type == 5) {
            intent.setClass(context, TuiSBranddetailOpenActivity.class);
            context.startActivity(intent);
        } else if (type == 1) {
            intent.setClass(context, CashdetailCarfriOpenActivity.class);
            context.startActivity(intent);
        } else if (type == 2) {
            //代金券
            intent.setClass(context, CoupondetailOpenActivity.class);
            context.startActivity(intent);
        } else if (type == 3) {
            intent.setClass(context, TicketdetailOpenActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else if (type == 4) {
            intent.setClass(context, OffgoodsdetailOpenActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }


    /**
     * 查询红包详情后跳转：未领取时打开未开红包页，否则按类型跳转
     */
    public static void invokeRedpack(final BaseActivity base, final int id ){
        // Each call creates its own presenter; the anonymous view below is its only listener and
        // closes over base and id.
        RedpackEventDetailPresenter presenter = new RedpackEventDetailPresenter();
        base.showLoadingDialog();
        presenter.attachView(new RedpackEventDetailView() {
            @Override
            public Context getContext() {
                return base;
            }

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {
                // An error only closes the dialog; no screen is opened.
                base.dismissLoadingDialog();
            }

            @Override
            public void showRepackDetailModel(RedpackEventDetailModel detailModel) {
                base.dismissLoadingDialog();
                // A null model or packet closes the dialog and opens nothing.
                if(detailModel!=null&&detailModel.redpack!= null){
                    // A record id of 0 opens the unopened page with the requested id and no area
                    // extra. Otherwise the page is chosen by send_type, using the packet id from
                    // the response.
                    if (detailModel.redpack.record_id==0){
                        Intent intent = new Intent(base,UnopenCashredpackActivity.class);
                        intent.putExtra("id",id);
                        base.startActivity(intent);
                    }else {
                        jumpRedPacketCategory(base,detailModel.redpack.send_type,detailModel.redpack.id);
                    }
                }
            }
        });
        presenter.getRedpackEventDetail(UserUtil.getToken(base),id);
        presenter.setActivity(base);
    }


    /**
     * 使用RedpackScanParams 进行红包打开
     */
    public static void invokeRedpack(final BaseActivity base, final RedpackScanParams params){
        RedpackEventDetailPresenter presenter = new RedpackEventDetailPresenter();
        base.showLoadingDialog();
        presenter.attachView(new RedpackEventDetailView() {
            @Override
            public Context getContext() {
                return base;
            }

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {
                base.dismissLoadingDialog();
            }

            @Override
            public void showRepackDetailModel(RedpackEventDetailModel detailModel) {
                base.dismissLoadingDialog();
                if(detailModel!=null&&detailModel.redpack!= null){
                    if (detailModel.redpack.record_id==0){
                        // Without a QR code sign only the id is passed; with one, launchWithData
                        // also receives the area id and the sign.
                        if (TextUtils.isEmpty(params.getQrcodeSign())){
                            // Every navigating branch finishes base before starting the next
                            // screen, so the calling screen is not left on the back stack.
                            base.finish();
                            Intent intent = new Intent(base,UnopenCashredpackActivity.class);
                            intent.putExtra("id",params.getIdAsInt());
                            base.startActivity(intent);
                        }else {
                            base.finish();
                            UnopenCashredpackActivity.launchWithData(base , params.getIdAsInt() , params.getAreaIdAsInt(), params.getQrcodeSign());
                        }
                    }else {
                        base.finish();
                        jumpRedPacketCategory(base,detailModel.redpack.send_type,detailModel.redpack.id);
                    }
                }
            }
        });
        // getIdAsInt supplies the same id for this request and for the unopened page.
        presenter.getRedpackEventDetail(UserUtil.getToken(base),params.getIdAsInt());
        presenter.setActivity(base);
    }


    /**
     * Works like the activity overload by id, but takes its Context from the fragment and starts
     * the next screen through the fragment.
     */
    public static void invokeRedpack(final BaseFragment fragment, final int id){
        RedpackEventDetailPresenter presenter = new RedpackEventDetailPresenter();
        fragment.showLoadingDialog();
        presenter.attachView(new RedpackEventDetailView() {
            @Override
            public Context getContext() {
                return fragment.getContext();
            }

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {
                fragment.dismissLoadingDialog();
            }

            @Override
            public void showRepackDetailModel(RedpackEventDetailModel detailModel) {
                fragment.dismissLoadingDialog();
                if(detailModel!=null&&detailModel.redpack!= null){
                    if (detailModel.redpack.record_id==0){
                        Intent intent = new Intent(fragment.getContext(), UnopenCashredpackActivity.class);
                        intent.putExtra("id",id);
                        fragment.startActivity(intent);
                    }else {
                        jumpRedPacketCategory(fragment.getContext(),detailModel.redpack.send_type,detailModel.redpack.id);
                    }
                }
            }
        });
        presenter.getRedpackEventDetail(UserUtil.getToken(fragment.getContext()),id);
        presenter.setFragment(fragment);
    }


    public static void openedRedJump(final Context context, final int businessType, final int objId, final String url){
        // Types 1 and 2 open url in a web page with an empty title. Types 4, 5 and 6 open the
        // brand, exhibition and shop screens for objId, and 3 or any other value only shows a
        // toast.
        switch (businessType){
            case 1:
            case 2:
                CommonWebActivity.startWebPageAutoTitle(context, "", url,true);
                break;
            case 4:{//品牌
                BrandModelsActivity.start(context, 0, "", "", objId);
                break;
            }
            case 5:{//展会
                GotoModuleUtils.openExhibitDetail(context,objId);
                break;
            }
            case 6:{//机构
                GotoModuleUtils.openShop(context,objId);
                break;
            }
            default:
                ToastUtil.show(context,"暂时没有该类型");
                break;
        }
    }

}
