/*
 * Hosts one DateTimeFragment in R.id.frame_layout and passes back presses to it. onCreate copies
 * the device key and the two view-mode flags from the launching intent into the fragment's
 * arguments. The fragment registers itself through setFragmentBackListener when it is attached.
 * onBackPressed does nothing except forward to that listener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityDateTimeBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view.DateTimeFragment;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class DateTimeActivity extends BaseActivity {
    ActivityDateTimeBinding mBinding;
    private BackForwardListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_date_time;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so a back press does nothing when no listener is
        // registered; leaving the screen is up to the listener.
        if (mFragmentBackListener!=null){
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        Drawable drawable = getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme());
        StatusBarUtils.setDrawable(this, drawable);
        // A missing extra yields -1, which is passed on unchanged.
        long id = getIntent().getLongExtra("DevicePrimaryKey",-1);
        // When the caller leaves these extras out, the date and time view is shown and DST-only
        // mode is off.
        boolean dateTime = getIntent().getBooleanExtra(DateTimeFragment.KEY_SHOW_DATE_AND_TIME_VIEW , true);
        boolean dst = getIntent().getBooleanExtra(DateTimeFragment.KEY_ONLY_SHOW_DST_VIEW , false);
        DateTimeFragment fragment = new DateTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey" , id);
        bundle.putBoolean(DateTimeFragment.KEY_SHOW_DATE_AND_TIME_VIEW , dateTime);
        bundle.putBoolean(DateTimeFragment.KEY_ONLY_SHOW_DST_VIEW , dst);
        fragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment, so the one built above
        // is added only on first creation; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment,R.id.frame_layout);
        }
    }

    public void setFragmentBackListener(BackForwardListener listener){
        mFragmentBackListener = listener;
    }

}
