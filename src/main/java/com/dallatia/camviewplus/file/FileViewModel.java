/*
 * Holds the state of the file screen and carries out its actions on the files loaded by FileUtil:
 * showing, searching, selecting, deleting, sharing and saving to the gallery. The observable
 * fields fileItems, linearLayout and selectAll are watched by the fragment, and loading is a
 * single-use LiveData that drives its progress dialog. clickSelectAllButton separates select-all
 * changes made by the button from those computed by checkSelectAll when items are ticked one by
 * one. Filtering always starts from a fresh reload through initData, so search results never
 * narrow an earlier filtered list.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.FileGalleryUtil;
import com.dallatia.camviewplus.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileViewModel extends BaseObservable implements FileActionCallback {

    private RecyclerView recyclerView;
    public final ObservableBoolean linearLayout = new ObservableBoolean(true);
    public final ObservableBoolean selectAll = new ObservableBoolean();
    public final ObservableField<List<FileItemData>> fileItems = new ObservableField<>();
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;
    private Context context;
    /**
     * True until the first initData call; after that each reload also forces a change
     * notification.
     */
    private boolean firstLoad;

    /**
     * Whether the select all button was clicked,
     * true: set when the select all button is clicked
     * false: set when the select status of the items is checked
     */
    private boolean clickSelectAllButton;

    /**
     * A SingleLiveEvent, so a loading change is delivered once rather than replayed to a newly
     * attached observer.
     */
    public MutableLiveData<Boolean> loading = new SingleLiveEvent<>();

    public FileViewModel(Context context) {
        this.context = context;
        firstLoad = true;
    }

    private ObservableSource<Boolean> addToGallery(List<String[]> fileList) throws Exception {
        return FileGalleryUtil.addFileToGallery(context,fileList);
    }

    private String getDateNumStr(String dateStr) {
        // Strips every non-digit so a time such as "12:30" becomes "1230", letting searches match
        // the digits without separators.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(dateStr);
        return m.replaceAll("").trim();
    }

    /**
     * 1.prompt user if non selected
     * 2.can not save if not selected
     */
    public void addFileToGallery() {
        // A missing external app cache path is taken as unusable storage, and nothing is saved.
        if (PathUtils.getExternalAppCachePath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        boolean isSelected = false;
        List<FileItemData> fileItemDatas = new ArrayList<>();
        List<FileItemData> list = fileItems.get();
        for (FileItemData fileItemData : list) {
            if (fileItemData.selected.get()) {
                isSelected = true;
                fileItemDatas.add(fileItemData);
            }
        }

        if (!isSelected) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }

        // Each selected file becomes a pair of source path and a readable name built as
        // device_channel_stamp.type; the whole list is passed to FileGalleryUtil on an io thread,
        // and the results come back on the main thread.
        Observable.fromIterable(fileItemDatas)
                .map(fileItemData -> {
                    String putName = fileItemData.getDeviceName() + "_" + fileItemData.getChannelName() + "_" + fileItemData.stamp.get() + "." + fileItemData.fileType.get();
                    String para[] = {fileItemData.filePath.get(), putName};
                    return para;
                }).toList()
                .flatMapObservable(fileList -> addToGallery(fileList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown at subscribe and hidden on both error and
                        // completion, so it never stays up after the save ends.
                        loading.setValue(true);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.setValue(false);
                        ToastUtils.showLong(R.string.IDS_SAVE_FAILED);
                        AppLog.e("FileViewModel", "addFileToGallery Throwable %s", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loading.setValue(false);
                        ToastUtils.showLong(R.string.IDS_SAVE_SUCCESS);
                    }
                });
    }

    /**
     * Checks or unchecks the select all status according to the select status of all items
     */
    @Override
    public void checkSelectAll() {
        // Marks this change as computed, so the fragment's selectAll callback does not push it
        // back to every item.
        clickSelectAllButton = false;
        List<FileItemData> list = fileItems.get();
        // selectAll becomes true only when every item is selected; with an empty list the loop
        // does nothing and it is set to true.
        for (FileItemData item : list) {
            if (!item.selected.get()) {
                selectAll.set(false);
                return;
            }
        }
        selectAll.set(true);
    }

    public void deleteSelect() {
        final List<FileItemData> selected = new ArrayList<FileItemData>();
        for (int i = 0; i < fileItems.get().size(); i++) {
            if (fileItems.get().get(i).selected.get()) {
                selected.add(fileItems.get().get(i));
            }
        }
        if (selected.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }
        new CustomDialog.MessageDialogBuilder(context).setTitle(R.string.FILE_ALERTOR_TITLE)
                .setMessage(R.string.FILE_ALERTOR_CONTENT_ALL)
                .addAction(0, R.string.FILE_ALERTOR_CONFORM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        // The list is changed in place, so its reference stays the same and
                        // ObservableField.set would not notify; notifyChange makes the fragment
                        // rebuild with the shorter list.
                        fileItems.get().removeAll(selected);
                        fileItems.notifyChange();
                        FileUtil.deleteFileList(selected);
                        selectAll.set(false);
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void fileItemClick(FileItemData fileItemData) {
        // The position indexes the same list the path list below is built from, so the viewer
        // opens on the clicked file.
        int position = fileItems.get().indexOf(fileItemData);
        Intent intent = new Intent(context, SnapShotDisPlayActivity.class);
        intent.putExtra("position", position);
        ArrayList<String> paths = new ArrayList<>(); // the viewer pages through the files listed
        for (FileItemData item : fileItems.get()) {
            paths.add(item.filePath.get());
        }
        intent.putStringArrayListExtra("mPathList", paths);
        context.startActivity(intent);
    }

    public void gridIvClick() {
        linearLayout.set(false);
    }

    public void initData() {
        // ObservableField.set notifies only when the reference changes; on every load after the
        // first, notifyChange fires the callbacks anyway so the fragment always rebuilds.
        fileItems.set(FileUtil.loadFiles());
        selectAll.set(false);
        if (firstLoad) {
            firstLoad = false;
        } else {
            fileItems.notifyChange();
        }
    }

    public boolean isClickSelectAllButton() {
        return clickSelectAllButton;
    }

    public void linearIvClick() {
        linearLayout.set(true);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reloads the full list before filtering, so deleting characters widens the results again;
        // an empty query leaves the full list.
        initData();
        if (s.length() == 0) {
            return;
        }
        List<FileItemData> filterFileList = new ArrayList<>();
        // Every whitespace-separated token must appear in one of the two rules; for example device
        // "cam1", channel "ch2" and time "12:30" give "cam1-ch21230" and "cam1-ch212:30", so "cam1
        // 1230" matches through the first rule.
        String[] tokens = s.toString().toLowerCase().split("\\s");
        for (FileItemData item : fileItems.get()) {
            boolean matchAll = true;
            String deviceName = item.getDeviceName().toLowerCase();
            String channelName = item.getChannelName().toLowerCase();
            String dateStr = item.createTime.get();
            String rule1 = deviceName + "-" + channelName + getDateNumStr(dateStr);
            String rule2 = deviceName + "-" + channelName + dateStr;
            for (String token : tokens) {
                //Update this for each keyword
                matchAll = rule1.contains(token) || rule2.contains(token);
                if (!matchAll) {
                    break;
                }
            }
            if (matchAll) {
                filterFileList.add(item);
            }
        }
        fileItems.set(filterFileList);
    }

    /**
     * The status of the default select all button may only be select when clicked
     * click -- select (true) ---- click -- cancel (false)
     */
    public void selectAllClick() {
        // With no files the button does nothing and the flag is left unchanged.
        if (fileItems.get().size() <= 0) {
            return;
        }
        // Set before the toggle so the fragment's callback, which runs inside set, sees the change
        // as a button click.
        clickSelectAllButton = true;
        selectAll.set(!selectAll.get());
    }

    public void shareSelect() {
        if (PathUtils.getExternalAppCachePath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        List<String> shareList = new ArrayList<>();
        boolean hasVideoFile = false;
        // The share folder is emptied first so only the files picked in this share sit in it.
        FileUtils.deleteAllInDir(CamViewUtils.shareDir);
        for (int i = 0; i < fileItems.get().size(); i++) {
            FileItemData item = fileItems.get().get(i);
            if (item.selected.get()) {
                if (!hasVideoFile && item.isVideoFile()) {
                    hasVideoFile = true;
                }
                // Copies under a readable device_channel_stamp.type name, so receiving apps see
                // that name rather than the stored file name.
                String shareFileName = CamViewUtils.shareDir + item.getDeviceName() + "_" + item.getChannelName() + "_" + item.stamp.get() + "." + item.fileType.get();
                FileUtils.copy(item.filePath.get(), shareFileName);
                shareList.add(shareFileName);
            }
        }
        if (shareList.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }
        // One selected video makes the whole share a video type, even when images are also
        // selected.
        String type = "image/*";
        if (hasVideoFile) {
            type = "video/*";
        }
        Intent share = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the Context is not an Activity.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setType(type);
        // One file is sent with ACTION_SEND and a single stream Uri; two or more go as a Uri list
        // with ACTION_SEND_MULTIPLE.
        if (shareList.size() == 1) {
            File file = new File(shareList.get(0));
            Uri imageUri = FileGalleryUtil.getShareFileUri(context,file);
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
        } else if (shareList.size() > 1) {
            ArrayList<Uri> pics = new ArrayList<>();
            for (String f : shareList) {
                File file = new File(f);
                Uri imageUri = FileGalleryUtil.getShareFileUri(context,file);
                pics.add(imageUri);
            }
            share.setAction(Intent.ACTION_SEND_MULTIPLE);
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pics);
        }
        // Grants receiving apps read access to the Uris from FileGalleryUtil.getShareFileUri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, context.getResources().getText(R.string.FILE_SHARE)));
    }
}
