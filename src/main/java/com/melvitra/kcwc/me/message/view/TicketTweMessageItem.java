/*
 * Binds a ticket message row and routes taps on its link entries to ticket, certificate, check-in
 * and chat screens. bind() casts the adapter data to MessageAllModel and passes it to bindData.
 * bindLinks lets the base version run, then stores the link list and installs the click listener.
 * Each tap first tries jumpToPageFromString2 and uses the local switch over source_type only when
 * that call returns false.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.certificate.CertListActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.ticket.FialureRecordActivity;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.myticket.MyUsedTicketActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.PushJumpUtils;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

public class TicketTweMessageItem extends BaseTweMessageItem {
  public TicketTweMessageItem(Context context) {
    super(context);
  }

  public TicketTweMessageItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public TicketTweMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Adapter entry point. The data must be a MessageAllModel, or the cast throws
   * ClassCastException.
   */
  @Override public void bind(Object data, int position, Object[] args) {
    bindData((MessageAllModel) data, position, args);
  }

  /**
   * Links from the latest bindLinks call. The listener reads this field at tap time.
   */
  private ArrayList<MessageAllModel.Linkurl> linkUrls;

  @Override public void bindData(MessageAllModel model, int position, Object... args) {
    super.bindData(model, position, args);
  }

  @Override protected void bindLinks(MessageAllModel model) {
    // The base link binding runs first, and only after it is the click listener set on
    // linkListView.
    super.bindLinks(model);
    linkUrls = model.linkurlS;

    linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
      @Override public void onItemClick(MyNestFullListView parent, View view, int position) {
        // Taps beyond the stored list are ignored rather than throwing. For example, with three
        // links, position 3 fails this check.
        if (position < linkUrls.size()) {
          MessageAllModel.Extra extra = linkUrls.get(position).extra;
          boolean ret = PushJumpUtils.jumpToPageFromString2(extra.source_type, getContext(), extra.source_id);
          if (!ret) {
            // A String switch needs a non-null source_type. A type that matches no case falls to
            // default and opens nothing.
            switch (extra.source_type) {
              case "ticket_use_record":// 票券使用记录
                MyUsedTicketActivity.start(getContext());
                break;
              case "ticket_expired_record":// 票券过期记录
                CertListActivity.start(getContext());
                break;
              case "ticket_invalid_record":// 票券失效记录
                FialureRecordActivity.start(getContext());
                break;
              case "ticket_apply":// 票券申请
                PreRegistrationActivity.start(getContext(), extra.source_id);
                break;
              case "ticket_order_detail":// 订单详情页
                break;
              case "cert_apply":// 证书申请
                // Both the apply and the failed-review cases open the same check-in page by
                // source_id.
                GotoModuleUtils.openCheckinById(getContext(), extra.source_id);
                break;
              case "check_fail_cert":// 证书审核失败
                GotoModuleUtils.openCheckinById(getContext(), extra.source_id);
                break;
              case "cert_my":// 我的证书
                CertListActivity.start(getContext());
                break;
              case "letter":// 私信
                // The id is turned into text because the chat starter takes it as a string.
                PrivateMsgActivity.startChatWithSaler(getContext(), "" + extra.source_id);
                break;
              default:
                break;
            }
          }
        }
      }
    });
  }
}
