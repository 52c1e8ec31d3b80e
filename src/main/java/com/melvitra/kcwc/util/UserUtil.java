/*
 * Gives process-wide static access to the signed-in account and to values derived from it, such as
 * the token, ids, nickname and staff status. The account is deserialized once from a private file
 * and cached behind a loaded flag. Most public methods are aliases that funnel into getAccount,
 * getToken, getUserIdString, readObject, writeObject or hasKey, so changing one core method
 * changes every alias. The login gate checks for a token; when there is none, it shows a dialog on
 * the nearest Activity or starts the login screen. Saved objects live in app-private files named
 * by key, while flags and the device id share one SharedPreferences file.
 */
package com.melvitra.kcwc.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.view.dialog.LoginDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

/**
 * The logged-in user. The account is kept by LoginHelper in the private file "account" (Java
 * serialization); this class reads it, caches it, and answers who is logged in. It also keeps
 * small draft objects (one private file per key) and flags (SharedPreferences).
 */
public class UserUtil {

    /**
     * The account uses the same key space as saved objects, so saveObject or removeObject with the
     * key "account" replaces or deletes the logged-in account.
     */
    private static final String ACCOUNT_FILE = "account";
    private static final String PREFS = "kcwc_user";

    /**
     * Both fields are read and written inside the class lock of the synchronized methods. sLoaded
     * true with sAccount null means the file was read and nobody is logged in, so the file is not
     * read again on every call.
     */
    private static Account sAccount;
    private static boolean sLoaded;

    // ------------------------------------------------------------------ account

    public static synchronized Account getAccount(Context context) {
        // When neither the given context nor the app context is available, sLoaded stays false so
        // that a later call retries the read.
        if (!sLoaded) {
            Context ctx = appContext(context);
            if (ctx != null) {
                // A missing file, unreadable content or an object of another class all become
                // null, which every caller treats as logged out.
                Object o = readObject(ctx, ACCOUNT_FILE);
                sAccount = o instanceof Account ? (Account) o : null;
                sLoaded = true;
            }
        }
        return sAccount;
    }

    /** Drops the cached copy, so the next call reads the file LoginHelper has just written. */
    public static synchronized void reloadAccount() {
        // Both fields are reset before calling getAccount so that it goes back to disk; the nested
        // synchronized call is allowed because Java monitors are reentrant.
        sLoaded = false;
        sAccount = null;
        Account account = getAccount(KPlayCarApp.getAppContext());
        // Only a successful read updates AppConfig.account; a null result leaves that field as it
        // was.
        if (account != null) {
            AppConfig.account = account;
        }
    }

    public static void refreshAccount() {
        reloadAccount();
    }

    /** Logs out: the saved account is deleted. */
    public static synchronized void clearUserInfo() {
        Context ctx = KPlayCarApp.getAppContext();
        if (ctx != null) {
            ctx.deleteFile(ACCOUNT_FILE);
        }
        sAccount = null;
        // After a real delete, marking the cache loaded means a null account is returned without
        // touching disk. Without a context, the file may still exist, so the next getAccount reads
        // it again.
        sLoaded = ctx != null;
    }

    public static Account getInstance(Context context) {
        return getAccount(context);
    }

    public static Account getCurrentUser(Context context) {
        return getAccount(context);
    }

    public static Account getLoginUser(Context context) {
        return getAccount(context);
    }

    public static Account getLoginInfo(Context context) {
        return getAccount(context);
    }

    public static Account getUser(Context context) {
        return getAccount(context);
    }

    public static Account getUserAuth(Context context) {
        return getAccount(context);
    }

    public static Account.UserInfo getUserInfo(Context context) {
        Account account = getAccount(context);
        return account == null ? null : account.userInfo;
    }

    // ------------------------------------------------------------------ token and ids

    /** The token of the logged-in user; "" when nobody is logged in. */
    public static String getToken(Context context) {
        Account.UserInfo info = getUserInfo(context);
        // A null token and a missing account both collapse to "", so isLogin treats them the same
        // way.
        return info == null || info.token == null ? "" : info.token;
    }

    public static String getUserToken(Context context) {
        return getToken(context);
    }

    public static String getAccessToken(Context context) {
        return getToken(context);
    }

    public static boolean isLogin(Context context) {
        // Login status depends only on a non-empty token, not on the id or any other field.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    public static boolean isLoggedIn(Context context, boolean showLogin) {
        // With showLogin true, this call can open the login UI as a side effect.
        return showLogin ? checkLogin(context) : isLogin(context);
    }

    public static boolean checkToken(Context context) {
        return isLogin(context);
    }

    public static boolean isVerified(Context context) {
        return isLogin(context);
    }

    public static int getUserIntId(Context context) {
        Account.UserInfo info = getUserInfo(context);
        return info == null ? 0 : info.id;
    }

