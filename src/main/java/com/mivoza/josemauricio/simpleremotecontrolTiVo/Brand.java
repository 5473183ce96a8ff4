/*
 * Holds one marca row as RemoteDao.listBrands reads it: the brand code, group code and brand name,
 * each set through its own setter.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

/**
 * Classe de marcas de controles.
 */
public class Brand {
    private int codMarca;
    private int codGrupo;
    private String marcaNome;

    public String getMarcaNome() {
        return marcaNome;
    }
    public void setCodGrupo(int i) {
        codGrupo = i;
    }
    public void setMarcaNome(String string) {
        marcaNome = string;
    }
    public int getCodMarca() {
        return codMarca;
    }
    public void setCodMarca(int i) {
        codMarca = i;
    }

}
