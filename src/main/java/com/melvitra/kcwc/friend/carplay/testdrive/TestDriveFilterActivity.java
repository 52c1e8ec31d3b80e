/*
 * Shows a filter screen for self-drive activities, restores an earlier selection passed in the
 * launching intent and hands the new selection back through setResult. Filter groups come from
 * TestDriveFilterPresenter into showTestDriveFilter, which fills the shared tagModels list. The
 * list adapter draws each group as a row whose tags sit in a FlowLayout. Tag clicks, the reset and
 * confirm buttons, address picks returned to onActivityResult and the presenter callback all
 * change tagModels and then call adapter.notifyDataSetChanged(). onActivityResult expects the
 * destination group at index 0 and the gathering group at index 1.
 */
package com.melvitra.kcwc.friend.carplay.testdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.TestDriveFliterModel;
import com.melvitra.kcwc.mvp.presenter.TestDriveFilterPresenter;
import com.melvitra.kcwc.mvp.view.TestDriveFilterView;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the presenter's view and the RadioGroup listener, so it receives the filter data
 * and the radio check changes.
 */
public class TestDriveFilterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        TestDriveFilterView {
    private TextView resetView, sureView;
    private RadioGroup radioGroup;
    private CheckBox bestCheckBox, nearCheckBox;

    private CommonListAdapter<ActivityTagModel> adapter;
    private MyListView listView;

    /**
     * Backing list of the adapter, shared by every handler in this class; showTestDriveFilter
     * replaces its contents, and onActivityResult reads index 0 as the destination group and index
     * 1 as the gathering group.
     */
    private ArrayList<ActivityTagModel> tagModels = new ArrayList<ActivityTagModel>();
    private List<Integer> iconResIds = new ArrayList<Integer>();

    /**
     * Holds 1 when the matching box is checked and 0 when it is unchecked. It holds -1 when the
     * intent lacks the extra and nothing touches the box, and that -1 is returned unchanged on
     * confirm.
     */
    private int isBestSelfDrive;
    private int isNearbySelfDrive;

    /**
     * Tags chosen on an earlier visit, each stamped with its group type on confirm;
     * showTestDriveFilter calls size() on it, so the caller passes this extra, possibly as an
     * empty list.
     */
    private ArrayList<CommonModel> selectedData;

    /**
     * Distinguishes the two SelectAddressActivity launches when their results come back to
     * onActivityResult.
     */
    private static final int REQUEST_DESTINATION = 1111;
    private static final int REQUEST_GATHERING = 1112;
    /**
     * Filled from the Tip picked for the destination; the city starts empty, is set from the
     * "data2" extra and may later be overwritten by the reverse-geocode callback.
     */
    private String destinationName;
    private String destinationLatitude;
    private String destinationLongitude;
    private String destinationCity = "";
    private String gatheringName;
    private String gatheringLatitude;
    private String gatheringLongitude;
    private String gatheringCity = "";

