/*
 * Shows one coupon inside a list row: its price, its title, and two click targets that open
 * CouponDetailActivity for that coupon's id. initChildViews inflates the row layout, bindListeners
 * looks up the child views, and updateViews fills them from the AnnexModel in data. updateViews
 * dereferences the fields found in bindListeners, so it must run after it.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ListViewBaseRow;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.mvp.model.AnnexModel;
import com.melvitra.kcwc.util.SpanUtils;

/**
 * 路书详情中的优惠券
 *
 */

public class RoadBookCopounRow extends ListViewBaseRow<AnnexModel> {

    public RoadBookCopounRow(Context context, AnnexModel data, BaseAdapter adapter, int position) {
        super(context, data, adapter, position);
    }




    private TextView priceView;
    private TextView nameView;
    private TextView getButton;
    private View  layoutView;

    @Override
    protected void initChildViews() {
        // Inflates with this row as the parent, so the coupon layout becomes its content.
        inflater.inflate(R.layout.listitem_roadbook_coupon,this);
    }

    @Override
    protected void bindListeners() {

        // Despite the method name, these lines only find views; no listeners are set here.
        priceView = (TextView)findViewById(R.id.roadbook_couponpriceTv);
        nameView = (TextView)findViewById(R.id.roadbook_couponNametv);
        getButton = (TextView)findViewById(R.id.roadbook_couponGetBtn);

        layoutView = findViewById(R.id.roadbook_couponLayou);

    }

    @Override
    protected void updateViews() {

        // Prefixes the denomination with a full-width currency sign, so the sign is the first
        // character passed to applyFirstCharSize with size 9.
        SpannableString  spannableString = SpanUtils.applyFirstCharSize(context,"\uffe5" + data.getDenomination(),9);
        priceView.setText(spannableString);
        nameView.setText(data.getTitle());

        // The listeners read the data field when clicked, so they follow whatever coupon the row
        // shows at that moment.
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponDetailActivity.start(context,data.getId());
            }
        });

        // Tapping anywhere on the row layout does the same as the get button.
        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponDetailActivity.start(context,data.getId());
            }
        });
    }
}
