/*
 * Forward screen for one feed item. start() puts the item in the intent under KEY_DYNAMIC.
 * configureTitleBar reads it into dynamicItem, which getReferenceId and getHintText then use, so
 * it must run before them. The hint text @mentions the item's author and its at list.
 * buildPublishParams adds a flag when the same-time option is checked.
 */
package com.melvitra.kcwc.posting.character;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.posting.insertlink.BaseLinkInserter;
import com.melvitra.kcwc.posting.insertlink.HomeListLinkInserter;
import com.melvitra.kcwc.util.text.MentionTextBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicForwardActivity extends AbsDynamicForwardActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward_dynamic;
    }

    @Override
    public void configureTitleBar() {
        // Without this step, or without the extra, dynamicItem stays null and getReferenceId and
        // getHintText throw a null pointer exception.
        dynamicItem = (HomeListItem) getIntent().getSerializableExtra(KEY_DYNAMIC);
    }

    private HomeListItem dynamicItem;

    @Override
    protected BaseLinkInserter createInsertLinkController() {
        return new HomeListLinkInserter();
    }

    @Override
    public int getReferenceId() {
        return dynamicItem.id;
    }

    @Override
    public String getFromSource() {
        return "twitter";
    }

    @Override
    public CharSequence getHintText()
    {
        String msg = "";
        // The hint carries the forward chain only when the item itself forwards another post. For
        // example, nickname "Lee" with content "nice" gives "//@Lee :nice"; otherwise msg stays
        // empty.
        if(dynamicItem.isReference()){
            msg = "//@" + dynamicItem.user_info.nickname + " :" + dynamicItem.content;
        }

        // The original author is placed first, then any users from the item's own at list; this
        // whole list is passed to linkMentions.
        List<HomeListItem.AtUser> allusers = new ArrayList<>();
        // 我来 @原作者
        HomeListItem.AtUser root = new HomeListItem.AtUser();
        root.user_id = dynamicItem.user_info.id;
        root.nickname = dynamicItem.user_info.nickname;
        allusers.add(root);

        // 动态实体携带的at列表
        if(dynamicItem.at != null)
            allusers.addAll(dynamicItem.at);

        return new MentionTextBuilder(msg)
        .setTextColor(Color.parseColor("#1fb497"))
        .linkMentions(allusers,null)
        .linkImageTags(null)
        .toBuilder();
    }

    public static final String KEY_DYNAMIC = "key_dynamic";

    public static void start(Context context,HomeListItem item){
        Intent intent = new Intent(context,DynamicForwardActivity.class);
        intent.putExtra(KEY_DYNAMIC,item);

        AwardForwardBuz.prepareIntent(intent,context);
        context.startActivity(intent);
    }

    @Override
    protected Map<String, String> buildPublishParams() {
        Map<String, String> params = super.buildPublishParams();
        if(isSameTimeChecked()){
            // Sent as the string "1"; when unchecked the key is left out rather than sent as 0.
            params.put("is_syn_comment",1+"");
        }
        return params;
    }
}
