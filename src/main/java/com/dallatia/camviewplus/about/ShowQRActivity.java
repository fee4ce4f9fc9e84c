/*
 * Shows the app-sharing screen. The layout is inflated through data binding and given an
 * AppShareViewModel built with this activity, and the title bar's back icon calls onBackPressed.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityShowQrBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class ShowQRActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    private AppShareViewModel mViewModel;
    private ActivityShowQrBinding mBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_qr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes from DataBindingUtil with the same layout id, and ButterKnife
        // binds afterwards so that it finds the title views inside that bound layout.
        mBinding = DataBindingUtil.setContentView(ShowQRActivity.this, getLayoutResId());
        ButterKnife.bind(ShowQRActivity.this);
        StatusBarUtils.setDrawable(ShowQRActivity.this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        changeToolbar(getString(R.string.ABOUT_SHARP_APP), R.drawable.ic_back);
        // The view model is created after the toolbar is set up and is then handed to the
        // binding's viewModel variable.
        mViewModel = new AppShareViewModel(this);
        mBinding.setViewModel(mViewModel);
    }

    private void changeToolbar(String title, int iconId) {
        titleBarTv.setText(title);
        // A positive id shows the icon; 0 or less hides it.
        if (iconId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(iconId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_menu})
    public void onclick(View view) {
        onBackPressed();
    }
}
