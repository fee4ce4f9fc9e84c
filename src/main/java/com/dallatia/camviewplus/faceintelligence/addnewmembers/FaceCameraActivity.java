/*
 * Picks or takes one face picture, always stores it in a single private file, and then sends it
 * down one of two paths chosen by the request code. Request 265 hands the file to the snap search
 * and closes this screen. Other codes swap the picture buttons for a form backed by
 * AIAddFacesViewModel. Started with "jsonKey", the screen skips the picture and shows the form at
 * once for the handed-over snaps. The view model exists only after showForm, and it receives the
 * screen's lifecycle, clicks and returned choices from then on.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The picture of a face, taken with the camera or chosen from the gallery (extra "requestCode"):
 * 263 and 264 then show the details of the new face to register (AIAddFacesViewModel; 263 with the
 * group of extra "Group id" chosen), 265 searches the snaps of the face in it
 * (FaceSearchSnapedFacesActivity, 1282). Started with "jsonKey", "position" and an add type
 * (1282..1287) instead, it registers faces of a search's snaps, one pager page each.
 */
public class FaceCameraActivity extends DialogBaseActivity {
    /**
     * Request codes for the camera and the gallery, kept apart from 257, 258 and 259, which
     * onActivityResult passes on to the view model.
     */
    private static final int REQUEST_CAPTURE = 0x41;
    private static final int REQUEST_CHOOSE = 0x42;
    private int mRequestCode;
    /**
     * Every capture and every copied choice overwrites this one file, and onPhoto and showForm
     * read it by path.
     */
    private File mPhoto;
    /**
     * Null until showForm builds it; onResume and onStop check for that.
     */
    private AIAddFacesViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.facemem_activity_facecamera;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, the code is 264, so a picture leads to the form.
        mRequestCode = getIntent().getIntExtra("requestCode", 264);
        mPhoto = new File(getFilesDir(), "face/face_camera.jpg");
        findViewById(R.id.facemem_take_photo).setOnClickListener(v -> takePhoto());
        findViewById(R.id.facemem_choose_photo).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CHOOSE);
        });
        findViewById(R.id.facemem_submit).setOnClickListener(v -> mViewModel.onSubmit(v));
        // Snaps were handed over, so no picture is needed and the form opens with a null path.
        if (getIntent().hasExtra("jsonKey")) {
            showForm(null);
        }
    }

    private void takePhoto() {
        // The "face" directory has to exist before the camera app writes into it.
        mPhoto.getParentFile().mkdirs();
        // The camera app is given a content URI from FileProvider, whose authority here must match
        // the provider declared for the app.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhoto);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the picture into the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /** Keeps the chosen picture in the photo file, so that both ways end in one file. */
    private boolean copyChosen(Uri uri) {
        mPhoto.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(mPhoto)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1, the end of the stream.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | NullPointerException e) {
            return false;
        }
    }

    private void onPhoto() {
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(mPhoto.getPath(), 800);
        // An undecodable picture shows a toast and returns, leaving the picture buttons on screen
        // so the user can try again.
        if (BitmapUtils.isEmptyBitmap(bitmap)) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_FACEINVALID);
            return;
        }
        // For 265 the file's path goes to the search screen as request 1282, and this screen
        // finishes, so no form is shown.
        if (mRequestCode == 265) {
            Intent intent = new Intent(this, FaceSearchSnapedFacesActivity.class);
            intent.putExtra("requestCode", 1282);
            intent.putExtra("path", mPhoto.getPath());
            ActivityUtils.startActivity(intent);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.facemem_photo)).setImageBitmap(bitmap);
        showForm(mPhoto.getPath());
    }

    /** The details of the new face: of the picture at path, or of the snaps handed over when path is null. */
    private void showForm(final String path) {
        // ViewModelProvider returns the view model this activity already holds, so the factory
        // runs only when none exists yet, and it reads the intent at that moment.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                Intent intent = getIntent();
                if (path == null) {
                    // Snaps path: the key of the search's snaps, the page to start on (0 by
                    // default) and the add type from mRequestCode.
                    return (T) new AIAddFacesViewModel(FaceCameraActivity.this, intent.getStringExtra("jsonKey"), intent.getIntExtra("position", 0), mRequestCode, null);
                }
                // Picture path: the chosen group, -1 when "Group id" is missing, and the picture's
                // file.
                return (T) new AIAddFacesViewModel(FaceCameraActivity.this, intent.getLongExtra("Group id", -1), path, null);
            }
        }).get(AIAddFacesViewModel.class);
        // Makes the view model's "finish" event end this screen through showView.
        mViewModel.viewEvent.observe(this, this::showView);
        findViewById(R.id.facemem_photo_buttons).setVisibility(View.GONE);
        findViewById(R.id.facemem_form_layout).setVisibility(View.VISIBLE);
        RecyclerView form = findViewById(R.id.facemem_form);
        form.setLayoutManager(new LinearLayoutManager(this));
        form.setAdapter(mViewModel.mAdapter);
        ViewPager pager = findViewById(R.id.facemem_pager);
        // The pager replaces the single picture only when the view model asks for it, and it
        // starts on the same "position" the view model was given.
        if (mViewModel.observeShowViewPager.get()) {
            findViewById(R.id.facemem_photo).setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            pager.setOffscreenPageLimit(AIAddFacesViewModel.PAGE_LIMIT_COUNT);
            pager.setAdapter(mViewModel.mPagerAdapter);
            pager.setCurrentItem(getIntent().getIntExtra("position", 0));
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Tells the view model about each page selection.
                    mViewModel.update(position, pager.getCurrentItem());
                }
            });
        }
    }

    @Override
    protected boolean showView(ViewEvent viewEvent) {
        if (viewEvent != null && "finish".equals(viewEvent.getType())) {
            // The caller gets RESULT_OK with no data; PersonalPolicyActivity's forwarding sends it
            // on to whoever started that screen.
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.showView(viewEvent);
    }

    /**
     * The lifecycle is forwarded only once showForm has built the view model.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mViewModel != null) {
            mViewModel.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mViewModel != null) {
            mViewModel.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, including a cancelled camera, are ignored, and the file keeps its
        // earlier contents.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The camera wrote straight into mPhoto through EXTRA_OUTPUT, so there is no data to
            // read.
            case REQUEST_CAPTURE:
                onPhoto();
                break;
            case REQUEST_CHOOSE:
                // The gallery returns a URI, so the picture is copied into mPhoto first, and
                // onPhoto runs only if the copy worked.
                if (data != null && data.getData() != null && copyChosen(data.getData())) {
                    onPhoto();
                }
                break;
            // 257 and 258 are the sex and country picked in SelectionActivity, returned under
            // "content"; 259 returns a group as JSON under "GroupBean".
            case 257:
            case 258:
                if (data != null) {
                    mViewModel.updateItemModel(requestCode, data.getStringExtra("content"));
                }
                break;
            case 259:
                if (data != null) {
                    mViewModel.setupGroup(requestCode, data.getStringExtra("GroupBean"));
                }
                break;
        }
    }
}
