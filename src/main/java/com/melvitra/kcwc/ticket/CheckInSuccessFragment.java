/*
 * A dialog fragment shown after a successful check-in. show36 stores the event id in its
 * arguments, and onCreate reads it back and builds the presenter. initViews fills in fixed texts,
 * then asks the presenter for ticket details and reveals a web view only when non-blank HTML
 * arrives. Both exit methods finish the host only when it is a CheckinActivity, then dismiss.
 */
package com.melvitra.kcwc.ticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindingDialogFragment;
import com.melvitra.kcwc.certificate.CheckinActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.CheckInSuccessBinding;
import com.melvitra.kcwc.mvp.model.TicketDescModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class CheckInSuccessFragment extends BaseBindingDialogFragment<CheckInSuccessBinding> {

    int eventId;

    TCTModel presenter;

    public static void show36(FragmentManager fragmentManager,int eventId) {
        CheckInSuccessFragment fragment = new CheckInSuccessFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate.
        bundle.putInt("event_id", eventId);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "CheckInSuccessFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, eventId keeps its default 0 and no presenter is created.
        if (bundle == null) return;
        eventId = bundle.getInt("event_id");
        presenter = new TCTModel(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_in_success;
    }

    @Override
    protected void initViews() {
        binding.setCheckInSuccessFragment(this);
        ViewUtil.setVisible(binding.root);

        String tips = "可到“我的>证件”中查看申请进度";

        // Only the keyword part of tips is coloured, so the keyword must appear in tips exactly.
        binding.footer.setText(TextUtil.highlightKeywordColor(tips, "我的>证件", getResources().getColor(R.color.bg_10)));

        ViewUtil.setTextShow(binding.content, "恭喜你！预登记成功");
        ViewUtil.setTextShow(binding.subtitle, "提交成功");

        // The event id is sent as text, so 36 becomes "36".
        presenter.getTicketDescInfo("" + eventId, 12, new ResultListener< TicketDescModel >(){

            @Override
            public void onValue(TicketDescModel ticketDescModel) {
                // A null model or blank information leaves the web view hidden. onText and
                // onFailure do nothing, so only the fixed texts show then.
                if(ticketDescModel != null && !HtmlFontUtil.isBlankText(ticketDescModel.information)){
                    ViewUtil.setVisible(binding.webView);
                    binding.webView.loadDataWithBaseURL("", HtmlUtil.getHtmlData(ticketDescModel.information), "text/html", "UTF-8", "");
                }
            }

            @Override
            public void onText(String value) {}

            @Override
            public void onFailure(String error) {}
        });
    }

    public void dismissAndFinish() {
        // Unlike close, this opens the certificate list before finishing and dismissing.
        GotoModuleUtils.openCertList(context);
        if (getActivity() instanceof CheckinActivity)
            getActivity().finish();
        dismiss();//关闭自己
    }

    @Override
    public void close() {
        if (getActivity() instanceof CheckinActivity)
            getActivity().finish();
        dismiss();//关闭自己
    }
}
