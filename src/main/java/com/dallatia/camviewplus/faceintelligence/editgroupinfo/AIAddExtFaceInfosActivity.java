/*
 * Shows the extra photos of one registered face in a three-column grid and lets the user add or
 * remove them. Each action picks its transport through isNewApi: either an HTTP call in AiApi,
 * answered on the main thread through RxJava, or a JSON message sent through FaceIntelligenceUtil,
 * answered on mDataCallback. A read ends in showPhotos, and an add or remove ends in onChanged,
 * which reloads the list from the device.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesRequestBean;
import com.dallatia.network.response.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The extra photos of one registered face (extra "faceId"): lists them, adds a picture picked
 * from the gallery (request 0x31) and removes one after a tap and a confirmation, over the HTTP
 * API (ExtraFaces/*) or the AI_* messages of the face session.
 */
public class AIAddExtFaceInfosActivity extends DialogBaseActivity {
    /**
     * Request code matched in onActivityResult to pick out the gallery result.
     */
    private static final int REQUEST_PICK = 0x31;
    private final FaceIntelligenceUtil mIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * Backing list of the grid; the adapter holds this same list, so it is cleared and refilled in
     * place before notifyDataSetChanged.
     */
    private final List<FaceThumbnailsItemViewModel<FaceInfoBean>> mPhotos = new ArrayList<>();
    private RecyclerQuickAdapter<FaceThumbnailsItemViewModel<FaceInfoBean>> mAdapter;
    /**
     * Id of the face whose extras are shown; -1 when the "faceId" extra is missing, and it is then
     * sent to the device unchanged.
     */
    private long mFaceId;

