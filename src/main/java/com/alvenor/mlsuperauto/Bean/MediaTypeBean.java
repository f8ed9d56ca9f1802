/*
 * Wraps one value of the nested MediaType enum, which lists playback and volume commands such as
 * pause, next, pre, volume_up and volume_down.
 */
package com.alvenor.mlsuperauto.Bean;

public class MediaTypeBean {

    private MediaType mMediaType;


    public MediaTypeBean(MediaType mediaType) {
        mMediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    public void setMediaType(MediaType mediaType) {
        mMediaType = mediaType;
    }


    public enum MediaType {
        paly, pause, next, pre, volume_up, volume_down
    }
}
