/*
 * Pairs ten fruit drawables with their names by index, so answers[i] names fruits[i]. Both arrays
 * must keep the same order and length.
 */
package br.com.quanetec.gamenglish;

class Db_fruits {
    Integer[] fruits = {
            R.drawable.apple,
            R.drawable.banana,
            R.drawable.grape,
            R.drawable.kiwi,
            R.drawable.lemon,
            R.drawable.orange,
            R.drawable.strawberry,
            R.drawable.watermelon,
            R.drawable.pineapple,
            R.drawable.coconut,
    };
    String[] answers = {"Apple", "Banana", "Grape", "Kiwi", "Lemon", "Orange", "Strawberry", "Watermelon", "Pineapple", "Coconut",};
}
