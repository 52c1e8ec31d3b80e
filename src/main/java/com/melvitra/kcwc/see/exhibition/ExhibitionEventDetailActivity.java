/*
 * Shows one exhibition event. onCreate reads the id, hides the icon, wires the back button and
 * asks ExhibitIntents.loadDetail for the detail, sending the user's token. onData sets the title,
 * cover, text lines, guest and schedule lists and the HTML article. Guests and schedules become
 * plain strings in the platform's one-line list item, and each list's section is hidden when it
 * has no rows.
 */
package com.melvitra.kcwc.see.exhibition;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.databinding.ExhibitEventDetailBinding;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitEventDetailModel;
import com.melvitra.kcwc.mvp.presenter.ReplyPresenter;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车展活动详情: the exhibition event "id" with its cover, time, place, guests, schedule and
 * article.
 */
public class ExhibitionEventDetailActivity extends BaseActivity implements ReplyPresenter.Reply<ExhibitEventDetailModel> {
    private ExhibitEventDetailBinding binding;
    private int eventId;

    public static Intent createIntent(Context context, int id) {
        return ExhibitIntents.createIntent(context, ExhibitionEventDetailActivity.class, id);
    }

    public static void start(Context context, int id) {
        context.startActivity(createIntent(context, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate. This screen uses the layout's own title bar, reached by id
        // below.
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exhibiteventdetail);
        binding.setActivity(this);
        // Falls back to 0 when the id is missing or unreadable; the request is still made with
        // that value.
        eventId = ExhibitIntents.readInt(getIntent(), "id", 0);
        View back = findViewById(R.id.title_bar_back);
        backEvent(back);
        binding.iconIv.setVisibility(View.GONE);
        ExhibitIntents.loadDetail(this, ServiceFactory.getExhibitionService().getEventActivityDetail(eventId, UserUtil.getToken(this)),
                "活动不存在", this);
    }

    @Override
    public void onData(ExhibitEventDetailModel event) {
        // The title view is cast only if it is a TextView. A layout without that view, or with
        // another view type there, leaves the title unchanged.
        View titleText = findViewById(R.id.title_bar_text);
        if (titleText instanceof android.widget.TextView) {
            ((android.widget.TextView) titleText).setText("活动详情");
        }
        // With no cover, the image view keeps whatever the layout set. Otherwise the cover goes
        // through ImageUrlUtil.getImageUrl before it is parsed.
        if (!TextUtils.isEmpty(event.cover)) {
            binding.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(event.cover)));
        }
        // The binding's field names do not follow the ids: numTv is evetdetail_title, descTv the line
        // under it, subtitleTv evetdetail_num, titleTv evetdetail_desc and moreBtn the back button.
        binding.numTv.setText(event.title);
        // The address is preferred, and the subtitle is shown only when the address is empty.
        binding.descTv.setText(TextUtils.isEmpty(event.address) ? event.subtitle : event.address);
        // A start of "10:00" and an end of "12:00" give "10:00 - 12:00". An empty end shows the
        // start alone.
        binding.dateTv.setText(event.startTime + (TextUtils.isEmpty(event.endTime) ? "" : " - " + event.endTime));
        binding.subtitleTv.setText(event.num + "人");
        binding.titleTv.setText(event.intro);

        List<String> guests = new ArrayList<>();
        if (event.guests != null) {
            for (ExhibitEventDetailModel.Guest guest : event.guests) {
                // A guest with a title becomes the name, two spaces and the title, e.g. "A  B". A
                // guest without a title shows the name only.
                guests.add(TextUtils.isEmpty(guest.title) ? guest.name : guest.name + "  " + guest.title);
            }
        }
        binding.listA.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, guests));
        // The guests section is hidden when no guest rows were built, including when event.guests
        // is null.
        binding.numLayout.setVisibility(guests.isEmpty() ? View.GONE : View.VISIBLE);

        List<String> schedules = new ArrayList<>();
        if (event.schedules != null) {
            for (ExhibitEventDetailModel.Schedule schedule : event.schedules) {
                // Each schedule row is the time, two spaces and the title.
                schedules.add(schedule.time + "  " + schedule.title);
            }
        }
        binding.listB.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, schedules));
        // The schedule section is hidden when there are no schedule rows.
        binding.qzoneLayout.setVisibility(schedules.isEmpty() ? View.GONE : View.VISIBLE);

        binding.webView.loadDataWithBaseURL(null, event.content == null ? "" : event.content,
                "text/html", "utf-8", null);
    }
}
