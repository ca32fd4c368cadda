/*
 * Declares an empty public class with no members.
 */
package com.pet.online.util;

public class FileUtilcll {
}
