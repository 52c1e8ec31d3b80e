/*
 * Shows the outcome of a WX SDK payment and lets the user check, retry or cancel it. start()
 * passes the pay response as a JSON string; onCreate turns it back into a PayResp and
 * handlePayResult branches on its errCode. On success, queryPayStatus uses payType, parsed from
 * the response's extData, to pick which server check to run. The presenter callbacks then switch
 * between contentLayout (paid) and payFailureLayout (not paid). The buttons act by payType, and on
 * exit the activity sends orderPaid to RxBus as "1" or "0" under this class's name.
 */
package com.melvitra.kcwc.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.integral.IntegralOrderListActivity;
import com.melvitra.kcwc.me.mybalance.WXPrePaidActivity;
import com.melvitra.kcwc.me.sale.MyExhibitionInfoActivity;
import com.melvitra.kcwc.me.sale.SaleMgrListActivity;
import com.melvitra.kcwc.mvp.model.BannerExtraModel;
import com.melvitra.kcwc.mvp.model.BannerModel;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.CouponPayModel;
import com.melvitra.kcwc.mvp.model.OrderModel;
import com.melvitra.kcwc.mvp.model.OrderPayModel;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.model.PayParamModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TransactionModel;
import com.melvitra.kcwc.mvp.presenter.BannerPresenter;
import com.melvitra.kcwc.mvp.presenter.ExhibitionCancelPayPresenter;
import com.melvitra.kcwc.mvp.presenter.IntegralDataPresenter;
import com.melvitra.kcwc.mvp.presenter.IntegralOrderPaysPresenter;
import com.melvitra.kcwc.mvp.presenter.OrderPayPresenter;
import com.melvitra.kcwc.mvp.presenter.OrderPaysPresenter;
import com.melvitra.kcwc.mvp.presenter.WxStatusPresenter;
import com.melvitra.kcwc.mvp.view.BannerPresenterView;
import com.melvitra.kcwc.mvp.view.ExhibitionCancelPayView;
import com.melvitra.kcwc.mvp.view.IntegraOrderPaysView;
import com.melvitra.kcwc.mvp.view.IntegralDataView;
import com.melvitra.kcwc.mvp.view.OrderPayView;
import com.melvitra.kcwc.mvp.view.OrderPaysView;
import com.melvitra.kcwc.mvp.view.WxStatusView;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.util.BannerUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.WxPayUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements several presenter view interfaces so one activity can receive each kind of status,
 * cancel and detail result; the top-up and release presenters report to the inner views
 * orderPayView and integralDataView instead.
 */
