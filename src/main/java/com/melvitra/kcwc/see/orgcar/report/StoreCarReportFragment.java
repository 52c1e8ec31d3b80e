/*
 * A dialog for reporting an organisation car. show29 stores the car id in the arguments, onCreate
 * reads it back, and initViews binds the layout, sets up the reason list and the photo picker,
 * fills a ReportModel with the fixed category fields and requests the report details. The details
 * fill the header and the reasons; the user checks exactly one reason and may add up to maxPhotos
 * photos through PicUploadManager. submitReport then copies the checked reason and the uploaded
 * image URLs into the same ReportModel and sends it. A loading dialog is shown before each request
 * and dismissed in every callback.
 */
package com.melvitra.kcwc.see.orgcar.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.NetworkChecker;
import com.melvitra.kcwc.common.PicUploadManager;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.select.Selectable;
import com.melvitra.kcwc.common.api.report.ReportDetail;
import com.melvitra.kcwc.common.api.report.ReportModel;
import com.melvitra.kcwc.databinding.FragmentStoreCarReportBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.see.orgcar.report.view.OtherEditHolder;
import com.melvitra.kcwc.see.orgcar.report.view.PicItemHolder;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

/**
 * 机构车辆举报
 */

public class StoreCarReportFragment extends BaseDialogFragment {
    FragmentStoreCarReportBinding binding;
    String orgCarId;
    ReportModel reportModel; //数据对象

    /**
     * Holds the ReportReason items; selectExclusive and submitReport both scan its items.
     */
    HeaderAndFooterAdapter reportAdapter = new HeaderAndFooterAdapter();
    /**
     * photos is handed to both photoAdapter and PicUploadManager; the delete handler,
     * updatePhotoCount and submitReport read or change it directly.
     */
    ArrayList<DataItem> photos = new ArrayList<>();
    HeaderAndFooterAdapter photoAdapter = new HeaderAndFooterAdapter(photos);
    /**
     * Cap on photos: once photos.size() reaches it, updatePhotoCount drops the add footer, so at 3
     * of 3 no add tile is shown.
     */
    int maxPhotos = 3;

    PicUploadManager photoPicker;

    /**
     * The id goes into the arguments Bundle, which the framework restores with the fragment, and
     * onCreate reads it back under the same org_car_id key.
     */
    public static void show29(FragmentManager fm, String orgCarId) {
        StoreCarReportFragment dialog = new StoreCarReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("org_car_id", orgCarId);
        dialog.setArguments(bundle);
        dialog.show(fm, "storeCarReportFragment");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, orgCarId stays null and is passed on to the request and the report as
        // it is.
        if (bundle == null) {
            return;
        }
        orgCarId = bundle.getString("org_car_id");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_car_report;
    }

    @Override
    protected void initViews() {
        // initAdapters and initPhotoPicker read binding.contentRv, binding.picRv and
        // binding.addPicTitle, so they have to run after this bind.
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);

        initAdapters();
        initPhotoPicker();

