/*
 * Declares an empty class with no members in the ui package.
 */
package com.pet.online.ui;

public class CardUtils {
}