    /** The user id; 0 when nobody is logged in. */
    public static int getUserId(Context context) {
        return getUserIntId(context);
    }

    /** The user id as text; "" when nobody is logged in. */
    public static String getUserIdString(Context context) {
        Account.UserInfo info = getUserInfo(context);
        return info == null ? "" : String.valueOf(info.id);
    }

    public static String getUserIdText(Context context) {
        return getUserIdString(context);
    }

    public static String getUid(Context context) {
        return getUserIdString(context);
    }

    public static String getChatUserId(Context context) {
        return getUserIdString(context);
    }

    public static String getSpmSuffix(Context context) {
        return getUserIdString(context);
    }

    /** The statistics parameter sent with each page report: the user id, or the device id. */
    public static String getStatisticsParam(Context context) {
        // For example, when nobody is logged in, the result is the device id stored in prefs, or
        // one newly generated by getDeviceId.
        return isLogin(context) ? getUserIdString(context) : getDeviceId(context);
    }

    public static String getAvatar(Context context) {
        Account.UserInfo info = getUserInfo(context);
        // Unlike getToken, the stored avatar is returned as it is, so a logged-in user can yield
        // null here.
        return info == null ? "" : info.avatar;
    }

    public static String getAvatarUrl(Context context) {
        return ImageUrlUtil.getImageUrl(getAvatar(context));
    }

    public static String getNickname(Context context) {
        Account.UserInfo info = getUserInfo(context);
        if (info == null) {
            return "";
        }
        // Falls back to nick when nickName is null or empty; the fallback itself may also be null
        // or empty.
        return !TextUtils.isEmpty(info.nickName) ? info.nickName : info.nick;
    }

    public static String getPhone(Context context) {
        Account.UserInfo info = getUserInfo(context);
        return info == null || info.tel == null ? "" : info.tel;
    }

    public static String getPhoneNumber(Context context) {
        return getPhone(context);
    }

    public static String getUserPhone(Context context) {
        return getPhone(context);
    }

    public static boolean isVip(Context context) {
        Account.UserInfo info = getUserInfo(context);
        // Only the exact value 1 counts as VIP; any other value means not VIP.
        return info != null && info.isVip == 1;
    }

    /** A member of an organisation (dealer staff) has an org id. */
    public static boolean isStaff(Context context) {
        Account.UserInfo info = getUserInfo(context);
        // Any org id above 0 counts, so 0 or a negative id means not staff; hasPublishPermission
        // and isCarUser apply this same test.
        return info != null && info.org_id > 0;
    }

    public static boolean hasPublishPermission(Context context) {
        return isStaff(context);
    }

    public static boolean isCarUser(Context context) {
        return isStaff(context);
    }

    /** Whether the car list (not the motorbike list) is the user's default; true until changed. */
    public static boolean isCarDefault(Context context) {
        // Returns true when "car_default" has never been written; no method shown here writes that
        // key.
        return prefs(context).getBoolean("car_default", true);
    }

    public static boolean isCarMode(Context context) {
        return isCarDefault(context);
    }

    /** The city the user is in, from the last location; "" when unknown. */
    public static String getCityId(Context context) {
        KPlayCarApp app = KPlayCarApp.getInstance();
        // A missing app instance or a city id of 0 or below gives "".
        return app == null || app.cityId <= 0 ? "" : String.valueOf(app.cityId);
    }

    public static String getAreaId(Context context) {
        return getCityId(context);
    }

