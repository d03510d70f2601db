/*
 * Base model for anything with an id, a name and a Medicion, and the parent of Comunidad,
 * Demarcacion, Pantano and Nacional. It bundles five comparators, picked through getComparator by
 * a Sort value. Its parcel layout of id, name and measurement is extended by subclasses, which
 * write their own fields after calling super. Every measurement-based comparator puts items
 * without a Medicion last and sorts the rest from largest to smallest.
 */
package com.telvelix.pantanos.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class ElementoMedible implements Parcelable {
    private int id;
    private String nombre;
    private Medicion medicion;

    public enum Sort {NAME, PERCENT, STORED, CAPACITY, VARIATION}

    /**
     * Plain lexical order of nombre, used as the final tie-break by the other comparators; it
     * expects both names to be set.
     */
    private static final Comparator<ElementoMedible> byName = (o1, o2) -> o1.nombre.compareTo(o2.nombre);

    /**
     * Descending by water percentage, so 80 sorts before 65. Equal percentages fall back to
     * byCapacity, which in turn falls back to name.
     */
    private static final Comparator<ElementoMedible> byPercent = (o1, o2) -> {
        // Items with a measurement come before those without. Two items without one compare equal
        // and are not put in name order.
        if (o1.medicion != null && o2.medicion == null) {
            return -1;
        } else if (o1.medicion == null && o2.medicion != null) {
            return 1;
        } else if (o1.medicion == null && o2.medicion == null) {
            return 0;
        }
        int result = Float.compare(o2.medicion.getPorcentajeAgua(), o1.medicion.getPorcentajeAgua());
        // qualified name: byCapacity is declared further down
        return result == 0 ? ElementoMedible.byCapacity.compare(o1, o2) : result;
    };

    /**
     * Descending by stored water (actualAgua), with ties broken by name.
     */
    private static final Comparator<ElementoMedible> byOccupancy = (o1, o2) -> {
        if (o1.medicion != null && o2.medicion == null) {
            return -1;
        } else if (o1.medicion == null && o2.medicion != null) {
            return 1;
        } else if (o1.medicion == null && o2.medicion == null) {
            return 0;
        }
        int result = Float.compare(o2.medicion.getActualAgua(), o1.medicion.getActualAgua());
        return result == 0 ? byName.compare(o1, o2) : result;
    };

    private static final Comparator<ElementoMedible> byCapacity = (o1, o2) -> {
        if (o1.medicion != null && o2.medicion == null) {
            return -1;
        } else if (o1.medicion == null && o2.medicion != null) {
            return 1;
        } else if (o1.medicion == null && o2.medicion == null) {
            return 0;
        }
        int result = Float.compare(o2.medicion.getCapacidadAgua(), o1.medicion.getCapacidadAgua());
        return result == 0 ? byName.compare(o1, o2) : result;
    };

    /**
     * Descends by the size of the change, ignoring its sign: a drop of 12 sorts ahead of a rise of
     * 5.
     */
    private static final Comparator<ElementoMedible> byVariation = (o1, o2) -> {
        if (o1.medicion != null && o2.medicion == null) {
            return -1;
        } else if (o1.medicion == null && o2.medicion != null) {
            return 1;
        } else if (o1.medicion == null && o2.medicion == null) {
            return 0;
        }
        int result = Float.compare(Math.abs(o2.medicion.getDiferenciaAgua()), Math.abs(o1.medicion.getDiferenciaAgua()));
        return result == 0 ? byName.compare(o1, o2) : result;
    };

    /**
     * Maps each Sort to its shared comparator instance. The default branch is reached only for a
     * constant not handled here.
     */
    public static Comparator<ElementoMedible> getComparator(Sort sort) {
        switch (sort) {
            case NAME:
                return byName;
            case PERCENT:
                return byPercent;
            case STORED:
                return byOccupancy;
            case CAPACITY:
                return byCapacity;
            case VARIATION:
                return byVariation;
            default:
                throw new IllegalArgumentException("comparador para " + sort + " no implementado");
        }
    }

    public ElementoMedible() {
    }

    public int getId() {
        return id;
    }

    public Medicion getMedicion() {
        return medicion;
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * True only when a measurement exists and it reports more than zero stored water. Zero, or a
     * missing measurement, both give false.
     */
    public boolean hasAgua() {
        return medicion != null && medicion.getActualAgua() > 0f;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedicion(Medicion medicion) {
        this.medicion = medicion;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public static final Creator<ElementoMedible> CREATOR = new Creator<ElementoMedible>() {
        @Override
        public ElementoMedible createFromParcel(Parcel in) {
            return new ElementoMedible(in);
        }

        @Override
        public ElementoMedible[] newArray(int size) {
            return new ElementoMedible[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor. Subclasses append their fields after
     * this, so changing it shifts every subclass's layout too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nombre);
        // Written with its class name so that readParcelable can find Medicion.CREATOR; a null
        // measurement round-trips as null.
        dest.writeParcelable(medicion, flags);
    }

    protected ElementoMedible(Parcel in) {
        this.id = in.readInt();
        this.nombre = in.readString();
        this.medicion = in.readParcelable(Medicion.class.getClassLoader());
    }
}
