/*
 * Builds a shareable punch-in card with the user's avatar and name, store name, QR code, date,
 * prize text and a cover image. It then captures the card to a file on external storage and hands
 * that file to the share flow. The chain runs one way. The first global layout starts the cover
 * load and posts shotMsg after 700 ms. Handling shotMsg captures screenShotContainer; on success
 * the path is sent over RxBus and doneMsg is posted. doneMsg runs shareImage, whose share result
 * calls openLottery, and that either just closes the host activity or first starts the lottery
 * screen, depending on is_jump.
 */
package com.melvitra.kcwc.punch.frag;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.PunchShareBinding2;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.act.PunchLotteryActivity;
import com.melvitra.kcwc.punch.mvp.PunchLotteryParamBuilder;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareResultListener;
import com.melvitra.kcwc.friend.carfriend.CarFriendShareHandler;
import com.melvitra.kcwc.util.BitmapSaver;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Date;

public class PunchShareFrag2 extends BaseDialogFragment implements View.OnClickListener {

    PunchShareBinding2 binding;
    private String[] shareActions;
    private static int price;
    /**
     * Absolute path of the captured image. It is set when shotMsg is handled and read by
     * shareImage, so it is null until the capture step has run.
     */
    private String sharePath;
    /**
     * Comes from the is_jump argument. 0 means only close after sharing; any other value opens the
     * lottery screen first.
     */
    private int isJump;
    private PunchStoreBean storeBean;
    private PunchLotteryParamBuilder lotteryParams;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_punch_share;
    }

    /**
     * Both factories pack price and is_jump into the arguments that initViews reads back. This one
     * shows the dialog through the parent fragment's own fragment manager.
     */
    public static void showFromFragment(Fragment parent, int price, int isJump) {
        PunchShareFrag2 d = new PunchShareFrag2();
        Bundle args = new Bundle();
        args.putInt("price", price);
        args.putInt("is_jump", isJump);
        d.setArguments(args);
        d.show(parent.getFragmentManager(), "PunchShareFrag2");
    }

    /**
     * The parent must be a FragmentActivity, otherwise the cast throws ClassCastException.
     */
    public static void showFromActivity(Activity parent, int price, int isJump) {
        PunchShareFrag2 d = new PunchShareFrag2();
        Bundle args = new Bundle();
        args.putInt("price", price);
        args.putInt("is_jump", isJump);
        d.setArguments(args);
        d.show(((FragmentActivity) parent).getSupportFragmentManager(), "PunchShareFrag2");
    }
    @Override
    protected void initViews() {
        lotteryParams = new PunchLotteryParamBuilder(getActivity(),"punch");
        binding = DataBindingUtil.bind(rootView);
        // Missing arguments default to 0 for both price and is_jump.
        price = getArguments().getInt("price", 0);
        isJump = getArguments().getInt("is_jump", 0);
        shareActions = getResources().getStringArray(R.array.app_actions_day_share);

        ViewTreeObserver vto = binding.coverIv.getViewTreeObserver();
        rootView.findViewById(R.id.title_bar_back).setOnClickListener(this);
        TextView titleView = (TextView) rootView.findViewById(R.id.title_bar_text);
        // Avatar and nickname are filled only when a user exists and has a non-empty avatar;
        // otherwise the layout's defaults remain.
        if (UserUtil.getUser(getContext()) != null
                && !TextUtils.isEmpty(UserUtil.getAvatar(getContext()))) {
            binding.avatarIv.setAvatarUrl(UserUtil.getAvatar(getContext()));
            binding.nameTv.setText(UserUtil.getNickname(getContext()));
        }

        // storeBean comes from PunchHolder's second store. Its name is shown here and its org_id
        // is used later by openLottery, so it must be set before this dialog opens.
        storeBean = PunchHolder.getSecondStore();
        binding.addressTv.setText(storeBean.name);
        binding.qrIv.setImageBitmap(QrCodeUtil.createQrCodeWithLevel("http://share.example/app", ErrorCorrectionLevel.H));
        // The yyyy.M.dd pattern leaves the month unpadded and pads the day, so month 3, day 5
        // prints as 3.05 after the year.
        binding.timeTv.setText(DateTimeUtils.formatDate(new Date(),"yyyy.M.dd"));
        binding.priceTv.setText(String.format("好嗨哟，我正在看车玩车参与打卡路书、抽锦鲤大奖活动，本期锦鲤奖池累计已达￥%s元，奖池还在不断累加哦~~你也来玩吧~~", "" + price));
        binding.priceTv.setText(String.format("好嗨哟，打卡路书，即可抽 ￥%s 元锦鲤大奖，奖池还在不断累加中，你也一起来玩吧~~", "" + price));
        titleView.setText("分享打卡签到图片");

        // Global layout callbacks can fire many times. imageLoaded lets only the first one start
        // the load and schedule the capture.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
               if(imageLoaded){
                   return;
               }


                new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id,
                        @Nullable Object imageInfo,
                        @Nullable Animatable anim) {
                        handleFinalImage(id,(ImageInfo) imageInfo,anim);
                    }

                    @Override
                    public void onIntermediateImageSet(String id,
                                                      @Nullable Object imageInfo) {
                        handleIntermediateImage(id,(ImageInfo) imageInfo);
                    }


                    public void handleFinalImage(String id,
                        @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

                    }
                    public void handleIntermediateImage(String id, @Nullable ImageInfo imageInfo) {
                        Logger.log("Intermediate image received");
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        Logger.print("Error loading %s"+id);
                    }

                };

                // The cover comes from PunchHolder's punch code and is loaded with Glide animation
                // off, so the view gets the final image without a crossfade.
                com.bumptech.glide.Glide.with(getContext()).load(PunchHolder.getPunchCode()).dontAnimate().into(binding.coverIv);

                // The capture is deferred 700 ms after the load starts; nothing here waits for
                // Glide to report completion.
                handler.sendEmptyMessageDelayed(shotMsg,700);
                imageLoaded = true;
            }
        });
    }

    /**
     * Message codes for the handler: shotMsg captures the card and doneMsg shares it.
     */
    private final int shotMsg = 102;
    private final  int doneMsg  = 103;

    private boolean imageLoaded;

    /**
     * The Handler binds to the looper of the thread that constructs the fragment, so both steps
     * run on that thread.
     */
    private    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case shotMsg:
                    Logger.print("FrescoUtils2  MSG_HANDLE_SHOT");

                    // sharePath is the directory passed below plus shareqq.png. The folder and the
                    // shareqq name must stay in step with it, or shareImage will point at a
                    // different file.
                    sharePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/kcwc/punch_share/shareqq.png";
                    BitmapSaver.captureViewAsync(binding.screenShotContainer,
                            Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/punch_share/",
                            "shareqq", new BitmapSaver.SaveCallback() {
                                @Override
                                public void onSuccess() {
                                    Logger.print("FrescoUtils3 shot onScuccess");
                                    // The finished image path is published on the bus under this
                                    // class before sharing begins.
                                    RxBus.getInstance().dispatchEvent(PunchShareFrag2.class,sharePath);
                                    // Sharing is posted as a separate message rather than called
                                    // directly from the save callback.
                                    handler.sendEmptyMessage(doneMsg);

                                }

                                @Override
                                public void onFailure() {
                                    // On capture failure nothing more is posted, so shareImage and
                                    // openLottery do not run and the dialog stays open.
                                    Logger.log("截图失败 viewShot");
                                }
                            });
                    break;

                case doneMsg:
                    shareImage();
                    break;
            }
        }
    };

    @Override public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_bar_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Closes the host activity and reports true.
     */
    public boolean closeDialog() {
        getActivity().finish();
        return true;
    }

    private void shareImage() {

        // The message can arrive after the fragment is detached. Returning early avoids calling
        // getActivity and getChildFragmentManager on a fragment that is no longer added.
        if (!isAdded()) {
            return;
        }
        // The share handler receives the day-share action labels as sub-targets, the title, the
        // captured file, and an Object array holding the child fragment manager and the
        // fragment_container id.
        ShareFactory.createShare(CarFriendShareHandler.class).setShareListener(new ShareResultListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
                // Any reported share result leads on to openLottery.
                openLottery();
            }
        }).setSubShareTargets(shareActions).shareImageWithFile(getActivity(), "看车玩车",
                new File(sharePath),
                new Object[]{getChildFragmentManager(), R.id.fragment_container});
    }

    private void openLottery(){
        if(isJump==0){
            getActivity().finish();
        }else{
            // The lottery screen is started with PunchHolder's punch mode and scan code and the
            // store's org_id. The host activity is finished on both branches.
            PunchLotteryActivity.start(getActivity(), PunchHolder.getPunchMode(),storeBean.org_id,PunchHolder.getScanCode());
            getActivity().finish();
        }
    }
}
