/*
 * Holds one saved voice record as plain text fields; SaveVoiceBeanDao builds it through the
 * five-argument constructor in column order and reads it back through the getters.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

public class SaveVoiceBean {
    /**
     * Null until inserted, when the DAO sets it to the row id SQLite assigned.
     */
    private Long id;//自增长Id

    /**
     * Stored in a UNIQUE column, so a later insert-or-replace with the same value overwrites the
     * earlier row.
     */
    private String voice_id;

    private String voice_type;

    private String voice_detail;

    private String voice_time;

    public SaveVoiceBean(Long id, String voice_id, String voice_type,
            String voice_detail, String voice_time) {
        this.id = id;
        this.voice_id = voice_id;
        this.voice_type = voice_type;
        this.voice_detail = voice_detail;
        this.voice_time = voice_time;
    }

    public SaveVoiceBean() {
    }



    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVoice_id() {
        return this.voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    public String getVoice_type() {
        return this.voice_type;
    }

    public void setVoice_type(String voice_type) {
        this.voice_type = voice_type;
    }

    public String getVoice_detail() {
        return this.voice_detail;
    }

    public void setVoice_detail(String voice_detail) {
        this.voice_detail = voice_detail;
    }

    public String getVoice_time() {
        return this.voice_time;
    }

    public void setVoice_time(String voice_time) {
        this.voice_time = voice_time;
    }

}
