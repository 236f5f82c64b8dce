package com.fenritor.model;

/**
 * An entry of an operator's field eight dropdown.
 */
public class FieldEightContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldEightContent(String id, String name, String value) {
        super(id, name, value);
    }
}
