/*
 * Hosts a single RoadBookDetailFrag that shows one road book, chosen by an int id passed in the
 * launching Intent. onCreate reads the id, setUpViews passes it to the fragment, and
 * defaultShareUrl builds a share link from it. start is the launch helper, and it writes the id
 * under the same key that onCreate reads.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 路书详情
 * 
 */

public class RoadBookDetailActivity extends BaseActivity {

    // 路书ID
    private int roadBookId;
    // 详情
    private RoadBookDetailFrag detailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is set before any setup the base class runs there;
        // -1 means the extra was missing.
        roadBookId = getIntent().getIntExtra("id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newroadbook_detail);
    }

    @Override
    protected void setUpViews() {
        isTitleBar = false;

        // The id reaches the fragment under key "id" and must match the key the fragment reads.
        detailFragment = new RoadBookDetailFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("id", roadBookId);
        detailFragment.setArguments(bundle);

        // replace puts this fragment in place of any fragment already in frag_frameLayout.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_frameLayout, detailFragment)
                .commit();
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView rightView, TextView titleTxt) {
    }

    public Context getHostContext() {
        return mContext;
    }

    /**
     * Puts the id under "id", the key onCreate reads, and then adds the optional extras.
     */
    public static void start(Context context, int roadBookId, ModuleNavigator.ExtraArg... extras) {
        Intent intent = new Intent(context, RoadBookDetailActivity.class);
        intent.putExtra("id", roadBookId);
        ModuleNavigator.applyExtras(intent, extras);
        context.startActivity(intent);
    }

    @Override
    public String defaultShareUrl(){
        // The id is passed to roadBookUrl as a decimal string, for example 42 becomes "42", or
        // "-1" when no id was passed.
        return ShareUrls.roadBookUrl(mContext,roadBookId+"");
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }


}
