/*
 * Groups the statistics for one element: its list of readings, its yearly summaries and its
 * five-year weekly averages. Readings travel as a typed list rebuilt with Medicion.CREATOR. The
 * other two lists go through writeList, which tags each element with its own type, so Parcelable
 * and Serializable items can use the same call.
 */
package com.telvelix.pantanos.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedicionStats implements Parcelable {
    private List<Medicion> mediciones;
    private List<MedicionAnualizada> anuales;
    private List<MediaSemanal> mediasSemanales5Years;

    public static final Creator<MedicionStats> CREATOR = new Creator<MedicionStats>() {
        @Override
        public MedicionStats createFromParcel(Parcel in) {
            return new MedicionStats(in);
        }

        @Override
        public MedicionStats[] newArray(int size) {
            return new MedicionStats[size];
        }
    };

    public MedicionStats() {
    }

    public List<MedicionAnualizada> getAnuales() {
        return anuales;
    }

    public List<MediaSemanal> getMediasSemanales5Years() {
        return mediasSemanales5Years;
    }

    public List<Medicion> getMediciones() {
        return mediciones;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Takes the same steps as the Parcel constructor, applied to an existing instance; the old
     * lists are replaced, not merged.
     */
    public void readFromParcel(Parcel source) {
        this.mediciones = source.createTypedArrayList(Medicion.CREATOR);
        // readList fills a list it is given, so a fresh ArrayList is created first. A list written
        // as null comes back empty rather than null.
        this.anuales = new ArrayList<>();
        source.readList(this.anuales, MedicionAnualizada.class.getClassLoader());
        this.mediasSemanales5Years = new ArrayList<>();
        source.readList(this.mediasSemanales5Years, MediaSemanal.class.getClassLoader());
    }

    public void setAnuales(List<MedicionAnualizada> anuales) {
        this.anuales = anuales;
    }

    public void setMediasSemanales5Years(List<MediaSemanal> mediasSemanales5Years) {
        this.mediasSemanales5Years = mediasSemanales5Years;
    }

    public void setMediciones(List<Medicion> mediciones) {
        this.mediciones = mediciones;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match both readers: readings first, then yearly summaries, then weekly
        // averages.
        dest.writeTypedList(mediciones);
        dest.writeList(anuales);
        dest.writeList(mediasSemanales5Years);
    }

    protected MedicionStats(Parcel in) {
        this.mediciones = in.createTypedArrayList(Medicion.CREATOR);
        this.anuales = new ArrayList<>();
        in.readList(this.anuales, MedicionAnualizada.class.getClassLoader());
        this.mediasSemanales5Years = new ArrayList<>();
        in.readList(this.mediasSemanales5Years, MediaSemanal.class.getClassLoader());
    }
}
