package com.fenritor.model;

/**
 * An entry of an operator's field nine dropdown.
 */
public class FieldNineContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldNineContent(String id, String name, String value) {
        super(id, name, value);
    }
}
