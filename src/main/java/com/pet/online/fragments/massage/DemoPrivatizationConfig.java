/*
 * Declares an empty public class with no fields or methods.
 */
package com.pet.online.fragments.massage;

public class DemoPrivatizationConfig {
}
