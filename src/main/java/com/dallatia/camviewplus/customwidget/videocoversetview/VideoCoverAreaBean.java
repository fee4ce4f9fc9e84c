/*
 * Serializable holder for one area: a switch flag and an integer rectangle given as origin X,Y and
 * size W,H, with value equality over all five fields.
 */
package com.dallatia.camviewplus.customwidget.videocoversetview;

import java.io.Serializable;
import java.util.Objects;

/** One cover area of the device's cover parameter (SDK message 509): on/off and its rectangle. */
public class VideoCoverAreaBean implements Serializable {
    private int CoverSwitch;
    private int X;
    private int Y;
    private int W;
    private int H;

    public int getCoverSwitch() {
        return CoverSwitch;
    }

    public void setCoverSwitch(int coverSwitch) {
        CoverSwitch = coverSwitch;
    }

    public int getX() {
        return X;
    }

    public void setX(int x) {
        X = x;
    }

    public int getY() {
        return Y;
    }

    public void setY(int y) {
        Y = y;
    }

    public int getW() {
        return W;
    }

    public void setW(int w) {
        W = w;
    }

    public int getH() {
        return H;
    }

    public void setH(int h) {
        H = h;
    }

    @Override
    public boolean equals(Object o) {
        // Two areas are equal only when the switch and all four coordinates match. The classes
        // must also be identical, so a subclass instance never equals a plain one.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoCoverAreaBean that = (VideoCoverAreaBean) o;
        return CoverSwitch == that.CoverSwitch && X == that.X && Y == that.Y && W == that.W && H == that.H;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal areas always give equal
        // hashes, for example in sets or as map keys.
        return Objects.hash(CoverSwitch, X, Y, W, H);
    }
}
