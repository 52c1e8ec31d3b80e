/*
 * Hosts a CarPlayPlusFragment for road books and keeps the filter state that scopes its query.
 * setUpViews places the fragment with an initial parameter map. The title-bar filter icon opens
 * RoadBookFilterDialogFragment, seeded with the current flags and selection lists, and the dialog
 * reports back through onIntentAction. That callback stores the action as type, lets
 * parseFilterResult replace the flags and lists and rebuild tagJson, and only then builds fresh
 * parameters for the fragment's loadData.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.friend.carplay.selfdrive.CarPlayPlusFragment;
import com.melvitra.kcwc.mvp.model.ActivityTagBean;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.RoadBookDetailModel;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IntentCallback is the channel through which the filter dialog's selection arrives.
 */
public class RoadBookListActivity extends BaseActivity implements IntentCallback{
    private CaterpillarIndicator indicator;
    private ViewPager viewPager;
    private KPlayCarApp carPlayApp;
    private CarPlayPlusFragment carPlayFragment;

    private RoadBookDetailModel detailModel;

    /**
     * Selections last returned by the dialog. buildFilterArguments hands them back to the dialog,
     * and parseFilterResult replaces them on each result.
     */
    private ArrayList<CommonModel> bestDataList = new ArrayList<CommonModel>();
    private ArrayList<CommonModel> nearbyDataList = new ArrayList<CommonModel>();
    private ArrayList<ActivityTagModel> tagModelList = new ArrayList<ActivityTagModel>();

    /**
     * Working list of the best plus nearby selections, rebuilt by parseFilterResult before
     * grouping.
     */
    private ArrayList<CommonModel> mergedList = new ArrayList<CommonModel>();


    /**
     * Both flags are 0 until a dialog result arrives. After that they take the returned values, or
     * -1 when an extra is missing.
     */
    private int isBestSelfDrive;
    private int isNearbySelfDrive;


    /**
     * Grouped tag selections as JSON, sent as tags only when TextUtil accepts it as valid text.
     */
    private String tagJson;

