/*
 * View model bound to one file-list row; the adapter sets its data and callback, and the row's
 * click handlers call itemClick and selectClick.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * One row of the file list: a tap on the row opens the file, a tap on its check mark toggles the
 * selection and lets the screen update its select-all state and the group headers.
 */
public class FileItemViewModel extends BaseObservable {

    /**
     * Observable so the row layout rebinds when a recycled holder gets new data.
     */
    public final ObservableField<FileItemData> itemData = new ObservableField<>();
    private Context context;
    private RecyclerView recyclerView;
    private FileActionCallback itemInterface;

    public FileItemViewModel(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void setItemData(FileItemData data) {
        itemData.set(data);
    }

    public void setItemInterface(FileActionCallback itemInterface) {
        this.itemInterface = itemInterface;
    }

    /** A recording plays in RecordPlayActivity; a picture opens in the viewer. */
    public void itemClick() {
        // setItemData must have run before any click, since the data is read without a null check.
        if (itemData.get().isVideoFile()) {
            Intent intent = new Intent(context, RecordPlayActivity.class);
            // Only the path is passed; RecordPlayActivity receives it under the filePath extra.
            intent.putExtra("filePath", itemData.get().filePath.get());
            context.startActivity(intent);
        } else if (itemInterface != null) {
            itemInterface.fileItemClick(itemData.get());
        }
    }

    public void selectClick() {
        FileItemData data = itemData.get();
        data.selected.set(!data.selected.get());
        if (itemInterface != null) {
            // Called after the toggle so the screen counts the new state.
            itemInterface.checkSelectAll();
        }
        // the group header's check mark depends on every row of its date
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }
}
