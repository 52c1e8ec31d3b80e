/*
 * Fills the overall-score panel of a review from a KoubeiBean. Slot 0 always gets the overall
 * score. Slots 1 and 2 get displacement and range for motorcycles, or fuel and electric
 * consumption for other vehicles, chosen by carPowerForms. The class wraps a data binding and is
 * not a RecyclerView holder. hideUnused returns this so it can precede bind in one chain, and any
 * slot bind leaves alone stays hidden.
 */
package com.melvitra.kcwc.cardiscovery.praise.detail.view;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.praise.detail.model.KoubeiBean;
import com.melvitra.kcwc.databinding.PublicPraiseDetailActivityBinding2;
import com.melvitra.kcwc.util.ViewUtil;

public class OverallScoreViewHolder {
    int layoutRes =
    R.layout.public_praise_detail_activity_over_all;

    PublicPraiseDetailActivityBinding2 binding;

    public OverallScoreViewHolder(View itemView) {
        binding = DataBindingUtil.bind(itemView);
    }


    /**
     * Hides all three title and content pairs and both dividers. bind then passes each slot it
     * fills to ViewUtil.setTextShow.
     */
    public OverallScoreViewHolder hideUnused() {
        ViewUtil.setGone(binding.content0,binding.content1,binding.content2
            ,binding.title0,binding.title1,binding.title2,binding.div0,binding.div1);

        return this;
    }
    public void bind(KoubeiBean item) {
        binding.title0.setText("综合评分");
        ViewUtil.setTextShow(binding.content0,item.generalCommentScore,binding.title0);

        // These locals point at slot 1 and move to slot 2 only for carPowerForms 3, so the second
        // block writes to whichever slot is free.
        View div1 = binding.div0;
        TextView title1 = binding.title1;
        TextView content1 = binding.content1;

        if(VehicleTypes.isMoto(item.vehicleType)) {

            if(item.carPowerForms ==1 || item.carPowerForms ==3 || item.carPowerForms ==4) {
                title1.setText("实际排量");
                // Double concatenation keeps a decimal, so cc 125 shows as "125.0cc".
                String text = item.cc+"cc";
               if(item.cc==0) {
                 text = "--cc";
               }
                ViewUtil.setTextShow(content1,text ,title1,div1);

            }
            // both values are shown: the second one uses the next slot
            if(item.carPowerForms ==3) {

                div1 = binding.div1;
                title1 = binding.title2;
                content1 = binding.content2;
            }
            // Example: a motorcycle with forms 3, cc 125 and battery 0 gets 实际排量 "125.0cc" in slot
            // 1 and 实际续航 "--km" in slot 2. With forms 2, only this block runs, and it writes to
            // slot 1.
            if(item.carPowerForms ==2 || item.carPowerForms ==3) {

                title1.setText("实际续航");
                String text = item.battery+"km";
                if(item.battery==0) {
                    text = "--km";
                }
                ViewUtil.setTextShow(content1,text ,title1,div1);

            }


        }else {
            // Slot 1 is named directly here; these are the same views the locals still point to at
            // this step.
            if(item.carPowerForms ==1 || item.carPowerForms ==3 || item.carPowerForms ==4) {
                binding.title1.setText("平均油耗");
                // The value and unit are split over two lines, while the zero case below puts
                // "--L/100km" on one line.
                String text = item.fuelConsumption+"\nL/100km";
                if(item.fuelConsumption==0) {
                    text = "--L/100km";
                }
                ViewUtil.setTextShow(binding.content1,text , binding.div0,binding.title1);

            }
            // carPowerForms values outside 1 to 4 match no block, so only the overall score is
            // shown.
            if(item.carPowerForms ==3) {
                div1 = binding.div1;
                title1 = binding.title2;
                content1 = binding.content2;
            }
            if(item.carPowerForms ==2 || item.carPowerForms ==3) {
                title1.setText("平均电耗");
                String text = item.powerConsumption+"\nkWh/100km";
                if(item.powerConsumption==0) {
                    text = "--kWh/100km";
                }
                ViewUtil.setTextShow(content1,text , title1,div1);

            }
        }



    }
}