        // These fields classify every report from this dialog as category 3, a car, and a storeCar
        // resource with this id; submitReport later fills type, content and uploadImg on the same
        // object.
        reportModel = new ReportModel(this);
        reportModel.cate = "3";
        reportModel.vehicle_type = "car";
        reportModel.resource_type = "storeCar";
        reportModel.resource_id = orgCarId;
        loadDetail();
    }


    private void loadDetail() {
        // The loading dialog is shown before the offline check, so the delayed task in
        // handleOffline has a dialog to dismiss.
        showLoadingDialog3();
        // When offline, no request is made and the form is shown empty after 500 ms.
        if (handleOffline()) return;

        // onValue fills the form, onText shows the server text and closes the dialog 500 ms later,
        // and onFailure keeps the dialog open with an empty form.
        reportModel.reportDetail("storeCar", orgCarId, new ResultListener<ReportDetail>() {
            @Override
            public void onValue(ReportDetail reportDetail) {

                initRefreshLayout(reportDetail);
            }

            @Override
            public void onText(String text) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), text);
                /*延迟隐藏*/
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }

            @Override
            public void onFailure(String msg) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), msg);
                ViewUtil.setVisible(binding.getRoot());
            }
        });
    }

    private void initRefreshLayout(ReportDetail data) {
        dismissLoadingDialog3();
        // The root is also made visible on failure and when offline, so each path of loadDetail
        // ends with it visible.
        ViewUtil.setVisible(binding.getRoot());

        ViewUtil.setTextShow(binding.carName, data.title);
        ViewUtil.setTextShow(binding.orgDes, data.orgName);
        binding.cover.setImageURI(ImageUrlUtil.getUrl(data.cover));

        if (!ListUtils.isListEmpty(data.reasons)) {
            // The break means only the first reason that reports itself as the other reason gets
            // the hint and the 100-character limit.
            for (ReportDetail.ReportReason reportReason : data.reasons) {
                if (reportReason.isOtherReason()) {
                    reportReason.hintText = "请详细描述举报理由";
                    reportReason.maxLength = 100;
                    break;
                }
            }
            reportAdapter.getItems().clear();
            reportAdapter.getItems().addAll(data.reasons);
            reportAdapter.notifyDataSetChanged();
        } else {
            reportAdapter.getItems().clear();
            if (data.reasons != null) {
                reportAdapter.getItems().addAll(data.reasons);
            }
            reportAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapters() {
        OtherEditHolder.register(reportAdapter);
        // A click on a ReportReason row goes to selectExclusive.
        reportAdapter.setOnItemClickListener(ReportDetail.ReportReason.class, new HeaderAndFooterAdapter.ItemClickListener<ReportDetail.ReportReason>() {
            @Override
            public void onClick(ReportDetail.ReportReason item) {
                select(item);
            }

            void select(ReportDetail.ReportReason item) {
                selectExclusive(item);
            }
        });
        binding.contentRv.setAdapter(reportAdapter);
    }

    /**
     * Radio-style selection: clicking the reason that is already checked does nothing, so a reason
     * can't be unchecked this way; otherwise the clicked item is checked and every other
     * Selectable in reportAdapter is cleared. Items are compared by identity, so only the clicked
     * object itself stays checked.
     */
    private void selectExclusive(Selectable item) {
        if (item.isChecked()) {
            return;
        }
        item.setChecked(true);
        for (Object selectable : reportAdapter.getItems()) {
            if (!(selectable instanceof Selectable)) {
                continue;
            }
            if (item == selectable) {
                continue;
            }
            ((Selectable) selectable).setChecked(false);
        }
    }

    private void initPhotoPicker() {
        // onLoadingChanged mirrors the picker's busy state on the loading dialog, onItemsInserted
        // refreshes the count and the whole list, and onItemUpdated refreshes the one row at the
        // given position.
        photoPicker = new PicUploadManager(this, photos)
                .setMaxCount(maxPhotos)
                .setListener(new PicUploadManager.OnPicChangeListener() {
                    @Override
                    public void onLoadingChanged(boolean switchOn) {
                        if (switchOn) {
                            showLoadingDialog3();
                        } else {
                            dismissLoadingDialog3();
                        }
                    }

                    @Override
                    public void onItemsInserted(int from, int size) {
                        // The footer may change with the count, so the whole list is refreshed.
                        updatePhotoCount();
                        photoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemUpdated(int position) {
                        photoAdapter.notifyItemChanged(position);
                    }
                });
        PicItemHolder.register(photoAdapter);
        // Called once at setup, so the add footer and the title reading 0/3 exist before any photo
        // is picked.
        updatePhotoCount();
        photoAdapter.setOnItemClickListener(PicItemHolder.ADD_ACTION, new HeaderAndFooterAdapter.ItemClickListener<DataItem>() {
            @Override
            public void onClick(DataItem item) {
                handleAdd(item);
            }

            void handleAdd(DataItem item) {
                ToastUtil.show(PicItemHolder.ADD_ACTION, item.hashCode());
                photoPicker.openPicker();
            }
        });

        photoAdapter.setOnItemClickListener(PicItemHolder.DELETE_ACTION, new HeaderAndFooterAdapter.ItemClickListener<DataItem>() {
            @Override
            public void onClick(DataItem item) {
                handleDelete(item);
            }

            void handleDelete(DataItem item) {
                ToastUtil.show(PicItemHolder.DELETE_ACTION, item.hashCode());
                // After a removal the count is below maxPhotos, so the add footer comes back:
                // deleting one of 3 photos leaves 2/3 with the add tile.
                photos.remove(item);
                photoAdapter.footers.clear();
                if (photos.size() < maxPhotos) {
                    photoAdapter.footers.add(new DataItem());
                }
                updatePhotoCount();
                photoAdapter.notifyDataSetChanged();
            }
        });
        photoAdapter.setOnItemClickListener(PicItemHolder.EDIT_ACTION, new HeaderAndFooterAdapter.ItemClickListener<DataItem>() {
            @Override
            public void onClick(DataItem item) {
                handleEdit(item);
            }

            void handleEdit(DataItem item) {
                ToastUtil.show(PicItemHolder.EDIT_ACTION, item.hashCode());
                // Only an item that holds an imageItem is passed to the picker; any other item is
                // ignored.
                if (item.imageItem == null) {
                    return;
                }
                photoPicker.handleUploadResult(item);
            }
        });
        binding.picRv.setAdapter(photoAdapter);
        // A tap on the RecyclerView itself also opens the picker.
        binding.picRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPicker.openPicker();
            }
        });
    }

    /**
     * The footer list holds at most one empty DataItem, used as the add tile, and it is dropped
     * once photos reach maxPhotos. With 2 photos the title reads 添加照片（2/3）, and only the （2/3）
     * part is drawn 12dp high in grey.
     */
    private void updatePhotoCount() {
        photoAdapter.footers.clear();
        if (photos.size() < maxPhotos) {
            photoAdapter.footers.add(new DataItem());
        }
        String s = "（" + photos.size() + "/" + maxPhotos + "）";
        ViewUtil.setTextShow(binding.addPicTitle, ViewUtil.getSpannableString("添加照片" + s, s,
                new AbsoluteSizeSpan(12, true),
                new ForegroundColorSpan(0xFF999999)
        ));
    }

    /**
     * Returns true when offline, so loadDetail skips the request; the loading dialog is dismissed
     * and the root shown after 500 ms rather than at once.
     */
    private boolean handleOffline() {
        if (!NetworkChecker.isOffline()) {
            return false;
        }

        /*延迟隐藏*/
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog3();
                ViewUtil.setVisible(binding.getRoot());
            }
        }, 500);

        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissing the loading dialog here keeps it from staying on screen after this dialog
        // closes, for example when onText closes the dialog.
        dismissLoadingDialog3();
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to PicUploadManager, whatever its request code.
        photoPicker.onActivityResult(requestCode, resultCode, data);
        if (ListUtils.isListEmpty(photos)) {
            return;
        }
        // Once at least one photo exists, the header rows of photoAdapter are cleared.
        photoAdapter.headers.clear();
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * Takes the first checked reason, and selectExclusive leaves at most one: its key becomes type
     * and its extraText becomes content. type is never reset, so it is blank only until a reason
     * has been submitted; while it is blank, a toast asks for a choice and nothing is sent.
     */
    public void submitReport() {
        // 获取举报内容
        for (Object item : reportAdapter.getItems()) {
            if (!(item instanceof ReportDetail.ReportReason)) {
                continue;
            }
            ReportDetail.ReportReason reason = (ReportDetail.ReportReason) item;
            if (reason.isChecked()) {
                reportModel.type = String.valueOf(reason.key);
                reportModel.content = reason.extraText;
                break;
            }
        }
        if (TextUtil.isBlankText(reportModel.type)) {
            ToastUtil.show(getActivity(), "请选择一个投诉内容");
            return;
        }

        //获取图片上传的容器
        if (!ListUtils.isListEmpty(photos)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (DataItem photo : photos) {
                if (TextUtil.isBlankText(photo.imgeUrl)) {
                    continue;
                }
                if (!TextUtil.isBlankText(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(photo.imgeUrl);
            }
            reportModel.uploadImg = stringBuilder.toString();
        } else {
            reportModel.uploadImg = "";
        }

        showLoadingDialog3();
        // The dialog closes on success or on the server text 您已经举报过了; any other text or a failure
        // leaves it open, so the user can submit again.
        reportModel.reportAdd(new ResultListener<Object>() {
            @Override
            public void onValue(Object value) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), "举报成功");
                dismiss();
            }

            @Override
            public void onText(String text) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), text);
                if ("您已经举报过了".equals(text)) {
                    dismiss(); //关闭
                }

            }

            @Override
            public void onFailure(String msg) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), msg);
            }
        });
    }
}
