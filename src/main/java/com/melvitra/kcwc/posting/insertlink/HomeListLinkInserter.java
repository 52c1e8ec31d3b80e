/*
 * Shows a home-list post as the link card instead of fetching data by id. The post arrives as a
 * serialized HomeListItem under key_dynamic, and showHomeItemLink turns it into a DynamicLinkObj
 * whose title, description and cover come from the three build methods. Both apply paths read only
 * the intent, so the base class never stores an id or source here, and the overridden getters
 * report 0 and null.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.content.Intent;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.posting.insertlink.model.DynamicLinkObj;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.text.MentionTextBuilder;

public class HomeListLinkInserter extends BaseLinkInserter {

    /**
     * Replaced on every applyLinkFromIntent call, with null when the extra is missing; the build
     * methods read it unchecked, so a post must be present when they run.
     */
    HomeListItem homeItem;

    /**
     * Left empty because no path here reaches the base apply logic that would call it.
     */
    @Override
    public void fetchLinkData(int resultId, String source) {

    }

    @Override
    public void applyLinkWithSource(Intent data, String source) {
        // The source argument is ignored; the post carries its own source model.
        applyLinkFromIntent(data);
    }

    @Override
    public void applyLinkFromIntent(Intent intent) {
        homeItem = (HomeListItem) intent.getSerializableExtra("key_dynamic");
        // A missing post shows nothing and leaves the container as it was.
        if (null == homeItem) {
            return;
        }
        showHomeItemLink();
    }

    public HomeListItem getHomeItem() {
        return homeItem;
    }

    @Override
    public String getSourceModel() {
        return null;
    }

    @Override
    public int getLinkResult() {
        return 0;
    }

    public void showHomeItemLink() {

        // Returns quietly when no container is attached, since the base show method would use it
        // directly.
        if (null == container) {
            return;
        }

        DynamicLinkObj linkObj = new DynamicLinkObj();
        linkObj.sourceModel = homeItem.media.attache.source_model;
        linkObj.title = buildTitle();
        linkObj.desc1 = buildDescription();
        linkObj.cover = buildCover();
        // No callback is passed, so the card gets no event handler.
        showLinkWithListener(linkObj,null);
    }

    public CharSequence buildTitle() {
        CharSequence mentionName;
        String source = null;
        // Each lookup walks a chain of fields that may be null; catching the exception leaves the
        // value null instead.
        try {
            source = homeItem.media.attache.source_model;
        } catch (Exception e) {
        }

        String sourceReference = null;
        try {
            sourceReference = homeItem.media.reference_info.attache.source_model;
        } catch (Exception e) {

        }

        String name;

        // Two cases use the source's own title as plain text rather than an author mention: a
        // pleasePlay source with no referenced source, or a twitter source whose referenced source
        // is pleasePlay.
        if (("pleasePlay".equals(source) && sourceReference == null) || ("twitter".equals(source) && "pleasePlay".equals(sourceReference))) {
            name = homeItem.media.attache.source_info.title;
            return name;
        }

        // For a reference post the mention names the referenced author, otherwise the poster.
        if (homeItem.isReference()) {
            name = homeItem.media.reference_info.nickname;
        } else {
            name = homeItem.user_info.nickname;
        }

        mentionName = new MentionTextBuilder()
                .mention(name)
                .linkAtMentions((BaseRVAdapter.EventCallback) null)
                .toBuilder();

        return mentionName;
    }

    public CharSequence buildDescription() {
        String content;
        if (homeItem.isReference()) {
            content = homeItem.media.reference_info.content;
        } else {
            content = homeItem.content;
        }

        // The at list always comes from the outer post, even when the text comes from the
        // referenced item.
        return TextUtil.buildAtUserSpannable(content, homeItem.at, null);
    }

    public String buildCover() {
        HomeListItem.Attache attache = homeItem.media.attache;
        String source = attache.source_model;
        String cover;

        // The twitter check uses getSourceType, while the node_comment check below uses the
        // attache's source_model. A twitter post takes its first image, or else the referenced
        // author's avatar for a reference post or the poster's avatar otherwise. A node_comment
        // source with album entries takes the first album image, and anything else takes
        // getSourceCover.
        if ("twitter".equals(homeItem.getSourceType())) {
            if (!ListUtils.isListEmpty(homeItem.getImages())) {
                cover = homeItem.getImages().get(0).url;
            } else {
                if (homeItem.isReference()) {
                    cover = homeItem.media.reference_info.user_avatar;
                } else {
                    cover = homeItem.user_info.avatar;
                }
            }
        } else if ("node_comment".equals(source) && !ListUtils.isListEmpty(attache.source_info.album)) {
            cover = attache.source_info.album.get(0).getImg();
        } else {
            cover = homeItem.getSourceCover();
        }

        return cover;
    }
}
