package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.view.NoPreloadViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Test support: signs a user in, opens screens, runs the main looper while the backend stand-in answers, and reads what a screen shows. */
final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds or the time runs out, moving the looper's clock
     * on with real time so that the app's delayed messages come due while the backend answers.
     */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    /** A date and time in the form the stand-in sends the times that screens print as they come. */
    static final String TIME = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";

    /** Whether a shown text below the view is of the pattern (a time shown as raw seconds is not). */
    static boolean shows(View view, String pattern) {
        return texts(view).stream().anyMatch(t -> t.matches(pattern));
    }

    /** The texts of the shown TextViews below the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Signs the user of the phone in, as the app keeps a signed-in account. */
    static Map<String, Object> signIn(Backend backend, String phone) {
        return signIn(backend, phone, account -> { });
    }

    /** Signs the user of the phone in with what more the account of such a user carries (more sets it). */
    static Map<String, Object> signIn(Backend backend, String phone, Consumer<Account> more) {
        Map<String, Object> user = backend.store.userByPhone(phone);
        Account account = new Account();
        account.userInfo = new Account.UserInfo();
        account.userInfo.token = backend.store.signIn(user);
        account.userInfo.id = (Integer) user.get("id");
        account.userInfo.tel = phone;
        account.userInfo.nickName = String.valueOf(user.get("nickname"));
        more.accept(account);
        LoginHelper.saveAccountAndStart(RuntimeEnvironment.getApplication(), account);
        return user;
    }

    /** Opens the main screen on the tab. */
    static MainActivity mainTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(tab);
        return main;
    }

    /** Opens the main screen on the friend tab and turns its pager to the page. */
    static MainActivity friendPage(int page) {
        MainActivity main = mainTab(3);
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> root.findViewById(R.id.friend_contentVP) != null, 10000));
        ((NoPreloadViewPager) root.findViewById(R.id.friend_contentVP)).setCurrentItem(page);
        return main;
    }

    /** Builds the activity the intent starts, after checking that it is the expected one. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Calls the page bridge's method as a page's script does, on a thread of its own, and waits for it. */
    static void onBridgeThread(Object bridge, String method) throws InterruptedException {
        Thread script = new Thread(() -> {
            try {
                bridge.getClass().getMethod(method).invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, "JavaBridge");
        script.start();
        script.join();
    }

    /** The first view of the type below the view (the view itself included), in layout order, or null. */
    static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the view at the point, a press and a release as a finger taps. */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the view at the middle of where it is drawn in the window whose root is given, then runs what the tap posted. */
    static void tapDrawn(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tap(root, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that each text of the dialog's window lays out whole on one line, as it reads when the window is wide enough. */
    static void readsWhole(View window, int... ids) {
        for (int id : ids) {
            TextView text = window.findViewById(id);
            assertTrue(text.getText() + " " + window.getWidth(), text.getLineCount() == 1 && text.getLayout().getLineEnd(0) == text.length());
        }
    }

    /** Clicks every TextView below the view that shows the text. */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The shown views of the id below the root, in layout order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Calls a path of the backend stand-in as the app does (a form POST) and returns the reply's text. */
    static String api(Backend backend, String path, String... keysAndValues) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A small solid PNG, for content pictures that tests hand to the backend stand-in. */
    static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Draws the view into a PNG file (Robolectric's native graphics draw it). */
    static File screenshot(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
