/*
 * Shows the user's liked and saved cars as a cyclic deck. One front card sits in a RecyclerView,
 * with two preview slots below it, and each slot's item is chosen from the full list by a long
 * counter taken modulo the list size. Presenters load the list on each resume, fetch store-car
 * details for whichever car is in front, and remove cars; their callbacks update the list, shift
 * the counter and redraw through refreshCards. Swipes, taps on a preview and deletions all move
 * the counter before redrawing, often at the end of an animation. onResume relies on setUpViews
 * having already created the list presenter.
 */
package com.melvitra.kcwc.seecar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.callback.TaggedClickListener;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.mvp.model.LoveStorecarModel;
import com.melvitra.kcwc.mvp.model.MySeecarMsgModel;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.mvp.model.MylovercarSalerModel;
import com.melvitra.kcwc.mvp.model.Pagination;
import com.melvitra.kcwc.mvp.presenter.LoverStorecarListPresenter;
import com.melvitra.kcwc.mvp.presenter.LovercarUnreadNumPresenter;
import com.melvitra.kcwc.mvp.presenter.MyLovercarPresenter;
import com.melvitra.kcwc.mvp.presenter.MylovercarRemovePresenter;
import com.melvitra.kcwc.mvp.view.LoverStorecarListPresenterView;
import com.melvitra.kcwc.mvp.view.MyLovecarSalersPresenterView;
import com.melvitra.kcwc.mvp.view.MyLovercarPresenterView;
import com.melvitra.kcwc.mvp.view.MySeecarMsgView;
import com.melvitra.kcwc.mvp.view.MylovercarRemovePresenterView;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MylovecarSwipeLayout;
import com.melvitra.kcwc.view.autoscrolltext.AutoCircleScrollListView;
import com.melvitra.kcwc.view.swipecardrecyclerview.CarItemTouchHelperDelCallback;
import com.melvitra.kcwc.view.swipecardrecyclerview.CardLayoutManager;
import com.melvitra.kcwc.view.swipecardrecyclerview.SwipeCardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Descrip:我的喜欢与收藏
 */
