/*
 * Builds a debug screen that shows a scrolling list of buttons. Each button opens a screen,
 * fragment or dialog elsewhere in the app, or changes shared test state. Arguments come from the
 * two edit fields, mEditFirst and mEditSecond, and fall back to a fixed default when a field is
 * blank or unparsable. buildMenuItems wraps each label and click listener in an ActionItem and
 * appends it to the HeaderAndFooterAdapter's data list, and TestViewHolder turns each item into a
 * Button. The seek bar and the public flag methods write static AppConfig fields that outlive this
 * activity. onActivityResult sends image-picker and brand-selection results to the log.
 */
package com.melvitra.kcwc.app;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.jifenpop.builder.LevelUpBuilder;
import com.melvitra.kcwc.databinding.TestActivityBinding;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.TipPopWindow;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.BuyCarPurposeResult;
import com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity;
import com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment;
import com.melvitra.kcwc.certificate.CheckinActivity;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.ExhibitionDiscountDetailDialogFragment;
import com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadPromisePreseeActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.promise.PublishRoadNotewebActivity;
import com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.AuthBookFragment;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetailFragment;
import com.melvitra.kcwc.imui.activity.CostomerYuyueSeecarOrderActivity;
import com.melvitra.kcwc.imui.activity.YuyueNotcarOrderActivity;
import com.melvitra.kcwc.imui.activity.YuyueUsecarOrderActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.prizeforward.detail.PFDetailFragment;
import com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity;
import com.melvitra.kcwc.me.prizeforward.participant.ParticipantDetailActivity;
import com.melvitra.kcwc.me.prizeforward.participant.ParticipantListActivity;
import com.melvitra.kcwc.me.prizeforward.useranalysis.UserAnalysisFragment;
import com.melvitra.kcwc.me.yaoyiyao.actioning.YaoyiyaoActioningFragment;
import com.melvitra.kcwc.me.yaoyiyao.takepartin.EnterRoomActivity;
import com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.ShakeWinningRecordActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.qrcode.ScanQrCodeFragment;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.redpack.user.RedpackItemgotoUtil;
import com.melvitra.kcwc.redpacknew.RedpackNewDetailActivity;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedDetailFragment;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.see.orgcar.report.StoreCarReportFragment;
import com.melvitra.kcwc.see.shop.report.ShopReportFragment;
import com.melvitra.kcwc.see.shop.shophome.evaluate.EvaluateDialogFragment;
import com.melvitra.kcwc.ticket.ApplyTicketSuccessFragment;
import com.melvitra.kcwc.ticket.BuyTicketOrderDetailActivity;
import com.melvitra.kcwc.ticket.CheckInSuccessFragment;
import com.melvitra.kcwc.ticket.FreeTicketOrderDetailActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.LoginDialog;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 可以做一些测试操作的测试页面
 */
public class TestActivity extends BaseActivity {
    /**
     * Assigned first thing in onCreate; every edit-field helper and click handler reads through
     * it, so none of them may run before onCreate has set it.
     */
    TestActivityBinding binding;


    /**
     * Its data list holds one ActionItem per button; addButton appends to it, so it must exist
     * before buildMenuItems runs.
     */
    private HeaderAndFooterAdapter headerAdapter;


