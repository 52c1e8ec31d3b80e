package com.melvitra.kcwc.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.User;

import java.util.List;

/**
 * The privacy label of a post ("visible": 1 public, 2 some friends, 3 hidden from some friends,
 * 4 private), plus the app's version code, the clipboard and the start screen's skip check.
 */
public class VisibleLabelUtil {

    private static final String[] LABELS = {"公开", "部分可见", "不给谁看", "私密"};

    private static final int[] ICONS = {
            R.drawable.icon_gongkai,
            R.drawable.icon_bufen,
            R.drawable.icon_bukan,
            R.drawable.icon_simi};

    /** Shows the label of the visible type with its icon; an unknown type hides the view. */
    public static void setVisibleLabel(Context context, int visible, TextView textView) {
        if (textView == null) {
            return;
        }
        int index = visible - 1;
        if (index < 0 || index >= LABELS.length) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(LABELS[index]);
        ViewUtil.canvasTextDrawLeft(context, ICONS[index], textView);
    }

    public static void showVisibleLabel(Context context, int visible, TextView textView) {
        setVisibleLabel(context, visible, textView);
    }

    public static void showVisibility(Context context, int visible, TextView textView) {
        setVisibleLabel(context, visible, textView);
    }

    public static void showLabel(Context context, int visible, TextView textView) {
        setVisibleLabel(context, visible, textView);
    }

    /**
     * For the author: types 2 and 3 list at most two of the chosen friends' nicknames ("A、B..."),
     * the others show the type's label.
     */
    public static void setVisibleLabelWithFriend(Context context, int visible, TextView textView,
                                                 List<User> friends) {
        setVisibleLabel(context, visible, textView);
        if (textView == null || (visible != 2 && visible != 3) || friends == null || friends.isEmpty()) {
            return;
        }
        StringBuilder names = new StringBuilder();
        int count = 0;
        for (User u : friends) {
            if (count == 2) {
                break;
            }
            if (count > 0) {
                names.append("、");
            }
            names.append(u.nickname);
            count++;
        }
        if (friends.size() > 2) {
            names.append("...");
        }
        textView.setText(names.toString());
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /** The installed version code, 0 when the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True when the start screen was opened on top of a running app (not as its task's root):
     * it then goes straight to the main screen, without the splash ad.
     */
    public static boolean shouldSkipSplash(Activity activity) {
        return !activity.isTaskRoot();
    }
}
