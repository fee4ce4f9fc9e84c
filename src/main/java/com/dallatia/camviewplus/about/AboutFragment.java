/*
 * Builds the about screen from the product config and routes row taps to their activities. The row
 * list is built once as the view is created, and it holds only the items the config turns on. A
 * tap arrives through AboutItemListener and is matched by the row's localized text. The back icon
 * returns to live through the activity's FragmentCallback.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.AboutRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The about screen of the drawer: the app's name and version, and the rows the product offers
 * (privacy policy, user experience plan, app sharing, warranty), each opening its screen.
 */
public class AboutFragment extends BaseFragment implements AboutItemListener {

    private static final String TAG = AboutFragment.class.getSimpleName();

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // MainActivity unlocks the drawer before this fragment attaches, so locking it here keeps
        // it closed on this screen. Another host leaves the drawer untouched.
        if (context instanceof MainActivity) {
            ((MainActivity) context).onDrawerSlideOpenAble(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.about_frag, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.ABOUT_TITLE);
        ImageView back = root.findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        // requireActivity is cast to FragmentCallback, so the host activity must implement it.
        back.setOnClickListener(v -> ((FragmentCallback) requireActivity()).changeFragmentCallback("Live", null));
        ((TextView) root.findViewById(R.id.tv_about_version)).setText(
                getString(R.string.app_name) + " " + AppUtils.getAppVersionName());
        RecyclerView recycler = root.findViewById(R.id.about_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new AboutRecycViewAdapter(R.layout.about_item, aboutItems(), this));
        return root;
    }

    private List<PageBean> aboutItems() {
        List<PageBean> items = new ArrayList<>();
        // Rows are added in a fixed order, and each appears only when its config condition holds;
        // with none of them the list is empty.
        if (!TextUtils.isEmpty(ProductHolder.config.getPrivacyPolicyUrl())) {
            items.add(new PageBean(getString(R.string.ABOUT_PRIVACY_TITLE)));
        }
        if (ProductHolder.config.isShowUserPlan()) {
            items.add(new PageBean(getString(R.string.ABOUT_USER_PLAN)));
        }
        if (ProductHolder.config.enableShareApp()) {
            items.add(new PageBean(getString(R.string.ABOUT_SHARP_APP)));
        }
        if ("cdoubles".equals(ProductHolder.config.getLgPack())) {
            items.add(new PageBean(getString(R.string.ids_warranty)));
        }
        return items;
    }

    @Override
    public void onItemClick(PageBean item) {
        String value = item.getValue();
        Class<?> screen;
        // Rows are matched by their localized text, so these strings must be the same ones
        // aboutItems uses.
        if (getString(R.string.ABOUT_PRIVACY_TITLE).equals(value)) {
            screen = PrivacyPolicyActivity.class;
        } else if (getString(R.string.ABOUT_USER_PLAN).equals(value)) {
            screen = UserPlanActivity.class;
        } else if (getString(R.string.ABOUT_SHARP_APP).equals(value)) {
            screen = ShowQRActivity.class;
        } else {
            // Every row not matched above, the warranty row included, opens LoginOrRepairActivity.
            screen = LoginOrRepairActivity.class;
        }
        startActivity(new Intent(getActivity(), screen));
    }
}
