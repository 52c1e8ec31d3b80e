/*
 * Presents a dialog for reporting a store, identified by the org id that show33 puts in the
 * fragment arguments. initViews binds the layout, wires the reason list and the photo picker, sets
 * up a ReportModel for the store and then loads the report detail. That detail fills the store
 * header and the list of reasons, where a click checks one reason and unchecks the rest. Up to
 * three photos can be added or removed through PicUploadManager. submit sends the first checked
 * reason's key and text, together with the comma-joined photo URLs, through ReportModel.reportAdd.
 */
package com.melvitra.kcwc.see.shop.report;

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
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.PicUploadManager;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.select.Selectable;
import com.melvitra.kcwc.common.api.report.ReportDetail;
import com.melvitra.kcwc.common.api.report.ReportModel;
import com.melvitra.kcwc.databinding.FragmentShopReportBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.see.orgcar.report.view.OtherEditHolder;
import com.melvitra.kcwc.see.orgcar.report.view.PicItemHolder;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

public class ShopReportFragment extends BaseDialogFragment {
    FragmentShopReportBinding binding;
    /**
     * Stays null when the fragment has no arguments, because onCreate returns before reading it.
     */
    String orgId;
    /**
     * Holds the reason items; initRefreshLayout fills it, checkExclusive toggles it and submit
     * reads it.
     */
    HeaderAndFooterAdapter itemAdapter = new HeaderAndFooterAdapter();
    ReportModel reportModel;

    public static void show33(FragmentManager fragmentManager, String orgId) {
        ShopReportFragment fragment = new ShopReportFragment();
        Bundle bundle = new Bundle();
        // The "org_id" key must match the one onCreate reads.
        bundle.putString("org_id", orgId);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "ShopReportFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        orgId = arguments.getString("org_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_report;
    }

