// Stand-in for the image-search wrapper over OpenCV: finds a target image inside a screen image by
// plain template matching in Java. Both images are turned grey; a coarse search on block-averaged
// images (normalised cross-correlation) picks the best places, which are refined at full size
// (until one is a near-exact match); the best is reported with its similarity in percent (the
// correlation, 0 when below 0).
package org.opencv.SDK;

import android.graphics.Bitmap;

import org.opencv.core.FastResultBean;

public class OpenCVUtils {
    private static final long COARSE_WORK = 20_000_000L;
    private static final int MIN_COARSE_SIDE = 6;
    private static final int REFINE_PIXELS = 40_000;
    private static final long REFINE_WORK = 100_000_000L;
    private static final double EXACT = 0.99;

    /** The best place of target in screen, or null when either is missing or target is larger. */
    public static FastResultBean findOneTarget(Bitmap screen, Bitmap target) {
        if (screen == null || target == null) {
            return null;
        }
        int sw = screen.getWidth(), sh = screen.getHeight();
        int tw = target.getWidth(), th = target.getHeight();
        if (tw == 0 || th == 0 || tw > sw || th > sh) {
            return null;
        }
        float[] s = grey(screen), t = grey(target);

        // block size of the coarse search: the smallest that keeps its work within bounds
        int k = 1;
        while (work(sw, sh, tw, th, k) > COARSE_WORK && Math.min(tw, th) / (k + 1) >= MIN_COARSE_SIDE) {
            k++;
        }
        int csw = sw / k, csh = sh / k, ctw = tw / k, cth = th / k;
        float[] cs = shrink(s, sw, csw, csh, k), ct = shrink(t, tw, ctw, cth, k);
        int cols = csw - ctw + 1, rows = csh - cth + 1;
        double[] coarse = new double[cols * rows];
        double[] ctStats = stats(ct, ctw, cth, 1);
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                coarse[y * cols + x] = match(cs, csw, x, y, ct, ctw, cth, 1, ctStats);
            }
        }

        int st = (int) Math.ceil(Math.sqrt((double) tw * th / REFINE_PIXELS));
        double[] tStats = stats(t, tw, th, st);
        // as many candidates as the refine work allows (3 to 64): repeated parts of a screen look
        // alike when coarse
        long perCandidate = (long) (2 * k + 1) * (2 * k + 1) * (long) tStats[0];
        long candidates = Math.max(3, Math.min(64, REFINE_WORK / perCandidate));
        double best = Double.NEGATIVE_INFINITY;
        int bestX = 0, bestY = 0;
        for (int c = 0; c < candidates && best < EXACT; c++) {
            int at = -1;
            for (int i = 0; i < coarse.length; i++) {
                if (coarse[i] > Double.NEGATIVE_INFINITY && (at < 0 || coarse[i] > coarse[at])) {
                    at = i;
                }
            }
            if (at < 0) {
                break;
            }
            int cx = at % cols, cy = at / cols;
            for (int y = Math.max(0, (cy - 1) * k); y <= Math.min(sh - th, (cy + 1) * k); y++) {
                for (int x = Math.max(0, (cx - 1) * k); x <= Math.min(sw - tw, (cx + 1) * k); x++) {
                    double m = match(s, sw, x, y, t, tw, th, st, tStats);
                    if (m > best) {
                        best = m;
                        bestX = x;
                        bestY = y;
                    }
                }
            }
            // the next candidate must not overlap this one by more than half the target
            for (int y = Math.max(0, cy - cth / 2); y <= Math.min(rows - 1, cy + cth / 2); y++) {
                for (int x = Math.max(0, cx - ctw / 2); x <= Math.min(cols - 1, cx + ctw / 2); x++) {
                    coarse[y * cols + x] = Double.NEGATIVE_INFINITY;
                }
            }
        }
        int like = (int) Math.round(Math.min(1, Math.max(0, best)) * 100);
        return new FastResultBean(bestX, bestY, tw, th, like);
    }

    private static long work(int sw, int sh, int tw, int th, int k) {
        return (long) (sw / k - tw / k + 1) * (sh / k - th / k + 1) * (tw / k) * (th / k);
    }

    private static float[] grey(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float[] g = new float[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            g[i] = (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000f;
        }
        return g;
    }

    /** Averages k x k blocks of an image w pixels wide into a cw x ch image. */
    private static float[] shrink(float[] img, int w, int cw, int ch, int k) {
        if (k == 1) {
            return img;
        }
        float[] out = new float[cw * ch];
        for (int y = 0; y < ch * k; y++) {
            for (int x = 0; x < cw * k; x++) {
                out[(y / k) * cw + x / k] += img[y * w + x];
            }
        }
        for (int i = 0; i < out.length; i++) {
            out[i] /= k * k;
        }
        return out;
    }

    /** Count, sum and sum of squares of the template pixels taken every st-th row and column. */
    private static double[] stats(float[] t, int tw, int th, int st) {
        double n = 0, sum = 0, sum2 = 0;
        for (int j = 0; j < th; j += st) {
            for (int i = 0; i < tw; i += st) {
                float v = t[j * tw + i];
                n++;
                sum += v;
                sum2 += v * v;
            }
        }
        return new double[]{n, sum, sum2};
    }

    /** Normalised correlation of the template with the screen window at (x, y), -1 to 1. */
    private static double match(float[] s, int sw, int x, int y, float[] t, int tw, int th, int st, double[] tStats) {
        double sS = 0, sS2 = 0, sST = 0;
        for (int j = 0; j < th; j += st) {
            int row = (y + j) * sw + x, trow = j * tw;
            for (int i = 0; i < tw; i += st) {
                float v = s[row + i];
                sS += v;
                sS2 += v * v;
                sST += v * t[trow + i];
            }
        }
        double n = tStats[0], sT = tStats[1];
        double varS = sS2 - sS * sS / n, varT = tStats[2] - sT * sT / n;
        if (varT < n) {
            // a flat template: alike when the window is flat too and of the same brightness
            return 1 - (Math.abs(sS - sT) / n + Math.sqrt(Math.max(0, varS / n))) / 255;
        }
        if (varS < n) {
            return 0;
        }
        return (sST - sS * sT / n) / Math.sqrt(varS * varT);
    }
}
