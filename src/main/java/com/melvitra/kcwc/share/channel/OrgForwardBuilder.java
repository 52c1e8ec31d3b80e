/*
 * Collects forwarding data and, on launch, opens DynamicForwardOrgObjectActivity with the payload
 * object. setData and setShareData are aliases of setPayload, and start, forward and share all
 * call launch. Other setters store values and return this for chaining. The constructor is
 * package-private, so instances come from ForwardFactory.
 */
package com.melvitra.kcwc.share.channel;

import android.content.Context;

import com.melvitra.kcwc.me.prizeforward.base.AwardForwardCallback;
import com.melvitra.kcwc.posting.character.DynamicForwardOrgObjectActivity;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;

public class OrgForwardBuilder  implements ShareLauncher<Context> {
    private  int sourceId;
    private  String shareUrl;
    private  String description;
    private  String imageUrl;
    private  String title;
    private  String thumbUrl;
    private  String subtitle;
    private  String summary;
    private  String coverUrl;

    private  String awardUrl;
    private  String  awardActId;

    private Object payload;

    OrgForwardBuilder() {
    }

    public OrgForwardBuilder setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    public OrgForwardBuilder setData(Object data) {
        return setPayload(data);
    }

    public OrgForwardBuilder setShareData(Object data) {
        return setPayload(data);
    }

    public void start(Context context) {
        launch(context);
    }

    public void forward(Context context) {
        launch(context);
    }

    public void share(Context context) {
        launch(context);
    }

    @Override
    public void launch(Context context) {
        // DynamicForwardOrgObjectActivity.start takes a Serializable. A null payload, or one of
        // any other type, fails this test and only a toast is shown, so set the payload before
        // launching.
        if (payload instanceof Serializable) {
            DynamicForwardOrgObjectActivity.start(context, (Serializable) payload);
        } else {
            ToastUtil.showToast(context, "分享数据错误~");
        }
    }

    public OrgForwardBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public OrgForwardBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public OrgForwardBuilder setSourceId(int sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public OrgForwardBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public OrgForwardBuilder setAwardActId(String awardActId) {
        this.awardActId = awardActId;
        return this;
    }

    public OrgForwardBuilder setAwardUrl(String awardUrl) {
        this.awardUrl = awardUrl;
        return this;
    }

    /**
     * Reads both award values from the callback once, at call time; later changes in the callback
     * are not picked up.
     */
    public OrgForwardBuilder setAward(AwardForwardCallback award) {
        setAwardUrl(award.getAwardForwardUrl());
        setAwardActId(award.getAwardForwardActId());
        return this;
    }
}
