/*
 * Shows the account's WeChat binding and opens password change. The list comes from
 * authListParamBuilder.getPunchStoreList, whose one shared callback authListCallback rebuilds
 * authItems and refreshes the adapter, and the first load, a bind and an unbind all end by calling
 * it again. Binding runs WeChat authorization through WXEntryActivity.startAuth, then posts the
 * returned openid and access token through bindParamBuilder. Unbinding asks for confirmation, then
 * posts the stored auth id through unbindParamBuilder. Each post's onText opens the loading
 * dialog, which the failure paths or the reload's result close.
 */
package com.melvitra.kcwc.me.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.setting.mvp.WeixinUnbindParamBuilder;
import com.melvitra.kcwc.me.setting.mvp.WeixinauthListParamBuilder;
import com.melvitra.kcwc.me.setting.mvp.WeixinbindParamBuilder;
import com.melvitra.kcwc.me.setting.mvp.WexinauthModel;
import com.melvitra.kcwc.me.setting.mvp.WexinauthModel.WexinauthItem;
import com.melvitra.kcwc.mvp.model.WXAuthModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.wxapi.WXEntryActivity;

import java.util.ArrayList;

public class AccountSafeActivity extends BaseActivity {

    ListView listView;
    private RelativeLayout modifyPwdLayout;
    /**
     * Adapter backing list; it is cleared and refilled in place so the adapter created on the
     * first load keeps seeing it.
     */
    ArrayList<WexinauthItem> authItems = new ArrayList<>();

