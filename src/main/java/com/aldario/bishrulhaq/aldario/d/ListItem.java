/*
 * Holds one Examples-list row as three strings fixed at construction; ExampleTest reads title and
 * description back from the list adapter, and the id picks the example page to open.
 */
package com.aldario.bishrulhaq.aldario.d;

/**
 * One example row of a language: its id, title and description.
 */
public class ListItem {


    public ListItem(String id, String title, String description) {

        this.id = id;
        this.title = title;
        this.description = description;

    }

    /**
     * Handed to DetailActivity as its "id" extra.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    private String id;

    private String title;

    private String description;
}
