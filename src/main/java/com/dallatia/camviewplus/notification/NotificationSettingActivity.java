/*
 * Inflates one row per device push presenter that NotificationViewModel offers, and listens to the
 * view model's UIUpdateObservable. On each change the screen reads the latest Intent and then
 * shows or hides the progress view, or shows a toast. The view model is told of onResume and
 * onStop so its work follows the activity's visible life.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.LayoutNotificationsettingBinding;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * Push settings: one row a stored device with its push switch (NotificationViewModel's
 * DevicePushSettingViewModels); a progress bar shows while PushRegisterIntentService works.
 */
public class NotificationSettingActivity extends AppCompatActivity {
    private NotificationViewModel mViewModel;
    private View mProgress;

    /**
     * Each change reads only the current Intent; an Intent that is null, carries another action,
     * or is a toast without "msg" changes nothing.
     */
    private final Observable.OnPropertyChangedCallback mUiCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Intent intent = mViewModel.uiUpdateObservable.getUpdateUI();
            String action = intent == null ? null : intent.getAction();
            // Calling equals on the constant first means a null action simply matches no branch.
            if (RSDefine.ActionEventType.ShowProgressBar.getValue().equals(action)) {
                mProgress.setVisibility(View.VISIBLE);
            } else if (RSDefine.ActionEventType.DisMissProgressBar.getValue().equals(action)) {
                mProgress.setVisibility(View.GONE);
            } else if (RSDefine.ActionEventType.ShowToast.getValue().equals(action) && intent.hasExtra("msg")) {
                Toast.makeText(NotificationSettingActivity.this, intent.getStringExtra("msg"), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_setting_act);
        mProgress = findViewById(R.id.notify_setting_progress);
        mViewModel = new NotificationViewModel();
        mViewModel.uiUpdateObservable.addOnPropertyChangedCallback(mUiCallback);
        ViewGroup list = findViewById(R.id.notify_setting_list);
        for (DevicePushSettingViewModel presenter : mViewModel.devicePresenters) {
            // attachToRoot true adds each row to the list in presenter order, with the presenter
            // bound as the row's data.
            LayoutNotificationsettingBinding.inflate(getLayoutInflater(), list, true).setData(presenter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }
}
