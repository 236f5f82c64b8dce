package com.fenritor.model;

/**
 * An entry of an operator's dropdown field: the operator's code (id), the name shown and the
 * value sent.
 */
public class FieldContent {
    private final String id;
    private final String name;
    private final String value;

    /**
     * All three values are fixed here, so an entry never changes after it is stored.
     */
    public FieldContent(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
