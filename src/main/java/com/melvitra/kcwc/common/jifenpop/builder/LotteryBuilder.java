/*
 * A lottery popup whose title is the text from setDescription and whose description line
 * underlines a token and reacts to taps. The more button and the description each pass the
 * activity to a different lottery class's initScreenSize. The action button closes the popup.
 * Views are found and wired in bindView after the first layout.
 */
package com.melvitra.kcwc.common.jifenpop.builder;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.friend.lottery.LotteryActivity;
import com.melvitra.kcwc.friend.lottery.PersonalLotteryActivity;
import com.melvitra.kcwc.util.SpanUtils;

public class LotteryBuilder extends JifenPopup.Builder implements View.OnClickListener {

    public LotteryBuilder() {}
    
    /**
     * Shown as the title by showDefaultTitle, which bindView calls, so it must be set before the
     * first layout; the default leaves the title blank.
     */
    private String description = "";

    private TextView descView;
    private TextView titleView;
    
    private TextView moreButton;

    private View actionButton;


    @Override
    public int getLayoutId() {
        return R.layout.roadbook_pop_jingli;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    @Override
    public void bindView() {
        titleView = (TextView) contentView.findViewById(R.id.roadpop_jinliTitleTv);
        descView = (TextView) contentView.findViewById(R.id.roadpop_jinliDescTv);
        moreButton = (TextView) contentView.findViewById(R.id.roadpop_jinliMoreBtn);
        actionButton = contentView.findViewById(R.id.roadpop_jinliBtn);

        // The second argument is a substring of the first, and that part is the one underlined;
        // descView is made clickable further down.
        SpannableString span
                = SpanUtils.applyUnderlineToken("可进入“我的-抽奖”查看中奖情况", "我的-抽奖");
        descView.setText(span);

        moreButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        descView.setOnClickListener(this);
        showDefaultTitle();

    }
    
    private void showDefaultTitle() {
        titleView.setText(description);
    }
    
    private String merchantName;
    private void showMerchantTitle() {
        String title = "获得“" + merchantName + "”商家抽奖活动参与资格";
        titleView.setText(title);
    }
    
    private void showRewardTitle() {
        titleView.setText("你获得示例平台“玩路书、抽锦鲤” 及商家抽奖活动参与资格");
    }
    
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    
    public LotteryBuilder setDescription(String text) {
        description = text;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roadpop_jinliMoreBtn:
                // Branches on view id, so only the three wired views trigger anything; the action
                // button is the only one that closes the popup.
                LotteryActivity.initScreenSize(activity);
                break;
            case R.id.roadpop_jinliBtn:
                popup.dismissPopup();
                break;
            case R.id.roadpop_jinliDescTv:
                PersonalLotteryActivity.initScreenSize(activity);
                break;
            default:
                break;
        }
    }

}
