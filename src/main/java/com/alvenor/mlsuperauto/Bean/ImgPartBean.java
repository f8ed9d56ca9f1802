/*
 * Holds an image path, two ints named part and all, and a further string, set together by the
 * constructor and changeable by setters.
 */
package com.alvenor.mlsuperauto.Bean;

public class ImgPartBean {
    private String imgPath;
    /**
     * part and all are stored independently; no code here keeps part within all or rejects zero or
     * negative values.
     */
    private int    part;
    private int    all;
    private String imgString;

    public ImgPartBean (String imgPath, int part, int all, String imgString) {
        this.imgPath = imgPath;
        this.part = part;
        this.all = all;
        this.imgString = imgString;
    }

    public String getImgPath () {
        return imgPath;
    }

    public void setImgPath (String imgPath) {
        this.imgPath = imgPath;
    }

    public int getPart () {
        return part;
    }

    public void setPart (int part) {
        this.part = part;
    }

    public int getAll () {
        return all;
    }

    public void setAll (int all) {
        this.all = all;
    }

    public String getImgString () {
        return imgString;
    }

    public void setImgString (String imgString) {
        this.imgString = imgString;
    }
}
