/*
 * Holds one row of a multi-type list: a left drawable, a string resource for the text and a right
 * drawable, all kept in public int fields with matching getters and setters. Every instance
 * carries item type 201 and reports level 1, and a click is passed to the inherited callback along
 * with the inherited position.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;

public class FaceIntelligenceItemViewModel extends MultiTypeItem {

    public int leftIconRes;
    public int rightIconRes;
    public int textId;

    public FaceIntelligenceItemViewModel(@DrawableRes int leftIconRes, @StringRes int textId, @DrawableRes int rightIconRes) {
        this.leftIconRes = leftIconRes;
        this.textId = textId;
        this.rightIconRes = rightIconRes;
        setItemType(201);
    }

    @Override
    public void onItemClick() {
        // Does nothing when no callback has been set.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public int getLeftIconRes() {
        return leftIconRes;
    }

    public void setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public void setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
    }


    @Override
    public int getLevel() {
        return 1;
    }
}
