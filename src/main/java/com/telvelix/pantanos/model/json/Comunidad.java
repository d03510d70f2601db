package com.telvelix.pantanos.model.json;

import android.os.Parcel;

/**
 * Adds no fields or parcel data; id, name and measurement come from ElementoMedible. Has its own
 * CREATOR so unparcelling yields a Comunidad, not a bare ElementoMedible.
 */
public class Comunidad extends ElementoMedible {

    public static final Creator<Comunidad> CREATOR = new Creator<Comunidad>() {
        @Override
        public Comunidad createFromParcel(Parcel in) {
            return new Comunidad(in);
        }

        @Override
        public Comunidad[] newArray(int size) {
            return new Comunidad[size];
        }
    };

    public Comunidad() {
    }

    protected Comunidad(Parcel in) {
        super(in);
    }
}
