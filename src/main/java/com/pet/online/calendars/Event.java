/*
 * Declares an empty class that carries no state or behaviour.
 */
package com.pet.online.calendars;

public class Event {}
