/*
 * Shows a reservoir's static data as rows of DmInfoTextView. newInstance parcels the reservoir
 * into the arguments. onCreateView unparcels it, binds the views, injects favoritesStore and
 * repository, and then fills every row through bindData. Missing values show the detalle_sindatos
 * text, and numbers go through NumberFormatter.formatHm3 with a unit string. If reading the
 * demarcation of the parcelled copy throws DaoException, the reservoir is reloaded by id first.
 */
package com.telvelix.pantanos.view.pantano;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.dmviews.info.DmInfoTextView;
import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.NumberFormatter;

import data.PantanoListSource;
import data.PantanoRepository;

import entity.PantanoDetalle;

import org.greenrobot.greendao.DaoException;

public class PantanoDetalleFragment extends Fragment {

   private PantanoDetalle pantano;

   PantanoListSource favoritesStore;
   PantanoRepository repository;
   @BindView(R.id.dmInfoAliviaderos)
   DmInfoTextView dmInfoAliviaderos;
   @BindView(R.id.dmInfoDesagues)
   DmInfoTextView dmInfoDesagues;
   @BindView(R.id.dmInfoCotaCoronacion)
   DmInfoTextView dmInfoCotaCoronacion;
   @BindView(R.id.dmInfoLongitudCoronacion)
   DmInfoTextView dmInfoLongitudCoronacion;
   @BindView(R.id.dmInfoCapacidad)
   DmInfoTextView dmInfoCapacidad;
   @BindView(R.id.dmInfoTipo)
   DmInfoTextView dmInfoTipo;
   @BindView(R.id.dmInfoFinalizacion)
   DmInfoTextView dmInfoFinalizacion;
   @BindView(R.id.dmInfoDemarcacion)
   DmInfoTextView mDmInfoTextViewDemarcacion;
   @BindView(R.id.dmInfoMunicipio)
   DmInfoTextView mDmInfoTextViewMunicipio;
   @BindView(R.id.dmInfoRio)
   DmInfoTextView mDmInfoTextViewRio;
   @BindView(R.id.dmInfoUsos)
   DmInfoTextView mDmInfoTextViewUsos;
   @BindView(R.id.dmInfoTitular)
   DmInfoTextView mDmInfoTextViewTitular;
   @BindView(R.id.dmInfoSuperficie)
   DmInfoTextView mDmInfoTextViewSuperficie;
   @BindView(R.id.dmInfoAltura)
   DmInfoTextView mDmInfoTextViewAltura;

   private void bindData() {
      // This must come first because the next line calls getDemarcacion, which is exactly what
      // refreshPantano tests and repairs.
      refreshPantano();
      mDmInfoTextViewDemarcacion.setText(pantano.getDemarcacion().getNombre());
      // The municipality and province are both passed into a single detalle_municipio_content
      // template.
      mDmInfoTextViewMunicipio.setText(getString(R.string.detalle_municipio_content, pantano.getMunicipio(), pantano.getProvincia()));
      mDmInfoTextViewRio.setText(textOrNoData(pantano.getRio()));
      mDmInfoTextViewUsos.setText(textOrNoData(pantano.getUsos()));
      mDmInfoTextViewTitular.setText(textOrNoData(pantano.getTitular()));
      mDmInfoTextViewSuperficie.setText(formatMeasure(pantano.getSuperficie(), R.string.detalle_ha));
      mDmInfoTextViewAltura.setText(formatMeasure(pantano.getAltura(), R.string.detalle_metros));
      // When the completion value is empty or null, the whole row is hidden instead of showing
      // detalle_sindatos.
      if (!TextUtils.isEmpty(pantano.getFinalizacion())) {
         dmInfoFinalizacion.setText(pantano.getFinalizacion());
      } else {
         dmInfoFinalizacion.setVisibility(View.GONE);
      }
      dmInfoCotaCoronacion.setText(formatMeasure(pantano.getCotaCoronacion(), R.string.detalle_metros));
      dmInfoLongitudCoronacion.setText(formatMeasure(pantano.getLongitudCoronacion(), R.string.detalle_metros));
      dmInfoTipo.setText(textOrNoData(pantano.getTipo()));

      setCapacityText();
      setOutflowText(dmInfoAliviaderos, pantano.getAliviaderos(), pantano.getCaudalAliviaderos());
      setOutflowText(dmInfoDesagues, pantano.getDesagues(), pantano.getCaudalDesagues());
   }

