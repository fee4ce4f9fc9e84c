/*
 * Builds a list of FileItemData from the path extra or from FileUtil and hands it, with the start
 * position, to SnapShotDisPlayViewModel. The list is shown in a ViewPager whose pages are plain
 * ImageViews tagged with their position. A page change resets the rotation of the page being left,
 * stores the new position and updates the title. A change of the view model's rotation rotates the
 * page at the current position.
 */
package com.dallatia.camviewplus.file;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.SnapshotdisplayBinding;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through local pictures: the paths of "mPathList" (the snapshots just taken in live view or
 * playback, or the files the file list shows), or else every local file, starting at "position".
 * Recordings show their cover.
 */
public class SnapShotDisPlayActivity extends AppCompatActivity {
    private SnapshotdisplayBinding binding;
    private SnapShotDisPlayViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("mPathList");
        List<FileItemData> items = new ArrayList<>();
        // Each given path becomes one item, in the given order; a missing extra loads every local
        // file instead.
        if (paths != null) {
            for (String path : paths) {
                items.add(new FileItemData(path));
            }
        } else {
            items = FileUtil.loadFiles();
        }
        viewModel = new SnapShotDisPlayViewModel(this, items, getIntent().getIntExtra("position", 0));
        binding = DataBindingUtil.setContentView(this, R.layout.snapshotdisplay);
        binding.setViewModel(viewModel);
        binding.toolbar.leftImage.setImageResource(R.drawable.ic_back);
        binding.toolbar.leftImage.setOnClickListener(v -> finish());
        binding.snapshotViewpager.setAdapter(new PicturePagerAdapter());
        binding.snapshotViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs before setPosition, so rotate still finds the page being left and resets it
                // to 0 degrees.
                rotate(0);
                viewModel.setPosition(position);
                showTitle();
            }
        });
        // Jumps to the start page without animation.
        binding.snapshotViewpager.setCurrentItem(viewModel.position.get(), false);
        viewModel.rotation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                rotate(viewModel.rotation.get());
            }
        });
        // Set once here, since the page listener fires only when the page changes.
        showTitle();
    }

    private void showTitle() {
        FileItemData item = viewModel.getCurrentItem();
        // Empty text when there is no current item.
        binding.toolbar.marqueeTitle.setText(item == null ? "" : item.createTime.get());
    }

    private void rotate(int degrees) {
        // Pages carry their position as tag; page is null when that page is not instantiated, and
        // then nothing rotates.
        View page = binding.snapshotViewpager.findViewWithTag(viewModel.position.get());
        if (page != null) {
            page.setRotation(degrees);
        }
    }

    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewModel.getItems().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // Boxed Integer tag, matched by equals in findViewWithTag.
            imageView.setTag(position);
            // Glide loads coverPath for every item, picture or recording.
            Glide.with(SnapShotDisPlayActivity.this).load(viewModel.getItems().get(position).coverPath.get()).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view itself is the key object, since isViewFromObject compares by identity.
            container.removeView((View) object);
        }
    }
}
