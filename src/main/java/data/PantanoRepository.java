/*
 * Joins the weekly bulletin from WeeklyBulletinApi with the local catalogue to answer list and
 * detail queries. load() always fetches and stores the result in the volatile boletin field.
 * current() fetches only when that field is still empty, and findCapacidad and getObservations
 * never fetch at all. Every list passes through sorted(), which follows the order stored in
 * MedicionSource. Network failures surface as UncheckedIOException, except from refresh, which
 * throws IOException.
 */
package data;

import api.WeeklyBulletinApi;
import com.telvelix.pantanos.model.json.BoletinSemanal;
import com.telvelix.pantanos.model.json.Demarcacion;
import com.telvelix.pantanos.model.json.ElementoMedible;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.model.json.Nacional;
import com.telvelix.pantanos.model.json.Pantano;
import dao.PantanoDetalleDao;
import entity.PantanoDetalle;
import geo.GeoPoint;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The weekly bulletin of the web API, joined with the catalogue. The list queries run on loader
 * threads and fetch a fresh bulletin; the getters that run on the main thread read the last one
 * fetched. Every list is a new, sorted ArrayList, so callers may insert rows.
 */
public class PantanoRepository {
    private final PantanoListSource listSource;
    private final PantanoDetalleDao dao;
    private final MedicionSource sort;
    private final WeeklyBulletinApi api;
    private volatile BoletinSemanal boletin;

    public PantanoRepository(PantanoListSource listSource, PantanoDetalleDao dao, MedicionSource sort, WeeklyBulletinApi api) {
        this.listSource = listSource;
        this.dao = dao;
        this.sort = sort;
        this.api = api;
    }

    private BoletinSemanal fetch() throws IOException {
        // execute throws IOException on a non-2xx status or a transport error, so the assignment
        // below runs only after a successful response.
        BoletinSemanal fetched = StatsRepository.execute(api.getBoletin());
        // Only a successful fetch replaces the cached bulletin. A failed fetch leaves the previous
        // one in place for current() and the direct readers.
        boletin = fetched;
        return fetched;
    }