   private void refreshPantano() {
      // si falla el acceso a la demarcación se vuelve a cargar el pantano
      try {
         pantano.getDemarcacion();
      } catch (DaoException e) {
         // Replaces the parcelled copy with the stored one. get() throws NoSuchElementException if
         // the id is no longer found.
         pantano = favoritesStore.findById(pantano.getId().intValue()).get();
      }
   }

   /**
    * If both are present, detalle_aliviadero formats them: count=2, flow=15.5 gives the count and
    * the formatted flow. A flow that is null or not above 0 is ignored. With neither,
    * detalle_sindatos is shown.
    */
   private void setOutflowText(DmInfoTextView view, Integer count, Float flow) {
      String countText = count == null ? null : String.valueOf(count);
      String flowText = (flow != null && flow > 0f) ? formatMeasure(flow, R.string.detalle_m3s) : null;

      // Traces: count=3 and flow=null gives "3". count=null and flow=15.5 gives only the formatted
      // flow. count=null and flow=0 leaves countText null, so detalle_sindatos is shown.
      if (flowText != null) {
         countText = !TextUtils.isEmpty(countText) ? getString(R.string.detalle_aliviadero, countText, flowText) : flowText;
      }

      view.setText(TextUtils.isEmpty(countText) ? getString(R.string.detalle_sindatos) : countText);
   }

   /**
    * @param valor   a formatear
    * @param literal formato
    */
   private String formatMeasure(final Float valor, final int literal) {
      // A null value yields detalle_sindatos. Otherwise formatHm3(valor) is passed as the argument
      // of the literal format string, which supplies the unit, such as detalle_metros or
      // detalle_ha.
      return valor == null ? getString(R.string.detalle_sindatos) : getString(literal, NumberFormatter.formatHm3(valor));
   }

   /**
    * se muestra el valor completo
    *
    * @param valor a formatear
    */
   private String textOrNoData(final String valor) {
      // Null and empty both count as no data.
      return TextUtils.isEmpty(valor) ? getString(R.string.detalle_sindatos) : valor;
   }

   private Float getCapacityFallback() {
      return pantano.getCapacidad();
   }

   public static PantanoDetalleFragment newInstance(final PantanoDetalle pantano) {
      Bundle args = new Bundle();
      args.putParcelable("PANTANO", pantano);
      PantanoDetalleFragment f = new PantanoDetalleFragment();
      f.setArguments(args);
      return f;
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      // The reservoir is read from the arguments on every view creation, so each recreated view
      // starts again from the parcelled copy.
      pantano = getArguments().getParcelable("PANTANO");
      View view = inflater.inflate(R.layout.fragment_pantano_datos, container, false);
      ButterKnife.bind(this, view);

      ((PantanosApplication) getContext().getApplicationContext()).getComponent().injectPantanoDetalleFragment(this);
      // bindData runs only after the injection above, because refreshPantano and setCapacityText
      // read favoritesStore and repository.
      bindData();
      return view;
   }

   private void setCapacityText() {
      String text;
      if (pantano.hasCapacidad()) {
         // The repository's capacity is preferred. getCapacityFallback is called lazily only when
         // the Optional is empty. If that fallback is null too, formatMeasure shows
         // detalle_sindatos.
         text = formatMeasure(repository.findCapacidad(pantano.getId()).orElseGet(this::getCapacityFallback), R.string.detalle_capacidad_content);
      } else {
         text = getString(R.string.detalle_sindatos);
      }
      dmInfoCapacidad.setText(text);
   }
}
