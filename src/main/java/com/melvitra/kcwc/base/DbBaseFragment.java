/*
 * A base Fragment that keeps its inflated root view, holds back a one-time data load until the
 * view exists and the page is visible, and offers shared helpers for loading dialogs, keyboards,
 * WebViews and share links. onCreateView reuses rootView if one is cached. Otherwise it reads the
 * screen size, asks the subclass for the content view, runs initViews, marks viewCreated and tries
 * loadDataIfReady; setUserVisibleHint also tries it, so lazyLoad runs once, from whichever of the
 * two comes last. Loading-dialog calls go to the host activity when it is a BaseActivity or
 * DbActivity, and otherwise to a dialog this fragment owns. Subscriptions added through
 * addDisposable are cleared in onDetach.
 */
package com.melvitra.kcwc.base;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardCallback;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.FullScreenLoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class DbBaseFragment<DB extends ViewDataBinding>
        extends Fragment {

    public Context context;

    private FullScreenLoadingDialog loadingDialog;
    /**
     * Raised by every showLoadingDialog2 call; dismissLoadingDelayed takes a snapshot so that a
     * dismiss scheduled before a newer show is skipped.
     */
    private int loadingShowCount;

    protected Resources resources;
    protected KPlayCarApp app;
    /**
     * Created lazily by addDisposable, so it stays null until something is added;
     * cancelDisposables allows for that.
     */
    protected CompositeDisposable disposables;
    public DB binding;
    protected View rootView;
    /**
     * Set in onCreateView from the default display's metrics in absolute pixels, before
     * onCreateContentView runs, so subclasses can use them while building their views.
     */
    protected int screenWidth;
    protected int screenHeight;

    /**
     * Built in the instance initializer, so it exists before any lifecycle callback;
     * prepareViewHelper attaches it to rootView.
     */
    protected PraiseOverlay lifecycleHelper;

    /** 用户可见 */
    protected boolean userVisible = false;
    /** View已创建 */
    protected boolean viewCreated = false;
    /** 第一次加载数据 */
    protected boolean firstLoad = true;

    {
        lifecycleHelper = new PraiseOverlay();
    }

    /**
     * 将 lifecycleHelper 挂到根View上并启动
     */
    protected void prepareViewHelper() {
        // Call only after onCreateView has set rootView, since the view attached here is read when
        // the task runs.
        RxTasks.runTask(new Task<Object>() {
            @Override
            public void execute() {
                lifecycleHelper.attach(rootView);
                lifecycleHelper.start();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On a later onCreateView the cached root is returned, but first it is detached from its
        // old parent, because a View may have only one parent and adding it again would throw;
        // initViews and the lazy load are not repeated on this path.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        // The host activity's Application must be a KPlayCarApp, or this cast throws
        // ClassCastException.
        app = (KPlayCarApp) getActivity().getApplication();
        initScreenSize(app);
        rootView = onCreateContentView(inflater, container, savedInstanceState);
        initViews();
        // Set only after initViews, so a lazyLoad triggered here sees child views that are already
        // set up.
        viewCreated = true;
        loadDataIfReady();
        Logger.log("---DbBaseFragment---lifecircle-onCreateView--");

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // showToast, focusAndShowKeyboard and onNetworkError all read this field, so they rely on
        // onAttach having run.
        this.context = context;
        resources = this.context.getResources();
    }

    /**
     * 说明：设置当前 Fragment 是否可见。 覆盖此方法可获知当前Fragment可见不可见。 通常调用 {@link #loadDataIfReady}
     * 进行数据的加载操作
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView; viewCreated is then false and the load waits
        // until onCreateView calls loadDataIfReady.
        if (isVisibleToUser) {
            userVisible = true;
            loadDataIfReady();
        } else {
            userVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 抽象方法。 布局创建时要填入的子View
     */
    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 抽象方法。 子类初始化View
     */
    protected abstract void initViews();

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("-----lifecircle---" + getClass().getName() + "---onResume---");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("-----lifecircle---" + getClass().getName() + "---onPause---");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("-----lifecircle---" + getClass().getName() + "---onStop---");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.e("-----lifecircle---" + getClass().getName() + "---onDestroyView---");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.e("-----lifecircle---" + getClass().getName() + "---onDetach---");
        // CompositeDisposable.clear disposes every added item but leaves the container usable, so
        // addDisposable still works after a reattach.
        cancelDisposables();
    }

    protected void showToast(String msg) {
        ToastUtil.show(context, msg);
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void cancelDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 首次可见且View已创建时调用 {@link #lazyLoad()}，子类重写 lazyLoad 加载数据
     */
    protected void loadDataIfReady() {
        // Example: a visible hint comes first, giving userVisible true and viewCreated false, so
        // nothing runs; then onCreateView sets viewCreated and calls this, lazyLoad runs and
        // firstLoad becomes false, so later visibility changes never reload.
        if (firstLoad) {
            if (userVisible && viewCreated) {
                lazyLoad();
                firstLoad = false;
            }
        }
    }

    protected void lazyLoad() {}

    protected void showLoadingDialog2() {
        try {
            // The counter goes up before the null-activity check, so even a call with no activity
            // cancels a pending delayed dismiss.
            loadingShowCount++;
            if (getActivity() == null) {
                return ;
            }
            // A BaseActivity or DbActivity host shows its own dialog; the local loadingDialog is
            // created only for other hosts.
            if(getActivity() instanceof BaseActivity){
                ((BaseActivity)getActivity()).showLoadingDialog();
                return;
            }
            if(getActivity() instanceof DbActivity){
                ((DbActivity)getActivity()).showLoadingDialog();
                return;
            }
            if(loadingDialog == null) {
                loadingDialog = new FullScreenLoadingDialog(getActivity());
            }
            // The isShowing check keeps repeated calls from showing the same dialog twice.
            if(!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog2() {
        // Every dismiss through this path waits a fixed 1500 ms.
        dismissLoadingDelayed(1500l);
    }

    public void dismissLoadingDelayed(long delayMills) {
        try {
            // Example: a show makes the count 1 and this dismiss takes the snapshot 1; if a second
            // show within the delay makes it 2, the task sees 1 != 2 and leaves the dialog up for
            // the newer request.
            final int showCount = loadingShowCount;
            RxTasks.runTaskDelayedWithUnit(new Task<Object>() {
                @Override
                public void execute() {
                    // Skips the dismiss when the fragment has no activity by the time the delay
                    // ends.
                    if (getActivity() == null || showCount != loadingShowCount) {
                        return ;
                    }
                    if(getActivity() instanceof BaseActivity){
                        ((BaseActivity)getActivity()).dismissLoadingDialog();
                        return;
                    }
                    if(getActivity() instanceof DbActivity){
                        ((DbActivity)getActivity()).dismissLoadingDelayed();
                        return;
                    }
                    // No local dialog was ever created, so there is nothing to dismiss.
                    if(loadingDialog == null) {
                        return;
                    }
                    loadingDialog.dismiss();
                }
            } , delayMills, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setLoading(boolean loading) {
        if (loading) {
            showLoadingDialog2();
        } else {
            dismissLoadingDialog2();
        }
    }

    public void focusAndShowKeyboard(final EditText inputComment) {
        // new Handler() binds to the calling thread's Looper, so call this from the main thread;
        // the 100 ms delay runs focus and the forced keyboard show after that delay.
        final InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 延时后再请求焦点并弹出软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputComment.requestFocus();
                inputComment.setClickable(true);
                imm.showSoftInput(inputComment, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
    }

    /**
     * 获取手机的分辨率大小(绝对)
     */
    private void initScreenSize(Context context) {
        // 要初始化widthPixels和heightPixels
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // These are absolute pixel sizes of the default display.
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        float density = metrics.density;// 屏幕的密度
        int densityDpi = metrics.densityDpi;// 每英寸有多少个像素

    }

    protected void destroyWebView(WebView webView) {
        if (webView != null) {
            // Accepts null; the view is destroyed and then removed from its parent, which is cast
            // to ViewGroup.
            webView.destroy();
            if (webView.getParent() != null) {
                ((ViewGroup)webView.getParent()).removeView(webView);
            }
        }

    }

    protected void resumeWebView(WebView webView) {
        if (webView != null) {
            webView.onResume();
            // resumeTimers and pauseTimers act on the timers of every WebView in the process, not
            // just this one.
            webView.resumeTimers();
        }
    }

    protected void pauseWebView(WebView webView) {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    protected void onNetworkError(Throwable throwable) {
        throwable.printStackTrace();
        // The error path also schedules the delayed dismiss, so a failed request does not leave
        // the loading dialog up, then shows a network-error toast.
        dismissLoadingDialog2();
        ToastUtil.show(context, "网络错误");
    }

    protected void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input service is not returned; flag 0 asks for a show that is not
        // forced.
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    protected void forceShowKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Static, and it uses the EditText's window token, so it works with any Context that can
     * return the input service.
     */
    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager)context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * A host activity that implements AwardForwardCallback supplies the URL; for any other host
     * this falls to getDefaultShareUrl, which then returns null.
     */
    protected String getShareUrl(){
        if(getActivity() instanceof AwardForwardCallback){
            return ((AwardForwardCallback) getActivity()).getAwardForwardUrl();
        }
        return getDefaultShareUrl();
    }

    protected String getAwardForwardActId2(){
        if(getActivity() instanceof AwardForwardCallback){
            return ((AwardForwardCallback) getActivity()).getAwardForwardActId();
        }
        // Hosts without AwardForwardCallback get an empty string rather than null.
        return "";
    }

    protected String getDefaultShareUrl(){
        if(getActivity() instanceof AwardForwardCallback){
           return ((AwardForwardCallback) getActivity()).defaultShareUrl();
        }
        return null;
    }

}
