/*
 * Shows a filter dialog for self-drive trips with two checkboxes and two lists of tag groups, then
 * hands the chosen filters back to whoever opened it. On setup it reads the previous selection
 * from its arguments and attaches itself to a presenter that loads the filter data. The presenter
 * calls back into showSelfDriveFilter, which fills both lists and re-marks the tags that were
 * already chosen. Tapping a tag flips its isSelect flag in the shared model lists and redraws
 * through the adapters. Picking a destination or gathering place opens an address screen, and the
 * result adds a custom tag to the first or second group. The confirm button collects every
 * selected tag into an Intent and sends it to the target fragment or, if there is none, to the
 * callback.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

import android.content.Context;
import android.content.Intent;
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
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.SelfDriveFilterModel;
import com.melvitra.kcwc.mvp.presenter.SelfDriveFilterPresenter;
import com.melvitra.kcwc.mvp.view.SelfDriveFilterView;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/*
* 描述：自驾游筛选
* */
public class SelfDriveFilterDialogFragment extends BaseDialogFragment implements RadioGroup.OnCheckedChangeListener, SelfDriveFilterView {
    protected KPlayCarApp       app;
    private MyListView          oneListView, twoListView;
    private TextView            sureTv, resetTv;
    private ImageButton         backButton;
    /**
     * Groups shown in the lower list, filled from the model's activityList; each group's
     * commonList holds the tags whose isSelect flags record the user's choice.
     */
    private ArrayList<ActivityTagModel> twoTags = new ArrayList<>();//休闲，文化，商务，探险，跨界，其他
    /**
     * Groups shown in the upper list, filled from the model's property list; index 0 gets
     * destination picks (request 3503) and index 1 gets gathering-place picks (request 3504), so
     * their order matters.
     */
    private ArrayList<ActivityTagModel> oneTags = new ArrayList<>();//目的地，集合地，人群
    private CommonListAdapter<ActivityTagModel>  twoAdapter;
    private CommonListAdapter<ActivityTagModel> oneAdapter;
    private RadioGroup radioGroup;
    private CheckBox   bestCheckBox;
    private CheckBox   nearCheckBox;
    /**
     * Tags chosen in an earlier session for the upper groups, read from the "data" argument and
     * re-marked once the filter data arrives.
     */
    private ArrayList<CommonModel> selectedTags;
    /**
     * Tags chosen in an earlier session for the lower groups, read from the "data2" argument.
     */
    private ArrayList<CommonModel> selectedActivityTags;
    /**
     * 1 means checked and 0 means unchecked after any change or a reset; it keeps the argument
     * value, -1 when the argument is missing, until the checkbox changes.
     */
    private int bestSelfDrive;
    private int nearbySelfDrive;
    private String destLat;//终点纬度
    private String destLng;//终点经度
    private String startLat;//起点纬度
    private String startLng;//起点经度
    private String destName;
    private String startName;
    /**
     * Used to deliver the result only when the dialog has no target fragment.
     */
    private IntentCallback callback;
    /**
     * Set from the address screen's "data2" extra, then replaced with the city from reverse
     * geocoding if that lookup returns a result.
     */
    private String destCity = "";
    private String startCity = "";

