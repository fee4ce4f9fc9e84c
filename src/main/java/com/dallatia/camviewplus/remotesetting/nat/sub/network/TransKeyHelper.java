/*
 * Turns a plain password into a CipherInfo: it fetches a transfer key from the network API on the
 * io scheduler, then encrypts the password with CryptoUtils.encPassword. Failures arrive as
 * Observable errors rather than thrown exceptions.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import android.content.Context;
import android.text.TextUtils;

import com.dallatia.camviewplus.utils.crypto.CryptoUtils;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.response.CipherInfo;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransKeyHelper {
	private static final String TAG = "b";

	public static final String RESULT_SUCCESS = "success";

	public static Observable<CipherInfo> getTransKey(Context context, ApiLoginInfo apiLoginInfo, String password) {
		// Null and empty passwords both fail here, before any request is made.
		if (TextUtils.isEmpty(password)) {
			return Observable.error(new Exception("password isEmpty!"));
		}

		return NetworkConfigApi.getTransKey(context, apiLoginInfo).subscribeOn(Schedulers.io())
				.flatMap(response -> {
					if (RESULT_SUCCESS.equals(response.getResult())) {
						List<TransKeyResponseBean.KeyLists> keyLists = response.getData().getKeyLists();
						if (keyLists.isEmpty()) {
							return Observable.error(new Exception("keyList isEmpty!"));
						}
						// Only the first key in the list is used; any others are ignored.
						TransKeyResponseBean.KeyLists keyBean = keyLists.iterator().next();
						// A null seq is treated as 0.
						return Observable.just(CryptoUtils.encPassword(keyBean.getKey(), keyBean.getSeq() == null ? 0 : keyBean.getSeq(), password));
					} else {
						return Observable.error(new Exception("getTransKey request failed!"));
					}
				});
	}

}
