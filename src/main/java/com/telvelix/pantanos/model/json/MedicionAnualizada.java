/*
 * Summarises one year of readings: the year, the average, the capacity, the percentage, and the
 * lowest and highest stored amounts. It moves through a Parcel as one int followed by five floats.
 * writeToParcel, the Parcel constructor and readFromParcel all use that same order.
 */
package com.telvelix.pantanos.model.json;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicionAnualizada implements Parcelable {

    private int year;
    private float media;
    private float capacidad;
    private float percentage;
    private float minAlmacenado;
    private float maxAlmacenado;

    public static final Creator<MedicionAnualizada> CREATOR = new Creator<MedicionAnualizada>() {
        @Override
        public MedicionAnualizada createFromParcel(Parcel in) {
            return new MedicionAnualizada(in);
        }

        @Override
        public MedicionAnualizada[] newArray(int size) {
            return new MedicionAnualizada[size];
        }
    };

    public MedicionAnualizada() {

    }

    public float getCapacidad() {
        return capacidad;
    }

    public float getMaxAlmacenado() {
        return maxAlmacenado;
    }

    public float getMedia() {
        return media;
    }

    public float getMinAlmacenado() {
        return minAlmacenado;
    }

    public float getPercentage() {
        return percentage;
    }

    public int getYear() {
        return year;
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one. It must read the
     * six values in exactly the order writeToParcel writes them. Otherwise every later field
     * shifts; for example, media would receive capacidad.
     */
    public void readFromParcel(Parcel source) {
        this.year = source.readInt();
        this.media = source.readFloat();
        this.capacidad = source.readFloat();
        this.percentage = source.readFloat();
        this.minAlmacenado = source.readFloat();
        this.maxAlmacenado = source.readFloat();
    }

    public void setCapacidad(float capacidad) {
        this.capacidad = capacidad;
    }

    public void setMaxAlmacenado(float maxAlmacenado) {
        this.maxAlmacenado = maxAlmacenado;
    }

    public void setMedia(float media) {
        this.media = media;
    }

    public void setMinAlmacenado(float minAlmacenado) {
        this.minAlmacenado = minAlmacenado;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order year, media, capacidad, percentage, minAlmacenado, maxAlmacenado is shared
        // with both readers. All fields are primitive, so nothing here can be null.
        dest.writeInt(year);
        dest.writeFloat(media);
        dest.writeFloat(capacidad);
        dest.writeFloat(percentage);
        dest.writeFloat(minAlmacenado);
        dest.writeFloat(maxAlmacenado);
    }

    protected MedicionAnualizada(Parcel in) {
        this.year = in.readInt();
        this.media = in.readFloat();
        this.capacidad = in.readFloat();
        this.percentage = in.readFloat();
        this.minAlmacenado = in.readFloat();
        this.maxAlmacenado = in.readFloat();
    }
}
