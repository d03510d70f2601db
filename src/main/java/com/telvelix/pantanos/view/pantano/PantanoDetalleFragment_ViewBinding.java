/*
 * Looks up fourteen DmInfoTextView widgets in a fragment's inflated view by resource id and stores
 * each in the matching field of the PantanoDetalleFragment target. ButterKnife finds this class by
 * the target's class name followed by _ViewBinding, so renaming either side stops the binding from
 * being found. All work happens in the constructor, and unbind clears nothing, so the target keeps
 * its references afterwards.
 */
package com.telvelix.pantanos.view.pantano;

import android.view.View;

import butterknife.Unbinder;

import com.telvelix.dmviews.info.DmInfoTextView;
import com.telvelix.pantanos.R;

import butterknife.internal.Utils;

/**
 * View binding
 */
public class PantanoDetalleFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: if an id is missing from source, or the view there is not a
     * DmInfoTextView, ButterKnife throws, and the quoted field text is what its error message
     * names. Lookups run top to bottom, so an earlier failure leaves the later fields unset.
     */
    public PantanoDetalleFragment_ViewBinding(PantanoDetalleFragment target,
                                              View source) {
        target.mDmInfoTextViewDemarcacion = Utils.findRequiredViewAsType(source, R.id.dmInfoDemarcacion, "field 'mDmInfoTextViewDemarcacion'", DmInfoTextView.class);
        target.mDmInfoTextViewMunicipio = Utils.findRequiredViewAsType(source, R.id.dmInfoMunicipio, "field 'mDmInfoTextViewMunicipio'", DmInfoTextView.class);
        target.mDmInfoTextViewRio = Utils.findRequiredViewAsType(source, R.id.dmInfoRio, "field 'mDmInfoTextViewRio'", DmInfoTextView.class);
        target.mDmInfoTextViewUsos = Utils.findRequiredViewAsType(source, R.id.dmInfoUsos, "field 'mDmInfoTextViewUsos'", DmInfoTextView.class);
        target.mDmInfoTextViewTitular = Utils.findRequiredViewAsType(source, R.id.dmInfoTitular, "field 'mDmInfoTextViewTitular'", DmInfoTextView.class);
        target.mDmInfoTextViewSuperficie = Utils.findRequiredViewAsType(source, R.id.dmInfoSuperficie, "field 'mDmInfoTextViewSuperficie'", DmInfoTextView.class);
        target.mDmInfoTextViewAltura = Utils.findRequiredViewAsType(source, R.id.dmInfoAltura, "field 'mDmInfoTextViewAltura'", DmInfoTextView.class);
        // From here on the target's fields use a different naming style; each quoted string must
        // match its field name so an error points at the right field.
        target.dmInfoFinalizacion = Utils.findRequiredViewAsType(source, R.id.dmInfoFinalizacion, "field 'dmInfoFinalizacion'", DmInfoTextView.class);
        target.dmInfoCapacidad = Utils.findRequiredViewAsType(source, R.id.dmInfoCapacidad, "field 'dmInfoCapacidad'", DmInfoTextView.class);
        target.dmInfoAliviaderos = Utils.findRequiredViewAsType(source, R.id.dmInfoAliviaderos, "field 'dmInfoAliviaderos'", DmInfoTextView.class);
        target.dmInfoDesagues = Utils.findRequiredViewAsType(source, R.id.dmInfoDesagues, "field 'dmInfoDesagues'", DmInfoTextView.class);
        target.dmInfoLongitudCoronacion = Utils.findRequiredViewAsType(source, R.id.dmInfoLongitudCoronacion, "field 'dmInfoLongitudCoronacion'", DmInfoTextView.class);
        target.dmInfoCotaCoronacion = Utils.findRequiredViewAsType(source, R.id.dmInfoCotaCoronacion, "field 'dmInfoCotaCoronacion'", DmInfoTextView.class);
        target.dmInfoTipo = Utils.findRequiredViewAsType(source, R.id.dmInfoTipo, "field 'dmInfoTipo'", DmInfoTextView.class);
    }

    @Override
    public void unbind() {}
}
