/*
 * Requests a shake game's room information and its websocket address from YaoyiyaoApi, passing
 * buildParamsMap() to BaseModel's getData helpers. preBuildParamsMap, the base hook overridden
 * here, fills phone, token and location from the logged-in account and the app, unless a phone is
 * already set. RoomInfo is the parsed room response: it turns the description into display lines,
 * supplies a default ad slogan and withholds the prize list once the wheel status passes 3.
 * WebsocketInfo carries only the socket URL.
 */
package com.melvitra.kcwc.me.yaoyiyao.takepartin;

import android.app.Activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.SimpleCallback;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.me.yaoyiyao.YaoyiyaoApi;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Describe: 获取房间信息
 */

public class RoomInfoModel extends BaseModel {

  /**
   * Request values. phone, token, lat and lng are filled by preBuildParamsMap when phone is blank.
   */
  public String shakeid;
  public int   specificarea;
  public String lat;
  public String lng;
  public String phone;
  public String token;

  public RoomInfoModel(Activity activity) {
    super(activity);
  }

  /**
   * isStrict chooses between the base getData and getDataIgnoreDataNull helpers. Both get the same
   * request and the same callbacks.
   */
  public void getRoomInfo(SuccessCallback<RoomInfo> callback, SuccessCallback<String> msgDlg,
                          SuccessCallback<Throwable> error, SuccessCallback<Disposable> stb,
                          SimpleCallback complete,boolean isStrict) {
    if(isStrict){
      getData(YaoyiyaoApi.getService().getGameInfo(
              buildParamsMap()), callback, msgDlg, error, stb, complete);
    }else {
      getDataIgnoreDataNull(YaoyiyaoApi.getService().getGameInfo(
              buildParamsMap()), callback, msgDlg, error, stb, complete);
    }

  }

  /**
   * Only the response's url field reaches callback. Any thrown error is reported through msgDlg as
   * 网络错误 rather than through an error callback, and 连接失败 is handed to getData as an extra
   * argument.
   */
  public void getWebsocketUrl(SuccessCallback<String> callback, SuccessCallback<String> msgDlg,
                              SuccessCallback<Disposable> stb, SimpleCallback complete
  ) {
    getData(
        YaoyiyaoApi.getService().getUsage(
            buildParamsMap()),
        data -> callback.onSuccess(data.url),
        msgDlg,
        e -> msgDlg.onSuccess("网络错误"),
        stb,
        complete
        ,"连接失败");
  }

  @Override public void preBuildParamsMap() {
    super.preBuildParamsMap();
    // A non-blank phone returns here, so token and location are then not refreshed either, and
    // only the base hook runs.
    if(!HtmlFontUtil.isBlankText(phone)){
      return;
    }
    Account account = UserUtil.getAccount(mActivity);
    // With no account or no userInfo, phone stays blank, but the token and location below are
    // still filled.
    if (account != null && account.userInfo != null) {
      phone = account.userInfo.tel;
    }
    token =  UserUtil.getToken(mActivity);
    // The cast requires the running Application to be a KPlayCarApp.
    lat = ((KPlayCarApp) mActivity.getApplication()).getLat();
    lng = ((KPlayCarApp) mActivity.getApplication()).getLng();
  }

  @JsonIgnoreProperties(ignoreUnknown = true) public static class RoomInfo {
    @JsonProperty("title")
    public String title;

    @JsonProperty("activity_time")
    public String activityTime; // 活动时间

    @JsonProperty("description")
    public String description;// 活动描述

    @JsonProperty("roundsnum")
    public int roundsNum;        // 摇一摇轮数

    @JsonProperty("wheelstatusCN")
    public String wheelStatusText;

    @JsonProperty("wheelstatus")
    public String wheelStatus;

    @JsonProperty("roomstatus")
    public String roomStatus;

    @JsonProperty("roomstatusCN")
    public String roomStatusText; // 房间状态中文

    @JsonProperty("pcmap")
    public String pcMap;

    @JsonProperty("phonemap")
    public String phoneMap;

    @JsonProperty("zonesetup")
    public ZoneSetup zoneSetup;

    @JsonProperty("adlangu")
    public String adLanguage;

    /**
     * isPrize is true only for the exact string "1"; null, "0" or anything else gives false.
     */
    @JsonProperty("isPrize")
    public String prizeFlag;

    public boolean isPrize(){
      return "1".equals(prizeFlag);
    }

    /**
     * A blank description yields at most one line built from activityTime. A value such as
     * "10:00-12:00" becomes "活动时间: 10:00-12:00", but one already starting with 活动时间 is kept as is.
     * Otherwise the description is split on "\n", so "a\nb" gives two lines; Arrays.asList returns
     * a fixed-size list, so callers cannot add or remove lines.
     */
    public List<String> getActivityLines(){
        ArrayList<String> arrayList = new ArrayList<>();
        if (HtmlFontUtil.isBlankText(this.description)) {
           if(!HtmlFontUtil.isBlankText(activityTime)){
             if(activityTime.startsWith("活动时间")){
               arrayList.add(activityTime);
             }else {
               arrayList.add("活动时间: "+activityTime);
             }
           }
          return arrayList;
        }
        // Any Throwable while splitting or logging falls back to the empty list.
        try {
          String[] split = description.split("\n");
          ToastUtil.log((Object[]) split);
          return Arrays.asList(split);
        } catch (Throwable throwable) {
          throwable.printStackTrace();
          return arrayList;
        }
    }

      /**
       * A blank adlangu value falls back to the default slogan 摇动手机摇出精彩.
       */
      public String getAdLanguage() {
          if(HtmlFontUtil.isBlankText(adLanguage)){
              return "摇动手机摇出精彩";
          }
          return adLanguage;
      }

      /**
       * Nested recognition-zone object: a list of coordinate strings, the recognition range as a
       * String, and an area name.
       */
      @JsonIgnoreProperties(ignoreUnknown = true) public static class ZoneSetup {
        @JsonProperty("zonesetup")
        public List<String> coordinates;

        @JsonProperty("recognitionrange")
        public String radius;

        @JsonProperty("areaname")
        public String areaName;
      }

      @JsonProperty("prizegroup")
    public List<PrizeItemViewHolder.PrizeItem> prizeGroup;

    /**
     * wheelStatus is parsed with 0 as the default. "4" or higher returns null, while "3", blank or
     * unparsable values return prizeGroup, which may itself be null. Callers must handle null.
     */
    public List<PrizeItemViewHolder.PrizeItem> getPrizeList(){
        if(ToastUtil.parseInt(wheelStatus,0)> 3){
          return null;
        }
        return prizeGroup;
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true) public static class WebsocketInfo {
    @JsonProperty("url")
    public String url;
  }
}
