/*
 * Inflates the panel, gives the list to the view model's adapter, and rebuilds the tab bar each
 * time the panel is attached to a live video view. FaceIntelligenceViewModel owns the state, and
 * this view mirrors it. Each tab's icon and selection come from its toolbar item's observables,
 * and a tap on a tab asks the view model to select that position. The view model is attached
 * first, so the tabs reflect the toolbar items it holds for the new channel.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;

/**
 * The live screen's AI panel (layout face_intelligence_view): a tab per AI feature of the selected
 * channel, the feature's switch and the screens it opens, and a close button.
 */
public class FaceIntelligenceView extends LinearLayout {
    private final FaceIntelligenceViewModel mViewModel;
    private final LinearLayout mToolbar;

    public FaceIntelligenceView(Context context) {
        super(context);
        mViewModel = new FaceIntelligenceViewModel(context);
        inflate(context, R.layout.face_intelligence_view, this);
        mToolbar = findViewById(R.id.ll_ai_toolbar);
        RecyclerView recyclerView = findViewById(R.id.rv_ai);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mViewModel.mItemAdapter);
        findViewById(R.id.iv_ai_close).setOnClickListener(mViewModel::onClose);
        setOnClickListener(v -> {
            // taps on the panel stay in it
        });
    }

    public FaceIntelligenceViewModel getFaceIntelligenceViewModel() {
        return mViewModel;
    }

    public void attachLoadInterface(LoadInterface loadInterface) {
        mViewModel.attachLoadInterface(loadInterface);
    }

    /** Shows the AI features of this video view's channel. */
    public void attachToLiveVideoView(LiveVideoViewViewModel liveVideoViewViewModel) {
        mViewModel.attachToLiveVideoView(liveVideoViewViewModel);
        // The whole list is refreshed because the channel and its features may have changed.
        mViewModel.mItemAdapter.notifyDataSetChanged();
        // Old tabs are removed before the new ones are added, so repeated attaches do not stack
        // tabs.
        mToolbar.removeAllViews();
        mToolbar.setVisibility(mViewModel.observeToolsVisibility.get());
        for (int i = 0; i < mViewModel.toolbarItemViewModelList.size(); i++) {
            FaceIntelligenceToolbarItemViewModel item = mViewModel.toolbarItemViewModelList.get(i);
            ImageView tab = new ImageView(getContext());
            // Copied into an effectively final local so that each tab's lambda keeps its own
            // index.
            int position = i;
            tab.setOnClickListener(v -> mViewModel.selectToolbarItem(position));
            // Only obserSelected is observed, so the icon is re-read whenever the selection
            // changes.
            Observable.OnPropertyChangedCallback show = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    tab.setImageResource(item.viewStatus.obserImage.get());
                    tab.setSelected(item.viewStatus.obserSelected.get());
                }
            };
            item.viewStatus.obserSelected.addOnPropertyChangedCallback(show);
            // Called once directly so the tab shows its current state before any change fires.
            show.onPropertyChanged(null, 0);
            // Width 0 with weight 1 gives every tab an equal share of the toolbar.
            mToolbar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
