package com.fenritor.model;

/**
 * An entry of an operator's field five dropdown.
 */
public class FieldFiveContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldFiveContent(String id, String name, String value) {
        super(id, name, value);
    }
}
