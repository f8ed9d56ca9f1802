package com.syvolin.intentsdklibrary;

import android.graphics.Path;

/**
 * EventBus message: draw this gesture path.
 */
public class PathViewBean {
    private Path path;

    public PathViewBean(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }
}