    @Override
    public int getLayoutResId() {
        return R.layout.facemem_activity_extfaces;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaceId = getIntent().getLongExtra("faceId", -1);
        mAdapter = new RecyclerQuickAdapter<>(this, R.layout.layout_facethumbnailsitem, -1, mPhotos, null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> confirmRemove(position));
        RecyclerView recyclerView = findViewById(R.id.facemem_photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        // ACTION_GET_CONTENT with an image type lets a picker app return a content Uri, which
        // onActivityResult handles.
        findViewById(R.id.facemem_add_photo).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK);
        });
        // First fetch; showPhotos or onFailed closes the progress dialog it opens.
        load();
    }

    /**
     * False when no device is set, so the message path is taken; the HTTP branches call
     * getDevice().getApiLoginInfo() and need the device to be present.
     */
    private boolean isNewApi() {
        return mIntelligenceUtil.getDevice() != null && mIntelligenceUtil.getDevice().isNewApi();
    }

    private <T> ApiRequest<T> apiRequest(T data) {
        ApiRequest<T> apiRequest = new ApiRequest<>();
        apiRequest.setData(data);
        return apiRequest;
    }

    /**
     * Adds msg_id, set to the message type, and id, set to mFaceId, to the caller's data, then
     * wraps both in {msgType, data}; send("AI_deleteExtraFaces", {extra_id:[7]}) sends
     * {msgType:"AI_deleteExtraFaces", data:{extra_id:[7], msg_id:"AI_deleteExtraFaces",
     * id:mFaceId}}.
     */
    private void send(String msgType, JsonObject data) {
        data.addProperty("msg_id", msgType);
        data.addProperty("id", mFaceId);
        JsonObject request = new JsonObject();
        request.addProperty("msgType", msgType);
        request.add("data", data);
        // The answer comes back to mDataCallback, not to the caller.
        mIntelligenceUtil.sendHumanFaceParam(request.toString(), mDataCallback);
    }

    /**
     * Fetches the extras with setWithImage(1) on the HTTP path; the message path sends only the
     * msg_id and id that send adds.
     */
    private void load() {
        showProgressDialog();
        if (isNewApi()) {
            GetExtraFacesRequestBean bean = new GetExtraFacesRequestBean();
            bean.setMsgId("AI_getExtraFaces");
            bean.setId(mFaceId);
            bean.setWithImage(1);
            // A response with null data is passed on as a null list, which showPhotos turns into
            // an empty grid.
            AiApi.getExtraFaces(Utils.getApp(), apiRequest(bean), mIntelligenceUtil.getDevice().getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> showPhotos(response.getData() == null ? null : response.getData().getFaceInfo()),
                            throwable -> onFailed());
        } else {
            send("AI_getExtraFaces", new JsonObject());
        }
    }

    /**
     * Rebuilds the grid from scratch: earlier items are dropped before the new ones are added, and
     * null or empty input leaves the grid empty.
     */
    private void showPhotos(List<FaceInfoBean> faces) {
        dismissProgressDialog();
        mPhotos.clear();
        for (int i = 0; faces != null && i < faces.size(); i++) {
            FaceThumbnailsItemViewModel<FaceInfoBean> photo = new FaceThumbnailsItemViewModel<>(this);
            photo.setData(faces.get(i));
            photo.setCheckBox(View.GONE);
            // Each thumbnail is decoded from the base64 text in that record's image1.
            photo.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(faces.get(i).getImage1()));
            mPhotos.add(photo);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shared error path for every HTTP call here, reads and changes alike, so all of them show the
     * same text.
     */
    private void onFailed() {
        dismissProgressDialog();
        ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
    }

    /** After the device's answer to an add or a remove: the first result decides, the list is read again. */
    private void onChanged(List<Integer> result) {
        dismissProgressDialog();
        // Only the first code is checked, since add and remove each send one item; a null or empty
        // list counts as a failure, so [] shows the error toast.
        if (result == null || result.isEmpty() || result.get(0) != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
        }
        // Reloaded even after a failure, so the grid shows what the device holds rather than the
        // attempted change.
        load();
    }

    private void add(String base64) {
        FaceInfoBean photo = new FaceInfoBean();
        photo.setImage1(base64);
        showProgressDialog();
        if (isNewApi()) {
            AddExtraFacesRequestBean bean = new AddExtraFacesRequestBean();
            bean.setMsgId("AI_addExtraFaces");
            bean.setId(mFaceId);
            bean.setFaceInfo(Collections.singletonList(photo));
            AiApi.addExtraFaces(Utils.getApp(), apiRequest(bean), mIntelligenceUtil.getDevice().getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onChanged(response.getData() == null ? null : response.getData().getResult()), throwable -> onFailed());
        } else {
            JsonObject data = new JsonObject();
            // Gson turns the one-element list into a face_info JSON array holding one FaceInfoBean
            // object.
            data.add("face_info", new Gson().toJsonTree(Collections.singletonList(photo)));
            send("AI_addExtraFaces", data);
        }
    }

    private void confirmRemove(int position) {
        if (position < 0 || position >= mPhotos.size()) {
            return;
        }
        // Read before the dialog opens, so the id the lambda captures stays the tapped photo's
        // even if mPhotos is refilled in the meantime.
        Long extraId = mPhotos.get(position).getData().getId();
        // Cancel only closes the dialog; confirm closes it and then removes the photo.
        new CustomDialog.MessageDialogBuilder(this)
                .setTitle(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE)
                .setMessage(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONTENT)
                .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, 2, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, (dialog, index) -> {
                    dialog.dismiss();
                    remove(extraId);
                })
                .show();
    }

    private void remove(Long extraId) {
        showProgressDialog();
        if (isNewApi()) {
            RemoveExtraFacesRequestBean bean = new RemoveExtraFacesRequestBean();
            bean.setMsgId("AI_deleteExtraFaces");
            bean.setId(mFaceId);
            bean.setExtraId(Collections.singletonList(extraId));
            AiApi.removeExtraFaces(Utils.getApp(), apiRequest(bean), mIntelligenceUtil.getDevice().getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onChanged(response.getData() == null ? null : response.getData().getResult()), throwable -> onFailed());
        } else {
            JsonObject data = new JsonObject();
            data.add("extra_id", new Gson().toJsonTree(Collections.singletonList(extraId)));
            send("AI_deleteExtraFaces", data);
        }
    }

    /**
     * Handles the face-session answers on the message path and overrides only the three this
     * screen asks for. Each handler first calls removeFaceParamCallbackParam with itself, then
     * uses scheduleDirect to move the UI work onto the main thread, whichever thread delivers the
     * answer.
     */
    private final HumanFaceParamCallback.DataCallback mDataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetExtFacesCallback(AIGetExtFacesCallback callback) {
            mIntelligenceUtil.removeFaceParamCallbackParam(this);
            AndroidSchedulers.mainThread().scheduleDirect(() -> showPhotos(callback == null || callback.getData() == null ? null : callback.getData().getFaceInfo()));
        }

        @Override
        public void aiAddExtraFacesCallback(Object key, int count, List<Integer> result, List<String> id) {
            mIntelligenceUtil.removeFaceParamCallbackParam(this);
            // Only result is used; count and id are ignored.
            AndroidSchedulers.mainThread().scheduleDirect(() -> onChanged(result));
        }

        @Override
        public void aiDeteleExtraFacesCallback(Object key, int count, List<Integer> result, List<String> id) {
            mIntelligenceUtil.removeFaceParamCallbackParam(this);
            AndroidSchedulers.mainThread().scheduleDirect(() -> onChanged(result));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this screen's pick request when it returns a Uri; a cancelled pick does
        // nothing.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = BitmapUtils.decodeUri(this, data.getData(), 800, 800);
            String base64 = BitmapUtils.bitmapToBase64(bitmap);
            // If bitmapToBase64 gives null, the invalid-face text is shown and nothing is sent.
            if (base64 == null) {
                ToastUtils.showShort(R.string.FACE_FACES_ADD_FACEINVALID);
            } else {
                add(base64);
            }
        }
    }
}
