/*
 * Renders one prize row in a multi-type list. bind casts the row object to PrizeItem and runs the
 * base bind. It then fills the layout's level, name, count and cover views, either with
 * placeholders when test data is on or with the prize's own values. PrizeItem is the JSON shape of
 * one prize entry, and register passes an adapter, the row layout and this class to the base
 * inject helper.
 */
package com.melvitra.kcwc.me.yaoyiyao.takepartin;

import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.ActivityPrizeItemBinding;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Describe: 奖品列表
 */

public class PrizeItemViewHolder extends BaseBindMultiTypeViewHolder {
  public PrizeItemViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void bind(Object bindData) {
    bindPrize((PrizeItem) bindData);
  }

  @Override public void clearViewState() {
  }

  public void bindPrize(PrizeItem data) {
    // Runs the base bind before anything below reads the binding or bindData fields.
    super.bind(data);
    // When placeholders were written, the real fields are skipped so they don't overwrite them.
    if (fillTestData()) {
      return;
    }

    ViewUtil.setTextShow(((ActivityPrizeItemBinding) binding).prizeLevel,
        ((PrizeItem) bindData).getRankName());
    ViewUtil.setTextShow(((ActivityPrizeItemBinding) binding).prizeName,
        ((PrizeItem) bindData).material);
    // The count of people is passed with the unit 人 to getUnit before it is shown.
    ViewUtil.setTextShow(((ActivityPrizeItemBinding) binding).prizeNumber,
        ViewUtil.getUnit(((PrizeItem) bindData).prizeNumber, "人"));
    ((ActivityPrizeItemBinding) binding).prizeCover.setImageURI(
        ImageUrlUtil.getImageUrl(((PrizeItem) bindData).pic));
  }

  /**
   * Returns true only when AppConfig's test-data flag is on, after filling all four views with
   * placeholder text and image, so the caller returns early.
   */
  private boolean fillTestData() {
    if (!AppConfig.isShowTestData()) {
      return false;
    }

    ViewUtil.setTextShow(((ActivityPrizeItemBinding) binding).prizeLevel, AppConfig.getTestText());
    ViewUtil.setTextShow(((ActivityPrizeItemBinding) binding).prizeName, AppConfig.getTestText());
    ViewUtil.setTextShow(((ActivityPrizeItemBinding) binding).prizeNumber, AppConfig.getTestText());
    ((ActivityPrizeItemBinding) binding).prizeCover.setImageURI(AppConfig.getTestImageUrl());
    return true;
  }

  /**
   * Unknown JSON keys are ignored. Every field is kept as a String, including numeric-looking ones
   * such as sort and prizenumbe.
   */
  @JsonIgnoreProperties(ignoreUnknown = true) public static class PrizeItem {
    @JsonProperty("type")
    public String type;

    @JsonProperty("sort")
    public String sort;

    /**
     * The key must stay exactly "prizenumbe" to match the incoming JSON.
     */
    @JsonProperty("prizenumbe")
    public String prizeNumber;

    @JsonProperty("prizevalue")
    public String prizeValue;

    @JsonProperty("pic")
    public String pic;

    @JsonProperty("shakeRankCN")
    public String rankName;

    @JsonProperty("material")
    public String material;

    public String getRankName() {
      return rankName;
    }
  }

  public static void register(final MultiTypeAdapter adapter) {
    BaseMultiTypeViewHolder.inject(adapter,
        R.layout.activity_yaoyiyao_take_part_in_prize_item, PrizeItemViewHolder.class);
  }
}
