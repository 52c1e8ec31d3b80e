/*
 * Handles taps and comment actions for home list items: routing an item to its source screen,
 * routing link items by url_mode, opening comment and reply editors, and building local Comment
 * objects. handleItemClick guards, then calls openSourceDetail, which picks a ModuleNavigator
 * target by the item's source type. openByUrlMode branches on the attache's url_mode and hands any
 * other mode to ModuleRouter. The editor methods cast the context to Activity and start an editor
 * for a result with the same request code; buildComment fills the author fields from the stored
 * account.
 */
package com.melvitra.kcwc.home.itemview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.app.extras.ModuleRouter;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.ReplyMoreEditorActivity;
import com.melvitra.kcwc.common.FeedTypes;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no state; every method is static.
 */
public class ItemActionHelper {

    public static boolean canOpen(Context context, HomeListItem item) {
        return false;
    }

    /**
     * Opens the item's own source screen when the item carries one of the special categories
     * (activity, road book, essay, goods...), and says whether it did; on false the caller opens
     * the dynamic's detail.
     */
    public static boolean handleItemClick(Context context, HomeListItem item) {
        // The checks short-circuit, so media is null-checked before getAttache is called. A
        // missing attache or a non-special source type also returns false without navigating.
        if (item.media == null || item.getAttache() == null
                || !FeedTypes.isSpecialCategory(item.getSourceType())) {
            return false;
        }
        openSourceDetail(context, item);
        return true;
    }

    /**
     * 打开动态源
     */
    public static void openSourceDetail(Context context, HomeListItem item) {
        // Source types not listed fall through with no navigation. words, masterSay and evaluate
        // share the essay detail, and activity and cycle share the self-drive detail. Every target
        // gets the integer source id, and all but the essay ones also get the AF URL parameter.
        if ("words".equals(item.getSourceType())) { // 句子
            ModuleNavigator.openEssayDetail(context, item.getSourceIdInt());
        } else if ("masterSay".equals(item.getSourceType())) { // 达人说
            ModuleNavigator.openEssayDetail(context, item.getSourceIdInt());
        } else if ("evaluate".equals(item.getSourceType())) { // 评测
            ModuleNavigator.openEssayDetail(context, item.getSourceIdInt());
        } else if ("activity".equals(item.getSourceType())) {
            ModuleNavigator.openSelfDriveDetail(context, item.getSourceIdInt(), item.getAFUrlParam());
        } else if ("cycle".equals(item.getSourceType())) {
            ModuleNavigator.openSelfDriveDetail(context, item.getSourceIdInt(), item.getAFUrlParam());
        } else if ("play".equals(item.getSourceType())) {
            ModuleNavigator.openTestDriveDetail(context, item.getSourceIdInt(), item.getAFUrlParam());
        } else if ("roadbook".equals(item.getSourceType())) {
            ModuleNavigator.openRoadBookDetail(context, item.getSourceIdInt(), item.getAFUrlParam());
        } else if ("goods".equals(item.getSourceType())) {
            ModuleNavigator.openSaleDetail(context, item.getSourceIdInt(), item.getAFUrlParam());
        }
    }

    public static void openByUrlMode(Context context, HomeListItem item) {
        // getAttache() and its source_info must be non-null. orgShop, eventGallery, eventDiscount
        // and the fallback pass source_info.id, while the other modes pass getSourceIdInt().
        String mode = item.getAttache().source_info.url_mode;
        if ("orgShop".equals(mode)) {
            ModuleNavigator.openPraiseDetail(context, item.getAttache().source_info.id, item.getAFUrlParam());
        } else if ("eventGallery".equals(mode)) {
            ModuleNavigator.openDynamicDetail(context, item.getAttache().source_info.id, item.getAFUrlParam());
        } else if ("eventModel".equals(mode)) {
            ModuleNavigator.openModelDetail(context, item.getSourceIdInt(), item.getAFUrlParam());
        } else if ("eventDetail".equals(mode)) {
            ModuleNavigator.openExhibitDetail(context, item.getSourceIdInt(), item.getAFUrlParam());
        } else if ("eventModelList".equals(mode)) {
            // A forwarded item passes an empty string in place of its own forward_link_url.
            if (item.isReference()) {
                ModuleNavigator.openModelListWithAward(context, item.getSourceIdInt(),
                        item.getAttache().source_info.title, item.getAttache().source_info.cover, "");
            } else {
                ModuleNavigator.openModelListWithAward(context, item.getSourceIdInt(),
                        item.getAttache().source_info.title, item.getAttache().source_info.cover, item.forward_link_url);
            }

        } else if ("eventNewCarList".equals(mode)) { // 新车参考列表
            ModuleNavigator.openNewCarList(context, item.getSourceIdInt(), item.getAFUrlParam());
        } else if ("eventDiscountList".equals(mode)) { // 优惠折扣列表
            ModuleNavigator.openFindDiscountList(context, item.getSourceIdInt(),
                    item.getAttache().source_info.title, item.getAttache().source_info.cover);
        } else if ("showcarList".equals(mode)) { // 车展
            ModuleNavigator.openBrandModels(context, item.getSourceIdInt(),
                    item.getAttache().source_info.title, item.getAttache().source_info.cover, -1);
        } else if ("eventDiscount".equals(mode)) { // 车展优惠
            ModuleNavigator.openExhibitionDiscountDetail(context, item.getAttache().source_info.id, item.getAFUrlParam());
        } else {
            // Any other mode, null included since no equals above matches it, is handed to
            // ModuleRouter as the route.
            ModuleRouter.navigate(context, mode, item.getAttache().source_info.id, item.getAFUrlParam());
        }
    }

