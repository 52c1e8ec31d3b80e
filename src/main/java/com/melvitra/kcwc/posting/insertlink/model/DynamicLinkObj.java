/*
 * Display model for a linked item, with a bold title, two description lines and a cover URL. The
 * three-argument constructor picks one trans method by sourceModel. Each trans method copies and
 * formats fields from a DynamicShareObj. Only the activity and eventActivity paths set desc2. The
 * others leave it null, so the item view hides that line.
 */
package com.melvitra.kcwc.posting.insertlink.model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.util.TextUtil;

import java.io.Serializable;

/**
 * FILE NAME: DynamicLinkObj<br>
 * PACKAGE  : com.melvitra.kcwc.posting.insertlink.model
 */

public class DynamicLinkObj implements Serializable {


    public CharSequence title;
    public CharSequence desc1;
    public CharSequence desc2;
    public String cover;
    public int id;
    public String sourceModel;

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getDesc1() {
        return desc1;
    }

    public CharSequence getDesc2() {
        return desc2;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public DynamicLinkObj() {

    }

    /**
     * Matching is exact and case-sensitive. Any sourceModel that is not listed, including null,
     * falls through to transDefault.
     */
    public DynamicLinkObj(int id, String sourceModel, DynamicShareObj shareObj) {

        this.id = id;
        this.sourceModel = sourceModel;
        if ("activity".equals(sourceModel)) {
            transActivity(shareObj);
        } else if ("eventActivity".equals(sourceModel)) {
            transEventActivity(shareObj);
        } else if ("node_comment".equals(sourceModel)) {
            transNodeComment(shareObj);
        } else if ("goods".equals(sourceModel)) {
            transGoods(shareObj);
        } else {
            transDefault(shareObj);
        }
    }

    public void transActivity(DynamicShareObj shareObj) {
        this.title = getReferenceTitle(shareObj.title);
        // The two times are concatenated as strings around the fixed separator. They are not
        // parsed or checked.
        this.desc1 = shareObj.begin_time + " 至 " + shareObj.end_time;
        this.desc2 = shareObj.hold;
        this.cover = shareObj.cover;
    }

    public void transEventActivity(DynamicShareObj shareObj) {
        this.title = getReferenceTitle(shareObj.title);
        this.desc1 = shareObj.start_time + " 至 " + shareObj.end_time;
        this.desc2 = shareObj.org_name;
        this.cover = shareObj.cover;
    }

    public void transGoods(DynamicShareObj shareObj) {
        this.title = getReferenceTitle(shareObj.title);

        Context cx = KPlayCarApp.getAppContext();
        int color = cx.getResources().getColor(R.color.text_color68);
        String price = "\uffe5" + shareObj.price;
        if ("0".equals(shareObj.price) || "0.0".equals(shareObj.price)){
            String temp ="面议";
            // Both calls pass the same string as the text and the keyword, together with the
            // text_color68 color.
            this.desc1 =  TextUtil.highlightKeywordColor(temp,temp, color);
        }else {
            this.desc1 =  TextUtil.highlightKeywordColor(price,price, color);
        }

        this.cover = shareObj.cover;
    }

    public void transNodeComment(DynamicShareObj shareObj) {
        this.title = getReferenceTitle(shareObj.title);
        // star and content are joined into a single line inside the fixed label text.
        this.desc1 = "评分："+shareObj.star+"分；"+shareObj.content;
        this.cover = shareObj.cover;
    }

    public void transDefault(DynamicShareObj shareObj) {
        this.title = getReferenceTitle(shareObj.title);
        this.desc1 = shareObj.desc;
        this.cover = shareObj.cover;
    }

    private SpannableString getReferenceTitle(String title) {

        // The bold span covers the whole string, from 0 to its length, so the full title is bold.
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return  spannableString;
    }


}
