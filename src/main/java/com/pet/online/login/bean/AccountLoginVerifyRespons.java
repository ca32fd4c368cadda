package com.pet.online.login.bean;

import java.io.Serializable;

/**
 * 登录校验接口接收类
 */

public class AccountLoginVerifyRespons  implements  Serializable {
}
