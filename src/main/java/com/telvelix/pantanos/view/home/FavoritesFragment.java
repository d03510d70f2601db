/*
 * Shows the user's favourite reservoirs as a refreshable list with the bulletin date header on
 * top. Favourites read from the repository pass through withHeaders, which inserts the header rows
 * into that same list, and RecyclerViewFragment displays the result. Tapping a reservoir row opens
 * its detail screen by id. Bus registration in injectDependencies is paired with the unregister in
 * onDestroy, and that pairing keeps event-driven reloads limited to the fragment's lifetime.
 */
package com.telvelix.pantanos.view.home;

import android.view.View;

import com.telvelix.dm_recyclerview.adapter.Adapter;
import com.telvelix.dm_recyclerview.adapter.AdapterBuilder;
import com.telvelix.dm_recyclerview.rv.RecyclerViewFragment;
import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Demarcacion;
import com.telvelix.pantanos.model.json.ElementoMedible;
import com.telvelix.pantanos.model.json.Pantano;
import com.telvelix.pantanos.view.ListHeaderInserter;
import com.telvelix.pantanos.view.PlaceholderItem;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;

import org.greenrobot.eventbus.EventBus;

import listconfig.ListConfig;

import data.ErrorHandler;
import data.PantanoRepository;

import event.FavoriteChangedEvent;
import event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import loading.LoadResults;
import loading.LoadResult;
import loading.PageRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the favourite reservoirs with date header rows. It reloads on FavoriteChangedEvent, on
 * MessageEvent and on the first onResume.
 */
public class FavoritesFragment extends RecyclerViewFragment {

   PantanoRepository repository;
   ListHeaderInserter sectionBuilder;
   ErrorHandler errorHandler;
   EventBus eventBus;
   /**
    * True until the first onResume. Later resumes skip the reload and leave updates to bus events
    * or swipe-to-refresh.
    */
   private boolean firstResume = true;

   /**
    * The inject call fills repository, sectionBuilder, errorHandler and eventBus. It must come
    * before register, because register reads eventBus.
    */
   @Override
   protected void injectDependencies() {
      // Injection
      PantanosApplication application = (PantanosApplication) getContext().getApplicationContext();
      application.getComponent().injectFavoritesFragment(this);

      // Event bus
      eventBus.register(this);
   }

   /**
    * Repository failures are returned as the error handler's result, not thrown, so the list gets
    * an error state.
    */
   @Override
   public LoadResult loadData(PageRequest page) {
      List<Pantano> favoritos;
      try {
         // An empty result is not turned into errorHandler.emptyState() here. It goes through
         // withHeaders like any other list.
         favoritos = this.repository.findFavoritos();
      } catch (final Exception e) {
         return this.errorHandler.handleError(e, "error cargando los favoritos");
      }

      return withHeaders(favoritos);
   }

   private LoadResult withHeaders(final List<Pantano> favoritos) {
      // The header and placeholder go into the same list instance that is returned. That is
      // why the adapter registers DateHeader and PlaceholderItem rows.
      sectionBuilder.addHeaderAndPlaceholder(favoritos, repository.getFecha(), repository.getSemana());

      return LoadResults.ofItems(favoritos);
   }

   @Override
   protected ListConfig getListConfig() {
      // The empty text R.string.no_favoritos and the empty view are set here, because loadData
      // never returns an empty-state result.
      return new ListConfig.Builder()
         .dividerDrawable(R.drawable.divider)
         .swipeToRefresh()
         .emptyText(R.string.no_favoritos)
         .enableEmptyView().build();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Pairs with the register in injectDependencies. Without it, the bus keeps calling reload on
      // a destroyed fragment.
      eventBus.unregister(this);
   }

   /**
    * Runs on the main thread and reloads the whole list, so a favourite added or removed elsewhere
    * is picked up from findFavoritos instead of being patched in.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(final FavoriteChangedEvent favoritoEvento) {
      super.reload();
   }

   /**
    * Both subscribers share a name. EventBus calls the one whose parameter type matches the posted
    * event.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(final MessageEvent event) {
      super.reload();
   }

   @Override
   public void onResume() {
      // super runs first so the base class finishes resuming before any reload.
      super.onResume();

      // solo se refresca automáticamente en el primer onResume
      if (firstResume) {
         firstResume = false;
         super.reload();
      }
   }

   @Override
   protected Adapter createAdapter() {
      // The adapter starts with an empty item list, and loadData results supply the rows.
      AdapterBuilder builder = new AdapterBuilder(new ArrayList<>(), Demarcacion.class);
      // Only Pantano rows get a click handler. onItemClick's cast to ElementoMedible relies on
      // that.
      builder.addClickableViewType(Pantano.class, ElementoMedibleViewHolder.class, R.layout.row_elemento_medible_clickable, this::onItemClick);
      builder.addViewType(DateHeader.class, DateHeaderViewHolder.class, R.layout.row_header_fecha);
      // The null view holder means the placeholder row shows only its layout.
      builder.addViewType(PlaceholderItem.class, null, R.layout.row_header_sin_datos);
      return builder.build();
   }

   private void onItemClick(View view, int position) {
      // The position indexes getItems() directly, header rows included. Only the row's id is
      // passed on to the detail screen.
      int id = ((ElementoMedible) getItems().get(position)).getId();
      PantanoDetalleActivity.launch(getActivity(), id);
   }
}
