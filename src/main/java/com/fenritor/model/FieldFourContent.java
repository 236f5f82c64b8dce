package com.fenritor.model;

/**
 * An entry of an operator's field four dropdown.
 */
public class FieldFourContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldFourContent(String id, String name, String value) {
        super(id, name, value);
    }
}
