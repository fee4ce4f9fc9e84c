/*
 * Backs one thumbnail row: it holds the item and the listener, forwards the row's tap, and loads
 * the picture into the image view.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;

/** Binds one {@link ThumbnailItem} to its row and hands its tap on. */
public class ThumbnailItemViewModel {
    private ThumbnailItem itemData;
    /**
     * Receives the tap; until both it and the item are set, taps are dropped.
     */
    private ThumbnailInterface itemInterface;

    public ThumbnailItem getItemData() {
        return itemData;
    }

    public void setItemData(ThumbnailItem itemData) {
        this.itemData = itemData;
    }

    public void setItemInterface(ThumbnailInterface itemInterface) {
        this.itemInterface = itemInterface;
    }

    public void onItemClicked() {
        if (itemInterface != null && itemData != null) {
            itemInterface.onThumbnailItemClicked(itemData);
        }
    }

    /** Shows the picture file of the source, or the placeholder while there is none. */
    public static void loadImage(ImageView view, ThumbnailItem.ImageSource source) {
        // Decoding reads the whole file on the calling thread each time this runs. decodeFile
        // returns null for a missing or unreadable file, which also falls back to the placeholder.
        Bitmap bitmap = source == null || source.getFilePath() == null ? null : BitmapFactory.decodeFile(source.getFilePath());
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.playback_thumbnail_placeholder);
        }
    }
}
