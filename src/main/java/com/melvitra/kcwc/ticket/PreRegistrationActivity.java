/*
 * Reads the event id, which can arrive as an int or a string, and hands it to the presenter as
 * senseId. It then loads the ticket classes and selects the first one. The chooser dialog changes
 * selectedIndex through select. submit checks the choice, the name and the phone, then posts a
 * form with sense_id, ticket_id, name, tel and token. A status of 0 shows the success fragment,
 * and any other answer re-enables the button. For both requests, the final SimpleCallback passed
 * to the presenter dismisses the loading dialog.
 */
package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.mvp.model.PreTicketModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.PreRegTicketPresenter;
import com.melvitra.kcwc.ticket.chooseticketclass.ChooseTicketClassFragment;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Free show ticket (pre-registration): the visitor picks a ticket class, gives name and phone and
 * applies; a granted application shows ApplyTicketSuccessFragment. Extras: "id" the show (event)
 * id, "data" its title, "data2" its cover.
 */
public class PreRegistrationActivity extends BaseActivity {

    private PreRegTicketPresenter presenter;
    private int eventId;
    private List<PreTicketModel.TicketTypeBean> ticketTypes;
    /**
     * -1 means no class has been chosen yet, and submit refuses in that state. Only select changes
     * this value.
     */
    private int selectedIndex = -1;

    private TextView ticketClassView;
    private EditText nameEdit;
    private EditText phoneEdit;
    private Button submitBtn;

    public static void start(Context context, int eventId) {
        Intent intent = new Intent(context, PreRegistrationActivity.class);
        // The id is stored as a string. onCreate reads it with extras.get and String.valueOf, so
        // an int extra from another caller works as well.
        intent.putExtra("id", String.valueOf(eventId));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String eventId) {
        start(context, ToastUtil.toInt(eventId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Object id = extras == null ? null : extras.get("id");
        // A missing id becomes 0, and that value is also what is sent as senseId and sense_id.
        eventId = id == null ? 0 : ToastUtil.toInt(String.valueOf(id));
        presenter = new PreRegTicketPresenter(this);
        presenter.senseId = String.valueOf(eventId);
        setContentView(R.layout.activity_pre_registration);
        if (extras != null) {
            Object title = extras.get("data");
            Object cover = extras.get("data2");
            ((TextView) findViewById(R.id.pre_reg_title)).setText(title == null ? "" : String.valueOf(title));
            // The cover is loaded only when its string form is non-empty, and it goes through
            // ImageUrlUtil first.
            if (cover != null && !TextUtils.isEmpty(String.valueOf(cover))) {
                ((SimpleDraweeView) findViewById(R.id.pre_reg_cover))
                        .setImageURI(ImageUrlUtil.getImageUrl(String.valueOf(cover)));
            }
        }
        loadTickets();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("免费领票");
        }
    }

    @Override
    protected void setUpViews() {
        ticketClassView = (TextView) findViewById(R.id.pre_reg_ticket_class);
        nameEdit = (EditText) findViewById(R.id.pre_reg_name);
        phoneEdit = (EditText) findViewById(R.id.pre_reg_phone);
        submitBtn = (Button) findViewById(R.id.pre_reg_submit);
        ticketClassView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTicketClass();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void loadTickets() {
        showLoadingDialog();
        presenter.getPreRegTicketInfos(new SuccessCallback<PreTicketModel>() {
            @Override
            public void onSuccess(PreTicketModel model) {
                // A null model or an empty class list shows a placeholder and disables submit, so
                // selectedIndex stays at -1.
                ticketTypes = model == null ? null : model.ticketType;
                if (ticketTypes != null && !ticketTypes.isEmpty()) {
                    select(0);
                } else {
                    ticketClassView.setText("暂无可领取的门票");
                    submitBtn.setEnabled(false);
                }
            }
        }, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String message) {
                ToastUtil.show(mContext, message);
                // When the server refuses to list the tickets, applying stays disabled.
                submitBtn.setEnabled(false);
            }
        }, new SuccessCallback<Throwable>() {
            @Override
            public void onSuccess(Throwable throwable) {
                ToastUtil.show(mContext, "网络失败");
            }
        }, null, new com.melvitra.kcwc.common.SimpleCallback() {
            @Override
            public void callBack() {
                dismissLoadingDialog();
            }
        });
    }

    private void select(int index) {
        selectedIndex = index;
        // The caller must pass an index inside ticketTypes. Both callers make sure of this.
        PreTicketModel.TicketTypeBean type = ticketTypes.get(index);
        ticketClassView.setText(type.ticketName);
    }

    private void chooseTicketClass() {
        // Nothing opens before the classes have loaded, or when there are none.
        if (ticketTypes == null || ticketTypes.isEmpty()) {
            return;
        }
        ChooseTicketClassFragment.showDialog(getSupportFragmentManager(), ticketTypes, selectedIndex,
                new SuccessCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer index) {
                        // A null or out-of-range answer from the chooser is ignored, and the
                        // previous choice remains.
                        if (index != null && index >= 0 && index < ticketTypes.size()) {
                            select(index);
                        }
                    }
                });
    }

    private void submit() {
        if (selectedIndex < 0) {
            ToastUtil.show(mContext, "请选择门票");
            return;
        }
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Only the length of the trimmed phone is checked: "13800000000" (11 characters) passes,
        // while a 10-character number fails.
        if (TextUtils.isEmpty(name) || phone.length() != 11) {
            ToastUtil.show(mContext, "请填写姓名和11位手机号");
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("sense_id", String.valueOf(eventId));
        // The server receives the id of the chosen class's info, not its position in the list.
        form.put("ticket_id", String.valueOf(ticketTypes.get(selectedIndex).info.id));
        form.put("name", name);
        form.put("tel", phone);
        // A null presenter token is sent as an empty string.
        form.put("token", presenter.token == null ? "" : presenter.token);
        // The button is re-enabled only on failure, so after a successful application it stays
        // disabled.
        submitBtn.setEnabled(false);
        showLoadingDialog();
        presenter.commitForms(form, new SuccessCallback<ResponseMessage<List<String>>>() {
            @Override
            public void onSuccess(ResponseMessage<List<String>> response) {
                if (response.statusCode == 0) {
                    // On success the screen stays open beneath ApplyTicketSuccessFragment, which
                    // receives the event id.
                    ApplyTicketSuccessFragment.show35(getSupportFragmentManager(), eventId);
                } else {
                    submitBtn.setEnabled(true);
                    ToastUtil.show(mContext, response.statusMessage);
                }
            }
        }, new SuccessCallback<Throwable>() {
            @Override
            public void onSuccess(Throwable throwable) {
                submitBtn.setEnabled(true);
                ToastUtil.show(mContext, "网络失败");
            }
        }, null, new com.melvitra.kcwc.common.SimpleCallback() {
            @Override
            public void callBack() {
                dismissLoadingDialog();
            }
        });
    }
}
