/*
 * Shows the saved device list in a RecyclerView bound to a ServerListViewModel, and lets the user
 * add, rename or delete devices. Lifecycle callbacks build the view and adapter, then hook the
 * model's device list and the repository's sort flag so that either change reloads the adapter.
 * Row actions arrive as EventBus DeviceEvents, received only while the fragment is resumed, and
 * open the delete, rename, loading or notice dialogs. Renaming goes either through the newer API,
 * whose reply ServerListSystemInfoConsumer handles, or through a background call, and both paths
 * end in updateNewDeviceName. Adding a device opens CaptureActivity after a camera permission
 * check, and its result refreshes the list.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DevListRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.customwidget.tutorialview.DeviceTutorialView;
import com.dallatia.camviewplus.databinding.ServerListFragBinding;
import com.dallatia.camviewplus.functions.DeviceFunctions;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.KeyboardUtil;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.api.SystemGeneralApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;


@RuntimePermissions
public class ServerListFragment extends BaseFragment {

	private final static String TAG = "ServerListFragment";

	@BindView(R.id.tv_title)
	TextView titleBarTv;
	@BindView(R.id.iv_title_menu)
	ImageView titleMenuImg;
	@BindView(R.id.iv_title_next)
	ImageView titleNextImg;
	/**
	 * Set in onAttach only when the host is MainActivity and cleared in onDetach, so code that
	 * runs after detach sees null.
	 */
	private MainActivity mMainActivity;
	private DevListRecyclerAdapter mAdapter;
	private RecyclerView mRecyclerView;
	private ServerListFragBinding mBinding;
	private List<RSDevice> mRSDeviceList;
	private ServerListViewModel mServerListViewModel;

	private ProgressDialog mProgressDialog;

	/**
	 * The same host object as mMainActivity, cast to FragmentCallback; the menu icon uses it to
	 * switch to the "Live" fragment.
	 */
	private FragmentCallback ifragmentCallBack;
	private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
	/**
	 * The device-type picker, kept so that intent2DeviceAdd and the device-limit checks can close
	 * it.
	 */
	private PopupWindow popu = null;

	/**
	 * The arguments bundle is empty; the fragment reads no arguments.
	 */
	public static ServerListFragment newInstance() {
		Bundle args = new Bundle();
		ServerListFragment fragment = new ServerListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public String getLogTag() {
		return TAG;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mMainActivity = null;
	}

	/**
	 * Any returning activity, including CaptureActivity with request code 0, reloads the adapter
	 * straight from the repository whatever the codes are, then updates the hasDevices flag.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<RSDevice> deviceList = deviceRepostiory.getList();
		mAdapter.setNewData(deviceList);
		checkDeviceSearchBoxStatus();
	}

	/**
	 * Order matters here: ButterKnife must bind before setUpToolBar touches the title views, and
	 * initData must fill the model before initRecycler reads devices.get() for the adapter.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mMainActivity != null) {
			mMainActivity.onDrawerSlideOpenAble(false);
		}
		StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mMainActivity, mMainActivity.mDrawerLayout,
				ContextCompat.getDrawable(mMainActivity, R.drawable.shape_statusbar_bg), true);
		ButterKnife.bind(this, mBinding.getRoot());
		setUpToolBar(mBinding.getRoot());
		mServerListViewModel.initData();
		addPropertyChangedCallback();
		// Observed with the view lifecycle owner, so the callback stops when the view is
		// destroyed.
		deviceRepostiory.sortIndexChanged.observe(getViewLifecycleOwner(), this::onSortIndexChanged);
		initRecycler();
		KeyboardUtil.setupHideKeyBoard(mBinding.getRoot());
	}

	/**
	 * A false value is ignored; a true value reloads the model and hands the reloaded list to the
	 * adapter.
	 */
	private void onSortIndexChanged(Boolean sortIndexChanged) {
		if (sortIndexChanged) {
			AppLog.d(TAG, "sortIndexChanged: %b", sortIndexChanged);
			mServerListViewModel.initData();
			mRSDeviceList = mServerListViewModel.devices.get();
			mAdapter.setNewData(mRSDeviceList);
		}
	}

	/**
	 * for check device list, then can clear the search box status
	 * */
	public void checkDeviceSearchBoxStatus() {
		// hasDevices is read by the layout binding; an empty list sets it to false.
		if (mServerListViewModel.devices.get().size() > 0){
			mServerListViewModel.hasDevices.set(true);
		}else {
			mServerListViewModel.hasDevices.set(false);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof MainActivity) {
			mMainActivity = (MainActivity) context;
			ifragmentCallBack = (FragmentCallback) context;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posted so that the first row has been laid out before getChildAt(0) is read as the
		// tutorial anchor.
		mRecyclerView.post(this::showTutorialIfNeeded);
		// The progress dialog is created here and dropped in onPause, so showLoading and
		// dismissLoading do nothing while the fragment is paused.
		initLoadingView();
		initBadge(mMainActivity, titleMenuImg);
		registerEvent();
		if (mAdapter.getViewModel() != null) {
			mAdapter.getViewModel().initRxBus();
		}
	}

	/**
	 * With rows present, the tutorial points at the first visible child. With none, the
	 * server-list tutorial shows only when the product config hides the user plan. Nothing shows
	 * once the fragment is detached.
	 */
	private void showTutorialIfNeeded() {
		int deviceCount = mAdapter.getData().size();
		if (deviceCount > 0) {
			View ancharView = mRecyclerView.getChildAt(0);
			if (ancharView != null && mMainActivity != null) {
				DeviceTutorialView.showDeviceListTutorialView(mMainActivity, ancharView);
			}
		} else {
			if (!ProductHolder.config.isShowUserPlan() && mMainActivity != null) {
				DeviceTutorialView.showServerListTutorialView(mMainActivity);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mAdapter.getViewModel() != null) {
			mAdapter.getViewModel().unRegisterRxBus();
		}
		// Empties the search text whenever the fragment stops, so the box starts blank when the
		// fragment is shown again.
		EditText searchBox = mBinding.searchBox;
		if (searchBox != null) {
			searchBox.getText().clear();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		cancelLoadingView();
		unregisterEvent();
		// Hides the soft keyboard if it is up, so it does not stay open over the next screen.
		if(KeyboardUtils.isSoftInputVisible(requireActivity())){
			KeyboardUtils.hideSoftInput(requireActivity());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the device-list callback added in onActivityCreated; without this the view
		// model would keep calling into this fragment.
		removePropertyChangedCallback();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.server_list_frag, container, false);
		// A new view model is made for each view; its data is filled later by initData in
		// onActivityCreated.
		mServerListViewModel = new ServerListViewModel();
		mBinding.setViewmodel(mServerListViewModel);
		return mBinding.getRoot();
	}

	private void setUpToolBar(View view) {
		changeToolbar(getString(R.string.SERVERLIST_TITLE), R.drawable.ic_back, R.drawable.ic_add);
	}

	private void registerEvent() {
		// onPause unregisters and onResume registers again. EventBus rejects a second registration
		// of the same subscriber, and the check avoids that error.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	private void unregisterEvent() {
		EventBus.getDefault().unregister(this);
	}

	private void initRecycler() {
		mRecyclerView = mBinding.recycler;
		mRSDeviceList = mServerListViewModel.devices.get();
		mAdapter = new DevListRecyclerAdapter(R.layout.device_list_item, mRSDeviceList, mMainActivity, this);
		mRecyclerView.setItemAnimator(new SlideInRightAnimator());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mMainActivity));
		mRecyclerView.addItemDecoration(new RecyclerViewDivider(mMainActivity, LinearLayout.VERTICAL, 8,
				ContextCompat.getColor(mMainActivity, R.color.colorPrimary)));
		mRecyclerView.setAdapter(mAdapter);
	}

	private void initLoadingView() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mMainActivity);
			mProgressDialog.setCancelable(false);
		}
	}

	/**
	 * Dismisses any visible dialog before dropping the reference, so no dialog is left on screen
	 * that nothing can close. initLoadingView makes a new one on the next resume.
	 */
	private void cancelLoadingView() {
		dismissLoading();
		mProgressDialog = null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission results are passed on to the helper, which then calls doCamera or
		// doWithoutCamera.
		CameraPermissionHelper.handleCameraPermissionResult(this, requestCode, grantResults);
	}

	/**
	 * The granted and denied paths both open the add screen; the deviceType field, set by the
	 * click handler, picks the kind that is passed on.
	 */
	@NeedsPermission("android.permission.CAMERA")
	public void doCamera() {
		intent2DeviceAdd(deviceType);
	}

	@OnPermissionDenied("android.permission.CAMERA")
	void doWithoutCamera() {
		intent2DeviceAdd(deviceType);
	}

	/**
	 * Closes the picker popup if one was shown, then starts CaptureActivity with request code 0;
	 * onActivityResult reloads the list when it returns.
	 */
	private void intent2DeviceAdd(int deviceType) {
		Intent intent = new Intent(mMainActivity, CaptureActivity.class);
		intent.putExtra("deviceType", deviceType);
		if (popu != null) {
			popu.dismiss();
		}
		startActivityForResult(intent, 0);
	}

	private void onSearchDeviceChange() {
		mRSDeviceList = mServerListViewModel.devices.get();
		mAdapter.setNewData(mRSDeviceList);
	}

	private void addPropertyChangedCallback() {
		mServerListViewModel.devices.addOnPropertyChangedCallback(mDeviceListChangedCallback);
	}

	private void removePropertyChangedCallback() {
		mServerListViewModel.devices.removeOnPropertyChangedCallback(mDeviceListChangedCallback);
	}

	/**
	 * Fires whenever the model's devices field is set, and pushes the new list to the adapter.
	 */
	Observable.OnPropertyChangedCallback mDeviceListChangedCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			AppLog.e(TAG, "onPropertyChanged");
			onSearchDeviceChange();
		}
	};

	/**
	 * Runs on the main thread. Event type 1 asks for a delete, 4 for a rename and 5 for a reload
	 * after a device change; 2 and 3 show and hide loading, and 6 shows the internal IP notice.
	 * Other types are ignored, as are types 1, 4 and 5 when the payload is not an RSDevice.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(DeviceEvent deviceEvent) {
		switch (deviceEvent.getEventType()) {
			case 1:
				if (deviceEvent.getObject() instanceof RSDevice) {
					showDeleteDialog((RSDevice) deviceEvent.getObject());
				}
				break;
			case 4:
				if (deviceEvent.getObject() instanceof RSDevice) {
					showEditDialog((RSDevice) deviceEvent.getObject());
				}
				break;
			case 5:
				if (deviceEvent.getObject() instanceof RSDevice) {
					mServerListViewModel.initData();
					mRecyclerView.getAdapter().notifyDataSetChanged();

					// Scrolls to the first row only when the changed device is marked as top.
					if (((RSDevice) deviceEvent.getObject()).getModel().isTop()) {
						mRecyclerView.smoothScrollToPosition(0);
					}

				}
				break;
			case 2:
				showLoading();
				break;
			case 3:
				dismissLoading();
				break;
			case 6:
				showInternalIpDialog();
				break;
		}
	}

	/**
	 * The rename result consumers call this as well. It does nothing when no dialog exists or the
	 * dialog is already hidden.
	 */
	final void dismissLoading() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private void showLoading() {
		if (mProgressDialog != null && !mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	// show deletion dialog
	private void showDeleteDialog(final RSDevice device) {
		if (device == null) {
			return;
		}
		DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mMainActivity);
		builder.setTitle(R.string.SERVERLIST_ALERTOR_TITLER).setMessage(R.string.SERVERLIST_DELETE_CONTENT).addAction(0,
				R.string.SERVERLIST_DELETE_CONFORM, 0, new CustomDialogAction.ActionListener() {

					@Override
					public void onClick(CustomDialog dialog, int which) {
						DeviceModel model = device.getModel();
						// With push on, this fragment does not remove the row. Instead the push
						// service receives the push type, push ID and primary key, with open set
						// to 0, under the ProcessDevicePush action. With no network, the dialog
						// closes with a toast and nothing else happens.
						if (model.getPushOn() == 1) {
							if (!NetworkUtils.isConnected()){
								dialog.dismiss();
								ToastUtils.showShort(R.string.IDS_EMAILTEST_DNS);
								return;
							}
							Bundle data = new Bundle();
							// Only the four known push types are copied; any other value leaves
							// PushType out of the bundle.
							if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
								data.putInt("PushType", RSDefine.RSPushType.BaiDuPush.getValue());
							} else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
								data.putInt("PushType", RSDefine.RSPushType.GCMPush.getValue());
							} else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
								data.putInt("PushType", RSDefine.RSPushType.DallaTiaPush.getValue());
							}else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
								data.putInt("PushType", RSDefine.RSPushType.TutkPush.getValue());
							}
							data.putString("pushID", model.getPushID());
							data.putLong("PrimaryKey", model.getPrimaryKey());
							data.putInt("open", 0);
							Intent intent = new Intent(mMainActivity, PushRegisterIntentService.class);
							intent.putExtras(data);
							intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
							mMainActivity.startService(intent);
						} else {
							// Without push, the stored file of a wireless device is removed first,
							// keyed by its primary key. Then the row is dropped from the adapter
							// and hasDevices is updated.
							if (device.isWirelessDevice()) {
								DeviceListViewModel.removeWirelessFile(device.getModel().getPrimaryKey().toString());
							}
							mAdapter.remove(device);
							mAdapter.notifyDataSetChanged();
							LogUtils.e(TAG, "===> " + "delete device success！");
							checkDeviceSearchBoxStatus();
						}
						dialog.dismiss();
					}
				}).setLeftAction(R.string.SERVERLIST_DELETE_CANCEL, 2, new CustomDialogAction.ActionListener() {

					@Override
					public void onClick(CustomDialog dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	// show rename device dialog
	private void showEditDialog(final RSDevice devcie) {
		CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mMainActivity);
		builder.setTitle(R.string.LIVE_NEWDEVICE_NAME).setInputType(InputType.TYPE_CLASS_TEXT).addAction(0,
				R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {

					@Override
					public void onClick(CustomDialog dialog, int which) {
						// The trimmed input is checked by isValidDeviceName. A valid name shows
						// loading and starts changeDevName; an invalid one shows a toast. The
						// dialog closes in both cases.
						String newName = builder.getEditText().getText().toString().trim();
						boolean isValidDeviceName = CamViewUtils.isValidDeviceName(newName);
						if (isValidDeviceName) {
							dialog.dismiss();
							showLoading();
							changeDevName(devcie, newName);
						} else {
							ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
						}
						dialog.dismiss();
					}
				}).setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {

					@Override
					public void onClick(CustomDialog dialog, int which) {
						dialog.dismiss();
					}
				});
		// The input field starts with the device's current name.
		builder.getEditText().setText(devcie.deviceNameObservable.get());
		builder.show();
	}

	/**
	 * Offers three kinds: card (type 1), plain device (type 0) and station (type 2). Each click
	 * stores its kind in deviceType before the permission check.
	 */
	private void showPopupWindow() {
		View pview = View.inflate(getActivity(), R.layout.device_type, null);
		cardDevice = (TextView) pview.findViewById(R.id.card_device);
		pDevice = (TextView) pview.findViewById(R.id.device);
		stationDevice = (TextView) pview.findViewById(R.id.station_device);

		cardDevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The card and station entries refuse once the repository holds 100 or more
				// devices; at exactly 100, for example, a toast shows the limit and the popup
				// closes. The plain device entry has no such check.
				if (DeviceRepostiory.INSTANCE.getList().size()>= 100){
					ToastUtils.showShort(String.format(getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), 100));
					if (popu != null) popu.dismiss();
					return;
				}
				deviceType = 1;
				CameraPermissionHelper.doCameraWithPermissionCheck(ServerListFragment.this);
			}
		});

		pDevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deviceType = 0;
				CameraPermissionHelper.doCameraWithPermissionCheck(ServerListFragment.this);
			}
		});

		stationDevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (DeviceRepostiory.INSTANCE.getList().size()>= 100){
					ToastUtils.showShort(String.format(getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), 100));
					if (popu != null) popu.dismiss();
					return;
				}
				deviceType = 2;
				CameraPermissionHelper.doCameraWithPermissionCheck(ServerListFragment.this);
			}
		});

		// Focusable and touchable outside, so a tap outside dismisses it; it appears 10 pixels
		// below the add icon.
		popu = new PopupWindow(pview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		popu.setFocusable(true);
		popu.setOutsideTouchable(true);
		popu.setTouchable(true);
		popu.setAnimationStyle(R.style.AnimTools);// 添加动画
		popu.showAsDropDown(titleNextImg, 0, 10);
	}

	/**
	 * 显示存在内网IP的提示,并无添加按钮
	 */
	private void showInternalIpDialog() {
		// Built as non-cancelable with a single confirm action, which only closes the dialog.
		DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(getActivity(), 1);
		builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE).setCancelable(false).setMessage(R.string.ALERT_INTERNAL_IP).addAction(0,
				R.string.NOTIFICATIONS_DELETE_CONFORM, 0, new CustomDialogAction.ActionListener() {

					@Override
					public void onClick(CustomDialog dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * Set by the add clicks just before the permission check, and read by doCamera and
	 * doWithoutCamera once the permission is settled.
	 */
	private int deviceType = 0;
	TextView pDevice;
	TextView cardDevice;
	TextView stationDevice;

	/**
	 * The menu icon, drawn as a back arrow, returns to the Live fragment. The add icon shows the
	 * type picker when card devices are enabled; otherwise it goes straight to the permission
	 * check with type 0.
	 */
	@OnClick({R.id.iv_title_menu, R.id.iv_title_next})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_title_menu:
				ifragmentCallBack.changeFragmentCallback("Live", null);
				break;
			case R.id.iv_title_next:
				if (ProductHolder.config.isUseCardDevice()) {
					showPopupWindow();
				} else {
					deviceType = 0;
					CameraPermissionHelper.doCameraWithPermissionCheck(ServerListFragment.this);
				}
				break;
		}

	}

	/**
	 * A resource id of 0 or less hides that icon; otherwise the drawable is set and the icon is
	 * shown.
	 */
	private void changeToolbar(String title, int left, int right) {
		titleBarTv.setText(title);
		if (left > 0) {
			titleMenuImg.setImageDrawable(ContextCompat.getDrawable(mMainActivity, left));
			titleMenuImg.setVisibility(View.VISIBLE);
		} else {
			titleMenuImg.setVisibility(View.GONE);
		}

		if (right > 0) {
			titleNextImg.setImageDrawable(ContextCompat.getDrawable(mMainActivity, right));
			titleNextImg.setVisibility(View.VISIBLE);
		} else {
			titleNextImg.setVisibility(View.GONE);
		}
	}

	/**
	 * Error path of the new-API rename: it hides loading and shows a connection-error toast.
	 */
	private void handleConnectError(Throwable throwable) throws Exception {
		dismissLoading();
		ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
	}

	/**
	 * Sets the model name and writes it to the database, then sets the observable name for the
	 * bound views. It also re-sorts the repository and renames alarm records that match the push
	 * ID. Channels are pointed back at the device, with null entries skipped. Both rename paths
	 * end here.
	 */
	final void updateNewDeviceName(RSDevice device, String newName) {
		device.getModel().setDevName(newName); // update device name
		GreenDaoHelper.getDaoSession().update(device.getModel());
		device.deviceNameObservable.set(newName); // trigger UI refresh
		deviceRepostiory.sortDevices(); // re-sort the devices
		AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(newName, device.getModel().getPushID());
		if (null == device.getChannelList()) {
		} else {
			for (int i1 = 0, size1 = device.getChannelList().size(); i1 < size1; i1++) {
				if (device.getChannelList().get(i1) != null) {
					device.getChannelList().get(i1).setDevice(device);
				}
			}
		}
		ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
		mAdapter.notifyDataSetChanged();
	}

	private void changeDevName(final RSDevice device, final String newName) {
		// Newer devices first fetch general system info, and ServerListSystemInfoConsumer
		// continues from there with the new name. Failures go to handleConnectError.
		if (device.isNewApi()) {
			ApiRequest resquest = new ApiRequest<>();
			resquest.setData(null);
			SystemGeneralApi.getSystemGenInfo(Utils.getApp(), resquest, device.getApiLoginInfo())
					.subscribe(new ServerListSystemInfoConsumer(this, newName, resquest, device), throwable -> handleConnectError((Throwable) throwable));
		} else {
			// For older devices, the name is Base64-encoded and sent on an IO thread. The status
			// code comes back on the main thread: 0 means saved, and any other value or an error
			// shows a failure toast. Loading is hidden in every case.
			io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
				@Override
				public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

					// need encode the input
					String newDevName = CamViewUtils.base64Encode(newName);
					emitter.onNext(DeviceFunctions.changeDeviceName(device, newDevName).getValue());
				}
			}).subscribeOn(io.reactivex.schedulers.Schedulers.io())       // 被观察者的执行线程
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())  // 观察者的回调线程
					.subscribe(new Observer<Integer>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(Integer deviceNetStatus) {
							dismissLoading();
							if (deviceNetStatus == 0) {
								updateNewDeviceName(device, newName);
							} else {
								ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
							}
						}

						@Override
						public void onError(Throwable e) {
							dismissLoading();
							ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
						}

						@Override
						public void onComplete() {

						}
					});
		}

	}
}
