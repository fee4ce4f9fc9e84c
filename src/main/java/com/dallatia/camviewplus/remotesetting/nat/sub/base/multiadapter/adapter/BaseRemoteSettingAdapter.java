/*
 * Base for the remote-setting list adapters, where each row is a MultiItemEntity whose type
 * chooses its layout; subclasses register those types through addItemTypes, which the constructor
 * calls. The two setup methods bind an RSSpinner to a list of labels and to LiveData holding the
 * chosen position and label. They rebuild the spinner's adapter, restore the saved selection, and
 * write each new choice back into that LiveData, so a later rebind restores it. The border
 * drawable follows the disabled, open and closed states of the spinner.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRemoteSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public BaseRemoteSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        // An overridable method is called from the constructor, so an override runs before the
        // subclass's own fields and constructor body are set and must not rely on them.
        addItemTypes();
    }

    protected abstract void addItemTypes();

    /**
     * Used once for each spinner of a three-spinner row; all of them share the item's single
     * disable flag, while the label list and the LiveData pair differ per spinner.
     */
    public void setUpDateTimeSpinner(TextThreeSpinnerItem item, List<String> spinnerItems, MutableLiveData<String> checkedItem, MutableLiveData<Integer> checkedPosition, RSSpinner rsSpinner) {
        // The disable LiveData must hold a value, since it is unboxed to a primitive boolean here.
        boolean isDisable = item.getDisable().getValue();
        // A recycled spinner still holds the listener of the row it showed before; it must not
        // hear the selection of this row.
        rsSpinner.setOnItemSelectedListener(null);
        rsSpinner.setBackgroundResource(isDisable ? R.drawable.spinner_border_bg_default : R.drawable.spinner_border_bg_normal);
        rsSpinner.setEnabled(!isDisable);
        // A new adapter is made on every bind, so a recycled spinner shows only this row's labels.
        ChannelSpinnerAdapter adapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        rsSpinner.setAdapter(adapter);
        List<com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerItem> adapterList = new ArrayList<>();
        // Labels keep their order, so spinner position i maps to spinnerItems.get(i) and to
        // adapterList.get(i) in the listener below.
        for (int i = 0; i < spinnerItems.size(); i++) {
            adapterList.add(new com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerItem(spinnerItems.get(i), false, isDisable));
        }
        adapter.setNewData(adapterList);
        // With no saved position the first label is shown; a saved value of 3 selects and
        // highlights the fourth label.
        if (checkedPosition.getValue() == null) {
            adapter.setCurSelect(0);
            rsSpinner.setSelection(0);
        } else {
            adapter.setCurSelect(checkedPosition.getValue());
            rsSpinner.setSelection(checkedPosition.getValue());
        }
        adapter.notifyDataSetChanged();
        rsSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {

            @Override
            public void onSpinnerClosed(Spinner spinner) {
                // On close the border returns to the default drawable, the same one used for
                // disabled rows.
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
            }

            @Override
            public void onSpinnerOpened(Spinner spinner) {
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
            }
        });

        rsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the chosen entry in the drop-down list, then stores position and
                // label in the caller's LiveData; the label is read from adapterList at the same
                // index, so the two always match.
                adapter.setCurSelect(i);
                adapter.notifyDataSetChanged();
                checkedPosition.setValue(i);
                checkedItem.setValue(adapterList.get(i).getLabel());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void setUpSpinner(SpinnerItem item, RSSpinner rsSpinner) {
        // Same flow as setUpDateTimeSpinner, but the labels and both LiveData come from the
        // SpinnerItem itself.
        boolean isDisable = item.getDisable().getValue();
        // A recycled spinner still holds the listener of the row it showed before; it must not
        // hear the selection of this row.
        rsSpinner.setOnItemSelectedListener(null);
        rsSpinner.setBackgroundResource(isDisable ? R.drawable.spinner_border_bg_default : R.drawable.spinner_border_bg_normal);
        rsSpinner.setEnabled(!isDisable);
        ChannelSpinnerAdapter adapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        rsSpinner.setAdapter(adapter);
        List<com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerItem> adapterList = new ArrayList<>();
        for (int i = 0; i < item.getItems().size(); i++) {
            // The third SpinnerEntry argument is passed isDisable here, as in
            // setUpDateTimeSpinner.
            adapterList.add(new com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerItem(item.getItems().get(i), false, isDisable));
        }
        adapter.setNewData(adapterList);
        if (item.getCheckedPosition().getValue() == null) {
            adapter.setCurSelect(0);
            rsSpinner.setSelection(0);
        } else {
            adapter.setCurSelect(item.getCheckedPosition().getValue());
            rsSpinner.setSelection(item.getCheckedPosition().getValue());
        }
        adapter.notifyDataSetChanged();
        rsSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {

            @Override
            public void onSpinnerClosed(Spinner spinner) {
                // Unlike the three-spinner setup, closing restores the normal drawable used for
                // enabled rows.
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_normal);
            }

            @Override
            public void onSpinnerOpened(Spinner spinner) {
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
            }
        });

        rsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setCurSelect(i);
                adapter.notifyDataSetChanged();
                item.getCheckedPosition().setValue(i);
                item.getCheckedItem().setValue(adapterList.get(i).getLabel());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

}