public class WXPayEntryActivity2 extends BaseActivity
		implements
		ExhibitionCancelPayView,
		IntegraOrderPaysView,
		OrderPayView,
		OrderPaysView,
		WxStatusView {

	private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";
	private TextView goTicketButton, cancelPayButton, continuePayButton;
	private TextView payDescText, titleText;
	private IWXAPI wxApi;
	/**
	 * These codes match the extData tags "2", "3" and "4" that the invoke methods attach to a
	 * retried payment, so a retry's result comes back with the same payType.
	 */
	private final int couponPayType = 2;
	private final int exhibitionPayType = 3;
	private final int integralPayType = 4;
	/**
	 * Intent extra key holding the JSON form of a PayResp, read in onCreate.
	 */
	public static final String extrasDataKey = "EXTRAS_DATA_STRING";
	private static final int maxAttemptCount = 5;
	/**
	 * Stays 0 until a non-blank extData is parsed; 0 matches none of the type constants, so every
	 * branch on it takes its default path (ticket screen, plain pay request).
	 */
	private int payType;
	/**
	 * Filled by showOrderDetail and sent by the exhibition cancel request; 0 until then.
	 */
	private int parkTimeId;
	private String token;
	private OrderPayPresenter orderPayPresenter, prePaidPresenter;
	private TextView phoneText, contactsText;
	private TextView hintText, successHintText;
	/**
	 * Starts empty and is replaced in onCreate with the order id held by the application object.
	 */
	private String orderId = "";
	private String openId = "";
	private KPlayCarApp app;
	/**
	 * Filled by showOrderDetail and passed to the exhibition detail screen from goTicketBtn.
	 */
	private int applyId;
	private WxStatusPresenter wxStatusPresenter;
	private LinearLayout wxStatusLayout;
	private LinearLayout contentLayout;
	private LinearLayout payFailureLayout;
	private TextView failContentText;

	private IntegralOrderPaysPresenter integralOrderPaysPresenter;
	private IntegralDataPresenter integralDataPresenter;
	private OrderPaysPresenter orderPaysPresenter;

	/**
	 * Set only by showOrder; the back button, back key and cancelSuccess send it to RxBus as "1"
	 * or "0".
	 */
	private boolean orderPaid = false;
	private Banner banner;
	/**
	 * Created only when loadBanner runs, so it is null on every other path.
	 */
	BannerPresenter bannerPresenter;

	/**
	 * payResp must be the JSON of a PayResp; onCreate rebuilds it with Jackson.
	 */
	public static void start(Context context, String payResp) {
		Intent starter = new Intent(context, WXPayEntryActivity2.class);
		starter.putExtra(extrasDataKey, payResp);
		context.startActivity(starter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		// Token, order id and open id are read before the result is handled, because
		// handlePayResult and queryPayStatus send them to the server.
		token = UserUtil.getToken(mContext);
		app = (KPlayCarApp) getApplication();
		wxApi = app.getWxApi();
		orderId = app.getOrderId();
		openId = app.getOpenId();

		Intent intent = getIntent();
		String payResult = intent.getStringExtra(extrasDataKey);
		try {

			// Unknown JSON fields are ignored so that extra properties in the string don't abort
			// the parse; a parse failure is logged and closes the screen.
			PayResp payResp = new ObjectMapper()
					.configure(
							DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
							false).readValue(payResult, PayResp.class);

			handlePayResult(payResp);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("WXPayEntryActivity2", " 支付返回错误：" + e.getMessage());
			finish();
		}
	}

	@Override
	protected void titleBarCallback(ImageButton backButton,
			FunctionView functionView, TextView titleTextView) {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back button: an integral order is released first and closes the screen after the
				// release callback; an exhibition payment returns to the sale list; every other
				// type just publishes orderPaid and closes.
				if (payType == integralPayType) {

					integralDataPresenter.releaseOrder(buildReleaseParams());

				} else if (payType == exhibitionPayType) {
					Intent intent = new Intent(mContext,
							SaleMgrListActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The stored user id string must be numeric, or parseInt throws before
					// navigation.
					intent.putExtra("id",
							Integer.parseInt(UserUtil.getUserIdString(mContext)));
					startActivity(intent);
					RxBus.getInstance().dispatchEvent(
							WXPayEntryActivity2.class.getName(),
							orderPaid ? "1" : "0");
					finish();
				} else {
					RxBus.getInstance().dispatchEvent(
							WXPayEntryActivity2.class.getName(),
							orderPaid ? "1" : "0");
					finish();
				}

			}
		});
		titleText = titleTextView;
		titleText.setText("订单支付");
	}

	@Override
	protected void setUpViews() {
		payDescText = (TextView) findViewById(R.id.paydesc_tv);
		phoneText = (TextView) findViewById(R.id.phone);
		contactsText = (TextView) findViewById(R.id.contacts);
		successHintText = (TextView) findViewById(R.id.success_hint);
		goTicketButton = (TextView) findViewById(R.id.goTicketBtn);
		goTicketButton.setOnClickListener(this);
		// Two OrderPayPresenter instances keep their results apart: orderPayPresenter reports
		// order and coupon results to this activity, while prePaidPresenter reports top-up results
		// to orderPayView, whose showData expects a ResponseMessage instead of an OrderModel.
		orderPayPresenter = new OrderPayPresenter();
		orderPayPresenter.attachView(this);
		prePaidPresenter = new OrderPayPresenter();
		prePaidPresenter.attachView(orderPayView);
		wxStatusPresenter = new WxStatusPresenter();
		wxStatusPresenter.attachView(this);
		integralOrderPaysPresenter = new IntegralOrderPaysPresenter();
		integralOrderPaysPresenter.attachView(this);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		payFailureLayout = (LinearLayout) findViewById(R.id.payFailureLayout);
		wxStatusLayout = (LinearLayout) findViewById(R.id.ll);
		failContentText = (TextView) findViewById(R.id.failContentTv);
		cancelPayButton = (TextView) findViewById(R.id.cancelPayBtn);
		continuePayButton = (TextView) findViewById(R.id.continuePayBtn);
		cancelPayButton.setOnClickListener(this);
		continuePayButton.setOnClickListener(this);
		integralDataPresenter = new IntegralDataPresenter();
		// Release results go to integralDataView, which closes the integral order list on success.
		integralDataPresenter.attachView(integralDataView);
	}

	public void handlePayResult(BaseResp resp) {

		Logger.log("onPayFinish, errCode = " + resp.errCode + ",orderId:"
				+ orderId);
		// Only ERR_OK leads to a server check; cancel shows the retry panel, auth denied and comm
		// errors close the screen, and other codes leave the screen as it is.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			queryPayStatus(resp);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			if (resp instanceof PayResp) {
				PayResp payResp = (PayResp) resp;
				Logger.logFormat("extData:" + payResp.extData);
				// An empty extData on cancel means a plain order, so the retry and cancel panel
				// appears at once.
				if (TextUtils.isEmpty(payResp.extData)) {
					titleText.setText("支付失败");
					failContentText.setText("您可“继续支付”，完成购买；\n也可“取消订单“，放弃购买。");
					cancelPayButton.setText("取消订单");
					cancelPayButton
							.setBackgroundResource(R.drawable.button_bg_17);
					continuePayButton
							.setBackgroundResource(R.drawable.button_bg_2);
					continuePayButton.setTextColor(mRes
							.getColor(R.color.white));
					contentLayout.setVisibility(View.GONE);
					payFailureLayout.setVisibility(View.VISIBLE);
				} else {
					// payType is set here so that the continue and cancel buttons route by type;
					// only type 4 shows the panel, and types 2, 3 and 5 leave the layout
					// unchanged.
					payType = Integer.parseInt(payResp.extData);
					if (payType == integralPayType) {
						titleText.setText("支付失败");
						failContentText
								.setText("您可“继续支付”，完成购买；\n也可“取消订单“，放弃购买。");
						cancelPayButton.setText("取消订单");
						cancelPayButton
								.setBackgroundResource(R.drawable.button_bg_17);
						continuePayButton
								.setBackgroundResource(R.drawable.button_bg_2);
						continuePayButton.setTextColor(mRes
								.getColor(R.color.white));
						contentLayout.setVisibility(View.GONE);
						payFailureLayout.setVisibility(View.VISIBLE);
					}

				}
			} else {
				// Any non-PayResp response closes the screen.
				finish();
			}
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			ToastUtil.show(mContext, "授权失败!");
			finish();
			break;
		case BaseResp.ErrCode.ERR_COMM: // 服务异常
			finish();
			break;
		default:
			break;
		}
	}

	private void queryPayStatus(BaseResp resp) {
		if (resp instanceof PayResp) {
			PayResp payResp = (PayResp) resp;
			// Blank extData means a plain order; it is checked by orderId only when one was
			// stored, so with an empty orderId no request is made and the layout stays as
			// inflated.
			if (HtmlFontUtil.isBlankText(payResp.extData)) {
				if (!TextUtils.isEmpty(orderId))
					orderPayPresenter.queryPayResult(orderId, token);
			} else {
				// Example: extData "3" gives payType 3, which hides the description and asks for
				// the status by openId; wxStatusSuccess then loads the order detail.
				payType = Integer.parseInt(payResp.extData);
				if (payType == couponPayType) {
					payDescText
							.setText(Html
									.fromHtml("请进入<font color=\"#4e81ba\">“会员中心-代金券-我的”</font>查看购买到的代金券"));
					orderPayPresenter.queryCouponPayResult(orderId, token);
				} else if (payType == exhibitionPayType) {
					payDescText.setVisibility(View.GONE);
					wxStatusPresenter.getWxStatus(UserUtil.getToken(this), openId);
				} else if (payType == integralPayType) {
					payDescText.setText("");
					payDescText.setTextSize(15);
					integralOrderPaysPresenter.getIsPayStatus(
							UserUtil.getToken(this), orderId);
				} else if (5 == payType) {// 充值支付查询
					OrderPayParam payParam = (OrderPayParam) KPlayCarApp
							.getCacheData("pre_paid_data");
					if (payParam != null) {
						prePaidPresenter.findPrePaidResultByOrderId(
								payParam.orderSN, UserUtil.getToken(mContext));
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// goTicketBtn publishes "0" whatever orderPaid is, then opens the screen that matches
		// payType.
		switch (v.getId()) {
		case R.id.goTicketBtn:
			RxBus.getInstance().dispatchEvent(WXPayEntryActivity2.class.getName(),
					"0");
			if (payType == couponPayType) {
				startActivity(new Intent(mContext, MyCouponActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

				finish();
			} else if (payType == exhibitionPayType) {
				Intent intent = new Intent(this, MyExhibitionInfoActivity.class);
				intent.putExtra("id", applyId);
				startActivity(intent);
				finish();
			} else if (payType == integralPayType) {
				// For integral orders the open order list is closed as well as this screen.
				finishOrderListAndExit();
			} else {
				ToastUtil.startActivity(mContext, TicketActivity.class);
				finish();
			}
			break;
		case R.id.cancelPayBtn:
			if (payType == exhibitionPayType) {
				// A new presenter is made on each tap; its outcome arrives in cancelSuccess or
				// cancelFail.
				ExhibitionCancelPayPresenter cancelPayPresenter = new ExhibitionCancelPayPresenter();
				cancelPayPresenter.attachView(this);
				cancelPayPresenter.cancelPay(UserUtil.getToken(mContext), parkTimeId);
			} else if (payType == integralPayType) { // 积分商城
				integralDataPresenter.releaseOrder(buildReleaseParams());
			} else if (payType == couponPayType) { // 代金券支付
				RxBus.getInstance().dispatchEvent(WXPayEntryActivity2.class.getName(),
						"0");
				finish();
			} else {
				RxBus.getInstance().dispatchEvent(WXPayEntryActivity2.class.getName(),
						"0");
				finish();
			}
			break;
		case R.id.continuePayBtn:
			// Continue re-sends the pay request from the "wx_pay_data" cache; the default path
			// sends no extData, so its next result is again checked by orderId.
			if (payType == couponPayType) {
				invokeCouponPay();
			} else if (payType == exhibitionPayType) { // 二手车主题展申请支付
				invokeWxPay();
			} else if (payType == integralPayType) { // 积分商城支付
				invokeIntegralPay();
			} else { // 其它
				invokeDefaultPay();
			}
			break;
		}

	}

	/**
	 * Builds the release request; "" + orderId turns an empty orderId into an empty value, not a
	 * missing key.
	 */
	private Map<String, String> buildReleaseParams() {
		Map<String, String> map = new HashMap<>();
		map.put("token", UserUtil.getToken(mContext));
		map.put("order_id", "" + orderId);
		return map;
	}

	private void finishOrderListAndExit() {
		// Walks the application's list of open activities so the order list behind this screen is
		// closed too.
		List<Activity> list = KPlayCarApp.getActivities();
		for (Activity activity : list) {
			if (activity instanceof IntegralOrderListActivity) {
				activity.finish();
			}
		}

		finish();
	}

	private void invokeWxPay() {
		// Each invoke method casts the same "wx_pay_data" entry to a different model, so the cache
		// must hold the type that matches the current payType.
		PayParamModel.Data payParam = (PayParamModel.Data) KPlayCarApp
				.getCacheData("wx_pay_data");
		WxPayUtil.sendPayReqWithExtData(wxApi, payParam.appId, payParam.partnerId,
				payParam.prepayId, payParam.wxPackage, payParam.nonceStr,
				payParam.timeStamp, payParam.paySign, "3");
	}

	private void invokeIntegralPay() {
		OrderPayParam payParam = (OrderPayParam) KPlayCarApp
				.getCacheData("wx_pay_data");
		WxPayUtil.sendPayReqWithExtData(wxApi, "YOUR_WX_APP_ID", payParam.partnerId,
				payParam.prepayId, "Sign=WXPay", payParam.nonceStr,
				payParam.timeStamp, payParam.paySign, "4");
	}

	private void invokeCouponPay() {
		TransactionModel payParam = (TransactionModel) KPlayCarApp
				.getCacheData("wx_pay_data");
		WxPayUtil.sendPayReqWithExtData(wxApi, payParam.transactionParam.appId,
				payParam.transactionParam.partnerId,
				payParam.transactionParam.prepayId,
				payParam.transactionParam.wxPackage,
				payParam.transactionParam.nonceStr,
				payParam.transactionParam.timeStamp,
				payParam.transactionParam.paySign, "2");
	}

	private void invokeDefaultPay() {
		OrderPayParam payParam = (OrderPayParam) KPlayCarApp
				.getCacheData("wx_pay_data");
		WxPayUtil.sendPayReq(wxApi, "YOUR_WX_APP_ID", payParam.partnerId,
				payParam.prepayId, "Sign=WXPay", payParam.nonceStr,
				payParam.timeStamp, payParam.paySign);
	}

	/**
	 * A null order is ignored; status 1 counts as paid, which shows the success layout and banner
	 * and hides both contact lines, and any other status shows the retry panel.
	 */
	public void showOrder(OrderModel item) {
		if (item != null) {
			if (1 == item.details.status) {
				contentLayout.setVisibility(View.VISIBLE);
				orderPaid = true;
				payFailureLayout.setVisibility(View.GONE);
				loadBanner();
				phoneText.setVisibility(View.GONE);
				contactsText.setVisibility(View.GONE);
			} else {
				orderPaid = false;
				contentLayout.setVisibility(View.GONE);
				payFailureLayout.setVisibility(View.VISIBLE);

			}
		}
	}

	@Override
	public void showPayCouponResult(CouponPayModel item) {
		if (item != null) {
			Logger.log("PayStatus " + item.isPay);
			if (1 == item.isPay) {
				titleText.setText("支付成功");
				goTicketButton.setText("查看代金券");
				contentLayout.setVisibility(View.VISIBLE);
				payFailureLayout.setVisibility(View.GONE);
			} else {
				titleText.setText("支付失败");
				failContentText.setText("您可“继续支付”，完成代金券购买；\n也可“取消订单“，放弃购买。");
				cancelPayButton.setText("放弃订单");
				cancelPayButton.setBackgroundResource(R.drawable.button_bg_17);
				continuePayButton.setBackgroundResource(R.drawable.button_bg_2);
				continuePayButton.setTextColor(mRes.getColor(R.color.white));
				contentLayout.setVisibility(View.GONE);
				payFailureLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void setLoadingIndicator(boolean active) {
		showLoadingIndicator(active);
	}

	@Override
	public void showLoadingTasksError() {
		dismissLoadingDialog();
		ToastUtil.showRes(mContext, R.string.pay_failure);
		finish();
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		orderPayPresenter.detachView();
		wxStatusPresenter.detachView();
		prePaidPresenter.detachView();
		integralOrderPaysPresenter.detachView();
		integralDataPresenter.detachView();
		destoryPresenter(orderPaysPresenter);
		destoryPresenter(bannerPresenter);
	}

	@Override
	public void showData(Object result) {
		// Expects an OrderModel; a result of another type fails the cast.
		OrderModel item = (OrderModel) result;
		showOrder(item);
	}

	@Override
	public void showIntegralOrderDetail(BaseArryBean item) {
		if (item != null) {
			// code 0 marks the integral order as paid.
			if (item.code == 0) {
				titleText.setText("支付成功");
				goTicketButton.setText("确定");
				contentLayout.setVisibility(View.VISIBLE);
				payFailureLayout.setVisibility(View.GONE);
			} else {
				titleText.setText("支付失败");
				failContentText.setText("您可“继续支付”，完成购买；\n也可“取消订单“，放弃购买。");
				cancelPayButton.setText("取消订单");
				cancelPayButton.setBackgroundResource(R.drawable.button_bg_17);
				continuePayButton.setBackgroundResource(R.drawable.button_bg_2);
				continuePayButton.setTextColor(mRes.getColor(R.color.white));
				contentLayout.setVisibility(View.GONE);
				payFailureLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void wxStatusSuccess(String data) {
		wxStatusLayout.setVisibility(View.VISIBLE);
		titleText.setText("二手车主参展申请");
		goTicketButton.setText("查看申请详情");
		contentLayout.setVisibility(View.VISIBLE);
		payFailureLayout.setVisibility(View.GONE);
		orderPaysPresenter = new OrderPaysPresenter();
		orderPaysPresenter.attachView(this);
		orderPaysPresenter.getOrderDetail(UserUtil.getToken(this), openId);

	}

	@Override
	public void wxStatusFail(String data) {
		Log.e("TAG", "wxStatusFail: ");
		titleText.setText("支付失败");
		failContentText.setText("您可“继续支付”完成申请，也可“取消订单”放弃申请。取消订单后，展位立即释放。");
		cancelPayButton.setTextColor(mRes.getColor(R.color.text_color));
		cancelPayButton.setBackgroundResource(R.drawable.shape_gray_bg6);
		cancelPayButton.setText("取消订单");
		contentLayout.setVisibility(View.GONE);
		payFailureLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showOrderDetail(OrderPayModel item) {
		// Both ids are kept for later button taps: applyId for the detail screen, parkTimeId for
		// cancelling.
		applyId = item.slaList.applyId;
		parkTimeId = item.slaList.parkTimeId;
		if (TextUtil.isValidText(item.config.examineMobile)) {
			phoneText.setVisibility(View.VISIBLE);
			phoneText.setText("客服手机号码：" + item.config.examineMobile);
		} else {
			phoneText.setVisibility(View.GONE);
		}
		contactsText.setText("客服联系电话：" + item.config.examinePhone);
		// A review time of 0 or less keeps the layout's own hint text; a positive value puts the
		// number of days into the message.
		if (item.config.examineTime > 0) {
			successHintText.setTextSize(16);
			successHintText.setText("参展申请提交成功，请耐心等待审核！我们将在"
					+ item.config.examineTime + "个工作日内反馈审核结果");
		}
	}

	@Override
	public void cancelSuccess() {
		ToastUtil.show(mContext, "取消成功");
		RxBus.getInstance().dispatchEvent(WXPayEntryActivity2.class.getName(),
				orderPaid ? "1" : "0");
		finish();
	}

	@Override
	public void cancelFail(String msg) {
		ToastUtil.show(mContext, msg);
	}

	@Override
	public void onBackPressed() {
		// orderPaid is published before the default back handling so listeners get it even when
		// the exhibition branch then opens the sale list.
		RxBus.getInstance().dispatchEvent(WXPayEntryActivity2.class.getName(),
				orderPaid ? "1" : "0");
		super.onBackPressed();
		if (payType == exhibitionPayType) { // 二手车主题展申请支付
			Intent intent = new Intent(mContext, SaleMgrListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("id",
					Integer.parseInt(UserUtil.getUserIdString(mContext)));
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 充值结果回调
	 */
	private OrderPayView<ResponseMessage<Object>> orderPayView = new OrderPayView() {
		@Override
		public void showData(Object result) {
			handleResult((ResponseMessage<Object>) result);
		}

		@Override
		public void showPayCouponResult(CouponPayModel item) {

		}

		// statusCode 0 means the top-up succeeded; otherwise the server message is shown. Either
		// way the top-up screen and this one close.
		public void handleResult(ResponseMessage<Object> result) {
			if (result.statusCode == 0) {
				ToastUtil.show(mContext, "充值成功");
			} else {
				ToastUtil.show(mContext, result.statusMessage);
			}
			List<Activity> list = KPlayCarApp.getActivities();

			for (Activity activity : list) {
				if (activity instanceof WXPrePaidActivity) {
					activity.finish();
				}
			}
			finish();
		}

		@Override
		public void setLoadingIndicator(boolean active) {

		}

		@Override
		public void showLoadingTasksError() {

		}

		@Override
		public Context getContext() {
			return mContext;
		}
	};

	private IntegralDataView integralDataView = new IntegralDataView() {
		@Override
		public void showData(Object result) {
			// Called after an integral order release succeeds; a failed release just closes this
			// screen.
			finishOrderListAndExit();
		}

		@Override
		public void setLoadingIndicator(boolean active) {

		}

		@Override
		public void showLoadingTasksError() {
			finish();
		}

		@Override
		public Context getContext() {
			return mContext;
		}
	};

	/**
	 * Runs only from showOrder on a paid order, which is why bannerPresenter can be null
	 * elsewhere.
	 */
	private void loadBanner() {
		banner = (Banner) findViewById(R.id.layout_banner);
		bannerPresenter = new BannerPresenter();
		bannerPresenter.attachView(new BannerPresenterView() {
			@Override
			public void showBannerView(final List<BannerModel.Data> data) {
                // With no banner data the banner view is hidden.
                if (data == null || data.size() == 0) {
                    banner.setVisibility(View.GONE);
                    return;
                }
                banner.setVisibility(View.VISIBLE);
                List<String> images = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // Each image URL asks for a 750 by 240 size.
                    images.add(ImageUrlUtil.getSizedUrl(data.get(i).image, 750, 240));
                }
                banner.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerClickListener(new BannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position is offset by one from the list, so position 1 maps to
                        // data.get(0); an item with app_extra handles its own click, and the rest
                        // open through BannerUtils.
                        BannerExtraModel extraModel = data.get(position - 1).app_extra;
                        if (extraModel != null) {
                            extraModel.onClick(WXPayEntryActivity2.this, data.get(position - 1).id, data.get(position - 1).url);
                        } else {
                            BannerUtils.openBanner(getContext(), data.get(position - 1));
                        }
                    }
                }).start();
			}

			@Override
			public void setLoadingIndicator(boolean active) {

			}

			@Override
			public void showLoadingTasksError() {

			}

			@Override
			public Context getContext() {
				return mContext;
			}
		});
		// Requests the banners for the ticket-purchase success slot; results arrive in
		// showBannerView.
		bannerPresenter.getBanner("TICKET_BUY_SUCCESS");
	}
}
