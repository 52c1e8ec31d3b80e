/*
 * Collects a name and ID-card number for real-name authentication of one ticket. The caller sets
 * the ticket id and ticket through the chainable setters before the user commits. onClick rejects
 * blank fields, serializes the pair as a one-element JSON list with Jackson, and posts it with the
 * ticket id and user token through TicketService. A zero status code opens the hot-pot list for
 * the ticket, and any other code toasts the server message. The dialog is dismissed after any
 * response, but not after an error.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.entity.RealNameEntity;
import com.melvitra.kcwc.me.hotpot.HotPotListActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.mvp.model.RealNameAuthenticationModel;
import com.melvitra.kcwc.mvp.model.ResponseMessages;
import com.melvitra.kcwc.mvp.model.TicketService;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameDialog extends Dialog implements View.OnClickListener {

    private Context         context;
    private int             ticketId; //门票ID
    private EditText        nameEdit;
    private EditText        idCardEdit;
    private ImageView       closeButton;
    private Button          commitButton;
    private TicketService   ticketService   = null;
    /**
     * Last serialized followers list; if serialization fails it keeps "" or the previous tap's
     * JSON, and that is what gets sent.
     */
    String                  followersJson   = "";
    /**
     * Must be set before a successful response arrives, since onNext dereferences its ticketInfo
     * and orderInfo.
     */
    private MyTicketListModel.MyTicket ticket;
    
    public RealNameDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        initViews();
    }
    
    private void initViews() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Content must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_real_name);
        nameEdit = (EditText) findViewById(R.id.dialog_real_name_userName);
        idCardEdit = (EditText) findViewById(R.id.dialog_real_name_userIDcard);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        commitButton = (Button) findViewById(R.id.dialog_real_name_commitBtn);
        commitButton.setOnClickListener(this);
        
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.5f;
        WindowManager windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        
        // Width is the screen width minus the margin on both sides, e.g. 1080 px with a 90 px
        // margin gives 900 px.
        int dialogWidthMargin = getContext().getResources()
                .getDimensionPixelSize(R.dimen.dialog_margin_30);
        int dialogWidth = metrics.widthPixels - dialogWidthMargin * 2;
        // The 0.5 dim amount set above takes effect only with FLAG_DIM_BEHIND.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
    
    /**
     * Sent as ticket_id and passed as the last argument when the hot-pot list opens.
     */
    public RealNameDialog setTicketId(int id) {
        ticketId = id;
        return this;
    }

    public MyTicketListModel.MyTicket getTicket() {
        return ticket;
    }

    public RealNameDialog setTicket(MyTicketListModel.MyTicket ticket) {
        this.ticket = ticket;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the close and commit views register this listener, so anything but close means
        // commit.
        if (v.getId() == R.id.btn_close) {
            dismiss();
        }
        else {
            ticketService = ServiceFactory.getTicketService();
            String name = nameEdit.getText().toString();
            String idcard = idCardEdit.getText().toString();
            // Name is checked before the ID number, so only the first blank field is reported.
            if (HtmlFontUtil.isBlankText(name)) {
                ToastUtil.show(context, "请输入姓名!");
                return;
            }
            if (HtmlFontUtil.isBlankText(idcard)) {
                ToastUtil.show(context, "请输入正确的身份证号码!");
                return;
            }
            
            RealNameEntity realNameEntity = new RealNameEntity();
            realNameEntity.setIdNumber(idcard);
            realNameEntity.setName(name);
            List<RealNameEntity> list = new ArrayList<>();
            list.add(realNameEntity);
            
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                // Produces a JSON array holding one object with the name and ID number.
                followersJson = objectMapper.writeValueAsString(list);
            }
            catch (JsonProcessingException e) {
                e.printStackTrace();
            }

            Map<String, String> params = new HashMap<>();
            params.put("ticket_id", ticketId + "");
            params.put("followers", followersJson);
            params.put("token", UserUtil.getToken(context));
            params.put("machine_type", "android");
            
            HttpClientUtil.subscribeWithAction(ticketService.realNameAuthentication(params),
                    new Observer<ResponseMessages<RealNameAuthenticationModel>>() {
                        @Override
                        public void onNext(ResponseMessages<RealNameAuthenticationModel> value) {
                            Log.e("RealNameDialog", "实名认证的onNext>>" + value.statusCode + "<<");
                            // Any non-zero code is a failure whose message is toasted; zero opens
                            // the hot-pot list for this ticket.
                            if(value.statusCode!=0){
                                ToastUtil.show(context, value.statusMessage+"");
                            }else{
                                HotPotListActivity.start(getContext(), ticket.ticketInfo.id + "",
                                         ticket.orderInfo.orderId, ticketId);
                            }
                            // Dismisses after either outcome of a response.
                            dismiss();
                        }
                        
                        @Override
                        public void onComplete() {
                            Log.e("RealNameDialog", "实名认证的onComplete");
                        }
                        
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("RealNameDialog", "实名认证的onSubscribe");
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; the dialog stays open, so the user can
                            // commit again.
                            e.printStackTrace();
                            Log.e("RealNameDialog", "实名认证的onError");
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            Log.e("RealNameDialog", "实名认证accept");
                        }
                    });
        }
    }
    
}
