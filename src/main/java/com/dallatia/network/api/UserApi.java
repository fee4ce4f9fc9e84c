/*
 * Wraps the user configuration endpoints as RxJava Observables: account rules, user info and its
 * ranges, user permissions, and saving users or permissions. Every request method serializes the
 * caller's ApiRequest with the shared Gson, builds the URL from the login info, and passes the
 * session cookie, token and a typed reply to ApiImpl.loadData. User info and user permissions
 * share the Get and Set paths; the two calls differ only in the body sent and the type the reply
 * is parsed into. The class also defines fixed account names (admin plus user1 to user32) in lower
 * and upper case.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.AccountRuleBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermission;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionRequest;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionSaveRequest;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * explain ：用户配置相关接口
 */
public class UserApi {

    /**
     * Action name strings; interface fields are implicitly public static final, so these are
     * compile-time constants usable in switch labels.
     */
    public interface UserActionNames {
        String savePasswordAction = "SavePassword";
        String savePermissionAction = "SavePermission";
        String getPermissionAction = "GetPermission";
    }

    /**
     * Holds 33 names: index 0 is ADMIN and index n is USERn for n from 1 to 32. It lines up entry
     * by entry with lowerUserNames, so an index found in one array gives the same account's
     * other-case spelling in the other.
     */
    public static final String[] upperUserNames = {UpperUserNames.upperAdmin, UpperUserNames.upperUser1, UpperUserNames.upperUser2,
            UpperUserNames.upperUser3, UpperUserNames.upperUser4, UpperUserNames.upperUser5, UpperUserNames.upperUser6, UpperUserNames.upperUser7,
            UpperUserNames.upperUser8, UpperUserNames.upperUser9, UpperUserNames.upperUser10, UpperUserNames.upperUser11,
            UpperUserNames.upperUser12, UpperUserNames.upperUser13, UpperUserNames.upperUser14, UpperUserNames.upperUser15,
            UpperUserNames.upperUser16, UpperUserNames.upperUser17, UpperUserNames.upperUser18, UpperUserNames.upperUser19,
            UpperUserNames.upperUser20, UpperUserNames.upperUser21, UpperUserNames.upperUser22, UpperUserNames.upperUser23,
            UpperUserNames.upperUser24, UpperUserNames.upperUser25, UpperUserNames.upperUser26, UpperUserNames.upperUser27,
            UpperUserNames.upperUser28, UpperUserNames.upperUser29, UpperUserNames.upperUser30, UpperUserNames.upperUser31,
            UpperUserNames.upperUser32};

    /**
     * Same 33-entry order as upperUserNames in lower case, e.g. index 0 is "admin" and index 5 is
     * "user5".
     */
    public static final String[] lowerUserNames = {LowerUserNames.lowerAdmin, LowerUserNames.lowerUser1, LowerUserNames.lowerUser2,
            LowerUserNames.lowerUser3, LowerUserNames.lowerUser4, LowerUserNames.lowerUser5, LowerUserNames.lowerUser6, LowerUserNames.lowerUser7,
            LowerUserNames.lowerUser8, LowerUserNames.lowerUser9, LowerUserNames.lowerUser10, LowerUserNames.lowerUser11,
            LowerUserNames.lowerUser12, LowerUserNames.lowerUser13, LowerUserNames.lowerUser14, LowerUserNames.lowerUser15,
            LowerUserNames.lowerUser16, LowerUserNames.lowerUser17, LowerUserNames.lowerUser18, LowerUserNames.lowerUser19,
            LowerUserNames.lowerUser20, LowerUserNames.lowerUser21, LowerUserNames.lowerUser22, LowerUserNames.lowerUser23,
            LowerUserNames.lowerUser24, LowerUserNames.lowerUser25, LowerUserNames.lowerUser26, LowerUserNames.lowerUser27,
            LowerUserNames.lowerUser28, LowerUserNames.lowerUser29, LowerUserNames.lowerUser30, LowerUserNames.lowerUser31,
            LowerUserNames.lowerUser32};


    /**
     * 用户名 user1
     */
    public interface LowerUserNames {
        /**
         * Lower-case account spellings; as interface fields they are implicitly public static
         * final.
         */
        String lowerAdmin = "admin";
        String lowerUser1 = "user1";
        String lowerUser2 = "user2";
        String lowerUser3 = "user3";
        String lowerUser4 = "user4";
        String lowerUser5 = "user5";
        String lowerUser6 = "user6";
        String lowerUser7 = "user7";
        String lowerUser8 = "user8";
        String lowerUser9 = "user9";
        String lowerUser10 = "user10";
        String lowerUser11 = "user11";
        String lowerUser12 = "user12";
        String lowerUser13 = "user13";
        String lowerUser14 = "user14";
        String lowerUser15 = "user15";
        String lowerUser16 = "user16";
        String lowerUser17 = "user17";
        String lowerUser18 = "user18";
        String lowerUser19 = "user19";
        String lowerUser20 = "user20";
        String lowerUser21 = "user21";
        String lowerUser22 = "user22";
        String lowerUser23 = "user23";
        String lowerUser24 = "user24";
        String lowerUser25 = "user25";
        String lowerUser26 = "user26";
        String lowerUser27 = "user27";
        String lowerUser28 = "user28";
        String lowerUser29 = "user29";
        String lowerUser30 = "user30";
        String lowerUser31 = "user31";
        String lowerUser32 = "user32";
    }

