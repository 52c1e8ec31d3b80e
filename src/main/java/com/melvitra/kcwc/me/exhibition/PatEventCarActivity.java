/*
 * Shows the car list of one exhibition, with a header for the current exhibition and a row of
 * filter tags for brand, uploader, publisher and status. updateData starts two requests. The
 * car-list request binds rows on success and then loads the filter choices for its event. The
 * exhibition-list request builds the picker that the header opens. The event, page and filter
 * fields on carModel are the shared state: pickers and tags write them and then call refresh(),
 * and the list request takes only a listener, so its query values travel on carModel. Row actions
 * come back through the listener given to PatEventCarItemViewHolder.
 */
package com.melvitra.kcwc.me.exhibition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.selectbrand.BrandSelectPop;
import com.melvitra.kcwc.me.patcommon.BasePatActivity;
import com.melvitra.kcwc.me.patcommon.PatHeadViewHolder;
import com.melvitra.kcwc.me.patcommon.PatTitleViewHolder;
import com.melvitra.kcwc.me.patcommon.TagRVHolder;
import com.melvitra.kcwc.me.patnewcar.Bean;
import com.melvitra.kcwc.me.patnewcar.SelectBrandModel;
import com.melvitra.kcwc.me.patnewcar.SelectDataBean;
import com.melvitra.kcwc.me.patnewcar.SelectExhibitionFragment;
import com.melvitra.kcwc.mvp.model.CancelPublishModel;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 展会展车列表
 */
public class PatEventCarActivity extends BasePatActivity {
    /**
     * Holds the requests and the query state; event_id, page, pageSize and the filter ids are
     * written here before list requests.
     */
    PECModel        carModel;
    /**
     * Header for the exhibition shown; it stays null until the first list response with an event
     * or an exhibition pick, and bindList only builds it while it is null.
     */
    PatHeadViewHolder.HeadBuilder head;
    /**
     * Filter tags are kept across tag rebuilds so a chosen label survives; setupTags replaces them
     * only when they are null or the exhibition changed.
     */
    TagRVHolder.TagItem brandTag;
    TagRVHolder.TagItem postUserTag;
    TagRVHolder.TagItem reviewUserTag;
    TagRVHolder.TagItem statusTag;

    /**
     * Last car-list response; the add button and updateTagVisibility read its auth and event.
     */
    ResponseMessage<Bean> response;

    /**
     * Registers the row holder with a listener that routes row actions back here; both cancel
     * actions use the same cancel request.
     */
    @Override
    public MultiTypeAdapter injectAdapter(MultiTypeAdapter adapter) {
        PatEventCarItemViewHolder.register(adapter, new PatEventCarItemViewHolder.ItemActionListener() {
            @Override
            public void onSetTopic(Bean.ListBean bean) {
                PatEventCarActivity.this.setTopic(bean);
            }

            @Override
            public void onCancelPublish(Bean.ListBean bean) {
                cancelPublish(bean);
            }

            @Override
            public void onCancelReview(Bean.ListBean bean) {
                cancelPublish(bean);
            }

            @Override
            public void onEdit(Bean.ListBean bean) {
                // The auth value goes under "id" and the car id under "id2", the same keys the
                // row's detail view uses. The vehicle type stamped in bindList and the current
                // event are added.
                Map<String, Serializable> map = new HashMap<>();
                map.put("id", bean.auth);
                map.put("id2", bean.id);
                map.put("type", bean.vehicle_type);
                map.put("event_id", carModel.event_id);
                ToastUtil.startActivity(mContext, map, CompileStoreExhibitionActivity.class);
            }

        });
        return null;
    }

