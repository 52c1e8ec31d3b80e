/*
 * Binds one row of the shake-activity winner ranking. register ties the row layout to this holder
 * in a MultiTypeAdapter, and bind unpacks the list item into the static show, which fills the
 * row's views. WinerRankSelfHolder calls show as well, so both kinds of row are filled the same
 * way.
 */
package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.net.URLDecoder;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One row of the winner rank: rank, avatar, nickname, area, swings and the prize won.
 */
public class WinerRankHolder extends BaseMultiTypeViewHolder<RankModel.ListsBean> {


    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.item_shake_winning_record_rank, WinerRankHolder.class);
    }

    public WinerRankHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(RankModel.ListsBean item) {
        show(itemView, item.shakeRank, item.header, item.nickname, item.specificarea, item.swings,
                item.isprize, item.awardsRank, item.prizeName);
    }

    /**
     * Shared with WinerRankSelfHolder, whose row has the same views.
     */
    static void show(View row, int rank, String header, String nickname, String area,
                     String swings, int isprize, String awardsRank, String prizeName) {
        TextView rankText = (TextView) row.findViewById(R.id.rank_text);
        SimpleDraweeView avatarImage = (SimpleDraweeView) row.findViewById(R.id.rank_avatar);
        TextView prizeText = (TextView) row.findViewById(R.id.rank_prize);
        // A rank of 0 or less is shown as --.
        rankText.setText(rank > 0 ? String.valueOf(rank) : "--");
        if (header != null) {
            try {
                // The avatar URL is URL-decoded first (e.g. %2F becomes /); if decoding throws,
                // the raw value is used.
                header = URLDecoder.decode(header, "UTF-8");
            } catch (Exception ignore) {
                // keeps the raw value
            }
            // Asks for an 80×80 resized avatar.
            avatarImage.setImageURI(ImageUrlUtil.getResizedUrl(header, 80, 80));
        }
        ((TextView) row.findViewById(R.id.rank_name)).setText(nickname);
        ((TextView) row.findViewById(R.id.rank_area)).setText(area);
        ((TextView) row.findViewById(R.id.rank_swings)).setText(swings);
        if (isprize > 0) {
            // With a prize, awardsRank and prizeName are joined by a space, e.g. 一等奖 and 手机 give
            // "一等奖 手机". A null awardsRank shows prizeName alone, and a null prizeName leaves a
            // trailing space after the rank.
            prizeText.setText(awardsRank == null ? prizeName : awardsRank + " " + (prizeName == null ? "" : prizeName));
        } else {
            // An isprize of 0 or less is shown as 未中奖.
            prizeText.setText("未中奖");
        }
    }

    @Override
    public void clearViewState() {
    }
}
