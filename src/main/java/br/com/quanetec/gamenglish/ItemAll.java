package br.com.quanetec.gamenglish;

/**
 * One quiz item: the English name to answer and the drawable id of its picture.
 */
public class ItemAll {

    private String name;
    /**
     * Both values are stored as given, unchecked, so either may be null.
     */
    private Integer image;

    ItemAll(String name, Integer image){

        this.name=name;
        this.image=image;

    }

    public String getName() {
        return name;
    }

    public Integer getImage() {
        return image;
    }
}
