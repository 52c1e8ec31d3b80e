/*
 * Hosts ExhibitDiscountFragment for one exhibition and adds a title bar with the event name and a
 * share button. The event id, name and cover come from intent extras, which the fragment also
 * reads from this activity's intent. The share button prefers the fragment's ShareBuilder and
 * falls back to the base activity's share when the fragment has none yet. The static helpers build
 * the launching intent with the matching extra keys.
 */
package com.melvitra.kcwc.finddiscount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.iask.BaseMorePointActivity;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 展期特惠列表
 */
public class FindDiscountListActivity extends BaseMorePointActivity {
    private Intent intent;
    private View moreButton;
    private int eventId;
    private String eventName;
    private String referenceCover;
    ExhibitDiscountFragment exhibitFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        intent = getIntent();
        // A missing "event_id" extra falls back to 7, so startTop, which puts no extras, opens
        // event 7 with a null name and cover.
        eventId = intent.getIntExtra("event_id", 7);
        eventName = intent.getStringExtra("name");
        referenceCover = intent.getStringExtra("reference_cover");
        // The extras are read before super.onCreate, so the fields are already set if the base
        // class's setup uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finddiscount);

    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        isTitleBar = false;
        exhibitFragment = new ExhibitDiscountFragment();
        // The fragment is created here and kept in exhibitFragment, which share() depends on.
        getSupportFragmentManager().beginTransaction().replace(R.id.finddiscount_contentfl, exhibitFragment).commit();
        TextView textView = (TextView) findViewById(R.id.finddiscount_nameTv);
        backEvent(findViewById(R.id.title_bar_back));
        textView.setText(eventName);
        moreButton = findViewById(R.id.btn_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        initMorePointActiondata();

    }

    @Override
    protected void initMorePointActiondata() {
        String[] actions = mRes.getStringArray(R.array.global_navother_values7);
        MorePointModel morePointModel = new MorePointModel();
        morePointModel.actions = actions;
        morePointModel.threadTitle = eventName;
        morePointModel.threadImgeList = new ArrayList<String>();
        // The reference cover from the intent is the single image used for the more-actions share
        // data.
        morePointModel.threadImgeList.add(ImageUrlUtil.getThreadImageUrl(referenceCover));
        morePointModel.threadModule = "discount";
        morePointModel.desc = "展期优惠";
        // Built from the same eventId as defaultShareUrl, so both share paths point at the same
        // event offer link.
        morePointModel.shareUrl = ShareUrls.eventSpecialOfferUrl(mContext, eventId + "");
        setMorePointdata(morePointModel);
    }

    @Override
    protected void deleteAction(int messageID) {

    }


    @Override
    protected void titleBarCallback(ImageButton imageButton, FunctionView functionView, TextView textView) {

    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
    @Override
    public String defaultShareUrl() {
        return ShareUrls.eventSpecialOfferUrl(mContext, eventId + "");
    }

    @Override
    protected void share() {
        // The fragment's builder exists only after its first data response; before that, sharing
        // uses the base class's path.
        ShareBuilder shareBuilder = exhibitFragment.getShareBuilder();
        if (shareBuilder != null) {
            shareBuilder.share(this);
        } else {
            super.share();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task come to the front, with the
     * activities above it closed.
     */
    public static void startDiscount(Context context, int eventId, String name, String referenceCover) {
        Intent intent = new Intent(context, FindDiscountListActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("name", name);
        intent.putExtra("reference_cover", referenceCover);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Takes the same extras and flag as startDiscount but returns the intent for the caller to
     * start.
     */
    public static Intent createIntent(Context context, int eventId, String name, String referenceCover) {
        Intent intent = new Intent(context, FindDiscountListActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("name", name);
        intent.putExtra("reference_cover", referenceCover);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    public static void startTop(Context context) {
        Intent intent = new Intent(context, FindDiscountListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
