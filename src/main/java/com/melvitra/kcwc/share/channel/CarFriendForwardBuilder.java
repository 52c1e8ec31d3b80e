/*
 * Collects details of an item to forward to car friends and opens SelectCarFriendActivity with
 * them as a string map. The map comes from ImRecordSender: buildParams passes the target id, the
 * url as the detail link type, the content type "link", and, when set, the count and extra info.
 * Setters return this for chaining. launch can be called with a Context, or with a Fragment and a
 * request code.
 */
package com.melvitra.kcwc.share.channel;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.me.message.SelectCarFriendActivity;

import java.util.HashMap;

@Deprecated
public class CarFriendForwardBuilder implements ShareLauncher<Context> {
    public String targetId;

    public String title;
    public String imageUrl;
    public String desc;
    public String url;
    public String extraInfo;
    public int offset;

    public int count;

    @Override
    public void launch(Context context) {
        SelectCarFriendActivity.start(context, buildParams());
    }

    public void  launch(Fragment fragment,int reqCode) {
        SelectCarFriendActivity.start(fragment, buildParams(),reqCode);
    }

    /**
     * 构建参数
     * @return 参数
     */
    private HashMap<String, String> buildParams() {
        ImRecordSender sender = new ImRecordSender()
                .setDetailId(targetId)
                .setDetailLinkType(url)
                .setContentType("link")
                ;
        // A zero or negative count is left out of the map.
        if (count > 0) {
            sender.setCateInt(count);
        }
        // Null or empty extra info is left out as well.
        if (!TextUtils.isEmpty(extraInfo)) {
            sender.setIgnoredParam(extraInfo);
        }

        return sender.buildParams();
    }

    public CarFriendForwardBuilder setTargetId(int id) {
        // Numeric ids are stored as text, so 42 becomes "42", the same form the String overload
        // keeps.
        this.targetId = String.valueOf(id);
        return this;
    }

    public CarFriendForwardBuilder setTargetId(String id) {
        this.targetId = id;
        return this;
    }

    public CarFriendForwardBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CarFriendForwardBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public CarFriendForwardBuilder setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public CarFriendForwardBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public CarFriendForwardBuilder setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public CarFriendForwardBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CarFriendForwardBuilder setCount(int count) {
        this.count = count;
        return this;
    }
}
