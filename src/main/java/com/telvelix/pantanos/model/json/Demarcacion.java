/*
 * Adds a list of Pantano to ElementoMedible and extends its parcel layout. The superclass fields
 * go first, then the reservoir list, and the Parcel constructor reads them back in that same
 * order.
 */
package com.telvelix.pantanos.model.json;

import android.os.Parcel;

import java.util.List;

public class Demarcacion extends ElementoMedible {

    private List<Pantano> pantanos;

    public static final Creator<Demarcacion> CREATOR = new Creator<Demarcacion>() {
        @Override
        public Demarcacion createFromParcel(Parcel in) {
            return new Demarcacion(in);
        }

        @Override
        public Demarcacion[] newArray(int size) {
            return new Demarcacion[size];
        }
    };

    public Demarcacion() {
    }

    public List<Pantano> getPantanos() {
        return pantanos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as a typed list without per-element class names, so the reader must supply
        // Pantano.CREATOR; a null list comes back as null.
        dest.writeTypedList(pantanos);
    }

    protected Demarcacion(Parcel in) {
        super(in);
        this.pantanos = in.createTypedArrayList(Pantano.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
