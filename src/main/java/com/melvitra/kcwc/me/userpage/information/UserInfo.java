/*
 * Describes the user page's profile payload as Jackson deserializes it from JSON, with nested
 * types for certification, detail, expert, car, tag and list data. Unknown JSON keys are ignored
 * on every class here. Several nested item types implement FlowLayoutContentItemHolder.ContentItem
 * or QunItemViewHolder.QunItem, so the view holders can render them directly as flow-layout tags
 * or as cover-and-name cells. TagGroup turns its plain name list into ContentItems on first
 * request and caches them.
 */
package com.melvitra.kcwc.me.userpage.information;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.me.userpage.information.view.FlowLayoutContentItemHolder;
import com.melvitra.kcwc.me.userpage.information.view.QunItemViewHolder;
import com.melvitra.kcwc.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the converter factory's Md5Signed annotation. UserInfoNewFragment separately calls
 * checkMd5 on successive responses of this type to decide whether to rebind.
 */
@com.melvitra.kcwc.network.JacksonConverterFactory.Md5Signed
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VipCertification {
        @JsonProperty("position_name")
        public String positionName;
        @JsonProperty("org_name")
        public String orgName;
        @JsonProperty("service_brands")
        public List<String> serviceBrands;
    }

    /**
     * Declares no fields, so with ignoreUnknown any follow_data object deserializes to an empty
     * instance and its contents are dropped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowData {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DetailInfo {
        @JsonProperty("work_area")
        public String workArea;
        @JsonProperty("position")
        public String position;
        @JsonProperty("home_town")
        public String homeTown;
        @JsonProperty("register")
        public String register;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExpertInfo {
        @JsonProperty("description")
        public String description;

        @JsonProperty("authenticate")
        public String authenticate;
    }

    /**
     * 关注
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowItem implements FlowLayoutContentItemHolder.ContentItem {
        /**
         * This id is what FlowLayoutContentItemHolder.onItemClick passes to
         * TopicCommonDetailActivity when the tag is tapped.
         */
        @JsonProperty("id")
        public int id;
        @JsonProperty("title")
        public String title;

        @Override
        public boolean isHighlighted() {
            // bindWrapper uses isHighlighted to set the detail view's visibility, and follow tags
            // always report false.
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public String getType() {
            // The type is never read on click, because onItemClick matches FollowItem first and
            // opens the entry by id.
            return "";
        }
    }

    // 社区
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CommunityItem implements FlowLayoutContentItemHolder.ContentItem, QunItemViewHolder.QunItem {
        /**
         * Implements both item interfaces, so one community entry can be shown as a flow tag
         * (title) or as a cover cell (cover, with the title as its name). A tap opens it by id,
         * just like a follow tag.
         */
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("title")
        public String title;
        @JsonProperty("msg_num")
        public int msgNum;
        @JsonProperty("id")
        public int id;

        @Override
        public boolean isHighlighted() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public String getType() {
            return null;
        }

        @Override
        public CharSequence getName() {
            return title;
        }

        @Override
        public String getCover() {
            return cover;
        }
    }

    // 圈子
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GroupItem implements QunItemViewHolder.QunItem {
        /**
         * Used only as a cover cell: avatar serves as the cover and name as the displayed name.
         */
        @JsonProperty("name")
        public String name;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty("id")
        public int id;

        @Override
        public CharSequence getName() {
            return name;
        }

        @Override
        public String getCover() {
            return avatar;
        }
    }

    // 活动
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityItem implements QunItemViewHolder.QunItem {
        /**
         * Used only as a cover cell. getName returns null, so an activity cell gets its cover and
         * no name.
         */
        @JsonProperty("id")
        public int id;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("type")
        public String type;

        @Override
        public CharSequence getName() {
            return null;
        }

        @Override
        public String getCover() {
            return cover;
        }
    }

    @JsonProperty("bj_image")
    public String bjImage;
    @JsonProperty("level")
    public int level;
    @JsonProperty("is_model")
    public int isModel;
    @JsonProperty("follow_num")
    public int followNum;
    @JsonProperty("fans_num")
    public int fansNum;
    @JsonProperty("id")
    public int id;
    @JsonProperty("is_doyen")
    public int isDoyen;
    @JsonProperty("is_master")
    public int isMaster;
    @JsonProperty("is_vip")
    public int isVip;
    /**
     * VipInfoHolder builds the organization and brand text only when this equals exactly 1 and
     * vipCertification is present.
     */
    @JsonProperty("is_sale")
    public int isSale;
    @JsonProperty("age")
    public int age;
    @JsonProperty("nickname")
    public String nickname;
    @JsonProperty("distance")
    public String distance;
    /**
     * The JSON key is matched as spelled, activte_time. Changing the string would stop the value
     * from binding.
     */
    @JsonProperty("activte_time")
    public int activeTime;
    @JsonProperty("avatar")
    public String avatar;
    @JsonProperty("sex")
    public int sex;
    @JsonProperty("car_logo")
    public String carLogo;
    /**
     * May be null. VipInfoHolder checks for that before reading any certification field.
     */
    @JsonProperty("vip_certification")
    public VipCertification vipCertification;
    /**
     * VipInfoHolder shows the expert description as fallback text when no certification text has
     * been built.
     */
    @JsonProperty("expert")
    public ExpertInfo expert;
    @JsonProperty("is_show_tel")
    public int isShowTel;
    @JsonProperty("is_follow")
    public int isFollow;
    @JsonProperty("follow_data")
    public FollowData followData;
    /**
     * When this is null, DetailInfoHolder hides its whole section.
     */
    @JsonProperty("detail")
    public DetailInfo detail;

    @JsonProperty("follow")
    public List<FollowItem> follow;
    @JsonProperty("community")
    public List<CommunityItem> community;
    @JsonProperty("group")
    public List<GroupItem> group;
    @JsonProperty("tel")
    public String tel;
    @JsonProperty("imid")
    public String imid;
    @JsonProperty("love_car")
    public LoveCarInfo loveCar;
    /**
     * skill, user_defined and road_trip each carry one tag list that shares a single type,
     * rendered through TagGroup.getItems.
     */
    @JsonProperty("skill")
    public TagGroup skill;
    @JsonProperty("user_defined")
    public TagGroup userDefined;
    @JsonProperty("road_trip")
    public TagGroup roadTrip;
    @JsonProperty("hobby")
    public HobbyInfo hobby;
    @JsonProperty("track")
    public TrackInfo track;
    @JsonProperty("activity")
    public List<ActivityItem> activity;
    @JsonProperty("sign_text")
    public String signText;
    @JsonProperty("community_num")
    public int communityNum;
    @JsonProperty("group_num")
    public int groupNum;

    /**
     * Brand and series are separate lists of the same item type. Both render as flow tags and can
     * be highlighted.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LoveCarInfo {
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarSeriesItem implements FlowLayoutContentItemHolder.ContentItem {
            @JsonProperty("name")
            public String name;
            @JsonProperty("is_master")
            public int isMaster;

            @JsonProperty("type")
            public String type;

            @Override
            public boolean isHighlighted() {
                // A car entry is highlighted only when is_master is exactly 1, which shows the
                // tag's detail view. A value of 0, or any other value, leaves it off.
                return isMaster == 1;
            }

            @Override
            public CharSequence getTitle() {
                return name;
            }

            @Override
            public String getType() {
                // This item falls through to the last branch of onItemClick, so the type and name
                // are what TagFilterListActivity receives.
                return type;
            }
        }

        @JsonProperty("brand")
        public List<CarSeriesItem> brand;
        @JsonProperty("series")
        public List<CarSeriesItem> series;
    }

    /**
     * A named tag list in which every name shares one type. Its items are built on demand for the
     * flow layout.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TagGroup {
        @JsonProperty("names")
        public List<String> names;
        @JsonProperty("type")
        public String type;

        /**
         * getItems fills this once on its first call and reuses it afterwards. Names or a type
         * changed after that first call do not show up in the items.
         */
        public transient List<FlowLayoutContentItemHolder.ContentItem> cachedItems = null;

        public List<FlowLayoutContentItemHolder.ContentItem> getItems() {
            if (cachedItems != null) return cachedItems;
            cachedItems = new ArrayList<>();
            // When ListUtils.isEmpty reports names as empty, an empty list is cached and returned,
            // so callers always get a list rather than null.
            if (ListUtils.isEmpty(names)) return cachedItems;
            for (String name : names) {
                // Each name becomes a SimpleContentItem carrying this group's type. For example,
                // names [a, b] with type t give two unhighlighted tags both typed t, and a tap on
                // one sends t and its title to TagFilterListActivity.
                cachedItems.add(new FlowLayoutContentItemHolder.SimpleContentItem(name, type));
            }
            return cachedItems;
        }
    }

    /**
     * Seven independent tag groups, any of which may be null when the key is absent from the JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HobbyInfo {
        @JsonProperty("movie")
        public TagGroup movie;

        @JsonProperty("music")
        public TagGroup music;

        @JsonProperty("sport")
        public TagGroup sport;

        @JsonProperty("food")
        public TagGroup food;

        @JsonProperty("life")
        public TagGroup life;

        @JsonProperty("read")
        public TagGroup read;

        @JsonProperty("pug")
        public TagGroup pug;
    }

    /**
     * Travel and local track tags, each a TagGroup with its own type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TrackInfo {
        @JsonProperty("travel")
        public TagGroup travel;
        @JsonProperty("local")
        public TagGroup local;
    }
}
