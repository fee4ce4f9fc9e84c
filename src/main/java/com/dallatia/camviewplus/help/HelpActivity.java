/*
 * Shows one help page. The title from the "showhelppage" extra is bound to the layout through
 * HelpItemModel. The page content is a vertical RecyclerView of bitmaps that HelpModuleRenderer
 * returns for the "showhelppos" index. The list is built in onResume and its bitmaps are recycled
 * in onStop, so the two must stay paired.
 */
package com.dallatia.camviewplus.help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.HelpViewRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityHelpBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.rv_imageview_wall)
    @NonNull RecyclerView mRecyclerView;
    HelpViewRecyclerAdapter mAdapter;
    @BindView(R.id.tv_show_help)
    @NonNull
    TextView showHelpTextView;
    private String webPageString;
    private int pos;
    private ActivityHelpBinding mBinding;
    HelpItemModel helpItemModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_title_goback})
    public void onClick( View view) {
        if(view.getId() == R.id.iv_title_goback){
          onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Data binding sets the content view first, so ButterKnife.bind can find the RecyclerView
        // and TextView inside it.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        Intent intent = getIntent();
        if (intent != null) {
            webPageString = intent.getStringExtra("showhelppage");
            helpItemModel =  new HelpItemModel(webPageString);
            mBinding.setHelpitemmodel(helpItemModel);
            // A missing extra gives -1, and without an intent pos keeps its default 0; the value
            // selects which help module's bitmaps are requested.
            pos = intent.getIntExtra("showhelppos", -1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
        // Rebuilds the adapter on every resume, requesting the bitmap list again after onStop
        // recycled the previous one.
        initRecycler(pos);
    }

    private void initRecycler(int pos){

        mAdapter  = new HelpViewRecyclerAdapter(R.layout.helpview_list_item, HelpModuleRenderer.getHelpModuleBitmapList(this, pos));
        mRecyclerView.setItemAnimator( new SlideInRightAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Recycles each non-null bitmap held by the adapter; they are unusable afterwards until
     * initRecycler runs again in onResume.
     */
    private void recycler(){
        List<Bitmap> data = mAdapter.getData();
        if( data != null && data.size()> 0 ) {
          for ( int i = 0 ; i< data.size() ; i++ ){
              Bitmap item = data.get(i);
              if( item != null ) {
                  item.recycle();
              }
          }
        }
    }

    @Override protected void onStop() {
        super.onStop();
        recycler();
    }
}
