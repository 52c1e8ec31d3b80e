/*
 * Collects share parameters through chained setters, then opens a share board that also offers
 * in-app forwarding and sending to chat friends. Each setter stores one field and returns this;
 * the alias setters further down route into those same fields. The share and show methods pass
 * URL, title, description and cover to a CommonBoardShare2 or CommonBoardShare board. They also
 * give the board callbacks: one starts a ForwardFactory forward, the other builds an
 * ImRecordSender map for SelectCarFriendActivity. The callbacks read fields when they run, not
 * when the board is built, so a field changed after showing affects later taps.
 */
package com.melvitra.kcwc.see.basefragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.me.message.SelectCarFriendActivity;
import com.melvitra.kcwc.share.CommonBoardShare;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareResultListener;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;

public class ShareBuilder {
    /**
     * Resource id sent with friend shares and the essay forward; the int setters store its decimal
     * text, e.g. setId(42) gives "42".
     */
    public String id;
    public String cover;
    /**
     * Drawable resource id, read only by shareCommonBoardWithIcon in place of a cover URL.
     */
    public int    icon;
    public String title;
    public String description;
    /**
     * Kept apart from description, which is the text the boards receive.
     */
    public String des;
    /**
     * Used as the friend-share id by shareLinkOnly, shareWithForward, shareWithForwardAndSelect
     * and the shareCommonBoard methods; the other share methods use id.
     */
    public String eventId;
    public String linkType;
    public String contentType;
    public String cate;
    public String extra;
    /**
     * Module key passed with id to the essay forward.
     */
    public String urlMode;

    public String shareUrl;
    /**
     * Action names handed to every board through setActions.
     */
    public String[] actions;
    public String referenceContent;
    public String innerForwardContent;
    /**
     * Result code for the essay forward started for result; selectRequestCode is the code for the
     * friend picker.
     */
    public int    requestCode;
    public int    selectRequestCode;

    public String      topicId;
    /**
     * 1 allows in-app forwarding; any other value shows the friends-only toast instead. Defaults
     * to 1.
     */
    public int         visibility = 1;
    /**
     * Data handed to the org forward.
     */
    public Object      payload;
    /**
     * When null, the first of share, shareBoardWithSelect, shareFromFragment or
     * shareWithSelectNoPromo fills it as title plus the app suffix and keeps that value.
     */
    public String      shareTitle;
    public String      userId;
    /**
     * Package-private; only share() gives its board this anchor.
     */
    View               anchorView;
    /**
     * Passed to the board only by shareBoardWithSelect and shareFromFragment.
     */
    public ShareResultListener listener;

    public int threadId;

    public ShareBuilder setThreadId(int id) {
        this.threadId = id;
        return this;
    }

    public ShareBuilder setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    public ShareBuilder setTopicId(String id) {
        this.topicId = id;
        return this;
    }

    public ShareBuilder setReferenceContent(String content) {
        this.referenceContent = content;
        return this;
    }

    public ShareBuilder setDes(String des) {
        this.des = des;
        return this;
    }

    public ShareBuilder setVisibility(int v) {
        this.visibility = v;
        return this;
    }

