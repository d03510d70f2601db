/*
 * A reservoir: adds the id of its community and free-text notes to the ElementoMedible fields.
 * Both are appended to the parcel after the superclass data.
 */
package com.telvelix.pantanos.model.json;

import android.os.Parcel;

public class Pantano extends ElementoMedible {

    private int comunidadId;
    private String observaciones;

    public static final Creator<Pantano> CREATOR = new Creator<Pantano>() {
        @Override
        public Pantano createFromParcel(Parcel in) {
            return new Pantano(in);
        }

        @Override
        public Pantano[] newArray(int size) {
            return new Pantano[size];
        }
    };

    public Pantano() {
    }

    public int getComunidadId() {
        return comunidadId;
    }

    public String getObservaciones() {
        return observaciones;
    }

    /**
     * Treats null and an empty string alike: both give false.
     */
    public boolean hasObservaciones() {
        return observaciones != null && observaciones.length() > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must run first, both here and in the Parcel constructor, because ElementoMedible's
        // fields lead the layout.
        super.writeToParcel(dest, flags);
        dest.writeInt(comunidadId);
        dest.writeString(observaciones);
    }

    protected Pantano(Parcel in) {
        super(in);
        this.comunidadId = in.readInt();
        this.observaciones = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
