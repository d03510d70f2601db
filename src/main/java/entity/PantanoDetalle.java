/*
 * Holds the static catalogue data of one reservoir: its location, its administrative details and
 * its dam dimensions. greenDAO loads it, and screens pass it to each other as a Parcelable.
 * Nullable numbers are boxed and written with writeValue so that null survives the parcel, while
 * primitives are written raw. The Parcel constructor must read in exactly the order writeToParcel
 * writes. getDemarcacion loads the related DemarcacionDetalle through the attached DaoSession on
 * first use and caches it against parentId.
 */
package entity;

import android.os.Parcel;
import android.os.Parcelable;

import dao.DaoSession;
import dao.DemarcacionDetalleDao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of the PANTANO_DETALLE table: the catalogue data of one reservoir. Its id is the web API
 * id of the reservoir, and parentId the one of its demarcación. The demarcación relation and the
 * session are not parcelled, so an unparcelled entity is detached.
 */
public class PantanoDetalle implements Parcelable {
    /**
     * Boxed and possibly null. PantanoRepository calls intValue on it, so any row it uses must
     * have an id.
     */
    private Long id;
    private String nombre;
    /**
     * Id of the related DemarcacionDetalle row. getDemarcacion and
     * PantanoRepository.findPantanoById both follow it.
     */
    private int parentId;
    /**
     * Queried by PantanoListSource.findByComunidad.
     */
    private int comunidadId;
    private double latitud;
    private double longitud;
    private String municipio;
    private String provincia;
    private String rio;
    private String usos;
    private String titular;
    private String tipo;
    private String finalizacion;
    /**
     * The boxed dimensions are null when the catalogue has no value for them, so callers must
     * check before unboxing.
     */
    private Float superficie;
    private Float altura;
    private Float cotaCoronacion;
    private Float longitudCoronacion;
    private Float capacidad;
    private Integer aliviaderos;
    private Float caudalAliviaderos;
    private Integer desagues;
    private Float caudalDesagues;
    /**
     * Null when the reservoir has no picture. PantanoListSource.getPantanosWithPicture selects
     * only the rows where it is not null.
     */
    private String foto;
    private String wiki;
    private boolean mediciones;

    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /**
     * Cached relation target, valid only while demarcacion__resolvedKey equals parentId.
     */
    private DemarcacionDetalle demarcacion;
    /**
     * The parentId that demarcacion was loaded for, null until the first load. Being transient, it
     * starts out null again in every unparcelled copy.
     */
    private transient Integer demarcacion__resolvedKey;

    /**
     * Factory that the platform uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PantanoDetalle> CREATOR = new Creator<PantanoDetalle>() {
        @Override
        public PantanoDetalle createFromParcel(Parcel in) {
            return new PantanoDetalle(in);
        }

        @Override
        public PantanoDetalle[] newArray(int size) {
            return new PantanoDetalle[size];
        }
    };

    /**
     * Full constructor, also used by the Parcel constructor, which passes its values in this
     * parameter order.
     */
    public PantanoDetalle(Long id, String nombre, int parentId, int comunidadId, double latitud, double longitud,
                          String municipio, String provincia, String rio, String usos, String titular, String tipo,
                          String finalizacion, Float superficie, Float altura, Float cotaCoronacion,
                          Float longitudCoronacion, Float capacidad, Integer aliviaderos, Float caudalAliviaderos,
                          Integer desagues, Float caudalDesagues, String foto, String wiki, boolean mediciones) {
        this.id = id;
        this.nombre = nombre;
        this.parentId = parentId;
        this.comunidadId = comunidadId;
        this.latitud = latitud;
        this.longitud = longitud;
        this.municipio = municipio;
        this.provincia = provincia;
        this.rio = rio;
        this.usos = usos;
        this.titular = titular;
        this.tipo = tipo;
        this.finalizacion = finalizacion;
        this.superficie = superficie;
        this.altura = altura;
        this.cotaCoronacion = cotaCoronacion;
        this.longitudCoronacion = longitudCoronacion;
        this.capacidad = capacidad;
        this.aliviaderos = aliviaderos;
        this.caudalAliviaderos = caudalAliviaderos;
        this.desagues = desagues;
        this.caudalDesagues = caudalDesagues;
        this.foto = foto;
        this.wiki = wiki;
        this.mediciones = mediciones;
    }