    private CommonListAdapter<WexinauthItem> authAdapter;
    private WeixinauthListParamBuilder authListParamBuilder;
    private WeixinUnbindParamBuilder unbindParamBuilder;
    private WeixinbindParamBuilder bindParamBuilder;
    /**
     * One callback serves the first load and the reloads after bind and unbind, so every list
     * refresh goes through the same rebuild.
     */
    private ResultListener<WexinauthModel> authListCallback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_accountsafe);
    }

    @Override
    protected void setUpViews() {
        Logger.log("AccountSafeActivity setUpViews");
        listView = (ListView) findViewById(R.id.accountsafe_lv);
        modifyPwdLayout = (RelativeLayout) findViewById(R.id.modifypwdRv);
        modifyPwdLayout.setOnClickListener(this);

        unbindParamBuilder = new WeixinUnbindParamBuilder(this);
        bindParamBuilder = new WeixinbindParamBuilder(this);
        authListParamBuilder = new WeixinauthListParamBuilder(this);
        authListCallback = new ResultListener<WexinauthModel>() {
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onText(String msg) {
                // A text result ends the load with a toast and closes any loading dialog opened by
                // a bind or unbind post.
                ToastUtil.showToast(currentActivity(), msg);
                dismissLoadingDialog();
            }

            @Override
            public void onValue(WexinauthModel value) {
                // Clearing before refilling keeps the list from doubling on each reload.
                authItems.clear();
                if (ListUtils.isListEmpty(value.list)) {
                    // 未绑定时显示一个绑定占位项
                    WexinauthItem nullItem = new WexinauthItem();
                    // The placeholder carries only isBind false, which convert turns into the
                    // prompt text and the green bind button.
                    nullItem.isBind = false;
                    authItems.add(nullItem);
                } else {
                    authItems.addAll(value.list);
                }

                showAuthList();
                // This also closes the dialog a bind post opened, since a successful bind only
                // triggers this reload.
                dismissLoadingDialog();
            }
        };
        authListParamBuilder.getPunchStoreList(authListCallback);
    }

    private void showAuthList() {
        Logger.log("AccountSafeActivity showAuthList");
        // The adapter is built once, on the first result, and bound to authItems; later results
        // only notify it.
        if (null == authAdapter) {
            authAdapter = new CommonListAdapter<WexinauthModel.WexinauthItem>(this,
                    R.layout.listitem_accountsafe_wx, authItems) {
                @Override
                public void convert(ViewHolder2 holder, final WexinauthItem item) {
                    final CustomTextView tv = (CustomTextView) holder
                            .findView(R.id.accountsafe_bindtv);

                    // Both branches go through getAvatarUrl, so a null headimgurl reaches it as an
                    // empty string.
                    if (TextUtils.isEmpty(item.headimgurl)) {
                        holder.loadImage(R.id.avatar, ImageUrlUtil.getAvatarUrl(""));
                    } else {
                        holder.loadImage(R.id.avatar, ImageUrlUtil.getAvatarUrl(item.headimgurl));
                    }
                    // Bound rows show the nickname and a grey unbind button; the placeholder row
                    // shows a prompt and a white-on-green bind button.
                    if (item.isBind) {
                        holder.setText3(R.id.name, item.nickname);
                        tv.setText("解绑");
                        tv.setTextColor(mRes.getColor(R.color.text_color11));
                        tv.setSolidColor(mRes.getColor(R.color.divider9));
                    } else {
                        holder.setText3(R.id.name, "你暂未绑定微信");
                        tv.setText("绑定");
                        tv.setTextColor(mRes.getColor(R.color.white));
                        tv.setSolidColor(mRes.getColor(R.color.ticket_green));
                    }

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.log("onClick");
                            // item is the final row item captured here, so the click acts on that
                            // row's own bind state.
                            handleAuthItem(item);
                        }
                    });
                }
            };
            listView.setAdapter(authAdapter);
        } else {
            authAdapter.notifyDataSetChanged();
        }
    }

    private void handleAuthItem(WexinauthItem item) {
        if (item.isBind) {
            // The auth id is stored on the builder before the dialog opens, so the confirm click
            // posts the id of the row that was tapped.
            unbindParamBuilder.setAuth_id(item.id + "");
            NotifyDialog.newBuilder(currentActivity())
                    .setMessage("您确认解绑该微信账号吗？")
                    .setContent("确定")
                    .setPrimaryListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            unbindParamBuilder.postWexinauthUnbind(new ResultListener() {

                                @Override
                                public void onFailure(String errorMsg) {
                                    ToastUtil.showToast(currentActivity(),"解绑失败");
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onText(String msg) {
                                    // The loading dialog opens on the post's onText and is closed
                                    // by onFailure or onValue.
                                    showLoadingDialog();
                                }

                                @Override
                                public void onValue(Object value) {
                                    ToastUtil.showToast(currentActivity(),"解绑成功");
                                    // The reload goes through authListCallback; if the server then
                                    // returns no accounts, the placeholder row comes back.
                                    authListParamBuilder.getPunchStoreList(authListCallback);
                                    dismissLoadingDialog();
                                }
                            });
                        }
                    }).setSecondaryText((CharSequence) "我再想想")
                    .build2()
                    .show();

        } else {

            // Rows that are not bound, the placeholder included, start authorization instead of a
            // dialog.
            bindWeixin();
        }
    }

    public void bindWeixin() {

        // "WX_AUTH_STATE" is passed as the state string of the authorization request, and the
        // result arrives in onValue or onFailure below.
        WXEntryActivity.startAuth(currentActivity(), "WX_AUTH_STATE", new ResultListener<WXAuthModel>() {
            @Override
            public void onFailure(String errorMsg) {
                // A failure is reported twice, as a short message and as a dialog with the same
                // text.
                ToastUtil.showMessage(errorMsg);

                NotifyDialog.newBuilder(currentActivity())
                        .setMessage(errorMsg)
                        .setContent("我知道了")
                        .build2()
                        .show();
            }

            @Override
            public void onText(String msg) {
            }

            @Override
            public void onValue(WXAuthModel value) {
                Logger.log((Object) ("openid" + value.openid));
                // The setters chain on the builder, so openid and access token are both set before
                // the post.
                bindParamBuilder.setopenid(value.openid).setAccess_token(value.accessToken);
                bindParamBuilder.postWexinauthBind(new ResultListener() {

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastWithDuration(currentActivity(),errorMsg,1);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onText(String msg) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onValue(Object value) {
                        // There is no dismiss here: the loading dialog opened in onText stays up
                        // until authListCallback handles the reloaded list.
                        authListParamBuilder.getPunchStoreList(authListCallback);
                    }
                });
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modifypwdRv:
                // The password screen is launched through the support fragment manager.
                SetpwdVercodeActivity.launch(this.getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backIb, FunctionView rightIb, TextView titleTv) {
        Logger.log("AccountSafeActivity titleBarCallback");
        backEvent(backIb);
        titleTv.setText("账号与安全");
    }

    private Activity currentActivity() {
        // Gives anonymous listeners the outer activity, since this inside them refers to the
        // listener.
        return AccountSafeActivity.this;
    }


    /**
     * Static entry point for other screens; it needs only a context that can start activities.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSafeActivity.class));
    }
}