    private String type = "roadbook";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadbooklist);
    }

    @Override
    protected void setUpViews() {

        // Must be set before buildRequestParams, which reads its longitude and latitude.
        carPlayApp = KPlayCarApp.getInstance();
        carPlayFragment = new CarPlayPlusFragment();

        Bundle bundle = new Bundle();
        // The map is a HashMap, so the cast to Serializable holds. The fragment receives a query
        // with both flags at 0 and no tags.
        bundle.putSerializable("data",  (Serializable)buildRequestParams());
        bundle.putString("type", "roadbook");
        bundle.putBoolean("zanwei",true);
        carPlayFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.roadbooklist_FL, carPlayFragment).commit();
    }

    /**
     * The page fields come from the base class. Every other value reflects the filter state at
     * call time.
     */
    private Map<String, Serializable> buildRequestParams() {

        Map<String, Serializable> data = new HashMap<>();
        data.put("token", UserUtil.getToken(this.getActivityContext()));

        data.put("lng", carPlayApp.longitude);
        data.put("lat", carPlayApp.latitude);
        data.put("page", mPageIndex);
        data.put("pageSize", mPageSize);

        data.put("is_digest", isBestSelfDrive);
        data.put("is_nearby", isNearbySelfDrive);

        if (TextUtil.isValidText(tagJson)) {
            data.put("tags", tagJson);
        }

        return data;
    }


    @Override
    protected void titleBarCallback(ImageButton leftView, FunctionView mRightView,
                                    TextView contentView) {

        mRightView.setImageResource(R.drawable.icon_filter);
        contentView.setText("路书");

        backEvent(leftView);
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });


    }


    /**
     * 显示筛选弹窗
     */
    private void showFilterDialog() {
        RoadBookFilterDialogFragment filterDialogFragment = new RoadBookFilterDialogFragment();
        filterDialogFragment.setArguments(buildFilterArguments());
        filterDialogFragment.setTargetFragment(null, 3507);
        filterDialogFragment.setResultCallback(this); // 非StartActivityForResult模式
        filterDialogFragment.show(getSupportFragmentManager(), RoadBookFilterDialogFragment.class.getSimpleName());
    }

    public Bundle buildFilterArguments() {
        Bundle data = new Bundle();

        data.putInt("is_best_self_drive", isBestSelfDrive);
        data.putInt("is_nearby_self_drive", isNearbySelfDrive);

        data.putSerializable("data", bestDataList);
        data.putSerializable("data2", nearbyDataList);
        data.putSerializable("data3", tagModelList);

        return data;
    }


    @Override
    public void onIntentAction(String action, Intent data) {
        // The action replaces type and is forwarded to loadData. The result is parsed first
        // because buildRequestParams reads the fields that parsing sets.
        this.type = action;
        parseFilterResult(data);

        carPlayFragment.loadData(type, buildRequestParams());
    }

    /**
     * Copies the returned flags and lists, then turns the selections into grouped tag JSON.
     */
    private void parseFilterResult(Intent intent) {

        isBestSelfDrive = intent.getIntExtra("is_best_self_drive", -1);
        isNearbySelfDrive = intent.getIntExtra("is_nearby_self_drive", -1);

        bestDataList.clear();
        // Each list is replaced by the dialog's returned list, not merged with the old one; a list
        // the result lacks (the road-book filter returns only "data") stays cleared.
        if (intent.hasExtra("data")) {
            bestDataList = (ArrayList<CommonModel>) intent.getSerializableExtra("data");
        }


        nearbyDataList.clear();
        if (intent.hasExtra("data2")) {
            nearbyDataList = (ArrayList<CommonModel>) intent.getSerializableExtra("data2");
        }

        tagModelList.clear();
        if (intent.hasExtra("data3")) {
            tagModelList = (ArrayList<ActivityTagModel>) intent.getSerializableExtra("data3");
        }


        // Reset so that an empty selection sends no tags. tagJson is reassigned below only when at
        // least one group was built.
        mergedList.clear();
        tagJson = "";

        mergedList.addAll(bestDataList);
        mergedList.addAll(nearbyDataList);

        List tagList = new ArrayList<ActivityTagBean>();

        Gson gson = new Gson();

        if (mergedList.size() > 0 || tagModelList.size() > 0) {

            // Groups names by distinct type in first-seen order. Best and nearby items (A, x), (B,
            // y), (A, z) become [{A: [x, z]}, {B: [y]}], and tag models are grouped separately
            // afterwards, so a type found in both sources gets two entries.
            ArrayList types = new ArrayList<String>();
            for (int i = 0; i < mergedList.size(); i++) {
                if (!types.contains(mergedList.get(i).type)) {
                    types.add(mergedList.get(i).type);
                }
            }

            for (int i = 0; i < types.size(); i++) {
                ArrayList names = new ArrayList<String>();
                for (int j = 0; j < mergedList.size(); j++) {

                    if (types.get(i).equals(mergedList.get(j).type)) {
                        names.add(mergedList.get(j).name);
                    }
                }

                ActivityTagBean tagBean = new ActivityTagBean();
                tagBean.type = (String) types.get(i);
                tagBean.names = names;

                tagList.add(tagBean);

            }

            // Tag models are grouped the same way and appended, also when no best or nearby item
            // was chosen.
            if (tagModelList.size() > 0) {
                ArrayList serverTypes = new ArrayList<String>();

                for (int i = 0; i < tagModelList.size(); i++) {

                    String type = tagModelList.get(i).type;

                    if (!serverTypes.contains(type)) {
                        serverTypes.add(type);
                    }

                }

                for (int i = 0; i < serverTypes.size(); i++) {

                    ArrayList names = new ArrayList<String>();
                    for (int j = 0; j < tagModelList.size(); j++) {
                        if (serverTypes.get(i).equals(tagModelList.get(j).type)) {
                            names.add(tagModelList.get(j).name);
                        }
                    }

                    ActivityTagBean tagBean = new ActivityTagBean();
                    tagBean.type = (String) serverTypes.get(i);
                    tagBean.names = names;

                    tagList.add(tagBean);
                }
            }

        }

        if (tagList.size() > 0) {
            // Gson writes a JSON array with one ActivityTagBean per group, each holding its type
            // and names.
            tagJson = gson.toJson(tagList);
            Log.e("TAG", "tagStrRoadBook: " + tagJson);
        }

    }

    public Context getActivityContext() {
        return mContext;
    }

    /**
     * Launches the list with no extras, so the first query carries the default filter values.
     */
    public  static void start(Context context){
        Intent intent = new Intent(context, RoadBookListActivity.class);
        context.startActivity(intent);
    }
}
