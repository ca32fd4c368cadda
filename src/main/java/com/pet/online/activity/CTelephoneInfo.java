/*
 * Holds two string values that start as "0". The private constructor means only code inside the
 * class can create an instance, and the nested checked exception carries a message string.
 */
package com.pet.online.activity;

public class CTelephoneInfo {

    private String primaryValue = "0";
    private String secondaryValue = "0";

    private CTelephoneInfo (){

    }

    private static class GeminiMethodNotFoundException extends Exception {

        private static final long serialVersionUID = -3241033488141442594L;

        public GeminiMethodNotFoundException(String info) {
            super(info);
        }

    }
}
