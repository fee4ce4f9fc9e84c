/*
 * Builds the toolbar entries of the face intelligence panel and, for each entry, the rows shown
 * beneath it. getToolbarItemData creates six toolbar items in a fixed order (face, PD, PID/LCD,
 * SOD, CC, heat map). Each item takes its icon drawable as its data type and gets a row list from
 * one private helper, and only items whose flag is true are kept. Each list helper except
 * getObjectsList nests its rows as sub-items of a single switch row that starts off.
 * getAIToolbarItemViewModel then picks the first non-null entry from such a result.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.datagenerator;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FaceIntelligenceToolbarDataGenerator {

    /**
     * Returns the first non-null element and skips null entries, so [null, a, b] gives a. A null
     * list, an empty list or a list holding only nulls yields null.
     */
    public static FaceIntelligenceToolbarItemViewModel getAIToolbarItemViewModel(List<FaceIntelligenceToolbarItemViewModel> list) {
        if (null == list) return null;
        for (FaceIntelligenceToolbarItemViewModel itemViewModel : list) {
            if (null == itemViewModel) continue;
            return itemViewModel;
        }
        return null;

    }

    /**
     * Returns a one-element list: a switch row, starting off, with two sub-items that share the
     * settings and collapsed icons and differ by title and by data types 1537 and 1288.
     */
    private static List<MultiTypeItem> getCCSList() {
        List<MultiTypeItem> list = new ArrayList<>();

        // Utils.getApp() supplies the application as the context, so these rows can be built
        // outside any Activity.
        SwitchType1ItemViewModel switchType1ItemViewModel = new SwitchType1ItemViewModel(Utils.getApp());
        switchType1ItemViewModel.setLeftTextView(R.string.INTELLIGENCE_TURN_ON_CC_FUNCTION, 0);
        switchType1ItemViewModel.setRightSwitch(false, 0);

        FaceIntelligenceItemViewModel selfItemViewModel2 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHALL, R.drawable.ic_collapsed);
        selfItemViewModel2.setDataType(1537);
        switchType1ItemViewModel.addSubItem(selfItemViewModel2);

        FaceIntelligenceItemViewModel selfItemViewModel3 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.INTELLIGENCE_PASSENGER_FLOW_STATISTICS, R.drawable.ic_collapsed);
        selfItemViewModel3.setDataType(1288);
        switchType1ItemViewModel.addSubItem(selfItemViewModel3);

        list.add(switchType1ItemViewModel);
        return list;
    }

    /**
     * Follows the same switch pattern with five sub-items. The switch row goes into the list
     * before its sub-items are attached, which gives the same result because the list holds a
     * reference to that same object.
     */
    private static List<MultiTypeItem> getFaceList() {
        List<MultiTypeItem> list = new ArrayList<>();

        SwitchType1ItemViewModel switchType1ItemViewModel = new SwitchType1ItemViewModel(Utils.getApp());
        switchType1ItemViewModel.setLeftTextView(R.string.INTELLIGENCE_TURN_ON_FACE_FUNCTION, 0);
        switchType1ItemViewModel.setRightSwitch(false, 0);
        list.add(switchType1ItemViewModel);


        FaceIntelligenceItemViewModel selfItemViewModel5 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_ADDNEWFACE, R.drawable.ic_collapsed);
        // Here the data type is the title's own string resource id, as it also is for the
        // search-by-image, search-by-name and edit-group rows; only the search-all row uses the
        // plain number 1286.
        selfItemViewModel5.setDataType(R.string.FACE_TITLE_ADDNEWFACE);
        switchType1ItemViewModel.addSubItem(selfItemViewModel5);

        FaceIntelligenceItemViewModel selfItemViewModel6 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHBYIMAGE, R.drawable.ic_collapsed);
        selfItemViewModel6.setDataType(R.string.FACE_TITLE_SEARCHBYIMAGE);
        switchType1ItemViewModel.addSubItem(selfItemViewModel6);

        FaceIntelligenceItemViewModel selfItemViewModel7 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHBYNAME, R.drawable.ic_collapsed);
        selfItemViewModel7.setDataType(R.string.FACE_TITLE_SEARCHBYNAME);
        switchType1ItemViewModel.addSubItem(selfItemViewModel7);

        FaceIntelligenceItemViewModel selfItemViewModel8 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHALL, R.drawable.ic_collapsed);
        selfItemViewModel8.setDataType(1286);
        switchType1ItemViewModel.addSubItem(selfItemViewModel8);

        FaceIntelligenceItemViewModel selfItemViewModel9 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_EDITGROUP, R.drawable.ic_collapsed);
        selfItemViewModel9.setDataType(R.string.FACE_TITLE_EDITGROUP);
        switchType1ItemViewModel.addSubItem(selfItemViewModel9);

        return list;

    }

    /**
     * Builds a single heat map switch row with one sub-item of data type 1289.
     */
    private static List<MultiTypeItem> getHeatMapList() {
        List<MultiTypeItem> list = new ArrayList<>();

        SwitchType1ItemViewModel switchType1ItemViewModel = new SwitchType1ItemViewModel(Utils.getApp());
        switchType1ItemViewModel.setLeftTextView(R.string.INTELLIGENCE_TURN_ON_HEATMAP_FUNCTION, 0);
        switchType1ItemViewModel.setRightSwitch(false, 0);

        FaceIntelligenceItemViewModel selfItemViewModel19 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.INTELLIGENCE_HEAT_MAP, R.drawable.ic_collapsed);
        selfItemViewModel19.setDataType(1289);
        switchType1ItemViewModel.addSubItem(selfItemViewModel19);

        list.add(switchType1ItemViewModel);
        return list;
    }

    /**
     * @param isPd 是否是PD模式
     */
    private static List<MultiTypeItem> getObjectsList(boolean isPd) {
        // Builds three plain rows (figure, vehicle, all) with no switch around them. isPd picks
        // the data types: true gives 1539, 1540 and 1541, false gives 1283, 1284 and 1285.
        List<MultiTypeItem> list = new ArrayList<>();

        FaceIntelligenceItemViewModel selfItemViewModel01 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHFIGURE, R.drawable.ic_collapsed);
        selfItemViewModel01.setDataType(isPd ? 1539 : 1283);
        list.add(selfItemViewModel01);

        FaceIntelligenceItemViewModel selfItemViewModel02 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHVEHICLE, R.drawable.ic_collapsed);
        selfItemViewModel02.setDataType(isPd ? 1540 : 1284);
        list.add(selfItemViewModel02);

        FaceIntelligenceItemViewModel selfItemViewModel03 = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHALL, R.drawable.ic_collapsed);
        selfItemViewModel03.setDataType(isPd ? 1541 : 1285);
        list.add(selfItemViewModel03);
        return list;
    }

    /**
     * Nests the rows from getObjectsList(true) under a switch row that starts off, giving
     * sub-items with data types 1539, 1540 and 1541.
     */
    private static List<MultiTypeItem> getPDList() {
        List<MultiTypeItem> list = new ArrayList<>();

        SwitchType1ItemViewModel switchType1ItemViewModel = new SwitchType1ItemViewModel(Utils.getApp());
        switchType1ItemViewModel.setLeftTextView(R.string.INTELLIGENCE_TURN_ON_HUMANVEHICLE_FUNCTION, 0);
        switchType1ItemViewModel.setRightSwitch(false, 0);

        // getObjectsList builds new row objects on every call, so each iteration takes its row
        // from a freshly built list of the same three items.
        for(int i = 0; i < getObjectsList(true).size(); i++) {
            switchType1ItemViewModel.addSubItem(getObjectsList(true).get(i));
        }
        list.add(switchType1ItemViewModel);
        return list;
    }

    /**
     * Same as getPDList but with isPd false, so the PID/LCD switch row gets sub-items with data
     * types 1283, 1284 and 1285.
     */
    private static List<MultiTypeItem> getPidLcdList() {
        List<MultiTypeItem> list = new ArrayList<>();

        SwitchType1ItemViewModel switchType1ItemViewModel = new SwitchType1ItemViewModel(Utils.getApp());
        switchType1ItemViewModel.setLeftTextView(R.string.INTELLIGENCE_TURN_ON_PIDLCD_FUNCTION, 0);
        switchType1ItemViewModel.setRightSwitch(false, 0);

        for(int i = 0; i < getObjectsList(false).size(); i++) {
            switchType1ItemViewModel.addSubItem(getObjectsList(false).get(i));
        }
        list.add(switchType1ItemViewModel);
        return list;
    }

    /**
     * Builds a single switch row with one search-all sub-item of data type 1538.
     */
    private static List<MultiTypeItem> getSODList() {
        List<MultiTypeItem> list = new ArrayList<>();

        SwitchType1ItemViewModel switchType1ItemViewModel = new SwitchType1ItemViewModel(Utils.getApp());
        switchType1ItemViewModel.setLeftTextView(R.string.INTELLIGENCE_TURN_ON_SOD_FUNCTION, 0);
        switchType1ItemViewModel.setRightSwitch(false, 0);

        FaceIntelligenceItemViewModel selfItemViewModel = new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHALL, R.drawable.ic_collapsed);
        selfItemViewModel.setDataType(1538);
        switchType1ItemViewModel.addSubItem(selfItemViewModel);

        list.add(switchType1ItemViewModel);
        return list;
    }

    /**
     * Each flag only decides whether its entry is added. All six entries and their row lists are
     * built either way, and the order never changes, so whetherFace and whetherCC true with the
     * rest false gives [face entry, CC entry]. All flags false gives an empty list, which
     * getAIToolbarItemViewModel turns into null.
     */
    public static List<FaceIntelligenceToolbarItemViewModel> getToolbarItemData(boolean whetherFace, boolean whetherPd, boolean whetherPidLcd, boolean whetherSod, boolean whetherCC, boolean whetherHeatmap) {
        List<FaceIntelligenceToolbarItemViewModel> list = new ArrayList<>();

        FaceIntelligenceToolbarItemViewModel itemViewModel1 = new FaceIntelligenceToolbarItemViewModel();
        // Each entry's data type equals its starting icon resource, which is how the six entries
        // differ from one another.
        itemViewModel1.setDataType(R.drawable.selector_face);
        // For this first entry both values match the ViewStatus defaults; the later entries need
        // the image set to show their own selector.
        itemViewModel1.viewStatus.obserSelected.set(false);
        itemViewModel1.viewStatus.obserImage.set(R.drawable.selector_face);
        // setDataList appends, but this entry is new, so its list ends up holding exactly the
        // helper's rows.
        itemViewModel1.setDataList(getFaceList());
        if(whetherFace){
            list.add(itemViewModel1);
        }

        FaceIntelligenceToolbarItemViewModel itemViewModel2 = new FaceIntelligenceToolbarItemViewModel();
        itemViewModel2.setDataType(R.drawable.selector_figure_vehicle);
        itemViewModel2.viewStatus.obserSelected.set(false);
        itemViewModel2.viewStatus.obserImage.set(R.drawable.selector_figure_vehicle);
        itemViewModel2.setDataList(getPDList());
        if(whetherPd){
            list.add(itemViewModel2);
        }

        FaceIntelligenceToolbarItemViewModel itemViewModel3 = new FaceIntelligenceToolbarItemViewModel();
        itemViewModel3.setDataType(R.drawable.selector_pid_lcd);
        itemViewModel3.viewStatus.obserSelected.set(false);
        itemViewModel3.viewStatus.obserImage.set(R.drawable.selector_pid_lcd);
        itemViewModel3.setDataList(getPidLcdList());
        if(whetherPidLcd){
            list.add(itemViewModel3);
        }

        FaceIntelligenceToolbarItemViewModel itemViewModel4 = new FaceIntelligenceToolbarItemViewModel();
        itemViewModel4.setDataType(R.drawable.selector_sod);
        itemViewModel4.viewStatus.obserSelected.set(false);
        itemViewModel4.viewStatus.obserImage.set(R.drawable.selector_sod);
        itemViewModel4.setDataList(getSODList());
        if(whetherSod){
            list.add(itemViewModel4);
        }

        FaceIntelligenceToolbarItemViewModel itemViewModel5 = new FaceIntelligenceToolbarItemViewModel();
        itemViewModel5.setDataType(R.drawable.selector_cc);
        itemViewModel5.viewStatus.obserSelected.set(false);
        itemViewModel5.viewStatus.obserImage.set(R.drawable.selector_cc);
        itemViewModel5.setDataList(getCCSList());
        if(whetherCC){
            list.add(itemViewModel5);
        }

        FaceIntelligenceToolbarItemViewModel itemViewModel6 = new FaceIntelligenceToolbarItemViewModel();
        itemViewModel6.setDataType(R.drawable.selector_heat_map);
        itemViewModel6.viewStatus.obserSelected.set(false);
        itemViewModel6.viewStatus.obserImage.set(R.drawable.selector_heat_map);
        itemViewModel6.setDataList(getHeatMapList());
        if(whetherHeatmap){
            list.add(itemViewModel6);
        }
        // Entries left out by their flags are dropped here, together with the rows built for them.
        return list;

    }
}
