/*
 * Builds one checked tile per FaceInfoBean found in the JSON that FaceIntelligenceUtil holds under
 * the given key, decoding each face's Base64 image for the thumbnail. dataList alone holds the
 * check state. Taps flip an item in it, and getChecked walks it in order both to count the
 * selection for the confirm text and to collect the faces to search. onConfirm stores the checked
 * faces as JSON under "searchFaces" and starts the snap search with that key and code 1282.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered faces found under one name (left as JSON under a key by the by-name search), all
 * checked; a tap checks or unchecks one, and the confirm text searches the snaps of the checked
 * ones (FaceSearchSnapedFacesActivity, 1282).
 */
public class FaceShowThumbnailsByNameViewModel extends BaseViewModel {
    /**
     * Kept in step with the check count by updateConfirm after every change.
     */
    public final ObservableField<String> obserConfirm = new ObservableField<>("");
    public final RecyclerQuickAdapter<FaceThumbnailsItemViewModel<FaceInfoBean>> mAdapter;
    private final List<FaceThumbnailsItemViewModel<FaceInfoBean>> dataList = new ArrayList<>();
    private final Context mContext;
    private final String mTitle;

    public FaceShowThumbnailsByNameViewModel(Context context, String title, String jsonKey, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        mTitle = title;
        FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        // Runs once, in the constructor; the tiles are not rebuilt if the stored JSON changes
        // later.
        for (FaceInfoBean face : intelligenceUtil.fromJsonList(intelligenceUtil.getJsonValue(jsonKey), FaceInfoBean.class)) {
            FaceThumbnailsItemViewModel<FaceInfoBean> item = new FaceThumbnailsItemViewModel<>(context);
            item.setData(face);
            item.setTextView(face.getName(), View.VISIBLE);
            item.setCheckBox(View.VISIBLE);
            // Every face starts checked, so confirming straight away searches all of them.
            item.obserCheck.set(true);
            item.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(face.getImage1()));
            dataList.add(item);
        }
        // The adapter gets dataList itself. A toggle only flips the item's observable field, and
        // no adapter notification is made.
        mAdapter = new RecyclerQuickAdapter<>(context, R.layout.layout_facethumbnailsitem, -1, dataList, this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(position));
        updateConfirm();
    }

    private List<FaceInfoBean> getChecked() {
        // A new list on each call, in display order.
        List<FaceInfoBean> faces = new ArrayList<>();
        for (FaceThumbnailsItemViewModel<FaceInfoBean> item : dataList) {
            if (item.obserCheck.get()) {
                faces.add(item.getData());
            }
        }
        return faces;
    }

    private void updateConfirm() {
        // For example, with 5 faces of which 2 are unchecked, the format string receives 3.
        obserConfirm.set(mContext.getString(R.string.facemem_search_checked, getChecked().size()));
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside the list are ignored, leaving the count unchanged.
        if (position >= 0 && position < dataList.size()) {
            dataList.get(position).obserCheck.set(!dataList.get(position).obserCheck.get());
            updateConfirm();
        }
    }

    public void onConfirm() {
        List<FaceInfoBean> faces = getChecked();
        // With nothing checked, only a toast is shown and no search starts.
        if (faces.isEmpty()) {
            showToast(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE);
            return;
        }
        // The fixed key "searchFaces" is overwritten on every confirm and handed to the next
        // screen as its "jsonKey" extra.
        FaceIntelligenceUtil.INSTANCE.putJosn("searchFaces", JsonUtils.toJson(faces));
        Intent intent = new Intent(mContext, FaceSearchSnapedFacesActivity.class);
        intent.putExtra("requestCode", 1282);
        intent.putExtra("mTitle", mTitle);
        intent.putExtra("jsonKey", "searchFaces");
        startActivity(intent);
    }
}
