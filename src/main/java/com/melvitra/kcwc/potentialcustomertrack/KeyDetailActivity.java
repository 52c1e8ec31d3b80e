/*
 * Shows the detail of one sales lead and lets the user act on it from a bottom bar. Each onResume
 * asks the subclass for request parameters, adds the token and loads the detail. A successful
 * response is stored in detailModel and handed to bindDetail, which fills the header and the
 * middle list, and sets which buttons are visible from button_mode. onClick routes button taps to
 * the rob, confirm and set-effective calls, and every success handler calls onResume again so the
 * screen reloads with the new state. Choosing a salesperson starts another screen for a result,
 * which comes back through onActivityResult to allotStaff; allotStaff needs detailModel to be
 * loaded already.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.AskPriceAdapter;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.businessconcerns.CustomerFileActivity;
import com.melvitra.kcwc.databinding.ActivityKeyDetailBinding;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AskPriceModel;
import com.melvitra.kcwc.mvp.model.AskPriceSalersModel;
import com.melvitra.kcwc.mvp.model.KeyDetailModel;
import com.melvitra.kcwc.mvp.model.KeyPolo;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钥匙详情基类：子类提供列表类型、latent_id 和详情请求参数。
 * 底部按钮的显示由 button_mode 决定。
 */
public abstract  class KeyDetailActivity extends DbActivity<ActivityKeyDetailBinding> implements View.OnClickListener {
    /**
     * Shared by the bar_paper_send branch of onClick, which starts the screen, and by
     * onActivityResult, which only handles a result carrying this code.
     */
    public static final int REQUEST_CODE_SEND_SALERS = 1002;
    /**
     * Rebuilt by every bindDetail call so it holds exactly one bean, and handed to
     * SendSalersActivity.start when key_send is tapped.
     */
    ArrayList<AskPriceModel.ListBean> askPriceBeans = new ArrayList<>();
    /**
     * Adapter for the label and value rows of every list type except JIKE. A new one is created on
     * each bindDetail call.
     */
    CommonListAdapter<KeyPolo> middleAdapter;
    /**
     * Created only when the list type is JIKE. It shows every entry of the detail list, not just
     * the first one.
     */
    CommonListAdapter<KeyDetailModel.ListBean> jikeAdapter;
    /**
     * The first entry of the last detail list that had entries. It stays null until then, and the
     * onClick branches that need it return early while it is null.
     */
    KeyDetailModel.ListBean selectedBean;
    /**
     * The last detail response with status 0. Failed loads do not replace it. The message, call
     * and allotStaff paths read it.
     */
    KeyDetailModel detailModel;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_key_detail;
    }

    /**
     * All ten bar and action buttons share this activity as their click listener, so onClick must
     * handle each of their ids.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.keyMsg.setOnClickListener(this);
        binding.keyTell.setOnClickListener(this);
        binding.barPaperCare.setOnClickListener(this);
        binding.barPaperSend.setOnClickListener(this);
        binding.keyNearby.setOnClickListener(this);

        binding.keyUnuseable.setOnClickListener(this);
        binding.keyUseable.setOnClickListener(this);
        binding.keyCustomer.setOnClickListener(this);
        binding.keyRob.setOnClickListener(this);
        binding.keySend.setOnClickListener(this);

        // getListType is called here, before any data loads, so subclasses must be able to answer
        // it as soon as the views are built.
        binding.keyNearby.setVisibility(getListType() == AskPriceAdapter.Type.ASK ? View.VISIBLE : View.GONE);
    }

    public abstract AskPriceModel.ListBean getSelectedBean();

    /**
     * Reloads every time the activity comes to the front. The success handlers also call it
     * directly to refresh after an action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // loadDetail adds the token to this map, so the map returned by getDetailParams must be
        // mutable.
        loadDetail(getDetailParams());
    }

    /**
     * Parameters for the detail request, without the token.
     */
    public abstract Map<String, String> getDetailParams();

    @Override
    protected void setupTitleBar(ImageButton titlebarBack, FunctionView functionView, TextView titlebarText) {
        setBackClickListener(titlebarBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.key_nearby://查看周边
                openListActivity(getListType());
                break;
            case R.id.bar_paper_send:
                // The chosen salesperson comes back through onActivityResult under
                // REQUEST_CODE_SEND_SALERS.
                SendSalersActivity.startForResultFromActivity(this, null, false, REQUEST_CODE_SEND_SALERS);
                break;
            case R.id.bar_paper_care:
                if (selectedBean == null) return;
                // The numeric ids are turned into strings by concatenating them with an empty
                // string.
                CustomerFileActivity.start(context, selectedBean.user_id + "", "" + selectedBean.org_id);
                break;
            case R.id.key_msg://咨询对方
                // Returns early if the detail has not loaded or has no user info.
                if (detailModel == null || detailModel.userinfo == null) return;
                PrivateMsgActivity.startChatWithSaler(context, "" + detailModel.userinfo.id);
                break;
            case R.id.key_tell://拨打电话
                if (detailModel == null || detailModel.userinfo == null) return;
                PhoneUtil2.call(context, detailModel.userinfo.tel);
                break;
            case R.id.key_useable://有效钥匙
                setEffective("1");
                break;
            case R.id.key_unuseable://无效钥匙
                setEffective("2");
                break;
            case R.id.key_customer://客户档案
                if (selectedBean == null) return;
                CustomerInfoActivity.start(context, selectedBean.user_id + "");
                break;
            case R.id.key_rob://抢单 / 确认处理
                // The button's label picks the action. bindDetail sets it to "我要抢单" in mode 1 and
                // "确认处理" in mode 4. Modes 2 and 3 leave the text as it was. A label that matches
                // neither string does nothing.
                final String content = binding.keyRob.getText().toString();
                if (TextUtils.equals("我要抢单", content)) {
                    robOrder();
                } else if (TextUtils.equals("确认处理", content)) {
                    confirmSale();
                }
                break;
            case R.id.key_send:
                SendSalersActivity.start(context, askPriceBeans);
                break;
        }
    }

    /**
     * The PUBLIC type is started with start, and the other three handled types go through
     * initScreenSize with the context. A type outside these four does nothing.
     */
    private void openListActivity(AskPriceAdapter.Type listType) {
        switch (listType) {
            case GUANZHAN:
                EventKeyActivity.initScreenSize(context);
                break;
            case JIKE: //集客
                JikeKeyActivity.initScreenSize(context);
                break;
            case PUBLIC://公共钥匙
                PublicKeyActivity.start(context);
                break;
            case ASK: //询价
                AskPriceActivity.initScreenSize(context);
                break;
        }
    }

    /**
     * 确定处理
     */
    private void confirmSale() {
        // Sends the token and the latent id to salersure. Status 0 shows a toast and reloads
        // through onResume; any other status shows the server message.
        showLoadingDialog();
        Map maps = new HashMap<String, String>();
        maps.put("token", UserUtil.getToken(context));
        maps.put("latent_id", getLatentId());
        ServiceFactory.getApiService().salersure(maps)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands each subscription to addDisposable as soon as it is subscribed.
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> message) throws Exception {
                        // The loading dialog is dismissed in both the result handler and the error
                        // handler, so it closes whether the call succeeds or fails.
                        dismissLoadingDelayed();
                        if (message.statusCode == 0) {
                            ToastUtil.show(context, "确认成功");
                            // The reload re-runs loadDetail with fresh parameters, so button_mode
                            // and the bottom bar show the server's new state.
                            onResume();
                        } else {
                            ToastUtil.show(context, message.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDelayed();
                        throwable.printStackTrace();
                        ToastUtil.show(context, "网络错误");
                    }
                });
    }

    /**
     * 设置是否有效
     */
    private void setEffective(final String vaule) {
        // The value is "1" from key_useable and "2" from key_unuseable. These match the
        // is_effective codes that bindDetail checks in mode 5.
        showLoadingDialog();
        Map maps = new HashMap<String, String>();
        maps.put("token", UserUtil.getToken(context));
        maps.put("latent_id", getLatentId());
        maps.put("value", vaule);
        ServiceFactory.getApiService().setiseffective(maps)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> message) throws Exception {
                        dismissLoadingDelayed();
                        if (message.statusCode == 0) {
                            ToastUtil.show(context, "设置成功");
                            onResume();
                        } else {
                            ToastUtil.show(context, message.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDelayed();
                        throwable.printStackTrace();
                        ToastUtil.show(context, "网络错误");
                    }
                });
    }


    //抢单
    private void robOrder() {
        //一个订单多个车 的情况只判断第一个
        if (selectedBean == null) return;
        // Returns before showing the dialog when no detail entry is loaded, so no request is sent.
        showLoadingDialog();
        Map maps = new HashMap<String, String>();
        maps.put("token", UserUtil.getToken(context));
        // user_id comes from the first detail entry. If an order has several cars, only that first
        // one counts.
        maps.put("user_id", selectedBean.user_id + "");
        // Falls back to the entry's own id when getLatentId is empty. For example, a latent id of
        // "" and a selectedBean.id of 57 send "57".
        maps.put("latent_id", TextUtils.isEmpty(getLatentId()) ? selectedBean.id + "" : getLatentId());

        // Maps the list type to the server's latenttype value. A type that matches none of the
        // four sends no latenttype key.
        if (getListType() == AskPriceAdapter.Type.ASK) {
            maps.put("latenttype", "xunjia");
        } else if (getListType() == AskPriceAdapter.Type.JIKE) {
            maps.put("latenttype", "jike");
        } else if (getListType() == AskPriceAdapter.Type.GUANZHAN) {
            maps.put("latenttype", "event");
        } else if (getListType() == AskPriceAdapter.Type.PUBLIC) {
            maps.put("latenttype", "public");
        }
        ServiceFactory.getApiService().rob(maps)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> message) throws Exception {
                        dismissLoadingDelayed();
                        if (message.statusCode == 0) {
                            ToastUtil.show(context, "抢单成功");
                            onResume();
                        } else {
                            ToastUtil.show(context, message.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDelayed();
                        throwable.printStackTrace();
                        ToastUtil.show(context, "网络错误");
                    }
                });
    }

    /**
     * 加载详情数据
     */
    public void loadDetail(Map<String, String> maps) {
        // Shows the loading dialog before the request; both handlers below dismiss it.
        showLoadingDialog();
        // Writes the token into the caller's map, which changes the map passed in.
        maps.put("token", UserUtil.getToken(context));
        ServiceFactory.getApiService().detail(maps)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<KeyDetailModel>>() {
                    @Override
                    public void accept(ResponseMessage<KeyDetailModel> message) throws Exception {
                        dismissLoadingDelayed();
                        if (message.statusCode == 0) {
                            KeyDetailModel podata = message.data;
                            // Stored before bindDetail runs, so the click handlers see the same
                            // model the screen was built from.
                            detailModel = podata;
                            bindDetail(podata);
                        } else {
                            ToastUtil.show(context, message.statusMessage);
                        }
                        // The wait cover is hidden after any server reply, whether its status is 0
                        // or not. A network error leaves it shown.
                        binding.waitCover.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDelayed();
                        throwable.printStackTrace();
                        ToastUtil.show(context, "网络错误");
                    }
                });
    }

    /**
     * Builds the whole screen from one detail response. It is called again on every reload, so
     * each view it shows in one branch must be hidden or reset elsewhere.
     */
    private void bindDetail(KeyDetailModel podata) {
        // The send bar is shown only for button modes 4 and 5. INVISIBLE keeps its space in the
        // layout.
        binding.barPaperSend.setVisibility(podata.button_mode==4||podata.button_mode==5?View.VISIBLE:View.INVISIBLE);
        // Cleared first so repeated reloads do not add more beans to the list.
        askPriceBeans.clear();
        if (getSelectedBean() == null) {
            AskPriceModel.ListBean bean = new AskPriceModel.ListBean();
            // Used only when the subclass has no selected bean, so getLatentId must then be a
            // decimal integer string.
            bean.id = Integer.parseInt(getLatentId());
            askPriceBeans.add(bean);
        } else {
            askPriceBeans.add(getSelectedBean());
        }

        if (podata.userinfo != null) {
            // A non-empty avatar is loaded through a URL resized to 120 by 120. Otherwise ViewUtil
            // sets an image based on the user's sex.
            if (!TextUtils.isEmpty(podata.userinfo.avatar))
                binding.keyUseLogo.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(podata.userinfo.avatar, 120, 120)));
            else {
                ViewUtil.setImgParamsByGender(binding.keyUseLogo, podata.userinfo.sex);
            }
            binding.keyUseName.setText(podata.userinfo.real_name);
            binding.keyUseNickname.setText("昵称：" + podata.userinfo.nickname);
            // A missing city or area shows as "--". For example, a city of A with an empty area
            // gives "A | --".
            binding.keyUseAddress.setText((TextUtils.isEmpty(podata.demand_city) ? "--" : podata.demand_city) + " | " + (TextUtils.isEmpty(podata.demand_area) ? "--" : podata.demand_area));
        }

        // Only the first entry fills the header and becomes selectedBean. A null or empty list
        // leaves selectedBean and the middle list as they were from the last load.
        if (podata.list != null && !podata.list.isEmpty() && podata.list.size() > 0) {
            KeyDetailModel.ListBean title = podata.list.get(0);
            selectedBean = title;
            List<KeyPolo> middleContents = new ArrayList<KeyPolo>();
            if (getListType() == AskPriceAdapter.Type.ASK) {
                binding.keyTitle.setText(title.car_name);
                binding.keyOut.setText("外观：" + (TextUtils.isEmpty(title.out_color_name) ? "--" : title.out_color_name) + "内饰：" + (TextUtils.isEmpty(title.in_color_name) ? "--" : title.in_color_name));

                // Each label in the resource array is matched against the first five entries by
                // text. A label that matches none of them keeps no value. Two labels with the same
                // text both get the value of the first match.
                String[] body = getResources().getStringArray(R.array.body_key_detail_ask);
                for (String item : body) {
                    KeyPolo keyPolo = new KeyPolo(item);
                    if (TextUtils.equals(item, body[0])) {
                        keyPolo.type = title.license_city;
                    } else if (TextUtils.equals(item, body[1])) {
                        // A flag of 1 shows "是", and any other value, including 0, shows "否".
                        keyPolo.type = title.is_first == 1 ? "是" : "否";
                    } else if (TextUtils.equals(item, body[2])) {
                        keyPolo.type = title.is_finance == 1 ? "是" : "否";
                    } else if (TextUtils.equals(item, body[3])) {
                        keyPolo.type = title.is_old == 1 ? "是" : "否";
                    } else if (TextUtils.equals(item, body[4])) {
                        keyPolo.type = title.purpose;
                    }
                    middleContents.add(keyPolo);
                }
                // The order code line is hidden when the sn text is blank.
                binding.keyCode.setText("订单编码：" + title.sn);
                binding.keyCode.setVisibility(HtmlFontUtil.isBlankText(title.sn) ? View.GONE : View.VISIBLE);
            } else if (getListType() == AskPriceAdapter.Type.GUANZHAN) {
                // The event type uses its own label array. Its first two rows show the car name
                // and the price instead of the plate city and first-purchase flag.
                String[] body = getResources().getStringArray(R.array.body_key_detail_event);
                for (String item : body) {
                    KeyPolo keyPolo = new KeyPolo(item);
                    if (TextUtils.equals(item, body[0])) {
                        keyPolo.type = title.car_name;
                    } else if (TextUtils.equals(item, body[1])) {
                        keyPolo.type = title.price;
                    } else if (TextUtils.equals(item, body[2])) {
                        keyPolo.type = title.is_finance == 1 ? "是" : "否";
                    } else if (TextUtils.equals(item, body[3])) {
                        keyPolo.type = title.is_old == 1 ? "是" : "否";
                    } else if (TextUtils.equals(item, body[4])) {
                        keyPolo.type = title.purpose;
                    }
                    middleContents.add(keyPolo);
                }
                binding.keyCode.setText("线索编号：" + title.sn);
                binding.keyCode.setVisibility(HtmlFontUtil.isBlankText(title.sn) ? View.GONE : View.VISIBLE);
            } else if (getListType() == AskPriceAdapter.Type.JIKE) {
                // The interest line is shown only when the first entry has a car name. This method
                // never hides it again, so it keeps whatever state it had before.
                if (!TextUtils.isEmpty(podata.list.get(0).car_name)) {
                    binding.keyLike.setText("分析意向车系" + podata.list.get(0).car_name);
                    binding.keyLike.setVisibility(View.VISIBLE);
                }
                binding.keyTitle.setVisibility(View.GONE);
                binding.keyOut.setVisibility(View.GONE);
            } else if (getListType() == AskPriceAdapter.Type.PUBLIC) {
                binding.keyTitle.setText(title.car_name);
                binding.keyOut.setText("外观：" + (TextUtils.isEmpty(title.out_color_name) ? "--" : title.out_color_name) + "内饰：" + (TextUtils.isEmpty(title.in_color_name) ? "--" : title.in_color_name));
                // The PUBLIC type reuses the ASK labels and the same field mapping. Its code line
                // is set later, in the non-JIKE branch.
                String[] body = getResources().getStringArray(R.array.body_key_detail_ask);
                for (String item : body) {
                    KeyPolo keyPolo = new KeyPolo(item);

                    if (TextUtils.equals(item, body[0])) {
                        keyPolo.type = title.license_city;
                    } else if (TextUtils.equals(item, body[1])) {
                        keyPolo.type = title.is_first == 1 ? "是" : "否";
                    } else if (TextUtils.equals(item, body[2])) {
                        keyPolo.type = title.is_finance == 1 ? "是" : "否";
                    } else if (TextUtils.equals(item, body[3])) {
                        keyPolo.type = title.is_old == 1 ? "是" : "否";
                    } else if (TextUtils.equals(item, body[4])) {
                        keyPolo.type = title.purpose;
                    }
                    middleContents.add(keyPolo);
                }
            }
            // JIKE shows one row per entry of the full list. Every other type shows the label and
            // value rows built above.
            if (getListType() == AskPriceAdapter.Type.JIKE) {
                jikeAdapter = new CommonListAdapter<KeyDetailModel.ListBean>(context, podata.list, R.layout.item_key_detail_middle_jike) {
                    @Override
                    public void convert(ViewHolder2 holder, KeyDetailModel.ListBean item) {
                        // An entry with an action shows the action text followed by its object.
                        // Without one, it falls back to from_desc.
                        holder.setText3(R.id.item_key_title, item.action != null ? item.action.action + item.action.object : item.from_desc);
                        holder.setText3(R.id.item_key_time, "时间" + item.create_time);
                    }
                };
                binding.keyMiddleData.setAdapter(jikeAdapter);
                binding.keyTime.setVisibility(View.GONE);
                binding.keyCode.setText("线索编号：" + title.sn);
                binding.keyCode.setVisibility(HtmlFontUtil.isBlankText(title.sn) ? View.GONE : View.VISIBLE);
            } else {
                Log.e("---middleContents---", middleContents.size() + "");
                middleAdapter = new CommonListAdapter<KeyPolo>(context, middleContents, R.layout.item_key_detail_middle) {
                    @Override
                    public void convert(ViewHolder2 holder, KeyPolo item) {
                        holder.setText3(R.id.item_key_name, item.titlle);
                        holder.setText3(R.id.item_key_value, item.type);
                    }
                };
                binding.keyMiddleData.setAdapter(middleAdapter);
                // This overwrites any code text set in the branches above. GUANZHAN gets "线索编号"
                // and the other non-JIKE types get "订单编码".
                binding.keyCode.setText((getListType() == AskPriceAdapter.Type.GUANZHAN ? "线索编号：" : "订单编码：") + title.sn);
                binding.keyCode.setVisibility(HtmlFontUtil.isBlankText(title.sn) ? View.GONE : View.VISIBLE);
                // The time line is shown for every non-JIKE type; the JIKE branch hides it.
                binding.keyTime.setText("询价时间：" + title.create_time);
                binding.keyTime.setVisibility(View.VISIBLE);
            }
        }
        // percent arrives as a string. "80" shows the line with 80%, while "0" or a negative
        // number hides it. A null or non-numeric value throws here, and the catch hides the line.
        try {
            if (Integer.parseInt(podata.percent) > 0) {
                binding.keyAll.setText("购车需求高于" + podata.percent + "%的用户");
                binding.keyAll.setVisibility(View.VISIBLE);
            } else {
                binding.keyAll.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.keyAll.setVisibility(View.GONE);
        }

        // Resets these views before the mode switch, so state from an earlier load does not leak.
        // A mode outside 1 to 6 leaves them at these defaults.
        binding.keyUseableFrame.setVisibility(View.GONE);
        binding.keyUseableMark.setVisibility(View.GONE);
        binding.keyActions.setVisibility(View.INVISIBLE);
        switch (podata.button_mode) {
            case 1://抢单
                binding.keyUseableFrame.setVisibility(View.GONE);
                binding.keySend.setVisibility(View.GONE);
                binding.keyRob.setText("我要抢单");
                binding.keyRob.setVisibility(View.VISIBLE);
                binding.keyActions.setVisibility(View.VISIBLE);
                binding.keyBottom.setVisibility(View.INVISIBLE);
                break;
            case 2://转单
                binding.keyUseableFrame.setVisibility(View.GONE);
                binding.keyRob.setVisibility(View.GONE);
                binding.keySend.setVisibility(View.VISIBLE);
                // In mode 2 the action row, which holds the send button, appears only for admins.
                binding.keyActions.setVisibility(podata.is_admin ? View.VISIBLE : View.GONE);
                binding.keyBottom.setVisibility(View.INVISIBLE);
                break;
            case 3://转单 抢单
                // Mode 3 shows both buttons but does not set the rob button's text, so onClick
                // acts on whatever label it already has.
                binding.keyUseableFrame.setVisibility(View.GONE);
                binding.keyRob.setVisibility(View.VISIBLE);
                binding.keySend.setVisibility(View.VISIBLE);
                binding.keyActions.setVisibility(podata.is_admin ? View.VISIBLE : View.GONE);
                binding.keyBottom.setVisibility(View.INVISIBLE);
                break;
            case 4://确认处理
                // The care bar is set only in modes 4 and 5. In other modes it keeps its previous
                // visibility.
                binding.barPaperCare.setVisibility(podata.is_admin?View.VISIBLE:View.INVISIBLE);
                binding.keyUseableFrame.setVisibility(View.GONE);
                binding.keySend.setVisibility(View.GONE);
                binding.keyRob.setText("确认处理");
                binding.keyRob.setVisibility(View.VISIBLE);
                // The confirm action is shown only when a detail entry exists and its rob_user_id
                // equals the current user's id.
                binding.keyActions.setVisibility(selectedBean==null||selectedBean.rob_user_id!= UserUtil.getUserId(context)?View.GONE:View.VISIBLE);
                binding.keyBottom.setVisibility(View.INVISIBLE);
                break;
            case 5://设置是否有效
                binding.barPaperCare.setVisibility(podata.is_admin?View.VISIBLE:View.INVISIBLE);
                // is_effective: 1 有效, 2 无效, 其他未设置
                if (selectedBean!=null) {
                    // Code 1 highlights the right (effective) button with white text, code 2
                    // highlights the left (not effective) button, and any other code greys out
                    // both.
                    if (selectedBean.is_effective == 1) {
                        binding.keyUnuseable.setBackgroundResource(R.drawable.bg_left_key_detail_unuseable);
                        binding.keyUseable.setBackgroundResource(R.drawable.bg_right_key_detail_useable);
                        binding.keyUnuseable.setTextColor(resources.getColor(R.color.tv_999999));
                        binding.keyUseable.setTextColor(resources.getColor(R.color.white));
                    } else if (selectedBean.is_effective == 2) {
                        binding.keyUnuseable.setTextColor(resources.getColor(R.color.white));
                        binding.keyUseable.setTextColor(resources.getColor(R.color.tv_999999));
                        binding.keyUnuseable.setBackgroundResource(R.drawable.bg_left_key_detail_useable);
                        binding.keyUseable.setBackgroundResource(R.drawable.bg_right_key_detail_unuseable);
                    } else {
                        binding.keyUnuseable.setTextColor(resources.getColor(R.color.tv_999999));
                        binding.keyUseable.setTextColor(resources.getColor(R.color.tv_999999));
                        binding.keyUnuseable.setBackgroundResource(R.drawable.bg_left_key_detail_unuseable);
                        binding.keyUseable.setBackgroundResource(R.drawable.bg_right_key_detail_unuseable);
                    }
                }

                // Mode 5 hides the action row and shows the effective frame, its mark and the
                // bottom area instead.
                binding.keyActions.setVisibility(View.GONE);
                binding.keyUseableMark.setVisibility(View.VISIBLE);
                binding.keyUseableFrame.setVisibility(View.VISIBLE);
                binding.keyBottom.setVisibility(View.VISIBLE);

                break;
            // Mode 6 hides the action row and keeps the bottom area's space without showing it.
            case 6://无操作
                binding.keyActions.setVisibility(View.GONE);
                binding.keyBottom.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Builds a Fresco drawee hierarchy from the given resources, with rounding parameters and a
     * 2000 ms fade-in.
     */
    private GenericDraweeHierarchy buildAvatarHierarchy(Resources resources) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.RED, 10.0f);
        return GenericDraweeHierarchyBuilder.newInstance(resources)
                .setRoundingParams(roundingParams)
                .setRoundingParams(RoundingParams.fromCornersRadius(10.0f))
                .setFadeDuration(2000)
                .build();
    }

    /**
     * Assigns the chosen salesperson and reloads on success. It returns early if no salesperson
     * came back or the detail has not loaded. This call does not show the loading dialog.
     */
    private void allotStaff(AskPriceSalersModel model) {
        if (model == null || detailModel == null) {
            Log.e("-null---", "-null---");
            return;
        }
        Map maps = new HashMap<String, String>();
        maps.put("token", UserUtil.getToken(context));
        // The record sent is detailModel.friend_id, not the latent id. The staff id is the id of
        // the chosen model.
        maps.put("id", detailModel.friend_id + "");
        maps.put("staff_id", model.id + "");

        ServiceFactory.getApiService().allot(maps)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> message) throws Exception {
                        if (message.statusCode == 0) {
                            ToastUtil.show(context, "操作成功");
                            onResume();
                        } else {
                            ToastUtil.show(context, message.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtil.show(context, "网络错误");
                    }
                });
    }


    /**
     * Selects the middle rows, the latenttype sent when robbing, and the nearby button's
     * visibility and target.
     */
    public abstract AskPriceAdapter.Type getListType();

    /**
     * Used by the confirm and set-effective calls, as the preferred id when robbing, and as the
     * parsed bean id when there is no selected bean.
     */
    public abstract String getLatentId();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying the send-salers code is handled. The chosen salesperson is
        // read from the "data" extra as an AskPriceSalersModel.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEND_SALERS) {
            AskPriceSalersModel model = (AskPriceSalersModel) data.getSerializableExtra("data");
            allotStaff(model);
        }
    }
}
