package com.fenritor.model;

/**
 * An entry of an operator's field ten dropdown.
 */
public class FieldTenContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldTenContent(String id, String name, String value) {
        super(id, name, value);
    }
}
