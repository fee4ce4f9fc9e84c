/*
 * Loads the users and the password rule together, then publishes rows either for the whole list or
 * for one user, with editingKey telling which view is current. Saving and disabling both build a
 * one-user user_info request. A new password is first sealed through TransKeyHelper before the
 * request is sent, and a successful save reloads everything, which returns to the list.
 * primaryData holds the last loaded users and is read by every later step, so editUser,
 * checkDataChanged and setUser need a successful query first.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.TransKeyHelper;
import com.dallatia.network.api.UserApi;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.AccountRuleBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * View model of the users page: the device's users (SystemConfig/User) and its password rule
 * (AccountRules). A user is edited in place of the list: on or off (not the admin), a new password
 * with its strength, and the password again. A new password must keep the rule's length and
 * strength and match its confirmation; it goes to the device sealed with the device's public key
 * (base_enc_password), and the device's next login checks it.
 */
public class UserViewModel extends BaseRemoteSettingViewModel<UserInfoResponseBean> {

    /**
     * Compared with a user's name to hide that user's on-off row and to keep it enabled on every
     * save.
     */
    private static final String ADMIN = UserApi.LowerUserNames.lowerAdmin;

    private final MutableLiveData<List<MultiItemEntity>> userItems = new MutableLiveData<>();
    /** The title of the page: the users, or the name of the user being edited. */
    public final MutableLiveData<String> title = new MutableLiveData<>();
    private AccountRuleBean rule;
    /** The key in user_info of the user being edited, null while the list shows. */
    private String editingKey;
    /**
     * The editing rows, made anew on each editUser and read by checkDataChanged and saveUser.
     */
    private SwitchItem enableItem;
    private PasswordEditItem passwordItem;
    private PasswordEditItem confirmItem;
    private PasswordStrengthItem strengthItem;

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // queryUsers reads the login info, so there is nothing to query without it.
        if (device == null || device.getApiLoginInfo() == null) {
            return;
        }
        queryUsers(false);
    }

    public void queryUsers(boolean isRefresh) {
        loadingEvent.setValue(true);
        // zip waits for both replies and passes on only the users; an error in either request goes
        // to the error handler.
        Observable.zip(UserApi.getUser(context, new ApiRequest<>(), device.getApiLoginInfo()),
                        UserApi.getAccountRule(context, new ApiRequest<>(), device.getApiLoginInfo()),
                        (users, rules) -> {
                            // The rule is stored while the replies are combined, before the users
                            // reach the main thread. A rule reply without data leaves rule null,
                            // and checkPassword then falls back to its defaults.
                            rule = rules.getData();
                            return users;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingEvent.setValue(false);
                    // A failed result or missing user_info shows the query-failure dialog and
                    // keeps the previous primaryData.
                    if (!SUCCESS.equals(response.getResult()) || response.getData() == null || response.getData().getUserInfo() == null) {
                        appearQueryException.setValue(true);
                        return;
                    }
                    primaryData = response.getData();
                    showUsers();
                    // refreshEvent is raised only for a user refresh, not for the first load or a
                    // retry.
                    if (isRefresh) {
                        refreshEvent.setValue(true);
                    }
                }, error -> {
                    loadingEvent.setValue(false);
                    appearQueryException.setValue(true);
                });
    }

    /** The users' rows. */
    public void showUsers() {
        editingKey = null;
        title.setValue(getString(R.string.IDS_SETTINGS_SYS_ACCOUNT_MANAGER));
        List<MultiItemEntity> items = new ArrayList<>();
        // Rows follow the iteration order of the user_info map the device returned.
        for (Map.Entry<String, UserInfoResponseBean.UserInfo> user : primaryData.getUserInfo().entrySet()) {
            items.add(new UserItem(R.id.remote_setting_user_item, user.getValue().getUsername(), user.getKey()));
        }
        userItems.setValue(items);
    }

    /** The rows of the user of key, in place of the list. */
    public void editUser(String key) {
        UserInfoResponseBean.UserInfo user = primaryData.getUserInfo().get(key);
        editingKey = key;
        title.setValue(user.getUsername());
        List<MultiItemEntity> items = new ArrayList<>();
        // The on-off row is made even for the admin, though it is not shown, because
        // checkDataChanged and saveUser read it.
        enableItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_USER_ENABLE));
        enableItem.getLabelValue().setValue(user.isUserEnable());
        if (!ADMIN.equals(user.getUsername())) {
            items.add(enableItem);
        }
        passwordItem = new PasswordEditItem(R.id.remote_setting_user_password, getString(R.string.framework_new_password));
        strengthItem = new PasswordStrengthItem(R.id.remote_setting_user_password_strength, getString(R.string.IDS_PASSWORD_STRENGTH));
        confirmItem = new PasswordEditItem(R.id.remote_setting_user_password, getString(R.string.framework_verify_password));
        // Both password rows share one item type, and the strength row sits between them.
        Collections.addAll(items, passwordItem, strengthItem, confirmItem);
        userItems.setValue(items);
    }

    public boolean isEditing() {
        return editingKey != null;
    }

    /** A password typed, or the user turned on or off, and not saved yet. */
    public boolean checkDataChanged() {
        // Only a typed new password or a changed on-off state counts as a change; an empty
        // password field with the original state leaves nothing to save.
        return isEditing() && (!StringUtils.isEmpty(passwordItem.getLabelValue().getValue())
                || !enableItem.getLabelValue().getValue().equals(primaryData.getUserInfo().get(editingKey).isUserEnable()));
    }

    /**
     * The rule's complaint about a new password and its confirmation (a string id), 0 when it may be
     * saved.
     */
    public int checkPassword(String password, String confirm) {
        // Missing rule bounds default to at least one character and no upper limit. Example with
        // min 6, max 16 and strength 2: "abcdef" passes the length test but scores 1, so it is too
        // weak; "abcDe1" scores 3 and then must equal confirm.
        int min = rule == null || rule.getMinLen() == null ? 1 : rule.getMinLen();
        int max = rule == null || rule.getMaxLen() == null ? Integer.MAX_VALUE : rule.getMaxLen();
        if (password.length() < min || password.length() > max) {
            return R.string.IDS_PASSWORD_LENGTH_LIMIT;
        }
        if (rule != null && rule.getMinStrength() != null && PasswordStrengthItem.strengthOf(password) < rule.getMinStrength()) {
            return R.string.IDS_PASSWORD_TOO_WEAK;
        }
        return password.equals(confirm) ? 0 : R.string.IDS_PASSWORD_NOT_MATCH;
    }

    /** Saves the user being edited; the list shows again once it is saved. */
    public void saveUser() {
        if (!isEditing()) {
            return;
        }
        String password = passwordItem.getLabelValue().getValue();
        // An empty password field skips the checks, and only the on-off state is saved.
        if (!StringUtils.isEmpty(password)) {
            // A missing confirmation is compared as an empty string, so it matches no typed
            // password.
            int complaint = checkPassword(password, StringUtils.null2Length0(confirmItem.getLabelValue().getValue()));
            if (complaint != 0) {
                // The length complaint is formatted with the rule's bounds; the other complaints
                // are plain strings.
                ToastUtils.showShort(complaint == R.string.IDS_PASSWORD_LENGTH_LIMIT
                        ? context.getString(complaint, rule.getMinLen(), rule.getMaxLen()) : getString(complaint));
                return;
            }
        }
        setUser(editingKey, enableItem.getLabelValue().getValue(), password);
    }

    /** Turns a user (not the admin) off. */
    public void disableUser(String key) {
        // No password is sent, and setUser keeps the admin enabled whatever is asked.
        setUser(key, false, null);
    }

    private void setUser(String key, boolean enable, String password) {
        UserInfoResponseBean.UserInfo user = new UserInfoResponseBean.UserInfo();
        user.setUsername(primaryData.getUserInfo().get(key).getUsername());
        // The admin is always sent as enabled, so neither saving nor disabling can turn it off.
        user.setUserEnable(enable || ADMIN.equals(user.getUsername()));
        user.setPasswordEnable(true);
        UserInfoResponseBean request = new UserInfoResponseBean();
        // The request names only this one user, under its key.
        request.setUserInfo(Collections.singletonMap(key, user));
        ApiRequest<UserInfoResponseBean> body = new ApiRequest<>();
        body.setData(request);
        loadingEvent.setValue(true);
        // With no password the request goes as it is; with one, it waits for the cipher from
        // TransKeyHelper.
        Observable<UserInfoResponseBean> sealed = StringUtils.isEmpty(password) ? Observable.just(request)
                : TransKeyHelper.getTransKey(context, device.getApiLoginInfo(), password).map(cipher -> {
                    // user is already inside request, which body holds, so setting the cipher here
                    // changes what is sent in the next step.
                    user.setBaseEncPassword(cipher);
                    return request;
                });
        // The flatMap ignores its input and sends body, which already carries any cipher. A
        // failure while sealing or sending shows the save-failed toast.
        sealed.flatMap(data -> UserApi.setUser(context, body, device.getApiLoginInfo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, error -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    private void onSaved(BaseResponse<EmptyData> response) {
        loadingEvent.setValue(false);
        if (!SUCCESS.equals(response.getResult())) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
        // Reloading runs showUsers again, which clears editingKey and returns to the list.
        queryUsers(false);
    }

    public MutableLiveData<List<MultiItemEntity>> getUserItems() {
        return userItems;
    }

    public PasswordEditItem getPasswordItem() {
        return passwordItem;
    }

    public PasswordStrengthItem getStrengthItem() {
        return strengthItem;
    }
}
