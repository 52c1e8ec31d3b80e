/*
 * Dialog that collects why the user is buying a car. Two switch rows write first-purchase and
 * financing flags into the Model. A popup offers askInfo.purposes and allows at most three picks,
 * and confirming it turns the picks into tags held in Model.purposeList. submitPurpose posts the
 * model. On success it either opens a chat with the saler and notifies the server through
 * SubMiModel, or opens ForCarsOverFragment with the result. Either way the dialog dismisses itself
 * 500 ms later. show4 must be used to open it, because askInfo has to be set before initViews
 * runs.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskConfig;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.SubMiModel;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.OneTextSwitchViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.ValueCallback2;
import com.melvitra.kcwc.common.rv.FlowAdapter;
import com.melvitra.kcwc.databinding.FragmentForCarsBinding;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.window.SelectPopWindow;

import java.util.ArrayList;

/**
 * <p/>
 * 车子用途弹窗
 */
public class ForCarsFragment extends BaseDialogFragment {
    /**
     * Created in initViews; holds both the request parameters and the confirmed tag list.
     */
    Model model;
    FragmentForCarsBinding binding;
    /**
     * Set only by show4; initViews and the click handlers read it without a null check.
     */
    BuyCarAskConfig askInfo;

    public ForCarsFragment() {
    }

    /**
     * Returns without showing anything when askInfo is null, so the dialog never starts without
     * its config.
     */
    public static void show4(FragmentManager fragmentManager, BuyCarAskConfig askInfo) {
        ForCarsFragment forCarsFragment = new ForCarsFragment();

        if (askInfo == null) {
            return;
        }
        forCarsFragment.askInfo = askInfo;

        forCarsFragment.show(fragmentManager, "ForCarsFragment");
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_cars;
    }

