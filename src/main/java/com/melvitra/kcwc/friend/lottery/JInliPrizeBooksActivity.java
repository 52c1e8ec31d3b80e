/*
 * Shows a cash-prize coupon together with the lottery tickets attached to it, with the coupon id
 * taken from the "id" extra. initViews sets up the wrapped ticket adapter and presenter, then
 * starts two requests at once. The codedetail API call fills the title area and a header row. The
 * presenter fetches tickets page by page and hands them back through getLotteryTicketList. The
 * header binding and adapter wrapper are shared between those two paths, and the header is
 * inserted at most once. The QR dialogs build a code URL, turn it into a bitmap and cache it in
 * ImageLoader2 under the coupon or ticket code, so reopening a dialog reuses the bitmap.
 */
package com.melvitra.kcwc.friend.lottery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotteryTicketListAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.lvwrapper.HeaderAndFooterViewWrapper;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.ActivityJinliPrizeListBinding;
import com.melvitra.kcwc.databinding.HeaderPrizeBookBinding;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.LotteryTicketListModel;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UseCouponInfoModel;
import com.melvitra.kcwc.mvp.presenter.LotteryTicketListPresenter;
import com.melvitra.kcwc.mvp.view.LotteryTickerListView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageLoader2;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements LotteryTickerListView so that LotteryTicketListPresenter can deliver ticket pages,
 * loading state and errors back here.
 */
public class JInliPrizeBooksActivity extends DbActivity<ActivityJinliPrizeListBinding> implements LotteryTickerListView {

    LotteryTicketListPresenter presenter;


    /**
     * Created on the first load with the token and reused by every later reload. Only "id" is
     * rewritten on each call.
     */
    Map<String, String> couponParams;
    String couponId;


    /**
     * One-based page number sent as "page". refreshTickets resets it to 1 and loadNextPage
     * increments it.
     */
    int page = 1;
    /**
     * Wraps ticketAdapter so the coupon header can sit above the ticket rows.
     */
    HeaderAndFooterViewWrapper adapterWrapper;

    LotteryTicketListAdapter ticketAdapter;

    /**
     * Inflated in initAdapter without a parent, then filled and attached as a header by
     * loadCouponDetail.
     */
    HeaderPrizeBookBinding headerBinding;


    /**
     * 0 无 1 购买 2 赠送 3 申领
     */
    private String[] ticketTypeNames = new String[]{"", "购买", "赠送", "申领", "转发有奖", "转送", "二手车参展", "购买赠送", "红包", "申领赠送"};


