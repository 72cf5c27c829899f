/*
 * Pairs ten sea-animal drawables with their names by index, so answers[i] names sea[i].
 * Main2Activity builds its quiz from these arrays.
 */
package br.com.quanetec.gamenglish;

class Db_ocean {
    Integer[] sea = {R.drawable.clownfish,
            R.drawable.dolphin,
            R.drawable.jellyfish,
            R.drawable.seahorse,
            R.drawable.seal,
            R.drawable.seaturtle,
            R.drawable.shark,
            R.drawable.squid,
            R.drawable.starfish,
            R.drawable.whale,
    };
    String[] answers = {"Clown Fish", "Dolphin", "Jellyfish", "Sea Horse", "Seal", "Sea Turtle", "Shark", "Squid", "Starfish", "Whale"};
}
