package com.fenritor.model;

/**
 * An entry of an operator's field two dropdown.
 */
public class FieldTwoContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldTwoContent(String id, String name, String value) {
        super(id, name, value);
    }
}
