/*
 * Builds the fisheye panel's buttons and keeps each image, selected state and visibility in step
 * with a FishEyeViewModel field. The helpers below set each view from its field once and then
 * again on every change, and clicks go straight to the view model. The panel registers itself on
 * the default EventBus when it is built, and it stays registered until unRegisterEvent is called.
 * While registered, it opens the fisheye view on type-2 live or playback events.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fisheye panel of live and playback (layout fisheye_view): the mounting and display buttons of
 * its {@link FishEyeViewModel}, shown as its observable fields say. When the screen shows it (event 2)
 * the panel opens the fisheye view with the product's default mounting.
 */
public class FishEyeView extends LinearLayout {
    /**
     * The view model whose fields drive every button, and which openFish is called on.
     */
    private final FishEyeViewModel mViewModel;

    public FishEyeView(Context context, FishEyeViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
        inflate(context, R.layout.fisheye_view, this);
        FishEyeViewModel.ViewStatus status = viewModel.viewStatus;
        bindIcon(R.id.fisheye_mount, viewModel.fishSrc, v -> viewModel.onFish());
        bindIcon(R.id.fisheye_display, viewModel.initSrc, v -> viewModel.onInital());
        bindIcon(R.id.fisheye_auto_cruise, viewModel.autoCruiseSrc, v -> viewModel.onAutoCruise());
        // No listener and no images are given, so only the selected state follows the field. The
        // icon stays the one bound just above.
        bindCheck(R.id.fisheye_auto_cruise, status.isCheckAutoCruise, null, 0, 0);
        findViewById(R.id.fisheye_close).setOnClickListener(v -> viewModel.onClose());
        // The same field with opposite sense, so exactly one of the mount and display panels is
        // visible at any time.
        bindShow(R.id.fisheye_mount_panel, status.isShowFish, false);
        bindShow(R.id.fisheye_display_panel, status.isShowFish, true);
        bindCheck(R.id.fisheye_ceil, status.isCheckCeil, v -> viewModel.onCeil(), R.drawable.ic_ceil, R.drawable.ic_ceil_on);
        bindCheck(R.id.fisheye_desktop, status.isCheckDesktop, v -> viewModel.onDeskTop(), R.drawable.ic_desktop, R.drawable.ic_desktop_on);
        bindCheck(R.id.fisheye_wall, status.isCheckWall, v -> viewModel.onWall(), R.drawable.ic_wall, R.drawable.ic_wall_on);
        bindCheck(R.id.fisheye_tilt, status.isCheckTilt, v -> viewModel.onTilt(), R.drawable.ic_tilt, R.drawable.ic_tilt_on);
        bindCheck(R.id.fisheye_initial, status.isCheckInitFish, v -> viewModel.onInitFish(), R.drawable.ic_initial, R.drawable.ic_initial_on);
        bindCheck(R.id.fisheye_cylinder, status.isCheckCylinder, v -> viewModel.onCylinder(), R.drawable.ic_cylinder, R.drawable.ic_cylinder_on);
        bindCheck(R.id.fisheye_flat, status.isCheckFlat, v -> viewModel.onFlat(), R.drawable.ic_flattened, R.drawable.ic_flattened_on);
        bindCheck(R.id.fisheye_2way, status.isCheck2Way, v -> viewModel.on2Way(), R.drawable.ic_2way, R.drawable.ic_2way_on);
        bindCheck(R.id.fisheye_4way, status.isCheck4Way, v -> viewModel.on4Way(), R.drawable.ic_split, R.drawable.ic_split_on);
        // These option buttons get a second, independent callback that controls only their
        // visibility.
        bindShow(R.id.fisheye_initial, status.isShowInitFish, false);
        bindShow(R.id.fisheye_cylinder, status.isShowCylinder, false);
        bindShow(R.id.fisheye_flat, status.isShowFlat, false);
        bindShow(R.id.fisheye_2way, status.isShow2Way, false);
        bindShow(R.id.fisheye_4way, status.isShow4Way, false);
        // Registered for the panel's lifetime. Without unRegisterEvent, the bus keeps a reference
        // to the panel and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveFishEyeViewModelEvent event) {
        // Types other than 2 are ignored here.
        if (event.getEventType() == 2) {
            mViewModel.openFish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaybackFishEyeViewModelEvent event) {
        if (event.getEventType() == 2) {
            mViewModel.openFish();
        }
    }

    /**
     * Binds a clickable image whose drawable resource id comes from src.
     */
    private void bindIcon(int id, ObservableInt src, OnClickListener listener) {
        ImageView view = findViewById(id);
        view.setOnClickListener(listener);
        Runnable update = () -> view.setImageResource(src.get());
        onChange(src, update);
    }

    /**
     * An onSrc of 0 leaves the image alone and syncs only the selected state. A null listener
     * leaves clicks unset.
     */
    private void bindCheck(int id, ObservableBoolean checked, OnClickListener listener, int offSrc, int onSrc) {
        ImageView view = findViewById(id);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        onChange(checked, () -> {
            view.setSelected(checked.get());
            if (onSrc != 0) {
                view.setImageResource(checked.get() ? onSrc : offSrc);
            }
        });
    }

    /**
     * The view is visible when the field differs from inverse. For example, show true with inverse
     * true gives GONE.
     */
    private void bindShow(int id, ObservableBoolean show, boolean inverse) {
        View view = findViewById(id);
        onChange(show, () -> view.setVisibility(show.get() != inverse ? VISIBLE : GONE));
    }

    /**
     * Runs update once so the view matches the current value, then runs it on every change. The
     * callbacks are never removed.
     */
    private static void onChange(Observable field, Runnable update) {
        update.run();
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                update.run();
            }
        });
    }
}
