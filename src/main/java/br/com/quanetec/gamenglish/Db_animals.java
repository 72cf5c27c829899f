/*
 * Pairs thirteen animal drawables with their English names by position, so answers[i] names
 * animals[i]. Any entry added or removed must change both arrays at the same index.
 */
package br.com.quanetec.gamenglish;

class Db_animals {
    Integer[] animals = {
            R.drawable.buffalo,
            R.drawable.camel,
            R.drawable.cheetah,
            R.drawable.dog,
            R.drawable.elephant,
            R.drawable.bunny,
            R.drawable.gorilla,
            R.drawable.horse,
            R.drawable.kangaroo,
            R.drawable.lion,
            R.drawable.cat,
            R.drawable.pig,
            R.drawable.dove,
    };
    String[] answers = {"Buffalo", "Camel", "Cheetah", "Dog", "Elephant", "Bunny", "Gorilla", "Horse", "Kangaroo", "Lion", "Cat", "Pig", "Dove",};
}
