/*
 * Holds one demarcación row of the catalogue, an id and a name. PantanoDetalle.getDemarcacion
 * loads it from its parentId.
 */
package entity;

/**
 * Entity of the DEMARCACION_DETALLE table.
 */
public class DemarcacionDetalle {
    private Long id;
    private String nombre;

    public DemarcacionDetalle(Long id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }
}
