/*
 * Selectable entry: id and name describe the entry, and check records whether it is chosen. check
 * starts false until setCheck(true) is called.
 */
package com.cc.aiways.model;

/**
 * Attachment (附件) choice of the reception screen.
 */
public class EnclosureBean {

    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