    /**
     * Reads the fields in the order writeToParcel writes them (arguments are evaluated left to
     * right).
     */
    protected PantanoDetalle(Parcel in) {
        // readValue gives back the null or the boxed Long, Float or Integer that writeValue wrote,
        // which is what the casts expect.
        this((Long) in.readValue(null), in.readString(), in.readInt(), in.readInt(), in.readDouble(), in.readDouble(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), (Float) in.readValue(null), (Float) in.readValue(null), (Float) in.readValue(null),
                (Float) in.readValue(null), (Float) in.readValue(null), (Integer) in.readValue(null),
                (Float) in.readValue(null), (Integer) in.readValue(null), (Float) in.readValue(null),
                in.readString(), in.readString(), in.readInt() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type together with the value, so a null id comes back as
        // null.
        dest.writeValue(id);
        // writeString also handles null, and readString returns null for it.
        dest.writeString(nombre);
        dest.writeInt(parentId);
        dest.writeInt(comunidadId);
        dest.writeDouble(latitud);
        dest.writeDouble(longitud);
        dest.writeString(municipio);
        dest.writeString(provincia);
        dest.writeString(rio);
        dest.writeString(usos);
        dest.writeString(titular);
        dest.writeString(tipo);
        dest.writeString(finalizacion);
        dest.writeValue(superficie);
        dest.writeValue(altura);
        dest.writeValue(cotaCoronacion);
        dest.writeValue(longitudCoronacion);
        dest.writeValue(capacidad);
        dest.writeValue(aliviaderos);
        dest.writeValue(caudalAliviaderos);
        dest.writeValue(desagues);
        dest.writeValue(caudalDesagues);
        dest.writeString(foto);
        dest.writeString(wiki);
        // The boolean travels as an int, 1 or 0, and is read back as true for any nonzero value.
        dest.writeInt(mediciones ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Nothing is flagged as special, so the parcel declares no file descriptors.
        return 0;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-one relationship, resolved on first access. */
    public DemarcacionDetalle getDemarcacion() {
        int __key = this.parentId;
        // Queries again when nothing has been loaded or parentId has changed since the last load.
        // Otherwise it returns the cached target, even if that target is null, without a query.
        if (demarcacion__resolvedKey == null || !demarcacion__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // An unparcelled entity has neither a session nor a cached key, so the first call
                // on it throws DaoException.
                throw new DaoException("Entity is detached from DAO context");
            }
            DemarcacionDetalleDao targetDao = daoSession.getDemarcacionDetalleDao();
            // The int key is widened to the DAO's long key. A missing row yields null, and that
            // null is cached like any other result.
            DemarcacionDetalle demarcacionNew = targetDao.load((long) __key);
            // Both fields are assigned inside one synchronized block, so writers always update
            // them as a pair.
            synchronized (this) {
                demarcacion = demarcacionNew;
                demarcacion__resolvedKey = __key;
            }
        }
        return demarcacion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public int getParentId() {
        return parentId;
    }

    public int getComunidadId() {
        return comunidadId;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public String getMunicipio() {
        return municipio;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getRio() {
        return rio;
    }

    public String getUsos() {
        return usos;
    }

    public String getTitular() {
        return titular;
    }

    public String getTipo() {
        return tipo;
    }

    public String getFinalizacion() {
        return finalizacion;
    }

    public Float getSuperficie() {
        return superficie;
    }

    public Float getAltura() {
        return altura;
    }

    public Float getCotaCoronacion() {
        return cotaCoronacion;
    }

    public Float getLongitudCoronacion() {
        return longitudCoronacion;
    }

    public Float getCapacidad() {
        return capacidad;
    }

    /**
     * Lets callers check for a value before unboxing getCapacidad.
     */
    public boolean hasCapacidad() {
        return capacidad != null;
    }

    public Integer getAliviaderos() {
        return aliviaderos;
    }

    public Float getCaudalAliviaderos() {
        return caudalAliviaderos;
    }

    public Integer getDesagues() {
        return desagues;
    }

    public Float getCaudalDesagues() {
        return caudalDesagues;
    }

    public String getFoto() {
        return foto;
    }

    public boolean hasFoto() {
        // True exactly when getFoto is not null, the same test the picture query uses.
        return foto != null;
    }

    public String getWiki() {
        return wiki;
    }

    public boolean hasMediciones() {
        // Returns the mediciones flag stored in the catalogue row, or the one read back from a
        // parcel.
        return mediciones;
    }

    /**
     * The name, as the search suggestions show it.
     */
    @Override
    public String toString() {
        // Returns only the name, so any view that renders an entity through toString shows the
        // bare name.
        return nombre;
    }
}