    /**
     * 打开评论编辑
     */
    public static void openCommentEditor(Context context, HomeListItem item, int position) {
        HomeListItem.Attache attache = item.media.attache;
        String type = "twitter";
        HashMap<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("", item.id + "");
        if (!TextUtils.isEmpty(type)) {
            argMap.put("type", type);
        }
        // The context must be an Activity, since the editor is started for a result.
        ToastUtil.startForResult((Activity) context, argMap, CommentEditorActivity.class, 2300);
    }

    /**
     * 打开回复编辑
     */
    public static void openReplyEditor(Context context, HomeListItem item, HomeListItem.Comment comment, int position) {
        HomeListItem.Attache attache = item.media.attache;
        String type = "twitter";
        HashMap<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("", item.id + "");
        if (!TextUtils.isEmpty(type)) {
            argMap.put("type", type);
        }
        // Position and the comment author's nickname are added before the branch, so both editors
        // receive them.
        argMap.put("key_position", position);
        argMap.put("key_name", comment.nickname);
        // A positive receiver_uid sends the reply to ReplyMoreEditorActivity, which also gets
        // source_id set to the item id; zero or negative opens CommentEditorActivity.
        if (comment.receiver_uid > 0) {
            argMap.put("", comment.id + "");
            argMap.put("", comment.pid + "");
            argMap.put("type", type);
            argMap.put("", comment.user_id + "");
            argMap.put("source_id", item.id + "");
            ToastUtil.startForResult((Activity) context, argMap, ReplyMoreEditorActivity.class, 2300);
        } else {
            argMap.put("", item.id + "");
            argMap.put("type", type);
            argMap.put("", comment.id + "");
            argMap.put("", comment.user_id + "");
            ToastUtil.startForResult((Activity) context, argMap, CommentEditorActivity.class, 2300);
        }
    }

    /**
     * Builds a Comment attributed to the current user: user_id and nickname come from the stored
     * account, so getAccount must return an account with userInfo set, or reading the nickname
     * fails.
     */
    public static HomeListItem.Comment buildComment(int id, int reply_id,
                                                    int pid, int receiver_uid, String receiver_nickname,
                                                    String text, String[] imgs) {
        HomeListItem.Comment comment = new HomeListItem.Comment();
        comment.id = id;
        comment.reply_id = reply_id;
        comment.pid = pid;
        Account account = UserUtil.getAccount(KPlayCarApp.getInstance());
        comment.user_id = UserUtil.getUserId(KPlayCarApp.getInstance());
        comment.nickname = account.userInfo.nickName;
        comment.receiver_nickname = receiver_nickname;
        comment.receiver_uid = receiver_uid;
        comment.text = text;
        comment.imgs = imgs;
        return comment;
    }

    public static HomeListItem.Comment buildComment(int id, int reply_id,
                                                    int pid, int receiver_uid, String receiver_nickname,
                                                    String text, List<String> imgs) {
        // A list that ListUtils.isEmpty reports as empty leaves images null rather than an empty
        // array. Otherwise the order is kept; for example, [a, b] becomes a two-element array a,
        // b.
        String[] images = null;
        if (!ListUtils.isEmpty(imgs)) {
            images = new String[imgs.size()];
            imgs.toArray(images);
        }
        return buildComment(id, reply_id, pid, receiver_uid, receiver_nickname,
                text, images);
    }
}
