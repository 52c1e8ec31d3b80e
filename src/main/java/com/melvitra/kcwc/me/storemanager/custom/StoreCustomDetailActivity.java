/*
 * Shows one customer's header (avatar, gender, name, nickname, phone) above four tabbed fragments,
 * keyed by customerId from "id" and friendId from "id2". onCreate reads the extras, binds the
 * views and shows the base-info fragment. A tab change builds a new fragment and swaps it in
 * through showFragment. bindCustomInfo fills the header and stores the phone, nickname and picture
 * that onClick later checks before calling or opening a chat. The title bar offers the allocation
 * screen only for a positive friendId.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 客户详情
 */

public class StoreCustomDetailActivity extends BaseActivity {

    private SimpleDraweeView headerImage;
    private SimpleDraweeView genderImage;

    private TextView nameText;
    private TextView nickNameText;
    private TextView phoneText;
    private String phone;

    private ImageView phoneIcon;
    private ImageView msgIcon;

    private RadioGroup tabGroup;
    private RadioButton baseInfoTab;
    private RadioButton businessTab;
    private RadioButton actionAnalysisTab;
    private RadioButton actionRecordTab;
    private int customerId;
    /**
     * Stays -1 when the "id2" extra is missing, which hides the allocate entry and is passed as-is
     * to the tabs.
     */
    private int friendId = -1;
    /**
     * Holds -1 until bindCustomInfo stores the id it is given.
     */
    private int salerId = -1;
    private String sourceType;
    private String nickName;

    private String userPic;

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton imgBtnBack, FunctionView functionView, TextView tvTitle) {
        backEvent(imgBtnBack);
        tvTitle.setText(R.string.store_custom_detail);
        // Depends on friendId already being read from the extras when BaseActivity invokes this;
        // for example, -1 or 0 hides the function view.
        if (friendId>0){
            functionView.setVisibility(View.VISIBLE);
            functionView.addTextViewFromRes(R.string.store_custom_allocate, R.color.white, 12);

            functionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StoreCustomDetailActivity.this,StoreCustomAllocateActivity.class);
                    // customerId goes out as "id", which StoreCustomAllocateActivity reads as its
                    // belongId.
                    intent.putExtra("id",customerId);
                    intent.putExtra("id2",friendId);
                    startActivity(intent);
                }
            });
        }else {
            functionView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerId = getIntent().getIntExtra("id",-1);
        friendId = getIntent().getIntExtra("id2",-1);

        Log.e("TAG", "friendId: "+friendId);
        setContentView(R.layout.activity_store_custom_detail);
        headerImage = (SimpleDraweeView) findViewById(R.id.tagHeaderImg);
        genderImage = (SimpleDraweeView) findViewById(R.id.genderImg);
        nameText = (TextView) findViewById(R.id.nameTv);
        nickNameText = (TextView) findViewById(R.id.nickNameTv);
        phoneText = (TextView) findViewById(R.id.phoneTv);

        phoneIcon = (ImageView) findViewById(R.id.detailPhoneIv);
        msgIcon = (ImageView) findViewById(R.id.detailMsgIv);

        tabGroup = (RadioGroup) findViewById(R.id.customDetailRG);
        baseInfoTab = (RadioButton) findViewById(R.id.baseInfoBtn);
        businessTab = (RadioButton) findViewById(R.id.businessBtn);
        actionAnalysisTab = (RadioButton) findViewById(R.id.actionAnalysisBtn);
        actionRecordTab = (RadioButton) findViewById(R.id.actionRecordBtn);

        // The base-info tab is shown first, before any tab change.
        StoreBaseInfoFragment storeBaseInfoFragment = new StoreBaseInfoFragment(customerId);
        showFragment(storeBaseInfoFragment);

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Fragment fragment = null;

                // Every change creates a fresh fragment, so showFragment takes its replace path.
                // Base info gets customerId, business gets both ids, and the two action tabs get
                // only friendId.
                switch (checkedId){
                    case R.id.baseInfoBtn:
                        fragment = new StoreBaseInfoFragment(customerId);
                        showFragment(fragment);
                        baseInfoTab.setChecked(true);

                        break;
                    case R.id.businessBtn:
                        fragment = new StoreBusinessFragment(customerId,friendId);
                        showFragment(fragment);
                        businessTab.setChecked(true);
                        break;
                    case R.id.actionAnalysisBtn:
                        fragment = new StoreActionAnalysisFragment(friendId);
                        showFragment(fragment);
                        actionAnalysisTab.setChecked(true);
                        break;
                    case R.id.actionRecordBtn:
                        fragment = new StoreActionRecordFragment(friendId);
                        showFragment(fragment);
                        actionRecordTab.setChecked(true);
                        break;
                }

            }
        });

        // Both icons route to this activity's onClick, which tells them apart by view id.
        phoneIcon.setOnClickListener(this);
        msgIcon.setOnClickListener(this);
    }

    /**
     * Without a valid picture the avatar falls back to a default chosen by sex. Only 1 selects the
     * male images; any other value, such as 0 or 2, selects the female avatar and icon.
     */
    public void bindCustomInfo(int id, String pic, String name, String nickName,
                               int sex, String phone,String sourceType){
        if (TextUtil.isValidText(pic)){
            headerImage.setImageURI(Uri.parse(ImageUrlUtil.thumbnailUrl(pic,144,144)));
        }else {
            if (sex == 1){
                headerImage.setImageResource(R.drawable.icon_default_man);
            }else {
                headerImage.setImageResource(R.drawable.icon_default_woman);
            }
        }

        if (sex == 1){
            genderImage.setImageResource(R.drawable.icon_men);
        }else {
            genderImage.setImageResource(R.drawable.icon_women);
        }

        // An invalid name leaves the name view's previous text in place.
        if (TextUtil.isValidText(name)){
            nameText.setText(name);
        }

        // Stored for onClick; msgIcon does nothing until a valid nickname and picture have been
        // stored here.
        this.sourceType = sourceType;
        this.nickName = nickName;

        if (TextUtil.isValidText(nickName)){
            nickNameText.setVisibility(View.VISIBLE);
            nickNameText.setText("("+nickName+")");
        }else {
            nickNameText.setVisibility(View.GONE);
        }


        this.userPic = pic;
        // The id argument is kept as salerId.
        this.salerId = id;

        this.phone = phone;
        phoneText.setText(phone);
    }


    /**
     * A fragment not yet added replaces the contents of R.id.frameLayout and is shown, while one already added is
     * only shown. Both paths use the bottom sliding animations.
     */
    private void showFragment(Fragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations( R.anim.bottom_sliding_in, R.anim.bottom_sliding_out);
        if (!fragment.isAdded()) {
            transaction.replace(R.id.frameLayout, fragment).show(fragment).commit();
        } else {
            transaction.show(fragment).commit();
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the switch handles the two icons.
        super.onClick(v);
        switch (v.getId()){
            case R.id.detailPhoneIv:
                // A missing or invalid phone makes the tap do nothing.
                if (TextUtil.isValidText(phone)){
                    PhoneUtil2.call(mContext,phone);
                }
                break;
            case R.id.detailMsgIv:
                Log.e("TAG", "nickName: "+nickName);
                Log.e("TAG", "userPic: "+userPic);

                // The chat opens with customerId and type "2" only when both nickname and picture
                // are valid, and this screen then finishes.
                if (TextUtil.isValidText(nickName) && TextUtil
                        .isValidText(userPic)){
                    PrivateMsgActivity.startChatWithType(mContext, "" + customerId,
                            "2");
                    finish();
                }
                break;
        }

    }

}
