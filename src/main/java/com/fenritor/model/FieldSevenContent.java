package com.fenritor.model;

/**
 * An entry of an operator's field seven dropdown.
 */
public class FieldSevenContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldSevenContent(String id, String name, String value) {
        super(id, name, value);
    }
}
