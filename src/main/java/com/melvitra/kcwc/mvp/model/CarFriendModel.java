/*
 * Home-page friend feed, with a deep tree of nested types beneath it. Each ListData row carries
 * profile fields, activity fields (title, cover, begin_time, end_time, hold coordinates), a red
 * packet, an ad and a detail block all at once, so any single row may leave many of them null or
 * zero. The profile tree runs from DetailData through Skill, Hobby, Track and Feed, then down
 * through Data, Media and Attache to SourceInfo. Every nested class ignores unknown keys. Fields
 * without JsonProperty bind to keys spelled exactly like the Java name, such as message_id or
 * begin_time.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.posting.insertlink.model.GlobalLinkObj;

import java.io.Serializable;
import java.util.List;

/**
 * Summary:首页车友
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarFriendModel implements Serializable {

    @JsonProperty("has_message")
    public int hasMessage;

    @JsonProperty("info_step")
    public int infoStep;

    /**
     * Null when "list" is missing, and an empty list when the array is empty.
     */
    @JsonProperty("list")
    public List<ListData> listData;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListData implements Serializable {
        public int id;
        public String nickname;
        public int age;

        public int sex; // 1是男 2是女
        public String avatar;
        /**
         * 标签
         */
        @JsonProperty("hobby_tag")
        public List<String> hobbytTag;

        public List<Tag> tags;

        /**
         * 招募
         */
        @JsonProperty("recruit")
        public List<SkillModel> recruit;

        /**
         * This field and the other snake_case fields below without an annotation (arouse_id,
         * scene_id, source_id, hold_latitude and so on) bind by their exact Java names. Renaming
         * any of them breaks deserialization.
         */
        public String message_id;


        public String signs; // 签名


        public String scene;

        public  int status;



        public int visible;


        @JsonProperty("position_tag")
        public List<CarFriendModel.PositionTag> positionTag;





        @JsonProperty("car_list")
        public List<CarFriendModel.CarList> carList;

        public String distance;


        public int online; //在线状态。 1 在线

        @JsonProperty("activity")
        public Activity activity;

        public int arouse_id; //唤醒对象id，等于0表示未唤醒

        public int scene_id; // 场景id

        public int comment_count;


        public int source_id;

        public int dirention;//推荐类型 1是 活动



        public String type;

        /**
         * 签名
         */
        @JsonProperty("sign_text")
        public String signText;


      /**
       * Full profile block from "detail". It reuses the shared Skill, Hobby and Track types
       * declared further down.
       */
      @JsonProperty("detail")
        public DetailData detailData;


        public int days;

        public String hold;
        /**
         * Coordinates arrive as Strings and are not parsed here. A caller doing numeric work must
         * parse them and handle null or empty values.
         */
        public String hold_latitude;
        public String hold_longitude;
        public String local;
        /**
         * 活动标题
         */
        public String title;

        // 封面
        public String cover;

        //开始时间
        public String begin_time;


        //创建着id
        public int create_by;

        //结束时间
        public String end_time;

        /**
         * 用户信息
         */
        public User user_info;

        @JsonProperty("is_completed")
        public boolean isCompleted;


        public List<Tag> crowd;

        /**
         * 红包
         */
        @JsonProperty("redpack")
        public RedPacket redpack;


        public int punch_count;

        @JsonProperty("friend_circle")
        public int friendCircle; //0 是活动   1 是车友圈

        public int catid;


        @JsonProperty("imid")
        public String imId;


        public String follow_log;



        /**
         * Reuses BannerNewModel.Data, so an ad can travel inside the same row type as friends and
         * activities.
         */
        public BannerNewModel.Data ads;//广告
        /**
         * Bound from the key "main", not "activity". The object under "activity" goes to the
         * activity field above.
         */
        @JsonProperty("main")
        public String activityStr;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public  static class  RedPacket{

        public int id;
        public String name;

    }

    /**
     * Fills user_info. The role flags are plain ints bound by their snake_case names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User{

        public int age;
        public String avatar;

        public int id;
        public int is_doyen; // 是否车友团团长
        public int is_master; // 是否车系车
        public int is_model; // 是否车模
        public int is_vip; // 是否vip会员

        public String nickname;

        public int sex;

        public String tel;

        public String username;


    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Tag implements Serializable{


        public int create_by;
        public int id;
        public String title;


    }

    /**
     * A name and type pair, used in both ListData and DetailData position_tag lists.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
   public  static class  PositionTag implements  Serializable{
        public String name;
        public String type;
    }


    /**
     * One car entry with name, type and logo. isMaster is bound from "is_master".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarList implements Serializable{

        public String name;
        public String type;
        public String logo;


        @JsonProperty("is_master")
        public int isMaster;
    }

    /**
     * Profile detail nested in a feed row. It resembles CarFriendDetailModel but uses this file's
     * Serializable types, and it adds pug, car_type, online, age and the isFollow flag.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
   public static class DetailData implements  Serializable{



        @JsonProperty("car_list")
        public List<CarFriendModel.CarList> carList;


        /**
         * 技能
         */
        @JsonProperty("skill")
        public CarFriendModel.Skill skill;


        /**
         * 户外
         */
        @JsonProperty("road_trip")
        public CarFriendModel.Skill roadTrip;



        /**
         * pug appears both here and inside Hobby, and each occurrence binds independently.
         */
        @JsonProperty("pug")
        public Skill pug;


        /**
         * 车型
         */
        @JsonProperty("car_type")
        public CarFriendModel.Skill carType;


        /**
         * 爱好标签
         */
        @JsonProperty("hobby_tag")

        public List<String> hobbytTag;

        @JsonProperty("position_tag")
        public List<CarFriendModel.PositionTag> positionTag;

        public String signs;

        public String avatar;

        public String nickname;

        public int online;

        /**
         * 自定义标签
         */
        @JsonProperty("user_defined")
        public CarFriendModel.Skill userDefined;

        public CarFriendModel.Hobby hobby;


        //100米以内
        public String distance;

        //地址
        public String location;


        public CarFriendModel.Track track;

        /**
         * 性别 1：男  2：女
         */
        public int sex;

        /**
         * 日常活动
         */
        @JsonProperty("activity")
        public List<Activity> activityList;


        /**
         * 签名
         */
        @JsonProperty("sign_text")
        public String signText;

        /**
         * 最后活动时间
         */
        @JsonProperty("activte_time")
        public String activteTime;

        public int age;

        /**
         * A single Feed object holding a count and a data list, whereas CarFriendDetailModel's
         * feed is a plain list.
         */
        public CarFriendModel.Feed feed;


        public CarFriendModel.Detail detail;

        public List<Follow> follow;


        public int id;
        public CarFriendModel.Expert expert;


        @JsonProperty("is_follow")
        public int isFollow;//是否关注 0：没有关注 1：已关注




    }

    @JsonIgnoreProperties(ignoreUnknown = true)

   public  static class Activity implements Serializable{
        public int id;
        public String cover;
        public String type;

        public String title;
        public int scene_id;
        public String scene;
    }


    /**
     * Shared tag section: a type string and a list of names. Jackson leaves names null when the
     * key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Skill implements Serializable{

      public String type;
        public List<String> names;

    }



    /**
     * One feed entry: content, cover, a media bundle, a default-cover flag and a type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable{

        public String content;
        public int id;

        /**
         * 封面
         */
        public String cover;


        /**
         * 图集
         */
        public CarFriendModel.Media media;

        @JsonProperty("is_default_cover")
        public int isDefaultCover;

        public String type;

        public int is_zj; //是否被展览

    }

    /**
     * Holds the images, topics, an attachment, and an int reference paired with a reference_info
     * object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)

   public static class  Media implements Serializable{

        public List<CarFriendModel.Image> image;

       public List<CarFriendModel.Topic> topic;

        public int reference;
        public CarFriendModel.Attache attache;

        public CarFriendModel.ReferenceInfo reference_info;


    }

    /**
     * Pairs source_id and source_model with a SourceInfo object that carries the attached item's
     * fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attache implements Serializable{



        public int source_id;

        public String source_model;
        public SourceInfo source_info;


    }

    /**
     * Fields for several kinds of attached content sit side by side: goods (goods_type, series,
     * brand, price), questions (ask_id, ask_status, ask_type, answer), links (link_info,
     * url_mode), and times and place. Whatever a given attachment omits stays null or 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SourceInfo implements Serializable{



        public String action;

        public int thread_id;

        public int ask_id;


        // 封面
        public String cover;

        public String desc;

        // 模式
        public String goods_type;
        public String hold;
        public String hold_latitude;
        public String hold_longitude;
       // 车型
        public String series;
        // 品牌
        public String brand;
        // 价格
        public String price;


        public int answer;


        // 提问状态
        public String ask_status;

        // 提问类型
        public int ask_type;



        /**
         * Typed with GlobalLinkObj from the posting module, so its shape is set by that class.
         */
        @JsonProperty("link_info")
        public GlobalLinkObj link_info;

        public String title;

        public String content;

        public String url_mode;

        //开始时间
        public String begin_time;


        //结束时间
        public String end_time;

        public int id;


        public int is_expert;

        public int source_id;

        public String source_model;

        public String column;

        public String button;
    }

    /**
     * Declares no fields. Because unknown keys are ignored, any object under reference_info
     * becomes an empty instance and its contents are dropped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReferenceInfo  implements Serializable{


    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Topic  implements Serializable{

        public int id;
        public String name;


    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Image  implements Serializable{

        public int id;
        public String name;


    }

    /**
     * num is bound straight from JSON and is not derived from the size of data.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Feed  implements Serializable{

        public int num;
       public List<CarFriendModel.Data> data;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Track implements Serializable{


        @JsonProperty("travel")
        public CarFriendModel.Skill travel;

        /**
         * 周边
         */
        @JsonProperty("local")
        public CarFriendModel.Skill local;


    }

    /**
     * Seven Skill sections, including pug, which CarFriendDetailModel.Hobby lacks.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
  public   static class Hobby implements Serializable{


        @JsonProperty("movie")
        public Skill movie;

        /**
         * 音乐
         */
        @JsonProperty("music")
       public Skill music;

        /**
         * 生活
         */
        @JsonProperty("life")
       public Skill life;



        /**
         * 美食
         */
        @JsonProperty("food")
        public Skill food;

        /**
         * 阅读
         */
        @JsonProperty("read")
       public Skill read;

        /**
         * 运动
         */
        @JsonProperty("sport")
       public Skill sport;

        /**
         * 萌宠
         */
        @JsonProperty("pug")
       public Skill pug;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Follow  implements Serializable{

        public int id;

        public String title;


    }

    /**
     * Four strings. homeTown and workArea are mapped from snake_case keys.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
  public   static class Detail  implements Serializable{

        /**
         * 居住地
         */
        public String position;

        /**
         * 注册时间
         */
        public String register;

        /**
         * 家乡
         */
        @JsonProperty("home_town")
        public String homeTown;

        /**
         * 工作领域
         */

        @JsonProperty("work_area")
        public String workArea;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Expert  implements Serializable{



        public String authenticate;
    }


}
