/*
 * Turns a string array into rows, one per string, where each row holds the string itself as its
 * data. A click on a row's content view ends the screen through finished with that string.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of one field of a new face (request 257: sex, 258: country); tapping one ends the
 * screen with its text under "content".
 */
public class SelectionViewModel extends BaseViewModel {
    public final String title;
    public final BaseRecyclerQuickAdapter<SelectionItemViewModel<String>> mAdapter;
    private final List<SelectionItemViewModel<String>> dataList = new ArrayList<>();

    public SelectionViewModel(Context context, int requestCode, ViewCallback viewCallback) {
        super(viewCallback);
        // Any code other than 257 gives the country title and choices.
        title = context.getString(requestCode == 257 ? R.string.FACE_FACES_ADD_SEX : R.string.FACE_FACES_ADD_COUNTRY);
        String[] choices = context.getResources().getStringArray(requestCode == 257 ? R.array.Face_Sex : R.array.facemem_countries);
        for (String choice : choices) {
            SelectionItemViewModel<String> item = new SelectionItemViewModel<>(context);
            item.setData(choice);
            // The text is shown plain, with the right icon hidden.
            item.setTvCenterContent(choice, View.VISIBLE, View.GONE);
            dataList.add(item);
        }
        mAdapter = new BaseRecyclerQuickAdapter<>(context, R.layout.layout_selectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only clicks on the row's content view count, and the range check drops positions
            // that no longer point into the list, such as -1.
            if (view.getId() == R.id.contentview && position >= 0 && position < dataList.size()) {
                Intent intent = new Intent();
                intent.putExtra("content", dataList.get(position).getData());
                // finished wraps the Intent in a "finish" event, which SelectionActivity returns
                // as its result.
                finished(intent);
            }
        });
    }
}
