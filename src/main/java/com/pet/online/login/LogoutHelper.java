/*
 * Declares an empty class with no fields or methods.
 */
package com.pet.online.login;

public class LogoutHelper {
}
