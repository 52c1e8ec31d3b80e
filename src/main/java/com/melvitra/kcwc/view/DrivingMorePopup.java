/*
 * A full-screen filter popup with four toggle-button grids and an optional distance slider. The
 * constructor deep-copies the caller's bean, so every toggle and slider move changes only the
 * popup's own copy. The construction order matters: initViews must run first, because reloadData
 * writes to the slider it finds. reloadData then fills the four backing lists, and initAdapters
 * binds those same lists to the grids. After dismissal, the caller reads isConfirmed to decide
 * whether to take getBean's edited copy.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.DrivingMoreBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DrivingMorePopup extends PopupWindow {


    private MyGridView onlyLookGrid;
    private MyGridView stateGrid;
    private MyGridView journeyGrid;
    private MyGridView typeGrid;
    private RangeSeekBar distanceSeekBar;
    LinearLayout seekBarLayout;
    TextView confirmView;
    private Context context;
    private Resources resources;
    private CommonListAdapter<DataItem> onlyLookAdapter = null;
    ArrayList<DataItem> onlyLookItems = new ArrayList<>();
    private CommonListAdapter<DataItem> stateAdapter = null;
    ArrayList<DataItem> stateItems = new ArrayList<>();
    private CommonListAdapter<DataItem> journeyAdapter = null;
    ArrayList<DataItem> journeyItems = new ArrayList<>();
    private CommonListAdapter<DataItem> typeAdapter = null;
    ArrayList<DataItem> typeItems = new ArrayList<>();
    /**
     * Holds the popup's private working copy; the constructor replaces this initial instance with
     * a fresh bean filled from the caller's data.
     */
    DrivingMoreBean bean = new DrivingMoreBean();
    /**
     * Only the confirm button sets this to true. Closing through the bottom area or by an outside
     * touch leaves it false, so callers can discard the edits.
     */
    public boolean confirmed = false;
    private View popupView;
    private int index;
    private DrivingMoreBean moreBean;

    public int getIndex() {
        return index;
    }

    public DrivingMoreBean getBean() {
        return bean;
    }

    public DrivingMorePopup(Context context, DrivingMoreBean bean) {
        // Both dimensions start as MATCH_PARENT; on newer platforms showBelow later narrows the
        // height.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.bean = new DrivingMoreBean();
        // Each list goes through a serialization round trip, so toggling isSelected here never
        // changes the DataItem objects that the caller's bean holds.
        try {
            this.bean.onlyLookData = (ArrayList<DataItem>)deepCopy(bean.onlyLookData);
            this.bean.stateData = (ArrayList<DataItem>)deepCopy(bean.stateData);
            this.bean.journeyData = (ArrayList<DataItem>)deepCopy(bean.journeyData);
            this.bean.typekData = (ArrayList<DataItem>)deepCopy(bean.typekData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The distance value and the isDistance flag are plain values, so they are copied directly
        // rather than serialized.
        this.bean.distance = bean.distance;
        this.bean.isDistance = bean.isDistance;
        resources = context.getResources();
        confirmed = false;
        initViews();
        reloadData();
        initAdapters();
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * Clears and refills the list objects the adapters were built on, so the adapters keep
     * pointing at the same lists. The slider position is restored from bean.distance, which in
     * turn triggers the range listener.
     */
    public void reloadData() {
        onlyLookItems.clear();
        stateItems.clear();
        journeyItems.clear();
        typeItems.clear();
        onlyLookItems.addAll(bean.onlyLookData);
        stateItems.addAll(bean.stateData);
        journeyItems.addAll(bean.journeyData);
        typeItems.addAll(bean.typekData);
        distanceSeekBar.setValue(bean.distance);
    }

    /**
     * All four adapters use the same item layout and the same selected or unselected colours. Only
     * the journey click handler differs, because it enforces a single choice.
     */
    private void initAdapters() {
        onlyLookAdapter = new CommonListAdapter<DataItem>(context, R.layout.driving_more_item, onlyLookItems) {
            @Override
            public void convert(ViewHolder2 holder, DataItem item) {
                TextView v = (TextView) holder.findView(R.id.name);
                v.setText(item.name);
                if (item.isSelected) {
                    v.setBackgroundResource(R.drawable.button_bg_more_yes);
                    v.setTextColor(resources.getColor(R.color.btn_color1));
                } else {
                    v.setBackgroundResource(R.drawable.button_bg_more_no);
                    v.setTextColor(resources.getColor(R.color.text_color15));
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the flag on the shared item, then tells the adapter to redraw the
                        // grid; more than one item may be selected, or none.
                        if (item.isSelected) {
                            item.isSelected = false;
                        } else {
                            item.isSelected = true;
                        }
                        onlyLookAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        onlyLookGrid.setAdapter(onlyLookAdapter);

        stateAdapter = new CommonListAdapter<DataItem>(context, R.layout.driving_more_item, stateItems) {
            @Override
            public void convert(ViewHolder2 holder, DataItem item) {
                TextView v = (TextView) holder.findView(R.id.name);
                v.setText(item.name);
                if (item.isSelected) {
                    v.setTextColor(resources.getColor(R.color.btn_color1));
                    v.setBackgroundResource(R.drawable.button_bg_more_yes);
                } else {
                    v.setTextColor(resources.getColor(R.color.text_color15));
                    v.setBackgroundResource(R.drawable.button_bg_more_no);
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isSelected) {
                            item.isSelected = false;
                        } else {
                            item.isSelected = true;
                        }
                        stateAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        stateGrid.setAdapter(stateAdapter);

        journeyAdapter = new CommonListAdapter<DataItem>(context, R.layout.driving_more_item, journeyItems) {
            @Override
            public void convert(ViewHolder2 holder, DataItem item) {
                TextView v = (TextView) holder.findView(R.id.name);
                v.setText(item.name);
                if (item.isSelected) {
                    v.setTextColor(resources.getColor(R.color.btn_color1));
                    v.setBackgroundResource(R.drawable.button_bg_more_yes);
                } else {
                    v.setTextColor(resources.getColor(R.color.text_color15));
                    v.setBackgroundResource(R.drawable.button_bg_more_no);
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking the already selected journey item clears it, so the journey
                        // grid can end up with no selection.
                        if (item.isSelected) {
                            item.isSelected = false;
                        } else {
                            // journey allows only a single selection
                            for (DataItem other:journeyItems){
                                if (other.id==item.id){
                                    other.isSelected = true;
                                }else{
                                    other.isSelected = false;
                                }
                            }
                        }
                        journeyAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        journeyGrid.setAdapter(journeyAdapter);

        typeAdapter = new CommonListAdapter<DataItem>(context, R.layout.driving_more_item, typeItems) {
            @Override
            public void convert(ViewHolder2 holder, DataItem item) {
                TextView v = (TextView) holder.findView(R.id.name);
                v.setText(item.name);
                if (item.isSelected) {
                    v.setTextColor(resources.getColor(R.color.btn_color1));
                    v.setBackgroundResource(R.drawable.button_bg_more_yes);
                } else {
                    v.setTextColor(resources.getColor(R.color.text_color15));
                    v.setBackgroundResource(R.drawable.button_bg_more_no);
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isSelected) {
                            item.isSelected = false;
                        } else {
                            item.isSelected = true;
                        }
                        typeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        typeGrid.setAdapter(typeAdapter);
    }

    /**
     * Deselects every item whose id differs from the given item's id, leaving the given item's own
     * flag unchanged.
     */
    private void clearSelectionExcept(List<DataItem> source, DataItem exception) {
        for (DataItem item : source){
            if (item.id != exception.id){
                item.isSelected = false;
            }
        }
    }

    private void initViews() {
        popupView = View.inflate(context, R.layout.popwin_driving_more, null);
        setContentView(popupView);
        // Outside touches dismiss the popup only when a background drawable is set, which is why
        // an empty BitmapDrawable is supplied. Focusable lets the popup receive the back key.
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        onlyLookGrid = popupView.findViewById(R.id.onlylook);
        stateGrid = popupView.findViewById(R.id.state);
        journeyGrid = popupView.findViewById(R.id.journey);
        typeGrid = popupView.findViewById(R.id.type);
        distanceSeekBar = popupView.findViewById(R.id.seekbar);
        confirmView = popupView.findViewById(R.id.confirm);
        seekBarLayout = popupView.findViewById(R.id.seekbarlayout);
        // The slider row is shown only when the copied bean asks for distance filtering; otherwise
        // the row is removed from the layout.
        if (bean.isDistance) {
            seekBarLayout.setVisibility(View.VISIBLE);
        } else {
            seekBarLayout.setVisibility(View.GONE);
        }
        distanceSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // A value of exactly 100 means no limit: a fixed label is shown and 100.0 is
                // stored. Any other value is truncated to an int, stored as is, and halved for the
                // kilometre label. For example, 37.8 is stored as 37 and shown as 18 km, because
                // integer division drops the remainder.
                if (min == 100){
                    distanceSeekBar.setProgressDescription("不限");
                    bean.distance = 100.0f;
                }else {
                    int value = (int) min;
                    distanceSeekBar.setProgressDescription(value/2 + "km以内");
                    bean.distance = value;
                }
            }
        });
        // Tapping this area closes the popup without setting confirmed, so the caller treats this
        // as a cancel.
        popupView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        popupView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag must be set before dismiss, because a dismiss listener would read
                // isConfirmed as soon as the popup closes.
                confirmed = true;
                dismiss();
            }
        });
    }

    /**
     * Shows the popup as a drop-down directly under the anchor view.
     */
    public void showBelow(View anchor) {
        // From API 24 onward, the height is trimmed to the screen space below the anchor's visible
        // bottom edge. For example, with a 1920-pixel display and an anchor ending at 400, the
        // popup is 1520 pixels tall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels
                    - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Copies the list by writing it to an in-memory byte array with Java serialization and reading
     * it back. The result therefore shares no objects with the source list. Every element must be
     * Serializable; otherwise writeObject throws NotSerializableException, which is a subclass of
     * IOException.
     */
    public <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
       ObjectOutputStream out = new ObjectOutputStream(byteOut);
       out.writeObject(src);

       ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
       ObjectInputStream in = new ObjectInputStream(byteIn);
       // The unchecked cast is accepted because this method's own stream always contains exactly
       // the list it was given.
       List<T> dest = (List<T>) in.readObject();
       return dest;
    }
}
