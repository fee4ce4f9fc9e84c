/*
 * Abstract holder for the PTZ control panel, with every view a subclass hands in kept as a public
 * final field. The direction pad and the zoom, focus and iris steppers are RepeatImageView, while
 * mode and close icons such as ivAdjust, ivClose, ivCruise, ivPtzControl, ivPreset and ivSpeedup
 * are plain ImageView. setViewModel is the one abstract setter, and it takes a PtzToolViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;

/**
 * Base binding for live_ptz_tool: the PTZ panel (direction pad, zoom, focus and iris, presets,
 * cruise, speed).
 */
public abstract class LivePtzToolBinding extends ViewDataBinding {
    /**
     * An IndicatorSeekBar inside llSpeed, beside ivSpeedup and its two labels.
     */
    @NonNull
    public final IndicatorSeekBar speedSeekBar;
    /**
     * This ptz set of plus and minus steppers is labelled by tvPtzFocus, tvPtzIris and tvPtzZoom.
     * A separate adjust set sits below it.
     */
    @NonNull
    public final RepeatImageView ptzFocusPlus;
    @NonNull
    public final RepeatImageView ptzIrisPlus;
    @NonNull
    public final RepeatImageView ptzZoomPlus;
    @NonNull
    public final RepeatImageView ptzFocusMinus;
    @NonNull
    public final RepeatImageView ptzIrisMinus;
    @NonNull
    public final RepeatImageView ptzZoomMinus;
    @NonNull
    public final ImageView ivAdjust;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCruise;
    @NonNull
    public final ImageView ivPtzControl;
    /**
     * The eight direction buttons, ivUp, ivDown, ivLeft and ivRight plus the four diagonals, are
     * all RepeatImageView. They are declared in alphabetical rather than compass order.
     */
    @NonNull
    public final RepeatImageView ivDown;
    @NonNull
    public final RepeatImageView ivLeft;
    @NonNull
    public final RepeatImageView ivLeftDown;
    @NonNull
    public final RepeatImageView ivLeftUp;
    /**
     * The second stepper set, labelled by tvFocus, tvIris and tvZoom. Changing the ptz set leaves
     * these views untouched.
     */
    @NonNull
    public final RepeatImageView adjustFocusPlus;
    @NonNull
    public final RepeatImageView adjustIrisPlus;
    @NonNull
    public final RepeatImageView adjustZoomPlus;
    @NonNull
    public final RepeatImageView adjustFocusMinus;
    @NonNull
    public final RepeatImageView adjustIrisMinus;
    @NonNull
    public final RepeatImageView adjustZoomMinus;
    @NonNull
    public final ImageView ivPreset;
    /**
     * A CheckBox, so it holds a checked state, unlike the icon buttons around it.
     */
    @NonNull
    public final CheckBox cbAutoCruise;
    @NonNull
    public final RepeatImageView ivRight;
    @NonNull
    public final RepeatImageView ivRightDown;
    @NonNull
    public final RepeatImageView ivRightUp;
    @NonNull
    public final ImageView ivSpeedup;
    @NonNull
    public final RepeatImageView ivUp;
    /**
     * llPztTool is spelled as written; renaming it changes the public field that callers use.
     */
    @NonNull
    public final LinearLayout llAdjust;
    @NonNull
    public final LinearLayout llPztTool;
    @NonNull
    public final LinearLayout llSpeed;
    /**
     * rvCruise and rvPreset are separate RecyclerViews, each with its own adapter.
     */
    @NonNull
    public final RecyclerView rvCruise;
    @NonNull
    public final RecyclerView rvPreset;
    @NonNull
    public final RelativeLayout rlDirectAndAdjust;
    @NonNull
    public final RelativeLayout rlPtzControl;
    @NonNull
    public final TextView tvPtzFocus;
    @NonNull
    public final TextView tvPtzIris;
    @NonNull
    public final TextView tvPtzZoom;
    @NonNull
    public final TextView tvFocus;
    @NonNull
    public final TextView tvIris;
    @NonNull
    public final TextView tvSpeedup;
    @NonNull
    public final TextView tvSpeedupText;
    @NonNull
    public final TextView tvZoom;
    /**
     * Kept with the plain View type, so callers can only use the View API on it.
     */
    @NonNull
    public final View view;

