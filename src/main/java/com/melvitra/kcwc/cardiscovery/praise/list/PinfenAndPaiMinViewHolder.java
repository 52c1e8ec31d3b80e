/*
 * Fills four text views from a Score summary: the overall score with the score part passed as a
 * span token, the participant count, the same-level rank passed as a token, and the same-level
 * total. bind casts its item to Score; a null score is ignored.
 */
package com.melvitra.kcwc.cardiscovery.praise.list;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel;
import com.melvitra.kcwc.databinding.PinfenAndPaiMinBinding;
import com.melvitra.kcwc.util.SpanUtils;

public class PinfenAndPaiMinViewHolder extends BaseMultiTypeViewHolder {
    PinfenAndPaiMinBinding binding;
    Resources resources;

    @Override
    public void bind(Object item) {
        bindScore((KoubeiListModel.Score) item);
    }

    public PinfenAndPaiMinViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        resources = itemView.getResources();
    }

    public void bindScore(KoubeiListModel.Score score){
        if(score == null) return;
        // When the numeric score is 0, the string field on the shared Score object is replaced
        // with "--". The text then reads "总评分 --", and the model keeps "--" after this call.
        if(score.getgeneralCommentScore() == 0) {
            score.generalCommentScore = "--";
        }
        String textOne = "总评分 "+score.generalCommentScore;
        // The full text and the substring to color are passed separately, so the token must appear
        // in textOne as built above.
        SpannableString spanTextOne = SpanUtils.applyForegroundColorToken(resources.getColor(R.color.text_color20_1), textOne, score.generalCommentScore);
        binding.textView1.setText(spanTextOne);

        binding.textView2.setText(score.koubeiNum+"人参与");

        String textTwo = "同级排名" + score.samelevelSort;
        SpannableString spanTextTwo = SpanUtils.applyForegroundColorToken(resources.getColor(R.color.text_color20_1), textTwo, score.samelevelSort+"");
        binding.textView3.setText("共"+score.samelevelNum+"台中型车");
        binding.textView4.setText(spanTextTwo);
    }

    /**
     * Nothing is reset here. A null score returns early, so the views keep whatever the previous
     * bind set.
     */
    @Override
    public void clearViewState() {

    }
}
