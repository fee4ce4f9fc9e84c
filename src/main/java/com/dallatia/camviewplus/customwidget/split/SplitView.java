/*
 * A full-screen overlay that inflates the split-mode picker layout, binds it to a SplitViewModel,
 * and animates two sets of six option buttons: a row for portrait and a column for landscape. The
 * Context-only constructor caches the button and container views from the binding. setLand and
 * setSplitType then write state into the view model, which the layout reads through data binding.
 * fadeInAnim flies each button from a shared point out to its spread position, and fadeOutAnim
 * pulls them back together, clearing isCheckSplit in the view model when that animation ends.
 */
package com.dallatia.camviewplus.customwidget.split;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.LayoutSplitBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class SplitView extends FrameLayout {

    private LinearLayout split16Btn;
    private LinearLayout split8Btn;
    private LinearLayout split9Btn;
    private LinearLayout split4Btn;
    private LinearLayout split6Btn;
    private LinearLayout split1Btn;
    //屏幕横盘状态
    private LinearLayout split1LandBtn;
    private LinearLayout split4LandBtn;
    private LinearLayout split6LandBtn;
    private LinearLayout split8LandBtn;
    private LinearLayout split9LandBtn;
    private LinearLayout split16LandBtn;
    private LinearLayout splitLandLayout;
    private LinearLayout splitLayout;
    /**
     * Pixel offset with two uses: in portrait it is added to the row's bottom edge to give the
     * off-row y where buttons start or end, and in landscape it is subtracted from 560 to give the
     * start x of the fly-in.
     */
    private int splitBtnWith = 144;

    private LayoutSplitBinding layoutSplitBinding;

    /**
     * Created and bound only by the Context-only constructor, so it stays null when the view is
     * built from XML attributes.
     */
    private SplitViewModel mSplitViewModel;

    /**
     * Kept so the landscape branches can ask StatusBarUtils for the status bar height.
     */
    private Context mContext;

    /**
     * Only this constructor inflates the layout and binds the view model. It also sets the initial
     * land flag from ScreenUtils.isLandscape().
     */
    public SplitView(@NonNull Context context) {
        super(context);
        mContext = context;
        mSplitViewModel = new SplitViewModel();
        // Inflating with attachToRoot true makes the picker layout a child of this FrameLayout, so
        // every button referenced in setupSplit lives inside this view.
        layoutSplitBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_split, this, true);
        layoutSplitBinding.setViewmodel(mSplitViewModel);
        setupSplit();
        // Seeds isLand from the current orientation; setLand can change it later without
        // rebuilding the view.
        if (ScreenUtils.isLandscape()) {
            mSplitViewModel.viewStatus.isLand.set(true);
        } else {
            mSplitViewModel.viewStatus.isLand.set(false);
        }
    }


    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies binding references into fields so the animation methods can target the portrait and
     * landscape button sets by name. It must run after inflation in the constructor, because the
     * binding is null before then.
     */
    private void setupSplit() {
        split1Btn = layoutSplitBinding.layoutSplit1;
        split4Btn = layoutSplitBinding.layoutSplit4;
        split6Btn = layoutSplitBinding.layoutSplit6;
        split8Btn = layoutSplitBinding.layoutSplit8;
        split9Btn = layoutSplitBinding.layoutSplit9;
        split16Btn = layoutSplitBinding.layoutSplit16;
        split1LandBtn = layoutSplitBinding.layoutSplit1Land;
        split4LandBtn = layoutSplitBinding.layoutSplit4Land;
        split6LandBtn = layoutSplitBinding.layoutSplit6Land;
        split8LandBtn = layoutSplitBinding.layoutSplit8Land;
        split9LandBtn = layoutSplitBinding.layoutSplit9Land;
        split16LandBtn = layoutSplitBinding.layoutSplit16Land;
        splitLandLayout = layoutSplitBinding.llSplitLand;
        splitLayout = layoutSplitBinding.llSplit;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * Returning true here ends touch propagation at this overlay, while child buttons still get
     * their touches first through the default dispatch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // consume all touches so they don't reach the views underneath
        return true;
    }

    /**
     * Only flips the observable flag. It does not restart or redo any running animation, so a
     * caller that changes orientation mid-animation has to call fadeInAnim or fadeOutAnim again
     * itself.
     */
    public void setLand(boolean isLand) {
        mSplitViewModel.viewStatus.isLand.set(isLand);
    }


    public void setSplitType(int splitType) {
        // This check covers a SplitView built through the AttributeSet constructor, where the view
        // model is never created.
        if (null != mSplitViewModel) {
            mSplitViewModel.setSplitStatus(splitType);
        }
    }

    /**
     * Builds an x and a y animator for each of the six buttons in the current orientation and
     * plays all twelve together for 100 ms. Only one button set is animated per call, chosen by
     * ScreenUtils.isPortrait() at call time rather than by the isLand flag.
     */
    public void fadeInAnim() {

        ObjectAnimator split1BackAnim;
        ObjectAnimator split1BackYAnim;

        ObjectAnimator split4BackAnim;
        ObjectAnimator split4YBackAnim;

        ObjectAnimator split6BackAnim;
        ObjectAnimator split6YBackAnim;

        ObjectAnimator split8BackAnim;
        ObjectAnimator split8YBackAnim;

        ObjectAnimator split9BackAnim;
        ObjectAnimator split9YBackAnim;

        ObjectAnimator split16BackAnim;
        ObjectAnimator split16YBackAnim;

        if (ScreenUtils.isPortrait()) {//竖屏布局
            int screenWith = ScreenUtils.getScreenWidth();
            // Quarter-width column step. For example, with a 1080 px wide screen the targets are x
            // = 0, 270, 540 and 810 for the 1, 4, 9 and 16 buttons.
            int spaceValue = screenWith / 4;
            int startValue = 35;

            // Start y sits splitBtnWith below the row's bottom edge, so the buttons rise into
            // place. This reads layout bounds, so it gives meaningful values only after the view
            // has been laid out.
            int top = splitLayout.getBottom() + splitBtnWith;

            split1BackAnim = ObjectAnimator.ofFloat(split1Btn, "x", screenWith / 2, 0f);
            split1BackYAnim = ObjectAnimator.ofFloat(split1Btn, "y", top, startValue);

            split4BackAnim = ObjectAnimator.ofFloat(split4Btn, "x", screenWith / 2, spaceValue);
            split4YBackAnim = ObjectAnimator.ofFloat(split4Btn, "y", top, startValue);


            split9BackAnim = ObjectAnimator.ofFloat(split9Btn, "x", screenWith / 2, screenWith * 2 / 4);
            split9YBackAnim = ObjectAnimator.ofFloat(split9Btn, "y", top, startValue);

            split16BackAnim = ObjectAnimator.ofFloat(split16Btn, "x", screenWith / 2, screenWith * 3 / 4);
            split16YBackAnim = ObjectAnimator.ofFloat(split16Btn, "y", top, startValue);


            // The 6 and 8 buttons reuse the second and third columns, the same x as the 4 and 9
            // buttons, but end at y = 10 instead of 35.
            split6BackAnim = ObjectAnimator.ofFloat(split6Btn, "x", screenWith / 2, screenWith / 4);
            split6YBackAnim = ObjectAnimator.ofFloat(split6Btn, "y", top, 10);

            split8BackAnim = ObjectAnimator.ofFloat(split8Btn, "x", screenWith / 2, screenWith * 2 / 4);
            split8YBackAnim = ObjectAnimator.ofFloat(split8Btn, "y", top, 10);

        } else {//横屏布局
            // The status bar height is subtracted so the four row slots divide only the usable
            // height. For example, a usable height of 1000 gives y = 0, 250, 500 and 750 for the
            // 1, 4, 9 and 16 buttons.
            int screenHeight = ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight(mContext);
            int spaceValue = screenHeight / 4;
            int startValue = 20;

            // Every landscape button starts from x = 560 - 144 = 416 and slides left to x = 20, or
            // to 14 for the 6 and 8 buttons.
            int left = 560 - splitBtnWith;

            split1BackAnim = ObjectAnimator.ofFloat(split1LandBtn, "x", left, startValue);
            split1BackYAnim = ObjectAnimator.ofFloat(split1LandBtn, "y", screenHeight / 2, 0f);

            split4BackAnim = ObjectAnimator.ofFloat(split4LandBtn, "x", left, startValue);
            split4YBackAnim = ObjectAnimator.ofFloat(split4LandBtn, "y", screenHeight / 2, spaceValue);

            split9BackAnim = ObjectAnimator.ofFloat(split9LandBtn, "x", left, startValue);
            split9YBackAnim = ObjectAnimator.ofFloat(split9LandBtn, "y", screenHeight / 2, screenHeight * 2 / 4);

            split16BackAnim = ObjectAnimator.ofFloat(split16LandBtn, "x", left, startValue);
            split16YBackAnim = ObjectAnimator.ofFloat(split16LandBtn, "y", screenHeight / 2, screenHeight * 3 / 4);

            // The 6 and 8 buttons share y slots with the 4 and 9 buttons, differing only in their
            // final x.
            split6BackAnim = ObjectAnimator.ofFloat(split6LandBtn, "x", left, 14);
            split6YBackAnim = ObjectAnimator.ofFloat(split6LandBtn, "y", screenHeight / 2, spaceValue);

            split8BackAnim = ObjectAnimator.ofFloat(split8LandBtn, "x", left, 14);
            split8YBackAnim = ObjectAnimator.ofFloat(split8LandBtn, "y", screenHeight / 2, screenHeight * 2 / 4);

        }

        AnimatorSet fadeInAnimSet = new AnimatorSet();
        fadeInAnimSet.playTogether(split1BackAnim, split1BackYAnim, split4BackAnim, split4YBackAnim,
                split9BackAnim, split9YBackAnim, split16BackAnim, split16YBackAnim, split6BackAnim, split6YBackAnim, split8BackAnim, split8YBackAnim);
        fadeInAnimSet.setDuration(100);
        fadeInAnimSet.start();

    }

    /**
     * Reverses the fly-in: each visible button moves to a common collapse point over 100 ms.
     * Afterwards isCheckSplit is set to false on the view model.
     */
    public void fadeOutAnim() {


        ObjectAnimator split1BackAnim;
        ObjectAnimator split1BackYAnim;

        ObjectAnimator split4BackAnim;
        ObjectAnimator split4YBackAnim;

        ObjectAnimator split6BackAnim;
        ObjectAnimator split6YBackAnim;

        ObjectAnimator split8BackAnim;
        ObjectAnimator split8YBackAnim;

        ObjectAnimator split9BackAnim;
        ObjectAnimator split9YBackAnim;

        ObjectAnimator split16BackAnim;
        ObjectAnimator split16YBackAnim;

        if (ScreenUtils.isPortrait()) {//竖屏布局
            // Uses the width of the 1 button for every button, so all of them converge on the same
            // centred x. For example, a 1080 px wide screen and a 200 px wide button give left =
            // 440.
            int _8_width = split1Btn.getWidth();
            int screenWith = ScreenUtils.getScreenWidth();
            int startValue = 35;
            int end = splitLayout.getBottom() + splitBtnWith;
            int left = (screenWith - _8_width) / 2;

            // With a single value, ObjectAnimator animates from the button's current x to left, so
            // the collapse works from wherever the button currently sits.
            split1BackAnim = ObjectAnimator.ofFloat(split1Btn, "x", left);
            split1BackYAnim = ObjectAnimator.ofFloat(split1Btn, "y", startValue, end);

            split4BackAnim = ObjectAnimator.ofFloat(split4Btn, "x", left);
            split4YBackAnim = ObjectAnimator.ofFloat(split4Btn, "y", startValue, end);

            split9BackAnim = ObjectAnimator.ofFloat(split9Btn, "x", left);
            split9YBackAnim = ObjectAnimator.ofFloat(split9Btn, "y", startValue, end);

            split16BackAnim = ObjectAnimator.ofFloat(split16Btn, "x", left);
            // The 16 and 8 buttons are given 10 as their starting y here; the other four start at
            // 35.
            split16YBackAnim = ObjectAnimator.ofFloat(split16Btn, "y", 10, end);

            split6BackAnim = ObjectAnimator.ofFloat(split6Btn, "x", left);
            split6YBackAnim = ObjectAnimator.ofFloat(split6Btn, "y", startValue, end);

            split8BackAnim = ObjectAnimator.ofFloat(split8Btn, "x", left);
            split8YBackAnim = ObjectAnimator.ofFloat(split8Btn, "y", 10, end);

        } else {//横屏布局
            int screenHeight = ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight(mContext);
            int spaceValue = screenHeight / 4;
            int startValue = 20;
            // Uses the measured width of the landscape column as the end x, which pushes the
            // buttons out past the column's own width.
            int end = splitLandLayout.getMeasuredWidth();
            // Every landscape button ends on the vertical middle of the usable height, so all six
            // converge at x = end, y = middleHeight.
            int middleHeight = screenHeight / 2;

            split1BackAnim = ObjectAnimator.ofFloat(split1LandBtn, "x", startValue, end);
            split1BackYAnim = ObjectAnimator.ofFloat(split1LandBtn, "y", 0f, middleHeight);

            split4BackAnim = ObjectAnimator.ofFloat(split4LandBtn, "x", startValue, end);
            split4YBackAnim = ObjectAnimator.ofFloat(split4LandBtn, "y", spaceValue, middleHeight);

            split9BackAnim = ObjectAnimator.ofFloat(split9LandBtn, "x", startValue, end);
            split9YBackAnim = ObjectAnimator.ofFloat(split9LandBtn, "y", screenHeight * 2 / 4, middleHeight);

            split16BackAnim = ObjectAnimator.ofFloat(split16LandBtn, "x", startValue, end);
            split16YBackAnim = ObjectAnimator.ofFloat(split16LandBtn, "y", screenHeight * 3 / 4, middleHeight);

            // The 6 and 8 buttons start from x = 10 and y at three quarters of the height.
            split6BackAnim = ObjectAnimator.ofFloat(split6LandBtn, "x", 10, end);
            split6YBackAnim = ObjectAnimator.ofFloat(split6LandBtn, "y", screenHeight * 3 / 4, middleHeight);

            split8BackAnim = ObjectAnimator.ofFloat(split8LandBtn, "x", 10, end);
            split8YBackAnim = ObjectAnimator.ofFloat(split8LandBtn, "y", screenHeight * 3 / 4, middleHeight);
        }

        // Both branches hand the same twelve animators to playTogether, so the order in which they
        // are listed does not change the result.
        AnimatorSet fadeOutAnimSet = new AnimatorSet();
        if (ScreenUtils.isPortrait()) {
            fadeOutAnimSet.playTogether(split1BackAnim, split1BackYAnim, split4BackAnim, split4YBackAnim, split9BackAnim, split9YBackAnim, split6BackAnim, split6YBackAnim, split8BackAnim, split8YBackAnim, split16BackAnim, split16YBackAnim);
        } else {
            fadeOutAnimSet.playTogether(split1BackAnim, split1BackYAnim, split4BackAnim, split4YBackAnim, split9BackAnim, split9YBackAnim, split16BackAnim, split16YBackAnim, split6BackAnim, split6YBackAnim, split8BackAnim, split8YBackAnim);
        }
        fadeOutAnimSet.setDuration(100);
        fadeOutAnimSet.start();
        fadeOutAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing isCheckSplit only when the animation ends keeps the flag set until the
                // buttons have finished collapsing.
                mSplitViewModel.viewStatus.isCheckSplit.set(false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

    }

}
