/*
 * Base activity for data-binding screens. onCreate sets up the translucent, tinted status bar,
 * caches the application, resources and screen size, and inflates the layout from getLayoutId into
 * binding. It then looks up the title bar views and calls initViews. It also keeps a counted
 * loading dialog, a CompositeDisposable cleared in onDestroy, optional keyboard hiding on touches
 * outside the focused EditText, status bar and WebView helpers, and the AwardForwardCallback
 * hooks, which stay inactive unless a subclass enables them and supplies a share URL.
 */
package com.melvitra.kcwc.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.systembar.tint.TintManager;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardCallback;
import com.melvitra.kcwc.view.StatusBarUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.FullScreenLoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class DbActivity<DB extends ViewDataBinding> extends AppCompatActivity implements
		AwardForwardCallback {

	protected KPlayCarApp app;
	protected int screenWidth;
	protected int screenHeight;

	protected Context context;
	protected Resources resources;
	protected DB binding;
	/**
	 * When true, dispatchTouchEvent hides the soft keyboard on a press outside the focused
	 * EditText.
	 */
	protected boolean touchToHideKeyboard;

	protected FunctionView functionButton;
	private TextView titleTextView;
	private ImageButton backButton;

	/**
	 * This is a color resource id passed to setStatusBarColor in onCreate, so a subclass must
	 * change it before super.onCreate runs.
	 */
	protected int defaultBarColor = R.color.style_bg7;

	/**
	 * When false, findTitleViews skips the lookup and setupTitleBar is never called, so the title
	 * fields stay null.
	 */
	protected boolean showTitleBar = true;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception during setup, including one from initViews, is printed and swallowed, so
		// the activity stays open with whatever state was set before the failure.
		try {
			context = this;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				setTranslucentFlag(true);
			}
			setStatusBarColor(defaultBarColor);
			app = (KPlayCarApp) getApplication();
			resources = getResources();
			initScreenSize(app);
			// Title views are looked up only after the layout is inflated, and initViews runs
			// after setupTitleBar, so both can use binding.
			binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
			findTitleViews();
			initViews(savedInstanceState);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// This call sits outside the try, so it runs even when setup threw, and an exception it
		// throws is not caught here.
		initAwardForwardBuz();
	}

	/**
	 * The container is created on first use; clear() in onDestroy disposes every added
	 * subscription and leaves the container reusable.
	 */
	public void addDisposable(Disposable disposable) {
		if (disposables == null) {
			disposables = new CompositeDisposable();
		}
		disposables.add(disposable);
	}

	protected void clearDisposables() {
		if (disposables != null) {
			disposables.clear();
		}
	}

	protected abstract int getLayoutId(Bundle saveInstance);

	protected abstract void initViews(Bundle savedInstanceState);

	protected void showToast(String msg) {
		ToastUtil.show(context, msg);
	}

	protected CompositeDisposable disposables;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// binding is null from here on, so work that finishes later must check it before use.
		binding = null;
		clearDisposables();
		// The dialog is dismissed while the window still exists and then dropped, so the activity
		// no longer holds it.
		if (loadingDialog != null) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	FullScreenLoadingDialog loadingDialog;
	/**
	 * Incremented on every show request; a delayed dismiss records the value when it is scheduled
	 * and skips the dismiss if another show came in meanwhile.
	 */
	private int loadingShowCount;

	/**
	 * true shows the dialog at once, and false dismisses it after 1500 ms rather than immediately.
	 */
	public void showLoading(boolean isShown) {
		if (isShown) {
			showLoadingDialog();
		} else {
			dismissLoadingDelayed();
		}
	}

	protected void showLoadingDialog() {
		try {
			// The count goes up before the isFinishing check, so even an ignored show cancels
			// pending delayed dismisses.
			loadingShowCount++;
			if (isFinishing())
				return;
			if (loadingDialog == null) {
				loadingDialog = new FullScreenLoadingDialog(context);
			}
			// A second show while the dialog is visible only raises the counter.
			if (loadingDialog.isShowing()) {
				return;
			}
			loadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void dismissLoadingDelayed() {
		dismissLoading(1500L);
	}

	protected void dismissLoading(long delay) {
		try {
			// A delay below 1, meaning zero or negative, dismisses at once without checking the
			// counter.
			if (delay < 1) {
				if (loadingDialog == null)
					return;
				loadingDialog.dismiss();
			} else {
				// Example: a show sets the count to 1, and a dismiss is scheduled with showCount
				// 1. Another show sets the count to 2 before 1500 ms pass, so the task sees 2 != 1
				// and leaves the dialog up.
				final int showCount = loadingShowCount;
				Task<Object> task = new Task<Object>() {
					@Override
					public void execute() {
						if (loadingDialog == null || showCount != loadingShowCount)
							return;
						loadingDialog.dismiss();
					}
				};
				RxTasks.runTaskDelayedWithUnit(task, delay, TimeUnit.MILLISECONDS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard(Activity activity) {

		// Only the focused view's window token is used, so with no focused view nothing is hidden.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void setTouchToHideKeyboard(boolean touch) {
		this.touchToHideKeyboard = touch;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// This runs only on ACTION_DOWN, and the event is always passed on to super, so the touch
		// still reaches its target.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && touchToHideKeyboard) {
			View view = getCurrentFocus();
			if (isTouchOutsideEditText(view, ev)) {
				hideSoftInput(view.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
		// Bounds come from getLocationInWindow and are compared strictly, so a touch exactly on an
		// edge counts as outside. Example: for an EditText at (100,200) sized 300x80, a touch at
		// (150,250) is inside and one at (50,250) is outside. Focus on any other view, or no
		// focus, returns false.
		if (v != null && (v instanceof EditText)) {
			int[] location = { 0, 0 };
			v.getLocationInWindow(location);
			int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	private void hideSoftInput(IBinder t) {
		if (t != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(t, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * From Lollipop on, content is drawn behind a fully transparent status bar; on KitKat only the
	 * translucent flag is available.
	 */
	protected void setTransparentStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			// FLAG_TRANSLUCENT_STATUS, which onCreate sets on KitKat and later, has to be cleared
			// for Window.setStatusBarColor to take effect.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * The layout extends under the status bar, which keeps the system's translucent tint instead
	 * of becoming transparent.
	 */
	protected void setTranslucentStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	private View contentView;

	/**
	 * The first child of android.R.id.content is the inflated layout root, so this needs the
	 * content view to be set; the root is looked up once and cached.
	 */
	protected void setContentFitsSystemWindows(boolean fits) {

		if (contentView == null) {
			contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		}
		contentView.setFitsSystemWindows(fits);
	}

	/**
	 * Only on API 19 exactly does each DrawerLayout child get a top padding equal to the status
	 * bar height instead of fitting system windows. setPadding replaces the children's existing
	 * padding, and other root views or API levels are left unchanged.
	 */
	protected void fixDrawerLayoutPadding() {
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

			int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
			if (contentView == null) {
				contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
			}

			if (contentView instanceof DrawerLayout) {
				DrawerLayout drawerLayout = (DrawerLayout) contentView;
				drawerLayout.setClipToPadding(true);
				drawerLayout.setFitsSystemWindows(false);

				for (int i = 0; i < drawerLayout.getChildCount(); i++) {
					View child = drawerLayout.getChildAt(i);
					child.setFitsSystemWindows(false);
					child.setPadding(0, statusBarHeight, 0, 0);

				}

			}
		}
	}

	/**
	 * Stores the default display size, in pixels, in screenWidth and screenHeight.
	 */
	private void initScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;

		float density = dm.density;
		int densityDpi = dm.densityDpi;

		int screenWidth = this.screenWidth;
		int screenHeight = this.screenHeight;

	}

	/**
	 * Sets or clears FLAG_TRANSLUCENT_STATUS in a copy of the window attributes, which take effect
	 * only once written back with setAttributes.
	 */
	@TargetApi(19)
	public void setTranslucentFlag(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * color is a color resource id, and each call creates a new TintManager for this activity.
	 */
	protected void setStatusBarColor(int color) {

		TintManager systemBarTintManager = new TintManager(this);

		systemBarTintManager.setStatusBarTintEnabled(true);
		systemBarTintManager.setStatusBarTintResource(color);
	}

	/**
	 * findViewById returns null for any id the layout lacks, and such nulls are passed on to
	 * setupTitleBar.
	 */
	private void findTitleViews() {
		if (showTitleBar) {
			backButton = (ImageButton) findViewById(R.id.title_bar_back);
			functionButton =  (FunctionView) findViewById(R.id.title_function_btn);
			titleTextView = (TextView) findViewById(R.id.title_bar_text);
			setupTitleBar(backButton, functionButton, titleTextView);
		}

	}

	/**
	 * Called from onCreate before initViews, only when showTitleBar is true, and its arguments may
	 * be null.
	 */
	protected abstract void setupTitleBar(ImageButton backButton, FunctionView functionButton,
			TextView titleTextView);

	/**
	 * 设置返回事件
	 */
	protected void setBackClickListener(View v) {
		// A null view is ignored; otherwise a click on the view finishes this activity.
		if (v == null)
			return;
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 统一处理网络失败显示
	 */
	protected void onNetworkError(Throwable err) {
		// The loading dialog is dismissed 1500 ms later, unless another show request comes in
		// first.
		err.printStackTrace();
		dismissLoadingDelayed();
		ToastUtil.show(context, "网络错误");
	}

	/**
	 * The WebView is destroyed first and then detached from its parent, if it has one.
	 */
	protected void destroyWebView(WebView webView) {
		if (webView != null) {
			webView.destroy();
			if (webView.getParent() != null) {
				((ViewGroup) webView.getParent()).removeView(webView);
			}
		}
	}

	/**
	 * resumeTimers and pauseTimers act on all WebViews in the process, not only this one.
	 */
	protected void resumeWebView(WebView wv) {
		if (wv != null) {
			wv.onResume();
			wv.resumeTimers();
		}
	}

	protected void pauseWebView(WebView wv) {
		if (wv != null) {
			wv.onPause();
			wv.pauseTimers();
		}
	}

	AwardForwardBuz awardForwardBuz;

	@Override
	public boolean isAwardForwardEnable() {
		return false;
	}

	@Override
	public void initAwardForwardBuz() {
		// The helper is created only when enabled and defaultShareUrl() is non-empty. Without it the
		// getters below fall back as when disabled.
		if (isAwardForwardEnable() && !TextUtils.isEmpty(defaultShareUrl())) {
			awardForwardBuz = AwardForwardBuz.create(DbActivity.this, defaultShareUrl());
			awardForwardBuz.init();
		}
	}

	@Override
	public String getAwardForwardUrl() {
		// Falls back to defaultShareUrl, which returns null unless it is overridden.
		if (isAwardForwardEnable() && awardForwardBuz != null) {
			return awardForwardBuz.getForwardUrl();
		}
		return defaultShareUrl();
	}

	@Override
	public String defaultShareUrl() {
		return null;
	}

	@Override
	public String getAwardForwardActId() {
		// Without the helper there is no activity id, so this returns null.
		if (isAwardForwardEnable() && awardForwardBuz != null) {
			return awardForwardBuz.getActId();
		}
		return null;
	}
}
