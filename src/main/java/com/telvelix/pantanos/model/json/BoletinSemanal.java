/*
 * Holds one weekly bulletin: a national Medicion, a list of communities, a list of demarcations, a
 * date and a week number, all set and read through plain accessors. It is not Parcelable, so there
 * is no parcel field order to keep in step here. The lists are stored and returned as given,
 * without copying.
 */
package com.telvelix.pantanos.model.json;

import java.util.Date;
import java.util.List;

public class BoletinSemanal {
    private List<Comunidad> comunidades;
    private Medicion medicionNacional;
    private List<Demarcacion> demarcaciones;
    private Date fecha;
    private int semana;

    public List<Comunidad> getComunidades() {
        return comunidades;
    }

    public List<Demarcacion> getDemarcaciones() {
        return demarcaciones;
    }

    public Date getFecha() {
        return fecha;
    }

    public Medicion getMedicionNacional() {
        return medicionNacional;
    }

    public int getSemana() {
        return semana;
    }

    public void setComunidades(List<Comunidad> comunidades) {
        this.comunidades = comunidades;
    }

    public void setDemarcaciones(List<Demarcacion> demarcaciones) {
        this.demarcaciones = demarcaciones;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public void setMedicionNacional(Medicion medicionNacional) {
        this.medicionNacional = medicionNacional;
    }

    public void setSemana(int semana) {
        this.semana = semana;
    }

}