    @Override
    protected void initViews() {
        // The binding is assigned first because initItemList, initPhotoPicker and updatePhotoCount
        // all write to its views.
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);
        initItemList();
        initPhotoPicker();
        reportModel = new ReportModel(this);
        // The resource type and id are set on the model here and are later read by reportAdd in
        // submit.
        reportModel.resource_type = "store";
        reportModel.resource_id = orgId;
        loadDetail();
    }

    @Override
    protected void initData() {

    }

    private void loadDetail() {
        // The loading dialog is shown before the demo check, so the demo path must dismiss it,
        // which it does after a delay.
        showLoadingDialog3();
        if (showDemoState()) {
            return;
        }
        // When the detail arrives it fills the view; a text message is shown as a toast, and the
        // dialog closes 500 ms later.
        reportModel.reportDetail("store", orgId, new ResultListener<ReportDetail>() {
            @Override
            public void onValue(ReportDetail value) {
                initRefreshLayout(value);
            }

            @Override
            public void onText(String msg) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), msg);
                // The delayed dismiss is posted on the root view, which gives the toast time to
                // appear before the dialog closes.
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void initRefreshLayout(ReportDetail value) {
        dismissLoadingDialog3();
        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setTextShow(binding.orgDistance, value.distance);
        ViewUtil.setTextShow(binding.carName, value.orgName);
        ViewUtil.setTextShow(binding.orgDes, value.address);
        // A blank cover URL hides the image view instead of loading an empty URL.
        if (HtmlFontUtil.isBlankText(value.cover)) {
            ViewUtil.setGone(binding.coverImage);
        } else {
            ViewUtil.setVisible(binding.coverImage);
            binding.coverImage.setImageURI(ImageUrlUtil.getImageUrl(value.cover));
        }
        if (!ListUtils.isListEmpty(value.reasons)) {
            // Only the first reason for which isOtherReason is true gets the hint and the
            // 500-character limit, because the loop breaks after it.
            for (ReportDetail.ReportReason reason : value.reasons) {
                if (reason.isOtherReason()) {
                    reason.hintText = "请详细描写你的投诉内容";
                    reason.maxLength = 500;
                    break;
                }
            }
        }
        // Clearing first makes a reload replace the reasons rather than append to them; null
        // reasons leave the list empty.
        itemAdapter.getItems().clear();
        if (value.reasons != null) {
            itemAdapter.getItems().addAll(value.reasons);
        }
        itemAdapter.notifyDataSetChanged();
    }

    private void initItemList() {
        OtherEditHolder.register(itemAdapter);
        // Clicks are dispatched by item class, so every ReportReason click goes to checkExclusive.
        itemAdapter.addClickListener(ReportDetail.ReportReason.class, new HeaderAndFooterAdapter.ItemClickListener() {

            @Override
            public void onClick(Object item) {
                selectReason((ReportDetail.ReportReason) item);
            }

            public void selectReason(ReportDetail.ReportReason reason) {
                checkExclusive(reason);
            }
        });
        binding.contentRv.setAdapter(itemAdapter);
    }

    // Checks the given item and unchecks every other selectable item.
    private void checkExclusive(Selectable item) {
        // Clicking a reason that is already checked returns early, so a click never unchecks the
        // selection.
        if (item.isChecked()) {
            return;
        }
        item.setChecked(true);
        for (Object obj : itemAdapter.getItems()) {
            if (!(obj instanceof Selectable)) {
                continue;
            }
            // The comparison is by reference, so only the clicked instance stays checked.
            if (item != obj) {
                ((Selectable) obj).setChecked(false);
            }
        }
    }

    private PicUploadManager imagePicker;
    /**
     * The same list is given to photoAdapter's constructor and to PicUploadManager, and submit
     * reads the image URLs from it.
     */
    ArrayList<DataItem> photos = new ArrayList<>();
    HeaderAndFooterAdapter photoAdapter = new HeaderAndFooterAdapter(photos);
    /**
     * Caps the picker's count and decides whether the add-photo footer is shown.
     */
    int maxPhotos = 3;

    private void initPhotoPicker() {
        imagePicker = new PicUploadManager(this, photos).setMaxCount(maxPhotos)
                .setListener(
                        new PicUploadManager.OnPicChangeListener() {
                            @Override
                            public void onLoadingChanged(boolean isLoading) {
                                if (isLoading) {
                                    showLoadingDialog3();
                                } else {
                                    dismissLoadingDialog3();
                                }
                            }

                            @Override
                            public void onItemsInserted(int position, int payload) {
                                // Inserted photos refresh their position with the payload and then
                                // update the footer and the count title.
                                photoAdapter.notifyItemChanged(position, Integer.valueOf(payload));
                                updatePhotoCount();
                            }

                            @Override
                            public void onItemUpdated(int position) {
                                photoAdapter.notifyItemChanged(position);
                            }
                        }
                );
        PicItemHolder.register(photoAdapter);
        // With no photos yet, this adds the single add footer (0 < 3) and sets the title count to
        // 0/3.
        updatePhotoCount();
        photoAdapter.addClickListener(PicItemHolder.ADD_ACTION, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object item) {
                handleAdd((DataItem) item);
            }

            public void handleAdd(DataItem item) {
                ToastUtil.log(PicItemHolder.ADD_ACTION, item.hashCode());
                // Tapping the add footer opens the picker.
                imagePicker.openPicker();
            }
        });
        photoAdapter.addClickListener(PicItemHolder.DELETE_ACTION, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object item) {
                handleDelete((DataItem) item);
            }

            public void handleDelete(DataItem item) {
                ToastUtil.log(PicItemHolder.DELETE_ACTION, item.hashCode());
                // After removal the footer is rebuilt, so dropping from 3 photos to 2 brings the
                // add footer back; notifyDataSetChanged then redraws the whole list.
                photos.remove(item);
                photoAdapter.footItems.clear();
                if (photos.size() < maxPhotos) {
                    photoAdapter.footItems.add(new DataItem());
                }
                updatePhotoCount();
                photoAdapter.notifyDataSetChanged();
            }
        });
        photoAdapter.addClickListener(PicItemHolder.EDIT_ACTION, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object item) {
                handleEdit((DataItem) item);
            }

            public void handleEdit(DataItem item) {
                ToastUtil.log(PicItemHolder.EDIT_ACTION, item.hashCode());
                // Items without an imageItem are ignored; the others are handed back to the
                // picker's upload result handling.
                if (item.imageItem == null) {
                    return;
                }
                imagePicker.handleUploadResult(item);
            }

        });
        binding.picRv.setAdapter(photoAdapter);
        // A tap on the photo list itself also opens the picker.
        binding.picRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePicker.openPicker();
            }
        });
    }

    /**
     * Runs whenever the photo count changes.
     */
    private void updatePhotoCount() {
        photoAdapter.footItems.clear();
        // Example: with 2 photos the footer is added and the title ends in "（2/3）"; with 3 photos
        // no footer is added.
        if (photos.size() < maxPhotos) {
            photoAdapter.footItems.add(new DataItem());
        }
        String countPart = "（" + photos.size() + "/" + maxPhotos + "）";
        // The count part is drawn at 12dp in grey, while the rest of the title keeps its layout
        // style.
        ViewUtil.setTextShow(binding.addPicTitle,
                ViewUtil.getSpannableString(
                        "添加照片" + countPart,
                        countPart,
                        new AbsoluteSizeSpan(12, true),
                        new ForegroundColorSpan(0xff999999)
                )
        );
    }

    // In demo mode the content is shown without loading the report detail.
    private boolean showDemoState() {
        if (!AppConfig.isDemoMode()) {
            return false;
        }
        // After 500 ms the loading dialog closes and the root is shown; no reasons are loaded, so
        // the reason list stays empty.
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
        // The loading dialog is dismissed before the fragment's own dismissal completes, so it
        // does not remain on screen.
        dismissLoadingDialog3();
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the picker, and the header items are cleared once at least
        // one photo exists.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        if (!ListUtils.isListEmpty(photos)) {
            photoAdapter.headItems.clear();
        }
    }

    public void close() {
        dismiss();
    }

    public void submit() {
        // The first checked reason sets both the report type, taken from its key, and the content,
        // taken from its extra text.
        for (Object obj : itemAdapter.getItems()) {
            if (!(obj instanceof ReportDetail.ReportReason)) {
                continue;
            }
            ReportDetail.ReportReason reason = (ReportDetail.ReportReason) obj;
            if (reason.isChecked()) {
                reportModel.type = String.valueOf(reason.key);
                reportModel.content = reason.extraText;
                break;
            }
        }
        // The type is blank when no reason has been checked, and in that case nothing is sent.
        if (HtmlFontUtil.isBlankText(reportModel.type)) {
            ToastUtil.show(getActivity(), "请选择一个投诉内容");
            return;
        }
        if (!ListUtils.isListEmpty(photos)) {
            // Blank URLs are skipped and a comma is added only before later entries; for example
            // "a", "" and "b" become "a,b". With no photos, uploadImg is left as it was.
            StringBuilder builder = new StringBuilder();
            for (DataItem item : photos) {
                if (!HtmlFontUtil.isBlankText(item.imgeUrl)) {
                    if (!HtmlFontUtil.isBlankText(builder.toString())) {
                        builder.append(",");
                    }
                    builder.append(item.imgeUrl);
                }
            }
            reportModel.uploadImg = builder.toString();
        }
        showLoadingDialog3();
        // On success the dialog shows a toast and closes; a text reply only closes the dialog when
        // it equals the exact already-reported message, and otherwise the dialog stays open.
        reportModel.reportAdd(new ResultListener<Object>() {

            @Override
            public void onValue(Object value) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), "举报成功");
                dismiss();
            }

            @Override
            public void onText(String msg) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), msg);
                if ("您已经举报过了".equals(msg)) {
                    dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
