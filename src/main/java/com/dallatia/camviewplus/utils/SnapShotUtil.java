/*
 * Runs the flying-thumbnail effect shown after a snapshot is saved. Each saveSnapShot adds an
 * ImageView at the source position inside a layout supplied by the host, loads the saved file into
 * it, and either animates it to a stack near the bottom-left or queues it while another move is
 * running. When each move ends, the next queued item starts; when the queue is empty, the whole
 * batch slides off screen after a delay, and the host then removes the layout. The host must also
 * be a Context, because it is cast to one to build views, load images and start the viewer.
 */
package com.dallatia.camviewplus.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.dallatia.camviewplus.file.SnapShotDisPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class SnapShotUtil implements View.OnClickListener {
    /**
     * saveSnapShot rejects new snapshots once more than this many are queued, so at most nine can
     * wait.
     */
    private static final int MAX_WAIT_COUNT = 8;

    private static final int SNAPSHOT_ANIMATOR_WIDTH = 560;
    private static final int SNAPSHOT_ANIMATOR_HEIGHT = 309;

    private String filePath;
    private int sourceWidth;
    private int sourceHeight;
    /**
     * Screen x and y of the source view; captureSnapShot uses them as the new view's margins.
     */
    private int[] sourcePosition = {0, 0};
    /**
     * Target y for the bottom edge of the newest thumbnail: its top is moved to this value minus
     * the 309 animated height.
     */
    private int finalPosition;

    /**
     * Every snapshot view of the current batch in creation order, including ones no longer
     * animated.
     */
    private List<SnapShotItem> snapShotList = new ArrayList<>();
    private List<SnapShotItem>  mWaitAnimList = new ArrayList<>();
    /**
     * Paths of the current batch, passed to the viewer on click and cleared when the fade-out
     * ends.
     */
    private ArrayList<String> mPathList = new ArrayList<>();

    private AnimatorSet moveAnimSet;
    private AnimatorSet fadeOutAnimSet;

    private FrameLayout mSnapShotLayout;
    SnapShotLayoutHost shotLayoutInterface;

    public static class SnapShotItem {
        private ImageView target;
        private FrameLayout.LayoutParams layoutParams;
        private String path;

        public SnapShotItem(ImageView target, FrameLayout.LayoutParams layoutParams, String path) {
            this.target = target;
            this.layoutParams = layoutParams;
            this.path = path;
        }

        public FrameLayout.LayoutParams getLayoutParams() {
            return layoutParams;
        }

        public String getPath() {
            return path;
        }

        public ImageView getTarget() {
            return target;
        }
    }

    public SnapShotUtil(SnapShotLayoutHost shotLayoutInterface) {
        this.shotLayoutInterface = shotLayoutInterface;
    }

    public SnapShotUtil setFinalPosition(int finalPosition) {
        this.finalPosition = finalPosition;
        return this;
    }

    public SnapShotUtil setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public SnapShotUtil setSourceHeight(int sourceHeight) {
        this.sourceHeight = sourceHeight;
        return this;
    }

    public SnapShotUtil setSourcePosition(int[] sourcePosition) {
        this.sourcePosition = sourcePosition;
        return this;
    }

    public SnapShotUtil setSourceWidth(int sourceWidth) {
        this.sourceWidth = sourceWidth;
        return this;
    }

    private SnapShotItem captureSnapShot() {
        // The layout is fetched from the host on every capture, after saveSnapShot has asked the
        // host to add it.
        mSnapShotLayout = shotLayoutInterface.getSnapShotLayout();
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(sourceWidth, sourceHeight);

        layoutParams.leftMargin = sourcePosition[0];
        // Left and right margins both take x, and top and bottom both take y.
        layoutParams.rightMargin = sourcePosition[0];
        layoutParams.topMargin = sourcePosition[1];
        layoutParams.bottomMargin = sourcePosition[1];

        // Throws ClassCastException if the host is not a Context.
        ImageView imageView = new ImageView((Context) shotLayoutInterface);
        SnapShotItem snapShotItem = new SnapShotItem(imageView, layoutParams, filePath);
        mPathList.add(filePath);
        snapShotItem.getTarget().setOnClickListener(this);
        return snapShotItem;
    }

    private boolean isMoveAnimRunning() {
        return moveAnimSet != null && moveAnimSet.isRunning();
    }

    private boolean isFadeOutAnimRunning() {
        return fadeOutAnimSet != null && fadeOutAnimSet.isRunning();
    }

    public void cancelAnim() {
        if (isMoveAnimRunning()) {
            moveAnimSet.removeAllListeners();
            moveAnimSet.cancel();
        }

        // isStarted also covers the 4000 ms start delay, when isRunning is still false, so a
        // pending fade-out is cancelled too.
        if (fadeOutAnimSet != null && fadeOutAnimSet.isStarted()) {
            fadeOutAnimSet.cancel();
        }
    }

    private void startSnapShotAnimator(SnapShotItem shotItem) {
        mSnapShotLayout.addView(shotItem.getTarget(), shotItem.getLayoutParams());
        snapShotList.add(shotItem);

        // Posting defers the animation to a later main-loop pass, after the view has been added to
        // the layout.
        shotItem.getTarget()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        startSnapShotAnimator();
                    }
                });
    }

    private void startFadeOutAnimator() {
        int snapShotSize = snapShotList.size();
        List<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < snapShotSize; i++) {
            SnapShotItem shotItem = snapShotList.get(i);
            // Every view in the batch slides to x = -1000, not only the three stacked ones.
            Animator oa = ObjectAnimator.ofFloat(shotItem.getTarget(), "x", -1000);
            animatorList.add(oa);
        }
        fadeOutAnimSet = new AnimatorSet();
        // The stack stays visible for 4 seconds and then slides out over 1 second.
        fadeOutAnimSet.setStartDelay(4000);
        fadeOutAnimSet.playTogether(animatorList);
        fadeOutAnimSet.setDuration(1000);
        fadeOutAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                snapShotList.clear();
                mPathList.clear();
                shotLayoutInterface.removeSnapShotLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOutAnimSet.start();
    }

    private void startSnapShotAnimator() {
        // Horizontal end is 20 dp, while the stacking offsets below are plain pixels.
        final float horizontalEndValue = com.blankj.utilcode.util.SizeUtils.dp2px(20.0F);
        final float verticalEndValue = finalPosition - SNAPSHOT_ANIMATOR_HEIGHT;

        int size = snapShotList.size();
        List<Animator> animatorList = new ArrayList<>();
        // Only the newest three snapshots are stacked, each offset by 20 from the next
        for (int i = size - 1, seqStep = size - 1; i >= size - 3 && i >= 0; i--) {
            SnapShotItem shotItem = snapShotList.get(i);
            ObjectAnimator oaX =
                    ObjectAnimator.ofFloat(shotItem.getTarget(), "x",
                            horizontalEndValue + 20 * (seqStep - i));
            ObjectAnimator oaY =
                    ObjectAnimator.ofFloat(shotItem.getTarget(), "y",
                            verticalEndValue - 20 * (seqStep - i));
            animatorList.add(oaX);
            animatorList.add(oaY);

            final ImageView imageView = shotItem.getTarget();
            imageView.setPadding(2, 2, 2, 2);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY); //画面填充

            // Size runs from the current layout size to 560x309. A view that already reached that
            // size animates in place.
            ValueAnimator layoutAnimatorW =
                    ValueAnimator.ofInt(imageView.getLayoutParams().width,
                            SNAPSHOT_ANIMATOR_WIDTH);
            ValueAnimator layoutAnimatorH =
                    ValueAnimator.ofInt(imageView.getLayoutParams().height,
                            SNAPSHOT_ANIMATOR_HEIGHT);
            animatorList.add(layoutAnimatorW);
            animatorList.add(layoutAnimatorH);

            layoutAnimatorH.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            imageView.getLayoutParams().height = value;
                            imageView.requestLayout();
                        }
                    });

            layoutAnimatorW.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    imageView.getLayoutParams().width = value;
                    imageView.requestLayout();
                }
            });
        }

        moveAnimSet = new AnimatorSet();
        moveAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Queued snapshots run first in, first out, one move at a time. Fade-out starts
                // only when the queue is empty.
                if (mWaitAnimList.size() > 0) {
                    SnapShotItem shotItem = mWaitAnimList.get(0);
                    mWaitAnimList.remove(0);
                    startSnapShotAnimator(shotItem);
                } else {
                    startFadeOutAnimator();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        moveAnimSet.playTogether(animatorList);
        moveAnimSet.setDuration(600);
        moveAnimSet.start();
    }

    public void saveSnapShot() {
        // Snapshots taken while the batch is sliding out are dropped, with no view or path
        // recorded.
        if (isFadeOutAnimRunning()) {
            return;
        }

        if (mWaitAnimList.size() > MAX_WAIT_COUNT) {
            AppLog.e("SnapShot", "over size");
            return;
        }

        shotLayoutInterface.addSnapShotLayout();

        SnapShotItem snapShotItem = captureSnapShot();

        Glide.with((Context) shotLayoutInterface).load(snapShotItem.getPath())
             .into(snapShotItem.getTarget());

        if (moveAnimSet != null) {
            if (moveAnimSet.isRunning()) {
                mWaitAnimList.add(snapShotItem);
                return;
            } else if (fadeOutAnimSet == null || fadeOutAnimSet.isRunning()) {
                mWaitAnimList.add(snapShotItem);
                return;
            } else {
                 fadeOutAnimSet.pause();
            }
        }

        // Reached directly on the first snapshot, when no move set exists yet.
        startSnapShotAnimator(snapShotItem);
    }

    @Override
    public void onClick(View v) {
        // Any thumbnail opens the viewer with the whole current batch of paths under the
        // "mPathList" extra.
        Intent intent = new Intent((Context) shotLayoutInterface, SnapShotDisPlayActivity.class);
        intent.putStringArrayListExtra("mPathList", mPathList);
        ActivityUtils.startActivity(intent);
    }
}
