/*
 * Parcelable bundle of an element's name and its MedicionStats, passed to the spreadsheet export
 * through fragment arguments. writeToParcel and the Parcel constructor must read and write the
 * same fields in the same order, name first and stats second, or restored values will be misread.
 */
package payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvelix.pantanos.model.json.MedicionStats;

/**
 * What the spreadsheet screens pass on: the element's name and its stats.
 */
public class SpreadsheetPayload implements Parcelable {
    private final String name;
    private final MedicionStats stats;

    /**
     * Used by Android to rebuild the payload from a Parcel, and to make arrays of it.
     */
    public static final Creator<SpreadsheetPayload> CREATOR = new Creator<SpreadsheetPayload>() {
        @Override
        public SpreadsheetPayload createFromParcel(Parcel in) {
            return new SpreadsheetPayload(in);
        }

        @Override
        public SpreadsheetPayload[] newArray(int size) {
            return new SpreadsheetPayload[size];
        }
    };

    public SpreadsheetPayload(String name, MedicionStats stats) {
        this.name = name;
        this.stats = stats;
    }

    protected SpreadsheetPayload(Parcel in) {
        this.name = in.readString();
        // MedicionStats' own class loader is passed so the nested Parcelable's class can be found
        // while unparcelling.
        this.stats = in.readParcelable(MedicionStats.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public MedicionStats getStats() {
        return stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(stats, flags);
    }
}
