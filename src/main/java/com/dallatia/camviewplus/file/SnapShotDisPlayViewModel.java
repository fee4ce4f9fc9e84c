/*
 * Every action works on whatever getCurrentItem returns, and that method checks the index against
 * the list, so an index outside the list makes share and save do nothing. A page change always
 * resets the rotation to 0. The rotate methods step it by 90 degrees, kept within 0..359 by the
 * modulo. The gallery copy runs on an I/O thread, and its toast is shown on the main thread.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.FileGalleryUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The snapshot viewer's state: the files paged through, the one shown, and its rotation; and the
 * actions on the shown file (save to gallery, share, rotate).
 */
public class SnapShotDisPlayViewModel {
    private final Context context;
    private final List<FileItemData> items;
    /**
     * Index into items of the page shown; it may lie outside the list, in which case there is no
     * current item.
     */
    public final ObservableInt position = new ObservableInt();
    /** rotation of the shown picture in degrees: 0, 90, 180 or 270 */
    public final ObservableInt rotation = new ObservableInt();

    public SnapShotDisPlayViewModel(Context context, List<FileItemData> items, int position) {
        this.context = context;
        this.items = items;
        this.position.set(position);
    }

    public List<FileItemData> getItems() {
        return items;
    }

    public FileItemData getCurrentItem() {
        int index = position.get();
        // With three items, indexes 0..2 give an item; -1 or 3 give null.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** Another page is shown; it starts unrotated. */
    public void setPosition(int position) {
        this.position.set(position);
        rotation.set(0);
    }

    public void leftRotate() {
        // Adding 270 turns left by 90 without going negative: 0 becomes 270 and 90 becomes 0.
        rotation.set((rotation.get() + 270) % 360);
    }

    public void rightRotate() {
        // 270 wraps to 0 through the modulo.
        rotation.set((rotation.get() + 90) % 360);
    }

    public void shareFile() {
        FileItemData item = getCurrentItem();
        if (item == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(item.isVideoFile() ? "video/*" : "image/*");
        // The file goes out as a content URI from FileGalleryUtil, and the read-grant flag below
        // lets the chosen app open it.
        share.putExtra(Intent.EXTRA_STREAM, FileGalleryUtil.getShareFileUri(context, new File(item.filePath.get())));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, context.getText(R.string.core2_share)));
    }

    /** Copies the shown file into the gallery as device_channel_stamp.type. */
    public void addFileToGallery() {
        FileItemData item = getCurrentItem();
        if (item == null) {
            return;
        }
        String putName = item.getDeviceName() + "_" + item.getChannelName() + "_" + item.stamp.get() + "." + item.fileType.get();
        String[] para = {item.filePath.get(), putName};
        // Defer makes the copy start only on subscription, so it runs on the I/O scheduler. Any
        // error shows the same failure toast. For example, device "Cam", channel "CH1", stamp 1000
        // and type "jpg" give the name "Cam_CH1_1000.jpg".
        Observable.defer(() -> FileGalleryUtil.addFileToGallery(context, Collections.singletonList(para)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> ToastUtils.showShort(ok ? R.string.LIVE_SAVE_SUCCESS : R.string.LIVE_SAVE_FAILED),
                        e -> ToastUtils.showShort(R.string.LIVE_SAVE_FAILED));
    }
}