    /**
     * Two rows; each row's listener writes "1" or "0" into the model when its switch changes, and
     * the field stays null until then.
     */
    HeaderAndFooterAdapter switchAdapter = new HeaderAndFooterAdapter();
    int itemSpacing ;
    @Override
    protected void initViews() {

        model = new Model(this);
        binding = DataBindingUtil.bind(rootView);
        binding.setForCarsFragment(this);

        OneTextSwitchViewHolder.register(switchAdapter);
        switchAdapter.getDataList().add(new OneTextSwitchViewHolder.OneTextSwitchBean().setTitle("是否首次购车").setClickListener(new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean value) {
                model.is_first= value?"1":"0";
            }
        }));
        switchAdapter.getDataList().add(new OneTextSwitchViewHolder.OneTextSwitchBean().setTitle("是否有金融需求").setClickListener(new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean value) {
                model.is_finance=value?"1":"0";
            }
        }));
        binding.recyclerView.setAdapter(switchAdapter);

        // The dimension comes back in pixels and is applied as left and right spacing around every
        // item.
        itemSpacing = (int) getActivity().getResources().getDimension(R.dimen.dp15);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(itemSpacing, 0, itemSpacing, 0);
            }

        });

        // Order matters: the debug options must be added before the popup first reads
        // askInfo.purposes, and showPurposeTags(null) starts the view in its empty state with the
        // arrow and divider shown.
        loadTagData();
        showPurposeTags(null);
        // The ask id is sent as a string in the "id" parameter.
        model.id = "" + askInfo.askId;
    }

    private void loadTagData() {
        // Only in debug builds; appends eight fixed sample options, each with key 1, creating the
        // list if it is null.
        if (!AppConfig.isDebug()) return;

        if (askInfo.purposes == null) {
            askInfo.purposes = new ArrayList<>();
        }
        String[] tags = {
                "sdf",
                "通过检查孩子和其他变量，找到锚坐标和锚点项目位置",
                "sdf",
                "sdfdfdsf",
                "sdf",
                "sdfdfdsf",
                "sdf",
                "sdfdfdsf"
        };

        for (String s : tags) {
            BuyCarAskConfig.PurposeOption purposeOption = new BuyCarAskConfig.PurposeOption();
            purposeOption.optionValue = s;
            purposeOption.optionKey = 1;
            askInfo.purposes.add(purposeOption);

        }

    }


    /**
     * Renders the confirmed choices and makes them model.purposeList, the list that gets
     * submitted. Null or empty shows the arrow and divider and clears the tags and the list.
     */
    private void showPurposeTags(ArrayList<String> selectList) {
        model.purposeList.clear();
        if (ListUtils.isEmpty(selectList)) {
            ViewUtil.setVisible(binding.arrowImage, binding.dividerView);
            binding.tagsLayout.removeAllViews();
            return;
        }

        ViewUtil.setGone(binding.arrowImage, binding.dividerView);
        for (String s : selectList) {
            // Each tag is 29dp tall with 15dp side padding, converted to pixels. It is marked
            // selected with the given colours, because Model.preBuildParamsMap sends only selected
            // tags.
            TagViewHoler.TagData item = new TagViewHoler.TagData().setText(s)
                    .setHeight((int) getActivity().getResources().getDimension(R.dimen.dp29))
                    .setPadding((int) getActivity().getResources().getDimension(R.dimen.dp15));
            item.selectedBackgroundColor = 0xfff8f8f8;
            item.selectedTextColor = 0xff4a4a4a;
            item.selected = true;

            model.purposeList.add(item);
        }
        // Rebuilds the flow layout from model.purposeList on every confirm.
        FlowAdapter flowAdapter = new FlowAdapter(binding.tagsLayout);
        flowAdapter.registerBinder(TagViewHoler.layoutId, TagViewHoler.class).setItems(model.purposeList);
    }

    /**
     * Submits the tags last confirmed in the popup, held in model.purposeList.
     */
    public void submitPurpose() {
        // Checks the list size only; a tag the user tapped off in the flow layout still counts
        // here.
        if (model.purposeList.isEmpty()) {
            ToastUtil.show(getActivity(), "请至少选择一项用途");
            return;
        }
        // Every callback below dismisses this loading dialog before doing anything else.
        showLoadingDialog3();
        model.postBuyCarPurpose(new ResultListener<ResponseMessage<BuyCarPurposeResult>>() {
            @Override
            public void onText(String s) {
                ToastUtil.show(getActivity(), s);
                dismissLoadingDialog3();
                ToastUtil.log("postBuyCarPurpose", s);
            }

            @Override
            public void onValue(ResponseMessage<BuyCarPurposeResult> responseMessage) {
                dismissLoadingDialog3();
                //保存成功

                responseMessage.data.orderId = "" + askInfo.askId;
                responseMessage.data.buyCarConfig = askInfo.askOptions;
                ToastUtil.log(getActivity(), "提交成功");


                // A positive salerId means a saler is known: open the chat and tell the server via
                // SubMiModel, with the saler id and ask id. Results of that call are ignored.
                // Without a saler, the overview fragment is shown with the result instead.
                if (askInfo.askOptions != null && askInfo.askOptions.salerId > 0) {
                    PrivateMsgActivity.startChatWithSaler(getActivity(),""+askInfo.askOptions.salerId);
                    // 提交用户想买呼叫销售人员
                    SubMiModel subModel = new SubMiModel(ForCarsFragment.this);
                    subModel.saler_id = String.valueOf(askInfo.askOptions.salerId);
                    subModel.order_id=String.valueOf(askInfo.askId);//询单ID

                    subModel.submitwannabuy(new ResultListener<Object>() {
                        @Override
                        public void onText(String s) {

                        }

                        @Override
                        public void onValue(Object o) {

                        }

                        @Override
                        public void onFailure(String s) {

                        }
                    });



                } else {
                    com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.ForCarsOverFragment.showWithCarInfo(getFragmentManager(), responseMessage.data);
                }



                // Dismissal is posted on the activity's decor view and runs 500 ms later, after
                // the next screen has been started.
                getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);


            }

            @Override
            public void onFailure(String s) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), s);
            }
        });

    }


    public void close() {
        dismiss();
    }

    /**
     * Same saler branch as a successful submit, but without posting anything; the dialog is
     * dismissed in both cases.
     */
    public void contactSaler() {

        if (askInfo.askOptions != null && askInfo.askOptions.salerId > 0) {
            PrivateMsgActivity.startChatWithSaler(getActivity(),"" + askInfo.askOptions.salerId);
        } else {
            com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.ForCarsOverFragment.showWithWannaBuyId(getFragmentManager(), "" + askInfo.askId, askInfo.askOptions);
        }
        dismiss();
    }

    /**
     * Built lazily on the first showPurposePopup and then reused, so picks survive closing and
     * reopening the popup. selectTags is the adapter's backing list.
     */
    HeaderAndFooterAdapter popupAdapter;
    SelectPopWindow popWindow;
    ArrayList<SelectTagViewHolder.SelectTagData> selectTags = new ArrayList<>();

    public void showPurposePopup() {


        // Options are copied from askInfo.purposes only on this first build, all unselected, which
        // matches selectedCount starting at 0.
        if (popupAdapter == null) {

            popupAdapter = new HeaderAndFooterAdapter(selectTags);

            for (BuyCarAskConfig.PurposeOption o : askInfo.purposes) {
                selectTags.add(new SelectTagViewHolder.SelectTagData(o.optionValue, false));
            }

            popupAdapter.setItemClickListener(SelectTagViewHolder.SelectTagData.class, new HeaderAndFooterAdapter.ItemClickListener<SelectTagViewHolder.SelectTagData>() {
                @Override
                public void onClick(SelectTagViewHolder.SelectTagData d) {
                    toggleTag(d);
                }

                public void toggleTag(SelectTagViewHolder.SelectTagData d) {
                    // Only turning an option on is blocked at the limit; turning one off is always
                    // allowed. Example: with 3 picked, tapping a fourth shows the toast, while
                    // tapping a picked one toggles it off and the count drops to 2.
                    if (!d.selected && selectedCount >= 3) {
                        ToastUtil.show(getActivity(), "最多只能选3项哟");
                        return;
                    }
                    d.toggle();
                    selectedCount = d.selected ? selectedCount + 1 : selectedCount - 1;
                }
            });
            SelectTagViewHolder.inject(popupAdapter);


            popWindow = SelectPopWindow.newBuilder((Context) getActivity()).setTitle("选择购车目的").setButton0Text("确定")
                    .setAdapter(popupAdapter).setButton0Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onPopupConfirm();
                        }
                    }).build();
        }


        popWindow.showAtLocation(binding.coverImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Number of selected entries in selectTags; it is kept in step only by toggleTag in the popup
     * listener.
     */
    private int selectedCount = 0;

    /**
     * Gathers the selected texts in popup order, closes the popup and replaces model.purposeList;
     * confirming with nothing picked clears the tags.
     */
    private void onPopupConfirm() {
        ArrayList<String> selectList = new ArrayList();
        for (SelectTagViewHolder.SelectTagData item : selectTags
                ) {
            if (item.selected) {
                ToastUtil.log("selectList", item);
                selectList.add(item.text.toString());
            }
        }

        popWindow.dismiss();
        showPurposeTags(selectList);
    }


}
