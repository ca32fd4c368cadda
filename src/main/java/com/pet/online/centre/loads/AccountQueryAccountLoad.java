/*
 * Holds only an empty service interface and no request methods.
 */
package com.pet.online.centre.loads;

import com.pet.online.retrofit.ObjectLoader;

public class AccountQueryAccountLoad extends ObjectLoader {

    interface AccountQueryAccountService {

    }
}
