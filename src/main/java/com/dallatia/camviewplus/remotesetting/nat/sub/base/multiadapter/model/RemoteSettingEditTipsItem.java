/*
 * Editable text row that checks its String value against a rule chosen by regexType and reports
 * the result through LiveData. The TipsAfterTextChanged watcher, handed out by
 * getAfterTextChanged, calls checkTextRegex after each edit. Most rules put a message in
 * errorText, or an empty string once the text passes. The port rule instead sets isPortError and
 * may rewrite the value.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.NetworkAddressValidator;
import com.dallatia.camviewplus.utils.AppLog;

public class RemoteSettingEditTipsItem extends MultiItemBase<String> {
    private static final String TAG = "RemoteSettingEditTipsItem";
    /**
     * Selects the rule in checkTextRegex: 0 clears the error, 1 to 12 each pick a check, and any
     * other value changes nothing.
     */
    public int regexType = 0;
    private String tipsText;
    /**
     * Bounds used only by rules 9 and 12; min starts at 0, so the default range is 0 to 65535
     * inclusive.
     */
    private int maxValue = 65535;
    private int minValue;
    private MutableLiveData<String> errorText = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> isPortError = new MutableLiveData<>(false);
    /**
     * Created once with the item; as an inner class it validates this item's own value.
     */
    private TipsAfterTextChanged afterTextChanged = new TipsAfterTextChanged();
    private boolean imeActionDone = false;

    public RemoteSettingEditTipsItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_edit_tips_item;
    }

    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public int getRegexType() {
        return regexType;
    }

    public void setRegexType(int regexType) {
        this.regexType = regexType;
    }

    public boolean isImeActionDone() {
        return imeActionDone;
    }

    public void setImeActionDone(boolean imeActionDone) {
        this.imeActionDone = imeActionDone;
    }

    /**
     * Runs the rule for regexType on text and publishes the outcome. A branch that passes sets
     * errorText to empty, so an old message is cleared.
     */
    public void checkTextRegex(String text) {
        switch (regexType) {
            case 0:
                errorText.setValue("");
                break;
            // Rules 1, 2 and 3 share the same RegexUtils.isIP check and differ only in the message
            // shown.
            case 1:
                if (!RegexUtils.isIP(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_IP_FORMAT_ERROR));
                    break;
                }
                errorText.setValue("");
                break;
            case 2:
                if (!RegexUtils.isIP(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_SUBNET_MASK_NOT_VALID));
                    break;
                }
                errorText.setValue("");
                break;
            case 3:
                if (!RegexUtils.isIP(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_GATEWAY_NOT_VALID));
                    break;
                }
                errorText.setValue("");
                break;
            // Rules 4 and 5 use the project's IPv6 validators instead of RegexUtils.
            case 4:
                if (!NetworkAddressValidator.isIpv6Address(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_IP_ADDRESS_NOT_VALID));
                    break;
                }
                errorText.setValue("");
                break;
            case 5:
                if (!NetworkAddressValidator.isIpv6Gateway(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_GATEWAY_NOT_VALID));
                    break;
                }
                errorText.setValue("");
                break;
            case 6:
                if (!RegexUtils.isIP(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_DOMAIN_NAME_ILLEGAL));
                    break;
                }
                errorText.setValue("");
                break;
            // Rules 7, 8 and 11 only require non-empty text. TextUtils.isEmpty treats null as
            // empty, so a value that was never set also fails.
            case 7:
                if (TextUtils.isEmpty(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_NO_USERNAME));
                    break;
                }
                errorText.setValue("");
                break;
            case 8:
                if (TextUtils.isEmpty(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_NO_PASSWORD));
                    break;
                }
                errorText.setValue("");
                break;
            // Port rule: out-of-range input is clamped in the value instead of being reported in
            // errorText. With the default range, 70000 becomes 65535 and 12345 passes; after
            // setMin(1), 0 becomes 1.
            case 9:
                try {
                    int port = Integer.parseInt(text);
                    if (port > maxValue) {
                        isPortError.setValue(true);
                        getLabelValue().setValue(String.valueOf(maxValue));
                    } else if (port < minValue) {
                        isPortError.setValue(true);
                        getLabelValue().setValue(String.valueOf(minValue));
                    } else {
                        isPortError.setValue(false);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    getLabelValue().setValue("");
                    isPortError.setValue(true);
                }
                // Runs after every outcome of the port rule, so this rule never leaves a message
                // in errorText.
                errorText.setValue("");
                break;
            case 10:
                if (!RegexUtils.isEmail(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_EMIAL_FORMAT_ERROR));
                    break;
                }
                errorText.setValue("");
                break;
            case 11:
                if (TextUtils.isEmpty(text)) {
                    errorText.setValue(StringUtils.getString(R.string.IDS_SMPT_SEVER_NO_EMPTY));
                    break;
                }
                errorText.setValue("");
                break;
            // Range rule: it reports the allowed span as text and never changes the value. Empty
            // or unparsable text leaves port at 0. String.valueOf turns null into the text null,
            // so null also reaches parseInt, fails and is logged.
            case 12:
                int port = 0;
                if (!StringUtils.isEmpty(String.valueOf(text))) {
                    try {
                        port = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        AppLog.error(TAG, "parseInt: " + e.getMessage());
                    }
                }
                // With min 1, the input 0 or abc gives the message 1~65535; with the default min
                // of 0 both pass as port 0.
                if (!(port >= minValue && port <= maxValue)) {
                    errorText.setValue(minValue + "~" + maxValue);
                } else {
                    errorText.setValue("");
                }
                break;
            default:
                break;
        }
    }

    public TipsAfterTextChanged getAfterTextChanged() {
        return afterTextChanged;
    }

    public MutableLiveData<String> getErrorText() {
        return errorText;
    }

    public MutableLiveData<Boolean> getIsPortError() {
        return isPortError;
    }

    /**
     * Neither setter checks that min stays at or below max. If min is greater, rule 12 always
     * reports an error and rule 9 clamps to max first.
     */
    public void setMax(int max) {
        this.maxValue = max;
    }

    public void setMin(int min) {
        this.minValue = min;
    }

    public class TipsAfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
        @SuppressLint("RestrictedApi")
        @Override
        public void afterTextChanged(Editable s) {
            // Ignores the Editable and validates labelValue, so the edited text must already be in
            // that LiveData when this runs.
            checkTextRegex(getLabelValue().getValue());
        }
    }
}