    /**
     * 用户名 USER1
     */
    public interface UpperUserNames {
        /**
         * Upper-case spellings of the same accounts as LowerUserNames, entry for entry.
         */
        String upperAdmin = "ADMIN";
        /**
         * 用户名 USER1
         */
        String upperUser1 = "USER1";
        String upperUser2 = "USER2";
        String upperUser3 = "USER3";
        String upperUser4 = "USER4";
        String upperUser5 = "USER5";
        String upperUser6 = "USER6";
        String upperUser7 = "USER7";
        String upperUser8 = "USER8";
        String upperUser9 = "USER9";
        String upperUser10 = "USER10";
        String upperUser11 = "USER11";
        String upperUser12 = "USER12";
        String upperUser13 = "USER13";
        String upperUser14 = "USER14";
        String upperUser15 = "USER15";
        String upperUser16 = "USER16";
        String upperUser17 = "USER17";
        String upperUser18 = "USER18";
        String upperUser19 = "USER19";
        String upperUser20 = "USER20";
        String upperUser21 = "USER21";
        String upperUser22 = "USER22";
        String upperUser23 = "USER23";
        String upperUser24 = "USER24";
        String upperUser25 = "USER25";
        String upperUser26 = "USER26";
        String upperUser27 = "USER27";
        String upperUser28 = "USER28";
        String upperUser29 = "USER29";
        String upperUser30 = "USER30";
        String upperUser31 = "USER31";
        String upperUser32 = "USER32";
    }

    /**
     * 获取账户规则配置
     */
    public static Observable<BaseResponse<AccountRuleBean>> getAccountRule(Context context, ApiRequest<EmptyData> request, ApiLoginInfo apiLoginInfo) {
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
                }.getType());

        // The anonymous TypeToken subclass keeps the AccountRuleBean argument, so loadData can
        // parse the reply data into that bean and not a raw structure.
        Type returnType = new TypeToken<BaseResponse<AccountRuleBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, accountRulesPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    /**
     * 获取用户信息
     */
    public static Observable<BaseResponse<UserInfoResponseBean>> getUser(Context context, ApiRequest<EmptyData> request, ApiLoginInfo apiLoginInfo) {
        // Takes the same caller-built empty request as getAccountRule; the reply is parsed as
        // UserInfoResponseBean.
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
                }.getType());

        Type returnType = new TypeToken<BaseResponse<UserInfoResponseBean>>() {
        }.getType();
        // Shares userGetPath with getUserPermission; the two calls differ only in the body sent
        // and the reply type.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, userGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    /**
     * 获取用户权限
     */
    public static Observable<BaseResponse<Map<String, UserPermission.UserInfo>>> getUserPermission(Context context, ApiRequest<UserPermissionRequest> request, ApiLoginInfo apiLoginInfo) {
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
                }.getType());

        // The reply data is read as a JSON object whose keys become map keys, each value parsed as
        // a UserPermission.UserInfo; e.g. {"user1": {...}} yields a map with one entry under
        // "user1".
        Type returnType = new TypeToken<BaseResponse<Map<String, UserPermission.UserInfo>>>() {
        }.getType();
        // Uses the same path as getUser.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, userGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    /**
     * 获取用户配置范围
     */
    public static Observable<BaseResponse<UserInfoRangeBean>> getUserRange(Context context, ApiRequest<EmptyData> request, ApiLoginInfo apiLoginInfo) {
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
                }.getType());

        Type returnType = new TypeToken<BaseResponse<UserInfoRangeBean>>() {
        }.getType();
        // Takes a caller-built empty request; the allowed ranges for user settings come back as
        // UserInfoRangeBean.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, userRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    /**
     * 设置用户信息
     */
    public static Observable<BaseResponse<EmptyData>> setUser(Context context, ApiRequest<UserInfoResponseBean> request, ApiLoginInfo apiLoginInfo) {
        // Sends the same bean type that getUser returns, so a user can be read, edited and written
        // back.
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<UserInfoResponseBean>>() {
                }.getType());
        Type returnType = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, userSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    /**
     * Posts to userSetPath like setUser, but with a UserPermissionSaveRequest body; the reply is
     * only the EmptyData envelope.
     */
    public static Observable<BaseResponse<EmptyData>> setUserPermission(Context context, ApiRequest<UserPermissionSaveRequest> request, ApiLoginInfo apiLoginInfo) {
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<UserPermissionSaveRequest>>() {
                }.getType());
        Type returnType = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, userSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    /**
     * Get path shared by getUser and getUserPermission.
     */
    private static final String userGetPath = "/API/SystemConfig/User/Get";
    /**
     * Set path shared by setUser and setUserPermission.
     */
    private static final String userSetPath = "/API/SystemConfig/User/Set";
    private static final String userRangePath = "/API/SystemConfig/User/Range";
    /**
     * Unlike the other three paths, this one is not under /API/SystemConfig/User.
     */
    private static final String accountRulesPath = "/API/AccountRules/Get";

}
