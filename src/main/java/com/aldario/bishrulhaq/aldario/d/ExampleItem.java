package com.aldario.bishrulhaq.aldario.d;

/**
 * Holds only the display name and image id for one card.
 */
public class ExampleItem {


    public ExampleItem(String examplesId, String exampleName, int exampleStatus, int exampleImage) {

        this.name = exampleName;
        this.imageId = exampleImage;

    }

    /**
     * Read by CardAdapter to pick the card image.
     */
    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    private String name;

    private int imageId;
}
