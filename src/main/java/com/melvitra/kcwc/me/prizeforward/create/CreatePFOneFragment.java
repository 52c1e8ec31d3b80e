/*
 * Collects the first page of a prize-forward activity form and writes its values into the
 * CreateNetModel draft owned by the hosting CreatePrizeForwardActivity. onAttach takes the shared
 * draft, initViews wires the listeners, the type chooser and the organization lookup, and fillForm
 * preloads the fields when an existing activity is edited. Typing or confirming a link calls
 * checkUrl, whose asynchronous reply stores url_MD5 and source data and may fill the title. When
 * the page is hidden, setUserVisibleHint copies every field into the draft and stores a
 * RuleSubModel as JSON in rule_sub. For the ranking type, award rows up to MAX_AWARD_COUNT are
 * edited through PrizeForwardAdapter.
 */
package com.melvitra.kcwc.me.prizeforward.create;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.PrizeForwardAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.CreatePrizeForwardOneBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateNetModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PFInfoModel;
import com.melvitra.kcwc.me.prizeforward.create.model.RuleSubModel;
import com.melvitra.kcwc.me.prizeforward.create.model.UrlCheckModel;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own click and editor-action listener, so the action rows route to onClick and the
 * link and title fields route to onEditorAction.
 */
public class CreatePFOneFragment extends DbBaseFragment<CreatePrizeForwardOneBinding>
        implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Draft shared with the activity and assigned in onAttach, so every method that touches it
     * assumes the fragment is already attached.
     */
    private CreateNetModel createNetModel;
    /**
     * Rule values for the draft. They are created in initViews and serialized into
     * createNetModel.rule_sub when the page is hidden.
     */
    private RuleSubModel ruleSubModel;
    /**
     * Built asynchronously in initTypeChooser. Until it exists, tapping the method row does
     * nothing.
     */
    private ChoosePopWindow methodPopWindow;
    /**
     * Built only when the user has an organization (org_id > 0). While it is null, tapping the
     * group row does nothing.
     */
    private ChoosePopWindow groupPopWindow;
    private TimeSelector timeSelector;
    /**
     * Upper bound on award rows. addAwardItem refuses to add past it, and the add button is hidden
     * once the list reaches it.
     */
    public final static int MAX_AWARD_COUNT = 10;
    /**
     * Type codes. createNetModel.type holds them as strings, which is why the code compares
     * against "1", "2" (ranking) and "3" (fission).
     */
    public final static int TYPE_COUNT = 1;
    public final static int TYPE_RANKING = 2;
    public final static int TYPE_FISSION = 3;
    private PrizeForwardAdapter prizeAdapter;
    // 0-计数, 1-裂变, 2-排名
    private String[] typeNames = { "计数", "裂变", "排名" };
    /**
     * Starts at TYPE_COUNT. Its value is passed to binding.setPosition each time the type changes.
     */
    private int currentType = 1;
    private DataBindingComponent databindingCallback = new ImageBindingComponent(this);

    /**
     * Backing list of award rows, handed to prizeAdapter through replaceItems. The delete callback
     * removes rows from it by object reference.
     */
    private List<RuleSubModel.AwardSub> awardSubList = new LinkedList<>();

    /**
     * Set only by fillForm. It controls whether initAdapter adds default rows, whether
     * loadUserInfo assigns the user's organization, how checkUrl fills the title, and whether
     * editing the link clears url_MD5.
     */
    private boolean isFromEdit = false;

    /**
     * The arguments bundle is empty. The fragment reads all its data from the activity's draft.
     */
    public static CreatePFOneFragment newInstance() {
        Bundle args = new Bundle();
        CreatePFOneFragment fragment = new CreatePFOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_one, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a CreatePrizeForwardActivity. Any other host throws
        // ClassCastException here.
        createNetModel = ((CreatePrizeForwardActivity) activity).getDraftModel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before onCreateContentView has inflated the view. The early return
        // avoids reading fields from a null binding.
        if (binding == null) {
            return;
        }
        // Writes back only when the page is being hidden. Showing the page does not reload
        // anything from the draft.
        if (!isVisibleToUser) {
            Log.e("-----onPause-----", "setUserVisibleHint");
            createNetModel.url = binding.etLink.getText().toString();
            createNetModel.title = binding.etTitle.getText().toString();
            createNetModel.s_time = binding.tvBeginTime.getText().toString();
            createNetModel.e_time = binding.tvEndTime.getText().toString();
            // Rule values are kept as the raw field text, so non-numeric input passes through
            // unchanged.
            ruleSubModel.budget = binding.etBudget.getText().toString();
            ruleSubModel.forward_draw_lower = binding.etForwardDrawLower.getText().toString();
            ruleSubModel.award_upper = binding.etAwardUpper.getText().toString();
            ruleSubModel.one_fission_ratio = binding.etOneFissionRatio.getText().toString();
            ruleSubModel.two_fission_ratio = binding.etTwoFissionRatio.getText().toString();
            // For the ranking type, rows missing forward_lower or award_ratio are dropped. For
            // example, with three rows where the second has an empty award_ratio, two rows are
            // saved. If awardSubList is empty, award_arrangement_sub keeps its previous value.
            if (TextUtils.equals(createNetModel.type, "2")) {
                if (!awardSubList.isEmpty() && awardSubList.size() > 0) {
                    List<RuleSubModel.AwardSub> list = new ArrayList<>();
                    for (RuleSubModel.AwardSub item : awardSubList) {
                        if (!TextUtils.isEmpty(item.forward_lower) && !TextUtils.isEmpty(item.award_ratio)) {
                            list.add(item);
                        }
                    }
                    ruleSubModel.award_arrangement_sub = list;
                }
            }
            // Serialized after the row filter, so the JSON contains only complete rows.
            createNetModel.rule_sub = new Gson().toJson(ruleSubModel);

            // The same values are also stored as separate draft fields, next to the JSON copy in
            // rule_sub.
            createNetModel.budget = binding.etBudget.getText().toString();
            createNetModel.forward_draw_lower = binding.etForwardDrawLower.getText().toString();
            createNetModel.award_upper = binding.etAwardUpper.getText().toString();
            createNetModel.one_fission_ratio = binding.etOneFissionRatio.getText().toString();
            createNetModel.two_fission_ratio = binding.etTwoFissionRatio.getText().toString();
            // Shares the same list reference as ruleSubModel rather than a separate list.
            createNetModel.mRankingPrizes = ruleSubModel.award_arrangement_sub;
        }
    }

    /**
     * Fills the form from an existing activity. binding and createNetModel must already be set,
     * and this must run after initViews, because initTypeChooser resets createNetModel.type to
     * "1". Setting createNetModel.url before etLink.setText lets afterTextChanged see matching
     * text, so it does not clear url_MD5.
     */
    public void fillForm(PFInfoModel pfInfoModel) {
        isFromEdit = true;
        createNetModel.url = pfInfoModel.url;
        binding.etLink.setText(pfInfoModel.url);
        binding.etTitle.setText(pfInfoModel.title);
        binding.tvBeginTime.setText(pfInfoModel.s_time);
        binding.tvEndTime.setText(pfInfoModel.e_time);
        binding.actionMethod.setText(pfInfoModel.getJiJiangTypeName());
        createNetModel.type = pfInfoModel.type;
        createNetModel.url_MD5 = pfInfoModel.url_MD5;
        createNetModel.source_data_sub = new Gson().toJson(pfInfoModel.source_data_sub);
        // The numeric org_id is stored as a string, so no organization becomes "0".
        createNetModel.org_id = "" + pfInfoModel.org_id;
        // The placeholder label is shown only when the id is 0 and no name came with the data.
        binding.tvOrgName.setText((pfInfoModel.org_id == 0 && TextUtils.isEmpty(pfInfoModel.org_name)) ? "不关联机构"
                : pfInfoModel.org_name);
        binding.etBudget.setText(pfInfoModel.rule_sub.budget);
        // Throws NumberFormatException if type is not a decimal integer.
        currentType = Integer.parseInt(pfInfoModel.type);
        binding.setPosition(currentType);
        binding.tvTypeHint.setText(currentType == TYPE_RANKING ? rankingTypeHint
                : currentType == TYPE_FISSION ? fissionTypeHint : countTypeHint);
        // Count and fission types fill the lower bound and the upper limit. Only fission also
        // fills the two ratio fields.
        if (!TextUtils.equals(pfInfoModel.type, "2")) {
            binding.etForwardDrawLower.setText(pfInfoModel.rule_sub.forward_draw_lower);
            binding.etAwardUpper.setText(pfInfoModel.rule_sub.award_upper);
            if (TextUtils.equals(pfInfoModel.type, "3")) {
                binding.etOneFissionRatio.setText(pfInfoModel.rule_sub.one_fission_ratio);
                binding.etTwoFissionRatio.setText(pfInfoModel.rule_sub.two_fission_ratio);
            }
        } else {
            // Loaded rows are appended to awardSubList. Because isFromEdit is already true,
            // initAdapter does not replace them with its five default rows.
            if (pfInfoModel.rule_sub.award_arrangement_sub != null
                    && !pfInfoModel.rule_sub.award_arrangement_sub.isEmpty()) {
                awardSubList.addAll(pfInfoModel.rule_sub.award_arrangement_sub);
                if (prizeAdapter == null) {
                    initAdapter();
                }
                prizeAdapter.replaceItems(awardSubList);
                prizeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initViews() {
        // Created here rather than at construction. setUserVisibleHint(false) relies on this
        // having run once binding exists.
        ruleSubModel = new RuleSubModel();
        binding.actionMethod.setOnClickListener(this);
        binding.actionBeginTime.setOnClickListener(this);
        binding.actionEndTime.setOnClickListener(this);
        binding.actionGroup.setOnClickListener(this);
        binding.actionAddPrize.setOnClickListener(this);
        binding.setPosition(currentType);

        // 让ScrollView先于子控件获取焦点
        binding.scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        // A focusable scroll view lets a touch on empty space take focus from the text fields,
        // which in turn fires etLink's focus listener below.
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.etLink.setOnEditorActionListener(this);
        binding.etTitle.setOnEditorActionListener(this);
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the scroll view still handle the touch as a scroll.
                view.requestFocusFromTouch();
                return false;
            }
        });

        binding.etLink.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String url = binding.etLink.getText().toString();
                // Checks the link only when it loses focus, is non-empty and has no url_MD5 yet,
                // so a link that was already checked is not sent again.
                if (!hasFocus && !TextUtils.isEmpty(url) && TextUtils.isEmpty(createNetModel.url_MD5)) {
                    if (ToastUtil.isUrl(url)) {
                        checkUrl(url);
                    }

                    if (binding.etTitle.hasFocus()) {
                        hideKeyboard(binding.etTitle, context);
                        binding.etTitle.clearFocus();
                    }
                }
            }
        });
        binding.etLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Runs on every change that leaves a valid-looking URL, so typing a long link can
                // start several checkUrl requests.
                if (ToastUtil.isUrl(charSequence.toString())) {
                    checkUrl(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 编辑模式有值 ，文本改变置空url_MD5
                if (isFromEdit && !TextUtils.isEmpty(createNetModel.url)
                        && !TextUtils.equals(createNetModel.url, editable.toString())) {
                    createNetModel.url_MD5 = "";
                }
            }
        });

        // Resets createNetModel.type to "1" synchronously. fillForm must therefore come after
        // initViews.
        initTypeChooser();
        loadUserInfo();

        binding.etAwardUpper.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String budgetStr = binding.etBudget.getText().toString();
                // Compares only when both fields have text. Clearing the field re-enters this
                // method with empty text, and this check stops there.
                if (!TextUtils.isEmpty(budgetStr) && !TextUtils.isEmpty(charSequence)) {
                    //如果输入的奖励上限大于总预算，清空并提示用户
                    try {
                        // With a budget of 100, entering 150 clears the field and shows a toast,
                        // while 100 is kept. Text that does not parse as a number leaves the field
                        // unchanged.
                        if (Double.parseDouble(charSequence.toString()) > Double.parseDouble(budgetStr)) {
                            binding.etAwardUpper.setText("");
                            showToast("个人奖励上限不得大于活动预算");

                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.action_group:
            if (groupPopWindow == null) {
                return;
            }
            if (!groupPopWindow.isShowing()) {
                groupPopWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
            } else {
                groupPopWindow.dismiss();
            }
            break;
        case R.id.action_method:
            if (methodPopWindow == null) {
                return;
            }
            if (!methodPopWindow.isShowing()) {
                methodPopWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
            } else {
                methodPopWindow.dismiss();
            }
            break;
        case R.id.action_begin_time:
        case R.id.action_end_time:
            // Both time rows share one path, but the end time is refused until a start time
            // exists, because its range is computed from the start date.
            if (v.getId() == R.id.action_end_time) {
                String startTime = binding.tvBeginTime.getText().toString();
                if (TextUtils.isEmpty(startTime)) {
                    showToast("请先选择开始时间");
                    return;
                }
            }
            showTimeSelector(v.getId());
            break;
        case R.id.action_add_prize:
            // Disabled to ignore repeated taps. addAwardItem re-enables it below the cap, and
            // refreshAwardState sets clickability either way.
            binding.actionAddPrize.setClickable(false);
            addAwardItem();
            break;
        default:
        }
    }

    /**
     * 检测url合法性，并获取页面端带回的配置
     */
    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // Enter on the link field checks the URL or shows a toast, and consumes the key. Enter on
        // any other field is consumed with no action. Keyboard action buttons deliver a null
        // keyEvent, so they fall through and return false.
        switch (view.getId()) {
        case R.id.et_link:
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String url = view.getText().toString();
                if (ToastUtil.isUrl(url)) {
                    checkUrl(url);
                } else {
                    showToast("请输入正确的活动链接");
                }
                return true;
            }
            break;
        default:
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * Checks the link through createNetModel.urlCreate and handles the reply on the callback. A
     * reply stores url_MD5, and when it carries source data, also its JSON and possibly a title.
     * In edit mode the title is replaced only if the link differs from the draft's url, so
     * re-checking the activity's own link keeps its title. When the server sends no title, a
     * default title is used. Failures are ignored, and text messages are shown as toasts.
     */
    private void checkUrl(String url) {
        createNetModel.urlCreate(url, new ResultListener<UrlCheckModel>() {
            @Override
            public void onValue(UrlCheckModel urlCheckModel) {
                if (urlCheckModel != null) {

                    createNetModel.url_MD5 = urlCheckModel.url_MD5;
                    if (urlCheckModel.source_data_sub != null) {
                        createNetModel.source_data_sub = new Gson().toJson(urlCheckModel.source_data_sub);
                        if (isFromEdit) {
                            if (!TextUtils.equals(createNetModel.url, url)) {
                                if (!TextUtils.isEmpty(urlCheckModel.getTitle()))
                                    binding.etTitle.setText(urlCheckModel.getTitle());
                                else
                                    binding.etTitle.setText("有奖转发");
                            }
                        } else {
                            if (!TextUtils.isEmpty(urlCheckModel.getTitle()))
                                binding.etTitle.setText(urlCheckModel.getTitle());
                            else if (!isFromEdit) {
                                binding.etTitle.setText("有奖转发");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onText(String msg) {
                showToast(msg);
            }
        });
    }

    private void addAwardItem() {
        // At the cap it only refreshes the button state. This also restores clickability, which
        // onClick turned off.
        if (awardSubList.size() >= MAX_AWARD_COUNT) {
            refreshAwardState();
            return;
        }
        hideKeyboardForAward();
        RuleSubModel.AwardSub awardSub = new RuleSubModel.AwardSub();
        // For example, with nine rows this adds the tenth, then the button is hidden and
        // refreshAwardState keeps it hidden and not clickable.
        awardSubList.add(awardSub);
        if (prizeAdapter == null) {
            initAdapter();
        }
        prizeAdapter.replaceItems(awardSubList);
        binding.actionAddPrize.setClickable(true);
        if (awardSubList.size() >= MAX_AWARD_COUNT) {
            binding.actionAddPrize.setVisibility(View.GONE);
        }
        refreshAwardState();
    }

    /** Closes the keyboard of the focused field before the award rows change. */
    private void hideKeyboardForAward() {
        // getActivity() returns null once the fragment is detached. In that case there is nothing
        // to hide.
        View focused = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focused instanceof EditText) {
            hideKeyboard((EditText) focused, context);
            focused.clearFocus();
        }
    }

    /** Shows the add button only below MAX_AWARD_COUNT rows and redraws the rows. */
    private void refreshAwardState() {
        // After deleting a row from a full list (ten down to nine), canAdd becomes true and the
        // button returns.
        boolean canAdd = awardSubList.size() < MAX_AWARD_COUNT;
        binding.actionAddPrize.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        binding.actionAddPrize.setClickable(canAdd);
        if (prizeAdapter != null) {
            prizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the adapter only once. The delete callback removes the row from awardSubList by
     * reference and from the adapter by position, which keeps the two in step. A new draft starts
     * with five empty rows that replace anything already in awardSubList, while edit mode keeps
     * the loaded rows.
     */
    private void initAdapter() {
        if (prizeAdapter == null) {
            prizeAdapter = new PrizeForwardAdapter(databindingCallback, new PrizeForwardAdapter.AwardClickListener() {
                @Override
                public void onClick4(RuleSubModel.AwardSub awardSub, int i) {
                    hideKeyboardForAward();
                    awardSubList.remove(awardSub);
                    prizeAdapter.removeItem(i);
                    prizeAdapter.notifyDataSetChanged();
                    if (awardSubList.size() < MAX_AWARD_COUNT
                            && binding.actionAddPrize.getVisibility() != View.VISIBLE) {
                        binding.actionAddPrize.setVisibility(View.VISIBLE);
                        binding.actionAddPrize.setClickable(true);
                    }
                    refreshAwardState();
                }
            });
            binding.rvPrize.setAdapter(prizeAdapter);
            if (!isFromEdit) {
                awardSubList.clear();
                for (int i = 0; i < 5; i++) {
                    RuleSubModel.AwardSub awardSub = new RuleSubModel.AwardSub();
                    awardSubList.add(awardSub);
                }
                prizeAdapter.replaceItems(awardSubList);
            }

        }
    }

    /**
     * Fetches the user's account through the draft model. With an organization, the group row is
     * shown. For a new draft, the user's organization becomes the default, and the same id is
     * copied onto the model returned by the activity's findTitleViews. Failures and messages are
     * ignored.
     */
    private void loadUserInfo() {
        createNetModel.getUserInfo(new ResultListener<Account.UserInfo>() {
            @Override
            public void onValue(Account.UserInfo userInfo) {
                if (userInfo.org_id > 0) {
                    binding.actionGroup.setVisibility(View.VISIBLE);
                    if (!isFromEdit) {
                        binding.tvOrgName.setText(userInfo.org_name);
                        createNetModel.org_id = "" + userInfo.org_id;
                        // 同步机构id
                        CreateNetModel cm = ((CreatePrizeForwardActivity) getActivity()).findTitleViews();
                        if (cm != null) {
                            cm.org_id = "" + userInfo.org_id;
                        }
                    }

                    List<ChoosePopWindow.PopItem2> items2 = new ArrayList<>();
                    items2.add(new ChoosePopWindow.PopItem2(userInfo.org_name, "" + userInfo.org_id));
                    // The second choice carries an empty value, so choosing it sets org_id to an
                    // empty string.
                    items2.add(new ChoosePopWindow.PopItem2("不关联机构", ""));

                    // Built only on the first successful lookup. Later lookups do not rebuild it.
                    if (groupPopWindow == null)
                        groupPopWindow = new ChoosePopWindow.Builder().setContext(getActivity()).setItems(items2)
                                .setCancelText("取消").setConfirmText("确定")
                                .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                                    @Override
                                    public void onResult(Object text) {

                                        ChoosePopWindow.PopItem2 pop = (ChoosePopWindow.PopItem2) text;

                                        binding.tvOrgName.setText(pop.text);
                                        createNetModel.org_id = pop.value;
                                    }
                                }).build();
                } else {
                    binding.actionGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onText(String msg) {
            }
        });
    }

    /**
     * Resets the draft to TYPE_COUNT and builds the method popup from typeNames. Items are built
     * on the IO scheduler and delivered on the main thread, and the subscription is registered
     * with addDisposable. A choice is matched by its text: the first name gives TYPE_COUNT, the
     * second gives TYPE_FISSION, and anything else gives TYPE_RANKING.
     */
    private void initTypeChooser() {
        createNetModel.type = "1";
        binding.tvTypeHint.setText(countTypeHint);
        Observable.fromArray(typeNames).compose(RxSchedulers.<String> observableIO2main())
                .map(new Function<String, ChoosePopWindow.PopItem2>() {
                    @Override
                    public ChoosePopWindow.PopItem2 apply(String s) throws Exception {
                        return new ChoosePopWindow.PopItem2(s, s);
                    }
                }).toList().doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<List<ChoosePopWindow.PopItem2>>() {
                    @Override
                    public void accept(List<ChoosePopWindow.PopItem2> items2) throws Exception {
                        if (methodPopWindow == null) {
                            methodPopWindow = new ChoosePopWindow.Builder().setContext(getActivity()).setItems(items2)
                                    .setCancelText("取消").setConfirmText("确定")
                                    .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                                        @Override
                                        public void onResult(Object text) {

                                            ChoosePopWindow.PopItem2 pop = (ChoosePopWindow.PopItem2) text;
                                            if (TextUtils.equals(pop.text, typeNames[0])) {
                                                currentType = TYPE_COUNT;
                                                binding.tvTypeHint.setText(countTypeHint);
                                            } else if (TextUtils.equals(pop.text, typeNames[1])) {
                                                currentType = TYPE_FISSION;
                                                binding.tvTypeHint.setText(fissionTypeHint);
                                            } else {
                                                currentType = TYPE_RANKING;
                                                binding.tvTypeHint.setText(rankingTypeHint);
                                                // The first switch to ranking creates the adapter,
                                                // and for a new draft its five default rows.
                                                initAdapter();
                                            }
                                            createNetModel.type = "" + currentType;
                                            binding.actionMethod.setText(pop.text);
                                            binding.setPosition(currentType);
                                        }
                                    }).build();
                        }

                    }
                });
    }

    /**
     * Opens a date picker for the begin or end row. The wheel starts at now when the field is
     * blank or contains a colon, otherwise at the stored date at 00:00:00. Begin times range from
     * now up to a fixed far limit. End times range from the start date at 00:00:00 up to 45 days
     * later.
     */
    private void showTimeSelector(final int viewId) {
        String timeString = "";
        if (viewId == R.id.action_begin_time) {
            timeString = binding.tvBeginTime.getText().toString();
        } else {
            timeString = binding.tvEndTime.getText().toString();
        }

        String scrollDate = (HtmlFontUtil.isBlankText(timeString) == true || timeString.contains(":") == true)
                ? DateUtil.formatDateTime(System.currentTimeMillis())
                : (timeString + " 00:00:00");

        String minTime = DateUtil.formatDateTime(System.currentTimeMillis());
        String maxTime = "2199-12-31 00:00:00";

        if (viewId == R.id.action_end_time) {
            minTime = binding.tvBeginTime.getText().toString() + " 00:00:00";
            // 结束时间最多为开始时间后45天
            maxTime = DateUtil.formatDateTime(DateUtil.parseDateTime(minTime) + (45L * 24 * 3600 * 1000));
            scrollDate = minTime;
        }

        // A new selector is built on each call, so its range always reflects the current start
        // date.
        timeSelector = null;
        timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                Logger.d("---time----" + time);
                // The picked value is completed with seconds before being converted by
                // DateUtil.toDateText, and the field shows that converted text.
                String timeResp = DateUtil.toDateText(time + ":00");
                if (viewId == R.id.action_begin_time) {
                    binding.tvBeginTime.setText(timeResp);
                } else {
                    binding.tvEndTime.setText(timeResp);
                }

            }

            @Override
            public void onCalendarSelected(Calendar calendar) {

                Logger.d("--y-" + calendar.get(Calendar.YEAR) + "--m-" + calendar.get(Calendar.MONTH) + "-d--"
                        + calendar.get(Calendar.DATE));
            }

        }, minTime, maxTime).setLoop(false).setScrollDate(scrollDate).setCancelable(true).setScrollUnit(
                TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY);

        timeSelector.show();
    }

    /**
     * 排名方式的说明文字
     */
    private String rankingTypeHint = "注： 排行奖品根据活动预算、奖励比例、获奖名额，计算获奖人的奖励。";

    /**
     * 计数方式的说明文字
     */
    private String countTypeHint = "注：根据活动预算的比例和总转发量来平摊奖励，奖励结果每人获得最多不超过奖励上限。";

    /**
     * 裂变方式的说明文字
     */
    private String fissionTypeHint = "注：根据活动预算的比例和总转发量来平摊奖励，个人转发奖励不超过上限，裂变奖励可在预算内无限相加。";
}