    private List<Integer> iconResIds = new ArrayList<>();

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_drive_filter;
    }

    @Override
    protected void initViews() {
        app = (KPlayCarApp) getActivity().getApplication();
        // The argument keys "data" and "data2" match the extras the confirm button writes, so a
        // caller can pass the returned lists back in to reopen the dialog with the same selection.
        selectedTags = (ArrayList<CommonModel>) getArguments().getSerializable("data");
        selectedActivityTags = (ArrayList<CommonModel>) getArguments().getSerializable("data2");
        // A missing argument gives -1, which leaves the checkbox unchecked, the same as 0.
        bestSelfDrive = getArguments().getInt("is_best_self_drive", -1);
        nearbySelfDrive = getArguments().getInt("is_nearby_self_drive", -1);
        iconResIds.add(R.drawable.icon_destination);
        iconResIds.add(R.drawable.icon_start);
        iconResIds.add(R.drawable.icon_tag1);
        iconResIds.add(R.drawable.icon_tag2);
        iconResIds.add(R.drawable.icon_tag3);
        iconResIds.add(R.drawable.icon_tag4);
        iconResIds.add(R.drawable.icon_tag5);
        iconResIds.add(R.drawable.icon_tag6);
        iconResIds.add(R.drawable.icon_tag7);
        resetTv = (TextView) findViewCached(R.id.resetTv);
        backButton = (ImageButton) findViewCached(R.id.title_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureTv = (TextView) findViewCached(R.id.sureTv);
        radioGroup = (RadioGroup) findViewCached(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        bestCheckBox = (CheckBox) findViewCached(R.id.bestRb);
        // The box is checked before the listener is attached, so restoring the saved state does
        // not go through the listener, and bestSelfDrive keeps its argument value.
        if (bestSelfDrive == 1) {
            bestCheckBox.setChecked(true);
        }
        bestCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bestSelfDrive = 1;
                } else {
                    bestSelfDrive = 0;
                }
            }
        });
        nearCheckBox = (CheckBox) findViewCached(R.id.nearRb);
        if (nearbySelfDrive == 1) {
            nearCheckBox.setChecked(true);
        }
        nearCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nearbySelfDrive = 1;
                } else {
                    nearbySelfDrive = 0;
                }
            }
        });
        // Both adapters are created here over the still-empty tag lists; showSelfDriveFilter fills
        // those same list objects later and notifies the adapters.
        twoListView = (MyListView) findViewCached(R.id.twoListView);
        setupTwoListView();
        oneListView = (MyListView) findViewCached(R.id.oneListView);
        setupOneListView();
        // The presenter gets the user's token and the app's stored latitude and longitude, and is
        // expected to answer through showSelfDriveFilter or setLoadingIndicator on this view.
        SelfDriveFilterPresenter presenter = new SelfDriveFilterPresenter();
        presenter.attachView(this);
        presenter.getFilterData(UserUtil.getToken(context), app.getLatitude(), app.getLongitude());

        // Reset clears the checkboxes, the radio group and every isSelect flag in both lists, but
        // leaves custom address tags in the lists, unselected.
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                if (bestCheckBox.isChecked()) {
                    bestCheckBox.setChecked(false);
                }
                if (nearCheckBox.isChecked()) {
                    nearCheckBox.setChecked(false);
                }
                radioGroup.clearCheck();
                // Set explicitly because the checkbox listeners run only when a box was actually
                // checked; this also turns a -1 from the arguments into 0.
                bestSelfDrive = 0;
                nearbySelfDrive = 0;
                for (int i = 0; i < oneTags.size(); i++) {
                    for (int j = 0; j < oneTags.get(i).commonList.size(); j++) {
                        oneTags.get(i).commonList.get(j).isSelect = false;
                    }
                }
                oneAdapter.notifyDataSetChanged();
                for (int i = 0; i < twoTags.size(); i++) {
                    for (int j = 0; j < twoTags.get(i).commonList.size(); j++) {
                        twoTags.get(i).commonList.get(j).isSelect = false;
                    }
                }
                twoAdapter.notifyDataSetChanged();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                ArrayList selectedList = new ArrayList();
                ArrayList selectedList2 = new ArrayList();
                if (oneTags.size() > 0) {
                    for (int i = 0; i < oneTags.size(); i++) {
                        for (int j = 0; j < oneTags.get(i).commonList.size(); j++) {
                            if (oneTags.get(i).commonList.get(j).isSelect) {
                                // Each tag takes its group's type so the receiver can tell which
                                // group it came from; showSelfDriveFilter relies on this type to
                                // match tags back to their groups.
                                oneTags.get(i).commonList.get(j).type = oneTags.get(i).type;
                                selectedList2.add(oneTags.get(i).commonList.get(j));
                            }
                        }
                    }
                }

                if (twoTags.size() > 0) {
                    for (int i = 0; i < twoTags.size(); i++) {
                        for (int j = 0; j < twoTags.get(i).commonList.size(); j++) {
                            if (twoTags.get(i).commonList.get(j).isSelect) {
                                twoTags.get(i).commonList.get(j).type = twoTags.get(i).type;
                                selectedList.add(twoTags.get(i).commonList.get(j));
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("data", selectedList2);
                intent.putExtra("data2", selectedList);
                intent.putExtra("is_best_self_drive", bestSelfDrive);
                intent.putExtra("is_nearby_self_drive", nearbySelfDrive);
                // The dialog closes before the result is delivered; a target fragment gets result
                // code 11003 and the request code it was set with.
                dismiss();
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 11003, intent);
                } else if (callback != null) {
                    callback.onIntentAction("cycle", intent);
                }
            }
        });
    }

    private void setupTwoListView() {
        twoAdapter = new CommonListAdapter<ActivityTagModel>(context, R.layout.item_filter_two, twoTags) {
            @Override
            public void convert(ViewHolder2 holder, ActivityTagModel item) {
                int iconRedId = R.drawable.icon_tag2;
                String type = item.type;
                if (type.equals("activity_leisure")) {
                    iconRedId = R.drawable.icon_tag2;
                } else if (type.equals("activity_culture")) {
                    iconRedId = R.drawable.icon_tag3;
                } else if (type.equals("activity_business")) {
                    iconRedId = R.drawable.icon_tag4;
                } else if (type.equals("activity_adventure")) {
                    iconRedId = R.drawable.icon_tag5;
                } else if (type.equals("activity_cross")) {
                    iconRedId = R.drawable.icon_tag6;
                } else if (type.equals("activity_other")) {
                    iconRedId = R.drawable.icon_tag7;
                }
                holder.setImageResource3(R.id.typeIv, iconRedId);
                holder.setText3(R.id.typeTv, item.titleName);
                FlowLayout flowLayout = (FlowLayout) holder.findView(R.id.flowLayout);
                // The holder's position is passed so a tag click can find its group again in
                // twoTags.
                addTagViews("two", holder.getPosition(), flowLayout, item.commonList);
            }
        };
        twoListView.setAdapter(twoAdapter);
        ViewUtil.setListViewHeightBasedOnChildren(twoListView);
    }

    private void setupOneListView() {
        oneAdapter = new CommonListAdapter<ActivityTagModel>(context, R.layout.item_filter_one, oneTags) {
            @Override
            public void convert(ViewHolder2 holder, ActivityTagModel item) {
                holder.setText3(R.id.typeTv, item.titleName);
                FlowLayout flowLayout = (FlowLayout) holder.findView(R.id.flowLayout);
                // The "one" key makes tag clicks toggle flags in oneTags and redraw oneAdapter.
                addTagViews("one", holder.getPosition(), flowLayout, item.commonList);

                // The title row, address text and arrow depend on the group type; a type other
                // than the three below leaves their visibility and click listener unchanged.
                RelativeLayout titleRl = (RelativeLayout) holder.findView(R.id.titleRl);
                TextView nameTv = (TextView) holder.findView(R.id.addressTv);
                ImageView rightIv = (ImageView) holder.findView(R.id.rightIv);
                int iconRedId = R.drawable.icon_destination;
                String type = item.type;
                if (type.equals("destination")) {
                    iconRedId = R.drawable.icon_destination;
                    // Shows the group's addressName only when TextUtil accepts it as valid text;
                    // otherwise the address line is hidden.
                    if (TextUtil.isValidText(item.addressName)) {
                        nameTv.setVisibility(View.VISIBLE);
                        nameTv.setText(item.addressName);
                    } else {
                        nameTv.setVisibility(View.GONE);
                    }
                    rightIv.setVisibility(View.VISIBLE);
                    titleRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //目的地
                            ToastUtil.startActivityForResult(SelfDriveFilterDialogFragment.this, null, SelectAddressActivity.class, 3503);
                        }
                    });
                } else if (type.equals("gathering_place")) {
                    iconRedId = R.drawable.icon_start;
                    if (TextUtil.isValidText(item.addressName)) {
                        nameTv.setVisibility(View.VISIBLE);
                        nameTv.setText(item.addressName);
                    } else {
                        nameTv.setVisibility(View.GONE);
                    }
                    rightIv.setVisibility(View.VISIBLE);
                    titleRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //起点
                            ToastUtil.startActivityForResult(SelfDriveFilterDialogFragment.this, null, SelectAddressActivity.class, 3504);
                        }
                    });
                } else if (type.equals("activity_peple_group")) {
                    iconRedId = R.drawable.icon_tag1;
                    nameTv.setVisibility(View.GONE);
                    rightIv.setVisibility(View.GONE);
                }
                holder.setImageResource3(R.id.typeIv, iconRedId);

            }
        };
        oneListView.setAdapter(oneAdapter);
        ViewUtil.setListViewHeightBasedOnChildren(oneListView);
    }


    /**
     * Rebuilds every tag view each time a row is bound, so changing an isSelect flag and notifying
     * the adapter is enough to redraw the colours. The type argument, "one" or "two", and the row
     * position tell the click handler which list and group the tag belongs to.
     */
    public void addTagViews(final String type, final int position, FlowLayout flowLayout, List<CommonModel> commonList) {
        // Clearing first keeps old tags from piling up when a recycled row is bound again.
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        int length = commonList.size();
        for (int i = 0; i < length; i++) {
            final String word = commonList.get(i).name;
            final boolean isSelect = commonList.get(i).isSelect;
            View view = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            final TextView tagTv = (TextView) view.findViewById(R.id.contentTv);
            // Selected tags are drawn with white text on shape_bg39; unselected tags use the
            // text_bg colour on shape_bg38.
            if (isSelect) {
                tagTv.setTextColor(resources.getColor(R.color.white));
                tagTv.setBackgroundResource(R.drawable.shape_bg39);
            } else {
                tagTv.setTextColor(resources.getColor(R.color.text_bg));
                tagTv.setBackgroundResource(R.drawable.shape_bg38);
            }
            tagTv.setText(word);
            ImageView tagDeleteIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
            tagDeleteIv.setVisibility(View.GONE);
            // The loop index is copied into a final local so each click handler keeps the index of
            // its own tag.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("one")) {
                        // The group is looked up again on each click, using the position captured
                        // when the row was bound; the click changes only the shared model, and the
                        // adapter redraw rebuilds the views.
                        ActivityTagModel model = oneTags.get(position);
                        if (oneTags.size() > 0) {
                            if (model.commonList.get(index).isSelect) {
                                model.commonList.get(index).isSelect = false;
                            } else {
                                model.commonList.get(index).isSelect = true;
                            }
                            oneAdapter.notifyDataSetChanged();
                        }
                    } else if (type.equals("two")) {
                        ActivityTagModel model = twoTags.get(position);
                        if (twoTags.size() > 0) {
                            if (model.commonList.get(index).isSelect) {
                                model.commonList.get(index).isSelect = false;
                            } else {
                                model.commonList.get(index).isSelect = true;
                            }
                            twoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            flowLayout.addView(view);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Returns the fragment's stored context field so the presenter and other views get the same
     * context the dialog uses.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showSelfDriveFilter(SelfDriveFilterModel model) {
        oneTags.clear();
        oneTags.addAll(model.property);
        // The upper-group restore runs only when there are saved selections; the lower-group
        // restore below is guarded by the group count instead.
        if (selectedTags.size() > 0) {
            ArrayList<String> types = new ArrayList<>();
            for (int i = 0; i < selectedTags.size(); i++) {
                if (!types.contains(selectedTags.get(i).type)) {
                    types.add(selectedTags.get(i).type);
                }
            }
            for (int i = 0; i < selectedTags.size(); i++) {
                for (int j = 0; j < oneTags.size(); j++) {
                    if (selectedTags.get(i).type.equals(oneTags.get(j).type)) {
                        if (selectedTags.get(i).isCustom) {
                            oneTags.get(j).commonList.add(selectedTags.get(i));
                        }
                        for (int k = 0; k < oneTags.get(j).commonList.size(); k++) {
                            if (oneTags.get(j).commonList.get(k).name.equals(selectedTags.get(i).name)) {
                                oneTags.get(j).commonList.get(k).isSelect = true;
                            }
                        }
                    }
                }
            }
        }
        // Group index 1 is the gathering-place group, so its address line shows the app's current
        // address after a fixed label.
        if (oneTags.size() >= 2) {
            oneTags.get(1).addressName = "当前位置：" + app.getAddress();
        }
        oneAdapter.notifyDataSetChanged();

        twoTags.clear();
        twoTags.addAll(model.activityList);
        if (twoTags.size() > 0) {
            ArrayList<String> types = new ArrayList<>();
            for (int i = 0; i < selectedActivityTags.size(); i++) {
                if (!types.contains(selectedActivityTags.get(i).type)) {
                    types.add(selectedActivityTags.get(i).type);
                }
            }
            for (int i = 0; i < selectedActivityTags.size(); i++) {
                for (int j = 0; j < twoTags.size(); j++) {
                    if (selectedActivityTags.get(i).type.equals(twoTags.get(j).type)) {
                        if (selectedActivityTags.get(i).isCustom) {
                            twoTags.get(j).commonList.add(selectedActivityTags.get(i));
                        }
                        for (int k = 0; k < twoTags.get(j).commonList.size(); k++) {
                            if (twoTags.get(j).commonList.get(k).name.equals(selectedActivityTags.get(i).name)) {
                                twoTags.get(j).commonList.get(k).isSelect = true;
                            }
                        }
                    }
                }
            }
        }
        twoAdapter.notifyDataSetChanged();
    }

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a destination picked in the address screen: the Tip gives name and coordinates,
        // the "data2" extra gives a first city, and reverse geocoding may replace that city later,
        // after this method has returned.
        if (3503 == requestCode && resultCode == getActivity().RESULT_OK) {
            Tip tip = data.getParcelableExtra("data");
            destName = tip.getName();
            destLat = tip.getPoint().getLatitude() + "";
            destLng = tip.getPoint().getLongitude() + "";
            destCity = data.getStringExtra("data2");
            // The lookup takes latitude first and longitude second.
            double[] location = new double[2];
            location[0] = tip.getPoint().getLatitude();
            location[1] = tip.getPoint().getLongitude();
            GeocodeUtil.reverseGeocode(context, location, new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (regeocodeResult != null) {
                        destCity = regeocodeResult.getRegeocodeAddress().getCity();
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
            // The picked place becomes a selected custom tag of group 0, so the confirm button
            // sends it along with the other selected destination tags.
            CommonModel commonModel = new CommonModel();
            commonModel.isSelect = true;
            commonModel.name = tip.getName();
            commonModel.isCustom = true;
            commonModel.type = oneTags.get(0).type;
            // Keeps the group at 12 tags or fewer: at 12 or more the last tag is dropped. This
            // runs before the contains check, so it happens even when the new tag is not added.
            if (oneTags.get(0).commonList.size() >= 12) {
                oneTags.get(0).commonList.remove(oneTags.get(0).commonList.size() - 1);
            }
            // The duplicate check uses CommonModel's equals; a new tag goes to the front of the
            // list and the adapter is notified only when it is added.
            if (!oneTags.get(0).commonList.contains(commonModel)) {
                oneTags.get(0).commonList.add(0, commonModel);
                oneAdapter.notifyDataSetChanged();
            }
        }

        // Handles a gathering place the same way as the destination, but writes the start fields
        // and puts the tag in group 1.
        if (3504 == requestCode && resultCode == getActivity().RESULT_OK) {
            Tip tip = data.getParcelableExtra("data");
            startCity = data.getStringExtra("data2");
            startName = tip.getName();
            startLat = tip.getPoint().getLatitude() + "";
            startLng = tip.getPoint().getLongitude() + "";

            double[] location = new double[2];
            location[0] = tip.getPoint().getLatitude();
            location[1] = tip.getPoint().getLongitude();
            GeocodeUtil.reverseGeocode(context, location, new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (regeocodeResult != null) {
                        startCity = regeocodeResult.getRegeocodeAddress().getCity();
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });

            CommonModel commonModel = new CommonModel();
            commonModel.isSelect = true;
            commonModel.name = tip.getName();
            commonModel.isCustom = true;
            commonModel.type = oneTags.get(1).type;
            if (oneTags.get(1).commonList.size() >= 12) {
                oneTags.get(1).commonList.remove(oneTags.get(1).commonList.size() - 1);
            }
            if (!oneTags.get(1).commonList.contains(commonModel)) {
                oneTags.get(1).commonList.add(0, commonModel);
                // The current-address label is set again for group 1 before the redraw, matching
                // what showSelfDriveFilter shows for that group.
                oneTags.get(1).addressName = "当前位置：" + app.getAddress();
                oneAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Must be set before confirming when the dialog has no target fragment, or the result is not
     * delivered.
     */
    public void setCallback(IntentCallback callback) {
        this.callback = callback;
    }
}