    public static void start2(Context context, String item) {
        Intent intent = new Intent(context, JInliPrizeBooksActivity.class);
        // The id travels as a String and is read back into couponId in initViews.
        intent.putExtra("id", item);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jinli_prize_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Null when the activity is started without the "id" extra. The null is then sent as both
        // "id" and "source_id".
        couponId = getIntent().getStringExtra("id");

        binding.titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JInliPrizeBooksActivity.this.onBackPressed();
            }
        });
        // Must run before the loads below, because both response handlers use adapterWrapper and
        // headerBinding.
        initAdapter();
        presenter = new LotteryTicketListPresenter();
        presenter.attachView(this);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the page has scrolled at least 1dp, the title bar turns white with dark
                // text and a black arrow. Back at the top it returns to transparent with white
                // content.
                if (scrollY >= BitmapUtils.dip2px(context, 1)) {
                    binding.titleBarBack.setImageResource(R.drawable.ic_back_arrow_black);
                    binding.titleBarFrame.setBackgroundResource(R.color.white);
                    binding.barTitle.setTextColor(getResources().getColor(R.color.tv_333333));
                    binding.barSpit.setBackgroundColor(getResources().getColor(R.color.bg_f2f2f2));
                } else {
                    binding.titleBarBack.setImageResource(R.drawable.ic_back_arrow_white);
                    binding.barTitle.setTextColor(getResources().getColor(R.color.white));
                    binding.titleBarFrame.setBackgroundResource(R.color.transparent);
                    binding.barSpit.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        binding.topPrizeType.setFocusableInTouchMode(true);
        binding.topPrizeType.requestFocus();
        // Both requests are sent together. Each one fills separate views, so their order does not
        // matter.
        loadCouponDetail();
        refreshTickets();
    }

    private void loadCouponDetail() {
        showLoadingDialog();
        // The token is read only once, when the map is first created.
        if (couponParams == null) {
            couponParams = new HashMap<String, String>();
            couponParams.put("token", UserUtil.getToken(context));
        }
        couponParams.put("id", couponId);
        ServiceFactory.getApiService().codedetail(couponParams)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to the activity's addDisposable so it is tracked
                        // with the screen.
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<UseCouponInfoModel>>() {
                    @Override
                    public void accept(ResponseMessage<UseCouponInfoModel> response) throws Exception {
                        // A statusCode of 0 means success. A success with null data changes no
                        // views but still dismisses the loading dialog.
                        if (response.statusCode == 0) {
                            if (response.data != null) {
                                UseCouponInfoModel coupon = response.data;
                                // 去掉标题中的固定前缀
                                if (!TextUtils.isEmpty(response.data.title) && response.data.title.startsWith("恭喜您获得看车玩车")) {
                                    if (response.data.title.length() > 9) {
                                        String replaceStr = response.data.title.replace("恭喜您获得看车玩车", "");
                                        binding.topPrizeType.setText(replaceStr);
                                    } else {
                                        binding.topPrizeType.setText(response.data.title);
                                    }
                                } else {
                                    binding.topPrizeType.setText(response.data.title);
                                }
                                try {
                                    // A null or non-numeric price_coupon throws here, and the raw
                                    // text is shown with 元. A parsed value above 10000 uses the
                                    // unit 万元, so exactly 10000 still shows 元.
                                    double price = Double.parseDouble(response.data.price_coupon);
                                    binding.allPrizesValues.setText(ViewUtil.getStringMoneyNoUnit(price));
                                    binding.allPrizesValuesUnit.setText(price > 10000 ? "万元" : "元");
                                } catch (Exception e) {
                                    binding.allPrizesValues.setText(response.data.price_coupon);
                                    binding.allPrizesValuesUnit.setText("元");
                                }
                                binding.topPrizeNum.setText(response.data.title_sub);
                                String[] prices = ViewUtil.getStringMoneys(response.data.price_lucky);
                                // The value and unit are set only when the formatter returns at
                                // least two parts. Otherwise the header keeps its previous text.
                                if (prices != null && prices.length > 1) {
                                    headerBinding.headerValue.setText(prices[0]);
                                    headerBinding.headerValueUnit.setText(prices[1]);
                                }
                                headerBinding.headerValueAddress.setText("请至" + response.data.cash_address + "，凭此券领取本次现金奖品");
                                headerBinding.headerValueCode.setText("NO. " + response.data.code);
                                // A lottery_type of 1 hides the header entirely. Any other type
                                // shows it, either with the QR button or as already redeemed.
                                if (coupon.lottery_type == 1) {
                                    headerBinding.headerRoot.setVisibility(View.GONE);
                                } else {
                                    // A status of 0 shows the small QR button. Any other status
                                    // strikes through the code, hides the button and shows 已核销.
                                    // setFlags replaces all paint flags with the strike-through
                                    // flag.
                                    if (coupon.status == 0) {
                                        headerBinding.smallQr.setVisibility(View.VISIBLE);
                                        headerBinding.statusTv.setVisibility(View.INVISIBLE);
                                    } else {
                                        headerBinding.headerValueCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        headerBinding.smallQr.setVisibility(View.GONE);
                                        headerBinding.statusTv.setText("已核销");
                                        headerBinding.statusTv.setVisibility(View.VISIBLE);
                                    }
                                    headerBinding.smallQr.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the QR dialog for every status except 1,
                                            // passing the coupon code and its lottery_id.
                                            if (coupon.status != 1) {
                                                showCouponQrDialog(coupon.code, "" + coupon.lottery_id);
                                            }
                                        }
                                    });
                                    headerBinding.headerRoot.setVisibility(View.VISIBLE);
                                    View root = headerBinding.getRoot();
                                    // Checking the header count stops repeated loads, such as the
                                    // one run when the QR dialog closes, from stacking extra
                                    // headers. The RecyclerView layout params are needed because
                                    // the view was inflated without a parent.
                                    if (adapterWrapper.getHeaderCount() == 0) {
                                        root.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                                        adapterWrapper.addHeaderView(root);
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(context, response.statusMessage);
                        }
                        // Success and error responses both end by dismissing the loading dialog.
                        dismissLoadingDelayed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        dismissLoadingDelayed();
                    }
                });
    }

    @Override
    public void getLotteryTicketList(LotteryTicketListModel model) {
        // A null or empty page changes nothing. On any page, new items are appended to the
        // wrapper's existing rows.
        if (model != null && model.list != null && !model.list.isEmpty()) {
            if (page == 1) {
                adapterWrapper.addItems(model.list);
            } else {
                adapterWrapper.addItems(model.list);
            }
            adapterWrapper.notifyDataSetChanged();
        }
        // Returning false lets the scroll view go on handling the touch after it takes focus. This
        // listener is set again on every list response.
        binding.nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.requestFocusFromTouch();
                return false;
            }
        });
    }


    private void initAdapter() {
        // Tapping a ticket does nothing. Only tapping one of its codes reacts.
        ticketAdapter = new LotteryTicketListAdapter(null, new LotteryTicketListAdapter.TicketClickListener() {
            @Override
            public void onTicketClick(LotteryTicketListModel.ListBean data) {

            }
        }, new LotteryTicketListAdapter.TicketCodeClickListener() {
            @Override
            public void onCodeClick(LotteryTicketListModel.ListBean listBean, LotteryTicketListModel.ListBean.CodesBean codesBean) {
                // Codes with status above 1 are ignored. Status 0 and 1 open the coupon QR dialog.
                if (codesBean.status > 1) return;
                showCouponDialog(codesBean.code);
            }
        });
        adapterWrapper = new HeaderAndFooterViewWrapper(ticketAdapter);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_prize_book, null, false);
        binding.lotteryList.setAdapter(adapterWrapper);
        // Separates rows with 15dp white gaps, with no line before the first row or after the
        // last.
        binding.lotteryList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color("#ffffff")
                .thickness(DensityUtil2.dp2px(context, 15))
                .lastLineVisible(false)
                .firstLineVisible(false)
                .create());
    }

    @Override
    public void getLotteryFail(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    private void refreshTickets() {
        page = 1;
        // Resetting page to 1 before building the params means the request always asks for the
        // first page.
        presenter.getLotteryTickets(buildTicketParams());
    }

    private void loadNextPage() {
        page += 1;
        presenter.getLotteryTickets(buildTicketParams());
    }

    private Map<String, String> buildTicketParams() {
        Map<String, String> map = new HashMap<String, String>();
        // The token is read fresh for each ticket request.
        map.put("token", UserUtil.getToken(context));
        map.put("page", page + "");
        // Besides page and token, the request sends fixed values: 20 per page, receive_type 9,
        // is_all 1, and the coupon id as source_id.
        map.put("pageSize", "20");
        map.put("receive_type", "9");
        map.put("source_id", couponId);
        map.put("is_all", "1");
        return map;
    }

    private void setListLoading(boolean isLoading) {
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Clears the list loading state and the loading indicator, then shows a network error
        // toast.
        setListLoading(false);
        showLoading(false);
        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void setupTitleBar(ImageButton barLeftBtn, FunctionView barRightBtn, TextView barTitle) {

    }

    //现金券二维码弹窗
    private void showCouponQrDialog(String code, String id) {
        // Dialog for the coupon header's own QR code. Closing it reloads the coupon detail, which
        // refreshes the header and its redeemed state.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View qrView = inflater.inflate(R.layout.show_couponqr_dialog, null);
        builder.setView(qrView);
        TextView ticketView = (TextView) qrView.findViewById(R.id.ticket);
        ticketView.setText(code);
        final AlertDialog dialog = builder.create();
        ImageView imgClose = (ImageView) qrView.findViewById(R.id.img);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadCouponDetail();
            }
        });
        ImageView qrImageView = (ImageView) qrView.findViewById(R.id.qrImg);
        // The bitmap is cached under the code alone and is generated on the calling thread the
        // first time.
        if (ImageLoader2.getCachedBitmap(code) == null) {
            // The scan URL carries both the code and the lottery id.
            String qrDate = AppConfig.UrlConfig.BASE_URL + "/#/scan/cash_coupon?code=" + code + "&lottery_id=" + id;
            Logger.log("-----data-0-----", qrDate);
            ImageLoader2.cacheBitmap(code, QrCodeUtil.createQrCode(qrDate));
        }
        qrImageView.setImageBitmap(ImageLoader2.getCachedBitmap(code));
        dialog.show();
        // The 300x400dp size is applied after show(), once the dialog window exists.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(context, 300), BitmapUtils.dip2px(context, 400));
    }

    /**
     * Same layout as the coupon QR dialog, but for a ticket code. Closing it only dismisses the
     * dialog.
     */
    private void showCouponDialog(String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View qrView = inflater.inflate(R.layout.show_couponqr_dialog, null);
        builder.setView(qrView);
        TextView ticketView = (TextView) qrView.findViewById(R.id.ticket);
        ticketView.setText(code);
        final AlertDialog dialog = builder.create();
        ImageView imgClose = (ImageView) qrView.findViewById(R.id.img);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView qrImageView = (ImageView) qrView.findViewById(R.id.qrImg);
        if (ImageLoader2.getCachedBitmap(code) == null) {
            // Uses the plain coupon scan path with only the code. This bitmap is cached under the
            // same code key as above.
            String qrDate = AppConfig.UrlConfig.BASE_URL + "/#/scan/coupon?code=" + code;
            ImageLoader2.cacheBitmap(code, QrCodeUtil.createQrCode(qrDate));
        }
        qrImageView.setImageBitmap(ImageLoader2.getCachedBitmap(code));
        dialog.show();
        dialog.getWindow().setLayout(BitmapUtils.dip2px(context, 300), BitmapUtils.dip2px(context, 400));
    }

    /**
     * Ticket QR dialog built from the show_qr_dialog layout and filled by bindTicketView. The QR
     * image is 400dp and is produced off the main thread.
     */
    private void showTicketQrDialog(final Context context, final String code, String id, final MyTicketListModel.MyTicket ticket, int position, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View qrView = inflater.inflate(R.layout.show_qr_dialog, null);
        builder.setView(qrView);
        TextView ticketView = (TextView) qrView.findViewById(R.id.ticket);
        ticketView.setText(title);
        TextView forwardTv = (TextView) qrView.findViewById(R.id.forwardTv);
        RelativeLayout forwardLayout = (RelativeLayout) qrView.findViewById(R.id.forwardLayout);

        final AlertDialog dialog = builder.create();
        // The forward row is visible only for ticket type 1. Tapping it only dismisses the dialog.
        if (ticket.type == 1) {
            forwardLayout.setVisibility(View.VISIBLE);
        } else {
            forwardLayout.setVisibility(View.GONE);
        }

        forwardLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        ImageView imgClose = (ImageView) qrView.findViewById(R.id.img);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final ImageView qrImageView = (ImageView) qrView.findViewById(R.id.qrImg);
        bindTicketView(qrView, ticket);
        if (ImageLoader2.getCachedBitmap(code) == null) {
            // 在子线程生成二维码，完成后回到主线程显示
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    qrImageView.setImageBitmap(ImageLoader2.getCachedBitmap(code));
                }
            };
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader2.cacheBitmap(code, QrCodeUtil.createSizedQrCode(code, BitmapUtils.dip2px(context, 400)));
                    handler.sendEmptyMessage(0);
                }
            });
            t.start();
        }
        // Shows the cached bitmap now. On a first build it is still null, and the handler sets the
        // image once the worker has cached it.
        qrImageView.setImageBitmap(ImageLoader2.getCachedBitmap(code));
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // This dialog is sized 350x450dp, larger than the two coupon dialogs.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(context, 350), BitmapUtils.dip2px(context, 450));
    }


    private void bindTicketView(View descView, MyTicketListModel.MyTicket ticket) {
        // Color.parseColor throws IllegalArgumentException if ticketInfo.color is not a recognised
        // color string.
        descView.findViewById(R.id.ticketBaseInfo).setBackgroundColor(Color.parseColor(ticket.ticketInfo.color));
        ((TextView) descView.findViewById(R.id.title)).setText(ticket.senseInfo.name + "");
        // ticket.type indexes ticketTypeNames and must be between 0 and 9. For example, 2 gives
        // 赠送.
        int index = ticket.type;
        String s = ticketTypeNames[index];
        ((TextView) descView.findViewById(R.id.type2)).setText(s);
        ((TextView) descView.findViewById(R.id.type)).setText(ticket.ticketInfo.name + "");
        ((TextView) descView.findViewById(R.id.expire)).setText(DateUtil.formatDateRange(ticket.ticketInfo.beginTime, ticket.ticketInfo.endTime));
        TextView priceTv = (TextView) descView.findViewById(R.id.price);
        priceTv.setText(ticket.ticketInfo.price + "");
        // Type 1 shows the price as plain text. Every other type strikes it through, and setFlags
        // replaces all existing paint flags.
        if (ticket.type == 1) {
            priceTv.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        } else {
            priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((TextView) descView.findViewById(R.id.remarkTv)).setText(ticket.ticketInfo.remarks);
    }
}
