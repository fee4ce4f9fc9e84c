/*
 * Builds the PTZ control panel: it inflates the live_ptz_tool layout through data binding, binds
 * the given PtzToolViewModel, and fills two RecyclerViews, one with preset-point rows and one with
 * a single cruise entry. Construction runs in a fixed order: binding, then the preferences, then
 * initView, which sets up the speed seek bar and then calls initData before initAdapter. The speed
 * starts from the "speedup" value in the "speed" preferences (default 10) on the new API, or from
 * the configured minimum speed times the multiple otherwise. During a drag the chosen speed is
 * only recorded, and it reaches the view model when the finger lifts.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PtzCruiseRecyclerAdapter;
import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.customwidget.IseekBar;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.customwidget.seekbar.OnSeekChangeListener;
import com.dallatia.camviewplus.customwidget.seekbar.SeekParams;
import com.dallatia.camviewplus.databinding.LivePtzToolBinding;
import com.dallatia.camviewplus.model.PtzCuriseModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraGetParameterResponseBean;

import java.util.ArrayList;
import java.util.List;

public class PtzToolView extends FrameLayout {

    /**
     * Preset adapter; it shares the data list, so rows built by setData are the rows it shows.
     */
    PtzPresetRecyclerAdapter adapter;
    private LivePtzToolBinding livePtzToolBinding;
    private PtzToolViewModel viewModel;
    /**
     * The same object as viewModel, used through its IseekBar side to receive speed values.
     */
    private IseekBar mIseekBar;

    private RecyclerView mPresetRecycler;
    private RecyclerView mCruiseRecycler;
    /**
     * Speed sent to the view model: the raw progress on the new API, or progress times the
     * configured multiple otherwise.
     */
    private int mSpeedValue;
    /**
     * Raw seek-bar progress, which is what the label shows.
     */
    private int mSpeedShowValue;
    private IndicatorSeekBar mSpeedupIsb;
    private TextView mSpeedupTv;

    private Context mContext;
    private SharedPreferences sharedPreferences;

    /**
     * Preset list from the constructor; setData treats null as the old API and builds 255 plain
     * rows.
     */
    List<Integer> mPresetPointList = new ArrayList<>();
    List<PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj> mPresetPointObjList = new ArrayList<>();

    private static int MAX_LENGTH = 255;

    private List<PtzPresetPointModel> data = new ArrayList<>();

    private List<PtzCuriseModel> mCruiseData = new ArrayList();

    /**
     * Inflation constructor: it leaves the view without a binding, view model or child views.
     */
    public PtzToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtzToolView(@NonNull Context context, PtzToolViewModel viewModel, List<Integer> ptzPresetPointList, List<PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj> presetPointObjList) {
        super(context);
        mContext = context;
        this.viewModel = viewModel;

        // Attaches the inflated layout to this view; initView reads its fields, so this must come
        // first.
        livePtzToolBinding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.live_ptz_tool, this, true);
        livePtzToolBinding.setViewModel(viewModel);
        mIseekBar = viewModel;

        this.mPresetPointList = ptzPresetPointList;
        this.mPresetPointObjList = presetPointObjList;

        // Must be set before initView, which reads the stored speed from it.
        sharedPreferences = mContext.getSharedPreferences("speed", Context.MODE_PRIVATE);
        initView();
    }


    /**
     * The adapters keep the same list objects, so initData has to fill them before this runs.
     */
    private void initAdapter() {
        mPresetRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PtzPresetRecyclerAdapter(R.layout.item_ptz_preset, mContext, data, viewModel);
        mPresetRecycler.setAdapter(adapter);

        mCruiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        PtzCruiseRecyclerAdapter cruiseRecyclerAdapter = new PtzCruiseRecyclerAdapter(R.layout.item_ptz_curise, mContext, mCruiseData, viewModel);
        mCruiseRecycler.setAdapter(cruiseRecyclerAdapter);
    }


    /**
     * Rebuilds both lists from scratch; the cruise list always holds exactly one entry, labelled
     * with the GUIDEPAGE_PTZ_CURISE string.
     */
    private void initData() {
        data.clear();
        setData();

        mCruiseData.clear();

        PtzCuriseModel curise = new PtzCuriseModel();
        curise.setIndexStr(getResources().getString(R.string.GUIDEPAGE_PTZ_CURISE));
        mCruiseData.add(curise);
    }

    /**
     * Ten tick labels, of which only the two ends, "1" and "10", have text.
     */
    private String[] tickTextArr = new String[]{"1", "", "", "", "", "", "", "", "", "10"};

    private void initView() {
        mPresetRecycler = livePtzToolBinding.rvPreset;

        mCruiseRecycler = livePtzToolBinding.rvCruise;
        /**
         * 调节速度的控件
         */
        mSpeedupTv = livePtzToolBinding.tvSpeedup;
        mSpeedupIsb = livePtzToolBinding.speedSeekBar;
        mSpeedupIsb.customTickTexts(tickTextArr);

        // White background when the product config shows only PTZ adjustment, otherwise the
        // toolbar colour.
        if (ProductHolder.config.isOnlyShowPtzAdjust()) {
            livePtzToolBinding.llPztTool.setBackgroundResource(R.color.white);
        } else {
            livePtzToolBinding.llPztTool.setBackgroundResource(R.color.backgroundToolbar);
        }

        int speedup = sharedPreferences.getInt("speedup", 10);
        // New API: the saved value is sent at once, so the view model has a speed before any
        // touch. For example, with nothing saved, 10 is set as progress, sent and shown.
        if (viewModel.isNewApi()) {
            mSpeedValue = speedup;
            mSpeedShowValue = speedup;
            mSpeedupIsb.setProgress(speedup);
            mIseekBar.onValueChanged(mSpeedValue);
            mSpeedupTv.setText("" + mSpeedShowValue);
        } else {
            // Old API: the seek bar and label are left alone. For example, a minimum of 2 and a
            // multiple of 3 give a speed of 6.
            int speed = ProductHolder.config.getPtzMinSpeed() * ProductHolder.config.getPtzSpeedMultiple();
            viewModel.setSpeed(speed);
        }


        // onSeeking only records values; nothing is sent to the view model while dragging.
        mSpeedupIsb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override public void onSeeking(SeekParams seekParams) {
                if (viewModel.isNewApi()) {
                    mSpeedValue = seekParams.progress;
                } else {
                    // For example, progress 4 with a multiple of 3 sends 12 but shows 4.
                    mSpeedValue = seekParams.progress * ProductHolder.config.getPtzSpeedMultiple();
                }
                mSpeedShowValue = seekParams.progress;

            }

            @Override public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }


        });

        // Sends the recorded speed and updates the label when the finger lifts. Returning false
        // lets the seek bar still handle the touch itself. The listener runs before the seek bar's
        // own onTouchEvent, so the value sent is the one onSeeking recorded from earlier events of
        // the gesture.
        mSpeedupIsb.setOnTouchListener(new OnTouchListener() {
            @Override public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mIseekBar.onValueChanged(mSpeedValue);
                    mSpeedupTv.setText("" + mSpeedShowValue);
                }
                return false;
            }
        });
        // Lists first, then adapters, so the adapters start with filled lists.
        initData();
        initAdapter();
    }


    /**
     * First row number, minus one, of the page last built by setData(int).
     */
    int preLength;

    /**
     * With a preset list, the row count is its size; with none, it is MAX_LENGTH (255). An empty
     * list yields no rows.
     */
    private void setData() {
        int maxLength = MAX_LENGTH;
        if (mPresetPointList != null) {
            maxLength = mPresetPointList.size();
        }
        // Labels count from 1, while the stored index counts from 0.
        for (int i = 1; i <= maxLength; i++) {
            PtzPresetPointModel ptzPresetPointModel = new PtzPresetPointModel();
            ptzPresetPointModel.setIndex(i - 1);
            // If a preset list is given, every row is marked new-API and checked, whatever its
            // object data holds.
            if (mPresetPointList != null) {
                ptzPresetPointModel.setNewApi(true);
                ptzPresetPointModel.setChecked(true);
                // A row uses its object's name when there is one, else a zero-padded number: i=7
                // gives "007", i=42 gives "042", i=150 gives "150". Clickability and selection
                // follow the object's isAdd flag.
                if (mPresetPointObjList != null && (i - 1) < mPresetPointObjList.size()) {
                    if (mPresetPointObjList.get(i - 1).getName() != null) {
                        ptzPresetPointModel.setIndexStr(mPresetPointObjList.get(i - 1).getName());
                    } else if (i <= 9) {
                        ptzPresetPointModel.setIndexStr("00" + i);
                    } else if (i > 99) {
                        ptzPresetPointModel.setIndexStr(i + "");
                    } else {
                        ptzPresetPointModel.setIndexStr("0" + i);
                    }
                    ptzPresetPointModel.setClickAble(mPresetPointObjList.get(i - 1).isAdd());
                    ptzPresetPointModel.setItemTextSelect(mPresetPointObjList.get(i - 1).isAdd());
                    ptzPresetPointModel.setNewBallHeadCamera(true);
                } else {
                    if (i <= 9) {
                        ptzPresetPointModel.setIndexStr("00" + i);
                    } else if (i > 99) {
                        ptzPresetPointModel.setIndexStr(i + "");
                    } else {
                        ptzPresetPointModel.setIndexStr("0" + i);
                    }
                    ptzPresetPointModel.setNewBallHeadCamera(false);
                }
            } else {
                // No preset list: rows start unchecked and unselected.
                ptzPresetPointModel.setChecked(false);
                ptzPresetPointModel.setItemTextSelect(false);
                if (i <= 9) {
                    ptzPresetPointModel.setIndexStr("00" + i);
                } else if (i > 99) {
                    ptzPresetPointModel.setIndexStr(i + "");
                } else {
                    ptzPresetPointModel.setIndexStr("0" + i);
                }
                ptzPresetPointModel.setNewBallHeadCamera(false);
            }

            data.add(ptzPresetPointModel);
        }
    }

    /**
     * Rows per page for setData(int).
     */
    int count = 20;
    int page = 1;
    private int length = 255;

    /**
     * Appends one page of plain rows. For page 3, preLength is 40 and length is 60, so rows 41 to
     * 60 are added (indices 40 to 59). For page 13, rows 241 to 255 are added, and the loop stops
     * at 256.
     */
    private void setData(int page) {
        length = count * page;
        // Both branches equal count*(page-1); for page 1 that is 0.
        preLength = (count * (page - 1)) == 0 ? 0 : count * (page - 1);
        if (page > 14) return;
        for (int i = preLength + 1; i <= length; i++) {
            // Row numbers never go past 255, the same as MAX_LENGTH.
            if (i > 255) return;
            PtzPresetPointModel ptzPresetPointModel = new PtzPresetPointModel();
            ptzPresetPointModel.setIndex(i - 1);
            ptzPresetPointModel.setChecked(false);
            if (i <= 9) {
                ptzPresetPointModel.setIndexStr("00" + i);
            } else if (i > 99) {
                ptzPresetPointModel.setIndexStr(i + "");
            } else {
                ptzPresetPointModel.setIndexStr("0" + i);
            }
            data.add(ptzPresetPointModel);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 最终消耗event事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming every touch that no child handled keeps it from reaching the views beneath this
        // panel.
        return true;
    }

}
