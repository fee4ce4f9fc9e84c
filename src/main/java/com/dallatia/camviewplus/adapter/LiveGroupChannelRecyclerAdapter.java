/*
 * Lists channel groups; each row gets a new LiveChannelGroupItemViewModel holding the group, this
 * adapter and the group click listener. remove takes a group out of the list and out of
 * GroupRepository, then asks GroupChannelView to rebuild its footer. setGroupChannelView must be
 * called before remove, since remove uses channelView on every call, even when the group is
 * absent.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;
import com.dallatia.camviewplus.live.group.GroupItemClickListener;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.util.List;

public class LiveGroupChannelRecyclerAdapter extends BaseQuickAdapter<RSGroup, LiveGroupChannelRecyclerAdapter.LiveChannelGroupViewHolder> {

    private Context context;
    private List<RSGroup> groups;
    private GroupChannelView channelView;
    private GroupItemClickListener groupListener;
    private GroupRepository repository = GroupRepository.INSTANCE;

    public LiveGroupChannelRecyclerAdapter(int layoutResId, List<RSGroup> groups, Context context, GroupItemClickListener groupListener) {
        super(layoutResId, groups);
        this.context = context;
        this.groups = groups;
        this.groupListener = groupListener;
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(LiveChannelGroupViewHolder helper, RSGroup item) {
        ViewDataBinding binding = helper.getBinding();
        // The first row hides its right-hand view. Every other row shows it again.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.right).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.right).setVisibility(View.VISIBLE);
        }
        LiveChannelGroupItemViewModel viewModel = new LiveChannelGroupItemViewModel(context, this,groupListener);
        viewModel.setGroup(item);
        binding.setVariable(27, viewModel);
        binding.executePendingBindings();
    }

    public void remove(RSGroup rsGroup) {
        // indexOf finds the group by equals; if it is missing, neither the list nor the repository
        // changes, but the footer is still refreshed.
        int position = this.getData().indexOf(rsGroup);
        if (position != -1) {
            this.getData().remove(position);
            repository.deleteGroup(rsGroup);
            // Only the removed row is notified, so the list can animate it out instead of
            // redrawing everything.
            notifyItemRemoved(position);
        }
        channelView.setRecyclerViewFooter();
    }


    public void setGroupChannelView(GroupChannelView channelView) {
        this.channelView = channelView;
    }


    public static class LiveChannelGroupViewHolder extends BaseViewHolder {

        public LiveChannelGroupViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding(){
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
