/*
 * Each public entry fills a DataItem with what the caller wants back, picks a file source (the
 * file as it is, or a copy made by compress) and passes both to upload. upload reads the token,
 * turns the emitted file into a multipart request and writes the reply into that same DataItem
 * before handing it to the view. The extra consumer given to subscribeWithAction turns the loading
 * indicator on, and completion or error turns it off. attachView must run before any upload,
 * because it sets both the view and the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UploadAvatarService;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.io.File;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;

/**
 * Uploads one picture to attachment/upload (multipart: file, module, itemid, token) and hands the
 * view a DataItem: code and msg of the reply, resp (its data holds the stored path), the stored path
 * also in url / imgeUrl / content, the local path in path, and the id or picked image the caller
 * gave, so that the caller can put the reply in its slot.
 */
public class FileUploadPresenter extends WrapPresenter<FileUploadView> {
    /**
     * Set by attachView; read for the context (token, compression) and in every callback.
     */
    private FileUploadView mView;
    private UploadAvatarService mService;

    @Override
    public void attachView(FileUploadView view) {
        mView = view;
        mService = ServiceFactory.getUploadService();
    }

    @Override
    public void detachView() {
        unDispose();
    }

    public void uploadImg(File file, String module, String itemId) {
        // The path sent back is the file's own absolute path; id and imageItem stay unset.
        DataItem item = new DataItem();
        item.path = file.getAbsolutePath();
        upload(Observable.just(file), module, itemId, item);
    }

    /**
     * The reply carries the picked image and its SelectNumber as id.
     */
    public void uploadImg(File file, String module, String itemId, ImageItem imageItem) {
        upload(Observable.just(file), module, itemId, forImage(imageItem));
    }

    /**
     * localPath is handed back in the reply's path.
     */
    public void uploadImg(File file, String module, String itemId, String localPath) {
        DataItem item = new DataItem();
        item.path = localPath;
        upload(Observable.just(file), module, itemId, item);
    }

    public void uploadImgAfterCompress(File file, String module, String localPath) {
        DataItem item = new DataItem();
        item.path = localPath;
        // Compressed uploads send an empty item id, which text turns into an empty text part.
        upload(compress(file), module, "", item);
    }

    public void uploadImgAfterCompress(File file, String module, int id) {
        DataItem item = new DataItem();
        // id lets the caller match the reply to its slot. path is the original file's path, not
        // the compressed copy's.
        item.id = id;
        item.path = file.getAbsolutePath();
        upload(compress(file), module, "", item);
    }

    public void uploadImgAfterCompress(ImageItem imageItem, String module) {
        // The image's path is both the file to compress and, through forImage, the path sent back.
        upload(compress(new File(imageItem.path)), module, "", forImage(imageItem));
    }

    private DataItem forImage(ImageItem imageItem) {
        DataItem item = new DataItem();
        item.imageItem = imageItem;
        item.id = imageItem.SelectNumber;
        item.path = imageItem.path;
        return item;
    }

    /**
     * Compresses on the io thread; a picture that cannot be compressed is sent as it is.
     */
    private Observable<File> compress(final File file) {
        // fromCallable puts off compression until subscription, and its one emitted file feeds the
        // flatMap in upload.
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                try {
                    File out = Luban.with(mView.getContext()).load(file).get();
                    // A null result, like any exception below, falls back to the original file, so
                    // the upload always has something to send.
                    return out != null ? out : file;
                } catch (Exception e) {
                    return file;
                }
            }
        });
    }

    private void upload(Observable<File> fileSource, final String module, final String itemId, final DataItem item) {
        // The token is read once, when upload is called, not when the file is emitted.
        final String token = UserUtil.getToken(mView.getContext());
        Observable<ResponseMessage<PathItem>> request = fileSource.flatMap(new Function<File, ObservableSource<ResponseMessage<PathItem>>>() {
            @Override
            public ObservableSource<ResponseMessage<PathItem>> apply(File file) throws Exception {
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                // module, item id and token all pass through text, so a null one becomes an empty
                // part.
                return mService.uploadImage(part, text(module), text(itemId), text(token));
            }
        });
        HttpClientUtil.subscribeWithAction(request, new Observer<ResponseMessage<PathItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<PathItem> responseMessage) {
                // code, msg and resp are set for failed replies too, so the view can tell the
                // outcome by code.
                item.code = responseMessage.statusCode;
                item.msg = responseMessage.statusMessage;
                item.resp = responseMessage;
                // Only code 0 with data fills the three url fields. For example, data.path
                // "a/b.jpg" sets url, imgeUrl and content to "a/b.jpg"; any other reply leaves
                // them as the DataItem had them.
                if (responseMessage.statusCode == 0 && responseMessage.data != null) {
                    String stored = responseMessage.data.path;
                    item.url = stored;
                    item.imgeUrl = stored;
                    item.content = stored;
                }
                // The view gets the item whatever the code and must check code itself.
                mView.resultData(item);
            }

            @Override
            public void onError(Throwable e) {
                // An error never reaches resultData, so the view gets no DataItem to tell which
                // upload failed.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // This is the only place the indicator goes on; onComplete and onError turn it
                // off.
                mView.setLoadingIndicator(true);
            }
        });
    }

    private static RequestBody text(String value) {
        // A null value becomes "", so every text part has a body.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
