package com.fenritor.model;

/**
 * An entry of an operator's field one dropdown.
 */
public class FieldOneContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldOneContent(String id, String name, String value) {
        super(id, name, value);
    }
}
