package com.fenritor.model;

/**
 * An entry of an operator's field six dropdown.
 */
public class FieldSixContent extends FieldContent {

    /**
     * Adds nothing to FieldContent; the class only marks which field's list holds it.
     */
    public FieldSixContent(String id, String name, String value) {
        super(id, name, value);
    }
}
