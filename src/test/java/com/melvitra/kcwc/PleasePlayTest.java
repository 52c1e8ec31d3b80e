/*
 * Drives the outing sponsor form end to end under Robolectric against an in-process backend. It
 * checks the form's refusal toasts, answers each picker by hand, submits, then reads the stored
 * activity record and opens its detail screen. Each picker is started by a click. Its pending
 * intent is then taken from the shadow activity and answered with receiveResult, so the click must
 * come before getNextStartedActivityForResult. The stored record is found through outings by the
 * shared TITLE, and the detail check reuses that record's id.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.driving.please.PleasePlayDetailsActivity;
import com.melvitra.kcwc.driving.please.SponsorPleasePlayActivity;
import com.melvitra.kcwc.entity.RichEditorEntity;
import com.melvitra.kcwc.view.richeditor.SEditorData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 14.1: publish a "please play" outing from the publish menu's 我要赞助. */
public class PleasePlayTest extends WithBackend {

    /**
     * Written into the title field and then used by outings to pick this test's record out of the
     * store, so both uses must keep the same value.
     */
    private static final String TITLE = "周末歌乐山试驾";

    @Test
    public void sponsorAnOuting() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800001401");
        // The publish menu's 我要赞助 starts the form without extras.
        SponsorPleasePlayActivity form = Robolectric.buildActivity(SponsorPleasePlayActivity.class,
                new Intent(RuntimeEnvironment.application, SponsorPleasePlayActivity.class)).setup().get();

        // The type row shows the form's type, 试乘试驾 until another is picked.
        assertEquals("试乘试驾", ((TextView) form.findViewById(R.id.type)).getText().toString());
        ((EditText) form.findViewById(R.id.title)).setText(TITLE);
        // With only the title set, submitting is refused for the missing cover, which shows the
        // cover check runs before the time, place and agreement checks.
        form.findViewById(R.id.confirm).performClick();
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());

        // The cover comes back from the image picker and is uploaded.
        form.findViewById(R.id.hintpicture).performClick();
        // Taking the queued start-for-result also removes it, so the next call in this test sees
        // the following picker's intent.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "outing.png");
        // A real PNG file is written to the cache directory so the upload has actual bytes to
        // read.
        Files.write(photo.toPath(), Screens.png(0xff2e7d32));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The request code and the extra_result_items key are what the form expects back from the
        // image picker, and the list of one item carries the cover path.
        shadowOf(form).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // The cover placeholder turning GONE is taken as the sign that the upload finished; the
        // wait polls for up to 10000 ms.
        assertTrue(Screens.waitFor(() -> form.findViewById(R.id.hintpicture).getVisibility() == View.GONE, 10000));

        // Each time row accepts whatever time its picker offers, so the start, end and abort rows
        // all take default values.
        pickTime(form, R.id.starttime);
        pickTime(form, R.id.endtime);
        pickTime(form, R.id.abort);
        form.findViewById(R.id.upperlimit).performClick();
        // The limits dialog is the latest shown dialog, so its fields are looked up through its
        // decor view, not through the form.
        View limits = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) limits.findViewById(R.id.limit_min)).setText("2");
        ((EditText) limits.findViewById(R.id.limit_max)).setText("10");
        limits.findViewById(R.id.appltlist_item_endgroup).performClick();
        // The form joins min and max with a slash: 2 and 10 give 2/10.
        assertEquals("2/10", ((TextView) form.findViewById(R.id.upperlimittext)).getText().toString());

        // The gathering place as the address picker hands it back.
        form.findViewById(R.id.sponsord_gathering).performClick();
        Intent where = shadowOf(form).getNextStartedActivityForResult().intent;
        Tip tip = new Tip();
        tip.setName("歌乐山烈士陵园");
        tip.setDistrict("重庆市沙坪坝区");
        tip.setAdcode("500106");
        tip.setPostion(new LatLonPoint(29.56, 106.44));
        // The address picker returns the place under data and the city under data2; the stored
        // rendezvous comes from the tip's name.
        shadowOf(form).receiveResult(where, Activity.RESULT_OK, new Intent().putExtra("data", tip).putExtra("data2", "重庆市"));

        // The introduction as its editor hands it back.
        form.findViewById(R.id.introduce).performClick();
        Intent intro = shadowOf(form).getNextStartedActivityForResult().intent;
        SEditorData text = new SEditorData();
        text.inputStr = "一起去山上试驾新车";
        RichEditorEntity entity = new RichEditorEntity();
        entity.mEditorDatas = new ArrayList<>();
        entity.mEditorDatas.add(text);
        // The cast selects the Parcelable overload of putExtra for the entity.
        shadowOf(form).receiveResult(intro, Activity.RESULT_OK, new Intent().putExtra("data", (android.os.Parcelable) entity));

        form.findViewById(R.id.confirm).performClick();
        // Once every field is filled, the only refusal left is for the unchecked agreement box.
        assertEquals("请查看活动协议并同意", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.checkBox_license)).setChecked(true);
        form.findViewById(R.id.confirm).performClick();
        // Success needs both a stored record and the form finishing, so the toast is read only
        // after the request has completed.
        assertTrue(Screens.waitFor(() -> !outings(backend).isEmpty() && form.isFinishing(), 10000));
        Map<String, Object> outing = outings(backend).get(0);
        assertEquals(me.get("id"), outing.get("user_id"));
        assertEquals("歌乐山烈士陵园", outing.get("rendezvous"));
        // String.valueOf lets the comparison pass whether the store keeps the limit as a number or
        // as text.
        assertEquals("10", String.valueOf(outing.get("limit_max")));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Its detail (job 14.2, opened with the id as a store's event list does) names the type and shows the intro's text.
        Intent open = new Intent(RuntimeEnvironment.application, PleasePlayDetailsActivity.class).putExtra("id", String.valueOf(outing.get("id")));
        // The detail screen loads by id alone, so it has to show the same record that was just
        // asserted.
        View detail = Robolectric.buildActivity(PleasePlayDetailsActivity.class, open).setup().get().getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).contains("类型：试乘试驾")
                && Screens.texts(detail).contains("一起去山上试驾新车"), 10000));
    }

    private static List<Map<String, Object>> outings(Backend backend) {
        // Matching on model play and the title keeps records from other tests in the store out of
        // the result.
        return backend.store.find("activity", a -> "play".equals(a.get("model")) && TITLE.equals(a.get("title")));
    }

    /** Opens the row's time picker and takes the time it offers. */
    private static void pickTime(Activity form, int row) {
        form.findViewById(row).performClick();
        // Tapping the dialog's 确定 accepts the value it preselected.
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }
}
