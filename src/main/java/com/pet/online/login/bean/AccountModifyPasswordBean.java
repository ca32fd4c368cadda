/*
 * Serializable type with only a fixed serialVersionUID; it carries no fields.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

public class AccountModifyPasswordBean implements Serializable {

    private static final long serialVersionUID = 7558717116910690384L;

}
