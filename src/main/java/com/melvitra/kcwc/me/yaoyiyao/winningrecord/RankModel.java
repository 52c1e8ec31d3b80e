/*
 * Holds one page of the ranking response, read by Jackson with unknown properties ignored. The
 * activity uses currentWheel as the first list header and userCurrentShake as the second. It fills
 * the wheel chooser from wheels, appends lists as ranked rows, and uses maxPage to decide whether
 * more pages can be loaded.
 */
package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.support.annotation.Keep;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.view.DropDownGrid;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankModel {

    /**
     * Total number of pages; the activity requests further pages only while its page counter is
     * below this.
     */
    public int maxPage;
    public int counts;
    public int pageSize;
    public int page;
    public List<ListsBean> lists;
    public List<WheelsBean> wheels;
    public WheelsBean currentWheel;
    public CurrentBean userCurrentShake;

    /**
     * A selectable wheel that both item interfaces display by its title. setClick attaches the
     * listener the header row calls and returns this, so it can be added to the headers in one
     * expression.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class WheelsBean implements DropDownGrid.ShowItem, ChoosePopWindow.PopItem {
        public int wheelsnum;
        public String title;

        public View.OnClickListener mOnClickListener;

        public WheelsBean setClick(View.OnClickListener l) {
            this.mOnClickListener = l;
            return this;
        }


        @Override
        public String getShowText() {
            return title;
        }

        @Override
        public String getShowString() {
            return title;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class ListsBean {
        public String shakeid;

        public String swings;

        public int isprize;

        public int shakeRank;

        public String awardsRank;

        public String prizeName;

        public String prizeImage;

        public String wheelsTitle;

        public String nickname;

        public String specificarea;

        public String header;
        public String prizeCode;
    }

    /**
     * The requesting user's own ranking entry; its fields match ListsBean, and it is shown as the
     * second header.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class CurrentBean {
        public String shakeid;
        public String swings;

        public int isprize;

        public int shakeRank;

        public String awardsRank;

        public String prizeName;

        public String wheelsTitle;

        public String nickname;

        public String specificarea;

        public String header;
        public String prizeImage;
        public String prizeCode;
    }

}