    /**
     * Passed to startActivityForResult when opening ImageGridActivity and compared again in
     * handleImagePickerResult to recognise that result.
     */
    private final int imagePickerRequestCode = 1125;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns the generated binding that exposes mRecyclerView,
        // mSeekBar, mTextView and both edit fields.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_testact);
        // Hands the activity to the layout as a binding variable, so layout expressions can reach
        // its public methods such as incrementCounter or resetTestState.
        binding.setActivity(this);
        headerAdapter = new HeaderAndFooterAdapter();
        // Registers the holder and item layout with the adapter; this must happen before the
        // adapter is attached, or it has no way to render an ActionItem.
        TestViewHolder.registerItemType(headerAdapter);
        // The list is filled before setAdapter below, so the first layout pass already sees every
        // button.
        buildMenuItems();
        binding.mRecyclerView.setAdapter(headerAdapter);
        binding.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ToastUtil.log(progress);
                // Stored in a static field so it outlives this screen; openShakeVerification later
                // passes it on as a string.
                AppConfig.testProgress = progress;
                // Concatenation turns the int into text; TextView.setText(int) would instead treat
                // the number as a string resource id.
                binding.mTextView.setText(""+progress);
            }

            // Only progress changes matter here, so both touch callbacks are left empty.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * The colour is in ARGB form: alpha 0xff (opaque), red 0xff, green and blue 0x00.
     */
    private void applyRedStatusBar(View view) {
        //红色
        ToastUtil.setStatusBarColor(this, 0xffff0000, true);
    }


    /**
     * 这里添加新的方法
     *
     */
    public void buildMenuItems() {
        // Each addButton call appends one item, so the call order here is the top-to-bottom order
        // of the buttons on screen.
        addButton("",this::applyRedStatusBar);
        // Handlers passed as method references read the edit fields when clicked, not when the
        // button is built, so the current text is always used.
        addButton("URL", this::openUrlInBrowser);
        addButton("", this::openScannerCode);
        addButton("", this::showQrScanFragment);
        addButton("", this::openShakeVerification);
        addButton("", this::openShakeWinningRecord);
        addButton("进入摇一摇房间", this::openShakeRoom);
        addButton("", this::showShakeActioning);
        addButton("", this::launchBlankPage);
        addButton("", this::openPrizeForwardList);

        addButton("有奖转发详情", this::showPrizeForwardDetail);
        addButton("有奖转发用户分析", this::showPrizeUserAnalysis);
        addButton("", this::showCommonDialog);
        addButton("", this::showCheckInSuccess);
        addButton("", this::openCheckin);
        addButton("", this::showShopReport);
        // Each press alternates between showing and hiding the load-more indicator; see
        // toggleLoadMore.
        addButton("loadMore", this::toggleLoadMore);
        addButton("", this::openUserPage);
        addButton("", this::showScorePopup);
        addButton("", this::showLoading);
        // Static no-op references still produce a list entry and a button; clicking it does
        // nothing.
        addButton("", TestActivity::emptyClick);
        addButton("", this::showLimitDiscountDetail);
        addButton("", TestActivity::emptyAction);
        //展会优惠详情页
        addButton("", this::showExhibitionDiscountDetail);
        addButton("", this::openExhibitionTuku);

        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the first field as an int with a fixed fallback, then concatenates it with
                // "" because show29 takes a string id.
                StoreCarReportFragment.show29(getSupportFragmentManager() ,""+getEditTextInt(0x2a2));
            }
        });
        addButton("",new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses a fixed argument; the edit fields play no part here.
                ApplyTicketSuccessFragment.show35(getSupportFragmentManager() , 0x1b0);
            }
        });
        addButton("",new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultId = 100628;
                // ToastUtil.parseInt gets defaultId as its fallback for the first field's text;
                // the same pattern repeats in many handlers below.
                int edtId = ToastUtil.parseInt(binding.mEditFirst.getText().toString(), defaultId);
                GotoModuleUtils.openSalesHomePage(TestActivity.this,edtId);
            }
        });
        addButton("",new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultId = 160;
                int edtId = ToastUtil.parseInt(binding.mEditFirst.getText().toString(), defaultId);
                BuyCarAskFragment.BuyCarParams params = new BuyCarAskFragment.BuyCarParams();
                // The builder's setters chain: series id and type 1 are set, then the fragment is
                // shown on the manager found from the root view's context.
                params.setSeriesId(edtId).setType(1).show(ViewUtil.getFragmentManager(binding.getRoot().getContext()));
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultId = 183026;
                int edtId = ToastUtil.parseInt(binding.mEditFirst.getText().toString(), defaultId);
                // Same id parsing as the sales-home launcher above, but the target is shown
                // through the fragment manager instead of being started from the activity.
                GotoModuleUtils.showSalesHomePage(getSupportFragmentManager() , edtId);
            }
        });
        addButton("RoadPromisePreseeActivity", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes a fixed argument and ignores both edit fields.
                RoadPromisePreseeActivity.start(TestActivity.this, 0xc);
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultId = 399;
                int edtId = ToastUtil.parseInt(binding.mEditFirst.getText().toString(), defaultId);
                // Opens the exhibit detail for the parsed id, or for defaultId when the field
                // gives none.
                ExhibitDetailActivity.start(TestActivity.this, edtId);
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The builder starts brand selection; onActivityResult reads the choice back
                // through the same builder class's extractBundle and getSelectedSeries.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(TestActivity.this)
                        .setLevel(1073741824)
                        .start();
            }
        });
        addButton("show", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills a BuyCarPurposeResult with sample text and an empty link;
                // TipPopWindow.showIfNeeded then decides from these fields whether anything
                // appears.
                BuyCarPurposeResult result = new BuyCarPurposeResult();
                result.tips = "tipstipstipstipstips";
                result.linkName = "linkNamelinkNamelinkNamelinkName";
                result.text ="texttexttexttext";
                result.linkUrl ="";
                TipPopWindow.showIfNeeded(getSupportFragmentManager(), result);
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shared ImagePicker instance to single-image mode before opening the
                // grid; the picked items come back through onActivityResult with
                // imagePickerRequestCode.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(TestActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, imagePickerRequestCode);
            }
        });

        addButton("",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes no input from the edit fields.
                PublishRoadNotewebActivity.start(TestActivity.this);
            }
        });

        addButton("周边地图经纬度", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second field is passed as the first location argument and the first field as
                // the second, followed by a fixed title.
                RimMapActivity.startWithLocation(TestActivity.this,binding.mEditSecond.getText().toString(),binding.mEditFirst.getText().toString(),"title");
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses ToastUtil.toInt, which takes no fallback value, unlike the parseInt calls
                // elsewhere.
                StoreCarActivity.startByOrgId(TestActivity.this, ToastUtil.toInt(binding.mEditFirst.getText().toString()));
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same brand selection as above, with an org id set on the builder as well; the
                // result is handled the same way in onActivityResult.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(TestActivity.this)
                        .setOrgId(100628)
                        .setLevel(1073741824)
                        .start();
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultId = 100628;
                int edtId = ToastUtil.parseInt(binding.mEditFirst.getText().toString(), defaultId);
                BuyCarAskFragment.BuyCarParams params = new BuyCarAskFragment.BuyCarParams();
                // Unlike the earlier BuyCarAskFragment button, this sets a brand id instead of a
                // series id and type, and uses getSupportFragmentManager.
                params.setBrandId(edtId).show(getSupportFragmentManager());
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KoiManageActivity.launch(TestActivity.this);
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two order screens below are started with empty strings for both arguments.
                YuyueNotcarOrderActivity.start(TestActivity.this, "", "");

            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YuyueUsecarOrderActivity.start(TestActivity.this, "", "");

            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses launch rather than start, with the same pair of empty arguments.
                CostomerYuyueSeecarOrderActivity.launch(TestActivity.this, "", "");
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the first field's raw text as the id, with no numeric parsing and no
                // fallback.
                SubscribeOrderDetailsFragment.showByManager(getSupportFragmentManager() ,binding.mEditFirst.getText().toString());
            }
        });
        addButton("RoadBookDetailFragment", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int default_status = 25636;
                int status = ToastUtil.parseInt(binding.mEditFirst.getText().toString(), default_status);
                // The parsed status is turned back into a string for start, and the trailing 1 is
                // fixed.
                RoadBookDetailFragment.start(getSupportFragmentManager(), ""+status ,1);
            }
        });
        addButton("AuthBookFragment", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int default_status = 25636;
                ToastUtil.parseInt(binding.mEditFirst.getText().toString(), default_status);
                AuthBookFragment.show16(getSupportFragmentManager(), "0");
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are parsed, each with its own fallback: 27248 for the first and 0
                // for the second.
                RoadMapActivity.launch(TestActivity.this, ToastUtil.parseInt(binding.mEditFirst.getText().toString(),
                        27248), ToastUtil.parseInt(binding.mEditSecond.getText().toString(), 0x0));
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the discount filter screen with no arguments.
                DiscountsFilterActivity.start(TestActivity.this);
            }
        });
        // The four NotifyDialog variants below differ in layout, image source and how many buttons
        // have listeners.
        addButton("", this::showRoadbookQuitDialog);
        addButton("", this::showLoginDialog);
        addButton("", this::showRoadbookQuitDialogWithIcon);
        addButton("", this::showRoadbookQuitDialogWithTwoButtons);
        addButton("", this::showRoadbookQuitDialogWithCallback);
        addButton("NewCarDetailsActivity", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first field gives the car id, with 1063 as the fallback.
                NewCarDetailsActivity.start(TestActivity.this,
                        getEditTextInt(1063));
            }
        });
        addButton("BuyTicketOrderDetailActivity", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The order id is parsed as an int, for its fallback, and then turned back into a
                // string.
                BuyTicketOrderDetailActivity.start(TestActivity.this,
                        ""+getEditTextInt(5267));
            }
        });
        addButton("FreeTicketOrderDetailActivity", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fixed 1 comes before the order id string, which is built the same way as in
                // the previous button.
                FreeTicketOrderDetailActivity.start(TestActivity.this,
                        1,""+getEditTextInt(5267));
            }
        });

        addButton("EvaluateDialogFragment",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the parsed first field (fallback 100328) and an empty string.
                EvaluateDialogFragment.open(TestActivity.this.getSupportFragmentManager(),getEditTextInt(100328),"");
            }
        });
        addButton("UserPageActivity", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes two zeros and the first field's raw text.
                UserPageActivity.start(TestActivity.this, 0, 0, binding.mEditFirst.getText().toString());
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultId = 1148;
                // specifyId starts at -1, so a blank or non-numeric second field leaves it at -1
                // and the boolean below is false. For example, "5" gives true, while "0" or "-3"
                // give false.
                int specifyId = -1;
                specifyId = ToastUtil.parseInt(binding.mEditSecond.getText().toString(),specifyId);
                int edtId = ToastUtil.parseInt(binding.mEditFirst.getText().toString(), defaultId);
                // The flag is true only for a positive second field; the discount id comes from
                // the first field, with fallback 1148.
                GotoModuleUtils.openDiscountDetail(TestActivity.this,specifyId>0,edtId);
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultId = 0x2bb;
                int edtId = ToastUtil.parseInt(binding.mEditFirst.getText().toString(), defaultId);
                // The first field gives the red-packet id, with 0x2bb as the fallback.
                RedpackItemgotoUtil.invokeRedpack(TestActivity.this,edtId);
            }
        });
        addButton("有奖转发--参与人列表", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext comes from BaseActivity; empty ids are passed.
                ParticipantListActivity.start(mContext,"");
            }
        });
        addButton("有奖转发--参与人详情", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParticipantDetailActivity.start(mContext,"","");
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes an empty id and null as the last argument.
                RedpackNewDetailActivity.startDetail(mContext,"",null);
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the opened-detail fragment with an empty id.
                RedpackOpenedDetailFragment.showDetail(getSupportFragmentManager(),"");
            }
        });
        addButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String def = binding.mEditFirst.getText().toString();
                // Only a zero-length field falls back to the sample address; unlike getEditTextOr,
                // whitespace-only text is passed through unchanged.
                def = TextUtils.isEmpty(def) ? "http://app.example/#/my/redpack/guard/443" : def;
                CommonWebActivity.startWebPageAutoTitle(mContext, "",
                     def,true) ;

            }
        });
    }


    /**
     * Builds an ACTION_VIEW intent from the first field's text, or from an empty URI when the
     * field is blank; the platform picks the activity that handles it.
     */
    private void openUrlInBrowser(View v) {
        Intent intent = new Intent("android.intent.action.VIEW",
                                  Uri.parse(getEditTextOr("")));
        startActivity(intent);
    }


    /**
     * Puts the first field's text and a true flag as extras on the scanner intent, then starts it.
     */
    private void openScannerCode(View v) {
        Intent intent = new Intent(this, ScannerCodeActivity.class);
        intent.putExtra("", getEditTextOr(""));
        intent.putExtra("", true);
        startActivity(intent);
    }


    /**
     * The listener logs only successful values; onText and onFailure do nothing, and "test" is the
     * last argument to show.
     */
    private void showQrScanFragment(View v) {
        ScanQrCodeFragment.show(getSupportFragmentManager(), new ResultListener<String>() {
            @Override
            public void onValue(String values) {
                logValue(values);
            }

            @Override
            public void onText(String text) {

            }

            // A plain helper on the anonymous listener, not part of ResultListener; only onValue
            // calls it.
            public void logValue(String s) {
                ToastUtil.log(s);
            }


            @Override
            public void onFailure(String error) {

            }
        }, "test");
    }

    private void openShakeVerification(View v) {
        // Blank fields become null here, and AppConfig.testProgress is the seek bar's last
        // position, turned into a string.
        Intent intent = YiyVerificationActivity.newIntent(this, getEditTextOr(null),
                                                          getSecondEditTextOr(null), ""+AppConfig.testProgress);
        // The intent is started through ModuleNavigator.startWithExtras rather than startActivity.
        ModuleNavigator.startWithExtras(this , intent);
    }


    private void openShakeWinningRecord(View v) {
        ShakeWinningRecordActivity.start(mContext, getEditTextOr(""));
    }


    private void openShakeRoom(View v) {
        // Same null-on-blank pattern as openShakeVerification, but without the seek-bar value.
        final Intent intent = EnterRoomActivity.createIntent(this, getEditTextOr(null),
                                                             getSecondEditTextOr(null));
        ModuleNavigator.startWithExtras(this, intent);
    }


    private void showShakeActioning(View v) {
        // Blank fields become empty strings here, not null; the remaining arguments are fixed.
        YaoyiyaoActioningFragment.launch(getSupportFragmentManager() , getEditTextOr("") , getSecondEditTextOr("") , 1 , "title" ,"" ,"");
    }


    private void launchBlankPage(View v) {
        // Takes nothing from the edit fields and passes an empty string and null.
        ModuleNavigator.openRedPacketLaunch(this, "", null);
    }


    private void openPrizeForwardList(View v) {
        PrizeForwardListActivity.start(this);
    }


    private void showPrizeForwardDetail(View v) {
        // The first field's text, or an empty string, is the detail id.
        PFDetailFragment.open(getSupportFragmentManager(), getEditTextOr(""));
    }


    private void showPrizeUserAnalysis(View v) {
        // All three ids are empty strings.
        UserAnalysisFragment.show22(getSupportFragmentManager(), "", "", "");
    }


    private void showCommonDialog(View v) {
        // Despite its name, this handler opens the rim map through GotoModuleUtils.
        GotoModuleUtils.openRimMap(this);
    }


    private void showCheckInSuccess(View v) {
        // Uses a fixed argument and ignores the edit fields.
        CheckInSuccessFragment.show36(getSupportFragmentManager(), 0x191);
    }


    private void openCheckin(View v) {
        // The parsed int (fallback 0x1c6) is concatenated with "" to get the string id that start
        // takes.
        CheckinActivity.start(this, getEditTextInt(0x1c6) + "");
    }


    private void showShopReport(View v) {
        // Same int-then-string pattern as openCheckin, with 100628 as the fallback.
        ShopReportFragment.show33(getSupportFragmentManager(), getEditTextInt(100628) + "");
    }


    /**
     * Starts odd, so the first press shows the indicator: 1 is odd and shows it, 2 is even and
     * dismisses it, 3 shows it again.
     */
    int loadingToggle = 1;


    private void toggleLoadMore(View view) {
        // Parity picks the action. Even at overflow the alternation holds, because
        // Integer.MAX_VALUE is odd and wraps to Integer.MIN_VALUE, whose remainder by 2 is 0.
        if (loadingToggle % 2 == 0) {
            dismissLoadingDialog();
        } else {
            showLoadingMore(binding.getRoot());
        }
        // Incremented after acting, so the next press takes the other branch.
        loadingToggle++;
    }


    private void openUserPage(View v) {
        // Opens the user page for the parsed first field, with 0x28b as the fallback.
        UserPageActivity.start(this, getEditTextInt(0x28b));
    }


    private void showScorePopup(View v) {
        // Sets a single level, binds the builder to this activity, then loads the animation;
        // with(this) comes before loadAnimationJson in the chain.
        new LevelUpBuilder()
                .setLevels(new int[]{1})
                .with(this)
                .loadAnimationJson();
    }


    private void showLoading(View v) {
        // showLoadingDialog is inherited from BaseActivity; this button has no matching dismiss.
        showLoadingDialog();
    }


    /**
     * Static on purpose, so that TestActivity::emptyClick fits View.OnClickListener without an
     * instance.
     */
    private static void emptyClick(View v) {

    }
    private void showLimitDiscountDetail(View v) {
        // The discount id comes from the first field, with 1123 as the fallback.
        LimitDiscountDetailDialogFragment.showDialog(getSupportFragmentManager(), getEditTextInt(1123));
    }
    /**
     * A second static no-op, bound the same way as emptyClick.
     */
    private static void emptyAction(View v) {

    }
    private void showExhibitionDiscountDetail(View v) {
        // Same pattern as showLimitDiscountDetail, with 1222 as the fallback.
        ExhibitionDiscountDetailDialogFragment.showDialog(getSupportFragmentManager(),getEditTextInt(1222));
    }


    private void openExhibitionTuku(View v) {
        // Uses a fixed argument.
        ExhibitionTukuActivity.start(this , 0x18f);
    }


    private void showRoadbookQuitDialog(View v) {
        // The builder's setters chain; build2 produces the dialog and show displays it. The
        // primary button runs onRoadbookQuitConfirmed, and the image comes from a drawable
        // resource.
        NotifyDialog.newBuilder(this)
                .setContent("确定要退出本路书推广联盟吗？确认退出后，您将失去与该路书相关的商业推广资源，同时已提供奖品不撤回哦~")
                .setContent("")
                .setTitle("")
                .setSecondaryText("")
                .setImageResId(R.drawable.new_car)
                .setPrimaryListener(this::onRoadbookQuitConfirmed)
                .setMessage("")
                .build2()
                .show();
    }


    private void onRoadbookQuitConfirmed(View view) {
        // Shows a short toast so that a press on the primary button can be seen.
        ToastUtil.showToast(this, "1");
    }


    private void showLoginDialog(View v) {
        // The true flag and the listener go to UserUtil.checkLogin; both login callbacks are left
        // empty, so nothing follows success or cancel here.
        UserUtil.checkLogin(this, true, new LoginDialog.LoginListener() {
            @Override
            public void onLoginSuccess(Account account) {

            }


            @Override
            public void onLoginCancel() {

            }
        });
    }
    /**
     * Same content as showRoadbookQuitDialog, but with useAlternateLayout, no title call and a
     * separate confirm handler.
     */
    private void showRoadbookQuitDialogWithIcon(View v) {
        NotifyDialog.newBuilder(this)
                .setContent("确定要退出本路书推广联盟吗？确认退出后，您将失去与该路书相关的商业推广资源，同时已提供奖品不撤回哦~")
                .setContent("")
                .setImageResId(R.drawable.new_car)
                .setPrimaryListener(this::onRoadbookQuitConfirmedAlt)
                .setMessage("")
                .setSecondaryText("")
                .useAlternateLayout()
                .build2()
                .show();
    }


    private void onRoadbookQuitConfirmedAlt(View view) {
        ToastUtil.showToast(this, "1");
    }


    /**
     * Wires both buttons: the secondary one runs onRoadbookQuitNeutral and the primary one runs
     * onRoadbookQuitPositive. No image is set.
     */
    private void showRoadbookQuitDialogWithTwoButtons(View v) {
        NotifyDialog.newBuilder(this)
                .setContent("确定要退出本路书推广联盟吗？确认退出后，您将失去与该路书相关的商业推广资源，同时已提供奖品不撤回哦~")
                .setContent("")
                .setSecondaryText("")
                .setSecondaryListener(this::onRoadbookQuitNeutral)
                .setPrimaryListener(this::onRoadbookQuitPositive)
                .setMessage("")
                .build2()
                .show();
    }


    /**
     * Its toast text differs from the primary handler's, so the two buttons can be told apart.
     */
    private void onRoadbookQuitNeutral(View view) {
        ToastUtil.showToast(this, "");
    }


    private void onRoadbookQuitPositive(View view) {
        ToastUtil.showToast(this, "1");
    }


    /**
     * Loads the image from AppConfig.getTestImage through setImagePath instead of a drawable id,
     * and uses the alternate layout with a title.
     */
    private void showRoadbookQuitDialogWithCallback(View v) {
        NotifyDialog.newBuilder(this)
                .setContent("确定要退出本路书推广联盟吗？确认退出后，您将失去与该路书相关的商业推广资源，同时已提供奖品不撤回哦~")
                .setContent("").useAlternateLayout()
                .setTitle("title")
                .setSecondaryText("")
                .setImagePath(AppConfig.getTestImage())
                .setPrimaryListener(this::onRoadbookQuitDone)
                .setMessage("")
                .build2()
                .show();
    }


    private void onRoadbookQuitDone(View view) {
        ToastUtil.showToast(this, "1");
    }

    /**
     * Re-reads mEditFirst on every call, so each handler sees the text as it is at click time;
     * defautVal is the fallback given to ToastUtil.parseInt.
     */
    public int getEditTextInt(int defautVal){
        return ToastUtil.parseInt(binding.mEditFirst.getText().toString(),defautVal);
    }
    /**
     * The same as getEditTextInt, but for mEditSecond.
     */
    public int getSecondEditTextInt(int defautVal){
        return ToastUtil.parseInt(binding.mEditSecond.getText().toString(),defautVal);
    }
    /**
     * Returns defautVal when HtmlFontUtil.isBlankText reports the first field's text blank, and
     * the text itself otherwise; callers pass null or "" as the default they want.
     */
    public String getEditTextOr(String defautVal){
        return HtmlFontUtil.isBlankText(binding.mEditFirst.getText().toString()) ? defautVal : binding.mEditFirst.getText().toString();
    }
    /**
     * The same as getEditTextOr, but for mEditSecond.
     */
    public String getSecondEditTextOr(String defautVal){
        return HtmlFontUtil.isBlankText(binding.mEditSecond.getText().toString()) ? defautVal : binding.mEditSecond.getText().toString();
    }

    /**
     * Appends to the adapter's list and returns this for chaining. In this class it is called only
     * from buildMenuItems, which onCreate runs before setAdapter.
     */
    public TestActivity addButton(String text, View.OnClickListener onClickListener) {
        ActionItem button = new ActionItem(
                text, onClickListener
        );
        headerAdapter.getDataList().add(button);
        return this;
    }


    /**
     * The counter is static, so repeated presses keep counting across visits to this screen. The
     * toast shows the new value.
     */
    public void incrementCounter() {
        AppConfig.testCount++;
        AppConfig.testCountEnabled = true;
        ToastUtil.showToast(this, "" + AppConfig.testCount);
    }


    /**
     * Turns on the shared test flag through its setter, then gives toast feedback.
     */
    public void setCommonFlagOn() {
        AppConfig.setTestEnabled(true);
        ToastUtil.showToast(this, "");
    }


    /**
     * Clears all three flags and both edit fields, but leaves AppConfig.testCount at its current
     * value.
     */
    public void resetTestState() {
        ToastUtil.showToast(this, "");
        AppConfig.setTestEnabled(false);
        AppConfig.testCountEnabled = false;
        AppConfig.otherTestEnabled = false;
        binding.mEditFirst.setText("");
        binding.mEditSecond.setText("");
    }


    public void openMainActivity() {
        // ToastUtil.launch receives this activity and MainActivity.class.
        ToastUtil.launch(this, MainActivity.class);
    }


    public void markOtherTestOpened() {
        // The toast text confirms that the other tests have been turned on.
        AppConfig.otherTestEnabled = true;
        ToastUtil.showToast(this, "其他测试已打开");
    }


    @Override
    protected void setUpViews() {
        // Clears BaseActivity's isTitleBar flag for this screen.
        isTitleBar = false;
    }


    /**
     * Left empty, since setUpViews turns the title bar off.
     */
    @Override
    protected void titleBarCallback(ImageButton leftButon, FunctionView rightButon1, TextView titleTextView) {

    }


    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data) {
        // The superclass runs first. A null intent then ends handling, because both handlers below
        // read extras from it.
        super.onActivityResult(requestCode , resultCode , data);
        if (data == null) {
            return; //无逻辑触发
        }
        // Called for every result that carries data; the method's own guards drop anything that is
        // not an image-picker result.
        handleImagePickerResult(requestCode , resultCode , data);
        // Runs whatever the request code, so any returned intent that yields a brand-selection
        // bundle is logged.
        Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
        if (bundle != null) {
            Object selected = GlobalSelectBrandActivity.SelectBrandIntentBuilder
                                          .getSelectedSeries(bundle);
            ToastUtil.log(selected);
        }
    }


    /**
     * All three guards must pass: data present, the picker's success result code, and this
     * activity's request code.
     */
    private void handleImagePickerResult(int requestCode , int resultCode , Intent data) {
        if (data == null) {
            return;
        }
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) {
            return;
        }
        if (requestCode != imagePickerRequestCode) {
            return;
        }
        // Read as a raw ArrayList from the picker's result extra and logged as is.
        ArrayList images
                = (ArrayList) data.getSerializableExtra("extra_result_items");
        ToastUtil.log("imagePickerBack", images);
    }


    /**
     * Each list row is a single Button that shows an ActionItem's title and runs its listener.
     */
    public static class TestViewHolder extends BaseMultiTypeViewHolder {
        /**
         * Tells the adapter to render registered items with layout_testact_item through this
         * holder class; onCreate calls it before any item can be shown.
         */
        public static void registerItemType(MultiTypeAdapter multiTypeAdapter) {
            BaseMultiTypeViewHolder.inject(
                    multiTypeAdapter, R.layout.layout_testact_item, TestViewHolder.class);
        }


        Button button;


        public TestViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view must be a Button, otherwise this cast throws
            // ClassCastException.
            button = (Button) itemView;
        }


        /**
         * Nothing to reset, because bindItem overwrites both the text and the listener on every
         * bind.
         */
        @Override
        public void clearViewState() {

        }


        @Override
        public void bind(Object obj) {
            // Only ActionItem objects are added to the list in this class, so the cast holds for
            // every item added here.
            ActionItem item = (ActionItem) obj;
            bindItem(item);
        }


        public void bindItem(ActionItem item) {
            button.setText(item.title);
            // Replacing the listener on each bind keeps a recycled button from running the action
            // of the row it showed before.
            button.setOnClickListener(item.listener);
        }

    }


    /**
     * Pairs a button label with its click action. The fields are package-private so TestViewHolder
     * can read them directly.
     */
    public static class ActionItem {
        String title;
        View.OnClickListener listener;


        public ActionItem(String title , View.OnClickListener listener) {
            this.title = title;
            this.listener = listener;
        }
    }

}
