package com.melvitra.kcwc.imui;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class LeaveChatSevice extends IntentService {
    public LeaveChatSevice() {
        super("LeaveChatSevice");

    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String token = UserUtil.getToken(LeaveChatSevice.this);
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            String groupId = intent.getStringExtra("user_id");
            if (!TextUtils.isEmpty(groupId)) {
                params.put("to_id", groupId);
            }
            disposable = ServiceFactory.getApiService().getUnreadMsgnum(params).subscribe();
        }
    }

    Disposable disposable;

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
