/*
 * Backs the bottom action bar of the road book detail dialog. bind shows the actions allowed by
 * the server status, and the three click handlers open punch records, prize results or prize
 * settings. Before opening anything, each handler asks resolveStatusMessage whether the local
 * status code blocks the action, and if so shows that text as a toast instead. setStatusCode must
 * run before the first click, because the message is worked out once and then cached in the
 * message field.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail;

import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.RoadBookDetailBottomBinding;
import com.melvitra.kcwc.friend.koi.manage.prizewinrc.PrizeWinRcFragment;
import com.melvitra.kcwc.friend.lottery.RoadBookPrizeSettingActivity;
import com.melvitra.kcwc.punch.act.PunchRecordActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 奖项操作
 */
public class PrizeActionHolder extends BindingHolder {
    
    /**
     * The value "1" marks the message as not yet resolved; after the first resolve the field holds
     * either a text or null.
     */
    String message = "1";
    int statusCode;
    RoadBookDetailBottomBinding binding4;
    RoadBookDetail detail;
    
    public PrizeActionHolder(RoadBookDetailBottomBinding viewDataBinding) {
        super(viewDataBinding);
        viewDataBinding.setPresenter(this);
        binding4 = viewDataBinding;
        
    }
    
    public PrizeActionHolder setStatusCode(int status) {
        statusCode = status;
        return this;
    }
    
    /**
     * All three actions are hidden first. Status "1" or "2" then shows all three, and "3" shows
     * the first and second; any other status leaves them hidden while the bar itself stays
     * visible. data must not be null, since its status is read directly.
     */
    public void bind(RoadBookDetail data) {
        this.detail = data;
        
        
        ViewUtil.setVisible(binding4.getRoot());
        ViewUtil.setGone(binding4.firstAction , 
                binding4.thirdAction , 
                binding4.secondAction);
        
        switch (detail.status) {
            case "1":
            case "2":
                ViewUtil.setVisible(binding4.firstAction , 
                        binding4.thirdAction , 
                        binding4.secondAction);
                break;
            case "3":
                ViewUtil.setVisible(binding4.firstAction , 
                        binding4.secondAction);
                break;
            default:
                break;
        }
        
    }
    
    // 首次调用时按状态算出提示并缓存, 之后直接返回缓存结果
    private String resolveStatusMessage(int status) {
        // Later calls return the cached value, even when it is null, so a status code changed
        // after the first call has no effect. For example, status 3 caches "您已退出该路书" for every
        // later click.
        if (!"1".equals(message)) {
            return message;
        }
        message = null;
        switch (status) {
            case 2:
                message = "您已拒绝该路书";
                break;
            case 3:
                message = "您已退出该路书";
                break;
            case 4:
                message = "该路书已删除";
                break;
            
            default:
                break;
        }
        return message;
    }
    
    /**
     * 查看打卡记录
     */
    public void openPunchRecord() {
        if (resolveStatusMessage(statusCode) != null) {
            ToastUtil.showToast(binding4.getRoot().getContext() , resolveStatusMessage(statusCode));
            return;
        }
        PunchRecordActivity.start(context , 0);
    }
    
    /**
     * 中奖情况
     */
    public void openPrizeWin() {
        if (detail == null) {
            return;
        }
        if (resolveStatusMessage(statusCode) != null) {
            ToastUtil.showToast(binding4.getRoot().getContext() , resolveStatusMessage(statusCode));
            return;
        }
        // Uses the string id of the outer detail, while openPrizeSetting uses the int id of the
        // nested roadBook.
        if (ToastUtil.toInt(detail.roadBookId) < 0) {
            return;
        }
        if (ToastUtil.toInt(detail.threadId) < 0) {
            return;
        }
        
        PrizeWinRcFragment.open(ViewUtil.getFragmentManager(context) ,
                detail.threadId ,
                detail.roadBookId);
    }
    
    /**
     * 奖项设置
     */
    public void openPrizeSetting() {
        if (detail == null) {
            return;
        }
        if (resolveStatusMessage(statusCode) != null) {
            ToastUtil.showToast(binding4.getRoot().getContext() , resolveStatusMessage(statusCode));
            return;
        }
        if (detail.roadBook == null) {
            return;
        }
        if (detail.roadBook.roadBookId < 0 ) {
            return;
        }
        
        RoadBookPrizeSettingActivity.startWithType(context , detail.roadBook.roadBookId+"" , true);
    }
}
