/*
 * Serializable class with no fields or methods of its own.
 */
package com.pet.online.im.bean;

import java.io.Serializable;

public class ImRegister implements Serializable {
}
