/*
 * Shows a pop-up list of the red packets grouped under one map marker. The constructor inflates
 * and binds the layout, attaches a RedPacketMapListAdapter to the RecyclerView with divider lines,
 * and builds a consent line with an underlined clickable link. bindData then sets the title and
 * the list. A tap on a row opens the red-packet launch page for that entry's trigger id.
 */
package com.melvitra.kcwc.redpacknew.map;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.databinding.RedpackNewMapMoreDialogBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketItemModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.text.SpanTextBuilder;

public class RepackNewMapMoreDialog extends Dialog {

    private final RedpackNewMapMoreDialogBinding binding;

    public RepackNewMapMoreDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        // This field must be set before the layout manager and the divider builder below read
        // this.context.
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.redpacknew_mapmore_dialog, null);
        setContentView(root);
        // The view was already inflated and set as content, so DataBindingUtil.bind only attaches
        // the binding to it.
        binding = (RedpackNewMapMoreDialogBinding) DataBindingUtil.bind(root);

        adapter = new RedPacketMapListAdapter();

        // Every row event goes to onRedpackClick whatever its id, so a tap on the row and a tap on
        // the open button act the same.
        adapter.setEventCallback((eventId, param) -> onRedpackClick(eventId, param));
        binding.redpackMorecontRv.setLayoutManager(new LinearLayoutManager(this.context));
        // The dividers are white and 10 dp thick, with the first and last lines turned off.
        binding.redpackMorecontRv.addItemDecoration(new RecyclerViewItemDecoration.Builder(this.context)
                .color("#ffffff")
                .thickness(DensityUtil2.dp2px(this.context, 10))
                .lastLineVisible(false)
                .firstLineVisible(false)
                .build());
        binding.redpackMorecontRv.setAdapter(adapter);
        binding.iconClose.setOnClickListener(v -> onCloseClick(v));
        SpanTextBuilder textBuilder = new SpanTextBuilder();
        // The link text is drawn in the textash colour and underlined, and a tap on it goes to
        // onRuleClick.
        textBuilder.appendText("开红包表示同意").appendUnderlineClickable("《个人信息保护声明》", getContext().getResources().getColor(R.color.textash),
                (int eventId, Object[] param) -> onRuleClick(eventId, param)).applyTo(binding.declare);

    }

    private RedPacketMapListAdapter adapter;
    private Context context;

    private void onRedpackClick(int eventId, Object[] param) {
        // param[0] is taken to be the row's RedPacketItemModel, and its trigger id is sent to the
        // launcher.
        RedPacketItemModel model = (RedPacketItemModel) param[0];
        ModuleNavigator.openRedPacketLaunch(getContext(), model.redpack_trigger_id, null, true);

    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onRuleClick(int eventId, Object[] param) {
        RuleActivity.openRuleByType(getContext(), 7);
    }


    public void bindData(RedpackNearbyResponse.RedpackNearbyItem item) {
        // When HtmlFontUtil.isBlankText reports the area name blank, a fixed title is shown
        // instead.
        if (HtmlFontUtil.isBlankText(item.areaName)) {
            binding.redpackMoretitleTv.setText("红包");
        } else {
            binding.redpackMoretitleTv.setText(item.areaName);
        }
        // The whole list is replaced, then the adapter redraws every row.
        adapter.setList(item.redpackList);
        adapter.notifyDataSetChanged();
    }

}