    public ShareBuilder setListener(ShareResultListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareBuilder setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public ShareBuilder setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public ShareBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public ShareBuilder setId(int id) {
        this.id = String.valueOf(id);
        return this;
    }

    public ShareBuilder setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public ShareBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public ShareBuilder setEventId(int eventId) {
        this.eventId = String.valueOf(eventId);
        return this;
    }

    public ShareBuilder setLinkType(String linkType) {
        this.linkType = linkType;
        return this;
    }

    public ShareBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ShareBuilder setCate(String cate) {
        this.cate = cate;
        return this;
    }

    public ShareBuilder setCate(int cate) {
        this.cate = String.valueOf(cate);
        return this;
    }

    public ShareBuilder setUrlMode(String urlMode) {
        this.urlMode = urlMode;
        return this;
    }

    public ShareBuilder setInnerForwardContent(String content) {
        this.innerForwardContent = content;
        return this;
    }

    public ShareBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public ShareBuilder setSelectRequestCode(int requestCode) {
        this.selectRequestCode = requestCode;
        return this;
    }

    public ShareBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ShareBuilder setActions(String[] actions) {
        this.actions = actions;
        return this;
    }

    public ShareBuilder setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public void share(final Activity activity) {
        // Logs toString before the null defaults below are filled in.
        ToastUtil.log(new Object[] {"share", this});
        // Missing reference content becomes an empty string, written back to the field.
        if (referenceContent == null) referenceContent = "";
        // The default is written back, e.g. title "Autumn drive" gives "Autumn drive|示例应用", and a
        // null title gives "null|示例应用"; a later setTitle leaves it unchanged.
        if (shareTitle == null) shareTitle = title + "|示例应用";
        // This method builds the board directly instead of through ShareFactory, and it alone
        // gives the board an anchor view.
        CommonBoardShare2 share = new CommonBoardShare2().setAnchorView(anchorView);
        share.setActions(actions)
                .show(activity, shareUrl, shareTitle, description, ImageUrlUtil.getImageUrl(cover),
                        new Object[] {new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                ForwardFactory.newOrgForward().setData(payload).start(activity);
                            }
                        }, new SendToFriendsListener() {
                            @Override
                            public void sendToFriends() {
                                // The friend message carries id, linkType and shareUrl, and the
                                // picker is started without a request code.
                                HashMap<String, String> parms = new ImRecordSender(new HashMap<String, String>()).setId(id)
                                        .setLinkType(linkType)
                                        .setShareUrl(shareUrl)
                                        .build();
                                HashMap<String, String> data = new HashMap<>();
                                data.put("title", title);
                                data.put("desc", des);
                                data.put("cover", cover);
                                SelectCarFriendActivity.start(activity, parms);
                            }
                        }});
    }

    public void shareForward(Activity activity) {
        // Same forward as the first board action in share(), but gated: visibility 1 forwards the
        // payload, while any other value, e.g. 2, only shows the friends-only toast.
        if (visibility == 1) ForwardFactory.newOrgForward().setData(payload).start(activity);
        else
            ToastUtil.showToast(activity, "该路书仅朋友可见");
    }

    public void shareBoardWithSelect(final Activity a) {
        ToastUtil.log(new Object[] {"share", this});
        if (referenceContent == null) referenceContent = "";
        if (shareTitle == null) shareTitle = title + "|示例应用";
        // Goes through ShareFactory and attaches the listener, which share() does not.
        ShareFactory.createShare(CommonBoardShare2.class)
                .setListener(listener)
                .setActions(actions)
                .show(a, shareUrl, shareTitle, description, ImageUrlUtil.getImageUrl(cover),
                        new Object[] {new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                if (visibility == 1) {
                                    // Forwarding opens the essay forward with id and urlMode and
                                    // waits for a result under requestCode.
                                    ForwardFactory.newEssayForward()
                                            .setParams(id, urlMode)
                                            .startForResult(a, requestCode);
                                }
                                else ToastUtil.showToast(a, "该路书仅朋友可见");
                            }
                        }, new SendToFriendsListener() {
                            @Override
                            public void sendToFriends() {
                                ToastUtil.log(new Object[] {"onSendToFriends"});
                                // Here the friend message sends contentType and cate instead of
                                // shareUrl, and the picker is started with selectRequestCode.
                                HashMap<String, String> parms = new ImRecordSender(new HashMap<String, String>()).setId(id)
                                        .setLinkType(linkType)
                                        .setContentType(contentType)
                                        .setCate(cate)
                                        .build();
                                HashMap<String, String> data = new HashMap<>();
                                data.put("title", title);
                                data.put("desc", des);
                                data.put("cover", cover);
                                SelectCarFriendActivity.start(a, parms,selectRequestCode);
                            }
                        }});
    }

    public void shareFromFragment(final Fragment fragment) {
        ToastUtil.log(new Object[] {"share", this});
        if (referenceContent == null) referenceContent = "";
        if (shareTitle == null) shareTitle = title + "|示例应用";
        // Fragment version of shareBoardWithSelect: the board shows on the fragment's activity,
        // and both the forward and the picker return their results to the fragment.
        ShareFactory.createShare(CommonBoardShare2.class)
                .setListener(listener)
                .setActions(actions)
                .show(fragment.getActivity(), shareUrl, shareTitle, description, ImageUrlUtil.getImageUrl(cover),
                        new Object[] {new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                if (visibility == 1) {
                                    ForwardFactory.newEssayForward()
                                            .setParams(id, urlMode)
                                            .startForResult(fragment, requestCode);
                                }
                                else ToastUtil.showToast(fragment.getContext(), "该路书仅朋友可见");
                            }
                        }, new SendToFriendsListener() {
                            @Override
                            public void sendToFriends() {
                                ToastUtil.log(new Object[] {"onSendToFriends"});
                                HashMap<String, String> parms = new ImRecordSender(new HashMap<String, String>()).setId(id)
                                        .setLinkType(linkType)
                                        .setContentType(contentType)
                                        .setCate(cate)
                                        .build();
                                HashMap<String, String> data = new HashMap<>();
                                data.put("title", title);
                                data.put("desc", des);
                                data.put("cover", cover);
                                SelectCarFriendActivity.start(fragment, parms,selectRequestCode);
                            }
                        }});

    }

    public void shareWithSelectNoPromo(final Activity a) {
        ToastUtil.log(new Object[] {"share", this});
        if (referenceContent == null) referenceContent = "";
        if (shareTitle == null) shareTitle = title + "|示例应用";
        // Like shareBoardWithSelect but with no listener or request codes; the forward and the
        // picker are both started plainly.
        ShareFactory.createShare(CommonBoardShare2.class)
                .setActions(actions)
                .show(a, shareUrl, shareTitle, description, ImageUrlUtil.getImageUrl(cover),
                        new Object[] {new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                if (visibility == 1)
                                    ForwardFactory.newEssayForward().setParams(id, urlMode).start(a);
                                else ToastUtil.showToast(a, "该路书仅朋友可见");
                            }
                        }, new SendToFriendsListener() {
                            @Override
                            public void sendToFriends() {
                                ToastUtil.log(new Object[] {"onSendToFriends"});
                                HashMap<String, String> parms = new ImRecordSender(new HashMap<String, String>()).setId(id)
                                        .setLinkType(linkType)
                                        .setContentType(contentType)
                                        .setCate(cate)
                                        .build();
                                HashMap<String, String> data = new HashMap<>();
                                data.put("title", title);
                                data.put("desc", des);
                                data.put("cover", cover);
                                SelectCarFriendActivity.start(a, parms);
                            }
                        }});
    }


    public void shareViaShareFactory(Activity activity) {
        // Default board with no in-app callbacks; the title is rebuilt from title on each call, so
        // shareTitle is not used here.
        ShareFactory.createDefaultShare()
                .setActions(actions)
                .show(activity, shareUrl, title + "|示例应用", description, ImageUrlUtil.getImageUrl(cover));
    }

    public void shareLinkOnly(Activity a) {
        // Only a send-to-friends callback is given; cover is passed as is, without ImageUrlUtil,
        // and title plus suffix is used instead of shareTitle.
        ShareFactory.createShare(CommonBoardShare2.class).setActions(actions).show(a, shareUrl, title + "|示例应用", description,
                cover, new Object[] { new SendToFriendsListener() {
            @Override public void sendToFriends() {
                // From this method on, friend shares use eventId as the id, not id.
                HashMap<String, String> parms = new ImRecordSender(new HashMap<String, String>()).setId(
                        eventId).setLinkType(linkType).setContentType(contentType).setCate(cate).build();
                SelectCarFriendActivity.start(a, parms);
            }
        } });
    }

    public void shareWithForward(Activity a) {
        // Forward and send-to-friends as in share(), but the friend message uses eventId,
        // contentType and cate; the forward has no visibility check.
        ShareFactory.createShare(CommonBoardShare2.class).setActions(actions).show(a, shareUrl, title + "|示例应用", description,
                cover, new Object[] { new CommonBoardShare2.BoardAction() {
            @Override public void run() {
                ForwardFactory.newOrgForward().setData(payload).start(a);
            }
        }, new SendToFriendsListener() {
            @Override public void sendToFriends() {
                HashMap<String, String> parms = new ImRecordSender(new HashMap<String, String>()).setId(
                        eventId).setLinkType(linkType).setContentType(contentType).setCate(cate).build();
                SelectCarFriendActivity.start(a, parms);
            }
        } });
    }

    public void shareWithForwardAndSelect(Activity a) {
        // Builds the same board and callbacks as shareWithForward.
        ShareFactory.createShare(CommonBoardShare2.class).setActions(actions).show(a, shareUrl, title + "|示例应用", description,
                cover, new Object[] { new CommonBoardShare2.BoardAction() {
            @Override public void run() {
                ForwardFactory.newOrgForward().setData(payload).start(a);
            }
        }, new SendToFriendsListener() {
            @Override public void sendToFriends() {
                HashMap<String, String> parms = new ImRecordSender(new HashMap<String, String>()).setId(
                        eventId).setLinkType(linkType).setContentType(contentType).setCate(cate).build();
                SelectCarFriendActivity.start(a, parms);
            }
        } });
    }

    public void shareCommonBoard(Activity a) {
        // Same callbacks as shareWithForward, shown on a CommonBoardShare board instead of
        // CommonBoardShare2.
        ShareFactory.createShare(CommonBoardShare.class).setActions(actions).show(a, shareUrl, title + "|示例应用", description,
                cover, new Object[] { new CommonBoardShare2.BoardAction() {
            @Override public void run() {
                ForwardFactory.newOrgForward().setData(payload).start(a);
            }
        }, new SendToFriendsListener() {
            @Override public void sendToFriends() {
                HashMap<String, String> parms = new ImRecordSender(new HashMap<String, String>()).setId(
                        eventId).setLinkType(linkType).setContentType(contentType).setCate(cate).build();
                SelectCarFriendActivity.start(a, parms);
            }
        } });
    }

    public void shareCommonBoardWithIcon(Activity a) {
        // Shows icon, a drawable resource, where the other methods show a cover URL; the two
        // callbacks are passed as separate arguments.
        ShareFactory.createShare(CommonBoardShare.class).setActions(actions).showWithIcon(a, shareUrl, title + "|示例应用",
                description, icon, new CommonBoardShare2.BoardAction() {
                    @Override public void run() {
                        ForwardFactory.newOrgForward().setData(payload).start(a);
                    }
                }, new SendToFriendsListener() {
                    @Override public void sendToFriends() {
                        HashMap<String, String> parms = new ImRecordSender(
                                new HashMap<String, String>()).setId(eventId)
                                .setLinkType(linkType)
                                .setContentType(contentType)
                                .setCate(cate)
                                .build();
                        SelectCarFriendActivity.start(a, parms);
                    }
                });
    }

    // The lottery, road book and event screens name the same settings in their own words; each
    // name below stores into the field the share methods read.

    public ShareBuilder setAskArray(String[] actions) { return setActions(actions); }

    /**
     * Fills actions, like setAskArray.
     */
    public ShareBuilder setKeywords(String[] actions) { return setActions(actions); }

    public ShareBuilder setShareContents(String[] actions) { return setActions(actions); }

    /**
     * Fills actions; shareTitle is set only through setShareTitle.
     */
    public ShareBuilder setShareTitles(String[] actions) { return setActions(actions); }

    public ShareBuilder setImageUrl(String cover) { return setCover(cover); }

    public ShareBuilder setImage(String cover) { return setCover(cover); }

    public ShareBuilder imageUrl(String cover) { return setCover(cover); }

    /**
     * setUrl, url, setForwardUrl, link, linkUrl, setLinkUrl and setWebUrl all set shareUrl.
     */
    public ShareBuilder setUrl(String shareUrl) { return setShareUrl(shareUrl); }

    public ShareBuilder url(String shareUrl) { return setShareUrl(shareUrl); }

    public ShareBuilder setForwardUrl(String shareUrl) { return setShareUrl(shareUrl); }

    public ShareBuilder title(String title) { return setTitle(title); }

    public ShareBuilder description(String description) { return setDescription(description); }

    public ShareBuilder setSubtitle(String description) { return setDescription(description); }

    /**
     * setSummary, setDesc, summary and address fill des, while setSubtitle and setSubTitle fill
     * description, the text the boards show.
     */
    public ShareBuilder setSummary(String des) { return setDes(des); }

    public ShareBuilder setDesc(String des) { return setDes(des); }

    /**
     * These five fill referenceContent, which the first four share methods set to an empty string
     * while it is null.
     */
    public ShareBuilder setContent(String content) { return setReferenceContent(content); }

    public ShareBuilder content(String content) { return setReferenceContent(content); }

    public ShareBuilder setText(String content) { return setReferenceContent(content); }

    public ShareBuilder setShareText(String content) { return setReferenceContent(content); }

    public ShareBuilder setShareContent(String content) { return setReferenceContent(content); }

    public ShareBuilder setForwardContent(String content) { return setInnerForwardContent(content); }

    public ShareBuilder forwardContent(String content) { return setInnerForwardContent(content); }

    public ShareBuilder setForwardDesc(String content) { return setInnerForwardContent(content); }

    /**
     * Both store into threadId.
     */
    public ShareBuilder setTwitterId(int id) { return setThreadId(id); }

    public ShareBuilder twitterId(int id) { return setThreadId(id); }

    public ShareBuilder setShareType(String linkType) { return setLinkType(linkType); }

    /**
     * The int overload stores decimal text, e.g. 3 becomes "3".
     */
    public ShareBuilder setShareType(int linkType) { return setLinkType(String.valueOf(linkType)); }

    public ShareBuilder shareType(String linkType) { return setLinkType(linkType); }

    /** The module name ("roadbook", "lottery", ...) that the in-app forward opens. */
    public ShareBuilder setModule(String urlMode) { return setUrlMode(urlMode); }

    /**
     * setModel, model, resourceModel, setShareModel, setForwardModel, pathKey, sourceKey and
     * setCategory all fill urlMode, the module key sent with the essay forward.
     */
    public ShareBuilder setModel(String urlMode) { return setUrlMode(urlMode); }

    public ShareBuilder model(String urlMode) { return setUrlMode(urlMode); }

    public ShareBuilder resourceModel(String urlMode) { return setUrlMode(urlMode); }

    public ShareBuilder setShareModel(String urlMode) { return setUrlMode(urlMode); }

    public ShareBuilder setForwardModel(String urlMode) { return setUrlMode(urlMode); }

    /**
     * The resource, source, relation and object id setters all fill id; their int forms store
     * decimal text.
     */
    public ShareBuilder setResourceId(int id) { return setId(id); }

    public ShareBuilder resourceId(int id) { return setId(id); }

    public ShareBuilder setSourceId(int id) { return setId(id); }

    public ShareBuilder setSourceId(String id) { return setId(id); }


    public ShareBuilder setRelationId(String id) { return setId(id); }

    /**
     * These int setters fill cate as decimal text, which friend shares send.
     */
    public ShareBuilder setSourceType(int cate) { return setCate(cate); }

    public ShareBuilder sourceType(int cate) { return setCate(cate); }

    public ShareBuilder setResourceType(int cate) { return setCate(cate); }

    public ShareBuilder setFrom(int cate) { return setCate(cate); }

    /**
     * setMode fills cate, whereas setModel fills urlMode.
     */
    public ShareBuilder setMode(int cate) { return setCate(cate); }

    public ShareBuilder setCatId(int cate) { return setCate(cate); }

    /**
     * Both int forms store contentType as decimal text.
     */
    public ShareBuilder setForwardType(int contentType) { return setContentType(String.valueOf(contentType)); }

    public ShareBuilder setForwardType(String contentType) { return setContentType(contentType); }

    public ShareBuilder contentType(int contentType) { return setContentType(String.valueOf(contentType)); }

    /**
     * setSource fills extra, whereas setSourceId fills id and setSourceType fills cate.
     */
    public ShareBuilder setSource(String extra) { return setExtra(extra); }

    public ShareBuilder setVisible(int visibility) { return setVisibility(visibility); }

    public ShareBuilder setShareData(Object payload) { return setPayload(payload); }

    public ShareBuilder setShareRequestCode(int requestCode) { return setRequestCode(requestCode); }

    public ShareBuilder shareRequestCode(int requestCode) { return setRequestCode(requestCode); }

    /**
     * These four fill selectRequestCode, which only shareBoardWithSelect and shareFromFragment use
     * when opening the friend picker.
     */
    public ShareBuilder setLoginRequestCode(int requestCode) { return setSelectRequestCode(requestCode); }

    public ShareBuilder setAltRequestCode(int requestCode) { return setSelectRequestCode(requestCode); }

    public ShareBuilder inviteRequestCode(int requestCode) { return setSelectRequestCode(requestCode); }

    public ShareBuilder setShareLoginRequestCode(int requestCode) { return setSelectRequestCode(requestCode); }

    /** The forward to the essay page returns under this code. */
    public ShareBuilder setPunchLoginRequestCode(int requestCode) { return setRequestCode(requestCode); }

    /**
     * All three route to setListener.
     */
    public ShareBuilder setShareListener(ShareResultListener listener) { return setListener(listener); }

    public ShareBuilder setResultListener(ShareResultListener listener) { return setListener(listener); }

    public ShareBuilder resultListener(ShareResultListener listener) { return setListener(listener); }

    public ShareBuilder id(String id) { return setId(id); }

    public ShareBuilder objectId(int id) { return setId(id); }

    public ShareBuilder setObjectId(String id) { return setId(id); }



    /**
     * Int form only; stores decimal text in eventId.
     */
    public ShareBuilder eventId(int eventId) { return setEventId(eventId); }

    public ShareBuilder link(String shareUrl) { return setShareUrl(shareUrl); }

    public ShareBuilder linkUrl(String shareUrl) { return setShareUrl(shareUrl); }

    public ShareBuilder setLinkUrl(String shareUrl) { return setShareUrl(shareUrl); }

    public ShareBuilder setWebUrl(String shareUrl) { return setShareUrl(shareUrl); }

    /** The copy-link action copies the share URL. */
    public ShareBuilder setCopyText(String shareUrl) { return setShareUrl(shareUrl); }

    public ShareBuilder linkType(String linkType) { return setLinkType(linkType); }

    /**
     * scriptKey fills linkType.
     */
    public ShareBuilder scriptKey(String linkType) { return setLinkType(linkType); }

    public ShareBuilder menuItems(String[] actions) { return setActions(actions); }

    public ShareBuilder setMenuItems(String[] actions) { return setActions(actions); }

    public ShareBuilder setItems(String[] actions) { return setActions(actions); }

    public ShareBuilder setNavValues(String[] actions) { return setActions(actions); }

    public ShareBuilder setTabs(String[] actions) { return setActions(actions); }

    public ShareBuilder pathKey(String urlMode) { return setUrlMode(urlMode); }

    public ShareBuilder sourceKey(String urlMode) { return setUrlMode(urlMode); }

    /**
     * Fills urlMode, not cate.
     */
    public ShareBuilder setCategory(String urlMode) { return setUrlMode(urlMode); }

    /**
     * type(String) fills extra, but type(int) below fills cate, so the argument type decides the
     * field.
     */
    public ShareBuilder type(String extra) { return setExtra(extra); }

    public ShareBuilder setType(String extra) { return setExtra(extra); }

    public ShareBuilder setModuleType(String extra) { return setExtra(extra); }

    public ShareBuilder type(int cate) { return setCate(cate); }

    public ShareBuilder platform(int cate) { return setCate(cate); }

    public ShareBuilder setStyle(int cate) { return setCate(cate); }

    public ShareBuilder data(Object payload) { return setPayload(payload); }

    public ShareBuilder shareData(Object payload) { return setPayload(payload); }

    public ShareBuilder thumb(String cover) { return setCover(cover); }

    /**
     * Fills icon, which only shareCommonBoardWithIcon shows.
     */
    public ShareBuilder setThumbRes(int icon) { return setIcon(icon); }

    public ShareBuilder text(String content) { return setReferenceContent(content); }

    public ShareBuilder summary(String des) { return setDes(des); }

    public ShareBuilder address(String des) { return setDes(des); }

    public ShareBuilder setSubTitle(String description) { return setDescription(description); }

    public ShareBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /** Shows the board with forward and send-to-friends, results coming back to the activity. */
    public void show(Activity activity) {
        shareBoardWithSelect(activity);
    }

    /**
     * Routes to shareFromFragment, so results return to the fragment.
     */
    public void show(Fragment fragment) {
        shareFromFragment(fragment);
    }

    /**
     * Opens the anchored board from share().
     */
    public void showShareDialog(Activity activity) {
        share(activity);
    }

    /**
     * Skips the board and forwards directly, subject to visibility.
     */
    public void showForwardDialog(Activity activity) {
        shareForward(activity);
    }

    /**
     * Lists the text fields and actions; payload, listener, icon, visibility, extra, shareTitle,
     * the request codes, topicId, userId and threadId are left out.
     */
    @Override public String toString() {
        return "ShareBuilder{" + "id='" + id + '\'' + ", cover='" + cover + '\'' + ", title='" + title
                + '\'' + ", description='" + description + '\'' + ", des='" + des + '\''
                + ", event_id='" + eventId + '\'' + ", linkType='" + linkType + '\'' + ", contentType='"
                + contentType + '\'' + ", cate='" + cate + '\'' + ", url_mode='" + urlMode + '\''
                + ", shareUrl='" + shareUrl + '\'' + ", actions=" + Arrays.toString(actions)
                + ", referenceContent='" + referenceContent + '\'' + ", innerFowardContent='"
                + innerForwardContent + '\'' + '}';
    }
}
