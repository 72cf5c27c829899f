/*
 * Pairs eleven flag drawables with country names by index, so answers[i] names flags[i]. Any entry
 * added or removed must be mirrored in both arrays at the same position.
 */
package br.com.quanetec.gamenglish;

class Db_flags {
    Integer[] flags = {
            R.drawable.argentina,
            R.drawable.ukraine,
            R.drawable.taiwan,
            R.drawable.south_africa,
            R.drawable.austria,
            R.drawable.denmark,
            R.drawable.philippines,
            R.drawable.belgium,
            R.drawable.chile,
            R.drawable.czech_republic,
            R.drawable.brazil,

    };
    String[] answers = {"Argentina", "Ukraine", "Taiwan", "South Africa", "Austria", "Denmark", "Philippines", "Belgium", "Chile", "Czech Republic", "Brazil"};
}
