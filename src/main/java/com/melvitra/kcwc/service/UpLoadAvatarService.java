/*
 * Turns the photo list of the "data" extra into the user's saved avatar and avatar list. The work
 * runs on the IntentService worker thread, so the blocking network calls are allowed there.
 * onHandleIntent walks the items in display order and sends each path that names a file on the
 * device through upload to get its server path; other non-empty paths are kept as they are. One
 * updateUserInfo call then carries the collected paths, and a single failed upload ends the run
 * before anything is updated.
 */
package com.melvitra.kcwc.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Saves the profile photos left on the edit-profile screen (extra "data": the DataItem list, in
 * display order). Photos still on the device are uploaded first (attachment/upload, module
 * "avatar"); then the first photo becomes the avatar and the whole list, comma-joined, the
 * avatar list (user/user/updateUserInfo).
 */
public class UpLoadAvatarService extends IntentService {

    public UpLoadAvatarService() {
        super("UpLoadAvatarService");
    }

    /**
     * Runs on the worker thread, where each blockingFirst below waits for its reply before the
     * next item is handled.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The extra is read back as a Serializable, so the cast to the item list cannot be
        // checked.
        @SuppressWarnings("unchecked")
        List<DataItem> items = (List<DataItem>) intent.getSerializableExtra("data");
        String token = UserUtil.getToken(this);
        // Without a token nothing is uploaded or updated.
        if (items == null || TextUtils.isEmpty(token)) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (DataItem item : items) {
            // Items that carry no response path are dropped, so they never reach the avatar list.
            if (item == null || item.resp == null || item.resp.data == null
                    || TextUtils.isEmpty(item.resp.data.path)) {
                continue;
            }
            String path = item.resp.data.path;
            File file = new File(path);
            // A path naming an existing file is a local photo that still has to be uploaded; any
            // other path is kept as the stored one. Example: [/sdcard/a.jpg, img/b.jpg] uploads
            // a.jpg and gives [its stored path, img/b.jpg].
            if (file.isFile()) {
                path = upload(file, token);
                // One failed upload ends the run, so a partial list never replaces the saved
                // avatar list.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
            }
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The first kept path becomes the avatar; the join gives "p1,p2" for two paths.
        params.put("avatar", paths.get(0));
        params.put("avatar_list", TextUtils.join(",", paths));
        try {
            ServiceFactory.getUMService().updateUserInfo(params).blockingFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The stored path of file, or null when the upload fails. */
    private String upload(File file, String token) {
        // Sends one multipart request: the file as form field "file", then the text parts
        // "avatar", an empty string and the token. Any exception gives null.
        try {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            ResponseMessage<PathItem> resp = ServiceFactory.getUploadService()
                    .uploadImage(part, text("avatar"), text(""), text(token)).blockingFirst();
            if (resp != null && resp.data != null) {
                return resp.data.path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
