/*
 * Feed post bound from JSON by Jackson, with accessors that read its attachment whether the post
 * is original or points to another post. When media.reference is non-zero, isReference is true and
 * most getters read from media.reference_info instead of media. Callers thus get the referenced
 * post's id, attachment, source data and images through one path. Nested types mirror the JSON:
 * Media holds the attachment, images and reference, and Attache names the source model and id.
 * SourceInfo carries the source's display fields, and Comment, PraiseUser, AtUser and
 * ForwardChainImg hold list entries. Forward-chain string lists are looked up by key on both the
 * item and each comment.
 */
package com.melvitra.kcwc.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.app.extras.LinkRouteLauncher;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationModel;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.posting.insertlink.model.GlobalLinkObj;
import com.melvitra.kcwc.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeListItem implements IDynamic, Serializable {

    public int    id;
    public String add_time;
    public String source_type;
    public String source_id;
    public String content;
    public String title;
    public int    forward_count;
    public int    favior_count;
    public int    comment_count;
    public int    digg_count;
    public int    share_count;
    public String platform;

    // 展示数量
    public int visit_count;
    public int is_top;
    public int is_delete;
    public int is_favor;
    public int is_praise;
    public int user_id;
    public int forward_root;
    public int forward_parent;
    public String forward_path;
    public int visible;

    public String name;
    public String logo;
    public String full_name;
    public String cover;
    public String create_user_type;
    public int org_id;
    public String relation;
    public String distance; // 距离
    public String time_human; // 时间
    public String address;
    public String local_address;
    public int timestamp;
    public Media media;
    public int city_id;
    public HomeUserInfo user_info;
    public ArrayList<PraiseUser> praise_list;

    /**
     * Keyed string lists that getForwardChainImg searches by key.
     */
    public ArrayList<ForwardChainImg> img_chain_map;

    public ArrayList<Comment> comment_list;
    public ArrayList<Tag> topic;
    public ArrayList<AtUser> at;

    public String latitude;
    public String longitude;
    public String geo_hash;
    public String forward_link_url;
    public String created_at;
    public String praise_time;

    /**
     * Arrives as a string, and getIsLimit turns it into a boolean.
     */
    @JsonProperty("is_limit")
    public String isLimit;

    /**
     * True only when is_limit equals limit_time exactly, so null or any other value gives false.
     */
    public boolean getIsLimit() {
        return TextUtils.equals(isLimit,"limit_time");
    }

    /**
     * Returns this item unchanged as the IDynamic payload.
     */
    @Override
    public Object getDynamic() {
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A reference needs both a present media and a non-zero reference id, so null media or a
     * reference of 0 both count as an original post.
     */
    public boolean isReference() {
        return media != null && media.reference != 0;
    }

    /**
     * Example: with media.reference 42 and id 7 this returns 42, and with reference 0 it returns
     * 7.
     */
    public int getDynamicId() {

        return isReference() ? media.reference : id;
    }

    /**
     * Picks the source id from the referenced post's attachment or from this post's own, then
     * parses it. Example: 123 gives 123, while 12a or an empty value gives 0. Media and the chosen
     * attache must be non-null.
     */
    public int getSourceIdInt() {
        String id = isReference() ? media.reference_info.attache.source_id : media.attache.source_id;
        // The emptiness check must come first, because isDigitsOnly accepts an empty string, which
        // Integer.valueOf would reject.
        if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
            return Integer.valueOf(id);
        } else {
            return 0;
        }
    }

    /**
     * Same branch as getSourceIdInt, but returns the raw string, which may be null or non-numeric.
     */
    public String getSourceId() {
        return isReference() ? media.reference_info.attache.source_id : media.attache.source_id;
    }

    /**
     * Source model name from the attachment that isReference selects, with the same non-null media
     * requirement.
     */
    public String getSourceType() {
        return isReference() ? media.reference_info.attache.source_model : media.attache.source_model;
    }

    public SourceInfo getSourceInfo() {
        return isReference() ? media.reference_info.attache.source_info : media.attache.source_info;
    }

    /**
     * Central branch reused by getSourceCover, getLinkType and getSourceImages. It returns the
     * referenced post's attachment when isReference is true, otherwise this post's own.
     */
    public Attache getAttache() {
        return isReference() ? media.reference_info.attache : media.attache;
    }

    /**
     * Returns an empty string, not null, when the attachment has no source_info, but getAttache
     * must still be non-null.
     */
    public String getSourceCover() {
        return getAttache().source_info == null ? "" :
                getAttache().source_info.cover;
    }

    /**
     * Requires source_info to be present, since there is no fallback here as in getSourceCover.
     */
    public String getLinkType() {
        return getAttache().source_info.url_mode;
    }

    /**
     * Returns the referenced post's images when isReference is true, otherwise this post's own
     * media images.
     */
    public List<ImageModel> getImages() {
        return isReference() ? media.reference_info.image : media.image;
    }

    /**
     * Source images from the chosen attachment's source_info, which must be present.
     */
    public List<ImageModel> getSourceImages() {
        return getAttache().source_info.source_images;
    }

    /**
     * For a reference, media.image holds this post's own images while getImages returns the
     * referenced ones; for an original post this returns null.
     */
    public List<ImageModel> getReferenceImages() {
        return isReference() ? media.image : null;
    }

    /** 是机构或活动 */
    public boolean isOrgOrEvent() {
        // True for create_user_type org or event, and a null type gives false through both checks.
        return isOrg() || isEvent();
    }

    /** 是机构 */
    public boolean isOrg() {
        // The literal comes first, so a null create_user_type returns false.
        try {
            return "org".equals(create_user_type);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 是活动 */
    public boolean isEvent() {
        return "event".equals(create_user_type);
    }

    /** 是用户动态 */
    public boolean isUserDynamic() {
        // A null or empty type counts as a user post, while an unknown type is none of user, org
        // or event.
        return TextUtils.isEmpty(create_user_type) || "user".equals(create_user_type);
    }

    /**
     * reference holds the referenced post's id, 0 when there is none, and reference_info then
     * carries that post's content, images and attachment.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Media implements Serializable {
        public Attache attache;
        public int                 reference;
        public List<ImageModel>    image;
        public List<Tag>           topic;
        public ReferenceInfo       reference_info;
        public String              column;
    }

    /**
     * Data of the referenced post, whose attache and image take the place of Media's in the
     * getters when isReference is true.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReferenceInfo implements Serializable {
        public String              content;
        public List<ImageModel>    image;
        public Attache             attache;
        public int is_delete;
        public int user_id;
        public String              created_at;
        public String              time_human;
        public String user_avatar;
        public String              nickname;
    }

    /**
     * source_model and source_id are plain strings, read back by getSourceType, getSourceId and
     * getSourceIdInt.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attache implements Serializable {
        public String              source_model;
        public String              source_id;
        public SourceInfo          source_info;
    }

    /**
     * Flat set of display fields shared by all source models. Jackson fills only the keys present,
     * leaving other ints at 0 and references null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SourceInfo implements Serializable {
        public int    sale_rate_type;
        public int    sale_rate_value;
        public String sale_rate_text;
        public String title;
        public int    id;
        public String name;
        public String org_name;
        public String url_mode;
        public String cover;
        public int    thread;
        public String column;
        public String event;
        public String hall;
        public int    coupon_id;
        public int    event_id;
        public String s_time;
        public String e_time;
        public String vehicle_type;
        public int   is_expert;
        public String address;
        public String  star;
        public String action;

        public int      node_id;
        public String content;
        public String node_name;
        public String node_cover;
        public double   denomination;
        public int      apply_num;
        public int comment_count;

        public String soldout_time;
        public String price;
        public String brand;
        public String series;
        public String hold;

        public int     car_id;
        public int     event_status;
        public int     series_id;
        public String apply_begin_time;
        public String apply_end_time;
        public int     org_node_id;

        public String appearance_color_name;
        public String appearance_color_value;

        public String model;
        /**
         * album uses NodeEvaluationModel's image type, while source_images uses this class's own
         * ImageModel.
         */
        public List<NodeEvaluationModel.ImageModel> album;
        public List<String>        attrs;

        public List<ImageModel>    source_images;
        public AwardForwardSubInfo sub_info;

        public int ask;
        public int ask_id;

        public int roadbook_count;
        public int punch_count;
        public int thread_id;
        public int looker_number;
        public int       goods_type;
        public int       lottery_type;

        public String release_time;
        public String end_time;
        public String begin_time;
        public String start_time;

        public int book_id;
        public String qrcode_text;

        public int answer;

        public int sale_num;

        public int create_type;

        public String button;

        public GlobalLinkObj link_info;
    }

    /**
     * Link object whose click routes through LinkRouteLauncher, using its own model and web_url
     * along with the inherited route maps.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AwardForwardSubInfo extends GlobalLinkObj implements Serializable {
        public String               model;
        public String               id;
        public String  web_url;
        public ArrayList<String> list;

        @Override
        public void onClick(Context context, ModuleNavigator.ExtraArg... e) {
            // route_map and route_param_map come from GlobalLinkObj, and any extra args are passed
            // on unchanged.
            LinkRouteLauncher.routeOrWebPage(context, route_map, route_param_map,
                    model,
                    web_url, e);
        }
    }

    /**
     * Adapts the JSON url, width and height to IImageModel, with getImg returning url.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImageModel implements IImageModel, Serializable {

        public String url;
        public int    width;
        public int    height;

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public String getImg() {
            return url;
        }
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PraiseUser implements Serializable {
        public int    id;
        public String avater;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Comment implements Serializable {
        public int    id;
        public int   user_id;
        public String nickname;
        public int    receiver_uid;
        public String receiver_nickname;
        public String text;
        public String[]             imgs;
        public int                  pid;
        public int                  reply_id;
        public ArrayList<ForwardChainImg> img_chain_map;

        /**
         * Returns the list of the first entry whose key equals the given key. It returns null when
         * img_chain_map is empty or nothing matches, and TextUtils.equals lets a null key match an
         * entry whose key is null.
         */
        public ArrayList<String> getForwardChainImg(String key) {
            if (ListUtils.isListEmpty(img_chain_map)) {
                return null;
            } else {
                for (ForwardChainImg img : img_chain_map) {
                    if (TextUtils.equals(key, img.key)) {
                        // The first match wins, so later entries with the same key are never
                        // reached.
                        return img.list;
                    }
                }
            }
            return null;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AtUser implements Serializable {
        public int    user_id;
        public String nickname;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ForwardChainImg implements Serializable {
        public String         key;
        public ArrayList<String> list;
    }

    /**
     * 获取转发链图片
     */
    public ArrayList<String> getForwardChainImg(String key) {
        // Same lookup as Comment.getForwardChainImg, run over the item's own img_chain_map.
        if (ListUtils.isListEmpty(img_chain_map)) {
            return null;
        } else {
            for (ForwardChainImg img : img_chain_map) {
                if (TextUtils.equals(key, img.key)) {
                    return img.list;
                }
            }
        }
        return null;
    }

    public ModuleNavigator.ExtraArg getAFUrlParam() {
        // A reference passes an empty string, so only an original post hands its forward_link_url
        // to parseUrlParam.
        return AwardForwardBuz.parseUrlParam(isReference() ? "" : forward_link_url);
    }
}