    /**
     * Forwards the presenter's loading state to the base activity's indicator.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);

    }

    /**
     * A failed load leaves the screen as it is, with no message.
     */
    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_drive_filter);
    }

    @Override
    protected void setUpViews() {
        // Restores the previous filter state that the launching screen passes through the same
        // extra keys this activity returns.
        selectedData = (ArrayList<CommonModel>) getIntent().getSerializableExtra("data");
        isBestSelfDrive = getIntent().getIntExtra("is_best_self_drive", -1);
        isNearbySelfDrive = getIntent().getIntExtra("is_nearby_self_drive", -1);
        iconResIds.add(R.drawable.icon_destination);
        iconResIds.add(R.drawable.icon_start);
        iconResIds.add(R.drawable.icon_tag1);
        iconResIds.add(R.drawable.icon_tag2);
        iconResIds.add(R.drawable.icon_tag3);
        iconResIds.add(R.drawable.icon_tag4);
        iconResIds.add(R.drawable.icon_tag5);
        iconResIds.add(R.drawable.icon_tag6);
        iconResIds.add(R.drawable.icon_tag7);

        resetView = (TextView) findViewById(R.id.resetTv);
        sureView = (TextView) findViewById(R.id.sureTv);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        bestCheckBox = (CheckBox) findViewById(R.id.bestRb);
        // The box is checked before its listener is attached, so the initial state skips the
        // listener; the field already holds 1 in this case.
        if (isBestSelfDrive == 1) {

            bestCheckBox.setChecked(true);

        }
        // Keeps isBestSelfDrive in step with the box: 1 when checked, 0 when unchecked.
        bestCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isBestSelfDrive = 1;
                } else {
                    isBestSelfDrive = 0;
                }

            }
        });
        nearCheckBox = (CheckBox) findViewById(R.id.nearRb);
        if (isNearbySelfDrive == 1) {

            nearCheckBox.setChecked(true);

        }
        // Keeps isNearbySelfDrive in step with the box in the same 1/0 way.
        nearCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isNearbySelfDrive = 1;
                } else {
                    isNearbySelfDrive = 0;
                }

            }
        });

        listView = (MyListView) findViewById(R.id.oneListView);
        initAdapter();

        // The presenter is attached before the request so that its reply can reach
        // showTestDriveFilter, which fills tagModels; until then the list is empty.
        TestDriveFilterPresenter presenter = new TestDriveFilterPresenter();
        presenter.attachView(this);
        presenter.getFilterData(UserUtil.getToken(mContext), mGlobalContext.getLatitude(),
                mGlobalContext.getLongitude());

        // The flags are set to 0 explicitly, because unchecking a box that is already unchecked
        // fires no listener and a flag may still hold -1. Custom tags added by address picks stay
        // in their groups but are deselected.
        resetView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (bestCheckBox.isChecked()) {
                    bestCheckBox.setChecked(false);
                }
                if (nearCheckBox.isChecked()) {
                    nearCheckBox.setChecked(false);
                }
                radioGroup.clearCheck();
                isBestSelfDrive = 0;
                isNearbySelfDrive = 0;
                for (int i = 0; i < tagModels.size(); i++) {
                    for (int j = 0; j < tagModels.get(i).commonList.size(); j++) {
                        tagModels.get(i).commonList.get(j).isSelect = false;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });

        // Collects every selected tag across all groups and stamps each with its group's type so
        // that showTestDriveFilter can match it to a group on the next visit. For example, a
        // selected tag in a group of type "destination" is returned with type "destination".
        sureView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<CommonModel> list = new ArrayList<CommonModel>();
                if (tagModels.size() > 0) {
                    for (int i = 0; i < tagModels.size(); i++) {

                        for (int j = 0; j < tagModels.get(i).commonList.size(); j++) {

                            if (tagModels.get(i).commonList.get(j).isSelect) {
                                tagModels.get(i).commonList.get(j).type = tagModels.get(i).type;
                                list.add(tagModels.get(i).commonList.get(j));
                            }
                        }
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("data", list);
                intent.putExtra("is_best_self_drive", isBestSelfDrive);
                intent.putExtra("is_nearby_self_drive", isNearbySelfDrive);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }

    /**
     * Builds the adapter whose convert binds one filter group per row, then sizes the list view to
     * its children.
     */
    private void initAdapter() {
        adapter = new CommonListAdapter<ActivityTagModel>(mContext, R.layout.item_filter_one,
                tagModels) {

            @Override
            public void convert(com.melvitra.kcwc.adapter.CommonListAdapter.ViewHolder2 holder,
                    ActivityTagModel data) {

                holder.setText3(R.id.typeTv, data.titleName);

                FlowLayout flowLayout = (FlowLayout) holder.findView(R.id.flowLayout);
                // The row position is passed as the index so that a tag click can find its group
                // in tagModels again.
                addTagViews("one", holder.getPosition(), flowLayout, data.commonList);

                RelativeLayout titleRl = (RelativeLayout) holder.findView(R.id.titleRl);
                TextView addressTv = (TextView) holder.findView(R.id.addressTv);
                ImageView rightIv = (ImageView) holder.findView(R.id.rightIv);
                // Destination rows keep this icon, gathering rows use icon_start and
                // activity_peple_group rows use icon_tag1; for any other type the icon stays as
                // the destination one and addressTv and rightIv are left unchanged.
                int iconResId = R.drawable.icon_destination;
                // Destination and gathering rows show the picked address label only when it holds
                // valid text, and their title row opens the address picker.
                if (data.type.equals("destination")) {
                    if (TextUtil.isValidText(data.addressName)) {
                        addressTv.setVisibility(View.VISIBLE);
                        addressTv.setText(data.addressName);
                    } else {
                        addressTv.setVisibility(View.GONE);

                    }
                    rightIv.setVisibility(View.VISIBLE);

                    // Opens SelectAddressActivity with REQUEST_DESTINATION; the picked place is
                    // handled in onActivityResult.
                    titleRl.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            ToastUtil.startActivityForResult(TestDriveFilterActivity.this, null,
                                    SelectAddressActivity.class, REQUEST_DESTINATION);

                        }
                    });

                } else if (data.type.equals("gathering_place")) {
                    if (TextUtil.isValidText(data.addressName)) {
                        addressTv.setVisibility(View.VISIBLE);
                        addressTv.setText(data.addressName);
                    } else {
                        addressTv.setVisibility(View.GONE);

                    }
                    rightIv.setVisibility(View.VISIBLE);
                    iconResId = R.drawable.icon_start;

                    // Same as the destination row but with REQUEST_GATHERING, so the result is
                    // added to the gathering group.
                    titleRl.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            ToastUtil.startActivityForResult(TestDriveFilterActivity.this, null,
                                    SelectAddressActivity.class, REQUEST_GATHERING);

                        }
                    });

                } else if (data.type.equals("activity_peple_group")) {
                    addressTv.setVisibility(View.GONE);
                    rightIv.setVisibility(View.GONE);
                    iconResId = R.drawable.icon_tag1;
                }
                holder.setImageResource3(R.id.typeIv, iconResId);

            }

        };
        listView.setAdapter(adapter);
        ViewUtil.setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Rebuilds a group's tag views on every bind; removeAllViews runs first so that rebinding a
     * row does not stack duplicate tags. Each tag's look follows its model's isSelect flag.
     */
    public void addTagViews(String type, final int index, FlowLayout flowLayout,
            List<CommonModel> commonList) {
        flowLayout.removeAllViews();
        final int h_margin = 8;
        final int v_margin = 8;
        flowLayout.setHorizontalSpacing(h_margin);
        flowLayout.setVerticalSpacing(v_margin);

        final int size = commonList.size();

        for (int i = 0; i < size; i++) {
            final String name = commonList.get(i).name;
            final boolean isSelect = commonList.get(i).isSelect;
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
            // Selected tags get white text on shape_bg39, unselected ones get text_bg text on
            // shape_bg38.
            if (isSelect) {

                contentTv.setTextColor(mRes.getColor(R.color.white));
                contentTv.setBackgroundResource(R.drawable.shape_bg39);

            } else {

                contentTv.setTextColor(mRes.getColor(R.color.text_bg));

                contentTv.setBackgroundResource(R.drawable.shape_bg38);
            }

            contentTv.setText(name);
            ImageView deleteIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
            deleteIv.setVisibility(View.GONE);
            // Copies the loop index into a final local so that the click listener can capture it.
            final int b = i;
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Flips the tag's isSelect flag, so any number of tags in a group can be
                    // selected. notifyDataSetChanged then rebinds the rows, and addTagViews
                    // redraws the colors from the models.
                    ActivityTagModel tagModel = tagModels.get(index);
                    if (tagModels.size() > 0) {

                            if (tagModel.commonList.get(b).isSelect) {
                                tagModel.commonList.get(b).isSelect = false;
                            } else {
                                tagModel.commonList.get(b).isSelect = true;
                            }
                            adapter.notifyDataSetChanged();
                    }

                }
            });
            flowLayout.addView(view);
        }

    }

    /**
     * Gives the presenter the activity's context.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Hooks the title bar's back button to the base activity's back handling.
     */
    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView funcView, TextView titleView) {
        backEvent(backBtn);

    }

    /**
     * Checking bestRb or nearRb through the group checks the matching CheckBox, whose own listener
     * then sets the flag to 1; other ids are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.bestRb:
                bestCheckBox.setChecked(true);

                break;

            case R.id.nearRb:
                nearCheckBox.setChecked(true);

                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for a successful destination pick. The Tip's coordinates are kept as strings
        // by concatenation, so a latitude of 30.5 becomes "30.5".
        if (REQUEST_DESTINATION == requestCode && resultCode == RESULT_OK) {
            final Tip tip = data.getParcelableExtra("data");
            destinationName = tip.getName();
            destinationLatitude = tip.getPoint().getLatitude() + "";
            destinationLongitude = tip.getPoint().getLongitude() + "";
            destinationCity = data.getStringExtra("data2");
            double[] location = new double[] {
                    tip.getPoint().getLatitude(), tip.getPoint().getLongitude()
            };
            // Reverse-geocode the picked point to get its city
            GeocodeUtil.reverseGeocode(mContext, location, new GeocodeSearch.OnGeocodeSearchListener() {
                // Runs after the lookup completes; a non-null result overwrites the city taken
                // from "data2", while a null result keeps it.
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (result != null) {

                        RegeocodeAddress address = result.getRegeocodeAddress();
                        destinationCity = address.getCity();

                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                }
            });
            // The group label gets a fixed prefix plus the picked name. The place is appended as a
            // selected custom tag of the destination type, so each pick adds one more tag.
            tagModels.get(0).addressName = "目的地：" + destinationName;
            CommonModel model = new CommonModel();
            model.isSelect = true;
            model.name = tip.getName();
            model.isCustom = true;
            model.type = tagModels.get(0).type;
            tagModels.get(0).commonList.add(model);
            adapter.notifyDataSetChanged();
        }
        // Handles a successful gathering pick the same way but targets group 1; the label is built
        // from the app's current address, not from the picked place.
        if (REQUEST_GATHERING == requestCode && resultCode == RESULT_OK) {
            final Tip tip = data.getParcelableExtra("data");
            gatheringCity = data.getStringExtra("data2");
            gatheringName = tip.getName();
            gatheringLatitude = tip.getPoint().getLatitude() + "";
            gatheringLongitude = tip.getPoint().getLongitude() + "";
            double[] location = new double[] {
                    tip.getPoint().getLatitude(), tip.getPoint().getLongitude()
            };
            // Reverse-geocodes the picked point and, when a result arrives, replaces gatheringCity
            // with its city.
            GeocodeUtil.reverseGeocode(mContext, location, new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (result != null) {

                        RegeocodeAddress address = result.getRegeocodeAddress();
                        gatheringCity = address.getCity();

                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                }
            });

            tagModels.get(1).addressName = "当前位置：" + mGlobalContext.getAddress();
            CommonModel model = new CommonModel();
            model.isSelect = true;
            model.name = tip.getName();
            model.isCustom = true;
            model.type = tagModels.get(1).type;
            tagModels.get(1).commonList.add(model);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the groups from the server's destination groups followed by its series groups, then
     * reapplies the earlier selection.
     */
    @Override
    public void showTestDriveFilter(TestDriveFliterModel model) {
        tagModels.clear();
        tagModels.addAll(model.destination);
        tagModels.addAll(model.series);
        Gson gson = new Gson();

        if (selectedData.size() > 0) {
            ArrayList<CharSequence> useList = new ArrayList<CharSequence>();
            for (int x = 0; x < selectedData.size(); x++) {

                if (!useList.contains(selectedData.get(x).type)) {
                    useList.add(selectedData.get(x).type);
                }
            }
            // Each earlier tag is matched to the groups of the same type. Custom tags are appended
            // first, since they exist only on the client, and then every tag in that group with an
            // equal name is marked selected. For example, a custom tag {type "destination", name
            // "X"} is appended to the destination group and then selected by the name match.
            for (int i = 0; i < selectedData.size(); i++) {

                for (int j = 0; j < tagModels.size(); j++) {

                    if (selectedData.get(i).type.equals(tagModels.get(j).type)) {
                        if (selectedData.get(i).isCustom) {

                            tagModels.get(j).commonList.add(selectedData.get(i));
                        }

                        for (int k = 0; k < tagModels.get(j).commonList.size(); k++) {

                            if (tagModels.get(j).commonList.get(k).name
                                    .equals(selectedData.get(i).name)) {
                                tagModels.get(j).commonList.get(k).isSelect = true;

                            }

                        }

                    }

                }

            }

        }
        // The current-address label goes on group 1 only when at least two groups arrived.
        if (tagModels.size() >= 2) {
            tagModels.get(1).addressName = "当前位置：" + mGlobalContext.getAddress();
        }

        // Redraws all rows so that the restored selections and labels appear.
        adapter.notifyDataSetChanged();

    }
}
