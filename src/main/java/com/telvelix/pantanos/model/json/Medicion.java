/*
 * Carries one water and energy reading for a date and week: capacity, current level, change and
 * percentages, plus optional yearly and weekly differences. Primitive float fields default to 0
 * when unset, while the boxed Float and Integer fields can stay null. The parcel code keeps those
 * nulls through explicit markers. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, which is not the declaration order.
 */
package com.telvelix.pantanos.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class Medicion implements Parcelable {

    private Date fecha;
    /**
     * Boxed, so a missing week stays null rather than 0.
     */
    private Integer semana;
    private float capacidadAgua;
    private float actualAgua;
    private float diferenciaAgua;
    private float variacionSemanalPorcentaje;
    private float porcentajeAgua;
    private float porcentajeEnergia;
    private float capacidadEnergia;
    private float actualEnergia;
    /**
     * Optional yearly and weekly differences: null means no value, as distinct from a recorded
     * zero.
     */
    private Float diferenciaAguaAnual;
    private Float diferenciaAguaPorcentajeAnual;
    private Float diferenciaEnergiaAnual;
    private Float diferenciaEnergiaPorcentajeAnual;
    private Float diferenciaEnergiaSemanal;
    private Float diferenciaEnergiaPorcentajeSemanal;

    public static final Creator<Medicion> CREATOR = new Creator<Medicion>() {
        @Override
        public Medicion createFromParcel(Parcel in) {
            return new Medicion(in);
        }

        @Override
        public Medicion[] newArray(int size) {
            return new Medicion[size];
        }
    };

    public Medicion() {
    }

    public float getActualAgua() {
        return actualAgua;
    }

    public float getActualEnergia() {
        return actualEnergia;
    }

    public float getCapacidadAgua() {
        return capacidadAgua;
    }

    public float getCapacidadEnergia() {
        return capacidadEnergia;
    }

    public float getDiferenciaAgua() {
        return diferenciaAgua;
    }

    public Float getDiferenciaAguaAnual() {
        return diferenciaAguaAnual;
    }

    public Float getDiferenciaAguaPorcentajeAnual() {
        return diferenciaAguaPorcentajeAnual;
    }

    public Float getDiferenciaEnergiaAnual() {
        return diferenciaEnergiaAnual;
    }

    public Float getDiferenciaEnergiaPorcentajeAnual() {
        return diferenciaEnergiaPorcentajeAnual;
    }

    public Float getDiferenciaEnergiaPorcentajeSemanal() {
        return diferenciaEnergiaPorcentajeSemanal;
    }

    public Float getDiferenciaEnergiaSemanal() {
        return diferenciaEnergiaSemanal;
    }

    public Date getFecha() {
        return fecha;
    }

    public float getPorcentajeAgua() {
        return porcentajeAgua;
    }

    public float getPorcentajeEnergia() {
        return porcentajeEnergia;
    }

    public Integer getSemana() {
        return semana;
    }

    public float getVariacionSemanalPorcentaje() {
        return variacionSemanalPorcentaje;
    }

    /**
     * Reads the calendar year of fecha in the device's default time zone, so fecha must be set
     * before calling this.
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * isAgua and isElectrico test the capacities, not the current levels, so an empty reservoir
     * with capacity still counts.
     */
    public boolean isAgua() {
        return capacidadAgua > 0f;
    }

    public boolean isElectrico() {
        return capacidadEnergia > 0f;
    }

    /**
     * The int overloads widen to float and store into the same fields as the float setters below.
     * Ints above 16,777,216 may round; for example, 16,777,217 becomes 16,777,216.
     */
    public void setActualAgua(int actualAgua) {
        this.actualAgua = actualAgua;
    }

    public void setActualEnergia(int actualEnergia) {
        this.actualEnergia = actualEnergia;
    }

    public void setCapacidadAgua(int capacidadAgua) {
        this.capacidadAgua = capacidadAgua;
    }

    public void setCapacidadEnergia(int capacidadEnergia) {
        this.capacidadEnergia = capacidadEnergia;
    }

    public void setDiferenciaAgua(int diferenciaAgua) {
        this.diferenciaAgua = diferenciaAgua;
    }

    public void setActualAgua(float actualAgua) {
        this.actualAgua = actualAgua;
    }

    public void setActualEnergia(float actualEnergia) {
        this.actualEnergia = actualEnergia;
    }

    public void setCapacidadAgua(float capacidadAgua) {
        this.capacidadAgua = capacidadAgua;
    }

    public void setCapacidadEnergia(float capacidadEnergia) {
        this.capacidadEnergia = capacidadEnergia;
    }

    public void setDiferenciaAgua(float diferenciaAgua) {
        this.diferenciaAgua = diferenciaAgua;
    }

    public void setDiferenciaAguaAnual(Float diferenciaAguaAnual) {
        this.diferenciaAguaAnual = diferenciaAguaAnual;
    }

    public void setDiferenciaAguaPorcentajeAnual(Float diferenciaAguaPorcentajeAnual) {
        this.diferenciaAguaPorcentajeAnual = diferenciaAguaPorcentajeAnual;
    }

    public void setDiferenciaEnergiaAnual(Float diferenciaEnergiaAnual) {
        this.diferenciaEnergiaAnual = diferenciaEnergiaAnual;
    }

    public void setDiferenciaEnergiaPorcentajeAnual(Float diferenciaEnergiaPorcentajeAnual) {
        this.diferenciaEnergiaPorcentajeAnual = diferenciaEnergiaPorcentajeAnual;
    }

    public void setDiferenciaEnergiaPorcentajeSemanal(Float diferenciaEnergiaPorcentajeSemanal) {
        this.diferenciaEnergiaPorcentajeSemanal = diferenciaEnergiaPorcentajeSemanal;
    }

    public void setDiferenciaEnergiaSemanal(Float diferenciaEnergiaSemanal) {
        this.diferenciaEnergiaSemanal = diferenciaEnergiaSemanal;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public void setPorcentajeAgua(float porcentajeAgua) {
        this.porcentajeAgua = porcentajeAgua;
    }

    public void setPorcentajeEnergia(float porcentajeEnergia) {
        this.porcentajeEnergia = porcentajeEnergia;
    }

    public void setSemana(Integer semana) {
        this.semana = semana;
    }

    public void setVariacionSemanalPorcentaje(float variacionSemanalPorcentaje) {
        this.variacionSemanalPorcentaje = variacionSemanalPorcentaje;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date and a null week are each written as -1, and the constructor turns -1 back
        // into null, so these values stand in for a presence flag.
        dest.writeLong(fecha != null ? fecha.getTime() : -1);
        dest.writeInt(semana != null ? semana : -1);
        dest.writeFloat(capacidadAgua);
        dest.writeFloat(actualAgua);
        // variacionSemanalPorcentaje goes before diferenciaAgua both here and in the constructor;
        // keep the two sequences aligned when adding fields.
        dest.writeFloat(variacionSemanalPorcentaje);
        dest.writeFloat(diferenciaAgua);
        dest.writeFloat(porcentajeAgua);
        dest.writeFloat(porcentajeEnergia);
        dest.writeFloat(capacidadEnergia);
        dest.writeFloat(actualEnergia);
        // writeValue tags each boxed Float with its type or writes a null marker, so absent values
        // survive the round trip.
        dest.writeValue(diferenciaAguaAnual);
        dest.writeValue(diferenciaAguaPorcentajeAnual);
        dest.writeValue(diferenciaEnergiaAnual);
        dest.writeValue(diferenciaEnergiaPorcentajeAnual);
        dest.writeValue(diferenciaEnergiaSemanal);
        dest.writeValue(diferenciaEnergiaPorcentajeSemanal);
    }

    protected Medicion(Parcel in) {
        long date = in.readLong();
        // -1 marks no date; any other value is milliseconds since the epoch, as written by
        // getTime.
        this.fecha = date == -1 ? null : new Date(date);
        int week = in.readInt();
        this.semana = week != -1 ? week : null;
        this.capacidadAgua = in.readFloat();
        this.actualAgua = in.readFloat();
        this.variacionSemanalPorcentaje = in.readFloat();
        this.diferenciaAgua = in.readFloat();
        this.porcentajeAgua = in.readFloat();
        this.porcentajeEnergia = in.readFloat();
        this.capacidadEnergia = in.readFloat();
        this.actualEnergia = in.readFloat();
        // readValue returns null for a null marker, so these casts keep missing differences as
        // null.
        this.diferenciaAguaAnual = (Float) in.readValue(Float.class.getClassLoader());
        this.diferenciaAguaPorcentajeAnual = (Float) in.readValue(Float.class.getClassLoader());
        this.diferenciaEnergiaAnual = (Float) in.readValue(Float.class.getClassLoader());
        this.diferenciaEnergiaPorcentajeAnual = (Float) in.readValue(Float.class.getClassLoader());
        this.diferenciaEnergiaSemanal = (Float) in.readValue(Float.class.getClassLoader());
        this.diferenciaEnergiaPorcentajeSemanal = (Float) in.readValue(Float.class.getClassLoader());
    }
}
