/*
 * Shows a salesperson's home page as a dialog. showDialog passes the sale id through arguments,
 * initViews binds the layout and attaches one holder per section, and initData asks SaleModel for
 * the SaleInfo and hands it to every holder through setLoadingDelegate. The root view stays hidden
 * until a non-null SaleInfo arrives; errors or a missing sale show a toast and dismiss the dialog.
 * The owner can also pick one image, which FileUploadPresenter compresses and uploads; it is then
 * registered with uploadimg and can be pushed as the community cover through pushCover. Dismissing
 * also finishes the host activity when that activity is ScannerCodeActivity.
 */
package com.melvitra.kcwc.see.salsehomepage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.FragmentSalesHomePageBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.userpage.head.UserTopInfo;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.see.salsehomepage.model.AvatarHolder;
import com.melvitra.kcwc.see.salsehomepage.model.EvaluateHolder;
import com.melvitra.kcwc.see.salsehomepage.model.InfoHolder;
import com.melvitra.kcwc.see.salsehomepage.model.ProfileActionsHolder;
import com.melvitra.kcwc.see.salsehomepage.model.ShareHolder;
import com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

public class SalesHomePageFragment extends BaseDialogFragment {
    /**
     * Last accepted response, kept so that a reload whose checkMd5 comparison returns true is
     * ignored.
     */
    ResponseMessage<SaleInfo> saleInfo;
    SaleInfo sale;
    FragmentSalesHomePageBinding binding;
    SaleModel model;
    /**
     * Read from the "id" argument in onCreate; it is 0 when the arguments or the key are missing.
     */
    int saleId;
    private String coverPath;

    public static void showDialog(FragmentManager fragmentManager, int saleId) {
        // Negative ids are dropped without showing anything, while 0 still opens the dialog.
        if(saleId<0){
            return;
        }

        Bundle args = new Bundle();
        args.putInt("id", saleId);
        SalesHomePageFragment dialog = new SalesHomePageFragment();
        dialog.setArguments(args);
        dialog.show(fragmentManager, "SalesHomePageFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, saleId keeps its default of 0.
        if (arguments == null) {
            return;
        }
        saleId = arguments.getInt("id", 0);
    }

    @Override
    protected void initData() {
        showLoadingDialog3();
        model.getSaleInfo(""+saleId, new ResultListener<ResponseMessage<SaleInfo>>() {
            @Override
            public void onValue(ResponseMessage<SaleInfo> response) {
                dismissLoadingDialog3();

                // A null response keeps an already shown page. On the first load it goes to
                // setLoadingDelegate(null), which reports the sale as missing and dismisses the
                // dialog.
                if (response == null) {
                    if(saleInfo!=null){
                        return;
                    }
                    setLoadingDelegate((SaleInfo) null);
                    return;
                }

                if(saleInfo!=null){

                    // On a reload, for example after onUploadSuccess calls initData, the view is
                    // left alone when checkMd5 reports that the new response matches the old one.
                    if(saleInfo.checkMd5(response)){
                        return;
                    }

                }
                saleInfo=response;
                setLoadingDelegate(saleInfo.data);

            }

            @Override
            public void onText(final String text) {
                // Waits 500 ms on the activity's decor view, then shows the toast and dismisses
                // the dialog.
                getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getActivity(), text);
                        dismiss();
                    }
                },500);
            }

