package com.telvelix.pantanos.view.pantano;

import android.view.View;

import butterknife.Unbinder;

import com.telvelix.dmviews.info.DmInfoTextView;
import com.telvelix.pantanos.R;

import clicks.c_2;

/**
 * View binding
 */
public class PantanoDetalleFragment_ViewBinding implements Unbinder {
    /**
     * Assigns each layout id to the target field of the same name, so every id must exist in the
     * view passed as source.
     */
    public PantanoDetalleFragment_ViewBinding(PantanoDetalleFragment target,
                                              View source) {
        // The fields are written directly from this class, so they must stay non-private and in
        // this package.
        target.mDmInfoTextViewDemarcacion = c_2.d(source, R.id.dmInfoDemarcacion, "field 'mDmInfoTextViewDemarcacion'", DmInfoTextView.class);
        target.mDmInfoTextViewMunicipio = c_2.d(source, R.id.dmInfoMunicipio, "field 'mDmInfoTextViewMunicipio'", DmInfoTextView.class);
        target.mDmInfoTextViewRio = c_2.d(source, R.id.dmInfoRio, "field 'mDmInfoTextViewRio'", DmInfoTextView.class);
        target.mDmInfoTextViewUsos = c_2.d(source, R.id.dmInfoUsos, "field 'mDmInfoTextViewUsos'", DmInfoTextView.class);
        target.mDmInfoTextViewTitular = c_2.d(source, R.id.dmInfoTitular, "field 'mDmInfoTextViewTitular'", DmInfoTextView.class);
        target.mDmInfoTextViewSuperficie = c_2.d(source, R.id.dmInfoSuperficie, "field 'mDmInfoTextViewSuperficie'", DmInfoTextView.class);
        target.mDmInfoTextViewAltura = c_2.d(source, R.id.dmInfoAltura, "field 'mDmInfoTextViewAltura'", DmInfoTextView.class);
        // From here on, fields of the target without the mDmInfoTextView prefix are bound; the ids
        // still follow the dmInfo pattern.
        target.dmInfoFinalizacion = c_2.d(source, R.id.dmInfoFinalizacion, "field 'dmInfoFinalizacion'", DmInfoTextView.class);
        target.dmInfoCapacidad = c_2.d(source, R.id.dmInfoCapacidad, "field 'dmInfoCapacidad'", DmInfoTextView.class);
        target.dmInfoAliviaderos = c_2.d(source, R.id.dmInfoAliviaderos, "field 'dmInfoAliviaderos'", DmInfoTextView.class);
        target.dmInfoDesagues = c_2.d(source, R.id.dmInfoDesagues, "field 'dmInfoDesagues'", DmInfoTextView.class);
        target.dmInfoLongitudCoronacion = c_2.d(source, R.id.dmInfoLongitudCoronacion, "field 'dmInfoLongitudCoronacion'", DmInfoTextView.class);
        target.dmInfoCotaCoronacion = c_2.d(source, R.id.dmInfoCotaCoronacion, "field 'dmInfoCotaCoronacion'", DmInfoTextView.class);
        // Every binding here expects a DmInfoTextView, so changing a view's type in the layout
        // means changing the class given here.
        target.dmInfoTipo = c_2.d(source, R.id.dmInfoTipo, "field 'dmInfoTipo'", DmInfoTextView.class);
    }
}