    /**
     * Sends the token and the car id as text. Every outcome closes the loading dialog, and only
     * success refreshes the list.
     */
    private void cancelPublish(Bean.ListBean bean) {
        showLoadingDialog();
        carModel.getCancelPublish(UserUtil.getToken(mContext), bean.id + "", new ResultListener<ResponseMessage<CancelPublishModel>>() {
            @Override
            public void onText(String s) {
                ToastUtil.show(mContext, s);
                dismissLoadingDialog();
            }

            @Override
            public void onValue(ResponseMessage<CancelPublishModel> cancelPublishModelResponseMessage) {
                ToastUtil.show(mContext, "操作成功");
                dismissLoadingDialog();
                refresh();
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.show(mContext, s);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onRestart() {
        // Reloads the list and the exhibitions each time the activity comes back after being
        // stopped, for example on return from a screen opened here.
        super.onRestart();
        this.updateData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // carModel must exist before updateData, which writes the page into it; pageSize is stored
        // as text, so 10 becomes "10".
        carModel = new PECModel(this);
        carModel.pageSize = mPageSize + "";
        updateData();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(new PatTitleViewHolder.TitleBuilder().setTitle((CharSequence) "展会展车列表").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        }));

        // Adding needs the event from the last response; before it arrives, or if it had no event,
        // only an error toast is shown.
        binding.actionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response != null && response.data != null && response.data.event != null) {
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("id", response.data.auth);
                    map.put("data", carModel.event_id);
                    map.put("data2", response.data.event.name);
                    map.put("type", response.data.event.catid == 1 ? "car" : "moto");  // catid 为 1 时是汽车 其他时是摩托车
                    ToastUtil.startActivity(mContext, map, SponsorStoreExhibitionActivity.class);

                } else {
                    ToastUtil.show(mContext, "系统异常");
                }

            }
        });

    }

    @Override
    public void updateData() {
        // Two independent requests start together; the loading dialog closes when the list request
        // ends, whatever happens to the exhibition request.
        showLoadingDialog();
        // The page index is copied in as text right before the request, since the request reads it
        // from carModel.
        carModel.page = mPageIndex + "";
        carModel.getEventCarList(new ResultListener<ResponseMessage<Bean>>() {
            @Override
            public void onText(String s) {
                stopRefreshAll();
                dismissLoadingDialog();
            }

            @Override
            public void onValue(ResponseMessage<Bean> beanResponseMessage) {
                // bindList runs first so response is stored and the refresh indicators stop before
                // the filter choices are fetched for the returned event.
                bindList(beanResponseMessage);
                loadSelectData(beanResponseMessage);
                dismissLoadingDialog();

            }

            @Override
            public void onFailure(String s) {
                stopRefreshAll();
                dismissLoadingDialog();
            }
        });

        // Text replies and failures are ignored here, leaving any earlier picker in place; with no
        // picker yet, the header click does nothing.
        carModel.getExhibitionList(1, new ResultListener<ResponseMessage<List<ExhibitionModel>>>() {
            @Override
            public void onText(String s) {
            }

            @Override
            public void onValue(ResponseMessage<List<ExhibitionModel>> responseMessage) {
                onExhibitionsLoaded(responseMessage);
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    /**
     * Exhibitions for the picker, replaced whole by each successful load.
     */
    ArrayList<ExhibitionModel> exhibitions = new ArrayList<>();

    private void onExhibitionsLoaded(ResponseMessage<List<ExhibitionModel>> model) {
        if (model == null || model.data == null)
            return;
        exhibitions = (ArrayList) model.data;
        // A new picker is built on every load, so each updateData, including the one after
        // onRestart, replaces the fragment the header opens.
        showExhibitionPicker();
    }

    SelectExhibitionFragment exhibitionFragment;

    private void showExhibitionPicker() {
        exhibitionFragment = SelectExhibitionFragment.newInstance(exhibitions);
        exhibitionFragment.setListener(new SelectExhibitionFragment.ExhibitionSelectListener() {
            @Override
            public void onExhibitionSelected(ExhibitionModel item) {
                // dataChanged is true only for a different event. With event_id "12", picking id
                // 12 compares "12" to "12" and leaves the tags alone, while id 15 makes setupTags
                // rebuild them.
                dataChanged = !TextUtils.equals(carModel.event_id, "" + item.id);
                carModel.event_id = "" + item.id;
                // Filter ids from the old exhibition are cleared so they do not go out with the
                // new event.
                carModel.factory_id = "";
                carModel.hall_id = "";
                carModel.create_by = "";
                carModel.update_by = "";
                carModel.status = "";

                head = new PatHeadViewHolder.HeadBuilder().setName((CharSequence) item.name).setCover(item.cover).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showExhibitionFragment();
                    }
                });
                setHead(head);
                // The page goes back to "1" so the new exhibition starts from its first page.
                carModel.page = "1";
                refresh();
            }
        });
    }

    SelectDataBean selectData;

    /**
     * Filter choices need the event id from the list response; without an event, no tags are
     * loaded or changed.
     */
    private void loadSelectData(ResponseMessage<Bean> beanResponseMessage) {
        if (beanResponseMessage == null || beanResponseMessage.data == null || beanResponseMessage.data.event == null)
            return;

        carModel.getSelectDatas(beanResponseMessage.data.event.id + "", "1", new ResultListener<SelectDataBean>() {
            @Override
            public void onText(String s) {
            }

            @Override
            public void onValue(SelectDataBean selectDataBean) {
                selectData = selectDataBean;
                setupTags(selectDataBean);
                if (binding.tagLayout.getTagViewHolder() == null)
                    binding.tagLayout.setTagViewHolder(new TagRVHolder(binding.tagLayout, tags));
            }

            @Override
            public void onFailure(String s) {

            }
        });

    }

    /**
     * Backing list of the tag row, cleared and refilled by setupTags in the order brand, uploader,
     * publisher, status.
     */
    final ArrayList<TagRVHolder.TagItem> tags = new ArrayList<>();

    private void bindList(ResponseMessage<Bean> beanResponseMessage) {
        stopRefreshAll();

        response = beanResponseMessage;

        if (response != null && response.data != null && response.data.list != null) {
            // Response-level values are copied onto each row because the row holder and onEdit
            // read auth, img_auth, eventId and vehicle_type from the item alone.
            for (Bean.ListBean item : response.data.list) {
                item.auth = response.data.auth;
                if (response.data.event != null)
                    item.eventId = response.data.event.id + "";
                item.img_auth = response.data.imgAuth;
                if (response.data.event != null)
                    item.vehicle_type = response.data.event.catid == 1 ? "car" : "moto";
            }
        } else {
            // With no list, the adapter gets null and the count, tags and header are left
            // untouched.
            setData((ArrayList) null);
            return;
        }
        multiTypeAdapter.headers.clear();
        // The count is read from pagination, not from the size of this page's list.
        binding.patBodyCount.countText.setText("共" + response.data.pagination.count + "条数据");
        setData(response.data.list);

        updateTagVisibility();
        // Only the first response with an event sets the header and event_id; after that, the
        // header changes only through the picker.
        if (response.data.event != null && head == null) {
            carModel.event_id = response.data.event.id + "";
            head = new PatHeadViewHolder.HeadBuilder().setName((CharSequence) response.data.event.name).setCover(response.data.event.cover).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExhibitionFragment();
                }
            });
            setHead(head);
        }

    }

    private void goBack() {
        onBackPressed();
    }


    private void showExhibitionFragment() {
        // Does nothing until the exhibition list has loaded.
        if (exhibitionFragment == null)
            return;
        // A picker that is already added is shown again by a transaction; otherwise it is shown
        // under the tag "exhibition".
        if (exhibitionFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(exhibitionFragment).commit();
        } else {
            exhibitionFragment.show(getSupportFragmentManager(), "exhibition");
        }
    }

    private void updateTagVisibility() {
        // Any event id of 0 or more shows the tag row; a missing response or event hides it.
        ViewUtil.setVisible(response != null && response.data != null && response.data.event != null && response.data.event.id >= 0, binding.tagLayout.getRoot()); // 有展会的时候
    }

    @Override
    public void setIsEmpty() {
        // The empty text and the white background are set before super.setIsEmpty runs.
        binding.emptyData.emptyText.setText("暂无相关展车，立即拍照上传！");
        binding.emptyData.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        super.setIsEmpty();
    }

    /**
     * Set by the exhibition picker and cleared by setupTags once it has rebuilt the tags for the
     * new event.
     */
    boolean dataChanged = false;

    private void setupTags(final SelectDataBean selectBeanRespMsg) {

        tags.clear();
        if (selectBeanRespMsg != null) {

            // The brand tag's picker captures this select data. While the exhibition stays the
            // same, the old tag is reused, with its chosen label and its old choices.
            if (brandTag == null || dataChanged) {
                brandTag = new TagRVHolder.TagItem().setText("品牌").setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new BrandSelectPop<SelectBrandModel.BrandBean>()
                                        .setItems(selectBeanRespMsg.brand.factory_list)
                                        .setSelectListener(new BrandSelectPop.ItemSelectListener<SelectBrandModel.BrandBean>() {
                                            @Override
                                            public void onSelect(SelectBrandModel.BrandBean data, ArrayList<SelectBrandModel.BrandBean> adapter) {
                                                // A null choice resets the label to 品牌 and clears
                                                // both the brand id and the hall id.
                                                brandTag.text = data == null ? "品牌" : data.brand_name;
                                                carModel.factory_id = data == null ? "" : data.brand_id + "";
                                                carModel.hall_id = data == null ? "" : data.hall_id + "";
                                                binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
                                                refresh();
                                            }
                                        })
                                        .create(PatEventCarActivity.this)
                                        .show();
                            }
                        });
                brandTag.text = "品牌";
                carModel.factory_id = "";
                carModel.hall_id = "";
            }
            tags.add(brandTag);


            // An uploader choice sets create_by to the item id as text; the cast expects the pop
            // items to be SelectDataBean.SelectItem.
            if (postUserTag == null || dataChanged) {
                postUserTag = TagRVHolder.createItem("上传人", selectBeanRespMsg.post_user,
                        new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
                            @Override
                            public void onSelect(ChoosePopWindow.PopItem popItem) {
                                postUserTag.text = ((SelectDataBean.SelectItem) popItem).name;
                                carModel.create_by = ((SelectDataBean.SelectItem) popItem).id + "";
                                binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
                                refresh();
                            }
                        });
                postUserTag.text = "上传人";
                carModel.create_by = "";
            }

            tags.add(postUserTag);

            // A publisher choice sets update_by the same way.
            if (reviewUserTag == null || dataChanged) {
                reviewUserTag = TagRVHolder.createItem("发布人", selectBeanRespMsg.review_user,
                        new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
                            @Override
                            public void onSelect(ChoosePopWindow.PopItem popItem) {
                                reviewUserTag.text = ((SelectDataBean.SelectItem) popItem).name;
                                binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
                                carModel.update_by = ((SelectDataBean.SelectItem) popItem).id + "";
                                refresh();
                            }
                        });
                reviewUserTag.text = "发布人";
                carModel.update_by = "";
            }
            tags.add(reviewUserTag);


            // A status choice sets status the same way.
            if (statusTag == null || dataChanged) {
                statusTag = TagRVHolder.createItem("状态", selectBeanRespMsg.status,
                        new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
                            @Override
                            public void onSelect(ChoosePopWindow.PopItem popItem) {
                                statusTag.text = ((SelectDataBean.SelectItem) popItem).name;
                                carModel.status = ((SelectDataBean.SelectItem) popItem).id + "";
                                binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
                                refresh();
                            }
                        });
                statusTag.text = "状态";
                carModel.status = "";
            }
            // Reset only after all four tags were checked, so every tag sees the same dataChanged
            // value.
            dataChanged = false;
            tags.add(statusTag);

        } else {
            // With no select data, the four tags are recreated as placeholders. The brand picker
            // opens with no items and ignores a choice; the other tags do nothing on click.
            brandTag = new TagRVHolder.TagItem().setText("品牌").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new BrandSelectPop<SelectBrandModel.BrandBean>()
                            .setSelectListener(new BrandSelectPop.ItemSelectListener<SelectBrandModel.BrandBean>() {
                                @Override
                                public void onSelect(SelectBrandModel.BrandBean data, ArrayList<SelectBrandModel.BrandBean> adapter) {
                                }
                            })
                            .create(PatEventCarActivity.this)
                            .show();
                }
            });
            postUserTag = new TagRVHolder.TagItem().setText("上传人").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            reviewUserTag = new TagRVHolder.TagItem().setText("发布人").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            statusTag = new TagRVHolder.TagItem().setText("状态").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tags.add(brandTag);
            tags.add(postUserTag);
            tags.add(reviewUserTag);
            tags.add(statusTag);

        }

        // A new holder is set on each call, so the row shows the rebuilt tags list.
        binding.tagLayout.setTagViewHolder(new TagRVHolder(binding.tagLayout, tags));
    }


}
