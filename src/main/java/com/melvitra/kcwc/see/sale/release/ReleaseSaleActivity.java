package com.melvitra.kcwc.see.sale.release;

import android.content.Intent;

import com.melvitra.kcwc.posting.insertlink.BaseLinkInserter;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 发布车主自售, as opened from the publish menu, the post editor and the sale screens: the
 * two-step release form of ReleaseCarSaleActivity ("id" is the sale being edited, "id2" its goods).
 * When a sale has been published from here, the screen hands its thread id back as a "goods"
 * link, which the post editor that asked for it (request 2541) inserts.
 */
public class ReleaseSaleActivity extends ReleaseCarSaleActivity {

    @Override
    public void finish() {
        if (getRelease() != null) {
            int threadId = ToastUtil.parseInt(getRelease().thread_id, 0);
            if (threadId > 0) {
                Intent data = new Intent();
                BaseLinkInserter.putLinkExtras(data, threadId, "goods");
                setResult(RESULT_OK, data);
            }
        }
        super.finish();
    }
}