    private BoletinSemanal load() {
        try {
            return fetch();
        } catch (IOException e) {
            // Wrapping the exception keeps the query signatures free of checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    private BoletinSemanal current() {
        BoletinSemanal current = boletin;
        // Fetches only on the first call. Later calls reuse the cached bulletin, however old it
        // is, until load or refresh replaces it.
        return current != null ? current : load();
    }

    /**
     * Fetches the bulletin again; the markers already on a map are not rebuilt.
     */
    public void refresh() throws IOException {
        fetch();
    }

    private static <T> List<T> copy(List<T> list) {
        // Null lists from the JSON become empty lists. Because the result is a copy, sorting it or
        // inserting into it never touches the bulletin's own lists.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Unmeasured elements go last in every order, where ListHeaderInserter puts their placeholder.
     */
    private <T extends ElementoMedible> List<T> sorted(List<T> list) {
        // Sorting on the boolean first puts false (measured) before true (unmeasured), and the
        // comparator for the stored order then applies inside each group. For example, rows A
        // (measured), B (unmeasured) and C (measured) come out as A and C in the stored order,
        // followed by B.
        list.sort(Comparator.comparing((T e) -> e.getMedicion() == null).thenComparing(ElementoMedible.getComparator(sort.getSort())));
        return list;
    }

    private static Stream<Pantano> pantanos(BoletinSemanal boletin) {
        // A null bulletin yields no reservoirs, which is what lets findCapacidad and
        // getObservations run before any fetch has happened.
        return boletin == null ? Stream.empty()
                : copy(boletin.getDemarcaciones()).stream().flatMap(d -> copy(d.getPantanos()).stream());
    }

    private static Optional<Pantano> findInBoletin(BoletinSemanal boletin, int pantanoId) {
        // Searches every demarcación in bulletin order and returns the first match if an id
        // appears more than once.
        return pantanos(boletin).filter(p -> p.getId() == pantanoId).findFirst();
    }

    private static Optional<Demarcacion> findDemarcacion(BoletinSemanal boletin, int id) {
        return copy(boletin.getDemarcaciones()).stream().filter(d -> d.getId() == id).findFirst();
    }

    public List<Demarcacion> getDemarcaciones() {
        return sorted(copy(load().getDemarcaciones()));
    }

    /**
     * The national row first, then the sorted comunidades; empty when the bulletin has none.
     */
    public List<ElementoMedible> getComunidades() {
        BoletinSemanal boletin = load();
        // The extra ArrayList widens the element type to ElementoMedible, so the Nacional row can
        // be inserted into it.
        List<ElementoMedible> list = sorted(new ArrayList<>(copy(boletin.getComunidades())));
        if (!list.isEmpty()) {
            Nacional nacional = new Nacional();
            nacional.setMedicion(boletin.getMedicionNacional());
            // The national row is inserted after sorting, so it stays at index 0 in every sort
            // order.
            list.add(0, nacional);
        }
        return list;
    }

    public List<Pantano> findAll() {
        return sorted(pantanos(load()).collect(Collectors.toList()));
    }

    public List<Pantano> findByDemarcacion(int id) {
        // An unknown demarcación id gives an empty list, not an error.
        return sorted(findDemarcacion(load(), id).map(d -> copy(d.getPantanos())).orElseGet(ArrayList::new));
    }

    public List<Pantano> findByComunidad(int id) {
        // Searches every demarcación, because the bulletin groups reservoirs by demarcación and
        // not by comunidad.
        return sorted(pantanos(load()).filter(p -> p.getComunidadId() == id).collect(Collectors.toList()));
    }

    /**
     * A favourite missing from the bulletin is a bare row with its catalogue name and no
     * measurement.
     */
    public List<Pantano> findFavoritos() {
        BoletinSemanal boletin = load();
        List<Pantano> favoritos = new ArrayList<>();
        for (PantanoDetalle detalle : listSource.findFavoritos()) {
            // Matches a catalogue row to the bulletin by id, narrowing the Long id to int.
            favoritos.add(findInBoletin(boletin, detalle.getId().intValue()).orElseGet(() -> {
                Pantano pantano = new Pantano();
                pantano.setId(detalle.getId().intValue());
                pantano.setNombre(detalle.getNombre());
                return pantano;
            }));
        }
        return sorted(favoritos);
    }

    /**
     * The bulletin row of a reservoir of a demarcación, or null.
     */
    public Pantano findPantano(int demarcacionId, int pantanoId) {
        // Uses the cached bulletin and fetches only if none exists yet. An unknown demarcación or
        // reservoir gives null.
        return findDemarcacion(current(), demarcacionId)
                .flatMap(d -> copy(d.getPantanos()).stream().filter(p -> p.getId() == pantanoId).findFirst())
                .orElse(null);
    }

    public Date getFecha() {
        return current().getFecha();
    }

    public int getSemana() {
        return current().getSemana();
    }

    /**
     * The catalogue coordinates of the reservoirs that hold water, weighted by the stored volume.
     */
    public List<GeoPoint> findCoordenadas() {
        BoletinSemanal boletin = load();
        List<GeoPoint> points = new ArrayList<>();
        for (PantanoDetalle detalle : dao.loadAll()) {
            // Catalogue rows that are missing from the bulletin or that hold no water add no
            // point. A point's weight is the reservoir's current volume from getActualAgua.
            findInBoletin(boletin, detalle.getId().intValue()).filter(ElementoMedible::hasAgua).ifPresent(p ->
                    points.add(new GeoPoint(detalle.getLatitud(), detalle.getLongitud(), p.getMedicion().getActualAgua())));
        }
        // Unlike the other list queries, the points are not sorted and follow the order of
        // loadAll.
        return points;
    }

    /**
     * The capacity in the last bulletin fetched; never fetches.
     */
    public Optional<Float> findCapacidad(Long id) {
        // Reads the field directly, so the result is empty before the first fetch. A reservoir
        // without a measurement also gives an empty result, because map turns null into empty.
        return findInBoletin(boletin, id.intValue()).map(Pantano::getMedicion).map(Medicion::getCapacidadAgua);
    }

    /**
     * The observations of a reservoir in the last bulletin fetched; never fetches.
     */
    public Optional<String> getObservations(Integer id) {
        return id == null ? Optional.empty()
                : findInBoletin(boletin, id).filter(Pantano::hasObservaciones).map(Pantano::getObservaciones);
    }

    /**
     * The measurement of a comunidad.
     */
    public Medicion findComunidadMedicion(Integer id) {
        // Fetches a new bulletin. The result is null when no comunidad has the id or when that
        // comunidad has no measurement.
        return copy(load().getComunidades()).stream().filter(c -> c.getId() == id).findFirst()
                .map(ElementoMedible::getMedicion).orElse(null);
    }

    public Medicion findNacionalMedicion() {
        // Fetches a whole new bulletin just to return this one value.
        return load().getMedicionNacional();
    }

    /**
     * The demarcación with that id.
     */
    public ElementoMedible findDemarcacionById(Integer id) {
        return findDemarcacion(load(), id).orElse(null);
    }

    /**
     * The bulletin row of the catalogue reservoir with that id.
     */
    public ElementoMedible findPantanoById(Integer id) {
        // Optional.get throws NoSuchElementException when the catalogue has no row with this id.
        PantanoDetalle detalle = listSource.findById(id).get();
        // Fetched first, so findPantano reads a fresh bulletin.
        load();
        // The catalogue's parentId chooses which bulletin demarcación is searched for the
        // reservoir.
        return findPantano(detalle.getParentId(), id);
    }
}
