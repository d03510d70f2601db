/*
 * Checks the data layer through the objects the app's component injects into a home screen, a
 * Demarcaciones list and an evolution fragment. None of these is started: each is built and
 * injected only, and its private fields are read by reflection. Sort order and favourites are set
 * through one injected consumer and read back through the repository of another. The tests cover
 * list order, a Parcel round trip, agreement of the stats data with the bulletin, an unknown id,
 * and opening an installed database after the first creation fails.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.model.json.Comunidad;
import com.telvelix.pantanos.model.json.ElementoMedible;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.model.json.Nacional;
import com.telvelix.pantanos.model.json.Pantano;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.home.DemarcacionListFragment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import evolution.EvolutionFragment;
import stubs.server.db.InstalledDatabase;
import testsupport.AppTest;

/**
 * The data layer as AppComponent injects it into the views: the launcher (HomeActivity), the
 * Demarcaciones list and the evolution charts, on the web API stand-in and the installed database.
 */
public class DataLayerTest extends AppTest {
    /** The object of that type that AppComponent has set in the consumer. */
    private static <T> T field(Object consumer, Class<T> type) throws IllegalAccessException {
        // Only the consumer's own declared fields are searched, and the type must match exactly,
        // so a subclass-typed field or an inherited one is not found.
        for (Field f : consumer.getClass().getDeclaredFields()) {
            if (f.getType() == type) {
                f.setAccessible(true);
                return type.cast(f.get(consumer));
            }
        }
        // The error names the type that no field had.
        throw new AssertionError(type);
    }

    private HomeActivity injectedHome() {
        // Built directly rather than launched, so only injection runs and no lifecycle callback.
        HomeActivity home = new HomeActivity();
        ((PantanosApplication) app).getComponent().injectHomeActivity(home);
        return home;
    }

    private DemarcacionListFragment demarcaciones() {
        DemarcacionListFragment list = new DemarcacionListFragment();
        ((PantanosApplication) app).getComponent().injectDemarcacionListFragment(list);
        return list;
    }

    private PantanoRepository repository() throws IllegalAccessException {
        // Each call injects a new list fragment before taking its repository.
        return field(demarcaciones(), PantanoRepository.class);
    }

    /** Measured rows by stored water, largest first; rows without a measurement last. */
    private static void assertStoredOrder(List<? extends ElementoMedible> list) {
        for (int i = 1; i < list.size(); i++) {
            Medicion a = list.get(i - 1).getMedicion(), b = list.get(i).getMedicion();
            // Read as b == null || (a != null && a >= b): equal amounts pass, and a measured row
            // after an unmeasured one fails.
            assertTrue(list.toString(), b == null || a != null && a.getActualAgua() >= b.getActualAgua());
        }
    }

    @Test
    public void bulletinListsComeInTheChosenOrder() throws Exception {
        // The sort is set before any list is fetched, so every list below is ordered by stored
        // water.
        field(injectedHome(), MedicionSource.class).setSort(ElementoMedible.Sort.STORED);
        // A second injected home gives its list source, through which the favourites are stored.
        PantanoListSource favoritos = field(injectedHome(), PantanoListSource.class);
        for (long id : new long[]{101, 104, 110}) {
            favoritos.setFavorito(id, true);
        }
        PantanoRepository repository = repository();
        List<? extends ElementoMedible> demarcaciones = repository.getDemarcaciones();
        List<ElementoMedible> comunidades = repository.getComunidades();
        List<Pantano> favorites = repository.findFavoritos();
        // Home and the repository are reached through separate injections, yet the chosen sort and
        // the favourites reach the repository.
        assertEquals(3, demarcaciones.size());
        assertStoredOrder(demarcaciones);
        // The nation row comes first whatever the sort, and only the comunidades after it are
        // ordered.
        assertTrue(comunidades.get(0) instanceof Nacional);
        assertStoredOrder(comunidades.subList(1, comunidades.size()));
        // Stored water puts 104 before 101, and 110 comes last because it has no measurement.
        assertEquals(Arrays.asList(104, 101, 110), favorites.stream().map(Pantano::getId).collect(Collectors.toList()));
        // 110 has no measurement in the bulletin: a bare row named from the catalogue
        assertEquals("Mediano", favorites.get(2).getNombre());
        assertNull(favorites.get(2).getMedicion());
    }

    @Test
    public void comunidadComesBackFromAParcel() throws Exception {
        // Index 2 because index 0 is the nation row.
        ElementoMedible aragon = repository().getComunidades().get(2);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(aragon, 0);
        // Rewinding to the start is needed before reading back what was just written.
        parcel.setDataPosition(0);
        Comunidad back = parcel.readParcelable(Comunidad.class.getClassLoader());
        assertEquals(aragon.getNombre(), back.getNombre());
        // A delta of 0 asks for the exact same float after the round trip.
        assertEquals(aragon.getMedicion().getActualAgua(), back.getMedicion().getActualAgua(), 0);
    }

    @Test
    public void statsArrive() throws Exception {
        EvolutionFragment evolution = new EvolutionFragment();
        ((PantanosApplication) app).getComponent().injectEvolutionFragment(evolution);
        StatsRepository stats = field(evolution, StatsRepository.class);
        // Each API has its own date format: the nation's latest week is the bulletin's
        List<Medicion> nacional = stats.getNacionalStats().getMediciones();
        Medicion last = nacional.get(nacional.size() - 1);
        Medicion boletin = repository().findNacionalMedicion();
        // Equal dates show that both date formats were parsed into the same value.
        assertEquals(boletin.getFecha(), last.getFecha());
        assertEquals(boletin.getActualAgua(), last.getActualAgua(), 0);
    }

    @Test
    public void unknownIdGivesEmptyOptional() throws Exception {
        PantanoRepository repository = repository();
        // The bulletin is fetched first, so the empty Optional is checked with data loaded.
        repository.getDemarcaciones();
        assertFalse(repository.findCapacidad(999L).isPresent());
    }

    @Test
    public void firstCreationFailsAndAnInstalledDatabaseOpens() throws Exception {
        app.deleteDatabase(InstalledDatabase.NAME);
        // With no database file, creation fails during injection and the exception comes out of
        // injectedHome.
        RuntimeException e = assertThrows(RuntimeException.class, this::injectedHome);
        assertEquals("cannot create database", e.getMessage());
        // Once the prepared database is installed, a new injection opens it and lookups by id
        // work.
        InstalledDatabase.seed(app);
        PantanoListSource source = field(injectedHome(), PantanoListSource.class);
        // 102 belongs to the Tajo demarcación.
        assertEquals("Tajo", source.findById(102).get().getDemarcacion().getNombre());
    }
}
