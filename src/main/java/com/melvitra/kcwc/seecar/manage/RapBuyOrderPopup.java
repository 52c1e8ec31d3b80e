/*
 * Shows one buy request as a full-screen popup with the car name, offer count, creation date,
 * contact, two city names and any exterior or interior colours. The constructor inflates the
 * layout and looks up the views in initViews, then fills them from the item in bindData, so
 * initViews must run first. Tapping the content layout dismisses the popup, and each
 * showAtLocation call restarts a shake animation on the hands image.
 */
package com.melvitra.kcwc.seecar.manage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.RapBuymotoModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;

import java.util.Date;

public class RapBuyOrderPopup extends PopupWindow {

    private TextView  carNameText;
    private TextView  dateText;
    private TextView  offerCountText;
    private TextView  userNameText;
    private TextView  addressText;
    private TextView  lookingText;
    private final Context context;
    private View      popupView;
    private ImageView handsImage;
    private View      contentLayout;
    private final RapBuymotoModel.RapbuyItem item;

    /**
     * The item is bound once here, and nothing in this class refreshes the text views afterwards.
     * The popup is sized MATCH_PARENT in both directions.
     */
    public RapBuyOrderPopup(Context context, RapBuymotoModel.RapbuyItem item) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.item = item;
        initViews();
        bindData();
        // Replaces the setFocusable(false) made inside initViews, so the shown popup takes focus.
        setFocusable(true);
    }

    private void bindData() {
        carNameText.setText(item.car_name);
        // A zero count uses INVISIBLE rather than GONE, so the view still keeps its space in the
        // layout. Nothing here makes it visible again, because each popup binds a single item.
        if (item.offerCount == 0) {
            offerCountText.setVisibility(View.INVISIBLE);
        } else {
            offerCountText.setText(item.offerCount + "人抢单");
        }
        // parseTime's result is used as epoch milliseconds, which is what the Date(long)
        // constructor expects.
        Date date = new Date(DateUtil.parseTime(item.create_time));
        dateText.setText(DateUtil.formatDate(date));
        userNameText.setText(item.contact + "发出一条看车需求");
        // String concatenation prints a null city name as the text "null".
        addressText.setText(item.one_city_name + "|" + item.two_city_name);

        StringBuilder builder = new StringBuilder();
        // The colour line is hidden only when both names are blank; if either name is present, the
        // line is shown.
        if (HtmlFontUtil.isBlankText(item.out_color_name)
                && HtmlFontUtil.isBlankText(item.in_color_name)) {
            lookingText.setVisibility(View.GONE);
        } else {
            lookingText.setVisibility(View.VISIBLE);
        }

        if (!HtmlFontUtil.isBlankText(item.out_color_name)) {
            builder.append("外观: ");
            // The two trailing spaces separate the parts. For example, exterior "Red" and interior
            // "Black" give "外观: Red  内饰: Black", and interior "Black" alone gives "内饰: Black".
            builder.append(item.out_color_name + "  ");
        }

        if (!HtmlFontUtil.isBlankText(item.in_color_name)) {
            builder.append("内饰: ");
            builder.append(item.in_color_name);
        }
        lookingText.setText(builder.toString());

    }

    private void initViews() {
        // The layout is inflated with a null root, so the popup's size comes from the MATCH_PARENT
        // values passed to super, not from the layout's root parameters.
        popupView = View.inflate(context, R.layout.popwindow_rapcarorder, null);
        setContentView(popupView);
        setFocusable(false);
        carNameText = (TextView) popupView.findViewById(R.id.raporder_carnametv);
        offerCountText = (TextView) popupView.findViewById(R.id.raporder_offercounttv);
        lookingText = (TextView) popupView.findViewById(R.id.raporder_lookingtv);
        userNameText = (TextView) popupView.findViewById(R.id.raporder_username);

        addressText = (TextView) popupView.findViewById(R.id.raporder_address);
        dateText = (TextView) popupView.findViewById(R.id.raporder_datetv);
        handsImage = (ImageView) popupView.findViewById(R.id.raporder_hands);
        contentLayout = popupView.findViewById(R.id.raporder_contentlayout);
        // Only a click on the content layout dismisses the popup; other areas of the inflated view
        // have no handler here.
        contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The animation is loaded again on every show, so each display starts the shake from the
        // beginning.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.raporder_hans_shake);
        handsImage.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
