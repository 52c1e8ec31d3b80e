/*
 * Shows one road book's period detail as a dialog. start packs a thread id and a status code into
 * the arguments, onCreate reads them back, and initViews binds the layout, keeps it hidden and
 * requests the period list. A non-empty list makes the dialog visible, selects the first period
 * and builds the period popup; an empty list or a text reply shows a toast and dismisses the
 * dialog after 500 ms. Choosing a period loads its detail, which showDetail tags with the thread
 * id and status and passes to the header and bottom holders before filling the statistics text.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.RoadBookDetailBinding;
import com.melvitra.kcwc.databinding.RoadBookDetailContentBinding;
import com.melvitra.kcwc.friend.koi.manage.KoiApi;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.RBModel;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;

/**
 * 路书推广锦鲤管理消息
 */
public class RoadBookDetailFragment extends BaseDialogFragment {
    
    RoadBookDetailBinding binding;
    RoadBookDetailContentBinding infoBinding;
    RBModel roadBookModel;
    /**
     * Created only in showPeriodList; the month selector that opens it sits inside the root view,
     * which stays gone until then.
     */
    ChoosePopWindow periodPopWindow;
    /**
     * Both values come from the arguments; status defaults to -1 when the key is missing, and it
     * is handed to PrizeActionHolder and, through the detail, to RoadBookHeaderHolder.
     */
    String threadId;
    int status;
    
