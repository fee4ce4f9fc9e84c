/*
 * Binds a SmartHomeSetting to the screen in both directions: clicks call its bind, unbind, stream
 * and save actions, and its observable userName, bindEnable and mainStream fields push every
 * change back through mChanged into the setting's values and the views. Progress and the account
 * prompt are driven by ActionEvents received on the main thread through EventBus. The screen needs
 * a stored device; without one it closes before any view or subscription is set up.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The smart-home screen of the stored device given by "DevicePrimaryKey": the Google or Amazon
 * account bound to the device, bind (asks for the account), unbind, the stream it shows, save.
 */
public class SmartHomeActivity extends AppCompatActivity {
    private SmartHomeSetting mSetting;
    private ProgressDialog mProgressDialog;
    private TextView mUserView;
    private TextView mBindView;
    private RadioButton mMainStream;
    private RadioButton mSubStream;
    /**
     * One callback serves all three observed fields, so any change refreshes every view;
     * mainStream true maps to stream 0 and false to 1.
     */
    private final Observable.OnPropertyChangedCallback mChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // the account and stream shown are the ones Save and Unbind send
            mSetting.setEmail(mSetting.userName.get());
            mSetting.setScreenStream(mSetting.mainStream.get() ? 0 : 1);
            showState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1 as the key.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        // Leaving before setContentView means no views, callbacks or EventBus registration exist
        // for this instance.
        if (device == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_smart_home);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.SMARTHOME_TITLE);
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        mUserView = findViewById(R.id.smarthome_user);
        mBindView = findViewById(R.id.smarthome_bind);
        mMainStream = findViewById(R.id.smarthome_main_stream);
        mSubStream = findViewById(R.id.smarthome_sub_stream);
        mProgressDialog = new ProgressDialog(this);
        mSetting = new SmartHomeSetting(this);
        mSetting.setDevice(device);
        mSetting.userName.addOnPropertyChangedCallback(mChanged);
        mSetting.bindEnable.addOnPropertyChangedCallback(mChanged);
        mSetting.mainStream.addOnPropertyChangedCallback(mChanged);
        // The button follows the bound state: when bindEnable is true it unbinds, otherwise it
        // starts a bind, matching the text showState gives it.
        mBindView.setOnClickListener(v -> {
            if (mSetting.bindEnable.get()) {
                mSetting.unBind();
            } else {
                mSetting.bind();
            }
        });
        mMainStream.setOnClickListener(v -> mSetting.onCheckMainStream());
        mSubStream.setOnClickListener(v -> mSetting.onCheckSubStream());
        findViewById(R.id.smarthome_save).setOnClickListener(v -> mSetting.save());
        // Registration and the first showState come before setSmartHomeType, so any event or
        // property change it leads to finds the subscription and views in place.
        EventBus.getDefault().register(this);
        showState();
        mSetting.setSmartHomeType(getIntent().getIntExtra("SmartHomeType", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers the early finish in onCreate, where registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showState() {
        mUserView.setText(mSetting.userName.get());
        mBindView.setText(mSetting.bindEnable.get() ? R.string.SMARTHOME_UNBIND : R.string.SMARTHOME_BIND);
        mMainStream.setChecked(mSetting.mainStream.get());
        mSubStream.setChecked(!mSetting.mainStream.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        switch (event.getEventType()) {
            case ShowProgressBar:
                mProgressDialog.show();
                break;
            case DisMissProgressBar:
                mProgressDialog.dismiss();
                break;
            case GetSmartHomeAccount:
                askAccount();
                break;
            default:
                break;
        }
    }

    /** The account to bind; once entered the bind is sent. */
    private void askAccount() {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(this);
        builder.setTitle(R.string.SMARTHOME_ACCOUNT).setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, (dialog, which) -> {
                    // The trimmed text becomes the email before OP_BIND is sent; the
                    // ShowProgressBar event goes through the bus and comes back to this activity's
                    // onActionEvent, which shows the progress dialog.
                    mSetting.setEmail(builder.getEditText().getText().toString().trim());
                    dialog.dismiss();
                    EventBus.getDefault().post(new ActionEvent(com.dallatia.camviewplus.model.data.RSDefine.ActionEventType.ShowProgressBar));
                    mSetting.setSmartInfo(SmartHomeSetting.OP_BIND);
                })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, (dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
