/*
 * Shows the coupons won in one prize draw. start3 passes a source id, a prize text and a title as
 * extras, and initViews reads them, builds the list adapter and presenter, and requests page 1.
 * The presenter answers through getLotteryTicketList, getLotteryFail, setLoadingIndicator and
 * showLoadingTasksError. The shared page field decides whether a result replaces or extends the
 * list and lets a failed page be rolled back. Tapping a code with status 0 opens a dialog with its
 * QR image, closing that dialog reloads page 1, and a scroll listener switches the title bar
 * between a transparent and a white look.
 */
package com.melvitra.kcwc.friend.lottery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotteryTicketListAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.ActivityJinliLotteryListBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.LotteryTicketListModel;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.mvp.presenter.LotteryTicketListPresenter;
import com.melvitra.kcwc.mvp.view.LotteryTickerListView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageLoader2;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 锦鲤券
 */

public class JinliLotteryListActivity extends DbActivity<ActivityJinliLotteryListBinding> implements
    LotteryTickerListView {


    /**
     * The extras are keyed id, data and name, the same keys initViews reads back.
     */
    public static void start3(Context c,String id,String data,String title){
        Intent intent =new Intent(c, JinliLotteryListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("data",data);
        intent.putExtra("name",title);
        c.startActivity(intent);
    }



  String sourceId;
    String dataText;
    String titleName;
  LotteryTicketListPresenter presenter;
  LotteryTicketListAdapter ticketAdapter;
  /**
   * Page of the request in flight or last made; 1 replaces the list, and higher values append to
   * it.
   */
  int page = 1;

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_jinli_lottery_list;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    sourceId = getIntent().getStringExtra("id");
      dataText = getIntent().getStringExtra("data");
      titleName = getIntent().getStringExtra("name");

      binding.lotteryName.setText(titleName);
      binding.allPrizesValues.setText(dataText);

    // Pull to refresh and load more are both turned off, so the listeners set below run only if
    // these are enabled again; here one page is loaded directly.
    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setEnableRefresh(false);
    binding.titleBarBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    // ticketAdapter is created here, before the first request is made.
    findTitleViews();
    presenter = new LotteryTicketListPresenter();
    presenter.attachView(this);

    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
      }
    });
    binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
      }
    });
    loadFirstPage();
    binding.nestedScrollView.setOnScrollChangeListener(
        new NestedScrollView.OnScrollChangeListener() {
          @Override public void onScrollChange(NestedScrollView scrollView, int i, int i1, int i2,
              int i3) {
            // i1 is the new vertical scroll position in pixels. From 240 dp down (about 720 px at
            // a density of 3), the bar turns white with a dark arrow, title and divider; above
            // that it is transparent with a white arrow and title.
            if (i1 >= BitmapUtils.dip2px(context, 240)) {
              binding.titleBarBack.setImageResource(
                  R.drawable.ic_back_arrow_black);
              binding.titleBarFrame.setBackgroundResource(
                  R.color.white);
              binding.barTitle.setTextColor(getResources().getColor(R.color.tv_333333));
              binding.barSpit.setBackgroundColor(
                  getResources().getColor(R.color.bg_f2f2f2));
            } else {
              binding.titleBarBack.setImageResource(
                  R.drawable.ic_back_arrow_white);
              binding.barTitle.setTextColor(getResources().getColor(R.color.white));
              binding.titleBarFrame.setBackgroundResource(
                  R.color.transparent);
              binding.barSpit.setBackgroundColor(
                  getResources().getColor(R.color.transparent));
            }
          }
        });
  }

  @Override public void getLotteryTicketList(LotteryTicketListModel trys) {
    // A null or empty list changes nothing, so an empty first page keeps whatever items were shown
    // before.
    if (trys != null && trys.list != null && !trys.list.isEmpty()) {
      if (page == 1) {
        ticketAdapter.replaceItems(trys.list);
      } else {
        ticketAdapter.appendItems(trys.list);
      }
    }
  }

  private void findTitleViews() {
    // The adapter starts with null items. Ticket taps do nothing, and a code tap opens the QR
    // dialog only when that code's status is 0.
    ticketAdapter = new LotteryTicketListAdapter(null,
        new LotteryTicketListAdapter.TicketClickListener() {
          @Override public void onTicketClick(LotteryTicketListModel.ListBean t) {

          }
        }, new LotteryTicketListAdapter.TicketCodeClickListener() {
      @Override
      public void onCodeClick(LotteryTicketListModel.ListBean ticket, LotteryTicketListModel.ListBean.CodesBean item) {
          if(item.status==0){
              showCouponQr(item.code);
          }
      }
    });
    binding.lotteryList.setAdapter(ticketAdapter);

    // White dividers 15 dp thick go between items, with none above the first item or below the
    // last.
    binding.lotteryList.addItemDecoration(
        new RecyclerViewItemDecoration.Builder(context).color("#ffffff")
            .thickness(DensityUtil2.dp2px(context, 15))
            .firstLineVisible(false)
            .lastLineVisible(false)
            .create());
  }

  @Override public void getLotteryFail(String msg) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * Resets page and the no-more-data state before requesting, so a later load more can run again.
   */
  private void loadFirstPage(){
    page = 1;
    binding.refreshLayout.setNoMoreData(false);
    presenter.getLotteryTickets(buildParams());
  }

  private void loadNextPage(){
    // page is raised before the request, and showLoadingTasksError lowers it again if the request
    // fails, for example from 3 back to 2.
    page++;
    presenter.getLotteryTickets(buildParams());
  }

  /**
   * Each request asks for 20 items of the page held in page, for sourceId with is_all set to 1;
   * the token comes from the logged-in user.
   */
  private Map<String,String> buildParams(){
    Map<String,String> params = new HashMap<>();
    params.put("token", UserUtil.getToken(context));
    params.put("page", page + "");
    params.put("pageSize", "20");
    params.put("receive_type", "9");// 锦鲤券固定传9
    params.put("source_id", sourceId);
    params.put("is_all","1");
    return params;
  }

  private void setLoadingEnabled(boolean enable) {
    // Ends both the refresh and the load-more animation, with enable telling the layout whether
    // the load succeeded.
    binding.refreshLayout.finishRefresh(enable);
    binding.refreshLayout.finishLoadMore(enable);
  }

  @Override
    public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Page 1 is never lowered, so the next load more still asks for page 2.
        if (page > 1) {
            page--;
        }
        setLoadingEnabled(false);
        showLoading(false);
        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functionButton, TextView titleText) {
    }

    /**
     * Indexed by ticket type in fillTicketInfo, so the type must be 0 to 9; index 0 is an empty
     * label.
     */
    private String [] typeNames = new String[]{"","购买","赠送","申领","转发有奖","转送","二手车参展","购买赠送","红包","申领赠送"};
    /**
     * Shows a coupon code and its QR image; closing the dialog fetches page 1 again before
     * dismissing.
     */
    private void showCouponQr(String qrCode){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_couponqr_dialog, null);
        builder.setView(view);
        TextView ticket = (TextView)view.findViewById(R.id.ticket);
        ticket.setText(qrCode);

        final AlertDialog dialog =  builder.create();

        ImageView closeImage = (ImageView) view.findViewById(R.id.img);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirstPage();
                dialog.dismiss();
            }
        });

        ImageView qrImage = (ImageView)view.findViewById(R.id.qrImg);
        // QR bitmaps are cached by code, so a code's QR is built again only if the cache no longer
        // holds it. The QR encodes the app base URL plus the coupon scan path with the code
        // appended.
        if (ImageLoader2.getCachedBitmap(qrCode) == null){
            ImageLoader2.cacheBitmap(qrCode, QrCodeUtil.createQrCode(AppConfig.UrlConfig.baseUrl + "/#/scan/coupon?code=" + qrCode));
        }
        qrImage.setImageBitmap(ImageLoader2.getCachedBitmap(qrCode));

        dialog.show();



        // The size, 300 by 400 dp, is set after show, once the dialog window exists and has its
        // layout.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(context,300), BitmapUtils.dip2px(context, 400));
    }


    /**
     * Shows a ticket's QR dialog with its details. The forward row is visible only for type 1, and
     * a tap on it or on the close image dismisses the dialog.
     */
    private void showTicketQr(Context context, final String code, String sourceId, MyTicketListModel.MyTicket ticket, int ticketRecordId, final String qrCode){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.show_qr_dialog, null);
        builder.setView(view);
        TextView ticket2 = (TextView)view.findViewById(R.id.ticket);
        ticket2.setText(qrCode);

        TextView forwardTv = (TextView)view.findViewById(R.id.forwardTv);

        RelativeLayout forwardLayout = (RelativeLayout)view.findViewById(R.id.forwardLayout);

        final AlertDialog dialog =  builder.create();
        if(ticket.type == 1){
            forwardLayout.setVisibility(View.VISIBLE);
        }else{
            forwardLayout.setVisibility(View.GONE);
        }
        forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView closeImage = (ImageView) view.findViewById(R.id.img);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final ImageView qrImage = (ImageView)view.findViewById(R.id.qrImg);

        fillTicketInfo(view, ticket);

        // On a cache miss, a QR 400 dp in size is built on a worker thread, and the Handler, tied
        // to the looper of the calling thread, sets the image once it is cached. The line after
        // this block sets whatever is cached now, which is null until the worker finishes.
        if (ImageLoader2.getCachedBitmap(code) == null){
            final Handler h = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    qrImage.setImageBitmap(ImageLoader2.getCachedBitmap(code));
                }
            };

            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader2.cacheBitmap(code, QrCodeUtil.createSizedQrCode(code, BitmapUtils.dip2px(context, 400)));
                    h.sendEmptyMessage(0);
                }
            }).start();
        }
        qrImage.setImageBitmap(ImageLoader2.getCachedBitmap(code));

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

        // 350 by 450 dp, applied after show as in showCouponQr.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(context,350), BitmapUtils.dip2px(context, 450));
    }

    private void fillTicketInfo(View view, MyTicketListModel.MyTicket ticket){
        // parseColor throws IllegalArgumentException if the ticket's colour string is not a valid
        // colour.
        view.findViewById(R.id.ticketBaseInfo).setBackgroundColor(Color.parseColor(ticket.ticketInfo.color));
        ((TextView)view.findViewById(R.id.title)).setText(ticket.senseInfo.name + "");
        int type = ticket.type;
        // A type outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        String typeName = typeNames[type];
        ((TextView)view.findViewById(R.id.type2)).setText(typeName);
        ((TextView)view.findViewById(R.id.type)).setText(ticket.ticketInfo.name + "");

        ((TextView)view.findViewById(R.id.expire)).setText(
                DateUtil.formatDateRange(ticket.ticketInfo.beginTime,ticket.ticketInfo.endTime));

        TextView price = (TextView)view.findViewById(R.id.price);
        price.setText(ticket.ticketInfo.price + "");
        // setFlags replaces all paint flags: type 1 keeps plain subpixel text, and any other type
        // strikes the price through.
        if(ticket.type == 1){
            price.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        }else{
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((TextView)view.findViewById(R.id.remarkTv)).setText(ticket.ticketInfo.remarks);
    }
}
