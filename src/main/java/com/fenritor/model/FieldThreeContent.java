package com.fenritor.model;

/**
 * An entry of an operator's field three dropdown.
 */
public class FieldThreeContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldThreeContent(String id, String name, String value) {
        super(id, name, value);
    }
}
