/*
 * Serializable type declaring only a fixed serialVersionUID and no data fields.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

public class ModifyPasswordBean implements Serializable {
    private static final long serialVersionUID = -8710435596052055171L;
}
