/*
 * Shows a warranty screen with three text views that carry login, repair and video links, and a
 * title bar whose back icon returns to the previous screen. onCreate tints the status bar, binds
 * the views, fills the title bar and makes the links tappable.
 */
package com.dallatia.camviewplus.about;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class LoginOrRepairActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @BindView(R.id.cdoubles_login_link)
    TextView loginTextView;

    @BindView(R.id.cdoubles_repair_link)
    TextView repairTextView;

    @BindView(R.id.cdoubles_video_link)
    TextView videoLinkTextView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_or_repair ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable statusBarDrawable = getResources().getDrawable(R.drawable.shape_toolbar_bg, getTheme());
        StatusBarUtils.setDrawable(LoginOrRepairActivity.this, statusBarDrawable);
        // Binding must come before changeToolbar and the setMovementMethod calls, because both use
        // the bound fields.
        ButterKnife.bind(this);
        changeToolbar(getString(R.string.ids_warranty), R.drawable.ic_back);
        // LinkMovementMethod lets taps on link spans in these texts open their targets; without it
        // the links show but do nothing.
        loginTextView.setMovementMethod(LinkMovementMethod.getInstance());
        repairTextView.setMovementMethod(LinkMovementMethod.getInstance());
        videoLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void changeToolbar(String title, int iconId) {
        titleBarTv.setText(title);
        // An id of 0 or less hides the icon instead of loading a drawable.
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
