/*
 * Shows one switch for the user plan, backed by the "enableBugly" preference and BuglyUtils, and
 * reloads it from the preference on each onResume. Turning the switch off disables the plan at
 * once. Turning it on enables the plan directly when no privacy policy URL is configured;
 * otherwise it opens PrivacyPolicyActivity with agree buttons and lets onActivityResult apply the
 * user's answer.
 */
package com.dallatia.camviewplus.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.SwitchCompat;
import com.dallatia.camviewplus.utils.BuglyUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

public class UserPlanActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @NonNull
    @BindView(R.id.switch_user_plan)
    SwitchCompat userPlanSwitch;
    /**
     * Local copy of the stored flag, refreshed in onResume and flipped by the switch listener when
     * the policy screen is not involved.
     */
    private boolean isAgreeUserPlan = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_toolbar_bg, getTheme()));
        changeToolbar(getString(R.string.ABOUT_USER_PLAN), R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the stored flag is re-read and the switch follows any
        // change made while another screen was in front.
        initUserPlanSwitch();
    }

    private void changeToolbar(String title, int iconId) {
        titleBarTv.setText(title);
        if (iconId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(iconId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    private void initUserPlanSwitch() {
        isAgreeUserPlan = PreferenceUtils.getBoolean(this, "enableBugly", false);
        userPlanSwitch.setChecked(isAgreeUserPlan);
        userPlanSwitch.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.switch_user_plan:
                    if (isAgreeUserPlan) {
                        isAgreeUserPlan = false;
                        BuglyUtils.enableBugly(UserPlanActivity.this, false);
                    } else {
                        // With no policy URL there is nothing to agree to, so the plan is enabled
                        // directly.
                        if (TextUtils.isEmpty(ProductHolder.config.getPrivacyPolicyUrl())) {
                            isAgreeUserPlan = true;
                            BuglyUtils.enableBugly(UserPlanActivity.this, true);
                        }  else {
                            // The policy screen is opened for a result with its agree buttons; its
                            // answer is applied in onActivityResult, not here.
                            Intent intent = new Intent(UserPlanActivity.this, PrivacyPolicyActivity.class);
                            intent.putExtra("isShowAgreeLayout", true);
                            intent.putExtra("isFromUserPlanActivity", true);
                            startActivityForResult(intent, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, since this screen starts only one activity for a
        // result. RESULT_OK enables the plan and checks the switch. RESULT_CANCELED, which also
        // comes back when the policy screen is left through its back icon without a result,
        // disables the plan and unchecks the switch.
        switch (resultCode) {
            case Activity.RESULT_OK:
                BuglyUtils.enableBugly(this, true);
                userPlanSwitch.setChecked(true);
                break;
            case Activity.RESULT_CANCELED:
                BuglyUtils.enableBugly(this, false);
                userPlanSwitch.setChecked(false);
                break;
            default:
                break;
        }
    }
}
