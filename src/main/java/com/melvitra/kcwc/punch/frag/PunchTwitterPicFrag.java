/*
 * Builds a shareable punch card in a dialog and saves it as an image. Once the picture view is
 * first laid out, the cover path from the arguments is compressed with Luban on an IO thread and
 * shown with Glide on the main thread. About 700 ms later, picContainer is captured to external
 * storage. If the capture succeeds, the file path is published on RxBus under this class and the
 * dialog closes. The handler message hands control from the image load to the capture, and
 * onDestroyView withdraws it if the view is destroyed first.
 */
package com.melvitra.kcwc.punch.frag;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.PunchTwitterPicBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.util.BitmapSaver;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class PunchTwitterPicFrag extends BaseDialogFragment implements View.OnClickListener {
    PunchTwitterPicBinding binding;
    /**
     * Message code for the delayed capture. The same value is posted after the image load and
     * removed in onDestroyView.
     */
    private final int messageWhat = 102;
    /**
     * Built with the no-argument constructor, so messages are handled on the Looper of the thread
     * that constructed this fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageWhat) {
                // Saves a bitmap of picContainer under the name "sharetwitter" in kcwc/punch_share
                // on external storage.
                BitmapSaver.captureViewAsync(binding.picContainer,Environment.getExternalStorageDirectory().getAbsolutePath()+"/kcwc/punch_share/",
                        "sharetwitter", new BitmapSaver.SaveCallback() {
                            @Override
                            public void onSuccess() {
                                // Clearing the flag would let a later layout pass start a new
                                // render, but the dismiss below normally follows right after.
                                isProcessing = false;
                                // runOnUiThread puts the bus dispatch and the dismiss on the main
                                // thread, whichever thread reports success.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Rebuilt from the same directory and name given to
                                        // captureViewAsync, plus ".png". Both places must change
                                        // together or subscribers get a path to a file that does
                                        // not exist.
                                        String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/kcwc/punch_share/"+ "sharetwitter.png";
                                        // Subscribers registered for PunchTwitterPicFrag receive
                                        // the saved image path.
                                        RxBus.getInstance().dispatchEvent(PunchTwitterPicFrag.class,imagePath);
                                        dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                // Only logs. isProcessing stays true, so later layout passes start
                                // nothing new, and the dialog stays open.
                                Logger.log("截图失败");
                            }
                        });
            }

        }
    };

    private Bundle args;
    /**
     * Guards the layout listener. It is set once the first render starts, so repeated layout
     * passes do not compress and capture again.
     */
    boolean isProcessing = false;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_punch_twitterpic;
    }

    /**
     * Stores the cover path under "key_cover", the key that initViews reads back. The dialog is
     * shown through the manager that hosts the given fragment.
     */
    public static void showForFragment(Fragment fragment, String cover) {
        PunchTwitterPicFrag frag = new PunchTwitterPicFrag();
        Bundle bundle = new Bundle();
        bundle.putString("key_cover", cover);
        frag.setArguments(bundle);
        frag.show(fragment.getFragmentManager(), "PunchTwitterPicFrag");
    }

    public static void showForActivity(Activity activity, String cover) {
        PunchTwitterPicFrag frag = new PunchTwitterPicFrag();
        Bundle bundle = new Bundle();
        bundle.putString("key_cover", cover);
        frag.setArguments(bundle);
        // The cast throws ClassCastException if activity is not a FragmentActivity.
        frag.show(((FragmentActivity) activity).getSupportFragmentManager(), "PunchTwitterPicFrag");
    }

    @Override
    protected void initViews() {

        binding = (PunchTwitterPicBinding) DataBindingUtil.bind(rootView);
        ViewTreeObserver viewTreeObserver = binding.picIv.getViewTreeObserver();
        args = getArguments();

        binding.nameTv.setText(UserUtil.getAccount(getActivity()).userInfo.nickName);
        // Current time to the minute, stamped on the card.
        String curTime = DateTimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm");
        binding.timeTv.setText(curTime);

        binding.titleTv.setText("打卡 " + PunchHolder.getSecondStore().name);

        // The listener is never removed, so it fires on every layout pass of the picture's view
        // tree. isProcessing limits the work to one run.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isProcessing) {
                    return;
                }
                String cover = args.getString("key_cover");

                // The File object is created on the calling thread. observeOn then moves
                // compression onto an IO thread so the main thread is not blocked.
                Observable.just(new File(cover))
                        .observeOn(Schedulers.io())
                        .map(new Function<File, File>() {
                            @Override
                            public File apply(File file) throws Exception {
                                return compress(file);
                            }

                            public File compress(File file) throws Exception {
                                File result = null;
                                try {
                                    // Runs the compression on the IO thread and returns the
                                    // compressed file. On IOException the result stays null, and
                                    // RxJava 2's map turns a null result into a
                                    // NullPointerException that goes to the error consumer.
                                    result = Luban.with(getActivity()).load(file).get();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                return result;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                display(file);
                            }

                            public void display(File file) throws Exception {

                                if (file != null) {
                                    Glide.with(getContext()).load(file.getAbsolutePath()).dontAnimate().into(binding.picIv);
                                    // The capture waits 700 ms (1200 - 500) because Glide loads
                                    // asynchronously, and picIv may not show the image yet when
                                    // into() returns.
                                    handler.sendEmptyMessageDelayed(messageWhat, 1200 - 500);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Compression or display errors are only printed. No capture is
                                // scheduled, so the dialog stays open.
                                throwable.printStackTrace();
                            }
                        });
                // Set right after subscribing, before the background work finishes, so layout
                // passes that happen during compression already return early.
                isProcessing = true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Drops a pending capture so captureViewAsync does not run against a destroyed view when
        // the dialog closes early.
        handler.removeMessages(messageWhat);
        super.onDestroyView();
    }

}
