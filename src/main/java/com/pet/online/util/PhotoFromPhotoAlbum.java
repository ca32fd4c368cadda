/*
 * Declares an empty class with no fields or methods.
 */
package com.pet.online.util;

public class PhotoFromPhotoAlbum {
}
