/*
 * Loads and submits prize verification for one shake record. getVerificatData fetches the prize
 * detail and verify submits the verification, each through BaseModel's helpers with
 * buildParamsMap(). In test mode, each instead calls getDataTest against a fixed mock address. The
 * token is read once at construction, while uid, wheelsnum and shakeid are package fields the
 * activity sets from its intent before the first request. PrizeVerifyInfo is the parsed detail and
 * turns its info list into styled lines.
 */
package com.melvitra.kcwc.me.yaoyiyao.verification;

import android.app.Activity;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.SimpleCallback;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.me.yaoyiyao.YaoyiyaoApi;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Describe: 摇一摇核销Model
 */
public class YiyVModel extends BaseModel {

    /**
     * Set by YiyVerificationActivity from its intent extras right after construction.
     */
    String uid;
    String wheelsnum;
    String shakeid;
    String token;

    public YiyVModel(Activity activity) {
        super(activity);
        // Read only here, so a token change after construction is not seen by this instance.
        token =  UserUtil.getToken(mActivity);
    }

    public void getVerificatData(SuccessCallback<PrizeVerifyInfo> data,
                                 SuccessCallback<String> msg,
                                 SuccessCallback<Throwable> e,
                                 SuccessCallback<Disposable> disposableSuccessCallback,
                                 SimpleCallback complete) {
        // Test mode returns after the mock call, so the real request is never made.
        if(AppConfig.isTestMode()){
            getDataTest("http://yapi.example/mock/143/v1/prize/detail",data, msg, e,
                    disposableSuccessCallback, complete);
            return;
        }
        getData(YaoyiyaoApi.getService().getPrizeDetail(buildParamsMap()),
                data, msg, e, disposableSuccessCallback, complete);
    }

    public void verify(SuccessCallback<Object> data,
                       SuccessCallback<String> msg,
                       SuccessCallback<Throwable> e,
                       SuccessCallback<Disposable> disposableSuccessCallback,
                       SimpleCallback complete) {

        if(AppConfig.isTestMode()){
            getDataTest("http://yapi.example/mock/143/v1/prize/verify",data, msg, e,
                    disposableSuccessCallback, complete);
            return;
        }
        // Verification uses getDataIgnoreDataNull, and its result reaches the caller as a plain
        // Object.
        getDataIgnoreDataNull(YaoyiyaoApi.getService().verifyPrize(buildParamsMap()),
                data, msg, e, disposableSuccessCallback, complete);
    }

    @JsonIgnoreProperties(ignoreUnknown = true) public static class PrizeVerifyInfo {
        @JsonProperty("info")
        public List<VerifyInfoItem> infoList;

        @JsonProperty("nameofprize")
        public String nameOfPrize;

        /**
         * "1" makes isPrize true and "2" makes isSecondPrize true; any other value leaves both
         * false, and they are never both true.
         */
        @JsonProperty("isprize")
        public String prizeFlag;

        public boolean isPrize(){
            return "1".equals(prizeFlag);
        }
        public boolean isSecondPrize(){
            return "2".equals(prizeFlag);
        }

        /**
         * A null info list gives an empty list. Each item becomes "title: value" in 16dp text
         * coloured 0xFF666666, so title 奖品 with value 手机 becomes "奖品: 手机".
         */
        public ArrayList<CharSequence> buildInfoTexts() {
            ArrayList<CharSequence> itemLinesText = new ArrayList<>();
            if (null == infoList) {
                return itemLinesText;
            }
            for (VerifyInfoItem verifyInfoItem : infoList) {
                itemLinesText.add(ViewUtil.getSpannableString(
                        verifyInfoItem.title+": "+verifyInfoItem.value,
                        new AbsoluteSizeSpan(16, true),
                        new ForegroundColorSpan(0xFF666666))
                        );
            }
            return itemLinesText;
        }

        @JsonProperty("pic")
        public String pic;

        @JsonIgnoreProperties(ignoreUnknown = true) public static class VerifyInfoItem {
            @JsonProperty("title")
            public String title;

            @JsonProperty("value")
            public String value;
        }
    }
}
