/*
 * Adds only a setter for the check box's visibility, which otherwise stays GONE as the base tile
 * starts it.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;

/**
 * One picture tile of a face search (layout_facethumbnailsitem): the face's thumbnail, with its
 * check box shown or not.
 */
public class FaceThumbnailsItemViewModel<T> extends FaceListItemViewModel<T> {

    public FaceThumbnailsItemViewModel(Context context) {
        super(context);
    }

    public void setCheckBox(int visibility) {
        viewStatus.obserVisiblityCheckBox.set(visibility);
    }
}
