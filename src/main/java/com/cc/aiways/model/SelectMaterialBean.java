/*
 * Wraps an ArrayList of SelectMaterial; the field shares its type's name and is null until
 * setSelectMaterial assigns it.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class SelectMaterialBean {
    private ArrayList<SelectMaterial> SelectMaterial;

    public ArrayList<SelectMaterial> getSelectMaterial() {
        return SelectMaterial;
    }

    public void setSelectMaterial(ArrayList<SelectMaterial> selectMaterial) {
        SelectMaterial = selectMaterial;
    }
}
