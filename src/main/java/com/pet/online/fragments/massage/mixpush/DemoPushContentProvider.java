/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.pet.online.fragments.massage.mixpush;

public class DemoPushContentProvider {
}