    /**
     * Shows the dialog under the tag "roadBookDetailFragment"; status carries the same
     * KoiApi.PageMarker annotation as RoadBookDetail.localStatus.
     */
    public static void start(FragmentManager fragmentManager , String threadId , @KoiApi.PageMarker int status) {
        RoadBookDetailFragment fragment = new RoadBookDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("thread_id" , threadId);
        bundle.putInt("status" , status);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager , "roadBookDetailFragment");
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, threadId stays null and status stays 0, not -1.
        if (bundle == null)
            return;
        threadId = bundle.getString("thread_id");
        status = bundle.getInt("status" , -1);
        
    }
    
    @Override
    protected void initData() {
        
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koi_manage_auth_road_detail;
    }
    
    public void close() {
        dismiss();
    }
    
    /**
     * Confirming quits with the current threadId. A text reply only shows that text and keeps the
     * dialog open, while a value reply shows success and closes the dialog.
     */
    public void showQuitDialog() {
        NotifyDialog.newBuilder(getActivity()).setMessage("确定要退出本路书推广联盟吗？确认退出后，您将失去与该"
                + "路书相关的商业推广资源，同时已提供奖品不撤回哦~")
                .setContent("确定")
                .setPrimaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoadingDialog3();
                        roadBookModel.quitRoadbook(threadId , new ResultListener<Object>() {
                            @Override
                            public void onText(String msg) {
                                dismissLoadingDialog3();
                                ToastUtil.showToast(getActivity() , msg);
                            }
                            
                            @Override
                            public void onValue(Object o) {
                                dismissLoadingDialog3();
                                ToastUtil.showToast(getActivity() , "退出成功");
                                dismiss();
                            }
                            
                            @Override
                            public void onFailure(String msg) {
                                
                            }
                        });
                    }
                })
                .setSecondaryText((CharSequence)"取消")
                .build2().show();
    }
    
    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);
        
        ViewUtil.setVisible(status == 1 , binding.backButton);
        
        roadBookModel = new RBModel(this);
        // The root stays hidden until showPeriodList receives a non-empty list, so an empty list
        // or a text reply never shows an empty dialog.
        ViewUtil.setGone(binding.getRoot());
        
        // Prev and next stay disabled; in this code the period changes only through the popup
        // opened by tapping the selector.
        binding.includedContent.monthSelect.prevButton.setEnabled(false);
        binding.includedContent.monthSelect.nextButton.setEnabled(false);
        binding.includedContent.monthSelect.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                periodPopWindow.showAtLocation(binding.bottomDivider , Gravity.NO_GRAVITY , 0 , 0);
            }
        });
        
        // The two holders below are set after this call, and showDetail reads them back through
        // the binding, so they must be in place before any detail result is delivered.
        loadIndexLists();
        
        binding.includedHead.setRoadBookDetail(new RoadBookHeaderHolder(binding.includedHead));
        binding.includedBottom.setPresenter(new PrizeActionHolder(binding.includedBottom).setStatusCode(status));
        
        
    }
    
    private void loadIndexLists() {
        if (loadDebugData()) {
            // 如果是调试模式, 但是跳过载入逻辑, 直接设置数据
            return;
        }
        
        showLoadingDialog3();
        // 获取路书锦鲤期列表
        
        roadBookModel.getIndexLists(this.threadId , new ResultListener<ListAndCountBean<PeriodOption>>() {
            @Override
            public void onText(String msg) {
                dismissLoadingDialog3();
                ToastUtil.showToast(getActivity() , msg);
                // Dismisses 500 ms after the toast, posted through the root view.
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                } , 500);
            }
            
            @Override
            public void onValue(ListAndCountBean<PeriodOption> data) {
                // showPeriodList hides the loading indicator itself as its first step.
                showPeriodList(data);
            }
            
            @Override
            public void onFailure(String msg) {
                
            }
        });
    }
    
    private boolean loadDebugData() {
        if (!AppConfig.isDebug()) {
            return false;
        }
        // Nine fixed periods, from 2019-12 down to 2019-4, none of them with an id, so selecting
        // any of them requests the detail for id "0".
        ListAndCountBean<PeriodOption> data = new ListAndCountBean<PeriodOption>();
        data.list = new ArrayList<PeriodOption>();
        data.list.add(new PeriodOption().withYear(2019).withMonth(12));
        data.list.add(new PeriodOption().withYear(2019).withMonth(11));
        data.list.add(new PeriodOption().withYear(2019).withMonth(10));
        data.list.add(new PeriodOption().withYear(2019).withMonth(9));
        data.list.add(new PeriodOption().withYear(2019).withMonth(8));
        data.list.add(new PeriodOption().withYear(2019).withMonth(7));
        data.list.add(new PeriodOption().withYear(2019).withMonth(6));
        data.list.add(new PeriodOption().withYear(2019).withMonth(5));
        data.list.add(new PeriodOption().withYear(2019).withMonth(4));
        showPeriodList(data);
        return true;
    }
    
    private void showPeriodList(ListAndCountBean<PeriodOption> data) {
        dismissLoadingDialog3();
        // A null bean and an empty list are handled the same way.
        if (data == null || ListUtils.isListEmpty(data.list)) {
            ToastUtil.showToast(getActivity() , "当前活动暂无锦鲤详情");
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            } , 500);
        } else {
            ViewUtil.setVisible(binding.getRoot());
            // 如果有请求到的数据, 展示
            
            ViewUtil.setVisible(binding.includedContent.monthSelect.getRoot());
            
            // 默认选中第一个
            selectPeriod(data.list.get(0));
            
            // Each popup choice arrives as an Object and is cast back to PeriodOption before the
            // detail is reloaded through selectPeriod.
            periodPopWindow = new ChoosePopWindow.Builder()
                    .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object data) {
                            PeriodOption item = (PeriodOption)data;
                            selectPeriod(item);
                        }
                    })
                    .setContext(getActivity())
                    .setData(data.list)
                    .build();
        }
    }
    
    /**
     * The label is updated before the request, so a text reply leaves the new period shown
     * alongside the previous detail. The id is sent as text; for example, 12 becomes "12".
     */
    private void selectPeriod(PeriodOption item) {
        // 选择期数
        binding.includedContent.monthSelect.monthText.setText(item.year + "-" + item.month);
        // 获取锦鲤详情
        showLoadingDialog3();
        roadBookModel.getIndexDetails("" + item.id , new ResultListener<RoadBookDetail>() {
            @Override
            public void onText(String msg) {
                dismissLoadingDialog3();
                ToastUtil.showToast(getActivity() , msg);
            }
            
            @Override
            public void onValue(RoadBookDetail data) {
                dismissLoadingDialog3();
                showDetail(data);
            }
            
            @Override
            public void onFailure(String msg) {
                
            }
        });
    }
    
    /**
     * Writes threadId and localStatus onto the received object before the holders see it, because
     * the holders read both from the detail. Values are concatenated as received, so each line
     * shows whatever string the server sent.
     */
    private void showDetail(RoadBookDetail data) {
        infoBinding = binding.includedContent;
        
        data.threadId = threadId;
        data.localStatus = status;
        
        binding.includedBottom.getPresenter().bind(data);
        
        binding.includedHead.getRoadBookDetail().bindRoadBook(data);
        
        ViewUtil.setTextShow(infoBinding.name , data.name);
        
        ViewUtil.setTextShow(infoBinding.time , "开奖时间：" + data.openTime);
        ViewUtil.setTextShow(infoBinding.quorum , "中奖名额：" + data.prizeNums);
        ViewUtil.setTextShow(infoBinding.merchant , "参与商家：" + data.joinOrgNums);
        
        ViewUtil.setTextShow(infoBinding.prize , "本期累计奖品：￥" + data.priceTotal + " ");
        ViewUtil.setTextShow(infoBinding.prizeOur , "本店投放：￥" + data.priceCouponOrg);
        
        ViewUtil.setTextShow(infoBinding.quan , "本期抽奖券发放：" + data.codeNums + "张 ");
        ViewUtil.setTextShow(infoBinding.quanOur , "本店发放：" + data.codeNumsOrg + "张 ");
        
        ViewUtil.setTextShow(infoBinding.zhong , "本期中奖：" + data.luckyNums + "人");
        
        ViewUtil.setTextShow(infoBinding.xiaosuo , "本期获得打卡线索：" + data.clueNums + "条 ");
        ViewUtil.setTextShow(infoBinding.xiaosuoOur , "本店获得：" + data.clueNumsOrg + "条 ");
    }
}
