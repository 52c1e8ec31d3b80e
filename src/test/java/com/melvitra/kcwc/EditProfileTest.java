/*
 * Covers profile editing through EditMyuserInfoActivity, built with the signed-in user's id as its
 * "id" extra. Each sub-screen it starts for a result is built by hand from the captured request
 * intent. Its result is then fed back to the editor with receiveResult. The assertions read the
 * user map returned by signIn, which changes as the backend stores each edit; that is why they
 * wait on it.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.EditMyuserInfoActivity;
import com.melvitra.kcwc.me.UpdatePersonInfoActivity;
import com.melvitra.kcwc.me.WorkListActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EditInfoLocLayoutView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 9.3: edit my profile: a new nickname (an empty one is refused) and a job, both kept by the backend. */
public class EditProfileTest extends WithBackend {

    @Test
    public void editNicknameAndJob() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000093");

        // The me tab's row opens the editor with the user's id.
        Intent intent = new Intent(RuntimeEnvironment.application, EditMyuserInfoActivity.class)
                .putExtra("id", String.valueOf(user.get("id")));
        EditMyuserInfoActivity edit = Robolectric.buildActivity(EditMyuserInfoActivity.class, intent).setup().get();
        // The editor loads the profile asynchronously, so tapping rows before the nickname shows
        // could act on an empty form.
        assertTrue(Screens.waitFor(() -> Screens.texts(edit.getWindow().getDecorView()).contains(user.get("nickname")), 10000));

        edit.findViewById(R.id.editifon_nicknameev).performClick();
        // This request's intent is used twice: to build the nickname screen, and to match its
        // result when it is handed back to the editor.
        ShadowActivity.IntentForResult nicknameRequest = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(UpdatePersonInfoActivity.class.getName(), nicknameRequest.intent.getComponent().getClassName());
        UpdatePersonInfoActivity nickname = Robolectric.buildActivity(UpdatePersonInfoActivity.class, nicknameRequest.intent).setup().get();
        ((TextView) nickname.findViewById(R.id.update_info_edit)).setText(" ");
        nickname.findViewById(R.id.title_function_btn).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) nickname.findViewById(R.id.update_info_edit)).setText("歌乐山车神");
        nickname.findViewById(R.id.title_function_btn).performClick();
        // Only a nickname that passes the check closes the screen; the refused attempt above left
        // it open.
        assertTrue(nickname.isFinishing());
        // Robolectric does not pass a finished activity's result to its caller, so the request
        // intent, RESULT_OK and the nickname screen's result intent are delivered by hand.
        shadowOf(edit).receiveResult(nicknameRequest.intent, Activity.RESULT_OK, shadowOf(nickname).getResultIntent());
        assertTrue(Screens.waitFor(() -> "歌乐山车神".equals(user.get("nickname")), 10000));
        // Besides the backend record, the locally kept account must show the new nickname.
        assertEquals("歌乐山车神", UserUtil.getAccount(edit).userInfo.nickName);

        edit.findViewById(R.id.editinof_jobELV).performClick();
        ShadowActivity.IntentForResult jobRequest = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(WorkListActivity.class.getName(), jobRequest.intent.getComponent().getClassName());
        WorkListActivity jobs = Robolectric.buildActivity(WorkListActivity.class, jobRequest.intent).setup().get();
        ListView list = jobs.findViewById(R.id.selectWork_listView);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 10000));
        // Waiting for more than 2 items ensures position 2 exists; with a null view, position 2
        // and id 2 pick the third job.
        list.performItemClick(null, 2, 2);
        shadowOf(edit).receiveResult(jobRequest.intent, Activity.RESULT_OK, shadowOf(jobs).getResultIntent());
        // backend/profile.json lists the jobs: the third is 教育.
        assertTrue(Screens.waitFor(() -> "教育".equals(user.get("work")), 10000));
    }

    /** Deleting one of my addresses and adding another keeps just the addresses shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replaceAddress() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000193");
        // Two comma-separated addresses are seeded before the editor opens, so it shows both as
        // tags.
        user.put("local", "解放碑,洪崖洞");
        Intent intent = new Intent(RuntimeEnvironment.application, EditMyuserInfoActivity.class)
                .putExtra("id", String.valueOf(user.get("id")));
        EditMyuserInfoActivity edit = Robolectric.buildActivity(EditMyuserInfoActivity.class, intent).setup().get();
        EditInfoLocLayoutView addresses = edit.findViewById(R.id.editifon_addressETV);
        assertTrue(Screens.waitFor(() -> Screens.texts(addresses).contains("解放碑"), 10000));
        // findViewById returns the first delete icon, the one on 解放碑, which leaves 洪崖洞 as the only
        // stored address.
        addresses.findViewById(R.id.contentTagDeleteIv).performClick();
        assertTrue(Screens.waitFor(() -> "洪崖洞".equals(user.get("local")), 10000));

        addresses.addIv.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // A PoiItem titled 磁器口 stands as the picked place; the editor appends its title after a
        // comma, giving 洪崖洞,磁器口.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data",
                new PoiItem("1", new LatLonPoint(29.58, 106.58), "磁器口", "沙坪坝区")));
        assertTrue(Screens.waitFor(() -> "洪崖洞,磁器口".equals(user.get("local")), 10000));
    }
}
