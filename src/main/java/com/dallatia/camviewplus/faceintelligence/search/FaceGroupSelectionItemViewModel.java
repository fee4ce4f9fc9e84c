package com.dallatia.camviewplus.faceintelligence.search;

import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;

/** One row of the group picker (layout_facegroupselectionitem): a group with its check box. */
public class FaceGroupSelectionItemViewModel<T> extends SelectionItemViewModel<T> {
}
