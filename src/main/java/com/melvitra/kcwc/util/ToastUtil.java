/*
 * Toast, log, navigation and text helpers shared by the screens, most of them thin aliases that
 * forward to a few core methods. Every toast goes through show(Context, CharSequence, int), which
 * keeps the one shown toast in static state so a new message replaces the old one. Every log line
 * goes through log, which joins its values with spaces. Every screen start goes through the two
 * open methods, which build extras with toBundle, start an activity or show a DialogFragment, and
 * return results to the caller's activity or fragment. The number and text helpers return a
 * caller's default or an empty string rather than throwing on empty or malformed input.
 */
package com.melvitra.kcwc.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Toasts, debug logging, screen navigation with extras and small text/number helpers that the
 * screens share.
 */
public class ToastUtil {

    private static final String TAG = "kcwc";

    /**
     * The last toast shown, shared by every caller; show cancels it before making a new one so
     * messages replace each other instead of queueing, and cancel clears it.
     */
    private static Toast sToast;

    /**
     * WeakHashMap holds its keys weakly, so an entry stays only while some other reference to the
     * key string returned by cacheBitmap is alive.
     */
    private static final Map<String, Bitmap> BITMAP_CACHE = new WeakHashMap<>();

    // ------------------------------------------------------------------ toasts

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg, int duration) {
        // An empty or null message shows nothing and logs nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // An application context is used where one can be found, so the static sToast never keeps
        // an activity reachable; with a null context the app-wide context is tried instead.
        Context app = context != null ? context.getApplicationContext() : KPlayCarApp.getAppContext();
        if (app == null) {
            app = context;
        }
        // With no context at all, the message is only written to the log.
        if (app == null) {
            Log.i(TAG, "toast: " + msg);
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(app, msg, duration);
        sToast.show();
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            // The resource is resolved with the caller's context; a null context shows nothing,
            // since the id cannot be turned into text.
            show(context, context.getString(resId));
        }
    }

    /** Debug output: every caller passes a developer's word, so it is logged, not toasted. */
    public static void show(String msg) {
        // Calls such as show("x") bind to this overload and are only logged, while show(context,
        // "x") binds to the fixed-arity toast overload, because Java considers varargs overloads
        // only after fixed-arity ones fail.
        log(msg);
    }

    /** Debug output of several values, as written by the screens while they run. */
    public static void show(Object... values) {
        log(values);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showToastWithDuration(Context context, CharSequence msg, int duration) {
        show(context, msg, duration);
    }

    public static void toast(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void toast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void cancel(Context context) {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    public static void dismissToast(Context context) {
        cancel(context);
    }

    /** Called when a popup closes: the dimmed window comes back and a pending toast goes. */
    public static void dismiss(Context context) {
        // Restores the window first, then drops the shared toast; onPopupDismiss does only the
        // first step and leaves a showing toast alone.
        restoreWindowAlpha(context);
        cancel(context);
    }

    public static void onPopupDismiss(Context context) {
        restoreWindowAlpha(context);
    }

    public static void restoreWindowAlpha(Context context) {
        // Does nothing when the context has no activity in its wrapper chain, for example an
        // application context.
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changes made to the LayoutParams take effect only when they are passed back through
        // setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    // ------------------------------------------------------------------ logging

    public static void log(Object... values) {
        Log.d(TAG, join(values));
    }

    public static void debug(Object... values) {
        log(values);
    }

    /** Debug output: logs the message, as debug(Object...) does. */
    public static void debug(Context context, String msg) {
        log(msg);
    }

    public static void debugPrint(Object... values) {
        log(values);
    }

    public static void logDebug(Object... values) {
        log(values);
    }

    public static void printLog(Object... values) {
        log(values);
    }

    public static void print(Object... values) {
        log(values);
    }

    public static void logArray(Object[] values) {
        log(values);
    }

    public static void logMap(Map<?, ?> map) {
        log(String.valueOf(map));
    }

    public static void logParams(String name, String value) {
        log(name, "=", value);
    }

    public static void logClose(Object... values) {
        // Example: logClose("a", 1) logs "close a 1"; the values are joined first and then passed
        // to log as one string.
        log("close", join(values));
    }

    public static String viewInfo(View view) {
        if (view == null) {
            return "view:null";
        }
        // Example output: "TextView{100x40, visibility=0, shown=true}"; the sizes are 0 before the
        // view has been laid out.
        return view.getClass().getSimpleName() + "{" + view.getWidth() + "x" + view.getHeight()
                + ", visibility=" + view.getVisibility() + ", shown=" + view.isShown() + "}";
    }

    private static String join(Object[] values) {
        if (values == null) {
            // Reached when a null array is passed as the varargs array itself; a single null value
            // inside the array is appended as "null" by the loop below.
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Nested arrays are printed by element, so log("ids", new Object[]{1, 2}) writes "ids
            // [1, 2]" rather than an array identity string.
            if (v instanceof Object[]) {
                sb.append(Arrays.toString((Object[]) v));
            } else {
                sb.append(v);
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ navigation

    public static void startActivity(Context context, Class<?> cls) {
        // A requestCode of -1 means a plain start with no result expected; every start alias below
        // forwards to open this way.
        open(context, null, cls, -1);
    }

    public static void startActivity(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void startActivityWithParams(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void startActivityWithData(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void startActivityWithExtras(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void startNewActivity(Context context, Class<?> cls) {
        open(context, null, cls, -1);
    }

    public static void startNewActivity(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void startWithParams(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void start(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void launch(Context context, Class<?> cls) {
        open(context, null, cls, -1);
    }

    public static void launchActivity(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void launchWithParams(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void openActivity(Context context, Class<?> cls) {
        open(context, null, cls, -1);
    }

    public static void openActivity(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void openWithParams(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void gotoActivity(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void navigate(Context context, Map<String, ?> params, Class<?> cls) {
        open(context, params, cls, -1);
    }

    public static void navigate(Context context, Map<String, ?> params, Class<?> cls, int requestCode) {
        open(context, params, cls, requestCode);
    }

    public static void startActivityForResult(Context context, Map<String, ?> params, Class<?> cls, int requestCode) {
        open(context, params, cls, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Map<String, ?> params, Class<?> cls, int requestCode) {
        open(fragment, params, cls, requestCode);
    }

    public static void startActivityForResultWithParams(Context context, Map<String, ?> params, Class<?> cls, int requestCode) {
        open(context, params, cls, requestCode);
    }

    public static void startForResult(Context context, Map<String, ?> params, Class<?> cls, int requestCode) {
        open(context, params, cls, requestCode);
    }

    public static void startForResult(Fragment fragment, Map<String, ?> params, Class<?> cls, int requestCode) {
        open(fragment, params, cls, requestCode);
    }

    public static void launchForResult(Fragment fragment, Map<String, ?> params, Class<?> cls, int requestCode) {
        open(fragment, params, cls, requestCode);
    }

    /** Opens the main screen on tab {@code index}. */
    public static void toMainPage(Context context, int index) {
        Map<String, Serializable> params = new HashMap<>();
        // Stored as an Integer, so toBundle puts it with putInt under "index".
        params.put("index", index);
        Intent intent = buildIntent(context, params, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing main screen and hands it
        // this intent through onNewIntent instead of creating a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void toMainTab(Context context, int index) {
        toMainPage(context, index);
    }

    public static void openMainTab(Context context, int index) {
        toMainPage(context, index);
    }

    public static void backToHome(Context context, int index) {
        toMainPage(context, index);
    }

    /** Fills an intent for {@code cls}; each value goes in under its key. */
    public static Intent buildIntent(Context context, Map<String, ?> params, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(toBundle(params));
        // Starting an activity from a non-activity context, such as a service or the application,
        // needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params == null) {
            return bundle;
        }
        for (Map.Entry<String, ?> e : params.entrySet()) {
            Object v = e.getValue();
            String k = e.getKey();
            if (v == null) {
                // A null value still creates the key, holding a null String.
                bundle.putString(k, null);
            } else if (v instanceof String) {
                bundle.putString(k, (String) v);
            } else if (v instanceof Integer) {
                bundle.putInt(k, (Integer) v);
            } else if (v instanceof Long) {
                bundle.putLong(k, (Long) v);
            } else if (v instanceof Boolean) {
                bundle.putBoolean(k, (Boolean) v);
            } else if (v instanceof Double) {
                bundle.putDouble(k, (Double) v);
            } else if (v instanceof Float) {
                bundle.putFloat(k, (Float) v);
            } else if (v instanceof Serializable) {
                bundle.putSerializable(k, (Serializable) v);
            } else if (v instanceof android.os.Parcelable) {
                bundle.putParcelable(k, (android.os.Parcelable) v);
            } else {
                // Any other value is stored as its String.valueOf text, so the receiver must read
                // it with getString.
                bundle.putString(k, String.valueOf(v));
            }
        }
        return bundle;
    }

    /**
     * Opens {@code cls} from an activity or context: an activity class is started (for a result
     * when {@code requestCode >= 0}); a dialog fragment class is shown with the values as its
     * arguments.
     */
    private static void open(Context context, Map<String, ?> params, Class<?> cls, int requestCode) {
        if (context == null || cls == null) {
            return;
        }
        // A DialogFragment class is shown, not started; this needs a FragmentActivity in the
        // context's wrapper chain, and without one the call does nothing.
        if (DialogFragment.class.isAssignableFrom(cls)) {
            FragmentActivity activity = findActivity(context) instanceof FragmentActivity
                    ? (FragmentActivity) findActivity(context) : null;
            if (activity != null) {
                showDialog(activity.getSupportFragmentManager(), null, params, cls, requestCode);
            }
            return;
        }
        Intent intent = buildIntent(context, params, cls);
        Activity activity = findActivity(context);
        // A requestCode of 0 or more with no activity behind the context falls through to a plain
        // start, so no result comes back.
        if (requestCode >= 0 && activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    private static void open(Fragment fragment, Map<String, ?> params, Class<?> cls, int requestCode) {
        if (fragment == null || cls == null || fragment.getContext() == null) {
            return;
        }
        if (DialogFragment.class.isAssignableFrom(cls)) {
            // The child fragment manager ties the dialog to this fragment's lifetime.
            showDialog(fragment.getChildFragmentManager(), fragment, params, cls, requestCode);
            return;
        }
        Intent intent = buildIntent(fragment.getContext(), params, cls);
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    private static void showDialog(android.support.v4.app.FragmentManager fm, Fragment target,
                                   Map<String, ?> params, Class<?> cls, int requestCode) {
        try {
            // newInstance needs a public no-argument constructor; a class without one is only
            // logged and nothing is shown.
            DialogFragment dialog = (DialogFragment) cls.newInstance();
            dialog.setArguments(toBundle(params));
            // The target fragment is set only when a fragment opened the dialog and asked for a
            // result, so the dialog can report back to it with requestCode.
            if (target != null && requestCode >= 0) {
                dialog.setTargetFragment(target, requestCode);
            }
            // The class's simple name is used as the fragment tag.
            dialog.show(fm, cls.getSimpleName());
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "cannot open " + cls, e);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested ContextWrappers until an Activity turns up; the loop stops and returns
        // null at the first base context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ------------------------------------------------------------------ keyboard

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still identifies the window whose
        // keyboard is hidden.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(Context context) {
        hideKeyboard(context);
    }

    public static void hideSoftKeyboard(Context context) {
        hideKeyboard(context);
    }

    public static void showKeyboard(Context context) {
        toggleKeyboard(context);
    }

    public static void showSoftInput(Context context) {
        toggleKeyboard(context);
    }

    public static void showSoftKeyboard(Context context) {
        toggleKeyboard(context);
    }

    public static void toggleKeyboard(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's state, so it shows the keyboard when it is
            // hidden and hides it again when it is already showing; each show alias above goes
            // through here.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /** Empties the field and hides the keyboard it opened. */
    public static void clearEditText(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setText("");
        // Focus is cleared first so that the field does not bring the keyboard back after it is
        // hidden.
        editText.clearFocus();
        hideKeyboard(editText);
    }

    // ------------------------------------------------------------------ windows

    public static void setStatusBar(Activity activity, int color, boolean lightIcons) {
        if (activity != null) {
            setWindowColor(activity.getWindow(), color, lightIcons);
        }
    }

    public static void setStatusBarColor(Activity activity, int color, boolean lightIcons) {
        setStatusBar(activity, color, lightIcons);
    }

    /** Colours the status bar; {@code darkText} asks for dark status bar icons on a light colour. */
    public static void setWindowColor(Window window, int color, boolean darkText) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The status bar colour set on the next line takes effect only while the window draws the
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Dark icons are set only when they are asked for and the colour is light; in every
            // other case the flag is cleared, so a later call with a dark colour undoes an earlier
            // light setting.
            if (darkText && isLight(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    private static boolean isLight(int color) {
        // Weighted brightness on a 0 to 255 scale: white gives 255 and counts as light, while mid
        // grey with 128 in each channel gives 128 and does not.
        double lum = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return lum > 160;
    }

    /** A full-screen dialog window over the activity: full width and height. */
    public static void setupWindow(Activity activity, Window window) {
        if (window == null) {
            return;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A transparent background lets the dialog's own layout fill the full window.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /** A dialog window that spans the screen width at the bottom. */
    public static void adjustWindow(Activity activity, Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Only the width is changed; the height and gravity keep their current values.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    // ------------------------------------------------------------------ numbers

    public static int toInt(String s) {
        return parseInt(s, 0);
    }

    public static int toInt(String s, int def) {
        return parseInt(s, def);
    }

    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    public static int parseInt(String s, int def) {
        if (TextUtils.isEmpty(s)) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                // Falls back to a decimal parse and truncates toward zero: "12.9" gives 12 and
                // "-3.7" gives -3; "3000000000" overflows int, parses as a double and narrows to
                // Integer.MAX_VALUE.
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                // Text that is neither an integer nor a decimal, such as "abc", gives the caller's
                // default.
                return def;
            }
        }
    }

    public static int parseIntOrDefault(String s, int def) {
        return parseInt(s, def);
    }

    public static double parseDouble(String s, double def) {
        if (TextUtils.isEmpty(s)) {
            return def;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double toDouble(String s, double def) {
        return parseDouble(s, def);
    }

    public static float parseFloat(String s, float def) {
        return (float) parseDouble(s, def);
    }

    public static float toFloat(String s, float def) {
        return parseFloat(s, def);
    }

    public static int dp2px(Resources res, float dp) {
        // The added 0.5 rounds to the nearest pixel for positive values: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static int dpToPx(Resources res, float dp) {
        return dp2px(res, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static double parseNumber(String s) {
        return parseDouble(s, 0);
    }

    public static float parseNumber(String s, float def) {
        return (float) parseDouble(s, def);
    }

    public static int parseColor(String color, int def) {
        if (TextUtils.isEmpty(color)) {
            return def;
        }
        try {
            // A leading "#" is added when missing, so "ff0000" and "#ff0000" parse the same;
            // Color.parseColor throws IllegalArgumentException for text it cannot read, and that
            // case returns def.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    /** Counts of ten thousand and more are written in 万 with one decimal, e.g. 12500 is "1.3万". */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Example: 20000 gives 2.0, which stripTrailingZeros turns into "2", so the result is
        // "2万".
        return new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万";
    }

    /** A number without trailing zeros, at most two decimals: 12.50 is "12.5", 3.0 is "3". */
    public static String formatNumber(double value) {
        // Rounds half up to two places: 3.456 gives "3.46"; toPlainString keeps a value like 100
        // as "100" after stripTrailingZeros rather than "1E+2".
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            // Empty text formats as "0", while text that is not a number is returned unchanged.
            return "0";
        }
        try {
            return formatNumber(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String formatPrice(String price) {
        return formatNumber(price);
    }

    public static String formatMoney(String money, double def) {
        // Unparseable money text is replaced by def before formatting, unlike formatPrice, which
        // returns such text unchanged.
        return formatNumber(parseDouble(money, def));
    }

    // ------------------------------------------------------------------ text

    public static boolean isUrl(String s) {
        // The check is case-sensitive and accepts only the http and https prefixes.
        return !TextUtils.isEmpty(s) && (s.startsWith("http://") || s.startsWith("https://"));
    }

    /** Joins the parts; a null part is left out. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String p : parts) {
                if (p != null) {
                    sb.append(p);
                }
            }
        }
        return sb.toString();
    }

    public static String combine(String[] parts) {
        return concat(parts);
    }

    public static String firstNotEmpty(String[] values) {
        if (values != null) {
            for (String v : values) {
                if (!TextUtils.isEmpty(v)) {
                    return v;
                }
            }
        }
        // Returns "" when the array is null or every value in it is empty.
        return "";
    }

    /**
     * The non-empty parts before the last joined by a space; the last part is the text used when
     * all of them are empty.
     */
    public static String joinText(String... parts) {
        if (parts == null || parts.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length - 1; i++) {
            if (!TextUtils.isEmpty(parts[i])) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(parts[i]);
            }
        }
        // Example: ("a", "", "b", "无") gives "a b", and ("", "", "无") gives "无"; the last part is
        // never joined with the others.
        return sb.length() > 0 ? sb.toString() : parts[parts.length - 1];
    }

    /** Picks names while leaving out placeholders such as "所有". */
    public static TextPicker excluding(String[] excluded) {
        return new TextPicker(excluded);
    }

    public static class TextPicker {
        private final List<String> excluded;

        TextPicker(String[] excluded) {
            // A null array excludes nothing.
            this.excluded = excluded == null ? new ArrayList<String>() : Arrays.asList(excluded);
        }

        /** The first value that is neither empty nor excluded; the last value otherwise. */
        public String firstValid(String... values) {
            if (values == null || values.length == 0) {
                return "";
            }
            for (String v : values) {
                // The value is trimmed only for the exclusion test and is returned untrimmed; for
                // example, with "所有" excluded, firstValid(" 所有 ", "", "x") returns "x".
                if (!TextUtils.isEmpty(v) && !excluded.contains(v.trim())) {
                    return v;
                }
            }
            // The last value is returned even when it is itself empty or excluded.
            return values[values.length - 1];
        }
    }

    public static <T> List<T> limitList(List<T> list, int max) {
        List<T> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        // The result is always a new list, so changing it leaves the source list untouched; max
        // must not be negative, since subList rejects a negative end.
        out.addAll(list.size() > max ? list.subList(0, max) : list);
        return out;
    }

    public static <T> List<T> takeFirst(List<T> list, int max) {
        return limitList(list, max);
    }

    public static <T> List<T> firstItems(List<T> list, int max) {
        return limitList(list, max);
    }

    public static boolean isOutOfBounds(List<?> list, int position) {
        // A null list counts as out of bounds for every position.
        return list == null || position < 0 || position >= list.size();
    }

    public static boolean isInvalidPosition(List<?> list, int position) {
        return isOutOfBounds(list, position);
    }

    @SuppressWarnings("unchecked")
    public static <T> T findParent(View view, Class<T> type) {
        // The search starts at the view's parent, so the view itself is never returned even when
        // it matches the type.
        ViewParent parent = view == null ? null : view.getParent();
        while (parent != null) {
            if (type.isInstance(parent)) {
                return (T) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public static String getUrlParam(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            String value = Uri.parse(url).getQueryParameter(name);
            // When the parameter is missing or the URL cannot be parsed, the whole URL is returned
            // rather than null.
            return value != null ? value : url;
        } catch (RuntimeException e) {
            return url;
        }
    }

    public static String readAsset(Context context, String path) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; the bytes are decoded
            // as UTF-8 only once they have all been read.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "readAsset " + path, e);
            // A missing or unreadable asset gives "" after the error is logged; the stream is
            // closed in every case.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String getCityName(Context context) {
        KPlayCarApp app = KPlayCarApp.getInstance();
        String city = app == null ? null : app.getCityName();
        return TextUtils.isEmpty(city) ? "" : city;
    }

    /** Keeps the bitmap for a later look-up and returns its key. */
    public static String cacheBitmap(Bitmap bitmap) {
        // The identity hash together with the time makes a fresh key each call, so caching the
        // same bitmap twice stores two entries.
        String key = "bitmap_" + System.identityHashCode(bitmap) + "_" + System.currentTimeMillis();
        synchronized (BITMAP_CACHE) {
            BITMAP_CACHE.put(key, bitmap);
        }
        return key;
    }

    /**
     * The height of an image shown at {@code width}, from the size written in its URL
     * ("..._750x420.jpg", "?w=750&h=420"), kept within [min, max]; {@code min} when the URL names
     * no size.
     */
    public static int getImageHeight(int width, String url, int min, int max) {
        int[] size = ImageUrlUtil.parseSize(url);
        // A null size, a zero source width or a non-positive display width all return min, which
        // also avoids dividing by zero.
        if (size == null || size[0] <= 0 || width <= 0) {
            return min;
        }
        // The long product keeps width * height from overflowing int; for example, width 375 with
        // a 750x420 URL gives 375 * 420 / 750 = 210.
        int h = (int) ((long) width * size[1] / size[0]);
        if (max > 0 && h > max) {
            h = max;
        }
        // min is applied last, so it wins when max is below min; a max of 0 or less means there is
        // no upper bound.
        return Math.max(h, min);
    }

    public static int getScaledHeight(int width, String url, int min, int max) {
        return getImageHeight(width, url, min, max);
    }

    // ------------------------------------------------------------------ coloured text

    /** Colours characters {@code start}..{@code end} of {@code text}. */
    public static void setSpanColor(TextView tv, String text, int color, int start, int end) {
        SpannableString ss = new SpannableString(text);
        // Both ends are clamped into the text and end is never before start: for "abc" with start
        // -2 and end 10 the span covers 0..3.
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(start, Math.min(end, text.length()));
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    /**
     * Colours the value part of a "label: value" text, or the numbers in it when it has no colon.
     */
    public static void setColorText(Resources res, String text, TextView tv, int colorRes) {
        if (tv == null) {
            return;
        }
        if (text == null) {
            tv.setText("");
            return;
        }
        int color = res.getColor(colorRes);
        SpannableString ss = new SpannableString(text);
        // Takes the later of an ASCII ':' and a full-width '：'; for "价格：12万" the colon is at index
        // 2 and the colour covers index 3 to the end.
        int colon = Math.max(text.indexOf(':'), text.indexOf('：'));
        if (colon >= 0) {
            ss.setSpan(new ForegroundColorSpan(color), colon + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With no colon, each number is coloured, including a decimal part; for "共3.5万公里" only
            // "3.5" gets the colour.
            Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
            while (m.find()) {
                ss.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(ss);
    }

    public static void setColoredText(Resources res, TextView tv, String text, int colorRes) {
        setColorText(res, text, tv, colorRes);
    }

    public static void setColoredText(Resources res, String text, TextView tv, int colorRes) {
        setColorText(res, text, tv, colorRes);
    }

    /** Shows HTML-formatted text. */
    @SuppressWarnings("deprecation")
    public static void setStyledText(String text, TextView tv, Resources res) {
        if (tv != null) {
            tv.setText(text == null ? "" : Html.fromHtml(text));
        }
    }
}
