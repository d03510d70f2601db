/*
 * Queries the local reservoir catalogue through PantanoDetalleDao and keeps the user's favourites
 * as a preference set of string ids. PantanoRepository uses it for catalogue lookups and for the
 * favourite list, which it joins with bulletin data. Favourite checks read the preferences on
 * every call, so a change made by setFavorito shows up in the next findFavoritos.
 */
package data;

import android.content.SharedPreferences;

import dao.PantanoDetalleDao;
import entity.PantanoDetalle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The reservoir catalogue of the installed database, and the favourites, kept in the preferences
 * as a set of ids.
 */
public class PantanoListSource {
    private static final String FAVORITOS = "favoritos";
    private final PantanoDetalleDao dao;
    private final SharedPreferences prefs;

    public PantanoListSource(PantanoDetalleDao dao, SharedPreferences prefs) {
        this.dao = dao;
        this.prefs = prefs;
    }

    public Optional<PantanoDetalle> findById(int id) {
        // The int id is widened to the long key the DAO uses. A missing row gives an empty
        // Optional, not null.
        return Optional.ofNullable(dao.load((long) id));
    }

    public List<PantanoDetalle> findAll() {
        return dao.loadAll();
    }

    public List<PantanoDetalle> findByDemarcacion(int id) {
        return dao.queryBuilder().where(PantanoDetalleDao.Properties.ParentId.eq(id)).list();
    }

    public List<PantanoDetalle> findByComunidad(int id) {
        return dao.queryBuilder().where(PantanoDetalleDao.Properties.ComunidadId.eq(id)).list();
    }

    public List<PantanoDetalle> getPantanosWithPicture() {
        return dao.queryBuilder().where(PantanoDetalleDao.Properties.Foto.isNotNull()).list();
    }

    private Set<String> favoritos() {
        return prefs.getStringSet(FAVORITOS, Collections.emptySet());
    }

    public boolean isFavorito(Long id) {
        // Ids are stored as decimal strings, so 42L matches the stored entry "42".
        return favoritos().contains(String.valueOf(id));
    }

    /**
     * Stores a copy: the set the preferences return must not be modified.
     */
    public void setFavorito(Long id, boolean favorito) {
        // Adding an id that is already present, or removing one that is absent, leaves the set as
        // it was, but the set is still written back.
        Set<String> ids = new HashSet<>(favoritos());
        if (favorito) {
            ids.add(String.valueOf(id));
        } else {
            ids.remove(String.valueOf(id));
        }
        prefs.edit().putStringSet(FAVORITOS, ids).apply();
    }

    public List<PantanoDetalle> findFavoritos() {
        // Loads the whole catalogue and filters it in memory, reading the preference set once per
        // row. The order is whatever loadAll returns.
        return findAll().stream().filter(d -> isFavorito(d.getId())).collect(Collectors.toList());
    }
}
