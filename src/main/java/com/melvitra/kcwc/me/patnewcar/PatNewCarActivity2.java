/*
 * Shows one exhibition's new-car photo entries as a paged list, with an exhibition header and four
 * filter tags. onCreate fetches the exhibition list, adopts the first exhibition as event_id and
 * vehicle_type on pncModel, and calls updateData. updateData requests the entry list, which binds
 * the rows and then loads the filter options. It also fetches the exhibitions again to rebuild the
 * picker fragment. Picking an exhibition, choosing a tag value or cancelling an entry writes to
 * pncModel and calls refresh(). pncModel's fields, eventChanged, headHolder and tagList are the
 * state these steps share, and eventChanged decides whether bindTags rebuilds the tags and clears
 * their filters.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.content.Context;
import android.content.Intent;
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
import com.melvitra.kcwc.mvp.model.CancelPublishModel;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 拍新车 类
 */
public class PatNewCarActivity2 extends BasePatActivity {
    /**
     * Holds the event, vehicle type, filter and paging values that every step below reads or
     * writes.
     */
    PNCModel pncModel;
    /**
     * Built by showExhibitionPicker after each exhibition-list response; until then it is null,
     * and showExhibitionDialog ignores taps.
     */
    SelectExhibitionFragment exhibitionFragment;

    /**
     * Starts the screen without extras; all data is loaded from onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PatNewCarActivity2.class);
        context.startActivity(starter);
    }


    SelectDataBean selectData;
    /**
     * Last entry-list response. The add button and updateHeadVisibility depend on it, so neither
     * can act before the first list arrives.
     */
    ResponseMessage<Bean> responseData;
    /**
     * Built once from the first list response that carries an event, or replaced when an
     * exhibition is picked; while it is non-null, bindListData leaves the header alone.
     */
    PatHeadViewHolder.HeadBuilder headHolder;

    TagRVHolder.TagItem brandTag;
    TagRVHolder.TagItem uploaderTag;
    TagRVHolder.TagItem publisherTag;
    TagRVHolder.TagItem statusTag;
    /**
     * True when the last adopted exhibition differs from the previous event_id; bindTags then
     * rebuilds all four tags, clears their filters and resets the flag.
     */
    boolean eventChanged = false;

    ArrayList<ExhibitionModel> exhibitions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pncModel = new PNCModel(this);
        pncModel.pageSize = "" + mPageSize;

