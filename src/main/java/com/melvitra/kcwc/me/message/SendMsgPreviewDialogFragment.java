/*
 * Previews a message before it is sent to chosen car friends. It shows their avatars (and the
 * nickname when there is exactly one recipient), loads a title, text and cover for the shared
 * content, and takes an optional note. Recipients come from the "data5" argument when arguments
 * exist, otherwise from the shared CarFriendSelection instance. Request fields come from the host
 * activity's "data" bundle. Sending fills postData and posts it through CommonImMessagePresenter.
 * The success callback may forward a prize link, then closes the host with RESULT_OK.
 */
package com.melvitra.kcwc.me.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.message.mvp.MessageIntroBean;
import com.melvitra.kcwc.me.message.mvp.MessageIntroModel;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.me.prizeforward.base.ForwardLinkSender;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.mvp.model.WriteImRecordModel;
import com.melvitra.kcwc.mvp.presenter.CommonImMessagePresenter;
import com.melvitra.kcwc.mvp.view.CommonImMessageView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendMsgPreviewDialogFragment extends BaseDialogFragment implements CommonImMessageView{

    @BindView(R.id.senddialog_closeIv)
    ImageView mSenddialogCloseIv;
    @BindView(R.id.senddialog_reference_cover)
    SimpleDraweeView mSenddialogReferenceCover;
    @BindView(R.id.tv_reference_title)
    TextView mTvReferenceTitle;
    @BindView(R.id.tv_reference_content)
    TextView mTvReferenceContent;
    @BindView(R.id.saveTv)
    TextView mSendTv;
    @BindView(R.id.noSaveTv)
    TextView mCancleTv;
    @BindView(R.id.edite_msgEd)
    EditText msgEd;

    private RecyclerView previewRv;
    private CommonAdapter previewAdapter;
    private TextView nicknameText;
    /**
     * Recipients shown in the avatar strip and joined into to_id; filled once in initViews.
     */
    public ArrayList<CarFirendSelectModel.CarFirendSelectItem> selectedItems = new ArrayList<>();
    private CommonImMessagePresenter presenter;
    /**
     * Request fields read from the host intent. sendMessage edits this map in place, so a second
     * send reuses fields set by the first.
     */
    private HashMap<String, String> postData;
    private HashMap<String, String> postDataCopy;
    private MessageIntroModel introModel;
    private Intent intent;

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override
    public void setStyle(int style, int theme) {
        // The caller's theme is always replaced by the alert dialog style; only the style argument
        // passes through.
        super.setStyle(style, R.style.alert_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_msg_preview;
    }

    @Override
    protected void initViews() {
        presenter = new CommonImMessagePresenter();
        presenter.attachView(this);
        introModel = new MessageIntroModel(this);

        Bundle bundle = getArguments();
        // With arguments, at most one recipient is taken, and none if "data5" is absent; without
        // arguments, every item of the shared selection is copied.
        if(bundle != null){
            CarFirendSelectModel.CarFirendSelectItem item = (CarFirendSelectModel.CarFirendSelectItem)bundle.getSerializable("data5");
            if(item != null){
                selectedItems.add(item);
            }
        }else {
            selectedItems.addAll(CarFriendSelection.getInstance().getItems());
        }
        mCancleTv.setOnClickListener(this);
        mSenddialogCloseIv.setOnClickListener(this);
        mSendTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                sendMessage();
            }
        });

        previewRv = (RecyclerView) findViewCached(R.id.senddialog_rv);
        nicknameText = (TextView) findViewCached(R.id.senddialog_nicknameTv);

        // The host intent must carry a "data" bundle, because b is dereferenced without a check.
        intent = getActivity().getIntent();
        Bundle b = intent.getBundleExtra("data");
        postData = (HashMap<String, String>)b.getSerializable("postData");

        // Fills the quoted-content preview; text and failure callbacks do nothing, so a failed
        // load leaves it blank.
        introModel.setPostMap(postData).getMessageIntroBean(new ResultListener<MessageIntroBean>() {
            @Override
            public void onText(String text) {

            }

            @Override
            public void onValue(MessageIntroBean messageIntroBean) {

                mTvReferenceContent.setText(messageIntroBean.detailContent);
                mTvReferenceTitle.setText(messageIntroBean.detailTitle);
                ImageLoadUtil.loadImage(mSenddialogReferenceCover, messageIntroBean.detailCover,48,48);

            }

            @Override
            public void onFailure(String msg) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        previewRv.setLayoutManager(layoutManager);

        // The adapter wraps selectedItems directly, so the strip shows exactly the recipients
        // gathered above.
        previewAdapter = new CommonAdapter<CarFirendSelectModel.CarFirendSelectItem>(context,R.layout.img_avatar_item,selectedItems){
            @Override
            public void convert(ViewHolder holder, CarFirendSelectModel.CarFirendSelectItem data) {
                com.facebook.drawee.view.SimpleDraweeView img = (com.facebook.drawee.view.SimpleDraweeView) holder.findView(R.id.img);
                img.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.thumb,144,144)));
            }
        };

        // A single recipient also shows their name; with several, only avatars appear.
        if(selectedItems.size() == 1){
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(selectedItems.get(0).name);
        }else{
            nicknameText.setVisibility(View.GONE);
        }
        previewRv.setAdapter(previewAdapter);
    }

    public static SendMsgPreviewDialogFragment newInstance() {

      SendMsgPreviewDialogFragment fragment = new SendMsgPreviewDialogFragment();
      return fragment;
    }

    @Override
    public void onClick(View view) {
        // Both cancel and the close icon simply dismiss without sending.
        switch (view.getId()){
            case R.id.noSaveTv:
                dismiss();
                break;
            case R.id.senddialog_closeIv:
                dismiss();
                break;
        }
    }

    private void sendMessage() {

        // With no request fields, nothing is posted.
        if(postData == null || postData.size() == 0){

        }else {

            String msgContent = msgEd.getText().toString();
            // A blank note removes any msg left from an earlier attempt instead of sending an
            // empty one.
            if (!HtmlFontUtil.isBlankText(msgContent))
                postData.put("msg",msgContent);
            else
                postData.remove("msg");

            // Milliseconds since the epoch, as a decimal string.
            postData.put("send_time",""+System.currentTimeMillis());
            postData.put("token", UserUtil.getToken(getContext()));

            // Joins recipient ids with commas, then cuts the trailing comma; for example, ids 12
            // and 34 give "12,34," and then "12,34".
            StringBuilder sb = new StringBuilder();
            for (CarFirendSelectModel.CarFirendSelectItem item : selectedItems) {
                sb.append(item.id).append(",");
            }

            String ids = sb.toString();
            String toId = ids.substring(0, ids.length() - 1);

            postData.put("to_id", toId);
            // prize_forward is added only when the host intent yields a non-empty value.
            String prizeForward = AwardForwardBuz.getPrizeForward(intent);
            if (!TextUtils.isEmpty(prizeForward))
                postData.put("prize_forward", prizeForward);
            presenter.postImMessage(postData,0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showReadMessageList(List<NewMsgBean> listModel) {
        // Reaching this callback closes the host activity.
        getActivity().finish();
    }

    @Override
    public void showWriteSuccess(WriteImRecordModel writeImRecordModel, int tag) {
        // The forward link goes out only when both the icon and the prize-forward value are
        // present. The host then finishes with RESULT_OK so its caller learns the send succeeded.
        String prizeForward = AwardForwardBuz.getPrizeForward(intent);
        String icon = AwardForwardBuz.getIcon(intent);
        if (!TextUtils.isEmpty(icon)&&!TextUtils.isEmpty(prizeForward)){
            new ForwardLinkSender().send(icon,prizeForward,"internal");
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showBlacking(String message, int tag) {
        // A blocked send shows the returned message and closes the host without setting a result.
        ToastUtil.show(getActivity(),message);
        getActivity().finish();

    }

    @Override
    public void onDetach() {
        // presenter is null only if initViews never ran; otherwise the presenter's view reference
        // is released before the fragment detaches.
        if(presenter!=null){
            presenter.detachView();
        }
        super.onDetach();
    }
}
