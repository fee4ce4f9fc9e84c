package com.dallatia.camviewplus.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class AppStoreUtils {
    private static final String APP_STORE_LOG_TAG = "AppStoreUtils";

    /**
     * 是否已经安装商店
     */
    public static boolean isAppStoreInstalled(Context context, String store_pkgname) {
        // A null or empty name returns false before any PackageManager query is made.
        if (TextUtils.isEmpty(store_pkgname)) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();// 获取packManager
        // Flags 0 ask for basic PackageInfo only. The names are copied into a list so the check is
        // a plain contains, and a null result leaves the list empty, giving false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (PackageInfo info : pinfo) {
                pName.add(info.packageName);
            }
        }
        return pName.contains(store_pkgname);
    }

    /**
     * start 应用市场
     */
    public static void openAppStore(Context context, String store_pkgname) {
        // The argument is passed on unchanged as the id in the Play details URL.
        openGooglePlay(context, store_pkgname);
    }

    /**
     * 在指定的应用市场中打开应用详情页
     */
    private static void openAppStore(Context context, String storePkgname, String appPkg) {
        if (TextUtils.isEmpty(appPkg)) return;
        try {
            // 注意这里Uri的格式
            Uri marketUri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            if (!TextUtils.isEmpty(storePkgname)) {
                intent.setPackage(storePkgname);
            }
            // NEW_TASK lets startActivity run from a non-Activity context. Any launch exception is
            // only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开google play
    private static void openGooglePlay(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return;

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Checking for a matching default activity first means nothing is started when no browser
        // or store can open the URL.
        ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveActivity != null) {
            try {
                ActivityUtils.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
