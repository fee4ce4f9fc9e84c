/*
 * Keeps a channel row in step with its GroupChannelItem: setVar stores the item under variable 27,
 * and bind watches its favourite flag and the channel's name and copies both onto the views. A tap
 * on the star hands off to the item's onFavoriteClick.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.GroupChannelItem;

/**
 * Binding of group_channel_item: a channel row of the favourite group editor (variable 27); its
 * star shows and toggles whether the channel is in the group.
 */
public class GroupChannelItemBinding extends NotifyBinding {
    private final TextView mName;
    private final ImageView mFavorite;
    private GroupChannelItem mViewModel;

    public GroupChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two watch slots, which bind uses for the favourite flag (0) and the channel name (1).
        super(bindingComponent, root, 2);
        mName = root.findViewById(R.id.tv_group_channel_name);
        mFavorite = root.findViewById(R.id.iv_group_favorite);
        root.setTag(null);
        setRootTag(root);
        // The listener reads mViewModel at click time, so it always reaches the item bound last;
        // before any item is set, a click does nothing.
        mFavorite.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onFavoriteClick();
        });
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        mViewModel = (GroupChannelItem) variable;
        return true;
    }

    @Override
    void bind() {
        if (mViewModel != null) {
            watch(0, mViewModel.favorite);
            watch(1, mViewModel.getChannel().channelNameObservable);
            mName.setText(mViewModel.getChannel().channelNameObservable.get());
            // One flag drives both the selected state and the icon: true gives a selected star
            // with ic_favor_on, false an unselected one with ic_favor_off.
            mFavorite.setSelected(mViewModel.favorite.get());
            mFavorite.setImageResource(mViewModel.favorite.get() ? R.drawable.ic_favor_on : R.drawable.ic_favor_off);
        }
    }
}