    /** A stable id of this installation. */
    public static String getDeviceId(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("device_id", null);
        if (TextUtils.isEmpty(id)) {
            String androidId = context == null ? null
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // When ANDROID_ID is empty, a random UUID with its hyphens removed (32 hex characters)
            // is used instead. The value is stored, so later calls return the same id until the
            // app data is cleared.
            id = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString().replace("-", "") : androidId;
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    // ------------------------------------------------------------------ login gate

    /** True when logged in; otherwise opens the login and returns false. */
    public static boolean checkLogin(Context context) {
        return checkLogin(context, true, null);
    }

    public static boolean checkLogin(Context context, boolean showLogin) {
        return checkLogin(context, showLogin, null);
    }

    public static boolean checkLogin(Context context, boolean showLogin, LoginDialog.LoginListener listener) {
        // Returns before any UI is built, so the listener is never used when the user is already
        // logged in.
        if (isLogin(context)) {
            return true;
        }
        if (showLogin) {
            showLogin(context, listener);
        }
        return false;
    }

    public static void startLogin(Context context) {
        showLogin(context, null);
    }

    private static void showLogin(Context context, LoginDialog.LoginListener listener) {
        // findActivity unwraps ContextWrapper layers, so a wrapper around an Activity still gets
        // the dialog.
        Activity activity = findActivity(context);
        // A finishing Activity cannot host a dialog, so that case falls through to launching the
        // login Activity.
        if (activity != null && !activity.isFinishing()) {
            LoginDialog.newBuilder(activity).setListener(listener).build().show();
        } else if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is required when starting an Activity from a non-Activity context, such as
            // the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // ------------------------------------------------------------------ saved objects

    public static void saveObject(Context context, Object object, String key) {
        writeObject(context, object, key);
    }

    public static void saveCache(Context context, Object object, String key) {
        writeObject(context, object, key);
    }

    public static void saveCacheObject(Context context, Object object, String key) {
        writeObject(context, object, key);
    }

    /** Reads an object saved under {@code key}; null when there is none or it cannot be read. */
    public static Object readObject(Context context, String key) {
        // Checking hasKey first keeps openFileInput from throwing for absent keys, so those return
        // null directly.
        if (context == null || !hasKey(context, key)) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(key);
            in = new ObjectInputStream(fis);
            return in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        } finally {
            // Both streams are closed because, if the ObjectInputStream constructor throws, in is
            // still null and only fis holds the open file.
            closeQuietly(in);
            closeQuietly(fis);
        }
    }

    public static Object getObject(Context context, String key) {
        return readObject(context, key);
    }

    public static Object getData(Context context, String key) {
        return readObject(context, key);
    }

    public static Object getCache(Context context, String key) {
        return readObject(context, key);
    }

    public static Object getCacheObject(Context context, String key) {
        return readObject(context, key);
    }

    public static boolean hasKey(Context context, String key) {
        if (context == null) {
            return false;
        }
        File f = context.getFileStreamPath(key);
        // The key is used as a file name in the app's files directory; a key containing a path
        // separator makes getFileStreamPath throw IllegalArgumentException.
        return f != null && f.exists();
    }

    public static boolean contains(Context context, String key) {
        return hasKey(context, key);
    }

    public static boolean hasObject(Context context, String key) {
        return hasKey(context, key);
    }

    public static boolean hasData(Context context, String key) {
        return hasKey(context, key);
    }

    public static boolean hasValue(Context context, String key) {
        return hasKey(context, key);
    }

    public static void removeObject(Context context, String key) {
        if (context != null) {
            context.deleteFile(key);
        }
    }

    public static void removeCache(Context context, String key) {
        removeObject(context, key);
    }

    public static void removeValue(Context context, String key) {
        removeObject(context, key);
    }

    private static void writeObject(Context context, Object object, String key) {
        if (context == null) {
            return;
        }
        FileOutputStream fos = null;
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE truncates an existing file, so a new write replaces the object saved
            // earlier under the same key.
            fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            out = new ObjectOutputStream(fos);
            // The object and its fields must be Serializable. Otherwise NotSerializableException,
            // an IOException, is thrown and the catch below deletes the partial file.
            out.writeObject(object);
            out.flush();
        } catch (IOException e) {
            // Removing the partly written file means hasKey then returns false and readObject
            // returns null, instead of a half-written object failing later.
            context.deleteFile(key);
        } finally {
            // Closing out first flushes it and closes fos beneath it; the second close is for the
            // case where the ObjectOutputStream constructor failed.
            closeQuietly(out);
            closeQuietly(fos);
        }
    }

    // ------------------------------------------------------------------ flags

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return prefs(context).getBoolean(key, false);
    }

    /** True the first time it is asked for {@code key}, false afterwards. */
    public static boolean isFirstShow(Context context, String key) {
        SharedPreferences sp = prefs(context);
        // The flag is stored under "shown_" plus the key; for example, "guide" becomes
        // "shown_guide", so getBoolean(context, "shown_guide") returns true after the first call
        // here.
        boolean first = !sp.getBoolean("shown_" + key, false);
        if (first) {
            // apply writes to disk asynchronously, but the in-memory value changes at once, so a
            // second call in the same process already returns false.
            sp.edit().putBoolean("shown_" + key, true).apply();
        }
        return first;
    }

    public static boolean shouldShowTip(Context context, String key) {
        return isFirstShow(context, key);
    }

    // ------------------------------------------------------------------ streams

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException from close is swallowed; a RuntimeException still propagates to
                // the caller.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    // ------------------------------------------------------------------ helpers

    private static SharedPreferences prefs(Context context) {
        Context ctx = appContext(context);
        // With a null context and no app context, ctx is null and this call throws
        // NullPointerException.
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Context appContext(Context context) {
        // The application context is preferred so that stored references do not keep an Activity
        // alive.
        if (context != null && context.getApplicationContext() != null) {
            return context.getApplicationContext();
        }
        return context != null ? context : KPlayCarApp.getAppContext();
    }

    private static Activity findActivity(Context context) {
        // An Application or a Service unwraps down to a base context that is not a wrapper, so the
        // loop ends and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
