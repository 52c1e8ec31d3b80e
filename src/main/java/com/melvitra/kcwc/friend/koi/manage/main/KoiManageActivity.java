/*
 * Shows a summary screen of counts whose rows open related pages. onCreate binds the layout,
 * registers the row type, hides the root view and calls loadSummary. loadSummary either fills
 * fixed sample numbers when AppConfig.isEnabled() or fetches KoiStats through KoiModel. Either way
 * showSummary runs next: it shows the root again, rebuilds the rows from the counts and writes
 * codeNums into the top text view. A text reply from the request closes the screen half a second
 * later.
 */
package com.melvitra.kcwc.friend.koi.manage.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.TitleAndTextViewHolder;
import com.melvitra.kcwc.common.TitleAndTextViewHolder.TitleAndTextBean;
import com.melvitra.kcwc.common.ValueCallback2;
import com.melvitra.kcwc.databinding.KoiManageBinding;
import com.melvitra.kcwc.friend.koi.manage.KoiModel;
import com.melvitra.kcwc.friend.koi.manage.buyticket.BuyTicketFragment;
import com.melvitra.kcwc.friend.koi.manage.prizewinrc.PrizeWinRcFragment;
import com.melvitra.kcwc.friend.koi.manage.punch.PunchManageFragment;
import com.melvitra.kcwc.friend.koi.manage.quan.QuanRecordFragment;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.RoadBookAuthFragment;
import com.melvitra.kcwc.friend.koi.manage.takepartinroadbook.TakePartInBookListFragment;
import com.melvitra.kcwc.punch.act.PunchRecordActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

public class KoiManageActivity extends BaseActivity {
    KoiManageBinding binding;
    int layoutId=R.layout.activity_koi_manage;
    HeaderAndFooterAdapter adapter=new HeaderAndFooterAdapter();
    KoiModel koiModel;

    public static void launch(Context context){
        Intent intent=new Intent(context,KoiManageActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,layoutId);
        binding.setActivity(this);
        // The adapter can be attached before the row type is registered because no rows exist
        // until showSummary adds them.
        binding.recyclerView.setAdapter(adapter);
        TitleAndTextViewHolder.register(adapter);
        koiModel=new KoiModel(this);

        // Hidden until a summary is shown, so no empty screen appears while loading; showSummary
        // makes it visible again.
        ViewUtil.setGone(binding.getRoot());
        loadSummary();

    }

    private void loadSummary() {
        // Sample data skips both the request and the loading dialog.
        if(fillSampleData()) return;
        showLoadingDialog();
        koiModel.getorglotteryinfo(new ResultListener<KoiStats>() {
            @Override
            public void onText(String s) {
                dismissLoadingDialog();
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },500);
            }

            @Override
            public void onValue(KoiStats koiStats) {
                dismissLoadingDialog();
                showSummary(koiStats);
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    private void showSummary(KoiStats summary) {
        ViewUtil.setVisible(binding.getRoot());
        TitleAndTextBean _item0= new TitleAndTextBean().setTitle("路书授权").setGravity(Gravity.END)
                .setItemClickListener(new ValueCallback2<TitleAndTextBean>() {
                    @Override
                    public void accept(TitleAndTextBean titleAndTextBean) {
                        RoadBookAuthFragment.show15(getSupportFragmentManager());
                    }
                });
        // The first row only shows a count when there is one: 4 gives "4条待处理" in the highlight
        // color, and 0 gives a single space.
        if(summary.threadJoinNums>0)
        _item0.setText(ViewUtil.getSpannableString(summary.threadJoinNums+"条待处理",new ForegroundColorSpan(0xfff52a46)));
        else _item0.setText(" ");
        TitleAndTextBean _item1= new TitleAndTextBean().setTitle("打卡确认授权").setGravity(Gravity.END)
                .setText(ViewUtil.getSpannableString(summary.punchAuthNums+"人",new ForegroundColorSpan(0xff999999)))
                .setItemClickListener(new ValueCallback2<TitleAndTextBean>() {
                    @Override
                    public void accept(TitleAndTextBean titleAndTextBean) {
                        PunchManageFragment.open(getSupportFragmentManager());
                    }
                });
        // Joins two counts in one row; the sample values give "发放134张券，中奖 3人".
        TitleAndTextBean _item2= new TitleAndTextBean().setTitle("参与路书锦鲤").setGravity(Gravity.END)
                .setText(ViewUtil.getSpannableString("发放"+summary.sendCodeNums+"张券，中奖 "+summary.luckyNums+"人",new ForegroundColorSpan(0xff999999)))
                .setItemClickListener(new ValueCallback2<TitleAndTextBean>() {
                    @Override
                    public void accept(TitleAndTextBean titleAndTextBean) {
                        TakePartInBookListFragment.show(getSupportFragmentManager());
                    }
                });
        TitleAndTextBean _item7= new TitleAndTextBean().setTitle("打卡记录").setGravity(Gravity.END)
                .setText(ViewUtil.getSpannableString(summary.punchNums+"人",new ForegroundColorSpan(0xff999999)))
                .setItemClickListener(new ValueCallback2<TitleAndTextBean>() {
                    @Override
                    public void accept(TitleAndTextBean titleAndTextBean) {
                        PunchRecordActivity.start(KoiManageActivity.this, 0);
                    }
                });
        TitleAndTextBean _item8= new TitleAndTextBean().setTitle("抽奖券记录").setGravity(Gravity.END)
                .setText(ViewUtil.getSpannableString(" ",new ForegroundColorSpan(0xff999999)))
                .setItemClickListener(new ValueCallback2<TitleAndTextBean>() {
                    @Override
                    public void accept(TitleAndTextBean titleAndTextBean) {
                        PrizeWinRcFragment.open(getSupportFragmentManager(),null,"1");
                    }
                });
        // Clearing first makes a repeat call replace the rows rather than append to them.
        adapter.getItems().clear();

        adapter.getItems().add(_item0);
        adapter.getItems().add(_item1);
        adapter.getItems().add(_item2);
        adapter.getItems().add(_item7);

        adapter.notifyDataSetChanged();

        // codeNums is shown as plain text, so 56 becomes "56".
        ViewUtil.setTextShow(binding.firstTextView,summary.codeNums+"");
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftIcon, FunctionView rightIcon, TextView action) {

    }
    public void closePage(){
        this.finish();
    }

    /**
     * Opens the coupon record fragment through this activity's fragment manager.
     */
    public void openQuanRecords(){
        QuanRecordFragment.open(getSupportFragmentManager());
    }
    public void openBuyTicket(){
        BuyTicketFragment.open(getSupportFragmentManager());
    }

    /**
     * Returns true after showing fixed numbers when AppConfig.isEnabled(), which makes loadSummary
     * skip the network; when it is off, this returns false and the real request runs. The sample
     * gives the rows "4条待处理", "43人", "发放134张券，中奖 3人" and "443人", with 56 at the top.
     */
    private boolean fillSampleData() {
        if(!AppConfig.isEnabled()) return false;
        KoiStats summary=new KoiStats();
        summary.luckyNums=3;
        summary.sendCodeNums=134;
        summary.threadJoinNums=4;
        summary.punchAuthNums=43;
        summary.punchNums=443;
        summary.codeNums=56;
        showSummary(summary);
        return true;
    }
}
