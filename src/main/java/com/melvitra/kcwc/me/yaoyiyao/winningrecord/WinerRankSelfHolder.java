package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The current user's own entry above the winner rank; the same row as WinerRankHolder, on its
 * own highlighted layout.
 */
public class WinerRankSelfHolder extends BaseMultiTypeViewHolder<RankModel.CurrentBean> {

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.item_shake_winning_record_rank_self, WinerRankSelfHolder.class);
    }

    public WinerRankSelfHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(RankModel.CurrentBean item) {
        WinerRankHolder.show(itemView, item.shakeRank, item.header, item.nickname, item.specificarea, item.swings,
                item.isprize, item.awardsRank, item.prizeName);
    }

    @Override
    public void clearViewState() {
    }
}
