/*
 * Shows a brand picker in a dialog and hands a tapped brand back to the fragment that opened it.
 * initViews wires the close button and builds a BrandSelectView inside the root layout. Tapping a
 * brand calls returnSelectedBrand, which dismisses the dialog and calls the target fragment's
 * onActivityResult with result code 11001 and the brand under "key_selected_brand". Results that
 * come back for request code 3500 also close the dialog, and for result code 11002 the intent is
 * passed on to the target fragment.
 */
package com.melvitra.kcwc.see;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.HotTag;
import com.melvitra.kcwc.mvp.presenter.SearchResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandDialogFragment extends BaseDialogFragment {

    private RelativeLayout rootLayout;

    private List<HotTag> hotTags = new ArrayList<>();

    private SearchResultPresenter searchResultPresenter;

    @Override
    protected void initData() {
        // initData only logs the inherited visibleToUser flag; it loads nothing itself.
        if (visibleToUser) {
            Logger.log("visible SelectBrandFragment");
        } else {
            Logger.log("visible false SelectBrandFragment");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_select_brand;
    }

    @Override
    protected void initViews() {
        // rootLayout must be assigned before showBrand runs, because the BrandSelectView is built
        // inside it.
        rootLayout = (RelativeLayout) findViewCached(R.id.root);

        findViewCached(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showBrand();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Mirrors the visibility hint into the inherited selectable flag, so selectable is true
        // exactly while the fragment is visible to the user.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            selectable = true;
        } else {
            selectable = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3500 is acted on; any other request code, or a result code other than
        // 11002 or 10000, is ignored.
        switch (resultCode) {
            case 11002:
                if (requestCode == 3500) {
                    dismiss();
                    Fragment targetFragment = getTargetFragment();
                    // The result is forwarded under the target's own request code rather than
                    // 3500, so for a target request code of 7 the target receives
                    // onActivityResult(7, 11002, data).
                    targetFragment.onActivityResult(
                            getTargetRequestCode(), resultCode, data
                    );
                }
                break;
            case 10000:
                if (requestCode == 3500) {
                    dismiss();
                }
                break;
        }
    }

    private void showBrand() {
        BrandSelectView helper = new BrandSelectView(context, rootLayout);
        helper.setFragment(this);
        helper.setMultiSelect(true);
        helper.setSelectable(false);
        // Brand taps reach brandSelectListener, which returns the brand at once.
        helper.setItemListener(brandSelectListener);
        helper.loadData(1, "0", 0);
    }

    private BrandSelectView.OnBrandClickListener brandSelectListener = new BrandSelectView.OnBrandClickListener() {
        @Override
        public void onBrandClick(ViewGroup group, View itemView, Brand brand, int pos) {
            // Only the brand is used; the views and position are ignored.
            returnSelectedBrand(brand);
        }
    };

    private AdapterView.OnItemClickListener hotTagClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,
                                        View view,
                                        int position,
                                        long id) {
                    // The adapter's items must be HotTag instances or this cast fails; the tag is
                    // sent to CustomizationCarActivity under "data".
                    HotTag tag = (HotTag) parent.getAdapter().getItem(position);
                    Intent intent = new Intent();
                    intent.setClass(context, CustomizationCarActivity.class);
                    intent.putExtra("data", tag);
                    SelectBrandDialogFragment.this.startActivity(intent);
                }
            };

    private void returnSelectedBrand(Brand brand) {
        Fragment targetFragment = this.getTargetFragment();
        // With no target fragment set, a tap does nothing and the dialog stays open.
        if (targetFragment != null) {
            Intent intent = new Intent();
            intent.putExtra("key_selected_brand", brand);
            this.dismiss();
            targetFragment.onActivityResult(
                    this.getTargetRequestCode(), 11001, intent
            );
        }
    }

}
