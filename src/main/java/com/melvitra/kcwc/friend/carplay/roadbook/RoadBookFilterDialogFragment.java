/*
 * Shows a filter dialog of road-book activity tags, grouped by category, and returns the tags the
 * user picks. initViews reads the earlier selection from the "data" argument, builds the adapter
 * and asks RoadBookFilterPresenter for categories. showRoadBookFilter keeps the usable categories,
 * merges the earlier selection into them and refreshes the list. Each row renders its tags in a
 * FlowLayout through addTagViews, where taps toggle selection with a cap of 10 across all
 * categories. The confirm button collects every selected tag into an Intent and hands it to the
 * target fragment, or otherwise to the IntentCallback set by setResultCallback.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.presenter.RoadBookFilterPresenter;
import com.melvitra.kcwc.mvp.view.RoadBookFilterView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.window.ActivityTagPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class RoadBookFilterDialogFragment extends BaseDialogFragment implements RoadBookFilterView {
    private ListView listView;
    /**
     * Category list shared by the adapter, the reset and confirm handlers and the tag click
     * handlers; showRoadBookFilter refills it in place so the adapter keeps the same list
     * reference.
     */
    private List<ActivityTagModel> activityTags = new ArrayList<>();
    private CommonListAdapter<ActivityTagModel> adapter;
    private FunctionView functionView;
    private TextView resetView,sureView;
    private ImageButton backButton;
    protected KPlayCarApp app;
    /**
     * Filled by the confirm handler with every tag whose isSelect flag is set, then sent back as
     * the "data" extra.
     */
    private ArrayList<CommonModel> selectedResults=new ArrayList<>();
    /**
     * Number of selected tags across all categories, counted just before a tag toggle;
     * initRefreshLayout reads it to decide whether a new custom tag starts selected.
     */
    private int selectedCount=0;
    private ActivityTagPopupWindow tagInputPopup;
    /**
     * Selection passed in by the caller; it may be null, in which case nothing is pre-selected.
     */
    private ArrayList<CommonModel> selectedTags;
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_road_book_filter;
    }

    @Override
    protected void initViews() {
        app= (KPlayCarApp) getActivity().getApplication();
        // Requires the fragment to have been created with arguments; a missing "data" entry leaves
        // selectedTags null, which showRoadBookFilter tolerates.
        selectedTags= (ArrayList<CommonModel>) getArguments().getSerializable("data");
        listView=findViewCached(R.id.listView);
        iconResIds.add(R.drawable.icon_destination);
        iconResIds.add(R.drawable.icon_start);
        iconResIds.add(R.drawable.icon_tag1);
        iconResIds.add(R.drawable.icon_tag2);
        iconResIds.add(R.drawable.icon_tag3);
        iconResIds.add(R.drawable.icon_tag4);
        iconResIds.add(R.drawable.icon_tag5);
        iconResIds.add(R.drawable.icon_tag6);
        iconResIds.add(R.drawable.icon_tag7);

        resetView=findViewCached(R.id.resetTv);

        backButton = findViewCached(R.id.title_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sureView=findViewCached(R.id.sureTv);




        // The adapter must exist before the presenter is asked for data, because
        // showRoadBookFilter ends with adapter.notifyDataSetChanged().
        setupAdapter();

        RoadBookFilterPresenter presenter =new RoadBookFilterPresenter();
        presenter.attachView(this);
        // Sends the user token and the app's current latitude and longitude; the result comes back
        // through showRoadBookFilter.
        presenter.getFilterData(UserUtil.getToken(context),app.getLatitude(),app.getLongitude());



        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears isSelect on every tag; custom tags added or merged in stay in
                // their lists.
                for (int i=0;i<activityTags.size();i++){
                    for (int j=0; j < activityTags.get(i).commonList.size(); j++ ){
                        activityTags.get(i).commonList.get(j).isSelect=false;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With no categories loaded, nothing is collected and no toast is shown; an Intent
                // without extras is still delivered after dismiss.
                if (activityTags.size()>0){
                    for (int i=0;i<activityTags.size();i++){
                        for (int j=0; j < activityTags.get(i).commonList.size(); j++ ){
                            if( activityTags.get(i).commonList.get(j).isSelect){
                                Log.e("TAG", "onClick: "+ activityTags.get(i).commonList.get(j).name );
                                selectedResults.add(activityTags.get(i).commonList.get(j));
                            }
                        }
                    }

                    // When nothing is selected the user sees a toast, but the dialog still closes
                    // and an Intent without "data" is delivered.
                    if (selectedResults.size()>0){
                        intent.putExtra("data",selectedResults);
                    }else {
                        ToastUtil.show(context,"请选择分类标签");
                    }


                }
                dismiss();
                // A target fragment takes priority and gets result code 11007; the callback is
                // used only when there is no target fragment, and with neither the result is
                // dropped.
                if (getTargetFragment() != null ) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 11007, intent);
                } else if(callback!=null){
                    callback.onIntentAction("roadbook",intent);
                }

            }
        });








    }
    private List<Integer> iconResIds=new ArrayList<>();
    @Override
    public void showRoadBookFilter(List<ActivityTagModel> activityTags) {
        // Categories whose type is empty are skipped, and the add tile is turned off for each kept
        // category.
        this.activityTags.clear();
       for (ActivityTagModel model:activityTags){
           if (!TextUtils.isEmpty(model.type)){
               model.isShowAdd=false;
               this.activityTags.add(model);
           }

       }


        //将已选中的标签合并进列表，不在列表中的作为自定义标签加入
        if (selectedTags !=null && !selectedTags.isEmpty()){
            if (selectedTags.size()>0){
                for (CommonModel commonModel:selectedTags){
                    for (ActivityTagModel tagModel:this.activityTags){
                        if (TextUtils.equals(commonModel.type,tagModel.type )) {

                            boolean isInSystem=false;

                            for (CommonModel m:tagModel.commonList){
                                if (TextUtils.equals(commonModel.name,m.name)){
                                    isInSystem=true;
                                    m.isSelect=true;
                                    break;
                                }

                            }

                            if (!isInSystem){
                                commonModel.isSelect=true;
                                commonModel.isCustom=true;

                                if (tagModel.commonList  ==null){
                                    tagModel.commonList=new ArrayList<>();
                                }

                                tagModel.commonList.add(commonModel);

                            }
                            break;
                        }
                    }
                }
            }
        }


        adapter.notifyDataSetChanged();
    }



    private void setupAdapter() {
        adapter = new CommonListAdapter<ActivityTagModel>(context, R.layout.item_activity_tag, activityTags) {
            @Override
            public void convert(final ViewHolder2 helper, final ActivityTagModel item) {

                String type = item.type;
                // The icon is chosen by category type, and unknown types fall back to icon_tag2.
                int resImageId=R.drawable.icon_tag2;
                if (type.equals("activity_leisure")){
                    resImageId=R.drawable.icon_tag_outside;
                }else if (type.equals("activity_culture")){
                    resImageId=R.drawable.icon_tag3;

                } else if (type.equals("activity_business")){
                    resImageId=R.drawable.icon_tag4;
                    // Renames the business category title in the model itself, so later binds see
                    // the new title and skip this branch.
                    if (TextUtils.equals("商务",item.titleName)){
                        item.titleName="商务/度假";
                    }
                } else if (type.equals("activity_adventure")){
                    resImageId=R.drawable.icon_tag5;
                } else if (type.equals("activity_cross")){
                    resImageId=R.drawable.icon_tag6;
                } else if (type.equals("activity_other")){
                    resImageId=R.drawable.icon_tag7;
                } else if (type.equals("activity_peple_group")){
                    resImageId=R.drawable.icon_tag1;
                }

                helper.setImageResource3(R.id.typeIv, resImageId);
                helper.setText3(R.id.typeTv, item.titleName);
                FlowLayout flowLayout = helper.findView(R.id.flowLayout);
                // Row position is passed so addTagViews can look up the same category object in
                // activityTags and change its tags in place.
                addTagViews(helper, helper.getPosition(), flowLayout, item.commonList);
            }
        };

        listView.setAdapter(adapter);
    }

    /**
     * 设置标签内容
     */
    public void addTagViews(final CommonListAdapter.ViewHolder2 helper, final int layoutPosition, FlowLayout flowLayout, List<CommonModel> tagList) {
        // The FlowLayout is cleared and rebuilt on every bind, so each notifyDataSetChanged
        // redraws every tag from its current isSelect and isCustom flags.
        final ActivityTagModel activityTag = activityTags.get(layoutPosition);
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        int size = tagList.size();
        for (int j = 0; j < size; j++) {
            final String tag = tagList.get(j).name;
            int num = tagList.get(j).topicCount;
            final boolean isCustom=tagList.get(j).isCustom;
            final boolean isSelect=tagList.get(j).isSelect;
            View tagView = LayoutInflater.from(this.context).inflate(R.layout.common_tag2, null, false);
            final TextView contentTv =(TextView) tagView.findViewById(R.id.contentTv);
            if (isSelect ){
                contentTv.setTextColor(resources.getColor(R.color.white));
                contentTv.setBackgroundResource(R.drawable.shape_bg39);
            }else {
                contentTv.setTextColor(resources.getColor(R.color.text_bg));
                contentTv.setBackgroundResource(R.drawable.shape_bg38);
            }
            contentTv.setText(tag);

            ImageView deleteIv =(ImageView) tagView.findViewById(R.id.contentDeleteIv);
            // The delete icon is hidden for every tag; custom tags also get a listener that
            // removes the tag by its index at bind time.
            if (isCustom){
                deleteIv.setVisibility(View.GONE);
                final int deleteIndex = j;
                deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityTag.commonList.remove(deleteIndex);
                        adapter.notifyDataSetChanged();
                    }
                });
            }else {
                deleteIv.setVisibility(View.GONE);
            }
            final int finalJ = j;
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activityTags.size()>0){

                        // Counts selected tags in all categories, not just this one, so the cap of
                        // 10 is global. For example, with 10 selected, tapping an unselected tag
                        // only shows the toast, while tapping a selected one drops the count to 9.
                        int amountSelect=0;
                        for (int i=0;i<activityTags.size();i++){
                            for (int j=0; j < activityTags.get(i).commonList.size(); j++ ){
                                if (activityTags.get(i).commonList.get(j).isSelect) amountSelect++;
                            }
                        }
                        selectedCount =amountSelect;
                        if (activityTag.commonList.get(finalJ).isSelect){
                            activityTag.commonList.get(finalJ).isSelect=false;
                        }else {
                            if (amountSelect>=10){
                                ToastUtil.show(context,"最多选择10个活动标签");
                            }else {
                                activityTag.commonList.get(finalJ).isSelect=true;
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }

                }
            });

            flowLayout.addView(tagView);
        }

        // The add tile appears only when the category's isShowAdd is true; showRoadBookFilter sets
        // it false for each category it loads.
        if (activityTags.get(helper.getPosition()).isShowAdd) {
            View indexTagView = LayoutInflater.from(this.context).inflate(R.layout.common_tag2, null, false);
            final TextView tv =(TextView) indexTagView.findViewById(R.id.contentTv);
            ImageView deleteIvV =(ImageView) indexTagView.findViewById(R.id.contentDeleteIv);
            deleteIvV.setVisibility(View.GONE);
            tv.setBackgroundResource(R.drawable.icon_tag_add);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initRefreshLayout(helper);
                }
            });
            flowLayout.addView(indexTagView);
        }

    }



    /**
     * Opens the tag input popup for the category in the given row; on confirm, a new custom tag is
     * inserted at the front of that category.
     */
    private void initRefreshLayout(final CommonListAdapter.ViewHolder2 helper) {


        tagInputPopup = new ActivityTagPopupWindow(this.context,activityTags.get(helper.getPosition()), new ActivityTagPopupWindow.TagCallback() {
            @Override
            public void onConfirm(String name, String position) {
                CommonModel model = new CommonModel();
                // Starts selected only while fewer than 10 tags were selected at the last tap
                // count, since selectedCount changes only in tag clicks and here.
                model.isSelect = selectedCount<10 ? true: false;
                model.name = name;
                model.isCustom = true;
                // The popup's position string is stored as the tag's type.
                model.type=position;
                Logger.debug("-----mSeletcedTagNum-------"+ selectedCount);
                Logger.debug("-----mList.get(helper.getPosition()).commonList.size()-------"+ activityTags.get(helper.getPosition()).commonList.size());
                // Caps the category at 20 tags by removing the one at index 19 before inserting.
                // If the removed tag was selected, the new tag takes over that selection. For
                // example, with 20 tags and index 19 selected, the new tag starts selected, the
                // old one is gone and the list stays at 20.
                if (activityTags.get(helper.getPosition()).commonList.size() >=20) {
                    if (activityTags.get(helper.getPosition()).commonList.get(19).isSelect) model.isSelect = true;
                    Logger.debug("-----mSeletcedTagNum--777777777-----");
                    activityTags.get(helper.getPosition()).commonList.remove(19);
                }

                if (model.isSelect) selectedCount++;
                // Inserting at index 0 shifts all existing tags, so tag indexes captured by
                // earlier binds are valid only until the adapter rebinds.
                activityTags.get(helper.getPosition()).commonList.add(0,model);

                adapter.notifyDataSetChanged();



            }

            @Override
            public void onCancel() {

            }
        });

        tagInputPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the soft keyboard opened for typing the tag name whenever the popup
                // closes, whether it was confirmed or cancelled.
                ToastUtil.hideKeyboard(context);

            }
        });

        tagInputPopup.show(getActivity());



    }




    @Override
    public void onDestroy() {
        super.onDestroy();


        // Dismisses an open popup so it does not outlive the destroyed fragment.
        if(tagInputPopup !=null){
            tagInputPopup.dismiss();
            tagInputPopup =null;

        }

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // Returns the context field inherited from the base class, which the presenter uses
        // through RoadBookFilterView.
        return context;
    }
        private IntentCallback callback;
        /**
         * Sets where the confirm button sends its Intent when the fragment has no target fragment.
         */
        public void setResultCallback(IntentCallback callback){
            this.callback=callback;
        }
}
