/*
 * Manages a list of picture entries that the user picks, compresses and uploads. openPicker
 * launches a multi-select image grid limited to the free slots. onActivityResult appends a
 * DataItem for each picked image, and compressAndUpload then compresses each file on an IO thread
 * and hands it to FileUploadPresenter on the main thread. Upload results come back through the
 * FileUploadView built in initPresenter, which replaces the matching entry in the shared items
 * list and tells the OnPicChangeListener. release clears pending work and detaches the presenter.
 */
package com.melvitra.kcwc.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.PicViewerActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PicUploadManager {
    Fragment fragment;
    Activity activity;
    /**
     * Shared with the caller and changed in place: entries are appended and replaced directly in
     * this list.
     */
    final List<DataItem> items;
    /**
     * Used for both the picker and the viewer launches; onActivityResult accepts only results
     * carrying this code.
     */
    public static final int REQUEST_CODE = 342;
    int maxCount = 9;
    FileUploadPresenter presenter;
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    OnPicChangeListener listener;

    public PicUploadManager(final Fragment fragment, final List<DataItem> items) {
        this.fragment = fragment;
        activity = this.fragment.getActivity();
        this.items = items;
        initPresenter();

        // Ties cleanup to the fragment: when this fragment is destroyed, release runs and the
        // callback unregisters itself. The Activity constructor registers nothing, so with that
        // constructor the caller must call release.
        if (fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(final FragmentManager fm, final Fragment f) {
                    super.onFragmentDestroyed(fm, f);
                    if (f == fragment) {
                        release();
                        fm.unregisterFragmentLifecycleCallbacks(this);
                    }
                }
            }, false);
        }
    }


    public PicUploadManager(final Activity activity, final List<DataItem> items) {
        this.activity = activity;
        this.items = items;
        initPresenter();
    }

    public PicUploadManager setMaxCount(final int max) {
        maxCount = max;

        return this;
    }

    /**
     * Clearing the disposables drops pending compress-and-upload chains, so no upload call starts
     * after release.
     */
    public void release() {
        disposables.clear();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initPresenter() {
        presenter = new FileUploadPresenter();
        presenter.attachView(new FileUploadView() {
            @Override
            public void resultData(final Object obj) {
                onUploadResult((DataItem) obj);
            }

            @Override
            public void setLoadingIndicator(final boolean pullToRefresh) {
                if (listener != null) {
                    listener.onLoadingChanged(pullToRefresh);
                }
            }

            /** 发帖上传图片回调
             *
             * */
            public void onUploadResult(DataItem item) {
                try {
                    ToastUtil.log(new Object[] {"pic ans:" + new ObjectMapper().writeValueAsString(item)});
                } catch (final JsonProcessingException e) {
                    e.printStackTrace();
                }

                // A nonzero code is shown as a toast and leaves the entry unchanged.
                if (item.code != 0) {
                    ToastUtil.show(activity, "" + item.msg);

                    return;
                }

                // The result's id is used as the list index. For example, after onActivityResult
                // assigned ids 2 to 4, a result with id 3 replaces items[3] only if that entry
                // still has id 3.
                int position = item.id;
                ToastUtil.log(new Object[]{" item.SelectNumber position",position});

                if (items.size() <= position) {
                    return;
                }

                // check item Id for data safe.
                if ((items.get(position).id == item.id)) {
                    // Copies the local ImageItem onto the server result so that the replacing
                    // entry keeps its image.
                    item.imageItem = items.get(position).imageItem;
                    items.set(position, item);

                    if (listener != null) {
                        listener.onItemUpdated(position);
                    }

                    ToastUtil.log(new Object[]{"pic add:",item.imgeUrl});
                }
            }

            @Override
            public void showLoadingTasksError() {
                if (listener != null) {
                    listener.onLoadingChanged(false);
                }
            }

            @Override
            public Context getContext() {
                return activity;
            }
        });
    }

    public void openPicker() {
        // Limits the selection to the free slots. For example, maxCount 9 with 4 entries allows 5,
        // and with 9 or more entries nothing opens.
        int left = maxCount - items.size();

        if (left <= 0) {
            return;
        }

        // ImagePicker is a shared singleton, so its mode and limit are set again right before each
        // launch.
        com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(true);
        com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(left);

        Intent intent = new Intent(activity, ImageGridActivity.class);

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public void handleUploadResult(DataItem item) {
        // Opens the viewer for one entry and passes the entry's index, found by equality in items.
        // It uses the fragment's activity when a fragment exists.
        final Intent intent = PicViewerActivity.createIntent(fragment != null ? fragment.getActivity() : activity, item.imageItem, items.indexOf(item));

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // These three guards ignore any result that has no data, another result code or another
        // request code.
        if (data == null) {
            return;
        }

        if (resultCode != com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS) {
            return;
        }

        if (REQUEST_CODE != requestCode) {
            return;
        }

        ArrayList<ImageItem> selected = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

        if (selected == null) {
            return;
        }

        // Editing a single image (extra_just_edit_one 0 or more) uploads it again into that
        // existing position instead of appending, so no entry is added and no insert is reported.
        int justEditOne = data.getIntExtra("extra_just_edit_one", -1);

        if (selected.size() == 1 && justEditOne > -1) {
            selected.get(0).SelectNumber = justEditOne;
            compressAndUpload(new File(selected.get(0).path), selected.get(0), presenter);

            return;
        }

        int curr = items.size();

        ArrayList<DataItem> temp = new ArrayList<>();

        // Map the picker's 1-based order to positions after the existing items
        for (ImageItem item : selected) {
            // For example, with 2 existing items and three picks numbered 1, 2 and 3, the new
            // positions are 2, 3 and 4, and each also becomes its DataItem's id.
            item.SelectNumber = item.SelectNumber - 1 + curr;

            ToastUtil.log(new Object[]{" item.SelectNumber",item.SelectNumber});

            DataItem dataItem = new DataItem();
            dataItem.imageItem = item;
            dataItem.id = item.SelectNumber;
            temp.add(dataItem);

        }

        int startIndex = items.size();
        // Entries are added before any upload starts so that onUploadResult can find them by
        // position.
        items.addAll(temp);

        if (listener != null) {
            // Passes the old size and the new total size, for example 2 and 5.
            listener.onItemsInserted(startIndex, items.size());
        }

        for (ImageItem item : selected) {
            File oldFile = new File(item.path);
            compressAndUpload(oldFile, item, presenter);
        }
    }

    private void compressAndUpload(final File oldFile, final ImageItem imageItem, final FileUploadPresenter presenter) {
        // Compression runs on an IO thread and the upload call runs on the main thread. The
        // disposable is kept so that release can cancel the chain.
        disposables.add(Observable.just(oldFile).observeOn(io.reactivex.schedulers.Schedulers.io()).map(new io.reactivex.functions.Function() {
            @Override public Object apply(final Object o) throws Exception {
                return compressFile((File) o);
            }

            // Returns null on IOException. The error handler then skips the upload, and that entry
            // keeps its pre-upload data.
            public File compressFile(File file) {
                try {
                    return top.zibin.luban.Luban.with(activity).load(file).get();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return null;
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override public void accept(final Object o) throws Exception {
                uploadFile((File) o);
            }

            public void uploadFile(File file) {
                if (file != null) {
                    Logger.logObject("图片压缩文件路径:" + file.getAbsolutePath());
                    presenter.uploadImg(file, "thread", "", imageItem);
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            // Errors are only printed; nothing is retried or reported to the listener.
            @Override public void accept(final Throwable t) throws Exception {
                t.printStackTrace();
            }
        }));
    }

    public PicUploadManager setListener(final OnPicChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onLoadingChanged follows the presenter's loading indicator and is also set to false on an
     * upload error.
     */
    public interface OnPicChangeListener {
        void onItemsInserted(int start, int offset);
        void onItemUpdated(int index);
        void onLoadingChanged(boolean isLoading);
    }
}