    /**
     * Bindable and protected so the subclass implementing setViewModel can keep the model here.
     */
    @Bindable
    protected PtzToolViewModel mViewModel;

    /**
     * Forty-three views arrive by position, and many share a type (eighteen RepeatImageView, eight
     * TextView). A subclass must pass them in exactly this order, because a swapped pair compiles
     * and fills the wrong field.
     */
    protected LivePtzToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IndicatorSeekBar speedSeekBar, RepeatImageView ptzFocusPlus, RepeatImageView ptzIrisPlus,
            RepeatImageView ptzZoomPlus, RepeatImageView ptzFocusMinus, RepeatImageView ptzIrisMinus,
            RepeatImageView ptzZoomMinus, ImageView ivAdjust, ImageView ivClose, ImageView ivCruise,
            ImageView ivPtzControl, RepeatImageView ivDown, RepeatImageView ivLeft, RepeatImageView ivLeftDown,
            RepeatImageView ivLeftUp, RepeatImageView adjustFocusPlus, RepeatImageView adjustIrisPlus,
            RepeatImageView adjustZoomPlus, RepeatImageView adjustFocusMinus, RepeatImageView adjustIrisMinus,
            RepeatImageView adjustZoomMinus, ImageView ivPreset, CheckBox cbAutoCruise, RepeatImageView ivRight,
            RepeatImageView ivRightDown, RepeatImageView ivRightUp, ImageView ivSpeedup, RepeatImageView ivUp,
            LinearLayout llAdjust, LinearLayout llPztTool, LinearLayout llSpeed, RecyclerView rvCruise,
            RecyclerView rvPreset, RelativeLayout rlDirectAndAdjust, RelativeLayout rlPtzControl,
            TextView tvPtzFocus, TextView tvPtzIris, TextView tvPtzZoom, TextView tvFocus, TextView tvIris,
            TextView tvSpeedup, TextView tvSpeedupText, TextView tvZoom, View view) {
        // Everything after super is plain one-to-one field assignment, with no aliases as other
        // screens use.
        super(_bindingComponent, _root, _localFieldCount);
        this.speedSeekBar = speedSeekBar;
        this.ptzFocusPlus = ptzFocusPlus;
        this.ptzIrisPlus = ptzIrisPlus;
        this.ptzZoomPlus = ptzZoomPlus;
        this.ptzFocusMinus = ptzFocusMinus;
        this.ptzIrisMinus = ptzIrisMinus;
        this.ptzZoomMinus = ptzZoomMinus;
        this.ivAdjust = ivAdjust;
        this.ivClose = ivClose;
        this.ivCruise = ivCruise;
        this.ivPtzControl = ivPtzControl;
        this.ivDown = ivDown;
        this.ivLeft = ivLeft;
        this.ivLeftDown = ivLeftDown;
        this.ivLeftUp = ivLeftUp;
        this.adjustFocusPlus = adjustFocusPlus;
        this.adjustIrisPlus = adjustIrisPlus;
        this.adjustZoomPlus = adjustZoomPlus;
        this.adjustFocusMinus = adjustFocusMinus;
        this.adjustIrisMinus = adjustIrisMinus;
        this.adjustZoomMinus = adjustZoomMinus;
        this.ivPreset = ivPreset;
        this.cbAutoCruise = cbAutoCruise;
        this.ivRight = ivRight;
        this.ivRightDown = ivRightDown;
        this.ivRightUp = ivRightUp;
        this.ivSpeedup = ivSpeedup;
        this.ivUp = ivUp;
        this.llAdjust = llAdjust;
        this.llPztTool = llPztTool;
        this.llSpeed = llSpeed;
        this.rvCruise = rvCruise;
        this.rvPreset = rvPreset;
        this.rlDirectAndAdjust = rlDirectAndAdjust;
        this.rlPtzControl = rlPtzControl;
        this.tvPtzFocus = tvPtzFocus;
        this.tvPtzIris = tvPtzIris;
        this.tvPtzZoom = tvPtzZoom;
        this.tvFocus = tvFocus;
        this.tvIris = tvIris;
        this.tvSpeedup = tvSpeedup;
        this.tvSpeedupText = tvSpeedupText;
        this.tvZoom = tvZoom;
        this.view = view;
    }

    public abstract void setViewModel(@Nullable PtzToolViewModel viewModel);
}
