package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.ElementoMedible;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.model.json.MedicionStats;
import com.telvelix.pantanos.model.json.Nacional;
import com.telvelix.pantanos.model.json.Pantano;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.home.HomeFragmentComponent;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import bus.EventSubscriber;
import evolution.EvolutionFragment;
import event.MessageEvent;
import loading.LoadResult;
import stubs.server.db.InstalledDatabase;
import stubs.server.web.WebApiServer;
import testsupport.AppTest;

/**
 * The data layer as AppComponent injects it into the views: the launcher (HomeActivity), the
 * Demarcaciones list and the evolution charts, on the web API stand-in and the installed database.
 */
public class DataLayerTest extends AppTest {
    private int events;

    /** The object of that type that AppComponent has set in the consumer. */
    private static <T> T field(Object consumer, Class<T> type) throws IllegalAccessException {
        for (Field f : consumer.getClass().getDeclaredFields()) {
            if (f.getType() == type) {
                f.setAccessible(true);
                return type.cast(f.get(consumer));
            }
        }
        throw new AssertionError(type);
    }

    private HomeActivity home() {
        HomeActivity home = new HomeActivity();
        ((PantanosApplication) app).getComponent().injectHomeActivity(home);
        return home;
    }

    private HomeFragmentComponent demarcaciones() {
        HomeFragmentComponent list = new HomeFragmentComponent();
        ((PantanosApplication) app).getComponent().injectHomeFragment(list);
        return list;
    }

    private PantanoRepository repository() throws IllegalAccessException {
        return field(demarcaciones(), PantanoRepository.class);
    }

    /** Measured rows by stored water, largest first; rows without a measurement last. */
    private static void assertStoredOrder(List<? extends ElementoMedible> list) {
        for (int i = 1; i < list.size(); i++) {
            Medicion a = list.get(i - 1).getMedicion(), b = list.get(i).getMedicion();
            assertTrue(list.toString(), b == null || a != null && a.getActualAgua() >= b.getActualAgua());
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events++;
    }

    @Test
    public void bulletinListsComeInTheChosenOrder() throws Exception {
        field(home(), MedicionSource.class).setSort(ElementoMedible.Sort.STORED);
        PantanoListSource favoritos = field(home(), PantanoListSource.class);
        for (long id : new long[]{101, 104, 110}) {
            favoritos.setFavorito(id, true);
        }
        PantanoRepository repository = repository();
        List<? extends ElementoMedible> demarcaciones = repository.getDemarcaciones();
        List<ElementoMedible> comunidades = repository.getComunidades();
        List<Pantano> favorites = repository.findFavoritos();
        assertEquals(3, demarcaciones.size());
        assertStoredOrder(demarcaciones);
        assertTrue(comunidades.get(0) instanceof Nacional);
        assertStoredOrder(comunidades.subList(1, comunidades.size()));
        assertEquals(Arrays.asList(104, 101, 110), favorites.stream().map(Pantano::getId).collect(Collectors.toList()));
        // 110 has no measurement in the bulletin: a bare row named from the catalogue
        assertEquals("Mediano", favorites.get(2).getNombre());
        assertNull(favorites.get(2).getMedicion());
        // The national row is the sum of the demarcaciones, and of the comunidades
        Medicion nacional = comunidades.get(0).getMedicion();
        assertEquals(nacional.getActualAgua(), sum(demarcaciones), 0.05);
        assertEquals(nacional.getActualAgua(), sum(comunidades.subList(1, comunidades.size())), 0.05);
        assertEquals(100 * nacional.getActualAgua() / nacional.getCapacidadAgua(), nacional.getPorcentajeAgua(), 0.01);
    }

    private static double sum(List<? extends ElementoMedible> list) {
        return list.stream().mapToDouble(e -> e.getMedicion().getActualAgua()).sum();
    }

    @Test
    public void favoriteIsFoundAgain() throws Exception {
        field(home(), PantanoListSource.class).setFavorito(102L, true);
        PantanoListSource source = field(home(), PantanoListSource.class);
        assertTrue(source.isFavorito(102L));
        assertFalse(source.isFavorito(103L));
        source.setFavorito(102L, false);
        assertFalse(source.isFavorito(102L));
    }

    @Test
    public void sortChangePostsTheReloadEvent() throws Exception {
        MedicionSource sort = field(home(), MedicionSource.class);
        EventSubscriber.getDefault().register(this);
        try {
            sort.setSort(ElementoMedible.Sort.VARIATION);
        } finally {
            EventSubscriber.getDefault().unregister(this);
        }
        assertEquals(1, events);
        assertEquals(ElementoMedible.Sort.VARIATION, field(home(), MedicionSource.class).getSort());
    }

    @Test
    public void statsArrive() throws Exception {
        EvolutionFragment evolution = new EvolutionFragment();
        ((PantanosApplication) app).getComponent().injectAuxComponent(evolution);
        StatsRepository stats = field(evolution, StatsRepository.class);
        for (MedicionStats s : Arrays.asList(stats.getPantanoStats(101), stats.getComunidadStats(1),
                stats.getDemarcacionStats(3), stats.getNacionalStats())) {
            assertFalse(s.getMediciones().isEmpty());
            assertFalse(s.getAnuales().isEmpty());
            assertFalse(s.getMediasSemanales5Years().isEmpty());
        }
        // Each API has its own date format: the nation's latest week is the bulletin's
        List<Medicion> nacional = stats.getNacionalStats().getMediciones();
        Medicion last = nacional.get(nacional.size() - 1);
        Medicion boletin = repository().findDefaultMedicion();
        assertEquals(boletin.getFecha(), last.getFecha());
        assertEquals(boletin.getActualAgua(), last.getActualAgua(), 0);
    }

    @Test
    public void apiFailureIsAnErrorAndEmptyBulletinTheEmptyState() throws Exception {
        WebApiServer.answerBoletin(500);
        try {
            LoadResult error = demarcaciones().loadData(null);
            assertEquals(app.getString(R.string.unknown_error), error.getErrorMessage());
            WebApiServer.answerBoletin(200);
            LoadResult empty = demarcaciones().loadData(null);
            assertFalse(empty.isError());
            assertTrue(empty.getItems().isEmpty());
        } finally {
            WebApiServer.answerBoletin(0);
        }
    }

    @Test
    public void unknownIdGivesEmptyOptional() throws Exception {
        assertFalse(field(home(), PantanoListSource.class).findById(999).isPresent());
        PantanoRepository repository = repository();
        repository.getDemarcaciones();
        assertFalse(repository.findCapacidad(999L).isPresent());
        assertFalse(repository.getObservations(null).isPresent());
    }

    @Test
    public void firstCreationFailsAndAnInstalledDatabaseOpens() throws Exception {
        app.deleteDatabase(InstalledDatabase.NAME);
        RuntimeException e = assertThrows(RuntimeException.class, this::home);
        assertEquals("cannot create database", e.getMessage());
        InstalledDatabase.seed(app);
        PantanoListSource source = field(home(), PantanoListSource.class);
        assertEquals("Tajo", source.findById(102).get().getDemarcacion().getNombre());
    }
}
