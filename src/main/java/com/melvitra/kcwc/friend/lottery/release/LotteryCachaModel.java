/*
 * Holds the state of a lottery being composed as a Serializable bag of public fields that Jackson
 * reads while ignoring unknown properties. allIsEmpty reports whether any of a chosen subset of
 * fields holds content. logParams writes field values to the error log. addAction and removeAction
 * manage the selected actions, matching entries by title.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.friend.carplay.activity.LocalTip;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.mvp.model.LotteryAddActionPolo;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;
import com.melvitra.kcwc.mvp.model.User;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class LotteryCachaModel implements Serializable {

    public ArrayList<CarFirendSelectModel.CarFirendSelectItem> mFollowFriends;
    /** The saved lottery's followed uids ("1,22,34"); newly picked friends are added to them. */
    public String mFollowUids;

    public  ArrayList<LotteryCouponModel.ListBean> mSelectCoupons;
    public  ArrayList<LotteryAddActionPolo> mSelectActions;
    public   ArrayList<LotteryRoadBookModel.ListBean> mSelectBooks;

    public int mSelectedGroup;
    public int join_follow_me;
    /**
     * is_fb starts at 1, while every other int field defaults to 0.
     */
    public int is_fb = 1;
    public String mCityID;
    public String mCityName;

    public int openConditionType;
    public String openTime;
    public String openNumLimit;
    public String priceNum;

    public  int Six_Man;
    public  int Six_Woman ;
    public int Year_Start;
    public  int Year_End;

    public int signFirst;
    public int consumeFirst;
    public int consumeType;
    public String consumeNum;

    public String lottery_id;

    public String coverUrl;
    public String title;
    public String content;
    public LocalTip address;

    public int visible;//可见性
    public ArrayList<User> visible_friends;
    public int lottery_type;//抽奖类型

    /**
     * Initialised to an empty string, so unlike the other String fields it is not null on a fresh
     * instance.
     */
    public String mFirstRoadBookName="";


    /**
     * Checks the text fields content, title, coverUrl, priceNum, openNumLimit, openTime and
     * mCityID, and the friend, action, book and coupon lists; null and empty count alike. Int
     * fields, address, lottery_id, mCityName, mFollowUids and visible_friends are not looked at.
     * For example, a model whose only value is Six_Man = 3 still returns true.
     */
    public boolean allIsEmpty() {
        if (!TextUtils.isEmpty(content)) return false;
        if (!TextUtils.isEmpty(title)) return false;
        if (!TextUtils.isEmpty(coverUrl)) return false;
        if (!TextUtils.isEmpty(priceNum)) return false;
        if (!TextUtils.isEmpty(openNumLimit)) return false;
        if (!TextUtils.isEmpty(openTime)) return false;

        if (mFollowFriends != null && !mFollowFriends.isEmpty()) return false;
        if (!TextUtils.isEmpty(mCityID)) return false;

        if (mSelectActions != null && !mSelectActions.isEmpty()) return false;
        if (mSelectBooks != null && !mSelectBooks.isEmpty()) return false;
        if (mSelectCoupons != null && !mSelectCoupons.isEmpty()) return false;

        return true;
    }

    /**
     * Every value goes out at error level. Null lists and empty strings print as "--null--", and
     * lists print only their size, so an empty list shows as "0--".
     */
    public void logParams() {
        String empty = "--null--";
        Log.e("--mSelectBooks--", (mSelectBooks == null) ? empty : mSelectBooks.size() + "--");
        Log.e("--mSelectCoupons--", (mSelectCoupons == null) ? empty : mSelectCoupons.size() + "--");
        Log.e("--mSelectActions--", (mSelectActions == null) ? empty : mSelectActions.size() + "--");
        Log.e("--mCityID--", (TextUtils.isEmpty(mCityID)) ? empty:mCityID);
        Log.e("--mCityName--", (TextUtils.isEmpty(mCityName)) ? empty:mCityName);
        Log.e("--mCityName--", ((TextUtils.isEmpty(mCityName)) ? empty:mCityName));
        Log.e("--mSelectedGroup--", mSelectedGroup + "--参与用户组--");
        Log.e("--join_follow_me--", join_follow_me + "--参与后关注我1-");
        Log.e("--mFollowFriends--", (mFollowFriends == null) ? empty : mFollowFriends.size() + "-同时关注好友-");
        Log.e("--openConditionType--", openConditionType + "--开奖类型-");
        Log.e("--openTime--", (TextUtils.isEmpty(openTime)) ?empty:openTime);
        Log.e("--openNumLimit--", (TextUtils.isEmpty(openNumLimit))?empty:openNumLimit);
        Log.e("--priceNum--", (TextUtils.isEmpty(priceNum)) ?empty:priceNum);
        Log.e("--Six_Man--", Six_Man + "--男女比例-");
        Log.e("--Six_Woman--", Six_Woman + "--男女比例-");
        Log.e("--Year_Start--", Year_Start + "--男女优先段-");
        Log.e("--Year_End--", Year_End + "--男女优先段-");
        Log.e("--signFirst--", signFirst + "--签到优先-");
        Log.e("--consumeFirst--", consumeFirst + "--消费优先-");
        Log.e("--consumeType--", consumeType + "--消费类型-");
        Log.e("--lottery_type--", lottery_type + "--抽奖类型-");
        Log.e("--consumeNum--", (TextUtils.isEmpty(consumeNum)) ? empty:consumeNum);
        Log.e("--coverUrl--", (TextUtils.isEmpty(coverUrl)) ? empty:coverUrl);
        Log.e("--title--", (TextUtils.isEmpty(title)) ? empty:title);
        Log.e("--content--", (TextUtils.isEmpty(content)) ? empty:content);
        // address is null-checked before its address field is read, so a missing LocalTip logs the
        // placeholder.
        Log.e("--address--", (address == null || TextUtils.isEmpty(address.address)) ? empty:address.address);
        Log.e("--visible--", visible + "--可见性-");
        Log.e("--visible_friends--", (visible_friends == null) ? empty:visible_friends.size() + "--");
    }

    /**
     * Creates the list on first use. An action whose title is already present is dropped, not
     * swapped in. TextUtils.equals treats two null titles as equal, so only one untitled action is
     * kept.
     */
    public void addAction(LotteryAddActionPolo action) {
        if (mSelectActions == null) {
            mSelectActions = new ArrayList<LotteryAddActionPolo>();
        }
        boolean hited = false;
        for (LotteryAddActionPolo item : mSelectActions) {
            if (TextUtils.equals(action.title, item.title)) {
                hited = true;
                break;
            }
        }
        if (!hited) {
            mSelectActions.add(action);
        }

    }


    /**
     * Also creates the list when it is null, so afterwards mSelectActions is non-null. Nothing is
     * removed unless some entry shares the action's title.
     */
    public void removeAction(LotteryAddActionPolo action) {
        if (mSelectActions == null) {
            mSelectActions = new ArrayList<LotteryAddActionPolo>();
        }
        boolean hited = false;
        for (LotteryAddActionPolo item : mSelectActions) {
            if (TextUtils.equals(action.title, item.title)) {
                hited = true;
                break;
            }
        }
        if (hited) {
            mSelectActions.remove(action);
        }
    }

}
