// Stand-in for the on-device OCR library's result: a word found on the image and its centre.
package com.syvolin.pdocrlibrary;

public class OCRResultBean {
    private String word;
    private int centerX;
    private int centerY;

    public OCRResultBean(String word, int centerX, int centerY) {
        this.word = word;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public String getWord() {
        return word;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }
}
