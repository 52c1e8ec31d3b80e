/*
 * Shows a contact card: the id from the launching intent is sent, with the user token, to
 * BusCardDetailPresenter, and showBuscardDetail fills the views and keeps the returned model. That
 * model's is_follow decides which image the follow button shows and whether a click asks
 * AttentionDataPresenter to follow or to unfollow. Local state and the image change only when the
 * showAddAttention or showCancelAttention callback reports success. Both presenters are attached
 * in setUpViews and detached in onDestroy.
 */
package com.melvitra.kcwc.redpack.user;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.BuscardModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.BusCardDetailPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.BusCardDetailView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 电子名片
 */
public class BuscardActivity extends BaseActivity implements AttentionView, BusCardDetailView {

    /**
     * Read from the "id" intent extra; it is 0 when the extra is absent. It is sent to the
     * presenter as a decimal string.
     */
    private int                  busCardId;
    private BusCardDetailPresenter busCardPresenter;

    private TextView              titleTv;
    private SimpleDraweeView      coverIv;
    private TextView              nameTv;
    private TextView              jobTv;
    private ImageView             callBtn;
    private TextView              companyTv;
    private TextView callNumTv;
    private TextView              emailTv;
    private TextView              qqTv;
    private TextView              wechatTv;
    private TextView              addressTv;
    private TextView              nickNameTv;
    private ImageView             fellowIv;
    /**
     * Last card received. Its is_follow is the only record of the follow state, and the attention
     * callbacks rewrite it.
     */
    private BuscardModel          busCardModel;
    private AttentionDataPresenter attentionPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscard);
    }

    @Override
    protected void setUpViews() {
        busCardId = getIntent().getIntExtra("id", 0);

        busCardPresenter = new BusCardDetailPresenter();
        busCardPresenter.attachView(this);
        // The id becomes a string by concatenation, so 42 is sent as "42".
        busCardPresenter.getBuscardDetail(UserUtil.getToken(getContext()), busCardId + "");

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

        titleTv = (TextView) findViewById(R.id.buscard_titleTv);
        coverIv = (SimpleDraweeView) findViewById(R.id.buscard_coverIv);
        nameTv = (TextView) findViewById(R.id.buscard_nametv);
        jobTv = (TextView) findViewById(R.id.buscard_jobtv);
        callBtn = (ImageView) findViewById(R.id.buscard_callbtn);
        companyTv = (TextView) findViewById(R.id.buscard_companytv);
        callNumTv = (TextView) findViewById(R.id.buscard_callnumTv);
        emailTv = (TextView) findViewById(R.id.buscard_emailTv);
        qqTv = (TextView) findViewById(R.id.buscard_qqTv);
        wechatTv = (TextView) findViewById(R.id.buscard_wechatTv);
        addressTv = (TextView) findViewById(R.id.buscard_addressTv);
        nickNameTv = (TextView) findViewById(R.id.buscard_nameTv);
        fellowIv = (ImageView) findViewById(R.id.buscard_fellowIV);

    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleTxt) {
        backEvent(leftBtn);
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Both presenters attached in setUpViews are detached before the activity is torn down.
        busCardPresenter.detachView();
        attentionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showBuscardDetail(final BuscardModel model) {
        busCardModel = model;
        titleTv.setText(model.welcome_word);
        // Asks ImageUrlUtil for the avatar at 540 by 304.
        String url = ImageUrlUtil.getImageUrl(model.avatar, 540, 304);
        coverIv.setImageURI(Uri.parse(url));
        nameTv.setText(model.name);
        jobTv.setText(model.position);
        // A call listener is attached only when the mobile number is non-blank. Otherwise this
        // code gives the call button no listener.
        if (!HtmlFontUtil.isBlankText(model.mobile)) {
            callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtil2.callPhone(getContext(),model.mobile);
                }
            });
        }

        companyTv.setText(model.org_name);
        callNumTv.setText(model.mobile);
        emailTv.setText(model.email);
        qqTv.setText(model.qq);
        wechatTv.setText(model.weixin);
        addressTv.setText(model.address);
        nickNameTv.setText(model.nickname);

        // Only the value 1 counts as followed; any other value shows the unfollowed image.
        if (model.is_follow == 1) {
            fellowIv.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            fellowIv.setImageResource(R.drawable.btn_guanzbu);
        }
        // The follow listener is set only after a card has arrived, so onClick always finds
        // busCardModel set.
        fellowIv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the follow image is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buscard_fellowIV:
                // The current state picks the request: if already followed, send cancel; otherwise
                // send follow. The card's uid is the target, passed as a string.
                if (busCardModel.is_follow == 1) {  // 处于关注状态
                    attentionPresenter.cancelAttention(busCardModel.uid + "", UserUtil.getToken(getContext()));

                } else {
                    attentionPresenter.execAttention(busCardModel.uid + "", UserUtil.getToken(getContext()));
                }

                break;
        }
    }

    @Override
    public void showAddAttention(Object results) {
        // State and image change on the success callback, not on the click, so a failed request
        // leaves the button as it was.
        busCardModel.is_follow = 1;
        fellowIv.setImageResource(R.drawable.btn_yiguanzhu);
    }

    @Override
    public void showCancelAttention(Object results) {
        busCardModel.is_follow = 0;
        fellowIv.setImageResource(R.drawable.btn_guanzbu);
    }
}