public class MyloveCarlistActivity extends BaseActivity implements LoverStorecarListPresenterView,
        MyLovecarSalersPresenterView, MyLovercarPresenterView, MySeecarMsgView,MylovercarRemovePresenterView {
    private MyLovercarPresenter myLovecarPresenter;
    /**
     * Backed by currentItems rather than items, so the RecyclerView never holds more than the
     * single front card.
     */
    private CommonAdapter<MyloverCarModel.MyloverCarModelItem> adapter;
    private RecyclerView recyclerView;
    private MylovecarSwipeLayout swipeLayout1, swipeLayout2;
    private KPlayCarApp app;
    /**
     * Full list from the last showMyloveCarList call; every slot (front, preview 1, preview 2)
     * indexes into it through position.
     */
    private ArrayList<MyloverCarModel.MyloverCarModelItem> items = new ArrayList<>();
    /**
     * Holds at most one element, the front card, which is rebuilt by refreshCards on every redraw.
     */
    private ArrayList<MyloverCarModel.MyloverCarModelItem> currentItems = new ArrayList<>();
    private LoverStorecarListPresenter storecarPresenter;
    private String userId;
    private LovercarUnreadNumPresenter unreadNumPresenter;
    private MylovercarRemovePresenter removePresenter;
    /**
     * Holder most recently bound by the adapter; showLoveStorecar writes the store-car details
     * into its views, so it stays null until the first card is drawn.
     */
    private ViewHolder currentHolder;
    private CarItemTouchHelperDelCallback<MyloverCarModel.MyloverCarModelItem> touchCallback;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private TextView unreadMsgText;
    private View unreadLayout;
    private int screenWidth;
    /**
     * Height given to the front-card list; the two preview layouts are placed below it using this
     * value.
     */
    private int listHeight;

    /**
     * Cyclic counter, not a list index: the front card is items[position % count], and the
     * previews are at +1 and +2. It is started at count * 300 so that stepping backwards stays
     * positive for a long time.
     */
    private long position = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mylovecarlist);
        app = (KPlayCarApp) getApplication();
        // Only the remove presenter is attached here; the list and store-car presenters are
        // created and attached in setUpViews, and the unread-count presenter is only constructed.
        removePresenter = new MylovercarRemovePresenter();
        removePresenter.attachView(this);
        unreadNumPresenter = new LovercarUnreadNumPresenter();
        AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListLoad");
    }

    @Override
    protected void onResume() {
        // The user id is reread on each resume, then the list and unread count are requested
        // again; the list result comes back through showMyloveCarList, which redraws the deck.
        userId = UserUtil.getUserIdString(getContext());
        myLovecarPresenter.getMyLovecarList(userId, 1, 9999, 0);
        // The TextView itself is handed over, so the unread count is written into it without a
        // callback on this activity.
        unreadNumPresenter.getLovercarUnreadNum(userId,unreadMsgText);

        super.onResume();
    }

    @Override
    protected void setUpViews() {
        screenWidth = DensityUtil2.getScreenWidth(getContext());
        // Example: if the screen is 1080 px wide and dp2px gives 3 px per dp, 236 dp is 708 px and
        // the list gets 372 px.
        listHeight = screenWidth - DensityUtil2.dp2px(getContext(), 97 +139);
        recyclerView = (RecyclerView) findViewById(R.id.mylovercar_listview);
        swipeLayout1 = (MylovecarSwipeLayout) findViewById(R.id.swipe_layout);
        swipeLayout2 = (MylovecarSwipeLayout) findViewById(R.id.swipe_layout2);
        unreadMsgText= (TextView) findViewById(R.id.lovercar_unreadMsgTV);
        unreadLayout= findViewById(R.id.lovercar_unreadLayout);
        unreadLayout.setOnClickListener(this);

        // The existing params are copied into FrameLayout params so that only the height changes.
        FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(recyclerView.getLayoutParams());
        ps.height = listHeight;
        recyclerView.setLayoutParams(ps);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) swipeLayout1
                .getLayoutParams();
        // The first preview starts 5 dp below the list, and the second one 83 dp below it, so the
        // two previews stack 78 dp apart.
        layoutParams.topMargin = listHeight + DensityUtil2.dp2px(getContext(), 5);
        FrameLayout.LayoutParams ps2 = new FrameLayout.LayoutParams(layoutParams);
        swipeLayout1.setLayoutParams(ps2);


        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) swipeLayout2
                .getLayoutParams();
        layoutParams2.topMargin = listHeight + DensityUtil2.dp2px(getContext(), 83);
        FrameLayout.LayoutParams ps3 = new FrameLayout.LayoutParams(layoutParams2);
        swipeLayout2.setLayoutParams(ps3);

        // The change duration of 400 ms matches the 400 ms drop animation used for backward
        // swipes.
        final ScaleInBottomAnimator animator = new ScaleInBottomAnimator();
        animator.setChangeDuration(400);
        recyclerView.setItemAnimator(animator);
        findViewById(R.id.mylover_gotoCommitTv).setOnClickListener(this);

        bindButtons();

        emptyText = (TextView) findViewById(R.id.mylover_emptytv);
        myLovecarPresenter = new MyLovercarPresenter();
        myLovecarPresenter.attachView(this);
        storecarPresenter = new LoverStorecarListPresenter();
        storecarPresenter.attachView(this);

        adapter = new CommonAdapter<MyloverCarModel.MyloverCarModelItem>(getContext(),
                R.layout.listitem_mylovecar_cardview, currentItems) {
            @Override
            public void convert(ViewHolder holder, MyloverCarModel.MyloverCarModelItem obj) {
                final MyloverCarModel.Car car = obj.carList;
                // The holder is kept so that the asynchronous store-car result can fill this
                // card's lower section later.
                currentHolder = holder;
                holder.setImageUri(R.id.mylover_coveriv,
                        ImageUrlUtil.getResizedUrl(car.car_series_cover, 270, 203));
                holder.setText(R.id.mylover_titletv, car.title);
                holder.setText(R.id.mylover_seriesTitletv, car.car_series_title);
                MyloverCarModel.Color out = car.color_out;
                MyloverCarModel.Color in = car.color_in;

                ImageView colorIV = (ImageView) holder.findView(R.id.mylover_outColorIv);
                // With no outer colour data, a generic all-colours icon is shown; otherwise a
                // 15×15 swatch is drawn from the colour values.
                if (out == null || out.color == null || out.color.length == 0) {
                    colorIV.setImageResource(R.drawable.icon_allcolor);
                } else {
                    colorIV.setVisibility(View.VISIBLE);
                    colorIV.setImageBitmap(BitmapUtils.createColorBitmap(MyloveCarlistActivity.this.getContext(), out.color, 15, 15,
                            R.color.style_bg4, 1));
                }

                // Tapping the card body opens the car detail, passing the car, series and
                // series-colour ids plus the platform type.
                holder.findView(R.id.mylovercar_contentll).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsEvents.trackEvent(MyloveCarlistActivity.this.getContext(),
                                        "TGF_MyLoveCarListToCarDetailClick");
                                CarDiscoveryDetailActivity.startWithColor(MyloveCarlistActivity.this.getContext(),
                                        car.car_id + "", car.car_series_id + "",
                                        car.series_color_id + "", car.platform_type);
                            }
                        });

                holder.findView(R.id.cardItem_deltv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same modulo as refreshCards to find the front item; the slot
                        // argument 0 matches the front-card branch of showDeleteSuccess.
                        int count = items.size();
                        int index = (int) (position % count);
                        AnalyticsEvents.trackEvent(MyloveCarlistActivity.this.getContext(), "TGF_MyLoveCarListDeleteClick");
                        removePresenter.postRemoveMylovecar(userId, items.get(index).carorder.order_id, 0,items.get(index).type);
                    }
                });

            }
        };

        // Swipe results move position by one and then redraw. The two empty callbacks mean that
        // partial drags and a cleared deck do nothing extra here.
        SwipeCardListener swipeListener = new SwipeCardListener<MyloverCarModel.MyloverCarModelItem>() {
            @Override
            public void onSwipedClear() {
            }

            @Override public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio,int direction) {

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder,
                    MyloverCarModel.MyloverCarModelItem object, int direction) {

                // Direction -2 moves forward. With a single item there is nothing to reveal, so
                // the card is redrawn at once without animating the preview.
                if (direction == -2) {
                    AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListScrollPage");
                    position++;
                    if (items.size() == 1) {
                        refreshCards();
                        return;
                    }

                    // The first preview is pushed in before the redraw, so the next car appears to
                    // slide into the front slot.
                    Animation an = AnimationUtils.loadAnimation(getContext(),
                            R.anim.push_lovercar_in);
                    swipeLayout1.startAnimation(an);
                    an.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            refreshCards();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else if (direction == 2) {
                    AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListScrollPage");
                    // Direction 2 moves back one car; the preview drops 150 px over 400 ms before
                    // the redraw.
                    position--;
                    if (items.size() == 1) {
                        refreshCards();
                        return;
                    }

                    TranslateAnimation ap = new TranslateAnimation(0, 0, 0, 150);
                    ap.setDuration(400);
                    ap.setFillAfter(false);

                    swipeLayout1.startAnimation(ap);
                    ap.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            refreshCards();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // wrap the cyclic position back to a large positive value
                    if (position == -1) {
                        // Java's % keeps the sign, so a negative counter would give a negative
                        // index. For example, with 3 items, -1 becomes 899, and 899 % 3 = 2
                        // selects the last car. This assignment runs before onAnimationEnd, so the
                        // redraw sees the wrapped value.
                        position = items.size() * 300 - 1;
                    }
                }

            }

        };

        // The callback shares the items list, the adapter and the swipe listener, so swipe
        // handling and redraws work on the same data.
        touchCallback = new CarItemTouchHelperDelCallback<MyloverCarModel.MyloverCarModelItem>(
                recyclerView, adapter, items, swipeListener) {
        };

        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);

        // The click handler has an empty body, so taps routed through the card layout manager
        // trigger nothing beyond the throttling itself.
        ThrottledClickListener clickListener = new ThrottledClickListener() {
            @Override protected void onThrottledClick(View v) {

            }
        };
        CardLayoutManager cardLayoutManager = new CardLayoutManager(getContext(), recyclerView,
                touchHelper,
                clickListener);

        recyclerView.setLayoutManager(cardLayoutManager);
        // The helper is attached after the layout manager is set, because the manager was built
        // around this same helper.
        touchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);
        emptyLayout = (LinearLayout) findViewById(R.id.mylover_emptyll);
        // The empty-state message is styled with SpanUtils using the size argument 10.
        SpannableString string = SpanUtils.applySizeAfterNewline(getContext(), "您尚未添加爱车", 10);
        emptyText.setText(string);
    }

    /**
     * Slides the front list out and then pushes the first preview in before redrawing. Callers
     * change position first, so the redraw shows the new front car. If the list is already empty,
     * the list is made visible again and redrawn straight away, which clears the adapter.
     */
    private void animateListOut() {
        Animation an = AnimationUtils.loadAnimation(getContext(), R.anim.trans_lovercarlist_out);
        recyclerView.startAnimation(an);
        an.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (items.size() == 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshCards();
                    return;
                }
                // The list stays hidden during the preview animation and reappears only after
                // refreshCards has rebound it.
                recyclerView.setVisibility(View.GONE);

                Animation an = AnimationUtils.loadAnimation(getContext(), R.anim.push_lovercar_in);
                swipeLayout1.startAnimation(an);

                an.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        refreshCards();
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Wires the delete and body-tap actions of both preview layouts. Each action computes its item
     * from position at click time, not from the item the layout was bound with.
     */
    private void bindButtons() {
        swipeLayout1.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListDeleteClick");
                // The previews show the items at position+1 and position+2, so that offset finds
                // the same item; slot 1 and slot 2 select the matching showDeleteSuccess branch.
                int index = cyclicIndex(position + 1, items.size());
                removePresenter.postRemoveMylovecar(userId, items.get(index).carorder.order_id, 1,items.get(index).type);
            }
        });
        swipeLayout2.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListDeleteClick");
                int index = cyclicIndex(position + 2, items.size());
                removePresenter.postRemoveMylovecar(userId, items.get(index).carorder.order_id, 2,items.get(index).type);
            }
        });

        swipeLayout1.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListSeriesClick");
                // Tapping a preview promotes it to the front by moving the counter forward to it.
                position = position + 1;
                animateListOut();
            }
        });

        swipeLayout2.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListSeriesClick");
                // The second preview is two steps ahead. Both previews then run the same Animation
                // instance, and its end listener redraws the deck once.
                position = position + 2;
                Animation an = AnimationUtils.loadAnimation(getContext(),
                        R.anim.trans_lovercarlist_out);
                recyclerView.startAnimation(an);
                an.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        Animation an = AnimationUtils.loadAnimation(getContext(),
                                R.anim.push_lovercar_in);
                        swipeLayout1.startAnimation(an);
                        swipeLayout2.startAnimation(an);
                        recyclerView.setVisibility(View.GONE);
                        an.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                refreshCards();
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

    }

    /**
     * Rebuilds the deck from items and position. The front item goes into currentItems, swipe is
     * enabled only when more than one item exists, and store-car data is requested for the front
     * car. The previews are bound to the next two items, and a preview is hidden when its index
     * wraps back to the front one.
     */
    private void refreshCards() {
        currentItems.clear();
        int count = items.size();
        // An empty list only clears the adapter; the preview visibility is left to the callers,
        // which hide it themselves.
        if (count == 0) {
            currentItems.clear();
            adapter.notifyDataSetChanged();
            return;
        }

        int index = (int) (position % count);
        MyloverCarModel.MyloverCarModelItem item = items.get(index);
        currentItems.add(item);
        adapter.notifyDataSetChanged();

        if (items.size() == 1) {
            touchCallback.setSwipeEnabled(false);
        } else {
            touchCallback.setSwipeEnabled(true);
        }

        // The response arrives in showLoveStorecar and fills currentHolder, the card just bound
        // for this item.
        storecarPresenter.getLoverStorecarList(userId, item.carorder.order_id + "", item.type);

        // With 1 item, (index+1) % 1 equals index, so both previews hide. With 2 items and index
        // 1, preview 1 shows item 0, while (1+2) % 2 = 1 equals index, so preview 2 hides.
        int index3 = cyclicIndex(index + 1, count);
        if (index != index3) {
            swipeLayout1.setVisibility(View.VISIBLE);
            swipeLayout1.bind(items.get(index3));
            int index5 = cyclicIndex(index + 2, count);
            if (index != index5) {
                swipeLayout2.setVisibility(View.VISIBLE);
                swipeLayout2.bind(items.get(index5));
            } else {
                swipeLayout2.setVisibility(View.GONE);
            }
        } else {
            swipeLayout1.setVisibility(View.GONE);
            swipeLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Reduces a counter to a list index. A count of 0 throws ArithmeticException, and a negative
     * counter gives a negative result.
     */
    private int cyclicIndex(long position, int count) {
        return (int) (position % count);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightIBtn,
            TextView centerView) {
        // The back button records an event and closes the screen.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListBackClick");
                finish();
            }
        });
        centerView.setText("我的喜欢与收藏");

    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showMySeecarList(List<MySeecarMsgModel.OrderItem> itemList) {

    }

    @Override
    public void showCount(Pagination pagination) {

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The first case opens the main screen on the car-discovery action; the unread area opens
        // it on the message action.
        switch (v.getId()){
            case R.id.mylover_gotoCommitTv:
                MainActivity.startWithAction(mContext, "kcwc_action_to_main_car_discoveer");
                break;
            case R.id.lovercar_unreadLayout:
                MainActivity.startWithAction(mContext, "action_to_main_msg");
            // The unread case falls through into default, which only breaks.
            default:
               break;
        }

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the presenters and analytics calls use as their
        // Context.
        return this;
    }

    @Override
    public void showMyloveCarList(ArrayList<MyloverCarModel.MyloverCarModelItem> items1) {
        // An empty result clears items and shows the empty layout.
        if (items1 == null || items1.size() == 0) {
            items.clear();
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

            swipeLayout1.setVisibility(View.GONE);
            swipeLayout2.setVisibility(View.GONE);
        } else {
            items.clear();
            items.addAll(items1);
            if (currentItems.size() == 0) {
                // Example: with 5 items the counter becomes 1500, and 1500 % 5 = 0, so the first
                // car is in front with 1500 backward steps to spare.
                position = (items.size() * 300);
            }
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            swipeLayout1.setVisibility(View.VISIBLE);
            swipeLayout2.setVisibility(View.VISIBLE);
        }
        // refreshCards may hide one or both previews again when fewer than three items exist,
        // overriding the visibility set just above.
        refreshCards();
    }

    @Override
    public void showMyLovercarSalers(ArrayList<MylovercarSalerModel> salerList) {

    }

    @Override
    public void showLoveStorecar(LoveStorecarModel storecar) {
        // Nothing can be filled until the adapter has bound a card.
        if (currentHolder == null) {
            return;
        }

        AutoCircleScrollListView autoScroll = (AutoCircleScrollListView) currentHolder
                .findView(R.id.lovercar_atuolv);
        RelativeLayout storeLayout = (RelativeLayout) currentHolder
                .findView(R.id.cardItem_storeXunjiaLayout);
        View atuoLayout = currentHolder.findView(R.id.lovercar_atuoLayout);

        // With no master-say entries, the scrolling strip is hidden and the store section fills
        // the card. Otherwise the strip starts scrolling and the store section wraps its content.
        if (storecar.mastersayList == null || storecar.mastersayList.size() == 0) {
            atuoLayout.setVisibility(View.GONE);
            storeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            atuoLayout.setVisibility(View.VISIBLE);
            autoScroll.setAdapter(new MasterSayAdapter(storecar.mastersayList, mContext));
            autoScroll.startScroll();
            storeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }


        SimpleDraweeView mainIV = (SimpleDraweeView) currentHolder.findView(R.id.cardItem_storeImageIV1);
        SimpleDraweeView subIv1 = (SimpleDraweeView) currentHolder.findView(R.id.cardItem_storeImageIV2);
        SimpleDraweeView subIv2 = (SimpleDraweeView) currentHolder.findView(R.id.cardItem_storeImageIV3);
        CustomTextView moreTV = (CustomTextView) currentHolder.findView(R.id.cardItem_numTV3);
        // The photo count label appears only when there are more than the three photos shown.
        if (storecar.imgNumber > 3) {
            moreTV.setVisibility(View.VISIBLE);
            moreTV.setText(storecar.imgNumber + "\n张照片");
        } else {
            moreTV.setVisibility(View.GONE);
        }

        TextView collectTV = (TextView) currentHolder
                .findView(R.id.cardItem_storeIscollectTV);
        // A collect count of 0 hides the label instead of showing zero.
        if (storecar.collectNumber != 0) {
            collectTV.setVisibility(View.VISIBLE);
            collectTV.setText(storecar.collectNumber + "");
        } else {
            collectTV.setVisibility(View.GONE);
        }

        // Each of the three photo slots is filled from the matching position in imgList. Its tap
        // opens the store page using the photo's id as the tag. A missing photo clears the
        // listener and sets a fixed URI, so the previous card's image and click do not linger.
        if (storecar.imgList != null && storecar.imgList.size() > 0) {
            Uri uri1 = Uri.parse(ImageUrlUtil.getResizedUrl(storecar.imgList.get(0).linkUrl, 411, 275));
            mainIV.setImageURI(uri1);
            mainIV.setOnClickListener(new TaggedClickListener(storecar.imgList.get(0).id) {
                @Override protected void onTaggedClick(View v, int tag) {
                    MyloverCarModel.Car car = currentItems.get(0).carList;
                    StoreCarActivity.startByOrgId(getContext(), tag);
                }
            });
        } else {
            mainIV.setOnClickListener(null);
            mainIV.setImageURI(Uri.parse("kcwc"));
        }

        if (storecar.imgList != null && storecar.imgList.size() > 1) {
            Uri uri2 = Uri.parse(ImageUrlUtil.getResizedUrl(storecar.imgList.get(1).linkUrl, 198, 132));
            subIv1.setImageURI(uri2);
            subIv1.setOnClickListener(new TaggedClickListener(storecar.imgList.get(1).id) {
                @Override protected void onTaggedClick(View v, int tag) {
                    MyloverCarModel.Car car = currentItems.get(0).carList;
                    StoreCarActivity.startByOrgId(getContext(), tag);
                }
            });
        } else {
            subIv1.setOnClickListener(null);
            subIv1.setImageURI(Uri.parse("kcwc"));
        }

        if (storecar.imgList != null && storecar.imgList.size() > 2) {
            Uri uri3 = Uri.parse(ImageUrlUtil.getResizedUrl(storecar.imgList.get(2).linkUrl, 198, 132));
            subIv2.setImageURI(uri3);
            subIv2.setOnClickListener(new TaggedClickListener(storecar.imgList.get(2).id) {
                @Override protected void onTaggedClick(View v, int tag) {
                    MyloverCarModel.Car car = currentItems.get(0).carList;
                    StoreCarActivity.startByOrgId(getContext(), tag);
                }
            });
        } else {
            subIv2.setOnClickListener(null);
            subIv2.setImageURI(Uri.parse("kcwc"));
        }

        ImageView xunjiaBtn = (ImageView) currentHolder.findView(R.id.cardItem_storeXunjiaBtn);
        // The enquiry button reads currentItems at click time, so it always acts on the car
        // currently in front.
        xunjiaBtn.setOnClickListener(new ThrottledClickListener() {
            @Override protected void onThrottledClick(View v) {
                showBuyCarAsk(currentItems.get(0));
            }
        });

    }

    /**
     * Opens the buy-car enquiry sheet for a car. Type is 1 when VehicleTypes.isCar accepts the
     * platform type and 2 otherwise. The outer colour name is added only when present and
     * non-empty.
     */
    private void showBuyCarAsk(MyloverCarModel.MyloverCarModelItem carModelItem) {
        int type;

        if (VehicleTypes.isCar(carModelItem.carList.platform_type)) {
            type = 1;
        } else {
            type = 2;
        }

        BuyCarAskFragment.BuyCarParams params =
                new BuyCarAskFragment.BuyCarParams().setCarId(carModelItem.carList.car_id).setSeriesId(carModelItem.carList.car_series_id)
                        .setType(type);
        params.setColorIdValue(carModelItem.carList.series_color_id);
        if (carModelItem.carList.color_out != null && !TextUtils.isEmpty(carModelItem.carList.color_out.name)) {
            params.setLinkName(carModelItem.carList.color_out.name);
        }
        params.show(getSupportFragmentManager());
    }

    /**
     * Removes the deleted car from items and rebuilds the counter as (newCount) * 300 plus a front
     * index. Slot 0 drops the front car and lets the next one move up; slots 1 and 2 keep the same
     * front car. The list and empty layouts are then switched to match what remains.
     */
    @Override
    public void showDeleteSuccess(int index) {
        if (index == 0) {
            int count = items.size();
            int pos = (int) (position % count);
            items.remove(pos);
            // Example: with 4 items and front 2, item 2 is removed and the counter becomes 902;
            // 902 % 3 = 2, which is the car that followed. If the last car (index 3) is removed,
            // 903 % 3 = 0 wraps to the first.
            position = (count - 1) * 300L + pos;
            animateListOut();
        } else if (index == 1) {
            int count = items.size();
            int front = cyclicIndex(position, count);
            int removed = cyclicIndex(position + 1, count);
            items.remove(removed);
            // Removing an item before the front shifts the front down by one. Example: with 3
            // items and counter 902, the front is 2 and the removed item is 0, so the counter
            // becomes 601, and 601 % 2 = 1 is still the same car.
            position = (count - 1) * 300L + (removed < front ? front - 1 : front);
            refreshCards();
            swipeLayout1.closeMenu();
        } else if (index == 2) {
            int count = items.size();
            int front = cyclicIndex(position, count);
            int removed = cyclicIndex(position + 2, count);
            items.remove(removed);
            position = (count - 1) * 300L + (removed < front ? front - 1 : front);
            refreshCards();
            swipeLayout2.closeMenu();
        }

        // This runs after every branch, so a deletion that empties the list ends on the empty
        // layout.
        if (items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeleteFailed(String error) {

    }

    @Override
    protected void onDestroy() {
        // All presenters are detached here.
        unreadNumPresenter.detachView();
        myLovecarPresenter.detachView();
        removePresenter.detachView();
        storecarPresenter.detachView();
        super.onDestroy();
    }


    /**
     * Opens the saler list for the front car, passing its car id, order id and series id as the
     * extras "id", "id2" and "series_id".
     */
    View.OnClickListener salerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsEvents.trackEvent(getContext(), "TGF_MyLoveCarListToSalerListClick");
            Intent intent = new Intent(getContext(), LovecarSalerActivity.class);
            intent.putExtra("id", currentItems.get(0).carList.car_id);
            intent.putExtra("id2", currentItems.get(0).carorder.order_id);
            intent.putExtra("series_id", currentItems.get(0).carList.car_series_id);
            startActivity(intent);
        }
    };

}
