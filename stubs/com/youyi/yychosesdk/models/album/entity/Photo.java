// Stands in for the photo chooser's Photo: one chosen picture, as a file path.
package com.youyi.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
