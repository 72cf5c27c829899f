/*
 * Holds a level's id, name, state and score, all fixed at construction and exposed only through
 * getters. It is Serializable.
 */
package br.com.quanetec.gamenglish;

import java.io.Serializable;

public class Level implements Serializable {

    private int id;
    private String level;
    private int state;
    private int scorelevel;

    Level(int id, String level, int state, int scorelevel){

        this.id=id;
        this.level=level;
        this.state=state;
        this.scorelevel=scorelevel;

    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public int getState() {
        return state;
    }

    public int getScorelevel() {
        return scorelevel;
    }

    /**
     * Equality and hash use id alone, so Levels with the same id match in sets and maps whatever
     * their other fields. The argument is cast unchecked, so it must be a Level.
     */
    @Override
    public boolean equals(Object obj) {
        return this.id==((Level)obj).id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