        pncModel.getExhibitionList(1, new ResultListener<ResponseMessage<List<ExhibitionModel>>>() {
            @Override
            public void onValue(ResponseMessage<List<ExhibitionModel>> exhibitionModelResponseMessage) {
                // A missing list closes the screen. An empty list only returns, so nothing is
                // loaded until updateData runs on onRestart.
                if (exhibitionModelResponseMessage == null ||
                        exhibitionModelResponseMessage.data == null) {
                    finish();
                    return;
                }
                exhibitions = (ArrayList<ExhibitionModel>) exhibitionModelResponseMessage.data;
                if (exhibitions == null || exhibitions.isEmpty() || !(exhibitions.size() > 0)) {
                    return;
                }
                ExhibitionModel exhibitionModel = exhibitions.get(0);
                // On first load event_id is still null, so for exhibition id 7
                // TextUtils.equals(null, "7") is false and eventChanged becomes true.
                eventChanged = !TextUtils.equals(pncModel.event_id, "" + exhibitionModel.id);
                pncModel.event_id = "" + exhibitionModel.id;
                // catid 1 maps to "car"; any other value, e.g. 2, maps to "moto".
                pncModel.vehicle_type = (exhibitionModel.catid == 1) ? "car" : "moto";
                updateData();
            }

            // Failures of this first load are ignored and leave the screen unchanged.
            @Override
            public void onText(String text) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list, filter options and exhibitions whenever the activity comes back to the
        // foreground.
        updateData();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(
                new PatTitleViewHolder.TitleBuilder()
                        .setTitle("拍新车")
                        .setBackClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goBack();
                            }
                        })
        );
        binding.actionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing needs the event from the last list response; without it only an error
                // toast appears. The extras carry event_id as "id", the response's auth as "id3",
                // a fixed from_type of 1, and the vehicle type.
                if (responseData != null && responseData.data != null && responseData.data.event != null) {
                    Map<String, Serializable> bundle = new HashMap<>();
                    bundle.put("id", pncModel.event_id);
                    bundle.put("id3", responseData.data.auth);
                    bundle.put("from_type", 1);//显示来源
                    bundle.put("type", pncModel.vehicle_type);//车型
                    ToastUtil.startActivity(mContext, bundle, PublishNewCarActivity.class);
                } else {
                    ToastUtil.show(mContext, "系统异常");
                }
            }
        });
    }

    @Override
    public MultiTypeAdapter injectAdapter(final MultiTypeAdapter multiTypeAdapter) {

        // Delete and revoke both go through cancelPublish and so send the same operateNewCar
        // request; submit is handed to setTopic.
        PatNewCarItemViewHolder.register(multiTypeAdapter,new PatNewCarItemViewHolder.ActionListener() {
            @Override
            public void onDelete(Bean.ListBean listBean) {
                cancelPublish(listBean);
            }

            @Override
            public void onRevoke(Bean.ListBean listBean) {
                cancelPublish(listBean);
            }

            @Override
            public void onSubmit(Bean.ListBean listBean) {
                setTopic(listBean);
            }
        });
        return null;
    }

    private void cancelPublish(final Bean.ListBean listBean) {
        // The loading dialog is closed on both success and error; only a success also calls
        // refresh().
        showLoadingDialog();
        // The token is read fresh here rather than taken from pncModel.token, which was fixed when
        // the model was created.
        pncModel.getCancelPublish(UserUtil.getToken(mContext), listBean.id + "", new ResultListener<ResponseMessage<CancelPublishModel>>() {
            @Override
            public void onValue(ResponseMessage<CancelPublishModel> responseMessage) {

                ToastUtil.show(mContext, "操作成功");
                dismissLoadingDialog();
                refresh();
            }

            @Override
            public void onText(String text) {
                ToastUtil.show(mContext, text);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void updateData() {
        showLoadingDialog();
        // Copies the base class's page index into the model as text, e.g. index 2 becomes "2".
        pncModel.page = (mPageIndex + "");

        // The list and exhibition requests run independently. The dialog closes right after the
        // list is bound, before the filter options requested by loadSelectData arrive.
        pncModel.getPhotoNewCarList(new ResultListener<ResponseMessage<Bean>>() {
            @Override
            public void onValue(ResponseMessage<Bean> beanResponseMessage) {

                bindListData(beanResponseMessage);
                loadSelectData(beanResponseMessage);
                dismissLoadingDialog();
            }

            @Override
            public void onText(String text) {

                // On failure the refresh indicators are stopped and the dialog closed; the rows
                // already shown are kept.
                stopRefreshAll();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(String msg) {

            }
        });

        // Fetched on every update, so the picker fragment is rebuilt from the latest exhibitions.
        pncModel.getExhibitionList(1, new ResultListener<ResponseMessage<List<ExhibitionModel>>>() {
            @Override
            public void onValue(ResponseMessage<List<ExhibitionModel>> exhibitionModelResponseMessage) {
                handleExhibitions(exhibitionModelResponseMessage);
            }

            @Override
            public void onText(String text) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void handleExhibitions(ResponseMessage<List<ExhibitionModel>> exhibitionModelResponseMessage) {
        // Unlike in onCreate, a missing list only returns, and the previous picker fragment stays
        // in place.
        if (exhibitionModelResponseMessage == null ||
                exhibitionModelResponseMessage.data == null) {
            return;
        }
        exhibitions = (ArrayList<ExhibitionModel>) exhibitionModelResponseMessage.data;
        showExhibitionPicker();
    }

    /**
     * Only builds and stores a new picker fragment with its listener. The fragment is displayed
     * later by showExhibitionDialog, when the header is tapped.
     */
    private void showExhibitionPicker() {
        exhibitionFragment = SelectExhibitionFragment.newInstance(exhibitions);
        exhibitionFragment.setListener(new SelectExhibitionFragment.ExhibitionSelectListener() {
            @Override
            public void onExhibitionSelected(ExhibitionModel model) {
                // Picking an exhibition clears every filter and restarts at page 1. eventChanged
                // makes the next bindTags rebuild all tags, so their texts match the cleared
                // filters.
                eventChanged = !TextUtils.equals(pncModel.event_id, "" + model.id);
                pncModel.event_id = "" + model.id;
                pncModel.vehicle_type = (model.catid == 1) ? "car" : "moto";
                pncModel.factory_id = "";//清空品牌
                pncModel.hall_id = "";//清空馆
                pncModel.create_by = "";//清空上传人
                pncModel.update_by = "";//清空发布人
                pncModel.status = "";//清空状态
                // The header is replaced here. bindListData builds a header only while headHolder
                // is null, so it keeps this one.
                headHolder = new PatHeadViewHolder.HeadBuilder()
                        .setTitle(model.name)
                        .setCover(model.cover)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showExhibitionDialog();
                            }
                        });
                setHead(headHolder);
                pncModel.page = "1";
                refresh();
            }
        });
    }

    private void loadSelectData(final ResponseMessage<Bean> beanResponseMessage) {
        // Options are requested for the event in the list response, not for pncModel.event_id,
        // with factory_id "1". Without an event, no tags are built.
        if (beanResponseMessage == null || beanResponseMessage.data == null || beanResponseMessage.data.event == null) {
            return;
        }
        pncModel.getSelectDatas(beanResponseMessage.data.event.id + "", "1", new ResultListener<SelectDataBean>() {
            @Override
            public void onValue(SelectDataBean selectDataBean) {
                selectData = selectDataBean;
                bindTags(selectData);
                if (binding.tagLayout.getTagViewHolder() == null) {
                    binding.tagLayout.setTagViewHolder(new TagRVHolder(binding.tagLayout, tagList));
                }

            }

            @Override
            public void onText(String text) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void bindListData(ResponseMessage<Bean> beanResponseMessage) {
        // Runs first on every successful list response, so the refresh indicators stop even when
        // the data turns out empty.
        stopRefreshAll();
        responseData = beanResponseMessage;
        if (responseData == null || responseData.data == null || responseData.data.list == null) {
            setData(null);
            return;
        }
        List<Bean.ListBean> datas = responseData.data.list;
        // Each row copies the response-level auth, image auth and vehicle type. Its event id comes
        // from the response's event, or from pncModel.event_id when the response has none.
        for (Bean.ListBean datum : datas) {
            datum.auth = responseData.data.auth;
            datum.img_auth = responseData.data.imgAuth;
            datum.eventId = responseData.data.event != null ? responseData.data.event.id + "" : pncModel.event_id;
            datum.vehicle_type = pncModel.vehicle_type;
        }
        // Removes the adapter's header items before the new page is set.
        multiTypeAdapter.headers.clear();
        // e.g. a pagination count of 35 is shown as "共35条数据".
        binding.patBodyCount.countText.setText("共" + responseData.data.pagination.count + "条数据");

        setData(responseData.data.list);
        updateHeadVisibility();
        // Only the first response with an event builds the header and takes over that event's id
        // as event_id; after that, both change only through the exhibition picker.
        if (responseData.data.event != null && headHolder == null) {
            pncModel.event_id = responseData.data.event.id + "";
            headHolder = new PatHeadViewHolder.HeadBuilder()
                    .setTitle(responseData.data.event.name)
                    .setCover(responseData.data.event.cover)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showExhibitionDialog();
                        }
                    });
            setHead(headHolder);
        }

    }


    private void goBack() {
        onBackPressed();
    }


    private void showExhibitionDialog() {
        // Before the first exhibition response there is no fragment, and the tap is ignored.
        if (exhibitionFragment == null) {
            return;
        }
        // A fragment that is already attached is shown again through a transaction; otherwise it
        // is shown as a dialog under the tag "exhibition".
        if (exhibitionFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(exhibitionFragment).commit();
        } else {
            exhibitionFragment.show(getSupportFragmentManager(), "exhibition");
        }
    }

    private void updateHeadVisibility() {
        // Controls the filter tag row: it is visible only when the last response has an event
        // whose id is 0 or more, so e.g. id -1 hides it.
        ViewUtil.setVisible(responseData != null
                && responseData.data != null
                && responseData.data.event != null
                && responseData.data.event.id >= 0
                , binding.tagLayout.getRoot());
    }

    /**
     * Refilled by bindTags in the fixed order brand, uploader, publisher, status, and given to a
     * new TagRVHolder each time.
     */
    final ArrayList<TagRVHolder.TagItem> tagList = new ArrayList<>();

    private void bindTags(final SelectDataBean data) {
        tagList.clear();
        // Without filter options, four placeholder tags are shown. Only the brand tag opens a
        // popup, with no items and a listener that ignores the choice, and the model's filters are
        // not touched.
        if (data == null) {
            brandTag = new TagRVHolder.TagItem().setTitle("品牌")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new BrandSelectPop()
                                    .setSelectListener(
                                            new BrandSelectPop.ItemSelectListener<SelectBrandModel.BrandBean>() {
                                                @Override
                                                public void onSelect(SelectBrandModel.BrandBean data, ArrayList<SelectBrandModel.BrandBean> checkedItems) {
                                                }
                                            })
                                    .create(PatNewCarActivity2.this)
                                    .show();
                        }
                    });
            uploaderTag = new TagRVHolder.TagItem().setTitle("上传人")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            publisherTag = new TagRVHolder.TagItem().setTitle("发布人")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            statusTag = new TagRVHolder.TagItem().setTitle("状态")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            tagList.add(brandTag);
            tagList.add(uploaderTag);
            tagList.add(publisherTag);
            tagList.add(statusTag);


            binding.tagLayout.setTagViewHolder(new TagRVHolder(binding.tagLayout, tagList));

            return;
        }

        // A tag is rebuilt only when it does not exist yet or the exhibition changed. Rebuilding
        // resets its text and clears the matching model filter; otherwise the existing tag keeps
        // the earlier choice across reloads.
        if (brandTag == null || eventChanged) {
            brandTag = new TagRVHolder.TagItem().setTitle("品牌")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new BrandSelectPop()
                                    .setItems(data.brand.factory_list)
                                    .setSelectListener(

                                            new BrandSelectPop.ItemSelectListener<SelectBrandModel.BrandBean>() {
                                                @Override
                                                public void onSelect(SelectBrandModel.BrandBean data, ArrayList<SelectBrandModel.BrandBean> checkedItems) {
                                                    // Inside onSelect, data is the chosen brand and
                                                    // shadows the outer SelectDataBean. null clears the
                                                    // brand filter, while e.g. brand_id 12 with hall_id
                                                    // 3 stores factory_id "12" and hall_id "3".
                                                    brandTag.text = (data == null ? "品牌" : data.brand_name);
                                                    pncModel.factory_id = (data == null ? "" : (data.brand_id + ""));
                                                    pncModel.hall_id = (data == null ? "" : (data.hall_id + ""));
                                                    binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
                                                    refresh();
                                                }

                                            })
                                    .create(PatNewCarActivity2.this)
                                    .show();
                        }
                    });

            brandTag.text = "品牌";
            pncModel.factory_id = ("");
            pncModel.hall_id = ("");
        }
        tagList.add(brandTag);

        if (uploaderTag == null || eventChanged) {
            uploaderTag = TagRVHolder.create("上传人",
                    data.post_user,
                    new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
                        @Override
                        public void onSelect(ChoosePopWindow.PopItem value) {
                            // Popup items are SelectDataBean.SelectItem, so the cast recovers the
                            // name shown on the tag and the id stored as create_by text.
                            uploaderTag.text = ((SelectDataBean.SelectItem) value).name;
                            pncModel.create_by = ((SelectDataBean.SelectItem) value).id + "";
                            binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
                            refresh();
                        }
                    });
            uploaderTag.text = "上传人";
            pncModel.create_by = ("");
        }
        tagList.add(uploaderTag);

        if (publisherTag == null || eventChanged) {
            publisherTag = TagRVHolder.create("发布人",
                    data.review_user,
                    new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
                        @Override
                        public void onSelect(ChoosePopWindow.PopItem value) {
                            // Same pattern as the uploader tag, but the chosen id is stored as
                            // update_by.
                            publisherTag.text = ((SelectDataBean.SelectItem) value).name;
                            binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
                            pncModel.update_by = ((SelectDataBean.SelectItem) value).id + "";

                            refresh();
                        }
                    });
            publisherTag.text = "发布人";
            pncModel.update_by = ("");
        }
        tagList.add(publisherTag);

        if (statusTag == null || eventChanged) {
            // Options are ordered by ascending id before the popup is built, e.g. ids 3, 1, 2
            // become 1, 2, 3. The sort reorders data.status in place.
            Collections.sort(data.status, new Comparator<SelectDataBean.SelectItem>() {
                @Override
                public int compare(SelectDataBean.SelectItem selectItem, SelectDataBean.SelectItem t1) {
                    return selectItem.id - t1.id;
                }
            });
            statusTag = TagRVHolder.create("状态",
                    data.status,
                    new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
                        @Override
                        public void onSelect(ChoosePopWindow.PopItem value) {
                            statusTag.text = ((SelectDataBean.SelectItem) value).name;
                            // The chosen status id is kept as text, e.g. id 2 becomes "2".
                            pncModel.status = ((SelectDataBean.SelectItem) value).id + "";
                            binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
                            refresh();
                        }
                    });
            statusTag.text = "状态";
            pncModel.status = ("");
        }
        // Cleared only after all four tags have been checked, so one exhibition change resets each
        // tag exactly once.
        eventChanged = false;
        tagList.add(statusTag);

        // A new holder is installed on every call, so the row shows the rebuilt tagList.
        binding.tagLayout.setTagViewHolder(new TagRVHolder(binding.tagLayout, tagList));
    }


    @Override
    public void setIsEmpty() {
        // Sets this screen's empty-state text and white background before the base class handles
        // the empty state.
        binding.emptyData.emptyText.setText("暂无相关动态，立即拍照上传！");
        binding.emptyData.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        super.setIsEmpty();
    }
}