            @Override
            public void onFailure(String reason) {

            }
        });

    }

    private void setLoadingDelegate(SaleInfo sale) {
        dismissLoadingDialog3();
        this.sale = sale;
        // Null means the sale is missing: after 500 ms a toast says it was deleted or does not
        // exist, and the dialog closes with the root view still hidden.
        if (this.sale == null) {

            getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(getActivity(), "该销售已被删除，或不存在");
                    dismiss();
                }
            },500);

            return;
        }
        // The root is revealed only here, because initViews hides it until data arrives.
        ViewUtil.setVisible(binding.getRoot());

        // Missing nested objects are replaced with empty ones, so the holders below receive
        // non-null userInfo, backImgs, vipCertification and mostButSales.
        if (this.sale.userInfo == null) {
            this.sale.userInfo = new UserTopInfo();
        }
        if (this.sale.backImgs == null) {
            this.sale.backImgs = new ArrayList<>();
        }
        if (this.sale.userInfo.vipCertification == null) {
            this.sale.userInfo.vipCertification = new UserTopInfo.VipCertification();
        }

        if (this.sale.userInfo.mostButSales == null) {
            this.sale.userInfo.mostButSales = new UserTopInfo.SalesStats();
        }

        // Client-side fields on SaleInfo that give the holders this page's sale id and this
        // fragment.
        this.sale.saleId = saleId;
        this.sale.fragment = this;

        // All five holders created in initViews get the same SaleInfo instance, so a change one
        // holder makes to it is visible to the others.
        binding.infoLayout.getInfoPresenter().bind (this.sale);
        binding.headLayout.getHeadPresenter().bind (this.sale);
        binding.evaluateLayout.getEvaluateData().bind (this.sale);
        binding.shareLayout.getModel().bind(this.sale);
        binding.bottomButtons.getHandler().bind (this.sale);

        //前几个是共用的，会自动根据数据设置，只有关注，是特别的
        ViewUtil.setVisible(sale.userInfo.isFollowed(), binding.iconImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales_home_page;
    }

    @Override
    protected void initViews() {
        // initData uses model, which is created here, so it depends on initViews having run first.
        binding = DataBindingUtil.bind(rootView);
        ViewUtil.setGone(binding.getRoot());
        model = new SaleModel(this);
        binding.setFragment(this);
        binding.shareLayout.setModel(new ShareHolder(binding.shareLayout));
        binding.evaluateLayout.setEvaluateData(new EvaluateHolder(binding.evaluateLayout));
        binding.headLayout.setHeadPresenter(new AvatarHolder(binding.headLayout));
        binding.headLayout.setFragment(this);
        binding.infoLayout.setInfoPresenter(new InfoHolder(binding.infoLayout));
        binding.bottomButtons.setHandler(new ProfileActionsHolder(binding.bottomButtons));
        binding.bottomButtons.setFragment(this);

    }


    public void closeDialog() {
        dismiss();
    }

    /**
     * Tags the picker request so handleImagePickResult can ignore results that belong to other
     * requests.
     */
    private final int requestCode=0X465;
    public void pickImages(){
        // Single-select mode; handleImagePickResult uses only the first returned item.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setSelectLimit(5);
        startActivityForResult(new Intent(getActivity(), ImageGridActivity.class),requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToastUtil.log("imagePickerBack  onActivityResult");
        handleImagePickResult(requestCode,resultCode,data);
    }

    private void handleImagePickResult(int requestCode, int resultCode, Intent data){
        // Handling ends silently in three cases: there is no intent, the result code is not
        // ImagePicker.RESULT_CODE_ITEMS, or the request code is different.
        if(data==null){
            return;
        }
        if(resultCode!=ImagePicker.RESULT_CODE_ITEMS){
            return;
        }

        if(requestCode!=this.requestCode){
            return;
        }

        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        ToastUtil.log("imagePickerBack",images);
        if(ListUtils.isListEmpty(images)){
            return;
        }
        // The local path is queued in imgList, but uploadCover clears the list and puts in the
        // server path before calling uploadimg.
        model.imgList.add(images.get(0).path);
        // The presenter is created on the first pick and attached to uploadV; onDestroy detaches
        // it.
        if (uploadPresenter==null){
            uploadPresenter = new FileUploadPresenter();
            uploadPresenter.attachView(uploadV);
        }
        // The first image is compressed and uploaded with the tag "avatar", and the result arrives
        // in uploadV.resultData.
        uploadPresenter.uploadImgAfterCompress(images.get(0),"avatar");
    }
    private FileUploadView uploadV=new FileUploadView() {
        @Override
        public void resultData(Object data) {
            // Casts the presenter's result to DataItem and continues in uploadCover.
            onItem((DataItem) data);
        }

        public void onItem(DataItem data) {
            uploadCover(data);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            if(active){
                showLoadingDialog3();
            }else{
                dismissLoadingDialog3();
            }
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog3();
        }

        @Override
        public Context getContext() {
            return getActivity();
        }
    };

    com.melvitra.kcwc.mvp.presenter.FileUploadPresenter uploadPresenter;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(uploadPresenter!=null){
            uploadPresenter.detachView();
        }
    }

    private void uploadCover(DataItem uploadImgResult){
        ToastUtil.log("imagePickerBack upImageResultData",uploadImgResult);
        dismissLoadingDialog3();

        // A missing layer or a non-zero code ends handling here, with the loading dialog already
        // dismissed and no message shown.
        if(uploadImgResult==null){
            return;
        }
        if(uploadImgResult.code!=0){
            return;
        }

        if(uploadImgResult.resp==null){
            return;
        }
        if(uploadImgResult.resp.data==null){
            return;
        }
        // imgList is reset so that only the uploaded server path is registered; the path is also
        // kept in coverPath for a later pushCover.
        model.imgList.clear();
        coverPath = uploadImgResult.resp.data.path;
        model.imgList.add(coverPath);

        showLoadingDialog3();
        model.uploadimg(new ResultListener<ResponseMessage<List<Object>>>() {
            @Override
            public void onValue(ResponseMessage<List<Object>> response) {


                onUploadSuccess();



            }

            @Override
            public void onText(String text) {
                dismissLoadingDialog3();
                ToastUtil.log("req",text);
                ToastUtil.showToast(getActivity(), "上传失败："+text);
            }

            @Override
            public void onFailure(String reason) {

            }
        });


    }
    private void onUploadSuccess(){
        dismissLoadingDialog3();
        ToastUtil.showToast(getActivity(), "上传成功");
        // Reloads the page so the new image can appear; the dialog below is shown right away,
        // without waiting for that reload.
        initData();

        NotifyDialog.newBuilder(getActivity())
                .setMessage("上传销售名片头像成功~\n是否同步到您的社区个人主页头像")
                .setContent("确定")
                .setPrimaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.log("SalesHomePageFragment yes");
                        // Sends the same coverPath that was just registered with uploadimg.
                        model.pushCover(coverPath, new ResultListener<ResponseMessage<Object>>() {
                            @Override
                            public void onValue(ResponseMessage<Object> response) {
                                ToastUtil.showToast(getActivity(), "同步成功");
                            }

                            @Override
                            public void onText(String text) {
                                ToastUtil.showToast(getActivity(), "上传失败："+text);
                            }

                            @Override
                            public void onFailure(String reason) {

                            }
                        });
                    }
                })
                .setSecondaryText("取消")

                .build2().show();
    }

    public void shareSale() {
        if(sale==null){
            return;
        }
        SaleShareFragment.showDialog(getFragmentManager(), sale);
    }

    //点击打开用户中心
    public void openUserPage(){
        // Ids of 0 or less, as happens when the arguments were missing, do not open the user page.
        if(sale==null||sale.saleId<=0){
            return;
        }
        GotoModuleUtils.openUserPage(context,sale.saleId);
    }

    @Override
    public void dismiss() {
        // When the dialog was opened from the scanner, the host activity is finished along with
        // it.
        if(getActivity() instanceof ScannerCodeActivity){
            getActivity().finish();
        }
        super.dismiss();
    }
}
