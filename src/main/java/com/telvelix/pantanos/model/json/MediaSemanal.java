/*
 * Pairs a week number with its average as an exact BigDecimal. Being Serializable lets
 * MedicionStats carry lists of it through Parcel.writeList.
 */
package com.telvelix.pantanos.model.json;

import java.io.Serializable;
import java.math.BigDecimal;

public class MediaSemanal implements Serializable {

    private BigDecimal media;
    private int semana;

    public BigDecimal getMedia() {
        return media;
    }

    public int getSemana() {
        return semana;
    }

    public void setMedia(BigDecimal media) {
        this.media = media;
    }

    public void setSemana(int semana) {
        this.semana = semana;
    }
}
